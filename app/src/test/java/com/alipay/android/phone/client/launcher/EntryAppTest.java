/*
 * Runs the real start path under Robolectric. The guide flag is set, the app is started by id
 * through the launcher agent's context, and each next screen is taken from Screens in turn.
 * Between the two screens, the main looper's clock is moved on so that the timed hand-over
 * happens.
 */
package com.alipay.android.phone.client.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.valvatec.ui.AdActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The entry app 100000001, started through the framework behind the sign check (a later start: the guide seen): ad, then the tabs. */
@RunWith(RobolectricTestRunner.class)
public class EntryAppTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void entryAppShowsTheAdThenTabLauncherWithItsFourTabs() {
        // Marks the guide pages as seen, so the start goes to the ad instead of the guide.
        PreferencesUtils.setHasShowGuidePages();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "100000001", null);
        Activity ad = Screens.startNext();
        assertEquals(AdActivity.class, ad.getClass());

        // Moves the main looper's clock on four seconds so the ad's pending hand-over runs; the
        // next started screen is then the tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity tabs = Screens.startNext();

        assertEquals(TabLauncher.class, tabs.getClass());
        // The ad finishes itself as it hands over.
        assertTrue(ad.isFinishing());
        List<String> texts = Screens.visibleTexts(tabs);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Home", "Boutique", "Discovery", "Mine")));
    }
}
