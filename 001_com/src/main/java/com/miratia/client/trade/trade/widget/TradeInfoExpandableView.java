/*
 * A collapsible row that shows a strategy name and, once given a list of funds, a panel of fund
 * rows that opens and closes with an animation when the row is tapped. init inflates the layout,
 * binds the child views and collapses the panel to height 0. bindExpandInfo fills the panel, works
 * out its open height in mExpandHeight and calls enableExpand(true), which puts the toggle
 * listener on the whole view. That listener picks expand or fold from mIsExpand. Both animations
 * drive the panel height, the label alphas and the arrow rotation together, and mIsExpand changes
 * only when an animation ends.
 */
package com.miratia.client.trade.trade.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.trans.TransPreFund;
import com.miratia.client.trade.R;
import com.miratia.client.trade.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class TradeInfoExpandableView extends LinearLayout {
    @BindView(R2.id.strategy_name)
    MiratiaTextView strategyName;
    @BindView(R2.id.target_fund_name)
    MiratiaTextView targetFundName;
    @BindView(R2.id.arrow_right)
    ImageView arrowRight;
    @BindView(R2.id.expand_layout)
    LinearLayout expandLayout;
    @BindView(R2.id.fold_label)
    MiratiaTextView foldLabel;
    @BindView(R2.id.expand_label)
    MiratiaTextView expandLabel;
    /**
     * Set only in the animation end listeners. While the expand set is still running it reads
     * false, so a tap calls expand() again, and the isRunning guard ignores that call.
     */
    private boolean mIsExpand;
    private Context context;

    private AnimatorSet mExpandAnim;
    private AnimatorSet mFoldAnim;
    private String portfolioCode;
    private int mAnimDuration;
    /**
     * Open panel height in pixels, used as the end of the expand animation and the start of the
     * fold. It stays 0 until bindExpandInfo receives a non-empty list, so before then expanding
     * only rotates the arrow and fades the labels.
     */
    private int mExpandHeight;

    public TradeInfoExpandableView(Context context) {
        this(context, null, 0);
    }

    public TradeInfoExpandableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeInfoExpandableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_trade_info_expandable_view, this, true);
        ButterKnife.bind(this, this);
        // This platform short duration is applied to both the expand and the fold sets.
        mAnimDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);

        // The panel can be visible and still take no space; expand grows it from this 0 height.
        expandLayout.getLayoutParams().height = 0;
        expandLayout.requestLayout();

    }


    public void bindPortfolioCode(String portfolioCode) {
        this.portfolioCode = portfolioCode;
        // The displayed name is whatever PortFolioInfoManager returns for the code.
        String targetPortfolioNameByPortfolioCode = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(portfolioCode);
        strategyName.setText(targetPortfolioNameByPortfolioCode);
    }

    /**
     * Same as bindPortfolioCode, but the given name is shown without a lookup.
     */
    public void bindCodeandFundName(String code , String strategName){
        this.portfolioCode = code;
        strategyName.setText(strategName);
    }

    public void bindExpandInfo(List<TransPreFund> list) {
        // For a list that ListUtils.isEmpty treats as empty, nothing changes: old rows, height and
        // expand state all stay.
        if(!ListUtils.isEmpty(list)) {
            // Rows from an earlier call are cleared first, so calling this again does not pile up
            // duplicate rows.
            expandLayout.removeAllViews();
            int size = list.size();
            // The open height is 12 dp plus 32 dp for each fund, then converted to pixels. For
            // example, 3 funds give 12 + 96 = 108 dp.
            mExpandHeight = ViewCalculateUtils.getInstance().dip2px(getContext(), 12 + 32 * size);
            for (int i = 0; i < size; i++) {
                TargetFundItemView targetFundItemView = new TargetFundItemView(context);
                TransPreFund transPreFund = list.get(i);
                targetFundItemView.setFundName(transPreFund.fundName);
                // The fund's decimal percent is turned into display text by DataConvertUtils
                // before it is shown.
                targetFundItemView.setPercent(DataConvertUtils.decimalToPercent(transPreFund.percent));
                expandLayout.addView(targetFundItemView);
            }
            enableExpand(true);
        }
    }


    /**
     * Switches between the expandable look (arrow, both labels and the panel, with the toggle
     * listener) and the plain look (targetFundName only, no listener). It does not reset mIsExpand
     * or the panel height.
     */
    public void enableExpand(boolean enable) {
        if (enable) {
            arrowRight.setVisibility(VISIBLE);
            foldLabel.setVisibility(VISIBLE);
            expandLabel.setVisibility(VISIBLE);
            expandLayout.setVisibility(VISIBLE);
            targetFundName.setVisibility(GONE);
            setOnClickListener(clickExpandListener);
        } else {
            arrowRight.setVisibility(GONE);
            foldLabel.setVisibility(GONE);
            expandLabel.setVisibility(GONE);
            expandLayout.setVisibility(GONE);
            targetFundName.setVisibility(VISIBLE);
            setOnClickListener(null);
        }

    }


    public boolean isExpand() {
        return mIsExpand;
    }

    private OnClickListener clickExpandListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mIsExpand) {
                fold();
            } else {
                expand();
            }
        }
    };


    public void expand(){

        if(mExpandAnim != null && mExpandAnim.isRunning()){
            return;
        }

        // The panel starts each expand from zero height; the first height update writes the
        // animated value and requests layout.
        expandLayout.getLayoutParams().height = 0;

        ObjectAnimator expandLabel_hide = ObjectAnimator.ofFloat(expandLabel, View.ALPHA, 1f, 0f);

        ObjectAnimator foldLabel_show = ObjectAnimator.ofFloat(foldLabel, View.ALPHA, 0f, 1f);

        // Each frame writes the animated height into the panel's layout params. requestLayout is
        // needed because changing the params alone does not trigger a new layout pass.
        ValueAnimator heightAnim = ValueAnimator.ofInt(0, mExpandHeight);
        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int updatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = expandLayout.getLayoutParams();
                params.height = updatedValue;
                expandLayout.requestLayout();
            }
        });

        // Turns the arrow from 0 to 180 degrees as the panel opens; fold turns it back.
        ValueAnimator largeArrowAnim = ValueAnimator.ofFloat(0f,180f);
        largeArrowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                arrowRight.setRotation((float) animation.getAnimatedValue());
            }
        });

        // A new set is built on every call. Its four animators share one duration and
        // interpolator, so the height, the fades and the arrow finish together.
        mExpandAnim = new AnimatorSet();
        mExpandAnim.playTogether(expandLabel_hide, foldLabel_show, heightAnim,largeArrowAnim);
        mExpandAnim.setDuration(mAnimDuration);
        mExpandAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mExpandAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsExpand = true;
            }
        });
        mExpandAnim.start();
    }


    public void fold(){
        if(mFoldAnim != null && mFoldAnim.isRunning()){
            return;
        }

        ObjectAnimator expandLabel_show = ObjectAnimator.ofFloat(expandLabel, View.ALPHA, 0f, 1f);

        ObjectAnimator foldLabel_hide = ObjectAnimator.ofFloat(foldLabel, View.ALPHA, 1f, 0f);

        // Shrinks the panel from the stored open height back to 0, the mirror of expand.
        ValueAnimator heightAnim = ValueAnimator.ofInt(mExpandHeight, 0);
        heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int updatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = expandLayout.getLayoutParams();
                params.height = updatedValue;
                expandLayout.requestLayout();
            }
        });

        ValueAnimator largeArrowAnim = ValueAnimator.ofFloat(180f,0f);
        largeArrowAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                arrowRight.setRotation((float) animation.getAnimatedValue());
            }
        });

        mFoldAnim = new AnimatorSet();
        mFoldAnim.playTogether(expandLabel_show,foldLabel_hide,heightAnim,largeArrowAnim);
        mFoldAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mFoldAnim.setDuration(mAnimDuration);
        mFoldAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the animation ends, the height is set to exactly 0 so the panel takes no
                // space, and the state is then marked folded.
                ViewGroup.LayoutParams params = expandLayout.getLayoutParams();
                params.height = 0;
                expandLayout.requestLayout();
                mIsExpand = false;
            }
        });
        mFoldAnim.start();
    }

}
