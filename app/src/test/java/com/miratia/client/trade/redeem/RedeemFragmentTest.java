package com.miratia.client.trade.redeem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sell page of the fund sell screen (TradeApp type 11): its channel from assets.listAssetsChannel,
 * the fee from config.getTransactionConfig, the sell checks of the typed shares, and the sell itself
 * (trans.redeemByEncriptTransPwd) after the trade password.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemFragmentTest {
    @Rule
    public final ServerData server = new ServerData();

    private static final String FUND = "{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\","
            + "\"fundRedeemMinVolStr\":\"10\",\"fundHoldMinVol\":\"100\"}";
    private static final String CHANNELS = "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"1000.00\","
            + "\"zxChannelAssets\":[{\"fundCode\":\"000001\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"招商银行\","
            + "\"depositacct\":\"6225880011112222\",\"avaliableVol\":\"1000.00\",\"productCode\":\"000000\"}]}}";

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.getConvertAndRedeemInfo", "{\"retCode\":\"000000\","
                + "\"redeemInfo\":{\"isAvailable\":\"1\"},\"convertInfo\":{\"isAvailable\":\"0\"},\"fundInfo\":" + FUND + "}");
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[" + FUND + "]}");
        server.answer("config.getTransactionConfig", "{\"retCode\":\"000000\",\"redeemRateText\":\"赎回费率0.5%\","
                + "\"redeemPaymentDateText\":\"预计T+3到账\"}");
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private RedeemFragment openSellPage() {
        TradeSkipInterface.toCommonFundSell("100000001", "000001", null);
        Activity sell = Screens.startNext();
        for (Fragment f : ((FragmentActivity) sell).getSupportFragmentManager().getFragments()) {
            if (f instanceof RedeemFragment) {
                return (RedeemFragment) f;
            }
        }
        throw new AssertionError("no sell page");
    }

    @Test
    public void sellSendsTheSharesOfTheChannelAndTheRefusalShowsOnThePasswordSheet() throws Exception {
        server.answer("assets.listAssetsChannel", CHANNELS);
        server.answer("trans.redeemByEncriptTransPwd", "{\"retCode\":\"10001\",\"retMsg\":\"份额不足\"}");
        RedeemFragment page = openSellPage();

        List<String> texts = Screens.visibleTexts(page.getView());
        assertTrue(texts.toString(), texts.contains("招商银行(2222)"));
        assertTrue(texts.toString(), texts.contains("赎回费率0.5%"));
        assertArrayEquals(new Object[]{"000001", "000000", "0", "0", "2"}, server.sent("assets.listAssetsChannel"));
        assertArrayEquals(new Object[]{"000001", "24", "6001", "T01", "000000"}, server.sent("config.getTransactionConfig"));

        page.mInputView.setInputValue("200");
        Screens.idle();
        page.mSureBtn.performClick();
        Screens.idle();
        DialogFragment sheet = shownSheet(page);
        ((GridPasswordView) sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.psw_input))
                .getInputView().setText("123456");
        Screens.idle();

        Object[] sent = server.sent("trans.redeemByEncriptTransPwd");
        assertEquals("token-1", sent[0]);
        ApplyInfo apply = (ApplyInfo) sent[2];
        assertEquals("000001", apply.getFundCode());
        assertEquals("200", apply.getApplicationVol());
        assertEquals("6001", apply.getChannelId());
        assertEquals("T01", apply.getTransactionAccountId());
        assertEquals("6225880011112222", apply.getDepositAcct());
        // The key store holds no key, so the password cannot be encrypted and goes out empty.
        assertEquals("", apply.getTransPwd());
        assertTrue(Screens.visibleTexts(sheet.getView()).contains("份额不足"));
    }

    @Test
    public void sharesLeavingLessThanTheMinimumHoldingAreRefusedButTheWholeHoldingIsNot() throws Exception {
        server.answer("assets.listAssetsChannel", CHANNELS);
        RedeemFragment page = openSellPage();
        String minHold = page.getString(com.miratia.client.thrpcservice.app.R.string.input_less_than_fund_min_hold, "100.00");
        String minSell = page.getString(com.miratia.client.thrpcservice.app.R.string.input_less_than_fund_min_sell, "10.00");

        page.mInputView.setInputValue("950");
        Screens.idle();
        assertTrue(Screens.visibleTexts(page.getView()).contains(minHold));
        assertFalse(page.mSureBtn.isTHEnable());

        page.mInputView.setInputValue("5");
        Screens.idle();
        assertTrue(Screens.visibleTexts(page.getView()).contains(minSell));
        assertFalse(page.mSureBtn.isTHEnable());

        page.mInputView.setInputValue("1000");
        Screens.idle();
        assertFalse(Screens.visibleTexts(page.getView()).contains(minHold));
        assertTrue(page.mSureBtn.isTHEnable());
    }

    @Test
    public void failedChannelCallShowsTheNetErrorView() {
        RedeemFragment page = openSellPage();

        assertNotNull(Screens.shownView(page.getActivity(), NetErrorView.class));
    }

    private static DialogFragment shownSheet(Fragment page) {
        for (Fragment f : page.getActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no password sheet");
    }
}
