/*
 * Fills and wires the holding-detail screen for a second kind of fund asset, following the same
 * initView-then-showContentView order and listener pattern as the direct-invest delegate. It also
 * listens to the expandable view. It shows or hides the other-channel labels from the presenter's
 * flag, and loads the chart with fixed template arguments. The bottom bar is enabled by available
 * amount, not by position share. Trade-record clicks branch on a wallet check and a small
 * fund-code-to-module mapping.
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
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.api.PropertyAssetsActionView;
import com.miratia.client.property.api.PropertyAssetsDividendView;
import com.miratia.client.property.api.PropertyAssetsExpandableView;
import com.miratia.client.property.api.PropertyAssetsRecordListView;
import com.miratia.client.property.app.R;
import com.miratia.client.property.dividend.ui.ModifyDividendActivity;
import com.miratia.client.property.hold.detail.presenter.PropertyHoldDetailPresenter;
import com.miratia.client.property.property.ui.IncomeDetailActivity;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordActivity;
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
 * 货币基金资产
 */
public class MonetaryImpl extends PropertyHoldDetailDelegate implements PropertyAssetsActionView.OnPropertyAssetsActionClickListener, PropertyAssetsDividendView.OnPropertyAssetsDividendClickListener, PropertyAssetsExpandableView.OnPropertyAssetsExpandableListener, PropertyAssetsRecordListView.OnRecordItemClickListener, CommonNoticeView.OnNoticeItemClickListener{

    public MonetaryImpl(PropertyHoldDetailActivity activity, PropertyHoldDetailPresenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void initView() {
        // The event carries the presenter's fund code, so the presenter must already know it when
        // initView runs.
        UserEventAnalysis.onCommenEvent(mActivity, "openpage", "page_wallet_asset","fundcode", mPresenter.getFundCode());
        mActivity.mDetailTv.setText(mActivity.getString(R.string.property_fund_detail_fund_detail));
        // Both other-channel views are always set together, visible or gone, so a reused activity
        // never keeps a stale label from an earlier state.
        if(mPresenter.isOtherChannel()){
            mActivity.mOtherChannelLabelTv.setVisibility(View.VISIBLE);
            mActivity.mOtherChannelTipTv.setVisibility(View.VISIBLE);
        }else{
            mActivity.mOtherChannelLabelTv.setVisibility(View.GONE);
            mActivity.mOtherChannelTipTv.setVisibility(View.GONE);
        }
        // Fund type 2 is what the bottom bar receives for this delegate.
        mActivity.mActionBottomBar.setFundType(2);
        mActivity.mNoticeView.setOnNoticeItemClickListener(this);
        // Only this delegate registers for the expandable view; its callback, onCheckChannelClick,
        // just logs an event.
        mActivity.mExpandableView.setOnPropertyAssetsExpandableListener(this);
        mActivity.mActionView.setOnPropertyAssetsActionClickListener(this);
        mActivity.mRecordListView.setOnRecordItemClickListener(this);
        mActivity.mDividendView.setOnPropertyAssetsDividendClickListener(this);
    }

    @Override
    public void showContentView(AssetsHoldDetailResp assetsHoldDetailResp) {
        // A null response leaves the views as they were; assetsHoldDetail itself is dereferenced
        // without a check.
        if(assetsHoldDetailResp==null){
            return;
        }
        AssetsHoldDetail assetsHoldDetail=assetsHoldDetailResp.assetsHoldDetail;
        mActivity.mAssetsView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mExpandableView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mActionView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mRecordListView.setData(assetsHoldDetail.transProcessList);
        mActivity.mBonusView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mValueView.setData(assetsHoldDetail.descriptionEnterList);
        mActivity.mGuidanceView.setData(assetsHoldDetail.assetsInfo);
        mActivity.mDividendView.setData(assetsHoldDetail);
        if(assetsHoldDetail.assetsInfo!=null){
            // The name is shown as is, without the template suffix added by the direct-invest
            // delegate.
            mActivity.mNameTv.setText(assetsHoldDetail.assetsInfo.getFundName());
            if(StringUtils.isEmpty(mActivity.getFundType())){
                mActivity.mDesTv.setText(assetsHoldDetail.assetsInfo.getFundCode());
            }else{
                mActivity.mDesTv.setText(mActivity.getFundType()+" "+assetsHoldDetail.assetsInfo.getFundCode());
            }
            // The chart always gets template "3" and "0" for the valuation and status arguments,
            // whatever the asset reports.
            mActivity.mChartWebView.loadFundHoldDetailChart(assetsHoldDetail.assetsInfo.getFundCode(),assetsHoldDetail.assetsInfo.getProductCode(),"3","0","0",assetsHoldDetail.assetsInfo.sellSource);
            mActivity.mChartWebView.setVisibility(View.VISIBLE);
            // Available amount is compared with "0"; only a strictly positive amount enables the
            // assets action.
            mActivity.mActionBottomBar.setAssetsEnable(MathUtils.isGreaterThan(assetsHoldDetail.assetsInfo.getAvaliableAmt(),"0"));
        }
    }
    @Override
    public void onDetail() {
        //打开货币基金详情
        if (mPresenter.getAssetsInfo() != null) {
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
        MicroApplicationContext play = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Starts from the top application, not from mActivity's application as the direct-invest
        // delegate does.
        play.startActivity(play.getTopApplication(),ModifyDividendActivity.newIntent(mPresenter.getAssetsInfo()));
    }

    @Override
    public void onRecordItemClick(TransInfo transInfo) {
        MicroApplicationContext play = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = TransactionRecordDetailsActivity.newIntent(transInfo);
        // Request code 4 matches the one the direct-invest delegate uses for the same record
        // detail.
        play.startActivityForResult(mActivity.getActivityApplication(), intent, 4);
    }

    @Override
    public void onProfitDetailClick() {
        // Logged with the fund code before the income screen is opened.
        UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_wallet_asset_detail", "fundcode", mPresenter.getFundCode());
        MicroApplicationContext play = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        AssetsInfo assetsInfo=new AssetsInfo();
        assetsInfo.fundCode=mPresenter.getFundCode();
        // Product code is set to an empty string, so the income screen identifies the fund by fund
        // code and sell source only.
        assetsInfo.productCode="";
        assetsInfo.fundModule=String.valueOf(FundInfo.NORMAL_FUND);
        assetsInfo.sellSource=mPresenter.getSellSource();
        play.startActivity(mActivity.getActivityApplication(),IncomeDetailActivity.newIntent(assetsInfo));
    }

    @Override
    public void onFenDetailClick() {

    }

    @Override
    public void onTradeRecordClick() {
        UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_wallet_asset_record", "fundcode", mPresenter.getFundCode());
        //成交详情
        MicroApplicationContext play = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Funds that TradeInfoManager reports as the wallet open the general transaction record
        // screen with "1" and 0. Every other fund needs loaded asset info to open its own record
        // list.
        if(TradeInfoManager.isThWallet(mPresenter.getFundCode())){
            play.startActivity(mActivity.getActivityApplication(), TransactionRecordActivity.newIntent("1",0));
        } else {
            if (mPresenter.getAssetsInfo() != null) {
                // The module defaults to "7". Fund code "001386" maps to "6" and "000198" maps to
                // "0"; for example, code "000198" opens the list with module "0".
                String fundModule = "7";
                if ("001386".equals(mPresenter.getFundCode())) {
                    fundModule = "6";
                } else if ("000198".equals(mPresenter.getFundCode())) {
                    fundModule = "0";
                }
                // Product code here comes from the asset info, not from the presenter as in the
                // direct-invest delegate.
                play.startActivity(mActivity.getActivityApplication(), TransRecordListActivity.newIntentFund(mPresenter.getFundCode(), mPresenter.getAssetsInfo().getProductCode(), mPresenter.getAssetsInfo().getFundName(), fundModule));
            }
        }
    }

    @Override
    public void onDirectInvestClick() {

    }

    @Override
    public void onCheckChannelClick(AssetsInfo assetsInfo) {
        // Only records the channel click with the fund code; no screen is opened.
        UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_wallet_asset_channels", "fundcode",  mPresenter.getFundCode());
    }

}
