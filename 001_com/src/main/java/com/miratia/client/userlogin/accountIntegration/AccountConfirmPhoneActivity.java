/*
 * Shows the user's current bound mobile number, masked and space-separated. On OK it hands off to
 * AccountIntegrationHelper.changePhoneCheckAccount to start changing the phone. Page-open and
 * click analytics events are logged. The screen closes itself on EventBus ids 1031, 1078 and 1074,
 * the same ids that close the SMS screen, so one event dismisses both.
 */
package com.miratia.client.userlogin.accountIntegration;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 注册信息修改手机号确认页面
 */
public class AccountConfirmPhoneActivity extends BaseUserActivity {

    @BindView(R.id.bind_phone_tv) MiratiaTextView bindPhoneTextView;
    @BindView(R.id.button_ok) THButton btnOk;

    /**
     * Created in onCreate with this activity and disposed in onDestroy.
     */
    private AccountIntegrationHelper accountIntegrationHelper;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bind_phone_confirm);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        EventBusUtils.register(this);
        ButterKnife.bind(this);
        accountIntegrationHelper = new AccountIntegrationHelper(this);
        initViews();
        initViewData();
    }

    @Override protected void initViews() {
        super.initViews();
        // The number comes from UserManager rather than from intent extras, which is why newIntent
        // carries none.
        String userMobileNo = UserManager.getInstance().getUserInfo().getMobileNo();
        // Masking is applied to the raw number first, and the separators are added to the masked
        // result.
        userMobileNo = StringUtils.getInsensitivityPhone(userMobileNo);
        bindPhoneTextView.setText(StringUtils.getPhoneNoWithSpaceSeparator(userMobileNo));
    }

    @Override protected void initViewData() {
        super.initViewData();
        UserEventAnalysis.onCommenEvent(this,"openpage","page_security_bindphone");

        // Gives the OK button its rounded style.
        btnOk.setRound();
    }

    @OnClick(R.id.imgBack) public void onClickBackImg() {
        // Calls the platform back handling directly.
        super.onBackPressed();
    }

    @OnClick(R.id.button_ok) public void skipToNextPage() {
        UserEventAnalysis.onCommenEvent(this,"click","clk_security_bindphone_changehpone");
        // The next step is decided inside the helper; this screen only starts it.
        accountIntegrationHelper.changePhoneCheckAccount();
    }

    @Override protected void onDestroy() {
        // Undoes the EventBus registration and releases the helper set up in onCreate.
        EventBusUtils.unregister(this);
        accountIntegrationHelper.dispose();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(EventBusUtils.CommonEvent event) {
        // Any other event id is ignored.
        if (event.id == 1031 || event.id == 1078 || event.id == 1074) {
            finish();
        }
    }

    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), AccountConfirmPhoneActivity.class);
    }
}
