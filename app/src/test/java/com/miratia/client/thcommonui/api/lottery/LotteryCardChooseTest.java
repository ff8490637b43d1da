/*
 * Robolectric tests for LotteryCardChooseActivity as opened from the common fund purchase.
 * openPickerFromThePurchase registers the fund info and a card list, starts the purchase, keeps it
 * in buy and clicks its coupon row to start the picker. The tests check the picker's sections, and
 * that a pick finishes the picker and sets the purchase's quote text. One test opens the picker
 * from the first of two purchases after the second has closed. Another sends a card that needs
 * signing through the confirm dialog and expects a failure toast and no auth.openYebPay request.
 */
package com.miratia.client.thcommonui.api.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The coupon picker as the fund purchase opens it: a tap on the purchase's coupon row lists the
 * cards from lotteryCard.queryAvailableLotteryCards, usable first; picking one brings it back to
 * the purchase, which tells what the card still needs.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryCardChooseTest {
    /**
     * A fresh ServerData per test instance, holding the fund info, card and time replies.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Set by each test as it opens the purchase, so assertions can read the purchase's quote after
     * the picker returns.
     */
    private Activity buy;

    /**
     * cards is a JSON fragment spliced into the reply object after retCode. It must carry its own
     * keys and must not end with a comma.
     */
    private Activity openPickerFromThePurchase(String cards) throws Exception {
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\",\"applyPerMaxAmt\":\"50000\"}]}");
        server.answer("lotteryCard.queryAvailableLotteryCards", "{\"retCode\":\"000000\"," + cards + "}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toCommonFundBuy("100000001", params);
        // The purchase is kept in buy. Clicking card_content_layout starts the picker, which is
        // returned.
        buy = Screens.startNext();
        buy.findViewById(R.id.card_content_layout).performClick();
        return Screens.startNext();
    }

    @Test
    public void listsUsableThenUnusableCardsAndAPickGoesBackToThePurchase() throws Exception {
        // One usable card (cash 10, minimum 100) and one unusable card (cash 50, minimum 500).
        Activity picker = openPickerFromThePurchase("\"availableLotteryCards\":[{\"lotteryId\":11,\"lotteryType\":\"130\","
                + "\"lotteryTitle\":\"满100返10\",\"cashText\":\"10\",\"minExperienceCash\":100,\"availableFlag\":true}],"
                + "\"unAvailableLotteryCards\":[{\"lotteryId\":12,\"lotteryType\":\"130\",\"lotteryTitle\":\"满500返50\","
                + "\"cashText\":\"50\",\"minExperienceCash\":500,\"availableFlag\":false}]");

        assertEquals(LotteryCardChooseActivity.class, picker.getClass());
        List<String> texts = Screens.visibleTexts(picker);
        // Both section labels and both card titles must be shown.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                picker.getString(R.string.can_use), "满100返10", picker.getString(R.string.can_not_use), "满500返50")));

        RecyclerView list = picker.findViewById(R.id.list_view);
        // Clicks card_root_layout inside the first child of the list.
        list.getChildAt(0).findViewById(R.id.card_root_layout).performClick();
        Screens.idle();

        // The picker finishes after the pick. The purchase's quote is lottery_card_coupon with the
        // cash as "10.00" and the ineffective text.
        assertTrue(picker.isFinishing());
        TextView quote = buy.findViewById(R.id.quote_tv);
        // cashText "10" becomes "10.00", two decimals.
        assertEquals(buy.getString(R.string.lottery_card_coupon, "10.00", buy.getString(R.string.ineffective)),
                quote.getText().toString());
    }

    @Test
    public void aPickGoesBackToThePurchaseLeftOpenUnderASecondPurchaseThatClosed() throws Exception {
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\",\"applyPerMaxAmt\":\"50000\"}]}");
        server.answer("lotteryCard.queryAvailableLotteryCards", "{\"retCode\":\"000000\",\"availableLotteryCards\":["
                + "{\"lotteryId\":11,\"lotteryType\":\"130\",\"lotteryTitle\":\"满100返10\",\"cashText\":\"10\","
                + "\"minExperienceCash\":100,\"availableFlag\":true}]}");
        TradeParams params = new TradeParams();
        params.fundCode = "000001";
        TradeSkipInterface.toCommonFundBuy("100000001", params);
        buy = Screens.startNext();
        // The same params are passed again, so the second purchase opens for the same fund.
        TradeSkipInterface.toCommonFundBuy("100000001", params);
        Activity second = Screens.startNext();
        // the second purchase closes: its window goes, as on the device
        second.finish();
        // Removing the decor view from the window manager matches the closed window on a device,
        // beyond what finish alone does in Robolectric.
        second.getWindowManager().removeViewImmediate(second.getWindow().getDecorView());

        // The picker is opened from the first purchase, which must be the one whose quote is
        // updated.
        buy.findViewById(R.id.card_content_layout).performClick();
        Activity picker = Screens.startNext();
        ((RecyclerView) picker.findViewById(R.id.list_view)).getChildAt(0).findViewById(R.id.card_root_layout).performClick();
        Screens.idle();

        // The same quote text as in the first test, now on the purchase that stayed open.
        TextView quote = buy.findViewById(R.id.quote_tv);
        assertEquals(buy.getString(R.string.lottery_card_coupon, "10.00", buy.getString(R.string.ineffective)),
                quote.getText().toString());
    }

    @Test
    public void aCardThatNeedsYuebaoSigningAsksForItAndTheAlipayAuthorisationFailsWithoutAKey() throws Exception {
        // A signed-in user with yebFlag "1" and linkFlag "0".
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setCustToken("token-1");
        user.setAuthFlag("1");
        user.setYebFlag("1");
        user.setLinkFlag("0");
        UserManager.getInstance().saveUserInfo(user);
        // The time sync reply is registered before the picker opens.
        server.answer("user.syncTime", "{\"retCode\":\"000000\",\"serverTime\":\"20240105120000\"}");
        // Toasts are shown so ShadowToast can report the latest text later on.
        Screens.showToasts();
        Activity picker = openPickerFromThePurchase("\"availableLotteryCards\":[{\"lotteryId\":11,\"lotteryType\":\"130\","
                + "\"lotteryTitle\":\"满100返10\",\"cashText\":\"10\",\"availableFlag\":true,\"needSignYub\":true}]");

        ((RecyclerView) picker.findViewById(R.id.list_view)).getChildAt(0).findViewById(R.id.card_root_layout).performClick();
        Screens.idle();
        // The picker's first fragment is taken as the dialog that asks for the authorisation.
        DialogFragment ask = (DialogFragment) ((FragmentActivity) picker).getSupportFragmentManager().getFragments().get(0);
        assertTrue(Screens.visibleTexts(ask.getView()).contains(picker.getString(R.string.card_need_alipay_auth_intro)));
        // Tapping OK starts the authorisation, which is expected to fail.
        ask.getView().findViewById(R.id.button_ok).performClick();
        Screens.idle();

        // the native key store holds no Alipay keys: the authorisation stops before Alipay is asked
        assertEquals(picker.getString(R.string.alipay_author_fail), ShadowToast.getTextOfLatestToast());
        // A null from sent means auth.openYebPay was never requested.
        assertNull(server.sent("auth.openYebPay"));
        // The picker stays open after the failure.
        assertFalse(picker.isFinishing());
    }

    /**
     * Clears the user after every test, including the one that saved its own user.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }
}
