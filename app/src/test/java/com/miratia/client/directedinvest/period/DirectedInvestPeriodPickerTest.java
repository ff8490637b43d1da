/*
 * Robolectric test that walks from the directed-invest plan list to a period-invest plan and opens
 * its period picker. Setup runs in order: a saved user with a token and risk level 3, then answers
 * for config.queryFundInfo and salary.preSavePlan, then two skip calls, each followed by
 * Screens.startNext. The test checks the picker's texts at both levels of choices, the colour
 * drawn under its title, and that Cancel removes the fragment.
 */
package com.miratia.client.directedinvest.period;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestPeriodSelector;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The period picker of a plan started from the directed-invest plan list: its bottom sheet's window
 * is transparent, so its Cancel, title, Finish and wheel rows stand on the sheet's own white card,
 * not over the plan's texts; Cancel closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectedInvestPeriodPickerTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void thePeriodPickerDrawsOnALightCardAndCancelClosesIt() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        user.setClientRiskLevel(3);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\"}]}");
        // investDateList nests the choices: each top-level entry is a period carrying its own day
        // list, the first with "1日" and "15日" and the second with "周一". Only the first period's
        // days are expected on the sheet.
        server.answer("salary.preSavePlan", "{\"retCode\":\"000000\",\"investDateMap\":{\"1\":\"1\"},"
                + "\"investDateList\":[{\"text\":\"每月\",\"value\":\"1\",\"investDateList\":[{\"text\":\"1日\",\"value\":\"1\"},"
                + "{\"text\":\"15日\",\"value\":\"15\"}]},{\"text\":\"每周\",\"value\":\"2\",\"investDateList\":"
                + "[{\"text\":\"周一\",\"value\":\"1\"}]}],"
                + "\"earningsInvestInfos\":[{\"supportType\":1,\"fixedMin\":\"10\",\"productCode\":\"000001\"}]}");
        // The list manager is opened first so that the plan starts from the list; its activity is
        // taken off the started queue but not otherwise used.
        DirectInvestSkipInterface.toListManager("100000001");
        Screens.startNext();
        TradeParams params = new TradeParams();
        // Only fundCode is set; it matches "000001" in the fund-info answer.
        params.fundCode = "000001";
        TradeSkipInterface.toPeriodInvestPlan(params);
        FragmentActivity plan = (FragmentActivity) Screens.startNext();

        // period_view comes from the trade module's R.
        plan.findViewById(com.miratia.client.trade.R.id.period_view).performClick();
        Screens.idle();

        // The picker is found by the tag it was shown with; the click above and the idle make it
        // present.
        DirectedInvestPeriodSelector picker = (DirectedInvestPeriodSelector) plan.getSupportFragmentManager()
                .findFragmentByTag("DirectedInvestPeriodSelector");
        View sheet = picker.getView();
        List<String> texts = Screens.visibleTexts(sheet);
        // containsAll checks presence only, not order: Cancel, the title, Finish, both periods and
        // the first period's two days.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                plan.getString(com.miratia.client.trade.R.string.cancel),
                plan.getString(com.miratia.client.trade.R.string.directed_invest_period_selector_title),
                plan.getString(com.miratia.client.trade.R.string.finish), "每月", "每周", "1日", "15日")));
        // drawnUnder gives the colour drawn beneath the title. White means the sheet's own card is
        // behind it, not the plan screen showing through the transparent window.
        assertEquals(Color.WHITE, Screens.drawnUnder(sheet.findViewById(R.id.title_tv)));

        // negative_btn from the common UI R is the Cancel button; after the tap, the tag lookup
        // must come back empty.
        Screens.tap(sheet.findViewById(R.id.negative_btn));
        assertNull(plan.getSupportFragmentManager().findFragmentByTag("DirectedInvestPeriodSelector"));
    }
}
