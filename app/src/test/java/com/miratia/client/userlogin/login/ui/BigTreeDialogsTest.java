/*
 * Opens the big-tree identity screen directly, taps its forgotten-password link and checks the
 * dialog that ShadowDialog reports as the latest. Its visible texts must be exactly cancel then
 * ok, the area behind the buttons must be drawn white, and cancel must dismiss the dialog while
 * the screen stays open.
 */
package com.miratia.client.userlogin.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import com.miratia.client.testing.Screens;
import com.miratia.client.userlogin.app.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The big-tree identity screen's forgotten-password dialog (its window is transparent). */
@RunWith(RobolectricTestRunner.class)
public class BigTreeDialogsTest {


    @Test
    public void forgetPasswordAsksOnAWhiteCardWithWordedButtonsAndCancelClosesOnlyTheDialog() {
        // setup() takes the screen through its lifecycle to resumed, so the views exist and
        // respond to taps.
        Activity screen = Robolectric.buildActivity(BigTreeValidateIdentivyActivity.class,
                BigTreeValidateIdentivyActivity.newIntent()).setup().get();

        Screens.tap(screen.findViewById(R.id.tvForgetPsw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View cancel = dialog.findViewById(R.id.button_cancel);

        assertEquals(Arrays.asList(screen.getString(R.string.cancel), screen.getString(R.string.ok)),
                Screens.visibleTexts(dialog.getWindow().getDecorView()));
        // Reads the colour drawn beneath the buttons' container, so a white card must sit under
        // them.
        assertEquals(Color.WHITE, Screens.drawnUnder((View) cancel.getParent()));

        Screens.tap(cancel);

        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without finishing the screen behind it.
        assertFalse(screen.isFinishing());
    }
}
