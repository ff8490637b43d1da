/*
 * Reaches TransRecordListActivity the way a user does. It opens a fund's holding detail through
 * PropertySkipInterface with a canned assets answer, clicks the second child of the action row,
 * and takes the next started activity. Tests that need records register the queryTransByPage
 * answer before opening, because the list requests its first page on start. They then check the
 * request's fields, the visible texts, or the page number asked for after a failed load; the last
 * test registers nothing and expects the network error view.
 */
package com.miratia.client.thcommonui.api.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.req.transaction.TransPageReq;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.hold.detail.PropertyHoldDetailActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A fund's trade records as its holding page opens them (CommonImpl, the "trade record" action):
 * the records of that fund from trans.queryTransByPage, under the fund's name.
 */
@RunWith(RobolectricTestRunner.class)
public class TransRecordListTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * The holding page loads its detail as it opens, so that answer is registered here before the
     * page is started.
     */
    private Activity openFromTheHolding() throws Exception {
        server.answer("assets.loadSimpleHoldDetail", "{\"retCode\":\"000000\",\"assetsHoldDetail\":{\"assetsInfo\":"
                + "{\"fundName\":\"稳健增长混合\",\"fundCode\":\"000001\",\"productCode\":\"000000\",\"totalAssets\":\"12345.6\"}}}");
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity holding = Screens.startNext();
        // Fails early if the holding detail did not open, rather than later on a wrong records
        // page.
        assertEquals(PropertyHoldDetailActivity.class, holding.getClass());
        // the action row: profit detail, then trade records
        ViewGroup actions = holding.findViewById(com.miratia.client.property.app.R.id.property_assets_action_view);
        actions.getChildAt(1).performClick();
        // The click on the records action starts the list activity, which the next startNext
        // returns.
        return Screens.startNext();
    }

    @Test
    public void showsTheFundsRecordsFromTheServer() throws Exception {
        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[{\"fundCode\":\"000001\","
                + "\"businessCode\":\"22\",\"applicationAmt\":\"1000\",\"status\":\"1\",\"transactionDate\":\"20240105\"}]}");

        Activity records = openFromTheHolding();

        assertEquals(TransRecordListActivity.class, records.getClass());
        // The first argument of the recorded call is the page request; its fundCode must match the
        // holding's fund, and its type is expected to be "2".
        TransPageReq req = (TransPageReq) server.sent("trans.queryTransByPage")[0];
        assertEquals("000001", req.fundCode);
        assertEquals("2", req.type);
        List<String> texts = Screens.visibleTexts(records);
        // The row's date is expected reformatted with dashes, and the amount with two decimals
        // inside the yuan unit string, so 1000 shows as 1000.00.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                records.getString(com.miratia.client.R.string.transaction_record), "稳健增长混合",
                records.getString(R.string.buy), "2024-01-05", records.getString(R.string.unit_yuan, "1000.00"))));
    }

    @Test
    public void aRebalanceWithOnlyAnAmountShowsItInYuan() throws Exception {
        // A row with a portfolio code and an application amount but no share count.
        server.answer("trans.queryTransByPage", "{\"retCode\":\"000000\",\"transInfos\":[{\"fundCode\":\"000001\","
                + "\"businessCode\":\"36\",\"portfolioCode\":\"P01\",\"applicationAmt\":\"500\",\"status\":\"1\","
                + "\"transactionDate\":\"20240105\"}]}");

        Activity records = openFromTheHolding();

        List<String> texts = Screens.visibleTexts(records);
        // Expected under the strategy label, with 500 shown as 500.00 in the yuan unit string.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                records.getString(R.string.strategy), records.getString(R.string.unit_yuan, "500.00"))));
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgainOnTheNextLoadMore() throws Exception {
        // The same one-row answer serves page 1 and later the retried page 2.
        String page = "{\"retCode\":\"000000\",\"transInfos\":[{\"fundCode\":\"000001\","
                + "\"businessCode\":\"22\",\"applicationAmt\":\"1000\",\"status\":\"1\",\"transactionDate\":\"20240105\"}]}";
        server.answer("trans.queryTransByPage", page);
        Activity records = openFromTheHolding();
        THSRefreshLayout list = records.findViewById(R.id.refresh_layout);
        // Advances the main looper two seconds so that the first page's delivery and any delayed
        // work finish before paging starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the network fails for page 2
        new File(System.getProperty("miratia.rpc.data.dir"), "com.miratia.app.ifinance.trans.queryTransByPage.json").delete();
        // The answer file for this method was deleted just above, so this request for page 2
        // fails.
        list.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Registers the answer again so that the retry succeeds.
        server.answer("trans.queryTransByPage", page);
        list.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The retry must request page 2 again, not page 3: a failed load must leave the page
        // number where it was.
        assertEquals(2, (int) ((TransPageReq) server.sent("trans.queryTransByPage")[0]).pageNum);
    }

    @Test
    public void aFailedQueryShowsTheNetworkErrorView() throws Exception {
        // No records answer is registered, so the query fails and the activity shows NetErrorView.
        Activity records = openFromTheHolding();

        assertNotNull(Screens.shownView(records, NetErrorView.class));
    }
}
