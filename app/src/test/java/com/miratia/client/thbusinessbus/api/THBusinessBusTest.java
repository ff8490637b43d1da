package com.miratia.client.thbusinessbus.api;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.miratia.client.devmode.api.THBusinessBusActivity;
import com.miratia.client.testing.Screens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Events on the business bus reach a screen that listens while resumed (the business-bus test
 * screen, which answers event 1003 with its dialogs) only when it is in front, and never after it
 * is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class THBusinessBusTest {
    private final ActivityController<THBusinessBusActivity> screen =
            Robolectric.buildActivity(THBusinessBusActivity.class).setup();

    @Test
    public void eventPostedWhileTheScreenIsBehindArrivesWhenItComesBack() {
        screen.pause();
        THBusinessBus.getInstance().post(1003);
        Screens.idle();
        assertNull(ShadowDialog.getLatestDialog());

        screen.resume();
        Screens.idle();

        List<String> texts = Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Dialog1"));
    }

    @Test
    public void destroyedScreenHearsNothing() {
        screen.pause().stop().destroy();

        THBusinessBus.getInstance().post(1003);
        Screens.idle();

        assertNull(ShadowDialog.getLatestDialog());
    }
}
