package com.miratia.client.investportfolio.portfolioholding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        Screens.idle();

        assertEquals("ZH001", server.sent("assets.loadAssetsHoldDetail")[1]);
        assertSideBySide(detail, "青松成长混合", "4200.00", "9300.00", "60%");
    }

    /** Each text is drawn on one line, left of the next one. */
    public static void assertSideBySide(Activity screen, String... values) {
        TextView previous = null;
        for (String value : values) {
            TextView shown = Screens.textView(screen.getWindow().getDecorView(), value);
            Screens.scrollTo(shown);
            assertTrue(value, Screens.drawn(shown));
            assertEquals(value, 1, shown.getLayout().getLineCount());
            if (previous != null) {
                int[] left = new int[2], right = new int[2];
                previous.getLocationOnScreen(left);
                shown.getLocationOnScreen(right);
                assertTrue(value, left[0] + previous.getWidth() <= right[0]);
                // on one line: each stands beside the other, not below it
                assertTrue(value, right[1] < left[1] + previous.getHeight() && left[1] < right[1] + shown.getHeight());
            }
            previous = shown;
        }
    }
}
