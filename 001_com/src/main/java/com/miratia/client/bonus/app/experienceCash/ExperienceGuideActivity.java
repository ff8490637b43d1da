/*
 * Shows the usage guide page. On next, it sends a logged-in user on to ExperienceCashActivity and
 * a logged-out user to login. The Bundle received under the "data" extra is kept and forwarded
 * unchanged to the next page. Just before that hand-off, the "experienceCash_first" preference is
 * set to true, and the guide then finishes so back does not return to it.
 */
package com.miratia.client.bonus.app.experienceCash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 体验金 - 使用指南
 */
public class ExperienceGuideActivity extends BaseBonusActivity implements View.OnClickListener{
    private MiratiaButton nextButton;//下一步按钮
    private ImageView imgBack;//返回
    /**
     * Null when the intent carries no "data" bundle; in that case null is forwarded.
     */
    private Bundle bundle;

    public ExperienceGuideActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        if (intent != null) {
            bundle = intent.getBundleExtra("data");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtraData();
        setContentView(R.layout.activity_experience_guide);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.primary_blue));

        initViews();


    }

    @Override
    protected void initViews() {
        nextButton = (MiratiaButton) $(R.id.next_step);
        nextButton.setOnClickListener(this);
        imgBack = (ImageView) $(R.id.imgBack);
        imgBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view == nextButton) {
            //判断用户是否登录
            if (UserManager.getInstance().getUserInfo().isHasLogin()) {
                PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "experienceCash_first", true);
                startActivity(ExperienceCashActivity.newIntent(bundle));
                finish();
            } else {
                //去登录页
                UserLoginSkipInterface.toUserLoginBundle("18706001", 0);
            }
        } else if (view == imgBack) {
            finish();
        }
    }

    /**
     * Stores the bundle under "data", the key that initExtraData reads.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ExperienceGuideActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }
}
