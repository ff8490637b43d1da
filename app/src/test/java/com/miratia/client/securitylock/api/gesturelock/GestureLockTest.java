package com.miratia.client.securitylock.api.gesturelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.miratia.client.securitylock.api.R;
import com.miratia.client.testing.Screens;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Setting a gesture lock: GestureLockManager.open() shows the pad; the pattern drawn twice alike
 * turns the lock on, two different drawings show the mismatch message.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockTest {
    private Activity screen;
    /** The prompt holds its listener weakly; the test holds it here so a collection can't drop it mid-test. */
    private GesturePromptDialogFragment.PromptDialogDismissListener listener;

    @Before
    public void openThePad() {
        GestureLockManager.getInstance().setAnswer("");
        GestureLockManager.getInstance().open();
        screen = Screens.startNext();
    }

    @After
    public void turnOff() {
        GestureLockManager.getInstance().setAnswer("");
    }

    /** Draws through the given cells (0..8, row by row) of the 3 x 3 pad. */
    private void draw(int... cells) {
        View pad = screen.findViewById(R.id.gesture_lock_view);
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        float left = (pad.getWidth() - cell * 3) / 2f;
        float top = (pad.getHeight() - cell * 3) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = left + cell * (cells[i] % 3) + cell / 2f;
            float y = top + cell * (cells[i] / 3) + cell / 2f;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        Screens.idle();
    }

    @Test
    public void sameGestureTwiceTurnsTheLockOn() {
        assertEquals(GestureLockActivity.class, screen.getClass());
        assertTrue(Screens.visibleTexts(screen).contains(screen.getString(R.string.gesture_lock_title_open)));

        draw(0, 1, 2, 5);
        draw(0, 1, 2, 5);

        assertTrue(GestureLockManager.getInstance().isOpen());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void differentSecondGestureShowsTheMismatch() {
        draw(0, 1, 2, 5);
        draw(0, 3, 6, 7);

        assertTrue(Screens.visibleTexts(screen).contains(screen.getString(R.string.gesture_lock_tip_input_error_twice)));
        assertFalse(GestureLockManager.getInstance().isOpen());
    }

    /** After a mismatch the pad still waits for the second drawing, and says so as the next one starts. */
    @Test
    public void touchingThePadAfterAMismatchAsksToDrawAgain() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            draw(0, 1, 2, 5);
            draw(0, 3, 6, 7);
            clock.advanceTimeBy(400, TimeUnit.MILLISECONDS);
            Screens.idle();

            View pad = screen.findViewById(R.id.gesture_lock_view);
            long t = SystemClock.uptimeMillis();
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pad.getWidth() / 2f, pad.getHeight() / 2f, 0));
            Screens.idle();

            List<String> texts = Screens.visibleTexts(screen);
            assertTrue(texts.toString(), texts.contains(screen.getString(R.string.gesture_lock_tip_please_input_again)));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** The pad's back control reads its word at the top, and a tap on it leaves the pad with the lock still off. */
    @Test
    public void theBackControlReadsItsWordAndLeaves() {
        assertTrue(Screens.visibleTexts(screen).toString(), Screens.visibleTexts(screen).get(0).equals("Back iv"));

        Screens.tap(screen.findViewById(R.id.back_iv));

        assertTrue(screen.isFinishing());
        assertFalse(GestureLockManager.getInstance().isOpen());
    }

    /**
     * The gesture prompt's window is see-through: Cancel and Submit read on its white card, and
     * Submit closes it, reported as confirmed.
     */
    @Test
    public void thePromptDrawsOnACardAndSubmitClosesItConfirmed() {
        final Boolean[] submitted = new Boolean[1];
        GesturePromptDialogFragment prompt = GesturePromptDialogFragment.newInstance();
        listener = (dialog, submit) -> submitted[0] = submit;
        prompt.setDialogDismissListener(listener);
        prompt.show(((FragmentActivity) screen).getSupportFragmentManager(), "prompt");
        Screens.idle();

        View card = prompt.getView();
        assertTrue(Screens.drawn(card));
        assertEquals(Color.WHITE, ((ColorDrawable) card.getBackground()).getColor());
        assertEquals(Arrays.asList("Cancel Button", "Submit Button"), Screens.visibleTexts(card));

        Screens.tap(card.findViewById(R.id.submitButton));

        assertEquals(Boolean.TRUE, submitted[0]);
        assertFalse(prompt.isAdded());
    }
}
