/*
 * Fills the shared hold-detail activity's views from a combined (portfolio) holding response and
 * handles clicks from its notice, assets, record-entrance, record-list and guidance views. All
 * state lives in mActivity and mPresenter, which come from the base delegate. initView registers
 * this object as the listener on those five views, so none of the click callbacks below fire until
 * it has run. showContentView copies the response into the views and sets which bottom-bar actions
 * are enabled. Each click handler logs an analytics event tagged with the presenter's product
 * code, then hides a notice or opens a page through a skip helper or the micro application
 * context.
 */
package com.miratia.client.property.hold.detail;

import android.util.TypedValue;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.CombineHoldDetail;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.api.PropertyAssetsGuidanceView;
import com.miratia.client.property.api.PropertyAssetsRecordEntranceView;
import com.miratia.client.property.api.PropertyAssetsRecordListView;
import com.miratia.client.property.api.PropertyAssetsView;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.detail.presenter.PropertyHoldDetailPresenter;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.NoticeManager;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 组合详情业务实现
 */
public class PortfolioImpl extends PropertyHoldDetailDelegate implements PropertyAssetsGuidanceView.OnPropertyAssetsGuidanceListener
		, PropertyAssetsRecordEntranceView.PropertyAssetsRecordEntranceListener, PropertyAssetsRecordListView.OnRecordItemClickListener,
		PropertyAssetsView.OnPropertyAssetsListener, CommonNoticeView.OnNoticeItemClickListener {

	public PortfolioImpl(PropertyHoldDetailActivity activity, PropertyHoldDetailPresenter presenter) {
		super(activity, presenter);
		// The presenter's fund code is cleared here, so the record-list intent in
		// onPropertyAssetsRecordEntranceClick carries an empty fund code unless the presenter sets
		// another one later.
		mPresenter.setFundCode("");
	}

	@Override
	public void initView() {
		UserEventAnalysis.onCommenEvent(mActivity,"openpage","page_hold_fund_zuhe","productcode",mPresenter.getProductCode());
		mActivity.mDetailTv.setText(mActivity.getString(R.string.portfolio_detail));
		// A fixed type value configures the bottom bar for this page; PrivateImpl passes 3 for its
		// page.
		mActivity.mActionBottomBar.setFundType(5);
		mActivity.mNoticeView.setOnNoticeItemClickListener(this);
		mActivity.mAssetsView.setOnPropertyAssetsListener(this);
		mActivity.mRecordEntranceView.setPropertyAssetsRecordEntranceListenerListener(this);
		mActivity.mRecordListView.setOnRecordItemClickListener(this);
		mActivity.mGuidanceView.setOnPropertyAssetsGuidanceListener(this);
	}

	@Override
	public void showContentView(AssetsHoldDetailResp data) {
		// A null response leaves every view exactly as it was.
		if(data != null) {
			CombineHoldDetail combineHoldDetail = data.combineHoldDetail;
			// The banner is shown only for non-empty trading status text; setting it GONE
			// otherwise hides text left over from an earlier response.
			if(!StringUtils.isEmpty(combineHoldDetail.tradingSignalInfo.tradingStatusText)) {
				mActivity.mPortfolioNoticeView.setVisibility(View.VISIBLE);
				mActivity.mPortfolioNoticeView.setTitle(combineHoldDetail.tradingSignalInfo.tradingStatusText);
			} else {
				mActivity.mPortfolioNoticeView.setVisibility(View.GONE);
			}

			// One AssetsInfo feeds the assets, expandable, bonus and guidance views, while the
			// record list gets the trans process list. The record entrance becomes visible for any
			// non-null response, even before assetsInfo is checked.
			mActivity.mAssetsView.setData(combineHoldDetail.getAssetsInfo());
			mActivity.mExpandableView.setData(combineHoldDetail.getAssetsInfo());
			mActivity.mRecordEntranceView.setVisibility(View.VISIBLE);
			mActivity.mRecordListView.setData(combineHoldDetail.transProcessList);
			mActivity.mBonusView.setData(combineHoldDetail.getAssetsInfo());
			mActivity.mGuidanceView.setData(combineHoldDetail.getAssetsInfo());
			mActivity.mValueView.setData(combineHoldDetail.descriptionEnterList);
			mActivity.mPortfolioTargetFundsView.setData(combineHoldDetail.targetFunds);

			// The name, chart and bottom-bar steps need assetsInfo; when it is null they keep
			// their previous state.
			AssetsInfo assetsInfo = combineHoldDetail.getAssetsInfo();
			if(assetsInfo != null) {
				// The title comes from PortFolioInfoManager, looked up by product code, rather
				// than from a name field in the response.
				mActivity.mNameTv.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(assetsInfo.getProductCode()));
				// With no fund type on the activity, the description line is hidden and the name
				// is enlarged to 18dp with a 4dp top padding converted to pixels. Otherwise the
				// description shows the fund type.
				if(StringUtils.isEmpty(mActivity.getFundType())) {
					mActivity.mDesTv.setVisibility(View.GONE);
					mActivity.mNameTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
					mActivity.mNameTv.setPadding(0, ViewCalculateUtils.getInstance().dip2px(mActivity, 4f), 0, 0);
					mActivity.mDesTv.setText(combineHoldDetail.assetsInfo.getFundCode());
				} else {
					mActivity.mDesTv.setText(mActivity.getFundType());
				}

				//设置chart
				mActivity.mChartWebView.loadPortfolioChart(assetsInfo.getProductCode());
				mActivity.mChartWebView.setVisibility(View.VISIBLE);
				// assetsFlag is true only when MathUtils finds the available volume greater than
				// "0". For example, volume "0" with redeem flag "1" disables redeem, while volume
				// "12.5" with flag "1" enables it.
				boolean assetsFlag = MathUtils.isGreaterThan(assetsInfo.getAvaliableVol(), "0");
				mActivity.mActionBottomBar.setRedeemEnable(assetsFlag && "1".equals(combineHoldDetail.tradingSignalInfo.getRedeemFlag()));
				// Apply depends only on the apply flag being "1", so it stays enabled even when
				// the available volume is zero.
				mActivity.mActionBottomBar.setApplyEnable("1".equals(combineHoldDetail.tradingSignalInfo.getApplyFlag()));
				mActivity.mActionBottomBar.setAssetsEnable(assetsFlag);
			}
		}
	}

	@Override
	public void onDetail() {
		// Opens the portfolio H5 page with a fixed literal and the presenter's product code.
		InvestPortFolioSkipInterface.toInvestPortFolioH5("18706015",mPresenter.getProductCode());
	}

	@Override
	public void onExitClik() {
		// Hides the notice registered under the presenter's notice key.
		NoticeManager.getInstance().hide(mPresenter.getNoticeKey());
	}

	@Override
	public void onNoticeClick(CommonNoticeViewBean bean) {
		// Logs the tap, then lets the skip manager route by the bean's forward info.
		UserEventAnalysis.onCommenEvent(mActivity,"click","clk_hold_fund_zuhe_marquee","productcode",mPresenter.getProductCode());
		H5AndNativeSkipManager.getInstance().skipByInfo(bean.forwardInfo);
	}

	/**
	 * 交易记录列表
	 */
	@Override
	public void onPropertyAssetsRecordEntranceClick() {
		// Uses the same event id as onRecordItemClick, so the two kinds of tap are logged
		// identically.
		UserEventAnalysis.onCommenEvent(mActivity,"click","clk_hold_fund_zuhe_record","productcode",mPresenter.getProductCode());
		// Starts the record list through the micro application context. The fund code, product
		// code, an empty third argument and the literal "4" are passed in as they are.
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		microApplicationContext.startActivity(mActivity.getActivityApplication(),
				TransRecordListActivity.newIntentFund(mPresenter.getFundCode(), mPresenter.getProductCode(), "", "4"));
	}

	@Override
	public void onRecordItemClick(TransInfo info) {
		UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_hold_fund_zuhe_record", "productcode",mPresenter.getProductCode());
		// A null record still gets logged but opens nothing.
		if (info != null) {
			// PropertyInfoManager decides from the business code and portfolio code whether the
			// record is a strategy transform. If it is, the conversion detail page opens; any
			// other record opens the history detail page.
			if (PropertyInfoManager.getInstance().isStrategyTransform(info.getBusinessCode(), info.getPortfolioCode())) {
				PropertySkipInterface.toConversionDetail("18706002", info);
			} else {
				PropertySkipInterface.toHistoryDetail("18706002",info);
			}
		}
	}

	@Override
	public void onPropertyAssetsGuidanceCloseClick(BaseThAppAds adsData, ViewCard viewCard) {

	}

	@Override
	public void onPropertyAssetsGuidanceClick(BaseThAppAds adsData, ViewCard viewCard) {
		// Guidance taps are only logged; no page is opened.
		UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_hold_fund_zuhe_article", "productcode",mPresenter.getProductCode());
	}

	@Override
	public void onSmartSubscribeClick() {

	}

	@Override
	public void onLatestProfitClick(AssetsInfo assetsInfo) {
		// The latest-profit, hold-profit and hold-ratio taps only log, each under its own event
		// id.
		UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_hold_fund_zuhe_new", "productcode",mPresenter.getProductCode());
	}

	@Override
	public void onHoldProfitClick(AssetsInfo assetsInfo) {
		UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_hold_fund_zuhe_earnings", "productcode",mPresenter.getProductCode());
	}

	@Override
	public void onHoldProfitRatioClick(AssetsInfo assetsInfo) {
		UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_hold_fund_zuhe_yield", "productcode",mPresenter.getProductCode());
	}

	@Override
	public void onTotalProfitClick(AssetsInfo assetsInfo) {

	}

}
