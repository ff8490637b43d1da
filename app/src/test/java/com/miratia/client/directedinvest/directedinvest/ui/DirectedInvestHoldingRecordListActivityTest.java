/*
 * Opens the user's invest plans through toListManager with only its first argument and checks the
 * list against salary.listInvestPlans. A canned plan shows its name. With no answer registered,
 * the failed call leaves a NetErrorView on screen.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DirectedInvestApp type 3 opens the user's invest plans, listed from salary.listInvestPlans. */
@RunWith(RobolectricTestRunner.class)
public class DirectedInvestHoldingRecordListActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void planListShowsTheServersPlans() throws Exception {
        // One plan is enough; only its buyPlanName is looked for among the visible texts.
        server.answer("salary.listInvestPlans", "{\"retCode\":\"000000\",\"investPlanResults\":[{"
                + "\"buyPlanName\":\"每月工资定投\",\"fundName\":\"稳健增长混合\",\"fundCode\":\"000001\","
                + "\"productCode\":\"000001\",\"totalInvestMoney\":\"3000\",\"totalInvestAmount\":\"3\",\"status\":\"0\"}]}");

        DirectInvestSkipInterface.toListManager("100000001");
        Activity plans = Screens.startNext();

        assertEquals(DirectedInvestHoldingRecordListActivity.class, plans.getClass());
        List<String> texts = Screens.visibleTexts(plans);
        assertTrue(texts.toString(), texts.contains("每月工资定投"));
    }

    @Test
    public void failedPlanCallShowsTheNetErrorRow() {
        // No answer is registered here, so the plan request fails.
        DirectInvestSkipInterface.toListManager("100000001");
        Activity plans = Screens.startNext();

        // A non-null NetErrorView from shownView is the failure state the list must reach.
        assertNotNull(Screens.shownView(plans, NetErrorView.class));
    }
}
