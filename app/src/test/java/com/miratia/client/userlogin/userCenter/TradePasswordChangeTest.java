package com.miratia.client.userlogin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the trade password from account and security: the entrance's "modify" row, the old
 * password checked by the server (sent encrypted with a key the app-sign check keeps back, so
 * empty here), then the new password's step; a refusal is shown on the check.
 */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordChangeTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.custToken = "cust-1";
        user.mobileNo = "13800138000";
        user.setAuthFlag("1");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private Activity enterOldPassword(String verifyAnswer) throws Exception {
        server.answer("user.queryUserSecurityInfo", "{\"retCode\":\"000000\",\"securityLevel\":\"2\","
                        + "\"auth\":true,\"realBindMobileFlag\":true,\"loginPwdFlag\":true,\"transPwdFlag\":true}")
                .answer("trans.verifyTransPassword", verifyAnswer);
        UserLoginSkipInterface.toUserLoginBundle("100000001", UserLoginSkipInterface.PROTECTION);
        ((ProtectionActivity) Screens.startNext()).skipToPayPsw();
        Activity entrance = Screens.startNext();
        assertEquals(DealPswEntranceActivity.class, entrance.getClass());
        entrance.findViewById(R.id.modifyPsdLayout).performClick();
        Activity check = Screens.startNext();
        assertEquals(CheckDealPswActivity.class, check.getClass());
        assertEquals("Current account 138****8000",
                ((TextView) check.findViewById(R.id.titleDesTextView)).getText().toString());
        ((GridPasswordView) check.findViewById(R.id.pwdView)).getInputView().setText("135790");
        Screens.idle();
        return check;
    }

    @Test
    public void theOldPasswordIsCheckedAndTheNewPasswordStepOpens() throws Exception {
        enterOldPassword("{\"retCode\":\"000000\"}");

        assertEquals("", server.sent("trans.verifyTransPassword")[0]);
        assertEquals(SetDealPswActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void aRefusedOldPasswordIsShownOnTheCheck() throws Exception {
        Activity check = enterOldPassword("{\"retCode\":\"999999\",\"retMsg\":\"Wrong trade password\"}");

        assertEquals("Wrong trade password",
                ((TextView) check.findViewById(R.id.titleDesTextView)).getText().toString());
        assertNull(Screens.startNext());
    }
}
