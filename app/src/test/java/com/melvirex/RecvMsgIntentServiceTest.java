/*
 * Drives RecvMsgIntentService with the two push actions used here, a registration id and a
 * received message, and routes each one through the package manager first so that the manifest's
 * service entry is checked before the service handles the intent. The ServerData rule stages the
 * device registration reply and later gives back the arguments that the service sent with that
 * call.
 */
package com.melvirex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thpush.api.PushMessageManager;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push channel's deliveries to the manifest's receive service, as the push SDK hands them on. */
@RunWith(RobolectricTestRunner.class)
public class RecvMsgIntentServiceTest {
    @Rule
    public final ServerData server = new ServerData();

    /** As the push SDK does: finds the app's service for the action, then hands it the intent. */
    private static void deliver(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        // The copy gets the app's own package so that resolution looks only inside this app. A
        // missing manifest entry makes resolveService return null, and the next line then fails
        // with a NullPointerException instead of an assertion message.
        ResolveInfo service = app.getPackageManager().resolveService(new Intent(intent).setPackage(app.getPackageName()), 0);
        assertEquals(RecvMsgIntentService.class.getName(), service.serviceInfo.name);
        // The controller creates the service and then calls handleIntent, which runs the service's
        // intent handling on the test thread, so the effects exist when deliver returns.
        Robolectric.buildIntentService(RecvMsgIntentService.class, intent).create().handleIntent();
        Screens.idle();
    }

    @Test
    public void deviceTokenIsKeptAndRegisteredForTheLoggedInUser() throws Exception {
        // A logged-in user with a customer token and an app user id gives the service someone to
        // register the device token for.
        UserInfo user = new UserInfo();
        user.hasLogin = true;
        user.custToken = "cust-1";
        user.appUserId = 7;
        UserManager.getInstance().saveUserInfo(user);
        server.answer("user.registerDevice", "{\"retCode\":\"000000\"}");

        Context app = RuntimeEnvironment.getApplication();
        // The action is the package name plus a fixed suffix, the same form that deliver resolves
        // against the manifest.
        deliver(new Intent(app.getPackageName() + ".push.action.REGISTRATION_ID").putExtra("push_devicetoken", "token-9"));

        assertEquals("token-9", RecvMsgIntentService.adToken);
        // The customer token sits at index 0 of the recorded arguments and the device token at
        // index 2. Index 1 is not checked.
        Object[] sent = server.sent("user.registerDevice");
        assertEquals("cust-1", sent[0]);
        assertEquals("token-9", sent[2]);
    }

    @Test
    public void messageShowsANotificationThatOpensTheHome() {
        Context app = RuntimeEnvironment.getApplication();
        // The url is empty, yet the test still expects the notification to open TabLauncher.
        String data = "{\"title\":\"Fund news\",\"content\":\"Net value updated\",\"url\":\"\"}";
        deliver(new Intent(app.getPackageName() + ".push.action.MESSAGE_RECEIVED")
                .putExtra("push_msg_id", "m1").putExtra("push_msg_data", data));

        // The shadow NotificationManager lists every notification posted in this test, so the size
        // check also rules out duplicates.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Fund news", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Net value updated", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent gives the Intent the PendingIntent was built from. The raw push JSON must
        // arrive under KEY_PUSH_DATA unchanged.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(TabLauncher.class.getName(), opens.getComponent().getClassName());
        assertEquals(data, opens.getStringExtra(PushMessageManager.KEY_PUSH_DATA));
    }
}
