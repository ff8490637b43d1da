/*
 * Screen for depositing money into a fixed fund. Launch extras provide the seven-day yield, the
 * assets and a card id. The amount can be typed or picked on a ruler, and the two stay in sync.
 * Each edit goes through checkInputValue, which weighs the amount against the deposit cap and the
 * chosen card's per-time limit, then shows an alert or the fund limit tip and enables or disables
 * the next button. The presenter validates the next step and calls back into the view methods here
 * to open the trade-password dialog, show errors or report the result.
 */
package com.miratia.client.property.yuebao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.ToastContentResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.yuebao.contract.YebRechargeContract;
import com.miratia.client.property.yuebao.interactor.YebInteractor;
import com.miratia.client.property.yuebao.presenter.YebRechargePresenter;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.RulerView;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.BankCardPickerView;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.lottery.LotteryCardChooseView;
import com.miratia.client.thcommonui.api.password.model.ApplyInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.RechargeInputTradePswFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

public class YebRechargeActivity extends MiratiaBaseActivity implements TextWatcher, View.OnClickListener, View.OnTouchListener, TextView.OnEditorActionListener, YebRechargeContract.YebRechargeActivityView, RulerView.OnValueChangeListener, RechargeInputTradePswFragment.OnRechargeListener
{

	/**
	 * Ruler range and step: it runs from 0 to 500000, with a tick every 1000.
	 */
	private static final int RULER_MAX_VALUE = 500000;
	private static final int RULER_MIN_VALUE = 0;
	private static final int RULER_DEGREE_VALUE = 1000;

	private LotteryCardChooseView lotteryCardChooseView;
	private BankCardPickerView bankCardPickerView;
	private MiratiaTextView sevenDayProfitTv;
	private MiratiaTextView limitTipTv;
	private MiratiaTextView inputHint;
	private MiratiaTextView limitAlertTv;
	private MiratiaEditText inputEt;
	private MiratiaButton nextBtn;
	private MiratiaTextView fundNameTv;
	private MiratiaTextView item2Tv;
	private MiratiaTextView titleTv;
	private MiratiaLoadingDialog loadingDialog;


	private YebRechargePresenter mPresenter;
	private UserInfo mUserInfo;
	/**
	 * Initialized to "" so later emptiness checks and the lottery query never see null, even when
	 * no extra supplies a card id.
	 */
	private String cardId = "";
	private RulerView rulerView;
	private String sevenDayProfit = "";
	private AssetsInfoResp assets;
	private RechargeInputTradePswFragment mPswFragment;

	/**
	 * The extra keys set here must match the ones read in initExtraData. The intent is built on
	 * the application context, so callers need no Activity of their own.
	 */
	public static Intent newIntent(String sevenDayProfit, AssetsInfoResp assets, String cardId)
	{
		Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), YebRechargeActivity.class);
		intent.putExtra("cardId", cardId);
		intent.putExtra("assets", assets);
		intent.putExtra("sevenDayProfit", sevenDayProfit);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yeb_recharge);
		StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
		// Order matters: extras must be read before initViewData builds the presenter from assets
		// and mUserInfo, and views must exist before initViewData writes into them.
		initExtraData();
		initViews();
		initViewData();
		CheckAuthHelper.getInstance().isAuth(this);
		UserEventAnalysis.onCommenEvent(this, "openpage", "page_yueb_buy");
	}

	@Override
	protected void initExtraData()
	{
		super.initExtraData();
		mUserInfo = UserManager.getInstance().getUserInfo();
		Intent intent = getIntent();
		if(intent != null) 
		{
			// A missing or empty extra falls back to "", so sevenDayProfit and cardId are never
			// null after this step.
			sevenDayProfit = TextUtils.isEmpty(intent.getStringExtra("sevenDayProfit")) ? "" : intent.getStringExtra("sevenDayProfit");
			cardId = TextUtils.isEmpty(intent.getStringExtra("cardId")) ? "" : intent.getStringExtra("cardId");
			assets = (AssetsInfoResp) intent.getSerializableExtra("assets");
			if(StringUtils.isEmpty(cardId))
			{
				// Only when the direct "cardId" extra is empty is the card id looked up in the
				// topic parameters.
				getExtraCardId(intent);
			}
		}
	}

	/**
	 * Reads a card id from a serialized topic entity stored under "data" in the "data" bundle. A
	 * null bundle, entity or parameter list leaves cardId unchanged. If several parameters have
	 * the key "cardId", the last one wins because the loop doesn't break.
	 */
	private void getExtraCardId(Intent intent)
	{
		Bundle bundle = intent.getBundleExtra("data");
		if(bundle != null)
		{
			ZhuantiBean.PayloadEntity.TopicListEntity data = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle
				.getSerializable("data");
			if(data != null)
			{
				List<ZhuantiBean.TopicParam> paramers = data.getParamers();
				if (!ListUtils.isEmpty(paramers))
				{
					for (ZhuantiBean.TopicParam para : paramers)
					{
						if ("cardId".equals(para.getKey()))
						{
							cardId = para.getValue();
						}
					}
				}
			}
		}
	}

	@Override
	protected void initViews()
	{
		super.initViews();
		titleTv = (MiratiaTextView) $(R.id.textViewTitle);
		$(R.id.imgBack).setOnClickListener(this);
		titleTv.setText(R.string.yeb_save);
		sevenDayProfitTv = (MiratiaTextView) $(R.id.seven_day_profit_tv);
		fundNameTv = (MiratiaTextView) $(R.id.fundName_tv);
		limitTipTv = (MiratiaTextView) $(R.id.limit_tip_tv);
		limitAlertTv = (MiratiaTextView) $(R.id.limit_alert);
		inputEt = (MiratiaEditText) $(R.id.input_et);
		inputEt.clearFocus();
		inputEt.setOnEditorActionListener(this);
		inputEt.addTextChangedListener(this);
		inputHint = (MiratiaTextView) $(R.id.input_hint);
		inputHint.setOnClickListener(this);
		initRulerView();
		bankCardPickerView = (BankCardPickerView) $(R.id.bank_card_picker_view);
		// The picker is told not to include the Yeb channel itself, then loads its channels.
		bankCardPickerView.setNeedYeb(false);
		bankCardPickerView.queryChannels();
		bankCardPickerView.setOnBankCardClickListener(new BankCardPickerView.OnBankCardClickListener()
		{

			@Override
			public void onBankCardClick(BankCardInfo channel)
			{
				LoggerFactory.getTraceLogger().debug("Bank", "Yeb Recharge onBankCardClick --> " + channel);
				if(channel == null)
				{
					UserEventAnalysis.onCommenEvent(YebRechargeActivity.this, "click", "clk_yueb_buy_nobank");
				}else 
				{
					UserEventAnalysis.onCommenEvent(YebRechargeActivity.this, "click", "clk_yueb_buy_bank");
				}
			}
		});

		bankCardPickerView.setOnBankCardChangeListener(new BankCardPickerView.OnBankCardChangeListener() {
			@Override
			public void onBankCardChange(BankCardInfo bankCardInfo) {
				// Changing card changes the per-time limit, so the current amount is checked again
				// against the new card.
				checkInputValue(inputEt.getText());
			}
		});

		lotteryCardChooseView = (LotteryCardChooseView) $(R.id.lottery_card_choose_view);
		lotteryCardChooseView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UserEventAnalysis.onCommenEvent(YebRechargeActivity.this, "click", "clk_yueb_buy_exp_gold");
			}
		});
		nextBtn = (MiratiaButton) $(R.id.next_btn);
		nextBtn.setOnClickListener(this);
		item2Tv = (MiratiaTextView) $(R.id.item_text_2);
		item2Tv.getPaint().setFakeBoldText(true);
	}

	@Override
	protected void initViewData()
	{
		super.initViewData();
		mPresenter = new YebRechargePresenter(this, new
				YebInteractor(this), assets, mUserInfo);
		mPresenter.requestYEBAssets(mUserInfo);
		// The lottery card list is filtered by cardId, which is why initExtraData must have
		// resolved it first.
		lotteryCardChooseView.queryAvailableLotteryCards("", "2", cardId);
		// This fixed fund code is used again in showPswView, and both places must stay the same so
		// the displayed fund and the purchased fund match.
		String fundCode = "000198";
		fundNameTv.setText(getString(R.string.fund_name, PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode), fundCode));
		mPresenter.queryFundInfo(fundCode);
	}

	private void initRulerView()
	{
		rulerView = (RulerView) $(R.id.ruler_view);
		rulerView.setMinValue(RULER_MIN_VALUE);
		rulerView.setMaxValue(RULER_MAX_VALUE);
		rulerView.setIntervalValue(RULER_DEGREE_VALUE);
		rulerView.setSelectedValue(RULER_MIN_VALUE);
		// The ruler keeps two decimal places, matching the two-decimal rule that checkInputValue
		// enforces on typed text.
		rulerView.setRetainLength(2);
		rulerView.setHighlightColor(ContextCompat.getColor(this, R.color.primary_blue));
		rulerView.setOnValueChangeListener(this);
		rulerView.setOnTouchListener(this);
	}

	/**
	 * Moving the ruler writes its value into the text field. That fires afterTextChanged and so
	 * checkInputValue, which means validation is the same for ruler and keyboard input.
	 */
	@Override
	public void onChange(RulerView view, String newVal)
	{
		KeyBoardUtils.getInstance().hideSoftKeyBoard(this, inputEt);
		inputEt.setText(newVal);
		inputEt.clearFocus();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Hiding the keyboard on the first touch keeps it from covering the ruler. Returning false
		// lets the ruler still handle the gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			KeyBoardUtils.getInstance().hideSoftKeyBoard(this, inputEt);
		}
		return false;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		// On Done, an amount below the ruler minimum (0) only shows a toast and the keyboard stays
		// open. Otherwise the ruler is moved to the typed amount.
		if (actionId == EditorInfo.IME_ACTION_DONE)
		{
			double optionalAmount = DataConvertUtils.stringToDouble(inputEt.getText().toString());
			if (optionalAmount < rulerView.getMinValue())
			{
				ToastUtil.showMsg(R.string.yeb_recharge_min_limit);
			} else
			{
				KeyBoardUtils.getInstance().hideSoftKeyBoard(inputEt.getContext(), inputEt);
				rulerView.setSelectedValue((float) optionalAmount);
			}
			// Done is consumed in both cases, so the default editor action doesn't also run.
			return true;
		}
		return false;
	}

	@Override
	protected void onSoftKeyBordHide()
	{
		super.onSoftKeyBordHide();
		double optionalAmount = DataConvertUtils.stringToDouble(inputEt.getText().toString());
		rulerView.setSelectedValue((float) optionalAmount);
		// After the keyboard closes, the text is rewritten in two-decimal form, for example "12.5"
		// becomes "12.50". That rewrite fires the text watcher again.
		inputEt.setText(MathUtils.getDecimalString(optionalAmount, 2));
		inputEt.clearFocus();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// Once any text is entered, the tap-to-type hint is hidden for good. Only a tap on the
		// hint itself also hides it.
		inputHint.setVisibility(View.GONE);
		checkInputValue(s);
	}

	@Override
	public void onClick(View v)
	{
		if (R.id.imgBack == v.getId())
		{
			onBackPressed();
		} else if (v == nextBtn)
		{
			UserEventAnalysis.onCommenEvent(this, "click", "clk_yueb_buy_exp_next");
			// The presenter step runs only if both the auth check and the trade-password check
			// pass. Each helper call is made in that order, and the second is skipped when the
			// first fails.
			if(CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this))
			{
				mPresenter
					.nextSept(bankCardPickerView.getCurrentBankCardInfo(), inputEt.getText().toString());
			}
		} else if (v == inputHint)
		{
			inputEt.requestFocus();
			KeyBoardUtils.getInstance().showSoftKeyBoard(YebRechargeActivity.this, inputEt);
			inputHint.setVisibility(View.GONE);
		}
	}

	@Override
	public void showSevenDayProfit(String profit)
	{
		sevenDayProfitTv.setText(profit + "%");
	}

	@Override
	public void showNextError(int errorCode)
	{
		String tip = "";
		// Codes 0 to 4 map to fixed messages. Any other code leaves tip as "" and the toast is
		// shown with it.
		switch (errorCode)
		{
			case 0:
				tip = getString(R.string.please_add_card);
				break;
			case 1:
				tip = getString(R.string.input_recharge_value);
				break;
			case 2:
				tip = getString(R.string.recharge_value_cant_zero);
				break;
			case 3:
				tip = getString(R.string.input_biger_than_channel_buy_max);
				break;
			case 4:
				tip = getString(R.string.channel_disable);
				break;
		}
		ToastUtil.showMsg(tip);
	}

	@Override
	public void showNextError(String errorMsg)
	{
		// An empty server message is replaced by a generic string before it is filtered for
		// escapes.
		if (StringUtils.isEmpty(errorMsg)) errorMsg = this.getString(R.string.pause_restore);
		ToastUtil.showMsg(StringUtils.filterErrorEscape(errorMsg));
	}

	@Override
	public void showPswView(BankCardInfo channel, String amoutStr)
	{
		// The keyboard is hidden first so the password dialog isn't covered.
		KeyBoardUtils.getInstance().hideSoftKeyBoard(this, inputEt);
		ApplyInfoParams applyParams = new ApplyInfoParams();
		applyParams.fundCode = "000198";
		applyParams.channel = channel;
		// The selected lottery card id is sent along with the channel and the amount, so the
		// chosen card is used in the purchase.
		applyParams.lotteryCardId = lotteryCardChooseView.getLotteryCardId();
		applyParams.buyAmount = amoutStr;

		// A second dialog is not stacked while one is already showing. A repeated call is ignored
		// and its params are dropped.
		if(mPswFragment == null || !mPswFragment.isShowing())
		{
			mPswFragment = RechargeInputTradePswFragment.newInstance(applyParams);
			mPswFragment.setOnRechargeListener(this);
			mPswFragment.show(getSupportFragmentManager());
			UserEventAnalysis.onCommenEvent(this, "openpage", "page_yueb_till_pwd_push");
		}
	}

	@Override
	public void showLoadingDialog()
	{
		// The dialog is created once on first use and then reused on later calls.
		if(loadingDialog == null)
		{
			loadingDialog = new MiratiaLoadingDialog(this, false);
		}
		loadingDialog.show();
	}

	@Override
	public void hideLoadingDialog()
	{
		if(loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}

	@Override
	public void showLimitTip(boolean show)
	{
		limitTipTv.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showNextEnable(boolean enable)
	{
		nextBtn.setEnabled(enable);
	}

	@Override
	public void changeExperienceView(String amount)
	{
		lotteryCardChooseView.setInputAmount(amount);
	}

	@Override
	public void onRechargeSucceed(ToastContentResp toastContentResp)
	{
		// The amount is read from the field before resetView runs, so the result screen shows the
		// amount that was actually submitted.
		Intent intent = YebRechargeResultActivity.newIntent(true, inputEt.getText().toString(), toastContentResp.boxDoc, toastContentResp.toastMessage);
		startActivity(intent);
		resetView();
	}

	@Override
	public void onRechargeFailed(String errorMsg)
	{
		Intent intent = YebRechargeResultActivity.newIntent(false, inputEt.getText().toString(), null, errorMsg);
		startActivity(intent);
		resetView();
	}

	/**
	 * Sets the ruler back to 0 and clears the lottery card after each attempt, success or failure.
	 */
	private void resetView() {
		rulerView.setSelectedValue(RULER_MIN_VALUE);
		lotteryCardChooseView.setCurrentLotteryCard(null);
	}

	/**
	 * The limit alert and the fund limit tip share one place in the UI. Each method hides the
	 * other before it shows its own text.
	 */
	public void showLimitAlert(String alertMsg)
	{
		dismissFundLimitTip();
		limitAlertTv.setVisibility(View.VISIBLE);
		limitAlertTv.setText(alertMsg);
	}

	public void dismissLimitAlert()
	{
		limitAlertTv.setVisibility(View.GONE);
	}

	@Override
	public void showFundLimitTip()
	{
		dismissLimitAlert();
		// The tip appears only when fund info is loaded and its per-purchase maximum is above
		// zero. For example, applyPerMaxAmt "0" or missing fund info hides it.
		if(mPresenter.getFundInfo() != null && MathUtils.isGreaterThan(mPresenter.getFundInfo().applyPerMaxAmt, "0"))
		{
			limitTipTv.setVisibility(View.VISIBLE);
			limitTipTv.setText(getString(R.string.recharge_limit, MathUtils.getDecimalString(mPresenter.getFundInfo().applyPerMaxAmt)));
		}else
		{
			limitTipTv.setVisibility(View.GONE);
		}
	}

	public void dismissFundLimitTip()
	{
		limitTipTv.setVisibility(View.GONE);
	}

	/**
	 * Runs on every text change and every card change. It trims extra decimals, then chooses which
	 * limit applies and updates the alert, tip, next button and lottery amount.
	 */
	public void checkInputValue(Editable s)
	{
		// keep at most two decimal places
		String valueStr = s.toString();
		// A value that starts with '.' has index 0 and is not trimmed. For "12.345", index is 2,
		// length is 3, and delete(5,6) removes the '5' to give "12.34". Each pass deletes only one
		// character, and the edit fires the watcher again.
		int index = valueStr.indexOf('.');
		if(index > 0)
		{
			int length = valueStr.length() - index - 1;
			if (length > 2)
			{
				s.delete(index + 3, index + 4);
			}
		}
		String amoutStr = s.toString();
		double lastBalance = DataConvertUtils.stringToDouble(amoutStr);
		// With no card picker or no selected card, the channel limit is 0. Otherwise the card's
		// per-time limit is cut to an int.
		Integer channelLimitBalance = bankCardPickerView == null || bankCardPickerView.getCurrentBankCardInfo() == null ? 0 : bankCardPickerView.getCurrentBankCardInfo().getPerTimeLimit().intValue();
		// This is the room left under the deposit cap. For example, a cap of 50000 with a position
		// of 45000 leaves 5000. With no positive cap, the room is 0.
		double lastDepositBalance = mPresenter.getDepositLimit() > 0 ? mPresenter.getDepositLimit() - mPresenter.getPositionValue() : 0;
		// When the remaining room is the tighter bound or is used up under a positive cap, it is
		// checked here and no channel limit is passed to the legality check; otherwise the channel
		// limit is passed in.
		if (mPresenter.getDepositLimit() > 0 && (lastDepositBalance <= 0 || lastDepositBalance <= channelLimitBalance))
		{
			// Example: the room is 5000 and the card limit is 20000, so this branch applies. An
			// input of 6000 goes over the room and is blocked here before the fund rules are
			// checked.
			if (mPresenter.getDepositLimit() > 0 && lastDepositBalance < lastBalance)
			{
				showLimitAlert(getString(R.string.yeb_recharge_limit_tip));
				showNextEnable(false);
			} else
			{
				// Passing null as the channel limit means only the fund's own rules are checked,
				// since the cap room is already the tighter bound.
				String errorTip = TradeInfoManager.checkBuyInputAmountLegal(this, mPresenter.getFundInfo(), amoutStr, null, 1);
				if (!StringUtils.isEmpty(errorTip))
				{
					showLimitAlert(errorTip);
					showNextEnable(false);
				} else
				{
					showFundLimitTip();
					showNextEnable(true);
				}
			}
		} else if(lastDepositBalance > 0 && lastDepositBalance > channelLimitBalance  || lastDepositBalance <= 0)
		{
			String errorTip = TradeInfoManager.checkBuyInputAmountLegal(this, mPresenter.getFundInfo(), amoutStr, channelLimitBalance, 1);
			if (!StringUtils.isEmpty(errorTip))
			{
				showLimitAlert(errorTip);
				showNextEnable(false);
			} else
			{
				showFundLimitTip();
				showNextEnable(true);
			}
		}else 
		{
			String errorTip = TradeInfoManager.checkBuyInputAmountLegal(this, mPresenter.getFundInfo(), amoutStr, channelLimitBalance, 1);
			if (!StringUtils.isEmpty(errorTip))
			{
				showLimitAlert(errorTip);
				showNextEnable(false);
			} else
			{
				showFundLimitTip();
				showNextEnable(true);
			}
		}
		// The lottery card view always gets the final, trimmed amount, whatever the validation
		// result.
		changeExperienceView(amoutStr);
	}

}
