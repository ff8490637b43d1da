/*
 * Keeps the developer-mode switch as a boolean in the application's preferences, reached through a
 * lazily created singleton. isDevMode reads it with false as the default, so the switch stays off
 * until setDevMode(true) has stored it.
 */
package com.miratia.client.thutils.api.configurate;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thutils.api.PreferencesUtils;

/**
 * Local settings of the client. Developer mode, once unlocked, is kept in preferences so it holds
 * across launches.
 */
public class ConfigurationManager {

    private static final String KEY_DEV_MODE = "configuration_dev_mode";

    private static ConfigurationManager instance;

    public static ConfigurationManager getInstance() {
        if (instance == null) {
            synchronized (ConfigurationManager.class) {
                if (instance == null) {
                    instance = new ConfigurationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads preferences on each call instead of holding the flag in a field.
     */
    public boolean isDevMode() {
        return PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), KEY_DEV_MODE, false);
    }

    public void setDevMode(boolean devMode) {
        PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), KEY_DEV_MODE, devMode);
    }
}
