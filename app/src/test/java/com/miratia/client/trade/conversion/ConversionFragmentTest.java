/*
 * Drives the conversion page of the fund sell screen against ServerData answers. logIn saves a
 * user and answers the config, channel and transaction config requests; redeem is refused,
 * conversion is allowed with one target fund 000002, and the source 000001 has a 50-share minimum.
 * openConversionPage starts the sell screen, slides the pager and picks the ConversionFragment out
 * of the fragment manager. The tests then type shares, tap the confirm button and enter the trade
 * password, or change the target through FundConversionListActivity. They check the arguments each
 * request was sent with and the texts the page shows.
 */
package com.miratia.client.trade.conversion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.R;
import com.miratia.client.trade.trade.ui.FundConversionListActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The conversion page of the fund sell screen (TradeApp type 11, redeem refused): the server's first
 * target fund, the channel from assets.listAssetsChannel, the checks of the typed shares, and the
 * conversion itself (trans.convert) after the trade password.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionFragmentTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * The source fund has convertVolMin 50, which the minimum test depends on; the channel answer
     * has exactly one channel, which supplies the ids sent with the conversion.
     */
    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        user.setRiskTest(2);
        user.setClientRiskLevel(3);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.getConvertAndRedeemInfo", "{\"retCode\":\"000000\","
                + "\"redeemInfo\":{\"isAvailable\":\"0\"},\"convertInfo\":{\"isAvailable\":\"1\",\"convertFundList\":"
                + "[{\"fundCode\":\"000002\",\"fundName\":\"货币A\",\"fundRiskLevel\":\"1\",\"applyDayMaxAmt\":\"500000\"}]},"
                + "\"fundInfo\":{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\",\"convertVolMin\":\"50\"}}");
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"1000.00\","
                + "\"zxChannelAssets\":[{\"fundCode\":\"000001\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"招商银行\","
                + "\"depositacct\":\"6225880011112222\",\"avaliableVol\":\"1000.00\",\"productCode\":\"000000\"}]}}");
        server.answer("config.getTransactionConfig", "{\"retCode\":\"000000\"}");
    }

    /**
     * Clearing the saved user keeps one test's login from carrying over into the next.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Throws AssertionError when the fragment manager holds no ConversionFragment after the slide.
     */
    private ConversionFragment openConversionPage() {
        TradeSkipInterface.toCommonFundSell("100000001", "000001", null);
        Activity sell = Screens.startNext();
        // Redeem refused, the pager slides to the conversion page.
        Screens.slide(sell.findViewById(R.id.view_pager));
        for (Fragment f : ((FragmentActivity) sell).getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversionFragment) {
                return (ConversionFragment) f;
            }
        }
        throw new AssertionError("no conversion page");
    }

    @Test
    public void conversionSendsTheSharesToTheTargetFundAndTheRefusalShowsOnThePasswordSheet() throws Exception {
        // The conversion is answered with a refusal, so the test can check where its retMsg
        // appears.
        server.answer("trans.convert", "{\"retCode\":\"10001\",\"retMsg\":\"转换份额不足\"}");
        ConversionFragment page = openConversionPage();

        List<String> texts = Screens.visibleTexts(page.getView());
        assertTrue(texts.toString(), texts.contains("稳健增长混合(000001)"));
        assertTrue(texts.toString(), texts.contains("货币A(000002)"));
        // The bank label is the bank name with the last four digits of depositacct:
        // 6225880011112222 gives 招商银行(2222).
        assertTrue(texts.toString(), texts.contains("招商银行(2222)"));
        // These arrays pin the exact argument order of each request; getFundProtocolConfig goes
        // out for the target fund 000002 even though no answer is registered for it.
        assertArrayEquals(new Object[]{"000001", "000000", "0", "0", "2"}, server.sent("assets.listAssetsChannel"));
        assertArrayEquals(new Object[]{"000002", "", "36", ""}, server.sent("config.getFundProtocolConfig"));

        page.mInputView.setInputValue("100");
        Screens.idle();
        page.mSureBtn.performClick();
        Screens.idle();
        // The password sheet is returned so that the test can read the refusal message shown on
        // it.
        DialogFragment sheet = Screens.typeTradePassword(page.getActivity(), "123456");

        // The first argument of trans.convert is an ApplyInfo; channelId and the account number
        // T01 come from the one channel in the channel answer.
        ApplyInfo apply = (ApplyInfo) server.sent("trans.convert")[0];
        assertEquals("000001", apply.getFundCode());
        assertEquals("000002", apply.getTargetFundCode());
        assertEquals("100", apply.getApplicationVol());
        assertEquals("6001", apply.getChannelId());
        assertEquals("T01", apply.getTransactionAccountId());
        // No key in the key store: the password cannot be encrypted and goes out empty.
        assertEquals("", apply.getTransPwd());
        // The refusal's retMsg is shown on the password sheet itself.
        assertTrue(Screens.visibleTexts(sheet.getView()).contains("转换份额不足"));
    }

    @Test
    public void conversionIsBookedAgainstTheSourceFundsPortfolio() throws Exception {
        // This answer is registered after the one in logIn and adds portfolio codes, P1 on the
        // source fund and P2 on the target; the P1 assertion below depends on the screen getting
        // this one.
        server.answer("config.getConvertAndRedeemInfo", "{\"retCode\":\"000000\","
                + "\"redeemInfo\":{\"isAvailable\":\"0\"},\"convertInfo\":{\"isAvailable\":\"1\",\"convertFundList\":"
                + "[{\"fundCode\":\"000002\",\"fundName\":\"货币A\",\"fundRiskLevel\":\"1\",\"portfolioCode\":\"P2\"}]},"
                + "\"fundInfo\":{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\",\"convertVolMin\":\"50\","
                + "\"portfolioCode\":\"P1\"}}");
        server.answer("trans.convert", "{\"retCode\":\"10001\",\"retMsg\":\"转换份额不足\"}");
        ConversionFragment page = openConversionPage();

        page.mInputView.setInputValue("100");
        Screens.idle();
        page.mSureBtn.performClick();
        Screens.idle();
        Screens.typeTradePassword(page.getActivity(), "123456");

        // The portfolio sent is the source's P1, not the target's P2.
        assertEquals("P1", ((ApplyInfo) server.sent("trans.convert")[0]).getPortfolioCode());
    }

    @Test
    public void sharesBelowTheMinimumConversionAreRefused() {
        ConversionFragment page = openConversionPage();
        // The message is formatted with the minimum shown to two decimals: convertVolMin 50
        // becomes "50.00".
        String belowMin = page.getString(com.miratia.client.thrpcservice.app.R.string.input_less_than_fund_min_convert, "50.00");

        // 20 is below the 50-share minimum, so the message shows and the confirm button is
        // disabled.
        page.mInputView.setInputValue("20");
        Screens.idle();
        assertTrue(Screens.visibleTexts(page.getView()).contains(belowMin));
        assertFalse(page.mSureBtn.isTHEnable());

        // Exactly 50 is accepted, so the minimum itself is allowed.
        page.mInputView.setInputValue("50");
        Screens.idle();
        assertFalse(Screens.visibleTexts(page.getView()).contains(belowMin));
        assertTrue(page.mSureBtn.isTHEnable());
    }

    @Test
    public void changingTheTargetListsTheConvertibleFundsAndThePickedOneBecomesTheTarget() throws Exception {
        // The list answer separates non-money funds from money funds, and the screen is expected
        // to show the non-money ones first.
        server.answer("config.listConvertFund", "{\"retCode\":\"000000\","
                + "\"notMoneyFundInfos\":[{\"fundCode\":\"000005\",\"fundName\":\"债券C\",\"fundRiskLevel\":\"2\"}],"
                + "\"moneyFundInfos\":[{\"fundCode\":\"000002\",\"fundName\":\"货币A\",\"fundRiskLevel\":\"1\"}]}");
        ConversionFragment page = openConversionPage();

        page.getView().findViewById(R.id.change_tv).performClick();
        Activity list = Screens.startNext();
        assertEquals(FundConversionListActivity.class, list.getClass());
        // The list request carries the source fund code and "3".
        assertArrayEquals(new Object[]{"000001", "3"}, server.sent("config.listConvertFund"));
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.indexOf("债券C") >= 0 && texts.indexOf("债券C") < texts.indexOf("货币A"));

        // Picking a row finishes the list screen, and the page shows the picked fund as the new
        // target, as 债券C(000005).
        rowOf(list.findViewById(R.id.list_view), "债券C").performClick();
        Screens.idle();

        assertTrue(list.isFinishing());
        assertTrue(Screens.visibleTexts(page.getView()).contains("债券C(000005)"));
    }

    /** The list row (a direct child of the list) holding a text view with this text. */
    private static View rowOf(View list, String text) {
        // Only direct children are searched, so a row nested inside a wrapper view is not found,
        // and a missing text ends in AssertionError.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.visibleTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
