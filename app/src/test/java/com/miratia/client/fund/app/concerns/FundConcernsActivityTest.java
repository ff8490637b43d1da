/*
 * Robolectric tests of the followed-funds screen, opened through FundSkipInterface.toFundConcerns.
 * Whether logIn ran decides the path. server.sent returns null for a method never called, which
 * the logged-out test uses to prove that no request went out. Otherwise it returns that call's
 * argument array: index 0 is the token, and indexes 3 and 4 are the sort values.
 */
package com.miratia.client.fund.app.concerns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.fund.api.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * FundApp type 12: the followed funds. Logged out it offers login and asks nothing of the server;
 * logged in (the user info the login saves through UserManager) it asks fund.queryUserSelectedFund
 * with the user's token and lists the funds; the sort bar re-asks in the order picked, and a failed
 * call shows the net-error view.
 */
@RunWith(RobolectricTestRunner.class)
public class FundConcernsActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Only a token is set; the tests count that as logged in, and logOut clears it afterwards.
     */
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
        // login_btn is taken from the fund.app R, not from the fund.api R imported above.
        screen.findViewById(com.miratia.client.fund.app.R.id.login_btn).performClick();
        Screens.idle();
        Activity login = Screens.startNext();
        assertNotNull(login);
        assertEquals(LoginActivity.class, login.getClass());
    }

    @Test
    public void loggedInShowsTheFollowedFundsFromTheServer() throws Exception {
        // The first fund has every field; the second has only its code, name and net value, and
        // must still be listed.
        server.answer("fund.queryUserSelectedFund", "{\"retCode\":\"000000\",\"lastestFundDate\":\"2019-05-06\","
                + "\"fundInfoUserSelecteds\":[{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\","
                + "\"fundNetValue\":\"1.2345\",\"fundDayInc\":\"0.0123\",\"fundDate\":\"2019-05-05\","
                + "\"realTimeGuessValue\":\"1.25\",\"realTimeGuessInc\":\"-0.002\"},"
                + "{\"fundCode\":\"000002\",\"fundName\":\"价值精选股票\",\"fundNetValue\":\"2.5000\"}]}");
        logIn();

        FundSkipInterface.toFundConcerns("100000001");
        Activity screen = Screens.startNext();

        Object[] sent = server.sent("fund.queryUserSelectedFund");
        assertEquals("token-1", sent[0]);
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("稳健增长混合"));
        assertTrue(texts.toString(), texts.contains("000001"));
        assertTrue(texts.toString(), texts.contains("1.2345"));
        // Worked example: realTimeGuessValue "1.25" is shown as "1.2500", four decimals like the
        // net value "1.2345".
        assertTrue(texts.toString(), texts.contains("1.2500"));
        // The row shows the fund's own fundDate, not lastestFundDate.
        assertTrue(texts.toString(), texts.contains("2019-05-05"));
        // The second fund too: the list takes the height below the filter bar.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("价值精选股票", "000002", "2.5000")));
    }

    /** Each column of the sort bar cycles up, down, none; the other column starts again at up. */
    @Test
    public void sortBarCyclesTheOrderItAsksFor() throws Exception {
        server.answer("fund.queryUserSelectedFund", "{\"retCode\":\"000000\",\"fundInfoUserSelecteds\":["
                + "{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\"}]}");
        logIn();
        FundSkipInterface.toFundConcerns("100000001");
        Activity screen = Screens.startNext();

        // Row i holds the expected sent[3] and sent[4] after click i. Three clicks on the net
        // value give ("0","0"), ("0","1"), ("0",null); one click on assessment then gives
        // ("1","0"). So sent[3] names the column and sent[4] the direction, with null for none.
        String[][] expected = {{"0", "0"}, {"0", "1"}, {"0", null}, {"1", "0"}};
        int[] columns = {R.id.net_value_layout, R.id.net_value_layout, R.id.net_value_layout, R.id.assessment_layout};
        for (int i = 0; i < columns.length; i++) {
            screen.findViewById(columns[i]).performClick();
            Screens.idle();
            Object[] sent = server.sent("fund.queryUserSelectedFund");
            // The "click i" message tells which step of the cycle failed.
            assertEquals("click " + i, expected[i][0], sent[3]);
            assertEquals("click " + i, expected[i][1], sent[4]);
        }
    }

    @Test
    public void loggedInWithAFailedCallShowsTheNetErrorView() {
        logIn();

        FundSkipInterface.toFundConcerns("100000001");
        Activity screen = Screens.startNext();

        // The request was sent but has no answer, so the error view comes from the failed call,
        // not from being logged out.
        assertNotNull(server.sent("fund.queryUserSelectedFund"));
        assertNotNull(Screens.shownView(screen, NetErrorView.class));
    }
}
