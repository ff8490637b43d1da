/*
 * Drives the holding-detail page for the common fund case, as a delegate that reads the activity's
 * widgets and the presenter's data. initView sets up initial states and registers this object as
 * listener on the notice, assets, expandable, action, record, value, guidance, dividend and
 * bottom-bar views. showContentView spreads one hold-detail response over those widgets and starts
 * the chart. Most click callbacks log an analytics event tagged with the presenter's fund code.
 * Some then open another screen through the micro-application context or a skip manager, and
 * onActionBottomStateChanged recomputes whether direct investing is allowed.
 */
package com.miratia.client.property.hold.detail;

import android.content.Intent;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.resp.asset.DescriptionEnter;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.api.PropertyAssetsActionView;
import com.miratia.client.property.api.PropertyAssetsDividendView;
import com.miratia.client.property.api.PropertyAssetsExpandableView;
import com.miratia.client.property.api.PropertyAssetsGuidanceView;
import com.miratia.client.property.api.PropertyAssetsRecordListView;
import com.miratia.client.property.api.PropertyAssetsValueView;
import com.miratia.client.property.api.PropertyAssetsView;
import com.miratia.client.property.app.R;
import com.miratia.client.property.dividend.ui.ModifyDividendActivity;
import com.miratia.client.property.hold.detail.presenter.PropertyHoldDetailPresenter;
import com.miratia.client.property.hold.detail.widget.ActionBottomBar;
import com.miratia.client.property.property.ui.IncomeDetailActivity;
import com.miratia.client.property.property.ui.PositionShareDetailActivity;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordDetailsActivity;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.NoticeManager;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;

public class CommonImpl extends PropertyHoldDetailDelegate implements
        PropertyAssetsActionView.OnPropertyAssetsActionClickListener,
        PropertyAssetsDividendView.OnPropertyAssetsDividendClickListener,
        PropertyAssetsExpandableView.OnPropertyAssetsExpandableListener,
        PropertyAssetsGuidanceView.OnPropertyAssetsGuidanceListener,
        PropertyAssetsRecordListView.OnRecordItemClickListener,
        PropertyAssetsValueView.OnPropertyAssetsValueListener,
        PropertyAssetsView.OnPropertyAssetsListener,
        ActionBottomBar.OnActionBottomListener,
        CommonNoticeView.OnNoticeItemClickListener {

    /**
     * mActivity and mPresenter, used by every handler below, are held by
     * PropertyHoldDetailDelegate from these arguments.
     */
    public CommonImpl(PropertyHoldDetailActivity activity, PropertyHoldDetailPresenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void initView() {
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "page_fund_own");
        mActivity.mDetailTv.setText(R.string.property_fund_detail_fund_detail);
        // Direct investing starts enabled; onActionBottomStateChanged can switch it off once fund
        // and trade data arrive.
        mActivity.mActionView.setDirectEnable(true);
        mActivity.mActionBottomBar.setFundType(1);
        mActivity.mNoticeView.setOnNoticeItemClickListener(this);
        mActivity.mAssetsView.setOnPropertyAssetsListener(this);
        mActivity.mExpandableView.setOnPropertyAssetsExpandableListener(this);
        mActivity.mActionView.setOnPropertyAssetsActionClickListener(this);
        mActivity.mRecordListView.setOnRecordItemClickListener(this);
        mActivity.mValueView.setOnPropertyAssetsValueListener(this);
        mActivity.mGuidanceView.setOnPropertyAssetsGuidanceListener(this);
        mActivity.mDividendView.setOnPropertyAssetsDividendClickListener(this);

        mActivity.mActionBottomBar.setOnActionBottomListener(this);
    }

    @Override
    public void showContentView(AssetsHoldDetailResp info) {
        // A null response leaves every widget unchanged; otherwise each section gets either the
        // fund's assetsInfo, the transaction list, the description list or the whole hold detail.
        if (info != null) {
            AssetsHoldDetail assetsHoldDetail = info.assetsHoldDetail;
            //基金详情
            mActivity.mAssetsView.setData(assetsHoldDetail.assetsInfo);
            //收益列表
            mActivity.mExpandableView.setData(assetsHoldDetail.assetsInfo);
            //操作按钮
            mActivity.mActionView.setData(assetsHoldDetail.assetsInfo);
            //当日效益及交易数据
            mActivity.mRecordListView.setData(assetsHoldDetail.transProcessList);
            //收益说明
            mActivity.mBonusView.setData(assetsHoldDetail.assetsInfo);
            //风险说明及基金概况
            mActivity.mValueView.setData(assetsHoldDetail.descriptionEnterList);
            //最新资讯
            mActivity.mGuidanceView.setData(assetsHoldDetail.assetsInfo);
            //分红方式
            mActivity.mDividendView.setData(assetsHoldDetail);
            //定投模块
            mActivity.mSubscribeView.setData(assetsHoldDetail);

            // Title, subtitle and chart are filled only when assetsInfo is present; the other
            // sections above received it even when null.
            if (assetsHoldDetail.assetsInfo != null) {
                mActivity.mNameTv.setText(assetsHoldDetail.assetsInfo.getFundName());
                // Subtitle is the fund code alone when the activity has no fund type, else type, a
                // space and code: type "Bond" with code "000123" gives "Bond 000123".
                if (StringUtils.isEmpty(mActivity.getFundType()))
                    mActivity.mDesTv.setText(assetsHoldDetail.assetsInfo.getFundCode());
                else
                    mActivity.mDesTv.setText(mActivity.getFundType() + " " + assetsHoldDetail.assetsInfo.getFundCode());

                // The fund status passed to the chart is reduced to "1" or "0": "1" stays "1",
                // while any other value, including null, becomes "0".
                mActivity.mChartWebView.loadFundHoldDetailChart(assetsHoldDetail.assetsInfo.getFundCode(), assetsHoldDetail.assetsInfo.getProductCode(), assetsHoldDetail.assetsInfo.getFundTemplate(), assetsHoldDetail.assetsInfo.isValuation, "1".equals(assetsHoldDetail.assetsInfo.getFundStatus())?"1":"0", assetsHoldDetail.assetsInfo.sellSource);
                mActivity.mChartWebView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Needs the presenter's assetsInfo for the fund name. Without it, the tap does nothing.
     */
    @Override
    public void onDetail() {
        //点击查看基金详情
        if (mPresenter.getAssetsInfo() != null) {
            H5AndNativeSkipManager.getInstance().openFundDetail("18706002", mPresenter.getFundCode(), mPresenter.getAssetsInfo().getFundName());
        }
    }

    /**
     * Hides the notice stored under the presenter's notice key.
     */
    @Override
    public void onExitClik() {
        //直接隐藏公告
        NoticeManager.getInstance().hide(mPresenter.getNoticeKey());
    }

    @Override
    public void onNoticeClick(CommonNoticeViewBean item) {
        // Logs the tap, then hands the item's forwardInfo to the skip manager, which chooses the
        // destination.
        UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_hold_fund_marquee", "fundcode", mPresenter.getFundCode());
        H5AndNativeSkipManager.getInstance().skipByInfo(item.forwardInfo);
    }


    @Override
    public void onLatestProfitClick(AssetsInfo assetsInfo) {
        // Only records an analytics event; no navigation happens. The same holds for the two
        // handlers below.
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_new", "fundcode", assetsInfo.getFundCode());
    }

    @Override
    public void onHoldProfitClick(AssetsInfo assetsInfo) {
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_earnings", "fundcode", assetsInfo.getFundCode());
    }

    @Override
    public void onHoldProfitRatioClick(AssetsInfo assetsInfo) {
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_yield", "fundcode", assetsInfo.getFundCode());
    }

    @Override
    public void onTotalProfitClick(AssetsInfo assetsInfo) {
    }

    @Override
    public void onSmartSubscribeClick(){

    }

    //----------------------------------------------------------------------------------------------------
    @Override
    public void onProfitDetailClick() {
        //点击收益详情
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_returns", "fundcode", mPresenter.getFundCode());
        // The income detail screen gets a minimal AssetsInfo rather than the presenter's: fund
        // code and sell source from the presenter, an empty product code and the normal-fund
        // module.
        MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        AssetsInfo assetsInfo = new AssetsInfo();
        assetsInfo.fundCode = mPresenter.getFundCode();
        assetsInfo.productCode = "";
        assetsInfo.fundModule = String.valueOf(FundInfo.NORMAL_FUND);
        assetsInfo.sellSource = mPresenter.getSellSource();
        applicationContext.startActivity(mActivity.getActivityApplication(), IncomeDetailActivity.newIntent(assetsInfo));
    }

    @Override
    public void onFenDetailClick() {
        //点击份额明细
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Opens the share detail screen keyed by the presenter's fund and product codes; no event
        // is logged for this tap.
        microApplicationContext.startActivity(mActivity.getActivityApplication(), PositionShareDetailActivity.newIntent(mPresenter.getFundCode(), mPresenter.getProductCode()));
    }

    @Override
    public void onTradeRecordClick() {
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_record", "fundcode", mPresenter.getFundCode());
        //点击交易记录
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Opens the fund's transaction record list using the presenter's codes and the fund name
        // from its assetsInfo.
        microApplicationContext.startActivity(mActivity.getActivityApplication(), TransRecordListActivity.newIntentFund(mPresenter.getFundCode(), mPresenter.getProductCode(), mPresenter.getAssetsInfo().getFundName(), "2"));
    }

    @Override
    public void onDirectInvestClick() {
        //点击定投
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_invest", "fundcode", mPresenter.getFundCode());

        // Products flagged for profit investing need both a fund code and a buy plan number to
        // open that plan's detail. Other products need only a fund code to open the plan list. If
        // a required value is empty, the tap does nothing beyond the logged event.
        if (TradeInfoManager.isProfitInvestByProductCode(mPresenter.getProductCode())) {
            if (!StringUtils.isEmpty(mPresenter.getFundCode()) && !StringUtils.isEmpty(mPresenter.getBuyPlanNo())) {
                DirectInvestSkipInterface.toInvestDetail("18706002", mPresenter.getFundCode(), mPresenter.getBuyPlanNo());
            }
        } else {
            if (!StringUtils.isEmpty(mPresenter.getFundCode())) {
                DirectInvestSkipInterface.toListManager("18706002", mPresenter.getFundCode(), mPresenter.getProductCode());
            }
        }
    }

    @Override
    public void onCheckChannelClick(AssetsInfo assetsInfo) {
        // Only records an analytics event; the passed assetsInfo is not used.
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_channels", "fundcode", mPresenter.getFundCode());
    }

    @Override
    public void onPropertyAssetsValueClick(DescriptionEnter info) {
        // Only records an analytics event for the tapped description entry.
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_valuemessage", "fundcode", mPresenter.getFundCode());
    }

    @Override
    public void onPropertyAssetsGuidanceCloseClick(BaseThAppAds baseThAppAds, ViewCard view) {

    }

    @Override
    public void onPropertyAssetsGuidanceClick(BaseThAppAds cmsBase, ViewCard view) {
        // Only records an analytics event for the tapped guidance card.
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_article", "fundcode", mPresenter.getFundCode());
    }


    @Override
    public void onPropertyAssetsDividendClick() {
        //分红方式设置
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "clk_hold_fund_bonus", "fundcode", mPresenter.getFundCode());
        // Opens the dividend setting screen with the presenter's current assetsInfo.
        MicroApplicationContext applicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        applicationContext.startActivity(mActivity.getActivityApplication(), ModifyDividendActivity.newIntent(mPresenter.getAssetsInfo()));
    }

    /*******************下面是底部按钮栏上的点击事件*************************/
    @Override
    public void onActionBottomStateChanged(FundInfo fundInfo, TransPreInfo transPreInfo) {
        //按钮状态有变化，更新定投按钮是否可用
        boolean isTradeOpen = "1".equals(fundInfo.getFundStatus());
        // Direct investing is enabled only when the invest flag is "1" and the fund status is not
        // "1". For example, status "0" with flag "1" enables it, and status "1" with flag "1"
        // disables it.
        boolean isDirectOpen = "1".equals(transPreInfo.getInvestFlag());
        boolean isDirectEnable = isDirectOpen && !isTradeOpen;
        mActivity.mActionView.setDirectEnable(isDirectEnable);
    }

    @Override
    public void onRecordItemClick(TransInfo info) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Opens the tapped record's detail screen for a result; request code 4 identifies this
        // launch when the result comes back.
        Intent intent = TransactionRecordDetailsActivity.newIntent(info);
        microApplicationContext.startActivityForResult(mActivity.getActivityApplication(), intent, 4);
    }
}
