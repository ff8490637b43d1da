/*
 * Runs the condition sell and buy screens under Robolectric with a ServerData rule that answers
 * named server calls with canned JSON and records what each call sent. Each test opens a screen
 * through TradeSkipInterface, takes it with Screens.startNext, clicks views and drains the looper.
 * It then reads the outcome from the fragments in the activity's manager and from server.sent.
 * logIn saves a user with a token and default answers; the validity test answers conditionInit
 * again with dates, and that answer is the one the screen opens on. The fund sheets are found by
 * class, and the date wheel by its tag.
 */
package com.miratia.client.thcommonui.api.condition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.os.Looper;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The condition sell's "change fund" (condition.queryConditionFundList "conditionRedeem") lists the
 * held funds in a sheet, the current one checked; a greyed fund can't be taken, an open one
 * becomes the screen's fund, whose channels the screen then asks for; the condition buy's sheet
 * ("conditionApply") takes any listed fund. The sell's validity row opens the date wheel on the
 * order's termination date; a day tapped and confirmed becomes the row's date. The wheel's window is
 * transparent: its title stands on the sheet's own white card.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionOrderDialogsTest {
    /**
     * Serves each named call the JSON given to answer, and sent(name) returns what was recorded
     * for that call.
     */
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        // The default opening fund 000001 with its index point; both change-fund tests start from
        // it.
        server.answer("condition.conditionInit", "{\"retCode\":\"000000\",\"conditionFundInfo\":{\"fundCode\":\"000001\","
                + "\"fundName\":\"沪深300指数A\",\"inxexFundCode\":\"000300\",\"latestPoint\":\"3800.00\"}}");
        server.answer("config.getTransactionConfig", "{\"retCode\":\"000000\"}");
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void changeFundListsTheHeldFundsAndTakesAnOpenOne() throws Exception {
        // Three held funds: the second has grayFlag "0" and no volume and is the one the sheet
        // refuses, while the third, volume 1200.5, is shown through sell_amount as "1200.50".
        server.answer("condition.queryConditionFundList", "{\"retCode\":\"000000\",\"conditionFundList\":["
                + "{\"fundCode\":\"000001\",\"fundName\":\"沪深300指数A\",\"avaliableVol\":\"800\",\"grayFlag\":\"1\"},"
                + "{\"fundCode\":\"000002\",\"fundName\":\"中证500指数A\",\"avaliableVol\":\"0\",\"grayFlag\":\"0\"},"
                + "{\"fundCode\":\"000003\",\"fundName\":\"创业板指数A\",\"avaliableVol\":\"1200.5\",\"grayFlag\":\"1\"}]}");
        TradeSkipInterface.toConditionSell("100000001", "000001");
        FragmentActivity sell = (FragmentActivity) Screens.startNext();

        sell.findViewById(com.miratia.client.trade.R.id.imgChangeFund).performClick();
        Screens.idle();

        // The first recorded value of the list call is its type, conditionRedeem for the sell
        // screen.
        assertEquals("conditionRedeem", server.sent("condition.queryConditionFundList")[0]);
        DialogFragment sheet = sheet(sell);
        List<String> texts = Screens.visibleTexts(sheet.getView());
        assertTrue(texts.toString(), texts.contains("创业板指数A(000003)"));
        assertTrue(texts.toString(), texts.contains(sell.getString(R.string.sell_amount, "1200.50")));
        RecyclerView list = sheet.getView().findViewById(R.id.fund_list);
        // Rows are read by child position, so all three must be laid out; row 0 is the current
        // fund 000001 and carries the check mark.
        assertTrue(list.getChildAt(0).findViewById(R.id.check).isShown());

        list.getChildAt(1).findViewById(R.id.item_root).performClick();
        Screens.idle();
        // The greyed row's tap leaves the sheet open, so the screen's fund stays unchanged.
        assertNotNull(sheet(sell));

        list.getChildAt(2).findViewById(R.id.item_root).performClick();
        Screens.idle();
        // Taking the open fund 000003 closes the sheet, and the screen then asks for that fund's
        // channels with its code.
        assertNull(sheet(sell));
        assertEquals("000003", server.sent("assets.listAssetsChannel")[0]);
    }

    @Test
    public void theBuySheetListsTheFundsAndTheTappedOneIsInitialised() throws Exception {
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"沪深300指数A\",\"fundStatus\":\"0\"}]}");
        // These funds carry no grayFlag, yet the buy sheet still takes the tapped one.
        server.answer("condition.queryConditionFundList", "{\"retCode\":\"000000\",\"conditionFundList\":["
                + "{\"fundCode\":\"000001\",\"fundName\":\"沪深300指数A\"},{\"fundCode\":\"000003\",\"fundName\":\"创业板指数A\"}]}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toConditionBuy("100000001", params);
        FragmentActivity buy = (FragmentActivity) Screens.startNext();

        buy.findViewById(com.miratia.client.trade.R.id.imgChangeFund).performClick();
        Screens.idle();

        // The buy screen asks for the list as conditionApply.
        assertEquals("conditionApply", server.sent("condition.queryConditionFundList")[0]);
        DialogFragment sheet = sheet(buy, ConditionBuyFundList.class);
        assertTrue(Screens.visibleTexts(sheet.getView()).contains("创业板指数A(000003)"));
        RecyclerView list = sheet.getView().findViewById(R.id.fund_list);
        list.getChildAt(1).findViewById(R.id.item_root).performClick();
        Screens.idle();
        assertNull(sheet(buy, ConditionBuyFundList.class));
        // Index 1 of what is recorded for conditionInit is expected to hold the tapped fund's
        // code, showing the buy screen initialises again on 000003.
        assertEquals("000003", server.sent("condition.conditionInit")[1]);
    }

    @Test
    public void theValidityRowPicksTheTerminationDateOnTheWheel() throws Exception {
        // The termination date 20270316 sits between beginDate and endDate, and the row is
        // expected to show it as 2027-03-16.
        server.answer("condition.conditionInit", "{\"retCode\":\"000000\",\"beginDate\":\"20261217\",\"endDate\":\"20270616\","
                + "\"terminationDate\":\"20270316\",\"conditionFundInfo\":{\"fundCode\":\"000001\",\"fundName\":\"沪深300指数A\"}}");
        TradeSkipInterface.toConditionSell("100000001", "000001");
        FragmentActivity sell = (FragmentActivity) Screens.startNext();
        View row = sell.findViewById(com.miratia.client.trade.R.id.condition_date);
        TextView date = row.findViewById(com.miratia.client.trade.R.id.date);
        assertEquals("2027-03-16", date.getText().toString());

        row.performClick();
        // Two seconds of fake time let the wheel's sheet open and its columns scroll to the preset
        // date.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The wheel is looked up by the tag the sell screen gives it; the same tag is checked for
        // null once it is confirmed.
        DialogFragment wheel = (DialogFragment) sell.getSupportFragmentManager().findFragmentByTag("ConditionSellActivity_THDateSelector");
        View sheetView = wheel.getView();
        assertEquals(sell.getString(com.miratia.client.trade.R.string.valid_date),
                ((TextView) sheetView.findViewById(R.id.title_tv)).getText().toString());
        // The wheel opens on the order's termination date, one selected value per column: year,
        // month, day.
        assertEquals(Arrays.asList("2027年", "03月", "16日"), selected(sheetView));
        // White has to come from the sheet's own card under the title, since the wheel's window
        // itself is transparent.
        assertEquals(Color.WHITE, Screens.drawnUnder(sheetView.findViewById(R.id.title_tv)));
        ViewGroup columns = sheetView.findViewById(R.id.container);
        // Column 2 is the day column, after year and month.
        RecyclerView days = (RecyclerView) columns.getChildAt(2);
        // Only the laid-out children are searched; if the 18th were not among them nothing is
        // clicked and the next assertion fails.
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView day = days.getChildAt(i).findViewById(R.id.value_tv);
            if ("18日".equals(day.getText().toString())) {
                days.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Tapping the 18th moves only the day; year and month stay as they were.
        assertEquals(Arrays.asList("2027年", "03月", "18日"), selected(sheetView));
        // Confirming writes the chosen day to the row in yyyy-MM-dd form and removes the wheel.
        sheetView.findViewById(R.id.positive_btn).performClick();
        Screens.idle();

        assertEquals("2027-03-18", date.getText().toString());
        assertNull(sell.getSupportFragmentManager().findFragmentByTag("ConditionSellActivity_THDateSelector"));
    }

    /** The value shown as selected in each column of the wheel. */
    private static List<String> selected(View sheetView) {
        List<String> values = new ArrayList<>();
        ViewGroup columns = sheetView.findViewById(R.id.container);
        // Walks the columns in order and keeps every item whose TextView is selected, so one
        // selection per column gives a list in year, month, day order; a column with no selected
        // item adds nothing.
        for (int c = 0; c < columns.getChildCount(); c++) {
            ViewGroup column = (ViewGroup) columns.getChildAt(c);
            for (int i = 0; i < column.getChildCount(); i++) {
                TextView value = column.getChildAt(i).findViewById(R.id.value_tv);
                if (value.isSelected()) {
                    values.add(value.getText().toString());
                }
            }
        }
        return values;
    }

    private static DialogFragment sheet(FragmentActivity host) {
        // The sell screen's sheet is the default type.
        return sheet(host, ConditionSellFundList.class);
    }

    private static DialogFragment sheet(FragmentActivity host, Class<?> type) {
        // Returns the first fragment of the given class, or null when none is attached, which the
        // tests use to show a sheet has closed.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (DialogFragment) f;
            }
        }
        return null;
    }
}
