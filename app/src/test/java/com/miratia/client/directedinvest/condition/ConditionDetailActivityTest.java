package com.miratia.client.directedinvest.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DirectedInvestApp type 14 opens a condition order, described by condition.queryConditionOrderDetail. */
@RunWith(RobolectricTestRunner.class)
public class ConditionDetailActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void conditionOrderShowsTheServersPlan() throws Exception {
        server.answer("condition.queryConditionOrderDetail", "{\"retCode\":\"000000\",\"conditionOrderInfo\":{\"status\":\"1\","
                + "\"planName\":\"低点买入\",\"gmtCreate\":\"2019-05-06\",\"terminationDate\":\"20191106\","
                + "\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\"},\"transRecords\":[]}");

        DirectInvestSkipInterface.toConditionDetail("100000001", "S20190506001");
        Activity detail = Screens.startNext();

        assertEquals(ConditionDetailActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("低点买入"));
        assertTrue(texts.toString(), texts.toString().contains("2019-11-06"));
        assertTrue(texts.toString(), texts.contains(detail.getString(com.miratia.client.directedinvest.app.ui.R.string.paused)));
    }

    @Test
    public void conditionOrderWithAnotherStatusStillShowsThePlan() throws Exception {
        server.answer("condition.queryConditionOrderDetail", "{\"retCode\":\"000000\",\"conditionOrderInfo\":{\"status\":\"5\","
                + "\"planName\":\"低点买入\",\"avaliableVol\":1000,\"gmtCreate\":\"2019-05-06\",\"terminationDate\":\"20191106\","
                + "\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\"},\"transRecords\":[]}");

        DirectInvestSkipInterface.toConditionDetail("100000001", "S20190506001");
        Activity detail = Screens.startNext();

        assertEquals(ConditionDetailActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("低点买入"));
        assertTrue(texts.toString(), texts.contains(detail.getString(
                com.miratia.client.directedinvest.app.ui.R.string.available_vol_tmpl, "1000.00")));
    }
}
