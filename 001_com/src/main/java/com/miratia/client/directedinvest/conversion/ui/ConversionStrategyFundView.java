package com.miratia.client.directedinvest.conversion.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miratia.app.ifinance.share.fund.GzbStrategyConvertFundItem;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

/**
 * 调仓基金: one row per fund of the strategy, with its proportion before and after the conversion.
 * Companion of ConversionStrategyFundTypeView, which shows the same change per fund type.
 */
public class ConversionStrategyFundView extends LinearLayout {

    private LinearLayout container;

    public ConversionStrategyFundView(Context context) {
        this(context, null);
    }

    public ConversionStrategyFundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversionStrategyFundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_conversion_strategy_fund, this);
        container = (LinearLayout) findViewById(R.id.container);
    }

    /**
     * Like the fund type view, an empty or null list leaves the previous rows in place.
     *
     * @param isShowPic false while no conversion is shown: the before value is "--" and no colour
     *                  is applied
     */
    public void setData(boolean isShowPic, List<GzbStrategyConvertFundItem> fundItems) {
        if (ListUtils.isEmpty(fundItems)) {
            return;
        }
        container.removeAllViews();
        for (GzbStrategyConvertFundItem item : fundItems) {
            LinearLayout itemView = (LinearLayout) inflate(getContext(), R.layout.view_conversion_strategy_fund_item, null);
            MiratiaTextView nameTv = (MiratiaTextView) itemView.findViewById(R.id.fund_name_tv);
            MiratiaTextView valueTv = (MiratiaTextView) itemView.findViewById(R.id.value_tv);
            nameTv.setText(item.getFundName() == null ? "" : item.getFundName());
            valueTv.setText(buildValueStr(isShowPic, item.getProportionStatus(), item.getBeforeProportion(), item.getAfterProportion()));
            container.addView(itemView);
        }
    }

    /**
     * "40% - 60%"; with isShowPic the after part is coloured by status: "-1" falls, "1" rises.
     */
    private SpannableStringBuilder buildValueStr(boolean isShowPic, String status, String before, String after) {
        before = isShowPic ? before + "%" : "--";
        after = after + "%";
        SpannableStringBuilder ssbStr = new SpannableStringBuilder(before + " - " + after);
        int startPos = before.length() + 3;
        if (isShowPic) {
            if ("-1".equals(status)) {
                ssbStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_fall)),
                        startPos, startPos + after.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else if ("1".equals(status)) {
                ssbStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_rise)),
                        startPos, startPos + after.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ssbStr;
    }
}
