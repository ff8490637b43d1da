/*
 * Reads the received and sent byte counts for this app's uid from Android TrafficStats and caches
 * them in one shared static array.
 */
package com.taobao.monitor.impl.data.traffic;

import android.net.TrafficStats;

public class TrafficMonitor {

    private static int uid = -1;

    private static long[] rxTxBytes = new long[2];

    private static boolean available;

    static {
        uid = android.os.Process.myUid();
        rxTxBytes[0] = TrafficStats.getUidRxBytes(uid);
        rxTxBytes[1] = TrafficStats.getUidTxBytes(uid);
        // TrafficStats reports a negative value when per-uid counters are unsupported. In that
        // case refreshing stays disabled for the rest of the process.
        available = (rxTxBytes[0] >= 0 && rxTxBytes[1] >= 0);
    }

    /**
     * Received and transmitted bytes of this app's uid; refreshed only when the counters are available.
     */
    public static long[] getTrafficBytes() {
        if (available && uid > 0) {
            rxTxBytes[0] = TrafficStats.getUidRxBytes(uid);
            rxTxBytes[1] = TrafficStats.getUidTxBytes(uid);
        }
        // Callers get the shared array itself, so a later call overwrites the values they hold.
        return rxTxBytes;
    }

}
