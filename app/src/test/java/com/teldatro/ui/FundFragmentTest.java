/*
 * Both tests register canned server answers before opening the entry app. They then click tab
 * index 1 of the TabLayoutView and idle the main looper, so the tab's requests are answered before
 * the visible texts are read. The first test also checks an argument the index market request was
 * sent. The second adds fund category and fund list answers, so the tab bar and the funds appear.
 */
package com.teldatro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.android.phone.client.launcher.widget.TabLayoutView;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Fund tab of the entry app: its index markets and fund home come from the server. */
@RunWith(RobolectricTestRunner.class)
public class FundFragmentTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void fundTabShowsTheIndexMarketsFromTheServer() throws Exception {
        // Three markets sit in one area; the first one's name and point location are the texts
        // checked.
        server.answer("config.getIndexMarket", "{\"retCode\":\"000000\",\"indexAreaVOList\":[{\"indexMarketList\":["
                + "{\"indexName\":\"CSI 300\",\"pointLocation\":\"3512.66\",\"increate\":\"1.25%\"},"
                + "{\"indexName\":\"SSE\",\"pointLocation\":\"3001.10\",\"increate\":\"0.40%\"},"
                + "{\"indexName\":\"ChiNext\",\"pointLocation\":\"1890.02\",\"increate\":\"-0.31%\"}]}]}");
        // The fund home answer carries empty marquees and functions lists.
        server.answer("fund.queryFundHomepageInfo", "{\"retCode\":\"000000\","
                + "\"marquees\":[],\"functions\":[]}");
        Activity tabs = Screens.openEntryApp();

        Screens.shownView(tabs, TabLayoutView.class).getCurrentTab(1).performClick();
        Screens.idle();

        List<String> texts = Screens.visibleTexts(tabs);
        assertTrue(texts.toString(), texts.contains("CSI 300"));
        assertTrue(texts.toString(), texts.contains("3512.66"));
        // Index 1 is the second argument sent with config.getIndexMarket, expected to be the
        // string 0.
        assertEquals("0", server.sent("config.getIndexMarket")[1]);
    }

    /** Below the quotes the tab bar and the first tab's two funds show. */
    @Test
    public void fundTabShowsItsTabsAndFundsBelowTheQuotes() throws Exception {
        // Here increate is given as fractions, not percent strings; only names are checked, so the
        // format does not affect this test.
        server.answer("config.getIndexMarket", "{\"retCode\":\"000000\",\"indexAreaVOList\":[{\"indexMarketList\":["
                + "{\"indexName\":\"CSI 300\",\"pointLocation\":\"3512.66\",\"increate\":\"0.0125\"},"
                + "{\"indexName\":\"SSE\",\"pointLocation\":\"3001.10\",\"increate\":\"0.004\"},"
                + "{\"indexName\":\"ChiNext\",\"pointLocation\":\"1890.02\",\"increate\":\"-0.0031\"}]}]}");
        // The first category's value All is expected on screen as All fund, while Stock is
        // expected as given.
        server.answer("fund.queryFundCategory", "{\"retCode\":\"000000\",\"categoryList\":["
                + "{\"code\":\"0\",\"value\":\"All\"},{\"code\":\"1\",\"value\":\"Stock\"}]}");
        server.answer("fund.queryFundList", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"fundCode\":\"000001\",\"fundName\":\"Steady Growth\",\"fundNetValue\":\"1.2345\"},"
                + "{\"fundCode\":\"000002\",\"fundName\":\"Value Select\",\"fundNetValue\":\"2.5000\"}]}");
        Activity tabs = Screens.openEntryApp();

        Screens.shownView(tabs, TabLayoutView.class).getCurrentTab(1).performClick();
        Screens.idle();
        List<String> texts = Screens.visibleTexts(tabs);
        // containsAll checks only that each text is present, not the order.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("CSI 300", "All fund", "Stock", "Steady Growth", "Value Select")));
    }
}
