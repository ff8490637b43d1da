/*
 * Process-wide registry that keeps one Exposure per key, so each key is tracked by a single
 * Exposure until it is removed. Exposure removes its own key on ON_DESTROY, after which the same
 * key can be exposed again.
 */
package com.miratia.client.thusereventanalysis.api.utils;

import android.arch.lifecycle.LifecycleOwner;
import android.view.View;

import com.miratia.client.thutils.api.log.THLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExposureUtils {
    private static volatile ExposureUtils mDefaultInstance;
    private static final String TAG = ExposureUtils.class.getSimpleName();
    /**
     * ConcurrentHashMap rejects null keys, so expose with a null key throws NullPointerException
     * at containsKey.
     */
    private final Map<String, Exposure> mExposures = new ConcurrentHashMap<>();

    private ExposureUtils() {
    }

    public static ExposureUtils getInstance() {
        if (mDefaultInstance == null) {
            synchronized (ExposureUtils.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new ExposureUtils();
                }
            }
        }
        return mDefaultInstance;
    }

    public void expose(LifecycleOwner lifecycleOwner, View view, String key,String eventId, OnExposureListener listener) {
        if (lifecycleOwner == null) return;
        // A duplicate key is only logged; the new view and listener are ignored.
        if (mExposures.containsKey(key)) {
            THLog.info(TAG, ">> " + key + "：mExposures 已存在 " + mExposures.size());
        } else {
            synchronized (mExposures) {
                // The Exposure is stored even when it set nothing up (null view or empty key), and
                // such a key stays taken until remove is called.
                Exposure exposure = new Exposure(lifecycleOwner, view, key,eventId, listener);
                mExposures.put(key, exposure);
                THLog.info(TAG, ">> " + key + "：mExposures put " + mExposures.size());
            }
        }
    }

    public void remove(String key) {
        synchronized (mExposures) {
            mExposures.remove(key);
            THLog.info(TAG, ">> " + key + "：mExposures remove " + mExposures.size());
        }
    }
}
