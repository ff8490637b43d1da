package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A money fund's hold page, opened with the intent the fund list builds: the holding from
 * assets.loadAssetsHoldDetail, the latest yield in the tabs and the yield chart from fund.queryHistNav.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyCurrencyFundHoldActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    private static Activity open() {
        Activity page = Robolectric.buildActivity(PropertyCurrencyFundHoldActivity.class,
                PropertyCurrencyFundHoldActivity.newIntent("000001")).setup().visible().get();
        Screens.idle();
        return page;
    }

    @Test
    public void theHoldingAndItsYieldsShow() throws Exception {
        server.answer("assets.loadAssetsHoldDetail", "{\"retCode\":\"000000\",\"assetsHoldDetail\":{"
                + "\"assetsInfo\":{\"fundCode\":\"000001\",\"totalAssets\":\"12345.6\",\"positionValue\":\"12000\","
                + "\"returnDate\":\"20240301\"},\"fundInfos\":[{\"fundIncomeRatio\":\"0.025\",\"fundIncomeUnit\":\"0.6543\"}]}}");
        server.answer("fund.queryHistNav", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundIncomeRatio\":\"0.025\","
                + "\"fundIncomeUnit\":\"0.6543\",\"navDate\":\"20240301\"}]}");
        Activity page = open();

        List<String> texts = Screens.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("000001"));
        assertTrue(texts.toString(), texts.contains("12345.60"));
        assertTrue(texts.toString(), texts.contains("0.6543"));
        assertTrue(texts.toString(), texts.contains("2.5000" + page.getString(R.string.percent_sign)));
        assertEquals("000001", server.sent("assets.loadAssetsHoldDetail")[0]);
        assertEquals("000001", server.sent("fund.queryHistNav")[0]);
        assertEquals(30, server.sent("fund.queryHistNav")[1]);
    }

    @Test
    public void sellingAPausedFundShowsTheServersReason() throws Exception {
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"transPreInfo\":{\"applyFlag\":\"1\",\"redeemFlag\":\"0\",\"redeemToast\":\"暂停赎回\"}}]}");
        Screens.showToasts();
        Activity page = open();

        page.findViewById(R.id.sell_btn).performClick();
        Screens.idle();

        assertEquals("暂停赎回", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAnswerTheNetworkErrorShows() {
        assertNotNull(Screens.shownView(open(), NetErrorView.class));
    }
}
