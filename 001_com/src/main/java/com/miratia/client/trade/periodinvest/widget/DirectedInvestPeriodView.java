/*
 * A clickable row that shows the chosen investment period as "first / second" text. A click
 * records an analytics event and opens DirectedInvestPeriodSelector. The row listens both for
 * clicks and for the selector's result. Dialog picks, setData and setSelectedDate1 all end in
 * setValue, which stores the pair, updates the text and notifies the outer listener. The dialog
 * opens only after setData has supplied a non-empty list and only when the context is a
 * MiratiaBaseActivity, whose fragment manager hosts it.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.client.trade.R2;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;
import java.util.Map;

public class DirectedInvestPeriodView extends RelativeLayout implements
        View.OnClickListener, DirectedInvestPeriodSelector.OnDirectedInvestPeriodSelectorListener {
    @BindView(R2.id.label_tv)
    MiratiaTextView mLabelTv;
    @BindView(R2.id.value_tv)
    MiratiaTextView mValueTv;
    private DirectedInvestPeriodSelector mSelector;
    private List<InvestDate> mInvestDateList;
    private OnDirectedInvestPeriodListener mListener;
    /**
     * Stays null until a complete pair has been applied, which isVerified checks.
     */
    private InvestDate mSelectedDate1;
    private InvestDate mSelectedDate2;
    /**
     * Chooses the click analytics label. The default 0 uses the common label.
     */
    private int mInvestType;

    public interface OnDirectedInvestPeriodListener {
        void onDirectedInvestPeriodSelected(InvestDate date1, InvestDate date2);
    }

    public DirectedInvestPeriodView(Context context) {
        this(context, null);
    }

    public DirectedInvestPeriodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectedInvestPeriodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated before binding, because binding looks up label_tv and
        // value_tv among the inflated children.
        inflate(context, com.miratia.client.trade.R.layout.view_directed_invest_period, this);
        ButterKnife.bind(this, this);

        mLabelTv.getPaint().setFakeBoldText(true);
        setOnClickListener(this);
        mSelector = DirectedInvestPeriodSelector.newInstance();
        mSelector.setOnDirectedInvestPeriodSelectorListener(this);
    }

    /**
     * A null list is ignored completely. The order matters: the default map is resolved against
     * the list, and the ids against both. The resolved pair is then applied as if it had been
     * picked, so the outer listener fires on initial load too.
     */
    public void setData(List<InvestDate> investDateList, Map<String, String> defaultMap, String id1, String id2) {
        if (investDateList != null) {
            mInvestDateList = investDateList;
            mSelector.setInvestDateList(mInvestDateList);
            mSelector.setDefaultMap(defaultMap);
            mSelector.setSelectedIds(id1, id2);
            onDirectedInvestPeriodSelected(mSelector.getSelectedDate1(), mSelector.getSelectedDate2());
        }
    }

    public void setOnDirectedInvestPeriodListener(OnDirectedInvestPeriodListener listener) {
        mListener = listener;
    }

    public boolean isVerified() {
        return mSelectedDate1 != null && mSelectedDate2 != null;
    }


    public void setInvestType(int investType) {
        mInvestType = investType;
    }

    public InvestDate getSelectedDate1() {
        return mSelectedDate1;
    }

    public InvestDate getSelectedDate2() {
        return mSelectedDate2;
    }

    /**
     * Matches on value. An empty list or no match changes nothing. On a match, setValue then
     * overwrites both fields with the selector's resolved pair, with the second part set to the
     * entry's default child.
     */
    public void setSelectedDate1(String date1) {
        if (!ListUtils.isEmpty(mInvestDateList)) {
            for (InvestDate investDate : mInvestDateList) {
                if (investDate.value.equals(date1)) {
                    mSelectedDate1 = investDate;
                    mSelector.setSelectedDate1(mSelectedDate1.value);
                    onDirectedInvestPeriodSelected(mSelector.getSelectedDate1(), mSelector.getSelectedDate2());
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        String clkLabel;

        // Types 2 and 3 have their own event labels, and any other value uses the common one.
        if (2 == mInvestType) {
            clkLabel = "clk_fund_till_profit_change";
        } else if (3 == mInvestType) {
            clkLabel = "clk_fund_till_value_change";
        } else {
            clkLabel = "clk_fund_till_common_change";
        }

        UserEventAnalysis.onCommenEvent(getContext(), "click", clkLabel);

        if (getContext() instanceof MiratiaBaseActivity && !ListUtils.isEmpty(mInvestDateList)) {
            MiratiaBaseActivity aty = (MiratiaBaseActivity) getContext();

            // Syncs the dialog to the pair currently shown so it opens on it rather than on stale
            // positions.
            if (mSelectedDate1 != null && mSelectedDate2 != null) {
                mSelector.setSelectedIds(mSelectedDate1.value, mSelectedDate2.value);
            }

            mSelector.show(aty.getSupportFragmentManager(), "DirectedInvestPeriodSelector");
        }
    }

    @Override
    public void onDirectedInvestPeriodSelected(InvestDate date1, InvestDate date2) {
        // An incomplete pair is ignored and the previous selection and text stay.
        if (date1 != null && date2 != null) {
            setValue(date1, date2);
        }
    }

    private void setValue(InvestDate date1, InvestDate date2) {
        mSelectedDate1 = date1;
        mSelectedDate2 = date2;
        // For texts "A" and "B" this shows "A / B".
        String text = mSelectedDate1.text + " / " + mSelectedDate2.text;
        mValueTv.setText(text);
        if (mListener != null) {
            mListener.onDirectedInvestPeriodSelected(mSelectedDate1, mSelectedDate2);
        }
    }
}
