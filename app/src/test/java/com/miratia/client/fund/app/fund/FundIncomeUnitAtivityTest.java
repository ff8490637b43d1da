/*
 * Robolectric tests of the income-per-unit history, opened through FundSkipInterface.toFundIncome.
 * The first test checks that the answered days appear with reformatted dates and percentages. The
 * second answers a second page, triggers load more on the screen's swipe refresh layout, and
 * watches the adapter to see where the new days are inserted.
 */
package com.miratia.client.fund.app.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FundApp type 14 opens the income-per-unit history of one fund from assets.queryNetWorth. */
@RunWith(RobolectricTestRunner.class)
public class FundIncomeUnitAtivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void incomeUnitListShowsTheDaysFromTheServer() throws Exception {
        server.answer("assets.queryNetWorth", "{\"retCode\":\"000000\",\"startDate\":\"20190505\","
                + "\"fundInfos\":[{\"fundDate\":\"20190506\",\"fundIncomeUnit\":\"0.6789\",\"fundIncomeRatio\":\"2.45\"},"
                + "{\"fundDate\":\"20190505\",\"fundIncomeUnit\":\"0.6701\",\"fundIncomeRatio\":\"2.41\"}]}");

        FundSkipInterface.toFundIncome("100000001", "000009");
        Activity screen = Screens.startNext();

        assertEquals(FundIncomeUnitAtivity.class, screen.getClass());
        List<String> texts = Screens.visibleTexts(screen);
        // Worked example: fundDate "20190506" is shown as "2019-05-06" and fundIncomeRatio "2.45"
        // as "2.45%", while the unit value appears as sent.
        assertTrue(texts.toString(), texts.contains("2019-05-06"));
        assertTrue(texts.toString(), texts.contains("0.6789"));
        assertTrue(texts.toString(), texts.contains("2.45%"));
        assertTrue(texts.toString(), texts.contains("2019-05-05"));
        assertTrue(texts.toString(), texts.contains("0.6701"));
    }

    @Test
    public void loadMoreInsertsTheNextDaysBelowTheShownOnes() throws Exception {
        server.answer("assets.queryNetWorth", "{\"retCode\":\"000000\",\"startDate\":\"20190505\","
                + "\"fundInfos\":[{\"fundDate\":\"20190506\",\"fundIncomeUnit\":\"0.6789\",\"fundIncomeRatio\":\"2.45\"}]}");
        FundSkipInterface.toFundIncome("100000001", "000009");
        // The cast lets the test read the screen's recyclerView and swipeRefreshLayout fields
        // directly.
        FundIncomeUnitAtivity screen = (FundIncomeUnitAtivity) Screens.startNext();
        // An array carries the observer's values out of the anonymous class, whose captured locals
        // must be effectively final.
        final int[] inserted = new int[2];
        screen.recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });

        // Replaces the first answer, so the load-more request gets two earlier days.
        server.answer("assets.queryNetWorth", "{\"retCode\":\"000000\",\"startDate\":\"20190503\","
                + "\"fundInfos\":[{\"fundDate\":\"20190505\",\"fundIncomeUnit\":\"0.6701\",\"fundIncomeRatio\":\"2.41\"},"
                + "{\"fundDate\":\"20190504\",\"fundIncomeUnit\":\"0.6655\",\"fundIncomeRatio\":\"2.39\"}]}");
        screen.swipeRefreshLayout.autoLoadMore();
        // Advances the main looper's clock by two seconds, so tasks posted with a delay inside
        // that window also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Worked example: one row was shown at position 0, so the two new days are inserted from
        // position 1, count 2, below it rather than in its place.
        assertEquals("[1, 2]", Arrays.toString(inserted));
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("2019-05-04"));
    }
}
