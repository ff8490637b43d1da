/*
 * Opens the destination for a tapped "activity" notification, chosen by module event: "subject"
 * prefers a forwardInfo route and falls back to a "url" H5 page, while "action" and "fund" open
 * the "url" page directly under different titles. Other events, a missing url or a parse failure
 * return false.
 */
package com.miratia.client.thpush.api.handlerInstantiate;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handler.AbActivityHandler;

import org.json.JSONObject;

/**
 * desc : 活动专题
 */
public class ActivityHandler extends AbActivityHandler {

    private static ActivityHandler instance;

    /**
     * Lazily creates one shared instance; the public constructor still allows others, which equal
     * it through the module name.
     */
    public static ActivityHandler getInstance() {
        if (instance == null) {
            instance = new ActivityHandler();
        }
        return instance;
    }

    public ActivityHandler() {
    }

    @Override
    public boolean onNotificationClick(Context context, PushMessage pushMessage) {
        // Starts true so each branch that opens a page reports success; only the unhandled cases
        // reset it.
        boolean result = true;
        String moudleEvent = pushMessage.getMoudleEvent();
        try {
            JSONObject params = new JSONObject(pushMessage.getParams());
            if (EVENT_SUBJECT.equals(moudleEvent)) {
                ForwardInfo forwardInfo = getForwardInfo(params);
                if(forwardInfo != null){
                    H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
                }else {
                    if (params.has("url")) {
                        H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), params.getString("url"), "通知详情");
                    }else {
                        result = false;
                    }
                }
            } else if (EVENT_ACTION.equals(moudleEvent)) {
                // Here "url" is required: a missing key makes getString throw and the catch
                // returns false.
                H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), params.getString("url"), "通知详情");
            } else if (EVENT_FUND.equals(moudleEvent)) {
                H5AndNativeSkipManager.getInstance().openNormalH5Page(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication(), params.getString("url"), "活动专题");
            }else{
                result = false;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
