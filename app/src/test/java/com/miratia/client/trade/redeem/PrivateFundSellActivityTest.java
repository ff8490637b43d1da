/*
 * Runs the private fund sell screen end to end under Robolectric. openTheSell saves a user with a
 * token and sets answers for the three server calls the screen makes on opening. It then starts
 * the screen through BaseSkipInterface.startApp with the trade-type bundle and returns the next
 * started activity. One test walks the drawn view tree for views outside the joined set, one
 * compares pixels of the two sell-to rows across taps, and one types shares and the trade
 * password, then checks the redeem request and the result screen's extras.
 */
package com.miratia.client.trade.redeem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.BaseSkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.R;
import com.miratia.client.trade.traderesult.ui.TradeResultActivity;

import java.time.Duration;
import java.util.ArrayList;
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
        // UserManager is a singleton, so without this the saved user would carry into the next
        // test.
        UserManager.getInstance().clearUserInfo();
    }

    private PrivateFundSellActivity openTheSell() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"P00001\","
                + "\"fundName\":\"私募成长一号\",\"fundStatus\":\"0\"}]}");
        // One channel holding 500 shares of P00001; its bank name and the last four digits of
        // depositacct make up the channel text the third test expects.
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"500.00\","
                + "\"zxChannelAssets\":[{\"fundCode\":\"P00001\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"招商银行\","
                + "\"depositacct\":\"6225880011112222\",\"avaliableVol\":\"500.00\",\"productCode\":\"000000\"}]}}");
        server.answer("config.getTransactionConfig", "{\"retCode\":\"000000\"}");
        TradeParams params = new TradeParams();
        params.fundCode = "P00001";
        Bundle bundle = new Bundle();
        bundle.putInt("type", TradeSkipInterface.EXTRA_TYPE_PRIVATE_FUND_SELL);
        bundle.putParcelable(TradeSkipInterface.EXTRA_DATA_KEY, params);
        // The type and the TradeParams under EXTRA_DATA_KEY travel in this bundle; the started
        // screen is read back with Screens.startNext and cast, so any other screen fails here with
        // a ClassCastException.
        BaseSkipInterface.startApp("18706002", "18706004", bundle);
        return (PrivateFundSellActivity) Screens.startNext();
    }

    /**
     * The screen draws only what PrivateFundSellActivity and its binding join (back, fund name, channel, date, input,
     * tax, sell-to, sure); nothing else with an id, nor any leaf without one, is shown, on the screen or further down.
     */
    @Test
    public void theScreenDrawsOnlyTheControlsItsCodeJoins() throws Exception {
        PrivateFundSellActivity sell = openTheSell();

        List<String> strays = new ArrayList<>();
        // The walk starts at the layout root, the single child of the content frame, so the window
        // decor is not counted.
        strays(((ViewGroup) sell.findViewById(android.R.id.content)).getChildAt(0), strays);
        // An empty list means every shown, sized view is either joined or an id-less container
        // whose children passed the same check.
        assertEquals(Arrays.asList(), strays);
        // The reverse check: each joined control must actually be drawn, so hiding one of them
        // also fails the test.
        for (View joined : new View[]{sell.findViewById(R.id.back_iv), sell.mFundNameTv, sell.mChannelView, sell.mInputView, sell.mSureBtn}) {
            assertTrue(String.valueOf(joined), Screens.drawn(joined));
        }
    }

    /**
     * Ids whose views count as joined; a view with one of these ids is skipped together with
     * everything inside it, which the walk treats as that widget's own.
     */
    private static final List<Integer> JOINED = Arrays.asList(R.id.back_iv, R.id.content_view, R.id.fund_name_tv,
            R.id.redeem_channel_selector_view, R.id.redeem_date_time_tv, R.id.redeem_input_view, R.id.redeem_tax_view,
            R.id.redeem_to_selector_view, R.id.sure_btn);

    /** Shown views (on screen or scrolled to) outside the joined ones, whose insides are the widgets' own, that are not bare containers. */
    private static void strays(View view, List<String> strays) {
        // Hidden or zero-sized views are not shown, and neither is anything inside them, so the
        // walk stops there.
        if (JOINED.contains(view.getId()) || view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        // A view with an id outside JOINED, or any leaf view, is a stray; it is reported by its
        // resource entry name, or by its class name when it has no id.
        if (view.getId() != View.NO_ID || !(view instanceof ViewGroup)) {
            strays.add(view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId()));
            return;
        }
        // Only id-less ViewGroups reach here; they are bare containers and are looked through to
        // their children.
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            strays(((ViewGroup) view).getChildAt(i), strays);
        }
    }

    /** The sell-to row (wallet or card) that the user taps draws apart from the other, and the look follows the next tap. */
    @Test
    public void theChosenSellToRowDrawsApartFromTheOther() throws Exception {
        PrivateFundSellActivity sell = openTheSell();
        View wallet = sell.mRedeemToView.findViewById(R.id.wallet_channel_layout);
        View card = sell.mRedeemToView.findViewById(R.id.channel_layout);
        // Samples two pixels in from the right edge and one pixel down from the top; the wallet
        // row's width is used for both rows.
        int right = wallet.getWidth() - 2;

        Screens.tap(card);
        // After the card row is tapped, its pixel is the chosen look and the wallet's is the
        // other, and the two must differ.
        int chosen = Screens.drawnAt(card, right, 1), other = Screens.drawnAt(wallet, right, 1);
        assertNotEquals(Integer.toHexString(chosen), chosen, other);
        // Tapping the wallet swaps the looks: the wallet now draws the chosen colour and the card
        // the other. Both are compared as hex strings so a failure reads as colours.
        Screens.tap(wallet);
        assertEquals(Integer.toHexString(chosen), Integer.toHexString(Screens.drawnAt(wallet, right, 1)));
        assertEquals(Integer.toHexString(other), Integer.toHexString(Screens.drawnAt(card, right, 1)));
    }

    @Test
    public void sellOfThePrivateChannelOpensTheResultAsAPrivateSell() throws Exception {
        // Answered before opening, so the sell succeeds with a serial number and moves on to the
        // result screen.
        server.answer("trans.redeemByEncriptTransPwd", "{\"retCode\":\"000000\",\"applySerialNo\":\"S001\"}");
        PrivateFundSellActivity sell = openTheSell();

        List<String> texts = Screens.visibleTexts(sell);
        assertTrue(texts.toString(), texts.contains("私募成长一号(P00001)"));
        assertTrue(texts.toString(), texts.contains("招商银行(2222)"));
        // The channel call sends the fund code first; its third argument is "1" here, where the
        // common sell page in RedeemFragmentTest sends "0".
        assertArrayEquals(new Object[]{"P00001", "000000", "1", "0", "2"}, server.sent("assets.listAssetsChannel"));

        // 500 is the whole available volume of the single channel.
        sell.mInputView.setInputValue("500");
        Screens.idle();
        sell.mSureBtn.performClick();
        Screens.idle();
        DialogFragment sheet = Screens.typeTradePassword(sell, "123456");
        // Advances the main looper's clock by five seconds, so work posted with a delay inside
        // that span runs before the request and the next activity are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // In the redeem call the ApplyInfo is the third argument.
        ApplyInfo apply = (ApplyInfo) server.sent("trans.redeemByEncriptTransPwd")[2];
        assertEquals("P00001", apply.getFundCode());
        assertEquals("500", apply.getApplicationVol());
        Activity result = Screens.startNext();
        assertEquals(TradeResultActivity.class, result.getClass());
        // The result screen is given the trade type and the bare fund name, not the name-and-code
        // text shown on the sell screen.
        assertEquals(11, result.getIntent().getIntExtra(TradeSkipInterface.EXTRA_TRADE_TYPE_KEY, -1));
        assertEquals("私募成长一号", result.getIntent().getStringExtra(TradeSkipInterface.EXTRA_KEY_FUND_NAME));
    }
}
