package com.miratia.client.userlogin.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

    /** The colour the dialog's window draws just inside the top-left corner of the view's parent (its card). */
    private static int drawnOnCard(Dialog dialog, View inCard) {
        View decor = dialog.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        int[] at = new int[2];
        ((View) inCard.getParent()).getLocationInWindow(at);
        return picture.getPixel(at[0] + 2, at[1] + 2);
    }

    @Test
    public void forgetPasswordAsksOnAWhiteCardWithWordedButtonsAndCancelClosesOnlyTheDialog() {
        Activity screen = Robolectric.buildActivity(BigTreeValidateIdentivyActivity.class,
                BigTreeValidateIdentivyActivity.newIntent()).setup().get();

        Screens.tap(screen.findViewById(R.id.tvForgetPsw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View cancel = dialog.findViewById(R.id.button_cancel);

        assertEquals(Arrays.asList(screen.getString(R.string.cancel), screen.getString(R.string.ok)),
                Screens.visibleTexts(dialog.getWindow().getDecorView()));
        assertEquals(Color.WHITE, drawnOnCard(dialog, cancel));

        Screens.tap(cancel);

        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
    }
}
