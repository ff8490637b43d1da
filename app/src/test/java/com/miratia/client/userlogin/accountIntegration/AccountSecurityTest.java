/*
 * Drives the account-security pages through UserLoginSkipInterface, taking each newly started page
 * from Screens.startNext. ServerData scripts the server's answer to each named request and records
 * the arguments each request was sent with; a null from sent means that request never went out.
 * Every test starts from the user saved by logIn and ends with logOut clearing it, so masked
 * numbers and password checks read that user. Helpers build on each other: newPhoneInput types and
 * confirms a number, codeStepFor carries that through the SMS code, and
 * confirmLoginPasswordFromTheAlipayRow reaches and submits the login-password check. Answers are
 * registered before the click or start that sends their request.
 */
package com.miratia.client.userlogin.accountIntegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratia.app.ifinance.share.account.AccountVo;
import com.miratia.app.ifinance.share.login.MsgCodeParams;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.ui.LoginActivity;
import com.miratia.client.userlogin.userAuth.UserAlreadyAuthActivity;
import com.miratia.client.userlogin.userCenter.ProtectionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Account and security (type 7) and the change-phone flow it starts: the user's own password check
 * (trade password for an authenticated user, type 27; login password otherwise), the new number,
 * its SMS code and the change sent to the server; binding Alipay, whose authorisation needs keys the
 * app-sign check keeps back and so fails, and unbinding it. Passwords go out encrypted with such a key, so empty here.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    /**
     * Passed as the caller id to every skip call in this class; the tests never check its value.
     */
    private static final String FROM = "100000001";
    /**
     * The saved user's number, which screens mask by keeping the first three and last four digits,
     * e.g. "138****8000"; the new-phone input refuses it.
     */
    private static final String PHONE = "13800138000";
    /**
     * Differs from PHONE so the new-phone input accepts it; the SMS step masks it as
     * "139****9000".
     */
    private static final String NEW_PHONE = "13900139000";

    /**
     * Being a JUnit rule field, it is created anew for each test, so scripted answers and recorded
     * requests do not leak between tests.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Runs before each test: Screens.showToasts lets ShadowToast read the toasts shown, and the
     * saved custToken "cust-1" is what the security query sends first.
     */
    @Before
    public void logIn() {
        Screens.showToasts();
        UserInfo user = new UserInfo();
        user.mobileNo = PHONE;
        user.custToken = "cust-1";
        user.realBindMobileFlag = "1";
        user.hasLoginPwd = true;
        UserManager.getInstance().saveUserInfo(user);
    }

    /**
     * Clears the saved user so changes a test makes, such as the new mobileNo or userType "90", do
     * not reach the next test.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Casts the view found by id to TextView, so the id must name a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Types the digits into the grid's input view, then idles so the request the typed digits set
     * off (the password or code check in these tests) has run before the caller asserts.
     */
    private static void enterGrid(Activity screen, int id, String digits) {
        ((GridPasswordView) screen.findViewById(id)).getInputView().setText(digits);
        Screens.idle();
    }

    @Test
    public void protectionShowsTheServersSecurityStateAndThePhoneRowLeadsToTheLoginPasswordCheck()
            throws Exception {
        // auth false sends the phone row to the login-password check rather than the
        // trade-password one; securityLevel "1" shows as the medium grade.
        server.answer("user.queryUserSecurityInfo", "{\"retCode\":\"000000\",\"securityLevel\":\"1\","
                + "\"auth\":false,\"realBindMobileFlag\":true,\"loginPwdFlag\":true,\"transPwdFlag\":false}");
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.PROTECTION);
        ProtectionActivity protection = (ProtectionActivity) Screens.startNext();

        assertEquals("cust-1", server.sent("user.queryUserSecurityInfo")[0]);
        String shown = Screens.visibleTexts(protection).toString();
        assertTrue(shown, shown.contains("Safety grade medium summary"));
        // The phone row shows exactly these two texts, in this order.
        assertEquals("[Phone no, Modify crs]", Screens.visibleTexts(protection.findViewById(R.id.phoneSettingLayout)).toString());
        // The label sits as the first child of the auth layout's first child; a line count of 1
        // means the label fits on a single line.
        TextView authLabel = (TextView) ((ViewGroup) ((ViewGroup) protection.findViewById(R.id.authSettingLayout)).getChildAt(0)).getChildAt(0);
        assertEquals("Real name authentication", authLabel.getText().toString());
        assertEquals(1, authLabel.getLineCount());

        // Calls the row's handler directly instead of tapping it.
        protection.skipToBind();
        Activity confirm = Screens.startNext();
        assertEquals(AccountConfirmPhoneActivity.class, confirm.getClass());
        // The confirmation masks with spaces ("138 **** 8000"); the check page below masks without
        // them.
        assertEquals("138 **** 8000", text(confirm, R.id.bind_phone_tv));

        confirm.findViewById(R.id.button_ok).performClick();
        Activity check = Screens.startNext();
        assertEquals(AccountCheckLoginPswActivity.class, check.getClass());
        assertEquals("Current phone num 138****8000", text(check, R.id.titleDesTextView));
    }

    @Test
    public void bindingAlipayChecksTheLoginPasswordThenTheAuthorisationFailsWithoutTheKeys() throws Exception {
        // bindAliNoFlag false puts the Alipay row on the bind path; the unbind test sends true.
        server.answer("user.queryUserSecurityInfo", "{\"retCode\":\"000000\",\"securityLevel\":\"1\","
                        + "\"realBindMobileFlag\":true,\"loginPwdFlag\":true,\"bindAliNoFlag\":false}")
                .answer("account.verifyLoginPwd", "{\"retCode\":\"000000\"}")
                .answer("user.syncTime", "{\"retCode\":\"000000\",\"serverTime\":\"20240101120000\"}");
        confirmLoginPasswordFromTheAlipayRow();
        Activity auth = Screens.startNext();
        assertEquals(AccountAlipayAuthActivity.class, auth.getClass());

        // The click either throws IllegalStateException or fails during idle; the toast assertion
        // after the try holds in both cases.
        try {
            auth.findViewById(R.id.to_alipay_auth).performClick();
            Screens.idle();
        } catch (IllegalStateException e) {
            // the authorisation refuses to start without PID, app id and RSA key and says so by throwing
        }

        assertEquals("Alipay author fail", ShadowToast.getTextOfLatestToast());
        // Neither account request may go out once the authorisation has failed.
        assertNull(server.sent("account.verifyAccountInfo"));
        assertNull(server.sent("account.changeRegisterInfo"));
    }

    @Test
    public void unbindingAlipayChecksTheLoginPasswordThenSendsTheUnbindWithItsEmptyEncryption() throws Exception {
        // bindAliNoFlag true puts the Alipay row on the unbind path, so the login check is
        // followed by account.unbindAliLogin.
        server.answer("user.queryUserSecurityInfo", "{\"retCode\":\"000000\",\"securityLevel\":\"1\","
                        + "\"realBindMobileFlag\":true,\"loginPwdFlag\":true,\"bindAliNoFlag\":true}")
                .answer("account.verifyLoginPwd", "{\"retCode\":\"000000\"}")
                .answer("account.unbindAliLogin", "{\"retCode\":\"000000\"}");
        Activity check = confirmLoginPasswordFromTheAlipayRow();
        // Lets the verification answer arrive and the unbind request it sets off complete.
        Screens.idle();

        // the login password goes out encrypted with the key the app-sign check keeps back: empty
        assertEquals("", ((AccountVo) server.sent("account.unbindAliLogin")[0]).loginPwd);
        // A successful unbind rewrites the saved user's userType to "90", shows the toast and
        // finishes the check page.
        assertEquals("90", UserManager.getInstance().getUserInfo().userType);
        assertEquals("Alipay bind success", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
    }

    @Test
    public void aRefusedLoginPasswordIsShownOnTheCheck() throws Exception {
        // A retCode other than "000000" carries retMsg, which the check page shows in place of its
        // description.
        server.answer("account.verifyLoginPwd", "{\"retCode\":\"999999\",\"retMsg\":\"Wrong password\"}");
        // opened as the confirmation's button opens it for a user without real-name auth
        Activity check = Robolectric.buildActivity(AccountCheckLoginPswActivity.class,
                AccountCheckLoginPswActivity.newIntent(AccountIntegrationHelper.CHANGE_PHONE, null, null))
                .setup().get();

        ((ThEditTextWidget) check.findViewById(R.id.pswEditView)).setText("abc12345");
        Screens.idle();
        check.findViewById(R.id.confirmButton).performClick();
        Screens.idle();

        // The request's first argument is an AccountVo carrying the saved user's number; loginPwd
        // is empty because the encryption key is withheld.
        AccountVo sent = (AccountVo) server.sent("account.verifyLoginPwd")[0];
        assertEquals(PHONE, sent.mobileNo);
        assertEquals("", sent.loginPwd);
        assertEquals("Wrong password", text(check, R.id.titleDesTextView));
    }

    @Test
    public void tradePasswordCheckSendsTheGridForTheUsersPhoneAndOpensTheNewPhoneInput() throws Exception {
        server.answer("account.verifyTransPwd", "{\"retCode\":\"000000\"}");
        // The class comment describes this as type 27, the trade-password check used for
        // authenticated users.
        UserLoginSkipInterface.toAccountCheckDealPsw(FROM);
        Activity check = Screens.startNext();
        assertEquals("Check current deal pwd", text(check, R.id.titleTextView));
        assertEquals("Current account 138****8000", text(check, R.id.titleDesTextView));

        // Six digits fill the grid, and that alone sends account.verifyTransPwd; no confirm button
        // is pressed.
        enterGrid(check, R.id.pwdView, "135790");

        AccountVo sent = (AccountVo) server.sent("account.verifyTransPwd")[0];
        assertEquals(PHONE, sent.mobileNo);
        // The trade check marks the request as verifying the logged-in account.
        assertTrue(sent.verifyLoginAccount);
        assertEquals("", sent.transPwd);
        // Only a successful check opens the new-phone input; the refusal test expects no next
        // screen.
        Activity input = Screens.startNext();
        assertEquals(AccountInputNewPhoneActivity.class, input.getClass());
        assertEquals("Account bind phone modify label", text(input, R.id.titleTextView));
    }

    @Test
    public void aRefusedTradePasswordIsShownAndTheGridCleared() throws Exception {
        server.answer("account.verifyTransPwd", "{\"retCode\":\"999999\",\"retMsg\":\"Wrong trade password\"}");
        UserLoginSkipInterface.toAccountCheckDealPsw(FROM);
        Activity check = Screens.startNext();

        enterGrid(check, R.id.pwdView, "135790");

        assertEquals("Wrong trade password", text(check, R.id.titleDesTextView));
        // After a refusal the grid is emptied so the user types again from the start.
        assertEquals("", ((GridPasswordView) check.findViewById(R.id.pwdView)).getPassWord());
        assertNull(Screens.startNext());
    }

    /**
     * Opens the input with entrance "0", which comes back as the entrance field of
     * account.verifyAccountInfo, then types, confirms and idles. It returns the input page so
     * callers can read its message.
     */
    private Activity newPhoneInput(String phone) {
        UserLoginSkipInterface.toAccountInputPhone(FROM, "0");
        Activity input = Screens.startNext();
        ((ThEditTextWidget) input.findViewById(R.id.editTextPhone)).setText(phone);
        Screens.idle();
        input.findViewById(R.id.confirmButton).performClick();
        Screens.idle();
        return input;
    }

    @Test
    public void theUsersOwnNumberIsRefusedAsNewPhone() {
        Activity input = newPhoneInput(PHONE);

        // The saved user's own number is caught on the page itself, before any verification
        // request.
        assertEquals("Please input different mobile no", text(input, R.id.titleDesTextView));
        assertNull(server.sent("account.verifyAccountInfo"));
    }

    @Test
    public void aNewPhoneIsVerifiedItsCodeSentCheckedAndTheChangeSent() throws Exception {
        // Answers the whole chain: verification gives token "acc-9" and setLoginPwdFlag false, so
        // the code step leads straight to the change; verifyMsgCode's retValue becomes the
        // change's smsToken.
        server.answer("account.verifyAccountInfo", "{\"retCode\":\"000000\",\"messageStatus\":2,"
                        + "\"passwordStatus\":1,\"setLoginPwdFlag\":false,\"token\":\"acc-9\"}")
                .answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"0\"}")
                .answer("login.sendMobileMsg", "{\"retCode\":\"000000\"}")
                .answer("login.verifyMsgCode", "{\"retCode\":\"000000\",\"retValue\":\"sms-ok\"}")
                .answer("account.changeRegisterInfo", "{\"retCode\":\"000000\",\"logoutFlag\":false}");
        newPhoneInput(NEW_PHONE);

        AccountVo verified = (AccountVo) server.sent("account.verifyAccountInfo")[0];
        assertEquals(NEW_PHONE, verified.mobileNo);
        assertEquals("0", verified.entrance);
        // The number is the second argument of the send request.
        assertEquals(NEW_PHONE, server.sent("login.sendMobileMsg")[1]);
        Activity sms = Screens.startNext();
        assertEquals(AccountCheckSMSActivity.class, sms.getClass());
        assertEquals("Smscode sendto 139****9000", text(sms, R.id.tvAlert));

        // Entering the six-digit code sends login.verifyMsgCode, and its success sends the change.
        enterGrid(sms, R.id.edSmsCode, "246810");

        MsgCodeParams code = (MsgCodeParams) server.sent("login.verifyMsgCode")[0];
        assertEquals("246810", code.verifyCode);
        // The change combines three earlier results: the verification token, the new number and
        // the SMS token.
        AccountVo change = (AccountVo) server.sent("account.changeRegisterInfo")[0];
        assertEquals("acc-9", change.token);
        assertEquals(NEW_PHONE, change.mobileNo);
        assertEquals("sms-ok", change.smsToken);
        assertEquals("Phone change success", ShadowToast.getTextOfLatestToast());
        // A change without logout rewrites the saved user's mobileNo.
        assertEquals(NEW_PHONE, UserManager.getInstance().getUserInfo().mobileNo);
    }

    /** The new phone's code step, with the server's verification answer (its flags pick the next screen). */
    private Activity codeStepFor(String verified) throws Exception {
        // Registers every answer except account.changeRegisterInfo, which each caller scripts
        // itself to choose how the change ends.
        server.answer("account.verifyAccountInfo", verified)
                .answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"0\"}")
                .answer("login.sendMobileMsg", "{\"retCode\":\"000000\"}")
                .answer("login.verifyMsgCode", "{\"retCode\":\"000000\",\"retValue\":\"sms-ok\"}");
        newPhoneInput(NEW_PHONE);
        Activity sms = Screens.startNext();
        enterGrid(sms, R.id.edSmsCode, "246810");
        return sms;
    }

    @Test
    public void aChangeTheServerEndsWithLogoutShowsTheLogoutScreenWhoseButtonLeadsToLogin() throws Exception {
        // logoutFlag true makes the completed change end in the logout page instead of a success
        // toast.
        server.answer("account.changeRegisterInfo", "{\"retCode\":\"000000\",\"logoutFlag\":true}");
        codeStepFor("{\"retCode\":\"000000\",\"messageStatus\":2,\"passwordStatus\":1,"
                + "\"setLoginPwdFlag\":false,\"token\":\"acc-9\"}");

        assertEquals("acc-9", ((AccountVo) server.sent("account.changeRegisterInfo")[0]).token);
        Activity logout = Screens.startNext();
        assertEquals(AccountLogouthActivity.class, logout.getClass());
        // The logout clears the saved custToken to an empty string.
        assertEquals("", UserManager.getInstance().getUserInfo().getCustToken());

        logout.findViewById(R.id.to_login).performClick();
        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void anAccountWithoutLoginPasswordSetsOneWhoseEncryptionFailsWithoutTheKey() throws Exception {
        server.answer("account.changeRegisterInfo", "{\"retCode\":\"000000\",\"logoutFlag\":false}");
        // setLoginPwdFlag true puts a set-password page between the SMS code and the change.
        codeStepFor("{\"retCode\":\"000000\",\"messageStatus\":2,\"passwordStatus\":1,"
                + "\"setLoginPwdFlag\":true,\"token\":\"acc-9\"}");
        // The code step alone does not send the change; it waits for the new password.
        assertNull(server.sent("account.changeRegisterInfo"));
        Activity setPsw = Screens.startNext();
        assertEquals(AccountSetPswActivity.class, setPsw.getClass());
        // Confirm stays disabled until a password is typed.
        assertFalse(setPsw.findViewById(R.id.btnConfirm).isEnabled());
        // not a main user of type 1: the agreement row stays hidden and its link with it
        assertFalse(setPsw.findViewById(R.id.textViewAgreeMent).isShown());

        ((ThEditTextWidget) setPsw.findViewById(R.id.editTextPsw)).setText("abc12345");
        Screens.idle();
        assertTrue(setPsw.findViewById(R.id.btnConfirm).isEnabled());
        setPsw.findViewById(R.id.btnConfirm).performClick();
        Screens.idle();

        AccountVo change = (AccountVo) server.sent("account.changeRegisterInfo")[0];
        assertEquals("acc-9", change.token);
        assertEquals(NEW_PHONE, change.mobileNo);
        assertEquals("sms-ok", change.smsToken);
        // The new login password is sent empty, since encrypting it needs the withheld key.
        assertEquals("", change.loginPwd);
        // showedToast is used rather than the latest toast, so another toast shown after it cannot
        // fail this check.
        assertTrue(ShadowToast.showedToast("Phone change success"));
        assertTrue(setPsw.isFinishing());
    }

    @Test
    public void anAuthenticatedUsersAuthRowShowsTheMaskedNameAndIdWithTheDefaultInvestorType() throws Exception {
        // Marks the saved user as authenticated with a name and an 18-character ID number; the
        // protection page's auth row then opens the already-authenticated page.
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.authFlag = "1";
        user.custName = "Zhang";
        user.certificateNo = "110101199003071234";
        UserManager.getInstance().saveUserInfo(user);
        server.answer("user.queryUserSecurityInfo", "{\"retCode\":\"000000\",\"securityLevel\":\"2\",\"auth\":true}");
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.PROTECTION);
        ((ProtectionActivity) Screens.startNext()).skipToAuth();

        Activity auth = Screens.startNext();
        assertEquals(UserAlreadyAuthActivity.class, auth.getClass());
        // Only the last character of the name is shown, after four stars.
        assertEquals("****g", text(auth, R.id.real_name));
        // The ID keeps its first three and last four characters with eleven stars between, 3 + 11
        // + 4 = 18, the ID's length.
        assertEquals("110***********1234", text(auth, R.id.id_card));
        // With no investor type saved, the page shows the default label.
        assertEquals("Conmon investor", text(auth, R.id.investType));
    }

    /** Account security's Alipay row asks for the login password first: typed and confirmed there. */
    private static Activity confirmLoginPasswordFromTheAlipayRow() {
        // Opens account security, taps the Alipay row's handler, types a login password and
        // confirms without idling, so callers decide when the verification runs.
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.PROTECTION);
        ((ProtectionActivity) Screens.startNext()).onClickAlipayBind();
        Activity check = Screens.startNext();
        assertEquals(AccountCheckLoginPswActivity.class, check.getClass());
        ((ThEditTextWidget) check.findViewById(R.id.pswEditView)).setText("abc12345");
        Screens.idle();
        check.findViewById(R.id.confirmButton).performClick();
        return check;
    }
}
