/*
 * Resolves the RPC gateway workspace id from the current_server preference and caches it in a
 * static field, so later calls return the cached value without reading preferences again.
 */
package com.miratia.client.thrpcservice.api;

import android.content.Context;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

public class RpcGWWorkSpaceIdManager {

    public static final String WORKSPACEID_KEY = "WorkspaceId";

    private static final String WORKSPACEID_RELEASE = "prod";
    private static final String WORKSPACEID_DEV = "dev";
    private static final String WORKSPACEID_TEST = "test";

    /**
     * Shared by every caller in the process; once it is set, a later change to current_server has
     * no effect here.
     */
    private static String currentWorkSpaceId;

    public RpcGWWorkSpaceIdManager() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static String getCurrentWorkSpaceId() {
        // Only an empty cache triggers the lookup, which needs the launcher application context to
        // be available.
        if (StringUtils.isEmpty(currentWorkSpaceId)) {
            Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
            // A missing preference reads as 0; for example, 2 gives dev, 1 gives test, and 0 or
            // any other value gives prod.
            int currentServer = PreferencesUtils.getInt(context, "current_server", 0);
            /**设置WorkSpaceID*/
            if (currentServer == 2) {
                currentWorkSpaceId = WORKSPACEID_DEV;
            } else if (currentServer == 1) {
                currentWorkSpaceId = WORKSPACEID_TEST;
            } else {
                currentWorkSpaceId = WORKSPACEID_RELEASE;
            }
        }
        return currentWorkSpaceId;
    }
}
