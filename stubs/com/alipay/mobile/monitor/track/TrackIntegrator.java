// Stand-in for the mPaaS monitor class com.alipay.mobile.monitor.track.TrackIntegrator: switches of
// the automatic tracker. No-effect hooks here: the switches are only kept.
package com.alipay.mobile.monitor.track;

public class TrackIntegrator {
    private static final TrackIntegrator INSTANCE = new TrackIntegrator();
    private boolean trackPage;
    private boolean trackClick;

    public static TrackIntegrator getInstance() {
        return INSTANCE;
    }

    public void autoTrackPage(boolean on) {
        trackPage = on;
    }

    public void autoTrackClick(boolean on) {
        trackClick = on;
    }
}
