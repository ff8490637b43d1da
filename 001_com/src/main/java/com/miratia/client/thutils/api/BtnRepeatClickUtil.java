package com.miratia.client.thutils.api;

import android.util.SparseArray;

/**
 * Guards against double taps: a second click on the same view id within REPEAT_INTERVAL
 * milliseconds counts as a repeat. Each view id is timed on its own.
 */
public class BtnRepeatClickUtil {

    private static final long REPEAT_INTERVAL = 1000L;

    private static final SparseArray<Long> sLastClickTimes = new SparseArray<>();

    public static synchronized boolean isRepeatClick(int viewId) {
        long now = System.currentTimeMillis();
        Long last = sLastClickTimes.get(viewId);
        if (last != null && now - last >= 0 && now - last < REPEAT_INTERVAL) {
            return true;
        }
        sLastClickTimes.put(viewId, now);
        return false;
    }
}
