/*
 * Entry screen for changing the login password. It offers a forgotten-password route and a modify
 * route that first checks the current password. onCreate inflates the layout, binds views and the
 * title string, paints the status bar white, sets the title and logs a page-open event. Clicks are
 * dispatched by view id, and each route logs its own analytics click before starting the next
 * activity through the micro-application context.
 */
package com.miratia.client.userlogin.userCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;

/**
 * 修改登录密码入口
 */

public class LoginPswEntranceActivity extends BaseUserActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.textViewTitle)
    MarqueeTextView textViewTitle;

    @BindString(R.string.modify_user_psw)
    String modifyLoginPsdString;

    /**
     * Built from the application context, so callers need no activity of their own to create it.
     */
    public static Intent newIntent() {
        Intent it = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoginPswEntranceActivity.class);
        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psd_entrance);
        // Binding must follow setContentView, because the views it looks up exist only after
        // inflation.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        textViewTitle.setText(modifyLoginPsdString);


        UserEventAnalysis.onCommenEvent(this, "openpage", "page_changepwd");
    }

    @OnClick({R.id.imgBack, R.id.getPsdLayout, R.id.modifyPsdLayout})
    public void onViewClicked(View view) {
        // Only the three registered ids reach this switch, and any other id would do nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.getPsdLayout:
                skipToForgetLoginPwdActivity();
                break;
            case R.id.modifyPsdLayout:
                skipToCheckLoginPswActivity();
                break;
        }
    }

    private void skipToCheckLoginPswActivity() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_changepwd_changepwd");
        // The check activity is opened without extras, so it runs its change-password flow rather
        // than the gesture flow.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), LoginPwdCheckActivity.newIntent());
    }

    private void skipToForgetLoginPwdActivity() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_changepwd_forgetpwd");
        // Both routes start their activities through the micro-application context, not through
        // this activity's own startActivity.
        getActivityApplication().getMicroApplicationContext().startActivity(getActivityApplication(), LoginPwdForgetActivity.newIntent());
    }
}
