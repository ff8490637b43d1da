package com.miratia.client.bundleskip.throuter.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thcommonui.api.update.UpdateRemindActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A native topic from the server goes through ThRouter: a route key opens its screen through the
 * target bundle's app, a former route (bundle id + old class name) is led to the screen of its new
 * key, and an unknown key opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ThRouterTest {
    @Rule
    public final ServerData server = new ServerData();

    private static void openTopic(String bundleId, String androidClassName) {
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setType(H5AndNativeSkipManager.SKIP_TYPE_NATIVE);
        topic.setBundleId(bundleId);
        topic.setAndroidClassName(androidClassName);
        H5AndNativeSkipManager.getInstance().topicListSkip(topic);
    }

    @Test
    public void routeKeyOpensItsScreenThroughTheBundlesApp() {
        openTopic(null, "update_remind");
        Activity screen = Screens.startNext();

        assertEquals(UpdateRemindActivity.class, screen.getClass());
    }

    @Test
    public void formerRouteLeadsToTheScreenOfItsNewKey() {
        openTopic("18706001", "com.miratia.client.userlogin.login.ui.RegisterActivity251");
        Screens.idle();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.miratia.client.userlogin.register.ui.RegisterActivity", started.getComponent().getClassName());
    }

    @Test
    public void unknownRouteKeyOpensNothing() {
        ThRouter.build("no_such_route").navigation();

        assertNull(Screens.startNext());
    }
}
