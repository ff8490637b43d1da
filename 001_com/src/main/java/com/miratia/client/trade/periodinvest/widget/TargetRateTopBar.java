/*
 * Top bar that cross-fades between a transparent style and a white style as the caller reports
 * scroll progress. The caller passes a fraction to setAnimValue(), which sets the white bar's
 * alpha directly. Around a 0.1 threshold it also fades the transparent bar out or back in with
 * short animators. init() inflates the layout into this view and binds its children, and every
 * constructor calls it before any other method runs. The two back icons share one back handler
 * that acts only inside a MiratiaBaseActivity.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.statusbar.StatusBarTools;
import com.miratia.client.trade.R;

/**
 * Description：达标收益 顶部bar
 */
public class TargetRateTopBar extends RelativeLayout {
    /**
     * The system's short animation time, read in init() and used for both fade animators.
     */
    private int duration;
    /**
     * The last applied fraction, kept in [0, 1]; it starts at 0, so a first call with 0 changes
     * nothing.
     */
    private float fraction;
    @BindView(R.id.space_view)
    View viewSpace;
    @BindView(R.id.transparentBar)
    View transparentBar;
    @BindView(R.id.whiteBar)
    View whiteBar;
    @BindView(R.id.title_bar_white)
    MiratiaTextView tvTitlWhite;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    private Context mContext;

    public TargetRateTopBar(Context context) {
        super(context);
        init(context);
    }

    public TargetRateTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TargetRateTopBar(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View contentView = layoutInflater.inflate(R.layout.layout_target_rate_top_bar, this);
        ButterKnife.bind(this, contentView);
        duration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // With an immersive status bar the layout draws under it, so the spacer takes the status
        // bar height to push the bar content below it.
        if (StatusBarCompat.isSupportStatusBarImmersion()) {
            ViewGroup.LayoutParams lp = viewSpace.getLayoutParams();
            lp.height = StatusBarTools.getStatusBarHeight(getContext());
            viewSpace.setLayoutParams(lp);
        }
    }

    public void setAnimValue(float fraction) {
        // Clamping keeps alpha values valid: for example 1.4 becomes 1 and -0.2 becomes 0.
        if (fraction > 1) {
            fraction = 1f;
        }
        if (fraction < 0f) {
            fraction = 0f;
        }
        // An unchanged value returns early, so repeated scroll events with the same progress start
        // no animation.
        if (MathUtils.isEqualTo(this.fraction, fraction)) {
            return;
        }
        whiteBar.setAlpha(fraction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            viewSpace.setAlpha(fraction);
        }
        // The fraction is stored before the running-animator check, so a crossing of 0.1 reached
        // during a fade is only handled by a later call with a different value.
        this.fraction = fraction;
        if ((null != showAnimator && showAnimator.isRunning()) || (null != hideAnimator && hideAnimator.isRunning())) {
            return;
        }

        //当white bar出现时，隐藏透明bar
        if (fraction > 0.1f && transparentBar.getVisibility() == View.VISIBLE) {
            showAnimator = ObjectAnimator.ofFloat(transparentBar, View.ALPHA, 1f, 0f).setDuration(duration);
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    transparentBar.setVisibility(View.GONE);
                }
            });
            showAnimator.start();
        }
        //当white bar隐藏时，展示透明bar
        if (fraction <= 0.1f && transparentBar.getVisibility() != VISIBLE) {
            hideAnimator = ObjectAnimator.ofFloat(transparentBar, ALPHA, 0f, 1f).setDuration(duration);
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    transparentBar.setVisibility(View.VISIBLE);
                }
            });
            hideAnimator.start();
        }
    }


    /**
     * Both icons, one in each bar style, lead to the same back handling.
     */
    @OnClick(R.id.icon_left)
    public void onClickLeft() {
        onClickBack();
    }

    @OnClick(R.id.icon_left_white)
    public void onCLickLeftWhite() {
        onClickBack();
    }

    /**
     * Acts only when the context is a MiratiaBaseActivity; any other context makes the back icons
     * do nothing.
     */
    public void onClickBack() {
        if (mContext != null && mContext instanceof MiratiaBaseActivity) {
            ((MiratiaBaseActivity) mContext).onBackPressed();
        }
    }
}
