/*
 * Lets the user choose where redeemed money goes: the wallet option or a bank-card channel
 * described by an AssetsInfo. setData decides whether the selector shows at all and fills in the
 * channel name and icon. It also dims both options when the asset has no available volume.
 * setSelectedItem marks one option and reports it to OnRedeemToListener as "wr" for the wallet or
 * null for the channel. setBusinessKind hides one of the two layouts and, if an asset is stored,
 * re-runs setData in non-default mode so the stored kind decides the selection.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.R2;

public class RedeemToSelectorView extends LinearLayout {

    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;

    @BindView(R2.id.channel_layout)
    View mChannelLayout;
    @BindView(R2.id.channel_icon_iv)
    MiratiaImageView mChannelIconIv;
    @BindView(R2.id.channel_name_tv)
    MiratiaTextView mChannelNameTv;
    @BindView(R2.id.channel_des_tv)
    MiratiaTextView mChannelDesTv;

    @BindView(R2.id.wallet_channel_layout)
    View mWalletChannelLayout;
    @BindView(R2.id.wallet_channel_label_tv)
    MiratiaTextView mWalletChannelLabelTv;
    @BindView(R2.id.wallet_channel_des_tv)
    MiratiaTextView mWalletChannelDesTv;
    @BindView(R2.id.wallet_channel_recommend_tv)
    MiratiaTextView mWalletChannelRecommendTv;


    @BindString(R2.string.bankname_default)
    String mChannelDefaultName;

    /**
     * Starts true, so the wallet option is highlighted when the view is built.
     */
    private boolean isWalletSelected = true;
    private AssetsInfo assetsInfo;
    private boolean mChannelEnable = true;
    /**
     * "none" means no business kind has been set. In non-default setData, nothing is then
     * selected.
     */
    private String businessKind = "none";
    private OnRedeemToListener mListener;

    public RedeemToSelectorView(Context context) {
        this(context, null);
    }

    public RedeemToSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedeemToSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.miratia.client.trade.R.layout.view_redeem_to_selector, this);
        setOrientation(VERTICAL);
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            mTitleTv.getPaint().setFakeBoldText(true);
            mWalletChannelLayout.setSelected(isWalletSelected);
            // The channel layout is selected exactly when the wallet is not.
            mChannelLayout.setSelected(isWalletSelected ? false : true);
        }
    }

    public void setData(AssetsInfo assetsInfo) {
        setData(assetsInfo, true);
    }

    public void setData(AssetsInfo assetsInfo, boolean isDefault) {
        // A null asset, or one with either of these channel ids, hides the selector and reports it
        // disabled with a null selection.
        if (assetsInfo != null && !"8899".equals(assetsInfo.getChannelId()) && !"8901".equals(assetsInfo.getChannelId())) {
            this.assetsInfo = assetsInfo;
            if(mListener!=null){
                mListener.onRedeemToEnable(true);
            }
            setVisibility(VISIBLE);
            // The choice is enabled only when the available volume is above "0". setChannelEnable
            // also clears both highlights before setSelectedItem sets one again.
            setChannelEnable(MathUtils.isGreaterThan(assetsInfo.getAvaliableVol(), "0"));
            // The display name combines fund code, bank name, business kind, channel id and a
            // card-number part. When the result is empty, the default bank name is shown.
            String bankName = BankCardInfoManager.getInstance().appendBankName(getContext(),assetsInfo.getFundCode(),assetsInfo.getBankName(),assetsInfo.getBusinessKind(),assetsInfo.getChannelId(),
                    BankCardInfoManager.getInstance().getAppendBankNameForCardNo(assetsInfo.getChannelId(),assetsInfo.getDepositacct()));
            GlideProvider.getInstance().loadImage(getContext(), mChannelIconIv, assetsInfo.getBankIcon());
            mChannelNameTv.setText(StringUtils.isEmpty(bankName) ? mChannelDefaultName : bankName);
            // Default mode shows the channel layout and selects the wallet. Otherwise "wr" selects
            // the wallet without showing the channel layout, while any other set kind shows the
            // channel layout and selects it.
            if (isDefault) {
                mChannelLayout.setVisibility(VISIBLE);
                setSelectedItem(true);
            } else if (!"none".equals(businessKind)) {
                boolean isWallet = "wr".equals(businessKind);
                if (!isWallet) {
                    mChannelLayout.setVisibility(VISIBLE);
                }
                setSelectedItem(isWallet);
            }
        } else {
            setVisibility(GONE);
            if(mListener!=null){
                mListener.onRedeemToEnable(false);
                mListener.onRedeemToSelected(null);
            }
        }
    }

    public void setOnRedeemToListener(OnRedeemToListener listener) {
        this.mListener = listener;
    }

    public void setRedeemPaymentDate(String payDate, String payDateDes, String payChannelDes) {
        if (StringUtils.isEmpty(payDate)) {
            mWalletChannelLabelTv.setVisibility(GONE);
        } else {
            mWalletChannelLabelTv.setVisibility(VISIBLE);
            mWalletChannelLabelTv.setText(payDate);
            // Posted so the bubble is built after layout, when the label's width and height are
            // known. The arrow is 10dp wide and 6dp high, points up, and is centred: on a 120px
            // label with a 30px arrow it starts at 45px.
            mWalletChannelLabelTv.post(new Runnable() {
                @Override
                public void run() {
                    int arrowWidth = ViewCalculateUtils.getInstance().dip2px(getContext(),10);
                    int arrowHeight = ViewCalculateUtils.getInstance().dip2px(getContext(),6);

                    //创建一个类似iOS 聊天气泡的背景
                    BubbleDrawable bubbleDrawable = new BubbleDrawable(new RectF(0,0,mWalletChannelLabelTv.getWidth(),mWalletChannelLabelTv.getHeight()),arrowWidth,arrowHeight,arrowWidth/2,
                            (mWalletChannelLabelTv.getWidth()-arrowWidth)/2, ContextCompat.getColor(getContext(),com.miratia.client.trade.R.color.background_label), BubbleDrawable.ArrowDirection.TOP);
                    mWalletChannelLabelTv.setBackground(bubbleDrawable);
                }
            });
        }
        // Each of the three texts is hidden when empty and shown otherwise, independently of the
        // others.
        if (StringUtils.isEmpty(payDateDes)) {
            mWalletChannelDesTv.setVisibility(GONE);
        } else {
            mWalletChannelDesTv.setVisibility(VISIBLE);
            mWalletChannelDesTv.setText(payDateDes);
        }
        if (StringUtils.isEmpty(payChannelDes)) {
            mChannelDesTv.setVisibility(GONE);
        } else {
            mChannelDesTv.setVisibility(VISIBLE);
            mChannelDesTv.setText(payChannelDes);
        }
    }


    /**
     * When the channel is disabled, no highlight changes, and the listener gets
     * onRedeemToEnable(true) followed by a null kind. Otherwise exactly one layout is selected,
     * and "wr" or null is reported.
     */
    public void setSelectedItem(boolean isWallet) {
        if (!mChannelEnable) {
            if(mListener!=null){
                mListener.onRedeemToEnable(true);
                mListener.onRedeemToSelected(null);
            }
        } else {
            if (isWallet) {
                isWalletSelected = true;
                mWalletChannelLayout.setSelected(true);
                mChannelLayout.setSelected(false);
                if (mListener != null) {
                    mListener.onRedeemToSelected("wr");
                }
            } else {
                isWalletSelected = false;
                mWalletChannelLayout.setSelected(false);
                mChannelLayout.setSelected(true);
                if (mListener != null) {
                    mListener.onRedeemToSelected(null);
                }
            }
        }
    }


    public void hideBankChannelLayout() {
        mChannelLayout.setVisibility(GONE);
    }

    /**
     * The channel layout's top margin is zeroed so it sits at the top once the wallet row is gone.
     */
    public void hideWalletChannelLayout() {
        mWalletChannelLayout.setVisibility(GONE);
        LayoutParams params = (LayoutParams) mChannelLayout.getLayoutParams();
        params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
    }

    /**
     * A disabled channel dims both options to 40% alpha and clears both selections.
     */
    private void setChannelEnable(boolean channelEnable) {
        mChannelEnable = channelEnable;
        mChannelLayout.setSelected(false);
        mWalletChannelLayout.setSelected(false);
        mChannelLayout.setAlpha(channelEnable ? 1f : 0.4f);
        mWalletChannelLayout.setAlpha(!channelEnable ? 0.4f : 1f);
    }

    @OnClick(R2.id.wallet_channel_layout)
    public void onWalletChannelClick() {
        setSelectedItem(true);
    }

    @OnClick(R2.id.channel_layout)
    public void onChannelClick() {
        setSelectedItem(false);
    }


    /**
     * "wr" hides the bank row, and any other value (null included) hides the wallet row. The
     * stored asset is then re-applied without default selection.
     */
    public void setBusinessKind(String businessKind) {
        this.businessKind = businessKind;
        if ("wr".equals(businessKind)) {
            hideBankChannelLayout();
        } else {
            hideWalletChannelLayout();
        }
        if (assetsInfo != null) {
            setData(assetsInfo, false);
        }
    }


    public interface OnRedeemToListener {
        void onRedeemToSelected(String businessKind);

        void onRedeemToEnable(boolean enable);
    }
}
