/*
 * Starts the program from its launcher activity under Robolectric and follows the result. The
 * first screen the launcher opens must be AdActivity, and the entry app must be registered in the
 * framework's MicroApplicationContext. After the main looper's clock moves past 4 s, that app must
 * be gone and no activity may be left active. JUnit runs the @Before permission grant ahead of
 * each test.
 */
package com.alipay.mobile.quinox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.valvatec.ui.AdActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start from the manifest's launcher activity. The app-sign check stays in force:
 * the native stand-in holds no signature, so 4 s after the start the program closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {
    private static final String ENTRY_APP = "100000001";

    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void startOpensTheEntryAppThenTheSignCheckClosesTheProgram() {
        // Fetched once and checked twice, so both checks read the same framework context before
        // and after the clock moves.
        MicroApplicationContext framework = LauncherApplicationAgent.getInstance().getMicroApplicationContext();

        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity ad = Screens.startNext();

        assertEquals(AdActivity.class, ad.getClass());
        assertNotNull(framework.findAppById(ENTRY_APP));

        // 4100 ms runs every main-looper task due within that span, so a task posted for 4 s (4000
        // ms) runs with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertNull(framework.findAppById(ENTRY_APP));
        assertEquals(0, framework.getActiveActivityCount());
    }
}
