/*
 * Builds the hold detail screen directly from its newIntent factory with Robolectric, answers the
 * hold-detail call from ServerData, and checks both layout and navigation. The first test feeds
 * one target fund and requires its name, hold volume, current value and percentage to be drawn one
 * line each and left to right in that order, via assertSideBySide. The second feeds no target
 * funds. It checks the strategy row's word, the customer-service text, and that tapping the row
 * starts the conversion-record screen. assertSideBySide is public and static so other tests can
 * reuse the geometry check.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miratia.client.investportfolio.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A portfolio's hold detail (nothing in the program opens it yet) from assets.loadAssetsHoldDetail. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioFundHoldDetailActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void theTargetFundsShowNameAmountsAndRatioSideBySide() throws Exception {
        server.answer("assets.loadAssetsHoldDetail", "{\"retCode\":\"000000\",\"combineHoldDetail\":{"
                + "\"assetsInfo\":{\"totalAssets\":\"500\"},\"targetFunds\":[{\"fundName\":\"青松成长混合\","
                + "\"holdVol\":\"4200.00\",\"currentValue\":\"9300.00\",\"percentage\":\"60%\"}]}}");

        Activity detail = Robolectric.buildActivity(PortfolioFundHoldDetailActivity.class,
                PortfolioFundHoldDetailActivity.newIntent("ZH001")).setup().get();
        // Lets the server reply and queued UI work run, so the views are filled before the
        // assertions read them.
        Screens.idle();

        // Index 1 of the sent arguments must be the portfolio code passed to newIntent; only that
        // position is checked.
        assertEquals("ZH001", server.sent("assets.loadAssetsHoldDetail")[1]);
        // The values are passed in their expected left-to-right order; swapping two of them would
        // fail the horizontal check.
        assertSideBySide(detail, "青松成长混合", "4200.00", "9300.00", "60%");
    }


    /** The strategy row reads its word on 48dp and opens the conversion records; the customer-service row shows its word. */
    @Test
    public void theStrategyRowReadsItsWordAndOpensTheConversionRecords() throws Exception {
        // No targetFunds in this answer, so the rows are checked with only the assets info filled.
        server.answer("assets.loadAssetsHoldDetail", "{\"retCode\":\"000000\",\"combineHoldDetail\":{"
                + "\"assetsInfo\":{\"totalAssets\":\"500\"}}}");
        Activity detail = Robolectric.buildActivity(PortfolioFundHoldDetailActivity.class,
                PortfolioFundHoldDetailActivity.newIntent("ZH001")).setup().get();
        Screens.idle();

        View row = detail.findViewById(R.id.tranStrategyLayout);
        // The row is scrolled into view before its word and size are checked and before it is
        // tapped.
        Screens.scrollTo(row);
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, "Tran strategy"));
        Screens.scrollTo(detail.findViewById(R.id.customer_btn));
        assertTrue(Screens.visibleTexts(detail).contains("Customer"));
        Screens.tap(row);
        // The tap's start is read from the shadow application instead of Screens.startNext, so
        // only the target class of the intent is checked.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversionRecordActivity.class.getName(), next.getComponent().getClassName());
    }
    /** Each text is drawn on one line, left of the next one. */
    public static void assertSideBySide(Activity screen, String... values) {
        TextView previous = null;
        for (String value : values) {
            // Searches the whole window, starting from the decor view, for the view showing this
            // value.
            TextView shown = Screens.textView(screen.getWindow().getDecorView(), value);
            Screens.scrollTo(shown);
            assertTrue(value, Screens.drawn(shown));
            // Exactly one layout line is allowed: a value that wraps gives a count of 2 and fails.
            assertEquals(value, 1, shown.getLayout().getLineCount());
            if (previous != null) {
                // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
                int[] left = new int[2], right = new int[2];
                previous.getLocationOnScreen(left);
                shown.getLocationOnScreen(right);
                // The previous view's right edge must not pass the current view's left edge: a
                // previous view at x=10 with width 100 needs the next to start at x>=110.
                assertTrue(value, left[0] + previous.getWidth() <= right[0]);
                // on one line: each stands beside the other, not below it
                assertTrue(value, right[1] < left[1] + previous.getHeight() && left[1] < right[1] + shown.getHeight());
            }
            // Each value is compared only with the one right before it, so the order is checked
            // pair by pair along the list.
            previous = shown;
        }
    }
}
