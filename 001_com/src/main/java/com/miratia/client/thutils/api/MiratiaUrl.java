/*
 * Picks server base URLs for the RPC gateway, H5 pages, face-to-face pages, community forum and FM
 * page from one static serverID. serverID is read from the current_server preference (default 0)
 * when the class is first loaded and again on each switchServer call. Every getter checks it at
 * call time, so URLs follow the latest value read.
 */
package com.miratia.client.thutils.api;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MiratiaUrl {
    /**
     * Class loading reads preferences through LauncherApplicationAgent, so its application context
     * must be available before this class is first used.
     */
    public static int serverID = PreferencesUtils.getInt(LauncherApplicationAgent.getInstance().getApplicationContext(), "current_server", 0);

    public MiratiaUrl() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Call this after writing a new current_server value; until then the getters keep using the
     * old serverID.
     */
    public static void switchServer() {
        serverID = PreferencesUtils.getInt(LauncherApplicationAgent.getInstance().getApplicationContext(), "current_server", 0);
    }

    //RPC
    public static final String RPCGW_RELEASE = "https://ilc.fundapp.example/mgw.htm";
    public static final String RPCGW_TEST = "https://tssl.fundapp.example/mgw.htm";
    public static final String RPCGW_DEV = "https://devilc.fundapp.example/mgw.htm";

    /**
     * 0 selects release, 1 test and any other value dev, so a serverID of 2 or -1 gives the dev
     * gateway.
     */
    public static String RPCGW() {
        if (serverID == 0) {
            return RPCGW_RELEASE;
        } else if (serverID == 1) {
            return RPCGW_TEST;
        } else {
            return RPCGW_DEV;
        }
    }

    //H5
    public static final String H5_ROOTURL_RELEASE = "https://h5.fundapp.example";
    public static final String H5_ROOTURL_TEST = "https://testcdn.fundapp.example";
    public static final String H5_ROOTURL_DEV = "https://cdn.fundapp.example";

    /**
     * Same three-way mapping as RPCGW.
     */
    public static String H5_ROOTURL() {
        if (serverID == 0) {
            return H5_ROOTURL_RELEASE;
        } else if (serverID == 1) {
            return H5_ROOTURL_TEST;
        } else {
            return H5_ROOTURL_DEV;
        }
    }

    public static final String SHARE_DEFAULT_ICON = "http://static.fundapp.example/launcher_icon_share.png";

    public static final String FACETOFACE_ROOTURL_RELEASE = "https://ilcapp.fundapp.example";
    public static final String FACETOFACE_ROOTURL_TEST = "https://tssl.fundapp.example";
    public static final String FACETOFACE_ROOTURL_DEV = "https://devilcapp.fundapp.example";

    public static String FACETOFACE_ROOTURL() {
        if (serverID == 0) {
            return FACETOFACE_ROOTURL_RELEASE;
        } else if (serverID == 1) {
            return FACETOFACE_ROOTURL_TEST;
        } else {
            return FACETOFACE_ROOTURL_DEV;
        }
    }

    //社区URL
    public static final String COMMUNITY_ROOTURL_RELEASE = "https://discuz.fundapp.example/";
    public static final String COMMUNITY_ROOTURL_TEST = "https://devdiscuz.fundapp.example/";

    /**
     * Only two choices here: 0 gives release, and every other value, 1 and the dev ids included,
     * gives the test forum.
     */
    public static String COMMUNITY_ROOTURL() {
        if (serverID == 0) {
            return COMMUNITY_ROOTURL_RELEASE;
        } else {
            return COMMUNITY_ROOTURL_TEST;
        }
    }

    //FM
    public static final String FM_ROOTURL_RELEASE = "https://ilcfm.fundapp.example/web/fm/pub/index.html";
    public static final String FM_ROOTURL_TEST = "https://testilcfm.fundapp.example/web/fm/pub/index.html";

    /**
     * As in COMMUNITY_ROOTURL, any non-zero serverID gives the test FM page.
     */
    public static String FM_ROOTURL() {
        if (serverID == 0) {
            return FM_ROOTURL_RELEASE;
        } else {
            return FM_ROOTURL_TEST;
        }
    }


}
