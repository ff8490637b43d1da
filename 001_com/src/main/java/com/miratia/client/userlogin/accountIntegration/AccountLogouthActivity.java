/*
 * Shows a screen whose only exits log the user out to the login screen: both the to_login button
 * and the back key call LogoutUtils.logoutToLoginNoToast, so the user cannot go back to earlier
 * screens.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thrpcservice.api.userRpcService.LogoutUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;

public class AccountLogouthActivity extends BaseUserActivity {
    /**
     * Built on the launcher's application context, so callers need no Context of their own.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                AccountLogouthActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_logout);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
    }

    @OnClick(R.id.to_login)
    public void onToLogin() {
        LogoutUtils.logoutToLoginNoToast();
    }

    /**
     * Overrides the default back handling, so back triggers the logout instead of a plain pop or
     * finish.
     */
    @Override
    public void onBackPressedSupport() {
        LogoutUtils.logoutToLoginNoToast();
    }
}
