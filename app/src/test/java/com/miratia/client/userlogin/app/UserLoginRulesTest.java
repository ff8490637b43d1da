package com.miratia.client.userlogin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;
import com.miratia.client.userlogin.userAuth.UserAuthBankCardActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Branches of the account app: which auth page a user gets, and phone login, whose account and
 * password are encrypted with a key the app-sign check keeps back (sent empty), and what a login the
 * server accepts keeps and reports.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginRulesTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void authTypeForAnAuthenticatedUserWithTradePasswordOpensBankCardAuthOnly() {
        UserInfo user = new UserInfo();
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        UserManager.getInstance().saveUserInfo(user);

        UserLoginSkipInterface.toAuth("100000001");

        assertEquals(UserAuthBankCardActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void phoneLoginWithoutTheEncryptionKeySendsEmptyCredentials() throws Exception {
        server.answer("login.userLogin", "{\"retCode\":\"999999\",\"retMsg\":\"Wrong account\"}");
        UserLoginSkipInterface.toLogin("100000001", 0);
        Activity login = Screens.startNext();
        ((ThEditTextWidget) login.findViewById(R.id.editTextPhone)).setText("13800138000");
        ((ThEditTextWidget) login.findViewById(R.id.editTextPsw)).setText("abc12345");

        // the login button's bound handler, called directly: ButterKnife's click debouncing is one
        // static switch that a click left pending in an earlier test of the same sandbox keeps off
        ((LoginActivity) login).onClickLogin();
        Screens.idle();

        Object[] sent = server.sent("login.userLogin");
        assertEquals("", sent[0]);
        assertEquals("", sent[1]);
        assertFalse(UserManager.getInstance().getUserInfo().isHasLogin());
        assertEquals("Wrong account", ((TextView) login.findViewById(R.id.tvAlert)).getText().toString());
    }

    @Test
    public void aPhoneLoginTheServerAcceptsKeepsTheUserReportsTheLoginAndCloses() throws Exception {
        server.answer("login.userLogin", "{\"retCode\":\"000000\",\"userInfo\":{\"custToken\":\"cust-9\",\"appUserId\":9}}");
        UserLoginSkipInterface.toLogin("100000001", 0);
        LoginActivity login = (LoginActivity) Screens.startNext();
        ((ThEditTextWidget) login.findViewById(R.id.editTextPhone)).setText("13800138000");
        ((ThEditTextWidget) login.findViewById(R.id.editTextPsw)).setText("abc12345");
        login.onClickLogin();
        Screens.idle();

        assertEquals("cust-9", UserManager.getInstance().getUserInfo().getCustToken());
        assertEquals("cust-9", server.sent("page.reportChannelInfo")[0]);
        assertEquals("cust-9", server.sent("page.reportDeviceInfo")[0]);
        String event = (String) server.sent("msgcenter.createData")[0];
        assertTrue(event, event.contains("\"eventId\":1"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void alipayLoginWithoutTheKeysFailsTheAuthorisationAndSendsNothing() throws Exception {
        server.answer("user.syncTime", "{\"retCode\":\"000000\",\"serverTime\":\"20240101120000\"}");
        Screens.showToasts();
        UserLoginSkipInterface.toLogin("100000001", 0);
        LoginActivity login = (LoginActivity) Screens.startNext();

        try {
            login.onClickAliLogin();
            Screens.idle();
        } catch (IllegalStateException e) {
            // the authorisation refuses to start without PID, app id and RSA key and says so by throwing
        }

        assertEquals("Alipay author fail", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.sent("account.aliLogin"));
        assertFalse(UserManager.getInstance().getUserInfo().isHasLogin());
    }
}
