/*
 * Shows a row offering gold-coin deduction on a buy or subscription rate, and tracks whether that
 * deduction is in effect. Callers supply the deduction response, payment card, one-key-buy and
 * smart-subscription states, and the rate amounts. setRateMoney and setFixRateMoney then run
 * checkCoinDeductState, which sets the row's visibility and text and reports changes of
 * tryUserCoin through the callback. A click on the row either shows a toast asking the user to
 * turn a mode on, or opens a bottom dialog. The dialog's choice is stored in enableCoinByUser, and
 * the state check then reruns with force.
 */
package com.miratia.client.trade.trade.widget.coindeduct;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.trade.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.trade.trade.widget.InfoDialog;

public class CoinDeductView extends RelativeLayout {

    @BindView(R.id.title)
    MiratiaTextView title;
    @BindView(R.id.des_tv)
    MiratiaTextView desTv;
    @BindView(R.id.check_iv)
    MiratiaImageView checkTv;
    @BindView(R.id.help_info_iv)
    MiratiaImageView helpInfoIv;
    @BindColor(R.color.primary)
    int redColor;
    @BindColor(R.color.text_secondary)
    int textColor2;
    @BindString(R.string.dont_gold_coin_buy_rate_label)
    String disableStr;
    @BindString(R.string.gold_coin_buy_rate_label2)
    String oneKeyDisableStr;
    @BindString(R.string.gold_coin_buy_rate_label4)
    String smartDisableStr;
    @BindString(R.string.gold_coin_not_enough)
    String coinNotEnoughStr;
    @BindString(R.string.know_it)
    String knowItStr;
    @BindString(R.string.coin_onekey_buy_close_alert)
    String closeOneKeyBuyAlertStr;
    @BindString(R.string.coin_smart_sub_close_alert)
    String closeSmartSubAlertStr;
    @BindString(R.string.fix_rate_no_coin_deduct)
    String fixRateNoCoinDeductStr;

    /**
     * Copied from DeductResp.getEnableDeduct; when false, checkCoinDeductState hides the row.
     */
    private boolean enableCoinByServer;
    private int deductCoinCount;
    /**
     * Set in setCoinDeductData by comparing the total coin balance with the coins one deduction
     * needs; when false, show() displays the not-enough text.
     */
    private boolean isEnough;
    /**
     * When true, checkCoinDeductState hides the row; the one-argument setCoinDeductData keeps the
     * stored value.
     */
    private boolean freeFlag;
    /**
     * The raw amounts are passed to CoinBottomDialog; the row's text uses the string forms built
     * in setRateMoney.
     */
    private double coinDeductSaveMoney;
    private double noCoinDeductMoney;
    /**
     * Rate label set by setDistribute; every text branch and the dialog format it in.
     */
    private String mRateType;
    //是否用户选择使用抵扣
    private int enableCoinByUser = -1;
    private boolean isSubscribe;
    /**
     * When true, show() displays a greyed, non-clickable explanation and isEnableDeduct returns
     * false.
     */
    private boolean isFixRateMoney;
    //用户是否尝试使用抵扣
    private boolean tryUserCoin;
    //可以点击
    private boolean enableClick;
    private static final int USER_NO_CHOOSE = -1;
    private static final int USER_ENABLE_DEDUCT = 1;
    private static final int USER_DISABLE_DEDUCT = 0;
    private String coinDeductSaveMoneyStr = "";
    private String noCoinDeductMoneyStr = "";
    private BankCardInfo bankCardInfo;

    public CoinDeductView(@NonNull Context context) {
        this(context, null);
    }

    public CoinDeductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout and lets ButterKnife fill the annotated fields. The row starts GONE
     * until checkCoinDeductState calls show(). On a click the callback is told before the dialog
     * opens.
     */
    public CoinDeductView(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_coin_deduct, this);
        ButterKnife.bind(this, this);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setVisibility(GONE);
        title.getPaint().setFakeBoldText(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (enableClick){
                    if (callback != null){
                        callback.onCoinViewClick();
                    }
                    showCoinDialog();
                }
            }
        });
    }

    public void setCoinDeductData(DeductResp data) {
        setCoinDeductData(data, freeFlag);
    }


    /**
     * Null data is ignored and the earlier state, freeFlag included, is kept. This does not
     * refresh the row; a later checkCoinDeductState (or setRateMoney / setFixRateMoney) must
     * follow.
     */
    public void setCoinDeductData(DeductResp data, boolean freeFlag) {
        if (data != null) {
            this.deductResp = data;
            enableCoinByServer = data.getEnableDeduct();
            deductCoinCount = DataConvertUtils.integerToInt(data.getDeductCoinCount());
            isEnough = DataConvertUtils.integerToInt(data.getTotalCoin()) >= deductCoinCount;
            this.freeFlag = freeFlag;
        }
    }

    private boolean isOpenOneKeyBuy;
    private boolean isSupportOneKeyBuy;

    public void setOneKeyBuyState(boolean isOpenOneKeyBuy) {
        this.isOpenOneKeyBuy = isOpenOneKeyBuy;
    }

    public void setSupportOneKeyBuy(boolean isSupportOneKeyBuy) {
        this.isSupportOneKeyBuy = isSupportOneKeyBuy;
    }

    private boolean isOpenSmartSub;

    /**
     * 聪明定投状态
     *
     * @param isOpenSmartSub
     */
    public void setSmartSubState(boolean isOpenSmartSub) {
        this.isOpenSmartSub = isOpenSmartSub;
    }

    public void setChannel(BankCardInfo bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
    }
    public void checkCoinDeductState() {
        checkCoinDeductState(false);
    }
    /**
     * With isForce true the callback fires even if tryUserCoin did not change. If no card has been
     * set, the method returns before hiding, showing or notifying.
     */
    public void checkCoinDeductState(boolean isForce) {
        if(bankCardInfo==null) return;
        boolean freeTrade = freeFlag;
        // This local holds the negation of the field, so true here means the server disabled
        // deduction.
        boolean enableCoinByServer = !this.enableCoinByServer;
        // A card whose isYeb() is true always hides the row.
        boolean isBond = bankCardInfo.isYeb();
        // Subscribe mode shows the row only with smart subscription; otherwise a bank or wallet card shows it.
        boolean isOneKeyBuy = isSubscribe ? !mSmartSubEnabled : !(bankCardInfo.isBank() || bankCardInfo.isWallet());
        // Captured before show()/hide() reset tryUserCoin, so a change can be detected below.
        boolean oldTryUserCoin = this.tryUserCoin;
        if (freeTrade || enableCoinByServer || isBond || isOneKeyBuy) {
            hide();
        }else {
            show();
        }
        if (callback != null) {
           if (isForce || oldTryUserCoin != this.tryUserCoin){
               callback.onCoinDeductUseChange(tryUserCoin);
           }
        }
    }

    /**
     * Chooses the text by priority: fixed-rate money, then not enough coins, then the
     * mode-dependent branch. The check icon is hidden only in the fixed-rate case.
     */
    private void show() {
        setVisibility(VISIBLE);
        tryUserCoin = false;
        enableClick = true;
        if (isFixRateMoney) {
            desTv.setText(new SpanBuilder(fixRateNoCoinDeductStr).setColor(textColor2, fixRateNoCoinDeductStr).build());
            enableClick = false;
            checkTv.setVisibility(GONE);
        } else if (!isEnough) {
            desTv.setText(coinNotEnoughStr);
            checkTv.setVisibility(VISIBLE);
        }else {
            // In subscribe mode with smart subscription available, coins apply only if smart
            // subscription is on. Otherwise a prompt is formatted with the coin count and rate
            // type.
            if(isSubscribe&&mSmartSubEnabled){
                if(isOpenSmartSub){
                    tryUserCoin=true;
                    showUseCoinText();
                }else {
                   String context=String.format(smartDisableStr,deductCoinCount,mRateType);
                    desTv.setText(context);
                }
            }else {
                // A wallet card always qualifies; a bank card qualifies only with one-key buy
                // open.
                if(bankCardInfo.isWallet()||(bankCardInfo.isBank()&&isOpenOneKeyBuy)){
                    tryUserCoin=true;
                    showUseCoinText();
                }else {
                    String context=String.format(oneKeyDisableStr,deductCoinCount,mRateType);
                    desTv.setText(context);
                }
            }
            checkTv.setVisibility(VISIBLE);
        }
    }


    public void hide() {
        tryUserCoin = false;
        setVisibility(GONE);
    }

    /**
     * Runs just after tryUserCoin became true with fixed-rate off, so isEnableDeduct here depends
     * only on whether the user chose not to deduct. An empty amount string means a zero amount, so
     * no red span is added.
     */
    private void showUseCoinText() {
        if (isEnableDeduct()) {
            String useCoinText = getContext().getString(R.string.gold_coin_buy_rate_label, deductCoinCount, coinDeductSaveMoneyStr, mRateType);
            if (StringUtils.isEmpty(coinDeductSaveMoneyStr)) {
                desTv.setText(new SpanBuilder(useCoinText).setColor(textColor2,useCoinText).build());
            } else {
                desTv.setText(new SpanBuilder(useCoinText).setColor(textColor2, useCoinText).setColor(redColor, coinDeductSaveMoneyStr).build());
            }
        } else {
            String useCoinText = String.format(disableStr, noCoinDeductMoneyStr, mRateType);
            if (StringUtils.isEmpty(noCoinDeductMoneyStr)) {
               desTv.setText(new SpanBuilder(useCoinText).setColor(textColor2, useCoinText).build());
            } else {
                desTv.setText(new SpanBuilder(useCoinText).setColor(textColor2, useCoinText).setColor(redColor, noCoinDeductMoneyStr).build());
            }
        }
    }

    /**
     * Also picks mRateType, so it should come before any state check that formats text.
     */
    public void setDistribute(boolean isSubscribe) {
        this.isSubscribe = isSubscribe;
        mRateType = getContext().getString(isSubscribe ? R.string.distribute_rate : R.string.buy_rate);
    }

    /**
     * 聪明定投是否可用
     */
    private boolean mSmartSubEnabled;

    public void setSmartSubEnabled(boolean mSmartSubEnabled) {
        this.mSmartSubEnabled = mSmartSubEnabled;

    }

    /**
     * A zero amount becomes an empty label, which suppresses the red highlight in showUseCoinText.
     * Any other amount becomes its decimal string followed by 元. The row is then re-evaluated.
     */
    public void setRateMoney(double coinDeductSaveMoney, double noCoinDeductMoney) {
        this.coinDeductSaveMoney = coinDeductSaveMoney;
        this.noCoinDeductMoney = noCoinDeductMoney;
        coinDeductSaveMoneyStr = MathUtils.isEqualTo(MathUtils.getDecimalString(coinDeductSaveMoney), "0") ? "" : MathUtils.getDecimalString(coinDeductSaveMoney) + "元";
        noCoinDeductMoneyStr = MathUtils.isEqualTo(MathUtils.getDecimalString(noCoinDeductMoney), "0") ? "" : MathUtils.getDecimalString(noCoinDeductMoney) + "元";
        checkCoinDeductState();
    }

    public void setFixRateMoney(boolean isFixRateMoney) {
        this.isFixRateMoney = isFixRateMoney;
        checkCoinDeductState();
    }

    private DeductResp deductResp;

    //金币使用弹窗
    private void showCoinDialog() {
        if (!isEnableDeduct()) {
            if (!isOpenOneKeyBuy && isSupportOneKeyBuy && bankCardInfo != null && bankCardInfo.isBank()&&!(isSubscribe&&mSmartSubEnabled)) {
                //如果没有开启一键买入时
                ToastUtil.showMsg(closeOneKeyBuyAlertStr);
                return;
            } else if (isSubscribe&&mSmartSubEnabled) {
                //如果没有开启智能定投时
                if(!isOpenSmartSub){
                    ToastUtil.showMsg(closeSmartSubAlertStr);
                    return;
                }
            }
        }
        if (getContext() instanceof BaseFragmentActivity) {
            // The dialog gets the response, both raw amounts, the rate label and whether deduction
            // is currently on.
            CoinBottomDialog dialog = CoinBottomDialog.newInstance(deductResp, coinDeductSaveMoney, noCoinDeductMoney, mRateType, isEnableDeduct());
            dialog.setOnClickListener(new CoinBottomDialog.OnClickListener() {
                @Override
                public void onClickUseCoin() {
                    openCoinDeduct(true);

                }

                @Override
                public void onClickDontUseCoin() {
                    openCoinDeduct(false);
                }
            });
            dialog.show(((BaseFragmentActivity) getContext()).getSupportFragmentManager(), "smart_subscribe_info_dialog");
        }
    }

    /**
     * Records the user's choice, reapplies the stored response, and forces the callback so the
     * screen hears about the choice even if tryUserCoin did not change. If deductResp is null,
     * setCoinDeductData leaves the old values in place.
     */
    private void openCoinDeduct(boolean enable) {
        enableCoinByUser = enable ? USER_ENABLE_DEDUCT : USER_DISABLE_DEDUCT;
        setCoinDeductData(deductResp, freeFlag);
        checkCoinDeductState(true);
    }

    /**
     * 服务器配置有可以满足抵扣条件和用户选择均能满足可以抵扣
     *
     * @return
     */
    public boolean isEnableDeduct() {
        // Example: with fixed-rate off, tryUserCoin true and no user choice yet (-1), this returns
        // true; after the user taps "don't use" (0), it returns false.
        return !isFixRateMoney && tryUserCoin && enableCoinByUser != USER_DISABLE_DEDUCT;
    }

    public boolean isEnableCoinByServer() {
        return enableCoinByServer;
    }

    public int getDeductCoinCount() {
        // Returns 0 when deduction is off or the response has no count; otherwise returns the
        // response's count.
        return isEnableDeduct() && deductResp != null && deductResp.deductCoinCount != null ? deductResp.deductCoinCount : 0;
    }


    /**
     * Wired to the help icon by the generated binding. It builds an info view from retAlert's
     * title and content and shows it in an InfoDialog. Nothing happens when there is no response,
     * no alert, or the context is not a BaseFragmentActivity.
     */
    @OnClick(R.id.help_info_iv)
    public void onTipsClick() {
        if (deductResp != null && deductResp.retAlert != null && getContext() instanceof BaseFragmentActivity) {
            BaseFragmentActivity fragmentActivity = (BaseFragmentActivity) getContext();
            View infoView = inflate(getContext(), R.layout.view_coin_info, null);
            MiratiaTextView title = (MiratiaTextView) infoView.findViewById(R.id.titleTv);
            title.getPaint().setFakeBoldText(true);
            title.setText(deductResp.retAlert.title);
            MiratiaTextView title1 = (MiratiaTextView) infoView.findViewById(R.id.title1_tv);
            title1.getPaint().setFakeBoldText(true);
            MiratiaTextView content = (MiratiaTextView) infoView.findViewById(R.id.contentTv);
            content.setText(StringUtils.filterErrorEscape(deductResp.retAlert.content));
            InfoDialog dialog = InfoDialog.newInstance("", knowItStr);
            dialog.setContentView(infoView);
            dialog.show(fragmentActivity.getSupportFragmentManager(), "smart_subscribe_info_dialog");
        }
    }

    private OnCoinDeductUseChangeCallback callback;

    public void setCallback(OnCoinDeductUseChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * onCoinDeductUseChange receives the new tryUserCoin value from checkCoinDeductState;
     * onCoinViewClick fires on each enabled row click before the dialog logic.
     */
    public interface OnCoinDeductUseChangeCallback {
        /**
         * 是否使用了金币抵扣
         *
         * @param isUse
         */
        void onCoinDeductUseChange(boolean isUse);

        void onCoinViewClick();
    }
}
