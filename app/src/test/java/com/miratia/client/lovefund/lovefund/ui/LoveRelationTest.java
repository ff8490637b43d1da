/*
 * Robolectric tests for the bind screen, which is opened through the skip interface once a user is
 * logged in and the love code and application list have answers waiting. Each test follows one way
 * of pairing: it checks the confirmation text, that nothing is sent before OK, the arguments the
 * server then got, the toast, and for accepted invitations the saved partner name and the finished
 * screen. openBind runs before each test because both tests use relation, and logOut clears the
 * shared UserManager user afterwards.
 */
package com.miratia.client.lovefund.lovefund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bind screen's two ways to pair: accept an invitation from the list, or type the partner's code. */
@RunWith(RobolectricTestRunner.class)
public class LoveRelationTest {
    /**
     * Answers must be registered by method name before the call that needs them; sent returns the
     * recorded argument array, or null if that method was never called.
     */
    @Rule
    public final ServerData server = new ServerData();

    private FragmentActivity relation;

    @Before
    public void openBind() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setHasLogin(true);
        user.setAppUserId(3);
        // The user is saved before the screen opens, so the requests it makes carry "tok-7" as the
        // token, as the argument checks below expect.
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
        server.answer("love.queryLoveCode", "{\"retCode\":\"000000\",\"loveCodeInfo\":{\"loveCode\":\"520131\"}}");
        // The single pending application, from appUserId 9 named Jun, becomes the first row of the
        // list that the first test accepts.
        server.answer("love.queryLoveApply", "{\"retCode\":\"000000\",\"loveApplies\":["
                + "{\"applyId\":5,\"appUserId\":9,\"applyName\":\"Jun\",\"applyDate\":\"20170301\",\"applyTime\":\"1200\"}]}");
        LoveFundSkipInterface.toLoveFundBundle("100000001", LoveFundSkipInterface.KEY_BIND);
        // The bind page is launched by the skip call; the next started activity is taken and kept
        // as relation.
        relation = (FragmentActivity) Screens.startNext();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Idles first so a dialog commit that is still pending lands before the lookup by tag; an
     * unknown tag gives null.
     */
    private DialogFragment dialog(String tag) {
        Screens.idle();
        return (DialogFragment) relation.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void acceptingAnInvitationAsksThenBindsToThatPartner() throws Exception {
        server.answer("love.checkLoverCode", "{\"retCode\":\"000000\",\"isBindSelf\":0}");
        RecyclerView list = (RecyclerView) relation.findViewById(R.id.recyclerView);

        // Clicks the add button on the first row, which is Jun's invitation.
        list.getChildAt(0).findViewById(R.id.textViewAdd).performClick();
        DialogFragment ask = dialog("MiratiaConfirmDialogFragment");
        assertTrue(Screens.visibleTexts(ask.getView()).toString(),
                Screens.visibleTexts(ask.getView()).contains("@" + relation.getString(R.string.lovefund_invitation_submit_content, "Jun")));
        assertEquals(Color.WHITE, ((ColorDrawable) ask.getView().getBackground()).getColor());
        // Nothing is sent yet: the check request waits for the dialog's OK button.
        assertEquals(null, server.sent("love.checkLoverCode"));
        ask.getView().findViewById(R.id.okButton).performClick();
        Screens.idle();

        // The token comes first, then the applicant's appUserId 9 as the string "9".
        assertEquals(Arrays.asList("tok-7", "9"), Arrays.asList(server.sent("love.checkLoverCode")));
        assertEquals(relation.getString(R.string.load_lovecode_check_code_success), ShadowToast.getTextOfLatestToast());
        // After a successful bind the partner name is stored under the preference key
        // "Lovefund_partenerName".
        assertEquals("Jun", PreferencesUtils.getString(relation, "Lovefund_partenerName", ""));
        assertTrue(relation.isFinishing());
    }

    @Test
    public void aTypedCodeShowsWhoseItIsThenSendsIt() throws Exception {
        server.answer("user.queryUserByloveCode", "{\"retCode\":\"000000\",\"userInfo\":{\"nickName\":\"Jun\"}}");
        server.answer("love.submitLoveCode", "{\"retCode\":\"000000\",\"isBindSelf\":0}");

        relation.findViewById(R.id.inputCodeButton).performClick();
        DialogFragment code = dialog("CodeDialogFragment");
        ((EditText) code.getView().findViewById(R.id.edittext_code)).setText("520777");
        code.getView().findViewById(R.id.button_ok).performClick();
        Screens.idle();
        // The typed code is first used to look up its owner, so the confirmation can show the
        // nickname Jun.
        assertEquals("520777", server.sent("user.queryUserByloveCode")[0]);

        DialogFragment ask = dialog("MiratiaConfirmDialogFragment");
        assertTrue(Screens.visibleTexts(ask.getView()).toString(), Screens.visibleTexts(ask.getView())
                .contains(relation.getString(R.string.lovefund_invitation_inpucode_submit_content, "Jun")));
        ask.getView().findViewById(R.id.okButton).performClick();
        Screens.idle();

        // containsAll checks only that both values were sent, not their order or position.
        assertTrue(Arrays.asList(server.sent("love.submitLoveCode")).containsAll(Arrays.asList("520777", "tok-7")));
        assertEquals(relation.getString(R.string.load_lovecode_submit_code_success), ShadowToast.getTextOfLatestToast());
    }
}
