/*
 * Drives each row of the developer screen under Robolectric. Every test taps one row through open,
 * takes the screen that row starts, then works that screen's own controls and checks the outcome:
 * what is visible, a started intent, a toast or a request recorded by the ServerData rule. The
 * before step opens a fresh developer screen for each test after calling Screens.showToasts. The
 * after step drains pending work and removes the logged-in user and the config-file system
 * property, so one test's state does not reach the next. Tests that reach the server register its
 * answer before the tap that sends the request.
 */
package com.miratia.client.devmode.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.mobile.base.config.impl.FileConfigService;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thutils.api.user.UserManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The test screens the developer screen's rows open, each doing its one piece of work. */
@RunWith(RobolectricTestRunner.class)
public class DevModeScreensTest {
    /**
     * Gives the app's server calls the canned JSON registered with answer, and keeps the arguments
     * each call sent, which sent returns as an array.
     */
    @Rule
    public final ServerData server = new ServerData();
    /**
     * Holds the properties file of the mPaaS test; JUnit deletes the folder after each test.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * The developer screen opened before each test; open taps its rows.
     */
    private Activity dev;

    @Before
    public void openDevMode() {
        Screens.showToasts();
        // Opens the developer screen through its manager, the path the app itself uses, and
        // startNext hands back the started activity.
        DevModeManager.getInstance().openDevModeActivity();
        dev = Screens.startNext();
    }

    @After
    public void cleanUp() {
        // Lets ButterKnife's click debouncing turn itself back on, also after the crash test.
        Screens.idle();
        // The business-bus test saves a logged-in user and the mPaaS test points FileConfigService
        // at a temporary file. Both are undone here because the UserManager singleton and system
        // properties outlive a single test.
        UserManager.getInstance().clearUserInfo();
        System.clearProperty(FileConfigService.CONFIG_FILE_PROPERTY);
    }

    /** Taps the developer screen's row and brings up the screen it starts. */
    private Activity open(int row) {
        dev.findViewById(row).performClick();
        return Screens.startNext();
    }

    @Test
    public void h5TestOpensTheFilledInPage() {
        Activity h5Test = open(R.id.layoutH5Debug);
        assertEquals(H5TestActivity.class, h5Test.getClass());

        // The localhost button fills in the page address before gotoH5 starts the page, and idle
        // after each tap lets that click's work finish first.
        h5Test.findViewById(R.id.localhost).performClick();
        Screens.idle();
        h5Test.findViewById(R.id.gotoH5).performClick();
        Screens.idle();

        // The started intent nests the address: the extra data holds the bundle datas, which holds
        // targetUrl.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(H5PageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://testcdn.fundapp.example/app.html#/sft/sftHome",
                page.getBundleExtra("data").getBundle("datas").getString("targetUrl"));
    }

    /**
     * The crash button's click throws ArithmeticException straight out of performClick, and JUnit
     * counts that as a pass; cleanUp still runs afterwards.
     */
    @Test(expected = ArithmeticException.class)
    public void hotPatchScreensCrashButtonCrashes() {
        Activity hotPatch = open(R.id.layoutHotPatch);
        assertEquals(HotPatchTestActivity.class, hotPatch.getClass());

        hotPatch.findViewById(R.id.trigger_crash).performClick();
    }

    @Test
    public void lifecycleScreenShowsItsDialogAndLeadsBackToTheDeveloperScreen() {
        Activity lifecycle = open(R.id.layout_lifecycle);
        assertEquals(LifeCycleTestActivity.class, lifecycle.getClass());

        // The dialog button adds a fragment under the tag explainFragment. Fragment transactions
        // commit later on the main looper, so idle must run before the lookup.
        lifecycle.findViewById(R.id.dialogButton).performClick();
        Screens.idle();
        assertNotNull(((FragmentActivity) lifecycle).getSupportFragmentManager().findFragmentByTag("explainFragment"));

        lifecycle.findViewById(R.id.devModelButton).performClick();
        assertEquals(DevModeActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void lottieScreenLoadsNothingWithoutAnAddress() {
        Activity lottie = open(R.id.layoutLottie);
        assertEquals(LottieActivity.class, lottie.getClass());

        // With the address field left empty, the load button must leave the animation view
        // stopped.
        lottie.findViewById(R.id.load_btn).performClick();

        assertFalse(((LottieAnimationView) lottie.findViewById(R.id.lottie_view)).isAnimating());
    }

    @Test
    public void mpaasConfigScreenShowsTheDownloadAddressAfterARefresh() throws Exception {
        // Writes a one-line properties file whose apkDownLoadUrl value is the text the screen must
        // show.
        File config = folder.newFile("config.properties");
        Files.write(config.toPath(), "apkDownLoadUrl=http://127.0.0.1/miratia.apk\n".getBytes(StandardCharsets.UTF_8));
        Activity mpaas = open(R.id.layoutMpaasConfigService);
        assertEquals(MpaasConfigServiceAcitivity.class, mpaas.getClass());

        // The property is set only after the screen opened, so the value can reach textView2 only
        // through the refresh that button4 starts; button3 then shows it.
        System.setProperty(FileConfigService.CONFIG_FILE_PROPERTY, config.getAbsolutePath());
        mpaas.findViewById(R.id.button4).performClick();
        Screens.idle();
        mpaas.findViewById(R.id.button3).performClick();

        assertEquals("http://127.0.0.1/miratia.apk", ((TextView) mpaas.findViewById(R.id.textView2)).getText().toString());
    }

    @Test
    public void smartRefreshScreenLoadsFiftyMoreRows() {
        // Swaps RxJava's computation scheduler for a test clock, so the screen's delayed load-more
        // work runs only when the clock is advanced.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Activity smart = open(R.id.layout_smart_refresh);
        RecyclerView list = smart.findViewById(R.id.recycler_view);
        // The screen opens with 50 rows.
        assertEquals(50, list.getAdapter().getItemCount());

        // Scrolling to the last row first puts the list at its end, where an upward drag pulls for
        // more rows instead of scrolling.
        list.scrollToPosition(49);
        Screens.idle();

        // Pulls the list's end up by 300 px, as a finger on the screen does.
        View window = smart.getWindow().getDecorView();
        // The drag starts at the window's horizontal middle, three quarters of the way down. It
        // moves up 30 px every 10 ms for ten moves, 300 px in 100 ms, and lifts at that same
        // offset 10 ms later.
        float x = window.getWidth() / 2f;
        float y = window.getHeight() * 3 / 4f;
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - 30 * i, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y - 300, 0));
        Screens.idle();
        // The onLoadMore toast shows the callback fired. Advancing the clock by three seconds
        // releases the delayed append, raising the count from 50 to 100.
        assertEquals("onLoadMore", ShadowToast.getTextOfLatestToast());
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        Screens.idle();

        assertEquals(100, list.getAdapter().getItemCount());
    }

    @Test
    public void businessBusScreenReceivesItsEventOnceTheInterceptorsPass() throws Exception {
        // The event only gets through its interceptors for a logged-in user with a
        // config.queryFundInfo answer, so both are set before the tap.
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\"}");
        Activity bus = open(R.id.layout_business_event);
        assertEquals(THBusinessBusActivity.class, bus.getClass());

        bus.findViewById(R.id.button).performClick();
        Screens.idle();

        assertNotNull(server.sent("config.queryFundInfo"));
        // Three dialogs come one after another. Each is checked for its text and closed with its
        // OK button, and idle lets the next one appear.
        for (String shown : new String[] {"Dialog1", "Dialog2", "Dialog3"}) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            List<String> texts = Screens.visibleTexts(dialog);
            assertTrue(texts.toString(), texts.contains(shown));
            dialog.findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
            Screens.idle();
        }
        // The final toast is shown once the event has reached the screen after all three dialogs.
        assertEquals("FINISHED!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routerScreenListsTheRoutes() {
        Activity router = open(R.id.layoutThRouter);
        assertEquals(ThRouterActivity.class, router.getClass());

        // One text view lists each route key with an arrow to its target; the other lists old
        // class names that still lead to new keys.
        String routes = ((TextView) router.findViewById(R.id.activity_routes)).getText().toString();
        assertTrue(routes, routes.contains("update_remind -> "));
        String former = ((TextView) router.findViewById(R.id.former_routes)).getText().toString();
        assertTrue(former, former.contains("RegisterActivity251"));
    }

    @Test
    public void buglyScreenWritesItsLogLines() {
        Activity bugly = open(R.id.layoutCrash);
        assertEquals(BuglyTestActivity.class, bugly.getClass());

        // The amsTLog button writes its log lines and then reports, in one toast, the count of 100
        // along with the model and tag it used.
        bugly.findViewById(R.id.amsTLog).performClick();

        assertEquals("打日志完成，100条，model = MainActivity tag = HaDemo", ShadowToast.getTextOfLatestToast());
    }
}
