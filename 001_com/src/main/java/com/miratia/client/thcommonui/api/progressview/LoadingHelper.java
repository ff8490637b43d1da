/*
 * Wraps a KProgressHUD loading indicator behind a small fluent API whose show and dismiss calls
 * log and swallow any exception instead of throwing it to the caller.
 */
package com.miratia.client.thcommonui.api.progressview;

import android.content.Context;
import android.support.annotation.NonNull;

import com.miratia.client.thcommonui.api.progressview.progresshud.KProgressHUD;
import com.miratia.client.thutils.api.log.THLog;

public class LoadingHelper {

    @NonNull
    private KProgressHUD mKProgressHUD;

    private LoadingHelper(@NonNull KProgressHUD kProgressHUD) {
        this.mKProgressHUD = kProgressHUD;
    }

    /**
     * The only way to build an instance; the HUD starts with a fixed loading label and is
     * cancellable unless setCancellable(false) is called afterwards.
     */
    public static LoadingHelper newInstance(@NonNull Context context) {
        KProgressHUD progressHUD = KProgressHUD.create(context)
                .setLabel("加载中")
                .setCancellable(true);
        return new LoadingHelper(progressHUD);
    }

    public LoadingHelper setCancellable(boolean cancellable) {
        mKProgressHUD.setCancellable(cancellable);
        return this;
    }

    public LoadingHelper show() {
        // Failures are logged with the exception message only, and the helper is returned either
        // way so calls can still be chained.
        try {
            mKProgressHUD.show();
        } catch (Exception e) {
            THLog.error("LoadingHelper", "loadingHelper.show() " + e.getMessage());
        }
        return this;
    }

    public boolean isShowing() {
        return mKProgressHUD.isShowing();
    }

    public void dismiss() {
        try {
            mKProgressHUD.dismiss();
        } catch (Exception e) {
            THLog.error("LoadingHelper", "loadingHelper.dismiss() " + e.getMessage());
        }
    }
}
