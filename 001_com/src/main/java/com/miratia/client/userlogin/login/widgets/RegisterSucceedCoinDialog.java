/*
 * A full-screen activity shown as a transparent pop-up after registration. It displays the amount
 * passed in through the intent and plays a coin animation and a wallet animation. The close button
 * goes back. The go button starts AddYEBPayHelper's flow, and a loading dialog is shown from start
 * until the flow succeeds, fails or reports onNoOpenYeb. onCreate reads the extras before
 * initViews, because initViews formats money into the text view.
 */
package com.miratia.client.userlogin.login.widgets;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.userlogin.app.R;

/**
 * Dialog for 注册成功弹钱
 */

public class RegisterSucceedCoinDialog extends MiratiaBaseActivity implements View.OnClickListener {

    /**
     * These are the extra keys shared by newIntent and initExtraData.
     */
    private final static String MONEY = "money";

    private final static String IS_REGISTER_USER="isRegisterUser";

    private MiratiaImageView closeBtn;
    private MiratiaButton goBtn;

    private String money;

    private MiratiaLoadingDialog loadingDialog;

    private MiratiaImageView mCoinIv;
    private MiratiaImageView mWalletIv;
    private MiratiaTextView moneyTv;

    public RegisterSucceedCoinDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * The intent is built on the application context, so callers need no Activity of their own.
     * isRegisterUser is stored under IS_REGISTER_USER.
     */
    public static Intent newIntent(String money,boolean isRegisterUser) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),RegisterSucceedCoinDialog.class);
        intent.putExtra(MONEY, money);
        intent.putExtra(IS_REGISTER_USER,isRegisterUser);
        return intent;
    }

    @Override
    protected void initExtraData(){
        super.initExtraData();
        Intent intent = getIntent();
        // When there is no intent, money stays null.
        if(intent != null){
            money = intent.getStringExtra(MONEY);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initExtraData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and the transparent background are set before super.onCreate and
        // setContentView, since features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        super.onCreate(savedInstanceState);
        // This must precede initViews, which puts money into moneyTv.
        initExtraData();
        setContentView(R.layout.dialog_register_succeed_coin);
        initViews();

        UserEventAnalysis.onCommenEvent(this, "openpage", "page_reg_succ_push");
    }

    @Override
    protected void initViews(){
        //重写初始化控件时的宽度
        LinearLayout container = $(R.id.container);
        ViewGroup.LayoutParams lp = container.getLayoutParams();
        // The container is set to 80% of the screen width, truncated to int; for example, 1080 px
        // gives 864 px.
        lp.width = (int)(ScreenUtil.getInstance().getScreenWidth(this) * 0.80);
        container.setLayoutParams(lp);

        closeBtn = $(R.id.close_btn);
        closeBtn.setOnClickListener(this);

        mCoinIv = $(R.id.coin_iv);
        mWalletIv = $(R.id.wallet_iv);

        goBtn = $(R.id.go_btn);
        goBtn.setOnClickListener(this);

        moneyTv = $(R.id.money_tv);
        // The amount is passed through StringUtils.filterErrorEscape, and TextStyleConvertUtils
        // then colours it with primary_orange.
        moneyTv.setText(TextStyleConvertUtils.applyCashColorSpans(StringUtils.filterErrorEscape(money),true, ContextCompat.getColor(this, R.color.primary_orange)));

        // Both animations start as soon as the views exist.
        setAnimation();

        // Created last here; showLoading and dismissLoading use it, and they run only after a
        // click on goBtn, which is wired above.
        loadingDialog = new MiratiaLoadingDialog(this, true);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id because this activity is the listener for both buttons.
        if(v.getId() == R.id.close_btn){
            UserEventAnalysis.onCommenEvent(this,"click","clk_reg_succ_push_close");
            onBackPressed();
        }else if(v.getId() == R.id.go_btn){
            UserEventAnalysis.onCommenEvent(this,"click","clk_reg_succ_push_auth");
            signYrb();
        }
    }

    /**
     * The callback drives the loading dialog: onStart shows it, and each of onSuccess, onNoOpenYeb
     * and onFail dismisses it.
     */
    private void signYrb() {
        AddYEBPayHelper.getSingleton().startAddYEBPay(this, new AddYEBPayHelper.CallbackAdapter() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onStart() {
                showLoading(true);
            }

            @Override
            public void onSuccess(AuthResponse response) {
                ToastUtil.showMsg(response.retMsg);
                // On success the activity closes right after showing the returned message; the
                // loading dialog is then dismissed.
                finish();
                dismissLoading();
            }

            @Override
            public void onNoOpenYeb() {
                // The message comes from ResUtils.getNoYueBaoString, and the activity stays open.
                ToastUtil.showMsg(ResUtils.getNoYueBaoString(RegisterSucceedCoinDialog.this));
                dismissLoading();
            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                ToastUtil.showMsg(msg);
            }

        });
    }

    /**
     * cancelAble decides whether the user can dismiss the loading dialog; signYrb passes true.
     */
    private void showLoading(boolean cancelAble) {
        loadingDialog.setCancleAble(cancelAble);
        loadingDialog.show();

    }

    private void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * The two delay timers start at the same moment, so the coin animation begins before the
     * wallet animation.
     */
    private void setAnimation(){
        setCoin();
        setWallet();
    }

    private void setCoin(){
        // This animator animates nothing itself and acts only as a delay: the coin starts three
        // quarters of the way through its 1000 ms run.
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f,1f);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = animation.getAnimatedFraction();
                if (v >= 0.75) {//当动画进行到0.75时播放金币动画
                    // cancel stops further updates, so startCoin runs once and not on every later
                    // frame past 0.75.
                    valueAnimator.cancel();
                    startCoin();
                }
            }
        });
        valueAnimator.start();
    }

    private void startCoin(){
        // The slide-in from anim_top_in and the 3D turn play together on the coin.
        Animation animationTranslate = AnimationUtils.loadAnimation(this, R.anim.anim_top_in);

        ThreeDRotateAnimation animation3D = new ThreeDRotateAnimation();
        animation3D.setRepeatCount(1);

        // Passing true makes the children share the set's interpolator, and setDuration(800) on
        // the set gives both children 800 ms.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(800);
        animationSet.addAnimation(animation3D);
        animationSet.addAnimation(animationTranslate);

        mCoinIv.startAnimation(animationSet);
    }

    private void setWallet(){
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f,1f);
        // This works the same way as setCoin, but over 1800 ms, so the wallet bounce starts later
        // in the pop-up than the coin does.
        valueAnimator.setDuration(1800);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = animation.getAnimatedFraction();
                if (v >= 0.75) {//当动画进行到0.75时播放钱包动画
                    valueAnimator.cancel();
                    startWallet();
                }
            }
        });
        valueAnimator.start();
    }

    private void startWallet(){
        // The four values are spread evenly over 800 ms. The wallet widens to 1.1 while scaleY
        // drops to 0.75, then narrows to 0.9 while it stretches to 1.25, and both end at 1, which
        // gives a squash-and-stretch bounce.
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mWalletIv, "scaleX",new float[]{1f,1.1f,0.9f,1f});
        objectAnimator1.setDuration(800);

        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(mWalletIv, "scaleY",new float[]{1f,0.75f,1.25f,1f});
        objectAnimator2.setDuration(800);

        AnimatorSet animatorSet=new AnimatorSet();
        // The linear interpolator makes each key value fall at an even third of the duration.
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(objectAnimator1,objectAnimator2);
        animatorSet.start();
    }

    /**
     * 金币旋转动画
     */
    private static class ThreeDRotateAnimation extends Animation{
        /**
         * One Camera is reused on every frame; save and restore keep each rotation from adding to
         * the last. centerX and centerY are set in initialize.
         */
        Camera camera=new Camera();
        int centerX;
        int centerY;

        private ThreeDRotateAnimation() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // Integer division is used, so a view 101 px wide rotates about x = 50.
            this.centerX = width/2;
            this.centerY = height/2;
            setDuration(800);
            setInterpolator(new LinearInterpolator());
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            Matrix matrix=t.getMatrix();
            // Saving first means the rotateY below affects only this frame.
            camera.save();
            // This gives a full turn around the vertical axis over the animation; at
            // interpolatedTime 0.5 the coin has turned 180 degrees.
            camera.rotateY(360*interpolatedTime);
            camera.getMatrix(matrix);
            // Shifting the view by minus the centre before the rotation and back after it makes
            // the coin spin about its own centre instead of its left edge.
            matrix.preTranslate(-centerX,-centerY);
            matrix.postTranslate(centerX,centerY);
            camera.restore();
        }

    }

}
