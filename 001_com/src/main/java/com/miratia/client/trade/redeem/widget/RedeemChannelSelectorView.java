/*
 * Shows the redemption channel picked for a sale and lets the user switch it through a
 * bottom-sheet selector. setData takes the switchable channels and a default pick. It copies the
 * pick through a JSON round trip, then renders its icon, name and description, dims it by volume
 * and shows or hides the switch arrow. onRedeemChannelSelected repeats that path when the selector
 * reports a new pick. Each flag setter recomputes the description from all current flags, and the
 * HB and conversion setters also re-pick the title. Each render ends by passing the copy to
 * OnRedeemChannelSelectorListener, so set the listener before setData or the first pick goes
 * unreported.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;
import com.miratia.client.thcommonui.api.channel.selector.OnRedeemChannelListener;
import com.miratia.client.thcommonui.api.channel.selector.RedeemChannelSelector;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.log.THLog;

/**
 * 赎回渠道切换
 */

public class RedeemChannelSelectorView extends LinearLayout implements OnRedeemChannelListener {
    /**
     * These bound views are filled by ButterKnife.bind in the constructor and stay null in the
     * layout editor, where binding is skipped.
     */
    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R2.id.channel_layout)
    RelativeLayout mChannelLayout;
    @BindView(R2.id.channel_icon_iv)
    MiratiaImageView mChannelIconIv;
    @BindView(R2.id.channel_name_tv)
    MiratiaTextView mChannelNameTv;
    @BindView(R2.id.channel_des_tv)
    MiratiaTextView mChannelDesTv;
    @BindView(R2.id.channel_arrow_iv)
    MiratiaImageView mChannelArrowIv;
    /**
     * This listener is asked first on every tap and is told of every channel this view renders.
     */
    private OnRedeemChannelSelectorListener mListener;
    /**
     * The full switchable set is handed to the selector unchanged; only the chosen entry is ever
     * copied.
     */
    private AssetsChannel mChannels;
    /**
     * This is a private copy of the shown channel, so setBusinessKind never edits an object the
     * caller or selector holds. It stays null until a valid setData, and becomes null if copying
     * fails.
     */
    private AssetsInfo mSelectedChannel;

    /**
     * These flags default to false and feed both the description text and the selector's
     * configuration.
     */
    private boolean isHB;//货币类基金
    private String mPortfolioCode;
    private boolean isConversion;
    private boolean isWallet;
    private boolean isFastRedeem;


    /**
     * True when the selected channel's available volume is above zero; the layout's alpha mirrors
     * it.
     */
    private boolean mChannelEnable = true;
    /**
     * Controls whether a tap opens the selector; the arrow's visibility follows it.
     */
    private boolean mChangeEnable = true;//是否可切换

    /**
     * Shown as the channel name when the composed bank name comes back empty.
     */
    @BindString(R2.string.bankname_default)
    String mChannelDefaultName;
    /**
     * tvColor1 is the normal name colour; tvColor2 is the muted colour used by showNoChannelUI.
     */
    @BindColor(R2.color.text_primary)
    int tvColor1;
    @BindColor(R2.color.text_secondary_light)
    int tvColor2;

    public RedeemChannelSelectorView(Context context) {
        this(context, null);
    }


    public RedeemChannelSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view itself. Binding and the bold title are skipped in the
     * layout editor, where the bound fields stay null.
     */
    public RedeemChannelSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_redeem_channel_selector, this);
        setOrientation(VERTICAL);
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            mTitleTv.getPaint().setFakeBoldText(true);
        }
    }
    public void setWallet(boolean isWallet) {
        this.isWallet = isWallet;
        // setChannelDes does nothing while no channel is selected, so calling flag setters before
        // setData is harmless; the text catches up when a channel is shown.
        setChannelDes(mSelectedChannel, isHB, isWallet, isConversion, isFastRedeem, mPortfolioCode);
    }
    /**
     * 是否是快速赎回
     *
     * @param isFastRedeem
     */
    public void setFastRedeem(boolean isFastRedeem) {
        this.isFastRedeem = isFastRedeem;
        setChannelDes(mSelectedChannel, isHB, isWallet, isConversion, isFastRedeem, mPortfolioCode);
    }

    public void setHB(boolean HB) {
        isHB = HB;
        // The title depends on the HB flag, so it is refreshed here as well as the description.
        setTitle();
        setChannelDes(mSelectedChannel, isHB, isWallet, isConversion, isFastRedeem, mPortfolioCode);
    }

    public void setConversion(boolean conversion) {
        isConversion = conversion;
        setTitle();
        setChannelDes(mSelectedChannel, isHB, isWallet, isConversion, isFastRedeem, mPortfolioCode);
    }


    public void setPortfolioCode(String portfolioCode) {
        this.mPortfolioCode = portfolioCode;
        setChannelDes(mSelectedChannel, isHB, isWallet, isConversion, isFastRedeem, mPortfolioCode);
    }

    public void setOnRedeemChannelSelectorListener(OnRedeemChannelSelectorListener listener) {
        this.mListener = listener;
    }

    /**
     * Empty state: muted placeholder text, hidden description and switching disabled.
     * mSelectedChannel is left as it was, so getSelectedChannel can still return the previous
     * pick.
     */
    public void showNoChannelUI() {
        mChannelIconIv.setImageResource(R.drawable.deal_bank_card_empty);
        mChannelNameTv.setText(R.string.please_choose_sell_fund_first);
        mChannelNameTv.setTextColor(tvColor2);
        mChannelDesTv.setVisibility(GONE);
        setChangeEnable(false);
    }

    /**
     * @param channels    可切换渠道
     * @param selectInfo  默认选中的渠道
     */
    public void setData(AssetsChannel channels, AssetsInfo selectInfo) {
        // Hides the whole view when there is nothing to choose from; the previous channels and
        // selection are kept.
        if (channels == null || selectInfo == null || ListUtils.isEmpty(channels.getZxChannelAssets())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mChannels = channels;
        // Switching needs at least two channels. With exactly one, a tap opens nothing unless the
        // listener handles it.
        setChangeEnable(mChannels.getZxChannelAssets().size() > 1);
        // If the copy fails this is null; the view is then visible but keeps whatever it rendered
        // before.
        mSelectedChannel = copySelectedChannel(selectInfo);
        if (mSelectedChannel != null) {
            // A volume not above zero sets alpha to 0.4; the layout stays clickable.
            setChannelEnable(MathUtils.isGreaterThan(mSelectedChannel.getAvaliableVol(), "0"));
            setViewData(mSelectedChannel);
        }
    }

    private void setViewData(AssetsInfo selectInfo) {
        // The display name is composed from fund code, bank name, business kind, channel id and a
        // card-number suffix looked up by channel and deposit account; an empty result falls back
        // to mChannelDefaultName.
        String bankNameDisplay = BankCardInfoManager.getInstance().appendBankName(getContext(),
                selectInfo.getFundCode(), selectInfo.getBankName(), selectInfo.getBusinessKind(),
                selectInfo.getChannelId(),
                BankCardInfoManager.getInstance().getAppendBankNameForCardNo(selectInfo.getChannelId(), selectInfo.getDepositacct()));
        GlideProvider.getInstance().loadImage(getContext(), mChannelIconIv, selectInfo.getBankIcon());
        mChannelNameTv.setText(StringUtils.isEmpty(bankNameDisplay) ? mChannelDefaultName : bankNameDisplay);
        // Resets the primary colour that showNoChannelUI may have replaced with the muted one.
        mChannelNameTv.setTextColor(tvColor1);
        setChannelDes(selectInfo, isHB, isWallet, isConversion, isFastRedeem, mPortfolioCode);
        if (mListener != null) {
            // At both call sites selectInfo is mSelectedChannel, so the listener gets this view's
            // copy.
            mListener.onRedeemChangeSelected(mSelectedChannel);
        }
    }

    /**
     * Conversion takes precedence over HB: with both true the turn-out title is used, and HB only
     * matters when conversion is false.
     */
    private void setTitle() {
        if (isConversion) {
            mTitleTv.setText(R.string.turn_out_channel);
        } else {
            if (isHB) {
                mTitleTv.setText(R.string.take_out_to_account);
            } else {
                mTitleTv.setText(R.string.sell_out_to_account);
            }
        }
    }

    /**
     * Does nothing when the channel is null, so a description hidden by showNoChannelUI stays
     * hidden until a channel is rendered again.
     */
    private void setChannelDes(AssetsInfo selectedChannel, boolean isHB, boolean isWallet, boolean isConversion, boolean isFastRedeem, String portfolioCode) {
        if (selectedChannel != null) {
            String des = PropertyInfoManager.getInstance().getAvailableVolChannelInfoText(selectedChannel, isHB, isWallet, portfolioCode, isConversion, isFastRedeem);
            mChannelDesTv.setText(des);
            mChannelDesTv.setVisibility(VISIBLE);
        }
    }

    private void setChannelEnable(boolean enable) {
        mChannelEnable = enable;
        mChannelLayout.setAlpha(mChannelEnable ? 1.0f : 0.4f);
    }

    /**
     * Public so a host can lock switching; the arrow hides when switching is off.
     */
    public void setChangeEnable(boolean enable) {
        mChangeEnable = enable;
        mChannelArrowIv.setVisibility(mChangeEnable ? VISIBLE : GONE);
    }

    public AssetsInfo getSelectedChannel() {
        return mSelectedChannel;
    }

    public void setBusinessKind(String businessKind) {
        if (mSelectedChannel != null) {
            // Edits only the private copy, which the listener already holds by reference from the
            // last render.
            mSelectedChannel.setBusinessKind(businessKind);
        }
    }

    @OnClick(R2.id.channel_layout)
    public void onChannelClick(View view) {
        // The click is logged even when switching is disabled or the listener consumes it.
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_sell_change");
        if (mListener != null) {
            // A listener returning true takes over the tap and the selector is not shown.
            if (mListener.onRedeemChannelClick(view)) {
                return;
            }
        }

        if (mChangeEnable) {
            // The selector needs a FragmentActivity's fragment manager; with any other context
            // type the tap does nothing.
            if (getContext() instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) getContext();
                // The selector gets this view as its callback, so a pick comes back through
                // onRedeemChannelSelected.
                new RedeemChannelSelector.Builder()
                        .setChannels(mChannels)
                        .setPortfolioCode(mPortfolioCode)
                        .setHB(isHB)
                        .setConversion(isConversion)
                        .setFastRedeem(isFastRedeem)
                        .setSelectedChannel(mSelectedChannel)
                        .setOnRedeemChannelListener(this)
                        .build()
                        .show(activity.getSupportFragmentManager(), "THRedeemChannelBottomDialog");
            }
        }
    }

    @Override
    public void onRedeemChannelSelected(AssetsInfo selectedChannel) {
        // The pick is copied again so later edits do not reach the selector's entry.
        mSelectedChannel = copySelectedChannel(selectedChannel);
        if (mSelectedChannel != null) {
            setChannelEnable(MathUtils.isGreaterThan(mSelectedChannel.getAvaliableVol(), "0"));
            setViewData(mSelectedChannel);
        }
    }

    /**
     * Serializing with Gson and parsing back gives a copy that shares no objects with the input.
     * An empty JSON string or any exception yields null; the exception is only logged.
     */
    private AssetsInfo copySelectedChannel(AssetsInfo selectedChannel) {//copy对象，避免修改传入的渠道
        AssetsInfo copyInfo = null;
        try {
            String dataStr = GsonUtils.toJson(selectedChannel);
            if (!StringUtils.isEmpty(dataStr)) {
                copyInfo = GsonUtils.fromJson(dataStr, AssetsInfo.class);
            }
        } catch (Exception e) {
            THLog.error("RedeemChannelSelectorView", e.getMessage());
        }
        return copyInfo;
    }

    /**
     * onRedeemChannelClick returns true to consume a tap; onRedeemChangeSelected receives this
     * view's copy each time a channel is rendered.
     */
    public interface OnRedeemChannelSelectorListener {
        boolean onRedeemChannelClick(View v);

        void onRedeemChangeSelected(AssetsInfo select);
    }
}
