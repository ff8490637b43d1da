/*
 * Tests the high-end fund list opened through toHeightEndFundList with a product type. The types
 * from the stubbed type call become tabs, the page of the requested type is selected, and its
 * fund.listFund request carries that type. A row in the filter popup asks for the list again with
 * a cache-limit type. Requests are checked by turning the recorded first argument into JSON with
 * Gson and searching that text.
 */
package com.miratia.client.fund.app.heightend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.fund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * FundApp type 15 opens the high-end fund list: the product types from
 * fund.queryAllFundTypeByType as tabs, the one asked for selected, and its funds from fund.listFund.
 */
@RunWith(RobolectricTestRunner.class)
public class HeightEndFundActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void typesAreTabsAndTheChosenTypeListsItsFunds() throws Exception {
        server.answer("fund.queryAllFundTypeByType", "{\"retCode\":\"000000\",\"keyValuePairs\":["
                + "{\"key\":\"1\",\"value\":\"私募证券\"},{\"key\":\"2\",\"value\":\"私募股权\"}]}");
        server.answer("fund.listFund", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"P00002\","
                + "\"fundName\":\"远见股权一号\",\"fundApplyMinAmt\":\"1000000\",\"cacheLimit\":\"封闭期12个月\","
                + "\"peFundTag\":\"1\",\"peOperationTags\":[{\"tagName\":\"稳健\"},{\"tagName\":\"业绩基准\"},"
                + "{\"tagName\":\"6.5%\"}]}]}");

        FundSkipInterface.toHeightEndFundList("100000001", 2);
        Activity screen = Screens.startNext();
        // Idling lets the selected page's list call run before its arguments are read.
        Screens.idle();

        assertEquals(HeightEndFundActivity.class, screen.getClass());
        // The type call's first argument is pinned to "5".
        assertEquals("5", server.sent("fund.queryAllFundTypeByType")[0]);
        // Type 2 is the second key in the answer, so its tab is at index 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        String asked = new Gson().toJson(server.sent("fund.listFund")[0]);
        assertTrue(asked, asked.contains("\"pdType\":2"));
        // No filter has been chosen yet, and Gson leaves out null fields by default, so the first
        // request has no cacheLimitType at all.
        assertTrue(asked, !asked.contains("cacheLimitType"));
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("私募证券"));
        assertTrue(texts.toString(), texts.contains("私募股权"));
        assertTrue(texts.toString(), texts.contains("远见股权一号"));
        assertTrue(texts.toString(), texts.contains("P00002"));
        assertTrue(texts.toString(), texts.contains("6.5%"));
        assertTrue(texts.toString(), texts.contains("业绩基准"));
        // The cacheLimit text is shown exactly as received.
        assertTrue(texts.toString(), texts.contains("封闭期12个月"));
    }

    /**
     * Opens the list with a single type, 1, which sits at tab 0, and an empty fund list, so only
     * the filter's effect on the request is left to check.
     */
    private Activity openWithOneType() throws Exception {
        server.answer("fund.queryAllFundTypeByType", "{\"retCode\":\"000000\",\"keyValuePairs\":["
                + "{\"key\":\"1\",\"value\":\"私募证券\"}]}");
        server.answer("fund.listFund", "{\"retCode\":\"000000\",\"fundInfos\":[]}");
        FundSkipInterface.toHeightEndFundList("100000001", 1);
        Activity screen = Screens.startNext();
        Screens.idle();
        return screen;
    }

    /** Filter row i (from 0) asks the list again with cache-limit type i - 1; the first row is "any". */
    @Test
    public void filterRowAsksTheListAgainWithItsCacheLimit() throws Exception {
        Activity screen = openWithOneType();

        screen.findViewById(R.id.filter_layout).performClick();
        Screens.idle();
        // The popup is not in the activity's view tree, so it is found as the latest popup window
        // shown by the application.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rows = (RecyclerView) popup.findViewById(R.id.recycler_view);
        // Row 2 is the third row, so the type sent is 2 - 1 = 1. Row 0 would mean "any".
        rows.getChildAt(2).performClick();
        Screens.idle();

        // sent returns the most recent call's arguments, so this reads the filtered request and
        // not the first load.
        String asked = new Gson().toJson(server.sent("fund.listFund")[0]);
        assertTrue(asked, asked.contains("\"cacheLimitType\":1"));
        // A changed filter starts again from page 1.
        assertTrue(asked, asked.contains("\"pageNo\":1"));
    }
}
