/*
 * A list row inflated from a layout that shows a date and a profit value. Behind them is a content
 * view whose width reflects where the profit sits between a minimum and a maximum. At or below the
 * minimum the content is half the screen wide, at or above the maximum it fills the parent, and in
 * between its width grows linearly from half toward the full screen width.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ScreenUtil;

public class MiratiaProfitItemView extends FrameLayout {

    private TextView mDate;
    private TextView mProfit;
    private View mContent;

    private int mScreenWidthHalf;

    public MiratiaProfitItemView(Context context) {
        this(context, null, 0);
    }

    public MiratiaProfitItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiratiaProfitItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_profit, this, true);

        mContent = findViewById(R.id.root);
        mDate = (TextView) findViewById(R.id.date);
        mProfit = (TextView) findViewById(R.id.profit);

        // Half the screen width is read once at construction and used as the base width in
        // setProfit.
        mScreenWidthHalf = ScreenUtil.getInstance().getScreenWidth(context) / 2;
    }

    public void setDate(String dateString) {
        mDate.setText(dateString);
    }

    /**
     * For example, with min 0, max 100 and profit 50, rate is 0.5 and the width is 1.5 times half
     * the screen, which is three quarters of it. When min equals max, the first or last branch
     * always applies, so the division is never reached.
     */
    public void setProfit(double profitNum, double profitMin, double profitMax) {
        mProfit.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(profitNum));

        if(profitNum <= profitMin) {
            mContent.setLayoutParams(new FrameLayout.LayoutParams(mScreenWidthHalf, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        else if(profitNum < profitMax) {
            double rate = (profitNum - profitMin) / (profitMax - profitMin);
            mContent.setLayoutParams(new FrameLayout.LayoutParams((int)(mScreenWidthHalf * (1 + rate)), ViewGroup.LayoutParams.MATCH_PARENT));

        }
        else {
            mContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setContentBgColor(@ColorInt int color) {
        mContent.setBackgroundColor(color);
    }

}
