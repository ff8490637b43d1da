/*
 * Drives the entry app's first start under Robolectric and checks the guide screen. The splash
 * hands over to GuideActivity, and a tap on page 0 leaves the guide open. A tap on page 2 starts
 * TabLauncher, finishes the guide and sets the guide-shown preference. Leaving early with back
 * means the next start lands on the guide again. Both tests share the firstStart and page helpers.
 */
package com.valvatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.PreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first start of the entry app: the splash (AdActivity) opens the guide while it has not been
 * shown and its pictures (guide_page_1..3) exist; a tap on the last page opens the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    private static Activity firstStart() {
        // Starting app id 100000001 brings up the splash; it must already be finishing, so the
        // second startNext gives the screen the splash opened.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "100000001", null);
        Activity splash = Screens.startNext();
        assertEquals(AdActivity.class, splash.getClass());
        assertTrue(splash.isFinishing());
        return Screens.startNext();
    }

    /** The page views the pager holds, in page order (all are kept: the offscreen limit is 2). */
    private static View page(Activity guide, int position) {
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Switching without smooth scroll and then idling lets the pager lay out the page before
        // getChildAt reads it. getChildAt(position) matches the page only because all three pages
        // stay attached in order.
        pager.setCurrentItem(position, false);
        Screens.idle();
        return pager.getChildAt(position);
    }

    @Test
    public void firstStartShowsTheGuideAndATapOnItsLastPageOpensTheTabs() {
        Activity guide = firstStart();

        assertEquals(GuideActivity.class, guide.getClass());
        ViewPager pager = guide.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // A tap on the first page must not finish the guide; only the last page leads on.
        page(guide, 0).performClick();
        Screens.idle();
        assertFalse(guide.isFinishing());

        page(guide, 2).performClick();
        Screens.idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TabLauncher.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The flag turning true is what separates this test from the next one, where leaving early
        // brings the guide back.
        assertTrue(PreferencesUtils.hasShowGuidePages());
    }

    @Test
    public void aGuideLeftBeforeItsLastPageShowsAgainOnTheNextStart() {
        Activity guide = firstStart();
        // This leaves with back before reaching the last page. The second firstStart repeats all
        // the splash checks and must land on the guide once more.
        guide.onBackPressed();
        Screens.idle();

        assertEquals(GuideActivity.class, firstStart().getClass());
    }
}
