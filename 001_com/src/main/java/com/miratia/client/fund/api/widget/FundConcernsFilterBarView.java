/*
 * Runs a two-column sort toggle. Tapping the net value or assessment area updates a (sort module,
 * sort type) pair, swaps the matching arrow icons and reports the pair to an optional listener.
 * Module "0" belongs to the net value column and "1" to the assessment column. Both click handlers
 * share these fields, so the two columns never hold separate sort states. setLastDate only fills
 * the two date labels, and setEnabled gates both handlers.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.fund.api.R;
import com.miratia.client.fund.api.Constants;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

public class FundConcernsFilterBarView extends LinearLayout{


    @BindView(R.id.net_value_date_tv)
    MiratiaTextView mNetValueDateTv;

    @BindView(R.id.net_value_filter_iv)
    MiratiaImageView mNetValueFilterIv;

    @BindView(R.id.assessment_date_tv)
    MiratiaTextView mAssessmentDateTv;

    @BindView(R.id.assessment_filter_iv)
    MiratiaImageView mAssessmentFilterIv;

    @BindDrawable(R.drawable.ic_filter_up)
    Drawable mFilterUpDrawable;

    @BindDrawable(R.drawable.ic_filter_down)
    Drawable mFilterDownDrawable;

    @BindDrawable(R.drawable.ic_filter_none)
    Drawable mFilterNoneDrawable;

    private OnConcernsFilterListener mListener;
    /**
     * These hold the pair most recently sent to the listener. After any tap, the module is "0" or
     * "1" and the type is "0", "1" or SORT_NULL.
     */
    private String mSortModule = Constants.CONCERNS_SORT_MODULE_NULL;
    private String mSortType = Constants.SORT_NULL;
    private boolean mEnable = true;

    public FundConcernsFilterBarView(Context context) {
        this(context, null);
    }

    public FundConcernsFilterBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FundConcernsFilterBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_fund_concerns_filter_bar, this);
        ButterKnife.bind(this, this);
    }



    public void setOnConcernsFilterListener(OnConcernsFilterListener listener) {
        mListener = listener;
    }

    public void setLastDate(String netValueDate, String assessmentDate) {
        // A value that StringUtils.isEmpty reports as empty is shown as "--".
        mNetValueDateTv.setText(StringUtils.isEmpty(netValueDate) ?"--" : netValueDate);
        mAssessmentDateTv.setText(StringUtils.isEmpty(assessmentDate) ?"--" : assessmentDate);
    }

    /**
     * Only records the flag that both click handlers check. super is not called, so the layout's
     * own enabled state and its click dispatch stay unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mEnable = enabled;
    }

    @OnClick(R.id.net_value_layout)
    public void onNetValueClick() {
        if (mEnable) {
            // Tapping the active column cycles its type from "0" (up icon) to "1" (down icon) to
            // SORT_NULL (no icon), and the null branch restarts at "0". The module stays "0"
            // throughout the cycle, so the next tap lands here again.
            if ("0".equals(mSortModule)) {
                if ("1".equals(mSortType)) {
                    mSortType = Constants.SORT_NULL;
                    mNetValueFilterIv.setImageDrawable(mFilterNoneDrawable);

                } else if ("0".equals(mSortType)) {
                    mSortType = "1";
                    mNetValueFilterIv.setImageDrawable(mFilterDownDrawable);

                } else if (mSortType == null){
                    mSortType = "0";
                    mNetValueFilterIv.setImageDrawable(mFilterUpDrawable);

                }
            } else {
                // Switching columns always restarts at ascending. For example, from ("1","1") a
                // net value tap gives ("0","0"), sets the net value icon to up and clears the
                // assessment icon.
                mSortModule = "0";
                mSortType = "0";

                mNetValueFilterIv.setImageDrawable(mFilterUpDrawable);
                mAssessmentFilterIv.setImageDrawable(mFilterNoneDrawable);

            }

            // Fires after every enabled tap, even when no branch changed the pair.
            if (mListener != null) {
                mListener.onFilter(mSortModule, mSortType);
            }
        }

    }

    @OnClick(R.id.assessment_layout)
    public void onAssessmentClick() {
        if (mEnable) {
            // Same cycle and column switch as onNetValueClick, but for module "1" and the
            // assessment icon.
            if ("1".equals(mSortModule)) {
                if ("1".equals(mSortType)) {
                    mSortType = Constants.SORT_NULL;
                    mAssessmentFilterIv.setImageDrawable(mFilterNoneDrawable);

                } else if ("0".equals(mSortType)) {
                    mSortType = "1";
                    mAssessmentFilterIv.setImageDrawable(mFilterDownDrawable);

                } else if (mSortType == null){
                    mSortType = "0";
                    mAssessmentFilterIv.setImageDrawable(mFilterUpDrawable);

                }
            } else {
                mSortModule = "1";
                mSortType = "0";

                mNetValueFilterIv.setImageDrawable(mFilterNoneDrawable);
                mAssessmentFilterIv.setImageDrawable(mFilterUpDrawable);

            }

            if (mListener != null) {
                mListener.onFilter(mSortModule, mSortType);
            }
        }
    }


    public interface OnConcernsFilterListener {

        void onFilter(String sortModule, String sortType);

    }

}
