// Stand-in for the mPaaS monitor interface com.alipay.mobile.monitor.track.agent.TrackAgent: where
// the automatic page/click tracker sends its records (no effect here).
package com.alipay.mobile.monitor.track.agent;

public interface TrackAgent {
}
