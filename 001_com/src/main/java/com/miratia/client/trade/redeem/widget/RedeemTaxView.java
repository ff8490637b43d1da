/*
 * Shows the fee or warning line under a redeem or conversion amount. It picks one of three things
 * to show: a seven-day-holding fee tip, a minimum-holding tip for full redemptions, or the
 * configured rate text with a clickable trade-rule link. The volume setters each re-run
 * setViewData. setData picks the rate text by the private, conversion and HB flags, so those flags
 * must be set before setData (setHB re-runs setData itself). setError overlays an error message,
 * and enable reports whether that error blocks the trade. The reject and modify links hand the
 * listener a volume computed during the last tip check.
 */
package com.miratia.client.trade.redeem.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.beans.CheckAmountResult;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.R2;

public class RedeemTaxView extends RelativeLayout {

    @BindView(R2.id.error_tv)
    MiratiaTextView mErrorTv;
    @BindView(R2.id.tax_tv)
    MiratiaTextView mTaxTv;
    @BindView(R2.id.modify_tv)
    MiratiaTextView mModifyTv;
    @BindView(R2.id.reject_tv)
    MiratiaTextView mRejectTv;

    @BindColor(R.color.text_secondary)
    int mTaxTextColor;
    @BindColor(R.color.text_primary)
    int mTradeRuleTextColor;
    @BindColor(R.color.primary)
    int mErrorTextColor;
    @BindString(R.string.trade_rule)
    String mTradeRuleText;
    @BindString(R.string.unit_fen)
    String mUnitFen;
    @BindString(R.string.redeem_tax_tip_reject)
    String mRedeemTaxTipReject;
    @BindString(R.string.conversion_tax_tip_reject)
    String mConversionTaxTipReject;
    @BindString(R.string.redeem_tax_tip_detain)
    String mRedeemTaxTipDetain;

    /**
     * Last non-null config. setHB re-applies it, so calling setHB before any setData passes null
     * and hides the view.
     */
    private TransactionConfigResp mData;
    /**
     * Parsed from the config on each setData. containSevenDayVol may lower it to mTotalVol, and
     * the lowered value stays until the next setData.
     */
    private double mSevenDayVol;
    private double mTotalVol;
    private double mInputVol;
    /**
     * Text shown when no tip applies. An empty value hides the whole view in setViewData.
     */
    private String mRedeemRateText;

    private boolean isConversion;
    private boolean isPrivate;
    private boolean isPortfolio;
    private boolean isCondition;
    private boolean isHB;
    /**
     * Taken from the last CheckAmountResult and read only by enable.
     */
    private boolean blockError;

    private double mMinHoldVol;
    /**
     * Suggested volumes kept for the modify and reject clicks. They stay null until detain or
     * containSevenDayVol first fills them, and they keep their old value when a later check takes
     * another path.
     */
    private String mDetainVol;
    private String mRejectRemindVol;

    private OnRedeemTaxListener mListener;

    public void setMinHoldVol(String minHoldVol) {
        mMinHoldVol=MathUtils.getDecimalDouble(minHoldVol);
        setViewData();
    }

    public void setAvailableVol(String availableVol) {
        this.mTotalVol = MathUtils.getDecimalDouble(availableVol);
        setViewData();
    }

    public void setInputVol(String inputVol) {
        this.mInputVol = MathUtils.getDecimalDouble(inputVol);
        setViewData();
    }

    /**
     * Wraps the message in a new CheckAmountResult, so the color and blocking flag are that
     * object's defaults.
     */
    public void setError(String error) {
        CheckAmountResult checkAmountResult = new CheckAmountResult();
        checkAmountResult.error = error;
        setError(checkAmountResult);
    }

    public void setError(CheckAmountResult checkAmountResult) {
        String error = checkAmountResult.error;
        // An errorColor of -1 means no custom color, so the primary color is used.
        int errorColor = checkAmountResult.errorColor == -1 ? mErrorTextColor : checkAmountResult.errorColor;
        blockError = checkAmountResult.blockError;
        // With no error, the tax line comes back, and the view stays visible only if mTaxTv still
        // holds text.
        if (StringUtils.isEmpty(error)) {
            mTaxTv.setVisibility(VISIBLE);
            mErrorTv.setVisibility(GONE);
            setVisibility(StringUtils.isEmpty(mTaxTv.getText() )? GONE : VISIBLE);
        } else {
            setVisibility(VISIBLE);
            mTaxTv.setVisibility(GONE);
            mErrorTv.setVisibility(VISIBLE);
            mErrorTv.setText(error);
            mErrorTv.setTextColor(errorColor);
            mModifyTv.setVisibility(GONE);
            mRejectTv.setVisibility(GONE);
        }

        if (mListener != null) {
            mListener.onRedeemTaxVisible(getVisibility() == VISIBLE);
        }
    }

    /**
     * True when no error is shown, or when the shown error was marked non-blocking.
     */
    public boolean enable(){
        return mErrorTv.getVisibility()==GONE || !blockError;
    }

    public String getError(){
        return mErrorTv.getText().toString();
    }

    public void setHB(boolean HB) {
        isHB = HB;
        setData(mData);
    }

    public void setConversion(boolean conversion) {
        isConversion = conversion;
    }

    public void setPortfolio(boolean portfolio) {
        isPortfolio = portfolio;
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }

    public void setIsCondition(boolean isCondition) {
        this.isCondition = isCondition;
    }

    public RedeemTaxView(Context context) {
        this(context, null);
    }

    public RedeemTaxView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedeemTaxView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.miratia.client.trade.R.layout.view_redeem_tax, this);
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
        }
    }

    /**
     * A null config hides the view but keeps the old mData and does not notify the listener. The
     * order of checks makes private win over conversion. For non-HB conversion, the default
     * conversion-fee string is appended even when the config text is empty.
     */
    public void setData(TransactionConfigResp data) {
        if (data == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mData = data;
            mSevenDayVol = MathUtils.getDecimalDouble(mData.getSevenDayVol());
            if (isPrivate) {
                mRedeemRateText = StringUtils.isEmpty(mData.getRedeemRateTextPE()) ? "" : mData.getRedeemRateTextPE();
            } else if (isConversion) {
                if (isHB) {
                    mRedeemRateText = StringUtils.isEmpty(mData.getConvertConfText()) ? "" : mData.getConvertConfText();
                } else {
                    mRedeemRateText = ( StringUtils.isEmpty(mData.getConvertConfText()) ? "" : mData.getConvertConfText())+ getContext().getString(com.miratia.client.trade.R.string.trade_redeem_conversion_tax_default);
                }
            } else {
                mRedeemRateText = mData.getRedeemRateText();
            }
            setViewData();
        }
    }

    public TransactionConfigResp getData() {
        return mData;
    }

    public void setOnRedeemTaxListener(OnRedeemTaxListener listener) {
        mListener = listener;
    }

    /**
     * Private and portfolio skip both tips and always go to the rate text. Otherwise the seven-day
     * check runs first, then the detain check for non-conversion trades. A tip returns early with
     * mTaxTv already set by the check that fired.
     */
    private synchronized void setViewData() {
        if (isPrivate || isPortfolio) {
            //私募和组合必须显示税额包含默认赎回费或转换费
        } else {
            if (containSevenDayVol()) {
                showTip();
                return;
            }
            if(isConversion){
                //转换不做滞留提醒
            }else {
                if(detain()) {
                    showTip();
                    return;
                }
            }
        }

        // Clearing mTaxTv matters because setError later decides visibility by whether this text
        // is empty.
        if (StringUtils.isEmpty(mRedeemRateText)) {
            mTaxTv.setText("");
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mModifyTv.setVisibility(GONE);
            mRejectTv.setVisibility(GONE);
            // mTradeRuleText is passed to setClickable along with the text_primary color, and a
            // tap is routed to onTradeRuleClick.
            mTaxTv.setText(new SpanBuilder(mRedeemRateText)
                    .setClickable(new SpanBuilder.THClickableSpan(mTaxTv, mTradeRuleTextColor) {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (mListener != null) {
                                mListener.onTradeRuleClick();
                            }
                        }
                    }, mTradeRuleText).build());
        }

        if (mListener != null) {
            mListener.onRedeemTaxVisible(getVisibility() == VISIBLE);
        }
    }

    /**
     * Only the outer visibility changes. The tax and error child visibilities are left as they
     * are.
     */
    private void showTip() {
        setVisibility(VISIBLE);
        if (mListener != null) {
            mListener.onRedeemTaxVisible(true);
        }
    }

    /**
     * Returns true and writes the fee tip when the input exceeds the volume free of the seven-day
     * fee. For example, with total 1000, seven-day 300 and input 800, the free volume is 700, the
     * taxable volume is 100, and the reject volume is "700". A seven-day volume of zero or less,
     * or a zero input, returns false without touching the reject link.
     */
    private boolean containSevenDayVol() {
        boolean showSevenDayTax = false;
        if (MathUtils.isEqualTo(mSevenDayVol, 0) || MathUtils.isLessThan(mSevenDayVol, 0) || MathUtils.isEqualTo(mInputVol, 0)) {
            showSevenDayTax = false;
        } else {
            // If seven-day exceeds the total, it is clamped. For example, 1200 over a 1000 total
            // becomes 1000, the free volume becomes 0, and any positive input fires the tip.
            if (MathUtils.isGreaterThan(mSevenDayVol, mTotalVol)) {
                mSevenDayVol = mTotalVol;
            }

            double temp = MathUtils.sub(mTotalVol, mSevenDayVol);
            if (MathUtils.isGreaterThan(mInputVol, temp)) {
                showSevenDayTax = true;
                double taxable = MathUtils.sub(mInputVol, temp);
                mRejectTv.setVisibility(VISIBLE);
                mRejectRemindVol = MathUtils.getDecimalString(temp);
                String fen = String.format(mUnitFen, MathUtils.getDecimalString(taxable));
                // The conversion and redeem templates both take the taxable volume. The same
                // volume in unit form is then colored inside the result.
                mTaxTv.setText(new SpanBuilder(String.format( isConversion?mConversionTaxTipReject:mRedeemTaxTipReject, MathUtils.getDecimalString(taxable)))
                        .setColor(mErrorTextColor, fen)
                        .build());
            } else {
                mRejectTv.setVisibility(GONE);
            }
        }
        return showSevenDayTax;
    }

    /**
     * Fires only for a full redemption (input equals total) of at least 100 shares, and never when
     * isCondition is set. The remaining volume is max(10, minHold) for totals from 100 up to but
     * not including 1000, and max(100, minHold) for totals of 1000 or more. For example, total 500
     * with minHold 20 leaves 20, so mDetainVol is "480". Total 5000 with minHold 0 leaves 100, so
     * mDetainVol is "4900".
     */
    private boolean detain() {
        boolean showDetain = false;
        if (isCondition) {
        } else {
            if (MathUtils.isLessThan(mTotalVol, 100)) {//不足 100 份，无提示。
                mModifyTv.setVisibility(GONE);
            } else if (MathUtils.isEqualTo(mTotalVol, mInputVol)) {//选择全部赎回
                mModifyTv.setVisibility(VISIBLE);
                double leave = 0d;
                //100<=总可用份额<1000 ，剩余份额不得低于10份
                //总可用份额>=1000 ，剩余份额不得低于100份
                if ((MathUtils.isGreaterThan(mTotalVol, 100) || MathUtils.isEqualTo(mTotalVol, 100))
                        && MathUtils.isLessThan(mTotalVol, 1000)) {
                   leave=Math.max(10,mMinHoldVol);
                } else if (MathUtils.isGreaterThan(mTotalVol, 1000) || MathUtils.isEqualTo(mTotalVol, 1000)) {
                    leave=Math.max(100,mMinHoldVol);
                }else {
                    mModifyTv.setVisibility(GONE);
                    return false;
                }

                showDetain = true;
                String realLeave = MathUtils.getDecimalString(leave);
                mTaxTv.setText(new SpanBuilder(String.format(mRedeemTaxTipDetain, realLeave)).setColor(mErrorTextColor, String.format(mUnitFen,realLeave)).build());
                // The suggested volume is the total minus the shares that must stay.
                mDetainVol = MathUtils.getDecimalString(mTotalVol - leave);
            } else {
                mModifyTv.setVisibility(GONE);
            }
        }
        return showDetain;
    }

    /**
     * Passes the last computed volume, which may be null if no seven-day tip has fired yet.
     */
    @OnClick(R2.id.reject_tv)
    public void onReject() {
        if (mListener != null) {
            mListener.onRejectClick(mRejectRemindVol);
        }
    }


    /**
     * Passes the last computed detain volume, which may be null if no detain tip has fired yet.
     */
    @OnClick(R2.id.modify_tv)
    public void onModify() {
        if (mListener != null) {
            mListener.onModifyClick(mDetainVol);
        }
    }


    public interface OnRedeemTaxListener {
        void onRejectClick(String redeemVol);

        void onModifyClick(String redeemVol);

        void onTradeRuleClick();

        /**
         * Called after setError and after each setViewData, with the outer view's visibility.
         */
        void onRedeemTaxVisible(boolean show);
    }
}
