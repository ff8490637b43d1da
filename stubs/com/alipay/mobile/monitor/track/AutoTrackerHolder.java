// Stand-in for the mPaaS monitor class com.alipay.mobile.monitor.track.AutoTrackerHolder: gives the
// automatic tracker its context and agent.
package com.alipay.mobile.monitor.track;

import android.content.Context;

import com.alipay.mobile.monitor.track.agent.TrackAgent;

public abstract class AutoTrackerHolder {
    public abstract Context getContext();

    public abstract TrackAgent getTrackAgent();
}
