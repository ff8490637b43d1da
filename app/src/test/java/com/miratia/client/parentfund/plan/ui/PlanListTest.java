/*
 * Drives the ongoing-plan list under Robolectric and holds the static helpers that
 * PlanHistoryListTest also uses. openList answers the ongoing-plan query with two plans built from
 * the PLAN template, opens the list through ParentFundSkipInterface with TYPE_PLAN, and waits a
 * frame. row finds a laid-out row by its text, menu taps an entry in the latest dialog's menu
 * sheet, and confirm presses OK in the cancel-confirm dialog fragment. The tests check the count
 * line and footer for contrast, and the finish, delete and edit flows through the calls ServerData
 * records.
 */
package com.miratia.client.parentfund.plan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.listview.loadlistview.XListView;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ongoing plans, opened by the app's plan type: finishing, deleting and editing a plan. */
@RunWith(RobolectricTestRunner.class)
public class PlanListTest {
    /**
     * PLAN takes a planId for %d and a planTag for %s; every other field is the same for every
     * plan, including rule 5 and a sum of 300.0.
     */
    private static final String PLAN = "{\"planId\":%d,\"planTag\":\"%s\",\"planSum\":300.0,\"planDays\":30,"
            + "\"planRuleId\":5,\"planStatus\":0,\"createTime\":\"2017-07-14T00:00:00Z\"}";

    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-3");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // Set before each test so success messages can be read through ShadowToast.
        Screens.showToasts();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Builds plans 7 Glasses and 8 Seatrip, so tests can pick a row by its tag and match the
     * planId it sends.
     */
    static FragmentActivity openList(ServerData server) throws Exception {
        server.answer("filialPlan.queryOngoingPlans", "{\"retCode\":\"000000\",\"totalAssets\":\"300.00\",\"planNumber\":2,"
                + "\"userPlanList\":[" + String.format(PLAN, 7, "Glasses") + ","
                + String.format(PLAN, 8, "Seatrip") + "]}");
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_PLAN);
        FragmentActivity list = (FragmentActivity) Screens.startNext();
        // let a frame pass, so the list lays out the rows that arrived after the screen opened
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list;
    }

    /**
     * Only children the ListView currently holds are searched, so the list must already be laid
     * out; a missing text fails the test with every visible text listed.
     */
    static View row(Activity list, String text) {
        ListView rows = (ListView) list.findViewById(R.id.list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.visibleTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + Screens.visibleTexts(rows));
    }

    /** Taps the menu entry of this label in the plan's menu sheet. */
    static void menu(String label) {
        // let the sheet that the tap opened lay out and show, as the user waits for it
        Screens.idle();
        // The sheet is read from the most recently shown dialog, so it must be the one the
        // previous tap opened.
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.menu_item_list);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each entry is checked in turn and clicked when its visible texts include the label.
            if (Screens.visibleTexts(items.getChildAt(i)).contains(label)) {
                items.getChildAt(i).performClick();
            }
        }
        Screens.idle();
    }

    /**
     * The dialog is found by the page's class name plus :CancelConfirmDialog, and its OK button id
     * comes from the common UI library's R, not this app's.
     */
    static void confirm(FragmentActivity page) {
        DialogFragment ask = (DialogFragment) page.getSupportFragmentManager()
                .findFragmentByTag(page.getClass().getName() + ":CancelConfirmDialog");
        ask.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        // Idling after OK lets the confirmed call and its answer complete before the caller checks
        // sent.
        Screens.idle();
    }

    @Test
    public void thePlanCountReadsOnThePage() throws Exception {
        FragmentActivity list = openList(server);

        TextView count = (TextView) list.findViewById(R.id.plan_count);
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains(count.getText().toString()));
        Spanned text = (Spanned) count.getText();
        ForegroundColorSpan number = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // The first colour span in the count text must cover exactly the plan count, 2 from
        // planNumber.
        assertEquals("2", text.subSequence(text.getSpanStart(number), text.getSpanEnd(number)).toString());
        assertTrue(ColorUtils.calculateContrast(number.getForegroundColor(), Color.WHITE) >= 4.5);
    }

    @Test
    public void theNoMoreFooterReadsUnderTheLastPlan() throws Exception {
        FragmentActivity list = openList(server);

        String noMore = list.getString(com.miratia.client.thcommonui.api.R.string.refresh_bottom_hint_no_more);
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains(noMore));
        View footer = ((XListView) list.findViewById(R.id.list)).getXListViewFooter();
        TextView hint = null;
        // All TextViews in the footer are scanned, and the last one whose text equals the no-more
        // hint is kept.
        for (TextView text : texts(footer)) {
            hint = noMore.equals(text.getText().toString()) ? text : hint;
        }
        int background = ((ColorDrawable) footer.getBackground()).getColor();
        // The hint's text colour must reach a contrast of 3 against the footer's own ColorDrawable
        // background, not the page's.
        assertTrue(ColorUtils.calculateContrast(hint.getCurrentTextColor(), background) >= 3);
    }

    /**
     * Collects every TextView under view depth-first in child order, including view itself when it
     * is one.
     */
    private static java.util.List<TextView> texts(View view) {
        java.util.List<TextView> found = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    @Test
    public void finishAsksThenCompletesThePlanAndDropsItsRow() throws Exception {
        server.answer("filialPlan.completePlan", "{\"retCode\":\"000000\"}");
        FragmentActivity list = openList(server);

        // Plan 7, Glasses, is finished from its row's own finish button rather than from the menu.
        row(list, "Glasses").findViewById(R.id.btn_finish).performClick();
        Screens.idle();
        // Nothing is sent before the confirmation; sent returns null until the call is made.
        assertEquals(null, server.sent("filialPlan.completePlan"));
        confirm(list);

        assertEquals("tok-3", server.sent("filialPlan.completePlan")[0]);
        // The arguments are the token, then the planId, 7 for Glasses.
        assertEquals(7, server.sent("filialPlan.completePlan")[1]);
        assertEquals(list.getString(R.string.finish_plan_succeed), ShadowToast.getTextOfLatestToast());
        // A frame passes before reading so the list has redrawn without the finished row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        String texts = Screens.visibleTexts(list).toString();
        assertFalse(texts, texts.contains("Glasses"));
        assertTrue(texts, texts.contains("Seatrip"));
    }

    @Test
    public void deleteFromThePlansMenuAsksThenDeletesIt() throws Exception {
        server.answer("filialPlan.deletePlan", "{\"retCode\":\"000000\"}");
        FragmentActivity list = openList(server);

        // Tapping the row, not a button in it, opens the menu sheet.
        row(list, "Seatrip").performClick();
        menu(list.getString(R.string.delete));
        confirm(list);

        // 8 is Seatrip's planId from openList.
        assertEquals(8, server.sent("filialPlan.deletePlan")[1]);
        assertEquals(list.getString(R.string.delete_plan_succeed), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(Screens.visibleTexts(list).contains("Seatrip"));
    }

    @Test
    public void editFromThePlansMenuOpensItFilledInAndSendsTheChange() throws Exception {
        // The edit screen needs the plan rules; rule 5 matches the planRuleId that every PLAN
        // carries.
        server.answer("filialPlan.queryAllPlanRules", "{\"retCode\":\"000000\",\"planRuleList\":["
                + "{\"planRuldId\":5,\"planRuldName\":\"travel\",\"planRuldTag\":\"Take mum travelling\",\"planBigImg\":\"big5\"}]}");
        server.answer("filialPlan.updatePlan", "{\"retCode\":\"000000\"}");
        FragmentActivity list = openList(server);

        row(list, "Seatrip").performClick();
        menu(list.getString(R.string.edit));
        Activity edit = Screens.startNext();
        assertEquals(PlanCreateActivity.class, edit.getClass());
        assertEquals("Seatrip", ((EditText) edit.findViewById(R.id.plan_tag)).getText().toString());
        ((EditText) edit.findViewById(R.id.plan_money)).setText("450");
        edit.findViewById(R.id.next_step).performClick();
        Screens.idle();

        UserPlan sent = (UserPlan) server.sent("filialPlan.updatePlan")[1];
        assertEquals(Integer.valueOf(8), sent.planId);
        assertEquals("Seatrip", sent.planTag);
        // The 450 typed in is sent as a planSum of 450.0, together with planId 8 and the unchanged
        // tag.
        assertEquals(Double.valueOf(450), sent.planSum);
        assertEquals(list.getString(R.string.edit_plan_succeed), ShadowToast.getTextOfLatestToast());
        // After the update the edit screen finishes.
        assertTrue(edit.isFinishing());
    }
}
