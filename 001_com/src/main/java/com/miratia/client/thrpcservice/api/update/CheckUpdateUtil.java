/*
 * Asks the home RPC service whether a newer app build exists, sending the current version code,
 * and uses the response to decide whether to open UpdateDialogActivity. Whenever no dialog is
 * shown, checkUpdateComplete posts EventBus event 1057, so subscribers get that event whether or
 * not an update was offered. startUpdate skips the check and goes straight to
 * UpdateProgressActivity with the fixed download URL. The preference key is shared with
 * UpdateDialogActivity, which writes the inner version the user was last shown and dismissed.
 */
package com.miratia.client.thrpcservice.api.update;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.VersionCompareUtil;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;

public class CheckUpdateUtil {

    /**
     * Preference key for the inner version already shown in an optional update dialog; read in
     * processUpdateResult and written by UpdateDialogActivity.
     */
    public static final String PREFER_KEY_CHECKUPDATE_LATESTINNERVERSION = "prefer_key_checkupdate_lastestinnerversion";

    /**
     * 检查更新
     */
    public static void checkUpdate() {
        HomeRpcService.checkUpdate(new OnRpcListner<ForceUpdateResp>() {
            @Override
            public void onExecuteStart() {

            }

            @Override
            public void onExecuteFinish(ForceUpdateResp entity) {
                // Only a non-null response whose retCode equals "000000" is passed on; any other
                // response, like a network error, is handled as a null result and ends the check.
                if (entity != null && "000000".equals(entity.retCode)) {
                    processUpdateResult(entity);
                } else {
                    processUpdateResult(null);
                }
            }

            @Override
            public void onNetErrorListner() {
                processUpdateResult(null);
            }
        }, getCurrentVersionCode());
    }

    @NonNull
    private static String getCurrentVersionCode() {
        Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
        return String.valueOf(ConfigUtils.getInstance().getVersionCode(application));
    }

    private static void processUpdateResult(ForceUpdateResp entity) {
        // A missing response or a null haveNewVersion flag ends the check without a dialog.
        if (null == entity || null == entity.getHaveNewVersion()) {
            checkUpdateComplete();
            return;
        }
        boolean isHaveNewVersion = entity.getHaveNewVersion();
        boolean needUpdate = entity.getNeedUpdate();
        String latestInnerVersion = entity.getLatestInnerVersion();
        Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
        //上一次已提示过的最新内部版本号
        String lowerInnerVersion = PreferencesUtils.getString(application, PREFER_KEY_CHECKUPDATE_LATESTINNERVERSION);
        // Parsed as (haveNewVersion && isNew) || needUpdate, so a forced update opens the dialog
        // even if that inner version was already stored, while an optional one opens only when
        // VersionCompareUtil.isNew accepts the server's inner version against the stored one; for
        // example needUpdate true with haveNewVersion false still shows the dialog.
        if (isHaveNewVersion && VersionCompareUtil.isNew(latestInnerVersion, lowerInnerVersion) || needUpdate) {
            MicroApplicationContext maContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            // The dialog is started on top of the framework's current top micro application.
            maContext.startActivity(maContext.getTopApplication(), UpdateDialogActivity.newIntent(entity));
        } else {
            checkUpdateComplete();
        }
    }

    private static void checkUpdateComplete() {
        EventBusUtils.post(1057);
    }

    /**
     * Opens the download screen directly with MiratiaUrl.APK_DOWNLOAD_URL; a null context does
     * nothing.
     */
    public static void startUpdate(Context mApp) {
        if (mApp != null) {
            mApp.startActivity(UpdateProgressActivity.newIntent(MiratiaUrl.APK_DOWNLOAD_URL()));
        }
    }

}
