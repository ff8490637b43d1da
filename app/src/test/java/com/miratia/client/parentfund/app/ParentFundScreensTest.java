/*
 * Checks where the parent fund entry point goes for each type passed to ParentFundSkipInterface.
 * Each test makes the call and then asserts the class of the activity returned by
 * Screens.startNext. With no type the call leads to the splash, and the splash test then samples
 * the pixel colours of its page dots.
 */
package com.miratia.client.parentfund.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.parentfund.homepage.ui.ParentInfoActivity;
import com.miratia.client.parentfund.parentfund.ui.SplashActivity;
import com.miratia.client.parentfund.plan.ui.PlanListActivity;
import com.miratia.client.parentfund.remind.ui.ParentRemindActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.ViewCalculateUtils;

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

    /** The splash's dots: the current page in the highlight, the other pages in the lighter normal colour. */
    @Test
    public void theSplashDotsOfOtherPagesTakeTheNormalColour() {
        ParentFundSkipInterface.toParentFundBundle("100000001");
        Activity splash = Screens.startNext();
        View dots = splash.findViewById(R.id.pageCircleIndicator);
        // The dot radius is 3.5 dp converted to pixels. The first dot's centre is (radius,
        // radius), and it should be in the highlight colour.
        int radius = ViewCalculateUtils.getInstance().dip2px(splash, 3.5f);
        // The second dot's centre x is radius + diameter + 20 dp gap. For example, with a radius
        // of 4 px and a 20 px gap: 4 + 8 + 20 = 32.
        int second = radius + 2 * radius + ViewCalculateUtils.getInstance().dip2px(splash, 20f);

        assertEquals(ContextCompat.getColor(splash, R.color.parent_fund_highlight), Screens.drawnAt(dots, radius, radius));
        // The second dot is sampled at its centre x and y 1, which lies inside the dot, and should
        // be in the lighter highlight_50 colour.
        assertEquals(ContextCompat.getColor(splash, R.color.parent_fund_highlight_50), Screens.drawnAt(dots, second, 1));
    }

    @Test
    public void planTypeOpensThePlanList() {
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_PLAN);
        assertEquals(PlanListActivity.class, Screens.startNext().getClass());
    }
}
