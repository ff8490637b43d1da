/*
 * Gates the launch chain on update info fetched by CheckUpdatePreInterceptor and delivered through
 * setUpdateInfo; if the step fails, doAction opens the update dialog with that info. With no info,
 * or no haveNewVersion value, the step passes. Otherwise it passes only when no forced update is
 * needed and either there is no new version or the latest inner version is not newer than the one
 * stored in preferences.
 */
package com.alipay.android.phone.client.launcher.interceptor;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.client.bundleskip.api.RpcServiceSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.interceptor.Interceptor;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.VersionCompareUtil;
import com.miratia.client.thutils.api.log.THLog;

public class CheckUpdateInterceptor implements Interceptor {
    private MiratiaBaseActivity mActivity;
    private ForceUpdateResp mUpdateInfo;

    public CheckUpdateInterceptor(MiratiaBaseActivity activity) {
        mActivity = activity;
    }

    public void setUpdateInfo(ForceUpdateResp updateInfo) {
        mUpdateInfo = updateInfo;
    }

    @Override
    public boolean isChecked() {
        if (mUpdateInfo == null || mUpdateInfo.getHaveNewVersion() == null) {
            return true;
        }
        //不需要强制更新，且没有新版本或版本不比已记录的新时放行
        return !mUpdateInfo.getNeedUpdate()
                &&
                (!mUpdateInfo.getHaveNewVersion()
                ||
                !isNew(mUpdateInfo));
    }

    @Override
    public void doAction() {
        THLog.info("LauncherBusinessManager", getClass().getSimpleName() + " :: doAction");
        // When this runs, isChecked has found a non-null info with a haveNewVersion value, and
        // that same object goes to the dialog.
        RpcServiceSkipInterface.toUpdateDialog("100000001", mUpdateInfo);
    }

    @Override
    public InterceptorEvent getInterceptorEvent() {
        return new InterceptorEvent(1057);
    }

    @Override
    public InterceptorEvent getCancelEvent() {
        return null;
    }

    /**
     * Reads the stored version through the application context, not the activity. For example,
     * with needUpdate false and haveNewVersion true, the step fails only when isNew reports the
     * response's latest inner version as newer than the stored one.
     */
    private boolean isNew(ForceUpdateResp updateResp) {
        return VersionCompareUtil.isNew(updateResp.getLatestInnerVersion(), PreferencesUtils.getString(LauncherApplicationAgent.getInstance().getApplicationContext(), "prefer_key_checkupdate_lastestinnerversion"));
    }
}
