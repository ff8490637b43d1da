/*
 * Drives the ID-number login and phone-binding screens under Robolectric, with a ServerData rule
 * that scripts each RPC answer by method name and records the arguments each call sent. Each test
 * starts at the login screen through openIdLogin, reaches every following screen with
 * Screens.startNext, and idles before it reads views or recorded calls. The binding tests branch
 * on the scripted queryMobileAccountStatus answer. A number that already has an account goes to
 * that account's login-password check, and a new number goes to the SMS code and password setup.
 * Both of these paths end in confirmLogsIn.
 */
package com.miratia.client.userlogin.id.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Activating an account by ID number and trade password from the login screen, then binding a phone
 * (with the login password of the account the phone already has, or a new one after its SMS code) and
 * the confirmation's login. Every credential goes out encrypted with the H5 key the native key store
 * holds back, so as empty strings; what follows is the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class IdLoginBindPhoneTest {
    /**
     * Eighteen characters, the length the login button needs; the validation test drops the last
     * one to keep the button off.
     */
    private static final String ID = "110101199003071234";
    /**
     * Eleven digits starting with 1, the form the bind screen accepts; confirmLogsIn expects it as
     * the third bound argument and shown masked.
     */
    private static final String PHONE = "13800138000";

    /**
     * A new rule per test, so scripted answers and recorded calls never carry over; sent returns
     * null for a method that was never called.
     */
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // UserManager is a singleton, so a login saved by one test would otherwise still be there
        // in the next.
        UserManager.getInstance().clearUserInfo();
    }

    private IDLoginActivity openIdLogin() {
        UserLoginSkipInterface.toLogin("100000001", 0);
        Activity login = Screens.startNext();
        TextView link = login.findViewById(R.id.id_login_tv);
        CharSequence text = link.getText();
        // The ID-login entry may be a clickable span inside the text or the whole view: the first
        // span is clicked when there is one, and a plain click is the fallback when the text is
        // not Spanned or has no span.
        ClickableSpan[] spans = text instanceof Spanned
                ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
        if (spans.length > 0) {
            spans[0].onClick(link);
        } else {
            link.performClick();
        }
        return (IDLoginActivity) Screens.startNext();
    }

    private static void type(Activity screen, int id, String text) {
        ((ThEditTextWidget) screen.findViewById(id)).setText(text);
        Screens.idle();
    }

    private static String alert(Activity screen) {
        return ((TextView) screen.findViewById(R.id.alert_tv)).getText().toString();
    }

    @Test
    public void idLoginSendsEmptyCredentialsWithoutTheKeyAndShowsTheRefusal() throws Exception {
        // A non-000000 retCode is a refusal, and its retMsg is what the alert line must show.
        server.answer("account.checkCertAccountStatus", "{\"retCode\":\"300001\",\"retMsg\":\"No such account\"}");
        IDLoginActivity idLogin = openIdLogin();
        type(idLogin, R.id.id_et, ID);
        type(idLogin, R.id.trade_pwd_et, "246810");

        // onLogin is called directly instead of through the button; the idle after it lets the
        // answer reach the screen.
        idLogin.onLogin();
        Screens.idle();

        // sent gives the recorded call's arguments in order; the first two are the ID and the
        // trade password, both empty.
        Object[] sent = server.sent("account.checkCertAccountStatus");
        assertEquals("", sent[0]);
        assertEquals("", sent[1]);
        assertEquals("No such account", alert(idLogin));
    }

    @Test
    public void idLoginNeedsAFullValidIdAndATradePasswordOfSixCharacters() {
        IDLoginActivity idLogin = openIdLogin();
        // Seventeen of the eighteen characters: the button stays off, and no alert is expected
        // yet.
        type(idLogin, R.id.id_et, ID.substring(0, 17));
        type(idLogin, R.id.trade_pwd_et, "246810");
        assertFalse(idLogin.findViewById(R.id.login_btn).isEnabled());

        // Full length but with a leading 0: the alert appears at once and the button stays off.
        type(idLogin, R.id.id_et, "010101199003071234");
        assertEquals("请输入正确身份证号码", alert(idLogin));
        assertFalse(idLogin.findViewById(R.id.login_btn).isEnabled());

        type(idLogin, R.id.id_et, ID);
        // Five characters keep the button off; calling onLogin anyway shows the six-character
        // alert instead of calling the server.
        type(idLogin, R.id.trade_pwd_et, "24681");
        assertFalse(idLogin.findViewById(R.id.login_btn).isEnabled());
        idLogin.onLogin();
        assertEquals("交易密码至少为6位", alert(idLogin));

        type(idLogin, R.id.trade_pwd_et, "246810");
        assertTrue(idLogin.findViewById(R.id.login_btn).isEnabled());
        // Nothing was recorded, so neither the disabled button nor the direct onLogin reached
        // checkCertAccountStatus.
        assertEquals(null, server.sent("account.checkCertAccountStatus"));
    }

    private BindPhoneActivity openBindPhone() throws Exception {
        return openBindPhone(true);
    }

    private BindPhoneActivity openBindPhone(boolean appUser) throws Exception {
        // Only appUserFlag varies between callers; a 000000 answer moves the ID login on to
        // BindPhoneActivity, which the cast below relies on.
        server.answer("account.checkCertAccountStatus",
                "{\"retCode\":\"000000\",\"appUserFlag\":" + appUser + ",\"aliLoginFlag\":false}");
        IDLoginActivity idLogin = openIdLogin();
        type(idLogin, R.id.id_et, ID);
        type(idLogin, R.id.trade_pwd_et, "246810");
        idLogin.onLogin();
        return (BindPhoneActivity) Screens.startNext();
    }

    @Test
    public void bindPhoneTakesAnElevenDigitMobileAndAsksTheServerAboutIt() throws Exception {
        server.answer("account.queryMobileAccountStatus", "{\"retCode\":\"000000\",\"appUserFlag\":true,\"authFlag\":true}");
        BindPhoneActivity bind = openBindPhone();

        // Ten digits keep Next off.
        type(bind, R.id.phone_et, "1380013800");
        assertFalse(bind.findViewById(R.id.next_btn).isEnabled());
        // Eleven digits but starting with 2: the number is refused with the alert.
        type(bind, R.id.phone_et, "23800138000");
        assertEquals("请输入正确手机号码", alert(bind));
        assertFalse(bind.findViewById(R.id.next_btn).isEnabled());
        type(bind, R.id.phone_et, "13800138000");
        assertTrue(bind.findViewById(R.id.next_btn).isEnabled());

        bind.onNext();
        Screens.idle();

        // The phone goes out in plain text as the first argument, unlike the empty ID-login
        // credentials.
        assertEquals("13800138000", server.sent("account.queryMobileAccountStatus")[0]);
        // With appUserFlag and authFlag both true, the bind screen stays open and shows the
        // registered-number alert instead of opening a next step.
        assertEquals(bind.getString(R.string.mobile_no_registered_alert_text), alert(bind));
    }

    @Test
    public void aPhoneWithoutAnAccountGetsAnSmsCodeAndTheCodeStep() throws Exception {
        // Answers for each call the flow makes before the code step; retValue 0 from
        // queryPhotoMsgSts lets it go straight on to sendMobileMsg.
        server.answer("account.queryMobileAccountStatus", "{\"retCode\":\"000000\",\"appUserFlag\":false}")
                .answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"0\"}")
                .answer("login.sendMobileMsg", "{\"retCode\":\"000000\"}");
        BindPhoneActivity bind = openBindPhone();
        type(bind, R.id.phone_et, "13800138000");

        bind.onNext();
        Screens.idle();

        // In sendMobileMsg the phone is the second argument, and the fourth must be "5".
        assertEquals("13800138000", server.sent("login.sendMobileMsg")[1]);
        assertEquals("5", server.sent("login.sendMobileMsg")[3]);
        assertEquals(VerifySMSActivity.class, Screens.startNext().getClass());
    }

    /**
     * After the bind (empty credentials: the key is held back), the confirmation logs in with the new
     * number and reports the login.
     */
    private void confirmLogsIn(Object[] bound, String randomCode) throws Exception {
        // The bind call has five arguments: two empty ones, the phone, an empty one, then the
        // random code from the SMS check, which is empty on the login-password path.
        assertEquals(Arrays.asList("", "", PHONE, "", randomCode), Arrays.asList(bound));
        Activity confirm = Screens.startNext();
        assertEquals(ConfirmActivity.class, confirm.getClass());
        // The confirmation masks the middle four digits with spaces around them, unlike the
        // password screen's title, which has none.
        assertEquals("138 **** 8000", ((TextView) confirm.findViewById(R.id.bind_phone_tv)).getText().toString());

        confirm.findViewById(R.id.button_ok).performClick();
        Screens.idle();

        // All three userLogin arguments are empty, yet the scripted answer still logs the user in
        // with token cust-7.
        assertEquals(Arrays.asList("", "", ""), Arrays.asList(server.sent("login.userLogin")));
        assertEquals("cust-7", UserManager.getInstance().getUserInfo().getCustToken());
        // the login is reported: the investor's channel, the device, and the login event (1)
        assertEquals("cust-7", server.sent("page.reportChannelInfo")[0]);
        assertEquals("cust-7", server.sent("page.reportDeviceInfo")[0]);
        String event = (String) server.sent("msgcenter.createData")[0];
        assertTrue(event, event.contains("\"eventId\":1"));
        // A successful login finishes the confirmation; in the refused case below it stays open.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aPhoneOfAnotherAccountAsksThatAccountsLoginPasswordThenConfirmsAndLogsIn() throws Exception {
        // appUserFlag true with authFlag false leads to the other account's login-password check
        // instead of the registered-number alert.
        server.answer("account.queryMobileAccountStatus", "{\"retCode\":\"000000\",\"appUserFlag\":true,\"authFlag\":false}")
                .answer("account.bindCertWithMobile", "{\"retCode\":\"000000\"}")
                .answer("login.userLogin", "{\"retCode\":\"000000\",\"userInfo\":{\"custToken\":\"cust-7\"}}");
        BindPhoneActivity bind = openBindPhone(false);
        type(bind, R.id.phone_et, PHONE);
        bind.onNext();
        Activity verify = Screens.startNext();
        assertEquals(VerifyLoginPSWActivity.class, verify.getClass());
        // The title masks the number as 138****8000, with no spaces.
        assertEquals("Input account login psw 138****8000",
                ((TextView) verify.findViewById(R.id.titleDesTextView)).getText().toString());

        type(verify, R.id.pswEditView, "abc12345");
        verify.findViewById(R.id.confirmButton).performClick();
        Screens.idle();

        // The random code is empty because this path has no SMS check.
        confirmLogsIn(server.sent("account.bindCertWithMobile"), "");
    }

    @Test
    public void aRefusedConfirmationLoginTellsTheUserWhyAndStaysOnTheConfirmation() throws Exception {
        server.answer("account.queryMobileAccountStatus", "{\"retCode\":\"000000\",\"appUserFlag\":true,\"authFlag\":false}")
                .answer("account.bindCertWithMobile", "{\"retCode\":\"000000\"}")
                .answer("login.userLogin", "{\"retCode\":\"300003\",\"retMsg\":\"Wrong login password\"}");
        // Called before the flow starts, as in the other tests here that read ShadowToast
        // afterwards.
        Screens.showToasts();
        BindPhoneActivity bind = openBindPhone(false);
        type(bind, R.id.phone_et, PHONE);
        bind.onNext();
        Activity verify = Screens.startNext();
        type(verify, R.id.pswEditView, "abc12345");
        verify.findViewById(R.id.confirmButton).performClick();
        Activity confirm = Screens.startNext();

        confirm.findViewById(R.id.button_ok).performClick();
        Screens.idle();

        // The refused login's retMsg appears as a toast, and the confirmation does not finish.
        assertEquals("Wrong login password", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void aRefusedLoginPasswordOfTheOtherAccountIsShownAndNothingIsConfirmed() throws Exception {
        server.answer("account.queryMobileAccountStatus", "{\"retCode\":\"000000\",\"appUserFlag\":true,\"authFlag\":false}")
                .answer("account.bindCertWithMobile", "{\"retCode\":\"300002\",\"retMsg\":\"Wrong login password\"}");
        BindPhoneActivity bind = openBindPhone(false);
        type(bind, R.id.phone_et, PHONE);
        bind.onNext();
        Activity verify = Screens.startNext();
        type(verify, R.id.pswEditView, "abc12345");
        verify.findViewById(R.id.confirmButton).performClick();
        Screens.idle();

        // The retMsg replaces the title text on the password screen.
        assertEquals("Wrong login password", ((TextView) verify.findViewById(R.id.titleDesTextView)).getText().toString());
        // startNext gives null because no further activity was started.
        assertEquals(null, Screens.startNext());
    }

    @Test
    public void aNewPhonesCheckedCodeLeadsToSettingALoginPasswordThenConfirmsAndLogsIn() throws Exception {
        // One answer per call from the status check to the confirmation login; verifyMsgCode's
        // retValue rnd-1 becomes the random code passed to the bind call.
        server.answer("account.queryMobileAccountStatus", "{\"retCode\":\"000000\",\"appUserFlag\":false}")
                .answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"0\"}")
                .answer("login.sendMobileMsg", "{\"retCode\":\"000000\"}")
                .answer("login.verifyMsgCode", "{\"retCode\":\"000000\",\"retValue\":\"rnd-1\"}")
                .answer("account.bindCertWithMobile", "{\"retCode\":\"000000\"}")
                .answer("login.userLogin", "{\"retCode\":\"000000\",\"userInfo\":{\"custToken\":\"cust-7\"}}");
        BindPhoneActivity bind = openBindPhone();
        type(bind, R.id.phone_et, PHONE);
        bind.onNext();
        Activity sms = Screens.startNext();
        ((GridPasswordView) sms.findViewById(R.id.edSmsCode)).getInputView().setText("246810");
        Screens.idle();
        Activity setup = Screens.startNext();
        assertEquals(SetupLoginPSWActivity.class, setup.getClass());
        // Confirm stays off until a password is typed.
        assertFalse(setup.findViewById(R.id.btnConfirm).isEnabled());
        // the agreement row is shown with its link
        TextView agreement = setup.findViewById(R.id.textViewAgreeMent);
        // Screens.drawn requires the agreement row to be actually drawn, not merely present in the
        // layout.
        assertTrue(Screens.drawn(agreement));
        assertEquals(setup.getString(R.string.ailicai_contract), agreement.getText().toString());

        // abc12345 mixes letters and digits and is eight characters long, which is enough to turn
        // Confirm on.
        type(setup, R.id.editTextPsw, "abc12345");
        assertTrue(setup.findViewById(R.id.btnConfirm).isEnabled());
        setup.findViewById(R.id.btnConfirm).performClick();
        Screens.idle();

        confirmLogsIn(server.sent("account.bindCertWithMobile"), "rnd-1");
    }
}
