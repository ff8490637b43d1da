/*
 * Drives H5 container screens under Robolectric. Each test opens a page through
 * H5AndNativeSkipManager and takes the activity that opening started. It reaches the page's
 * ShadowWebView through the MiratiaWebView, then either reads the last loaded address or calls a
 * bridge object registered on the web view directly. The main looper is then idled so posted work
 * runs before the test checks evaluated JavaScript, visible texts, dialogs or finishing.
 * ServerData gives canned RPC answers and records what was sent. logIn stores a signed-in user in
 * the UserManager singleton, and the @After hook clears it so no login carries into the next test.
 */
package com.miratia.client.thh5container.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.ThJSInterface;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The H5 container (app 18706017): a page opened through H5AndNativeSkipManager loads its address
 * and shows the title the page sets through its "miratia" bridge; the page's "ailicai" bridge hands JSON calls to the JS services, which answer
 * through the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageTest {
    /**
     * Tests compare loaded addresses by prefix or by contained text, so anything the container
     * appends to this address still passes.
     */
    private static final String PAGE = "https://h5.example.test/activity/page.html";

    /**
     * Answers set with server.answer must be in place before the call that needs them; server.sent
     * reads back the arguments of the named call.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * UserManager is reached through getInstance, so a user saved by one test would otherwise
     * still be there in the next.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * The token saved here comes back as the first argument of the fund calls, as the checks
     * against "token-5" in the fund tests show.
     */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("token-5");
        user.setAppUserId(11);
        user.setUserType("90");
        user.setHasLogin(true);
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        UserManager.getInstance().saveUserInfo(user);
    }

    /**
     * The page opens through the same entry point the app uses; Screens.startNext must come after
     * the open call, since it takes the activity that call started.
     */
    private Activity openPage(String title) {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(null, PAGE, title);
        return Screens.startNext();
    }

    /**
     * MiratiaWebView wraps the web view; getWebView().getView() reaches the android WebView whose
     * shadow records loaded addresses, evaluated script, bridge objects and the chrome client.
     */
    private static ShadowWebView webOf(Activity page) {
        MiratiaWebView view = (MiratiaWebView) page.findViewById(R.id.miratiaWebView);
        return shadowOf((WebView) view.getWebView().getView());
    }

    /**
     * The JSON names a service, a method and a callback; the service answers by evaluating
     * "javascript:callback(...)". Idling lets that answer reach the shadow before the caller reads
     * getLastEvaluatedJavascript.
     */
    private static void callBridge(Activity page, String json) {
        ((ThJSInterface) webOf(page).getJavascriptInterface(ThJSInterface.INTERFACENAME)).invoke(json);
        Screens.idle();
    }

    @Test
    public void openNormalH5PageLoadsTheAddressAndThePageSetsItsTitle() {
        Activity page = openPage("Spring Festival");

        assertEquals(H5PageActivity.class, page.getClass());
        // The address is passed as the failure message so a mismatch shows what was loaded.
        assertTrue(webOf(page).getLastLoadedUrl(), webOf(page).getLastLoadedUrl().startsWith(PAGE));

        ((MiratiaWebViewJSInterface) webOf(page).getJavascriptInterface("miratia"))
                .g_setPageTitle("{\"title\":\"Lantern Fair\"}");
        // The title set through the bridge is read only after the looper has run, in case the
        // update was posted rather than applied at once.
        Screens.idle();
        assertTrue(Screens.visibleTexts(page).contains("Lantern Fair"));
    }

    @Test
    public void bridgeGetUserInfoAnswersNotLoggedIn() {
        Activity page = openPage("Bridge");

        callBridge(page, "{\"service\":\"user\",\"method\":\"getUserInfo\",\"callback\":\"onUser\"}");

        // On success the callback gets null first and the result JSON second. No user was saved in
        // this test, so hasLogin is false.
        assertEquals("javascript:onUser(null,'{\"hasLogin\":false}')", webOf(page).getLastEvaluatedJavascript());
    }

    /** A signed-in user's page login that first has to ask for the phone-state permission is answered once it is granted, and nothing more is asked. */
    @Test
    public void bridgeLoginAnswersThePageOnceThePhonePermissionIsGranted() {
        logIn();
        Activity page = openPage("Bridge");

        callBridge(page, "{\"service\":\"user\",\"method\":\"login\",\"callback\":\"onLogin\"}");
        // The login call asks for READ_PHONE_STATE before answering; the shadow records that
        // request so the test can answer it with the same request code.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals(Arrays.asList(android.Manifest.permission.READ_PHONE_STATE), Arrays.asList(asked.requestedPermissions));
        // Both steps are needed: the grant makes later permission checks pass, and
        // onRequestPermissionsResult hands the activity the result it is waiting on.
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        Screens.idle();

        String answer = webOf(page).getLastEvaluatedJavascript();
        assertTrue(answer, answer != null && answer.startsWith("javascript:onLogin(null,") && answer.contains("\"loginType\":\"2\""));
        // The last recorded request still names only the phone-state permission, which is the
        // check that the grant did not lead to another kind of request.
        assertEquals(Arrays.asList(asked.requestedPermissions), Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void bridgeUnknownMethodAnswersNoMethod() {
        Activity page = openPage("Bridge");

        callBridge(page, "{\"service\":\"user\",\"method\":\"noSuchMethod\",\"callback\":\"onUser\"}");

        // On an error the error object goes in the callback's first argument instead of null,
        // which is why the prefix ends at the code.
        assertTrue(webOf(page).getLastEvaluatedJavascript(),
                webOf(page).getLastEvaluatedJavascript().startsWith("javascript:onUser('{\"code\":70001"));
    }

    /** A page playing a video in fullscreen shows the video's view over the page. */
    @Test
    public void aFullscreenVideoShowsOverThePage() {
        Activity page = openPage("Video");
        android.widget.TextView video = new android.widget.TextView(page);
        video.setText("Video frame");

        // Calls the chrome client's fullscreen hook directly with a text view and a hide callback
        // that does nothing; the view's text lets visibleTexts find it once it is added over the
        // page.
        webOf(page).getWebChromeClient().onShowCustomView(video, () -> { });
        // Unlike a plain idle, idleFor moves the looper clock 100 ms forward, so tasks posted with
        // a delay up to that long also run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        assertTrue(Screens.visibleTexts(page).toString(), Screens.visibleTexts(page).contains("Video frame"));
    }

    /** Keeps what a page posts, which Robolectric's web view drops. */
    @org.robolectric.annotation.Implements(WebView.class)
    public static class PostingWebView extends com.miratia.client.testing.LaidOutWebView {
        /**
         * Static so the test method can read it without looking up the shadow instance; it holds
         * the body of the last post as UTF-8 text.
         */
        static String posted;

        /**
         * With this shadow in place, WebView.postUrl records the body instead of loading anything.
         */
        @org.robolectric.annotation.Implementation
        protected void postUrl(String url, byte[] postData) {
            posted = new String(postData, java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** A page loaded by post (the bank card signing) sends its parameters form-encoded. */
    @Test
    @org.robolectric.annotation.Config(shadows = PostingWebView.class)
    public void aPostedPageSendsItsParametersFormEncoded() {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        // The value contains every character that form encoding must escape here: '+', '=', '&', a
        // space and a non-ASCII letter.
        params.put("data", "a+b=c&d \u00e9");

        H5AndNativeSkipManager.getInstance().skipToH5WithPostLoad(PAGE, "Bank", params);
        Screens.startNext();

        // Worked through: '+' becomes %2B, '=' %3D, '&' %26, the space %20 (not '+'), and é
        // becomes its UTF-8 bytes C3 A9, so %C3%A9. The key "data" and the joining '=' stay as
        // they are.
        assertEquals("data=a%2Bb%3Dc%26d%20%C3%A9", PostingWebView.posted);
    }

    /** A page that took over the back key (window.useBackEvent) and then asks to close (window.close) is closed. */
    @Test
    public void bridgeCloseAfterUseBackEventClosesThePage() {
        Activity page = openPage("Bridge");

        // The order matters to this test: the page takes over the back key first, and only then
        // asks to close.
        callBridge(page, "{\"service\":\"window\",\"method\":\"useBackEvent\",\"callback\":\"onBack\"}");
        callBridge(page, "{\"service\":\"window\",\"method\":\"close\",\"callback\":\"onClose\"}");

        assertTrue(page.isFinishing());
    }

    /**
     * A private fund's detail page shows in its footer whether the user follows the fund
     * (fund.ifFollowFund); its follow mark follows (fund.followFund) and, tapped again, unfollows it
     * (fund.unfollowFund).
     */
    @Test
    public void privateFundDetailFooterShowsAndSwitchesTheFollow() throws Exception {
        logIn();
        Screens.showToasts();
        // Answers for all three fund calls are set before the screen opens, because the follow
        // state is asked for as the detail opens; retValue false makes the footer start on "Fund
        // concern no".
        server.answer("fund.ifFollowFund", "{\"retCode\":\"000000\",\"retValue\":false}");
        server.answer("fund.followFund", "{\"retCode\":\"000000\"}");
        server.answer("fund.unfollowFund", "{\"retCode\":\"000000\"}");

        H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001", "S00001", "Everest Growth No.1");
        Activity page = Screens.startNext();
        // The arguments are the token from logIn followed by the fund code passed to
        // openPrivateFundDetail.
        assertEquals(Arrays.asList("token-5", "S00001"), Arrays.asList(server.sent("fund.ifFollowFund")));
        assertTrue(Screens.visibleTexts(page).contains("Fund concern no"));

        // Each tap on the mark flips the state: the first tap, from not followed, calls followFund
        // and shows the success toast; the second tap calls unfollowFund.
        page.findViewById(R.id.markContainer).performClick();
        Screens.idle();
        assertEquals(Arrays.asList("token-5", "S00001"), Arrays.asList(server.sent("fund.followFund")));
        assertTrue(ShadowToast.showedToast("Fund add concern success"));
        assertTrue(Screens.visibleTexts(page).contains("Fund concern yes"));

        page.findViewById(R.id.markContainer).performClick();
        Screens.idle();
        assertEquals(Arrays.asList("token-5", "S00001"), Arrays.asList(server.sent("fund.unfollowFund")));
        assertTrue(Screens.visibleTexts(page).contains("Fund concern no"));
    }

    /** A fund whose net worth the server follows (netWorthFlag) offers the price reminder in the detail's footer; it opens the reminder page. */
    @Test
    public void theFooterOffersThePriceReminderWhichOpensItsPage() throws Exception {
        logIn();
        server.answer("fund.ifFollowFund", "{\"retCode\":\"000000\",\"retValue\":false}");
        // netWorthFlag true in the fund info is what this test relies on to make the footer offer
        // the price reminder.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"S00001\","
                + "\"fundName\":\"Everest Growth No.1\",\"fundStatus\":\"0\",\"netWorthFlag\":true}]}");
        H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001", "S00001", "Everest Growth No.1");
        Activity page = Screens.startNext();

        android.view.View remind = page.findViewById(R.id.price_remind_container);
        // The control must be drawn and at least 48 dp wide: 48 times density pixels, so 48 px at
        // density 1.0 and 96 px at 2.0.
        assertTrue(Screens.drawn(remind) && remind.getWidth() >= 48 * page.getResources().getDisplayMetrics().density);
        assertEquals(Arrays.asList("Price remind"), Screens.visibleTexts(remind));
        Screens.tap(remind);
        Activity reminder = Screens.startNext();
        // The reminder page's address carries the fund code as its fund parameter.
        assertTrue(webOf(reminder).getLastLoadedUrl(), webOf(reminder).getLastLoadedUrl().contains("price_toast/index.html?fund=S00001"));
    }

    /** A page asking through the bridge to sell a fund is first shown the server's redeem alert (config.getAlertMsg). */
    @Test
    public void bridgeSellShowsTheRedeemAlertFromTheServer() throws Exception {
        logIn();
        // The fund info marks the fund's trade pre-info with redeemFlag "1"; the alert text comes
        // from config.getAlertMsg.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000961\","
                + "\"transPreInfo\":{\"redeemFlag\":\"1\"}}]}");
        server.answer("config.getAlertMsg", "{\"retCode\":\"000000\",\"retAlert\":{\"title\":\"Before you sell\","
                + "\"content\":\"Selling within 7 days costs 1.5%.\"}}");
        FragmentActivity page = (FragmentActivity) openPage("Fund");

        // params is itself a JSON string inside the JSON, so its quotes are escaped twice.
        callBridge(page, "{\"service\":\"route\",\"method\":\"navigateToFundTrading\",\"callback\":\"onTrade\","
                + "\"params\":\"{\\\"fundCode\\\":\\\"000961\\\",\\\"tradeType\\\":\\\"2\\\"}\"}");

        // getAlertMsg is sent "0", the fund code from the bridge params, and an empty string, in
        // that order.
        assertEquals(Arrays.asList("0", "000961", ""), Arrays.asList(server.sent("config.getAlertMsg")));
        // The dialog is looked up by the tag it is shown under, the activity's class name followed
        // by ":ThAlertDialog"; its view holds the title and content.
        DialogFragment alert = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(H5PageActivity.class.getName() + ":ThAlertDialog");
        List<String> texts = Screens.visibleTexts(alert.getView());
        assertTrue(texts.toString(), texts.contains("Before you sell"));
        assertTrue(texts.toString(), texts.contains("Selling within 7 days costs 1.5%."));
    }

    /**
     * The title bar's controls show their words: a plain page only its back control (share, search
     * and help, which the code sizes to 0, draw nothing), and a tap on it leaves the page; a help
     * page also its help control, which opens the help address.
     */
    @Test
    public void theTitleBarsControlsShowTheirWordsAndDoTheirJobs() {
        Activity page = openPage("Plain");
        List<String> texts = Screens.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("Img back"));
        // Controls sized to 0 draw nothing, so visibleTexts never sees their words.
        assertTrue(texts.toString(), !texts.contains("Tv share") && !texts.contains("Img search fund") && !texts.contains("Img help info"));

        // The colours are ARGB values: 0xFFFFFFFF is opaque white and 0xFF222222 is opaque dark
        // grey.
        H5AndNativeSkipManager.getInstance().openHelpInfoActivity(null, PAGE, "Help", false, 0xFFFFFFFF,
                "https://h5.example.test/help.html", 0xFF222222, false);
        Activity help = Screens.startNext();
        assertTrue(Screens.visibleTexts(help).toString(), Screens.visibleTexts(help).containsAll(Arrays.asList("Img back", "Img help info")));
        // The help control starts a separate page whose address begins with the help address given
        // above.
        Screens.tap(help.findViewById(R.id.imgHelpInfo));
        Activity helpPage = Screens.startNext();
        assertTrue(webOf(helpPage).getLastLoadedUrl(), webOf(helpPage).getLastLoadedUrl().startsWith("https://h5.example.test/help.html"));

        // The plain page opened first is still alive under the help pages, and its back control
        // finishes it.
        Screens.tap(page.findViewById(R.id.imgBack));
        assertTrue(page.isFinishing());
    }
}
