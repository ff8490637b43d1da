/*
 * Runs a screen where the user takes an amount out of a fund balance to a chosen channel, with an
 * optional message. On create it binds the views and requests the channel assets over RPC, then
 * uses the first channel's available amount as both the input hint and the upper limit. Submitting
 * checks the amount, converts the message and opens a password input builder, which reports back
 * through onDealStart and onDealFinish. A successful deal then uploads a timeline event, and only
 * when that upload succeeds does the screen set RESULT_OK and finish. Choosing another channel
 * goes through a separate activity whose result returns under request code 2, and the fields
 * selectChannel, loveFundProperty, dealValue and msgTxt carry state between these steps.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.utils.UploadTimeLineEvent;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.edittext.watcher.AmountTextWatcher;
import com.miratia.client.thcommonui.api.password.builder.MiratiaPassWordInputViewBuilder;
import com.miratia.client.thcommonui.api.password.interfaces.OnDealLoadingListner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

/**
 * Implements OnDealLoadingListner so that the password builder created in showPswView can call
 * back into onDealStart and onDealFinish.
 */
public class LoveFundRedeemActivity extends LoveFundBaseActivity implements View.OnClickListener, OnDealLoadingListner {
    private static final String TAG = LoveFundRedeemActivity.class.getSimpleName();
    private RelativeLayout layoutParent;
    private ImageView imgBack;
    private MiratiaEditText edittextSum, edittextMessage;
    private MiratiaButton buttonStore;
    private UserInfo userInfo;
    private MiratiaPassWordInputViewBuilder miratiaPassWordInputViewBuilder;
    /**
     * Boxed amount parsed in startTrans and read again by saveLoveEvent after the deal, so it
     * stays null until the first submission with a non-empty amount.
     */
    private Double dealValue;

    /**
     * Upper limit for the amount, parsed from the selected channel's available amount; it stays 0
     * until a parse succeeds, and while it is 0 every positive amount fails the limit check.
     */
    private double loveFundProperty;
    /**
     * Message sent with the timeline event; it is set in startTrans before the password view
     * opens.
     */
    private String msgTxt;

    /**
     * The property string is stored into the caller's bundle and attached as the "data" extra only
     * when a bundle is given, so with a null bundle the intent carries no extras.
     */
    public static Intent newIntent(Bundle bundle, String mSelectedLoveFundProperty) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoveFundRedeemActivity.class);
        if (bundle != null) {
            bundle.putString("property", mSelectedLoveFundProperty);
            intent.putExtra("data", bundle);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lovefund_redeem);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Order matters: initViews must bind textViewBankCard and edittextSum before initViewData
        // starts the RPC whose callbacks write to them.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    @Override
    protected void initViews() {
        super.initViews();

        layoutParent = (RelativeLayout) $(R.id.layoutParent);
        layoutParent.setOnClickListener(this);
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        edittextSum = (MiratiaEditText) $(R.id.edittextSum);
        edittextSum.requestFocus();
        // After the base watcher runs, afterTextChanged trims a third decimal digit; if that
        // throws, the last typed character is dropped, and the button colour is refreshed only
        // while the field is non-empty.
        edittextSum.addTextChangedListener(new AmountTextWatcher(2) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int editLength = s.length();
                if (editLength >= 1) {
                    try {
                        keepTowDecimal(s);
                    } catch (Exception e) {
                        s.delete(editLength - 1, editLength);
                    }
                    changeStoreButtonState();
                }
            }
        });
        edittextMessage = (MiratiaEditText) $(R.id.edittextMessage);
        edittextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //如果输入框内容为空隐藏remainderInputCountLayout，否则显示
                if (s.length() != 0) {
                    // Shows how many characters are left out of 280; for example, a 30-character
                    // message shows 250. This watcher only shows the count and does not cut the
                    // text.
                    int remainder = MAX_INPUT_LENGTH - s.length();
                    mRemainderInputCountTextView.setText(Integer.toString(remainder));
                    mRemainderLayout.setVisibility(View.VISIBLE);
                } else {
                    mRemainderLayout.setVisibility(View.GONE);
                    mRemainderInputCountTextView.setText(String.valueOf(MAX_INPUT_LENGTH));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        // These views are bound after the watcher is registered; that order works because the
        // watcher only runs on text changes, which come after initViews returns.
        mRemainderLayout = (RelativeLayout) $(R.id.remainderInputCountLayout);
        mRemainderLayout.setVisibility(View.GONE);
        mRemainderInputCountTextView = (MiratiaTextView) $(R.id.remainderInputCount);
        textViewDealTip = (MiratiaTextView) $(R.id.textViewDealTip);
        layoutBankCark = $(R.id.layoutBankCark);
        textViewBankCard = (MiratiaTextView) $(R.id.textViewBankCard);
        textviewChangeBankCard = (MiratiaTextView) $(R.id.textviewChangeBankCard);
        textviewChangeBankCard.setOnClickListener(this);
        buttonStore = (MiratiaButton) $(R.id.buttonStore);
        buttonStore.setOnClickListener(this);
        loadingDialog = new MiratiaLoadingDialog(this, false);
    }


    @Override
    protected void initViewData() {
        super.initViewData();
        // The stored user info supplies the token that saveLoveEvent sends after a successful
        // deal.
        userInfo = PreferencesUtils.getUserInfo();
        requestChannelAssets();
    }

    private void requestChannelAssets() {
        // A response counts as success only with retCode "000000"; on any other outcome
        // selectChannel stays null, so showPswView later refuses to open. The loading dialog is
        // dismissed on every path.
        PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            @Override
            public void onRpcStart() {
                showLoadingDialog();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp responseModel, boolean hitCache) {
                if (responseModel != null && "000000".equals(responseModel.retCode)) {
                    assetsChannel = responseModel.getAssetsChannel();
                    setChannelViewData(assetsChannel);
                } else {
                    if (responseModel != null) {
                        ToastUtil.showMsg(responseModel.retMsg);
                        textViewBankCard.setText(getString(R.string.cant_get_deal_channel));
                    } else {
                        ToastUtil.showMsg(getString(R.string.cant_get_deal_channel));
                        textViewBankCard.setText(getString(R.string.cant_get_deal_channel));
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                dismissLoadingDialog();
                ToastUtil.showMsg(getString(R.string.net_error));
            }
        }, TradeInfoManager.getLoveFundCode(), "000000", "0");
    }

    private void setChannelViewData(AssetsChannel channel) {
        // A disabled channel only shows the unavailable text and returns before selectChannel is
        // set.
        if (!PropertyInfoManager.getInstance().isChannelEnable(channel)) {
            textViewBankCard.setText(getString(R.string.cant_get_deal_channel));
            return;
        }
        // The link to change channel is hidden with exactly one entry and shown with more than
        // one.
        if (channel.getZxChannelAssets().size() == 1) {
            textviewChangeBankCard.setVisibility(View.GONE);
        } else {
            if (channel.getZxChannelAssets().size() > 1) {
                textviewChangeBankCard.setVisibility(View.VISIBLE);
            }
        }
        // The first entry becomes the default selection, and it is replaced only by the chooser
        // result in onActivityResult.
        selectChannel = channel.getZxChannelAssets().get(0);
        setSelectChannelViewData();
    }

    private void setSelectChannelViewData() {
        // With no channel or an empty channel id, the hint and the limit keep whatever values they
        // held before.
        if (selectChannel == null || StringUtils.isEmpty(selectChannel.getChannelId())) {
            textViewBankCard.setText(getString(R.string.cant_get_deal_channel));
            return;
        }
        // One formatted string feeds both the hint and the limit, so the limit matches what the
        // user sees; for example, if it returns "100.50", the limit becomes 100.5.
        String loveFundStr = PropertyInfoManager.getInstance().get2DecimalByString(selectChannel.getAvaliableAmt());
        edittextSum.setHint(getString(R.string.redeem_money_info) + loveFundStr);
        if (!StringUtils.isEmpty(loveFundStr)) {
            try {
                loveFundProperty = Double.parseDouble(loveFundStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The account suffix in parentheses is left out when the account is empty or when the
        // channel id is "8901" or "8899".
        if (StringUtils.isEmpty(selectChannel.getDepositacct()) || "8901".equals(selectChannel.getChannelId()) || "8899".equals(selectChannel.getChannelId())) {
            textViewBankCard.setText("取出到 " + selectChannel.getBankName());
        } else {
            textViewBankCard.setText("取出到 " + selectChannel.getBankName() + "(" + selectChannel.getDepositacct() + ")");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imgBack) {
            onBackPressed();
        } else if (v == buttonStore) {
            // Submission goes ahead unless both fields are empty; with only a message filled in,
            // startTrans returns at once because the amount is empty.
            if (!isLoveTalkEmpty()) {
                dismissSoftKeyboard();
                startTrans();
            }
        } else if (v == textviewChangeBankCard) {
            skipToRedeemChannelChooseActivity();
        } else if (v == layoutParent) {
            dismissSoftKeyboard();
        }

    }

    private void dismissSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    private void startTrans() {
        // An empty amount does nothing, with no toast. dealValue is assigned before the auth
        // check, so it is updated even when the later checks stop the flow.
        String dealNum = edittextSum.getText().toString();
        if (!StringUtils.isEmpty(dealNum)) {
            dealValue = DataConvertUtils.stringToDouble(dealNum);

            String message = edittextMessage.getText().toString();
            // A blank or whitespace-only message is replaced by the default string resource;
            // otherwise the text is passed through EmojiUtil.utf2ubb before it is stored.
            if (StringUtils.isEmpty(message.trim())) {
                msgTxt = getString(R.string.lovefund_redeem_word);
            } else {
                msgTxt = EmojiUtil.utf2ubb(this, message);
            }

            // Without auth or a trade password, the method returns with no message from this code.
            if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this)) {
                if (dealValue <= 0) {
                    ToastUtil.showMsg(getString(R.string.deal_value_must_morethan_zero));
                    return;
                }

                // The check is a strict greater-than, so an amount equal to the limit passes; with
                // a limit of 100.5, 100.51 is rejected and 100.5 goes through.
                if (dealValue > loveFundProperty) {
                    ToastUtil.showMsg(getString(R.string.dealnum_more_buymax));
                    return;
                }

                showPswView(dealValue);
            }
        }
    }

    private void showPswView(double dealValue) {
        if (selectChannel == null) {
            ToastUtil.showMsg(getString(R.string.cant_get_deal_channel));
            return;
        }
        // The builder is created once and reused; its listener is set only at creation, while
        // attachTo runs on every call.
        if (miratiaPassWordInputViewBuilder == null) {
            miratiaPassWordInputViewBuilder = new MiratiaPassWordInputViewBuilder(this);
            miratiaPassWordInputViewBuilder.setOnDealLoadingListner(this);
        }
        miratiaPassWordInputViewBuilder.attachTo(layoutParent);
        // The amount is passed as String.valueOf of the double, so 12.3 becomes "12.3".
        miratiaPassWordInputViewBuilder.build(selectChannel, String.valueOf(dealValue), TradeInfoManager.getLoveFundCode(), 6);
    }

    @Override
    public void onDealStart() {
        showLoadingDialog();
    }

    @Override
    public void onDealFinish(Object result) {
        // On success the loading dialog is deliberately left showing while saveLoveEvent runs, and
        // that method's callback later finishes the screen or dismisses the dialog. A null result
        // or a result of any other type shows a server error.
        if (result != null && result instanceof ApplyInfoResp) {
            ApplyInfoResp applyResp = (ApplyInfoResp) result;
            if ("000000".equals(applyResp.retCode)) {
                ToastUtil.showMsg(getString(R.string.lovefund_sell_success_tip));
                // Sets a static flag on LoveFundSkipInterface that records a completed deal for
                // code outside this screen.
                LoveFundSkipInterface.loveFundHasDeal = true;
                saveLoveEvent();
            } else if (!StringUtils.isEmpty(applyResp.retMsg)) {
                dismissLoadingDialog();
                ToastUtil.showMsg(applyResp.retMsg);
            } else {
                dismissLoadingDialog();
                ToastUtil.showMsg("交易失败");
            }
        } else {
            ToastUtil.showMsg(getString(R.string.server_error));
            dismissLoadingDialog();
        }
    }

    /**
     * 保存爱心时间轴信息(成功)
     */
    private void saveLoveEvent() {
        String custToken = userInfo.getCustToken();
        OnRpcListner onRpcListner = new OnRpcListner() {
            @Override
            public void onExecuteStart() {
                showLoadingDialog();
            }

            @Override
            public void onExecuteFinish(Object result) {
                // Only retCode "000000" sets an empty RESULT_OK intent and finishes; any other
                // response shows an error toast, and a null response just dismisses the dialog
                // with no message.
                Response lovefundResponse = (Response) result;
                if (lovefundResponse != null && "000000".equals(lovefundResponse.retCode)) {
                    if (!StringUtils.isEmpty(lovefundResponse.retMsg)) {
                        ToastUtil.showMsg(lovefundResponse.retMsg);
                    }
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (lovefundResponse != null) {
                    ToastUtil.showMsg(getString(R.string.save_love_event_error));
                    dismissLoadingDialog();
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onNetErrorListner() {
                ToastUtil.showMsg(getString(R.string.net_error));
                dismissLoadingDialog();
            }
        };
        // Sends the amount and message captured in startTrans, so both must still hold the
        // submitted values when the deal completes.
        UploadTimeLineEvent.uploadTimeLineLoveTalkTxtPic(custToken, dealValue, "200", msgTxt, null, null, onRpcListner);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the one used in skipToRedeemChannelChooseActivity. The returned
        // channel replaces the selection, and the hint, the limit and the bank label are then
        // recomputed.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            selectChannel = (AssetsInfo) data.getSerializableExtra("selectChannel");
            setSelectChannelViewData();
        }
    }

    private void clearTxtPicData() {
        msgTxt = null;
        edittextMessage.setText("");
    }

    /**
     * Returns true only when both the message and the amount are empty; the back handling and the
     * store button both use it.
     */
    private boolean isLoveTalkEmpty() {
        return StringUtils.isEmpty(edittextMessage.getText().toString()) && StringUtils.isEmpty(edittextSum.getText().toString());
    }

    /**
     * Grey background while the amount is empty, pink otherwise.
     */
    private void changeStoreButtonState() {
        if (StringUtils.isEmpty(edittextSum.getText().toString())) {
            buttonStore.setBackgroundResource(R.drawable.button_bg_gray);
        } else
            buttonStore.setBackgroundResource(R.drawable.button_bg_pink);
    }

    private void skipToRedeemChannelChooseActivity() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Passes the full channel list and the current selection; the choice comes back under the
        // "selectChannel" extra in onActivityResult.
        Intent intent = RedeemChannelChooseActivity.newIntent(assetsChannel, selectChannel);
        microApplicationContext.startActivityForResult(getActivityApplication(), intent, 2);
    }


    private MiratiaAlertDialog exitDialog;

    private void showAlertDialog() {
        // Confirm finishes without setting a result; cancel only dismisses the dialog and leaves
        // the input in place.
        exitDialog = MiratiaAlertDialog.newInstance();
        exitDialog.setMsg(getString(R.string.exit_lovetalk_info));
        exitDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                finish();
            }

            @Override
            public void onClickCancle() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show(getSupportFragmentManager(), "MiratiaAlertDialog");
    }


    /**
     * 保留两位小数
     */
    private void keepTowDecimal(Editable s) {
        String strAmount = s.toString();
        int dotIndex = strAmount.indexOf('.');
        // A leading dot (dotIndex 0) is not trimmed. Each call deletes one digit, the third after
        // the dot, and editing inside afterTextChanged runs the watcher again. For example,
        // "1.2345" first becomes "1.235" and then "1.23".
        if (dotIndex > 0 && s.length() - 1 - dotIndex > 2) {
            //删除第3位小数
            s.delete(dotIndex + 3, dotIndex + 4);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Any input in either field asks for confirmation before leaving; with both fields empty,
        // the default back handling runs.
        if(!isLoveTalkEmpty()){
            showAlertDialog();
        } else{
            super.onBackPressedSupport();
        }
    }

    /**
     * Base value for the remaining-character count shown under the message field.
     */
    private static final int MAX_INPUT_LENGTH = 280;
    private AssetsChannel assetsChannel;
    /**
     * Null until the channel RPC succeeds or the chooser returns a channel; showPswView refuses to
     * continue while it is null.
     */
    private AssetsInfo selectChannel;
    private MiratiaTextView textViewDealTip;
    private View layoutBankCark;
    private MiratiaTextView textViewBankCard;
    private MiratiaTextView textviewChangeBankCard;
    //底部提示字数
    private MiratiaTextView mRemainderInputCountTextView;
    //底部提示布局（内含提示字数）
    private RelativeLayout mRemainderLayout;

}
