/*
 * Opens the plan list of one fund, taps its history button and checks the history screen. That
 * screen must show the ended plan from salary.listInvestPlans with the stop label. A single
 * registered answer serves every salary.listInvestPlans call in the test. The argument the server
 * records for that call must carry the fund code given to toListManager.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.app.ifinance.share.invest.InvestParams;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan list's history button opens the ended plans of the same fund, from salary.listInvestPlans. */
@RunWith(RobolectricTestRunner.class)
public class DirectedInvestHistoryRecordListActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void historyButtonListsTheFundsEndedPlans() throws Exception {
        // The one plan in the answer has status 2, and the history screen is expected to label it
        // with the stop_invest text.
        server.answer("salary.listInvestPlans", "{\"retCode\":\"000000\",\"investPlanResults\":[{"
                + "\"buyPlanName\":\"已终止的周定投\",\"fundName\":\"稳健增长混合\",\"fundCode\":\"000001\","
                + "\"productCode\":\"000001\",\"totalInvestMoney\":\"500\",\"totalInvestAmount\":\"5\",\"status\":\"2\"}]}");
        // The two codes after the first argument both name fund 000001, which the recorded request
        // argument is later checked against.
        DirectInvestSkipInterface.toListManager("100000001", "000001", "000001");
        Activity plans = Screens.startNext();

        // The history button starts a second screen, which startNext then hands back.
        plans.findViewById(R.id.historyInvestButton).performClick();
        Activity history = Screens.startNext();

        assertEquals(DirectedInvestHistoryRecordListActivity.class, history.getClass());
        List<String> texts = Screens.visibleTexts(history);
        assertTrue(texts.toString(), texts.contains(history.getString(R.string.stop_invest))
                && texts.contains("已终止的周定投"));
        assertEquals("000001", ((InvestParams) server.sent("salary.listInvestPlans")[0]).getFundCode());
    }
}
