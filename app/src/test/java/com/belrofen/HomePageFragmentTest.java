package com.belrofen;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.app.ifinance.share.resp.indexpage.IndexPageResp;
import com.miratia.client.testing.Screens;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Home tab of the entry app: its portals, notice and hot-spot lines come from indexpage.queryIndexPageInfo; the
 * last page the server gave is kept and shown when the server cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void homeTabShowsItsPageFromTheServer() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"fixedViewCardMap\":{"
                + "\"main_home_kong\":{\"cardCode\":\"main_home_kong\",\"viewCardItems\":["
                + "{\"cardItemId\":1,\"primaryTitle\":\"Fixed deposits\"},"
                + "{\"cardItemId\":2,\"primaryTitle\":\"Gold savings\"}]},"
                + "\"main_home_marquee\":{\"viewCardItems\":[{\"cardItemId\":3,\"extAttributes\":{\"content\":\"Markets close early today\"}}]},"
                + "\"main_home_news\":{\"viewCardItems\":[{\"cardItemId\":4,\"extAttributes\":{\"title\":\"Bond yields rise\"}}]}},"
                + "\"elasticViewCardList\":[]}");

        Activity tabs = Screens.openEntryApp();
        List<String> texts = Screens.visibleTexts(tabs);

        assertTrue(texts.toString(), texts.contains("Fixed deposits"));
        assertTrue(texts.toString(), texts.contains("Gold savings"));
        assertTrue(texts.toString(), texts.contains("Markets close early today"));
        assertTrue(texts.toString(), texts.contains("Bond yields rise"));
    }

    @Test
    public void whenTheServerFailsTheLastPageStaysShown() throws Exception {
        // As HomeRpcService.queryIndexPageInfo does after an earlier successful call.
        RpcCacheUtils.saveHomeIndexPageInfo(GsonUtils.fromJson("{\"retCode\":\"000000\",\"fixedViewCardMap\":{"
                + "\"main_home_kong\":{\"cardCode\":\"main_home_kong\",\"viewCardItems\":["
                + "{\"cardItemId\":1,\"primaryTitle\":\"Kept from last time\"}]}}}", IndexPageResp.class));

        Activity tabs = Screens.openEntryApp();

        List<String> texts = Screens.visibleTexts(tabs);
        assertTrue(texts.toString(), texts.contains("Kept from last time"));
    }
}
