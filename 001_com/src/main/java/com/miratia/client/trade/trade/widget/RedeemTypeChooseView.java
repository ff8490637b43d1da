/*
 * Lets the user choose between quick and normal redemption for a selected asset channel, and
 * reports the choice through OnRedeemTypeClickListener. setData copies the fast and normal arrival
 * fields of the response into view state and text, then calls checkFastRedeemEnable. That method
 * combines the channel's isSupportFastRedeem flag with the response's isOpen flag and restyles the
 * quick option. The styling step also selects an option by calling the same handlers a tap
 * reaches. redeemType holds the current choice and is read back through getRedeemType.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.ArrivalInfoResp;
import com.miratia.client.R;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class RedeemTypeChooseView extends LinearLayout {
    public final static String COMMON_TYPE = "0";
    public final static String QUICK_TYPE = "1";
    @BindView(R.id.sell_to_tv)
    MiratiaTextView sellToTv;
    @BindView(R.id.fastRedeemTitleTv)
    MiratiaTextView fastRedeemTitleTv;
    @BindView(R.id.fastRedeemTagTv)
    MiratiaTextView fastRedeemTagTv;
    @BindView(R.id.imgTips)
    ImageView imgTips;
    @BindView(R.id.fastRedeemDesTv)
    MiratiaTextView fastRedeemDesTv;
    @BindView(R.id.fastRedeemLayout)
    RelativeLayout fastRedeemLayout;
    @BindView(R.id.normalRedeemTitleTv)
    MiratiaTextView normalRedeemTitleTv;
    @BindView(R.id.normalRedeemDesTv)
    MiratiaTextView normalRedeemDesTv;
    @BindView(R.id.normalRedeemTagTv)
    MiratiaTextView normalRedeemTagTv;
    @BindView(R.id.normalRedeemLayout)
    RelativeLayout normalRedeemLayout;


    @BindColor(R.color.text_secondary_light)
    int disableColor;
    @BindColor(R.color.text_primary)
    int textPrimaryColor;
    @BindColor(R.color.text_secondary)
    int textSecondColor;
    @BindColor(R.color.primary)
    int redColor;

    @BindColor(R.color.white)
    int whiteColor;
    @BindString(R.string.quickredeem_risktip)
    String quickredeemRisktipStr;

    @BindString(R.string.know_it)
    String knowItStr;

    private ArrivalInfoResp arrivalInfoResp;
    private AssetsInfo mSelectedChannel;
    private String redeemType = COMMON_TYPE;
    private OnRedeemTypeClickListener mListener;
    /**
     * Both start unbounded and setData replaces them with the parsed fast-arrival amount and
     * balance.
     */
    private double quickTypeLimit = Double.MAX_VALUE;
    private double quickTypeRemainLimit = Double.MAX_VALUE;
    /**
     * Result of checkFastRedeemEnable: true only when the channel does not report "0" for fast
     * redemption and the response marks fast arrival open.
     */
    private boolean mFastArrvialEnable;
    private boolean mFastArrvialDisable;
    private String mFastRedeemToast;
    private String mFastRedeemContent;
    private String mCommonRedeemContent;
    private String mThWalletCommonRedeemContent;
    /**
     * True only when fastArrival.isOpen is exactly "1"; null or any other value counts as closed,
     * and then onFastRedeemClick shows mFastRedeemToast instead of selecting.
     */
    private boolean mFastArrivalOpen;
    private String mFastRedeemTips;
    private String quickRedeemRiskTip;

    public RedeemTypeChooseView(Context context) {
        this(context, null);
    }

    public RedeemTypeChooseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedeemTypeChooseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.miratia.client.trade.R.layout.view_wallet_sell_type, this);
        setOrientation(VERTICAL);
        // Binding and the bold title run only outside the layout editor, so in edit mode every
        // bound field stays null.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            sellToTv.getPaint().setFakeBoldText(true);

        }
    }


    /**
     * A null response only updates the stored channel. When fastArrival is present, the view is
     * shown and the listener is told to hide transfer info. When it is absent, the listener is
     * told to show transfer info, hide the contract and treat the choice as normal, and the view
     * hides. Only the listener is called in that branch, so redeemType keeps whatever value it
     * had.
     */
    public void setData(ArrivalInfoResp arrivalInfoResp, AssetsInfo AssetsInfo) {

        mSelectedChannel = AssetsInfo;
        if (arrivalInfoResp != null) {
            this.arrivalInfoResp = arrivalInfoResp;

            if (null != arrivalInfoResp.fastArrival) {

                setVisibility(VISIBLE);


                if (null != mListener) {
                    mListener.onShowTransInfo(false);
                }

                lastAmount = arrivalInfoResp.fastArrival.balance;
                mFastRedeemToast = arrivalInfoResp.fastArrival.toast;
                fastRedeemTitleTv.setText(arrivalInfoResp.fastArrival.title);
                quickRedeemRiskTip = arrivalInfoResp.fastArrival.getRiskWarning();
                if (!StringUtils.isEmpty(quickRedeemRiskTip)) {
                    imgTips.setVisibility(VISIBLE);
                } else {
                    imgTips.setVisibility(GONE);
                }

                if ("1".equals(arrivalInfoResp.fastArrival.isOpen)) {
                    mFastArrivalOpen = true;
                } else {
                    mFastArrivalOpen = false;
                }
                mFastRedeemTips = arrivalInfoResp.fastArrival.tips;
                mFastRedeemContent = arrivalInfoResp.fastArrival.content;
                quickTypeLimit =
                        MathUtils.getDecimalDouble(arrivalInfoResp.fastArrival.amount);
                quickTypeRemainLimit =
                        MathUtils.getDecimalDouble(arrivalInfoResp.fastArrival.balance);
                // Normal arrival text is refreshed only when it is present; otherwise the previous
                // title and description stay on screen.
                if (arrivalInfoResp.normalArrival != null) {
                    mCommonRedeemContent = arrivalInfoResp.normalArrival.content;
                    normalRedeemTitleTv.setText(arrivalInfoResp.normalArrival.title);
                    normalRedeemDesTv.setText(TextStyleConvertUtils.applyColorSpans(mCommonRedeemContent, true, redColor));
                }

                // Runs last because it reads mFastArrivalOpen, mFastRedeemTips and
                // mFastRedeemContent, which are all set above.
                checkFastRedeemEnable();
            } else {
                if (null != mListener) {
                    mListener.onShowTransInfo(true);
                    mListener.onShowContract(false);
                    mListener.onNormalRedeemClick();
                }

                setVisibility(GONE);
            }

        }
    }

    private String lastAmount;

    /**
     * Does nothing until a channel has been supplied. A channel flag of "0" disables the quick
     * option outright; any other value, null included, leaves the decision to the response's
     * isOpen flag. Example: flag "1" with isOpen "1" enables quick, while flag "1" with isOpen "0"
     * disables it and selects normal redemption.
     */
    public void checkFastRedeemEnable() {// 根据所选机构判断快速赎回是否可用并更新展示
        if (mSelectedChannel != null) {
            if ("0".equals(mSelectedChannel.isSupportFastRedeem)) {
                mFastArrvialEnable = false;
                changeFastRedeemLayoutByState(mFastRedeemTips, mFastRedeemContent, disableColor);
            } else {
                if (!mFastArrivalOpen) {

                    mFastArrvialEnable = false;
                    changeFastRedeemLayoutByState(mFastRedeemTips, mFastRedeemContent, redColor);
                } else {
                    mFastArrvialEnable = true;
                    changeFastRedeemLayoutByState(mFastRedeemTips, mFastRedeemContent, redColor);
                }

            }
        }

    }

    /**
     * 根据是否可用显示不同颜色文案
     */
    private void changeFastRedeemLayoutByState(String state, String textContent, int color) {
        // The enabled branch ends in onFastRedeemClick. That call may only show a channel toast,
        // in which case normal redemption is selected instead.
        if (mFastArrvialEnable) {
            // Example: with fast arrival open and no channel toast, onFastRedeemClick selects the
            // fast layout and redeemType ends as "1".
            redeemType = QUICK_TYPE;

            if (null != mListener) {
                mListener.onShowContract(true);
            }
            fastRedeemTagTv.setTextColor(whiteColor);
            fastRedeemTagTv.setBackgroundResource(com.miratia.client.trade.R.drawable.wallet_target_bg_enable);
            fastRedeemTitleTv.setTextColor(textPrimaryColor);
            fastRedeemDesTv.setTextColor(textSecondColor);
            fastRedeemDesTv.setText(TextStyleConvertUtils.applyColorSpans(textContent, true, redColor));
            onFastRedeemClick();
            // mSelectedChannel is non-null here because checkFastRedeemEnable reaches this method
            // only after its own null check.
            if (!StringUtils.isEmpty(mSelectedChannel.getFastRedeemToast())) {
                onNormalRedeemClick();
            }
        } else {
            // Normal redemption is selected before the quick option is greyed. The tag, title and
            // description text and the tag background switch to the disabled look, while spans in
            // the description keep redColor.
            redeemType = COMMON_TYPE;
            if (null != mListener) {
                mListener.onShowContract(false);
            }

            onNormalRedeemClick();
            fastRedeemTagTv.setTextColor(disableColor);
            fastRedeemTitleTv.setTextColor(disableColor);
            fastRedeemDesTv.setTextColor(disableColor);
            fastRedeemDesTv.setText(TextStyleConvertUtils.applyColorSpans(textContent, true, redColor));
            fastRedeemTagTv.setBackgroundResource(com.miratia.client.trade.R.drawable.wallet_target_bg_disable);
        }

    }

    /**
     * Set this before setData, because callbacks fired while it is null are skipped and are not
     * replayed later.
     */
    public void setOnRedeemTypeClickListener(OnRedeemTypeClickListener listener) {
        this.mListener = listener;
    }


    public String getRedeemType() {
        return redeemType;
    }

    public String getQuickRedeemRiskTip() {
        return quickRedeemRiskTip;
    }

    /**
     * In this class a quick selection is paired with onShowContract(true) and a normal one with
     * onShowContract(false).
     */
    public interface OnRedeemTypeClickListener {

        void onFastRedeemClick();

        void onNormalRedeemClick();

        void onOrderRedeemClick();

        void onShowContract(boolean isShowContract);

        void onShowTransInfo(boolean isShowTransInfo);
    }

    /**
     * A tap is refused with a toast in two cases: the selected channel carries its own fast-redeem
     * toast, or fast arrival is not open, in which case the response's toast is shown. Only
     * otherwise are the two layouts' selected states swapped, redeemType set to quick and the
     * listener told. It reads mSelectedChannel, so setData must have supplied a channel first.
     */
    @OnClick(R.id.fastRedeemLayout)
    public void onFastRedeemClick() {
        if (!StringUtils.isEmpty(mSelectedChannel.getFastRedeemToast())) {
            ToastUtil.showMsg(mSelectedChannel.getFastRedeemToast());
        } else if (!mFastArrvialDisable) {
            if (!mFastArrivalOpen) {
                ToastUtil.showMsg(mFastRedeemToast);
            } else {
                fastRedeemLayout.setSelected(true);
                normalRedeemLayout.setSelected(false);
                redeemType = QUICK_TYPE;
                if (null != mListener) {
                    mListener.onFastRedeemClick();
                    mListener.onShowContract(true);
                }
            }
        }

    }

    /**
     * Never refused: it marks the normal layout selected and sets redeemType to "0". It is also
     * called from changeFastRedeemLayoutByState to select normal without a tap.
     */
    @OnClick(R.id.normalRedeemLayout)
    public void onNormalRedeemClick() {
        fastRedeemLayout.setSelected(false);
        normalRedeemLayout.setSelected(true);
        redeemType = COMMON_TYPE;
        if (null != mListener) {
            mListener.onNormalRedeemClick();
            mListener.onShowContract(false);
        }
    }


    /**
     * Shows the risk warning captured in setData in a one-button dialog, with left-aligned text
     * passed through filterErrorEscape. The cast requires the view's context to be a
     * ThBaseSupportActivity; any other context throws ClassCastException.
     */
    @OnClick(R.id.imgTips)
    public void onClickRiskTip() {
        if (!StringUtils.isEmpty(getQuickRedeemRiskTip())) {

            ThAlertDialogHelper.build((ThBaseSupportActivity) getContext())
                    .title(quickredeemRisktipStr)
                    .contentGravity(Gravity.LEFT)
                    .content(StringUtils.filterErrorEscape(getQuickRedeemRiskTip()))
                    .confirmText(knowItStr)
                    .showCancel(false).create().show();

        }

    }


}
