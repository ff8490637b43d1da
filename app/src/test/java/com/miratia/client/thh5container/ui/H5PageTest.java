package com.miratia.client.thh5container.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.ThJSInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The H5 container (app 18706017): a page opened through H5AndNativeSkipManager loads its address
 * and shows the title the page sets through its "miratia" bridge; the page's "ailicai" bridge hands JSON calls to the JS services, which answer
 * through the page's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class H5PageTest {
    private static final String PAGE = "https://h5.example.test/activity/page.html";

    @Rule
    public final ServerData server = new ServerData();

    private Activity openPage(String title) {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(null, PAGE, title);
        return Screens.startNext();
    }

    private static ShadowWebView webOf(Activity page) {
        MiratiaWebView view = (MiratiaWebView) page.findViewById(R.id.miratiaWebView);
        return shadowOf((WebView) view.getWebView().getView());
    }

    private static void callBridge(Activity page, String json) {
        ((ThJSInterface) webOf(page).getJavascriptInterface(ThJSInterface.INTERFACENAME)).invoke(json);
        Screens.idle();
    }

    @Test
    public void openNormalH5PageLoadsTheAddressAndThePageSetsItsTitle() {
        Activity page = openPage("Spring Festival");

        assertEquals(H5PageActivity.class, page.getClass());
        assertTrue(webOf(page).getLastLoadedUrl(), webOf(page).getLastLoadedUrl().startsWith(PAGE));

        ((MiratiaWebViewJSInterface) webOf(page).getJavascriptInterface("miratia"))
                .g_setPageTitle("{\"title\":\"Lantern Fair\"}");
        Screens.idle();
        assertTrue(Screens.visibleTexts(page).contains("Lantern Fair"));
    }

    @Test
    public void bridgeGetUserInfoAnswersNotLoggedIn() {
        Activity page = openPage("Bridge");

        callBridge(page, "{\"service\":\"user\",\"method\":\"getUserInfo\",\"callback\":\"onUser\"}");

        assertEquals("javascript:onUser(null,'{\"hasLogin\":false}')", webOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void bridgeUnknownMethodAnswersNoMethod() {
        Activity page = openPage("Bridge");

        callBridge(page, "{\"service\":\"user\",\"method\":\"noSuchMethod\",\"callback\":\"onUser\"}");

        assertTrue(webOf(page).getLastEvaluatedJavascript(),
                webOf(page).getLastEvaluatedJavascript().startsWith("javascript:onUser('{\"code\":70001"));
    }
}
