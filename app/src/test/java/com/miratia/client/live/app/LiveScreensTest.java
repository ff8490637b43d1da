package com.miratia.client.live.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.LiveSkipInterface;
import com.miratia.client.live.ui.LiveActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;
import com.tencent.smtt.sdk.CookieManager;
import com.valvoza.shop.webcore.bridge.JsCallbackResponse;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live app (18706036) opens the live page on type 1, only when it has a URL. */
@RunWith(RobolectricTestRunner.class)
public class LiveScreensTest {
    private static final String ROOM = "https://live.example/room";

    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void liveTypeWithAUrlOpensTheLivePage() {
        LiveSkipInterface.toLive("100000001", ROOM, true);
        Activity live = Screens.startNext();
        assertEquals(LiveActivity.class, live.getClass());
    }

    @Test
    public void liveTypeWithoutAUrlOpensNothing() {
        LiveSkipInterface.toLive("100000001", "", true);
        assertNull(Screens.startNext());
    }

    @Test
    public void thePagesLoginRequestFetchesTheTokenForALoggedInUserAndTheTitleShows() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-6");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("live.login", "{\"retCode\":\"000000\",\"tokenValue\":\"goose-77\"}");
        LiveSkipInterface.toLive("100000001", ROOM, true);
        LiveActivity live = (LiveActivity) Screens.startNext();

        live.onJsInteract(4, new JsCallbackResponse("Evening market talk"));
        live.onJsInteract(2, new JsCallbackResponse(""));
        Screens.idle();

        assertEquals("Evening market talk", ((TextView) live.findViewById(R.id.title_tv)).getText().toString());
        // live.login takes no arguments; its token reaches the page as a cookie
        String cookies = CookieManager.getInstance().getCookie(ROOM);
        assertTrue(cookies, cookies.contains("goose-77"));
    }

    @Test
    public void thePagesLoginRequestOpensTheLoginScreenForAGuest() {
        LiveSkipInterface.toLive("100000001", ROOM, true);
        LiveActivity live = (LiveActivity) Screens.startNext();

        live.onJsInteract(2, new JsCallbackResponse(""));

        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }
}
