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

/** FundApp type 14 opens the income-per-unit history of one fund from assets.queryNetWorth. */
@RunWith(RobolectricTestRunner.class)
public class FundIncomeUnitAtivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void incomeUnitListShowsTheDaysFromTheServer() throws Exception {
        server.answer("assets.queryNetWorth", "{\"retCode\":\"000000\",\"startDate\":\"20190505\","
                + "\"fundInfos\":[{\"fundDate\":\"20190506\",\"fundIncomeUnit\":\"0.6789\",\"fundIncomeRatio\":\"2.45\"},"
                + "{\"fundDate\":\"20190505\",\"fundIncomeUnit\":\"0.6701\",\"fundIncomeRatio\":\"2.41\"}]}");

        FundSkipInterface.toFundIncome("100000001", "000009");
        Activity screen = Screens.startNext();

        assertEquals(FundIncomeUnitAtivity.class, screen.getClass());
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("2019-05-06"));
        assertTrue(texts.toString(), texts.contains("0.6789"));
        assertTrue(texts.toString(), texts.contains("2.45%"));
        assertTrue(texts.toString(), texts.contains("2019-05-05"));
        assertTrue(texts.toString(), texts.contains("0.6701"));
    }
}
