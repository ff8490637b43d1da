/*
 * Base for the module's activities, adding typed view lookup, one lazily created loading dialog,
 * hooks for push refresh and for reloading, and launches through the framework context. The
 * loadingDismiss flag links the dialog and the reload hook: dismissing the dialog or pressing back
 * sets it, so the next window-focus gain skips onReLoader, and every focus change clears it again.
 */
package com.miratia.client.parentfund.app;

import android.content.Intent;
import android.view.View;

import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;

public class ParentFundBaseActivity extends ThBaseSupportActivity {
    public static final String TAG = "loveFund_base";
    protected int BLUR_RADIUS = 20;
    protected MiratiaLoadingDialog loadingDialog;

    @Override
    public <T extends View> T $(int id) {
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // result is assigned.
        return (T) super.findViewById(id);
    }
    public <T extends View> T $(View view,int id) {
        return view.findViewById(id);
    }
    protected static final String EXTRA_BUNDLE = "data";

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        loadingDismiss = true;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void setLoadingDialogCancleAble(boolean cancleAble) {
        // Needs showLoadingDialog to have run first, since the dialog is only created there.
        loadingDialog.setCancleAble(cancleAble);
    }

    /**
     * Returning false makes ParentFundApp show a system notification for the push; a subclass that
     * returns true suppresses it.
     */
    public boolean refreshWhenReceivePush(PushMessage pushMessage) {
        return false;
    }


    private boolean loadingDismiss = false;

    protected void setLoadingDismiss(boolean loadingDismiss) {
        this.loadingDismiss = loadingDismiss;
    }

    @Override
    public void onBackPressedSupport() {
        this.loadingDismiss = true;
        super.onBackPressedSupport();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !loadingDismiss) {
            onReLoader();
        }
        loadingDismiss = false;
    }
    public void onReLoader(){}
    protected void setReloader(){
        loadingDismiss = false;
    }
    /**
     * 跳转到子页面
     *
     * @param intent
     */
    public void skip(Intent intent) {
        mMicroApplicationContext.startActivity(mApp, intent);
    }

    public void skipForResult(Intent intent, int requestCode) {
        mMicroApplicationContext.startActivityForResult(mApp, intent, requestCode);
    }
}
