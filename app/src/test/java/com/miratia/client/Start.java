/*
 * Starts the program either from LauncherActivity or from an app id through the framework's
 * context. It then runs up to ten rounds, and in each one it takes the next started activity,
 * prints it and advances the main looper by five seconds. The loop ends early when a round starts
 * nothing new, or, for the default start, when the entry app can no longer be found in the
 * framework. The last activity shown is then saved as a PNG.
 */
package com.miratia.client;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.LauncherActivity;
import com.miratia.client.testing.Screens;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the program under Robolectric, its host here (README: "Start the program"); not a test.
 * From the manifest's Application and launcher activity (or, with -Dmiratia.start=APP_ID, from
 * that app started through the framework stand-in) it follows each activity the program starts,
 * prints it with its visible texts, and writes a PNG of the last screen to target/start.png.
 * Server answers come from -Dmiratia.rpc.data.dir (default: stubs/rpc-data).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * This bounds the loop, so a chain of screens that keeps starting new ones ends after ten
     * rounds.
     */
    private static final int MAX_SCREENS = 10;
    /**
     * Each round looks up this app id, and a null result ends the run as a program exit. The
     * lookup happens only on the default start.
     */
    private static final String ENTRY_APP = "100000001";

    @Test
    public void run() throws Exception {
        // A default is set only when the property is absent, so a -D value wins. The relative path
        // is resolved against the working directory.
        if (System.getProperty("miratia.rpc.data.dir") == null) {
            System.setProperty("miratia.rpc.data.dir", new File("../stubs/rpc-data").getAbsolutePath());
        }
        // The permissions are granted before any activity is created, so the program's permission
        // checks see them as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        String appId = System.getProperty("miratia.start", "");
        Activity last;
        if (appId.isEmpty()) {
            // The launcher activity is shown right away because the loop only shows activities
            // started after it.
            last = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            show(last);
        } else {
            // last stays null until the loop finds an activity, so nothing is saved if none is
            // ever started.
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, appId, null);
            last = null;
        }
        MicroApplicationContext framework = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        for (int i = 0; i < MAX_SCREENS; i++) {
            Activity next = Screens.startNext();
            if (next != null) {
                show(next);
                last = next;
            }
            // The looper also idles in the round that found no activity, so delayed tasks still
            // run before the exit check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            if (appId.isEmpty() && framework.findAppById(ENTRY_APP) == null) {
                System.out.println("the app-sign check closed the program (MicroApplicationContext.exit)");
                break;
            }
            // This break comes after the exit check, so an exit triggered by the final idle is
            // still reported.
            if (next == null) {
                break;
            }
        }
        if (last != null) {
            File png = new File("target/start.png");
            Screens.savePng(last, png);
            System.out.println("screen saved: " + png.getAbsolutePath());
        }
    }

    private static void show(Activity activity) {
        System.out.println("activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        for (String text : Screens.visibleTexts(activity)) {
            System.out.println("  text: " + text);
        }
        // The latest toast belongs to the whole run, not to this activity, so the same toast can
        // be printed under several activities.
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
