/*
 * Shows the outcome of a transfer into Yu'e Bao from the values packed by newIntent and read back
 * in initExtraData. A success shows the amount and a progress bar that animates from 0 to 100 over
 * three seconds; the animation callbacks update the labels and play a sound. A failure shows the
 * tip text and a customer-service entry that leads to login or to a dial dialog. If a benefit
 * profile was passed, its dialog opens over either result, and the sound player is released in
 * onDestroy.
 */
package com.miratia.client.property.yuebao.ui;

import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.equity.UserEquityProfile;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.property.yuebao.widget.AnimateProgressBar;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.dialog.BoxFragmentDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.SoundUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 余额宝转入结果页面
 */

public class YebRechargeResultActivity extends MiratiaBaseActivity implements View.OnClickListener, AnimateProgressBar.AnimateProgressListener {

    /**
     * Benefit profile passed in by the caller; when it is non-null, initViews opens a box dialog
     * built from its text and id.
     */
    private UserEquityProfile box;

    /**
     * Extra keys written here must match the ones read in initExtraData, and box travels as a
     * Serializable extra.
     */
    public static Intent newIntent(boolean result, String money, UserEquityProfile box,String toast) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), YebRechargeResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("money", money);
        intent.putExtra("box", box);
        intent.putExtra("toast", toast);
        return intent;
    }

    /**
     * Defaults to false when the extra is absent, so a bare intent shows the failure layout.
     */
    private boolean result;
    private String money;
    private MiratiaImageView icoIv;
    private MiratiaTextView resultTv;
    private MiratiaTextView desTv;
    private MiratiaTextView toastTv;
    private View customerContainer;
    private View rechargeFailedTipContainer;
    private MiratiaTextView rechargeFailedTipTv;


    private View pbContainer;
    private MiratiaImageView zfbIv;
    private MiratiaImageView arrowIv;
    /**
     * Bound only on the success path, as are progressTv and tipTv, which the animation callbacks
     * write to.
     */
    private AnimateProgressBar animateProgressBar;
    private MiratiaTextView progressTv;
    private MiratiaTextView tipTv;
    private String toastContet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yeb_recharge_result);
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initExtraData();
        initViews();
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_yueb_buy_succ");

    }

    /**
     * Created only when an intent is present, which is why onDestroy checks it for null before
     * releasing it.
     */
    private SoundUtil soundUtil;

    @Override
    protected void initExtraData() {
        if (getIntent() != null) {
            result = getIntent().getBooleanExtra("result", false);
            money = getIntent().getStringExtra("money");
            box = (UserEquityProfile) getIntent().getSerializableExtra("box");
            toastContet = getIntent().getStringExtra("toast");
            // The sound is prepared here so that it is ready once the progress animation crosses
            // 60.
            soundUtil = new SoundUtil(this, R.raw.sync_progress);
        }
    }

    @Override
    protected void initViews() {
        $(R.id.back_img).setOnClickListener(this);

        icoIv = (MiratiaImageView) $(R.id.ico_iv);
        resultTv = (MiratiaTextView) $(R.id.result_tv);
        resultTv.getPaint().setFakeBoldText(true);
        desTv = (MiratiaTextView) $(R.id.des_tv);
        toastTv = (MiratiaTextView) $(R.id.toast_tv);
        pbContainer = $(R.id.pb_container);
        zfbIv = (MiratiaImageView) $(R.id.zfb_iv);
        arrowIv = (MiratiaImageView) $(R.id.arrow_iv);

        customerContainer = $(R.id.customer_container);
        customerContainer.setOnClickListener(this);
        rechargeFailedTipContainer = $(R.id.recharge_failed_tip_container);
        rechargeFailedTipTv = (MiratiaTextView) $(R.id.recharge_failed_tip_tv);

        if (result) {
            //充值成功
            icoIv.setImageResource(R.drawable.yeb_save_suc);
            resultTv.setText(R.string.recharge_succeed);
            // Formats the success message with the amount and colours only the amount inside it;
            // for a money value of 100, only the substring "100" takes the highlight colour.
            desTv.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.recharge_succeed_tip,money),money, ContextCompat.getColor(this, R.color.yeb_recharge_succeed_tip_money_color)));
            // The extra toast line is shown only when the caller passed non-empty text; otherwise
            // the view is removed from the layout.
            if (StringUtils.isEmpty(toastContet)) {
                toastTv.setVisibility(View.GONE);
            } else {
                toastTv.setText(toastContet);
                toastTv.setVisibility(View.VISIBLE);
            }
            pbContainer.setVisibility(View.VISIBLE);
            pbContainer.setOnClickListener(this);

            animateProgressBar = (AnimateProgressBar) $(R.id.animate_progress_bar);
            progressTv = (MiratiaTextView) $(R.id.progress_tv);
            tipTv = (MiratiaTextView) $(R.id.tip_tv);
            //根据需要进行动画参数设置
            animateProgressBar.setMax(100);
            animateProgressBar.setAnimInterpolator(new AccelerateDecelerateInterpolator());
            animateProgressBar.setAnimDuration(3000);

            // The listener is attached before setProgressWithAnim so that the start, progress and
            // end callbacks of this run reach the activity.
            animateProgressBar.setAnimateProgressListener(this);
            animateProgressBar.setProgress(0);
            animateProgressBar.setCornerRadius(12);
            // Animates from the 0 set just above to 100, the configured maximum, over the 3000 ms
            // duration.
            animateProgressBar.setProgressWithAnim(100);

            customerContainer.setVisibility(View.GONE);
            rechargeFailedTipContainer.setVisibility(View.GONE);

        } else {
            //充值失败
            icoIv.setImageResource(R.drawable.yeb_save_fail);
            resultTv.setText(R.string.recharge_failed);
            desTv.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.recharge_failed_tip,money),money, ContextCompat.getColor(this, R.color.yeb_recharge_succeed_tip_money_color)));
            pbContainer.setVisibility(View.GONE);
            customerContainer.setVisibility(View.VISIBLE);
            rechargeFailedTipContainer.setVisibility(View.VISIBLE);

            // Unlike the success path, this sets the failure tip even when toastContet is null or
            // empty.
            rechargeFailedTipTv.setText(toastContet);
        }

        // This runs after both branches, so the benefit dialog can appear over either a success or
        // a failure result.
        if(box != null){
            BoxFragmentDialog.newInstance("18706002",box.equityText1,box.equityId).show(getSupportFragmentManager(),"BOX_DIALOG");
        }
    }

    @Override
    public void onAnimationStart(int startValue, int endValue) {
        // Only installs a load-complete listener whose body does nothing; playback is triggered
        // from onAnimationProgress.
        soundUtil.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            }
        });
        progressTv.setText(R.string.zero_percent);
        tipTv.setText(getString(R.string.synchronization_zfb));
    }

    @Override
    public void onAnimationProgress(int progress) {
        // Each progress callback above 60 asks for the sound, so a run that reports every value
        // from 61 to 100 calls play forty times.
        if (progress > 60) {
            soundUtil.play();
        }
        // Writes the current value through the percent format string, for example 75 as the label
        // for 75 percent.
        progressTv.setText(getString(R.string.percent,progress));
    }

    @Override
    public void onAnimationEnd(int startValue, int endValue) {
        // At the end of the run, the source icon gives way to an arrow, and the labels switch to
        // the finished-sync and check-balance texts.
        zfbIv.setVisibility(View.GONE);
        arrowIv.setVisibility(View.VISIBLE);
        progressTv.setText(getString(R.string.check_balance));
        tipTv.setText(getString(R.string.finish_synchronization));

    }

    @Override
    public void onClick(View v) {
        if (R.id.back_img == v.getId()) {
            finish();
        } else if (R.id.pb_container == v.getId()) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "clk_yueb_buy_succ_bottom");
            MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Intent intent = new Intent(this, YuEBaoActivity.class);
            //避免出现多个余额宝页面（最后打开的需要在最前）
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(getActivityApplication(), intent);
        } else if (R.id.customer_container == v.getId()) {
            // A user who is not logged in is sent to login instead of the phone dialog; after
            // login they must tap again.
            if (!UserManager.getInstance().getUserInfo().isHasLogin()) {// 检测是否需要登录
                UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
            } else {
                showPhoneDialog();
            }
        }
    }

    /**
     * Held in a field so that both button callbacks can dismiss the same dialog instance.
     */
    private MiratiaAlertDialog phoneDialog;

    private void showPhoneDialog() {
        if (getSupportFragmentManager() != null) {
            phoneDialog = new MiratiaAlertDialog();
            phoneDialog.setTitle(getString(R.string.phone_dialog_customer_service_title));
            phoneDialog.setMsg(getString(R.string.phone_dialog_customer_service_time));
            phoneDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    // ACTION_DIAL opens the dialer with the service number filled in and leaves it
                    // to the user to place the call.
                    Intent dialIntent = new Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:"
                                    + getString(R.string.phone_dialog_miratia_phone_num)
                            )
                    );
                    // NEW_TASK is set because the dial intent is started through the
                    // application-level context instead of this activity.
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivityApplication().getMicroApplicationContext().
                            startExtActivity(getActivityApplication(),
                                    dialIntent
                            );
                    phoneDialog.dismiss();

                }

                @Override
                public void onClickCancle() {
                    phoneDialog.dismiss();
                }
            });
            phoneDialog.show(getSupportFragmentManager(), "phoneDialog");
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the sound player here frees its resources once the page is gone, even while
        // the animation might still be running.
        super.onDestroy();
        if (soundUtil != null) {
            soundUtil.release();
        }
    }
}
