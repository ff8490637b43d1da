/*
 * Initializes the ValvoZaWeb web core with the Android WebView type. It passes the release app and
 * client IDs when MiratiaUrl.serverID is 0, and the test IDs for any other server ID.
 */
package com.miratia.client.thutils.api;

import android.content.Context;

import com.miratia.client.thutils.api.netenv.MiratiaUrl;
import com.valvoza.shop.webcore.ValvoZaWeb;

public class ValvozaUtil {
    private static final String APP_ID_TEST = "YOUR_VALVOZA_APP_ID_TEST";
    private static final String CLIENT_ID_TEST = "YOUR_VALVOZA_CLIENT_ID_TEST";
    private static final String APP_ID_RELEASE = "YOUR_VALVOZA_APP_ID_RELEASE";
    private static final String CLIENT_ID_RELEASE = "YOUR_VALVOZA_CLIENT_ID_RELEASE";

    public static void init(Context context) {
        if (MiratiaUrl.serverID == 0) {
            ValvoZaWeb.init(context, APP_ID_RELEASE, CLIENT_ID_RELEASE, ValvoZaWeb.WebViewType.Android);
        } else {
            ValvoZaWeb.init(context, APP_ID_TEST, CLIENT_ID_TEST, ValvoZaWeb.WebViewType.Android);
        }
    }
}
