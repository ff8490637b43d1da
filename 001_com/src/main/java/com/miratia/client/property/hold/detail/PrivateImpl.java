/*
 * Fills the shared hold-detail activity's views from a single-fund holding response for the
 * private fund page, and handles notice and action-view clicks. initView logs the page open, sets
 * the title and bottom-bar type, and registers this object on the notice and action views.
 * showContentView pushes the response's assetsInfo into the activity's views, and the click
 * handlers read the fund code, product code and assets info back from the presenter. Unlike
 * PortfolioImpl, it leaves the presenter's fund code untouched and takes the title from the
 * response itself.
 */
package com.miratia.client.property.hold.detail;

import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldDetailResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.api.PropertyAssetsActionView;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.detail.presenter.PropertyHoldDetailPresenter;
import com.miratia.client.property.property.ui.IncomeDetailActivity;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thcommonui.api.noticeview.NoticeManager;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thcommonui.api.record.TransRecordListActivity;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 基金持仓详情页面
 */
public class PrivateImpl extends PropertyHoldDetailDelegate implements PropertyAssetsActionView.OnPropertyAssetsActionClickListener,
		CommonNoticeView.OnNoticeItemClickListener {
	
	public PrivateImpl(PropertyHoldDetailActivity activity, PropertyHoldDetailPresenter presenter) {
		super(activity, presenter);
	}

	@Override
	public void initView() {
		// The page-open event here carries no product code parameter.
		UserEventAnalysis.onCommenEvent(mActivity,"openpage","page_private_hold_fundcode");
		mActivity.mDetailTv.setText(R.string.fund_private_private_fund_detail);
		mActivity.mActionBottomBar.setFundType(3);
		mActivity.mNoticeView.setOnNoticeItemClickListener(this);
		mActivity.mActionView.setOnPropertyAssetsActionClickListener(this);
	}

	@Override
	public void showContentView(AssetsHoldDetailResp data) {
		// A null response leaves the views unchanged.
		if(data != null) {
			AssetsHoldDetail assetsHoldDetail = data.assetsHoldDetail;
			// The same assetsInfo goes to the assets, expandable, action, bonus and guidance
			// views; the value view gets the description entries.
			mActivity.mAssetsView.setData(assetsHoldDetail.assetsInfo);
			mActivity.mExpandableView.setData(assetsHoldDetail.assetsInfo);
			mActivity.mActionView.setData(assetsHoldDetail.assetsInfo);
			mActivity.mBonusView.setData(assetsHoldDetail.assetsInfo);
			mActivity.mValueView.setData(assetsHoldDetail.descriptionEnterList);
			mActivity.mGuidanceView.setData(assetsHoldDetail.assetsInfo);
			// The title, description and chart are set only when assetsInfo is present.
			if(assetsHoldDetail.assetsInfo != null) {
				mActivity.mNameTv.setText(assetsHoldDetail.assetsInfo.getFundName());
				// The description is the fund code alone, or the fund type and fund code joined by
				// a space. For example, type "A" and code "123" give "A 123".
				if(StringUtils.isEmpty(mActivity.getFundType())) {
					mActivity.mDesTv.setText(assetsHoldDetail.assetsInfo.getFundCode());
				} else {
					mActivity.mDesTv.setText(mActivity.getFundType() + " " + assetsHoldDetail.assetsInfo.getFundCode());
				}

				//设置chart
				mActivity.mChartWebView.loadFundHoldDetailChart(assetsHoldDetail.assetsInfo.getFundCode(), assetsHoldDetail.assetsInfo.getProductCode(), "7", "1", "0", null);
				// The chart view is made visible right after its load request; the literal
				// arguments above are passed through unchanged.
				mActivity.mChartWebView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onDetail() {
		// The fund name comes from the presenter's assets info, so without it the tap does
		// nothing.
		if(mPresenter.getAssetsInfo() != null) {
			H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001",mPresenter.getFundCode(),mPresenter.getAssetsInfo().getFundName());
		}
	}

	@Override
	public void onExitClik() {
		NoticeManager.getInstance().hide(mPresenter.getNoticeKey());
	}

	@Override
	public void onNoticeClick(CommonNoticeViewBean bean) {
		// Unlike the portfolio page, a notice tap here is not logged before forwarding.
		H5AndNativeSkipManager.getInstance().skipByInfo(bean.forwardInfo);
	}

	@Override
	public void onProfitDetailClick() {
		UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_private_hold_fundcode_benifit");
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		// A fresh AssetsInfo is built for the income page. It holds the presenter's fund code, an
		// empty product code and the private-fund module constant as a string.
		AssetsInfo assets = new AssetsInfo();
		assets.fundCode = mPresenter.getFundCode();
		assets.productCode = "";
		assets.fundModule = String.valueOf(FundInfo.PRIVATE_FUND);
		microApplicationContext.startActivity(mActivity.getActivityApplication(), IncomeDetailActivity.newIntent(assets));
	}

	@Override
	public void onFenDetailClick() {
		
	}

	@Override
	public void onTradeRecordClick() {
		// The event is logged before the null check, so a tap is recorded even when no page opens.
		UserEventAnalysis.onCommenEvent(mActivity, "click", "clk_private_hold_fundcode_records");
		MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		// The record list opens only with assets info present, since the fund name is taken from
		// it; the literal "8" is passed along as the last argument.
		if(mPresenter.getAssetsInfo() != null) {
			microApplicationContext.startActivity(mActivity.getActivityApplication(),
					TransRecordListActivity.newIntentFund(mPresenter.getFundCode(), mPresenter.getProductCode(), mPresenter.getAssetsInfo().getFundName(), "8"));
		}
	}

	@Override
	public void onDirectInvestClick() {
		
	}

}
