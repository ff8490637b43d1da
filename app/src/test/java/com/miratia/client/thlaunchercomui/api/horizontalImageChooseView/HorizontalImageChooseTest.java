/*
 * Checks the picture strip of AlbumSaveActivity, built with Robolectric from the same intent the
 * album timeline uses. setUp opens it with two picture paths and keeps the strip. The tests follow
 * the add tile to the image chooser and back, open the screen without pictures, and delete
 * pictures until none are left. Children are read by index, so each check depends on pictures
 * coming first and the add tile last.
 */
package com.miratia.client.thlaunchercomui.api.horizontalImageChooseView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.miratia.client.parentfund.album.ui.AlbumSaveActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.multiimageselector.MultiImageSelectorActivity;
import com.miratia.client.thlaunchercomui.api.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The picture strip of the family album's new entry: AlbumSaveActivity opened, as the album
 * timeline opens it, with the pictures chosen there.
 */
@RunWith(RobolectricTestRunner.class)
public class HorizontalImageChooseTest {
    /**
     * Rebuilt before every test, so deletions in one test never reach another.
     */
    private Activity save;
    private LinearLayout strip;

    @Before
    public void openWithTwoPictures() {
        Screens.showToasts();
        Intent intent = AlbumSaveActivity.newIntent();
        intent.putExtra(AlbumSaveActivity.EXTRA_IMAGE_PATHS, new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg")));
        // setup() runs the activity through create, start and resume; the idle lets the strip fill
        // before it is read.
        save = Robolectric.buildActivity(AlbumSaveActivity.class, intent).setup().get();
        Screens.idle();
        strip = save.findViewById(R.id.pictureContainer);
    }

    @Test
    public void addTileAsksForTheFreePlacesAndTheChosenPicturesJoinTheStrip() {
        assertTrue(strip.getParent() instanceof HorizontalScrollView);
        // Three children are the two pictures plus the add tile.
        assertEquals(3, strip.getChildCount());

        strip.getChildAt(2).findViewById(R.id.imgBg).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), chooser.getComponent().getClassName());
        // The chooser is offered only the free places, four beside the two pictures already in the
        // strip.
        assertEquals(4, chooser.getIntExtra("max_select_count", 0));

        Intent chosen = new Intent().putStringArrayListExtra("select_result",
                new ArrayList<>(Arrays.asList("/sdcard/c.jpg", "/sdcard/d.jpg", "/sdcard/e.jpg", "/sdcard/f.jpg")));
        shadowOf(save).receiveResult(chooser, Activity.RESULT_OK, chosen);
        Screens.idle();

        // 2 pictures + 4 chosen = 6 children, with f.jpg as the last, index 5; with six pictures
        // the strip shows no add tile.
        assertEquals(6, strip.getChildCount());
        assertEquals("/sdcard/f.jpg", ((ImageItem) strip.getChildAt(5)).getImagePath());
    }

    @Test
    public void openedWithoutPicturesTheStripOffersOnlyTheAddTile() {
        Activity empty = Robolectric.buildActivity(AlbumSaveActivity.class, AlbumSaveActivity.newIntent()).setup().get();
        Screens.idle();

        LinearLayout emptyStrip = empty.findViewById(R.id.pictureContainer);
        assertEquals(1, emptyStrip.getChildCount());
    }

    @Test
    public void deletingEveryPictureStopsTheSending() {
        View send = save.findViewById(com.miratia.client.parentfund.app.R.id.btn_send);
        strip.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        // After the first deletion b.jpg moves to index 0, so the same index removes both
        // pictures.
        strip.getChildAt(0).findViewById(R.id.imgDelete).performClick();

        assertEquals(1, strip.getChildCount());
        assertFalse(send.isClickable());
        // callOnClick runs the listener even though the button is not clickable, which is how the
        // test reaches the no-picture toast.
        send.callOnClick();
        assertEquals(save.getString(com.miratia.client.parentfund.app.R.string.save_album_not_picture_alert),
                ShadowToast.getTextOfLatestToast());
    }
}
