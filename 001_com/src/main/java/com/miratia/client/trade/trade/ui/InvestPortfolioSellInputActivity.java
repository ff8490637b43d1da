/*
 * Lets the user sell part or all of a fund portfolio holding: it enters an amount, picks a payout
 * channel and then goes to a trade password dialog. Startup reads the portfolio code and asks the
 * presenter for redemption limits. handleRedeemPre stores those limits before it asks for
 * channels, because bindSelectChannel and bindChannelInfo use them to work out the minimum sell
 * amount. Every edit of the amount, and every channel change, reruns one check that sets the alert
 * text, the next-step button's clickability and its colour. The selected channel, its available
 * amount and the current minimum are fields shared by these callbacks.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.ThSellChannelListFragment;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.SellInputTradePswFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.trade.contract.InvestPortfolioSellContract;
import com.miratia.client.trade.trade.presenter.InvestPortfolioSellBasePresenter;
import com.miratia.client.trade.trade.widget.SellChannelItemView;
import com.miratia.client.trade.trade.widget.SellTaxAndTimeView;
import com.miratia.client.trade.trade.widget.TradeInfoExpandableView;

import java.util.List;

/**
 * Acts as the view for InvestPortfolioSellBasePresenter, which reports redemption limits, channel
 * lists and fee configuration back through the BaseView callbacks, and as the listener for picks
 * made in the sell channel list.
 */
public class InvestPortfolioSellInputActivity extends MiratiaBaseActivity implements OnSellChannelClickListener,
		InvestPortfolioSellContract.BaseView {

	private static final String EXTRA_KEY_PORTFOLIO_CODE = "extra_key_portfolio_code";
	private static final String EXTRA_KEY_ASSET_INFO = "extra_key_asset_info";
	private static final String EXTRA_KEY_ASSET_INFO_LIST = "extra_key_asset_info_list";
	private static final String EXTRA_KEY_ASSET_VOL_TOTAL = "extra_key_asset_vol_total";

	/**
	 * Kept so that onSellChannelClick can close the list it opened.
	 */
	private ThSellChannelListFragment mThSellChannelListFragment;
	// 选择的渠道
	private AssetsInfo mSelectedChannel;
	// 可用额度
	private double mAvailableAmount;
	/**
	 * Minimum amount for a single redemption, parsed from the redeem pre-info.
	 */
	private double mPortfolioRedeemMinAmt;
	/**
	 * Smallest amount that may stay in the portfolio after a partial sale; a remainder of exactly
	 * zero (sell all) is still allowed.
	 */
	private double mPortfolioHoldMinVol;
	private double mCurrentRedeemMinAmt; // 当前比较来用的 最小赎回金额 其中包含与全部卖出相连的逻辑。
	/**
	 * Available total across the portfolio's channels, set by showAvailableTotal and shown in the
	 * "sell all" label by bindChannelInfo.
	 */
	private String mAvailableVolTotal;
	private String targetFundCode;
	private String mPortfolioCode;
	private AssetsChannel assetsChannel;

	@BindView(R.id.asset_vol_total) MiratiaTextView assetVolTotal;
	@BindView(R.id.btn_next_step) MiratiaButton nextStep;
	@BindView(R.id.account_input) MiratiaEditText sellAmountInput;
	@BindView(R.id.contract_text) MiratiaTextView contractText;
	@BindView(R.id.img_channel) ImageView channelIcon;
	@BindView(R.id.asset_bank_name) MiratiaTextView channelName;
	@BindView(R.id.channel_desc) MiratiaTextView channelDesc;
	@BindView(R.id.btn_change_channel) MiratiaTextView changeChannel;
	@BindView(R.id.input_amount_alert) MiratiaTextView inputAmountAlert;
	@BindView(R.id.sv_container) ScrollView scrollView;
	@BindView(R.id.trade_info_view_sell) TradeInfoExpandableView tradeInfoViewSell;
	@BindView(R.id.contract_layout) View contractLayout;
	@BindView(R.id.alert_divider) View alertDivider;
	@BindView(R.id.sell_channel) SellChannelItemView sellChannel;
	@BindView(R.id.no_data_or_net_error_view) MiratiaNoDataOrNetErrorView noDataOrNetErrorView;
	@BindView(R.id.miratia_trade_sell_cost_view) SellTaxAndTimeView sellTaxAndTimeView;

	@BindString(R.string.contract) String portfolioContract;
	@BindString(R.string.contract_full) String portfolioContractFull;
	@BindColor(R.color.miratia_trade_red_color) @ColorInt int redColor;
	@BindColor(R.color.miratia_trade_blue_color) @ColorInt int blueColor;
	@BindColor(R.color.bond_color) int grayColor;
	@BindColor(R.color.black_4c) int blackGrayColor;
	@BindColor(R.color.black_1a) int blackColor;

	private MiratiaLoadingDialog loadingDialog;
	private InvestPortfolioSellBasePresenter basePresenter;

	/**
	 * Builds the launch intent from the application context. extraDataCheck reads only the
	 * portfolio code back, and the activity finishes if it is empty.
	 */
	public static Intent newIntent(String portfolioCode, AssetsInfo assetsInfo,
			String assetVolTotal, AssetsChannel assetsChannels) {
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
				InvestPortfolioSellInputActivity.class);
		intent.putExtra(EXTRA_KEY_PORTFOLIO_CODE, portfolioCode);
		intent.putExtra(EXTRA_KEY_ASSET_INFO, assetsInfo);
		intent.putExtra(EXTRA_KEY_ASSET_VOL_TOTAL, assetVolTotal);
		intent.putExtra(EXTRA_KEY_ASSET_INFO_LIST, assetsChannels);
		return intent;
	}

	/**
	 * ButterKnife.bind must run before initViews, which attaches listeners to the bound views.
	 * initExtraData runs last because it starts the network query whose callbacks fill those
	 * views.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest_portfolio_sell_input);
		StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
		ButterKnife.bind(this);
		basePresenter = new InvestPortfolioSellBasePresenter(this);
		loadingDialog = new MiratiaLoadingDialog(this, true);
		initViews();
		initExtraData();
	}

	@Override protected void initViews() {
		super.initViews();
		// A touch anywhere in the scroll area drops focus from the amount field and hides the
		// keyboard. Returning false leaves the touch to the ScrollView, so scrolling still works.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				sellAmountInput.clearFocus();
				KeyBoardUtils.getInstance().hideSoftKeyBoard(InvestPortfolioSellInputActivity.this, sellAmountInput);
				return false;
			}
		});
		// Returning false lets the EditText handle the touch as usual after focus is taken.
		sellAmountInput.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				sellAmountInput.requestFocus();
				return false;
			}

		});
		sellAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					sellAmountInput.setCursorVisible(true);
					KeyBoardUtils.getInstance().showSoftKeyBoard(InvestPortfolioSellInputActivity.this);
				} else {
					sellAmountInput.setCursorVisible(false);
				}
			}
		});
		sellAmountInput.addTextChangedListener(mAmountInputTextWatcher);
		contractLayout.setVisibility(View.GONE);
		// Retry from the error view repeats the first request, which restarts the whole
		// redeem-pre, channel and fee chain.
		noDataOrNetErrorView.setClickListener(new MiratiaNoDataOrNetErrorView.ViewItemClickListener() {
			@Override public void onViewClick() {
				basePresenter.queryRedeemPre(mPortfolioCode);
			}
		});
		contractText.setText(
				TextStyleConvertUtils.buildPartColorSpanText(portfolioContractFull, portfolioContract, blueColor));

		// Switching the sell channel widget between wallet and bank card also switches the fee and
		// timing view. Dismissing or disabling the widget falls back to the bank-card state.
		sellChannel.setOnItemStateChangeListener(new SellChannelItemView.OnItemStateChangeListener() {
			@Override public void onChangeThWallet() {
				showThWalletState();
			}

			@Override public void onChangeBankCard() {
				showBankCardState();
			}

			@Override public void onDismissOrDisable() {
				showBankCardState();
			}
		});
	}

	@Override protected void initExtraData() {
		super.initExtraData();
		if (!extraDataCheck()) {
			finish();
		} else {
			// The trade info view gets the portfolio code before the query starts, so it has it
			// before bindTradeInfo arrives.
			tradeInfoViewSell.bindPortfolioCode(mPortfolioCode);
			basePresenter.queryRedeemPre(mPortfolioCode);
		}
	}

	private boolean extraDataCheck() {
		boolean isExtraDataValid = false;
		Bundle data = getIntent().getExtras();
		if (null != data) {
			mPortfolioCode = data.getString(EXTRA_KEY_PORTFOLIO_CODE);
			if (!TextUtils.isEmpty(mPortfolioCode)) {
				isExtraDataValid = true;
			}
		}
		return isExtraDataValid;
	}

	/**
	 * Takes the per-channel available amount as the sell limit and derives the minimum. Example:
	 * with a redeem minimum of 100 and a hold minimum of 50, a channel with 120 available gives
	 * 150 > 120, so the minimum becomes 120 and only a full sale passes. A channel with 500
	 * available keeps the minimum at 100. The header label shows the portfolio total passed in,
	 * not the channel amount.
	 */
	private void bindChannelInfo(AssetsInfo assetsInfo, String pPortfolioAvailableTotal) {
		String availableVol = assetsInfo.getAvaliableVol();
		mAvailableAmount = MathUtils.getDecimalDouble(availableVol);
		// 如果（基金组合最小赎回起点数据+组合最小持有数据）大于可用额度时，以当前可用额度为最小赎回起点金额。否则以组合最小赎回起点为最小赎回起点金额
		if (MathUtils.isGreaterThan(MathUtils.add(mPortfolioRedeemMinAmt, mPortfolioHoldMinVol), mAvailableAmount)) {
			mCurrentRedeemMinAmt = mAvailableAmount;
		} else {
			mCurrentRedeemMinAmt = mPortfolioRedeemMinAmt;
		}
		String decimalMinRedeemAmount = MathUtils.getDecimalString(mCurrentRedeemMinAmt);
		sellAmountInput.setHint(
				String.format(getString(R.string.min_sell_amount), decimalMinRedeemAmount, getString(R.string.fen)));
		ImageLoaderProvider.getInstance()
				.getImageLoader()
				.displayImage(assetsInfo.getBankIcon(), channelIcon,
						ImageLoaderProvider.getInstance().getBankCardIconOptions());

		if (!StringUtils.isEmpty(assetsInfo.getBankName())) {
			channelName.setText(assetsInfo.getBankName());
		} else {
			channelName.setText(getString(R.string.bankname_default));
		}
		String availableVolTotalStr = MathUtils.getDecimalString(MathUtils.getDecimalDouble(pPortfolioAvailableTotal));
		CharSequence availableVolTotalColored = TextStyleConvertUtils.buildPartColorSpanText(
				String.format(getString(R.string.all_sell_amount), availableVolTotalStr), availableVolTotalStr,
				redColor);
		assetVolTotal.setText(availableVolTotalColored);
		String channelDescStr = PropertyInfoManager.getInstance()
				.getAvailableVolChannelInfoText(assetsInfo, false, mPortfolioCode);
		channelDesc.setText(channelDescStr);
		// 渠道为 8899、8901 或该组合禁用钱包时不显示。
		if ("8899".equals(assetsInfo.getChannelId()) || "8901".equals(assetsInfo.getChannelId())
				|| PortFolioInfoManager.isThWalleetDisablebyPortfolioCode(mPortfolioCode)) {
			sellChannel.setVisibility(View.GONE);
		} else {
			sellChannel.setVisibility(View.VISIBLE);
			sellChannel.bindChannel(assetsInfo);
		}
	}

	/**
	 * A channel whose available amount is zero or less is drawn greyed out but stays selected.
	 * Nothing is done when no channel is selected.
	 */
	private void showSelectChannelState() {
		if (null != mSelectedChannel) {
			if (MathUtils.isGreaterThan(mSelectedChannel.getAvaliableVol(), "0")) {
				showChannelEnableState();
			} else {
				showChannelDisableState();
			}
		}
	}

	private void showChannelDisableState() {
		channelName.setTextColor(grayColor);
		channelDesc.setTextColor(grayColor);
		channelIcon.setAlpha(0.4f);
	}

	private void showChannelEnableState() {
		channelName.setTextColor(blackColor);
		channelDesc.setTextColor(blackGrayColor);
		channelIcon.setAlpha(1.0f);
	}

	@Override public void showLoading() {
		loadingDialog.setCancleAble(true);
		loadingDialog.show();
	}

	@Override public void dismissLoading() {
		loadingDialog.dismiss();
	}

	@Override public void showContent() {
		scrollView.setVisibility(View.VISIBLE);
		noDataOrNetErrorView.setVisibility(View.GONE);
	}

	@Override
	public void bindTaxAndTimeView(TransactionConfigResp transactionConfigResp) {
		sellTaxAndTimeView.setIsPortfolio(true);
		sellTaxAndTimeView.bindData(transactionConfigResp, mPortfolioCode);
	}

	@Override
	public void dismissTaxAndTimeView() {
		sellTaxAndTimeView.setVisibility(View.GONE);
	}

	@Override
	public void bindAssetChannel(AssetsChannel assetChannels) {
		this.assetsChannel = assetChannels;
	}

	/**
	 * Must run before bindSelectChannel, which passes mAvailableVolTotal into bindChannelInfo for
	 * the total label.
	 */
	@Override
	public void showAvailableTotal() {
		mAvailableVolTotal = PropertyInfoManager.getInstance()
				.getAvaliableTotal(assetsChannel, "", mPortfolioCode, false);
	}

	/**
	 * Takes the first channel in the list as the default choice. The change button is shown only
	 * when there are at least two channels to choose from. An empty or null list leaves the
	 * earlier selection and the views unchanged.
	 */
	@Override
	public void bindSelectChannel(List<AssetsInfo> assetsInfos) {
		if(!ListUtils.isEmpty(assetsInfos)){
			int avaliableCnt = assetsInfos.size();
			mSelectedChannel = assetsInfos.get(0);
			if (avaliableCnt <= 1) {
				changeChannel.setVisibility(View.GONE);
			} else {
				changeChannel.setVisibility(View.VISIBLE);
			}
			bindChannelInfo(mSelectedChannel, mAvailableVolTotal);
			showSelectChannelState();
			if (mSelectedChannel != null) {
				// The fee and timing configuration depends on the channel, so it is fetched again
				// for each selection.
				basePresenter.getTransactionConfig(mPortfolioCode, mSelectedChannel.getChannelId());
			}
		}
	}

	@Override
	public void showNetFail() {
		scrollView.setVisibility(View.GONE);
		noDataOrNetErrorView.showState(12);
		noDataOrNetErrorView.setVisibility(View.VISIBLE);
	}

	/**
	 * The limits are stored before requestPropertyChanel, because the channel callbacks that
	 * follow use them to compute mCurrentRedeemMinAmt.
	 */
	@Override
	public void handleRedeemPre(TransPreInfo transPreInfo) {
		mPortfolioRedeemMinAmt = MathUtils.getDecimalDouble(transPreInfo.portfolioRedeemMinAmt);
		mPortfolioHoldMinVol = MathUtils.getDecimalDouble(transPreInfo.portfolioHoldMinVol);
		targetFundCode = transPreInfo.targetFundCode;
		tradeInfoViewSell.bindTradeInfo(transPreInfo.targetFundCode, transPreInfo.redeemPreFunds);
		basePresenter.requestPropertyChanel(targetFundCode, mPortfolioCode);
	}

	@OnClick(R.id.btn_change_channel) public void onBtnChangeChannelClicked() {
		showChanelSelectView(assetsChannel);
	}

	/**
	 * Writing the text fires the amount watcher, so a full sale is checked like typed input. Its
	 * remainder of 0 passes the hold-minimum rule, which flags only remainders above zero.
	 */
	@OnClick(R.id.btn_sell_all) public void onSellAllClicked() {
		if (MathUtils.isGreaterThan(mAvailableAmount, 0d)) {
			sellAmountInput.setText(MathUtils.getDecimalString(mAvailableAmount));
		} else {
			ToastUtil.showMsg(getString(R.string.no_avaliable_amount));
		}
	}

	@OnClick(R.id.btn_back) public void onImgBackClicked() {
		onBackPressed();
	}

	/**
	 * The amount is not checked again here. An invalid amount leaves the button unclickable, so
	 * this runs only for empty input or amounts that passed changeViewStatByInputValue.
	 */
	@OnClick(R.id.btn_next_step) public void onNextStepClicked() {
		if (TextUtils.isEmpty(sellAmountInput.getText())) {
			ToastUtil.showMsg(getString(R.string.please_input_sell_amount));
		} else if (mSelectedChannel == null) {
			ToastUtil.showMsg(getString(R.string.no_avaliable_amount));
		} else {
			sellAmountInput.clearFocus();
			SellInfoParams params = new SellInfoParams();
			params.portfolioCode = mPortfolioCode;
			params.fundCode = targetFundCode;
			params.sellAmount = sellAmountInput.getText().toString();
			// mSelectedChannel was set by bindSelectChannel or onSellChannelClick. The business kind chosen in the sell channel widget is copied
			// onto it before it goes to the password dialog.
			mSelectedChannel.businessKind = sellChannel.getBusinessKind();
			params.channel = mSelectedChannel;
			final SellInputTradePswFragment mPswFragment = SellInputTradePswFragment.newInstance(params);
			mPswFragment.show(getSupportFragmentManager());
		}
	}

	@OnClick(R.id.contract_text) public void onContractTextClicked() {
		H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.PORTFOLIO_SERVICE_URL);
	}

	/**
	 * The new channel changes both the available amount and the minimum, so the amount already
	 * typed is checked again. changeNextStepBg must follow it, since it reads the clickability
	 * that the check just set.
	 */
	@Override public void onSellChannelClick(AssetsInfo assetsInfo) {
		closeSellFragment();
		mSelectedChannel = assetsInfo;
		bindChannelInfo(mSelectedChannel, mAvailableVolTotal);
		showSelectChannelState();
		basePresenter.getTransactionConfig(mPortfolioCode, mSelectedChannel.getChannelId());
		changeViewStatByInputValue(sellAmountInput.getText());
		changeNextStepBg();
	}

	/**
	 * The keyboard is hidden before the list is shown so that it does not cover it. When no
	 * channel is usable, only a toast is shown.
	 */
	private void showChanelSelectView(AssetsChannel assetsChannel) {
		if (PropertyInfoManager.getInstance().isChannelEnable(assetsChannel)) {
			sellAmountInput.clearFocus();
			KeyBoardUtils.getInstance().hideSoftKeyBoard(this, sellAmountInput);
			mThSellChannelListFragment = ThSellChannelListFragment.newInstance(assetsChannel, mSelectedChannel,
					mPortfolioCode);
			mThSellChannelListFragment.show(getSupportFragmentManager());
		} else {
			ToastUtil.showMsg(getString(R.string.deal_channel_tips));
		}
	}

	/**
	 * Returns whether a visible list was closed.
	 */
	private boolean closeSellFragment() {
		boolean closed = false;
		if (null != mThSellChannelListFragment && mThSellChannelListFragment.isVisible()) {
			mThSellChannelListFragment.closeSelf();
			closed = true;
		}
		return closed;
	}

	private TextWatcher mAmountInputTextWatcher = new TextWatcher() {
		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// do nothing
		}

		@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			// do nothing
		}

		// keepTowDecimal edits s from inside this callback, which fires the watcher again for the
		// trimmed text. Each inner pass checks the already trimmed value, and the outer pass then
		// checks the final text too.
		@Override public void afterTextChanged(Editable s) {
			changeViewStatByInputValue(s);
			changeNextStepBg();
		}
	};

	/**
	 * Checks run in order and the first failure wins. Example with 1000 available, a minimum of
	 * 100 and a hold minimum of 50: 80 fails as below the minimum, 1200 leaves -200 and fails as
	 * too much, and 980 leaves 20, which is between 0 and 50, so it fails as too small a
	 * remainder. 1000 and 500 pass.
	 */
	private void changeViewStatByInputValue(Editable s) {
		keepTowDecimal(s);
		boolean isEmpty = TextUtils.isEmpty(s);
		boolean isNextStepClickable = true;
		// Empty input shows no alert and leaves the button clickable. changeNextStepBg still
		// paints it disabled, and onNextStepClicked shows a toast instead.
		if (isEmpty) {
			showOrHideInputAlert(false, 0);
		} else {
			double value = DataConvertUtils.stringToDouble(s.toString());
			double remainValue = MathUtils.getDecimalDouble(mAvailableAmount - value);
			if (value < mCurrentRedeemMinAmt) {
				showOrHideInputAlert(true, R.string.sell_amount_less_than_min);
				isNextStepClickable = false;
			} else if (remainValue < 0) {
				showOrHideInputAlert(true, R.string.sell_amount_more_than_available);
				isNextStepClickable = false;
			} else if (remainValue < mPortfolioHoldMinVol && remainValue > 0d) {
				showOrHideInputAlert(true, R.string.amount_too_little_remain);
				isNextStepClickable = false;
			} else {
				showOrHideInputAlert(false, 0);
			}
		}
		nextStep.setClickable(isNextStepClickable);
	}

	/**
	 * While an alert is shown the fee and timing view is hidden; it is shown again when the alert
	 * clears.
	 */
	private void showOrHideInputAlert(boolean isShow, @StringRes int alertTextRes) {
		if (isShow) {
			inputAmountAlert.setText(alertTextRes);
			inputAmountAlert.setVisibility(View.VISIBLE);
			alertDivider.setVisibility(View.VISIBLE);
			dismissTaxAndTimeView();
		} else {
			inputAmountAlert.setVisibility(View.GONE);
			alertDivider.setVisibility(View.GONE);
			sellTaxAndTimeView.show();
		}
	}

	/**
	 * The blue background needs both a clickable button and non-empty text. Clickability alone is
	 * true for empty input.
	 */
	private void changeNextStepBg() {
		boolean amountInputValueAvaliable = !TextUtils.isEmpty(sellAmountInput.getText());
		boolean nextStepAvaliable = nextStep.isClickable();
		boolean isBtnEnable = nextStepAvaliable && amountInputValueAvaliable;
		nextStep.setBackgroundResource(isBtnEnable ? R.color.primary_blue : R.color.btn_disable);
	}

	// 整数部分最多 9 位，小数部分最多 2 位
	private void keepTowDecimal(Editable s) {
		String temp = s.toString();
		int posDot = temp.indexOf(".");
		if (posDot < 0) {
			if (temp.length() > 9) {
				s.delete(9, temp.length());
			}
			return;
		}
		if (temp.length() - posDot - 1 > 2) {
			s.delete(posDot + 3, posDot + 4);
		}
	}

	private void showThWalletState() {
		sellTaxAndTimeView.showThWalletState();
	}

	private void showBankCardState() {
		sellTaxAndTimeView.showBankCardState();
	}
}
