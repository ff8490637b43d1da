// Stand-in for the AliHA (Alibaba high availability) SDK class com.alibaba.ha.adapter.AliHaAdapter:
// a crash/performance reporting service, here a plain stand-in with no server. It keeps the plugins,
// the started configuration and the user nick, and logs what it is told; nothing is reported.
package com.alibaba.ha.adapter;

import android.util.Log;

import java.util.EnumSet;
import java.util.Set;

public class AliHaAdapter {

    private static final String TAG = "AliHaAdapter";
    private static final AliHaAdapter INSTANCE = new AliHaAdapter();

    private final Set<Plugin> plugins = EnumSet.noneOf(Plugin.class);
    private AliHaConfig config;
    private boolean debug;

    private AliHaAdapter() {
    }

    public static AliHaAdapter getInstance() {
        return INSTANCE;
    }

    public void openDebug(boolean debug) {
        this.debug = debug;
    }

    public synchronized void addPlugin(Plugin plugin) {
        if (plugin != null) {
            plugins.add(plugin);
        }
    }

    public synchronized void startCrashReport(AliHaConfig config) {
        this.config = config;
        Log.i(TAG, "started (no report server) with plugins " + plugins
                + (config == null ? "" : ", app version " + config.appVersion + ", channel " + config.channel));
    }

    public synchronized void updateUserNick(String userNick) {
        if (config != null) {
            config.userNick = userNick;
        }
        if (debug) {
            Log.d(TAG, userNick == null ? "user nick cleared" : "user nick updated");
        }
    }
}
