/*
 * Presents a trade password panel for buying or selling a fund inside an existing layout. show
 * stores the card, amount, fund code and trade type and fills the labels; the confirm click later
 * reads those fields to validate the typed password and send a buy or sell RPC, passing start and
 * finish to an optional OnDealLoadingListner. Closing through the close button first asks for
 * confirmation, while dialogDismiss does the teardown: it clears input, hides the keyboard, resets
 * the builder's flag and detaches the view. show must run before confirm is pressed, because both
 * requests read the stored card.
 */
package com.miratia.client.parentfund.parentproperty.widget;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.password.interfaces.OnDealLoadingListner;
import com.miratia.client.thcommonui.api.risk.TradeDoubleConfirm.TradeDoubleConfirmDataProvider;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.ReportInfoManager;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class ParentFundPassWordInputView extends FrameLayout implements View.OnClickListener {
    /**
     * Kept for string lookups, toasts, keyboard hiding and the activity check in showAlerDialog.
     */
    private Context context;
    // 交易密码最小长度
    private int mMinLength;
    //交易金额
    private String dealValue;
    /**
     * Trade kind from show: 7 selects the buy title and requestBuy, 8 the sell title and
     * requestSell; any other value sets no title and sends nothing.
     */
    private int type;
    private MiratiaTextView tvTitle;
    private MiratiaTextView tvProductName;
    private MiratiaTextView tvChannelName;
    private MiratiaTextView tvForgetPsw;
    private MiratiaEditText etPswInput;
    private ImageView imgClose;
    private MiratiaRepeatClickProtectButton btnConfirm;
    //产品代码
    private String fundCode;
    private MiratiaAlertDialog miratiaAlertDialog;
    /**
     * Null when the view comes from the XML constructors, which dialogDismiss checks before
     * resetting the builder's flag.
     */
    private ParentFundPassWordInputViewBuilder mParentFundPassWordInputViewBuilder;
    private OnDealLoadingListner onDealLoadingListner;
    /**
     * Set by show; both requests read channel id, card number, account, paycenter and bank ids
     * from it, so confirming before show would fail on null.
     */
    private BankCardInfo mBankCardInfo;
    /**
     * True from show until dialogDismiss; the builder's dismiss calls through only while this is
     * set.
     */
    private boolean isShowing;

    private TextWatcher mPswInputWater = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Moves the cursor to the end after every edit so typing always appends.
            etPswInput.setSelection(etPswInput.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Changes only the button's background as a hint; the click listener stays attached,
            // so onClick does its own length check.
            if (s.toString().length() < mMinLength) {
                btnConfirm.setBackgroundResource(R.drawable.button_bg_disable_with_radius);
            } else {
                btnConfirm.setBackgroundResource(R.drawable.button_bg_primary_with_radius);
            }
        }
    };


    /**
     * Used by the builder, which passes itself so the panel can clear the builder's showing flag
     * when it closes.
     */
    public ParentFundPassWordInputView(Context context, ParentFundPassWordInputViewBuilder mParentFundPassWordInputViewBuilder) {
        super(context);
        this.mParentFundPassWordInputViewBuilder = mParentFundPassWordInputViewBuilder;
        initViews(context);
    }

    /**
     * Layout-inflated constructors leave the builder reference null.
     */
    public ParentFundPassWordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ParentFundPassWordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Minimum length read from resources; it only drives the confirm button's enabled or
        // disabled look.
        mMinLength = getResources().getInteger(R.integer.deal_password_min_length);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this FrameLayout, so the lookups below search
        // this view's own children.
        View topView = layoutInflater.inflate(com.miratia.client.parentfund.app.R.layout.view_input_trade_psw, this, true);
        tvTitle = (MiratiaTextView) topView.findViewById(com.miratia.client.parentfund.app.R.id.title);
        tvProductName = (MiratiaTextView) topView.findViewById(com.miratia.client.parentfund.app.R.id.product_name);
        tvChannelName = (MiratiaTextView) topView.findViewById(com.miratia.client.parentfund.app.R.id.channel_name);
        tvForgetPsw = (MiratiaTextView) topView.findViewById(com.miratia.client.parentfund.app.R.id.forget_psw);
        etPswInput = (MiratiaEditText) topView.findViewById(com.miratia.client.parentfund.app.R.id.psw_input);
        btnConfirm = (MiratiaRepeatClickProtectButton) topView.findViewById(com.miratia.client.parentfund.app.R.id.confirm);
        etPswInput.addTextChangedListener(mPswInputWater);

        tvForgetPsw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the typed password before handing off to the login bundle with the top
                // application's id and code 8.
                etPswInput.setText("");
                UserLoginSkipInterface.toUserLoginBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(),
                        8
                );
            }
        });
        btnConfirm.setOnClickListener(this);
        imgClose = (ImageView) topView.findViewById(com.miratia.client.parentfund.app.R.id.btn_close);
        // Closing goes through dismiss(true), which asks for confirmation before the panel is
        // removed.
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启退出交易二次确认
                dismiss(true);
            }
        });
    }

    /**
     * May be called again on a panel that is already shown; every stored field and label is
     * overwritten. The product label is the fund label followed by the fund name looked up by code
     * in parentheses. With type 7 the title is the pay label, then dealValue formatted by
     * MathUtils.getDecimalString, then 元.
     */
    public void show(BankCardInfo info, String dealValue, String productCode, int type) {
        this.type = type;
        this.dealValue = dealValue;
        this.fundCode = productCode;
        etPswInput.requestFocus();
        mBankCardInfo = info;
        isShowing = true;
        tvProductName.setText(getResources().getString(com.miratia.client.parentfund.app.R.string.parentfund_label) + "(" + PropertyInfoManager.getInstance().getFundNameByFundCode(productCode) + ")");
        tvChannelName.setText(appendChannelName(info));
        if (type == 7) {
            tvTitle.setText(getResources().getString(com.miratia.client.parentfund.app.R.string.pay) + MathUtils.getDecimalString(dealValue) + "元");
        } else if (type == 8) {
            tvTitle.setText(getResources().getString(com.miratia.client.parentfund.app.R.string.sell) + MathUtils.getDecimalString(dealValue) + "元");
        }
    }

    /**
     * Builds the channel label from the bank name plus the last four card digits. For example,
     * bank name "X Bank", card "6222001234567890" and channel id "1001" give "X Bank(7890)". With
     * channel id "8901", or a card shorter than four characters, the result is just "X Bank". An
     * empty bank name yields "" even when a card number exists.
     */
    private String appendChannelName(BankCardInfo info) {
        String channel = "";
        if (!StringUtils.isEmpty(info.getBankName())) {
            StringBuilder channels = new StringBuilder(info.getBankName());
            String cardNo = info.getCardNo();
            String channelId = info.getChannelId();
            if (!StringUtils.isEmpty(cardNo) && cardNo.length() >= 4) {
                if (!"8901".equals(channelId)) {
                    int length = cardNo.length();
                    String cards = cardNo.substring(length - 4, length);
                    channels.append("(").append(cards).append(")");
                }
            }
            channel = channels.toString();
        }
        return channel;
    }

    /**
     * true shows the exit confirmation dialog; false closes the panel at once with no prompt.
     */
    public void dismiss(boolean isTrade) {
        if (isTrade) {
            showAlerDialog();
        } else {
            dialogDismiss();
        }
    }

    /**
     * Clears the password first so a reopened panel starts empty, then hides the keyboard tied to
     * the field. It resets the builder's flag so its isShowing turns false, and finally detaches
     * the view.
     */
    private void dialogDismiss() {
        isShowing = false;
        etPswInput.setText("");
        //隐藏软键盘
        KeyBoardUtils.getInstance().hideSoftKeyBoard(context, etPswInput);
        if (mParentFundPassWordInputViewBuilder != null) {
            mParentFundPassWordInputViewBuilder.setShowing(false);
            LoggerFactory.getTraceLogger().error("mParentFundPassWordInputViewBuilder", "not null");
        } else {
            LoggerFactory.getTraceLogger().error("mParentFundPassWordInputViewBuilder", "null");
        }
        // Removing the view from its parent lets the builder's next build add it again, because
        // build checks getParent.
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
    }

    //调用接口
    @Override
    public void onClick(View v) {
        // A password that is empty after trimming gets the "input password" toast. Otherwise the
        // untrimmed length must be between 6 and 16 inclusive: 5 or 17 characters get the "correct
        // password" toast, and 8 characters go on to the request chosen by type.
        String psw = etPswInput.getText().toString();
        if (StringUtils.isEmpty(psw.trim())) {
            ToastUtil.showMsg(context.getString(com.miratia.client.parentfund.app.R.string.please_input_deal_psw));
        } else {
            if (psw.length() > 16 || psw.length() < 6) {
                ToastUtil.showMsg(context.getString(com.miratia.client.parentfund.app.R.string.please_input_correct_deal_psw));
            } else {
                if (type == 7) {
                    requestBuy(psw);
                } else if (type == 8) {
                    requestSell(psw);
                }
            }
        }
    }

    /**
     * Sends the buy request with dealValue as the application amount, the card fields, and first
     * and second double-confirm data fetched for fundCode with an empty second argument. The
     * listener receives the raw result whether or not it succeeded; on retCode "000000" it reports
     * event 3, posts 1030 on the event bus and clears the stored double-confirm data. Nothing here
     * closes the panel, so hiding it is left to the caller.
     */
    private void requestBuy(String psw) {
        ApplyInfo applyInfo = new ApplyInfo();
        applyInfo.setFundCode(fundCode);
        applyInfo.setChannelId(mBankCardInfo.getChannelId());
        applyInfo.setApplicationAmt(dealValue);
        applyInfo.setTransPwd(psw);
        applyInfo.setDepositAcct(mBankCardInfo.getCardNo());
        applyInfo.setTransactionAccountId(mBankCardInfo.getTransactionAccountId());
        applyInfo.setPaycenterId(mBankCardInfo.getPaycenterId());
        applyInfo.setBankId(mBankCardInfo.getBankId());
        applyInfo.setfConfirm(TradeDoubleConfirmDataProvider.getInstance().getFirstConfirmData(fundCode, ""));
        applyInfo.setsConfirm(TradeDoubleConfirmDataProvider.getInstance().getSecondConfirmData(fundCode, ""));
        ParentFundRpcService.filialApply(new OnRpcListner() {
            @Override
            public void onExecuteStart() {
                if (onDealLoadingListner != null) {
                    onDealLoadingListner.onDealStart();
                }
            }

            @Override
            public void onExecuteFinish(Object object) {
                ApplyInfoResp result = (ApplyInfoResp) object;
                if (onDealLoadingListner != null) {
                    onDealLoadingListner.onDealFinish(result);
                }
                if (result != null && "000000".equals(result.retCode)) {
                    ReportInfoManager.getInstance().reportEvent(context, 3);
                    EventBusUtils.post(1030);
                    TradeDoubleConfirmDataProvider.getInstance().clearDoubleConfirmData();
                }
            }

            // A network failure is passed on as onDealFinish(null), so listeners must handle a
            // null result.
            @Override
            public void onNetErrorListner() {
                if (onDealLoadingListner != null) {
                    onDealLoadingListner.onDealFinish(null);
                }
            }
        }, PreferencesUtils.getUserInfo().getCustToken(), applyInfo);
    }

    /**
     * Differs from requestBuy in four ways. dealValue goes out as the application volume, and the
     * card's businessKind is added. An extra flag is "1" when the channel id is "8901" and "0"
     * otherwise. Success shows a toast and reports event 4, and the double-confirm data is left
     * untouched.
     */
    private void requestSell(String psw) {
        ApplyInfo applyInfo = new ApplyInfo();
        applyInfo.setFundCode(fundCode);
        applyInfo.setChannelId(mBankCardInfo.getChannelId());
        applyInfo.setApplicationVol(dealValue);
        applyInfo.setTransPwd(psw);
        applyInfo.setDepositAcct(mBankCardInfo.getCardNo());
        applyInfo.setTransactionAccountId(mBankCardInfo.getTransactionAccountId());
        applyInfo.setPaycenterId(mBankCardInfo.getPaycenterId());
        applyInfo.setBankId(mBankCardInfo.getBankId());
        applyInfo.setBusinessKind(mBankCardInfo.businessKind);
        String isSmallChange;
        if ("8901".equals(mBankCardInfo.getChannelId())) {
            isSmallChange = "1";
        } else {
            isSmallChange = "0";
        }
        TransRpcService.requestSell(new OnRpcListner() {
            @Override
            public void onExecuteStart() {
                if (onDealLoadingListner != null) {
                    onDealLoadingListner.onDealStart();
                }
            }

            @Override
            public void onExecuteFinish(Object object) {
                ApplyInfoResp result = (ApplyInfoResp) object;
                if (onDealLoadingListner != null) {
                    onDealLoadingListner.onDealFinish(result);
                }
                if (result != null && "000000".equals(result.retCode)) {
                    ToastUtil.showMsg(context.getString(com.miratia.client.parentfund.app.R.string.parenfund_sell_success_tip));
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
        }, PreferencesUtils.getUserInfo().getCustToken(), isSmallChange, applyInfo);
    }

    private void showAlerDialog() {
        // The dialog is built once and reused on later close attempts, so its texts and listener
        // are set only here.
        if (miratiaAlertDialog == null) {
            miratiaAlertDialog = new MiratiaAlertDialog();
            miratiaAlertDialog.setMsg(context.getString(com.miratia.client.parentfund.app.R.string.exit_deal));
            miratiaAlertDialog.setConfirmText(context.getString(com.miratia.client.parentfund.app.R.string.resume_deal));
            miratiaAlertDialog.setCancleText(context.getString(com.miratia.client.parentfund.app.R.string.exit));
            miratiaAlertDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                // The confirm button resumes the deal and closes only the dialog, leaving the
                // panel open.
                @Override
                public void onClickConfirm() {
                    //取消退出
                    miratiaAlertDialog.dismiss();
                }

                @Override
                public void onClickCancle() {
                    //确认退出
                    miratiaAlertDialog.dismiss();
                    dialogDismiss();
                }
            });
        }

        // Showing the dialog needs a BaseFragmentActivity's support FragmentManager; without one
        // the panel closes directly without asking.
        if (context instanceof BaseFragmentActivity) {
            FragmentManager fragmentManager = ((BaseFragmentActivity) context).getSupportFragmentManager();
            if (fragmentManager == null) {
                dialogDismiss();
                LoggerFactory.getTraceLogger().error("MiratiaPassWordInputView", "fragmentManager is null");
            } else {
                miratiaAlertDialog.show(fragmentManager, "miratiaAlertDialog");
            }
        } else {
            dialogDismiss();
            LoggerFactory.getTraceLogger().error("MiratiaPassWordInputView", "context is not MiratiaBaseActivity");
        }
    }

    public void setOnDealLoadingListner(OnDealLoadingListner onDealLoadingListner) {
        this.onDealLoadingListner = onDealLoadingListner;
    }

    public boolean isShowing() {
        return isShowing;
    }
}
