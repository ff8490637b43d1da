// Stand-in for the Alibaba security (JAQ) class com.alibaba.wireless.security.jaq.SecurityStorage: the
// component's secure key-value store. The stand-in cannot encrypt, so it writes nothing to disk: the
// values are kept in memory for the life of the process only, shared by all instances.
package com.alibaba.wireless.security.jaq;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class SecurityStorage {

    private static final ConcurrentHashMap<String, String> VALUES = new ConcurrentHashMap<>();

    public SecurityStorage(Context context) {
    }

    /** Stores the value (a null value removes the key); returns whether it was stored. */
    public boolean putString(String key, String value) throws JAQException {
        if (key == null) {
            throw new JAQException("null key", JAQException.ERROR_NOT_AVAILABLE);
        }
        if (value == null) {
            VALUES.remove(key);
        } else {
            VALUES.put(key, value);
        }
        return true;
    }

    /** The stored value, or null when there is none. */
    public String getString(String key) throws JAQException {
        if (key == null) {
            throw new JAQException("null key", JAQException.ERROR_NOT_AVAILABLE);
        }
        return VALUES.get(key);
    }

    /** Removes the key; returns whether it held a value. */
    public boolean removeString(String key) throws JAQException {
        if (key == null) {
            throw new JAQException("null key", JAQException.ERROR_NOT_AVAILABLE);
        }
        return VALUES.remove(key) != null;
    }
}
