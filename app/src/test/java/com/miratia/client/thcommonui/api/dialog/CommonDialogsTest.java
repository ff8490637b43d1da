/*
 * Robolectric tests that drive real screens and check the shared dialogs they raise. Server
 * replies come from the ServerData rule, keyed by request name. Each test registers the replies it
 * needs, opens a screen through Screens or a skip interface, and finds the dialog by fragment tag
 * or by type. It then checks the dialog's visible texts and compares with white what
 * Screens.drawnUnder reports beneath one of its views. Last, it taps a control and checks the next
 * started screen or that the fragment has gone. A signed-in user is stored before every test and
 * cleared after it.
 */
package com.miratia.client.thcommonui.api.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bonus.app.bonusManager.BonusManagerActivity;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialog;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Common dialogs as other screens show them: the tabs' start-up chain shows a signed-in user the
 * new-user gift with the server's cards (its button opens the bonus manager) and, with notifications
 * off, the request to turn them on, asked at most once a week; a holding's profit figure explains
 * itself in the assets dialog; a login the server refuses with an alert shows it in the alert dialog.
 * Each dialog's window is transparent: its texts stand on the layout's own white card.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh ServerData
     * and must register every reply it relies on.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Runs before each test, so every test starts signed in unless it clears the user itself, as
     * the login test does.
     */
    @Before
    public void signedInUser() {
        // The user carries a login flag, a token, an auth flag, an id and the mobile user type,
        // and is saved into the process-wide UserManager singleton.
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setCustToken("tok-1");
        user.setAuthFlag("1");
        user.setAppUserId(1001);
        user.setUserType(UserInfo.USER_TYPE_MOBILE);
        UserManager.getInstance().saveUserInfo(user);
    }

    /**
     * Clears the singleton after each test so a saved user does not carry over into the next test
     * in the same process.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theNewUserGiftListsTheCardsAndOpensTheBonusManager() throws Exception {
        // A success code, displayContent 2 and one card. The test expects cashText to gain a
        // currency suffix, and the dashed expiryDate to appear with dots through
        // R.string.expiry_date.
        server.answer("cms.queryPopupWindow", "{\"retCode\":\"000000\",\"displayContent\":2,\"lotteryCardList\":["
                + "{\"lotteryType\":\"120\",\"cashText\":\"88\",\"lotteryTitle\":\"新人现金红包\",\"expiryDate\":\"2024-12-31\"}]}");

        // The entry screen is cast to FragmentActivity so its support fragment manager can be
        // searched for the gift dialog's tag.
        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();

        DialogFragment gift = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("newUserGiftDialog");
        // containsAll allows other texts besides these three. The list's toString is the failure
        // message, so a failed run prints everything that was visible.
        assertTrue(Screens.visibleTexts(gift.getView()).toString(), Screens.visibleTexts(gift.getView()).containsAll(
                java.util.Arrays.asList("88元", "新人现金红包", tabs.getString(R.string.expiry_date, "2024.12.31"))));
        // Checks the button's background: the white must come from the layout, because the window
        // itself is transparent.
        assertEquals(Color.WHITE, Screens.drawnUnder(gift.getView().findViewById(R.id.btnGift)));
        gift.getView().findViewById(R.id.btnGift).performClick();
        // Only the class of the activity that the click started is compared.
        assertEquals(BonusManagerActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void theNewUserGiftClosesOnItsCloseControl() throws Exception {
        // The same reply as in the previous test, registered again because this test has its own
        // rule instance.
        server.answer("cms.queryPopupWindow", "{\"retCode\":\"000000\",\"displayContent\":2,\"lotteryCardList\":["
                + "{\"lotteryType\":\"120\",\"cashText\":\"88\",\"lotteryTitle\":\"新人现金红包\",\"expiryDate\":\"2024-12-31\"}]}");
        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();
        DialogFragment gift = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("newUserGiftDialog");

        View close = gift.getView().findViewById(R.id.imgClose);
        // The close control must actually be drawn, not just present in the layout.
        assertTrue(Screens.drawn(close));
        // The literal "Img close" is looked for among the texts of the control's parent, not of
        // the control alone.
        assertTrue(Screens.visibleTexts((View) close.getParent()).contains("Img close"));
        Screens.tap(close);
        // A null lookup means the dialog was dismissed and its fragment removed from the manager.
        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("newUserGiftDialog"));
    }

    @Test
    public void withNotificationsOffItAsksToTurnThemOnOnceAWeek() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are switched off on Robolectric's NotificationManager shadow before the
        // app opens, so the start-up chain sees them off.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // the popup query answers nothing to show (its pre-step waits for an answer, it has no failure path)
        server.answer("cms.queryPopupWindow", "{\"retCode\":\"000000\"}");

        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();

        // Looked up by the tag "NotificationDialog". The test expects the texts "Close iv" and
        // "Notification btn".
        DialogFragment ask = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("NotificationDialog");
        assertTrue(Screens.visibleTexts(ask.getView()).containsAll(java.util.Arrays.asList("Close iv", "Notification btn")));
        assertEquals(Color.WHITE, Screens.drawnUnder(ask.getView().findViewById(R.id.notification_btn)));
        ask.getView().findViewById(R.id.notification_btn).performClick();
        // Runs queued main-looper work so the settings intent has been started before it is read.
        Screens.idle();
        // The started intent must be the app-details settings action with data "package:" plus
        // this app's own package name.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());

        // A second opening right after the first must not show the request again, so whatever the
        // first showing recorded holds for the rest of the run.
        FragmentActivity again = (FragmentActivity) Screens.openEntryApp();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("NotificationDialog"));
    }

    @Test
    public void aHoldingsLatestProfitExplainsItselfInTheAssetsDialog() throws Exception {
        // dayReturn "12.34" and an eight-digit returnDate. The dialog is expected to show
        // month-day with a dash and the profit with a leading plus sign, "+12.34".
        server.answer("assets.loadSimpleHoldDetail", "{\"retCode\":\"000000\",\"assetsHoldDetail\":{\"assetsInfo\":"
                + "{\"fundName\":\"稳健增长混合\",\"fundCode\":\"000001\",\"dayReturn\":\"12.34\",\"returnDate\":\"20240105\"}}}");
        // The arguments are a user id, the fund code, a second code, a detail id and null. The
        // holding page is the next started screen.
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        FragmentActivity holding = (FragmentActivity) Screens.startNext();

        // The profit ids come from the property module's R, while the dialog views further down
        // use this module's R.
        ViewGroup profits = holding.findViewById(com.miratia.client.property.api.R.id.profit_layout);
        // Clicking the first child of profit_layout is what raises the explanation dialog.
        profits.getChildAt(0).performClick();
        Screens.idle();

        // The explanation is found by the tag "ThCustomAlertDialog".
        DialogFragment explain = (DialogFragment) holding.getSupportFragmentManager().findFragmentByTag("ThCustomAlertDialog");
        assertTrue(Screens.visibleTexts(explain.getView()).toString(), Screens.visibleTexts(explain.getView()).containsAll(
                java.util.Arrays.asList("01-05", "+12.34",
                        holding.getString(com.miratia.client.property.api.R.string.new_profit_info))));
        assertEquals(Color.WHITE, Screens.drawnUnder(explain.getView().findViewById(R.id.infoTv)));
        // Tapping OK and idling must remove the dialog's fragment.
        explain.getView().findViewById(R.id.button_ok).performClick();
        Screens.idle();
        assertNull(holding.getSupportFragmentManager().findFragmentByTag("ThCustomAlertDialog"));
    }

    @Test
    public void aLoginTheServerRefusesWithAnAlertShowsItOnALightCard() throws Exception {
        // Drops the user stored by signedInUser so the login screen can run a fresh login.
        UserManager.getInstance().clearUserInfo();
        // A failing retCode with a retAlert. The test expects retAlert's content to be shown, not
        // retMsg.
        server.answer("login.userLogin", "{\"retCode\":\"10086\",\"retMsg\":\"refused\","
                + "\"retAlert\":{\"content\":\"账户已冻结，请联系客服\"}}");
        // Starts the login screen with a user id and 0. The login screen is the next started
        // activity.
        UserLoginSkipInterface.toLogin("100000001", 0);
        FragmentActivity login = (FragmentActivity) Screens.startNext();
        ((ThEditTextWidget) login.findViewById(com.miratia.client.userlogin.app.R.id.editTextPhone)).setText("13800138000");
        ((ThEditTextWidget) login.findViewById(com.miratia.client.userlogin.app.R.id.editTextPsw)).setText("abc12345");
        // Runs queued main-looper work after both fields are filled and before the login button is
        // clicked.
        Screens.idle();
        login.findViewById(com.miratia.client.userlogin.app.R.id.btnLogin).performClick();
        Screens.idle();

        // Keeps the last ThAlertDialog among the fragments. If there is none, alert stays null and
        // the later getView call throws.
        ThAlertDialog alert = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof ThAlertDialog) {
                alert = (ThAlertDialog) f;
            }
        }
        String known = login.getString(com.miratia.client.userlogin.app.R.string.has_know);
        // Exact list equality: the alert must show only the content and then the has_know text, in
        // that order.
        assertEquals(java.util.Arrays.asList("账户已冻结，请联系客服", known), Screens.visibleTexts(alert.getView()));
        assertEquals(Color.WHITE, Screens.drawnUnder(alert.getView().findViewById(R.id.textViewMsg)));
        android.widget.Button ok = alert.getView().findViewById(R.id.button_ok);
        // The 48 dp minimum touch height, converted to pixels by screen density. For example, at
        // density 2.0 the button must be at least 96 px tall.
        assertTrue(ok.getHeight() >= 48 * login.getResources().getDisplayMetrics().density);
        // The ratio between the button's text colour and the colour drawn under it must reach
        // 4.5:1. The failure message includes the measured ratio.
        double contrast = ColorUtils.calculateContrast(ok.getCurrentTextColor(), Screens.drawnUnder(ok));
        assertTrue("has know at " + contrast + ":1", contrast >= 4.5);

        alert.getView().findViewById(R.id.button_ok).performClick();
        Screens.idle();
        // After OK, the alert must no longer be added to its fragment manager.
        assertTrue(!alert.isAdded());
    }
}
