package com.valvoza.shop.webcore.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own small key-value store, one SharedPreferences file. init opens (or re-opens) the
 * named file; put and get then work on it. Before any init, put does nothing and get returns the
 * default.
 */
public class PreferenceStore {

    private static SharedPreferences preferences;

    public static synchronized void init(Context context, String name) {
        preferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float under its own type; any other value is
     * stored as its string form.
     */
    public static synchronized void put(String key, Object value) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultValue when the key is absent or the store is not open.
     */
    public static synchronized Object get(String key, Object defaultValue) {
        if (preferences == null || !preferences.contains(key)) {
            return defaultValue;
        }
        Object value = preferences.getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
