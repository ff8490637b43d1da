/*
 * Opens the entry app's third tab and checks the Discovery web page through Robolectric's
 * ShadowWebView. It covers the URL that is loaded and how calls on the "miratia" JavaScript bridge
 * are answered through evaluated JavaScript. It also covers the no-network error view, the share
 * sheet and its SMS text, opening a topic page, and a login answer that waits for the phone-state
 * permission. Every test goes through openDiscoveryTab and webOf. logOut clears any saved user
 * after each test, so the user saved in the permission test does not carry into the next one.
 */
package com.veltavo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.alipay.android.phone.client.launcher.widget.TabLayoutView;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaRefreshWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/**
 * The Discovery tab of the entry app: the fund company's H5 page (MiratiaUrl.FM_ROOTURL) in a
 * refreshable web view; the page asks the app through the "miratia" bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryFragmentTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * JUnit runs this after failed tests as well, so a saved user is cleared either way.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private static Activity openDiscoveryTab() {
        Activity tabs = Screens.openEntryApp();
        // getCurrentTab(2) is the third tab. The idle before returning runs the queued work, so
        // callers can find that tab's views.
        Screens.shownView(tabs, TabLayoutView.class).getCurrentTab(2).performClick();
        Screens.idle();
        return tabs;
    }

    private static ShadowWebView webOf(Activity tabs) {
        MiratiaRefreshWebView view = tabs.findViewById(R.id.miratiaWebView);
        // The refreshable view wraps a web view, and its getView result is cast to the platform
        // WebView so that ShadowWebView can report loads, evaluated scripts and bridge objects.
        return shadowOf((WebView) view.getWebView().getView());
    }

    @Test
    public void discoveryTabLoadsItsPageAndAnswersThePagesLoginQuestion() {
        Activity tabs = openDiscoveryTab();

        // getLastLoadedUrl gives only the most recent load, so any later load would replace the
        // root URL checked here.
        assertEquals(MiratiaUrl.FM_ROOTURL(), webOf(tabs).getLastLoadedUrl());

        ((MiratiaWebViewJSInterface) webOf(tabs).getJavascriptInterface("miratia")).g_jsisLogin("");
        Screens.idle();
        // The exact callback string is asserted, with no arguments, as the answer evaluated in the
        // page.
        assertEquals("javascript:thJs.appCallJs._isLoginInCb()", webOf(tabs).getLastEvaluatedJavascript());
    }

    @Test
    public void withoutNetworkTheTabShowsTheErrorViewInsteadOfThePage() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for no connection. It is set before the tab opens, so the
        // fragment meets it on its first attempt to load.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity tabs = openDiscoveryTab();

        // No URL was ever loaded, so the error view is shown in place of a load rather than after
        // a failed one.
        assertNull(webOf(tabs).getLastLoadedUrl());
        assertNotNull(Screens.shownView(tabs, NetErrorView.class));
    }

    @Test
    public void pageShareOffersThePlatformsAndSmsSendsTitleTextAndLink() {
        Activity tabs = openDiscoveryTab();

        ((MiratiaWebViewJSInterface) webOf(tabs).getJavascriptInterface("miratia"))
                .jsCallShare("Weekly view", "https://h5.example.invalid/view?id=3", "Read this week's view", "");
        Screens.idle();
        DialogFragment choices = (DialogFragment) ((FragmentActivity) tabs).getSupportFragmentManager()
                .findFragmentByTag("ShareBottomDialog");
        RecyclerView platforms = choices.getDialog().findViewById(com.miratia.client.thshare.api.R.id.recyclerView);
        // Scrolling to position 4 makes the fifth item, Sms, laid out. Otherwise visibleTexts
        // would miss it and findViewHolderForAdapterPosition could return null for it.
        platforms.scrollToPosition(4);
        Screens.idle();
        assertEquals(Arrays.asList("Wx", "Wx timeline", "Qq", "Qzone", "Sms"), Screens.visibleTexts(platforms));

        // Position 4 is Sms, the last of the five platforms listed above.
        platforms.findViewHolderForAdapterPosition(4).itemView.performClick();
        Screens.idle();

        // The link would carry the encrypted user payload; the key store holds no key, so it is left plain.
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The SMS body is title, description and link joined by newlines in that order, taken from
        // jsCallShare's first, third and second arguments.
        assertEquals("Weekly view\nRead this week's view\nhttps://h5.example.invalid/view?id=3",
                sms.getStringExtra("sms_body"));
    }

    /** A topic link whose address holds the word "title" opens at that very address. */
    @Test
    public void aTopicFromThePageOpensItsOwnAddress() {
        Activity tabs = openDiscoveryTab();

        ((MiratiaWebViewJSInterface) webOf(tabs).getJavascriptInterface("miratia")).g_openNativeView(
                "{\"type\":2,\"title\":\"Weekly view\",\"targetUrl\":\"file:///android_asset/wallet.html?title=weekly\"}");
        Screens.idle();
        // The topic opens a new activity, whose own MiratiaWebView (looked up with the
        // thh5container R id) must have loaded targetUrl unchanged, including its ?title=weekly
        // query.
        Activity page = Screens.startNext();
        WebView engine = (WebView) ((MiratiaWebView) page.findViewById(
                com.miratia.client.thh5container.app.R.id.miratiaWebView)).getWebView().getView();
        assertEquals("file:///android_asset/wallet.html?title=weekly", shadowOf(engine).getLastLoadedUrl());
    }

    /** A logged-in user's page login that first asks for the phone-state permission is answered once it is granted. */
    @Test
    public void pageLoginIsAnsweredOnceThePhonePermissionIsGranted() {
        // A logged-in user with a token, id and type is saved before the tab opens, so g_jsLoginIn
        // finds a user when it is called.
        UserInfo user = new UserInfo();
        user.setCustToken("token-7");
        user.setAppUserId(12);
        user.setUserType("90");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        Activity tabs = openDiscoveryTab();

        ((MiratiaWebViewJSInterface) webOf(tabs).getJavascriptInterface("miratia")).g_jsLoginIn("");
        Screens.idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(tabs).getLastRequestedPermission();
        // Exactly one permission may be requested; comparing as lists gives a readable failure.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(asked.requestedPermissions));
        // The permission is granted in the application and the matching result is delivered, in
        // the same way the system would answer.
        shadowOf(tabs.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tabs.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idle();

        String answer = webOf(tabs).getLastEvaluatedJavascript();
        // Only the shape of the callback is fixed: its first quoted argument is not pinned down,
        // while the call must end with the second argument "2". The answer itself is the failure
        // message.
        assertTrue(answer, answer != null && answer.startsWith("javascript:thJs.appCallJs._loginInCb(\"")
                && answer.endsWith("\", \"2\")"));
    }
}
