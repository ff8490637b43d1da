/*
 * Checks the login interceptor on a guarded native route. Before each test, the user is cleared, a
 * screen is opened for app 100000001, and a native topic routed to "property" is skipped, so the
 * activity it starts is kept as the interceptor. Each test then reads the screens it starts
 * through nextStarted and drives it with business-bus events. UserManager's user outlives a test,
 * so it is cleared both before and after.
 */
package com.miratia.client.thcommonui.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.CommonUISkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.property.ui.PropertyActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A native topic whose route has the login interceptor ("property") goes through the common-UI app's
 * InterceptorActivity: without a login it opens the login page and waits; a login (1001) routes on
 * to the target, a cancel (1042) only closes the interceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {
    /**
     * ServerData is needed even with no answers: it runs RPC work on the calling thread and
     * records each operation's arguments.
     */
    @Rule
    public final ServerData server = new ServerData();

    private Activity interceptor;

    @Before
    public void navigateToAGuardedRouteWithoutLogin() {
        // Starts from no login, the case in which the class comment says the interceptor opens the
        // login page.
        UserManager.getInstance().clearUserInfo();
        CommonUISkipInterface.toUpdateRemind("100000001");
        // startNext idles the looper, then creates and resumes whatever the call above asked to
        // start, or returns null if nothing was asked.
        Screens.startNext();

        // TopicListEntity is an inner class of PayloadEntity, which is an inner class of
        // ZhuantiBean, so each needs an enclosing instance.
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setType(H5AndNativeSkipManager.SKIP_TYPE_NATIVE);
        topic.setAndroidClassName("property");
        H5AndNativeSkipManager.getInstance().topicListSkip(topic);
        interceptor = Screens.startNext();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Each call removes one started intent, so calls must follow the order in which screens start;
     * it returns null once none are left.
     */
    private static Intent nextStarted() {
        Screens.idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loginThenRoutesOnToTheTarget() {
        assertEquals(InterceptorActivity.class, interceptor.getClass());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(interceptor.isFinishing());

        // The user is saved before event 1001 is posted, so a login is in place when the
        // interceptor routes on.
        UserManager.getInstance().saveUserInfo(new UserInfo());
        THBusinessBus.getInstance().post(1001);

        assertEquals(PropertyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(interceptor.isFinishing());
    }

    @Test
    public void cancelledLoginClosesTheInterceptorWithoutRouting() {
        // Takes the login page's intent off the queue, so the null check below sees only what the
        // cancel started.
        nextStarted();

        THBusinessBus.getInstance().post(1042);

        assertTrue(interceptor.isFinishing());
        assertNull(nextStarted());
    }
}
