/*
 * Shows a one-line tip on a trade screen and, on submit, can block the submission with a
 * two-button dialog when the entered volume cuts into a volume that must stay held. Callers first
 * pass in the volumes, card count and business type through the setters, then call
 * showInterceptDialog when the user submits. The method returns whether the dialog took over.
 * After that, only the dialog's continue button hands control back, through
 * OnBonusTipsDialogListener.onContinueClick.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.R;

public class BonusTipsView extends RelativeLayout {
    @BindView(R.id.tips_tv)
    MarqueeTextView mTipsTv;

    //赎回
    public static final int BONUS_TIPS_BUSINESS_TYPE_REDEEM = 1;
    //转换
    public static final int BONUS_TIPS_BUSINESS_TYPE_CONVERSION = 2;
    //货币
    public static final int BONUS_TIPS_BUSINESS_TYPE_HUOBI = 3;

    /**
     * Used only as the format argument of the dialog title.
     */
    private int mCardNum; //卡券份数；
    /**
     * Zero or below turns the intercept dialog off entirely, whatever the other volumes are.
     */
    private double mNeedHoldVol; //需要持有的份数；
    private double mTotalVol; //总的可用份数；
    private double mInputVol; //输入份数；
    /**
     * Filled only by setBusinessType, and stays null until it is called with one of the three
     * known types.
     */
    private String mDialogContentText; //弹窗内容文本；
    private String mDialogContinueButtonText; //弹窗继续提交文本；
    private int mBusinessType; //业务类型；

    /**
     * Optional; when it is null, the continue button only logs the click.
     */
    private OnBonusTipsDialogListener mListener;


    public BonusTipsView(Context context) {
        this(context, null, 0);
    }

    public BonusTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BonusTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before bind, because ButterKnife looks up tips_tv among the inflated
        // children.
        inflate(context, R.layout.view_bonus_tips, this);
        ButterKnife.bind(this, this);

        // 16dp of horizontal padding, converted to pixels for the current screen density.
        int paddingLR = ViewCalculateUtils.getInstance().dip2px(context, 16);
        setPadding(paddingLR, 0, paddingLR, 0);
    }

    public void setNeedHoldVol(String needHoldVol) {
        // Parsed by MathUtils into a double, because all three volumes are compared as doubles in
        // showInterceptDialog.
        mNeedHoldVol = MathUtils.getDecimalDouble(needHoldVol);
    }

    public void setAvailableVol(String availableVol) {
        mTotalVol = MathUtils.getDecimalDouble(availableVol);
    }

    public void setInputVol(String InputVol) {
        mInputVol = MathUtils.getDecimalDouble(InputVol);
    }

    public void setCardNum(int cardNum) {
        mCardNum = cardNum;
    }

    public void setOnBonusTipsDialogListener(OnBonusTipsDialogListener listener) {
        mListener = listener;
    }

    public void setBusinessType(int businessType) {
        mBusinessType = businessType;
        // Picks the dialog body text and continue-button text for the type; any other value
        // changes only mBusinessType and leaves the earlier texts in place.
        if (BONUS_TIPS_BUSINESS_TYPE_REDEEM == mBusinessType) {
            mDialogContentText = getContext().getString(R.string.bonus_tips_dialog_content_redeem);
            mDialogContinueButtonText = getContext().getString(R.string.bonus_tips_dialog_continue_redeem);
        } else if (BONUS_TIPS_BUSINESS_TYPE_CONVERSION == mBusinessType) {
            mDialogContentText = getContext().getString(R.string.bonus_tips_dialog_content_conversion);
            mDialogContinueButtonText = getContext().getString(R.string.bonus_tips_dialog_continue_conversion);
        } else if (BONUS_TIPS_BUSINESS_TYPE_HUOBI == mBusinessType) {
            mDialogContentText = getContext().getString(R.string.bonus_tips_dialog_content_hb);
            mDialogContinueButtonText = getContext().getString(R.string.bonus_tips_dialog_continue_hb);
        }
    }

    public void setTipText(String tipText) {
        // Null is shown as an empty tip instead of being passed to the text view.
        mTipsTv.setText(tipText == null ? "" : tipText);
    }

    public boolean showInterceptDialog() {
        // The popup event is logged for redeem and conversion before the volume check, so it is
        // recorded even when no dialog appears; the third type logs nothing.
        if (BONUS_TIPS_BUSINESS_TYPE_REDEEM == mBusinessType) {
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(getContext(), "click", "clk_fund_sell_detention_popup");
        } else if (BONUS_TIPS_BUSINESS_TYPE_CONVERSION == mBusinessType){
            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(getContext(), "click", "clk_fund_adjust_detention_popup");
        }

        boolean show = false;
        // Intercepts only when a hold is required, the available volume covers it and the input
        // reaches into it. Example: total 100 and hold 30 leave 70 free; an input of 80 is greater
        // than 70, so the dialog shows and the method returns true, while an input of 70 returns
        // false.
        if (MathUtils.isGreaterThan(mNeedHoldVol, 0.0) && mTotalVol >= mNeedHoldVol
                && mInputVol > (mTotalVol - mNeedHoldVol)) {
            // The view's context must be a FragmentActivity, or this cast throws
            // ClassCastException.
            ThAlertDialogHelper.build((FragmentActivity) getContext())
                    .cancelable(false)
                    .title(getContext().getString(R.string.bonus_tips_dialog_title, mCardNum))
                    .content(mDialogContentText)
                    .cancelText(mDialogContinueButtonText)
                    .confirmText(getContext().getString(R.string.bonus_tips_dialog_cancel))
                    .listener(new ThAlertDialogClickListener() {

                        @Override
                        public void onClickConfirm() {
                            if (BONUS_TIPS_BUSINESS_TYPE_REDEEM == mBusinessType) {
                                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(getContext(), "click", "clk_fund_sell_detention_popup_cancel");
                            } else if (BONUS_TIPS_BUSINESS_TYPE_CONVERSION == mBusinessType){
                                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(getContext(), "click", "clk_fund_adjust_detention_popup_cancel");
                            }
                        }

                        @Override
                        public void onClickCancel() {
                            if (BONUS_TIPS_BUSINESS_TYPE_REDEEM == mBusinessType) {
                                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(getContext(), "click", "clk_fund_sell_detention_popup_continue");
                            } else if (BONUS_TIPS_BUSINESS_TYPE_CONVERSION == mBusinessType){
                                UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(getContext(), "click", "clk_fund_adjust_detention_popup_continue");
                            }
                            if (null != mListener) {
                                mListener.onContinueClick();
                            }
                        }
                    }).create().show();
            // True tells the caller not to submit now; the submission can only go on through
            // onContinueClick.
            show = true;
        }

        return show;
    }

    public interface OnBonusTipsDialogListener {
        void onContinueClick();
    }
}
