/*
 * Drives plan creation under Robolectric. openCreate logs in user 41 with token tok-3, answers an
 * empty ongoing-plan list and two plan rules, opens the plan list through ParentFundSkipInterface
 * with TYPE_PLAN, and taps its add button to reach the create screen. fill types a name, money and
 * days and taps next_step. Each test then checks either the createPlan call recorded by ServerData
 * or the toast shown instead.
 */
package com.miratia.client.parentfund.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Creating a plan from the plan list's add button: the rules it offers, what it checks and sends. */
@RunWith(RobolectricTestRunner.class)
public class PlanCreateTest {
    @Rule
    public final ServerData server = new ServerData();

    private Activity create;

    @Before
    public void openCreate() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-3");
        user.setHasLogin(true);
        user.setAppUserId(41);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("filialPlan.queryOngoingPlans", "{\"retCode\":\"000000\",\"totalAssets\":\"0.00\",\"planNumber\":0,\"userPlanList\":[]}");
        server.answer("filialPlan.queryAllPlanRules", "{\"retCode\":\"000000\",\"planRuleList\":["
                + "{\"planRuldId\":5,\"planRuldName\":\"travel\",\"planRuldTag\":\"Take mum travelling\",\"planBigImg\":\"big5\",\"planSmallImg\":\"s5\"},"
                + "{\"planRuldId\":6,\"planRuldName\":\"health\",\"planRuldTag\":\"A health check for dad\",\"planBigImg\":\"big6\",\"planSmallImg\":\"s6\"}]}");
        // This is called before any screen opens so the tests below can read toasts through
        // ShadowToast.
        Screens.showToasts();
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_PLAN);
        Activity list = Screens.startNext();
        list.findViewById(R.id.btn_add_plan).performClick();
        create = Screens.startNext();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private void fill(String tag, String money, String days) {
        ((EditText) create.findViewById(R.id.plan_tag)).setText(tag);
        ((EditText) create.findViewById(R.id.plan_money)).setText(money);
        ((EditText) create.findViewById(R.id.plan_day)).setText(days);
        // Each call overwrites all three fields before tapping, so one bad value at a time can be
        // tried on the same screen.
        create.findViewById(R.id.next_step).performClick();
        Screens.idle();
    }

    @Test
    public void createSendsThePlanUnderTheFirstRuleAndOpensThePlanList() throws Exception {
        server.answer("filialPlan.createPlan", "{\"retCode\":\"000000\"}");
        assertEquals(PlanCreateActivity.class, create.getClass());
        // The name hint comes from the first rule, id 5, whose planRuldTag is Take mum travelling.
        assertEquals("Take mum travelling", ((EditText) create.findViewById(R.id.plan_tag)).getHint().toString());

        fill("New glasses", "1234.5678", "30");

        Object[] sent = server.sent("filialPlan.createPlan");
        assertEquals("tok-3", sent[0]);
        UserPlan plan = (UserPlan) sent[1];
        assertEquals(Integer.valueOf(5), plan.planRuleId);
        assertEquals("Newglasses", plan.planTag); // the name field drops spaces; the money keeps 2 decimals
        // 1234.5678 becomes 1234.56, so the extra decimals are cut off rather than rounded, which
        // would give 1234.57.
        assertEquals(Double.valueOf(1234.56), plan.planSum);
        assertEquals(Integer.valueOf(30), plan.planDays);
        // appUserId is the 41 saved in openCreate, sent as a Long.
        assertEquals(Long.valueOf(41), plan.appUserId);
        assertEquals("Create plan succeed", ShadowToast.getTextOfLatestToast());
        assertEquals(PlanListActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void aPlanNeedsANameAMoneyUpTo99999999Point99AndUpTo9999Days() {
        // Each fill breaks one field only: an empty name, money 0, money 100000000 just above
        // 99999999.99, then 10000 days just above 9999.
        fill("", "100", "30");
        assertEquals("Please input plan name", ShadowToast.getTextOfLatestToast());
        fill("Trip", "0", "30");
        assertEquals("Plan money validate alert", ShadowToast.getTextOfLatestToast());
        fill("Trip", "100000000", "30");
        assertEquals("Plan money validate alert", ShadowToast.getTextOfLatestToast());
        fill("Trip", "100", "10000");
        assertEquals("Plan days validate alert", ShadowToast.getTextOfLatestToast());
        // sent returns null for a call never made, so none of the four refused fills reached the
        // server.
        assertNull(server.sent("filialPlan.createPlan"));
    }
}
