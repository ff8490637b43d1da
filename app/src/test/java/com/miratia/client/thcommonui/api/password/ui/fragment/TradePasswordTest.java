/*
 * Shows CancleOrderInputTradePswFragment over a bare FragmentActivity with a logged-in user and an
 * order for one fund, then types into its password grid. It checks what reaches ServerData and
 * what appears on the sheet's error line. The @Before method saves the user before the sheet is
 * created, and @After clears it so the next test starts logged out. The second test registers no
 * answer for the cancel method, so its request ends in the network error.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.app.FragmentActivity;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The trade-password sheet as the order-cancel screens show it: six digits typed into the grid reach
 * the cancel request; the server's refusal and a network failure reach the sheet's error line.
 */
@RunWith(RobolectricTestRunner.class)
public class TradePasswordTest {
    /**
     * Records each request and serves the answers registered with answer(); as the second test
     * relies on, a method with no answer fails like the network.
     */
    @Rule
    public final ServerData server = new ServerData();

    private CancleOrderInputTradePswFragment sheet;

    @Before
    public void showSheet() {
        UserInfo user = new UserInfo();
        // This token is expected back as the first argument of the cancel request.
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        ApplyInfo order = new ApplyInfo();
        // The fund code that the request's second argument must carry.
        order.setFundCode("000961");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        sheet = CancleOrderInputTradePswFragment.newInstance(order);
        sheet.show(host.getSupportFragmentManager());
        Screens.idle();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void sixDigitsSendTheCancelAndTheRefusalShowsItsMessage() throws Exception {
        server.answer("trans.cancelByEncriptTransPwd", "{\"retCode\":\"10001\",\"retMsg\":\"交易密码错误\"}");

        // Setting all six digits at once completes the input, which sends the request; idling then
        // lets the answer reach the sheet.
        sheet.pswInput.getInputView().setText("123456");
        Screens.idle();

        Object[] sent = server.sent("trans.cancelByEncriptTransPwd");
        assertNotNull(sent);
        assertEquals("token-1", sent[0]);
        assertEquals("000961", ((ApplyInfo) sent[1]).getFundCode());
        assertEquals("交易密码错误", sheet.errorAlert.getText().toString());
        // After a refusal the grid is expected to be empty again, so the user can retype.
        assertEquals("", sheet.pswInput.getPassWord());
    }

    @Test
    public void aNetworkFailureShowsTheNetworkError() {
        // No answer is registered for the cancel method in this test, so the request fails.
        sheet.pswInput.getInputView().setText("123456");
        Screens.idle();

        assertEquals(sheet.getString(com.miratia.client.thcommonui.api.R.string.net_error),
                sheet.errorAlert.getText().toString());
    }
}
