/*
 * Shows a fund's raising-period card: the remaining days with the number highlighted, and a
 * read-only progress bar for the raised ratio. The view inflates its own layout into itself and
 * binds it in init, so each constructor leaves usable children. setData(AssetsHoldDetail) decides
 * visibility from the fund status and passes the raise data to setData(RaiseFundStatus), which
 * hides the card again when the status or the day count is missing.
 */
package com.miratia.client.property.property.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsHoldDetail;
import com.miratia.app.ifinance.share.assets.RaiseFundStatus;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

public class PropertyFundDetailSubscribeView extends LinearLayout {
    @BindView(R.id.subscribe_title_label)
    MiratiaTextView mTitleTv;
    @BindView(R.id.days_tv)
    MiratiaTextView daysTv;
    @BindView(R.id.progress_bar)
    SeekBar progressBar;
    @BindView(R.id.subtitle_tv)
    MiratiaTextView mSubtitleTv;
    @BindColor(R.color.text_bg)
    int processColor;
    @BindColor(R.color.primary)
    int primaryColor;
    @BindColor(R.color.divider)
    int bgColor;

    public PropertyFundDetailSubscribeView(Context context) {
        this(context, null);
    }

    public PropertyFundDetailSubscribeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyFundDetailSubscribeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_property_fund_detail_subscribe, this);
        ButterKnife.bind(this);
        mTitleTv.getPaint().setFakeBoldText(true);
        mSubtitleTv.getPaint().setFakeBoldText(true);
        daysTv.getPaint().setFakeBoldText(true);
        // Disabling the SeekBar stops the user from dragging it, so it works as a display-only
        // progress bar.
        progressBar.setEnabled(false);
    }

    public void setData(AssetsHoldDetail assetsHoldDetail) {
        // The card is shown only when assetsInfo is non-null and its fund status equals "1"; any
        // other status, or null info, hides it.
        if (assetsHoldDetail.assetsInfo != null && "1".equals(assetsHoldDetail.assetsInfo.getFundStatus())) {
            setVisibility(VISIBLE);
            // Visibility is set before delegating, so the delegate's GONE branches can still hide
            // the card when raise data is incomplete.
            setData(assetsHoldDetail.raiseFundStatus);
        } else {
            setVisibility(GONE);
        }
    }

    public void setData(RaiseFundStatus fundStatus) {
        // This overload never sets VISIBLE itself; called directly on a hidden card, it fills the
        // views but the card stays hidden.
        if (fundStatus == null) {
            setVisibility(GONE);
        } else {
            String days = fundStatus.getRaiseRemainderDays();
            if (StringUtils.isEmpty(days)) {
                setVisibility(GONE);
            } else {
                // The surplus_days string is formatted with days, and the same days text is then
                // colored inside the result.
                daysTv.setText(buildSurplusDaysStr(getContext().getString(R.string.surplus_days, days), days));
                progressBar.setMax(100);
                // The ratio is multiplied by 100 and truncated by the int cast: a parsed value of
                // 0.456 gives 45.6 and progress 45 out of max 100.
                double d = MathUtils.getDecimalDouble(fundStatus.getRaiseCurrentRatio()) * 100;
                progressBar.setProgress((int) d);
            }
        }
    }

    /**
     * Colors the first occurrence of the second string inside the first with primaryColor; if "12"
     * starts at index 3 the span covers 3 to 5, and the exclusive ends keep text inserted at
     * either edge uncolored.
     */
    private SpannableStringBuilder buildSurplusDaysStr(String nowSaturationStr, String saturationRatioStr) {
        int primaryPosition = nowSaturationStr.indexOf(saturationRatioStr);

        SpannableStringBuilder style = new SpannableStringBuilder(nowSaturationStr);

        style.setSpan(new ForegroundColorSpan(primaryColor), primaryPosition, primaryPosition + saturationRatioStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return style;
    }
}
