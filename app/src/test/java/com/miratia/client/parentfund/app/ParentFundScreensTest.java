package com.miratia.client.parentfund.app;

import static org.junit.Assert.assertEquals;

import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.parentfund.homepage.ui.ParentInfoActivity;
import com.miratia.client.parentfund.parentfund.ui.SplashActivity;
import com.miratia.client.parentfund.plan.ui.PlanListActivity;
import com.miratia.client.parentfund.remind.ui.ParentRemindActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parent-fund app (18706013) routes on its "extra_type" string. */
@RunWith(RobolectricTestRunner.class)
public class ParentFundScreensTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void parentInfoTypeOpensParentInfo() {
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_PARENT_INFO);
        assertEquals(ParentInfoActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void remindTypeOpensTheReminders() {
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_REMIND);
        assertEquals(ParentRemindActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void firstLaunchWithoutTypeOpensTheSplash() {
        ParentFundSkipInterface.toParentFundBundle("100000001");
        assertEquals(SplashActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void planTypeOpensThePlanList() {
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_PLAN);
        assertEquals(PlanListActivity.class, Screens.startNext().getClass());
    }
}
