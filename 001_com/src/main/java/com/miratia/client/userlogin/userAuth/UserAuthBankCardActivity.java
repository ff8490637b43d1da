/*
 * Hosts one bank-card verification fragment and passes keyboard-hide and activity-result callbacks
 * on to it. The activity is registered with EventBus from onCreate to onDestroy and closes itself
 * when it receives a CommonEvent with id 1029. When destroyed it posts 1104 on the business bus.
 * On open it logs one of two page events, depending on whether the user's tpwdFlag is "1".
 */
package com.miratia.client.userlogin.userAuth;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.app.R2;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthBankCardFragment310;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：只负责绑卡验证
 */
public class UserAuthBankCardActivity extends ThBaseSupportActivity{

    private UserAuthBankCardFragment310 fragment;

    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), UserAuthBankCardActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth_bank_card);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Registering here requires the matching unregister in onDestroy; otherwise the bus keeps
        // a reference to the destroyed activity.
        EventBusUtils.register(this);
        ButterKnife.bind(this);
        // After recreation the restored fragment is reused. loadRootFragment runs only for a new
        // instance, so the fragment is never added twice.
        fragment = findFragment(UserAuthBankCardFragment310.class);
        if(fragment == null) {
            fragment =  UserAuthBankCardFragment310.newInstance();
            loadRootFragment(R.id.fragment_container, fragment);
        }
        // A tpwdFlag of "1" logs the forgot-password page; anything else, including null, logs the
        // set-password page.
        if ("1".equals(UserManager.getInstance().getUserInfo().getTpwdFlag())) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_forgettradepwd_checkbank");
        }else{
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_settradepwd_checkbank");
        }
    }



    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        // Posted on every destroy, including one caused by recreation.
        THBusinessBus.getInstance().post(1104);
        super.onDestroy();
    }


    @OnClick(R2.id.imgBack)
    public void onClickBack() {
        onBackPressedSupport();
    }

    @Override
    protected void onSoftKeyBordHide() {
        super.onSoftKeyBordHide();
        // The keyboard-hide notice reaches the fragment only once the fragment has been found or
        // created.
        if (fragment != null) {
                fragment.onSoftKeyBordHide();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // Only id 1029 closes the screen; all other event ids are ignored.
        switch (event.id) {
            case 1029:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded after the base handling has run.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
