/*
 * Drives ConditionSellActivity through Robolectric against canned ServerData answers. logIn stores
 * a user token and registers the fund, condition-init, asset-channel and transaction-config
 * answers every test uses, and logOut clears the user afterwards. Each test opens the screen with
 * the same skip, acts on its views, then reads the texts on screen or the arguments ServerData
 * recorded for a call. The order test types a point and shares, confirms, enters the trade
 * password and checks the ConditionOrderInfo sent; the others cover the holding warning, the
 * percent ruler and the date selector.
 */
package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.R;
import com.miratia.client.trade.Sheets;
import com.miratia.client.trade.periodinvest.widget.PercentSelector;
import com.miratia.client.trade.trade.widget.THDateSelector;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TradeApp type 18 opens the condition sell of a fund: its index and default trigger point from
 * condition.conditionInit, its channel, and the order (condition.saveOrUpdateConditionOrder) after
 * the trade password.
 */
@RunWith(RobolectricTestRunner.class)
public class ConditionSellActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"沪深300指数A\",\"fundStatus\":\"0\"}]}");
        // latestPoint 3800.00 is the base the percent selector works from.
        server.answer("condition.conditionInit", "{\"retCode\":\"000000\",\"beginDate\":\"20261217\",\"endDate\":\"20270616\","
                + "\"terminationDate\":\"20270316\",\"conditionFundInfo\":{\"fundCode\":\"000001\",\"fundName\":\"沪深300指数A\","
                + "\"inxexFundCode\":\"000300\",\"indexFundName\":\"沪深300\",\"latestPoint\":\"3800.00\",\"latestDate\":\"20261215\","
                + "\"defaultConditionPoint\":\"4000\"}}");
        // One channel holds 800.00 available shares, the holding the 900-share test goes over; its
        // depositacct ends in 2222, shown after the bank name as (2222).
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"800.00\","
                + "\"zxChannelAssets\":[{\"fundCode\":\"000001\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"招商银行\","
                + "\"depositacct\":\"6225880011112222\",\"avaliableVol\":\"800.00\",\"productCode\":\"000000\"}]}}");
        server.answer("config.getTransactionConfig", "{\"retCode\":\"000000\"}");
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void orderSendsTheTriggerPointSharesAndChannelAndTheRefusalShowsOnTheSheet() throws Exception {
        // The order answer is a refusal, and its retMsg is expected on the password sheet.
        server.answer("condition.saveOrUpdateConditionOrder", "{\"retCode\":\"10001\",\"retMsg\":\"条件单数量已达上限\"}");
        TradeSkipInterface.toConditionSell("100000001", "000001");
        ConditionSellActivity sell = (ConditionSellActivity) Screens.startNext();

        List<String> texts = Screens.visibleTexts(sell);
        assertTrue(texts.toString(), texts.contains("沪深300指数A(000001)"));
        assertTrue(texts.toString(), texts.contains("招商银行(2222)"));
        // The channel query is pinned by its whole argument array, starting with the fund code
        // passed to the skip.
        assertArrayEquals(new Object[]{"000001", "000000", "0", "0", "2"}, server.sent("assets.listAssetsChannel"));

        ((EditText) sell.findViewById(R.id.point_input)).setText("4000");
        // The point goes in through the EditText and the shares through the screen's input view;
        // the test idles before clicking so the screen has reacted to the input.
        sell.mInputView.setInputValue("300");
        Screens.idle();
        sell.mSureBtn.performClick();
        Screens.idle();
        DialogFragment sheet = Screens.typeTradePassword(sell, "123456");

        // The order is the first argument of the save call; action and planType are expected
        // constants, while trackPoint, applicationVol and channelId trace to the typed values and
        // the single channel, and indexFundCode and terminationDate to the conditionInit answer.
        ConditionOrderInfo order = (ConditionOrderInfo) server.sent("condition.saveOrUpdateConditionOrder")[0];
        assertEquals("A", order.action);
        assertEquals("conditionRedeem", order.planType);
        assertEquals("000001", order.fundCode);
        assertEquals("4000", order.trackPoint);
        assertEquals("000300", order.indexFundCode);
        assertEquals("300", order.applicationVol);
        assertEquals("6001", order.channelId);
        assertEquals("20270316", order.terminationDate);
        assertTrue(Screens.visibleTexts(sheet.getView()).contains("条件单数量已达上限"));
    }

    @Test
    public void sharesAboveTheHoldingWarnWithoutBlocking() throws Exception {
        TradeSkipInterface.toConditionSell("100000001", "000001");
        ConditionSellActivity sell = (ConditionSellActivity) Screens.startNext();
        String overHolding = sell.getString(com.miratia.client.thrpcservice.app.R.string.condition_input_over_vol);

        ((EditText) sell.findViewById(R.id.point_input)).setText("4000");
        // 900 shares exceed the 800.00 available, so the over-volume warning must show while the
        // confirm button stays enabled.
        sell.mInputView.setInputValue("900");
        Screens.idle();

        assertTrue(Screens.visibleTexts(sell).contains(overHolding));
        assertTrue(sell.mSureBtn.isTHEnable());
    }

    @Test
    public void thePercentDraggedOnThePercentSelectorSetsTheTriggerPoint() throws Exception {
        TradeSkipInterface.toConditionSell("100000001", "000001");
        ConditionSellActivity sell = (ConditionSellActivity) Screens.startNext();

        sell.findViewById(R.id.point_rate).performClick();
        Screens.idle();
        PercentSelector sheet = Sheets.shown(sell, PercentSelector.class);
        // no point typed yet: the sheet starts at 0%; five gradations (8 dp) to the left give 5% over 3800
        float gradations = 40 * sell.getResources().getDisplayMetrics().density;
        View ruler = sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.percent_view);
        // The drag stays at y 10 and moves left from x 300 by the scaled distance, with rising
        // event times.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 300 - gradations, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 300 - gradations, 10, 0));
        sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.positive_btn).performClick();
        Screens.idle();

        assertEquals("3990.00", ((EditText) sell.findViewById(R.id.point_input)).getText().toString());
    }

    @Test
    public void theDayChosenOnTheDateSelectorBecomesTheTerminationDate() throws Exception {
        TradeSkipInterface.toConditionSell("100000001", "000001");
        ConditionSellActivity sell = (ConditionSellActivity) Screens.startNext();
        // Before any choice, terminationDate 20270316 from conditionInit shows as 2027-03-16.
        assertTrue(Screens.visibleTexts(sell).contains("2027-03-16"));

        sell.findViewById(R.id.condition_date).performClick();
        Screens.idle();
        THDateSelector sheet = Sheets.shown(sell, THDateSelector.class);
        // The chosen position must come out as 2027-03-20, which positive_btn applies to the
        // screen.
        Sheets.choose(sheet, 2, 19);
        sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.positive_btn).performClick();
        Screens.idle();

        List<String> texts = Screens.visibleTexts(sell);
        assertTrue(texts.toString(), texts.contains("2027-03-20"));
    }
}
