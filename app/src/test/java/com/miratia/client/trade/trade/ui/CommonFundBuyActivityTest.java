package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TradeApp type 12 opens the fund purchase, whose header comes from config.queryFundInfo. */
@RunWith(RobolectricTestRunner.class)
public class CommonFundBuyActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void purchaseShowsTheFundTheServerDescribes() throws Exception {
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\",\"applyPerMaxAmt\":\"50000\"}]}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";

        TradeSkipInterface.toCommonFundBuy("100000001", params);
        Activity buy = Screens.startNext();

        assertEquals(CommonFundBuyActivity.class, buy.getClass());
        List<String> texts = Screens.visibleTexts(buy);
        assertTrue(texts.toString(), texts.contains("稳健增长混合(000001)"));
    }
}
