// Stand-in for the Alibaba security (SecurityGuard) interface
// com.alibaba.wireless.security.open.simulatordetect.ISimulatorDetectComponent: tells whether the app
// runs in an emulator.
package com.alibaba.wireless.security.open.simulatordetect;

public interface ISimulatorDetectComponent {

    boolean isSimulator();
}
