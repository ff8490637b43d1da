/*
 * Drives the finished-plan history under Robolectric. openHistory answers the ongoing-plan query
 * with one plan, opens the plan list through ParentFundSkipInterface with TYPE_PLAN, taps the
 * list's right action button and returns the screen that starts. Each test registers its own
 * completed-plan answer, or none, before calling it. Row lookup, the menu sheet and the confirm
 * dialog come from PlanListTest's static helpers.
 */
package com.miratia.client.parentfund.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The finished-plan history, opened from the plan list's right action button. */
@RunWith(RobolectricTestRunner.class)
public class PlanHistoryListTest {
    /**
     * The ongoing answer only lets the plan list open; no test here reads its plan.
     */
    private static final String ONGOING = "{\"retCode\":\"000000\",\"totalAssets\":\"300.00\",\"planNumber\":1,"
            + "\"userPlanList\":[{\"planId\":7,\"planTag\":\"New glasses for dad\",\"planSum\":300.0,"
            + "\"planStatus\":0,\"createTime\":\"2017-07-14T00:00:00Z\"}]}";

    @Rule
    public final ServerData server = new ServerData();

    private Activity openHistory() throws Exception {
        // Each test registers its queryCompletedPlans answer, if any, before calling this.
        server.answer("filialPlan.queryOngoingPlans", ONGOING);
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_PLAN);
        Activity list = Screens.startNext();
        list.findViewById(R.id.btn_actionbar_right).performClick();
        Screens.idle();
        return Screens.startNext();
    }

    @Test
    public void historyShowsTheServersFinishedPlansAndTheirCount() throws Exception {
        server.answer("filialPlan.queryCompletedPlans", "{\"retCode\":\"000000\",\"planNumber\":2,"
                + "\"userPlanList\":[{\"planId\":3,\"planTag\":\"Trip to the sea\",\"planSum\":1200.0,"
                + "\"planStatus\":1,\"createTime\":\"2017-07-14T00:00:00Z\",\"finishTime\":\"2017-11-06T00:00:00Z\"},"
                + "{\"planId\":4,\"planTag\":\"Winter coat\",\"planSum\":500.0,"
                + "\"planStatus\":1,\"createTime\":\"2017-07-14T00:00:00Z\",\"finishTime\":\"2017-11-06T00:00:00Z\"}]}");

        Activity history = openHistory();

        // let a frame pass, so the list lays out the rows that arrived after the screen opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(PlanHistoryListActivity.class, history.getClass());
        assertEquals(1, server.sent("filialPlan.queryCompletedPlans")[1]);
        String texts = Screens.visibleTexts(history).toString();
        assertTrue(texts, texts.contains("Trip to the sea"));
        assertTrue(texts, texts.contains("Winter coat"));
        assertTrue(texts, texts.contains("已完成2个计划"));
    }

    @Test
    public void aFailedHistoryCallShowsTheErrorPage() throws Exception {
        // Unlike the other two tests, this one registers no queryCompletedPlans answer before
        // opening.
        Activity history = openHistory();

        // The error layout shows and the refreshable list is hidden, not merely empty.
        assertEquals(View.VISIBLE, history.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.GONE, history.findViewById(R.id.refresh_layout).getVisibility());
    }

    @Test
    public void deleteFromAFinishedPlansMenuAsksThenDropsItAndItsCount() throws Exception {
        server.answer("filialPlan.queryCompletedPlans", "{\"retCode\":\"000000\",\"planNumber\":2,"
                + "\"userPlanList\":[{\"planId\":3,\"planTag\":\"Seatrip\",\"planSum\":1200.0,\"planStatus\":1,"
                + "\"createTime\":\"2017-07-14T00:00:00Z\",\"finishTime\":\"2017-11-06T00:00:00Z\"},"
                + "{\"planId\":4,\"planTag\":\"Coat\",\"planSum\":500.0,\"planStatus\":1,"
                + "\"createTime\":\"2017-07-14T00:00:00Z\",\"finishTime\":\"2017-11-06T00:00:00Z\"}]}");
        server.answer("filialPlan.deletePlan", "{\"retCode\":\"000000\"}");
        FragmentActivity history = (FragmentActivity) openHistory();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // On the history screen a tap on the row itself opens the menu sheet; delete is chosen
        // there, and nothing is sent until the confirm dialog's OK.
        PlanListTest.row(history, "Coat").performClick();
        PlanListTest.menu(history.getString(R.string.delete));
        assertEquals(null, server.sent("filialPlan.deletePlan"));
        PlanListTest.confirm(history);

        // The deleted row is planId 4, the Coat plan.
        assertEquals(4, server.sent("filialPlan.deletePlan")[1]);
        // Another 50 ms frame lets the list drop the row before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        String texts = Screens.visibleTexts(history).toString();
        assertTrue(texts, !texts.contains("Coat"));
        // The registered answer still says planNumber 2, so the count reading 1 after deletion
        // does not come from re-reading that answer.
        assertTrue(texts, texts.contains("已完成1个计划"));
    }
}
