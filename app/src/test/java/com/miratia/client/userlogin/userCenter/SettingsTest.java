/*
 * Settings opens through UserLoginSkipInterface with SETTING, after a logged-in user with token
 * cust-1 is optionally saved. logOut clears that user after each test, so the guest test starts
 * without one. openPushSettings registers canned push config answers, opens settings, taps the
 * push row and checks that PushMessageSettingActivity started. top reads a view's vertical
 * position in its window so the layout order can be compared. The server rule records what each
 * method was sent, or gives null if nothing was sent.
 */
package com.miratia.client.userlogin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.config.PushConfigVo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.button.switchbutton.SwitchButton;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings (type 17): its rows for a user and a guest, logging out, and the push message choices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private static Activity openSettings(boolean loggedIn) {
        // A guest gets no saved user and relies on the UserManager state that logOut cleared.
        if (loggedIn) {
            UserInfo user = new UserInfo();
            user.custToken = "cust-1";
            user.setHasLogin(true);
            UserManager.getInstance().saveUserInfo(user);
        }
        UserLoginSkipInterface.toUserLoginBundle("100000001", UserLoginSkipInterface.SETTING);
        return Screens.startNext();
    }

    @Test
    public void aUsersSettingsShowTheVersionAndLogOutAfterTheConfirmation() throws Exception {
        Activity settings = openSettings(true);
        // The visible texts are joined with toString, so one contains check covers every shown
        // text and the whole list appears in a failure message.
        String shown = Screens.visibleTexts(settings).toString();
        assertTrue(shown, shown.contains("Setting"));
        assertTrue(shown, shown.contains("Update introduction summary 1"));

        settings.findViewById(R.id.loginOutButton).performClick();
        Screens.idle();
        // The confirmation message must sit on a white ground, which drawnUnder reports for the
        // given view.
        assertEquals(Color.WHITE, Screens.drawnUnder(ShadowDialog.getLatestDialog().findViewById(com.miratia.client.thcommonui.api.R.id.textViewMsg)));
        // Pressing the dialog's ok button is what logs out, and the settings page closes along
        // with it.
        ShadowDialog.getLatestDialog().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();

        assertFalse(UserManager.getInstance().getUserInfo().isHasLogin());
        assertTrue(settings.isFinishing());
    }

    private static int top(Activity screen, int id) {
        // getLocationInWindow fills x at index 0 and y at index 1. Only y is returned, so callers
        // compare vertical order.
        int[] at = new int[2];
        screen.findViewById(id).getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void settingsAndAboutShowTheirBackControlAndTitleAtTheTop() throws Exception {
        Activity settings = openSettings(true);
        assertEquals("Setting", Screens.visibleTexts(settings).get(0));
        // A smaller y is higher on screen: the back control sits above the title, and the title
        // above the about row.
        assertTrue(top(settings, R.id.imgBack) < top(settings, R.id.titleTextView));
        assertTrue(top(settings, R.id.titleTextView) < top(settings, R.id.aboutLayout));

        settings.findViewById(R.id.aboutLayout).performClick();
        Activity about = Screens.startNext();
        assertEquals(AboutActivity.class, about.getClass());
        // A value of 0 puts the about page's back image at the very top of its window.
        assertEquals(0, top(about, R.id.back_img));
    }

    @Test
    public void aGuestHasNoLogoutAndTheSecurityRowOpensLogin() {
        Activity settings = openSettings(false);
        assertEquals(View.GONE, settings.findViewById(R.id.loginOutButton).getVisibility());

        // For a guest, tapping the security row starts LoginActivity instead of the row's own
        // page.
        settings.findViewById(R.id.accountPortectionLayout).performClick();

        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }

    private Activity openPushSettings(String saveAnswer) throws Exception {
        // The query answers likeMsgSwitch 1 and commentMsgSwitch 0, so the like switch starts
        // checked and comment starts unchecked. savePushConfig gets whatever answer the caller
        // passes.
        server.answer("pushconfig.queryPushConfig",
                        "{\"retCode\":\"000000\",\"pushConfigVo\":{\"likeMsgSwitch\":1,\"commentMsgSwitch\":0}}")
                .answer("pushconfig.savePushConfig", saveAnswer);
        openSettings(true).findViewById(R.id.pushMessageLayout).performClick();
        Activity push = Screens.startNext();
        assertEquals(PushMessageSettingActivity.class, push.getClass());
        return push;
    }

    @Test
    public void pushSettingsShowTheServersChoicesSaveNothingOnOpeningAndSendATouchedChange() throws Exception {
        Activity push = openPushSettings("{\"retCode\":\"000000\"}");
        SwitchButton like = push.findViewById(R.id.likeSwitchButton);
        SwitchButton comment = push.findViewById(R.id.commentSwitchButton);
        assertTrue(like.isChecked());
        assertFalse(comment.isChecked());
        // Setting the switches from the server's config must not trigger a save.
        assertNull(server.sent("pushconfig.savePushConfig"));

        // A tap is the change that saves. The sent config carries both switches: comment is now
        // OPEN and like is still OPEN from the server.
        Screens.tap(comment);

        PushConfigVo sent = (PushConfigVo) server.sent("pushconfig.savePushConfig")[0];
        assertEquals(PushConfigVo.OPEN, sent.commentMsgSwitch);
        assertEquals(PushConfigVo.OPEN, sent.likeMsgSwitch);
    }

    @Test
    public void eachPushSwitchStandsInItsRowBesideItsWord() throws Exception {
        Activity push = openPushSettings("{\"retCode\":\"000000\"}");
        // Each row holds the layout id, the switch id and the label string id, read as row[0],
        // row[1] and row[2].
        int[][] rows = {{R.id.likeLayout, R.id.likeSwitchButton, R.string.like},
                {R.id.commentLayout, R.id.commentSwitchButton, R.string.comment}};
        for (int[] row : rows) {
            ViewGroup layout = push.findViewById(row[0]);
            View button = push.findViewById(row[1]);
            // the code shows and hides the row, so the switch goes with it
            assertSame(layout, button.getParent());
            assertTrue(Screens.drawn(button));
            // The row must show exactly its one word and no other text.
            assertEquals(Collections.singletonList(push.getString(row[2])), Screens.visibleTexts(layout));
        }
    }

    /** A token the server finds out of date closes every page open (here settings and push settings), not just the top one. */
    @Test
    public void anOutOfDateTokenClosesEveryOpenPage() throws Exception {
        // Only the query is answered, with 99998; opening push settings with that answer must
        // close both pages.
        server.answer("pushconfig.queryPushConfig", "{\"retCode\":\"99998\"}");
        Activity settings = openSettings(true);
        settings.findViewById(R.id.pushMessageLayout).performClick();
        Activity push = Screens.startNext();

        assertTrue(push.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aRefusedPushSettingSetsTheSwitchBackWithoutSavingAgain() throws Exception {
        // The save answer refuses the change with retCode 100001 and a retMsg.
        Activity push = openPushSettings("{\"retCode\":\"100001\",\"retMsg\":\"Refused\"}");
        SwitchButton like = push.findViewById(R.id.likeSwitchButton);

        Screens.tap(like);

        // After the refusal the like switch is checked again, matching the server's starting
        // value.
        assertTrue(like.isChecked());
        // the last save sent is the touch's (like off), none from setting the switch back
        assertEquals(PushConfigVo.CLOSE, ((PushConfigVo) server.sent("pushconfig.savePushConfig")[0]).likeMsgSwitch);
    }
}
