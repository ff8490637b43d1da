/*
 * Robolectric tests of the salary-strategy hold detail screen, each built from newIntent with the
 * same two codes and set up directly rather than through a skip interface. Every test registers
 * its assets.loadAssetsHoldDetail answer on the ServerData rule before building the activity, then
 * calls Screens.idle so the reply is applied before any view is read. Whether that answer exists
 * decides what the screen shows: the target-fund row, the strategy row that starts
 * ConversionStrategyActivity, and the buy and sell bar.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.miratia.client.directedinvest.app.R;
import com.miratia.client.directedinvest.conversion.ConversionStrategyActivity;

import com.miratia.client.investportfolio.portfolioholding.ui.PortfolioFundHoldDetailActivityTest;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A salary strategy's hold detail (nothing in the program opens it yet) from assets.loadAssetsHoldDetail. */
@RunWith(RobolectricTestRunner.class)
public class SalaryStrategyHoldDetailActivityTest {
    /**
     * Holds a canned answer per method name and records the arguments each call sent; a method
     * left without an answer fails, which the buy and sell test relies on for its first screen.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Checks that a target fund is drawn as one row with its name, held volume, current value and
     * percentage, and that the request carries the second code.
     */
    @Test
    public void theTargetFundsShowNameAmountsAndRatioSideBySide() throws Exception {
        server.answer("assets.loadAssetsHoldDetail", "{\"retCode\":\"000000\",\"combineHoldDetail\":{"
                + "\"assetsInfo\":{\"totalAssets\":\"500\"},\"targetFunds\":[{\"fundName\":\"青松成长混合\","
                + "\"holdVol\":\"4200.00\",\"currentValue\":\"9300.00\",\"percentage\":\"60%\"}]}}");

        Activity detail = Robolectric.buildActivity(SalaryStrategyHoldDetailActivity.class,
                SalaryStrategyHoldDetailActivity.newIntent("F001", "ZH002")).setup().get();
        Screens.idle();

        // Index 1 of the sent arguments is the second code given to newIntent, so this pins
        // "ZH002", not "F001", to that position of the request.
        assertEquals("ZH002", server.sent("assets.loadAssetsHoldDetail")[1]);
        // The side-by-side helper is shared with the portfolio fund test, so both screens are held
        // to the same row layout; it is given the four values exactly as the answer has them, with
        // no reformatting.
        PortfolioFundHoldDetailActivityTest.assertSideBySide(detail, "青松成长混合", "4200.00", "9300.00", "60%");
    }

    /** The strategy row holds its word (Check new trans without a conversion) on 48dp and opens the strategy conversion. */
    @Test
    public void theStrategyRowShowsItsWordAndOpensTheConversion() throws Exception {
        // The answer has assetsInfo but no targetFunds, which is enough to fill the screen for a
        // test that only looks at the strategy row.
        server.answer("assets.loadAssetsHoldDetail", "{\"retCode\":\"000000\",\"combineHoldDetail\":{"
                + "\"assetsInfo\":{\"totalAssets\":\"500\"}}}");
        Activity detail = Robolectric.buildActivity(SalaryStrategyHoldDetailActivity.class,
                SalaryStrategyHoldDetailActivity.newIntent("F001", "ZH002")).setup().get();
        Screens.idle();

        // The lookup starts from the window's decor view and asks for a drawn view with that id.
        View row = Screens.drawnWithId(detail.getWindow().getDecorView(), R.id.tranStrategyLayout);
        // The row is scrolled into view before its texts are read and before it is tapped.
        Screens.scrollTo(row);
        // When the word is missing, the failure message lists the row's visible texts. The string
        // comes from com.miratia.client.R, not from the module R imported above.
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, detail.getString(com.miratia.client.R.string.check_new_trans)));
        Screens.tap(row);
        // Robolectric does not run the new activity; the shadow application records the started
        // intent, so the test compares the intent's component class name.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversionStrategyActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A failed hold call hides the buy and sell bar and both buttons go with it; a hold shows the bar with both. */
    @Test
    public void theBuyAndSellBarTakesItsButtonsWithIt() throws Exception {
        // No answer is registered yet, so this first build's hold call fails.
        Activity failed = Robolectric.buildActivity(SalaryStrategyHoldDetailActivity.class,
                SalaryStrategyHoldDetailActivity.newIntent("F001", "ZH002")).setup().get();
        Screens.idle();
        // isShown is false when the view or any ancestor is not visible, so hiding the bar alone
        // is enough for each button to report hidden.
        assertFalse(failed.findViewById(R.id.buyTextView).isShown());
        assertFalse(failed.findViewById(R.id.sellTextView).isShown());

        // Registered only after the failed screen was set up, so only the second build gets an
        // answer.
        server.answer("assets.loadAssetsHoldDetail", "{\"retCode\":\"000000\",\"combineHoldDetail\":{"
                + "\"assetsInfo\":{\"totalAssets\":\"500\"}}}");
        Activity detail = Robolectric.buildActivity(SalaryStrategyHoldDetailActivity.class,
                SalaryStrategyHoldDetailActivity.newIntent("F001", "ZH002")).setup().get();
        Screens.idle();
        // The bottom layout is scrolled into view before both buttons are checked as drawn.
        Screens.scrollTo(detail.findViewById(R.id.bottomlayout));
        assertTrue(Screens.drawn(detail.findViewById(R.id.buyTextView)) && Screens.drawn(detail.findViewById(R.id.sellTextView)));
    }
}
