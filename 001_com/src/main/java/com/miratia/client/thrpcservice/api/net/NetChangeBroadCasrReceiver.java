/*
 * Listens for connectivity broadcasts and turns each one into an EventBus event: 1043 when the
 * system reports an active network, 1044 when it reports none.
 */
package com.miratia.client.thrpcservice.api.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thutils.api.EventBusUtils;

public class NetChangeBroadCasrReceiver extends BroadcastReceiver {
    public NetChangeBroadCasrReceiver() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no default network exists, and that is the only
        // case posted as 1044.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null) {
            // 网络已连接
            EventBusUtils.post(1043);
        } else {
            // 网络已断开
            EventBusUtils.post(1044);
        }
    }

}
