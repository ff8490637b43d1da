/*
 * Robolectric tests of the fingerprint and validate screens. Each test enables toasts, sets lock
 * state on the GestureLockManager and FingerPrintManager singletons, opens a screen through a
 * manager call and reads it with Screens.startNext. @After puts those singletons back to an empty
 * answer, 5 tries, fingerprint off and a failure time of 0, and it resets RxJava's scheduler
 * hooks, so no state carries into the next test. draw turns a list of pad cells into one touch
 * stroke. The wrong-gesture test swaps in a TestScheduler so that the delayed step after an error
 * runs only when the test advances it.
 */
package com.miratia.client.securitylock.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.miratia.client.devmode.api.DevModeActivity;
import com.miratia.client.securitylock.api.fingerprint.FingerPrintActivity;
import com.miratia.client.securitylock.api.fingerprint.FingerPrintManager;
import com.miratia.client.securitylock.api.gesturelock.GestureLockManager;
import com.miratia.client.securitylock.api.validate.ValidateActivity;
import com.miratia.client.testing.Screens;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The fingerprint screen and the validate screen, opened as FingerPrintManager and
 * THSecurityManager open them, on a machine without fingerprint hardware.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityLockScreensTest {
    /**
     * The stored answer is the text form of the cell list, and draw(screen, 0, 1, 2, 5) is what
     * the validate test expects to pass.
     */
    private static final String GESTURE = "[0, 1, 2, 5]";

    @Before
    public void showToasts() {
        Screens.showToasts();
    }

    @After
    public void locksOff() {
        // Removes the TestScheduler hook that a test may have installed.
        RxJavaPlugins.reset();
        GestureLockManager.getInstance().setAnswer("");
        // Tries go back to 5, the count the validate test relies on when it expects 4 after one
        // miss.
        GestureLockManager.getInstance().setLeftTimes(5);
        FingerPrintManager.getInstance().setOpen(false);
        // A failure time of 0 undoes the wait recorded by the failed fingerprint attempt.
        FingerPrintManager.getInstance().recordOpenFailedTime(0);
    }

    /** Draws through the given cells (0..8, row by row) of the 3 x 3 pad. */
    private static void draw(Activity screen, int... cells) {
        View pad = screen.findViewById(R.id.gesture_lock_view);
        // The pad is treated as a square of 3 x 3 cells centred in the view: a 300 x 400 pad gives
        // cells of 100 and a top offset of 50, so cell 5 (row 1, column 2) is touched at 250, 200.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        float left = (pad.getWidth() - cell * 3) / 2f;
        float top = (pad.getHeight() - cell * 3) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = left + cell * (cells[i] % 3) + cell / 2f;
            float y = top + cell * (cells[i] / 3) + cell / 2f;
            // DOWN starts the stroke on the first cell and MOVE extends it over the rest; all
            // events share one timestamp.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // UP ends the stroke at (0, 0), and idle lets the screen act on the finished drawing.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        Screens.idle();
    }

    @Test
    public void fingerprintOpeningWithoutHardwareFailsAndWaitsBeforeTheNextTry() {
        // With no fingerprint hardware the attempt fails at once, and the manager then refuses to
        // open again for a while.
        FingerPrintManager.getInstance().open();
        Activity screen = Screens.startNext();

        assertEquals(FingerPrintActivity.class, screen.getClass());
        assertEquals(screen.getString(R.string.finger_print_not_match), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertFalse(FingerPrintManager.getInstance().isOpen());
        assertFalse(FingerPrintManager.getInstance().isFingerOpenEnableByTime());
    }

    @Test
    public void validateScreenRefusesAWrongGestureAndCountsTheTriesLeft() {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler becomes the test clock, so the delayed work after a wrong
        // gesture runs only when the clock is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        GestureLockManager.getInstance().setAnswer(GESTURE);
        THSecurityManager.getInstance().validate();
        Activity screen = Screens.startNext();
        assertEquals(ValidateActivity.class, screen.getClass());

        // Cells 0, 3, 6, 7 do not match the answer, so tries drop from 5 to 4 and the error text
        // carries the 4.
        draw(screen, 0, 3, 6, 7);

        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.gesture_lock_tip_error, 4)));
        assertEquals(4, GestureLockManager.getInstance().getLeftTimes());
        assertFalse(screen.isFinishing());

        // Advancing the clock by 400 ms runs the delayed work after the error, so that the pad
        // accepts the next drawing.
        clock.advanceTimeBy(400, TimeUnit.MILLISECONDS);
        Screens.idle();
        draw(screen, 0, 1, 2, 5);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void validateScreenWithFingerprintOnlyAndNoHardwareAsksToLogInAgain() {
        // Fingerprint is on and no gesture answer is set, so the only way the validate screen can
        // unlock is fingerprint, which this machine lacks.
        FingerPrintManager.getInstance().setOpen(true);
        THSecurityManager.getInstance().validate();
        Activity screen = Screens.startNext();
        assertEquals(ValidateActivity.class, screen.getClass());

        assertTrue(Screens.visibleTexts(screen).contains(screen.getString(R.string.finger_print_tip_change)));
        List<String> dialog = Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains(screen.getString(R.string.dialog_finger_print_change_msg)));
    }

    @Test
    public void appComingToTheFrontAsksForTheLock() {
        GestureLockManager.getInstance().setAnswer(GESTURE);
        // regist hooks the lock into the application, so when an activity starts while a gesture
        // answer is set, ValidateActivity comes up.
        THSecurityManager.getInstance().regist(RuntimeEnvironment.getApplication());

        Robolectric.buildActivity(DevModeActivity.class).setup();

        assertEquals(ValidateActivity.class, Screens.startNext().getClass());
    }
}
