package com.miratia.client.property.hold.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PropertyApp type 17: one holding's detail from assets.loadSimpleHoldDetail (an AssetsHoldDetail,
 * whose class and superclass both declare assetsInfo), drawn by the delegate of its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyHoldDetailActivityTest {
    private static final String HOLDING = "{\"retCode\":\"000000\",\"assetsHoldDetail\":{\"assetsInfo\":"
            + "{\"fundName\":\"稳健增长混合\",\"fundCode\":\"000001\",\"totalAssets\":\"12345.6\"}}}";

    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void aFundHoldingShowsTheServersDetail() throws Exception {
        server.answer("assets.loadSimpleHoldDetail", HOLDING);

        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity detail = Screens.startNext();

        assertEquals(PropertyHoldDetailActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("稳健增长混合"));
        assertTrue(texts.toString(), texts.contains("000001"));
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.property_fund_detail_fund_detail)));
        AssetsRequest req = (AssetsRequest) server.sent("assets.loadSimpleHoldDetail")[0];
        assertEquals("000001", req.fundCode);
        assertEquals("APP_DETAIL_1", req.sourceType);
    }

    @Test
    public void aPrivateFundOpensThePrivateDetail() throws Exception {
        server.answer("assets.loadSimpleHoldDetail", HOLDING);

        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", "7");
        Activity detail = Screens.startNext();

        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.fund_private_private_fund_detail)));
    }

    @Test
    public void aFailedQueryShowsTheNetworkErrorView() {
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity detail = Screens.startNext();

        assertNotNull(Screens.shownView(detail, NetErrorView.class));
    }
}
