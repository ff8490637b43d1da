// Stand-in for the mPaaS monitor class com.alipay.mobile.monitor.track.agent.DefaultTrackAgent: the
// default track agent (no effect here).
package com.alipay.mobile.monitor.track.agent;

public class DefaultTrackAgent implements TrackAgent {
}
