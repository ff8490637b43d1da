package com.miratia.client.fund.app.concerns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * FundApp type 12: the followed funds. Logged out it offers login and asks nothing of the server;
 * logged in it asks fund.queryUserSelectedFund, and a failed call shows the net-error view.
 */
@RunWith(RobolectricTestRunner.class)
public class FundConcernsActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
    }

    @Test
    public void loggedOutShowsTheLoginOfferWhoseButtonOpensLogin() {
        FundSkipInterface.toFundConcerns("100000001");
        Activity screen = Screens.startNext();

        assertEquals(FundConcernsActivity.class, screen.getClass());
        assertNull(server.sent("fund.queryUserSelectedFund"));
        screen.findViewById(com.miratia.client.fund.app.R.id.login_btn).performClick();
        Screens.idle();
        Activity login = Screens.startNext();
        assertNotNull(login);
        assertEquals(LoginActivity.class, login.getClass());
    }

    @Test
    public void loggedInWithAFailedCallShowsTheNetErrorView() {
        logIn();

        FundSkipInterface.toFundConcerns("100000001");
        Activity screen = Screens.startNext();

        assertNotNull(server.sent("fund.queryUserSelectedFund"));
        assertNotNull(Screens.shownView(screen, NetErrorView.class));
    }
}
