/*
 * Tests the portfolio sell screen opened through TradeSkipInterface in its percentage and share
 * modes. portfolioOfType stores a portfolio whose module name picks the mode. The @Before step
 * saves a user plus default channel and transaction-config replies, and single tests replace the
 * channel reply where they need a failure or an empty list. Each test registers its trans.*
 * replies before starting, because the screen loads as it opens. Assertions check the arguments
 * sent, the texts shown and the sheets that appear.
 */
package com.miratia.client.trade.redeem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.R;
import com.miratia.client.trade.Sheets;
import com.miratia.client.trade.redeem.widget.PortfolioRedeemPercentBottomDialog;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TradeApp types 3 and 4 open the portfolio sell: the portfolio from trans.queryTransPre, the channel
 * of its target fund, and a sell by percentage for a bond portfolio ("h") or by shares otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioRedeemActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        // The channel asset's fund 000003 matches the targetFundCode in the queryTransPre replies.
        // Its available volume "1000.00" is what queryRedeemPercentInfo is later sent.
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"1000.00\","
                + "\"zxChannelAssets\":[{\"fundCode\":\"000003\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"招商银行\","
                + "\"depositacct\":\"6225880011112222\",\"avaliableVol\":\"1000.00\",\"avaliableAmt\":\"1000.00\",\"productCode\":\"ZH001\"}]}}");
        server.answer("config.getTransactionConfig", "{\"retCode\":\"000000\"}");
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Stores the single portfolio ZH001 with the given module name. The tests use "h" for the bond
     * portfolio sold by percentage and "f" for one sold otherwise.
     */
    private static void portfolioOfType(String type) {
        FundInfo portfolio = new FundInfo();
        portfolio.setPortfolioCode("ZH001");
        portfolio.setModuleName(type);
        PortFolioInfoManager.getInstance().savePortfolioFundInfos(Collections.singletonList(portfolio));
    }

    @Test
    public void bondPortfolioSellsTheChosenPercentageAndTheRefusalShowsOnTheSheet() throws Exception {
        portfolioOfType("h");
        server.answer("trans.queryTransPre", "{\"retCode\":\"000000\",\"transPreInfo\":{\"portfolioName\":\"智能债券\","
                + "\"targetFundCode\":\"000003\",\"redeemPreFunds\":[]}}");
        // Both offered percentages are flagged available, and all_btn is expected to pick 1, which
        // is sent as "1.00".
        server.answer("trans.queryRedeemPercentInfo", "{\"retCode\":\"000000\",\"redeemPercentInfos\":["
                + "{\"redeemPercent\":\"0.5\",\"flag\":true},{\"redeemPercent\":\"1\",\"flag\":true}]}");
        server.answer("trans.redeemByEncriptTransPwd", "{\"retCode\":\"10001\",\"retMsg\":\"组合暂停赎回\"}");

        TradeSkipInterface.toInvestPortfolioSellPercent("100000001", "ZH001");
        PortfolioRedeemActivity sell = (PortfolioRedeemActivity) Screens.startNext();

        assertTrue(Screens.visibleTexts(sell).toString(), Screens.visibleTexts(sell).contains("招商银行(2222)"));
        // The recorded calls chain together: queryTransPre takes the portfolio code, the channel
        // call takes the target fund code from its reply, and the percent call takes the available
        // volume.
        assertArrayEquals(new Object[]{"ZH001", "2"}, server.sent("trans.queryTransPre"));
        assertArrayEquals(new Object[]{"000003", "ZH001", "0", "0", "2"}, server.sent("assets.listAssetsChannel"));
        assertArrayEquals(new Object[]{"ZH001", "1000.00"}, server.sent("trans.queryRedeemPercentInfo"));

        sell.findViewById(R.id.all_btn).performClick();
        Screens.idle();
        sell.mSureBtn.performClick();
        Screens.idle();
        DialogFragment sheet = Screens.typeTradePassword(sell, "123456");

        // The ApplyInfo is the third recorded argument. It carries the portfolio, the chosen
        // percent and the channel from the asset list.
        ApplyInfo apply = (ApplyInfo) server.sent("trans.redeemByEncriptTransPwd")[2];
        assertEquals("ZH001", apply.getPortfolioCode());
        assertEquals("1.00", apply.getRedeemPercent());
        assertEquals("6001", apply.getChannelId());
        assertTrue(Screens.visibleTexts(sheet.getView()).contains("组合暂停赎回"));
    }

    @Test
    public void failedPortfolioCallShowsTheNetErrorView() throws Exception {
        // No trans.queryTransPre reply is registered, so loading is expected to fail and the
        // screen to show NetErrorView.
        portfolioOfType("f");

        TradeSkipInterface.toInvestPortfolioSellInput("100000001", "ZH001");
        PortfolioRedeemActivity sell = (PortfolioRedeemActivity) Screens.startNext();

        assertNotNull(Screens.shownView(sell, NetErrorView.class));
    }

    @Test
    public void theFundListReloadedByTheRetryStillUnfolds() throws Exception {
        portfolioOfType("f");
        server.answer("trans.queryTransPre", "{\"retCode\":\"000000\",\"transPreInfo\":{\"portfolioName\":\"智能债券\","
                + "\"targetFundCode\":\"000003\",\"redeemPreFunds\":[{\"fundName\":\"稳健债券A\",\"percent\":\"0.6\"}]}}");
        // Only the channel call is refused, with retCode 99999, so the error view shows while the
        // preSave data, including one fund, has already arrived.
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"99999\",\"retMsg\":\"系统繁忙\"}");
        TradeSkipInterface.toInvestPortfolioSellInput("100000001", "ZH001");
        PortfolioRedeemActivity sell = (PortfolioRedeemActivity) Screens.startNext();
        Screens.slide(sell.mPortfolioInfoView);

        // The failing reply is replaced before the retry is clicked, so the reload succeeds. After
        // expanding, the fund name must still be visible, which means the reload must not leave
        // the list folded.
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"zxChannelAssets\":[]}}");
        Screens.shownView(sell, NetErrorView.class).findViewById(com.miratia.client.thcommonui.api.R.id.net_error_btn).performClick();
        Screens.slide(sell.mPortfolioInfoView);
        sell.findViewById(R.id.expand_btn).performClick();
        Screens.slide(sell.mPortfolioInfoView);

        assertTrue(Screens.visibleTexts(sell).toString(), Screens.visibleTexts(sell).contains("稳健债券A"));
    }

    @Test
    public void thePercentChosenOnTheSheetShowsWithItsRefusal() throws Exception {
        portfolioOfType("h");
        server.answer("trans.queryTransPre", "{\"retCode\":\"000000\",\"transPreInfo\":{\"portfolioName\":\"智能债券\","
                + "\"targetFundCode\":\"000003\",\"redeemPreFunds\":[]}}");
        // The middle option, 0.5, is flagged false and carries a message. The other two options
        // are available.
        server.answer("trans.queryRedeemPercentInfo", "{\"retCode\":\"000000\",\"redeemPercentInfos\":["
                + "{\"redeemPercent\":\"0.3\",\"flag\":true},{\"redeemPercent\":\"0.5\",\"flag\":false,\"msg\":\"该比例暂不可赎回\"},"
                + "{\"redeemPercent\":\"1\",\"flag\":true}]}");
        TradeSkipInterface.toInvestPortfolioSellPercent("100000001", "ZH001");
        PortfolioRedeemActivity sell = (PortfolioRedeemActivity) Screens.startNext();

        sell.findViewById(R.id.value_et).performClick();
        Screens.idle();
        PortfolioRedeemPercentBottomDialog sheet = Sheets.shown(sell, PortfolioRedeemPercentBottomDialog.class);
        // The second option, 0.5, is picked and confirmed with the sheet's positive button.
        Sheets.choose(sheet, 0, 1);
        sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.positive_btn).performClick();
        Screens.idle();

        List<String> texts = Screens.visibleTexts(sell);
        // 0.5 shows as "50", and the option's own msg is shown as the refusal.
        assertTrue(texts.toString(), texts.contains("50") && texts.contains("该比例暂不可赎回"));
    }
}
