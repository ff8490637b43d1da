/*
 * A micro-application with no screen of its own that reads the launch bundle and opens
 * LiveActivity. onCreate and onRestart both route through skipTargetActivity, so a restart with a
 * new bundle is handled like a first start. There are two independent routes. One reads a
 * serializable topic entity when the isH5AndNative flag is set. The other reads plain url and
 * share-button extras when type is 1. A null bundle does nothing.
 */
package com.miratia.client.live.app;

import android.os.Bundle;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.live.ui.LiveActivity;
import com.miratia.client.thbase.api.MiratiaBaseActivityApplication;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class LiveApp extends MiratiaBaseActivityApplication {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        skipTargetActivity(savedInstanceState);
    }

    @Override
    protected void onRestart(Bundle savedInstanceState) {
        skipTargetActivity(savedInstanceState);
    }

    /**
     * Both checks run in turn, so a bundle that sets isH5AndNative and also has type 1 starts
     * LiveActivity once from each route.
     */
    private void skipTargetActivity(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("isH5AndNative", false)) {
                skipTargetActivityFromH5AndNativeSkipManager(savedInstanceState);
            }

            checkAndSkipToActivity(savedInstanceState);
        }
    }

    private void skipTargetActivityFromH5AndNativeSkipManager(Bundle savedInstanceState) {
        // The topic entity must name LiveActivity by its canonical class name. A null entity, an
        // empty name or any other class leaves this route doing nothing.
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) savedInstanceState.getSerializable("data");
        if (topicListEntity != null) {
            String androidClassName = topicListEntity.getAndroidClassName();
            if (!StringUtils.isEmpty(androidClassName)) {
                if (LiveActivity.class.getCanonicalName().equals(androidClassName)) {
                    skipToLiveActivity(savedInstanceState);
                }
            }
        }
    }

    /**
     * Reads the same "data" entity again and scans its parameters; if a key repeats, the last
     * value wins. With parameters url=a and isShowSharedButton=true, this calls
     * LiveActivity.newIntent("a", true). Unlike skipToLive, this route starts the activity even
     * when no url parameter is present, and then passes an empty url.
     */
    private void skipToLiveActivity(Bundle savedInstanceState) {
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        ZhuantiBean.PayloadEntity.TopicListEntity topicListEntity = (ZhuantiBean.PayloadEntity.TopicListEntity) savedInstanceState.getSerializable("data");
        if (topicListEntity != null) {
            List<ZhuantiBean.TopicParam> topicParams = topicListEntity.getParamers();
            if (topicParams != null) {
                String url = "";
                boolean isShowShareButton = false;
                for (ZhuantiBean.TopicParam topicParam : topicParams) {
                    if ("url".equals(topicParam.getKey())) {
                        url = topicParam.getValue();
                    } else if ("isShowSharedButton".equals(topicParam.getKey())) {
                        isShowShareButton = DataConvertUtils.objectToBoolean(topicParam.getValue());
                    }
                }

                microApplicationContext.startActivity(this, LiveActivity.newIntent(url, isShowShareButton));
            }
        }
    }

    private void checkAndSkipToActivity(Bundle savedInstanceState) {
        // A missing type reads as -1. Only 1 has a case, so any other value starts nothing.
        int type = savedInstanceState.getInt("type", -1);
        switch (type) {
            case 1:
                skipToLive(savedInstanceState);
                break;
        }
    }

    private void skipToLive(Bundle savedInstanceState) {
        MicroApplicationContext microApplicationContext = getMicroApplicationContext();
        String url = savedInstanceState.getString("url");
        // A missing flag reads as false, and the activity starts only when the url is non-empty.
        boolean isShowShareButton = savedInstanceState.getBoolean("is_show_share_button");
        if (!StringUtils.isEmpty(url)) {
            microApplicationContext.startActivity(this, LiveActivity.newIntent(url, isShowShareButton));
        }
    }
}
