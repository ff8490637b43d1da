/*
 * BaseQuickAdapter that draws one row per payment account, wrapped from
 * params.paymentAccountResponse. For each row, convert first draws an optional group header with a
 * discount label, then the account itself: icon, name, discount badge, description, check mark,
 * action buttons and enabled or disabled styling. All business flags come from Params and are
 * fixed at construction. Only the selected account can change later, through setSelectAccount.
 * Each bind writes its availability verdict back into the item's isAvailable, so code that reads
 * the items after binding sees it. The three text colours are injected by ButterKnife from the
 * activity's resources.
 */
package com.miratia.client.thcommonui.api.channel.payment;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.PaymentAccount;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.MathUtils;

import java.text.DecimalFormat;

public class ThBuyPaymentAccountAdapter extends BaseQuickAdapter<BankCardInfoWrapper, BaseViewHolder> {
    /**
     * Package-private so the generated _ViewBinding class can assign it directly. All three
     * colours are filled during the constructor's ButterKnife.bind call.
     */
    @BindColor(R.color.text_primary)
    int color1;

    @BindColor(R.color.text_secondary)
    int color2;

    @BindColor(R.color.text_secondary_light)
    int color3;


    private final String businessCode;
    private final boolean enableDeduct;
    private final boolean isSubscribe;
    private final boolean mSmartSubEnabled;
    private final boolean isSmartSubscribe;
    private final boolean isOpenOneKeyBuy;
    private final boolean freeFlag;
    /**
     * Multiplier applied to the wallet price, where 1 means no discount. It is shown on screen
     * multiplied by 10, so 0.85 is displayed as "8.5".
     */
    private double walletDiscount = 1;
    private double yebDiscount = 1;
    private BankCardInfo selectAccount;
    private String amountInput;

    /**
     * Passes the wrapped account list to BaseQuickAdapter. params.paymentAccountResponse is read
     * again for both discounts, so it must be non-null.
     */
    public ThBuyPaymentAccountAdapter(Activity mActivity, ThBuyPaymentAccountFragment.Params params) {
        super(R.layout.item_payment_list, BankCardInfoWrapper.wrap(params.paymentAccountResponse));
        ButterKnife.bind(this, mActivity);
        selectAccount = params.selectAccount;
        amountInput = params.amountInput;
        businessCode = params.businessCode;
        enableDeduct = params.enableDeduct;
        isSubscribe = params.isSubscribe;
        mSmartSubEnabled = params.mSmartSubEnabled;
        isSmartSubscribe = params.isSmartSubscribe;
        isOpenOneKeyBuy = params.isOpenOneKeyBuy;
        walletDiscount = getDoubleValue(params.paymentAccountResponse.walletDiscount);
        yebDiscount = getDoubleValue(params.paymentAccountResponse.yebDiscount);
        freeFlag = params.freeFlag;
    }

    /**
     * A missing discount becomes 1.0, which the badge logic treats as no discount and hides.
     */
    private double getDoubleValue(Double doubleValue) {
        return doubleValue == null ? 1D : doubleValue;
    }


    /**
     * Only stores the new selection. Rows already on screen keep their old check mark until they
     * are bound again.
     */
    public void setSelectAccount(BankCardInfo selectAccount) {
        this.selectAccount = selectAccount;
    }

    /**
     * The header is bound before the account row. Both run on every bind because RecyclerView
     * reuses row views, so each visibility must be set again each time.
     */
    @Override
    protected void convert(BaseViewHolder helper, BankCardInfoWrapper item) {
        bindHeaderData(helper, item);
        bindAccountData(helper, item, selectAccount, amountInput);
    }

    /**
     * The header is shown only for items that carry a PaymentAccount. BaseQuickAdapter's
     * setGone(id, true) makes a view visible, and false hides it.
     */
    private void bindHeaderData(BaseViewHolder helper, BankCardInfoWrapper item) {
        PaymentAccount paymentAccount = item.paymentAccount;
        if (paymentAccount == null) {
            helper.setGone(R.id.type_layout, false);
        } else {
            helper.setGone(R.id.type_layout, true);
            helper.setText(R.id.type_title, paymentAccount.paymentAccountName);
            // The header discount is never shown for wallet items. For other items it appears only
            // in one-key-buy or smart-subscribe mode, with freeFlag off and walletDiscount not
            // equal to 1.
            if (item.isWallet()) {
                helper.setGone(R.id.type_rate_discount, false);
            } else if (isOpenOneKeyBuy() || isSmartSubscribe()) {
                if (freeFlag || MathUtils.isEqualTo(walletDiscount, 1D)) {
                    helper.setGone(R.id.type_rate_discount, false);
                } else {
                    if (enableDeduct) {
                        // With deduction enabled a fixed zero-rate text is shown instead of the
                        // numeric discount; the smart variant is used when isSubscribe and
                        // mSmartSubEnabled are both set.
                        int resId = isSubscribe && mSmartSubEnabled ? R.string.discount_zero_mark_rate_header_smart : R.string.discount_zero_mark_rate_header;
                        helper.setText(R.id.type_rate_discount, resId);
                    } else {
                        // For example, walletDiscount 0.8 gives 8.0, formatted as "8". If both
                        // modes are active, the smart-subscribe text is set second and replaces
                        // the one-key text.
                        String remoteDiscountString = decimalFormat.format(MathUtils.mul(walletDiscount, 10.0));
                        if (isOpenOneKeyBuy())
                            helper.setText(R.id.type_rate_discount, mContext.getString(R.string.discount_mark_rate_header_one_key, remoteDiscountString));
                        if (isSmartSubscribe())
                            helper.setText(R.id.type_rate_discount, mContext.getString(R.string.discount_mark_rate_header_smart, remoteDiscountString));
                    }
                    helper.setGone(R.id.type_rate_discount, true);
                }
            } else {
                helper.setGone(R.id.type_rate_discount, false);
            }
        }
    }

    private boolean isOpenOneKeyBuy() {
        return isOpenOneKeyBuy;
    }

    /**
     * Smart subscribe counts only when all three flags are set; any one of them false disables it.
     */
    private boolean isSmartSubscribe() {
        return isSmartSubscribe && mSmartSubEnabled && isSubscribe;
    }

    /**
     * zhAmount is the amount the user entered. It is compared with the account's available amount
     * below.
     */
    private void bindAccountData(BaseViewHolder holder, BankCardInfoWrapper item, BankCardInfo selectChannel, String zhAmount) {
        final BankCardInfo bankcard = item.bankCardInfo;
        boolean flag = true;
        // icon
        ImageView icon = ((ImageView) holder.getView(R.id.icon));
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(bankcard.getBankIcon(), icon,
                ImageLoaderProvider.getInstance().getBankCardIconOptions());
        // textview name
        holder.setText(R.id.payment_name, BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(bankcard));

        // The badge is decided in this order. freeFlag hides it. Wallets show the zero-rate text
        // when deduction is enabled, otherwise the wallet discount if it differs from 1. Yeb
        // accounts show yebDiscount if it differs from 1. Every other account hides it.
        if(freeFlag){
            holder.setGone(R.id.channel_rate_discount, false);
        }else if (item.isWallet()) {
            if (enableDeduct) {
                holder.setText(R.id.channel_rate_discount, R.string.zero_mark_rate);
                holder.setGone(R.id.channel_rate_discount, true);
            } else {
                if (!MathUtils.isEqualTo(walletDiscount, 1D)) {
                    String remoteDiscountString = decimalFormat.format(MathUtils.mul(walletDiscount, 10.0));
                    holder.setText(R.id.channel_rate_discount, mContext.getString(R.string.discount_mark_rate, remoteDiscountString));
                    holder.setGone(R.id.channel_rate_discount, true);
                } else {
                    holder.setGone(R.id.channel_rate_discount, false);
                }
            }
        } else if (item.isYeb()) {
            if (!MathUtils.isEqualTo(yebDiscount, 1D)) {
                String yebRemoteDiscountString = decimalFormat.format(MathUtils.mul(yebDiscount, 10.0));
                holder.setText(R.id.channel_rate_discount, mContext.getString(R.string.yeb_mark_rate, yebRemoteDiscountString));
                holder.setGone(R.id.channel_rate_discount, true);
            } else {
                holder.setGone(R.id.channel_rate_discount, false);
            }
        } else {
            holder.setGone(R.id.channel_rate_discount, false);
        }
        // The description defaults to the remaining available amount, or to the card's limit text
        // when no available amount is present. It may be replaced below for disabled or
        // underfunded accounts.
        String descString = "";
        if (!TextUtils.isEmpty(bankcard.availableAmount)) {
            descString = String.format(mContext.getString(R.string.remaining_yuan), MathUtils.getDecimalString(bankcard.availableAmount));
        } else {
            descString = bankcard.getLimitDescription();
        }
        // Initial check mark, shown when this card equals the selected one. The branches below can
        // still hide it.
        if (bankcard.equals(selectChannel)) {
            holder.setGone(R.id.check, true);
        } else {
            holder.setGone(R.id.check, false);
        }

        boolean isWallet = item.isWallet();
        boolean isYeb = item.isYeb();
        boolean isBankCard = item.isBankCard();
        // Both action buttons are reset to hidden first, because a recycled row may still show
        // them from a previous item.
        holder.setGone(R.id.open_account, false);
        holder.setGone(R.id.go_recharge, false);
        // A disabled yeb account offers the open-account button and a wallet offers recharge, each
        // with its own description. A disabled bank card gets neither button and keeps its earlier
        // description.
        if (item.isDisable()) {
            flag = false;
            if (isYeb) {
                descString = mContext.getString(R.string.channel_yeb_not_open_desc);
                holder.setGone(R.id.open_account, true);
            } else if (isWallet) {
                descString = mContext.getString(R.string.channel_wallet_no_remain_desc);
                holder.setGone(R.id.go_recharge, true);
            } else if (isBankCard) {
                holder.setGone(R.id.go_recharge, false);
            }
        } else {
            // An account is marked short on balance when its available amount is "0" or
            // MathUtils.isLessThan(available, entered) holds. This is skipped for bank cards and
            // for business code "39". A short account is unavailable, shows the
            // remain_not_enough_amount text, and offers recharge unless it is yeb.
            boolean amountBiggerThanRemain = MathUtils.isLessThan(bankcard.availableAmount, zhAmount);
            boolean remainIsZero = MathUtils.isEqualTo(bankcard.availableAmount, "0");
            // business code "39" is never marked as lacking balance
            if (!"39".equals(businessCode) && !isBankCard && (remainIsZero || amountBiggerThanRemain)) {
                flag = false;
                descString = mContext.getString(R.string.remain_not_enough_amount, bankcard.availableAmount);
                if (!isYeb)
                    holder.setGone(R.id.go_recharge, true);
                // A short account never shows the check mark, even when it is the selected one.
                holder.setGone(R.id.check, false);
            } else {
                if (bankcard.equals(selectChannel)) {
                    holder.setGone(R.id.check, true);
                } else {
                    holder.setGone(R.id.check, false);
                }
            }
        }

        // An empty description hides both the text and its spacer, so the row's layout collapses.
        if (TextUtils.isEmpty(descString)) {
            holder.setGone(R.id.channel_desc, false);
            holder.setGone(R.id.center_space, false);
        } else {
            holder.setText(R.id.channel_desc, descString);
            holder.setGone(R.id.channel_desc, true);
            holder.setGone(R.id.center_space, true);
        }
        // flag is false for disabled or short accounts and true otherwise; it decides which visual
        // style the row gets.
        if (flag) {
            showEnableUIStyle(holder);
        } else {
            showDisableUIStyle(holder);
        }
        // Stored on the item itself, so code reading the list after binding can tell whether the
        // row was usable.
        item.isAvailable = flag;


        // These child views are reported through BaseQuickAdapter's item-child click listener, not
        // the whole-row click.
        holder.addOnClickListener(R.id.channel_layout);
        holder.addOnClickListener(R.id.open_account);
        holder.addOnClickListener(R.id.go_recharge);

    }

    private int tempPosition = -1;
    /**
     * Formats with at most two decimals and drops trailing zeros, so 8.50 prints "8.5". Field
     * initializers run before the constructor body, so it is ready before any bind.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Full-opacity icon, primary and secondary text colours, and a red badge background.
     */
    private void showEnableUIStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.payment_name, color1);
        holder.setTextColor(R.id.channel_desc, color2);
        holder.setAlpha(R.id.icon, 1);
        holder.setBackgroundRes(R.id.channel_rate_discount, R.drawable.bg_red_round_10);
    }


    /**
     * Light secondary colour for both texts, icon at 40% opacity, and a grey badge background.
     */
    private void showDisableUIStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.payment_name, color3);
        holder.setTextColor(R.id.channel_desc, color3);
        holder.setAlpha(R.id.icon, (float) 0.4);
        holder.setBackgroundRes(R.id.channel_rate_discount, R.drawable.bg_grey_round_10);
    }
}
