/*
 * A password entry panel for fund trades: it shows a summary of a pending deal and submits the
 * deal with the trade password the user types. Callers first call one of the show methods, which
 * store the bank card, amount, fund code or investment plan and a type code, fill three summary
 * text views from that code, and raise the keyboard. The confirm button checks the password, then
 * routes by the same type code to a buy, sell, recharge or plan-saving RPC, reporting start and
 * finish to an OnDealLoadingListner. Closing goes through dismiss, which can ask for confirmation
 * first, and ends by clearing the password and detaching the view from its parent.
 */
package com.miratia.client.thcommonui.api.password.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.salary.InvestPlanInfo;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.debounce.DebounceButton;
import com.miratia.client.thcommonui.api.debounce.DebounceClick;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaDealPswInputEditTextView;
import com.miratia.client.thcommonui.api.password.builder.MiratiaPassWordInputViewBuilder;
import com.miratia.client.thcommonui.api.password.interfaces.OnDealLoadingListner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.security.H5DESUtils;

public class MiratiaPassWordInputView extends FrameLayout implements View.OnClickListener {
  private View layoutContainer;
  private MiratiaDealPswInputEditTextView editTextPassWord;
  private MiratiaTextView textViewDealChannel;
  private MiratiaTextView textViewValue;
  private MiratiaTextView textViewFund;
  private DebounceButton btnConfirm;
  private ImageView imgClose;

  /**
   * Type code set by show; it picks both the summary text in setViewStatusByBusinessType and the
   * request sent from onClick (0 and 5 buy, 1 and 6 sell, 2 recharge, 9 plan save).
   */
  private int type;
  private BankCardInfo mBankCardInfo;
  /**
   * Amount or share count as a string; it is formatted to two decimals for display and sent
   * unchanged as the amount or volume of the request.
   */
  private String dealValue;
  private String fundCode;
  /**
   * Set true by both show methods and false only in dialogDismiss; exposed through isShowing().
   */
  private boolean isShowing;
  /**
   * Created lazily on the first confirmed close and reused for later ones, so its listener is
   * registered once.
   */
  private MiratiaAlertDialog miratiaAlertDialog;
  private OnDealLoadingListner onDealLoadingListner;
  private Context context;
  private InvestPlanInfo investPlanInfo;
  /**
   * Only the builder constructor sets this; with the two XML constructors it stays null, and
   * dialogDismiss then has no builder to mark as hidden.
   */
  private MiratiaPassWordInputViewBuilder miratiaPassWordInputViewBuilder;

  public MiratiaPassWordInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public MiratiaPassWordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  public MiratiaPassWordInputView(Context context, MiratiaPassWordInputViewBuilder miratiaPassWordInputViewBuilder) {
    super(context);
    this.miratiaPassWordInputViewBuilder = miratiaPassWordInputViewBuilder;
    initViews(context);
  }


  private void initViews(Context context) {
    this.context = context;
    // Inflated with attachToRoot true, so the layout's children are added under this FrameLayout
    // and are looked up through the returned view.
    View view = LayoutInflater.from(context).inflate(R.layout.view_password_input, this, true);
    layoutContainer = view.findViewById(R.id.layoutContainer);
    layoutContainer.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the background outside the form only hides the soft keyboard; it does not close
        // the panel.
        KeyBoardUtils.getInstance().hideSoftKeyBoard(MiratiaPassWordInputView.this.context, layoutContainer);
      }
    });
    editTextPassWord = (MiratiaDealPswInputEditTextView) view.findViewById(R.id.editTextPassWord);
    // Allows at most 16 characters, matching the upper bound that onClick checks.
    editTextPassWord.setMaxLength(16);
    editTextPassWord.setPassWord(true);
    editTextPassWord.setBackGround(R.drawable.shape_deal_view_edit_bg);
    editTextPassWord.setHint(context.getString(R.string.please_input_thfundclient_deal_psw));
    editTextPassWord.setInputType(16);
    editTextPassWord.setOnForgetPswClickListner(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clears any typed password before leaving for the login bundle, so it is not left in the
        // field.
        editTextPassWord.setText("");
        UserLoginSkipInterface.toUserLoginBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 8);
      }
    });
    textViewDealChannel = (MiratiaTextView) view.findViewById(R.id.textViewDealChannel);
    textViewValue = (MiratiaTextView) view.findViewById(R.id.textViewValue);
    textViewFund = (MiratiaTextView) view.findViewById(R.id.textViewFund);
    btnConfirm = (DebounceButton) view.findViewById(R.id.btnConfirm);
    btnConfirm.setOnClickListener(this);
    // The debounce wrapper is applied after this view is set as the click listener.
    DebounceClick.wrap(btnConfirm);
    imgClose = (ImageView) view.findViewById(R.id.imgClose);
    imgClose.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The close icon always goes through the confirmation path rather than closing at once.
        dismiss(true);
      }
    });
  }

  /**
   * Fields are stored before setViewStatusByBusinessType runs because it reads fundCode, dealValue
   * and mBankCardInfo.
   */
  public void show(BankCardInfo mBankCardInfo, String dealValue, String fundCode, int type) {
    this.type = type;
    editTextPassWord.requestFocus();
    this.dealValue = dealValue;
    this.fundCode = fundCode;
    isShowing = true;
    this.mBankCardInfo = mBankCardInfo;
    setViewStatusByBusinessType(type);
    KeyBoardUtils.getInstance().showSoftKeyBoard(context);
  }

  /**
   * Investment plan variant; it does not touch dealValue or fundCode, so those keep whatever an
   * earlier show call left in them.
   */
  public void show(@NonNull InvestPlanInfo investPlanInfo, @NonNull BankCardInfo mBankCardInfo, int type) {
    this.investPlanInfo = investPlanInfo;
    isShowing = true;
    this.type = type;
    editTextPassWord.requestFocus();
    this.mBankCardInfo = mBankCardInfo;
    setViewStatusByBusinessType(type);
    KeyBoardUtils.getInstance().showSoftKeyBoard(context);
  }

  private void setViewStatusByBusinessType(int businessType) {
    // For a sell, the amount unit depends on the fund type: a fund whose type equals
    // FUNDTYPECODE_HUOBI shows the value in yuan (元), any other fund shows it in shares (份).
    if (businessType == 1) {
      if (FundInfo.FUNDTYPECODE_HUOBI.equals(PropertyInfoManager.getInstance().getFundTypeByFundCode(fundCode))) {
        textViewDealChannel.setText("卖出到" + appendChannelName(mBankCardInfo));
        textViewValue.setText(PropertyInfoManager.getInstance().get2DecimalByString(dealValue) + "元");
        textViewFund.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode) + " (" + fundCode + ")");
      } else {
        textViewDealChannel.setText("卖出到" + appendChannelName(mBankCardInfo));
        textViewValue.setText(PropertyInfoManager.getInstance().get2DecimalByString(dealValue) + "份");
        textViewFund.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode) + " (" + fundCode + ")");
      }
    } else if (businessType == 0) {
      textViewDealChannel.setText(appendChannelName(mBankCardInfo) + "支付");
      textViewValue.setText(PropertyInfoManager.getInstance().get2DecimalByString(dealValue) + "元");
      textViewFund.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode) + " (" + fundCode + ")");
    } else if (businessType == 2) {
      textViewDealChannel.setText("充值到余额宝");
      textViewValue.setText(PropertyInfoManager.getInstance().get2DecimalByString(dealValue) + "元");
      textViewFund.setText("请输入交易密码");
    } else if (businessType == 5) {
      textViewDealChannel.setText("爱基金存入");
      textViewValue.setText(PropertyInfoManager.getInstance().get2DecimalByString(dealValue) + "元");
      textViewFund.setText("请输入交易密码");
    } else if (businessType == 6) {
      textViewDealChannel.setText("爱基金取出");
      textViewValue.setText(PropertyInfoManager.getInstance().get2DecimalByString(dealValue) + "元");
      textViewFund.setText("请输入交易密码");
    } else if (businessType == 9) {
      textViewDealChannel.setText(context.getString(R.string.please_input_deal_psw_verifyid));
      textViewValue.setText("");
      textViewFund.setText(R.string.cash_keeper_e_fund);
    }
  }

  /**
   * Builds the bank label with the last four card digits in brackets: bank name "X" and card
   * "6222001234" give "X(1234)". An empty bank name gives "", and a card that is empty, shorter
   * than four characters or on channel "8901" gives the bank name alone.
   */
  private String appendChannelName(BankCardInfo info) {
    if (StringUtils.isEmpty(info.getBankName())) {
      return "";
    } else {
      StringBuilder builder = new StringBuilder(info.getBankName());
      String cardNo = info.getCardNo();
      if (StringUtils.isEmpty(cardNo) || cardNo.length() < 4 || "8901".equals(info.getChannelId())) {
        //防空
      } else {
        int length = cardNo.length();
        String lastFour = cardNo.substring(length - 4, length);
        builder.append("(");
        builder.append(lastFour);
        builder.append(")");
      }
      return builder.toString();
    }

  }

  /**
   * true asks the user through the alert dialog before closing; false closes at once.
   */
  public void dismiss(boolean showConfirmDialog) {
    if (showConfirmDialog) {
      showAlerDialog();
    } else {
      dialogDismiss();
    }
  }

  /**
   * Shared closing step: it resets the shown flag, wipes the typed password, hides the keyboard,
   * marks the builder as not showing and removes this view from its parent if it has one.
   */
  private void dialogDismiss() {
    isShowing = false;
    editTextPassWord.setText("");
    KeyBoardUtils.getInstance().hideSoftKeyBoard(context, editTextPassWord);
    if (miratiaPassWordInputViewBuilder != null) {
      miratiaPassWordInputViewBuilder.setShowing(false);
      LoggerFactory.getTraceLogger().error("miratiaPassWordInputViewBuilder", "not null");
    } else {
      LoggerFactory.getTraceLogger().error("miratiaPassWordInputViewBuilder", "null");
    }
    // Removal is skipped when the view has no parent, so a repeated close does not fail here.
    if (getParent() != null) {
      ((ViewGroup) getParent()).removeView(this);
    }
  }

  @Override
  public void onClick(View v) {
    // Confirm button handler: the password must be non-blank after trimming and 6 to 16 characters
    // long untrimmed. For example "12345" is rejected with the correct-password toast, while "
    // " (spaces only) gets the enter-password toast.
    String password = editTextPassWord.getText().toString();
    if (StringUtils.isEmpty(password.trim())) {
      ToastUtil.showMsg(context.getString(R.string.please_input_deal_psw));
    } else if (password.length() > 16 || password.length() < 6) {
      ToastUtil.showMsg(context.getString(R.string.please_input_correct_deal_psw));
    } else {
      // A type code outside 0, 1, 2, 5, 6 and 9 passes validation but sends no request.
      if (type == 0 || type == 5) {
        requestBuy(password);
      } else if (type == 1 || type == 6) {
        requestSell(password);
      } else if (type == 2) {
        requestRecharge(password);
      } else if (type == 9) {
        saveOrUpdateInvestPlan(password);
      }
    }

  }

  /**
   * 买入请求
   */
  private void requestBuy(String password) {
    // Buy request: the amount goes in applicationAmt, and the card supplies channel, account, pay
    // center and bank ids.
    ApplyInfo applyInfo = new ApplyInfo();
    applyInfo.setFundCode(fundCode);
    applyInfo.setChannelId(mBankCardInfo.getChannelId());
    applyInfo.setApplicationAmt(dealValue);
    applyInfo.setTransPwd(password);
    applyInfo.setDepositAcct(mBankCardInfo.getCardNo());
    applyInfo.setTransactionAccountId(mBankCardInfo.getTransactionAccountId());
    applyInfo.setPaycenterId(mBankCardInfo.getPaycenterId());
    applyInfo.setBankId(mBankCardInfo.getBankId());

    // Funds that TradeInfoManager.isThWallet accepts are sent with business kind "w0"; other buys
    // leave it unset.
    if (TradeInfoManager.isThWallet(fundCode)) {
      applyInfo.businessKind = "w0";
    }
    // Each callback forwards to onDealLoadingListner when one is set: start, finish with the
    // response, or finish with null on a network error.
    TransRpcService.requestBuy(new OnRpcListner() {
      @Override
      public void onExecuteStart() {
        if (onDealLoadingListner != null) {
          onDealLoadingListner.onDealStart();
        }
      }

      @Override
      public void onExecuteFinish(Object result) {
        ApplyInfoResp response = (ApplyInfoResp) result;
        if (onDealLoadingListner != null) {
          onDealLoadingListner.onDealFinish(response);
        }
        // Only a response with retCode "000000" reports event 3 and posts bus event 1030; the
        // listener is told about every outcome first.
        if (response != null && "000000".equals(response.retCode)) {
          ReportInfoManager.getInstance().reportEvent(context, 3);
          EventBusUtils.post(1030);
        }
      }

      @Override
      public void onNetErrorListner() {
        if (onDealLoadingListner != null) {
          onDealLoadingListner.onDealFinish(null);
        }
      }
    }, PreferencesUtils.getUserInfo().getCustToken(), applyInfo);
  }

  /**
   * 卖出请求
   */
  private void requestSell(String password) {
    ApplyInfo applyInfo = new ApplyInfo();
    applyInfo.setFundCode(fundCode);
    applyInfo.setChannelId(mBankCardInfo.getChannelId());
    // Sell sends dealValue as a volume (applicationVol) instead of an amount, and copies the
    // card's business kind.
    applyInfo.setApplicationVol(dealValue);
    applyInfo.setTransPwd(password);
    applyInfo.setDepositAcct(mBankCardInfo.getCardNo());
    applyInfo.setTransactionAccountId(mBankCardInfo.getTransactionAccountId());
    applyInfo.setPaycenterId(mBankCardInfo.getPaycenterId());
    applyInfo.setBankId(mBankCardInfo.getBankId());
    applyInfo.setBusinessKind(mBankCardInfo.businessKind);

    // Sell type is "1" for channel "8901" and "0" for any other channel; it is passed to the RPC
    // apart from applyInfo.
    String sellType = mBankCardInfo.getChannelId().equals("8901") ? "1" : "0";
    TransRpcService.requestSell(new OnRpcListner() {
      @Override
      public void onExecuteStart() {
        if (onDealLoadingListner != null) {
          onDealLoadingListner.onDealStart();
        }
      }

      @Override
      public void onExecuteFinish(Object result) {
        ApplyInfoResp response = (ApplyInfoResp) result;
        if (onDealLoadingListner != null) {
          onDealLoadingListner.onDealFinish(response);
        }
        // Same success rule as the buy, but reported as event 4.
        if (response != null && "000000".equals(response.retCode)) {
          ReportInfoManager.getInstance().reportEvent(context, 4);
          EventBusUtils.post(1030);
        }
      }

      @Override
      public void onNetErrorListner() {
        if (onDealLoadingListner != null) {
          onDealLoadingListner.onDealFinish(null);
        }
      }
    }, PreferencesUtils.getUserInfo().getCustToken(), sellType, applyInfo);
  }

  //充值余额宝
  private void requestRecharge(String password) {
    ApplyInfo applyInfo = new ApplyInfo();
    applyInfo.setFundCode(fundCode);
    applyInfo.setChannelId(mBankCardInfo.getChannelId());
    // Recharge uses the amount field like a buy but sets no business kind.
    applyInfo.setApplicationAmt(dealValue);
    applyInfo.setDepositAcct(mBankCardInfo.getCardNo());
    applyInfo.setTransPwd(password);
    applyInfo.setTransactionAccountId(mBankCardInfo.getTransactionAccountId());
    applyInfo.setPaycenterId(mBankCardInfo.getPaycenterId());
    applyInfo.setBankId(mBankCardInfo.getBankId());

    TransRpcService.requestYebRecharge(new OnRpcListner() {
      @Override
      public void onExecuteStart() {
        if (onDealLoadingListner != null) {
          onDealLoadingListner.onDealStart();
        }
      }

      @Override
      public void onExecuteFinish(Object result) {
        // The raw result reaches the listener before the cast to Response, so the listener sees it
        // even when the check below fails.
        if (onDealLoadingListner != null) {
          onDealLoadingListner.onDealFinish(result);
        }
        Response response = (Response) result;
        // Same success rule as the buy, reported as event 5.
        if (response != null && "000000".equals(response.retCode)) {
          ReportInfoManager.getInstance().reportEvent(context, 5);
          EventBusUtils.post(1030);
        }
      }

      @Override
      public void onNetErrorListner() {
        if (onDealLoadingListner != null) {
          onDealLoadingListner.onDealFinish(null);
        }
      }
    }, PreferencesUtils.getUserInfo().getCustToken(), applyInfo);
  }

  /**
   * 提交智投 交易密码确认
   */
  private void saveOrUpdateInvestPlan(String password) {
    // Does nothing when no plan was given through the investment-plan show call.
    if (investPlanInfo != null) {
      // The plan carries the password after H5DESUtils.encrytorStirng has processed it; the plan
      // object itself is changed before the RPC is sent.
      investPlanInfo.settPasswd(H5DESUtils.encrytorStirng(password));
      DirectedInvestRpcService.saveOrUpdateInvestPlan(PreferencesUtils.getUserInfo().getCustToken(), investPlanInfo, new OnRpcListner() {
        @Override
        public void onExecuteStart() {
          if (onDealLoadingListner != null) {
            onDealLoadingListner.onDealStart();
          }
        }

        @Override
        public void onExecuteFinish(Object result) {
          // On finish only the listener is told; plan saving posts no report or bus event.
          if (onDealLoadingListner != null) {
            onDealLoadingListner.onDealFinish(result);
          }
        }

        @Override
        public void onNetErrorListner() {
          if (onDealLoadingListner != null) {
            onDealLoadingListner.onDealFinish(null);
          }
        }
      });
    }
  }


  /**
   * Shows the exit confirmation: confirm (resume deal) just closes the dialog and keeps the panel
   * open, cancel (exit) closes the dialog and then the panel.
   */
  private void showAlerDialog() {
    if (miratiaAlertDialog == null) {
      miratiaAlertDialog = new MiratiaAlertDialog();
      miratiaAlertDialog.setMsg(context.getString(R.string.exit_deal));
      miratiaAlertDialog.setConfirmText(context.getString(R.string.resume_deal));
      miratiaAlertDialog.setCancleText(context.getString(R.string.exit));
      miratiaAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
        @Override
        public void onClickConfirm() {
          miratiaAlertDialog.dismiss();
        }

        @Override
        public void onClickCancle() {
          miratiaAlertDialog.dismiss();
          dialogDismiss();
        }
      });
    }
    // The dialog needs a support FragmentManager, which the code takes from a BaseFragmentActivity
    // context.
    if (context instanceof BaseFragmentActivity) {
      FragmentManager fragmentManager = ((BaseFragmentActivity) context).getSupportFragmentManager();
      if (fragmentManager == null) {
        //防中断
        dialogDismiss();
        LoggerFactory.getTraceLogger().error("MiratiaPassWordInputView", "fragmentManager is null");
      } else {
        miratiaAlertDialog.show(fragmentManager, "miratiaAlertDialog");
      }
    } else {
      //防中断
      dialogDismiss();
      LoggerFactory.getTraceLogger().error("MiratiaPassWordInputView", "context is not MiratiaBaseActivity");
    }
  }


  /**
   * The listener is read when each request runs, so setting it after show but before confirming
   * still takes effect; null turns off the callbacks.
   */
  public void setOnDealLoadingListner(OnDealLoadingListner onDealLoadingListner) {
    this.onDealLoadingListner = onDealLoadingListner;
  }

  /**
   * Reflects this view's own flag only; the builder's showing state is set separately.
   */
  public boolean isShowing() {
    return isShowing;
  }
}
