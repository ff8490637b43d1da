/*
 * openMine opens the entry app's tabs, clicks the tab at index 3 of the TabLayoutView and idles so
 * the page.myPageInfo request is answered. Each test registers that answer first, then reads the
 * visible texts or the toasts. Only the JSON answer differs between tests, so it alone decides
 * what the tab shows.
 */
package com.pelrolio.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.android.phone.client.launcher.widget.TabLayoutView;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab of the entry app: its rows come from page.myPageInfo. */
@RunWith(RobolectricTestRunner.class)
public class PropertyFragmentTest {
    @Rule
    public final ServerData server = new ServerData();

    private Activity openMine() {
        // Toasts are enabled before the screen opens so the refusal test can find the server's
        // message.
        Screens.showToasts();
        Activity tabs = Screens.openEntryApp();
        // getCurrentTab counts from zero, so 3 is the fourth tab.
        Screens.shownView(tabs, TabLayoutView.class).getCurrentTab(3).performClick();
        Screens.idle();
        return tabs;
    }

    @Test
    public void mineTabShowsTheCardsFromTheServer() throws Exception {
        // One card titled Services holds one sub-card, whose title and subTitle are the texts
        // expected on screen.
        server.answer("page.myPageInfo", "{\"retCode\":\"000000\",\"myCards\":[{\"title\":\"Services\",\"mySubCards\":["
                + "{\"mySubCardId\":1,\"title\":\"My bank cards\",\"subTitle\":\"2 cards\"}]}]}");

        List<String> texts = Screens.visibleTexts(openMine());

        assertTrue(texts.toString(), texts.contains("My bank cards"));
        assertTrue(texts.toString(), texts.contains("2 cards"));
    }

    @Test
    public void headerShowsTheLevelCardAndNoIdCardRowWithoutABanner() throws Exception {
        // This answer has no banner field, so the banner text view must not be drawn.
        server.answer("page.myPageInfo", "{\"retCode\":\"000000\",\"myFqCardInfo\":{\"level\":\"V3\","
                + "\"leftTxt\":\"Wealth level\",\"refreshTxt1\":\"Up 2 today\",\"refreshTxt2\":\"Top 10%\",\"rightTxt\":\"See rights\"}}");

        Activity tabs = openMine();
        List<String> texts = Screens.visibleTexts(tabs);

        for (String text : new String[] {"V3", "Wealth level", "Up 2 today", "Top 10%", "See rights"}) {
            assertTrue(texts.toString(), texts.contains(text));
        }
        assertFalse(Screens.drawn(tabs.findViewById(R.id.id_banner_tv)));
    }

    @Test
    public void aRefusalShowsTheServerMessage() throws Exception {
        server.answer("page.myPageInfo", "{\"retCode\":\"100001\",\"retMsg\":\"Page closed for upkeep\"}");

        openMine();

        // showedToast searches every toast shown, so a later toast cannot hide the message. The
        // latest toast's text serves as the failure message.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                ShadowToast.showedToast("Page closed for upkeep"));
    }
}
