/*
 * Builds one row of a horizontal bar chart that shows a date and a profit. The inner layout's
 * width is scaled to the profit, between half the screen width and the full parent width. Each
 * constructor inflates the layout into this view and caches half the screen width. setProfit needs
 * the min and max of the caller's whole data set, so that all rows share one scale.
 */
package com.miratia.client.lovefund.loveasset.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ScreenUtil;

public class LoveHistoryProfitItemView extends LinearLayout {

    private RelativeLayout layoutParent;
    private MiratiaTextView textViewDate;
    private MiratiaTextView textViewProfit;

    private int screenWidthHalf;

    private String date;
    private double profit;
    public LoveHistoryProfitItemView(Context context) {
        super(context);
        initViews(context);

    }

    public LoveHistoryProfitItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoveHistoryProfitItemView(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_lovehistory_profititem,this, true);
        layoutParent = (RelativeLayout) view.findViewById(R.id.layoutParent);
        textViewDate = (MiratiaTextView) view.findViewById(R.id.textViewDate);
        textViewProfit = (MiratiaTextView) view.findViewById(R.id.textViewProfit);

        // This is cached once at inflate time and is the narrowest width the bar can take.
        screenWidthHalf = ScreenUtil.getInstance().getScreenWidth(context)/2;
    }


    public void setDate(String date) {
        this.textViewDate.setText(date);
    }

    public void setProfit(double profit,double min,double max) {

        this.textViewProfit.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(profit));

        // Worked example: on a 1080 px screen (half is 540), with min 0 and max 100, a profit of
        // 50 gives rate 0.5 and width 810. A profit of 0 or less gets 540, and 100 or more fills
        // the parent. Equal min and max never reach the division, because any profit above min is
        // then not below max.
        if (profit <= min){
            //最小
            layoutParent.setLayoutParams(new LayoutParams(screenWidthHalf, LayoutParams.MATCH_PARENT));
        }else if(profit<max){
            //中间
            double rate = (profit-min)/(max-min);
            int width = (int)(screenWidthHalf*(1+rate));
            layoutParent.setLayoutParams(new LayoutParams(width, LayoutParams.MATCH_PARENT));
        }else {
            //最大
            layoutParent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * The background goes to the inner layout, so the colour covers only the bar and not the whole
     * row.
     */
    @Override
    public void setBackgroundResource(int resid) {
        layoutParent.setBackgroundResource(resid);
    }

}
