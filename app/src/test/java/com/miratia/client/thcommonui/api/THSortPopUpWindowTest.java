/*
 * Opens the index fund area and slides its pager to the second page. It then opens the period menu
 * from the increase label and finds that menu among the window manager's roots. It checks that the
 * list's card is drawn white and shows both periods. It taps the monthly row, then checks that the
 * pop-up is gone and that the fund valuation request carried the monthly sort.
 */
package com.miratia.client.thcommonui.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.client.bundleskip.api.IndexFundSkipInterface;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The period menu of the index fund rankings (THSortPopUpWindow): its window is see-through, so its
 * rows stand on their own white card; a row picked asks for the rankings of that period.
 */
@RunWith(RobolectricTestRunner.class)
public class THSortPopUpWindowTest {
    /**
     * Supplies the fund.listFundValuation answer and records that operation's latest arguments for
     * the check at the end.
     */
    @Rule
    public final ServerData server = new ServerData();

    /** The content of the pop-up window shown over the screen. */
    static View shownPopup() {
        // Pop-up windows are registered with WindowManagerGlobal under names that start with
        // "PopupWindow:". Child 0 of such a root holds the content. After the menu is dismissed no
        // such name remains and this returns null.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (name.startsWith("PopupWindow:")) {
                return ((ViewGroup) WindowManagerGlobal.getInstance().getRootView(name)).getChildAt(0);
            }
        }
        return null;
    }

    @Test
    public void thePeriodMenuReadsOnAWhiteCardAndAPickedPeriodIsAskedFor() throws Exception {
        server.answer("fund.listFundValuation", "{\"retCode\":\"000000\",\"fundValuations\":["
                + "{\"fundCode\":\"110020\",\"fundName\":\"沪深300指数\",\"netValue\":\"1.5012\",\"fundInc\":\"0.0123\"}]}");
        IndexFundSkipInterface.toIndexFundArea("100000001");
        Activity area = Screens.startNext();
        ViewPager pager = (ViewPager) area.findViewById(R.id.view_pager);
        // setCurrentItem animates toward page 1; Screens.slide runs that animation to its end,
        // because the host draws no frames.
        pager.setCurrentItem(1);
        Screens.slide(pager);

        area.findViewById(R.id.labelIncTextView).performClick();
        Screens.idle();

        View menu = shownPopup();
        View card = menu.findViewById(com.miratia.client.thcommonui.app.R.id.list_view);
        // The white background belongs to the list's parent, not to the list itself.
        card = (View) card.getParent();
        assertTrue(Screens.drawn(card));
        assertEquals(Color.WHITE, ((ColorDrawable) card.getBackground()).getColor());
        List<String> texts = Screens.visibleTexts(menu);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(area.getString(R.string.monthly_increase),
                area.getString(R.string.year_increase))));

        // The tap goes through the pop-up window's touch dispatch at the row's centre, not through
        // performClick, so the row is hit only where it is drawn.
        Screens.tap(Screens.textView(menu, area.getString(R.string.monthly_increase)));

        assertEquals(null, shownPopup());
        // The map keeps only the last call per operation, so index 0 is the FundVO of the request
        // made after the pick.
        assertEquals(FundVO.SORT_INC_MONTHLY, ((FundVO) server.sent("fund.listFundValuation")[0]).getIncType());
    }
}
