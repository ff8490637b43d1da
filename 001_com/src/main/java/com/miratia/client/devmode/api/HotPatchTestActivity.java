/*
 * Test screen with two buttons. One throws an uncaught exception from its click handler. The other
 * calls HotPatchUtils.trigDynamicRelease with the launcher's application context.
 */
package com.miratia.client.devmode.api;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.phone.mobilecommon.dynamicrelease.HotPatchUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thutils.api.ToastUtil;

public class HotPatchTestActivity extends MiratiaBaseActivity {

    @BindView(R.id.trigger_crash)
    MiratiaButton triggerCrash;
    @BindView(R.id.hotPatch)
    MiratiaButton hotPatch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_patch);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.trigger_crash)
    public void triggerCrash() {
        // Integer division by zero throws ArithmeticException, so the toast is never shown and the
        // exception leaves the click handler uncaught.
        int result = 100/0;
        ToastUtil.showMsg("result = " + result);
    }

    /**
     * 触发热修复
     */
    @OnClick(R.id.hotPatch)
    public void hotPatch() {
        // Uses the launcher's application context rather than this activity. The true flag is
        // passed as is.
        HotPatchUtils.trigDynamicRelease(LauncherApplicationAgent.getInstance().getApplicationContext(),true);
    }
}
