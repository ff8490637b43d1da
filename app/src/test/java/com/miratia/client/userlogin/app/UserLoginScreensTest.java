/*
 * Starts each page of the account bundle through a UserLoginSkipInterface call, the way other
 * bundles do, and checks the class of the Activity that Screens.startNext returns. The About tests
 * follow each row further: the operation words from the server, the agreement page in the H5
 * container's web view, the customer-service dialog leading to the dialer, and the website row
 * leading to the browser. Intents that leave the app are read back from the application's shadow
 * with getNextStartedActivity. Other tests check first-screen state: the login page's number
 * grouping, the auth page's upload step and a tax-info choice's look when enabled.
 */
package com.miratia.client.userlogin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.button.THCheckButton;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.userlogin.accountIntegration.AccountCheckDealPswActivity;
import com.miratia.client.userlogin.accountIntegration.AccountInputNewPhoneActivity;
import com.miratia.client.userlogin.login.ui.LoginActivity;
import com.miratia.client.userlogin.msgcenter.ui.MsgCenterActivity;
import com.miratia.client.userlogin.userAuth.UserAuthActivity;
import com.miratia.client.userlogin.userAuth.UserPersonalTaxInfoActivity;
import com.miratia.client.userlogin.userCenter.AboutActivity;
import com.miratia.client.userlogin.userCenter.AccountManagerActivity;
import com.miratia.client.userlogin.userCenter.LoginPwdCheckActivity;
import com.miratia.client.userlogin.userCenter.ModifyNickNameActivity;
import com.miratia.client.userlogin.userCenter.ProtectionActivity;
import com.miratia.client.userlogin.userCenter.RiskTypeTestActivity;
import com.miratia.client.userlogin.userCenter.SettingActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account app (18706001) opens each page from its "type" code, started through
 * UserLoginSkipInterface the way the other bundles start it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserLoginScreensTest {
    /**
     * Passed as the caller id to every skip call here; no test checks its value.
     */
    private static final String FROM = "100000001";

    /**
     * A fresh rule per test; only the operation-words test scripts an answer.
     */
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void aboutShowsTheServersOperationWords() throws Exception {
        // The answer's retValue is the text the About page shows.
        server.answer("page.getAboutUsOperationWords",
                "{\"retCode\":\"000000\",\"retValue\":\"Fund sales licence 0042\"}");

        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.ABOUT_US);
        Activity about = Screens.startNext();

        assertEquals(AboutActivity.class, about.getClass());
        // The message prints the visible texts, so a failure shows what was on screen.
        assertTrue(Screens.visibleTexts(about).toString(),
                Screens.visibleTexts(about).contains("Fund sales licence 0042"));
    }

    @Test
    public void aboutsAgreementRowOpensTheUserAgreementPage() {
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.ABOUT_US);
        // Tapping the agreement row opens the H5 container's page instead of a page of this
        // bundle.
        Screens.startNext().findViewById(R.id.agreement_layout).performClick();
        Activity page = Screens.startNext();

        assertEquals(H5PageActivity.class, page.getClass());
        // The web view's id comes from the H5 container's R, not this app's.
        MiratiaWebView web = (MiratiaWebView) page.findViewById(com.miratia.client.thh5container.app.R.id.miratiaWebView);
        // Reads the URL last loaded into the Android WebView underneath the container's wrapper.
        String url = shadowOf((WebView) web.getWebView().getView()).getLastLoadedUrl();
        // Checked with contains, so only the path and its type=user query are fixed, not the host.
        assertTrue(url, url.contains("/protocal_list/index.html?type=user"));
    }

    @Test
    public void aboutsCustomerServiceRowOffersTheServiceNumberInTheDialer() {
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.ABOUT_US);
        Activity about = Screens.startNext();
        // The tap shows a ThAlertDialog fragment; idle lets the fragment be added before it is
        // looked up.
        about.findViewById(R.id.phone_layout).performClick();
        Screens.idle();
        // The dialog's tag is the activity's class name followed by ":ThAlertDialog".
        View dialog = ((DialogFragment) ((FragmentActivity) about).getSupportFragmentManager()
                .findFragmentByTag(AboutActivity.class.getName() + ":ThAlertDialog")).getView();
        assertTrue(Screens.visibleTexts(dialog).contains(about.getString(R.string.customer_service_title)));

        // The dialog's OK button id comes from the common UI library's R.
        dialog.findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();

        // The dial intent is recorded on the application's shadow, not on the About activity.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the miratia_phone_num string resource after "tel:".
        assertEquals("tel:" + about.getString(R.string.miratia_phone_num), dial.getDataString());
    }

    @Test
    public void aboutsWebsiteRowOpensTheWebsiteInTheBrowser() {
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.ABOUT_US);
        Activity about = Screens.startNext();
        about.findViewById(R.id.website_layout).performClick();
        Screens.idle();

        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://" + about.getString(R.string.website_url), browser.getDataString());
    }

    @Test
    public void loginTypeOpensTheLoginScreen() {
        UserLoginSkipInterface.toLogin(FROM, 0);
        Activity login = Screens.startNext();
        assertEquals(LoginActivity.class, login.getClass());

        ((ThEditTextWidget) login.findViewById(R.id.editTextPhone)).setText("13800138000");
        List<String> shown = Screens.visibleTexts(login);
        // The typed number is shown in groups of three, four and four: "13800138000" becomes "138
        // 0013 8000".
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("138 0013 8000", login.getString(R.string.login))));
    }

    @Test
    public void userCenterTypeOpensTheAccountManager() {
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.USER_CENTER);
        assertEquals(AccountManagerActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void authTypeOpensRealNameAuthForAUserWithoutIt() throws Exception {
        // No user is saved here, so the user has no real-name auth and gets UserAuthActivity
        // rather than bank-card auth.
        UserLoginSkipInterface.toAuth(FROM);
        Activity auth = Screens.startNext();
        assertEquals(UserAuthActivity.class, auth.getClass());

        // before an upload the ID step offers the upload button, not the ID form (its fields and confirm)
        View step = auth.findViewById(R.id.viewIdCard);
        // Screens.drawn checks that the upload button is on screen; the form's name field and
        // confirm are not shown until an upload.
        assertTrue(Screens.drawn(step.findViewById(R.id.btnUpload)));
        assertFalse(step.findViewById(R.id.editTextName).isShown());
        assertFalse(step.findViewById(R.id.btnConfirm).isShown());
    }

    @Test
    public void nickNameTypeOpensTheNickNameEditor() {
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.MODIFY_NICKNAME);
        assertEquals(ModifyNickNameActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void protectionTypeOpensAccountSecurity() {
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.PROTECTION);
        assertEquals(ProtectionActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void settingTypeOpensSettings() {
        UserLoginSkipInterface.toUserLoginBundle(FROM, UserLoginSkipInterface.SETTING);
        assertEquals(SettingActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void msgCenterTypeOpensTheMessageCenter() {
        UserLoginSkipInterface.toMsgCenter(FROM, UserLoginSkipInterface.MSGCENTER_EXTRADATA_TYPE_SYSNOTIFY);
        assertEquals(MsgCenterActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void loginPwdCheckTypeOpensTheLoginPasswordCheck() {
        UserLoginSkipInterface.toLoginPwdCheck(FROM, UserLoginSkipInterface.EXTRA_DATA_FROM_GESTUREORFINGER);
        assertEquals(LoginPwdCheckActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void inputPhoneTypeOpensTheNewPhoneInput() {
        // The entrance here is "protection"; the account-security tests pass "0".
        UserLoginSkipInterface.toAccountInputPhone(FROM, "protection");
        assertEquals(AccountInputNewPhoneActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void checkDealPswTypeOpensTheTradePasswordCheck() {
        UserLoginSkipInterface.toAccountCheckDealPsw(FROM);
        assertEquals(AccountCheckDealPswActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void crsTaxTypeOpensThePersonalTaxInfo() {
        UserLoginSkipInterface.toCRSPersonalnfoTax(FROM);
        assertEquals(UserPersonalTaxInfoActivity.class, Screens.startNext().getClass());
    }

    /** Enabling the unchecked "has record" choice leaves it looking unchecked. */
    @Test
    public void enablingAnUncheckedChoiceKeepsItsUncheckedLook() {
        UserLoginSkipInterface.toCRSPersonalnfoTax(FROM);
        THCheckButton hasRecord = (THCheckButton) Screens.startNext().findViewById(R.id.btnRecordTrue);
        // Keeps the background drawable object so the check below can compare identity, not
        // appearance.
        Drawable uncheckedLook = hasRecord.getBackground();

        hasRecord.setEnabled(true);

        assertFalse(hasRecord.isChecked());
        // The very same drawable is kept, so enabling the button does not switch it to its checked
        // look.
        assertSame(uncheckedLook, hasRecord.getBackground());
    }

    @Test
    public void riskTestTypeOpensTheQuestionnaire() {
        UserLoginSkipInterface.toRiskTest(FROM, UserLoginSkipInterface.EXTRA_DATA_RISKTEST_TEST);
        assertEquals(RiskTypeTestActivity.class, Screens.startNext().getClass());
    }
}
