package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TradeApp type 1 opens the portfolio buy: the portfolio and its target fund from trans.applyInit,
 * the default card, the fee from the target fund's rate table, and the buy
 * (trans.applyByEncriptTransPwd) after the trade password.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestPortfolioBuyActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        user.setClientRiskLevel(3);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("trans.applyInit", "{\"retCode\":\"000000\",\"transPreResp\":{\"transPreInfo\":{\"portfolioName\":\"稳健组合\","
                + "\"targetFundCode\":\"000003\",\"portfolioApplyMinAmt\":\"1000\",\"applyPreFunds\":[]}}}");
        server.answer("config.listPaymentAccount", "{\"retCode\":\"000000\",\"defaultPaymentAccount\":{\"channelId\":\"6001\","
                + "\"bankId\":\"308\",\"bankName\":\"招商银行\",\"cardNo\":\"6225880011112222\",\"transactionAccountId\":\"T01\",\"businessKind\":\"022\"}}");
        server.answer("config.queryMarkRates", "{\"retCode\":\"000000\",\"fundMarkRates\":[{\"fundCode\":\"000003\","
                + "\"markRate\":[{\"markRateId\":0,\"taRate\":\"0.015\",\"discount\":\"1\"}]}]}");
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private InvestPortfolioBuyActivity openBuy() {
        TradeParams params = new TradeParams();
        params.portfolioFundCode = "ZH001";
        TradeSkipInterface.toInvestPortfolioBuy("100000001", params);
        return (InvestPortfolioBuyActivity) Screens.startNext();
    }

    @Test
    public void buySendsTheAmountForThePortfoliosTargetFundAndTheRefusalShowsOnTheSheet() throws Exception {
        server.answer("trans.applyByEncriptTransPwd", "{\"retCode\":\"10001\",\"retMsg\":\"超过银行单笔限额\"}");
        InvestPortfolioBuyActivity buy = openBuy();

        assertTrue(Screens.visibleTexts(buy).contains("招商银行(2222)"));
        assertArrayEquals(new Object[]{"ZH001", "22", "2", ""}, server.sent("config.listPaymentAccount"));

        buy.buyInputView.setInputValue("10000");
        Screens.idle();
        buy.mSureBtn.performClick();
        Screens.idle();
        DialogFragment sheet = null;
        for (Fragment f : buy.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                sheet = (DialogFragment) f;
            }
        }
        ((GridPasswordView) sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.psw_input))
                .getInputView().setText("123456");
        Screens.idle();

        Object[] sent = server.sent("trans.applyByEncriptTransPwd");
        assertEquals("token-1", sent[0]);
        ApplyInfo apply = (ApplyInfo) sent[1];
        assertEquals("ZH001", apply.getPortfolioCode());
        assertEquals("000003", apply.getFundCode());
        assertEquals("10000", apply.getApplicationAmt());
        assertEquals("6001", apply.getChannelId());
        assertEquals("T01", apply.getTransactionAccountId());
        // No key in the key store: the trade password cannot be encrypted and goes out empty.
        assertEquals("", apply.getTransPwd());
        assertTrue(Screens.visibleTexts(sheet.getView()).contains("超过银行单笔限额"));
    }

    @Test
    public void anAmountBelowThePortfolioMinimumIsRefusedAndTheFeeIsTakenOutOfTheAmount() {
        InvestPortfolioBuyActivity buy = openBuy();
        String belowMin = buy.getString(com.miratia.client.thrpcservice.app.R.string.input_less_than_fund_buy_min, "1000.00");

        buy.buyInputView.setInputValue("500");
        Screens.idle();
        assertTrue(Screens.visibleTexts(buy).contains(belowMin));
        assertFalse(buy.mSureBtn.isTHEnable());

        buy.buyInputView.setInputValue("10000");
        Screens.idle();
        // 10000 - 10000 / (1 + 1.5%) = 147.78
        assertTrue(Screens.visibleTexts(buy).toString(), Screens.visibleTexts(buy).contains("预估手续费：147.78元(1.50%)"));
        assertTrue(buy.mSureBtn.isTHEnable());
    }
}
