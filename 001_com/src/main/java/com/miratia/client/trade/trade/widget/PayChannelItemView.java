/*
 * Shows one payment channel row: either a bank account with icon, name, limit or balance text and
 * a change link, or an add-bank-card prompt. showAddBankCard and hideAddBankCard switch between
 * the two. bindPaymentAccount fills the account row from a BankCardInfo, picks the name and info
 * text through fallbacks, and greys the row when the card is marked unavailable. Colors and the
 * balance format string are injected during binding in the constructor, so they are ready before
 * bindPaymentAccount runs.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.app.R2;

/**
 * 支付方式选择或显示支付方式的项
 */
public class PayChannelItemView extends LinearLayout {
    @BindView(R2.id.change_account)
    MiratiaTextView changeAccount;
    @BindView(R2.id.icon)
    ImageView icon;
    @BindView(R2.id.account_name)
    MiratiaTextView accountName;
    @BindView(R2.id.account_info)
    MiratiaTextView accountInfo;
    @BindView(R2.id.account_layout)
    View accountLayout;
    @BindView(R2.id.add_bank_card_layout)
    RelativeLayout addBankCard;
    @BindView(R2.id.payment_center_space)
    Space centerSpace;

    /**
     * Set during binding. blackColor and grayColor style an available card; disableColor styles an
     * unavailable one.
     */
    @BindColor(R2.color.black_text)
    @ColorInt
    int blackColor;
    @BindColor(R2.color.black_text_gray)
    @ColorInt
    int grayColor;
    @BindColor(R2.color.gray_text_light)
    @ColorInt
    int disableColor;
    /**
     * Format pattern passed to String.format with the formatted available amount as its only
     * argument.
     */
    @BindString(R2.string.remaining_yuan)
    String remainingYuan;


    public PayChannelItemView(Context context) {
        this(context, null);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public PayChannelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayChannelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_pay_channel, this, true);
        ButterKnife.bind(this, this);
        // Enlarges the touch area of the change link by a margin of 10. It needs changeAccount
        // already bound, so it must follow bind.
        ViewCalculateUtils.getInstance().increaseTouchDelegate(changeAccount, 10);
    }


    /**
     * 显示支付方式的名称
     */
    public void setChannelName(CharSequence channelName) {
        accountName.setText(channelName);
    }

    /**
     * 显示支付方式的信息  例如 银行卡尾号 单笔限额 单日限额
     */
    public void bindPaymentAccount(BankCardInfo bankCardInfo) {
        //获取图标和银行的名称
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(bankCardInfo.getBankIcon(), icon, ImageLoaderProvider.getInstance().getBankCardIconOptions());

        // Name fallback chain: first the manager's name with the number appended, then the bare
        // bank name, then the empty string, so setText never gets null. For example, an empty
        // appended name and a null bank name show a blank name.
        CharSequence bankNameAppendedNo = null;
        Context context = getContext();
        if (context != null)
            bankNameAppendedNo = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(bankCardInfo);
        if (TextUtils.isEmpty(bankNameAppendedNo)) {
            bankNameAppendedNo = bankCardInfo.getBankName();
            if (bankNameAppendedNo == null) bankNameAppendedNo = "";
        }
        accountName.setText(bankNameAppendedNo);

        //显示单笔限额和每日限额 或者用户可用额度
        String limitDes;
        // A non-empty available amount wins over the limit description. The amount is first turned
        // into a decimal string and then placed into the remaining_yuan pattern.
        if (!TextUtils.isEmpty(bankCardInfo.availableAmount)) {
            limitDes = String.format(remainingYuan, MathUtils.getDecimalString(bankCardInfo.availableAmount));
        } else {
            limitDes = bankCardInfo.getLimitDescription();
        }
        // The spacer is shown and hidden together with the info line, so no gap is left when there
        // is no info text.
        if (TextUtils.isEmpty(limitDes)) {
            accountInfo.setVisibility(GONE);
            centerSpace.setVisibility(GONE);
        } else {
            accountInfo.setText(limitDes);
            accountInfo.setVisibility(VISIBLE);
            centerSpace.setVisibility(VISIBLE);
        }


        // Only the exact string "0" marks a card unavailable; null or any other value, such as
        // "1", keeps normal colors and full icon alpha. Both branches set every color and the
        // alpha, so a reused row never keeps the previous card's styling.
        boolean isDisable = "0".equals(bankCardInfo.getIsAvailable());
        if (isDisable) {
            accountName.setTextColor(disableColor);
            accountInfo.setTextColor(disableColor);
            icon.setAlpha(0.4f);
        } else {
            accountName.setTextColor(blackColor);
            accountInfo.setTextColor(grayColor);
            icon.setAlpha(1f);
        }
    }


    /**
     * 监听用户点击了切换银行账户
     */
    public void setOnChangeBankChannelClickListener(OnClickListener l) {
        // Sets the listener on the change link only, not on the whole row.
        changeAccount.setOnClickListener(l);
    }

    /**
     * Together with showAddBankCard, keeps the account row and the add-card row mutually
     * exclusive: each method hides one and shows the other.
     */
    public void hideAddBankCard() {
        addBankCard.setVisibility(GONE);
        accountLayout.setVisibility(VISIBLE);
    }

    public void showAddBankCard() {
        accountLayout.setVisibility(GONE);
        addBankCard.setVisibility(VISIBLE);
    }

    public void hideChangeAccount() {
        changeAccount.setVisibility(GONE);
    }

    /**
     * Reached through the debounced listener set in the binding class, not through a listener set
     * in this class.
     */
    @OnClick(R2.id.add_bank_card_layout)
    public void onAddBankCardClicked() {
        gotoBankCardAddActivity();
    }

    private void gotoBankCardAddActivity() {
        PropertySkipInterface.toBankCardAdd("18706004");
    }


}
