/*
 * One row of a profit chart: a date label and a profit label inside layoutParent. The row's width
 * is scaled between half the screen and full width according to where the profit falls in a
 * min–max range. Half the screen width is measured once, when the row is inflated.
 */
package com.miratia.client.parentfund.parentproperty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ScreenUtil;

public class ParentFundHistoryProfitItemView extends LinearLayout {

    private MiratiaTextView textViewDate;

    private MiratiaTextView textViewProfit;

    private String date;

    private double profit;

    private RelativeLayout layoutParent;

    /**
     * Computed once in initViews; setProfit uses it as the smallest width the row can take.
     */
    private int screenWidthHalf;

    public ParentFundHistoryProfitItemView(Context context) {
        super(context);
        initViews(context);
    }

    public ParentFundHistoryProfitItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ParentFundHistoryProfitItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_history_profititem, this, true);
        layoutParent = view.findViewById(R.id.layoutParent);
        textViewDate = view.findViewById(R.id.textViewDate);
        textViewProfit = view.findViewById(R.id.textViewProfit);
        screenWidthHalf = ScreenUtil.getInstance().getScreenWidth(context)/2;
    }

    public void setDate(String date) {
        textViewDate.setText(date);
    }

    /**
     * At or below profitMin the width is half the screen; at or above profitMax it fills the
     * parent. In between it grows linearly as (1 + fraction) × half, e.g. half 540, min 0, max 10,
     * profit 5 gives (int)(1.5 × 540) = 810. The middle branch needs min < profit < max, so its
     * divisor is never zero.
     */
    public void setProfit(double profit,double profitMin,double profitMax) {
        textViewProfit.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(profit));
        if(profit <= profitMin){
            layoutParent.setLayoutParams(new LinearLayout.LayoutParams(screenWidthHalf,LayoutParams.MATCH_PARENT));
        }else if(profit < profitMax){
            layoutParent.setLayoutParams(new LinearLayout.LayoutParams((int) (((profit-profitMin)/(profitMax - profitMin) +1) * screenWidthHalf),LayoutParams.MATCH_PARENT));
        }else {
            layoutParent.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Backgrounds go to layoutParent rather than the whole row, so the colour spans only the
     * scaled width.
     */
    @Override
    public void setBackgroundResource(int resid) {
        layoutParent.setBackgroundResource(resid);
    }
}
