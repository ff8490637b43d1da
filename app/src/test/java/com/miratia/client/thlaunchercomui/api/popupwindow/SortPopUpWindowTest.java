/*
 * Opens the conversion's fund list with one canned fund and taps the order control. It then finds
 * the sort menu among the window manager's root views by its "PopupWindow:" name prefix. The test
 * checks that the menu's rows stand on a white card and show the first two orders from
 * sort_type_normal. Tapping an order must close the menu and ask config.listConvertFund again.
 */
package com.miratia.client.thlaunchercomui.api.popupwindow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.trade.trade.ui.FundConversionListActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The order menu of the conversion's fund list (SortPopUpWindow over the see-through BasePopup
 * window and its dark mask): its rows stand on a white card; a picked order asks for the list again.
 */
@RunWith(RobolectricTestRunner.class)
public class SortPopUpWindowTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Returns the first root view whose name starts with "PopupWindow:", or null when no popup is
     * attached; the null case is what shows the menu closed after a pick.
     */
    private static View shownPopup() {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (name.startsWith("PopupWindow:")) {
                return WindowManagerGlobal.getInstance().getRootView(name);
            }
        }
        return null;
    }

    @Test
    public void theOrderMenuReadsOnAWhiteCardAndAPickedOrderIsAskedFor() throws Exception {
        // The list call is answered before the screen is built, since building it with setup()
        // runs it through to resume.
        server.answer("config.listConvertFund", "{\"retCode\":\"000000\","
                + "\"notMoneyFundInfos\":[{\"fundCode\":\"000005\",\"fundName\":\"债券C\",\"fundRiskLevel\":\"2\"}]}");
        Activity list = Robolectric.buildActivity(FundConversionListActivity.class,
                FundConversionListActivity.newIntent("000001", "000002", "3")).setup().get();
        Screens.idle();

        list.findViewById(com.miratia.client.trade.R.id.sort_container).performClick();
        Screens.idle();

        View menu = shownPopup();
        // The card is the parent of the menu's bottom view; its background must be a ColorDrawable
        // for the cast below.
        View card = (View) menu.findViewById(R.id.bottom).getParent();
        assertTrue(Screens.drawn(card));
        assertEquals(Color.WHITE, ((ColorDrawable) card.getBackground()).getColor());
        String[] orders = list.getResources().getStringArray(com.miratia.client.trade.R.array.sort_type_normal);
        List<String> texts = Screens.visibleTexts(menu);
        assertTrue(texts.toString(), texts.contains(orders[0]) && texts.contains(orders[1]));

        // The row is found by its visible text, so the tap lands on the first order as shown.
        Screens.tap(Screens.textView(menu, orders[0]));

        assertEquals(null, shownPopup());
        // The repeated request carries the first intent argument, "000001", and "1".
        assertArrayEquals(new Object[]{"000001", "1"}, server.sent("config.listConvertFund"));
    }
}
