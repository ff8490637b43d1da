/*
 * Runs the common-UI channel screens as other bundles open them. Each test saves a user where one
 * is needed, writes its server answers, and opens a screen through a skip interface and
 * Screens.startNext. It then clicks or taps controls and checks the drawn texts and the arguments
 * ServerData recorded. Bottom sheets are fetched from the fragment manager by tag. Two helpers
 * build the take-out and the conversion channel list; the second also sets the conversion field
 * that its tests read afterwards.
 */
package com.miratia.client.thcommonui.api.channel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.payment.ThBuyPaymentAccountFragment;
import com.miratia.client.thcommonui.api.channel.selector.RedeemChannelSelector;
import com.miratia.client.trade.trade.ui.ThWalletFundSellActivity;
import com.miratia.client.thcommonui.api.password.ui.fragment.OperateBankCardTradePswFragment;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The channel screens of the common UI as the property bundle opens them: the supported banks from
 * the bank-card list's limit link, and the payment channel choice from the Yuebao recharge's card
 * row, whose pick comes back to the recharge; Yuebao's unbind, through its warning, to the trade
 * password sheet that sends the unbinding; the fund purchase's payment row and its account sheet; the
 * wallet take-out's fund switch and channel row with their choosers; the fund conversion's channel
 * list and its list of the channels held elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelScreensTest {
    /**
     * Each answer is a file in the rule's folder, so answers are written before the screen that
     * asks for them is opened.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * The saved user would otherwise carry into the next test.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theBankCardListsLimitLinkShowsTheSupportedBanks() throws Exception {
        // An empty card list, so the bank-card screen opens with no cards and only its limit link
        // matters.
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":[]}");
        server.answer("config.querySupportBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":["
                + "{\"bankName\":\"招商银行\",\"limitDescription\":\"单笔5万，单日20万\"},{\"bankName\":\"工商银行\"}]}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_BANKCARD);
        Activity cards = Screens.startNext();

        cards.findViewById(com.miratia.client.property.app.R.id.bank_limit).performClick();
        Activity banks = Screens.startNext();

        assertEquals(SupportBankListActivity.class, banks.getClass());
        // The only argument of the support-bank query, as the rule's interceptor recorded it on
        // the last call.
        assertArrayEquals(new Object[]{"3"}, server.sent("config.querySupportBankCards"));
        List<String> texts = Screens.visibleTexts(banks);
        // The first bank's limit description shows too; the second bank has none, so only its name
        // can appear.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("招商银行", "单笔5万，单日20万", "工商银行")));
    }

    @Test
    public void theRechargesCardRowListsTheCardsAndThePickedOneGoesBack() throws Exception {
        // A logged-in, authenticated user with a token, the user state this recharge screen is
        // opened with here.
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setAuthFlag("1");
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        // Both cards are available. The chooser names each card by bank and the last four digits
        // of cardNo: "6225880012345678" shows as "(5678)".
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":["
                + "{\"bankName\":\"招商银行\",\"cardNo\":\"6225880012345678\",\"channelId\":\"1001\",\"isAvailable\":\"1\"},"
                + "{\"bankName\":\"工商银行\",\"cardNo\":\"6222020012344321\",\"channelId\":\"1002\",\"isAvailable\":\"1\"}]}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEBRECHARGE);
        Activity recharge = Screens.startNext();

        recharge.findViewById(com.miratia.client.property.app.R.id.bank_card_picker_view).performClick();
        Activity choose = Screens.startNext();

        assertEquals(ThBuyPayChannelChooseActivity.class, choose.getClass());
        List<String> texts = Screens.visibleTexts(choose);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("招商银行(5678)", "工商银行(4321)")));

        ListView list = choose.findViewById(R.id.listView);
        // Row 1 is the second card. Picking it finishes the chooser, and the recharge screen then
        // shows that card.
        list.getChildAt(1).performClick();
        Screens.idle();

        assertTrue(choose.isFinishing());
        assertTrue(Screens.visibleTexts(recharge).toString(), Screens.visibleTexts(recharge).contains("工商银行(4321)"));
    }

    @Test
    public void yuebaosUnbindAsksThenSendsTheUnbindingWithTheSheetsPasswordAndUnlinksTheUser() throws Exception {
        // yebFlag and linkFlag start at "1"; the final check expects the unbinding to turn
        // linkFlag to "0".
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setCustToken("token-1");
        user.setYebFlag("1");
        user.setLinkFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("user.unbundlingBankCard", "{\"retCode\":\"000000\"}");
        // Registers ToastUtil with the application, so the success toast is recorded and
        // ShadowToast can find it.
        Screens.showToasts();
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEB);
        FragmentActivity wallet = (FragmentActivity) Screens.startNext();
        wallet.findViewById(com.miratia.client.property.app.R.id.yebUnbindView).performClick();
        Screens.idle();

        // The unbind warning is expected to be the only fragment the wallet holds at this point,
        // so index 0 is that warning.
        DialogFragment ask = (DialogFragment) wallet.getSupportFragmentManager().getFragments().get(0);
        assertTrue(Screens.visibleTexts(ask.getView()).contains(wallet.getString(R.string.unbind_yeb_dialog_title)));
        ask.getView().findViewById(R.id.button_ok).performClick();
        Screens.idle();
        // typeTradePassword fills the last DialogFragment's grid input with the six digits; the
        // sheet it returns must be the bank-card trade password fragment.
        assertTrue(Screens.typeTradePassword(wallet, "135790") instanceof OperateBankCardTradePswFragment);

        BankCardInfo sent = (BankCardInfo) server.sent("user.unbundlingBankCard")[0];
        // No answer or user field in this test holds this channel id, so the screen supplies it by
        // itself.
        assertEquals("8901", sent.getChannelId());
        // the native key store holds no key, so the password cannot be encrypted: it is not sent
        assertEquals("", sent.getPassword());
        assertTrue(ShadowToast.showedToast(wallet.getString(R.string.unbind_bankcard_success)));
        // The link flag is read only after three seconds of main-looper time have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0", UserManager.getInstance().getUserInfo().getLinkFlag());
    }

    @Test
    public void thePurchasesPaymentRowListsTheAccountsAndThePickedOneIsUsed() throws Exception {
        // A user with only a token is enough for the purchase screen to load its fund and payment
        // accounts.
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\",\"applyPerMaxAmt\":\"50000\"}]}");
        server.answer("trans.applyInit", "{\"retCode\":\"000000\",\"oneKeyBuyResp\":{}}");
        String cmb = "{\"channelId\":\"6001\",\"bankType\":\"0\",\"bankName\":\"招商银行\",\"cardNo\":\"6225880011112222\"}";
        String icbc = "{\"channelId\":\"6002\",\"bankType\":\"0\",\"bankName\":\"工商银行\",\"cardNo\":\"6222020033334444\"}";
        // The same first card is both the default account and the list's first entry; its cardNo
        // ends in 2222, so the purchase first shows that card with "(2222)".
        server.answer("config.listPaymentAccount", "{\"retCode\":\"000000\",\"defaultPaymentAccount\":" + cmb + ","
                + "\"bankCardPaymentAccount\":{\"paymentAccountName\":\"银行卡\",\"paymentAccountList\":[" + cmb + "," + icbc + "]}}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toCommonFundBuy("100000001", params);
        FragmentActivity buy = (FragmentActivity) Screens.startNext();
        assertTrue(Screens.visibleTexts(buy).contains("招商银行(2222)"));

        buy.findViewById(R.id.account_layout).performClick();
        Screens.idle();
        // Bottom sheets are added under the tag "bottom_dialog:" followed by the fragment's class
        // name.
        ThBuyPaymentAccountFragment sheet = (ThBuyPaymentAccountFragment) buy.getSupportFragmentManager()
                .findFragmentByTag("bottom_dialog:ThBuyPaymentAccountFragment");
        assertTrue(Screens.visibleTexts(sheet.getView()).toString(), Screens.visibleTexts(sheet.getView()).containsAll(Arrays.asList("银行卡", "招商银行(2222)", "工商银行(4444)")));
        RecyclerView accounts = sheet.getView().findViewById(R.id.payment_list);
        // The click goes to the channel_layout inside row 1 (the second card), not to the row
        // itself.
        accounts.getChildAt(1).findViewById(R.id.channel_layout).performClick();
        Screens.idle();

        assertTrue(Screens.visibleTexts(buy).toString(), Screens.visibleTexts(buy).contains("工商银行(4444)"));
        assertTrue(!sheet.isVisible());
    }

    /**
     * Answers two wallet funds and two direct channels for fund 000198, then opens the take-out
     * for 000198. The first channel, ending in 2222, is the one shown at first.
     */
    private ThWalletFundSellActivity openTheWalletTakeOut() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("fund.queryFund", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"fundCode\":\"001386\",\"fundName\":\"钱包A\",\"avaliableAmtTotal\":\"100.00\"},"
                + "{\"fundCode\":\"000198\",\"fundName\":\"钱包B\",\"avaliableAmtTotal\":\"250.50\"}]}");
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"250.50\","
                + "\"zxChannelAssets\":[{\"fundCode\":\"000198\",\"channelId\":\"6001\",\"accountNo\":\"T01\",\"bankName\":\"招商银行\","
                + "\"depositacct\":\"2222\",\"avaliableVol\":\"200.50\"},{\"fundCode\":\"000198\",\"channelId\":\"6002\","
                + "\"accountNo\":\"T02\",\"bankName\":\"工商银行\",\"depositacct\":\"4444\",\"avaliableVol\":\"50.00\"}]}}");
        TradeSkipInterface.toThWlalletSell("100000001", "000198");
        return (ThWalletFundSellActivity) Screens.startNext();
    }

    @Test
    public void theTakeOutsFundSwitchListsTheWalletFundsAndThePickedOneIsTakenOut() throws Exception {
        ThWalletFundSellActivity sell = openTheWalletTakeOut();

        sell.findViewById(com.miratia.client.trade.R.id.imgChange).performClick();
        Screens.idle();
        ThChooseWalletFundListFragment funds = (ThChooseWalletFundListFragment) sell.getSupportFragmentManager()
                .findFragmentByTag("bottom_dialog:ThChooseWalletFundListFragment");
        assertTrue(Screens.visibleTexts(funds.getView()).toString(), Screens.visibleTexts(funds.getView()).containsAll(
                Arrays.asList(sell.getString(R.string.choose_sell_fund), "钱包A", "Available 100.00", "钱包B")));
        ListView list = funds.getView().findViewById(R.id.listView);
        // Row 0 is fund 001386. Picking it closes the sheet, asks again for the channels of
        // 001386, and shows the fund as name(code).
        list.getChildAt(0).performClick();
        Screens.idle();

        assertTrue(!funds.isVisible());
        assertEquals("001386", server.sent("assets.listAssetsChannel")[0]);
        assertTrue(Screens.visibleTexts(sell).toString(), Screens.visibleTexts(sell).contains("钱包A(001386)"));
    }

    @Test
    public void theTakeOutsChannelRowListsTheChannelsAndThePickedOneIsUsed() throws Exception {
        ThWalletFundSellActivity sell = openTheWalletTakeOut();
        assertTrue(Screens.visibleTexts(sell).contains("招商银行(2222)"));

        sell.findViewById(com.miratia.client.trade.R.id.channel_layout).performClick();
        Screens.idle();
        // This chooser's tag has no "bottom_dialog:" prefix, unlike the other sheets.
        RedeemChannelSelector selector = (RedeemChannelSelector) sell.getSupportFragmentManager()
                .findFragmentByTag("THRedeemChannelBottomDialog");
        assertTrue(Screens.visibleTexts(selector.getView()).toString(), Screens.visibleTexts(selector.getView()).containsAll(
                Arrays.asList(sell.getString(R.string.select_redeem_channel), "招商银行(2222)", "工商银行(4444)")));
        RecyclerView channels = selector.getView().findViewById(R.id.list_view);
        // Row 1 is the second channel, whose account ends in 4444.
        channels.getChildAt(1).performClick();
        Screens.idle();

        assertTrue(Screens.visibleTexts(sell).toString(), Screens.visibleTexts(sell).contains("工商银行(4444)"));
    }

    /**
     * Set by openTheConversionsChannelList, so it is valid only after that helper has run in the
     * same test.
     */
    private FragmentActivity conversion;

    /**
     * The answer holds two direct channels for fund 000001 and one channel held elsewhere, with a
     * share of 80.00. The conversion runs from 000001 to 000002, and change_tv opens its channel
     * list.
     */
    private ThSellChannelListFragment openTheConversionsChannelList() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("assets.listAssetsChannel", "{\"retCode\":\"000000\",\"assetsChannel\":{\"avaliableVol\":\"300.00\","
                + "\"dxPositionShare\":\"80.00\",\"zxChannelAssets\":[{\"fundCode\":\"000001\",\"channelId\":\"6001\","
                + "\"bankName\":\"招商银行\",\"depositacct\":\"2222\",\"avaliableVol\":\"200.00\"},{\"fundCode\":\"000001\","
                + "\"channelId\":\"6002\",\"bankName\":\"工商银行\",\"depositacct\":\"4444\",\"avaliableVol\":\"100.00\"}],"
                + "\"dxChannelAssets\":[{\"fundCode\":\"000001\",\"channelId\":\"7001\",\"bankName\":\"蚂蚁财富\","
                + "\"avaliableVol\":\"80.00\"}]}}");
        FundInfo from = new FundInfo();
        from.setFundCode("000001");
        from.setFundName("稳健增长混合");
        FundInfo to = new FundInfo();
        to.setFundCode("000002");
        to.setFundName("价值精选");
        TradeSkipInterface.toFundConversion("100000001", from, to, "0");
        conversion = (FragmentActivity) Screens.startNext();
        conversion.findViewById(com.miratia.client.trade.R.id.change_tv).performClick();
        Screens.idle();
        return (ThSellChannelListFragment) conversion.getSupportFragmentManager()
                .findFragmentByTag("bottom_dialog:ThSellChannelListFragment");
    }

    @Test
    public void theConversionsChannelListOffersTheDirectChannelsAndThePickedOneIsUsed() throws Exception {
        ThSellChannelListFragment channels = openTheConversionsChannelList();

        // The footer text is other_hold_fen_conversion formatted with "80.00", the dxPositionShare
        // of the answer.
        assertTrue(Screens.visibleTexts(channels.getView()).toString(), Screens.visibleTexts(channels.getView()).containsAll(
                Arrays.asList(conversion.getString(R.string.select_conversion_channel), "招商银行(2222)", "工商银行(4444)",
                        conversion.getString(R.string.other_hold_fen_conversion, "80.00"))));
        ((ListView) channels.getView().findViewById(R.id.listView)).getChildAt(1).performClick();
        Screens.idle();

        assertTrue(!channels.isVisible());
        assertTrue(Screens.visibleTexts(conversion).toString(), Screens.visibleTexts(conversion).contains("工商银行(4444)"));
    }

    @Test
    public void theOtherChannelsFooterListsTheHoldingsElsewhere() throws Exception {
        ThSellChannelListFragment channels = openTheConversionsChannelList();

        // The footer opens a second sheet that lists the channels answered under dxChannelAssets.
        channels.getView().findViewById(R.id.add_bank_card_footer).performClick();
        Screens.idle();

        ThSellOtherChannelListFragment others = (ThSellOtherChannelListFragment) conversion.getSupportFragmentManager()
                .findFragmentByTag("bottom_dialog:ThSellOtherChannelListFragment");
        assertTrue(Screens.visibleTexts(others.getView()).toString(), Screens.visibleTexts(others.getView()).contains("蚂蚁财富"));
    }

    /** The channel list's close and tips controls show their words; a tap on the close control closes the list. */
    @Test
    public void theChannelListsCloseControlClosesIt() throws Exception {
        ThSellChannelListFragment channels = openTheConversionsChannelList();
        List<String> texts = Screens.visibleTexts(channels.getView());
        // Both controls must show these words as TextView texts.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Btn close", "Img tips")));

        // A real tap at the control's centre, dispatched through its window, so the control must
        // be drawn where it is hit.
        Screens.tap(channels.getView().findViewById(R.id.btn_close));

        assertTrue(!channels.isVisible());
    }
}
