/*
 * Walks both password changes from account and security against registered server answers. For the
 * trade password, the entrance's modify row opens the check screen, six digits typed into its grid
 * send the verify call, and success opens the set-deal-password screen. For the login password,
 * the check screen's confirm sends the verify call, and success opens the set-password screen,
 * whose confirm sends the update and forces a new login. Refusals stay on the check screen with
 * the server's message and start no screen.
 */
package com.miratia.client.userlogin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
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
import com.miratia.client.userlogin.register.ui.SetPswActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the trade or login password from account and security: the entrance's "modify" row, the
 * old password checked by the server (sent encrypted with a key the app-sign check keeps back, so
 * empty here), then the new password's step; a refusal is shown on the check.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.custToken = "cust-1";
        // The bound phone that the check screen shows masked as 138****8000.
        user.mobileNo = "13800138000";
        user.setAuthFlag("1");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Security level 2 with both password flags set, so both entrance rows are offered; the answer
     * must be registered before the protection screen opens.
     */
    private ProtectionActivity openProtection() throws Exception {
        server.answer("user.queryUserSecurityInfo", "{\"retCode\":\"000000\",\"securityLevel\":\"2\","
                + "\"auth\":true,\"realBindMobileFlag\":true,\"loginPwdFlag\":true,\"transPwdFlag\":true}");
        UserLoginSkipInterface.toUserLoginBundle("100000001", UserLoginSkipInterface.PROTECTION);
        return (ProtectionActivity) Screens.startNext();
    }

    /**
     * The verify answer is registered before anything opens, since typing the sixth digit sends
     * the check at once with no button.
     */
    private Activity enterOldPassword(String verifyAnswer) throws Exception {
        server.answer("trans.verifyTransPassword", verifyAnswer);
        openProtection().skipToPayPsw();
        Activity entrance = Screens.startNext();
        assertEquals(DealPswEntranceActivity.class, entrance.getClass());
        entrance.findViewById(R.id.modifyPsdLayout).performClick();
        Activity check = Screens.startNext();
        assertEquals(CheckDealPswActivity.class, check.getClass());
        // The description line shows the bound phone with its middle four digits starred: of the
        // 11 digits, 3 are kept, 4 starred and 4 kept.
        assertEquals("Current account 138****8000",
                ((TextView) check.findViewById(R.id.titleDesTextView)).getText().toString());
        ((GridPasswordView) check.findViewById(R.id.pwdView)).getInputView().setText("135790");
        Screens.idle();
        return check;
    }

    @Test
    public void theOldPasswordIsCheckedAndTheNewPasswordStepOpensButHasNoOldPasswordToSendWithoutTheKey() throws Exception {
        server.answer("trans.updateTransPwdByEncriptTransPwd", "{\"retCode\":\"000000\"}");
        enterOldPassword("{\"retCode\":\"000000\"}");

        assertEquals("", server.sent("trans.verifyTransPassword")[0]);
        Activity next = Screens.startNext();
        assertEquals(SetDealPswActivity.class, next.getClass());
        GridPasswordView grid = next.findViewById(R.id.pwdView);
        // The same six digits typed twice fill both entries, which enables the confirm button.
        grid.getInputView().setText("246801");
        Screens.idle();
        grid.getInputView().setText("246801");
        Screens.idle();
        assertTrue(next.findViewById(R.id.btnCf).isEnabled());
        next.findViewById(R.id.btnCf).performClick();
        Screens.idle();
        // the old password is handed on encrypted with the key the app-sign check keeps back; it is
        // empty here, so the change has nothing to send
        assertNull(server.sent("trans.updateTransPwdByEncriptTransPwd"));
        // With nothing sent, the screen stays open.
        assertFalse(next.isFinishing());
    }

    @Test
    public void theChangeInputTypeRowShowsItsWordAndSwitchesToTheTextField() throws Exception {
        Activity check = enterOldPassword("{\"retCode\":\"999999\",\"retMsg\":\"Wrong trade password\"}");

        android.view.View row = check.findViewById(R.id.changeInputTypeView);
        // At least 48dp tall; at density 3 that is 144 pixels.
        assertTrue(Screens.drawn(row) && row.getHeight() >= 48 * check.getResources().getDisplayMetrics().density);
        assertEquals(java.util.Arrays.asList("Change input type"), Screens.visibleTexts(row));
        // Tapping swaps the digit grid for the non-numeric layout inside the ViewSwitcher.
        Screens.tap(row);
        assertEquals(R.id.nonNumPwdLayout,
                ((android.widget.ViewSwitcher) check.findViewById(R.id.viewSwitcher)).getCurrentView().getId());
    }

    @Test
    public void aRefusedOldPasswordIsShownOnTheCheck() throws Exception {
        Activity check = enterOldPassword("{\"retCode\":\"999999\",\"retMsg\":\"Wrong trade password\"}");

        assertEquals("Wrong trade password",
                ((TextView) check.findViewById(R.id.titleDesTextView)).getText().toString());
        // No screen follows a refusal, so Screens.startNext finds none.
        assertNull(Screens.startNext());
    }

    /**
     * Unlike the trade path, the login check needs its confirm button pressed after the text is
     * typed.
     */
    private Activity enterOldLoginPassword(String verifyAnswer) throws Exception {
        server.answer("user.verifyLoginPwd", verifyAnswer);
        openProtection().skipToLogPsw();
        Activity entrance = Screens.startNext();
        assertEquals(LoginPswEntranceActivity.class, entrance.getClass());
        entrance.findViewById(R.id.modifyPsdLayout).performClick();
        Activity check = Screens.startNext();
        assertEquals(LoginPwdCheckActivity.class, check.getClass());
        ((ThEditTextWidget) check.findViewById(R.id.pswEditView)).setText("abc12345");
        Screens.idle();
        check.findViewById(R.id.confirmButton).performClick();
        Screens.idle();
        return check;
    }

    @Test
    public void theOldLoginPasswordIsCheckedThenTheNewOneIsSentAndTheUserMustLogInAgain() throws Exception {
        server.answer("user.updatePwd", "{\"retCode\":\"000000\"}");
        enterOldLoginPassword("{\"retCode\":\"000000\"}");

        Object[] sent = server.sent("user.verifyLoginPwd");
        // The verify call sends the customer token first and the old password second.
        assertEquals("cust-1", sent[0]);
        assertEquals("", sent[1]);
        SetPswActivity next = (SetPswActivity) Screens.startNext();
        ((ThEditTextWidget) next.findViewById(R.id.editTextPsw)).setText("xyz98765");
        Screens.idle();
        next.onClickComfirm();
        Screens.idle();

        sent = server.sent("user.updatePwd");
        assertEquals("cust-1", sent[0]);
        // Update arguments: the token, the MD5 of the old password typed on the check screen, then
        // the MD5 of the new one.
        assertEquals(StringUtils.getMD5String("abc12345"), sent[1]);
        assertEquals(StringUtils.getMD5String("xyz98765"), sent[2]);
        // The relogin alert is found by a tag built from the set-password class name and
        // ThAlertDialog.
        DialogFragment relogin = (DialogFragment) next.getSupportFragmentManager()
                .findFragmentByTag(SetPswActivity.class.getName() + ":ThAlertDialog");
        assertTrue(Screens.visibleTexts(relogin.getView()).contains("Miratia login modify success relogin"));
        // The saved customer token is emptied, so the user must log in again.
        assertEquals("", UserManager.getInstance().getUserInfo().getCustToken());
    }

    @Test
    public void aRefusedOldLoginPasswordIsShownOnTheCheck() throws Exception {
        Activity check = enterOldLoginPassword("{\"retCode\":\"999999\",\"retMsg\":\"Wrong login password\"}");

        assertEquals("Wrong login password",
                ((TextView) check.findViewById(R.id.titleDesTextView)).getText().toString());
        assertNull(Screens.startNext());
    }
}
