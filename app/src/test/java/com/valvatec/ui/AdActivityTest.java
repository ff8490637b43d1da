/*
 * Each test stores a list of ThAppHomePage ads in preferences under apphome and marks the start as
 * a later one. It then starts the entry app and takes the splash that opens. ad builds an ad whose
 * picture fields all point to one file and whose time window is set by offsets from now; picture
 * writes that file as a 7 by 5 PNG in a temporary folder. waitForTheLoader polls until the picture
 * shows or the skip control is gone. nextStartedClass reports which activity the splash started
 * next, or null if none.
 */
package com.valvatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.mgr.entity.cms.ThAppHomePage;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The splash of the entry app (100000001) shows the ad the launcher cached in its prefs ("apphome")
 * on a later start: its countdown, the skip button, and a tap that opens the ad's page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    /**
     * One hour in milliseconds, used for the offsets of an ad's time window.
     */
    private static final long HOUR = 3600_000L;

    @Rule
    public final ServerData server = new ServerData();

    /**
     * The folder and the PNG written into it are removed after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** The ad's picture, loaded by the image loader from a file. */
    private String picture() throws IOException {
        File file = folder.newFile("ad.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // A 7-pixel width lets waitForTheLoader tell this bitmap apart from any other drawable
            // on the image view.
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    private static ThAppHomePage ad(String picture, Integer seconds, long startOffset, long endOffset) {
        ThAppHomePage page = new ThAppHomePage();
        page.title = "Spring offer";
        page.url = "https://example.invalid/offer";
        page.imgUrl1 = picture;
        // The same file goes into all three picture fields, so whichever field the splash reads
        // points at it.
        page.imgUrl2 = picture;
        page.android189 = picture;
        page.second = seconds;
        // Offsets are added to the current time. -HOUR and HOUR give a window that is open now;
        // HOUR and 2 * HOUR give one that starts in an hour.
        long now = System.currentTimeMillis();
        page.startTime = new Date(now + startOffset);
        page.endTime = new Date(now + endOffset);
        return page;
    }

    /** A later start (not the first), with these ads cached the way TabLauncher caches them. */
    private static Activity openSplashWith(ThAppHomePage... ads) {
        // Both flags are written before startApp so the launcher reads them on this start.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "firstEnter", false);
        PreferencesUtils.setHasShowGuidePages();
        List<ThAppHomePage> list = new ArrayList<>();
        // Called with no ads, the list stays empty and is still stored.
        for (ThAppHomePage page : ads) {
            list.add(page);
        }
        PreferencesUtils.addObject(RuntimeEnvironment.getApplication(), "apphome", list);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "100000001", null);
        return Screens.startNext();
    }

    /** Lets the image loader's thread finish and its result reach the main thread. */
    private static void waitForTheLoader(Activity splash, boolean loaded) throws InterruptedException {
        View skip = splash.findViewById(R.id.jumpLayout);
        ImageView picture = splash.findViewById(R.id.client_bg);
        // The loop runs up to 100 rounds with a 30 ms sleep each, about three seconds in all. The
        // loader works on its own thread, so idling the main looper alone does not wait for it.
        for (int i = 0; i < 100; i++) {
            Screens.idle();
            boolean shown = picture.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 7;
            // For a loaded picture the test waits for the 7-pixel-wide bitmap; for a failed load
            // it waits for the skip control to be hidden.
            if (loaded ? shown : skip.getVisibility() == View.GONE) {
                return;
            }
            Thread.sleep(30);
        }
        // Reaching this point means neither state appeared within the rounds allowed.
        throw new AssertionError("the image loader did not answer");
    }

    private static String nextStartedClass() {
        Screens.idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // getNextStartedActivity takes the recorded intent off the queue, so a second call returns
        // the next one or null.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void cachedAdShowsItsCountdownAndSkipOpensTheTabs() throws Exception {
        Activity splash = openSplashWith(ad(picture(), 5, -HOUR, HOUR));
        waitForTheLoader(splash, true);

        assertEquals(AdActivity.class, splash.getClass());
        assertTrue(Screens.drawn(splash.findViewById(R.id.jumpLayout)));
        // The ad's second value of 5 is shown as the countdown start, beside the Skip text.
        assertTrue(Screens.visibleTexts(splash).containsAll(java.util.Arrays.asList("Skip", "5")));

        splash.findViewById(R.id.jumpLayout).performClick();
        Screens.idle();

        // Skip starts TabLauncher and finishes the splash.
        assertEquals(TabLauncher.class.getName(), nextStartedClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tapOnTheAdOpensItsPage() throws Exception {
        Activity splash = openSplashWith(ad(picture(), 5, -HOUR, HOUR));
        waitForTheLoader(splash, true);

        splash.findViewById(R.id.client_bg).performClick();
        Screens.idle();

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdH5PageActivity.class.getName(), intent.getComponent().getClassName());
        // The string form of the extras must contain the ad's url.
        assertTrue(intent.getExtras().toString(), intent.getExtras().toString().contains("https://example.invalid/offer"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adWhosePictureFailsToLoadHidesSkipAndIgnoresATap() throws Exception {
        Activity splash = openSplashWith(ad("file:///nonexistent/ad.png", 5, -HOUR, HOUR));
        waitForTheLoader(splash, false);

        splash.findViewById(R.id.client_bg).performClick();
        Screens.idle();

        // Null means the tap started nothing, and the splash stays open.
        assertNull(nextStartedClass());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void adWithoutDurationHidesSkipAndOpensTheTabsAfterThreeSeconds() throws Exception {
        Activity splash = openSplashWith(ad(picture(), null, -HOUR, HOUR));

        // An ad with a null second hides skip and counts down from 3.
        assertEquals(View.GONE, splash.findViewById(R.id.jumpLayout).getVisibility());
        assertTrue(Screens.visibleTexts(splash).contains("3"));
        // After 2.5 s of main looper time the splash is still open. One more second, 3.5 s in all,
        // passes the 3 s mark, and TabLauncher starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(TabLauncher.class.getName(), nextStartedClass());
        assertTrue(splash.isFinishing());
    }

    /** With no ad cached the splash opens the tabs and draws no countdown. */
    @Test
    public void noAdCachedDrawsNoCountdown() throws Exception {
        Activity splash = openSplashWith();

        assertEquals(TabLauncher.class.getName(), nextStartedClass());
        // An empty list of visible texts shows that no countdown digit is drawn.
        assertTrue(Screens.visibleTexts(splash).toString(), Screens.visibleTexts(splash).isEmpty());
    }

    @Test
    public void adOutsideItsTimeWindowIsSkipped() throws Exception {
        // The window starts in one hour, so the ad is not current at start and the tabs open
        // directly.
        Activity splash = openSplashWith(ad(picture(), 5, HOUR, 2 * HOUR));

        assertEquals(TabLauncher.class.getName(), nextStartedClass());
        assertTrue(splash.isFinishing());
    }
}
