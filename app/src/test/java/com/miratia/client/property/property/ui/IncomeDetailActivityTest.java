/*
 * Tests for a holding's income detail screen, opened through toProductIncomeDetail with a holding
 * that has only its fund code set. ServerData answers assets.listHistoryAssets either with no
 * records, in which case the screen must show the no_income_detail text, or with two daily
 * records, each of which must appear as a dated, signed row.
 */
package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 19: a holding's income detail, from assets.listHistoryAssets. */
@RunWith(RobolectricTestRunner.class)
public class IncomeDetailActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void aHoldingWithoutIncomeRecordsShowsTheEmptyView() throws Exception {
        // An empty assetsInfos array is the case that must bring up the empty view.
        server.answer("assets.listHistoryAssets", "{\"retCode\":\"000000\",\"assetsInfos\":[]}");
        AssetsInfo holding = new AssetsInfo();
        holding.setFundCode("000001");

        PropertySkipInterface.toProductIncomeDetail("100000001", holding);
        Activity detail = Screens.startNext();

        assertEquals(IncomeDetailActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        // Compares against the string resource, so the test follows the resource text rather than
        // a copy of it.
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.no_income_detail)));
    }

    @Test
    public void aHoldingsIncomeRecordsListOneRowADay() throws Exception {
        // Two days in yyyyMMdd form, one gain and one loss.
        server.answer("assets.listHistoryAssets", "{\"retCode\":\"000000\",\"assetsInfos\":["
                + "{\"returnDate\":\"20190312\",\"dayReturn\":\"1.25\"},{\"returnDate\":\"20190311\",\"dayReturn\":\"-0.40\"}]}");
        AssetsInfo holding = new AssetsInfo();
        holding.setFundCode("000001");

        PropertySkipInterface.toProductIncomeDetail("100000001", holding);
        List<String> texts = Screens.visibleTexts(Screens.startNext());

        // Worked through: "20190312" must read "2019-03-12" and "1.25" must read "+1.25", while
        // "-0.40" keeps its own sign.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2019-03-12", "+1.25", "2019-03-11", "-0.40")));
    }
}
