/*
 * A collapsing title bar that stacks a transparent bar over a white bar and blends between them
 * from a scroll fraction. Callers pass 0..1 to setAnimValue(). The white bar and the status bar
 * spacer take that value as their alpha. When the value crosses 0.1, the transparent bar fades out
 * and is set GONE, or is made visible and fades back in. The two animators are fields, so a later
 * call can see a fade that is still running and cancel or wait for it. Both back icons call the
 * hosting activity's onBackPressed().
 */
package com.miratia.client.directedinvest.directedinvest.widget;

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

import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.statusbar.StatusBarTools;

public class DirectAreaTopBar extends RelativeLayout {

    /**
     * Kept so onClickBack() can reach the host activity.
     */
    private Context mContext;
    @BindView(R.id.space_view)
    View viewSpace;//状态栏占位

    @BindView(R.id.transparentBar)
    View transparentBar;//透明TopBar
    @BindView(R.id.title_bar)
    MiratiaTextView tvTitle;//透明TopBar的title

    @BindView(R.id.whiteBar)
    View whiteBar;//白色Topbar
    @BindView(R.id.title_bar_white)
    MiratiaTextView tvTitlWhite;//白色title

    /**
     * The last applied fraction, used to skip calls that would not change anything.
     */
    private float fraction;
    /**
     * Fade length in milliseconds, taken from the platform's short animation time.
     */
    private int duration;

    /**
     * Fades transparentBar from 1 to 0 and sets it GONE when it ends.
     */
    private ObjectAnimator showAnimator;
    /**
     * Fades transparentBar from 0 to 1 and makes it VISIBLE when it starts.
     */
    private ObjectAnimator hideAnimator;

    public DirectAreaTopBar(Context context) {
        super(context);
        init(context);
    }

    public DirectAreaTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DirectAreaTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {

        mContext = context;
        // Inflated with attachToRoot true, so the returned root is this layout, and the bindings
        // resolve against its own children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_directedarea_top_bar, this, true);
        ButterKnife.bind(this, rootView);

        duration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // The spacer takes the status bar's height only where immersion is supported; otherwise it
        // keeps the height given in the layout.
        if (StatusBarCompat.isSupportStatusBarImmersion()) {
            ViewGroup.LayoutParams params = viewSpace.getLayoutParams();
            params.height = StatusBarTools.getStatusBarHeight(getContext());
            viewSpace.setLayoutParams(params);
        }

    }


    /**
     * 根据滑动比例（0~1）改变标题栏的样式
     */
    public void setAnimValue(float animValue) {

        // Clamps the input: 1.4 becomes 1 and -0.2 becomes 0. The alpha values and the 0.1
        // threshold test therefore stay in range.
        if (animValue > 1) {
            animValue = 1;
        }
        if (animValue < 0) {
            animValue = 0;
        }
        // Calls that do not change the stored fraction return early, so a repeated value starts no
        // animation.
        if (!MathUtils.isEqualTo(fraction, animValue)) {
            //白色topbar控件改变透明度
            whiteBar.setAlpha(animValue);
            // The spacer's alpha is only changed on KitKat and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                viewSpace.setAlpha(animValue);
            }
            fraction = animValue;

            // A running fade toward the other side of the threshold is cancelled so the new value
            // decides; otherwise, while a fade runs, no new one starts.
            if (showAnimator != null && showAnimator.isRunning() && animValue <= 0.1f) {
                showAnimator.cancel();
            }
            if (hideAnimator != null && hideAnimator.isRunning() && animValue > 0.1f) {
                hideAnimator.cancel();
            }
            if ((showAnimator != null && showAnimator.isRunning()) || (hideAnimator != null && hideAnimator.isRunning())) {
                return;
            }
            // For example, 0.5 while the transparent bar is showing fades it out. Its visibility
            // then decides the next step, because it becomes GONE once the fade ends.
            if (animValue > 0.1f && transparentBar.getVisibility() == View.VISIBLE) {
                showAnimator = ObjectAnimator.ofFloat(transparentBar, View.ALPHA, 1F, 0F).setDuration(duration);
                showAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A cancelled animator also reports onAnimationEnd. Cancelling this fade
                        // therefore still leaves the bar GONE, which lets the fade-in check below
                        // start.
                        transparentBar.setVisibility(GONE);
                    }
                });
                showAnimator.start();
            }
            // For example, 0.05 while the bar is GONE fades it back in, so it shows again near the
            // top of the scroll.
            if (animValue <= 0.1f && transparentBar.getVisibility() != View.VISIBLE) {
                hideAnimator = ObjectAnimator.ofFloat(transparentBar, View.ALPHA, 0F, 1F).setDuration(duration);
                hideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        transparentBar.setVisibility(VISIBLE);
                    }
                });
                hideAnimator.start();
            }
        }
    }

    @OnClick({R.id.icon_left, R.id.icon_left_white})
    public void onClickBack() {
        // Back works only when hosted in a MiratiaBaseActivity; in any other context the tap is
        // ignored.
        if (mContext != null && mContext instanceof MiratiaBaseActivity) {
            ((MiratiaBaseActivity) mContext).onBackPressed();
        }
    }

}
