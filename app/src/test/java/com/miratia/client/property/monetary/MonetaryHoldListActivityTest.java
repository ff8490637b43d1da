/*
 * Tests for the list of other money funds, opened through toOtherMonetaryHoldList with ServerData
 * answering assets.listSimpleHold. The first test checks that each fund's name and amount are
 * shown and that the request carries source type "APP_LIST_2". The second queues no answer, so the
 * query fails, and the screen must show NetErrorView.
 */
package com.miratia.client.property.monetary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 21: the other money funds held, from assets.listSimpleHold. */
@RunWith(RobolectricTestRunner.class)
public class MonetaryHoldListActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void moneyFundListShowsEachHolding() throws Exception {
        // The amounts arrive already formatted, so the list must show "5,000.00" and "800.00" as
        // sent.
        server.answer("assets.listSimpleHold", "{\"retCode\":\"000000\",\"assetsHold\":{\"assetsInfos\":["
                + "{\"fundName\":\"现金宝货币A\",\"totalAssets\":\"5,000.00\"},{\"fundName\":\"添利货币B\",\"totalAssets\":\"800.00\"}]}}");

        PropertySkipInterface.toOtherMonetaryHoldList("100000001");
        Activity list = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(MonetaryHoldListActivity.class, list.getClass());
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("现金宝货币A") && texts.contains("5,000.00"));
        assertTrue(texts.toString(), texts.contains("添利货币B") && texts.contains("800.00"));
        // "APP_LIST_2" tells this query apart from the all-holdings list, which sends "APP_LIST_1"
        // on its own call.
        assertEquals("APP_LIST_2", ((AssetsRequest) server.sent("assets.listSimpleHold")[0]).sourceType);
    }

    @Test
    public void aFailedQueryShowsTheNetworkErrorView() {
        PropertySkipInterface.toOtherMonetaryHoldList("100000001");
        Activity list = Screens.startNext();

        // Checked right after start, with no looper idling, so the error view must already be up
        // by then.
        assertNotNull(Screens.shownView(list, NetErrorView.class));
    }
}
