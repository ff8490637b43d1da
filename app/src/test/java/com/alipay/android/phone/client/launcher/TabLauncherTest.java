package com.alipay.android.phone.client.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;

import com.miratia.app.mgr.entity.cms.ThAppHomePage;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.PreferencesUtils;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tabs' start-up work: the splash ads it caches from msgcenter.queryHomePage for the next start,
 * and the interceptor chain (LauncherBusinessManager) that shows the server's popup ad.
 */
@RunWith(RobolectricTestRunner.class)
public class TabLauncherTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void splashAdsFromTheServerAreKeptForTheNextStart() throws Exception {
        server.answer("msgcenter.queryHomePage", "{\"retCode\":\"000000\",\"thAppHomePage\":["
                + "{\"title\":\"Spring offer\",\"url\":\"https://example.invalid/offer\",\"second\":5}]}");

        Screens.openEntryApp();

        List<?> ads = (List<?>) PreferencesUtils.findObject("apphome");
        assertEquals(1, ads.size());
        assertEquals("Spring offer", ((ThAppHomePage) ads.get(0)).title);
        assertEquals(false, PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "firstEnter", true));
    }

    @Test
    public void popupAdFromTheServerIsShownOnceOverTheTabs() throws Exception {
        server.answer("cms.queryPopupWindow", "{\"retCode\":\"000000\",\"displayContent\":1,"
                + "\"banner\":{\"bannerId\":12,\"iconUrl\":\"https://example.invalid/pop.png\"}}");

        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();

        assertNotNull(tabs.getSupportFragmentManager().findFragmentByTag("MiratiaAppNoticeDialog"));
    }

    @Test
    public void popupAdAlreadyShownIsNotShownAgain() throws Exception {
        server.answer("cms.queryPopupWindow", "{\"retCode\":\"000000\",\"displayContent\":1,"
                + "\"banner\":{\"bannerId\":12,\"iconUrl\":\"https://example.invalid/pop.png\"}}");
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_ad_dialog_with_id_shown12", true);

        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();

        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("MiratiaAppNoticeDialog"));
    }
}
