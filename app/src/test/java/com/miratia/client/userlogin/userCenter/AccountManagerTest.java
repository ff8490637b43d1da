/*
 * Drives the user centre under Robolectric, with server calls answered by the ServerData rule.
 * Each test logs a user in through UserManager, opens the centre through the login bundle's skip
 * interface, and works on each newly started screen through Screens. The checks cover the masked
 * identity and the server's phone, the nick name editor's save and refusal, the avatar preview
 * dialog and the hidden developer unlock. The user saved in logIn is shared state that every
 * screen reads and that logOut clears, so no user outlives a test.
 */
package com.miratia.client.userlogin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.devmode.api.DevModeActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.ThEditTextWidget;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user centre (type 1): an authenticated user's masked identity with the phone the server
 * holds, and the nick name row's editor, whose save is sent and kept (the forum cookie then refreshed)
 * or refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {
    /**
     * Answers are registered by call name before the screen that makes the call opens; server.sent
     * gives back the arguments a call was made with, or null when it was never made.
     */
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        // Turned on before any screen opens, so the save test can read its toast through
        // ShadowToast.
        Screens.showToasts();
        UserInfo user = new UserInfo();
        user.custToken = "cust-1";
        // The four-letter name is expected to show as three stars and its last letter.
        user.custName = "Wang";
        // Eighteen characters; the centre is expected to keep the first three and the last four
        // and star the rest.
        user.certificateNo = "110101199001011234";
        // The starting nick name, which the refusal test checks is still stored after a refused
        // save.
        user.setNickName("Old Ox");
        user.setAuthFlag("1");
        user.setHasLogin(true);
        // Stored before any screen opens, since the centre reads the user from UserManager when it
        // starts.
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private Activity openUserCentre() throws Exception {
        // The centre asks the server for the bound phone as it opens. The eleven-digit answer is
        // expected as 138****8000: three digits kept, four starred, four kept.
        server.answer("user.queryUserSecurityInfo", "{\"retCode\":\"000000\",\"mobileNo\":\"13800138000\"}");
        UserLoginSkipInterface.toUserLoginBundle("100000001", UserLoginSkipInterface.USER_CENTER);
        // Screens.startNext hands back the activity the skip call started, so callers work on the
        // live centre.
        return Screens.startNext();
    }

    @Test
    public void theUserCentreShowsTheMaskedIdentityAndTheServersPhone() throws Exception {
        List<String> shown = Screens.visibleTexts(openUserCentre());

        assertTrue(shown.toString(), shown.contains("Old Ox"));
        assertTrue(shown.toString(), shown.contains("***g"));
        assertTrue(shown.toString(), shown.contains("110***********1234"));
        assertTrue(shown.toString(), shown.contains("138****8000"));
    }

    private Activity saveNickName(String answer) throws Exception {
        server.answer("user.modifyNickName", answer);
        // The nick name row opens the editor, which must be the next started screen.
        openUserCentre().findViewById(R.id.nickname_layout).performClick();
        Activity editor = Screens.startNext();
        assertEquals(ModifyNickNameActivity.class, editor.getClass());
        ((ThEditTextWidget) editor.findViewById(R.id.nickNameEditTextWidget)).setText("GoldenOx");
        Screens.idle();
        editor.findViewById(R.id.save_btn).performClick();
        // Running pending work after the click lets the modifyNickName request and its answer
        // complete before the caller asserts.
        Screens.idle();
        return editor;
    }

    @Test
    public void aSavedNickNameIsSentAndKeptAndTheForumCookieIsRefreshed() throws Exception {
        // Registered ahead of the save, since a successful save goes on to fetch the forum cookie;
        // this answer's retMsg is what ends up stored as the cookie.
        server.answer("user.readDZCookie", "{\"retCode\":\"000000\",\"retMsg\":\"dz-cookie-GoldenOx\"}");
        Activity editor = saveNickName("{\"retCode\":\"000000\"}");

        // The new name must be among the arguments of the modify call; its position among them is
        // not pinned here.
        assertTrue(Arrays.asList(server.sent("user.modifyNickName")).contains("GoldenOx"));
        assertEquals("Set nickname success", ShadowToast.getTextOfLatestToast());
        assertEquals("GoldenOx", UserManager.getInstance().getUserInfo().getNickName());
        // The cookie request carries the customer token saved in logIn as its first argument.
        assertEquals("cust-1", server.sent("user.readDZCookie")[0]);
        assertEquals("dz-cookie-GoldenOx", PreferencesUtils.getCookieInfo().getCookie());
        // A successful save closes the editor.
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aRefusedNickNameShowsTheServersMessage() throws Exception {
        Activity editor = saveNickName("{\"retCode\":\"200101\",\"retMsg\":\"Nick name taken\"}");

        assertTrue(Screens.visibleTexts(editor).contains("Nick name taken"));
        // The stored nick name is still the one from logIn, so a refusal changes nothing locally.
        assertEquals("Old Ox", UserManager.getInstance().getUserInfo().getNickName());
    }

    @Test
    public void tappingTheAvatarOfAUserWithAPictureOpensItsPreviewWhichATapCloses() throws Exception {
        UserInfo user = UserManager.getInstance().getUserInfo();
        // The avatar needs a picture URL before a tap opens a preview; the user is saved again so
        // the centre reads the URL when it opens.
        user.headerUrl = "file:///avatars/old-ox.png";
        UserManager.getInstance().saveUserInfo(user);
        FragmentActivity centre = (FragmentActivity) openUserCentre();

        centre.findViewById(R.id.avatar_img).performClick();
        Screens.idle();
        // The preview is a support DialogFragment found by its tag; a tap on its image dismisses
        // it, after which the same tag finds nothing.
        DialogFragment preview = (DialogFragment) centre.getSupportFragmentManager().findFragmentByTag("ImagePreviewDialog");
        assertTrue(preview.getDialog().isShowing());

        preview.getView().findViewById(R.id.imgView).performClick();
        Screens.idle();
        assertNull(centre.getSupportFragmentManager().findFragmentByTag("ImagePreviewDialog"));
    }

    @Test
    public void afterTheHiddenUnlockTheDevRowShowsItsWordsAndATapOpensDevMode() throws Exception {
        java.io.File config = java.io.File.createTempFile("config", ".properties");
        java.nio.file.Files.write(config.toPath(), "dev_psw=ox-dev".getBytes("UTF-8"));
        // Points the app configuration at the temporary file holding dev_psw.
        System.setProperty("miratia.config.file", config.getPath());
        ((com.alipay.mobile.base.config.ConfigService) com.alipay.mobile.framework.LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(com.alipay.mobile.base.config.ConfigService.class.getName()))
                .loadConfigImmediately(0);
        // Before this, the framework's config service is told to load at once, so the file's
        // password is in place when the centre opens. The finally block removes the property and
        // the file so later tests see neither.
        try {
            Activity centre = openUserCentre();
            // Eight taps on the avatar row, then five on the invest type row, make up the hidden
            // sequence; idle after each tap lets it be handled before the next one.
            for (int i = 0; i < 8; i++) {
                centre.findViewById(R.id.avatar_layout).performClick();
                Screens.idle();
            }
            for (int i = 0; i < 5; i++) {
                centre.findViewById(R.id.invest_type_info).performClick();
                Screens.idle();
            }
            // The sequence ends in an alert dialog asking for the password. Typing the value from
            // the file and pressing the positive button unlocks the developer row.
            android.app.AlertDialog unlock = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            editTextIn(unlock.getWindow().getDecorView()).setText("ox-dev");
            unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Screens.idle();

            View dev = centre.findViewById(R.id.dev_layout);
            // The row may lie below the visible area, so it is scrolled into view before its text
            // is read.
            Screens.scrollTo(dev);
            assertTrue(Screens.visibleTexts(centre).contains("Dev layout"));
            // At least 40dp tall; density turns dp into pixels, so at density 2 the row must be 80
            // pixels or more.
            assertTrue(dev.getHeight() >= 40 * centre.getResources().getDisplayMetrics().density);
            dev.performClick();
            assertEquals(DevModeActivity.class, Screens.startNext().getClass());
        } finally {
            System.clearProperty("miratia.config.file");
            config.delete();
        }
    }

    /**
     * Depth-first search that reaches the dialog's input without knowing its id. It returns the
     * view itself if it is an EditText, otherwise the first match among the children in order, or
     * null when the subtree has none.
     */
    private static EditText editTextIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof test in the loop condition keeps a plain view from being cast, so a leaf
        // that is not an EditText falls straight through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
