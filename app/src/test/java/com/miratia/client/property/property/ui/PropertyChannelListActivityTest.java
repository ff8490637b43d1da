/*
 * Robolectric tests for the holding's channel list page. The first test answers
 * assets.listAssetsChannel, opens the page through PropertySkipInterface and checks both the rows
 * shown and the arguments sent. The second opens the page with no answer and expects the error
 * view. The ServerData rule holds the answers and records each query's arguments.
 */
package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 13: the channel list of one holding, from assets.listAssetsChannel. */
@RunWith(RobolectricTestRunner.class)
public class PropertyChannelListActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void channelListShowsARowPerAccountUnderItsChannel() throws Exception {
        // Each group holds one account, and only the first has a depositacct, so rows both with
        // and without an account suffix are covered.
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{"
                + "\"zxChannelAssets\":[{\"bankName\":\"招商银行\",\"depositacct\":\"1234\","
                + "\"positionShare\":\"1,000.00\",\"avaliableVol\":\"800.00\"}],"
                + "\"dxChannelAssets\":[{\"bankName\":\"工商银行\",\"positionShare\":\"500.00\",\"avaliableVol\":\"500.00\"}]}}");
        AssetsInfo holding = new AssetsInfo();
        holding.setFundCode("000001");
        holding.setProductCode("000000");

        PropertySkipInterface.toPropertyChannelList("100000001", holding, "1");
        Activity list = Screens.startNext();

        assertEquals(PropertyChannelListActivity.class, list.getClass());
        List<String> texts = Screens.visibleTexts(list);
        // A row title is bankName followed by depositacct in parentheses, as in (1234) here. The
        // second account has no depositacct, so it is matched by its bare bankName below.
        assertTrue(texts.toString(), texts.contains("招商银行(1234)"));
        assertTrue(texts.toString(), texts.contains("1,000.00"));
        assertTrue(texts.toString(), texts.contains("800.00"));
        assertTrue(texts.toString(), texts.contains("工商银行"));
        // sent lists the query's arguments by position. The holding's fund and product codes land
        // in slots 0 and 1, and the third argument of toPropertyChannelList, "1", lands in slot 4.
        Object[] sent = server.sent("assets.listAssetsChannel");
        assertEquals("000001", sent[0]);
        assertEquals("000000", sent[1]);
        assertEquals("1", sent[4]);
    }

    @Test
    public void aFailedChannelQueryShowsTheNetworkErrorView() {
        // No answer is registered, so the channel query fails. This test opens the page by bundle
        // type alone, with no holding passed.
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY_CHANNEL_LIST);
        Activity list = Screens.startNext();

        assertEquals(PropertyChannelListActivity.class, list.getClass());
        assertTrue(hasVisibleNetError(list.getWindow().getDecorView()));
    }

    /**
     * Searches depth-first for a NetErrorView and returns true at the first one found. A view that
     * is not VISIBLE ends its branch, so an error view under a hidden or gone parent does not
     * count.
     */
    private static boolean hasVisibleNetError(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof NetErrorView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasVisibleNetError(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
