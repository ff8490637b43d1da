/*
 * Shows the transaction records for one record type code, passed in as arguments, in a
 * refreshable, pageable list with two sort popups that filter by transaction type and by time. On
 * view creation, the fragment reads the arguments, wires the list, the adapter and the refresh
 * listeners, then builds the presenter and the sort lists. Every refresh sends the record type
 * plus the ids of the currently selected type and time items to the presenter, which receives this
 * fragment as its view; the View contract methods then drive the refresh and load-more indicators
 * and the data-state layout. The first load waits for onSupportVisible and only runs until the
 * presenter reports a successful first request. EventBus events 1001 and 1025 clear that flag so
 * the next visibility reloads.
 */
package com.miratia.client.property.transactionRecord.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.transactionRecord.adapter.CashRecordListAdapter;
import com.miratia.client.property.transactionRecord.adapter.TransactionRecordListAdapter;
import com.miratia.client.property.transactionRecord.contract.TransactionRecordContract;
import com.miratia.client.property.transactionRecord.interactor.TransactionRecordInteractor;
import com.miratia.client.property.transactionRecord.presenter.TransSortDataProvider;
import com.miratia.client.property.transactionRecord.presenter.TransactionRecordPresenter;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.popupwindow.SortPopUpWindow;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.decoration.DividerDecoration;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 交易记录
 */

public class TransactionRecordSubCategoryFragment extends ThBaseFragment implements TransactionRecordContract.View {

    /**
     * Argument keys written by newInstance and read back by initExtraData; both sides must use the
     * same constants.
     */
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_CATEGORY_TYPE = "key_category_type";
    /**
     * Record type code from the arguments, compared against "0", "2", "4", "6", "7" and "8" to
     * pick the adapter, the type sort list, the high-invest mode and the analytics event names; it
     * is "" when the argument is missing.
     */
    private String mType;
    /**
     * Read from the arguments and only handed to the presenter constructor.
     */
    private String categoryType;
    /**
     * Set to true only when mType is "8"; while true, taps on the type header and arrow are
     * ignored.
     */
    private boolean isHighInvest;  //是否高端PE投资

    @BindView(R2.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;

    /**
     * One of two adapter classes chosen by mType in initViews; onLoadDataSuccess replaces its
     * whole contents.
     */
    private RecyclerArrayAdapter<TransInfo> mAdapter;
    /**
     * Both lists have their first item marked selected and used as the default filter until the
     * matching popup exists and has a selection.
     */
    private List<SortPopUpWindow.SortItem> transTypeSortData;
    private List<SortPopUpWindow.SortItem> transTimeSortData;
    private TransactionRecordPresenter mPresenter;

    @BindView(R2.id.recyclerView)
    THRecyclerView recyclerView;

    @BindView(R2.id.refreshLayout)
    THSRefreshLayout thsRefreshLayout;

    @BindView(R2.id.imgTypeArror)
    ImageView imgTypeArror;

    @BindView(R2.id.imgTimeArror)
    ImageView imgTimeArror;

    @BindView(R2.id.layoutSort)
    RelativeLayout layoutSort;

    @BindView(R2.id.tvTradeType)
    MiratiaTextView tvTradeType;

    @BindView(R2.id.tvTradeTime)
    MiratiaTextView tvTradeTime;

    /**
     * Stay null until the user first opens each popup, then are reused, so a selection persists
     * between openings.
     */
    private SortPopUpWindow transTypeSortPopUpWindow;
    private SortPopUpWindow transTimeSortPopUpWindow;


    /**
     * Stores both codes in the fragment arguments; initExtraData reads them back, so fragments
     * built any other way would have no arguments to read.
     */
    public static TransactionRecordSubCategoryFragment newInstance(String type, String categoryType) {
        TransactionRecordSubCategoryFragment fragment = new TransactionRecordSubCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putString(KEY_CATEGORY_TYPE, categoryType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding here, before onViewCreated runs, makes every @BindView field usable in the init
        // methods.
        View view = inflater.inflate(R.layout.fragment_transation_record_sub, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initViews reads mType to choose the adapter, and initViewData needs mType
        // and the bound arrow view; the refresh listeners set in initViews guard against the
        // presenter being null until initViewData creates it.
        initExtraData();
        initViews();
        initViewData();
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated so no events reach this fragment after it
        // is destroyed.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void initExtraData() {
        // Requires arguments set as newInstance does; a missing key yields "", which matches no
        // code and so falls into every else branch (TransactionRecordListAdapter, high-invest type
        // sort data).
        mType = getArguments().getString(KEY_TYPE, "");
        categoryType = getArguments().getString(KEY_CATEGORY_TYPE, "");
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        // A 0.5dp divider line with two 16dp insets, all converted to pixels for the current
        // screen density.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(_mActivity, R.color.divider),
                ViewCalculateUtils.getInstance()
                        .dip2px(_mActivity, 0.5f),
                ViewCalculateUtils.getInstance()
                        .dip2px(_mActivity, 16),
                ViewCalculateUtils.getInstance()
                        .dip2px(_mActivity, 16));
        // Leaves the row after the last item without a divider.
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        // Codes 6, 0 and 7 use the cash adapter, which also receives the code; every other value,
        // including "2", "4", "8" and "", gets the generic adapter.
        if ("6".equals(mType) || "0".equals(mType) || "7".equals(mType)) {
            mAdapter = new CashRecordListAdapter(_mActivity, mType);
        } else {
            mAdapter = new TransactionRecordListAdapter(_mActivity);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);

        // Pull-to-refresh and the network-error retry both go through requestTransByPullRefresh,
        // so a retry reuses the filters currently chosen.
        thsRefreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestTransByPullRefresh();
            }
        });
        thsRefreshLayout.setOnLoadMoreListener(new THSRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Unlike refresh, load more passes no record type or filter ids to the presenter.
                if (mPresenter != null) {
                    mPresenter.requestTransByLoadMore();
                }
            }
        });
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTransByPullRefresh();
            }
        });
    }


    /**
     * Builds the filter ids: the popup's selected item id when that popup exists and has a
     * selection, else the first item of the sort list. Example: before the time header is ever
     * tapped, timetype is transTimeSortData.get(0).getId(). The presenter null check skips calls
     * made before initViewData has run, which is also when the sort lists get filled.
     */
    private void requestTransByPullRefresh() {
        if (mPresenter != null) {
            String type = transTypeSortPopUpWindow != null && transTypeSortPopUpWindow.getSelectedItem() != null ? transTypeSortPopUpWindow.getSelectedItem().getId() : transTypeSortData.get(0).getId();
            String timetype = transTimeSortPopUpWindow != null && transTimeSortPopUpWindow.getSelectedItem() != null ? transTimeSortPopUpWindow.getSelectedItem().getId() : transTimeSortData.get(0).getId();
            mPresenter.requestTransByPullRefresh(mType, type, timetype);
        }
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The presenter gets this fragment as its view plus categoryType, and is added as a
        // lifecycle observer of this fragment.
        TransactionRecordInteractor interactor = new TransactionRecordInteractor(_mActivity);
        mPresenter = new TransactionRecordPresenter(this, interactor, categoryType);
        addLifecycleObserver(mPresenter);
        // In high-invest mode the type arrow is hidden with INVISIBLE, which keeps its layout
        // space, and the type header stays on its first item.
        if ("8".equals(mType)) {
            isHighInvest = true;
            imgTypeArror.setVisibility(View.INVISIBLE);
        }
        initTransTypeSortData();
        // Marking the first time item selected matches the fallback id used in
        // requestTransByPullRefresh and the text set on the header below.
        transTimeSortData = TransSortDataProvider.getInstance()
                .getTimeTypeSortData();
        transTimeSortData.get(0)
                .setSelected(true);

        // Both headers start with the first item's text, so the labels agree with the default ids
        // sent on the first refresh.
        tvTradeType.setText(transTypeSortData.get(0)
                .getText());
        tvTradeTime.setText(transTimeSortData.get(0)
                .getText());

    }

    /**
     * Maps 6, 0, 7, 2 and 4 to their own type sort lists; any other code, including "8" and "",
     * gets the high-invest list. The first entry is marked selected, so each list must be
     * non-empty.
     */
    private void initTransTypeSortData() {

        if ("6".equals(mType)) {
            transTypeSortData = TransSortDataProvider.getInstance()
                    .getHQBTransTypeSortData();
        } else if ("0".equals(mType)) {
            transTypeSortData = TransSortDataProvider.getInstance()
                    .getYEBTransTypeSortData();
        } else if ("7".equals(mType)) {
            transTypeSortData = TransSortDataProvider.getInstance()
                    .getHuobiOtherTransTypeSortData();
        } else if ("2".equals(mType)) {
            transTypeSortData = TransSortDataProvider.getInstance()
                    .getFundTransTypeSortData();
        } else if ("4".equals(mType)) {
            transTypeSortData = TransSortDataProvider.getInstance()
                    .getPortfolioTransTypeSortData();
        } else {
            transTypeSortData = TransSortDataProvider.getInstance()
                    .getHighInvestTransTypeSortData();
        }
        transTypeSortData.get(0)
                .setSelected(true);
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Lazy first load: a request is sent only while the presenter has not recorded a
        // successful first request, so returning to a tab that has loaded does not refetch unless
        // onEvent cleared the flag.
        if (mPresenter != null && !mPresenter.isHasFirstRequestDataSuccess()) {
            requestTransByPullRefresh();
        }
    }

    @OnClick(R2.id.tvTradeType)
    public void onClickTvTradeType(View view) {
        // Text header and arrow share this toggle: a tap closes an open popup, otherwise the arrow
        // flips to the retract icon and the popup opens; the popup's dismiss listener flips it
        // back to expand.
        if (!isHighInvest) {
            if (transTypeSortPopUpWindow != null && transTypeSortPopUpWindow.isShowing()) {
                transTypeSortPopUpWindow.dismiss();
            } else {
                imgTypeArror.setImageResource(R.drawable.app_arrow_retract);
                showTransTypeSortWindown();
            }
        }
    }

    @OnClick(R2.id.imgTypeArror)
    public void onClickImgTradeType(View view) {
        if (!isHighInvest) {
            if (transTypeSortPopUpWindow != null && transTypeSortPopUpWindow.isShowing()) {
                transTypeSortPopUpWindow.dismiss();
            } else {
                imgTypeArror.setImageResource(R.drawable.app_arrow_retract);
                showTransTypeSortWindown();
            }
        }
    }

    @OnClick(R2.id.tvTradeTime)
    public void onClickTvTradeTime(View view) {
        // Unlike the type header, the time header works for every record type, including "8".
        if (transTimeSortPopUpWindow != null && transTimeSortPopUpWindow.isShowing()) {
            transTimeSortPopUpWindow.dismiss();
        } else {
            imgTimeArror.setImageResource(R.drawable.app_arrow_retract);
            showTransTimeSortWindown();
        }
    }

    @OnClick(R2.id.imgTimeArror)
    public void onClickImgTradeTime(View view) {
        if (transTimeSortPopUpWindow != null && transTimeSortPopUpWindow.isShowing()) {
            transTimeSortPopUpWindow.dismiss();
        } else {
            imgTimeArror.setImageResource(R.drawable.app_arrow_retract);
            showTransTimeSortWindown();
        }
    }


    /**
     * Creates the popup and its listeners once, before the first show. Picking an item updates the
     * header text, refreshes with the new filter ids and logs an analytics event; the popup is
     * anchored below layoutSort.
     */
    private void showTransTypeSortWindown() {
        if (transTypeSortPopUpWindow == null) {
            transTypeSortPopUpWindow = new SortPopUpWindow(_mActivity);
            transTypeSortPopUpWindow.setDataList(transTypeSortData);
            transTypeSortPopUpWindow.setOnSortItemClickListener(new SortPopUpWindow.OnSortItemClickListener() {
                @Override
                public void onSortItemClick(SortPopUpWindow.SortItem sortItem) {
                    tvTradeType.setText(sortItem.getText());
                    requestTransByPullRefresh();
                    transTypeUserEvent(sortItem); //埋点
                }
            });
            transTypeSortPopUpWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    imgTypeArror.setImageResource(R.drawable.app_arrow_expand);
                }
            });
        }
        transTypeSortPopUpWindow.showPopupWindow(layoutSort);
    }

    /**
     * Maps the record type and item id to an analytics event name. The ids differ per type: for
     * "6", id "1" is buy and "2" is sell, while for "2" and "4", buy is "3" and sell is "4".
     * Example: mType "4" with id "9" gives clk_traderecords_fundasset_groupfund_adjust. Any pair
     * without a match leaves the name empty.
     */
    private void transTypeUserEvent(SortPopUpWindow.SortItem sortItem) {
        String transTypeEventName = "";
        if ("6".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_all"; //交易类型货币－全部
            } else if ("1".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_buy"; //交易类型货币－买入
            } else if ("2".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_sell"; //交易类型货币－卖出
            } else if ("5".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_invest"; //交易类型货币－投资
            } else if ("9".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_transition"; //交易类型货币－转换
            } else if ("6".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_subscribe"; //交易类型货币－认购
            } else if ("7".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_redemption"; //交易类型货币－赎回
            } else if ("8".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_coupon"; //交易类型货币－优惠券
            }
        } else if ("0".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_yueb_all"; //交易类型－余额宝－全部
            } else if ("1".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_yueb_buy"; //交易类型－余额宝－买入
            } else if ("8".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_yueb_coupon"; //交易类型－余额宝－优惠券
            }
        } else if ("7".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_all"; //交易类型－其他－全部
            } else if ("1".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_buy";  //交易类型－其他－买入
            } else if ("2".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_sell";  //交易类型－其他－卖出
            } else if ("5".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_invest";  //交易类型－其他－投资
            } else if ("9".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_adjust";  //交易类型－其他－调整
            }
        } else if ("2".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_all"; //交易记录-其他基金-全部
            } else if ("3".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_buy"; //交易记录-其他基金-买入
            } else if ("4".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_sell"; //交易记录-其他基金-卖出
            } else if ("5".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_invest"; //交易记录-其他基金-投资
            } else if ("9".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_adjust"; //交易记录-其他基金-调整
            } else if ("10".equals(sortItem.getId())) {
                // Fund type id "10" maps to a profit event name.
                transTypeEventName = "clk_traderecords_fundasset_fund_profit";
            }
        } else if ("4".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_groupfund_all"; //交易记录-组合基金-全部
            } else if ("3".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_groupfund_buy"; //交易记录-组合基金-买入
            } else if ("4".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_groupfund_sell"; //交易记录-组合基金-卖出
            } else if ("9".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_groupfund_adjust"; //交易记录-组合基金-调整
            }
        }
        // Empty names, that is pairs without a mapping, dispatch nothing.
        if (!StringUtils.isEmpty(transTypeEventName)) {
            UserEventAnalysisManager.getInstance()
                    .dispatchOnCommenEvent(_mActivity, "click", transTypeEventName);
        }

    }


    /**
     * Same lazy build and reuse as the type popup, but for the time list, with the dismiss
     * listener restoring the time arrow.
     */
    private void showTransTimeSortWindown() {
        if (transTimeSortPopUpWindow == null) {
            transTimeSortPopUpWindow = new SortPopUpWindow(_mActivity);
            transTimeSortPopUpWindow.setDataList(transTimeSortData);
            transTimeSortPopUpWindow.setOnSortItemClickListener(new SortPopUpWindow.OnSortItemClickListener() {
                @Override
                public void onSortItemClick(SortPopUpWindow.SortItem sortItem) {
                    tvTradeTime.setText(sortItem.getText());
                    requestTransByPullRefresh();
                    transTimeUserEvent(sortItem);//埋点
                }
            });
            transTimeSortPopUpWindow.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    imgTimeArror.setImageResource(R.drawable.app_arrow_expand);
                }
            });
        }
        transTimeSortPopUpWindow.showPopupWindow(layoutSort);
    }

    /**
     * Time item ids 0 to 4 mean the same across types; only the event name prefix changes with
     * mType. There is a branch for "8" because the time popup stays active in high-invest mode.
     * Example: mType "8" with id "2" gives clk_traderecords_fundasset_high_three.
     */
    private void transTimeUserEvent(SortPopUpWindow.SortItem sortItem) {
        String transTypeEventName = "";
        if ("6".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_allmonth"; // 交易时间货币—全部
            } else if ("1".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_one"; // 交易时间货币—一个月内
            } else if ("2".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_three";  // 交易时间货币—三个月内
            } else if ("3".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_six"; // 交易时间货币—六个月内
            } else if ("4".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_A_year"; // 交易时间货币—一年内
            }
        } else if ("0".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_yueb_allmonth"; //交易记录-余额宝-全部
            } else if ("1".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_yueb_one"; //交易记录-余额宝-一个月内
            } else if ("2".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_yueb_three";  //交易记录-余额宝-三个月内
            } else if ("3".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_yueb_six";  //交易记录-余额宝-六个月内
            } else if ("4".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_yueb_year";  //交易记录-余额宝-一年内
            }
        } else if ("7".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_allmonth"; //交易记录-其他-全部
            } else if ("1".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_one"; //交易记录-其他-一个月内
            } else if ("2".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_three"; //交易记录-其他-三个月内
            } else if ("3".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_six"; //交易记录-其他-六个月内
            } else if ("4".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_wallet_other_year"; //交易记录-其他-一年内
            }
        } else if ("2".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_allmonth"; //交易记录-其他基金-全部
            } else if ("1".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_one"; // 交易时间其他基金—一个月内
            } else if ("2".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_three";// 交易时间其他基金—三个月内
            } else if ("3".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_six"; // 交易时间其他基金—六个月内
            } else if ("4".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_fund_year"; // 交易时间其他基金—一年内
            }
        } else if ("4".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_groupfund_allmonth"; //交易记录-组合基金-全部
            } else if ("1".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_groupfund_one";  //交易记录-组合基金-一个月内
            } else if ("2".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_groupfund_three";  //交易记录-组合基金-三个月内
            } else if ("3".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_groupfund_six";  //交易记录-组合基金-六个月内
            } else if ("4".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_groupfund_year";  //交易记录-组合基金-一年内
            }
        } else if ("8".equals(mType)) {
            if ("0".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_high_allmonth"; // 交易记录-高端PE投资-全部
            } else if ("1".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_high_one"; // 交易记录-高端PE投资-一个月内
            } else if ("2".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_high_three"; // 交易记录-高端PE投资-三个月内
            } else if ("3".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_high_six"; // 交易记录-高端PE投资-六个月内
            } else if ("4".equals(sortItem.getId())) {
                transTypeEventName = "clk_traderecords_fundasset_high_year";//交易记录-高端PE投资-一年内
            }
        }
        if (!StringUtils.isEmpty(transTypeEventName)) {
            UserEventAnalysisManager.getInstance()
                    .dispatchOnCommenEvent(_mActivity, "click", transTypeEventName);
        }

    }


    @Override
    public void showRefresh() {
        // Shows the pull-refresh indicator; dismissRefresh below hides it.
        thsRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissRefresh() {
        thsRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoadMore() {
        // Shows the load-more footer indicator; dismissLoadMore hides it.
        thsRefreshLayout.setLoadingMore(true);
    }

    @Override
    public void dismissLoadMore() {
        thsRefreshLayout.setLoadingMore(false);
    }

    @Override
    public void showError() {
        // The error view's retry action was set in initViews and refreshes with the current
        // filters.
        miratiaDataStateView.showNetErrorView();
    }

    @Override
    public void showDataEmpty() {
        // Switches the state layout to its empty view.
        miratiaDataStateView.showEmptyView();
    }

    @Override
    public void onLoadDataSuccess(List<TransInfo> list) {
        // Clears before adding, so each call replaces what is shown with exactly the given list
        // and nothing is appended here; the content view is then shown.
        mAdapter.clear();
        mAdapter.addAll(list);
        miratiaDataStateView.showContentView();
    }

    @Override
    public void showNoMoreData(boolean hasNoMoreData) {
        // True puts the footer into its no-more-data state; false resets it.
        if (hasNoMoreData) {
            thsRefreshLayout.setNoMoreData();
        } else {
            thsRefreshLayout.resetNoMoreData();
        }
    }

    /**
     * Delivered on the main thread. Events 1001 and 1025 only clear the presenter's first-success
     * flag and do not reload at once; the reload happens on the next onSupportVisible. All other
     * ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent commonEvent) {
        switch (commonEvent.id) {
            case 1001:
            case 1025:
                // 重置第一次请求
                if (mPresenter != null) {
                    mPresenter.setHasFirstRequestDataSuccess(false);
                }
                break;
            default:
                break;
        }
    }

}
