package com.miratia.client.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.webkit.WebView;

import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * A WeChat share started by an H5 page (its "miratia" bridge, g_jsCallShare): the WeChat open SDK sends
 * the request to WeChat; WeChat's answer comes back, as WeChat sends it, to WXEntryActivity, which hands
 * it through ShareUtil to the share in progress, and the page gets its share callback.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private static final String WECHAT = "com.tencent.mm";
    private static final String CALLBACK = "thJs.appCallJs._jsCallShareCb()";

    @Rule
    public final ServerData server = new ServerData();

    private final Application app = RuntimeEnvironment.getApplication();

    /** WeChat on the device, signed with the certificate the SDK checks it against. */
    @Before
    public void installWeChat() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = WECHAT;
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** The page shares its link to a WeChat chat with a callback; returns the request WeChat got. */
    private Activity pageSharesToWeChat() {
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

    /** WeChat's answer to the request, sent as WeChat sends it: through the SDK's channel, to this app. */
    private Intent weChatAnswers(SendMessageToWX.Req req, int errCode, boolean withWeChatToken) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = req.transaction;
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        if (withWeChatToken) {
            answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        }
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = answer;
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return WECHAT;
            }
        }, args));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void thePagesShareGoesToWeChatAndWeChatsAnswerCallsThePageBack() {
        Activity page = pageSharesToWeChat();

        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(WECHAT, sent.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("Good fund", req.message.title);
        assertEquals("Have a look", req.message.description);
        assertEquals("https://h5.example.test/share", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        Intent answer = weChatAnswers(req, BaseResp.ErrCode.ERR_OK, true);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
        Screens.idle();

        assertTrue(entry.isFinishing());
        assertEquals(CALLBACK, webOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void aCancelledShareOrAnAnswerNotFromWeChatDoesNotCallThePageBack() {
        Activity page = pageSharesToWeChat();
        SendMessageToWX.Req req = new SendMessageToWX.Req(shadowOf(app).getNextStartedActivity().getExtras());

        // Without WeChat's token the SDK does not take the intent: no answer, the screen stays.
        Activity forged = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(req, BaseResp.ErrCode.ERR_OK, false)).create().get();
        assertFalse(forged.isFinishing());

        Activity cancelled = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswers(req, BaseResp.ErrCode.ERR_USER_CANCEL, true)).create().get();
        Screens.idle();
        assertTrue(cancelled.isFinishing());
        assertNotEquals(CALLBACK, webOf(page).getLastEvaluatedJavascript());
    }
}
