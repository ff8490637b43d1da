/*
 * Checks ThWalletRechargeActivity through Robolectric. Each test logs a user in, registers the
 * fund, apply-init and payment-account answers, and opens the top-up for wallet fund 001386
 * through the skip; logOut clears the user after each test. The first test reads the fund and card
 * texts and the payment-account arguments. The second passes a group minimum in the params and
 * types an amount below it.
 */
package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.button.THLoadingButton;
import com.miratia.client.thcommonui.api.edittext.numberinput.AmountInput;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TradeApp type 13 opens the wallet top-up: the wallet fund from config.queryFundInfo and the default card. */
@RunWith(RobolectricTestRunner.class)
public class ThWalletRechargeActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void topUpShowsTheWalletFundAndTheDefaultCard() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        // The fund answer's name and code are expected as 钱包A(001386); apply-init answers with an
        // empty oneKeyBuyResp.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"001386\","
                + "\"fundName\":\"钱包A\",\"fundStatus\":\"0\"}]}");
        server.answer("trans.applyInit", "{\"retCode\":\"000000\",\"oneKeyBuyResp\":{}}");
        // The default card number ends in 2222, shown after the bank name as (2222).
        server.answer("config.listPaymentAccount", "{\"retCode\":\"000000\",\"defaultPaymentAccount\":{\"channelId\":\"6001\","
                + "\"bankName\":\"招商银行\",\"cardNo\":\"6225880011112222\",\"transactionAccountId\":\"T01\"}}");
        TradeParams params = new TradeParams();
        params.fundCode = "001386";

        TradeSkipInterface.toThWalletRecharge("100000001", params);
        Activity topUp = Screens.startNext();

        assertEquals(ThWalletRechargeActivity.class, topUp.getClass());
        List<String> texts = Screens.visibleTexts(topUp);
        assertTrue(texts.toString(), texts.contains("钱包A(001386)"));
        assertTrue(texts.toString(), texts.contains("招商银行(2222)"));
        // The payment-account query starts with the fund code, followed by values the test pins as
        // they stand.
        assertArrayEquals(new Object[]{"001386", "22", "2", ""}, server.sent("config.listPaymentAccount"));
    }

    @Test
    public void anAmountBelowTheGroupMinimumKeepsNextDisabled() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"001386\","
                + "\"fundName\":\"钱包A\",\"fundStatus\":\"0\"}]}");
        server.answer("trans.applyInit", "{\"retCode\":\"000000\",\"oneKeyBuyResp\":{}}");
        server.answer("config.listPaymentAccount", "{\"retCode\":\"000000\",\"defaultPaymentAccount\":{\"channelId\":\"6001\","
                + "\"bankName\":\"招商银行\",\"cardNo\":\"6225880011112222\",\"transactionAccountId\":\"T01\"}}");
        TradeParams params = new TradeParams();
        params.fundCode = "001386";
        // groupApplyAmount 1000 is the group minimum the typed amount is checked against.
        params.groupApplyAmount = "1000";

        TradeSkipInterface.toThWalletRecharge("100000001", params);
        Activity topUp = Screens.startNext();
        // The amount is typed into the field of the AmountInput found on screen; 500 is below the
        // 1000 minimum.
        Screens.shownView(topUp, AmountInput.class).getInput().setText("500");
        Screens.idle();

        // The THLoadingButton found on the screen must not be enabled for this amount.
        assertFalse(Screens.shownView(topUp, THLoadingButton.class).isTHEnable());
    }
}
