/*
 * Starts the invitation-share page through the inherited startApp with the fixed id "18706026",
 * sending type 1 and the caller's appId.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

public class ShareSkipInterface extends BaseSkipInterface {

    public static final int EXTRA_TYPE_PROPERTY_HISTORY_LIST = 1;
    public static void toInvitationShare(String appId){
        Bundle extra = new Bundle();
        extra.putInt("type", EXTRA_TYPE_PROPERTY_HISTORY_LIST);
        extra.putString("bundleid", appId);
        ShareSkipInterface.startApp(appId, "18706026", extra);
    }

}
