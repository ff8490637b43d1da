/*
 * Shows a pension-plan fund screen with the fund's name and code, the user's holding value, daily
 * and total returns, and buy and sell buttons. Setup reads a DiscoveryInfo from the launching
 * intent. loadFundInfoState then queries whether the fund can be bought and sold and calls
 * requestProperty to fetch the user's assets. The same refresh runs when the window regains focus,
 * and requestProperty also reruns on certain EventBus events. The status callbacks and the asset
 * response both write to the sell button, and buy or sell only goes ahead after a chain of account
 * checks.
 */
package com.miratia.client.familyfund.app.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.familyfund.app.R;
import com.miratia.client.thbeans.api.DiscoveryInfo;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.interfaces.OnGetFundStatusListner;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PensionPlanActivity extends FundTradeActivity implements View.OnClickListener {
	private ImageView labelIntroImageView;
	private MiratiaButton buyButton, sellButton;
	private MiratiaTextView valueTextView, newsTextView, totalTextView;
	private static final int CLICK_BUY = 0x01, CLICK_SELL = 0x02;
	private MiratiaTextView textViewFundName, textViewFundCode;
	private View layoutFundInfo;
	private DiscoveryInfo mDiscoveryInfo;
	private MiratiaTextView actionbarTitleTextView;// 标题
	private MiratiaTextView actionbarRightTextView;// 右侧点击
	private View actionbarLeftView;
	private ViewGroup contentLayout;

	/**
	 * Wraps the caller's bundle under the key "data", and initDatas reads the DiscoveryInfo from
	 * key "data" inside that bundle. Callers must use this nesting or the screen stays unloaded.
	 * The intent is built from the application context, so no calling activity is needed.
	 */
	public static Intent newIntent(Bundle bundle) {
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), PensionPlanActivity.class);
		intent.putExtra("data", bundle);
		return intent;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pension_plan);
		StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
		// Registers before initDatas starts any requests, so login and trade events arriving
		// during setup still reach refreshWhenLoginStateChanged.
		EventBusUtils.register(this);
		initViews();
		initDatas();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Refreshes button states and holdings on every regained focus, for example after
		// returning from an H5 page or a trade flow, but only while dialogLoading is false.
		// requestProperty may set it true, and the next line clears it again.
		if (hasFocus && !dialogLoading) {// 窗口获得焦点，更新UI并发请求
			loadFundInfoState();
			dialogLoading = false;
		}
	}

	@Override
	public void initViews() {
		contentLayout = (ViewGroup) $(R.id.layout_content);
		actionbarLeftView = $(R.id.imgBack);
		actionbarLeftView.setOnClickListener(this);
		actionbarTitleTextView = (MiratiaTextView) $(R.id.textview_actionbar_title);
		actionbarRightTextView = (MiratiaTextView) $(R.id.textview_actionbar_right);
		actionbarRightTextView.setOnClickListener(this);
		layoutFundInfo = $(R.id.layoutFundInfo);
		layoutFundInfo.setOnClickListener(this);
		textViewFundName = (MiratiaTextView) $(R.id.textViewFundName);
		// The fund name is looked up from the pension plan code, not from the DiscoveryInfo, so it
		// is shown even when the intent carries no data.
		textViewFundName.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(TradeInfoManager.getPensionPlanCode()));
		textViewFundCode = (MiratiaTextView) $(R.id.textViewFundCode);
		textViewFundCode.setText(TradeInfoManager.getPensionPlanCode());
		valueTextView = (MiratiaTextView) $(R.id.textview_title_value);
		newsTextView = (MiratiaTextView) $(R.id.textview_summary_value_news);
		totalTextView = (MiratiaTextView) $(R.id.textview_summary_value_total);
		buyButton = (MiratiaButton) $(R.id.button_store);
		buyButton.setOnClickListener(this);
		sellButton = (MiratiaButton) $(R.id.button_sell);
		sellButton.setOnClickListener(this);
		labelIntroImageView = (ImageView) $(R.id.textview_title_label_intro);
		labelIntroImageView.setOnClickListener(this);
	}

	private void initDatas() {
		actionbarRightTextView.setText(R.string.introduction);
		// Holding value starts at "0.00" until requestProperty returns.
		valueTextView.setText("0.00");
		Bundle bundle = getIntent().getBundleExtra("data");
		if (bundle != null) {
			this.mDiscoveryInfo = (DiscoveryInfo) bundle.getSerializable("data");
			// With no bundle or no DiscoveryInfo, the screen keeps its static text and fires no
			// requests until the window gains focus.
			if (mDiscoveryInfo != null) {
				actionbarTitleTextView.setText(mDiscoveryInfo.getmTitle());
				initData(contentLayout, buyButton, sellButton, fundCode);
				loadFundInfoState();
				queryFundInfo();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (actionbarLeftView == v) {// 返回
			onBackPressed();
			return;
		}

		if (actionbarRightTextView == v) {// 跳转简介
			String title = mDiscoveryInfo != null ? mDiscoveryInfo.getmTitle() : "";
			H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.DISCOVERY_PLAN_PENSION_INTRODUCTION_URL, title);

		} else if (buyButton == v) {
			// 购买 1.判断是否已实名认证 2.是否设置交易密码 3.个人信息及税收信息 4.风险测评
			if (TextUtils.isEmpty(this.fundCode)) {
				this.fundCode = TradeInfoManager.getPensionPlanCode();
			}
			// The && chain short-circuits in order: authentication, then trade password, then
			// personal and tax info. A later check runs only if every earlier one passed.
			if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this)
					&& CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(getSupportFragmentManager())) {
				// If checkRisk returns true, buying proceeds at once. Otherwise the user may
				// confirm a risk alert, and mContinueBuyLisnter resumes the same
				// checkFundCanBuyState step.
				if (CheckRiskHelper.getInstance().checkRisk(fundCode, "", "", mFundInfo.getFundRiskLevel(), getSupportFragmentManager(), mContinueBuyLisnter)) {
					checkFundCanBuyState();
				}
			}
		} else if (sellButton == v) {
			// 卖出 1.判断是否已实名认证 2.是否设置交易密码
			if (TextUtils.isEmpty(this.fundCode)) {
				this.fundCode = TradeInfoManager.getPensionPlanCode();
			}
			// Selling needs only authentication and a trade password, with no personal-info or
			// risk checks.
			if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this)) {
				checkFundCanSellState();
			}
		} else if (labelIntroImageView == v) {
			// 跳转交易列表
			PropertySkipInterface.toTradeList("18706006", "3");
		} else if (layoutFundInfo == v) {
			H5AndNativeSkipManager.getInstance().openFundDetail("18706006", TradeInfoManager.getPensionPlanCode(), PropertyInfoManager.getInstance().getFundNameByFundCode(TradeInfoManager.getPensionPlanCode()));
		}
	}

	// 风险提示继续购买回调
	private PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter mContinueBuyLisnter = new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
		public void onRiskAlertBuyContinue() {
			checkFundCanBuyState();
		}
	};

	private void loadFundInfoState() {
		// fundCode is reset to the pension plan code on every refresh, overwriting any earlier
		// value.
		this.fundCode = TradeInfoManager.getPensionPlanCode();
		if (!TextUtils.isEmpty(fundCode)) {
			PropertyInfoManager.getInstance().getFundCanBuyState(fundCode, new OnGetFundStatusListner() {

				@Override
				public void onGetFundStatusSuccess(boolean result) {
					if (!result) {
						// 不可购买
						buyButton.setEnabled(false);
						buyButton.setBackgroundResource(R.drawable.bg_btn_grey);
					}else{
						buyButton.setEnabled(true);
						buyButton.setBackgroundResource(R.drawable.bg_btn_blue);
					}
				}

				@Override
				public void onGetFundStatusFail() {
				}
			}, loadingDialog);

			PropertyInfoManager.getInstance().getFundCanSellState(fundCode, new OnGetFundStatusListner() {

				@Override
				public void onGetFundStatusSuccess(boolean result) {
					if (!result) {
						// 不可卖出
						sellButton.setEnabled(false);
						sellButton.setTextColor(getResources().getColor(R.color.white));
						sellButton.setBackgroundResource(R.drawable.bg_btn_grey);
					}else{
						sellButton.setEnabled(true);
						sellButton.setTextColor(getResources().getColor(R.color.primary_blue));
						// An enabled sell button uses the default background with blue text, while
						// a disabled one is grey with white text.
						sellButton.setBackgroundResource(R.drawable.bg_btn_default);
					}
				}

				@Override
				public void onGetFundStatusFail() {

				}
			}, loadingDialog);

			// Asset data is requested only when a fund code exists, because requestProperty sends
			// this.fundCode with the RPC.
			requestProperty();
		}
	}


	/**
	 * 请求用户资产信息
	 */
	public void requestProperty() {
		userInfo = PreferencesUtils.getUserInfo();
		// A logged-out user gets no request, and the zeros from initDatas stay visible.
		if (userInfo.isHasLogin()) {// 需要先登录
			// 用户类型为"90"且未认证时不请求
			if("90".equals(userInfo.getUserType()) && !CheckAuthHelper.getInstance().isAuth()){
				dismissLoadingDialog();
			}else{
				dialogLoading = true;

				PropertyRpcService.requestProperty(new OnRpcListner() {
					@Override
					public void onExecuteStart() {
						showLoadingDialog();
					}

					@Override
					public void onExecuteFinish(Object result) {
						dismissLoadingDialog();
						if (null == result) {
							ToastUtil.showMsg(getString(R.string.discovery_request_property_error));
						} else {
							AssetsInfoResp assetsInfoResp = (AssetsInfoResp) result;
							// Every figure defaults to "0.00". A missing asset list or a
							// non-success retCode still falls through to the UI update below with
							// these zeros.
							String news = "0.00", total = "0.00", value = "0.00",
									positionShare = "0.00";
							if ("000000".equals(assetsInfoResp.retCode)) {
								if (null == assetsInfoResp.assestsInfos || null == assetsInfoResp.assestsInfos) {
								} else {
									AssetsInfo assetsInfo = PropertyInfoManager.getInstance().getAssetsInfoByFundcodeExceptPortfolio(assetsInfoResp.assestsInfos, fundCode);
									news = MathUtils
											.getDecimalString(assetsInfo.getDayReturn(), 2);
									total = MathUtils
											.getDecimalString(assetsInfo.getPositionReturn(), 2);
									// Value is the sum of position value and perfund, for example
									// "1000.5" and "2.25" give 1002.75, shown as "1002.75".
									value = MathUtils.getDecimalString(DataConvertUtils.stringToDouble(assetsInfo.getPositionValue()) + DataConvertUtils.stringToDouble(assetsInfo.getPerfund()), 2);
									positionShare = MathUtils.getDecimalString(assetsInfo.getPositionShare(), 2);
								}
							} else if (!StringUtils.isEmpty(assetsInfoResp.retMsg)) {
								// A server message is shown when present, otherwise a generic
								// error text.
								ToastUtil.showMsg(assetsInfoResp.retMsg);
							} else {
								ToastUtil.showMsg(getString(R.string.discovery_request_property_error));
							}

							// Returns are coloured by sign relative to 0.0, so "-1.20" and "3.40"
							// render differently.
							newsTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(news, 0.0F));
							totalTextView.setText(TextStyleConvertUtils.getColorStringByNumValue(total, 0.0F));
							valueTextView.setText(value);
							// A zero share disables selling even if the can-sell query said true.
							// Because positionShare stays "0.00" on error paths, a failed response
							// also disables selling. This branch never re-enables the button.
							if (Double.parseDouble(positionShare) <= 0) {
								sellButton.setEnabled(false);
								sellButton.setTextColor(getResources().getColor(R.color.white));
								sellButton.setBackgroundResource(R.drawable.bg_btn_grey);
							}
						}
					}

					@Override
					public void onNetErrorListner() {
						dismissLoadingDialog();
						ToastUtil.showMsg(getString(R.string.discovery_request_property_error));
					}
				}, userInfo.getCustToken(), this.fundCode);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
		// Ids 1001, 1021, 1030 and 1025 all trigger the same asset reload, and any other id is
		// ignored. The method runs on the main thread, so the RPC callbacks can touch views.
		if (event.id == 1001) {
			// 请求用户信息，刷新界面
			requestProperty();
		} else if (event.id == 1021 || event.id == 1030 || event.id == 1025) {
			requestProperty();
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistering pairs with the registration in onCreate, so events no longer reach this
		// destroyed activity.
		EventBusUtils.unregister(this);
		super.onDestroy();
	}
}
