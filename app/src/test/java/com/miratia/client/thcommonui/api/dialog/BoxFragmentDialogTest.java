/*
 * Carries a Yuebao deposit through to the gift box on its result page under Robolectric. logIn
 * saves a logged-in user with auth and trade-password flags set and answers the bank card, fund
 * info and can-apply queries. Each test answers the deposit with a boxDoc, enters 1000, types the
 * trade password and takes the result activity. The box is found by its BOX_DIALOG tag and driven
 * through its single action button: one tap opens it, a later tap claims the equity through the
 * answered lottery call.
 */
package com.miratia.client.thcommonui.api.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bonus.app.bonusManager.BonusDetailActivity;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gift box a Yuebao deposit's answer carries (boxDoc): the result page shows it closed; the first
 * tap opens it on the server's text, the second claims the equity (lottery.achieveEquity) and opens
 * the card's details.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxFragmentDialogTest {
    /**
     * Serves each named call the JSON given to answer and records what it sent, so sent returns
     * null for a call never made.
     */
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        // Both flags are "1", unlike the "0" that makes the auth helpers raise their tips.
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        // The card's per-time limit of 50000 and the fund's maximum of 20000 both sit above the
        // 1000 entered below.
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"bankName\":\"招商银行\","
                + "\"cardNo\":\"6225880012345678\",\"channelId\":\"1001\",\"isAvailable\":\"1\",\"perTimeLimit\":50000}]}");
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000198\",\"applyPerMaxAmt\":\"20000\"}]}");
        server.answer("config.queryYebCanApplySts", "{\"retCode\":\"000000\",\"canApplySts\":0}");
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void theDepositsBoxOpensOnItsTextAndClaimsTheEquity() throws Exception {
        // equityId is what the claim must send, and equityText1 is the text the opened box shows.
        server.answer("trans.depositByEncriptTransPwd", "{\"retCode\":\"000000\",\"boxDoc\":{\"equityId\":\"EQ-9\","
                + "\"equityText1\":\"恭喜获得8.88元现金红包\"}}");
        // The claim answers with a cardId, after which the card's details page is opened.
        server.answer("lottery.achieveEquity", "{\"retCode\":\"000000\",\"userEquityProfile\":{\"cardId\":321}}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEBRECHARGE);
        FragmentActivity recharge = (FragmentActivity) Screens.startNext();
        ((EditText) recharge.findViewById(com.miratia.client.property.app.R.id.input_et)).setText("1000");
        recharge.findViewById(com.miratia.client.property.app.R.id.next_btn).performClick();
        Screens.idle();
        // Entering the trade password sends the deposit, whose answer carries the box to the
        // result page started next.
        Screens.typeTradePassword(recharge, "135790");
        FragmentActivity result = (FragmentActivity) Screens.startNext();

        DialogFragment box = (DialogFragment) result.getSupportFragmentManager().findFragmentByTag("BOX_DIALOG");
        // Closed, the box shows its own texts, not the server's equity text.
        assertTrue(Screens.visibleTexts(box.getView()).containsAll(java.util.Arrays.asList(
                result.getString(R.string.what_is_yeb), result.getString(R.string.open_box))));

        box.getView().findViewById(R.id.action_btn).performClick();
        // One second of fake time lets the opening finish before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // An exact list: opened, the box shows only the server's text and the claim button's
        // label.
        assertEquals(java.util.Arrays.asList("恭喜获得8.88元现金红包", result.getString(R.string.finish_get)),
                Screens.visibleTexts(box.getView()));

        box.getView().findViewById(R.id.action_btn).performClick();
        Screens.idle();
        // The claim sends the equity id, then the box is removed and the bonus details activity is
        // started.
        assertEquals("EQ-9", server.sent("lottery.achieveEquity")[0]);
        assertNull(result.getSupportFragmentManager().findFragmentByTag("BOX_DIALOG"));
        assertEquals(BonusDetailActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void aQuickSecondTapOnTheClosedBoxClaimsNothing() throws Exception {
        server.answer("trans.depositByEncriptTransPwd", "{\"retCode\":\"000000\",\"boxDoc\":{\"equityId\":\"EQ-9\","
                + "\"equityText1\":\"恭喜获得8.88元现金红包\"}}");
        server.answer("lottery.achieveEquity", "{\"retCode\":\"000000\",\"userEquityProfile\":{\"cardId\":321}}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEBRECHARGE);
        FragmentActivity recharge = (FragmentActivity) Screens.startNext();
        ((EditText) recharge.findViewById(com.miratia.client.property.app.R.id.input_et)).setText("1000");
        recharge.findViewById(com.miratia.client.property.app.R.id.next_btn).performClick();
        Screens.idle();
        Screens.typeTradePassword(recharge, "135790");
        FragmentActivity result = (FragmentActivity) Screens.startNext();
        DialogFragment box = (DialogFragment) result.getSupportFragmentManager().findFragmentByTag("BOX_DIALOG");

        // Both taps land before the looper runs, so the second comes while the box is still
        // opening.
        box.getView().findViewById(R.id.action_btn).performClick();
        box.getView().findViewById(R.id.action_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // A null record means achieveEquity was never called, and the box ends opened as after a
        // single tap.
        assertNull(server.sent("lottery.achieveEquity"));
        assertEquals(java.util.Arrays.asList("恭喜获得8.88元现金红包", result.getString(R.string.finish_get)),
                Screens.visibleTexts(box.getView()));
    }
}
