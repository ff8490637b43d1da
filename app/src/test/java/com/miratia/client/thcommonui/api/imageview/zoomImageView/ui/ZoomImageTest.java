package com.miratia.client.thcommonui.api.imageview.zoomImageView.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The picture viewer as the album and love-talk details start it (a "url" array and the tapped
 * "index"): it opens on the tapped picture, and paging moves the counter.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomImageTest {
    @Test
    public void opensOnTheTappedPictureAndPagingMovesTheCounter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomImageActivity.class);
        intent.putExtra("url", new String[]{"https://img.example.invalid/a.jpg",
                "https://img.example.invalid/b.jpg", "https://img.example.invalid/c.jpg"});
        intent.putExtra("index", 1);
        ZoomImageActivity zoom = Robolectric.buildActivity(ZoomImageActivity.class, intent).setup().get();
        Screens.idle();

        ViewPager pager = zoom.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Screens.visibleTexts(zoom).contains("2/3"));

        pager.setCurrentItem(2);
        Screens.idle();
        assertTrue(Screens.visibleTexts(zoom).toString(), Screens.visibleTexts(zoom).contains("3/3"));
    }
}
