/*
 * Holds the launch Intent handed over at startup. handleData turns its URI into a startapp
 * analytics event and a forward to the page the URI describes. The intent is used only once,
 * because handleData clears it, so a second call without a new setIntent takes the no-data branch.
 */
package com.alipay.android.phone.client.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.UriUtils;

public class HtmlLaunchAppHandler {

    private static HtmlLaunchAppHandler instance;

    public static HtmlLaunchAppHandler getInstance() {
        if (instance == null) {
            synchronized (HtmlLaunchAppHandler.class) {
                instance = new HtmlLaunchAppHandler();
            }
        }

        return instance;
    }

    private Intent intent;

    public void setIntent(Intent i) {
        this.intent = i;
    }

    /**
     * needstatic matters only when there is no URI: if true, nothing is logged; if false, a plain
     * startapp event is sent.
     */
    public void handleData(Context context, boolean needstatic) {

        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            UserEventAnalysis.onCommenEvent(context, "startapp", "startapp", "forward", UriUtils.parseParams2Json(data));
            H5AndNativeSkipManager.getInstance().skipByInfo(UriUtils.parseForwardInfo(data));
        } else if (!needstatic) {
            UserEventAnalysis.onCommenEvent(context, "startapp", "startapp");
        }
        this.intent = null;
    }
}
