/*
 * Opens the portfolio holdings list through the skip interface with the assets-list type and
 * checks what it shows from the holdings call. One test checks that the totals appear as the
 * server formatted them. Another checks that each header value sits on the same row to the right
 * of its caption. The last registers no answer for the holdings call and expects the network error
 * view. The private shown helper walks the view tree depth first to find the drawn TextView with
 * an exact text, which the header test needs in order to measure positions.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** InvestPortFolioApp type 10 opens the portfolio holdings, filled from combineProd.holdHomepage. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioFundHoldListActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void holdingsShowTheServersTotals() throws Exception {
        // The amounts carry thousands separators, and the test expects them shown verbatim, e.g.
        // "12,345.67", not re-parsed or reformatted.
        server.answer("combineProd.holdHomepage", "{\"retCode\":\"000000\",\"totalAsset\":\"12,345.67\","
                + "\"totalIncome\":\"345.60\",\"latestIncome\":\"12.30\",\"conformingAsset\":\"1,000.00\","
                + "\"combineAssetInfos\":[{\"combineCode\":\"ZH001\",\"totalAsset\":\"11,345.67\"}]}");

        InvestPortFolioSkipInterface.toInvestPortFolio("100000001", InvestPortFolioSkipInterface.EXTRA_TYPE_ASSETS_LIST);
        Activity holdings = Screens.startNext();

        assertEquals(PortfolioFundHoldListActivity.class, holdings.getClass());
        List<String> texts = Screens.visibleTexts(holdings);
        assertTrue(texts.toString(), texts.contains("12,345.67"));
        assertTrue(texts.toString(), texts.contains("1,000.00"));
    }

    @Test
    public void theHoldingsHeaderShowsEachValueBesideItsCaption() throws Exception {
        // No combineAssetInfos here, since only the header fields are needed for the caption
        // check.
        server.answer("combineProd.holdHomepage", "{\"retCode\":\"000000\",\"totalAsset\":\"12,345.67\","
                + "\"totalIncome\":\"345.60\",\"latestIncome\":\"12.30\",\"conformingAsset\":\"1,000.00\"}");

        InvestPortFolioSkipInterface.toInvestPortFolio("100000001", InvestPortFolioSkipInterface.EXTRA_TYPE_ASSETS_LIST);
        Activity holdings = Screens.startNext();

        // Each pair holds a caption first and the value it labels second.
        String[][] captioned = {{"Pending assets", "1,000.00"}, {"Profit new", "12.30"}, {"Profit total", "345.60"},
                {"Total assets", "12,345.67"}};
        for (String[] pair : captioned) {
            TextView caption = shown(holdings.getWindow().getDecorView(), pair[0]);
            TextView value = shown(holdings.getWindow().getDecorView(), pair[1]);
            int[] captionAt = new int[2], valueAt = new int[2];
            caption.getLocationOnScreen(captionAt);
            value.getLocationOnScreen(valueAt);
            // Equal y and the caption ending at or before the value's x: a caption at x=20 with
            // width 120 needs the value at x>=140 on the same row.
            assertTrue(pair[0], captionAt[1] == valueAt[1] && captionAt[0] + caption.getWidth() <= valueAt[0]);
        }
    }

    /** The drawn TextView showing this text. */
    private static TextView shown(View view, String text) {
        // An undrawn view is rejected together with its whole subtree, so a hidden copy of the
        // text cannot match.
        if (!Screens.drawn(view)) {
            return null;
        }
        // The whole text must be equal; a view that merely contains the text does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The loop condition checks instanceof on each pass, so a view that is not a group ends
        // with no children visited; children are searched in order and the first hit wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void failedHoldingsCallShowsTheNetErrorView() {
        // No answer is registered for the holdings call; the test relies on that being treated as
        // a failed call.
        InvestPortFolioSkipInterface.toInvestPortFolio("100000001", InvestPortFolioSkipInterface.EXTRA_TYPE_ASSETS_LIST);
        Activity holdings = Screens.startNext();

        assertNotNull(Screens.shownView(holdings, NetErrorView.class));
    }
}
