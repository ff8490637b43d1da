/*
 * A fragment that lists fund valuations ranked by increase over a chosen period, with a
 * sort-direction toggle and a period popup. initViews sets up the list and the retry action on
 * network errors. initViewData builds the presenter and the three sort options, then defaults to
 * cancelled sorting and the daily period and makes the first request. Each request goes through
 * requestListFundValuation, using the current sort id and selectedInc id. The presenter answers
 * through the View callbacks, most of which return early once mUnbinder is null. The presenter's
 * timer follows onResume/onPause and onPageSelected.
 */
package com.miratia.client.indexfund.area;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.app.ifinance.share.fund.FundValuation;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.indexfund.area.adapter.PerformanceRankingsAdapter;
import com.miratia.client.indexfund.area.contract.PerformanceRankingsContract;
import com.miratia.client.indexfund.area.interactor.FundValuationInteractor;
import com.miratia.client.indexfund.area.present.PerformanceRankingsPresenter;
import com.miratia.client.fund.app.common.base.BaseFundFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.THSortPopUpWindow;
import com.miratia.client.thcommonui.api.THSortPopUpWindow.SortItem;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PerformanceRankingsFragment extends BaseFundFragment
        implements THSortPopUpWindow.OnSortItemClickListener, PopupWindow.OnDismissListener, PerformanceRankingsContract.View, THRecyclerViewAdapter.OnItemClickListener {
    /**
     * Extra key under which the fund code is sent with the fund-detail click event.
     */
    private static final String CLK_RYB_ACHIEVE_FUNDDETAIL_EXTRA_ID = "fundid";
    /**
     * Built lazily on the first period-menu click and reused afterwards.
     */
    private THSortPopUpWindow menuIncPopUpWindow;

    @BindView(R.id.labelLayout)
    RelativeLayout labelLayout;

    @BindView(R.id.labelIncSummaryTextView)
    MiratiaTextView labelIncSummaryTextView;

    @BindView(R.id.labelSortSummaryTextView)
    MiratiaTextView labelSortSummaryTextView;

    @BindView(R.id.labelIncImageView)
    ImageView labelIncImageView;

    @BindView(R.id.labelSortImageView)
    ImageView labelSortImageView;

    @BindView(R.id.recyclerView)
    THRecyclerView recyclerView;

    @BindView(R.id.data_state_layout)
    THDataStateLayout dataStateLayout;

    /**
     * Golden color used for the selected entry's text in the period popup.
     */
    @BindColor(R.color.golden)
    int selectedColor;

    @BindDimen(R.dimen.margin_16)
    int dividerMarginRight;

    /**
     * The current period; it is set by setMenuIncType, read by every request, and stays null until
     * initViewData runs.
     */
    private SortItem selectedInc;

    private PerformanceRankingsAdapter mAdapter;
    /**
     * Fixed order: index 0 is descending ("1"), index 1 is ascending ("0"), index 2 is cancel.
     */
    private THSortPopUpWindow.SortItem[] sortItemList;

    /**
     * Index of the cancel entry in sortItemList, used as the default and as the reset value.
     */
    private int cancelSort = 2;
    private int selectedSortIndex;

    private PerformanceRankingsPresenter mPresenter;

    public PerformanceRankingsFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }


    public static PerformanceRankingsFragment newInstance() {
        return new PerformanceRankingsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_performance_rankings;
    }


    @Override
    protected void initViews() {
        super.initViews();

        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new PerformanceRankingsAdapter(_mActivity);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);

        //网络错误的监听
        dataStateLayout.setNetErrorAction(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // A null mUnbinder means the views are unbound, so the retry is ignored.
                if(mUnbinder==null) return;
                if(selectedInc!=null){
                    // A retry repeats the last request with the current sort and period.
                    requestListFundValuation(sortItemList[selectedSortIndex].getId(),selectedInc.getId());
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        mPresenter = new PerformanceRankingsPresenter(new FundValuationInteractor(),this);

        sortItemList = new THSortPopUpWindow.SortItem[]{
                new SortItem("1", getString(R.string.estimation_descending)),
                new SortItem("0", getString(R.string.estimation_ascending)),
                new SortItem(FundVO.SORT_TYPE_CANCEL, getString(R.string.cancel_order))
        };

        // Start with sorting cancelled and the daily period, e.g. a first request of
        // (FundVO.SORT_TYPE_CANCEL, "1").
        selectedSortIndex = cancelSort;
        setMenuSortType(sortItemList[selectedSortIndex]);
        SortItem incDaily = new SortItem("1", getString(R.string.daily_increase));
        setMenuIncType(incDaily);
        requestListFundValuation(sortItemList[selectedSortIndex].getId(), incDaily.getId());
    }


    private void requestListFundValuation(String sortType, String inc) {
        mPresenter.requestFundValuation(sortType,inc);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mPresenter!=null) mPresenter.startTimerHandler();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mPresenter!=null) mPresenter.stopTimerHandler();
    }

    /**
     * Cycles the sort through index 2, 0, 1, 2, that is cancel, descending, ascending, cancel;
     * selectedInc is expected to be set by initViewData.
     */
    @OnClick({1376190484, 1376190483, 1376190485})
    public void onClickMenuSortType() {
        // Wrap-around: from ascending (index 1) the next index is 2, and from 2 it is 3, which
        // resets to 0.
        int nextIndex = selectedSortIndex + 1;
        if (nextIndex >= sortItemList.length) {
            nextIndex = 0;
        }
        setMenuSortType(sortItemList[nextIndex]);
        selectedSortIndex = nextIndex;
        UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_ryb_achieve_pvalue_rf");
        // Each toggle immediately requests again with the new sort and the unchanged period.
        requestListFundValuation(sortItemList[nextIndex].getId(), selectedInc.getId());
    }


    @OnClick({1376190481, 1376190480, 1376190482})
    public void onClickIncMenu() {
        if (menuIncPopUpWindow == null) {
            // The list is built only once; its first entry is whatever selectedInc is at that
            // moment, followed by the ids 2 to 6.
            List<SortItem> datas = new ArrayList<>(6);
            datas.add(selectedInc);
            datas.add(new SortItem("2", getString(R.string.monthly_increase)));
            datas.add(new SortItem("3", getString(R.string.quarterly_increase)));
            datas.add(new SortItem("4", getString(R.string.half_year_increase)));
            datas.add(new SortItem("5", getString(R.string.year_increase)));
            datas.add(new SortItem("6", getString(R.string.establishment_increase)));
            menuIncPopUpWindow = new THSortPopUpWindow(_mActivity);
            menuIncPopUpWindow.setSelectTextColor(selectedColor);
            menuIncPopUpWindow.setDividerMarginRight(dividerMarginRight);
            menuIncPopUpWindow.setSortList(datas);
            menuIncPopUpWindow.setOnSortItemClickListener(this);
            menuIncPopUpWindow.setOnDismissListener(this);
            menuIncPopUpWindow.setSelectedItem(selectedInc);
            // Reapplies the current period to the label; the selection itself does not change
            // here.
            setMenuIncType(selectedInc);
        }
        UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_ryb_achieve_valuelist");
        // The arrow points up while the popup is open, and onDismiss turns it back down.
        labelIncImageView.setImageResource(R.drawable.ic_arrow_up);
        menuIncPopUpWindow.showAsDropDown(labelLayout);
    }


    @Override
    public void onSortItemClick(THSortPopUpWindow popUpWindow, SortItem sortItem) {
        // Clicks that arrive after the view is unbound, or with no item, are ignored.
        if(mUnbinder==null) return;
        if (sortItem == null) {
            return;
        }

        popUpWindow.setSelectedItem(sortItem);
        // Only the period popup is handled; sort direction is changed by onClickMenuSortType.
        if (popUpWindow == menuIncPopUpWindow) {
            String sortItemId = sortItem.getId();
            String eventId = null;
            if("1".equals(sortItemId)){
                // 基金涨跌幅（近一天）
                eventId = "clk_ryb_achieve_valuelist_d";
            }else if("2".equals(sortItemId)){
                // 基金涨跌幅（近一个月）
                eventId = "clk_ryb_achieve_valuelist_m";
            }
            else if("3".equals(sortItemId)){
                // 基金涨跌幅（近三月）
                eventId = "clk_ryb_achieve_valuelist_s";
            }
            else if("4".equals(sortItemId)){
                // 基金涨跌幅（近半年）
                eventId = "clk_ryb_achieve_valuelist_hy";
            }
            else if("5".equals(sortItemId)){
                // 基金涨跌幅（近一年）
                eventId = "clk_ryb_achieve_valuelist_y";
            }
            else if("6".equals(sortItemId)){
                // 基金涨跌幅（成立以来）
                eventId = "clk_ryb_achieve_valuelist_ty";
            }
            // Ids other than 1 to 6 leave eventId null, and then no analytics event is sent.
            if(!StringUtils.isEmpty(eventId)){
                UserEventAnalysis.onCommenEvent(_mActivity,"click",eventId);
            }

            // Choosing the period that is already selected only records the event; it makes no new
            // request.
            if (!sortItem.equals(selectedInc)) {
                setMenuIncType(sortItem);
                // A new period always resets the sort to cancel before the list is requested
                // again.
                selectedSortIndex = cancelSort;
                setMenuSortType(sortItemList[selectedSortIndex]);
                requestListFundValuation(sortItemList[selectedSortIndex].getId(), selectedInc.getId());
            }
        }
    }

    /**
     * Stores the period shared by all later requests and updates its label, showing an empty
     * string when the item has no text.
     */
    private void setMenuIncType(THSortPopUpWindow.SortItem sortItem) {
        selectedInc = sortItem;
        String text = sortItem.getText();
        labelIncSummaryTextView.setText(StringUtils.isEmpty(text) ? "" : text);
    }

    private void setMenuSortType(SortItem sortItem) {
        // Id "0" shows the up icon, "1" the down icon and the cancel id the neutral icon; any
        // other id leaves the icon as it is.
        if("0".equals(sortItem.getId())){
            labelSortImageView.setImageResource(R.drawable.fund_sortale_up);
        }
        else if("1".equals(sortItem.getId())){
            labelSortImageView.setImageResource(R.drawable.fund_sortale_down);
        }
        else if(sortItem.getId()== FundVO.SORT_TYPE_CANCEL){
            labelSortImageView.setImageResource(R.drawable.fund_sortale_normal);
        }
    }

    @Override
    public void onDismiss() {
        // Called when the period popup closes, whether or not an item was chosen.
        labelIncImageView.setImageResource(R.drawable.ic_arrow_down);
    }


    //mvp相关区域
    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showToast(String msg) {
        // Messages that arrive after unbinding, and empty messages, are dropped.
        if(mUnbinder==null||StringUtils.isEmpty(msg)) return;
        ToastUtil.showMsg(msg);
    }

    @Override
    public void showEmptyView() {
        if(mUnbinder==null) return;
        dataStateLayout.showEmptyView();
    }

    @Override
    public void setContentData(List<FundValuation> valuationList) {
        if(mUnbinder==null) return;
        // Replaces the whole list and switches from the empty or error state to the content view.
        dataStateLayout.showContentView();
        mAdapter.setDataList(valuationList);
    }

    @Override
    public void showNetError() {
        if(mUnbinder==null) return;
        dataStateLayout.showNetErrorView();
    }

    @Override
    public void addContentData(List<FundValuation> valuationList) {
        if(mUnbinder==null||mAdapter==null) return;
        // Appends to the existing list without changing the data-state view.
        mAdapter.addDataList(valuationList);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if(mUnbinder==null||mAdapter==null) return;
        FundValuation fundValuation = mAdapter.getFundValuationItem(position);
        if(fundValuation!=null) {
            //收益排行进入基金详情
            H5AndNativeSkipManager.getInstance().openFundDetail("18706033",fundValuation.getFundCode(),fundValuation.getFundName());
            UserEventAnalysis.onCommenEvent(_mActivity,"click","clk_ryb_achieve_funddetail",CLK_RYB_ACHIEVE_FUNDDETAIL_EXTRA_ID,fundValuation.getFundCode());
        }
    }

    /**
     * Starts or stops the presenter timer as this page gains or loses selection, in addition to
     * the onResume/onPause handling.
     */
    public void onPageSelected(boolean isSelected) {
        if(mPresenter!=null) {
            if(isSelected){
                mPresenter.startTimerHandler();
            }else {
                mPresenter.stopTimerHandler();
            }
        }
    }
}
