package com.miratia.client.bundleskip.throuter.base;

import com.miratia.client.bundleskip.throuter.utils.ReportUtils;

import java.util.HashMap;

/**
 * The routeMetas map should not replace existed routeMeta.
 * <p>Use for {@link com.miratia.client.bundleskip.throuter.core.Warehouse}</p>
 */
public final class NoReplaceNonNullHashMap<K, V> extends HashMap<K, V> {
    @Override
    public V put(K key, V value) {
        if (key == null || value == null) {
            ReportUtils.reportException(
                    "try to insert key-value with null key or value: " + key + " -> " + value);
        }
        // If execution gets here the store always happens, even after a report; a duplicate key
        // replaces the old value, and that old value is returned so the clash stays visible.
        V res = super.put(key, value);
        if (res != null) {
            // should not replace existed route meta
            ReportUtils.reportException("try to replace existed route meta with key-value: "
                    + key + " -> " + value);
        }
        return res;
    }
}
