package com.miratia.client.investportfolio.portfolioholding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** InvestPortFolioApp type 10 opens the portfolio holdings, filled from combineProd.holdHomepage. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioFundHoldListActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void holdingsShowTheServersTotals() throws Exception {
        server.answer("combineProd.holdHomepage", "{\"retCode\":\"000000\",\"totalAsset\":\"12,345.67\","
                + "\"totalIncome\":\"345.60\",\"latestIncome\":\"12.30\",\"conformingAsset\":\"1,000.00\","
                + "\"combineAssetInfos\":[{\"combineCode\":\"ZH001\",\"totalAsset\":\"11,345.67\"}]}");

        InvestPortFolioSkipInterface.toInvestPortFolio("100000001", InvestPortFolioSkipInterface.EXTRA_TYPE_ASSETS_LIST);
        Activity holdings = Screens.startNext();

        assertEquals(PortfolioFundHoldListActivity.class, holdings.getClass());
        List<String> texts = Screens.visibleTexts(holdings);
        assertTrue(texts.toString(), texts.contains("12,345.67"));
        assertTrue(texts.toString(), texts.contains("1,000.00"));
    }

    @Test
    public void failedHoldingsCallShowsTheNetErrorView() {
        InvestPortFolioSkipInterface.toInvestPortFolio("100000001", InvestPortFolioSkipInterface.EXTRA_TYPE_ASSETS_LIST);
        Activity holdings = Screens.startNext();

        assertNotNull(Screens.shownView(holdings, NetErrorView.class));
    }
}
