package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TradeApp type 16 opens the wallet take-out; without its channel assets it shows the net error view. */
@RunWith(RobolectricTestRunner.class)
public class ThWalletFundSellActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void failedChannelCallShowsTheNetErrorView() {
        TradeSkipInterface.toThWlalletSell("100000001", "000001");
        Activity sell = Screens.startNext();

        assertEquals(ThWalletFundSellActivity.class, sell.getClass());
        assertNotNull(Screens.shownView(sell, NetErrorView.class));
    }
}
