package com.miratia.client.indexfund.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.client.bundleskip.api.IndexFundSkipInterface;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * IndexFundApp type 11 opens the index-fund area: the hot tab from config.getIndexArea (market
 * quotations and the follow-the-market block) and the performance rankings from
 * fund.listFundValuation, whose sort label cycles the order it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFundAreaActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    private static Activity openArea() {
        IndexFundSkipInterface.toIndexFundArea("100000001");
        Activity screen = Screens.startNext();
        assertEquals(IndexFundAreaActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void hotTabShowsTheAreasFromTheServer() throws Exception {
        server.answer("config.getIndexArea", "{\"retCode\":\"000000\",\"indexAreaVOList\":["
                + "{\"areaId\":\"new_market\",\"title\":\"最新行情\",\"indexMarketList\":["
                + "{\"indexName\":\"上证指数\",\"pointLocation\":\"2905.19\",\"increate\":\"0.0052\"}]},"
                + "{\"areaId\":\"follow_market\",\"title\":\"紧跟市场\",\"indexAreaDetailVOList\":["
                + "{\"title\":\"热点追踪\",\"subTitle\":\"05-06 更新\",\"buttonText\":\"去看看\","
                + "\"indexTurnList\":[{\"indexName\":\"中证白酒\",\"indexPercent\":\"+3.10%\"}]}]}]}");

        List<String> texts = Screens.visibleTexts(openArea());

        assertTrue(texts.toString(), texts.contains("最新行情"));
        assertTrue(texts.toString(), texts.contains("上证指数"));
        assertTrue(texts.toString(), texts.contains("2905.19"));
        assertTrue(texts.toString(), texts.contains("+0.52%"));
        assertTrue(texts.toString(), texts.contains("紧跟市场"));
        assertTrue(texts.toString(), texts.contains("热点追踪"));
        assertTrue(texts.toString(), texts.contains("中证白酒"));
        assertTrue(texts.toString(), texts.contains("+3.10%"));
    }

    @Test
    public void rankingsTabShowsTheIndexFundsAndTheSortLabelCyclesTheOrder() throws Exception {
        server.answer("fund.listFundValuation", "{\"retCode\":\"000000\",\"fundValuations\":["
                + "{\"fundCode\":\"110020\",\"fundName\":\"沪深300指数\",\"netValue\":\"1.5012\",\"fundInc\":\"0.0123\","
                + "\"fundTime\":\"14:30\",\"netValueHistory\":\"1.4830\",\"fundIncHistory\":\"-0.005\","
                + "\"fundDate\":\"2019-05-06\"}]}");

        Activity screen = openArea();

        FundVO sent = (FundVO) server.sent("fund.listFundValuation")[0];
        assertEquals(FundVO.FUND_TYPE_INDEX, sent.getFundType());
        assertEquals(FundVO.TYPE_BUSINESS_INDEX_NET_VALUE, sent.getBusinessType());
        assertEquals(FundVO.SORT_INC_DAILY, sent.getIncType());
        assertNull(sent.getSortSeq());
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("沪深300指数"));
        assertTrue(texts.toString(), texts.contains("110020"));
        assertTrue(texts.toString(), texts.contains("1.5012"));
        assertTrue(texts.toString(), texts.contains("(14:30)"));
        assertTrue(texts.toString(), texts.contains("+1.23%"));
        assertTrue(texts.toString(), texts.contains("-0.50%"));
        assertTrue(texts.toString(), texts.contains("(2019-05-06)"));

        String[] order = {FundVO.SORT_TYPE_DESCENDING, FundVO.SORT_TYPE_ASCENDING, FundVO.SORT_TYPE_CANCEL};
        for (String expected : order) {
            screen.findViewById(R.id.labelSortSummaryTextView).performClick();
            Screens.idle();
            FundVO again = (FundVO) server.sent("fund.listFundValuation")[0];
            assertEquals(expected, again.getSortSeq());
            assertEquals(FundVO.SORT_INC_DAILY, again.getIncType());
        }
    }
}
