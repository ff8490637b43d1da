/*
 * Fills and wires the holding-detail screen for one kind of fund asset, acting as the delegate for
 * the activity and presenter it is built with. initView runs first: it sets labels and flags and
 * registers this object as the click listener of the notice, action, record-list and dividend
 * views. showContentView then pushes one response's hold detail into every sub-view and fills the
 * name, code line and chart. Each click callback later reads the presenter's current asset info
 * and codes, and opens another screen through the skip managers or the launcher's micro
 * application context.
 */
package com.miratia.client.property.hold.detail;

import android.content.Intent;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.api.PropertyAssetsActionView;
import com.miratia.client.property.api.PropertyAssetsDividendView;
import com.miratia.client.property.api.PropertyAssetsRecordListView;
import com.miratia.client.property.app.R;
import com.miratia.client.property.dividend.ui.ModifyDividendActivity;
import com.miratia.client.property.hold.detail.presenter.PropertyHoldDetailPresenter;
import com.miratia.client.property.property.ui.IncomeDetailActivity;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordDetailsActivity;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.NoticeManager;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 直投类基金的资产
 */
public class DirectedImpl extends PropertyHoldDetailDelegate implements PropertyAssetsActionView.OnPropertyAssetsActionClickListener, PropertyAssetsDividendView.OnPropertyAssetsDividendClickListener, PropertyAssetsRecordListView.OnRecordItemClickListener, CommonNoticeView.OnNoticeItemClickListener{

    /**
     * Both arguments go to the base delegate; every method below reads them back as mActivity and
     * mPresenter.
     */
    public DirectedImpl(PropertyHoldDetailActivity activity, PropertyHoldDetailPresenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void initView() {
        // The page-open analytics event is sent once per initView call, before any view is
        // configured.
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "page_fund_own");
        mActivity.mDetailTv.setText(R.string.property_fund_detail_fund_detail);
        // Turns on the direct-investment entry in the action view; onDirectInvestClick below only
        // fires if that entry can be shown.
        mActivity.mActionView.setDirectEnable(true);
        // The value 4 is passed to the bottom bar as this delegate's fund type; the monetary
        // delegate passes 2 instead.
        mActivity.mActionBottomBar.setFundType(4);
        // These registrations are what route clicks to the callbacks below; if one is dropped,
        // that view's taps reach nothing here.
        mActivity.mNoticeView.setOnNoticeItemClickListener(this);
        mActivity.mActionView.setOnPropertyAssetsActionClickListener(this);
        mActivity.mRecordListView.setOnRecordItemClickListener(this);
        mActivity.mDividendView.setOnPropertyAssetsDividendClickListener(this);
    }

    @Override
    public void showContentView(AssetsHoldDetailResp assetsHoldDetailResp) {
        // A null response leaves every view untouched. A non-null response must carry a non-null
        // assetsHoldDetail, because the next lines dereference it.
        if(assetsHoldDetailResp==null){
            return;
        }
        AssetsHoldDetail assetsHoldDetail=assetsHoldDetailResp.assetsHoldDetail;
        // The sub-views receive assetsInfo even when it is null; only the header block below
        // checks it for null.
        mActivity.mAssetsView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mExpandableView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mActionView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mRecordListView.setData(assetsHoldDetail.transProcessList);
        mActivity.mBonusView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mValueView.setData(assetsHoldDetail.descriptionEnterList);
        mActivity.mGuidanceView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mDividendView.setData(assetsHoldDetail);
        if(assetsHoldDetail.assetsInfo!=null){
            String fundName=assetsHoldDetail.assetsInfo.getFundName();
            // The constant is compared first so that a null template simply matches nothing. For
            // example, name "X" with template "5" becomes "X(" + the profit_invest string + ")",
            // and template "6" uses the smartdirect_invest string; any other template leaves the
            // name unchanged.
            if("5".equals(assetsHoldDetail.assetsInfo.getFundTemplate())){
                fundName=fundName+"("+mActivity.getString(R.string.profit_invest)+")";
            }else if("6".equals(assetsHoldDetail.assetsInfo.getFundTemplate())){
                fundName=fundName+"("+mActivity.getString(R.string.smartdirect_invest)+")";
            }
            mActivity.mNameTv.setText(fundName);

            // With no fund type the line shows just the code; with type "T" and code "C" it shows
            // "T C".
            if(StringUtils.isEmpty(mActivity.getFundType())){
                mActivity.mDesTv.setText(assetsHoldDetail.assetsInfo.getFundCode());
            }else{
                mActivity.mDesTv.setText(mActivity.getFundType()+" "+assetsHoldDetail.assetsInfo.getFundCode());
            }
            // The status argument is "1" only when the fund status equals "1"; any other value,
            // including null, is sent as "0".
            mActivity.mChartWebView.loadFundHoldDetailChart(assetsHoldDetail.assetsInfo.getFundCode(),assetsHoldDetail.assetsInfo.getProductCode(),assetsHoldDetail.assetsInfo.getFundTemplate(),assetsHoldDetail.assetsInfo.isValuation,"1".equals(assetsHoldDetail.assetsInfo.getFundStatus())?"1":"0",assetsHoldDetail.assetsInfo.sellSource);
            mActivity.mChartWebView.setVisibility(View.VISIBLE);
            // Position share is compared against the string "0"; the share action is enabled only
            // when it is strictly greater.
            mActivity.mActionBottomBar.setPositionShareEnable(MathUtils.isGreaterThan(assetsHoldDetail.assetsInfo.getPositionShare(),"0"));
        }
    }

    @Override
    public void onDetail() {
        //打开基金详情
        if(mPresenter.getAssetsInfo()!=null){
            // Does nothing until the presenter has asset info, since the fund name is read from
            // it.
            H5AndNativeSkipManager.getInstance().openFundDetail("18706002",mPresenter.getFundCode(),mPresenter.getAssetsInfo().getFundName());
        }
    }

    @Override
    public void onExitClik() {
        //点击关闭按钮将通知栏提示关闭
        NoticeManager.getInstance().hide(mPresenter.getNoticeKey());
    }

    @Override
    public void onNoticeClick(CommonNoticeViewBean commonNoticeViewBean) {
        //点击通栏文字进入进一步操作
        H5AndNativeSkipManager.getInstance().skipByInfo(commonNoticeViewBean.forwardInfo);
    }

    @Override
    public void onPropertyAssetsDividendClick() {
        //点击修改分红方式
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivity(mActivity.getActivityApplication(),
                ModifyDividendActivity.newIntent(mPresenter.getAssetsInfo()));
    }

    @Override
    public void onRecordItemClick(TransInfo transInfo) {
        // Opens the record detail for result with request code 4, starting from the top
        // application rather than from mActivity's application.
        MicroApplicationContext play = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = TransactionRecordDetailsActivity.newIntent(transInfo);
        play.startActivityForResult(play.getTopApplication(), intent, 4);
    }

    @Override
    public void onProfitDetailClick() {
        MicroApplicationContext play = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Builds a new AssetsInfo holding only the four fields set below, rather than passing the
        // presenter's asset info; fundModule is the normal-fund constant turned into a string.
        AssetsInfo assetsInfo=new AssetsInfo();
        assetsInfo.fundCode=mPresenter.getFundCode();
        assetsInfo.productCode=mPresenter.getProductCode();
        assetsInfo.fundModule=String.valueOf(FundInfo.NORMAL_FUND);
        assetsInfo.sellSource=mPresenter.getSellSource();
        play.startActivity(mActivity.getActivityApplication(),IncomeDetailActivity.newIntent(assetsInfo));
    }

    @Override
    public void onFenDetailClick() {
    }

    @Override
    public void onTradeRecordClick() {
        // The click is logged even when asset info is missing and no screen opens.
        UserEventAnalysis.onCommenEvent(mActivity,"click","clk_fund_own_trade_record_list");
        //成交详情
        MicroApplicationContext play = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        if(mPresenter.getAssetsInfo()!=null){
            // Fund module "2" is passed as a literal; both codes come from the presenter and the
            // name from its asset info.
            play.startActivity(mActivity.getActivityApplication(),TransRecordListActivity.newIntentFund(mPresenter.getFundCode(),mPresenter.getProductCode(),mPresenter.getAssetsInfo().getFundName(), "2"));
        }
    }

    @Override
    public void onDirectInvestClick() {
        // Product codes that TradeInfoManager classifies as profit-invest go to the investment
        // detail and need both a fund code and a buy plan number. All others go to the list
        // manager and need only a fund code. An empty fund code opens nothing in either branch.
        if(TradeInfoManager.isProfitInvestByProductCode(mPresenter.getProductCode()))
        {
            if(!StringUtils.isEmpty(mPresenter.getFundCode())&&!StringUtils.isEmpty(mPresenter.getBuyPlanNo()))
            {
                DirectInvestSkipInterface.toInvestDetail("18706002",mPresenter.getFundCode(),mPresenter.getBuyPlanNo());
            }
        }
        else if(!StringUtils.isEmpty(mPresenter.getFundCode())){
            DirectInvestSkipInterface.toListManager("18706002",mPresenter.getFundCode(),mPresenter.getBuyPlanNo());
        }
    }

}
