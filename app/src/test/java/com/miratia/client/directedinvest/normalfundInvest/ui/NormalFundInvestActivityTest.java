package com.miratia.client.directedinvest.normalfundInvest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DirectedInvestApp type 12 opens a fund's invest plan; a failed salary.queryInvestTrans reaches its error path. */
@RunWith(RobolectricTestRunner.class)
public class NormalFundInvestActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void failedPlanCallShowsTheNetErrorView() {
        DirectInvestSkipInterface.toInvestDetail("100000001", "000001", "B20190506001");
        Activity plan = Screens.startNext();

        assertEquals(NormalFundInvestActivity.class, plan.getClass());
        assertNotNull(Screens.shownView(plan, NetErrorView.class));
    }
}
