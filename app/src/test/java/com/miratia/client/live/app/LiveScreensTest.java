/*
 * Exercises the live page opened by the live skip interface, loading a real HTML file from a
 * temporary folder into the page's WebView under Robolectric. The tests drive the WebView's
 * clients by hand (page started, page finished, title received, URL override) and post bridge
 * messages through the JavaScript interface. They then check the effects: the bootstrap script
 * evaluated, the title shown, a login that either sets a token cookie and reloads or opens the
 * login screen, the share round trip opening the share sheet, and out links starting native or H5
 * screens. The saved user is cleared after each test.
 */
package com.miratia.client.live.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.LiveSkipInterface;
import com.miratia.client.live.ui.LiveActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.update.UpdateRemindActivity;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;
import com.valvoza.shop.webcore.bridge.JsBridge;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The live app (18706036) opens the live page on type 1, only when it has a URL. The page is shown
 * in the shop's web core (com.valvoza.shop.webcore): the page is loaded from a local file, the
 * engine's callbacks put the JS bridge into it and pass its title on, and the page's bridge calls
 * (login, share) and out links reach the live page.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {
    @Rule
    public final ServerData server = new ServerData();
    /**
     * Gives each test its own folder for the page file, and the rule deletes it after the test.
     */
    @Rule
    public final TemporaryFolder pages = new TemporaryFolder();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private String page() throws Exception {
        // newFile fails if the name already exists in the folder, so page() can be called only
        // once per test.
        File file = pages.newFile("room.html");
        Files.write(file.toPath(), "<html><head><title>Room 1</title></head><body>live</body></html>"
                .getBytes(StandardCharsets.UTF_8));
        return "file://" + file.getAbsolutePath();
    }

    private static WebView webOf(Activity live) {
        // Each helper calls this again instead of caching, so every call looks up the shown
        // WebView afresh.
        return Screens.shownView(live, WebView.class);
    }

    /**
     * Calls the object registered under JsBridge.NATIVE_INTERFACE as if the page's script had
     * posted the JSON, then idles so any work the message queues runs before the caller asserts.
     */
    private static void pagePosts(Activity live, String json) {
        ((JsBridge) shadowOf(webOf(live)).getJavascriptInterface(JsBridge.NATIVE_INTERFACE)).postMessage(json);
        Screens.idle();
    }

    @Test
    public void liveTypeLoadsThePageWhichGetsTheBridgeAndSetsTheTitle() throws Exception {
        String url = page();
        LiveSkipInterface.toLive("100000001", url, true);
        Activity live = Screens.startNext();

        assertEquals(LiveActivity.class, live.getClass());
        ShadowWebView web = shadowOf(webOf(live));
        assertEquals(url, web.getLastLoadedUrl());

        // Robolectric does not run the page, so the client callbacks are called by hand in the
        // order a real load fires them.
        web.getWebViewClient().onPageStarted(webOf(live), url, null);
        web.getWebViewClient().onPageFinished(webOf(live), url);
        // The last evaluated JavaScript must begin with the bootstrap script, so the bridge is put
        // into the page on page finish and nothing is evaluated after it here.
        assertTrue(web.getLastEvaluatedJavascript().startsWith(JsBridge.BOOTSTRAP_SCRIPT));
        web.getWebChromeClient().onReceivedTitle(webOf(live), "Room 1");
        assertTrue(Screens.visibleTexts(live).contains("Room 1"));
    }

    @Test
    public void liveTypeWithoutAUrlOpensNothing() {
        LiveSkipInterface.toLive("100000001", "", true);
        // An empty URL must start no activity at all, so startNext returns null.
        assertNull(Screens.startNext());
    }

    @Test
    public void thePagesLoginSignsInAtTheServerAndReloadsWithTheToken() throws Exception {
        UserInfo user = new UserInfo();
        // A logged-in user with no token: the login message is expected to go to the server's live
        // login instead of the login screen.
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("live.login", "{\"retCode\":\"000000\",\"tokenValue\":\"tk-42\"}");
        String url = page();
        LiveSkipInterface.toLive("100000001", url, false);
        Activity live = Screens.startNext();

        pagePosts(live, "{\"handlerName\":\"login\",\"data\":\"{}\"}");

        // The token from the live.login answer must be set as a cookie for the page's own URL.
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("tk-42"));
        // Exactly one reload is expected; none or a second reload fails the count.
        assertEquals(1, shadowOf(webOf(live)).getReloadInvocations());
    }

    @Test
    public void thePagesLoginOpensTheLoginScreenForAGuest() throws Exception {
        // No user is saved, so the login message reaches a guest and the login screen is expected.
        LiveSkipInterface.toLive("100000001", page(), false);
        Activity live = Screens.startNext();

        pagePosts(live, "{\"handlerName\":\"login\",\"data\":\"{}\"}");

        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void theShareButtonAsksThePageAndItsAnswerOpensTheShareSheet() throws Exception {
        LiveSkipInterface.toLive("100000001", page(), true);
        FragmentActivity live = (FragmentActivity) Screens.startNext();

        // The tap makes the screen evaluate a bridge call into the page, whose JSON carries a
        // callbackId.
        live.findViewById(R.id.share_iv).performClick();
        // The pattern matches the escaped form \"callbackId\":\"java_...\" because the message is
        // JSON nested inside a JavaScript string; the captured id is java_ followed by digits and
        // underscores.
        Matcher call = Pattern.compile("\\\\\"callbackId\\\\\":\\\\\"(java_[0-9_]+)")
                .matcher(shadowOf(webOf(live)).getLastEvaluatedJavascript());
        assertTrue(call.find());
        // The reply reuses that id as responseId, so the bridge can route responseData, itself a
        // JSON string with a title and a link, to the waiting share callback.
        pagePosts(live, "{\"responseId\":\"" + call.group(1) + "\",\"responseData\":"
                + "\"{\\\"share_title\\\":\\\"Room 1\\\",\\\"share_link\\\":\\\"https://room.test/1\\\"}\"}");

        // The share sheet is found by its fragment tag in the support fragment manager.
        assertNotNull(live.getSupportFragmentManager().findFragmentByTag("ShareBottomDialog"));
    }

    @Test
    public void theShareControlShowsItsWord() throws Exception {
        LiveSkipInterface.toLive("100000001", page(), true);
        Activity live = Screens.startNext();

        assertTrue(Screens.drawn(live.findViewById(R.id.share_iv)));
        // The control must be drawn and must also expose the text "Share iv" among the visible
        // texts.
        assertTrue(Screens.visibleTexts(live).toString(), Screens.visibleTexts(live).contains("Share iv"));
    }

    @Test
    public void anOutLinkOfThePageOpensTheNativePage() throws Exception {
        LiveSkipInterface.toLive("100000001", page(), false);
        Activity live = Screens.startNext();

        // A true return means the WebView does not load the link itself; the native screen is
        // started instead.
        boolean kept = shadowOf(webOf(live)).getWebViewClient().shouldOverrideUrlLoading(webOf(live),
                "miratia://native?forwardType=1&androidClassName=update_remind");

        assertTrue(kept);
        assertEquals(UpdateRemindActivity.class, Screens.startNext().getClass());
    }

    /** An out link to an H5 page whose own address carries a targetUrl parameter opens that address whole. */
    @Test
    public void anOutLinkToAnH5PageKeepsTheTargetParameterOfItsAddress() throws Exception {
        LiveSkipInterface.toLive("100000001", page(), false);
        Activity live = Screens.startNext();

        // The link's targetUrl value itself carries a second targetUrl query parameter; the H5
        // page must load the outer address with that inner parameter intact, not cut off at the
        // second targetUrl.
        shadowOf(webOf(live)).getWebViewClient().shouldOverrideUrlLoading(webOf(live),
                "miratia://native?forwardType=2&targetUrl=https://h5.example.test/jump.html?targetUrl=https://h5.example.test/fund.html");

        Activity h5 = Screens.startNext();
        assertEquals(H5PageActivity.class, h5.getClass());
        MiratiaWebView view = (MiratiaWebView) h5.findViewById(com.miratia.client.thh5container.app.R.id.miratiaWebView);
        // The H5 container wraps its WebView, so the real WebView is reached through
        // getWebView().getView() before the loaded URL is read.
        String loaded = shadowOf((WebView) view.getWebView().getView()).getLastLoadedUrl();
        // startsWith allows text after the address, but the address and its inner parameter must
        // be there whole.
        assertTrue(loaded, loaded.startsWith("https://h5.example.test/jump.html?targetUrl=https://h5.example.test/fund.html"));
    }
}
