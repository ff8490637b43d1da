// Stand-in for the mPaaS framework class com.alipay.mobile.framework.BaseMetaInfo: what one bundle
// registers (applications, broadcast receivers, entry); the framework reads it when it loads the
// bundle.
package com.alipay.mobile.framework;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;

import java.util.ArrayList;
import java.util.List;

public class BaseMetaInfo {
    private final List<ApplicationDescription> applications = new ArrayList<>();
    private final List<BroadcastReceiverDescription> broadcastReceivers = new ArrayList<>();
    private String entry;

    public void addApplication(ApplicationDescription description) {
        applications.add(description);
    }

    public void addBroadcastReceiver(BroadcastReceiverDescription description) {
        broadcastReceivers.add(description);
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public List<ApplicationDescription> getApplications() {
        return applications;
    }

    public List<BroadcastReceiverDescription> getBroadcastReceivers() {
        return broadcastReceivers;
    }

    public String getEntry() {
        return entry;
    }
}
