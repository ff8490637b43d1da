package com.taobao.monitor.impl.data.cleanup;

import android.util.Log;

/**
 * Told by a {@link FinalizeCleaner} that the garbage collector has run. Each call leaves a new,
 * unreferenced FinalizeCleaner behind, so the next collection is reported too.
 */
public class GcNotifier {

    private static final String TAG = "GcNotifier";

    private static int gcCount;

    static void onFinalized() {
        gcCount++;
        Log.d(TAG, "gc finished, count=" + gcCount);
        new FinalizeCleaner();
    }
}
