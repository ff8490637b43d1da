/*
 * Hosts a web page inside a native screen that has its own title bar (back, share, search, help
 * and trade-history buttons) and a bottom bar for buying, following, fixed investment, price
 * alerts and customer service. Taps on the bottom bar, and trade requests sent by the page through
 * fundTrade, build a TradeParams, record the pending action in currentClickType, and ask
 * FundTradeProDataPresenter for the fund's state. The presenter answers through the skipTo* and
 * set* view callbacks, which open the matching buy, investment or sell flow. If the user is not
 * logged in, the pending action is kept and replayed when the login event 1001 arrives on the
 * EventBus. tradeParams is shared by these steps and is nulled by clearActivityInfo once a buy
 * flow has been started.
 */
package com.miratia.client.thh5container.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.tencent.smtt.sdk.ValueCallback;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.common.RetAlert;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.TransPreResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.thh5container.app.R2;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.buyhelper.ConditionEntryHelper;
import com.miratia.client.thcommonui.api.channel.ThSellChannelListFragment;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.contract.FundTradePreDataContract;
import com.miratia.client.thh5container.ui.interactor.FundTradePreDataInteractor;
import com.miratia.client.thh5container.ui.presenter.FundTradeProDataPresenter;
import com.miratia.client.thh5container.ui.widget.fund.FundBuyAndConcernButton;
import com.miratia.client.thh5container.ui.widget.handler.bean.ShareConfig;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ExtraDataContainer;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, receiving fund-state results, and as the bottom bar's click
 * listener, which reports the tapped item as an int id.
 */
public class H5PageActivity extends H5PageBaseActivity implements FundTradePreDataContract.View,
		FundBuyAndConcernButton.OnInsideClickListener {
	/**
	 * Placeholder net value that stays in place until the presenter reports a real one through
	 * setNetValue.
	 */
	private static final String DEFAULT_VALUE = " -- ";
	private FundTradeProDataPresenter mPresenter;
	@BindView(R2.id.dividerLine)
	protected View dividerLine;
	@BindView(R2.id.imgBack)
	protected ImageView imgBack;
	@BindView(R2.id.tvDealHis)
	protected MiratiaTextView tvDealHis;// 交易记录

	@BindView(R2.id.tvShare)
	protected ImageView tvShare;// 分享

	@BindView(R2.id.actionBarTitleLayout)
	protected LinearLayout actionBarTitleLayout;
	@BindView(R2.id.actionBarTitleTextView)
	protected MarqueeTextView actionBarTitleTextView;
	@BindView(R2.id.actionBarSummaryTextView)
	protected MarqueeTextView actionBarSummaryTextView;

	@BindView(R2.id.layoutTitle)
	protected RelativeLayout layoutTitle;
	@BindView(R2.id.textViewTitle)
	protected MarqueeTextView textViewTitle;

	@BindView(R2.id.imgHelpInfo)
	protected ImageView imgHelpInfo;// 帮助图标

	@BindView(R2.id.imgSearchFund)
	protected ImageView imgSearchFund;// 基金搜索

	@BindView(R2.id.fundBuyAndConcernButton)
	protected FundBuyAndConcernButton fundBuyAndConcernButton;// 购买的一个综合控件
	@BindView(R2.id.layoutParent)
	RelativeLayout layoutParent;

	/**
	 * Net value last reported by the presenter through setNetValue; it holds DEFAULT_VALUE until
	 * that call arrives.
	 */
	private String fundNetValue = DEFAULT_VALUE;
	/**
	 * Pixel size used for each visible title-bar button. It is read from the btn_height dimension
	 * in initViewData, before the first showBtn call that relies on it.
	 */
	private int actionBarSize;
	/**
	 * Login state captured once in initViewData. Later login changes are picked up from the
	 * EventBus, not from this field.
	 */
	private boolean currentLoginState;
	/**
	 * Width of the buy button in pixels. It stays 0 until the first window focus on which the
	 * button has been laid out with a non-zero width.
	 */
	private int buyBtnWidth;
	/**
	 * Trade request for the action in progress, filled by a bottom-bar tap or by fundTrade.
	 * getTradeFundCode returns "" while it is null.
	 */
	private TradeParams tradeParams;// 交易参数

	/**
	 * Share and fund search respond only when their flags are set, because showBtn shrinks a
	 * hidden button to 0x0 instead of removing its click binding. Help opens helpInfoUrl as a
	 * normal H5 page, and records an extra analytics event when that URL starts with the gold-coin
	 * introduction URL.
	 */
	@OnClick({R2.id.imgBack, R2.id.tvShare, R2.id.imgSearchFund, R2.id.imgHelpInfo, R2.id.tvDealHis})
	public void onViewClicked(View view) {
		if (view != null) {
			if (view == imgBack) {
				onBackPressed();
			} else if (view == tvShare) {
				if (isShowShareBtn) {
					clickNativeShare();
				}
			} else if (view == imgSearchFund) {
				if (isShowFundSearchBtn) {
					FundSkipInterface.toFundSearch(getActivityApplication().getAppId(), "0");
				}
			} else if (view == tvDealHis) {
				clickTvDealHis();
			} else if (view == imgHelpInfo) {
				if (!StringUtils.isEmpty(helpInfoUrl)) {
					if (helpInfoUrl.startsWith(SLBUrl.GOLD_COIN_USE_INTRODUCE_URL)) {
						UserEventAnalysis.onCommenEvent(H5PageActivity.this, "click", "clk_mycoins_description");
					}
					H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), helpInfoUrl);
				}
			}
		}
	}

	private void clickTvDealHis() {
		Bundle bundle = new Bundle();
		// The value is autoboxed to an Integer and stored as a Serializable under "type" for the
		// launched app.
		bundle.putSerializable("type", 2);
		LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.startApp(getActivityApplication().getAppId(), "18706002", bundle);
	}

	/**
	 * Chooses one of three share sources. Discovery articles (targetUrl set and dictionType set
	 * and not "0") are scraped from the DOM. Otherwise, share data already pushed by the page's JS
	 * is used if present. Otherwise the page is asked to supply share info through a JS call.
	 */
	private void clickNativeShare() {
		if (targetUrl != null && dictionType != null && !"0".equals(dictionType)) {

			shareDiscoveryDetail();
		} else if (jsSetShareData != null && shareJsonHandler != null) {
			shareJsonHandler.showShareDialog(H5PageActivity.this, webView.getWebView(), jsSetShareData);
		} else {
			callJsMethed("thJs.appCallJs.getShareInfo()");
		}
	}

	/**
	 * Reads the article title from element labelName and the body from element cont, strips their
	 * markup, and opens the share dialog for targetUrl.
	 */
	private void shareDiscoveryDetail()
	{
		// Before KitKat, evaluateJavascript is unavailable, so the values are sent through
		// javascript: URLs to the page-side local_obj bridge. The dialog then reads them back from
		// the web view's stored title and summary after a fixed 1500 ms delay, which assumes the
		// bridge has filled them by then.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			webView.loadUrl("javascript:window.local_obj.setTitle(document.getElementById('labelName').innerHTML);");
			webView.loadUrl("javascript:window.local_obj.getContent(document.getElementById('cont').innerHTML)");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					shareJsonHandler.showShareDialog(
							H5PageActivity.this,
							webView.getWebView(),
							StringUtils.filterHtml(webView.getH5Title()),
							StringUtils.filterHtml(webView.getH5Summary()),
							targetUrl, null);
				}
			}, 1500);
		} else {
			// The two reads are nested so that the content query starts only after the title has
			// arrived. Each result is moved onto the UI thread before the web view or the dialog
			// is touched.
			webView.evaluateJavascript("document.getElementById('labelName').innerHTML;", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(final String title) {
					H5PageActivity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {

							webView.evaluateJavascript("document.getElementById('cont').innerHTML;", new ValueCallback<String>() {
								@Override
								public void onReceiveValue(final String content) {
									H5PageActivity.this.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											shareJsonHandler.showShareDialog(H5PageActivity.this,
													webView.getWebView(),
													StringUtils.filterHtml(title),
													StringUtils.filterHtml(content),
													targetUrl, null);
										}
									});
								}
							});
						}
					});
				}
			});

		}
	}


	/**
	 * A null title leaves the bar unchanged. An empty summary shows the single-line title view;
	 * otherwise the two-line title/summary layout is shown and the single-line view is hidden.
	 */
	@Override
	public void setTitleDouble(String actionBarTitle, String actionBarSummary) {
		if (actionBarTitle != null) {
			if (StringUtils.isEmpty(actionBarSummary)) {
				actionBarTitleLayout.setVisibility(View.GONE);
				textViewTitle.setVisibility(View.VISIBLE);
				textViewTitle.setText(actionBarTitle);
			} else {
				actionBarTitleLayout.setVisibility(View.VISIBLE);
				textViewTitle.setVisibility(View.GONE);
				actionBarTitleTextView.setText(actionBarTitle);
				actionBarSummaryTextView.setText(actionBarSummary);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so topic parameters and isCaptureShare are resolved before
		// any view or page load uses them.
		enableSlowWholeDocumentDrawForCaptureShare(savedInstanceState);
		setContentView(com.miratia.client.thh5container.app.R.layout.activity_h5page);
		StatusBarCompat.setStatusBarColor(this,
				ContextCompat.getColor(this, com.miratia.client.thh5container.app.R.color.white));
		// Binding must come before initViews and initViewData, which call methods on the bound
		// fields such as fundBuyAndConcernButton.
		ButterKnife.bind(this);
		// Registration is paired with the unregister call in onDestroy; the subscriber below
		// relies on it to receive login events.
		EventBusUtils.register(this);
		initViews();
		initViewData();
	}

	/**
	 * If paramers is already non-empty, it is scanned for the key is_capture_share, and the last
	 * match sets isCaptureShare. Otherwise paramers is loaded from ExtraDataContainer, falling
	 * back to the saved instance state; on that path isCaptureShare is not changed in this call.
	 * Any exception, such as a failed cast, is logged and swallowed.
	 */
	private void enableSlowWholeDocumentDrawForCaptureShare(Bundle savedInstanceState) {
		try {
			if (!ListUtils.isEmpty(paramers)) {
				for (int i = 0; i < paramers.size(); i++) {
					ZhuantiBean.TopicParam temp = paramers.get(i);
					if ("is_capture_share".equals(temp.getKey())) {
						isCaptureShare = DataConvertUtils.objectToBoolean(temp.getValue());
					}
				}
			} else {
				paramers = (ArrayList) ExtraDataContainer.getInstance().getSerializableExtra("topicParams");
				if (paramers == null && savedInstanceState != null) {
					paramers = (ArrayList) savedInstanceState.getSerializable("topicParams");
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("H5PageActivity enableSlowWholeDocumentDrawForCaptureShare", e.toString());
		}
	}


	@Override
	protected void onDestroy() {
		EventBusUtils.unregister(this);
		// Detaches the web view from its parent before the base class tears the activity down.
		layoutParent.removeView(webView);

		super.onDestroy();
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Looks up layoutParent and webView again by id after super.initViews, so both fields
		// point at views in activity_h5page.
		layoutParent = (RelativeLayout) findViewById(com.miratia.client.thh5container.app.R.id.layoutParent);
		webView = (MiratiaWebView) findViewById(com.miratia.client.thh5container.app.R.id.miratiaWebView);
		fundBuyAndConcernButton.setOnInsideClickListener(this);
	}

	@Override
	protected void initViewData() {
		super.initViewData();
		// Creates the presenter before the fund-state request at the end of this method, which
		// needs it.
		mPresenter = new FundTradeProDataPresenter(this, new FundTradePreDataInteractor());
		actionBarSize = getResources().getDimensionPixelSize(com.miratia.client.thh5container.app.R.dimen.btn_height);
		currentLoginState = userInfo.isHasLogin();

		// -1 means no custom title colour was supplied, so the layout's own colour is kept.
		if (actionbarTitleColor != -1) {
			textViewTitle.setTextColor(actionbarTitleColor);
		}
		if (actionbarImgBackWhite) {
			imgBack.setImageResource(com.miratia.client.thh5container.app.R.drawable.back_white_icon);
		}

		showBtn(tvShare, isShowShareBtn);// 分享
		showBtn(imgSearchFund, isShowFundSearchBtn);// 基金搜索
		showBtn(imgHelpInfo, isShowHelpInfoBtn);// 帮助信息

		// For private funds, fixed investment is disabled and hidden, and the bottom bar is shown;
		// for other funds the bar starts at zero height.
		fundBuyAndConcernButton.setDirectedInvestEnable(!isPrivateFund);
		fundBuyAndConcernButton.setDirectedInvestHide(isPrivateFund);// 如果是私募基金则定投不可见
		setBottomBtnVisible(isPrivateFund);// 私募基金显示底部按钮
		if (showDealHisBtn)// 如果是显示历史记录则要显示
		{
			tvDealHis.setVisibility(View.VISIBLE);
		}

		// Resumes the web view and its JS timers before the first load.
		webView.getWebView().onResume();
		webView.getWebView().resumeTimers();

		// substring(0) returns the same text, so targetUrl is the root URL with the extra
		// parameters from addUrlParams.
		targetUrl = addUrlParams(rootUrl).substring(0);
		// A post load sends postParams as the request body; otherwise a plain GET load is used.
		if (isPostLoad) {
			webView.postUrl(targetUrl, postParams);
		} else {
			webView.loadUrl(targetUrl);
		}

		// Detail-page exposure analytics fire for public fund pages, where the detail URL may
		// appear anywhere in targetUrl, and for private fund pages, whose URL must start with that
		// prefix.
		if (targetUrl.contains(SLBUrl.FUND_DETAIL_URL) || targetUrl.startsWith(SLBUrl.FUND_PRIVATE_DETAIL_URL)) {
			fundBuyAndConcernButton.setFundDetailExposureEvent(this);
		}

		if (isHideNativeActionBar)// Native层隐藏标题，由前端界面设置相关标题
		{
			showBtn(layoutTitle, false);// 隐藏这部分
		}
		if (StatusBarCompat.isSupportStatusBarImmersion()) {
			setStatusBarImmersion(isStatusBarImmersion, statusBarTextStyle);
		}

		// Only pages opened with a fund code set up the bottom bar. The "check_no" request asks
		// for the fund's state without starting a trade flow.
		if (!StringUtils.isEmpty(fundCode)) {
			fundBuyAndConcernButton.initState(fundCode);
			mPresenter.requestFundState(fundCode, "check_no");
			UserEventAnalysis.onCommenEvent(this, "openpage", "page_fund_detl", "fundcode", fundCode);// 基金详情
		}
	}

	/**
	 * Values stored in currentClickType to remember which action is waiting for a presenter or
	 * login result; -1 means none is pending. TYPE_GO_CHANGE marks a sell request from fundTrade.
	 */
	private static final int TYPE_BUY = 2;
	private static final int TYPE_GO_OPTION = 7;
	private static final int TYPE_GO_KEFU = 9;
	private static final int TYPE_GO_CHANGE = 10;
	private static final int TYPE_DIRECTED_BUY = 11;
	private static final int TYPE_AIM_BUY = 13;
	private static final int TYPE_AIM_REDEEM = 14;

	/**
	 * Bottom-bar ids: 11 buy, 12 follow, 13 fixed investment, 14 price alert, 15 customer service.
	 * Buy and fixed investment build a fresh tradeParams and ask the presenter for the fund state,
	 * and the answer arrives in skipToBuy or skipToDirected. Unlike fixed investment, buy does not
	 * check for an empty fundCode.
	 */
	@Override
	public void onInsideClick(int id, View view) {
		if (id == 11) {// 买入
			currentClickType = TYPE_BUY;

			if (isPrivateFund) {
				UserEventAnalysis.onCommenEvent(this, "click", "clk_private_fund_delt_buy");// 私募基金交易页-点击立即订阅按钮
			}

			tradeParams = new TradeParams();
			tradeParams.setFundCode(fundCode);
			tradeParams.setCouponId(cardId);
			tradeParams.setCouponConfigId(cardConfigId);
			mPresenter.requestFundState(fundCode, "check_buy_state");
			UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_detl_buy");// 基金详情-点击买入按钮
		} else if (id == 12) {// 关注
			currentClickType = TYPE_GO_OPTION;

			if (isPrivateFund) {
				UserEventAnalysis.onCommenEvent(this, "click", "clk_private_fund_delt_follow");// 私募基金交易页-关注按钮
			}

			// When the user is logged out, currentClickType stays TYPE_GO_OPTION, so the
			// login-event handler finishes the follow after login.
			if (!userInfo.isHasLogin()) {
				UserLoginSkipInterface.toUserLoginBundle("18706017", 0);
			} else {
				fundBuyAndConcernButton.switchConcern();
				UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_detl_add");// 基金详情-点击关注基金按钮
			}
		} else if (id == 13) {// 定投
			if (!StringUtils.isEmpty(fundCode)) {
				currentClickType = TYPE_DIRECTED_BUY;
				tradeParams = new TradeParams();
				tradeParams.setFundCode(fundCode);
				tradeParams.setCouponId(cardId);
				tradeParams.setCouponConfigId(cardConfigId);
				tradeParams.setInvestType(investType);
				mPresenter.requestFundState(fundCode, "check_directed_state");
				UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_detl_invest");// 基金详情-点击定投按钮
			}
		} else if (id == 14) {// 价格提醒
			UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_detl_caution");// 基金详情-点击点提醒按钮
			// Price alert sets no pending type, so after logging in the user must tap again.
			if (!userInfo.isHasLogin()) {
				UserLoginSkipInterface.toUserLoginBundle("18706017", 0);
			} else {
				H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.PRICE_REMIND + fundCode);
			}
		}

		// This is a separate if because the ids are distinct, so only one branch above can match.
		// Customer service opens at once, but TYPE_GO_KEFU stays set, so a later login event opens
		// it again.
		if (id == 15) {
			// 点击客服
			if (isPrivateFund) {
				UserEventAnalysis.onCommenEvent(this, "click", "clk_private_fund_delt_client");// 私募基金交易页-客服入口
			}
			currentClickType = TYPE_GO_KEFU;
			UserEventAnalysis.onCommenEvent(this, "click", "clk_fund_detl_service");
			openCustomerService();

		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Measures the buy button once. If it still reports 0 on the first focus, the measurement
		// is retried on a later focus.
		if (hasFocus && buyBtnWidth == 0) {
			buyBtnWidth = fundBuyAndConcernButton.getBtnBuy().getWidth();
		}
	}

	/**
	 * Uses the cantbuy text when the measured button is wider than that text, otherwise the
	 * buy_pause text. For example, a 200 px button and 150 px text gives cantbuy. While
	 * buyBtnWidth is still 0, buy_pause is chosen.
	 */
	private void adjustBuyBtnUnAbleText() {
		TextPaint tp = fundBuyAndConcernButton.getBtnBuy().getPaint();
		String btnTextOne = getString(com.miratia.client.thh5container.app.R.string.cantbuy);
		float textOneWidth = tp.measureText(btnTextOne);
		String btnTextTwo = getString(com.miratia.client.thh5container.app.R.string.buy_pause);
		if (buyBtnWidth > textOneWidth) {
			fundBuyAndConcernButton.setBuyButtonText(btnTextOne);
		} else {
			fundBuyAndConcernButton.setBuyButtonText(btnTextTwo);
		}

	}

	@Override
	public void showLoading() {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
	}

	@Override
	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void setPriceRemindEnable(boolean enable) {
		fundBuyAndConcernButton.setPriceRemindEnable(enable);
	}

	@Override
	public void setBuyEnable(boolean enable, String hint) {
		if (fundBuyAndConcernButton != null) {
			// An empty hint keeps the button's current text and changes only its enabled state.
			if (!StringUtils.isEmpty(hint)) {
				fundBuyAndConcernButton.setBuyButtonText(hint);
			}
			fundBuyAndConcernButton.setBuyEnable(enable);
		}
	}

	@Override
	public void setRedeemAndConvertEnable(boolean enable) {
	}

	@Override
	public void setDirectedEnable(boolean enable) {
		if (fundBuyAndConcernButton != null) {
			fundBuyAndConcernButton.setDirectedInvestEnable(enable);
		}
	}

	@Override
	public void setDirectedVisible(boolean visible) {
		if (fundBuyAndConcernButton != null) {
			fundBuyAndConcernButton.setDirectedInvestHide(!visible);
		}

	}

	@Override
	public void addFundAttention() {

	}

	@Override
	public void riskSubmitSuccess(String fundCode) {

	}

	@Override
	public void setNetValue(String netValue) {
		this.fundNetValue = netValue;
	}

	@Override
	public void showToast(String msg) {
		if (!StringUtils.isEmpty(msg)) {
			ToastUtil.showMsg(msg);
		}
	}

	/**
	 * Returns true only when the user is logged in, authenticated and has a trade password. A
	 * logged-out user is sent to login. A logged-in user who fails the checks gets false, and this
	 * method takes no further step.
	 */
	private boolean checkUserStateForTrade() {
		boolean canDoTrade = false;
		if (!userInfo.isHasLogin()) {
			UserLoginSkipInterface.toUserLoginBundle("18706017", 0);
		} else if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this)) {
			canDoTrade = true;
		}
		return canDoTrade;
	}

	private String getTradeFundCode() {
		return tradeParams == null ? "" : tradeParams.getFundCode();
	}

	/**
	 * Called by the presenter after "check_buy_state". When the user check fails, currentClickType
	 * stays TYPE_BUY and tradeParams is kept, so a later login event repeats the request.
	 */
	@Override
	public void skipToBuy(boolean enable, String msg, FundInfo fundInfo) {
		if (!enable) {
			if (StringUtils.isEmpty(msg)) {
				msg = getString(com.miratia.client.thh5container.app.R.string.buy_error);
			}
			ToastUtil.showMsg(msg);
			clearButtonType();
		} else {

			if (checkUserStateForTrade()) {
				goBuy(fundInfo);
				clearButtonType();
			}
		}
	}

	/**
	 * Picks the flow: money-market funds (isHuobi) go to wallet recharge. Otherwise fundStatus "1"
	 * selects subscription and any other status selects purchase, each split into normal and
	 * private funds by fundModule. A module matching neither constant starts no flow, but
	 * tradeParams is still cleared. fundInfo must be non-null.
	 */
	private void goBuy(FundInfo fundInfo) {
		if (tradeParams != null) {
			String fundStatus = fundInfo.getFundStatus();// 是否暂停交易
			Integer fundTradeType = DataConvertUtils.stringToInt(fundInfo.getFundModule());// 基金类型
			String fundCode = getTradeFundCode();
			String cardId = tradeParams.getCouponId();
			String groupApplyAmount = tradeParams.getGroupApplyAmount();// 小金罐定额购买使用
			String activityId = tradeParams.getActivityId();
			String activityMsg = tradeParams.getActivityMsg();
			if (PropertyInfoManager.getInstance().isHuobi(fundCode)) {
				BuyProcessSkipHelper.enterThWalletRechargeProcess(fundCode, cardId, getSupportFragmentManager(),
						fundInfo.getFundRiskLevel(), groupApplyAmount, activityId);
			} else {
				if ("1".equals(fundStatus))// 认购
				{
					if (FundInfo.NORMAL_FUND == fundTradeType) {
						BuyProcessSkipHelper.enterPublicFundSubcribeProcess(fundCode, cardId, getSupportFragmentManager(),
								fundInfo.getFundRiskLevel(), activityId, activityMsg);
					} else if (FundInfo.PRIVATE_FUND == fundTradeType) {
						tradeParams.setIsBuyIdcode(fundInfo.getIsBuyIdcode());
						BuyProcessSkipHelper.enterPrivateFundSubcribeProcess(fundCode, fundInfo.getFundName(),
								fundInfo.getFundRiskLevel(), tradeParams, getSupportFragmentManager());
					}
				} else {
					if (FundInfo.NORMAL_FUND == fundTradeType) {
						BuyProcessSkipHelper.enterCommonFundBuyProcess(fundCode, cardId, getSupportFragmentManager(),
								fundInfo.getFundRiskLevel(), activityId, activityMsg, tradeParams);
					} else if (FundInfo.PRIVATE_FUND == fundTradeType) {
						BuyProcessSkipHelper.enterPrivateFundBuyProcess(fundCode, fundInfo.getFundName(),
								fundInfo.getFundRiskLevel(), getSupportFragmentManager());
					}
				}
			}
			clearActivityInfo();

		}
	}

	@Override
	public void skipToDirected(boolean enable, String msg, FundInfo fundInfo) {
		String fundCode = getTradeFundCode();
		// Without a tradeParams, the coupon comes from the activity's own cardId.
		String cardId = tradeParams == null ? this.cardId : tradeParams.getCouponId();
		if (!enable) {
			if (StringUtils.isEmpty(msg)) {
				msg = getString(com.miratia.client.thh5container.app.R.string.directedinvest_error);
			}
			ToastUtil.showMsg(msg);
			clearButtonType();
		} else {
			if (checkUserStateForTrade()) {
				BuyProcessSkipHelper.enterInvestPlanBuyProcessWithCardId(fundCode, fundInfo.getFundRiskLevel(), cardId,
						getSupportFragmentManager(), tradeParams);
				clearButtonType();

			}
		}
	}

	/**
	 * If neither redeem nor convert is allowed, an error is shown. When redeem is allowed, the
	 * redeem alert message is fetched first and handled in showRedeemAlertMsg. When only convert
	 * is allowed, the sell page opens directly. The pending type is cleared before navigation in
	 * both cases.
	 */
	@Override
	public void skipToConvertAndRedeem(boolean redeemEnable, boolean chanageEnable, String errorMsg) {
		if (!redeemEnable && !chanageEnable) {
			if (StringUtils.isEmpty(errorMsg)) {
				errorMsg = getString(com.miratia.client.thh5container.app.R.string.buy_error_trade_close);
			}
			ToastUtil.showMsg(errorMsg);
			clearButtonType();
		} else if (checkUserStateForTrade()) {
			clearButtonType();
			if (redeemEnable) {
				mPresenter.queryRedeemAlertMsg(getTradeFundCode());
			} else {
				TradeSkipInterface.toCommonFundSell("18706017", getTradeFundCode(),
						"");
			}
		}
	}

	/**
	 * With no alert, the sell page opens directly. With an alert, a dialog is shown; the sell page
	 * opens from its cancel callback using the activity's fundCode, while the confirm callback has
	 * no body.
	 */
	@Override
	public void showRedeemAlertMsg(RetAlert retAlert) {
		if (retAlert == null) {
			TradeSkipInterface.toCommonFundSell("18706017", getTradeFundCode(), "");
		} else {
			ThAlertDialogHelper.Builder dialogHelper = ThAlertDialogHelper.build(this);
			dialogHelper.title(retAlert.getTitle())
					.content(retAlert.getContent())
					.cancelText(getString(com.miratia.client.thh5container.app.R.string.redeem_alert_msg_dialog_cancel))
					.confirmText(getString(com.miratia.client.thh5container.app.R.string.redeem_alert_msg_dialog_confirm))
					.listener(new ThAlertDialogClickListener() {
						@Override
						public void onClickConfirm() {

						}

						@Override
						public void onClickCancel() {
							TradeSkipInterface.toCommonFundSell("18706002", H5PageActivity.this.fundCode, "");
						}
					}).create().show();
		}
	}

	@Override
	public void clearButtonType() {
		currentClickType = -1;

	}

	/**
	 * Hides a button by setting its size to 0x0 rather than changing visibility, so it stays in
	 * the layout. Visible buttons become actionBarSize square. The button's layout params must be
	 * RelativeLayout params.
	 */
	protected void showBtn(View btn, boolean visible) {
		if (visible) {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn.getLayoutParams();
			lp.height = actionBarSize;
			lp.width = actionBarSize;
			btn.setLayoutParams(lp);
		} else {
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btn.getLayoutParams();
			lp.height = 0;
			lp.width = 0;
			btn.setLayoutParams(lp);
		}
	}

	/**
	 * Sets the bar's height to 48 dp when shown and 0 when hidden, keeping full width, and shows
	 * the divider line only with the bar.
	 */
	@Override
	protected void setBottomBtnVisible(boolean visible) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fundBuyAndConcernButton.getLayoutParams();
		if (visible) {
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			params.height = ViewCalculateUtils.getInstance().dip2px(this, 48);
		} else {
			params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			params.height = ViewCalculateUtils.getInstance().dip2px(this, 0);
		}
		fundBuyAndConcernButton.setLayoutParams(params);
		dividerLine.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Entry point for trade requests from the page. It stores the params for the later skipTo*
	 * callbacks. A fund code takes precedence over a portfolio code. For example, tradeType "0"
	 * with a fund code sets TYPE_BUY and requests "check_buy_state"; "2" with only a portfolio
	 * code requests redemption info with deal type "2". Types "7" and "8" are checked afterwards,
	 * whatever the codes.
	 */
	@Override
	public void fundTrade(final TradeParams tradeParams) {
		this.tradeParams = tradeParams;
		String tradeType = tradeParams.getTradeType();
		String portfolioCode = tradeParams.getPortfolioFundCode();// 资产配置基金的交易码
		String fundCode = tradeParams.getFundCode();// 普通基金的交易码

		if (!StringUtils.isEmpty(tradeParams.getFundCode()) && !StringUtils.isEmpty(tradeType)) {
			// 普通基金

			if ("0".equals(tradeType))// 买入
			{
				currentClickType = TYPE_BUY;
				mPresenter.requestFundState(fundCode, "check_buy_state");
			} else if ("1".equals(tradeType))// 定投
			{
				currentClickType = TYPE_DIRECTED_BUY;
				mPresenter.requestFundState(fundCode, "check_directed_state");
			} else if ("2".equals(tradeType))// 卖出
			{
				currentClickType = TYPE_GO_CHANGE;
				mPresenter.requestFundState(fundCode, "check_sell_state");
			} else if ("3".equals(tradeType))// 转换
			{
				ToastUtil.showMsg(com.miratia.client.thh5container.app.R.string.not_support_function);
			} else if ("4".equals(tradeType))// 余额宝充值
			{
				toYEBaoRecharge(tradeParams.getCouponId());
			} else if ("5".equals(tradeType))// 小金罐充值
			{
				String cardId = tradeParams.getCouponId();
				String groupApplyAmount = tradeParams.getGroupApplyAmount();
				String activityId = tradeParams.getActivityId();
				toGrandWalletRecharge(fundCode, cardId, groupApplyAmount, activityId);
				clearActivityInfo();
			}
		} else if (!StringUtils.isEmpty(portfolioCode) && !StringUtils.isEmpty(tradeType)) {
			// 资产配置基金
			if ("0".equals(tradeType))// 买入
			{
				currentClickType = TYPE_AIM_BUY;
				String cardId = tradeParams.getCouponId();
				requestPortfolioFundInfo(portfolioCode, cardId, "1");
			} else if ("2".equals(tradeType))// 赎回
			{
				currentClickType = TYPE_AIM_REDEEM;
				String cardId = tradeParams.getCouponId();
				requestPortfolioFundInfo(portfolioCode, cardId, "2");
			}
		}

		if (!StringUtils.isEmpty(tradeType)) {
			if ("7".equals(tradeType))// 条件申购
			{
				ConditionEntryHelper.build(this).tradeParams(tradeParams).planType("conditionApply").go();
				clearActivityInfo();
			} else if ("8".equals(tradeType))// 条件赎回
			{
				ConditionEntryHelper.build(this).tradeParams(tradeParams).planType("conditionRedeem").go();
				clearActivityInfo();
			}
		}

	}

	/**
	 * Applies the same login and authorization gate as checkUserStateForTrade, then starts wallet
	 * recharge with an empty risk level.
	 */
	private void toGrandWalletRecharge(String fundCode, final String cardId, String groupApplyAmount,
			String activityId) {
		if (!userInfo.isHasLogin()) {
			UserLoginSkipInterface.toUserLoginBundle("18706017", 0);
		} else if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this)) {
			BuyProcessSkipHelper.enterThWalletRechargeProcess(fundCode, cardId, getSupportFragmentManager(), "",
					groupApplyAmount, activityId);
		}
	}

	/**
	 * Requires person and tax info first. When checkRisk returns true, recharge opens immediately;
	 * otherwise the listener opens the same page if the user chooses to continue from the risk
	 * alert.
	 */
	private void toYEBaoRecharge(final String cardId) {
		if (CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(getSupportFragmentManager())) {
			if (CheckRiskHelper.getInstance().checkRisk("000198", "", "", "", getSupportFragmentManager(), new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {

				@Override
				public void onRiskAlertBuyContinue() {
					PropertySkipInterface.toYEBaoRechange("18706017", cardId);
				}
			})) {
				PropertySkipInterface.toYEBaoRechange("18706017", cardId);
			}
		}
	}

	/**
	 * Shows loading for the RPC. On success the pending type is reset only after
	 * checkPotfolioFundStatus has read it, and it stays set if transPreInfo is null. On failure it
	 * is reset after the toast.
	 */
	private void requestPortfolioFundInfo(final String portfolioCode, final String cardId, String dealType) {
		TransRpcService.queryTransButtonStatus(new RpcCallbackAdapter<TransPreResp>() {

			@Override
			public void onRpcStart() {
				showLoading();
			}

			@Override
			public void onRpcSuccess(TransPreResp data, boolean isCache) {
				dismissLoading();
				if (data.transPreInfo != null) {
					checkPotfolioFundStatus(data.transPreInfo, portfolioCode, cardId);
					currentClickType = -1;
				}
			}

			@Override
			public void onRpcFail(String msg) {
				dismissLoading();
				if (!StringUtils.isEmpty(msg)) {
					ToastUtil.showMsg(msg);
				}
				currentClickType = -1;

			}

		}, portfolioCode, dealType);
	}

	/**
	 * Runs only if the user check passes. Buy proceeds when applyFlag is "1", redemption proceeds
	 * when redeemFlag is "1", and any other value shows the toast text from info.
	 */
	private void checkPotfolioFundStatus(TransPreInfo info, String fundCodeOfAssets, String couponId) {
		if (checkUserStateForTrade()) {
			if (currentClickType == TYPE_AIM_BUY) {
				if ("1".equals(info.applyFlag))// 认购
				{
					BuyProcessSkipHelper.enterPortfolioBuyProcess(fundCodeOfAssets, couponId, getSupportFragmentManager());// 申请
				} else {
					ToastUtil.showMsg(info.applyToast);
				}
			} else if (currentClickType == TYPE_AIM_REDEEM) {
				if ("1".equals(info.redeemFlag))// 赎回
				{
					requestPropertyChanel(info.targetFundCode, fundCodeOfAssets);
				} else {
					ToastUtil.showMsg(info.applyToast);
				}
			}
		}

	}

	/**
	 * 查询赎回的渠道信息
	 */
	public void requestPropertyChanel(String dealItemCode, final String fundCodeOfAssets) {
		PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {

			@Override
			public void onRpcStart() {
				showLoading();
			}

			@Override
			public void onRpcSuccess(AssetsChannelResp data, boolean isCache) {
				dismissLoading();
				if (data != null && "000000".equals(data.retCode)) {
					AssetsChannel channel = data.getAssetsChannel();
					if (!PropertyInfoManager.getInstance().isChannelEnable(channel)) {
						ToastUtil.showMsg(com.miratia.client.thh5container.app.R.string.deal_channel_tips);
					} else {
						ThSellChannelListFragment.newInstance(channel, fundCodeOfAssets, false).show(getSupportFragmentManager());
					}
				} else {
					if (data != null && !StringUtils.isEmpty(data.retMsg)) {
						ToastUtil.showMsg(data.retMsg);
					} else {
						ToastUtil.showMsg(com.miratia.client.thh5container.app.R.string.server_error);
					}
				}
			}

			@Override
			public void onRpcFail(String msg) {
				dismissLoading();
				if (!StringUtils.isEmpty(msg)) {
					ToastUtil.showMsg(msg);
				}
			}
		}, dealItemCode, fundCodeOfAssets, "0");
	}

	/**
	 * Ends the current trade request; getTradeFundCode returns "" afterwards.
	 */
	private void clearActivityInfo() {
		tradeParams = null;
	}

	/**
	 * Every event is forwarded to the web view. For login event 1001, user info is reloaded and
	 * any pending action is replayed. Example: tapping buy while logged out leaves TYPE_BUY and
	 * tradeParams in place; after login this handler requests "check_buy_state" again, and
	 * skipToBuy then starts the flow.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshWhenLoginStateChanged(EventBusUtils.CommonEvent event) {
		if (webView != null) {
			webView.receiveEventBus(event);
		}
		if (event.id == 1001) {
			userInfo = PreferencesUtils.getUserInfo();// 获取最新的用户信息
			if (userInfo.isHasLogin()) {
				if (fundBuyAndConcernButton != null) {
					if (currentClickType == TYPE_GO_OPTION) {
						fundBuyAndConcernButton.checkConcernFund(true);
						currentClickType = -1;
					} else {
						fundBuyAndConcernButton.checkConcernFund();
					}
				}
				if (currentClickType == TYPE_BUY) {
					mPresenter.requestFundState(getTradeFundCode(),
							"check_buy_state");
				} else if (currentClickType == TYPE_DIRECTED_BUY) {
					mPresenter.requestFundState(getTradeFundCode(),
							"check_directed_state");
				} else if (currentClickType == TYPE_GO_KEFU) {
					// The type is cleared before opening, so a further login event does not open
					// customer service again.
					currentClickType = -1;
					openCustomerService();
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Steps back through the web history first and leaves the activity only when goBack
		// returns false.
		if (!webView.goBack()) {
			super.onBackPressed();
		}
	}

	/**
	 * Leaves the activity directly, without stepping back through the web history.
	 */
	public void onBackPressedSuper() {
		super.onBackPressed();
	}

	/**
	 * Expects a JSON object with a "history" URL. A missing key or invalid JSON throws, and the
	 * exception is caught and printed.
	 */
	@Override
	public void jsOpenCustomerService(String json) {
		try {
			JSONObject jsObj = new JSONObject(json);
			String reviewUrl = jsObj.getString("history");
			if (!StringUtils.isEmpty(reviewUrl)) {
				fundBuyAndConcernButton.getContactCustomerServiceView().skipToCustomerService("18706017",
						reviewUrl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing while targetUrl is null. Public fund detail pages pass the fund name looked up
	 * from fundCode, private detail pages pass fundCode itself, and all other pages pass an empty
	 * extra.
	 */
	private void openCustomerService() {
		// 点击客服
		if (targetUrl != null) {
			if (targetUrl.contains(SLBUrl.FUND_DETAIL_URL)) {
				fundBuyAndConcernButton.getContactCustomerServiceView().skipToCustomerService("18706017",
						"产品详情页", PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
			} else if (targetUrl.startsWith(SLBUrl.FUND_PRIVATE_DETAIL_URL)) {
				fundBuyAndConcernButton.getContactCustomerServiceView().skipToCustomerService("18706017",
						"产品详情页", fundCode);
			} else {
				fundBuyAndConcernButton.getContactCustomerServiceView().skipToCustomerService("18706017", "");
			}
		}
	}

	public ContactCustomerServiceView getConnectCustomerServiceLayout() {
		return fundBuyAndConcernButton.getContactCustomerServiceView();
	}

	/**
	 * A successful share from a fund detail page reports a gold-coin share task for fundCode
	 * before the base handling runs. targetUrl must be non-null here.
	 */
	@Override
	public void onShareSuccess(ShareConfig shareConfig) {
		if (targetUrl.contains(SLBUrl.FUND_DETAIL_URL) || targetUrl.startsWith(SLBUrl.FUND_PRIVATE_DETAIL_URL))//基金详情页分享成功任务
		{
			GoldCoinsTaskManager.getInstance().processShareFundDetail(fundCode);
		}
		super.onShareSuccess(shareConfig);
	}
}
