/*
 * Drives ThWalletFundSellActivity through Robolectric against canned ServerData answers, and
 * logOut clears any user after each test. openWithOneChannel logs a user in, answers
 * fund.queryFund with one wallet fund and assets.listAssetsChannel with one channel, then opens
 * the screen for that fund. The tests cover the net error view when the fund call fails, the fast
 * take-out with its repeat alert before the password, and the fallback to the fund with the most
 * available when the requested code is absent.
 */
package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TradeApp type 16 opens the wallet take-out: the wallet funds from fund.queryFund (the requested
 * one, else the one with the most available), that fund's channel and its arrival choices
 * (config.queryArrivalInfo), and the take-out after the trade password; a fast take-out is first
 * checked for a repeat (trans.fastRedeemRepeat).
 */
@RunWith(RobolectricTestRunner.class)
public class ThWalletFundSellActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void failedWalletFundCallShowsTheNetErrorView() {
        // No user is logged in and no fund.queryFund answer is registered, so the fund call fails;
        // the screen must still open and show a NetErrorView.
        TradeSkipInterface.toThWlalletSell("100000001", "000001");
        Activity sell = Screens.startNext();

        assertEquals(ThWalletFundSellActivity.class, sell.getClass());
        assertNotNull(Screens.shownView(sell, NetErrorView.class));
    }

    private ThWalletFundSellActivity openWithOneChannel() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("fund.queryFund", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"fundCode\":\"000198\",\"fundName\":\"钱包B\",\"avaliableAmtTotal\":\"250.50\"}]}");
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"250.50\","
                + "\"zxChannelAssets\":[{\"fundCode\":\"000198\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"招商银行\","
                + "\"depositacct\":\"6225880011112222\",\"avaliableVol\":\"250.50\",\"availableAmtKs\":\"250.50\","
                + "\"productCode\":\"000000\"}]}}");
        TradeSkipInterface.toThWlalletSell("100000001", "000198");
        return (ThWalletFundSellActivity) Screens.startNext();
    }

    @Test
    public void anOpenFastArrivalOffersTheFastTakeOutWhoseRepeatIsConfirmedBeforeThePassword() throws Exception {
        // fastArrival with isOpen 1 offers the fast take-out next to the normal one; no option is
        // tapped, yet the requests carry isFastRedeem 1.
        server.answer("config.queryArrivalInfo", "{\"retCode\":\"000000\",\"fastArrival\":{\"title\":\"快速取出\","
                + "\"content\":\"实时到账\",\"isOpen\":\"1\",\"amount\":\"10000\",\"balance\":\"10000\"},"
                + "\"normalArrival\":{\"title\":\"普通取出\",\"content\":\"T+1日到账\"}}");
        // retValue 1 with a retAlert makes the screen show the alert's content before the password
        // is asked for.
        server.answer("trans.fastRedeemRepeat", "{\"retCode\":\"000000\",\"retValue\":\"1\","
                + "\"retAlert\":{\"content\":\"今日已有一笔快速取出\"}}");
        server.answer("trans.redeemByEncriptTransPwd", "{\"retCode\":\"10001\",\"retMsg\":\"超过今日取现额度\"}");
        ThWalletFundSellActivity sell = openWithOneChannel();

        // The arrival query carries the fund code and the channel id from the channel answer.
        assertArrayEquals(new Object[]{"000198", "6001"}, server.sent("config.queryArrivalInfo"));
        List<String> texts = Screens.visibleTexts(sell);
        assertTrue(texts.toString(), texts.contains("快速取出") && texts.contains("普通取出"));

        sell.mInputView.setInputValue("100");
        Screens.idle();
        sell.findViewById(com.miratia.client.trade.R.id.next_step).performClick();
        Screens.idle();
        // The repeat check sends an ApplyInfo as its first argument, with the typed 100 as volume.
        ApplyInfo repeat = (ApplyInfo) server.sent("trans.fastRedeemRepeat")[0];
        assertEquals("000198", repeat.getFundCode());
        assertEquals("100", repeat.getApplicationVol());
        assertEquals("1", repeat.getIsFastRedeem());
        // The alert is found by a tag made of the activity's class name plus :ThAlertDialog.
        DialogFragment alert = (DialogFragment) sell.getSupportFragmentManager()
                .findFragmentByTag(ThWalletFundSellActivity.class.getName() + ":ThAlertDialog");
        assertTrue(Screens.visibleTexts(alert.getView()).contains("今日已有一笔快速取出"));

        // After the alert is confirmed the password is typed; the redeem call's ApplyInfo is its
        // third argument and keeps isFastRedeem 1.
        alert.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();
        Screens.typeTradePassword(sell, "123456");
        assertEquals("1", ((ApplyInfo) server.sent("trans.redeemByEncriptTransPwd")[2]).getIsFastRedeem());
    }

    @Test
    public void withoutTheRequestedFundTheOneWithTheMostAvailableIsTakenOut() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        // The requested 000999 is not in the list, so of 001386 (100.00) and 000198 (250.50) the
        // screen must pick 000198, the larger avaliableAmtTotal.
        server.answer("fund.queryFund", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"fundCode\":\"001386\",\"fundName\":\"钱包A\",\"avaliableAmtTotal\":\"100.00\"},"
                + "{\"fundCode\":\"000198\",\"fundName\":\"钱包B\",\"avaliableAmtTotal\":\"250.50\"}]}");
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"250.50\","
                + "\"zxChannelAssets\":[{\"fundCode\":\"000198\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"招商银行\","
                + "\"depositacct\":\"6225880011112222\",\"avaliableVol\":\"250.50\",\"avaliableAmt\":\"640\",\"productCode\":\"000000\"}]}}");
        server.answer("trans.redeemByEncriptTransPwd", "{\"retCode\":\"10001\",\"retMsg\":\"超过今日取现额度\"}");

        TradeSkipInterface.toThWlalletSell("100000001", "000999");
        ThWalletFundSellActivity sell = (ThWalletFundSellActivity) Screens.startNext();

        List<String> texts = Screens.visibleTexts(sell);
        assertTrue(texts.toString(), texts.contains("钱包B(000198)"));
        assertTrue(texts.toString(), texts.contains("招商银行(2222)"));
        // The channel line formats the channel's available amount from the server into its text.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("640.00")));
        // The channel query carries the fallback fund 000198 first, not the requested code.
        assertEquals("000198", server.sent("assets.listAssetsChannel")[0]);

        sell.mInputView.setInputValue("100");
        Screens.idle();
        sell.findViewById(com.miratia.client.trade.R.id.next_step).performClick();
        Screens.idle();
        DialogFragment sheet = Screens.typeTradePassword(sell, "123456");

        ApplyInfo apply = (ApplyInfo) server.sent("trans.redeemByEncriptTransPwd")[2];
        assertEquals("000198", apply.getFundCode());
        assertEquals("100", apply.getApplicationVol());
        // With no queryArrivalInfo answer registered, the take-out goes out with isFastRedeem 0.
        assertEquals("0", apply.getIsFastRedeem());
        assertTrue(Screens.visibleTexts(sheet.getView()).contains("超过今日取现额度"));
    }
}
