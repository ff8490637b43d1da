/*
 * A RelativeLayout row that shows a profit rate and lets the user change it through a selector
 * dialog. setData builds the selector and multiplies the default profit by 100 to get a percent
 * value. It then sends that value through the same callback the selector uses, so mSelectedValue
 * and the shown text always change together. Tapping the row reopens the selector at the current
 * value, and the help icon opens an info dialog. Both dialogs open only when the context is a
 * MiratiaBaseActivity, because they need its support FragmentManager.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.R;
import com.miratia.client.trade.R2;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.trade.trade.widget.InfoDialog;

public class DirectedInvestProfitView extends RelativeLayout
        implements View.OnClickListener, DirectedInvestProfitSelector.OnDirectedInvestProfitSelectorListener {
    @BindView(R2.id.label_tv)
    MiratiaTextView mLabelTv;
    @BindView(R.id.value_tv)
    MiratiaTextView mValueTv;
    @BindString(R.string.know_it)
    String mKnowItStr;

    private DirectedInvestProfitSelector mSelector;
    /**
     * Holds the rate in percent units. A default of "0.05" is stored as 5.0. It stays 0 until
     * setData runs.
     */
    private float mSelectedValue;

    public DirectedInvestProfitView(Context context) {
        this(context, null);
    }

    public DirectedInvestProfitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectedInvestProfitView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Children must be inflated before ButterKnife.bind, which looks them up by id.
        inflate(context, com.miratia.client.trade.R.layout.view_directed_invest_profit, this);

        ButterKnife.bind(this, this);

        mLabelTv.getPaint().setFakeBoldText(true);

        setOnClickListener(this);
    }

    /**
     * Must run before a tap can open anything, because mSelector stays null until then. Example: a
     * defaultProfit of "0.08" becomes 8.0, the selector is preset to 8.0, and the callback shows
     * decimalToPercent(0.08, 2, 2).
     */
    public void setData(String label, String availableProfits, String defaultProfit) {
        mSelector = DirectedInvestProfitSelector.newInstance(label, availableProfits);
        mSelectedValue = DataConvertUtils.stringToFloat(defaultProfit) * 100;
        mSelector.setSelectedValue(mSelectedValue);
        mSelector.setOnDirectedInvestProfitSelectorListener(this);
        // Reuses the selection callback so the default value is stored and formatted exactly as a
        // user selection would be.
        onDirectedInvestProfitSelected(mSelectedValue);
    }

    /**
     * Passes the percent value as text, for example 8.0 becomes "8.0", to percentToDecimal with 4
     * as its last argument.
     */
    public String getSelectedValue() {
        return DataConvertUtils.percentToDecimal(Float.toString(mSelectedValue), 4);
    }

    @Override
    public void onDirectedInvestProfitSelected(float profitValue) {
        mSelectedValue = profitValue;
        // Divides by 100 to go back to the decimal form that decimalToPercent is given.
        String text = DataConvertUtils.decimalToPercent(profitValue/100, 2, 2);
        mValueTv.setText(text);
    }

    @Override
    public void onClick(View view) {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_till_profit_revenue");
        // The selector needs a FragmentManager, so nothing opens unless the view sits in a
        // MiratiaBaseActivity.
        if(getContext() instanceof MiratiaBaseActivity) {
            if(mSelector != null) {
                MiratiaBaseActivity activity = (MiratiaBaseActivity) getContext();
                // Presets the selector with the last confirmed value each time it opens.
                mSelector.setSelectedValue(mSelectedValue);
                mSelector.show(activity.getSupportFragmentManager(), "DirectedInvestProfitSelector");
            }
        }
    }

    @OnClick(R.id.help_iv)
    public void onHelp() {
        if(getContext() instanceof MiratiaBaseActivity) {
            MiratiaBaseActivity activity = (MiratiaBaseActivity) getContext();

            View dialogContent = inflate(getContext(), com.miratia.client.trade.R.layout.view_profit_introduce_dialog_content, null);

            MiratiaTextView titleTv = (MiratiaTextView) dialogContent.findViewById(com.miratia.client.trade.R.id.title_tv);
            MiratiaTextView question1Tv = (MiratiaTextView) dialogContent.findViewById(com.miratia.client.trade.R.id.question1_tv);
            MiratiaTextView question2Tv = (MiratiaTextView) dialogContent.findViewById(com.miratia.client.trade.R.id.question2_tv);
            titleTv.getPaint().setFakeBoldText(true);
            question1Tv.getPaint().setFakeBoldText(true);
            question2Tv.getPaint().setFakeBoldText(true);

            // Passes an empty title; the inflated content carries its own title text view.
            InfoDialog dialog = InfoDialog.newInstance("", mKnowItStr);
            dialog.setContentView(dialogContent);
            dialog.show(activity.getSupportFragmentManager(), "profit_introduce_dialog");
        }
    }
}
