/*
 * Routes the launch Bundle handed in by the framework to an activity. onCreate only stores the
 * bundle. onStart routes the stored bundle, and onRestart replaces it and routes again, so each
 * start or restart opens a screen anew. A true "isH5AndNative" flag opens the activity class named
 * in a serialized topic entity; otherwise a "type" of 1 opens UpdateDialogActivity. A null bundle
 * opens nothing.
 */
package com.miratia.client.thrpcservice.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thrpcservice.api.update.UpdateDialogActivity;
import com.miratia.client.thutils.api.StringUtils;

public class RpcServiceApp extends MiratiaBaseActivityApplication {

    private Bundle mParam;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        mParam = bundle;
    }

    @Override
    protected void onStart() {
        skipTargetActivity(mParam);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        mParam = bundle;
        skipTargetActivity(mParam);
    }

    private void skipTargetActivity(Bundle bundle) {
        if (bundle != null) {
            // A missing flag reads as false, so the bundle falls through to the type switch.
            if (bundle.getBoolean("isH5AndNative", false)) {
                skipTargetActivityFromH5AndNativeSkipManager(bundle);
            } else {
                checkAndSkipToActivity(bundle);
            }
        }
    }

    private void checkAndSkipToActivity(Bundle bundle) {
        // A missing type reads as -1 and hits default, so nothing opens.
        int type = bundle.getInt("type", -1);
        switch (type) {
            // update prompt
            case 1:
                skipToUpdateDialog(bundle);
                break;
            default:
                break;
        }
    }


    private void skipToUpdateDialog(Bundle bundle) {
        ForceUpdateResp resp = (ForceUpdateResp) bundle.getSerializable("extra_key_update_result");
        getMicroApplicationContext().startActivity(this, UpdateDialogActivity.newIntent(resp));
    }

    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {
        // A null entity or an empty class name leaves the launch without a screen.
        ZhuantiBean.PayloadEntity.TopicListEntity entity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
        if (entity != null) {
            String androidClassName = entity.getAndroidClassName();
            if (!StringUtils.isEmpty(androidClassName)) {
                try {
                    MicroApplicationContext microApplicationContext = getMicroApplicationContext();
                    Application applicationContext = microApplicationContext.getApplicationContext();
                    // An unknown class name makes Class.forName throw. The catch below only prints
                    // the error, so nothing opens.
                    Intent intent = new Intent(applicationContext, Class.forName(androidClassName));
                    // The whole launch bundle goes under "data", so the target finds the entity
                    // under "data" inside the bundle that is itself stored under "data".
                    intent.putExtra("data", bundle);
                    microApplicationContext.startActivity(this, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
