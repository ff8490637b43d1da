/*
 * Exercises the invest-plan form through the program's own entry points. A directed-invest screen
 * is started first, then TradeSkipInterface.toPeriodInvestPlan opens the form; the modify test
 * goes through the plan detail instead. The @Before step saves a user plus canned fund and
 * payment-account replies, and each test adds its salary.* replies before opening, since the form
 * asks for them as it starts. Assertions check what is shown, the arguments ServerData recorded
 * per method, and which activity or sheet opened. The @After step clears the saved user so it
 * cannot leak into the next test.
 */
package com.miratia.client.trade.periodinvest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.salary.InvestPlanInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.R;
import com.miratia.client.trade.Sheets;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestPeriodSelector;
import com.miratia.client.trade.periodinvest.widget.DirectedInvestProfitSelector;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The invest-plan form (TradeApp type 5). TradeSkipInterface.toPeriodInvestPlan names no caller: it
 * passes the app on top of the framework, so each test first opens a screen of the directed-invest
 * app (its plan list) from which the program starts a plan. A plan is modified from its detail
 * (salary.preUpdatePlan in place of salary.preSavePlan).
 */
@RunWith(RobolectricTestRunner.class)
public class DirectedInvestPlanActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        user.setClientRiskLevel(3);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\"}]}");
        // The default account's card number ends in 2222. The form shows the bank name followed by
        // those last four digits in parentheses. Its channelId 6001 and transactionAccountId T01
        // later show up in the saved plan.
        server.answer("config.listPaymentAccount", "{\"retCode\":\"000000\",\"defaultPaymentAccount\":{\"channelId\":\"6001\","
                + "\"bankName\":\"招商银行\",\"cardNo\":\"6225880011112222\",\"transactionAccountId\":\"T01\",\"businessKind\":\"022\"}}");
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * The plan-list screen is started and taken first, so the form opens with a directed-invest
     * screen beneath it. fundCode in the params selects the fund whose name and code the form
     * shows as "name(code)".
     */
    private DirectedInvestPlanActivity openNewPlan() {
        DirectInvestSkipInterface.toListManager("100000001");
        Screens.startNext();
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toPeriodInvestPlan(params);
        return (DirectedInvestPlanActivity) Screens.startNext();
    }

    /** The new plan, then the first kind its title's right control offers, opened. */
    private DirectedInvestPlanActivity openFirstOtherKind() {
        // Tests that use this answer preSavePlan with just one extra enabled kind, so the list's
        // first row is that kind.
        openNewPlan().mTitleRightTv.performClick();
        Activity types = Screens.startNext();
        ((ViewGroup) types.findViewById(R.id.list_view)).getChildAt(0).performClick();
        return (DirectedInvestPlanActivity) Screens.startNext();
    }

    private void answerPrePlan() throws Exception {
        // A minimal pre-plan reply: one monthly cycle with one day, and one supportType 1 entry
        // with minimum 10 for fund 000001. The form joins the cycle text and the day text as "每月 /
        // 1日".
        server.answer("salary.preSavePlan", "{\"retCode\":\"000000\",\"investDateList\":[{\"text\":\"每月\",\"value\":\"1\","
                + "\"investDateList\":[{\"text\":\"1日\",\"value\":\"1\"}]}],"
                + "\"earningsInvestInfos\":[{\"supportType\":1,\"fixedMin\":\"10\",\"productCode\":\"000001\"}]}");
    }

    @Test
    public void newPlanShowsFundAndCardAndConfirmSendsThePlanWhoseRefusalShowsOnTheSheet() throws Exception {
        answerPrePlan();
        // A retCode other than "000000" with a retMsg makes the save a refusal. Its message is
        // expected to appear on the password sheet.
        server.answer("salary.saveOrUpdateInvestPlan", "{\"retCode\":\"10001\",\"retMsg\":\"超过单日限额\"}");
        DirectedInvestPlanActivity plan = openNewPlan();

        List<String> texts = Screens.visibleTexts(plan);
        assertTrue(texts.toString(), texts.contains("稳健增长混合(000001)"));
        assertTrue(texts.toString(), texts.contains("招商银行(2222)"));
        assertTrue(texts.toString(), texts.contains("每月 / 1日"));
        // sent returns the arguments of the recorded call in order. preSavePlan carries the token
        // and the fund code. listPaymentAccount is checked argument by argument, including its
        // trailing empty string.
        assertArrayEquals(new Object[]{"token-1", "000001"}, server.sent("salary.preSavePlan"));
        assertArrayEquals(new Object[]{"000001", "39", "2", ""}, server.sent("config.listPaymentAccount"));

        // The amount is set and pending work is run, so input validation has updated the confirm
        // button before it is clicked.
        plan.mInputView.setInputValue("100");
        Screens.idle();
        plan.mSureBtn.performClick();
        Screens.idle();
        // typeTradePassword enters the six digits and returns the sheet, so its view can still be
        // read after the save is refused.
        DialogFragment sheet = Screens.typeTradePassword(plan, "123456");

        Object[] sent = server.sent("salary.saveOrUpdateInvestPlan");
        assertEquals("token-1", sent[0]);
        // The second argument is the InvestPlanInfo. Action "A" marks a new plan and the amount is
        // the typed 100. Channel and transaction account come from the default payment account,
        // and periods and cycle value come from the single "1" options.
        InvestPlanInfo info = (InvestPlanInfo) sent[1];
        assertEquals("A", info.getAction());
        assertEquals("000001", info.getFundCode());
        assertEquals("100", info.getFirstInvestAmount());
        assertEquals("6001", info.getChannelId());
        assertEquals("T01", info.getTransactionAccountId());
        assertEquals("1", info.getInvestPeriods());
        assertEquals("1", info.getInvestCycleValue());
        // No key in the key store: the trade password cannot be encrypted and goes out empty.
        assertEquals("", info.gettPasswd());
        assertTrue(Screens.visibleTexts(sheet.getView()).contains("超过单日限额"));
    }

    @Test
    public void modifyOnThePlanDetailOpensThePlanWithItsOwnValuesAndConfirmSendsItWithActionM() throws Exception {
        // The modify path gets a user with auth flag "1", personal info and CRS set. The
        // OCR-status and cert-date replies are also registered before the detail page opens.
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setAuthFlag("1");
        user.setHasPersonalInfo(true);
        user.setHasCRS(true);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("auth.queryOcrStatus", "{\"retCode\":\"000000\",\"uploadStatus\":\"1\",\"approveStatus\":\"2\"}");
        server.answer("user.isCertDateValid", "{\"retCode\":\"000000\",\"retValue\":true}");
        // The detail's plan has plan number B20190506001 and amount 200, with periods and cycle
        // value 1. The form is expected to prefill 200 and send the plan number back.
        server.answer("salary.queryInvestTrans", "{\"retCode\":\"000000\",\"investPlanResult\":{\"fundCode\":\"000001\","
                + "\"buyPlanNo\":\"B20190506001\",\"planType\":\"PERIODICBUY\",\"status\":\"0\",\"bankName\":\"招商银行\","
                + "\"bankSerialNo\":\"6225880011112222\",\"channelId\":\"6001\",\"investAmount\":\"200\","
                + "\"investPeriods\":\"1\",\"investCycleValue\":\"1\"}}");
        answerPrePlan();
        server.answer("salary.preUpdatePlan", "{\"retCode\":\"000000\",\"investDateList\":[{\"text\":\"每月\",\"value\":\"1\","
                + "\"investDateList\":[{\"text\":\"1日\",\"value\":\"1\"}]}],"
                + "\"earningsInvestInfos\":[{\"supportType\":1,\"fixedMin\":\"10\",\"productCode\":\"000001\"}]}");
        DirectInvestSkipInterface.toInvestDetail("100000001", "000001", "B20190506001");
        Activity detail = Screens.startNext();

        detail.findViewById(com.miratia.client.directedinvest.app.ui.R.id.modifyTextView).performClick();
        DirectedInvestPlanActivity plan = (DirectedInvestPlanActivity) Screens.startNext();

        // Modify calls preUpdatePlan with the plan number added as a third argument. preSavePlan
        // is never called, so its sent record is null even though answerPrePlan registered a
        // reply.
        assertArrayEquals(new Object[]{"token-1", "000001", "B20190506001"}, server.sent("salary.preUpdatePlan"));
        assertEquals(null, server.sent("salary.preSavePlan"));
        assertEquals("200", plan.mInputView.getText());
        assertTrue(Screens.visibleTexts(plan).contains("每月 / 1日"));

        plan.mInputView.setInputValue("300");
        Screens.idle();
        plan.mSureBtn.performClick();
        Screens.idle();
        Screens.typeTradePassword(plan, "123456");
        InvestPlanInfo info = (InvestPlanInfo) server.sent("salary.saveOrUpdateInvestPlan")[1];
        // The update carries action "M", the detail's buyPlanNo, and the newly typed 300 instead
        // of the prefilled 200.
        assertEquals("M", info.getAction());
        assertEquals("B20190506001", info.getBuyPlanNo());
        assertEquals("300", info.getFirstInvestAmount());
    }

    @Test
    public void theCardRowHoldsTheCardAndOpensTheCardSheet() throws Exception {
        answerPrePlan();
        DirectedInvestPlanActivity plan = openNewPlan();

        // drawnWithId looks only among drawn views, so the row must actually be laid out. Tapping
        // it is expected to show the payment-account sheet.
        View row = Screens.drawnWithId(plan.getWindow().getDecorView(), R.id.channel_layout);
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, "招商银行(2222)"));
        Screens.tap(row);
        assertNotNull(Sheets.shown(plan, com.miratia.client.thcommonui.api.channel.payment.ThBuyPaymentAccountFragment.class));
    }

    @Test
    public void anAmountBelowThePlansMinimumIsRefused() throws Exception {
        answerPrePlan();
        DirectedInvestPlanActivity plan = openNewPlan();
        // The refusal text is formatted with "10.00", which is the reply's fixedMin of 10 shown
        // with two decimals.
        String belowMin = plan.getString(com.miratia.client.thrpcservice.app.R.string.input_less_than_invest_min, "10.00");

        // 5 is below the minimum of 10, so the message shows and the button is disabled. 10 itself
        // is accepted, which makes the minimum inclusive.
        plan.mInputView.setInputValue("5");
        Screens.idle();
        assertTrue(Screens.visibleTexts(plan).contains(belowMin));
        assertFalse(plan.mSureBtn.isTHEnable());

        plan.mInputView.setInputValue("10");
        Screens.idle();
        assertFalse(Screens.visibleTexts(plan).contains(belowMin));
        assertTrue(plan.mSureBtn.isTHEnable());
    }

    @Test
    public void failedPrePlanCallShowsTheNetErrorView() {
        // No salary.preSavePlan reply is registered, so the call is expected to fail and the form
        // to show NetErrorView.
        DirectedInvestPlanActivity plan = openNewPlan();

        assertNotNull(Screens.shownView(plan, NetErrorView.class));
    }

    @Test
    public void anotherPlanTypeIsChosenOnTheTypeListAndOpensItsOwnForm() throws Exception {
        // The second entry is supportType 2, enabled, with yield bounds 5 to 30. The type list
        // then has exactly one row, the profit kind, and that row opens a form titled as a profit
        // plan.
        server.answer("salary.preSavePlan", "{\"retCode\":\"000000\",\"investDateList\":[{\"text\":\"每月\",\"value\":\"1\","
                + "\"investDateList\":[{\"text\":\"1日\",\"value\":\"1\"}]}],\"earningsInvestInfos\":["
                + "{\"supportType\":1,\"fixedMin\":\"10\",\"productCode\":\"000001\"},"
                + "{\"supportType\":2,\"enable\":true,\"fixedMin\":\"10\",\"productCode\":\"20002001\","
                + "\"yieldRatioMin\":\"5\",\"yieldRatioMax\":\"30\",\"yieldRatioDefault\":\"10\"}]}");
        DirectedInvestPlanActivity plan = openNewPlan();

        plan.mTitleRightTv.performClick();
        Activity types = Screens.startNext();
        assertEquals(DirectedInvestTypeChooseActivity.class, types.getClass());
        String profitTitle = types.getString(R.string.directed_invest_type_title_profit);
        ViewGroup rows = types.findViewById(R.id.list_view);
        assertEquals(1, rows.getChildCount());
        assertTrue(Screens.visibleTexts(rows.getChildAt(0)).contains(profitTitle));

        rows.getChildAt(0).performClick();
        DirectedInvestPlanActivity profitPlan = (DirectedInvestPlanActivity) Screens.startNext();

        assertTrue(Screens.visibleTexts(profitPlan).contains(profitPlan.getString(R.string.profit_invest_plan)));
        // The profit form is started with the same "type" extra as the plain plan form,
        // EXTRA_TYPE_PERIOD_INVEST_PLAN.
        assertEquals(TradeSkipInterface.EXTRA_TYPE_PERIOD_INVEST_PLAN, profitPlan.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void theValuePlanOffersItsValuationIntroWhichOpensTheIntroPage() throws Exception {
        // supportType 3, enabled, is the only other kind in this reply, so openFirstOtherKind
        // opens the value plan for product 30003001.
        server.answer("salary.preSavePlan", "{\"retCode\":\"000000\",\"investDateList\":[{\"text\":\"每月\",\"value\":\"1\","
                + "\"investDateList\":[{\"text\":\"1日\",\"value\":\"1\"}]}],\"earningsInvestInfos\":["
                + "{\"supportType\":1,\"fixedMin\":\"10\",\"productCode\":\"000001\"},"
                + "{\"supportType\":3,\"enable\":true,\"fixedMin\":\"10\",\"productCode\":\"30003001\"}]}");
        DirectedInvestPlanActivity valuePlan = openFirstOtherKind();

        View intro = Screens.drawnWithId(valuePlan.getWindow().getDecorView(), R.id.valuation_introduce_container);
        // The intro row must be drawn, at least 48 dp tall and show only its intro label. Tapping
        // it opens a page whose extras hold "fund=000001&product=30003001".
        assertTrue(intro.getHeight() >= 48 * valuePlan.getResources().getDisplayMetrics().density);
        assertEquals(java.util.Arrays.asList("Valuation introduce"), Screens.visibleTexts(intro));
        Screens.tap(intro);
        Activity page = Screens.startNext();
        assertTrue(page.getIntent().toString(), String.valueOf(page.getIntent().getExtras()).contains("fund=000001&product=30003001"));
    }

    @Test
    public void theDayChosenOnThePeriodSelectorShowsOnThePlan() throws Exception {
        // The monthly cycle offers two days, 1 and 15. The selector is driven to the second day
        // and confirmed, so the plan should then read "每月 / 15日".
        server.answer("salary.preSavePlan", "{\"retCode\":\"000000\",\"investDateMap\":{\"1\":\"1\"},"
                + "\"investDateList\":[{\"text\":\"每月\",\"value\":\"1\",\"investDateList\":[{\"text\":\"1日\",\"value\":\"1\"},"
                + "{\"text\":\"15日\",\"value\":\"15\"}]}],"
                + "\"earningsInvestInfos\":[{\"supportType\":1,\"fixedMin\":\"10\",\"productCode\":\"000001\"}]}");
        DirectedInvestPlanActivity plan = openNewPlan();

        plan.mPeriodView.performClick();
        Screens.idle();
        DirectedInvestPeriodSelector sheet = Sheets.shown(plan, DirectedInvestPeriodSelector.class);
        Sheets.choose(sheet, 1, 1);
        sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.positive_btn).performClick();
        Screens.idle();

        assertTrue(Screens.visibleTexts(plan).contains("每月 / 15日"));
    }

    @Test
    public void theProfitDraggedOnTheRulerSelectorShowsOnTheProfitPlan() throws Exception {
        // Yield bounds are fractions here, 0.05 to 0.3, and the default 0.1 shows as "10.00%".
        server.answer("salary.preSavePlan", "{\"retCode\":\"000000\",\"investDateList\":[{\"text\":\"每月\",\"value\":\"1\","
                + "\"investDateList\":[{\"text\":\"1日\",\"value\":\"1\"}]}],\"earningsInvestInfos\":["
                + "{\"supportType\":1,\"fixedMin\":\"10\",\"productCode\":\"000001\"},"
                + "{\"supportType\":2,\"enable\":true,\"fixedMin\":\"10\",\"productCode\":\"20002001\","
                + "\"yieldRatioMin\":\"0.05\",\"yieldRatioMax\":\"0.3\",\"yieldRatioDefault\":\"0.1\"}]}");
        DirectedInvestPlanActivity profitPlan = openFirstOtherKind();
        assertTrue(Screens.visibleTexts(profitPlan).contains("10.00%"));

        profitPlan.mProfitView.performClick();
        Screens.idle();
        DirectedInvestProfitSelector sheet = Sheets.shown(profitPlan, DirectedInvestProfitSelector.class);
        // four ticks of 0.5 (10 dp apart) to the left: 10 becomes 12
        float ticks = 40 * profitPlan.getResources().getDisplayMetrics().density;
        View ruler = sheet.getView().findViewById(R.id.ruler_view);
        // x is in pixels, so the 40 dp offset is scaled by density. All three events share
        // downTime 0, which makes them one gesture.
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_MOVE, 300 - ticks, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 300 - ticks, 10, 0));
        sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.positive_btn).performClick();
        Screens.idle();

        // The value 12 is shown as "12.00%", the same two-decimal percent format as the default.
        assertTrue(Screens.visibleTexts(profitPlan).toString(), Screens.visibleTexts(profitPlan).contains("12.00%"));
    }
}
