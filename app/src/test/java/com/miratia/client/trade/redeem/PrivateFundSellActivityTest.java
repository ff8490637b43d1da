package com.miratia.client.trade.redeem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.BaseSkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.trade.widget.SellChannelItemView;
import com.miratia.client.trade.traderesult.ui.TradeResultActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TradeApp type 9 opens the private fund sell with the TradeParams under "data" (as
 * TradeSkipInterface.toPrivateFundSell puts them, here from the property app): the fund, its private
 * channel, and the sell, whose success opens the trade result as a private sell.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateFundSellActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private PrivateFundSellActivity openTheSell() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"P00001\","
                + "\"fundName\":\"私募成长一号\",\"fundStatus\":\"0\"}]}");
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"500.00\","
                + "\"zxChannelAssets\":[{\"fundCode\":\"P00001\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"招商银行\","
                + "\"depositacct\":\"6225880011112222\",\"avaliableVol\":\"500.00\",\"productCode\":\"000000\"}]}}");
        server.answer("config.getTransactionConfig", "{\"retCode\":\"000000\"}");
        TradeParams params = new TradeParams();
        params.fundCode = "P00001";
        Bundle bundle = new Bundle();
        bundle.putInt("type", TradeSkipInterface.EXTRA_TYPE_PRIVATE_FUND_SELL);
        bundle.putParcelable(TradeSkipInterface.EXTRA_DATA_KEY, params);
        BaseSkipInterface.startApp("18706002", "18706004", bundle);
        return (PrivateFundSellActivity) Screens.startNext();
    }

    /** The sell-to rows the layout keeps under the channel show their words at a tappable size. */
    @Test
    public void theWalletAndCardRowsShowTheirWords() throws Exception {
        PrivateFundSellActivity sell = openTheSell();
        SellChannelItemView channel = sell.findViewById(com.miratia.client.trade.R.id.sellChannel);
        View wallet = channel.findViewById(com.miratia.client.trade.R.id.wallet_account_layout);
        View card = channel.findViewById(com.miratia.client.trade.R.id.bankcard_account_layout);
        float dp48 = 48 * sell.getResources().getDisplayMetrics().density;
        assertTrue(Screens.drawn(wallet) && wallet.getHeight() >= dp48 && card.getHeight() >= dp48);
        assertEquals(Arrays.asList("Wallet account"), Screens.visibleTexts(wallet));
        assertTrue(Screens.drawn(card.findViewById(com.miratia.client.trade.R.id.bank_account_name)));
    }

    @Test
    public void sellOfThePrivateChannelOpensTheResultAsAPrivateSell() throws Exception {
        server.answer("trans.redeemByEncriptTransPwd", "{\"retCode\":\"000000\",\"applySerialNo\":\"S001\"}");
        PrivateFundSellActivity sell = openTheSell();

        List<String> texts = Screens.visibleTexts(sell);
        assertTrue(texts.toString(), texts.contains("私募成长一号(P00001)"));
        assertTrue(texts.toString(), texts.contains("招商银行(2222)"));
        assertArrayEquals(new Object[]{"P00001", "000000", "1", "0", "2"}, server.sent("assets.listAssetsChannel"));

        sell.mInputView.setInputValue("500");
        Screens.idle();
        sell.mSureBtn.performClick();
        Screens.idle();
        DialogFragment sheet = Screens.typeTradePassword(sell, "123456");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        ApplyInfo apply = (ApplyInfo) server.sent("trans.redeemByEncriptTransPwd")[2];
        assertEquals("P00001", apply.getFundCode());
        assertEquals("500", apply.getApplicationVol());
        Activity result = Screens.startNext();
        assertEquals(TradeResultActivity.class, result.getClass());
        assertEquals(11, result.getIntent().getIntExtra(TradeSkipInterface.EXTRA_TRADE_TYPE_KEY, -1));
        assertEquals("私募成长一号", result.getIntent().getStringExtra(TradeSkipInterface.EXTRA_KEY_FUND_NAME));
    }
}
