/*
 * Tests the fund purchase screen opened by TradeSkipInterface.toCommonFundBuy; each test answers
 * the server calls it needs before the screen starts. openWithCardAndRates sets a user with a risk
 * level, a fund with amount limits, a default card and a discounted rate. openWithCoins puts a
 * coin answer inside trans.applyInit and a card whose bankType decides the coin row. Tests type
 * amounts and read the shown texts, follow the password sheet to the recorded request, walk the
 * coin sheet and the coin page round trip, and check the buy amount input on its own.
 */
package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thrpcservice.app.R;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.Sheets;
import com.miratia.client.trade.trade.widget.BuyAmountInputView;
import com.miratia.client.trade.trade.widget.coindeduct.CoinBottomDialog;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TradeApp type 12 opens the fund purchase: the fund from config.queryFundInfo, the default card,
 * the fee from config.queryMarkRates, the fund's amount limits, and the purchase
 * (trans.applyByEncriptTransPwd) after the trade password. Back from the coin page the coins are
 * asked for again (trans.userCoinDeductInfo).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonFundBuyActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // The saved user lives in the UserManager singleton and would otherwise leak into the next
        // test.
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void purchaseShowsTheFundTheServerDescribes() throws Exception {
        // No user is saved here, so this test only checks that the fund answer reaches the title
        // as name and code.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\",\"applyPerMaxAmt\":\"50000\"}]}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";

        TradeSkipInterface.toCommonFundBuy("100000001", params);
        Activity buy = Screens.startNext();

        assertEquals(CommonFundBuyActivity.class, buy.getClass());
        List<String> texts = Screens.visibleTexts(buy);
        assertTrue(texts.toString(), texts.contains("稳健增长混合(000001)"));
    }

    private CommonFundBuyActivity openWithCardAndRates() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        // Risk level 3 is set only in this helper; the other openers leave it unset.
        user.setClientRiskLevel(3);
        UserManager.getInstance().saveUserInfo(user);
        // Minimum purchase 100 and maximum 50000, which the limits test steps below and above.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\",\"fundApplyMinAmt\":\"100\",\"applyPerMaxAmt\":\"50000\"}]}");
        server.answer("trans.applyInit", "{\"retCode\":\"000000\",\"oneKeyBuyResp\":{}}");
        // The default account supplies the card text, built from the bank name and the last four
        // digits of cardNo, and the channelId and transactionAccountId that go into the purchase.
        server.answer("config.listPaymentAccount", "{\"retCode\":\"000000\",\"defaultPaymentAccount\":{\"channelId\":\"6001\","
                + "\"bankId\":\"308\",\"bankName\":\"招商银行\",\"cardNo\":\"6225880011112222\",\"transactionAccountId\":\"T01\","
                + "\"businessKind\":\"022\"}}");
        // One rate of 1.5% with a 0.1 discount factor, giving the 0.15% shown in the fee text.
        server.answer("config.queryMarkRates", "{\"retCode\":\"000000\",\"markRates\":[{\"markRateId\":0,\"taRate\":\"0.015\","
                + "\"discount\":\"0.1\"}]}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toCommonFundBuy("100000001", params);
        return (CommonFundBuyActivity) Screens.startNext();
    }

    @Test
    public void purchaseSendsTheAmountWithTheDefaultCardAndTheRefusalShowsOnTheSheet() throws Exception {
        server.answer("trans.applyByEncriptTransPwd", "{\"retCode\":\"10001\",\"retMsg\":\"超过单日限额\"}");
        CommonFundBuyActivity buy = openWithCardAndRates();
        assertTrue(Screens.visibleTexts(buy).contains("招商银行(2222)"));

        // The amount is typed into the input's own text field, so any text watcher on it runs just
        // as it does for a user.
        buy.mAmountInput.getInput().setText("10000");
        Screens.idle();
        buy.mNextStep.performClick();
        Screens.idle();
        DialogFragment sheet = Screens.typeTradePassword(buy, "123456");

        Object[] sent = server.sent("trans.applyByEncriptTransPwd");
        assertEquals("token-1", sent[0]);
        // In the purchase call the ApplyInfo is the second argument, where the redeem call puts it
        // third.
        ApplyInfo apply = (ApplyInfo) sent[1];
        assertEquals("000001", apply.getFundCode());
        // The amount goes out as typed, with no decimal places added.
        assertEquals("10000", apply.getApplicationAmt());
        assertEquals("6001", apply.getChannelId());
        assertEquals("T01", apply.getTransactionAccountId());
        // No key in the key store: the trade password cannot be encrypted and goes out empty.
        assertEquals("", apply.getTransPwd());
        assertTrue(Screens.visibleTexts(sheet.getView()).contains("超过单日限额"));
    }

    @Test
    public void withoutACardThePurchaseShowsTheAddCardRowWhichOpensTheCardAdding() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\"}]}");
        server.answer("trans.applyInit", "{\"retCode\":\"000000\",\"oneKeyBuyResp\":{}}");
        // No defaultPaymentAccount in the answer, so the screen has no card to show.
        server.answer("config.listPaymentAccount", "{\"retCode\":\"000000\"}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toCommonFundBuy("100000001", params);
        CommonFundBuyActivity buy = (CommonFundBuyActivity) Screens.startNext();

        // Looks the row up by the common UI module's id across the whole window, not only the
        // content view.
        View row = Screens.drawnWithId(buy.getWindow().getDecorView(),
                com.miratia.client.thcommonui.api.R.id.add_bank_card_layout);
        assertNotNull(row);
        // The row must be at least 48 density-independent pixels tall, converted with the screen
        // density, so that it is easy to tap.
        assertTrue(row.getHeight() >= 48 * buy.getResources().getDisplayMetrics().density);
        // The add-card label must be the row's only visible text.
        assertEquals(Arrays.asList("Add bank card"), Screens.visibleTexts(row));
        Screens.tap(row);
        assertEquals(com.miratia.client.property.bankCard.ui.BankCardAddActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void amountsOutsideTheFundsLimitsAreRefusedAndTheFeeIsDiscounted() throws Exception {
        CommonFundBuyActivity buy = openWithCardAndRates();

        // 50 is under the 100 minimum, and the message shows the minimum with two decimals.
        buy.mAmountInput.getInput().setText("50");
        Screens.idle();
        assertTrue(Screens.visibleTexts(buy).contains(buy.getString(R.string.input_less_than_fund_buy_min, "100.00")));

        // 60000 is over the 50000 maximum; this message takes no argument.
        buy.mAmountInput.getInput().setText("60000");
        Screens.idle();
        assertTrue(Screens.visibleTexts(buy).contains(buy.getString(R.string.input_bigger_than_fund_buy_max)));

        buy.mAmountInput.getInput().setText("10000");
        Screens.idle();
        // Fee taken out of the amount at 1.5% x 0.1: 10000 - 10000 / 1.0015 = 14.98; at full rate 147.78.
        List<String> texts = Screens.visibleTexts(buy);
        // The saving is the difference of the unrounded fees, 147.783 - 14.978 = 132.81;
        // subtracting the two rounded fees would give 132.80.
        assertTrue(texts.toString(), texts.contains("预估手续费：14.98元(折后0.15% 1.50%)，节省132.81元"));
    }

    @Test
    public void theCoinRowOpensTheCoinSheetWithTheServersCoinsAndAChoiceClosesIt() throws Exception {
        // 500 coins against a deduction of 100, paid by card type "0".
        CommonFundBuyActivity buy = openWithCoins(500);
        // a bank card without one-key buy: the row offers the coins once one-key buy is opened
        String row = buy.getString(com.miratia.client.trade.R.string.gold_coin_buy_rate_label2, 100,
                buy.getString(com.miratia.client.trade.R.string.buy_rate));
        // The expected row formats the 100 deducted coins and the buy-rate string into the second
        // coin label.
        assertTrue(Screens.visibleTexts(buy).toString(), Screens.visibleTexts(buy).contains(row));

        buy.findViewById(com.miratia.client.trade.R.id.coin_deduct_view).performClick();
        Screens.idle();
        // Sheets.shown finds the coin sheet while it is up, and gives null once it is closed, as
        // checked below.
        CoinBottomDialog sheet = Sheets.shown(buy, CoinBottomDialog.class);
        List<String> texts = Screens.visibleTexts(sheet.getView());
        // The sheet shows the server's coin total and the use-coin choice.
        assertTrue(texts.toString(), texts.contains("500") && texts.contains(buy.getString(com.miratia.client.trade.R.string.use_coin)));

        // Choosing not to use coins is enough to close the sheet.
        sheet.getView().findViewById(com.miratia.client.trade.R.id.dontuseCoinLayout).performClick();
        Screens.idle();
        assertNull(Sheets.shown(buy, CoinBottomDialog.class));
    }

    @Test
    public void aWalletCardShowsTheCoinRow() throws Exception {
        // Same coins as above but card type "1"; the coin row must be drawn.
        CommonFundBuyActivity buy = openWithCoins(500, "1");
        assertTrue(Screens.drawn(buy.findViewById(com.miratia.client.trade.R.id.coin_deduct_view)));
    }

    @Test
    public void tooFewCoinsOfferTheCoinPageAndOnReturnTheCoinsAreAskedForAgain() throws Exception {
        // Answer for the coin call made on return: 500 coins, enough for the deduction of 100.
        server.answer("trans.userCoinDeductInfo", "{\"retCode\":\"000000\",\"totalCoin\":500,\"enableDeduct\":true,"
                + "\"deductCoinCount\":100}");
        // Only 50 coins against a deduction of 100, so the row shows the not-enough text.
        CommonFundBuyActivity buy = openWithCoins(50);
        assertTrue(Screens.visibleTexts(buy).contains(buy.getString(com.miratia.client.trade.R.string.gold_coin_not_enough)));

        buy.findViewById(com.miratia.client.trade.R.id.coin_deduct_view).performClick();
        Screens.idle();
        // The get-coin choice closes the sheet and starts another activity.
        Sheets.shown(buy, CoinBottomDialog.class).getView().findViewById(com.miratia.client.trade.R.id.getCoinTv).performClick();
        Screens.idle();
        assertNull(Sheets.shown(buy, CoinBottomDialog.class));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // No coin call yet; the coins are asked for only after the return.
        assertNull(server.sent("trans.userCoinDeductInfo"));

        // back from the coin page
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(buy);
        // The resume after the pause is what must send the coin call, and Screens.idle lets its
        // answer reach the row.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(buy);
        Screens.idle();

        // The fund code is among the coin call's arguments.
        assertTrue(Arrays.asList(server.sent("trans.userCoinDeductInfo")).contains("000001"));
        String row = buy.getString(com.miratia.client.trade.R.string.gold_coin_buy_rate_label2, 100,
                buy.getString(com.miratia.client.trade.R.string.buy_rate));
        // With 500 coins from the new answer, the row switches from the not-enough text to the
        // deduction label.
        assertTrue(Screens.visibleTexts(buy).toString(), Screens.visibleTexts(buy).contains(row));
    }

    /**
     * The buy amount input (BuyAmountInputView) shows the fee with its rate-rule tips; an alert hides that
     * rate block and both go with it. The screens holding this input (SalaryPlusBuyActivity and the plan
     * fragments) are left out of the build, so it stands alone on a bare window here.
     */
    @Test
    public void theBuyAmountInputsAlertHidesTheFeeAndItsTips() throws Exception {
        // A bare FragmentActivity, set up through Robolectric, hosts the input view as its whole
        // content.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BuyAmountInputView input = new BuyAmountInputView(host);
        host.setContentView(input);
        View tips = input.findViewById(com.miratia.client.trade.app.R.id.imgTips);
        // The fee text and its tips icon must both show first, so the hiding checked later is a
        // real change.
        input.showMarkRate("预估手续费：1.50元");
        Screens.idle();
        assertTrue(Screens.visibleTexts(input).contains("预估手续费：1.50元") && Screens.drawn(tips));

        input.showInputAlert("最低买入金额100.00元");
        Screens.idle();
        // The alert must be the only visible text left, so the fee text is gone.
        assertEquals(Arrays.asList("最低买入金额100.00元"), Screens.visibleTexts(input));
        // isShown checks the icon and its ancestors, so it turns false once the rate block around
        // it is hidden.
        assertFalse(tips.isShown());
    }

    /** The purchase of 000001 by a logged-in user with this many coins (100 deducted), paying by a bank card without one-key buy. */
    private CommonFundBuyActivity openWithCoins(int totalCoin) throws Exception {
        // bankType "0" is the card without one-key buy that the coin tests use by default.
        return openWithCoins(totalCoin, "0");
    }

    private CommonFundBuyActivity openWithCoins(int totalCoin, String bankType) throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\"}]}");
        // The coin data rides inside the applyInit answer; the deduction is fixed at 100 and only
        // the total varies.
        server.answer("trans.applyInit", "{\"retCode\":\"000000\",\"oneKeyBuyResp\":{},"
                + "\"deductResp\":{\"totalCoin\":" + totalCoin + ",\"enableDeduct\":true,\"deductCoinCount\":100}}");
        // bankType is placed into the answer as a string.
        server.answer("config.listPaymentAccount", "{\"retCode\":\"000000\",\"defaultPaymentAccount\":{\"channelId\":\"6001\","
                + "\"bankType\":\"" + bankType + "\",\"bankName\":\"招商银行\",\"cardNo\":\"6225880011112222\",\"transactionAccountId\":\"T01\"}}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toCommonFundBuy("100000001", params);
        return (CommonFundBuyActivity) Screens.startNext();
    }
}
