/*
 * Shows a portfolio's name above a collapsible list with one row per fund, and a button whose
 * arrow turns as the list height animates. setData rebuilds the rows, waits for one layout pass to
 * measure their full height into mExpandLayoutHeight, and then folds the list. expand and fold
 * animate the list's layout height between zero and that measured value. isExpand changes only
 * when an animation ends, so clicking during an animation asks for the same direction again, and
 * that direction's isRunning guard ignores the request.
 */
package com.miratia.client.trade.redeem.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.trans.TransPreFund;
import com.miratia.client.trade.R2;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class PortfolioInfoView extends RelativeLayout {

    @BindView(R2.id.portfolio_name_tv)
    MiratiaTextView mPortfolioNameTv;
    @BindView(R2.id.expand_layout)
    LinearLayout mExpandLayout;
    @BindView(R2.id.expand_btn)
    LinearLayout mExpandBtn;
    @BindView(R2.id.expand_arrow_iv)
    MiratiaImageView mExpandArrowIv;
    /*
    展开状态；
     */
    private boolean isExpand;
    /*
    动画时长；
     */
    private int mAnimDuration;
    /**
     * Full height of all fund rows, read once per setData after layout; it is zero until then, so
     * an earlier expand animates from 0 to 0.
     */
    private int mExpandLayoutHeight;
    /**
     * Last expand set, kept so that a call made while it still runs is ignored instead of starting
     * an overlapping animation; each accepted call builds a fresh set.
     */
    private AnimatorSet mExpandAnim;
    /**
     * Same role for folding; the two guards are separate, and each blocks only its own direction.
     */
    private AnimatorSet mFoldAnim;

    public PortfolioInfoView(Context context) {
        this(context, null);
    }

    public PortfolioInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortfolioInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, com.miratia.client.trade.R.layout.view_portfolio_info, this);

        ButterKnife.bind(this, this);

        // Platform short animation time, shared by both directions.
        mAnimDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void setData(String portfolioCode, List<TransPreFund> fundsInPortfolio) {
        // The name comes from PortFolioInfoManager, keyed by the code, and is set even when the
        // fund list is empty.
        String portfolioFullName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(portfolioCode);
        mPortfolioNameTv.setText(portfolioFullName);

        // For an empty list, the previous rows, measured height and fold state stay as they were.
        if (!ListUtils.isEmpty(fundsInPortfolio)) {
            // Clears the rows from an earlier call so funds are not listed twice.
            mExpandLayout.removeAllViews();
            // A fold pinned the height at 0, so the new rows wrap again before they are measured.
            mExpandLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            int fundNum = fundsInPortfolio.size();
            for (int i = 0; i < fundNum; ++i) {
                TransPreFund fund = fundsInPortfolio.get(i);
                PortfolioItemView itemView = new PortfolioItemView(getContext());
                itemView.setDate(fund);
                mExpandLayout.addView(itemView);
            }

            // Posting defers the read until the new rows have been laid out; calling getHeight
            // right away would still return the old height.
            mExpandLayout.post(new Runnable() {
                @Override
                public void run() {
                    mExpandLayoutHeight = mExpandLayout.getHeight();
                    // Starts the list collapsed: a measured height of, for example, 240px animates
                    // down to 0 while the arrow turns from 180 to 0 degrees.
                    fold();
                }
            });
        }
    }

    public void expand() {
        if (null == mExpandAnim || !mExpandAnim.isRunning()) {

            // Drives the layout height directly; requestLayout runs on every frame because
            // changing the params alone does not re-measure the view.
            ValueAnimator heightAnim = ValueAnimator.ofInt(0, mExpandLayoutHeight);
            heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = mExpandLayout.getLayoutParams();
                    params.height = value;
                    mExpandLayout.requestLayout();
                }
            });

            // The arrow turns half a circle in step with the height, so 180 degrees marks the open
            // state.
            ValueAnimator rotationAnim = ValueAnimator.ofFloat(0, 180);
            rotationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mExpandArrowIv.setRotation(value);
                }
            });

            mExpandAnim = new AnimatorSet();
            mExpandAnim.playTogether(heightAnim, rotationAnim);
            mExpandAnim.setDuration(mAnimDuration);
            mExpandAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            mExpandAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After expanding, the height stays fixed at the measured value rather than
                    // going back to WRAP_CONTENT.
                    isExpand = true;
                }
            });
            mExpandAnim.start();
        }
    }

    public void fold() {
        if (null == mFoldAnim || !mFoldAnim.isRunning()) {
            ValueAnimator heightAnim = ValueAnimator.ofInt(mExpandLayoutHeight, 0);
            heightAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams params = mExpandLayout.getLayoutParams();
                    params.height = value;
                    mExpandLayout.requestLayout();
                }
            });

            ValueAnimator rotationAnim = ValueAnimator.ofFloat(180, 0);
            rotationAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    mExpandArrowIv.setRotation(value);
                }
            });

            mFoldAnim = new AnimatorSet();
            mFoldAnim.playTogether(heightAnim, rotationAnim);
            mFoldAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            mFoldAnim.setDuration(mAnimDuration);
            mFoldAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Forces the final height to 0 even when the set ends early, because
                    // onAnimationEnd also runs after a cancel.
                    ViewGroup.LayoutParams params = mExpandLayout.getLayoutParams();
                    params.height = 0;
                    mExpandLayout.requestLayout();
                    isExpand = false;
                }
            });
            mFoldAnim.start();
        }
    }

    @OnClick(R2.id.expand_btn)
    public void onExpand() {
        // Decides by isExpand, which lags the running animation; the isRunning checks in expand
        // and fold absorb clicks made mid-animation.
        if (isExpand) {
            fold();
        } else {
            expand();
        }
    }
}
