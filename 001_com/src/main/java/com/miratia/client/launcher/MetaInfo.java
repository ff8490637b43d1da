/*
 * Registers this bundle's micro-applications and a broadcast receiver with the framework.
 * TabLauncherApp and CommonUIApp are each added under their own app id, with the class name used
 * as both class and display name. TabLauncherApp is set as the entry. AliveReportBroadCastReceiver
 * is registered for the activity-resume and user-leave-hint framework messages.
 */
package com.miratia.client.launcher;

import com.alipay.android.phone.client.launcher.AliveReportBroadCastReceiver;
import com.alipay.android.phone.client.launcher.TabLauncherApp;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.app.ApplicationDescription;
import com.alipay.mobile.framework.msg.BroadcastReceiverDescription;
import com.miratia.client.thcommonui.api.app.CommonUIApp;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        ApplicationDescription appDescription = new ApplicationDescription();
        appDescription.setAppId("100000001");
        appDescription.setClassName(TabLauncherApp.class.getName());
        appDescription.setName(TabLauncherApp.class.getName());
        addApplication(appDescription);
        // CommonUIApp (update reminder, route interceptor), started by CommonUISkipInterface.
        ApplicationDescription commonUIDescription = new ApplicationDescription();
        commonUIDescription.setAppId("18706019");
        commonUIDescription.setClassName(CommonUIApp.class.getName());
        commonUIDescription.setName(CommonUIApp.class.getName());
        addApplication(commonUIDescription);

        // Of the two registered applications, only TabLauncherApp is named as the entry.
        setEntry(TabLauncherApp.class.getName());

        BroadcastReceiverDescription receiverDescription = new BroadcastReceiverDescription();
        // Both message codes go to the one receiver class, so that receiver handles resume and
        // leave-hint events alike.
        receiverDescription.setMsgCode(new String[]{
                "com.alipay.mobile.framework.ACTIVITY_RESUME", "com.alipay.mobile.framework.USERLEAVEHINT"});
        receiverDescription.setClassName(AliveReportBroadCastReceiver.class.getName());
        addBroadcastReceiver(receiverDescription);
    }
}
