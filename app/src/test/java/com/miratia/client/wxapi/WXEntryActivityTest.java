package com.miratia.client.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.testing.WeChat;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * A WeChat share started by an H5 page (its "miratia" bridge, g_jsCallShare): the WeChat open SDK sends
 * the request to WeChat; WeChat's answer comes back, as WeChat sends it, to WXEntryActivity, which hands
 * it through ShareUtil to the share in progress, and the page gets its share callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static final String CALLBACK = "thJs.appCallJs._jsCallShareCb()";

    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void installWeChat() throws Exception {
        WeChat.install();
    }

    /** The page shares its link to a WeChat chat and asks for the share callback. */
    private static Activity pageSharesToWeChat() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(null, "https://h5.example.test/fund.html", "Fund");
        Activity page = Screens.startNext();
        ((MiratiaWebViewJSInterface) webOf(page).getJavascriptInterface("miratia")).g_jsCallShare(
                "{\"url\":\"https://h5.example.test/share\",\"callback\":true,"
                        + "\"wxShare\":{\"title\":\"Good fund\",\"content\":\"Have a look\"}}");
        Screens.idle();
        return page;
    }

    private static ShadowWebView webOf(Activity page) {
        MiratiaWebView view = (MiratiaWebView) page.findViewById(R.id.miratiaWebView);
        return shadowOf((WebView) view.getWebView().getView());
    }

    @Test
    public void thePagesShareGoesToWeChatAndWeChatsAnswerCallsThePageBack() {
        Activity page = pageSharesToWeChat();

        SendMessageToWX.Req req = WeChat.request();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("Good fund", req.message.title);
        assertEquals("Have a look", req.message.description);
        assertEquals("https://h5.example.test/share", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        Activity entry = WeChat.answer(req, BaseResp.ErrCode.ERR_OK, true);

        assertTrue(entry.isFinishing());
        assertEquals(CALLBACK, webOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void aCancelledShareOrAnAnswerNotFromWeChatDoesNotCallThePageBack() {
        Activity page = pageSharesToWeChat();
        SendMessageToWX.Req req = WeChat.request();

        // Without WeChat's token the SDK does not take the intent: no answer, the screen stays.
        assertFalse(WeChat.answer(req, BaseResp.ErrCode.ERR_OK, false).isFinishing());

        assertTrue(WeChat.answer(req, BaseResp.ErrCode.ERR_USER_CANCEL, true).isFinishing());
        assertNotEquals(CALLBACK, webOf(page).getLastEvaluatedJavascript());
    }
}
