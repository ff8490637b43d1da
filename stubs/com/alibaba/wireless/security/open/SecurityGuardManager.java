// Stand-in for the Alibaba security (SecurityGuard) class
// com.alibaba.wireless.security.open.SecurityGuardManager: gives the security components. Plain
// stand-in that passes no check: with no native component to vouch for the device, the simulator
// check always reports a simulator.
package com.alibaba.wireless.security.open;

import android.content.Context;

import com.alibaba.wireless.security.open.simulatordetect.ISimulatorDetectComponent;

public class SecurityGuardManager {

    private static SecurityGuardManager sInstance;

    private final ISimulatorDetectComponent simulatorDetectComponent = new ISimulatorDetectComponent() {
        @Override
        public boolean isSimulator() {
            return true;
        }
    };

    private SecurityGuardManager() {
    }

    public static synchronized SecurityGuardManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SecurityGuardManager();
        }
        return sInstance;
    }

    public ISimulatorDetectComponent getSimulatorDetectComp() {
        return simulatorDetectComponent;
    }
}
