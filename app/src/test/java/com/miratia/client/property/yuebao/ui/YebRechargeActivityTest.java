/*
 * Robolectric tests that drive the Yuebao deposit screen against service answers registered on the
 * ServerData rule. Each test starts with a saved user whose login, auth and trade-password flags
 * are set, one available bank card and a fund answer that sets the per-apply cap; @After clears
 * that user. The tests open the screen through PropertySkipInterface, take the started activity
 * with Screens.startNext, type an amount and then check texts, the Next button, the password
 * fragment, the deposit request sent or a toast. openAndSave holds the open, type and Next steps
 * that three of the tests share.
 */
package com.miratia.client.property.yuebao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thcommonui.api.password.ui.fragment.RechargeInputTradePswFragment;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * PropertyApp type 5: saving into Yuebao from a bank card; Next asks config.queryYebCanApplySts, the
 * trade password sends trans.depositByEncriptTransPwd and the result page follows.
 */
@RunWith(RobolectricTestRunner.class)
public class YebRechargeActivityTest {
    /**
     * Holds the answers for each service name; server.sent later reads back what the screen passed
     * to a service.
     */
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logInAVerifiedUser() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        // The only card is available, its channelId 1001 is what the deposit request later
        // carries, and its number ends in 5678, which the screen shows after the bank name.
        server.answer("user.queryBankCards", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"bankName\":\"招商银行\","
                + "\"cardNo\":\"6225880012345678\",\"channelId\":\"1001\",\"isAvailable\":\"1\",\"perTimeLimit\":50000}]}");
        // The fund's applyPerMaxAmt of 20000 becomes the limit text, formatted to two decimals as
        // 20000.00.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000198\",\"applyPerMaxAmt\":\"20000\"}]}");
    }

    @After
    public void logOut() {
        // UserManager is reached through getInstance, so the saved user would otherwise carry over
        // into the next test.
        UserManager.getInstance().clearUserInfo();
    }

    /** As an H5 page opens it, with the experience card to use. */
    private Activity openAndSave(String amount) {
        // Called before the screen opens so that a toast it raises can be read afterwards.
        Screens.showToasts();
        // Opens the screen as an H5 page would; the second argument is the card id, which comes
        // back as cardId 77 in the deposit request.
        PropertySkipInterface.toYEBaoRechange("18706017", "77");
        Activity recharge = Screens.startNext();
        ((EditText) recharge.findViewById(R.id.input_et)).setText(amount);
        // Next asks config.queryYebCanApplySts, and idle lets its answer reach the screen before
        // the caller checks anything.
        recharge.findViewById(R.id.next_btn).performClick();
        Screens.idle();
        return recharge;
    }

    @Test
    public void rechargeShowsTheCardAndTheFundLimit() {
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEBRECHARGE);
        Activity recharge = Screens.startNext();

        assertEquals(YebRechargeActivity.class, recharge.getClass());
        List<String> texts = Screens.visibleTexts(recharge);
        assertTrue(texts.toString(), texts.contains("招商银行(5678)"));
        assertTrue(texts.toString(), texts.contains(recharge.getString(R.string.recharge_limit, "20000.00")));
    }

    @Test
    public void withTheDepositCapUsedUpAnAmountShowsTheLimitAndNextStaysOff() throws Exception {
        // A deposit limit of 50000 with 50000 already held leaves no room, so even an amount of
        // 1000 is over the cap.
        server.answer("assets.queryYebAssets", "{\"retCode\":\"000000\",\"yebDepositLimit\":\"50000\","
                + "\"assestsInfos\":[{\"positionValue\":\"50000\"}]}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_YEBRECHARGE);
        Activity recharge = Screens.startNext();

        ((EditText) recharge.findViewById(R.id.input_et)).setText("1000");
        // Idle lets the screen react to the typed amount before the button and the tip are
        // checked.
        Screens.idle();

        assertFalse(recharge.findViewById(R.id.next_btn).isEnabled());
        assertTrue(Screens.visibleTexts(recharge).contains(recharge.getString(R.string.yeb_recharge_limit_tip)));
    }

    @Test
    public void nextWithTheServiceOpenAsksForTheTradePassword() throws Exception {
        // canApplySts 0 lets the deposit go on to the password step; the closed case below uses 1.
        server.answer("config.queryYebCanApplySts", "{\"retCode\":\"000000\",\"canApplySts\":0}");

        Activity recharge = openAndSave("1000");

        // The password prompt is the last fragment added, shown on top of the recharge screen.
        List<Fragment> fragments = ((FragmentActivity) recharge).getSupportFragmentManager().getFragments();
        assertTrue(fragments.toString(), fragments.get(fragments.size() - 1) instanceof RechargeInputTradePswFragment);
    }

    @Test
    public void thePasswordSendsTheDepositWithTheChosenCardButNoPasswordAndShowsTheResult() throws Exception {
        server.answer("config.queryYebCanApplySts", "{\"retCode\":\"000000\",\"canApplySts\":0}");
        // Cards 76 and 77 are available, so the id 77 that openAndSave passes is among them and is
        // sent as cardId.
        server.answer("lotteryCard.queryAvailableLotteryCards", "{\"retCode\":\"000000\",\"availableLotteryCards\":["
                + "{\"lotteryId\":76},{\"lotteryId\":77}]}");
        server.answer("trans.depositByEncriptTransPwd", "{\"retCode\":\"000000\",\"toastMessage\":\"存入成功\"}");
        Activity recharge = openAndSave("1000");
        // The prompt is found by the tag it is shown under as a bottom dialog.
        RechargeInputTradePswFragment password = (RechargeInputTradePswFragment) ((FragmentActivity) recharge)
                .getSupportFragmentManager().findFragmentByTag("bottom_dialog:RechargeInputTradePswFragment");

        ((GridPasswordView) password.getView().findViewById(com.miratia.client.thcommonui.api.R.id.psw_input))
                .getInputView().setText("135790");
        // The full six-digit entry submits the password, and idle lets the deposit call be made
        // and answered.
        Screens.idle();

        // Element 1 of the arguments recorded for the deposit service is the ApplyInfo that the
        // screen built.
        ApplyInfo sent = (ApplyInfo) server.sent("trans.depositByEncriptTransPwd")[1];
        assertEquals("1000", sent.getApplicationAmt());
        assertEquals("1001", sent.getChannelId());
        assertEquals("77", sent.getCardId());
        // the native key store holds no key, so the password cannot be encrypted: it is not sent
        assertEquals("", sent.getTransPwd());
        // The successful answer opens the result page, which shows the answer's toastMessage.
        Activity result = Screens.startNext();
        assertEquals(YebRechargeResultActivity.class, result.getClass());
        assertTrue(Screens.visibleTexts(result).contains("存入成功"));
    }

    @Test
    public void nextWhileSavingIsClosedShowsTheNotice() throws Exception {
        // canApplySts 1 with a notice whose moduleCode is yuebao_close_window makes Next show that
        // notice's title as a toast, and the password step does not appear.
        server.answer("config.queryYebCanApplySts", "{\"retCode\":\"000000\",\"canApplySts\":1,\"noticeList\":["
                + "{\"moduleCode\":\"yuebao_close_window\",\"title\":\"余额宝暂停存入\"}]}");

        openAndSave("1000");

        assertEquals("余额宝暂停存入", ShadowToast.getTextOfLatestToast());
    }
}
