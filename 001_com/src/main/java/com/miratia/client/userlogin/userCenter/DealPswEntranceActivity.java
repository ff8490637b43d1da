/*
 * Entry screen for trade-password settings with two choices: modify, which opens
 * CheckDealPswActivity, and forget, which opens UserAuthBankCardActivity. Each choice is logged as
 * an analytics click before its screen starts. Both targets are started through the
 * micro-application context instead of the activity's own startActivity. The screen is registered
 * with EventBus for its lifetime and closes itself when a common event with id 1029 arrives.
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
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.userlogin.app.BaseUserActivity;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.UserAuthBankCardActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealPswEntranceActivity extends BaseUserActivity {

    @BindView(R.id.textViewTitle)
    MarqueeTextView textViewTitle;

    @BindString(R.string.modify_deal_psw)
    String modifyDealPsdString;


    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                DealPswEntranceActivity.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife runs after setContentView, so textViewTitle exists when the title text is
        // set below.
        setContentView(R.layout.activity_psd_entrance);
        ButterKnife.bind(this);
        EventBusUtils.register(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        textViewTitle.setText(modifyDealPsdString);
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_changetradepwd");
    }


    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so no events reach this activity once it is destroyed.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * 修改交易密码
     */
    private void skipToModifyDealPsw() {
        // The click is logged before the next screen starts, even if starting it fails.
        UserEventAnalysis.onCommenEvent(this, "click", "clk_changetradepwd_changetradepwd");
        getActivityApplication().getMicroApplicationContext()
                .startActivity(getActivityApplication(), CheckDealPswActivity.newIntent());
    }

    /**
     * 忘记密码
     */
    private void skipToForgetActivity() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_changetradepwd_forgettradepwd");
        getActivityApplication().getMicroApplicationContext()
                .startActivity(getActivityApplication(), UserAuthBankCardActivity.newIntent());
    }

    /**
     * The back arrow behaves like the system back key.
     */
    @OnClick(R.id.imgBack)
    public void onBackClicked(View view) {
        onBackPressed();
    }

    @OnClick(R.id.getPsdLayout)
    public void onforgetPwdClicked(View view) {
        skipToForgetActivity();
    }

    @OnClick(R.id.modifyPsdLayout)
    public void onModifyPwdClicked(View view) {
        skipToModifyDealPsw();
    }

    /**
     * Delivered on the main thread; any id other than 1029 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        if (1029 == event.id) {
            finish();
        }
    }
}
