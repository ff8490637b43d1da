/*
 * Robolectric tests of the fund invest plan screen, each reached through
 * DirectInvestSkipInterface.toInvestDetail and picked up with Screens.startNext. The
 * salary.queryInvestTrans answer decides the screen: with none, the net-error view and no bottom
 * buttons; a PROFITBUY plan shows the profit row; a PERIODICBUY plan hides it and shows the three
 * buttons. The stop test also saves a user, whose token must come first in
 * salary.saveOrUpdateInvestPlan.
 */
package com.miratia.client.directedinvest.normalfundInvest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.miratia.app.ifinance.share.salary.InvestPlanInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * DirectedInvestApp type 12 opens a fund's invest plan (salary.queryInvestTrans); stopping it asks for
 * confirmation (InvestConfirmTipsDialog) and then the trade password, and sends the plan with action C.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalFundInvestActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // UserManager is a singleton, so without this a user saved by the stop test would still be
        // logged in for the next test.
        UserManager.getInstance().clearUserInfo();
    }

    /** The failure hides the bottom bar (loadDataFail), and its modify, pause and stop buttons go with it. */
    @Test
    public void failedPlanCallShowsTheNetErrorViewWithoutTheBottomButtons() throws Exception {
        DirectInvestSkipInterface.toInvestDetail("100000001", "000001", "B20190506001");
        // Returns the activity that the skip call started; no queryInvestTrans answer is
        // registered, so its call fails.
        Activity plan = Screens.startNext();

        assertEquals(NormalFundInvestActivity.class, plan.getClass());
        assertNotNull(Screens.shownView(plan, NetErrorView.class));
        // The resource entry name is the assertion message, so a failure names the button that is
        // still shown.
        for (int button : new int[]{R.id.modifyTextView, R.id.pauseTextView, R.id.stopTextView}) {
            assertFalse(plan.getResources().getResourceEntryName(button), plan.findViewById(button).isShown());
        }
    }

    /**
     * A profit plan shows the header's profit row with its target and held returns; a periodic plan hides the row
     * and both returns with it.
     */
    @Test
    public void theProfitRowShowsItsReturnsForAProfitPlanOnly() throws Exception {
        // A profit plan with targetReturnRate 0.1 and holdReturnRate 0.05, both given as
        // fractions.
        server.answer("salary.queryInvestTrans", "{\"retCode\":\"000000\",\"investPlanResult\":{\"fundCode\":\"000001\","
                + "\"buyPlanNo\":\"B20190506002\",\"planType\":\"PROFITBUY\",\"productCode\":\"20002001\",\"status\":\"0\","
                + "\"bankName\":\"招商银行\",\"bankSerialNo\":\"6225880011112222\",\"channelId\":\"6001\",\"investAmount\":\"100\","
                + "\"targetReturnRate\":\"0.1\",\"holdReturnRate\":\"0.05\"}}");
        DirectInvestSkipInterface.toInvestDetail("100000001", "000001", "B20190506002");
        Activity profitPlan = Screens.startNext();

        View row = profitPlan.findViewById(R.id.layoutProfit);
        // Worked example: 0.1 shows as "10.00%" and 0.05 as "+5.00%". The held return gets a sign
        // and the target does not, both keep two decimals, and the row holds exactly these two
        // texts in this order.
        assertEquals(java.util.Arrays.asList("10.00%", "+5.00%"), Screens.visibleTexts(row));

        // A new answer for the same method, so the second screen gets the periodic plan instead of
        // the profit one.
        server.answer("salary.queryInvestTrans", "{\"retCode\":\"000000\",\"investPlanResult\":{\"fundCode\":\"000001\","
                + "\"buyPlanNo\":\"B20190506001\",\"planType\":\"PERIODICBUY\",\"status\":\"0\",\"bankName\":\"招商银行\","
                + "\"bankSerialNo\":\"6225880011112222\",\"channelId\":\"6001\",\"investAmount\":\"100\"}}");
        DirectInvestSkipInterface.toInvestDetail("100000001", "000001", "B20190506001");
        Activity periodicPlan = Screens.startNext();

        assertFalse(periodicPlan.findViewById(R.id.targetProfitTextView).isShown());
        assertFalse(periodicPlan.findViewById(R.id.holdProfitTextView).isShown());
        // Unlike the failure test, a loaded periodic plan draws all three buttons.
        for (int button : new int[]{R.id.modifyTextView, R.id.pauseTextView, R.id.stopTextView}) {
            assertTrue(periodicPlan.getResources().getResourceEntryName(button), Screens.drawn(periodicPlan.findViewById(button)));
        }
    }

    @Test
    public void stopIsConfirmedOnTheTipsDialogAndSendsThePlanWithActionC() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        // The saved token is what the stop request must carry as its first argument.
        UserManager.getInstance().saveUserInfo(user);
        server.answer("salary.queryInvestTrans", "{\"retCode\":\"000000\",\"investPlanResult\":{\"fundCode\":\"000001\","
                + "\"buyPlanNo\":\"B20190506001\",\"planType\":\"PERIODICBUY\",\"status\":\"0\",\"bankName\":\"招商银行\","
                + "\"bankSerialNo\":\"6225880011112222\",\"channelId\":\"6001\",\"investAmount\":\"100\"}}");
        DirectInvestSkipInterface.toInvestDetail("100000001", "000001", "B20190506001");
        // The cast gives access to the support fragment manager, where the dialog is looked up by
        // tag.
        FragmentActivity plan = (FragmentActivity) Screens.startNext();

        plan.findViewById(R.id.stopTextView).performClick();
        // Idling commits the dialog fragment opened by the click; without it the tag lookup below
        // would find nothing.
        Screens.idle();
        DialogFragment tips = (DialogFragment) plan.getSupportFragmentManager().findFragmentByTag("InvestConfirmTipsDialog");
        List<String> texts = Screens.visibleTexts(tips.getView());
        // The dialog's text is the stop_invest_normal string of this module.
        assertTrue(texts.toString(), texts.contains(plan.getString(R.string.stop_invest_normal)));

        // The test moves on by clicking the dialog's button_cancel view from the common UI R; the
        // trade password is typed only after that click.
        tips.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_cancel).performClick();
        Screens.idle();
        Screens.typeTradePassword(plan, "123456");

        // The first argument is the saved token and the second is the plan object built by the
        // screen.
        Object[] sent = server.sent("salary.saveOrUpdateInvestPlan");
        assertEquals("token-1", sent[0]);
        InvestPlanInfo info = (InvestPlanInfo) sent[1];
        // The plan number must be the one the screen was opened with, with action "C".
        assertEquals("C", info.getAction());
        assertEquals("B20190506001", info.getBuyPlanNo());
    }
}
