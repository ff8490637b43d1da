/*
 * Shows one payment-account row, with an icon, a name, a quota line and a one-key tag, or in its
 * place an "add bank card" entry. bindPaymentAccount fills the row from a BankCardInfo, picks the
 * enabled or disabled colours and stores the card's wallet and yeb flags, which then decide
 * whether the one-key tag can appear. The view listens on the event bus only while it is attached
 * to a window. An event with id 1024 that arrives while the add-card entry is showing starts an
 * RPC that lists payment accounts using the public productCode, businessCode and buyWay fields.
 * The result goes to a host, then to a selection listener, for the card whose number came with the
 * event.
 */
package com.miratia.client.thcommonui.api.channel;

import android.content.Context;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:支付列表的item
 */
public class PayChannelItemView extends LinearLayout {
    /**
     * Loaded through GlideProvider from the card's bank icon, and drawn at 0.4 alpha in the
     * disabled style.
     */
    @BindView(R.id.icon)
    ImageView icon;
    /**
     * Its current width is the space reCalcuNameWidth compares the measured name text against.
     */
    @BindView(R.id.line3)
    View accountNameParent;
    @BindView(R.id.showHome)
    View arrowRight;
    @BindView(R.id.line1)
    MiratiaTextView accountName;
    @BindView(R.id.home)
    MiratiaTextView accountInfo;
    /**
     * The account row itself, which swaps visibility with addBankCard. Its click handler comes
     * from setOnChangeBankChannelClickListener.
     */
    @BindView(R.id.item_touch_helper_previous_elevation)
    View accountLayout;
    /**
     * Whether this is visible also decides whether onEvent refreshes the account list.
     */
    @BindView(R.id.up)
    RelativeLayout addBankCard;
    /**
     * Shown and hidden together with accountInfo, so no gap is left when there is no quota text.
     */
    @BindView(R.id.payment_center_space)
    Space centerSpace;
    @BindView(R.id.one_key_tag)
    View oneKeyTag;

    /**
     * color1 and color2 are the enabled name and info colours; color3 is used for both texts in
     * the disabled style.
     */
    @BindColor(R.color.text_primary)
    int color1;
    @BindColor(R.color.text_secondary)
    int color2;
    @BindColor(R.color.text_secondary_light)
    int color3;

    /**
     * Format string with one placeholder, filled with MathUtils' decimal string of
     * availableAmount.
     */
    @BindString(R.string.remaining_yuan)
    String remainingYuan;

    /**
     * Kept so that bindPaymentAccount can apply the last requested value again after the card's
     * wallet and yeb flags change.
     */
    private boolean showOneKeyBuy;
    private boolean isWallet;
    private boolean isYeb;
    /**
     * These three are passed unchanged to listPaymentAccount. The caller must set them before an
     * add-card event arrives; otherwise nulls go into the RPC.
     */
    public String productCode;
    public String businessCode;
    public String buyWay;
    /**
     * Used only when the hosting Context does not itself implement PaymentAccountHost.
     */
    private PaymentAccountHost onPaymentAccountHost;
    /**
     * Used only when the hosting Context does not implement OnPaymentAccountSelectedListener.
     */
    private OnPaymentAccountSelectedListener onPaymentAccountSelectedListener;

    public void setPaymentAccountHost(PaymentAccountHost onPaymentAccountHost) {
        this.onPaymentAccountHost = onPaymentAccountHost;
    }

    public void setOnPaymentAccountSelectedListener(OnPaymentAccountSelectedListener onPaymentAccountSelectedListener) {
        this.onPaymentAccountSelectedListener = onPaymentAccountSelectedListener;
    }

    public PayChannelItemView(Context context) {
        this(context, null);
    }

    public PayChannelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayChannelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout.
        // Binding must come after this, because it looks those views up.
        LayoutInflater.from(getContext()).inflate(com.miratia.client.thcommonui.api.R.layout.item_pay_channel, this, true);
        ButterKnife.bind(this, PayChannelItemView.this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so events reach the view only while
        // it is in a window; re-attaching registers it again.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBusUtils.unregister(this);
        super.onDetachedFromWindow();
    }

    public void setChannelName(CharSequence channelName) {
        accountName.setText(channelName);
    }

    /**
     * bankCardInfo must be non-null, since it is read right away. The name comes from
     * BankCardInfoManager, falls back to getBankName() if that is null or empty, and to "" after
     * that. The quota is the formatted available amount when availableAmount is non-empty,
     * otherwise the per-time limit description.
     */
    public void bindPaymentAccount(BankCardInfo bankCardInfo) {
        GlideProvider.getInstance().loadImage(getContext(), icon, bankCardInfo.getBankIcon());
        CharSequence text = null;
        // With no Context the manager is skipped and the bank name is used.
        if (getContext() != null)
            text = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(bankCardInfo);
        if (text == null || text.length() == 0) {
            text = bankCardInfo.getBankName();
            if (text == null)
                text = "";
        }
        accountName.setText(text);

        String quota = null;
        if (!TextUtils.isEmpty(bankCardInfo.availableAmount))
            quota = String.format(remainingYuan, MathUtils.getDecimalString(bankCardInfo.availableAmount));
        else
            quota = bankCardInfo.getPerTimeLimitDesc();

        // An empty quota hides both the info text and the spacer.
        if (!TextUtils.isEmpty(quota)) {
            accountInfo.setText(quota);
            accountInfo.setVisibility(VISIBLE);
            centerSpace.setVisibility(VISIBLE);
        } else {
            accountInfo.setVisibility(GONE);
            centerSpace.setVisibility(GONE);
        }
        // Only the exact string "0" disables the row; any other value, null included, keeps it
        // enabled.
        if ("0".equals(bankCardInfo.getIsAvailable())) {
            showDisableUIStyle();
        } else {
            showEnableUIStyle();
        }
        // The flags are stored before showOneKeyBuy runs, so the tag follows this card. That call
        // also measures the name text set just above.
        isWallet = bankCardInfo.isWallet();
        isYeb = bankCardInfo.isYeb();
        showOneKeyBuy(showOneKeyBuy);
        // Binding an account always shows the account row and hides the add-card entry.
        hideAddBankCard();
    }

    public void showArrowRight(boolean show) {
        arrowRight.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A wallet or yeb account always hides the tag, whatever the flag says; otherwise the tag
     * follows the flag. The flag is stored either way, so a later bind uses it.
     */
    public void showOneKeyBuy(boolean showOneKeyBuy) {
        this.showOneKeyBuy = showOneKeyBuy;
        if (isWallet || isYeb) {
            oneKeyTag.setVisibility(GONE);
        } else {
            if (showOneKeyBuy)
                oneKeyTag.setVisibility(VISIBLE);
            else
                oneKeyTag.setVisibility(GONE);
        }
        reCalcuNameWidth();
    }

    /**
     * If the measured name fits in the parent's width, the name wraps its content with no weight.
     * Otherwise it gets width 0 and weight 1 and fills the remaining space. Example: with a parent
     * of 300 px, a 200 px name wraps and a 350 px name is weighted. Before the first layout
     * getWidth() returns 0, so the weighted branch is taken.
     */
    private void reCalcuNameWidth() {
        int width = accountNameParent.getWidth();
        float textWidth = accountName.getPaint().measureText(accountName.getText().toString());
        // The cast assumes accountName sits in a LinearLayout; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LayoutParams) accountName.getLayoutParams();
        if (textWidth < width) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        } else {
            lp.width = 0;
            lp.weight = 1;
        }
        // Needed for the changed width and weight to take effect.
        accountName.requestLayout();
    }

    private void showEnableUIStyle() {
        accountName.setTextColor(color1);
        accountInfo.setTextColor(color2);
        icon.setAlpha(1.0f);
    }

    private void showDisableUIStyle() {
        accountName.setTextColor(color3);
        accountInfo.setTextColor(color3);
        icon.setAlpha(.4f);
    }

    public void setOnChangeBankChannelClickListener(OnClickListener onClickListener) {
        accountLayout.setOnClickListener(onClickListener);
    }

    public void hideAddBankCard() {
        addBankCard.setVisibility(GONE);
        accountLayout.setVisibility(VISIBLE);
    }

    public void showAddBankCard() {
        accountLayout.setVisibility(GONE);
        addBankCard.setVisibility(VISIBLE);
    }

    /**
     * Changes only the colours and icon alpha; clickability stays as it was.
     */
    public void setEnable(boolean enable) {
        if (enable) {
            showEnableUIStyle();
        } else {
            showDisableUIStyle();
        }
    }

    @OnClick(R.id.up)
    public void onAddBankCardClicked() {
        // Opens the add-bank-card flow with a fixed code string. The click reaches this method
        // through the generated binding.
        PropertySkipInterface.toBankCardAdd("18706004");
    }

    /**
     * Runs on the main thread. It acts only on id 1024 while the add-card entry is visible, and
     * expects event.data to be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (event.id == 1024) {
            if (addBankCard.getVisibility() == VISIBLE) {
                //新添加银行卡成功，更新银行卡列表
                String cardNo = event.data.getString("extra_data_property_add_card_card_no");
                listPaymentAccount(productCode, businessCode, buyWay, cardNo);
            }
        }
    }

    /**
     * On RPC success it first reports the full response to the host. It then wraps the response
     * and looks for the first bank-card wrapper whose cardNo equals preselectCardNo. Non-card
     * wrappers are skipped. With an empty preselectCardNo, or with no match, no selection callback
     * runs.
     */
    private void listPaymentAccount(String productCode, String businessCode, String buyWay, String preselectCardNo) {
        ConfigManagerRpcService.listPaymentAccount(new RpcCallbackAdapter<PaymentAccountResponse>() {
            @Override
            public void onRpcSuccess(PaymentAccountResponse paymentAccountResponse, boolean b) {
                // The Context takes precedence over the field host, so at most one of them is
                // told.
                if (getContext() instanceof PaymentAccountHost) {
                    ((PaymentAccountHost) getContext()).onPaymentAccountChanged(paymentAccountResponse);
                } else if (onPaymentAccountHost != null) {
                    onPaymentAccountHost.onPaymentAccountChanged(paymentAccountResponse);
                }
                List<BankCardInfoWrapper> wrapperList = BankCardInfoWrapper.wrap(paymentAccountResponse);
                BankCardInfoWrapper targetBank = null;
                if (!StringUtils.isEmpty(preselectCardNo)) {
                    for (BankCardInfoWrapper wrapper : wrapperList) {
                        if (!wrapper.isBankCard())
                            continue;
                        if (preselectCardNo.equals(wrapper.bankCardInfo.cardNo)) {
                            targetBank = wrapper;
                            break;
                        }
                    }
                }
                // If the Context implements the listener, the field listener is never used, even
                // when no card matched.
                if (getContext() instanceof OnPaymentAccountSelectedListener) {
                    if (targetBank != null)
                        ((OnPaymentAccountSelectedListener) getContext()).onPaymentAccountSelected(targetBank);
                } else if (onPaymentAccountSelectedListener != null) {
                    if (targetBank != null)
                        onPaymentAccountSelectedListener.onPaymentAccountSelected(targetBank);
                }
            }
        }, productCode, businessCode, buyWay);
    }
}
