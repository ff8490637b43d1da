/*
 * Opens a condition order's detail through DirectInvestSkipInterface with a canned
 * condition.queryConditionOrderDetail answer and checks what the page shows. It checks the plan
 * name, the reformatted termination date, and a status label or available volume that depends on
 * the status field. The middle test builds the page itself from the started intent. It can then
 * destroy the page while a reload, set off by the status-changed event, is still queued, and check
 * that the newer answer never reached the views.
 */
package com.miratia.client.directedinvest.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.EventBusUtils;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** DirectedInvestApp type 14 opens a condition order, described by condition.queryConditionOrderDetail. */
@RunWith(RobolectricTestRunner.class)
public class ConditionDetailActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void conditionOrderShowsTheServersPlan() throws Exception {
        // Status 1 is the case expected to show the paused label. terminationDate comes as eight
        // digits without separators and the page shows it with dashes, so the check searches the
        // joined text.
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
    public void aReloadThatAnswersAfterThePageClosedLeavesItAlone() throws Exception {
        String plan = "{\"retCode\":\"000000\",\"conditionOrderInfo\":{\"status\":\"1\",\"planName\":\"%s\","
                + "\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\"},\"transRecords\":[]}";
        server.answer("condition.queryConditionOrderDetail", String.format(plan, "低点买入"));
        DirectInvestSkipInterface.toConditionDetail("100000001", "S20190506001");
        Screens.idle();
        // A controller built from the started intent lets the test move this page through pause,
        // stop and destroy itself.
        ActivityController<ConditionDetailActivity> page = Robolectric.buildActivity(ConditionDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();

        // The second answer, with a different plan name, is registered before the event is posted.
        // The page is destroyed before idle runs any queued work, so the reload's answer only
        // arrives after the page closed. The assertion checks that name never appears.
        server.answer("condition.queryConditionOrderDetail", String.format(plan, "高点卖出"));
        EventBusUtils.post(EventBusUtils.EVENT_CONDITION_ORDER_STATUS_CHANGED);
        page.pause().stop().destroy();
        Screens.idle();

        List<String> texts = Screens.visibleTexts(page.get());
        assertFalse(texts.toString(), texts.contains("高点卖出"));
    }

    @Test
    public void conditionOrderWithAnotherStatusStillShowsThePlan() throws Exception {
        // Status 5 with avaliableVol 1000 is expected to show the available-volume line, with the
        // volume formatted to two decimals: 1000 becomes 1000.00.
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
