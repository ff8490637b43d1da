/*
 * Screen for a love-fund purchase: the user types an amount and an optional message, picks a bank
 * card, and confirms through a password view. onCreate wires the views, then loads user info and
 * the minimum buy amount, and requests the bank cards. The first card becomes the selection, and
 * it sets isChannelEnable. The store button checks the inputs in startTrans and opens the password
 * builder. That builder calls back onDealStart and onDealFinish. A successful deal triggers
 * saveLoveEvent, which posts the amount and message and finishes with RESULT_OK. dealValue and
 * msgTxt carry values from startTrans to saveLoveEvent.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.utils.UploadTimeLineEvent;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.ThBuyPayChannelChooseActivity;
import com.miratia.client.thcommonui.api.channel.helper.ChannelHelper;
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
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

/**
 * Registers itself with the password builder as its deal listener, so it receives the deal's start
 * and result.
 */
public class LoveFundPurchaseActivity extends LoveFundBaseActivity implements View.OnClickListener,OnDealLoadingListner{

    private RelativeLayout layoutParent;
    private ImageView imgBack;
    private MiratiaEditText edittextSum;
    private MiratiaEditText edittextMessage;
    private MiratiaButton buttonStore;
    private View layoutBankCark;
    private MiratiaTextView textViewDealTip;
    private MiratiaTextView textViewBankCard;
    private MiratiaTextView textviewChangeBankCard;
    private UserInfo userInfo;
    private List<BankCardInfo> bankCardList;
    private BankCardInfo selectBankCard;
    /**
     * True only after a selected card whose isAvailable is not "0"; gates both the store click and
     * the pink button.
     */
    private boolean isChannelEnable;
    private MiratiaPassWordInputViewBuilder miratiaPassWordInputViewBuilder;

    /**
     * Set in startTrans and read again by saveLoveEvent after the deal succeeds.
     */
    private Double dealValue;
    private String msgTxt;
    /**
     * Minimum amount for the love fund code; startTrans rejects smaller amounts.
     */
    private double buyMin;

    /**
     * Only drives the remaining-characters counter in this code.
     */
    private static final int MAX_INPUT_LENGTH = 280;
    /**
     * 剩余输入的字数
     */
    private MiratiaTextView mRemainderInputCountTextView;
    private RelativeLayout mRemainderLayout;

    public static Intent newIntent() {

        Intent intent = new Intent(LauncherApplicationAgent.getInstance()
                .getApplicationContext(), LoveFundPurchaseActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        setContentView(R.layout.activity_lovefund_purchase);
        // Views must exist before initViewData, because the bank-card request callbacks update
        // them.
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
        layoutParent= (RelativeLayout) $(R.id.layoutParent);
        layoutParent.setOnClickListener(this);
        imgBack= (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        edittextSum= (MiratiaEditText) $(R.id.edittextSum);
        edittextSum.requestFocus();
        // afterTextChanged below runs after the base watcher and keeps the deal info and the
        // button state in step with the amount.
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
                // When the amount is empty the card and tip rows are hidden; otherwise the
                // decimals are trimmed and the rows are shown. The button state is refreshed in
                // both cases.
                if (StringUtils.isEmpty(edittextSum.getText().toString())) {
                    hideDealInfoView();
                }else {
                    int len = s.length();
                    if (len < 1) {
                        return;
                    }
                    try {
                        keepTowDecimal(s);
                    } catch (Exception e) {
                        // If trimming throws, the last character typed is dropped.
                        s.delete(len -1,len);
                    }
                    showDealInfoView();
                }
                changeStoreButtonState();
            }
        });
        mRemainderInputCountTextView = (MiratiaTextView) $(R.id.remainderInputCount);
        edittextMessage= (MiratiaEditText) $(R.id.edittextMessage);

        edittextMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() != 0){
                    // Remaining count is the limit minus the current length; for example, 10
                    // characters show 270.
                    int count1 = MAX_INPUT_LENGTH - s.length();
                    String a = Integer.toString(count1);
                    mRemainderInputCountTextView.setText(a);
                    // mRemainderLayout is assigned later in initViews; the watcher only uses it
                    // when the text changes after setup.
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
        mRemainderLayout = (RelativeLayout) $(R.id.remainderInputCountLayout);
        mRemainderLayout.setVisibility(View.GONE);
        layoutBankCark= $(R.id.layoutBankCark);
        textViewDealTip= (MiratiaTextView) $(R.id.textViewDealTip);
        textViewBankCard= (MiratiaTextView) $(R.id.textViewBankCard);
        textviewChangeBankCard= (MiratiaTextView) $(R.id.textviewChangeBankCard);
        textviewChangeBankCard.setOnClickListener(this);
        buttonStore= (MiratiaButton) $(R.id.buttonStore);
        buttonStore.setOnClickListener(this);
        // Shared loading dialog used by show/dismissLoadingDialog across the bank-card, deal and
        // save requests.
        loadingDialog = new MiratiaLoadingDialog(this, false);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        userInfo = PreferencesUtils.getUserInfo();
        buyMin = PropertyInfoManager.getInstance().getBuyMinByFundCode(TradeInfoManager.getLoveFundCode());
        // Runs after buyMin is set, so both are ready before the user can submit.
        requestBankCard();
    }

    @Override
    public void onClick(View view) {
        if (view == imgBack) {
            onBackPressed();
        }else if (view == buttonStore) {
            // A missing or unavailable card blocks the purchase with a toast before any
            // validation.
            if (!isChannelEnable) {
                ToastUtil.showMsg(getString(R.string.channel_disable));
                return;
            }
            // Skipped only when both fields are empty; a message without an amount still reaches
            // startTrans, which then does nothing.
            if (!isLoveTalkEmpty()) {
                dismissSoftKeyboard();
                startTrans();
            }
        }else if (view == textviewChangeBankCard) {
            skipToStoreBankCardChooseActivity();
        }else if(view == layoutParent) {
            dismissSoftKeyboard();
        }
    }

    private void dismissSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    private void startTrans() {
        String s=edittextSum.getText().toString();
        // An empty amount makes this a no-op, with no toast.
        if(!StringUtils.isEmpty(s)){
            dealValue= DataConvertUtils.stringToDouble(s);
            String message = edittextMessage.getText().toString();
            // A blank or whitespace-only message falls back to the default purchase wording;
            // otherwise the message goes through EmojiUtil.utf2ubb before it is stored.
            if(StringUtils.isEmpty(message.trim())){
                msgTxt=getString(R.string.lovefund_purchase_word);
            }else{
                msgTxt = EmojiUtil.utf2ubb(this,message);
            }
            // If the user is not authenticated or has no trade password, nothing further happens
            // here.
            if(CheckAuthHelper.getInstance().isAuth(this)&&CheckAuthHelper.getInstance().hasTraderPWD(this)){
                if(dealValue<=0){
                    ToastUtil.showMsg(getString(R.string.deal_value_must_morethan_zero));
                }else if(dealValue<buyMin){
                    ToastUtil.showMsg(getString(R.string.dealnum_toolow_buy));
                }else{
                    showPswView(dealValue);
                }
            }
        }
    }

    private void showPswView(double dealNum){
        /*
        dealNum:传给密码框显示的值
         */
        if(selectBankCard==null){
            ToastUtil.showMsg(getString(R.string.add_bankcard_info));
        }else{
            // The builder is created once and reused, and its deal listener is registered only at
            // that point.
            if(miratiaPassWordInputViewBuilder==null){
                miratiaPassWordInputViewBuilder=new MiratiaPassWordInputViewBuilder(this);
                miratiaPassWordInputViewBuilder.setOnDealLoadingListner(this);
            }
            miratiaPassWordInputViewBuilder.attachTo(layoutParent);
            // The amount goes through String.valueOf(double), so 100 is passed as "100.0" and 12.5
            // as "12.5".
            miratiaPassWordInputViewBuilder.build(selectBankCard,String.valueOf(dealNum),TradeInfoManager.getLoveFundCode(),5);
        }
    }


    @Override
    public void onDealStart() {
        // The loading dialog opened here stays up through saveLoveEvent after a success; each
        // failure branch dismisses it.
        showLoadingDialog();
    }

    @Override
    public void onDealFinish(Object obj) {
        if(obj!=null && obj instanceof ApplyInfoResp){
            ApplyInfoResp resp = (ApplyInfoResp) obj;
            // Only retCode "000000" counts as success; it sets the shared deal flag and then
            // records the love event.
            if("000000".equals(resp.retCode)){
                LoveFundSkipInterface.loveFundHasDeal=true;
                saveLoveEvent();
            }else{
                if(!StringUtils.isEmpty(resp.retMsg)){
                    dismissLoadingDialog();
                    ToastUtil.showMsg(resp.retMsg);
                }else{
                    dismissLoadingDialog();
                    ToastUtil.showMsg("交易失败");
                }
            }
        }else{
            ToastUtil.showMsg(getString(R.string.server_error));
            dismissLoadingDialog();
        }
    }

    /**
     * 用户完成捐款后调用后台接口，生成一条真爱圈
     */
    private void saveLoveEvent() {

        String custToken = userInfo.getCustToken();
        OnRpcListner onRpcListner = new OnRpcListner() {

            @Override
            public void onExecuteStart() {
                showLoadingDialog();
            }

            @Override
            public void onExecuteFinish(Object resp) {
                Response response = (Response) resp;
                // On success it shows any server message, returns RESULT_OK to the caller and
                // closes the screen without dismissing the dialog.
                if (response != null && "000000".equals(response.retCode)) {
                    if (!StringUtils.isEmpty(response.retMsg)) {
                        ToastUtil.showMsg(response.retMsg);
                    }
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (response != null) {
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
        // Sends the amount and message prepared in startTrans, together with the fixed "100"
        // argument and two nulls.
        UploadTimeLineEvent.uploadTimeLineLoveTalkTxtPic(custToken,
                dealValue, "100", msgTxt, null, null, onRpcListner);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the card chooser; the card it returns in the "data" extra
        // replaces the current selection.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                selectBankCard = (BankCardInfo) data.getSerializableExtra("data");
                setSelectBankCardViewData();
            }
        }
    }

    /**
     * True only when both the message and the amount are empty.
     */
    private boolean isLoveTalkEmpty() {
        return StringUtils.isEmpty(edittextMessage.getText().toString())
                && StringUtils.isEmpty(edittextSum.getText().toString());
    }

    private void changeStoreButtonState() {
        // Pink only when an amount is entered and the card is usable; the background is cosmetic,
        // and onClick still checks isChannelEnable.
        if (!StringUtils.isEmpty(edittextSum.getText().toString())&&isChannelEnable) {
            buttonStore.setBackgroundResource(R.drawable.button_bg_pink);
        } else {
            buttonStore.setBackgroundResource(R.drawable.button_bg_gray);
        }
    }

    private void showDealInfoView() {
        textViewDealTip.setVisibility(View.VISIBLE);
        layoutBankCark.setVisibility(View.VISIBLE);
    }

    private void hideDealInfoView() {
        textViewDealTip.setVisibility(View.GONE);
        layoutBankCark.setVisibility(View.GONE);
    }

    private void requestBankCard() {
        OnRpcListner onRpcListner = new OnRpcListner() {
            @Override
            public void onExecuteStart() {
                showLoadingDialog();
            }

            @Override
            public void onExecuteFinish(Object result) {
                BankCardInfoResp bankCardInfoResp = (BankCardInfoResp) result;
                // On success the list is stored and the first card is selected; any failure shows
                // the no-card text instead.
                if (bankCardInfoResp != null && "000000".equals(bankCardInfoResp.retCode)) {
                    bankCardList = bankCardInfoResp.bankCardInfos;
                    setBankCardViewData();
                } else if (bankCardInfoResp != null) {
                    ToastUtil.showMsg(bankCardInfoResp.retMsg);
                    textViewBankCard.setText(getString(R.string.no_bankcard_info));
                } else {
                    ToastUtil.showMsg(getString(R.string.requset_bankcard_fail));
                    textViewBankCard.setText(getString(R.string.no_bankcard_info));
                }
                // Dismissed after every response branch; a network error also dismisses it,
                // without a toast.
                dismissLoadingDialog();
            }

            @Override
            public void onNetErrorListner() {
                dismissLoadingDialog();
            }
        };
        // The result is delivered through onRpcListner.
        UserInfoManagerRpcService.requestUserBankCard(onRpcListner, 2);
    }


    private void setBankCardViewData() {
        // With no cards, the change link becomes an add-card link, the card and tip rows are
        // hidden, and isChannelEnable stays false.
        if(ListUtils.isEmpty(bankCardList)){
            buttonStore.setBackgroundResource(R.drawable.button_bg_gray);
            textviewChangeBankCard.setVisibility(View.VISIBLE);
            textviewChangeBankCard.setText(getString(R.string.add_bank_card));
            textViewBankCard.setVisibility(View.GONE);
            textViewDealTip.setVisibility(View.GONE);
        }else{
            if(!ListUtils.isEmpty(bankCardList)){
                textviewChangeBankCard.setVisibility(View.VISIBLE);
            }
            // The first card in the list is selected by default.
            selectBankCard=bankCardList.get(0);
            setSelectBankCardViewData();
        }
    }

    private void setSelectBankCardViewData(){
        if(selectBankCard!=null){
            // Starts as true and is cleared below when the card reports isAvailable "0".
            isChannelEnable=true;
            textviewChangeBankCard.setText("更换");
            if(textViewBankCard.getVisibility()!= View.VISIBLE){
                textViewBankCard.setVisibility(View.VISIBLE);
            }
            String last4="";
            String cardNo=selectBankCard.getCardNo();
            // The last four digits are used only for numbers longer than four characters; for
            // example, "6222021234" gives "1234", and a four-digit number gives an empty string.
            if(!StringUtils.isEmpty(cardNo)&&cardNo.length()>4){
                int index=cardNo.length();
                last4=cardNo.substring(index-4,index);
            }

            // An unavailable card still shows its bank name and digits, but with the disabled
            // text.
            if("0".equals(selectBankCard.isAvailable)){
                isChannelEnable=false;
                textViewBankCard.setText(getString(R.string.bankcard_enable,selectBankCard.getBankName(),last4));
            }else{
                // With no last four digits, the text without a card number is used.
                if(!StringUtils.isEmpty(last4)){
                    textViewBankCard.setText(getString(R.string.use_bankcard_with_num,selectBankCard.getBankName(),last4));
                }else{
                    textViewBankCard.setText(getString(R.string.use_bankcard, selectBankCard.getBankName()));
                }
            }
            // Re-evaluated because isChannelEnable may have just changed.
            changeStoreButtonState();
        }
    }

    private void skipToStoreBankCardChooseActivity() {
        // Opens the card chooser with request code 1 and the current card preselected; the result
        // arrives in onActivityResult.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivityForResult(
                getActivityApplication(),
                ThBuyPayChannelChooseActivity.newIntent(
                        new ChannelHelper.Builder()
                                .title(BitmapFactory.decodeResource(getResources(), com.miratia.client.thcommonui.api.R.drawable.back_gray_icon)
                                        , ContextCompat.getColor(this, R.color.black_text), ContextCompat.getColor(this, R.color.actionbar_bg), getString(R.string.choose_card), true)
                                .needYeb(false)
                                .selectChannel(selectBankCard)
                                .needTip(true)
                                .build())
                , 1);
    }

    private MiratiaAlertDialog exitDialog;
    /**
     * Confirm closes the screen without saving; cancel only dismisses the dialog.
     */
    private void showAlertDialog() {
        exitDialog= MiratiaAlertDialog.newInstance();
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
        exitDialog.show(getSupportFragmentManager(),"MiratiaAlertDialog");
    }

    @Override
    public void onBackPressedSupport() {
        // Asks for confirmation whenever either the amount or the message has text.
        if (!isLoveTalkEmpty()) {
            showAlertDialog();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * If more than two digits follow a dot that is not the first character, the character at the
     * third decimal place is deleted. For example, "12.345" has the dot at index 2 and three
     * decimals, so "5" is removed, leaving "12.34". Each call removes at most one character; a
     * longer tail such as "1.2345" needs a further call, "1.2345" → "1.235" → "1.23".
     */
    private void keepTowDecimal(Editable s) {
        String v = s.toString();
        int index = v.indexOf('.');
        if (index > 0 && v.length() - index - 1 > 2) {
            s.delete(index+3,index+4);
        }
    }

}
