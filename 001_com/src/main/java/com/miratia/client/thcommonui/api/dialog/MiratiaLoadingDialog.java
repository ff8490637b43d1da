/*
 * Thin wrapper around a KProgressHUD with a fixed loading label; show, dismiss, isShow and
 * setCancleAble pass straight through to it.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.miratia.client.thcommonui.api.progressview.progresshud.KProgressHUD;

public class MiratiaLoadingDialog {
    @NonNull
    private KProgressHUD mKProgressHUD;

    public MiratiaLoadingDialog(Context context) {
        // Defaults to not cancellable.
        this(context, false);
    }

    public MiratiaLoadingDialog(Context context, boolean isCancleAble) {
        // Built once here; the same HUD is shown and dismissed on each call.
        mKProgressHUD = KProgressHUD.create(context).setLabel("加载中").setCancellable(isCancleAble);
    }

    public void setCancleAble(boolean isCancleAble) {
        mKProgressHUD.setCancellable(isCancleAble);
    }

    public boolean isShow() {
        return mKProgressHUD.isShowing();
    }

    public void show() {
        mKProgressHUD.show();
    }


    public void dismiss() {
        mKProgressHUD.dismiss();
    }

}
