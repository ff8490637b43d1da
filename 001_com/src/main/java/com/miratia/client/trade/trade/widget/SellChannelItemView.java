/*
 * Shows one sell channel and lets the user send the proceeds either to the wallet or to a bank
 * card. bindChannel fills in the bank name. When the available volume is above zero it enables the
 * row and selects the wallet; otherwise it greys the row and notifies the listener. Taps on either
 * target re-check availability and report through OnItemStateChangeListener, while businessKind
 * records the pick: "wr" for wallet, and null for a bank card or an unusable row. The listener,
 * setIsHuoBi and setRedeemWalletText must be set before bindChannel, because the display step
 * reads them.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.trade.R2;

public class SellChannelItemView extends LinearLayout {
    @BindView(R2.id.bank_account_name)
    MiratiaTextView bankAccountName;
    @BindView(R2.id.icon)
    ImageView icon;
    @BindView(R2.id.bankicon)
    ImageView bankicon;
    @BindView(R2.id.account_name)
    MiratiaTextView accountName;
    @BindView(R2.id.account_des)
    MiratiaTextView accountDes;
    @BindView(R2.id.bankcard_account_layout)
    RelativeLayout bankcardAccountLayout;
    @BindView(R.id.wallet_account_layout)
    RelativeLayout walletAccountLayout;
    @BindView(R.id.sell_to_tv)
    MiratiaTextView sellToTv;
    @BindColor(R2.color.black_text)
    int blackColor;
    @BindColor(R2.color.black_text_gray)
    int grayColor;
    @BindColor(R2.color.alert_red)
    int redColor;
    @BindColor(R2.color.gray_input_hint)
    int disableColor;

    /**
     * When true, the account description is hidden whether the row is enabled or disabled.
     */
    private boolean isHuoBi;
    private String redeemWalletText;

    private AssetsInfo assetsInfo;
    private String businessKind;
    /**
     * Set from the available volume in showChannel. Until a channel is bound it stays false, so
     * both taps only show the no-amount toast.
     */
    private boolean isChannelAvailable;
    private Context context;
    private OnItemStateChangeListener onItemStateChangeListener;

    public void setOnItemStateChangeListener(OnItemStateChangeListener onItemStateChangeListener) {
        this.onItemStateChangeListener = onItemStateChangeListener;
    }


    /**
     * 切换项点击回调
     */
    public interface OnItemStateChangeListener {
        void onChangeThWallet();

        void onChangeBankCard();

        void onDismissOrDisable();
    }


    public SellChannelItemView(Context context) {
        this(context, null, 0);
    }

    public SellChannelItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellChannelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for string lookups in the display and toast methods.
        this.context = context;
        init();
    }

    private void init() {
        // Attaches the row layout to this view before binding, so ButterKnife can find its
        // children.
        LayoutInflater.from(getContext()).inflate(com.miratia.client.trade.R.layout.item_sell_channel, this, true);
        ButterKnife.bind(this, this);
    }


    /**
     * Each call redraws the whole row, including the automatic wallet selection when the channel
     * is available; a null channel leaves the row unchanged.
     */
    public void bindChannel(AssetsInfo channel) {
        this.assetsInfo = channel;
        showChannel();
    }

    public void setIsHuoBi(boolean isHuoBi) {
        this.isHuoBi = isHuoBi;
    }

    public void setRedeemWalletText(String redeemWalletText) {

        this.redeemWalletText = redeemWalletText;
    }

    public void setSellToTv(String sellToStr) {
        sellToTv.setText(sellToStr);
    }


    @OnClick({R.id.wallet_account_layout, R.id.bankcard_account_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_account_layout:
                clickWallet();
                break;
            case R.id.bankcard_account_layout:
                clickBankCard();
                break;
            default:
                break;
        }
    }

    private void showChannel() {
        if (assetsInfo != null) {
            // The displayed name combines fund code, bank name, business kind and channel id with
            // a suffix derived from the deposit account. An empty result falls back to the default
            // bank name.
            String bankNameAppended = BankCardInfoManager.getInstance()
                    .appendBankName(context, assetsInfo.getFundCode(), assetsInfo.getBankName(), assetsInfo.getBusinessKind(), assetsInfo.getChannelId(), BankCardInfoManager
                            .getInstance().getAppendBankNameForCardNo(assetsInfo.getChannelId(), assetsInfo.getDepositacct()));
            if (!StringUtils.isEmpty(bankNameAppended)) {
                bankAccountName.setText(bankNameAppended);
            } else {
                bankAccountName.setText(context.getString(com.miratia.client.trade.R.string.bankname_default));
            }
            // Example: a volume of "0.01" enables the row and selects the wallet, while "0"
            // disables it and clears businessKind.
            if (MathUtils.isGreaterThan(assetsInfo.getAvaliableVol(), "0")) {
                isChannelAvailable = true;
                showEnableView();
                // The wallet is the default target, so the listener receives onChangeThWallet on
                // every bind of an available channel.
                clickWallet();
            } else {
                isChannelAvailable = false;
                businessKind = null;
                showDisableView();
            }
        }
    }

    private void clickWallet() {
        if (isChannelAvailable) {
            if (onItemStateChangeListener != null) {
                onItemStateChangeListener.onChangeThWallet();
            }
            icon.setImageResource(com.miratia.client.trade.R.drawable.icon_check_blue);
            bankicon.setImageResource(com.miratia.client.trade.R.drawable.icon_uncheck);
            businessKind = "wr";
        } else {
            ToastUtil.showMsg(context.getString(com.miratia.client.trade.R.string.no_avaliable_amount));
        }
    }

    private void clickBankCard() {
        if (isChannelAvailable) {
            if (onItemStateChangeListener != null) {
                onItemStateChangeListener.onChangeBankCard();
            }

            bankicon.setImageResource(com.miratia.client.trade.R.drawable.icon_check_blue);
            icon.setImageResource(com.miratia.client.trade.R.drawable.icon_uncheck);
            // A bank-card pick is represented by null, the same value a disabled or dismissed row
            // reports.
            businessKind = null;
        } else {
            ToastUtil.showMsg(context.getString(com.miratia.client.trade.R.string.no_avaliable_amount));
        }

    }


    /**
     * Both targets are unchecked and all texts are greyed. When redeemWalletText is empty and the
     * row is not HuoBi, the description's visibility is left as it was.
     */
    private void showDisableView() {
        if (onItemStateChangeListener != null) {
            onItemStateChangeListener.onDismissOrDisable();

        }
        bankicon.setImageResource(com.miratia.client.trade.R.drawable.icon_uncheck);
        icon.setImageResource(com.miratia.client.trade.R.drawable.icon_uncheck);

        accountName.setTextColor(disableColor);
        accountDes.setTextColor(disableColor);
        bankAccountName.setTextColor(disableColor);

        if (isHuoBi) {
            accountDes.setVisibility(GONE);
        } else if (!StringUtils.isEmpty(redeemWalletText)) {
            accountDes.setVisibility(VISIBLE);
            accountDes.setText(TextStyleConvertUtils.applyColorSpans(redeemWalletText, true, redColor));
        }


    }

    private void showEnableView() {
        accountName.setTextColor(blackColor);
        accountDes.setTextColor(grayColor);
        bankAccountName.setTextColor(blackColor);

        if (isHuoBi) {
            accountDes.setVisibility(GONE);
        } else if (!StringUtils.isEmpty(redeemWalletText)) {
            accountDes.setVisibility(VISIBLE);
            accountDes.setText(TextStyleConvertUtils.applyColorSpans(redeemWalletText, true, redColor));
        }
    }


    /**
     * Any visibility other than VISIBLE reports null, so a dismissed or hidden row never
     * contributes a business kind, whatever was picked.
     */
    public String getBusinessKind() {
        return getVisibility() == VISIBLE ? businessKind : null;

    }

    /**
     * Notifies the listener before hiding, then clears businessKind. bindChannel does not change
     * visibility, so the row can be shown again only through setVisibility.
     */
    public void dismiss() {
        if (onItemStateChangeListener != null) {
            onItemStateChangeListener.onDismissOrDisable();
        }
        setVisibility(GONE);
        businessKind = null;
    }


}
