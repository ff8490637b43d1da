/*
 * A box widget whose image, when tapped, plays a click sound and slides the text label out to the
 * right or back in. When the label itself is tapped, it opens a dialog built from the profile
 * passed to setData. hasOpened records which way the next slide goes. The sound player is created
 * on the first tap and released when the view leaves the window.
 */
package com.miratia.client.property.yuebao.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.equity.UserEquityProfile;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.dialog.BoxFragmentDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.SoundUtil;

public class YebActivityBoxView extends RelativeLayout implements View.OnClickListener {

    private Context mContext;
    private ImageView imgBox;
    private MiratiaTextView tvContent;
    /**
     * False at start. Each image tap flips it, so taps alternate between sliding the label out and
     * sliding it back.
     */
    private boolean hasOpened;
    private SoundUtil mSoundUtil;
    private UserEquityProfile mUserEquityProfile;

    public YebActivityBoxView(Context context) {
        super(context);
        initViews(context);
    }

    public YebActivityBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public YebActivityBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @TargetApi(21)
    public YebActivityBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        this.mContext = context;
        // Attaches the inflated layout to this view, so the returned view is this view itself and
        // the lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_yebactivity_box, this, true);

        imgBox = (ImageView) view.findViewById(R.id.imgBox);
        imgBox.setOnClickListener(this);
        tvContent = (MiratiaTextView) view.findViewById(R.id.tvContent);
        tvContent.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view == imgBox) {
            playAnimator();
        } else if (view == tvContent) {
            showBoxDialog();
        }
    }

    private void playAnimator() {
        playSound();
        AnimatorSet mAnimatorSet = new AnimatorSet();
        if (hasOpened) {
            // Slides the label from one full view width to the right back to its resting place.
            // The outward slide is the reverse, and both take 500 ms.
            ObjectAnimator slideLeft = ObjectAnimator.ofFloat(tvContent, "translationX", getWidth(), 0);
            slideLeft.setDuration(500);
            mAnimatorSet.play(slideLeft);
            hasOpened = false;
        } else {
            ObjectAnimator slideRight = ObjectAnimator.ofFloat(tvContent, "translationX", 0, getWidth());
            slideRight.setDuration(500);
            mAnimatorSet.play(slideRight);
            hasOpened = true;
        }
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The image is disabled while the slide runs, so a tap cannot start a second
                // animation midway and put hasOpened out of step with the label's position.
                imgBox.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                imgBox.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimatorSet.start();
    }


    /**
     * The first call only creates the player and plays once the sound has loaded; later calls play
     * at once.
     */
    private void playSound() {
        if (mSoundUtil == null) {
            mSoundUtil = new SoundUtil(mContext, R.raw.yebbox_click);
            mSoundUtil.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    mSoundUtil.play();
                }
            });
        } else {
            mSoundUtil.play();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSoundUtil != null) {
            mSoundUtil.release();
            // Set to null so that a tap after the view is reattached builds a new player instead
            // of using the released one.
            mSoundUtil = null;
        }
    }


    private void showBoxDialog() {
        // Does nothing until setData has supplied a profile.
        if (mUserEquityProfile != null) {
            BoxFragmentDialog mBoxFragmentDialog = BoxFragmentDialog.newInstance("18706002",mUserEquityProfile.equityText1,mUserEquityProfile.equityId);
            mBoxFragmentDialog.show(((BaseFragmentActivity) mContext).getSupportFragmentManager(), "boxFragmentDialog");
        }
    }


    /**
     * The label text is set at once, but the profile is read only later, when the label is tapped.
     */
    public void setData(UserEquityProfile mUserEquityProfile) {
        tvContent.setText(mUserEquityProfile.equityTag);
        this.mUserEquityProfile = mUserEquityProfile;
    }
}
