/*
 * Lists the directed-invest plan types that a fund supports and lets the user pick one. newIntent
 * packs a fund code, a list of EarningsInvestInfo and an optional LotteryCard into the extras.
 * onCreate then runs initExtraData, initViews and initViewData in that order, because the adapter
 * built in initViews needs mFundCode from the extras, and initViewData needs that adapter.
 * formatDataList turns each info item of support type 2 or 3 into a DirectedInvestType row. When a
 * card is present, its text and minimum cash fill a one-entry marquee in the notice view, and the
 * adapter also receives the card.
 */
package com.miratia.client.trade.periodinvest;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;
import com.miratia.client.trade.periodinvest.adapter.DirectedInvestTypeChooseAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 定向定投-选择定投方案
 */

public class DirectedInvestTypeChooseActivity extends ThBaseSupportActivity {

    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R2.id.notice_view)
    CommonNoticeView mNoticeView;
    @BindView(R2.id.list_view)
    THRecyclerView mListView;
    /**
     * Used as the format string for the marquee, receiving the card's invest text and the
     * formatted minimum cash as its two arguments.
     */
    @BindString(R2.string.create_invest_marquee_txt)
    String createMarqueeTxt;
    private String mFundCode;
    /**
     * Stays null when the extras carry no dataList; initViewData then gives the adapter no list.
     */
    private List<DirectedInvestType> mDataList;
    /**
     * Null when no card was passed, in which case the marquee is skipped and the adapter gets no
     * card.
     */
    private LotteryCard mCard;
    private DirectedInvestTypeChooseAdapter mAdapter;

    /**
     * The context comes from the application agent, so callers need none. The list is cast to
     * Serializable, so a list type that does not implement it throws ClassCastException here; a
     * null list passes through.
     */
    public static Intent newIntent(String fundCode, List<EarningsInvestInfo> investInfoList, LotteryCard card) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), DirectedInvestTypeChooseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("fundCode", fundCode);
        bundle.putSerializable("dataList", (Serializable) investInfoList);
        bundle.putSerializable("card", card);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife.bind because binding looks up ids in the content
        // view, and binding precedes the init calls because they use the bound fields.
        setContentView(R.layout.activity_directed_invest_type_choose);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mFundCode = bundle.getString("fundCode");
            // This cast is unchecked: the element type is checked only when formatDataList reads
            // the items.
            List<EarningsInvestInfo> investInfoList = (List<EarningsInvestInfo>) bundle.getSerializable("dataList");
            mCard = (LotteryCard) bundle.getSerializable("card");
            if (investInfoList != null) {
                mDataList = formatDataList(investInfoList);
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Logs a page-open event each time the views are initialised.
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_till_common_type");
        mTitleTv.getPaint().setFakeBoldText(true);
        mNoticeView.setExitButtonVisiable(false);
        mNoticeView.setArrowButtonVisiable(false);
        // The adapter takes the fund code at construction, so initExtraData must have run before
        // this line.
        mAdapter = new DirectedInvestTypeChooseAdapter(mFundCode);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        // The list is handed over only when ListUtils reports it non-empty; otherwise the adapter
        // keeps whatever it started with.
        if (!ListUtils.isEmpty(mDataList)) {
            mAdapter.setDataList(mDataList);
        }
        if (mCard != null) {
            showCardMarquee(mCard);
            mAdapter.setCard(mCard);
        }

    }

    private void showCardMarquee(LotteryCard card) {
        // Builds a one-item notice list, so setData shows just this marquee line.
        String investAmount = MathUtils.getDynamicDecimalString(card.getMinExperienceCash());
        String marqueeTxt = String.format(createMarqueeTxt, card.getInvestTxt(), investAmount);
        List<CommonNoticeViewBean> data = new ArrayList<>();
        CommonNoticeViewBean bean = new CommonNoticeViewBean();
        bean.title = marqueeTxt;
        data.add(bean);
        mNoticeView.setData(data);
    }

    @OnClick({R2.id.back_iv})
    public void onBack() {
        finish();
    }

    //收益定投 支持的投资类型 1：定额定投，2：收益定投，3：市值定投
    private List<DirectedInvestType> formatDataList(List<EarningsInvestInfo> list) {
        // Example: items with support types 1, 2, null and 3 give two rows, profit then valuation,
        // in input order.
        List<DirectedInvestType> dataList = new ArrayList<>();
        for (EarningsInvestInfo item : list) {
            // Null is checked first so the numeric comparisons below never unbox null. Type 1, and
            // any value other than 2 or 3, produces no row.
            if (item.getSupportType() == null || item.getSupportType() == 1) {
                continue;
            }
            // The values 2 and 3 are exclusive, so each item adds at most one row.
            if (item.getSupportType() == 2) {
                DirectedInvestType directedInvestType = new DirectedInvestType();
                directedInvestType.setTitleResId(R.string.directed_invest_type_title_profit);
                directedInvestType.setDesResId(R.string.directed_invest_type_des_profit);
                directedInvestType.setDrawableResId(R.drawable.ic_directed_invest_type_choose_profit);
                directedInvestType.setInvestType(2);
                directedInvestType.setProductCode(item.getProductCode());
                directedInvestType.setEnable(item.isEnable());
                dataList.add(directedInvestType);
            }
            if (item.getSupportType() == 3) {
                DirectedInvestType directedInvestType = new DirectedInvestType();
                directedInvestType.setTitleResId(R.string.directed_invest_type_title_valuation);
                directedInvestType.setDesResId(R.string.directed_invest_type_des_valuation);
                directedInvestType.setDrawableResId(R.drawable.ic_directed_invest_type_choose_valuation);
                directedInvestType.setInvestType(3);
                directedInvestType.setProductCode(item.getProductCode());
                directedInvestType.setEnable(item.isEnable());
                dataList.add(directedInvestType);
            }
        }
        return dataList;
    }


    /**
     * One row of the chooser, holding resource ids for its title, description and icon, the invest
     * type (2 or 3), the product code and the enable flag. It is a non-static inner class, so each
     * instance holds a reference to the activity that created it.
     */
    public class DirectedInvestType {
        private int titleResId;
        private int desResId;
        private int drawableResId;
        private int investType;
        private String productCode;
        private boolean enable;

        public int getTitleResId() {
            return titleResId;
        }

        public void setTitleResId(int titleResId) {
            this.titleResId = titleResId;
        }

        public int getDesResId() {
            return desResId;
        }

        public void setDesResId(int desResId) {
            this.desResId = desResId;
        }

        public int getDrawableResId() {
            return drawableResId;
        }

        public void setDrawableResId(int drawableResId) {
            this.drawableResId = drawableResId;
        }

        public int getInvestType() {
            return investType;
        }

        public void setInvestType(int investType) {
            this.investType = investType;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
