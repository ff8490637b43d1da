// Stand-in for the mPaaS monitor class com.alipay.mobile.monitor.track.AutoTracker: the automatic
// page/click tracker. A no-effect hook here: launch only keeps the holder.
package com.alipay.mobile.monitor.track;

public class AutoTracker {
    private static final AutoTracker IMPL = new AutoTracker();
    private AutoTrackerHolder holder;

    public static AutoTracker getImpl() {
        return IMPL;
    }

    public void launch(AutoTrackerHolder holder) {
        this.holder = holder;
    }
}
