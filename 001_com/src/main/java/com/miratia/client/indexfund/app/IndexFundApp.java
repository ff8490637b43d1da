/*
 * Routes launch requests for the index fund micro-application to its area screen. Both onCreate
 * and onRestart pass the launch bundle to skipTargetActivity, which branches on the isH5AndNative
 * flag. Without that flag, an integer type code picks the screen. With it, a serializable topic
 * entry names the target class. On either path IndexFundAreaActivity is the only screen that can
 * be opened, and it is started through the framework's MicroApplicationContext.
 */
package com.miratia.client.indexfund.app;

import android.os.Bundle;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.indexfund.area.IndexFundAreaActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.StringUtils;

public class IndexFundApp extends MiratiaBaseActivityApplication {
    public IndexFundApp() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public String getEntryClassName() {
        // No entry class is given, so screens open only through the bundle handling in onCreate
        // and onRestart.
        return null;    //没有入口
    }

    @Override
    protected void onCreate(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        skipTargetActivity(bundle);
    }

    private void skipTargetActivity(Bundle bundle) {
        // A null bundle starts no activity.
        if (bundle != null) {
            boolean isH5NativeSkip = bundle.getBoolean("isH5AndNative", false);
            if (!isH5NativeSkip) {
                checkAndSkipToActivity(bundle);
            } else {
                skipTargetActivityFromH5AndNativeSkipManager(bundle);
            }
        }
    }

    private void checkAndSkipToActivity(Bundle bundle) {

        // A missing type reads as -1 and falls to default, so only 11 opens a screen. For example,
        // type 11 starts IndexFundAreaActivity and type 5 does nothing.
        int type = bundle.getInt("type", -1);
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        switch (type) {
            case
                    11: {
                microApplicationContext.startActivity(this,
                        IndexFundAreaActivity.newIntent());
                break;
            }

            default:
                break;
        }
    }

    //H5和原生之间通过运营数据配置跳转需要跳去的页面
    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle bundle) {

        // The cast throws ClassCastException if some other Serializable is stored under "data".
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) bundle.getSerializable("data");
        if (topicListEntity != null) {
            String androidClassName = topicListEntity.getAndroidClassName();
            if (!StringUtils.isEmpty(androidClassName)) {

                MicroApplicationContext microApplicationContext = getMicroApplicationContext();

                // Matching uses the exact canonical class name, so any other non-empty name is
                // ignored without effect.
                if (IndexFundAreaActivity.class.getCanonicalName().equals(androidClassName)) {
                    microApplicationContext.startActivity(this,
                            IndexFundAreaActivity.newIntent());
                }

            }
        }
    }
}
