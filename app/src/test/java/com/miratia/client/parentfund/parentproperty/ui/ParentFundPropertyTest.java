/*
 * Drives the parent fund's assets page under Robolectric, with every server call answered by the
 * ServerData rule from canned JSON and checked through the arguments it records. logIn saves a
 * logged-in user with token tok-4 and a default asset answer before each test; tests may replace
 * that answer or add user flags, and logOut clears the user and the static parent fund code
 * afterwards. openProperty builds the page and idles so its first query has landed. The tests then
 * tap through to the deal history, profit, share, sell and buy flows and read what is drawn.
 */
package com.miratia.client.parentfund.parentproperty.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.widget.ParentFundConfirmDialog;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The parent fund's assets page, as the parent fund's home opens it, and the deal and profit pages it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ParentFundPropertyTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-4");
        user.setHasLogin(true);
        user.setFilialOpen(true);
        UserManager.getInstance().saveUserInfo(user);
        // This default answer backs every test unless it is replaced before openProperty; its
        // single transInfo of 500 and its two userAssetsInfos rows are what the deal and profit
        // pages later show.
        server.answer("filialFund.queryAssetInfo", "{\"retCode\":\"000000\",\"filialAssetInfo\":{"
                + "\"assets\":\"1000.00\",\"perAssets\":\"200.00\",\"dayReturn\":\"3.21\",\"earnings\":\"45.60\","
                + "\"depositTimesInOneYear\":4,\"availbal\":\"800.00\","
                + "\"transInfos\":[{\"businessCode\":\"20\",\"applicationAmt\":\"500\",\"status\":\"1\"}],"
                + "\"userAssetsInfos\":[{\"dayReturn\":\"1.20\",\"returnDate\":\"20170301\"},"
                + "{\"dayReturn\":\"0.80\",\"returnDate\":\"20170228\"}]}}");
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
        // The fund code is static and mayBuyWithOneCard sets it to 000900, so it is reset here or
        // it would carry into later tests.
        TradeInfoManager.setParentfundCode("");
    }

    private Activity openProperty() {
        Activity page = Robolectric.buildActivity(ParentFundPropertyActivity.class,
                ParentFundPropertyActivity.newIntent()).setup().get();
        // Idling after setup lets the asset query's answer reach the page before any test reads
        // it.
        Screens.idle();
        return page;
    }

    @Test
    public void propertyShowsTheFamilysAssetsAndTheirDeals() {
        Activity page = openProperty();

        // sent returns the recorded arguments of the call, with the customer token first.
        assertEquals("tok-4", server.sent("filialFund.queryAssetInfo")[0]);
        String texts = Screens.visibleTexts(page).toString();
        // 1200.00 matches assets 1000.00 plus perAssets 200.00 from the default answer, rather
        // than either field alone.
        assertTrue(texts, texts.contains("1200.00"));
        assertTrue(texts, texts.contains("3.21"));
        assertTrue(texts, texts.contains("45.60"));
        assertTrue(texts, texts.contains("200.00"));

        page.findViewById(R.id.dealhistoryDetailTextView).performClick();
        Activity deals = Screens.startNext();
        assertEquals(ParentFundDealHistoryActivity.class, deals.getClass());
        texts = Screens.visibleTexts(deals).toString();
        // The one transInfo has applicationAmt 500, which the deal page shows with two decimals
        // inside the unit_yuan format.
        assertTrue(texts, texts.contains(deals.getString(R.string.unit_yuan, "500.00")));
    }

    @Test
    public void theBackAndShareControlsShowTheirWordsAndWork() {
        Activity page = openProperty();
        View share = page.findViewById(R.id.imgShare);
        assertTrue(Screens.drawn(share) && Screens.drawn(page.findViewById(R.id.imgBack)));
        // Besides being drawn, both image controls must yield the words Img back and Img share
        // among the page's visible texts.
        assertTrue(Screens.visibleTexts(page).toString(), Screens.visibleTexts(page).containsAll(Arrays.asList("Img back", "Img share")));

        Screens.tap(share);
        assertTrue(((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag(page.getClass().getName() + ":shareAlertDialog") != null);

        page.findViewById(R.id.dealhistoryDetailTextView).performClick();
        Activity deals = Screens.startNext();
        Screens.tap(deals.findViewById(R.id.imgBack));
        // Back on the deal page finishes that activity.
        assertTrue(deals.isFinishing());
    }

    @Test
    public void profitFromThePropertyListsEachDaysReturn() {
        Activity page = openProperty();
        // Each profit row resizes its bar as it binds, asking for a new layout on every pass;
        // frames come at the frame rate only while the choreographer is paused.
        ShadowChoreographer.setPaused(true);

        page.findViewById(R.id.totalProfitLayout).performClick();
        Activity profit = Screens.startNext();
        // 50 ms of paused-choreographer time gives the profit list a few frames to bind and settle
        // its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(ParentFundProfitActivity.class, profit.getClass());
        String texts = Screens.visibleTexts(profit).toString();
        assertTrue(texts, texts.contains("45.60"));
        // returnDate arrives as 20170301 and the profit page shows it as 2017-03-01; 1.20 and 0.80
        // are the two rows' dayReturn values.
        assertTrue(texts, texts.contains("2017-03-01"));
        assertTrue(texts, texts.contains("1.20"));
        assertTrue(texts, texts.contains("0.80"));
    }

    @Test
    public void sellWithOnlyPendingAssetsExplainsWhyInsteadOfSelling() throws Exception {
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        // Replaces the default answer before the page opens: assets and availbal are 0.00 while
        // perAssets stays 200.00.
        server.answer("filialFund.queryAssetInfo", "{\"retCode\":\"000000\",\"filialAssetInfo\":{"
                + "\"assets\":\"0.00\",\"perAssets\":\"200.00\",\"availbal\":\"0.00\"}}");
        android.support.v4.app.FragmentActivity page = (android.support.v4.app.FragmentActivity) openProperty();

        page.findViewById(R.id.sellLayout).performClick();
        Screens.idle();

        // The sell tap must not start any activity; the refusal appears as a dialog on this page
        // instead.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ParentFundConfirmDialog refusal = (ParentFundConfirmDialog) page.getSupportFragmentManager().findFragmentByTag("MiratiaConfirmDialog");
        java.util.List<String> texts = Screens.visibleTexts(refusal.getView());
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.perassets_title)));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.perassets_tips)));
        assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.ColorDrawable) refusal.getView().getBackground()).getColor());
        // Tapping the dialog's btn removes the fragment, which the tag lookup returning null
        // afterwards confirms.
        refusal.getView().findViewById(R.id.btn).performClick();
        Screens.idle();
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("MiratiaConfirmDialog"));
    }

    /** A user who may buy (real name, trade password, risk test done) with one bank card. */
    private void mayBuyWithOneCard() throws Exception {
        // Extends the user saved by logIn, so it runs after logIn and before openProperty. It also
        // answers the OCR, certificate-date and bank-card queries, and that card supplies the
        // channelId 6001 that a buy sends.
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        user.setHasPersonalInfo(true);
        user.setCertDateValid(true);
        user.setHasCRS(true);
        user.setRiskTest(2);
        user.setClientRiskLevel(5);
        UserManager.getInstance().saveUserInfo(user);
        // This static fund code becomes the fundCode of any buy, as the 000900 assertion below
        // shows, and logOut resets it.
        TradeInfoManager.setParentfundCode("000900");
        server.answer("auth.queryOcrStatus", "{\"retCode\":\"000000\",\"uploadStatus\":\"1\",\"approveStatus\":\"2\"}");
        server.answer("user.isCertDateValid", "{\"retCode\":\"000000\",\"retValue\":true}");
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"channelId\":\"6001\","
                + "\"bankName\":\"CMB\",\"cardNo\":\"6225880011112222\",\"transactionAccountId\":\"T01\"}]}");
    }

    @Test
    public void aBuyWhoseRefreshHasNoDailyDepositLeavesItOutOfTheTotal() throws Exception {
        mayBuyWithOneCard();
        server.answer("filialFund.filialApplyByEncriptTransPwd", "{\"retCode\":\"000000\"}");
        Activity page = openProperty();
        android.widget.TextView total = page.findViewById(R.id.totalMoneyTextView);
        assertEquals("1200.00", total.getText().toString());
        // This answer is registered before the buy so that the refresh after a successful apply
        // reads it: 1100.00 in assets with perAssets 0.00 must show as 1100.00, without the old
        // 200.00 added.
        server.answer("filialFund.queryAssetInfo", "{\"retCode\":\"000000\",\"filialAssetInfo\":{"
                + "\"assets\":\"1100.00\",\"perAssets\":\"0.00\",\"availbal\":\"900.00\"}}");

        // The buy path is buyLayout to open the panel, an amount in editText, btn to go on, the
        // password in psw_input, then confirm; each step idles so the next view exists.
        page.findViewById(R.id.buyLayout).performClick();
        Screens.idle();
        ((EditText) page.findViewById(R.id.editText)).setText("100");
        page.findViewById(R.id.btn).performClick();
        Screens.idle();
        ((EditText) page.findViewById(R.id.psw_input)).setText("123456");
        page.findViewById(R.id.confirm).performClick();
        Screens.idle();

        assertEquals("1100.00", total.getText().toString());
    }

    @Test
    public void aTapOnTheBuyButtonBeforeAnAmountClosesThePanel() throws Exception {
        mayBuyWithOneCard();
        Activity page = openProperty();
        page.findViewById(R.id.buyLayout).performClick();
        Screens.idle();
        View button = page.findViewById(R.id.btn);
        // With no amount entered the panel's button reads cancle, so a tap closes the panel
        // instead of going on.
        assertTrue(Screens.worded(button, page.getString(R.string.cancle)));

        Screens.tap(button);

        // Once the panel is gone, btn no longer exists in the page's view tree.
        assertEquals(null, page.findViewById(R.id.btn));
    }

    @Test
    public void buyWithoutTheSigningKeySendsNoPasswordAndShowsTheServersRefusal() throws Exception {
        mayBuyWithOneCard();
        server.answer("filialFund.filialApplyByEncriptTransPwd", "{\"retCode\":\"10001\",\"retMsg\":\"Trade password wrong\"}");
        Screens.showToasts();
        Activity page = openProperty();

        page.findViewById(R.id.buyLayout).performClick();
        Screens.idle();
        ((EditText) page.findViewById(R.id.editText)).setText("100");
        page.findViewById(R.id.btn).performClick();
        Screens.idle();
        ((EditText) page.findViewById(R.id.psw_input)).setText("123456");
        page.findViewById(R.id.confirm).performClick();
        Screens.idle();

        assertEquals("tok-4", server.sent("filialFund.filialApplyByEncriptTransPwd")[0]);
        ApplyInfo apply = (ApplyInfo) server.sent("filialFund.filialApplyByEncriptTransPwd")[1];
        assertEquals("000900", apply.getFundCode());
        // The entered 100 is sent as 100.0.
        assertEquals("100.0", apply.getApplicationAmt());
        // 6001 is the channelId of the single card answered by mayBuyWithOneCard.
        assertEquals("6001", apply.getChannelId());
        // No key in the key store: the trade password cannot be encrypted and goes out empty.
        assertEquals("", apply.getTransPwd());
        // The server's retMsg is shown as a toast, and the password field stays visible for
        // another try.
        assertEquals("Trade password wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.psw_input).getVisibility());
    }

    @Test
    public void aBuyAmountOfOnlyADotIsRefusedAsZero() throws Exception {
        mayBuyWithOneCard();
        Screens.showToasts();
        Activity page = openProperty();

        page.findViewById(R.id.buyLayout).performClick();
        Screens.idle();
        ((EditText) page.findViewById(R.id.editText)).setText(".");
        page.findViewById(R.id.btn).performClick();
        Screens.idle();

        assertEquals(page.getString(R.string.deanlnum_cant_0), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.drawn(page.findViewById(R.id.btn)));
    }
}
