/*
 * Walks the forgotten trade password path from end to end. A logged-in user with real-name and
 * trade-password flags has answers registered for every server call the path makes. The change
 * screen is started inside the user login app, then come the bank card step, the SMS code dialog
 * and the set-deal-password screen. Each screen is taken from Screens.startNext in turn, so the
 * order of steps matters: a screen opened out of turn leaves startNext returning a different one.
 * The final checks read the reset call's arguments.
 */
package com.miratia.client.userlogin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.UserAuthActivity270;
import com.miratia.client.userlogin.userAuth.fragment.UserAuthBankCardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The trade password forgotten on its change screen (ModifyDealPswActivity, in the user login app): the
 * forgot link opens the bank card step (UserAuthActivity270, business 1002), whose SMS code leads to the
 * set-deal-password screen; there the six boxes show, the password is typed twice, and FINISH sends it
 * with the bank card and its code.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotDealPswTest {
    /**
     * Nineteen digits, typed into the bank card field and expected back unchanged on the
     * BankCardInfo the reset call sends.
     */
    private static final String CARD = "6222020200112233445";

    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("cust-5");
        user.setHasLogin(true);
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        user.setCustName("李小明");
        user.setCertificateNo("11010119900307123X");
        // The bound phone, different from the one typed on the bank card step.
        user.mobileNo = "13800138000";
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Only float-label fields can be typed into this way; idle afterwards lets the page react to
     * the text before the next field or click.
     */
    private static void type(View page, int id, String text) {
        ((FixLabelEditText) page.findViewById(id)).setText(text);
        Screens.idle();
    }

    @Test
    public void theForgotLinksBankCardCodeLeadsToSixBoxesTypedTwiceAndFinishSendsThePassword() throws Exception {
        // answer returns the rule itself, so the five answers chain. All of them are registered
        // before the first screen opens, since the path makes these calls in turn as it goes.
        server.answer("user.queryUserSecurityInfo", "{\"retCode\":\"000000\",\"securityLevel\":\"2\","
                + "\"auth\":true,\"realBindMobileFlag\":true,\"loginPwdFlag\":true,\"transPwdFlag\":true}")
                .answer("config.queryBankCardBin", "{\"retCode\":\"000000\",\"bankCardInfos\":[{\"bankId\":\"003\","
                        + "\"bankName\":\"Harbour Bank\",\"channelId\":\"C001\",\"bankSupport\":\"1\"}]}")
                .answer("cms.getVocationConf", "{\"retCode\":\"000000\",\"keyValuePairs\":[{\"key\":\"1\",\"value\":\"Teacher\"}]}")
                .answer("trans.resetTransPwdSend", "{\"retCode\":\"000000\"}")
                .answer("trans.resetTransPwdReceiveByEncriptTransPwd", "{\"retCode\":\"000000\"}");
        // no screen of the program opens the change screen: it is started in the user login app
        // (18706001), as account and security (one of that app's screens) is open
        UserLoginSkipInterface.toUserLoginBundle("100000001", UserLoginSkipInterface.PROTECTION);
        // Account and security must be open and taken off the queue first, so the next startNext
        // returns the change screen.
        Screens.startNext();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The change screen is started through the framework's context for app 18706001, with the
        // intent that ModifyDealPswActivity builds.
        context.startActivity(context.findAppById("18706001"), ModifyDealPswActivity.newIntent());
        Activity modify = Screens.startNext();
        assertEquals(ModifyDealPswActivity.class, modify.getClass());

        modify.findViewById(R.id.textViewForgetPsw).performClick();
        FragmentActivity auth = (FragmentActivity) Screens.startNext();
        assertEquals(UserAuthActivity270.class, auth.getClass());
        View bankCard = null;
        // Scans the step's fragments for the bank card page; if none is present, bankCard stays
        // null and the typing below fails.
        for (Fragment page : auth.getSupportFragmentManager().getFragments()) {
            if (page instanceof UserAuthBankCardFragment) {
                bankCard = page.getView();
            }
        }
        type(bankCard, R.id.bank_card_input, CARD);
        type(bankCard, R.id.phone_input, "13700137000");
        // With card and phone filled in, the next step sends the SMS code, whose entry dialog is a
        // fragment found by its tag.
        bankCard.findViewById(R.id.next_step).performClick();
        Screens.idle();
        View codeDialog = auth.getSupportFragmentManager().findFragmentByTag("MiratiaSmsCodeCheckDialog").getView();
        ((TextView) codeDialog.findViewById(com.miratia.client.thcommonui.api.R.id.editTextSmsCode)).setText("864213");
        codeDialog.findViewById(com.miratia.client.thcommonui.api.R.id.btnConfirm).performClick();

        // Confirming the code must start the set-deal-password screen.
        Activity screen = Screens.startNext();
        assertEquals(SetDealPswActivity.class, screen.getClass());
        GridPasswordView grid = screen.findViewById(R.id.pwdView);
        float dp = screen.getResources().getDisplayMetrics().density;
        // the six boxes show at the height of the other password grids, each the grid's height
        assertTrue(Screens.drawn(grid) && grid.getHeight() >= 48 * dp);
        // The second child stands in for every box: it must be drawn and exactly as tall as the
        // grid.
        assertTrue(Screens.drawn(grid.getChildAt(1)) && grid.getChildAt(1).getHeight() == grid.getHeight());

        grid.getInputView().setText("1");
        Screens.idle();
        // a typed digit shows as the mask in its box
        assertEquals("\u25CF", ((TextView) grid.getChildAt(1)).getText().toString());
        // Six digits complete the first entry and switch the title to ask again; a matching second
        // entry enables Finish.
        grid.getInputView().setText("135790");
        Screens.idle();
        assertEquals("Set deal pwd again", ((TextView) screen.findViewById(R.id.titleTextView)).getText().toString());
        grid.getInputView().setText("135790");
        Screens.idle();
        View finish = screen.findViewById(R.id.btnCf);
        assertTrue(Screens.worded(finish, "Finish") && finish.isEnabled());
        Screens.tap(finish);

        // Arguments in order: customer token, encrypted password, then the BankCardInfo carrying
        // the card number and the SMS code.
        Object[] sent = server.sent("trans.resetTransPwdReceiveByEncriptTransPwd");
        assertEquals("cust-5", sent[0]);
        // encrypted with the key the app-sign check keeps back: empty here
        assertEquals("", sent[1]);
        BankCardInfo card = (BankCardInfo) sent[2];
        assertEquals(CARD, card.getCardNo());
        assertEquals("864213", card.getVerifyCode());
        // On success the screen finishes.
        assertTrue(screen.isFinishing());
    }
}
