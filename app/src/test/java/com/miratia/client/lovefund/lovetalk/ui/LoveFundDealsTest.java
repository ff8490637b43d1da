/*
 * Robolectric tests for deposit and withdrawal, for choosing a withdrawal channel and for the
 * assets page's sell button. logIn saves a user with the love, auth and trade password flags set
 * and sets the love fund code to "000700"; logOut resets both. Most deal tests run the same two
 * steps: typeAndStore enters an amount and message and presses store, then confirmWithPassword
 * fills the password sheet and confirms. Each step idles so server answers arrive before the next
 * one. Each test then checks the recorded server arguments, the toast, the page's result code and
 * whether the page is finishing.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ListView;

import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.app.ifinance.share.love.LoveFundInfo;
import com.miratia.client.lovefund.loveasset.ui.LoveAssetsActivity;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/**
 * The love fund's deposit and withdrawal, opened with the intents LoveAssetsActivity builds: the
 * card or channel from the server, the trade password sheet, the deal, then the timeline entry.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveFundDealsTest {
    /**
     * Answers are matched by method name; sent gives the recorded argument array, or null if that
     * method was not called.
     */
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setHasLogin(true);
        user.setIsLoveUser("1");
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        // This fund code is what later appears in the purchase ApplyInfo and as the first argument
        // of listAssetsChannel.
        TradeInfoManager.setLovefundCode("000700");
        Screens.showToasts();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
        // Reset to empty so a later test does not inherit the fund code.
        TradeInfoManager.setLovefundCode("");
    }

    /**
     * Fills the amount and message fields, presses store and idles so the confirm step or password
     * sheet is laid out; an empty message is allowed.
     */
    private static void typeAndStore(Activity page, String amount, String message) {
        ((EditText) page.findViewById(R.id.edittextSum)).setText(amount);
        ((EditText) page.findViewById(R.id.edittextMessage)).setText(message);
        page.findViewById(R.id.buttonStore).performClick();
        Screens.idle();
    }

    /** Types the password into the sheet the builder put into layoutParent and confirms. */
    private static void confirmWithPassword(Activity page) {
        // The password sheet and its confirm button use ids from the common UI library's R, not
        // the app's R.
        View sheet = page.findViewById(com.miratia.client.thcommonui.api.R.id.editTextPassWord);
        ((EditText) sheet.findViewById(com.miratia.client.thcommonui.api.R.id.editText)).setText("123456");
        page.findViewById(com.miratia.client.thcommonui.api.R.id.btnConfirm).performClick();
        // Idles so the deal request and any follow-up feed request get their answers before the
        // test asserts.
        Screens.idle();
    }

    @Test
    public void depositPaysFromTheFirstCardThenPostsTheStoryAndReturnsOk() throws Exception {
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"channelId\":\"6001\","
                + "\"bankName\":\"CMB\",\"cardNo\":\"6225880011112222\",\"transactionAccountId\":\"T01\"}]}");
        server.answer("trans.applyByEncriptTransPwd", "{\"retCode\":\"000000\"}");
        server.answer("love.addLoveFeed", "{\"retCode\":\"000000\"}");
        LoveFundPurchaseActivity page = Robolectric.buildActivity(LoveFundPurchaseActivity.class,
                LoveFundPurchaseActivity.newIntent()).setup().get();
        Screens.idle();
        // The bank card query is sent with "2" as its first argument.
        assertEquals("2", server.sent("user.queryBankCards")[0]);
        // The card appears by bank name and the last four digits of cardNo: "6225880011112222" is
        // shown as CMB with "2222".
        assertTrue(Screens.visibleTexts(page).toString(),
                Screens.visibleTexts(page).contains(page.getString(R.string.use_bankcard_with_num, "CMB", "2222")));

        typeAndStore(page, "100", "For Jun");
        // Before the password is asked, the amount 100 is shown with two decimals as "100.00元".
        assertTrue(Screens.visibleTexts(page).toString(), Screens.visibleTexts(page).contains("100.00元"));
        confirmWithPassword(page);

        assertEquals("tok-7", server.sent("trans.applyByEncriptTransPwd")[0]);
        // For a purchase the token is argument 0 and the ApplyInfo is argument 1.
        ApplyInfo apply = (ApplyInfo) server.sent("trans.applyByEncriptTransPwd")[1];
        assertEquals("000700", apply.getFundCode());
        // The typed "100" arrives as "100.0", the string form of a double.
        assertEquals("100.0", apply.getApplicationAmt());
        assertEquals("6001", apply.getChannelId());
        // No key in the key store: the trade password cannot be encrypted and goes out empty.
        assertEquals("", apply.getTransPwd());
        LoveFeed feed = (LoveFeed) server.sent("love.addLoveFeed")[1];
        // A deposit posts event type "100"; the withdrawal test below expects "200".
        assertEquals("100", feed.getEventType());
        assertEquals(Double.valueOf(100), feed.getEventAmount());
        assertEquals("For Jun", feed.getContent());
        // The page ends with RESULT_OK only after both the deal and the feed post succeed.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void depositShowsTheServersRefusalAndStays() throws Exception {
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"channelId\":\"6001\","
                + "\"bankName\":\"CMB\",\"cardNo\":\"6225880011112222\"}]}");
        // A non-zero retCode makes the deal fail; its retMsg is what the user sees.
        server.answer("trans.applyByEncriptTransPwd", "{\"retCode\":\"10001\",\"retMsg\":\"Over the daily limit\"}");
        LoveFundPurchaseActivity page = Robolectric.buildActivity(LoveFundPurchaseActivity.class,
                LoveFundPurchaseActivity.newIntent()).setup().get();
        Screens.idle();

        typeAndStore(page, "100", "");
        confirmWithPassword(page);

        assertEquals("Over the daily limit", ShadowToast.getTextOfLatestToast());
        // No story is posted for a refused deal, and the page stays open so the user can try
        // again.
        assertEquals(null, server.sent("love.addLoveFeed"));
        assertTrue(!page.isFinishing());
    }

    @Test
    public void depositPasswordSheetShowsTheTypedDigitsMasked() throws Exception {
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"channelId\":\"6001\","
                + "\"bankName\":\"CMB\",\"cardNo\":\"6225880011112222\"}]}");
        LoveFundPurchaseActivity page = Robolectric.buildActivity(LoveFundPurchaseActivity.class,
                LoveFundPurchaseActivity.newIntent()).setup().get();
        Screens.idle();
        typeAndStore(page, "100", "");

        View sheet = page.findViewById(com.miratia.client.thcommonui.api.R.id.editTextPassWord);
        EditText field = (EditText) sheet.findViewById(com.miratia.client.thcommonui.api.R.id.editText);
        field.setText("246810");
        Screens.idle();

        assertEquals("246810", field.getText().toString());
        // The text shown is the field's transformation applied to its content; every one of the 6
        // characters shown must be a non-digit, while the stored text keeps the real digits.
        String shown = field.getTransformationMethod().getTransformation(field.getText(), field).toString();
        assertEquals(6, shown.length());
        for (int i = 0; i < shown.length(); i++) {
            assertTrue("shown as " + shown, !Character.isDigit(shown.charAt(i)));
        }
    }

    @Test
    public void depositAmountFixedWhileTypedIsToldToAnotherWatcherAsItStands() throws Exception {
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"channelId\":\"6001\","
                + "\"bankName\":\"CMB\",\"cardNo\":\"6225880011112222\"}]}");
        LoveFundPurchaseActivity page = Robolectric.buildActivity(LoveFundPurchaseActivity.class,
                LoveFundPurchaseActivity.newIntent()).setup().get();
        Screens.idle();
        EditText sum = (EditText) page.findViewById(R.id.edittextSum);
        // told mirrors the field by applying each reported change, replacing before characters at
        // start with count new ones; it only matches the field if every change is reported to
        // watchers.
        final StringBuilder told = new StringBuilder();
        sum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, a change with start 2, before 0 and count 1 inserts one character
                // at index 2 of told.
                told.replace(start, start + before, s.subSequence(start, start + count).toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Keys are committed through an input connection one at a time, as a soft keyboard would
        // send them, instead of calling setText.
        InputConnection keyboard = sum.onCreateInputConnection(new EditorInfo());
        for (String key : new String[] {".", "5", "6", "7"}) {
            keyboard.commitText(key, 1);
        }
        Screens.idle();

        // The keys ".", "5", "6", "7" end as "0.56": a zero in front of the point and at most two
        // decimals are kept.
        assertEquals("0.56", sum.getText().toString());
        assertEquals("0.56", told.toString());
    }

    /**
     * Opens the withdrawal with one channel, CMB ending 2222, holding 250.5, and passes "250.5" in
     * the intent.
     */
    private LoveFundRedeemActivity openRedeem() throws Exception {
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"zxChannelAssets\":["
                + "{\"fundCode\":\"000700\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"CMB\","
                + "\"depositacct\":\"2222\",\"avaliableAmt\":\"250.5\"}]}}");
        LoveFundRedeemActivity page = Robolectric.buildActivity(LoveFundRedeemActivity.class,
                LoveFundRedeemActivity.newIntent(new Bundle(), "250.5")).setup().get();
        Screens.idle();
        return page;
    }

    @Test
    public void withdrawalSellsToTheChannelThenPostsTheStory() throws Exception {
        server.answer("trans.redeemByEncriptTransPwd", "{\"retCode\":\"000000\"}");
        server.answer("love.addLoveFeed", "{\"retCode\":\"000000\"}");
        LoveFundRedeemActivity page = openRedeem();
        assertEquals("000700", server.sent("assets.listAssetsChannel")[0]);
        // The chosen channel appears as the bank name with its depositacct in brackets.
        assertTrue(Screens.visibleTexts(page).toString(), Screens.visibleTexts(page).contains("取出到 CMB(2222)"));

        typeAndStore(page, "50", "");
        assertTrue(Screens.visibleTexts(page).toString(), Screens.visibleTexts(page).contains("爱基金取出"));
        confirmWithPassword(page);

        // For a redeem the ApplyInfo is argument 2, not 1 as for a purchase; the amount 50 is sent
        // as the volume "50.0".
        ApplyInfo apply = (ApplyInfo) server.sent("trans.redeemByEncriptTransPwd")[2];
        assertEquals("50.0", apply.getApplicationVol());
        assertEquals("6001", apply.getChannelId());
        assertEquals("", apply.getTransPwd());
        LoveFeed feed = (LoveFeed) server.sent("love.addLoveFeed")[1];
        assertEquals("200", feed.getEventType());
        // With an empty message, the story's content is the lovefund_redeem_word string.
        assertEquals(page.getString(R.string.lovefund_redeem_word), feed.getContent());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void withdrawalAboveWhatIsAvailableIsRefusedBeforeThePassword() throws Exception {
        LoveFundRedeemActivity page = openRedeem();

        // 300 is more than the 250.5 available, so the page refuses it with a toast before any
        // password sheet is built, which is why btnConfirm cannot be found.
        typeAndStore(page, "300", "");

        assertEquals(page.getString(R.string.dealnum_more_buymax), ShadowToast.getTextOfLatestToast());
        assertEquals(null, page.findViewById(com.miratia.client.thcommonui.api.R.id.btnConfirm));
    }

    @Test
    public void withdrawalChannelIsChosenFromTheListAndFrozenOnesShowApart() throws Exception {
        // zxChannelAssets become the rows to choose from; dxChannelAssets are shown on the
        // separate other-channel page, and dxPositionValue "30" is shown formatted as "30.00".
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{"
                + "\"dxPositionValue\":\"30\",\"dxPositionShare\":\"30\",\"channelNotice\":\"Cards only\",\"zxChannelAssets\":["
                + "{\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"CMB\",\"depositacct\":\"2222\","
                + "\"avaliableAmt\":\"250.5\",\"avaliableVol\":\"250.5\"},"
                + "{\"channelId\":\"6002\",\"accountNo\":\"T02\",\"bankName\":\"ICBC\",\"depositacct\":\"3333\","
                + "\"avaliableAmt\":\"80\",\"avaliableVol\":\"80\"}],"
                + "\"dxChannelAssets\":[{\"channelId\":\"7001\",\"accountNo\":\"T09\",\"bankName\":\"ABC\","
                + "\"depositacct\":\"9999\",\"positionShare\":\"30\"}]}}");
        LoveFundRedeemActivity redeem = Robolectric.buildActivity(LoveFundRedeemActivity.class,
                LoveFundRedeemActivity.newIntent(new Bundle(), "330.5")).setup().get();
        Screens.idle();

        redeem.findViewById(R.id.textviewChangeBankCard).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(redeem).getNextStartedActivityForResult();
        // The channel list is started for a result with request code 2.
        assertEquals(2, asked.requestCode);
        // The chooser is built from the captured intent, so it gets the same extras that the
        // withdrawal page passed.
        RedeemChannelChooseActivity choose = Robolectric.buildActivity(RedeemChannelChooseActivity.class, asked.intent)
                .setup().get();
        Screens.idle();
        String texts = Screens.visibleTexts(choose).toString();
        assertTrue(texts, texts.contains("Cards only"));
        assertTrue(texts, texts.contains("ICBC"));
        assertTrue(texts, texts.contains(choose.getString(R.string.other_hold_huobi, "30.00")));

        choose.findViewById(R.id.add_bank_card_footer).performClick();
        Activity other = Screens.startNext();
        assertEquals(RedeemOtherChannelActivity.class, other.getClass());
        assertTrue(Screens.visibleTexts(other).toString(), Screens.visibleTexts(other).contains("ABC"));

        ListView list = (ListView) choose.findViewById(R.id.listView);
        // Position 1 is the second channel, ICBC ending 3333.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        // The two activities are built separately, so the chooser's result intent is handed back
        // to the withdrawal page by hand.
        shadowOf(redeem).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertTrue(Screens.visibleTexts(redeem).toString(), Screens.visibleTexts(redeem).contains("取出到 ICBC(3333)"));
    }

    /** The assets page relayouts on every pass (see LoveFundHomeTest): frames come only at the frame rate. */
    private static LoveAssetsActivity openAssets(String own, String available) {
        ShadowChoreographer.setPaused(true);
        LoveFundInfo info = new LoveFundInfo();
        info.setAssets(own);
        info.setAvailbal(available);
        LoveAssetsActivity assets = Robolectric.buildActivity(LoveAssetsActivity.class, LoveAssetsActivity.newIntent(info))
                .setup().get();
        // Idling a fixed 50 ms, instead of until the looper is empty, lets a bounded number of
        // frames run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return assets;
    }

    @Test
    public void assetsSellOpensTheWithdrawalWithWhatIsAvailableOrRefusesWithNothingAvailable() throws Exception {
        LoveAssetsActivity assets = openAssets("250.5", "250.5");
        assets.findViewById(R.id.btnSell).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoveFundRedeemActivity.class.getName(), next.getComponent().getClassName());
        // The available amount, not the own assets, is passed in the "data" bundle under
        // "property".
        assertEquals("250.5", next.getBundleExtra("data").getString("property"));

        assets = openAssets("100", "0");
        assets.findViewById(R.id.btnSell).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // With nothing available no activity is started; the button stays enabled and a confirm
        // dialog tagged "MiratiaConfirmDialog" is shown instead.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(assets.findViewById(R.id.btnSell).isEnabled());
        assertTrue(assets.getSupportFragmentManager().findFragmentByTag("MiratiaConfirmDialog") != null);
    }
}
