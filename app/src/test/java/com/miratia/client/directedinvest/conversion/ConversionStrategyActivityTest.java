/*
 * Opens the conversion strategy screen from a salary-adjust push and drives the follow flow.
 * openFromPush registers the gzb.queryCurrentOffset answer, has the push handler take a
 * notification click, and returns the screen that click started. followWithPassword then taps
 * follow and types six digits into the password dialog. The before step saves a user with id 7,
 * the same id the push carries, and the after step clears it. Each test registers its
 * gzb.updateOrFollowTransPosition answer before following: one answer is accepted, the other
 * refused with a retMsg.
 */
package com.miratia.client.directedinvest.conversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.DialogFragment;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thpush.api.handlerInstantiate.FundOperatioinHandler;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A salary-adjust push opens the conversion strategy of its portfolio from gzb.queryCurrentOffset;
 * following it asks for the trade password, which goes with the two flags in
 * gzb.updateOrFollowTransPosition (this path sends the typed password: no key is involved).
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionStrategyActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setAppUserId(7);
        user.setCustToken("token-7");
        UserManager.getInstance().saveUserInfo(user);
        // Both tests read their outcome from the latest toast.
        Screens.showToasts();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private Activity openFromPush() throws Exception {
        // The answer holds one fund whose proportion moves from 40 to 60, shown on screen as 40% -
        // 60%, plus the description the first test looks for.
        server.answer("gzb.queryCurrentOffset", "{\"retCode\":\"000000\",\"strategyConvertStatus\":\"2\","
                + "\"waitForStrategyConvert\":\"1\",\"followStatus\":\"1\",\"autoTransFlag\":\"1\","
                + "\"convertDescription\":\"调仓将于下一交易日生效\",\"gzbStategyConvertFundItems\":[{\"fundName\":\"稳健债A\","
                + "\"proportionStatus\":\"1\",\"beforeProportion\":\"40\",\"afterProportion\":\"60\"}]}");
        // The push names the FundOperation module and the SalaryManualAdjust action, with JSON
        // parameters. onNotificationClick must return true, showing the handler took the push.
        PushMessage push = new PushMessage("");
        push.setMoudleParams("FundOperation", "SalaryManualAdjust", "{\"userId\":\"7\",\"portfolioCode\":\"GZB001\"}");
        assertTrue(FundOperatioinHandler.getInstance().onNotificationClick(RuntimeEnvironment.getApplication(), push));
        Activity screen = Screens.startNext();
        assertEquals(ConversionStrategyActivity.class, screen.getClass());
        return screen;
    }

    private void followWithPassword(Activity screen) {
        screen.findViewById(R.id.follow_btn).performClick();
        Screens.idle();
        // The password dialog is a DialogFragment, found by its tag once idle has let its
        // transaction commit.
        DialogFragment pwd = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag("conversion_strategy_password_input_dialog");
        ((GridPasswordView) pwd.getView().findViewById(com.miratia.client.thcommonui.api.R.id.psw_input))
                .getInputView().setText("135790");
        // No further tap follows the typed digits, so filling all six is what submits. Idle then
        // runs the update request and its answer.
        Screens.idle();
    }

    @Test
    public void pushOpensTheStrategyAndFollowingSendsThePasswordAndFlags() throws Exception {
        Activity screen = openFromPush();
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("稳健债A") && texts.contains("40% - 60%")
                && texts.contains("调仓将于下一交易日生效"));
        // The first argument sent with gzb.queryCurrentOffset is the portfolio code from the
        // push's parameters.
        assertEquals("GZB001", server.sent("gzb.queryCurrentOffset")[0]);
        server.answer("gzb.updateOrFollowTransPosition", "{\"retCode\":\"000000\"}");

        followWithPassword(screen);

        // The update's argument is an ApplyInfo carrying the portfolio code, the password exactly
        // as typed, and both flags set to 1.
        ApplyInfo sent = (ApplyInfo) server.sent("gzb.updateOrFollowTransPosition")[0];
        assertEquals("GZB001", sent.getPortfolioCode());
        assertEquals("135790", sent.getTransPwd());
        assertEquals("1", sent.getAutoConvertGZB());
        assertEquals("1", sent.getNeedFollowTrans());
        assertEquals(screen.getString(R.string.conversion_strategy_update_succeed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedUpdateShowsTheServersReason() throws Exception {
        Activity screen = openFromPush();
        // This answer has a different retCode, and its retMsg is the text the toast must show.
        server.answer("gzb.updateOrFollowTransPosition", "{\"retCode\":\"100201\",\"retMsg\":\"交易密码错误\"}");

        followWithPassword(screen);

        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
    }
}
