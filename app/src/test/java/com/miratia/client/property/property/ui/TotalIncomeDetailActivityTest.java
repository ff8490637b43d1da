/*
 * Robolectric test for the total income detail page, opened through
 * PropertySkipInterface.toTotalIncomeDetail. The page shows the income header with the category
 * tabs above a THRecyclerView of per-fund incomes. The test reads the header texts first, then
 * scrolls the list to reach the rows, and finally checks the request sent to
 * assets.listAssetsIncomeDetail.
 */
package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 18: the total income detail, one tab per asset category, each listing its incomes. */
@RunWith(RobolectricTestRunner.class)
public class TotalIncomeDetailActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void totalIncomeDetailShowsATabForEachCategoryAndItsIncomes() throws Exception {
        // The top-level positionReturn feeds the header and the detailList entry feeds the rows. A
        // positive figure and a negative one are used so the sign handling of each is visible.
        server.answer("assets.listAssetsIncomeDetail", "{\"retCode\":\"000000\",\"positionReturn\":\"88.88\","
                + "\"detailList\":[{\"fundName\":\"稳健增长混合\",\"positionReturn\":\"-12.5\"}]}");

        PropertySkipInterface.toTotalIncomeDetail("100000001");
        Activity detail = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(TotalIncomeDetailActivity.class, detail.getClass());
        // This is read before scrolling and holds the tabs and the header total; the rows are read
        // separately once the list has scrolled.
        List<String> texts = Screens.visibleTexts(detail);
        // the rows sit under the income header and its chart: scroll to them as the user does
        RecyclerView incomes = Screens.shownView(detail, THRecyclerView.class);
        // Scrolls to the last adapter position so that row gets bound; with one income it is the
        // row checked below.
        incomes.scrollToPosition(incomes.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        List<String> rows = Screens.visibleTexts(incomes);
        List<String> categories = Arrays.asList(detail.getResources().getStringArray(R.array.property_tabs_value));
        // The tab titles come from the property_tabs_value resource, and each of its five entries
        // must appear as visible text.
        assertEquals(5, categories.size());
        assertTrue(texts.toString(), texts.containsAll(categories));
        // A positive total is shown with a leading plus, so 88.88 becomes +88.88. The row's -12.5
        // is shown as given.
        assertTrue(texts.toString(), texts.contains("+88.88"));
        assertTrue(rows.toString(), rows.contains("稳健增长混合"));
        assertTrue(rows.toString(), rows.contains("-12.5"));
        // The single argument is an AssetsRequest, and this page sends incomeType "2".
        AssetsRequest req = (AssetsRequest) server.sent("assets.listAssetsIncomeDetail")[0];
        assertEquals("2", req.getIncomeType());
    }

}
