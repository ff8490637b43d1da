package com.valvatec.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The splash ad's countdown: one tick a second from the maximum down to 0, then the ad stops. */
@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private final List<Integer> shown = new ArrayList<>();
    private boolean stopped;

    private final AdController controller = new AdController() {
        @Override
        public void setShowTimer(int timer) {
            shown.add(timer);
        }

        @Override
        public void stopShow() {
            stopped = true;
        }
    };

    @Test
    public void countsDownEachSecondThenStops() {
        controller.setMaxShowTime(3);
        controller.sendEmptyMessage(AdController.START_SHOW);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(2500));
        assertEquals(Arrays.asList(3, 2, 1), shown);
        assertFalse(stopped);
        looper.idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(3, 2, 1, 0), shown);
        assertTrue(stopped);
    }
}
