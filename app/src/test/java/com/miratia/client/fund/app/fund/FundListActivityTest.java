package com.miratia.client.fund.app.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * FundApp type 11 opens the fund list: the category tabs from fund.queryFundCategory and the funds
 * of the selected category from fund.queryFundList.
 */
@RunWith(RobolectricTestRunner.class)
public class FundListActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void fundListShowsTheCategoriesAndFundsFromTheServer() throws Exception {
        server.answer("fund.queryFundCategory", "{\"retCode\":\"000000\",\"categoryList\":["
                + "{\"code\":\"0\",\"value\":\"全部\"},{\"code\":\"1\",\"value\":\"股票型\"}]}");
        server.answer("fund.queryFundList", "{\"retCode\":\"000000\",\"lastestFundDate\":\"2019-05-06\","
                + "\"fundInfos\":[{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"fundNetValue\":\"1.2345\"}]}");

        FundSkipInterface.toFundList("100000001");
        Activity list = Screens.startNext();

        assertEquals(FundListActivity.class, list.getClass());
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("股票型"));
        assertTrue(texts.toString(), texts.contains("稳健增长混合"));
        assertTrue(texts.toString(), texts.contains("000001"));
        assertTrue(texts.toString(), texts.contains("1.2345"));
    }
}
