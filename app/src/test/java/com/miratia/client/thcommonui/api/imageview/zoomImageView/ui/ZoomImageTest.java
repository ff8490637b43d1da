/*
 * Robolectric tests for ZoomImageActivity. The first builds it directly from a "url" array and an
 * "index" extra, then checks the pager position and the one-based counter text before and after
 * paging. The second saves a user and answers the story detail request with small and big
 * pictures. It opens the love-talk detail, taps its second picture and checks that the viewer's
 * page is tagged with the second big picture. A synthetic single tap on that page must finish the
 * viewer.
 */
package com.miratia.client.thcommonui.api.imageview.zoomImageView.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.support.v4.view.ViewPager;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.lovetalk.ui.LoveTalkDetailActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.thcommonui.api.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The picture viewer as the album and love-talk details start it (a "url" array and the tapped
 * "index"): it opens on the tapped picture, and paging moves the counter. From a love-talk story,
 * the tapped picture's page shows its big picture, and a single tap on it leaves the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomImageTest {
    /**
     * A fresh ServerData per test instance, used only by the story test.
     */
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void opensOnTheTappedPictureAndPagingMovesTheCounter() {
        // Three picture addresses and index 1, so the viewer should open on the second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomImageActivity.class);
        intent.putExtra("url", new String[]{"https://img.example.invalid/a.jpg",
                "https://img.example.invalid/b.jpg", "https://img.example.invalid/c.jpg"});
        intent.putExtra("index", 1);
        ZoomImageActivity zoom = Robolectric.buildActivity(ZoomImageActivity.class, intent).setup().get();
        Screens.idle();

        ViewPager pager = zoom.findViewById(R.id.viewpager);
        // The pager position is zero-based, while the counter is one-based: index 1 of 3 shows
        // "2/3".
        assertEquals(1, pager.getCurrentItem());
        assertTrue(Screens.visibleTexts(zoom).contains("2/3"));

        // Moving to index 2, the last page, should make the counter read "3/3".
        pager.setCurrentItem(2);
        Screens.idle();
        assertTrue(Screens.visibleTexts(zoom).toString(), Screens.visibleTexts(zoom).contains("3/3"));
    }

    @Test
    public void aStorysPictureOpensOnItsBigPictureAndASingleTapLeaves() throws Exception {
        // The saved user's id 9 matches the feed's appUserId "9".
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setAppUserId(9);
        UserManager.getInstance().saveUserInfo(user);
        // Two small and two big pictures, paired by position, so tapping small picture 1 should
        // open big picture 1.
        server.answer("love.getImgFeedDetail", "{\"retCode\":\"000000\",\"loveFeed\":{\"appUserId\":\"9\","
                + "\"content\":\"Picnic\",\"feedDate\":\"2017-03-01T12:30:00Z\","
                + "\"smallPictures\":[\"http://127.0.0.1/s1.png\",\"http://127.0.0.1/s2.png\"],"
                + "\"bigPictures\":[\"http://127.0.0.1/b1.png\",\"http://127.0.0.1/b2.png\"]}}");
        // Builds the detail with story id 42 and runs it through setup. idle lets the detail reply
        // be applied to the grid.
        LoveTalkDetailActivity story = Robolectric.buildActivity(LoveTalkDetailActivity.class,
                LoveTalkDetailActivity.newIntent(42)).setup().get();
        Screens.idle();

        GridView pictures = story.findViewById(com.miratia.client.lovefund.app.R.id.gridView);
        // Item click at position 1 with id 1 on the grid's second child.
        pictures.performItemClick(pictures.getChildAt(1), 1, 1);
        ZoomImageActivity zoom = (ZoomImageActivity) Screens.startNext();

        // Second of two pictures, so the counter reads "2/2".
        assertTrue(Screens.visibleTexts(zoom).contains("2/2"));
        // The page is found by its tag, the big-picture address, which shows that the viewer got
        // the big list and not the small one.
        View page = zoom.findViewById(R.id.viewpager).findViewWithTag("http://127.0.0.1/b2.png");
        // Down and up at the same point, 50 ms apart, with no movement: a single tap.
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances the main looper by one second so tap handling that was posted with a delay runs
        // before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(zoom.isFinishing());
        UserManager.getInstance().clearUserInfo();
    }
}
