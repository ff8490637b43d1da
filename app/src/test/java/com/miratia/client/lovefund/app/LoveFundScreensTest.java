/*
 * Routes through the love-fund skip interface and checks which screen starts in four cases: no
 * type on a first launch, the bind type, the notifications type, and no type for a saved love user
 * once the first-launch flag is set. The ServerData rule is in place, though none of these tests
 * answers a call, and the saved user is cleared after each test.
 */
package com.miratia.client.lovefund.app;

import static org.junit.Assert.assertEquals;

import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.lovefund.lovefund.ui.LoveFundActivity;
import com.miratia.client.lovefund.lovefund.ui.LoveRelationActivity;
import com.miratia.client.lovefund.message.ui.MessageActivity;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;
import org.junit.After;
import com.miratia.client.lovefund.lovefund.ui.SplashActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The love-fund app (18706008) routes on its "extra_type" string. */
@RunWith(RobolectricTestRunner.class)
public class LoveFundScreensTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void firstLaunchOpensTheSplash() {
        // No type is given and the first-launch flag is not set, so the splash is expected.
        LoveFundSkipInterface.toLoveFundBundle("100000001");
        assertEquals(SplashActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void bindTypeOpensTheRelationScreen() {
        LoveFundSkipInterface.toLoveFundBundle("100000001", LoveFundSkipInterface.KEY_BIND);
        assertEquals(LoveRelationActivity.class, Screens.startNext().getClass());
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void notificationsTypeOpensTheMessages() {
        LoveFundSkipInterface.toLoveFundBundle("100000001", LoveFundSkipInterface.KEY_NOTIFICATIONS);
        assertEquals(MessageActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void aLoveUserPastTheFirstLaunchOpensTheLoveFundHome() {
        UserInfo user = new UserInfo();
        user.setIsLoveUser("1");
        UserManager.getInstance().saveUserInfo(user);
        // With both a love user saved and the not-first-launch flag set, the expected target
        // changes from the splash to the love-fund home.
        PreferencesUtils.setLoveFundIsNotFirstLaunch();

        LoveFundSkipInterface.toLoveFundBundle("100000001");

        assertEquals(LoveFundActivity.class, Screens.startNext().getClass());
    }
}
