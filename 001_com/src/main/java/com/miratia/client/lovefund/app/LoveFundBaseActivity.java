/*
 * Base class for lovefund screens. It offers typed view lookup, a loading dialog created on first
 * use, a push-consuming hook that declines by default, navigation through the micro application
 * context, and a reload hook. onWindowFocusChanged calls onReLoader when the window regains focus,
 * unless the loadingDismiss flag suppresses it. The flag is raised by dismissLoadingDialog, by
 * back presses and through setLoadingDismiss, and is cleared after every focus change.
 */
package com.miratia.client.lovefund.app;

import android.content.Intent;
import android.view.View;

import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;

/**
 * 功能描述：恋基金页面基类
 */
public class LoveFundBaseActivity extends ThBaseSupportActivity {

    public static final String TAG = "loveFund_base";
    /**
     * 背景图片模糊半径
     */
    protected int BLUR_RADIUS = 1;
    /**
     * Skips one reload. Example: dismissLoadingDialog sets it to true, and when the dialog closes
     * and focus returns, onWindowFocusChanged(true) skips onReLoader and resets the flag. The next
     * time focus returns, the page reloads.
     */
    private boolean loadingDismiss = false;
    protected MiratiaLoadingDialog loadingDialog;

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T $(int id) {
        // The cast is unchecked, so a wrong type T shows up as a ClassCastException where the
        // result is assigned.
        return (T) super.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(View view, int id) {
        return (T) view.findViewById(id);
    }

    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            // The dialog is created once and reused on every later call.
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // Set even when no dialog exists, so the next focus return is still skipped.
        loadingDismiss = true;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 收到推送消息的时候是否需要刷新页面
     *
     * @param pushMessage 推送消息
     * @return true消息拦截，不往通知栏发送消息；false则发送通知
     */
    public boolean refreshWhenReceivePush(PushMessage pushMessage) {
        // Returning true stops LoveFundApp from posting a notification for this message.
        return false;
    }

    protected void setLoadingDismiss(boolean dismiss) {
        loadingDismiss = dismiss;
    }

    @Override
    public void onBackPressedSupport() {
        // Set before leaving, so a focus change during the back transition does not start a
        // reload.
        loadingDismiss = true;
        super.onBackPressedSupport();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !loadingDismiss) {
            onReLoader();
        }
        // Cleared on every focus change, whether focus was gained or lost, so the suppression
        // covers only one change.
        loadingDismiss = false;
    }

    /**
     * Empty by default. Subclasses put their refresh logic here.
     */
    public void onReLoader() {

    }

    protected void setReloader() {
        loadingDismiss = false;
    }

    /**
     * 页面跳转
     */
    public void skip(Intent intent) {
        // Starts the screen through the micro application context rather than
        // Activity.startActivity. skipForResult does the same with a request code.
        mMicroApplicationContext.startActivity(mApp, intent);
    }

    /**
     * 页面跳转
     */
    public void skipForResult(Intent intent, int requestCode) {
        mMicroApplicationContext.startActivityForResult(mApp, intent, requestCode);
    }

}
