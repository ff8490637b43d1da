package com.miratia.client.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.miratia.client.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat app on the device, as the WeChat open SDK meets it: installed and signed with the
 * certificate the SDK checks; it takes the app's share request and answers through the SDK's own
 * channel to the app's WXEntryActivity.
 */
public final class WeChat {
    public static final String PACKAGE = "com.tencent.mm";

    private WeChat() {
    }

    public static void install() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = PACKAGE;
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** The share request the app sent to WeChat last. */
    public static SendMessageToWX.Req request() {
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PACKAGE, sent.getComponent().getPackageName());
        return new SendMessageToWX.Req(sent.getExtras());
    }

    /**
     * WeChat's answer to the request, sent as WeChat sends it (with its token unless forged); returns
     * the WXEntryActivity it starts.
     */
    public static Activity answer(SendMessageToWX.Req req, int errCode, boolean withWeChatToken) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = req.transaction;
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        if (withWeChatToken) {
            answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        }
        final Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = answer;
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        Screens.idle();
        return entry;
    }
}
