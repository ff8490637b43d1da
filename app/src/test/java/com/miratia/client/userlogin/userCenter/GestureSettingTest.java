/*
 * Opens gesture settings from account and security and checks how they depend on whether
 * GestureLockManager holds a gesture. Without one, only the on switch shows, and turning it on
 * starts the drawing screen in open mode. With one, the track row shows and hiding the track is
 * saved, the change row starts the lock screen in modify mode, and forgetting the gesture asks on
 * a dialog. The stored gesture is shared state, so tests set it before open and logOut clears it.
 */
package com.miratia.client.userlogin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.content.Intent;
import android.view.View;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.securitylock.api.gesturelock.GestureLockActivity;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.button.switchbutton.SwitchButton;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Gesture password settings, opened from account and security's gesture row for a user with a bound phone. */
@RunWith(RobolectricTestRunner.class)
public class GestureSettingTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.custToken = "cust-1";
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        // Resetting the stored answer keeps a gesture set in one test from making the next test
        // open with the gesture switch on.
        GestureLockManager.getInstance().setAnswer("");
        UserManager.getInstance().clearUserInfo();
    }

    private GestureSettingActivity open() throws Exception {
        // Security level 1 with a bound phone and no loginPwdFlag, so the last test's dialog is
        // the one for a user without a login password.
        server.answer("user.queryUserSecurityInfo",
                "{\"retCode\":\"000000\",\"securityLevel\":\"1\",\"realBindMobileFlag\":true}");
        UserLoginSkipInterface.toUserLoginBundle("100000001", UserLoginSkipInterface.PROTECTION);
        ((ProtectionActivity) Screens.startNext()).skipToGesutre();
        return (GestureSettingActivity) Screens.startNext();
    }

    @Test
    public void withoutAGestureOnlyTheSwitchShowsAndTurningItOnOpensTheGestureDrawing() throws Exception {
        GestureSettingActivity settings = open();
        SwitchButton gesture = settings.findViewById(R.id.gestureSwitchButton);
        assertFalse(gesture.isChecked());
        assertEquals(View.GONE, settings.findViewById(R.id.trackLayout).getVisibility());

        // The change handler is called directly with the new state true, as a touch on the switch
        // would call it.
        settings.onCheckedChangedTouch(gesture, true);

        // The started intent is read from the application's shadow; the -1 default makes a missing
        // lock type fail the check.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GestureLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GestureLockManager.GESTURE_LOCK_TYPE_OPEN, next.getIntExtra("gesture_lock_type", -1));
    }

    @Test
    public void withAGestureTheTrackSwitchShowsAndHidingTheTrackIsKept() throws Exception {
        // Set before open so the settings screen finds a gesture when it builds its rows.
        GestureLockManager.getInstance().setAnswer("0124");
        GestureSettingActivity settings = open();
        assertTrue(((SwitchButton) settings.findViewById(R.id.gestureSwitchButton)).isChecked());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.trackLayout).getVisibility());

        settings.onCheckedChangedTouch(settings.findViewById(R.id.trackGestureSwitchButton), true);

        // The choice is stored in GestureLockManager, not only on the switch.
        assertTrue(GestureLockManager.getInstance().isHidePath());
    }

    @Test
    public void withAGestureTheRowsShowTheirWordsAndTappingChangeGestureOpensTheGestureChange() throws Exception {
        GestureLockManager.getInstance().setAnswer("0124");
        GestureSettingActivity settings = open();
        String shown = Screens.visibleTexts(settings).toString();
        assertTrue(shown, shown.contains("Gesture layout") && shown.contains("Track layout") && shown.contains("Re set layout"));
        View change = settings.findViewById(R.id.reSetLayout);
        // At least 40dp tall; at density 2 that is 80 pixels.
        assertTrue(change.getHeight() >= 40 * settings.getResources().getDisplayMetrics().density);

        change.performClick();
        Screens.idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GestureLockActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(GestureLockManager.GESTURE_LOCK_TYPE_MODIFY, next.getIntExtra("gesture_lock_type", -1));
    }

    @Test
    public void forgettingTheGestureWithoutALoginPasswordAsksOnALightCard() throws Exception {
        GestureLockManager.getInstance().setAnswer("0124");
        open().findViewById(R.id.reSetLayout).performClick();
        // The change row starts the gesture lock screen, taken here as the next activity.
        Activity change = Screens.startNext();

        change.findViewById(com.miratia.client.securitylock.api.R.id.forget_tv).performClick();
        Screens.idle();

        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Screens.visibleTexts(ask.getWindow().getDecorView()).contains("Dialog forget gesture lock bind mobile msg"));
        // The dialog's message must be drawn on white.
        assertEquals(Color.WHITE, Screens.drawnUnder(ask.findViewById(com.miratia.client.thcommonui.api.R.id.textViewMsg)));
    }
}
