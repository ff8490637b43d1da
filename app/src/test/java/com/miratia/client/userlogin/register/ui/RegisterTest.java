/*
 * Drives registration under Robolectric from the login screen's register action, with ServerData
 * scripting each RPC answer and recording the arguments sent. openRegister and typePhone reach the
 * phone step. openSetPassword chains the number check, the SMS send and the code check into the
 * password screen, with a valid password already typed. The password tests check the order and
 * ticks of the rules, and the register call's arguments and what it saves. A separate case starts
 * the password screen directly to bind a phone for a user who is already logged in.
 */
package com.miratia.client.userlogin.register.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thcommonui.api.password.gridpassword.GridPasswordView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration, opened from the login screen: the phone rule and the SMS code request, then the code
 * check and the password step, whose register call logs the user in and reports channel and device.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // The register and bind tests save users into the singleton UserManager; clearing it keeps
        // them from carrying over to the next test.
        UserManager.getInstance().clearUserInfo();
    }

    private RegisterActivity openRegister() {
        UserLoginSkipInterface.toLogin("100000001", 0);
        LoginActivity login = (LoginActivity) Screens.startNext();
        // onClickRegister is called directly, and the register screen it starts is the next
        // activity.
        login.onClickRegister();
        return (RegisterActivity) Screens.startNext();
    }

    private static void typePhone(Activity register, String phone) {
        ((ThEditTextWidget) register.findViewById(R.id.editTextPhone)).setText(phone);
        // The idle lets the text watchers update the alert and the Next button before the test
        // reads them.
        Screens.idle();
    }

    private static String alert(Activity register) {
        return ((TextView) register.findViewById(R.id.tvAlert)).getText().toString();
    }

    @Test
    public void aNewPhoneGetsItsSmsCodeAndOpensTheCodeStep() throws Exception {
        // Answers for the number check, the picture-code status and the SMS send; a 000000 from
        // isMobileRegister lets the flow go on.
        server.answer("user.isMobileRegister", "{\"retCode\":\"000000\"}")
                .answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"0\"}")
                .answer("login.sendMobileMsg", "{\"retCode\":\"000000\"}");
        RegisterActivity register = openRegister();
        typePhone(register, "13800138000");
        assertTrue(register.findViewById(R.id.btnNext).isEnabled());

        register.onClickNext();
        Screens.idle();

        // The number is the first argument of isMobileRegister and the second of sendMobileMsg.
        assertEquals("13800138000", server.sent("user.isMobileRegister")[0]);
        assertEquals("13800138000", server.sent("login.sendMobileMsg")[1]);
        assertEquals(RegisterSMSCodeActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void elevenDigitsNotStartingWithOneAreRefused() {
        RegisterActivity register = openRegister();
        typePhone(register, "23800138000");

        assertEquals("请输入正确手机号码", alert(register));
        assertFalse(register.findViewById(R.id.btnNext).isEnabled());
    }

    @Test
    public void anAlreadyRegisteredPhoneShowsTheServersMessage() throws Exception {
        // A non-000000 retCode stops the flow: its retMsg is shown and no SMS is requested.
        server.answer("user.isMobileRegister", "{\"retCode\":\"100001\",\"retMsg\":\"Phone already registered\"}");
        RegisterActivity register = openRegister();
        typePhone(register, "13800138000");

        register.onClickNext();
        Screens.idle();

        assertEquals("Phone already registered", alert(register));
        assertEquals(null, server.sent("login.sendMobileMsg"));
    }

    private SetPswActivity openSetPassword() throws Exception {
        server.answer("user.isMobileRegister", "{\"retCode\":\"000000\"}")
                .answer("login.queryPhotoMsgSts", "{\"retCode\":\"000000\",\"retValue\":\"0\"}")
                .answer("login.sendMobileMsg", "{\"retCode\":\"000000\"}")
                .answer("login.verifyMsgCode", "{\"retCode\":\"000000\",\"retValue\":\"reg-token-5\"}");
        RegisterActivity register = openRegister();
        typePhone(register, "13800138000");
        register.onClickNext();
        Activity code = Screens.startNext();
        ((GridPasswordView) code.findViewById(R.id.edSmsCode)).getInputView().setText("246810");
        SetPswActivity password = (SetPswActivity) Screens.startNext();
        ((ThEditTextWidget) password.findViewById(R.id.editTextPsw)).setText("abc12345");
        Screens.idle();
        return password;
    }

    @Test
    public void setPasswordShowsTheFieldItsTickedRulesAndOkInThatOrder() throws Exception {
        SetPswActivity password = openSetPassword();

        int[] ids = {R.id.editTextPsw, R.id.tvInputCodeTip1, R.id.tvInputCodeTip2, R.id.btnConfirm};
        int[] at = new int[2];
        int above = -1;
        for (int id : ids) {
            View view = password.findViewById(id);
            assertTrue(Screens.drawn(view));
            view.getLocationInWindow(at);
            // Each view's y in the window must be strictly below the one before; above starts at
            // -1, so a first view at y 0 still passes.
            assertTrue(at[1] > above);
            above = at[1];
        }
        View tick = password.findViewById(R.id.tickView1);
        // The tick must be drawn and be shorter than 48 dp in pixels; at density 2 the limit is 96
        // px.
        assertTrue(Screens.drawn(tick) && tick.getHeight() < 48 * password.getResources().getDisplayMetrics().density);
        // The second rule's view must show exactly this text.
        assertTrue(Screens.visibleTexts(password).contains("Tv Input Code Tip2"));
    }

    @Test
    public void aPasswordTooShortLosesTheLengthTickAndKeepsOkOff() throws Exception {
        SetPswActivity password = openSetPassword();

        // letters and digits, but three long: only the type rule holds
        ((ThEditTextWidget) password.findViewById(R.id.editTextPsw)).setText("ab1");
        Screens.idle();

        // The length tick goes INVISIBLE rather than GONE, so the rule rows keep their places.
        assertEquals(View.INVISIBLE, password.findViewById(R.id.tickView1).getVisibility());
        assertEquals(View.VISIBLE, password.findViewById(R.id.tickView2).getVisibility());
        assertFalse(password.findViewById(R.id.btnConfirm).isEnabled());
    }

    @Test
    public void theCodeAndANewPasswordRegisterTheUserAndReportItsChannelAndDevice() throws Exception {
        // The register answer supplies the token that the later checks expect; both report calls
        // are answered as well.
        server.answer("login.appUserRegister", "{\"retCode\":\"000000\",\"userInfo\":{\"custToken\":\"new-tok\","
                        + "\"appUserId\":77,\"mobileNo\":\"13800138000\"}}")
                .answer("page.reportChannelInfo", "{\"retCode\":\"000000\"}")
                .answer("page.reportDeviceInfo", "{\"retCode\":\"000000\"}");
        Screens.showToasts();
        SetPswActivity password = openSetPassword();
        password.onClickComfirm();
        Screens.idle();

        // The register call sends a single UserInfo with the number, the check code from the SMS
        // step, and the MD5 of the password instead of the typed text.
        UserInfo sent = (UserInfo) server.sent("login.appUserRegister")[0];
        assertEquals("13800138000", sent.getMobileNo());
        assertEquals("reg-token-5", sent.getCheckCode());
        assertEquals(StringUtils.getMD5String("abc12345"), sent.getPwd());
        assertEquals("new-tok", UserManager.getInstance().getUserInfo().getCustToken());
        assertEquals("new-tok", server.sent("page.reportChannelInfo")[0]);
        assertEquals("new-tok", server.sent("page.reportDeviceInfo")[0]);
        // The event sent to createData carries eventId 6 here, while the bind confirmation's login
        // sends 1.
        String event = (String) server.sent("msgcenter.createData")[0];
        assertTrue(event, event.contains("\"eventId\":6"));
        assertEquals("Regist success", ShadowToast.getTextOfLatestToast());
        // A successful register finishes the password screen.
        assertTrue(password.isFinishing());
    }

    @Test
    public void bindingAPhoneKeepsThePasswordAsTheLoginDoesForTheAutoLogin() throws Exception {
        // Only bindMobile is answered; there is no SMS step, because the code arrives in the
        // intent.
        server.answer("user.bindMobile", "{\"retCode\":\"000000\"}");
        UserInfo user = new UserInfo();
        user.setCustToken("ali-tok");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // newIntent takes the phone, the code, null and the bind business kind; NEW_TASK is added
        // because the start comes from the application, not an activity.
        RuntimeEnvironment.getApplication().startActivity(SetPswActivity.newIntent("13800138000", "246810", null,
                SetPswActivity.BUSINESSKIND_BINDPHONE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        SetPswActivity password = (SetPswActivity) Screens.startNext();
        ((ThEditTextWidget) password.findViewById(R.id.editTextPsw)).setText("abc12345");
        Screens.idle();

        password.onClickComfirm();
        Screens.idle();

        // After the bind, the saved user holds the new number and the password's MD5, the same
        // form the register call sends.
        assertEquals("13800138000", UserManager.getInstance().getUserInfo().getMobileNo());
        assertEquals(StringUtils.getMD5String("abc12345"), UserManager.getInstance().getUserInfo().getPwd());
    }
}
