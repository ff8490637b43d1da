/*
 * Drives the parent fund's home screen under Robolectric, covering launch, the header and body,
 * reminders, the more menu, renaming, opening the fund and changing the background. Each test
 * registers canned answers on the ServerData rule by method name, then calls openHome to save a
 * logged-in user and launch the home. It then clicks views and reads what the rule recorded:
 * sent(method) gives the arguments of that call with the customer token at index 0, and the tests
 * read a null result as "never sent". UserManager is reached through getInstance, so a saved user
 * outlives a test unless logOut clears it. Answers the home requests during launch must be
 * registered before openHome.
 */
package com.miratia.client.parentfund.parentfund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.miratia.app.ifinance.share.remind.UserRemind;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.remind.ui.ParentAddRemindActivity;
import com.miratia.client.parentfund.remind.ui.ParentRemindActivity;
import com.miratia.client.parentfund.widget.inviteParentDialog.InviteParentDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import com.miratia.client.parentfund.homepage.ui.ParentInfoActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.testing.PictureUploads;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parent fund's home, which the app opens instead of the splash once the first launch is past. */
@RunWith(RobolectricTestRunner.class)
public class ParentFundHomeTest {
    /**
     * JUnit builds a new instance for each test method, so the canned answers and recorded calls
     * never carry over between tests.
     */
    @Rule
    public final ServerData server = new ServerData();
    /**
     * Answers the picture upload service and records what it received; only the background test
     * uses it.
     */
    @Rule
    public final PictureUploads uploads = new PictureUploads();

    /**
     * Clears the shared user after each test, so a user saved by one test, such as one whose fund
     * is still closed, cannot reach the next.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Covers the common case of a fund that is already open.
     */
    private Activity openHome() throws Exception {
        return openHome(true);
    }

    /**
     * With fundOpen false, the saved user has no open fund and the home must open it on the server
     * first; the two opening tests rely on this.
     */
    private Activity openHome(boolean fundOpen) throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-9");
        user.setHasLogin(true);
        user.setFilialOpen(fundOpen);
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
        // This flag is set before the launch call below, which the class comment ties to landing
        // on the home rather than the splash.
        PreferencesUtils.setParentFundIsNotFirstLaunch();
        // The header answer is registered for every home test. homeName and totalFilialPoints 88
        // are texts the first test looks for, and flagHintInvitation is true, the setting under
        // which the reminder test expects the invitation dialog.
        server.answer("filialFund.queryHomeHeaderInfo", "{\"retCode\":\"000000\",\"filialHomeInfo\":{"
                + "\"homeName\":\"Home of the Lis\",\"flagHintInvitation\":true,\"totalFilialPoints\":\"88\",\"filialAssetInfo\":{"
                + "\"assets\":\"1000.00\",\"perAssets\":\"200.00\",\"dayReturn\":\"3.21\",\"frozenvol\":\"0\"}}}");

        // The launch call does not return the screen; Screens.startNext returns the activity this
        // launch started.
        ParentFundSkipInterface.toParentFundBundle("100000001");
        return Screens.startNext();
    }

    @Test
    public void homeShowsTheFamilysNameAndAssetsFromTheServer() throws Exception {
        Activity home = openHome();

        assertEquals(ParentFundActivity.class, home.getClass());
        // Index 0 of the recorded arguments is the token tok-9 saved just above.
        assertEquals("tok-9", server.sent("filialFund.queryHomeHeaderInfo")[0]);
        String texts = Screens.visibleTexts(home).toString();
        assertTrue(texts, texts.contains("Home of the Lis"));
        assertTrue(texts, texts.contains("88"));
        // 1200.00 appears nowhere in the answer. It equals assets 1000.00 plus perAssets 200.00,
        // so this pins the home combining those two figures and showing two decimals. A regex is
        // used because the list is checked as one joined string.
        assertTrue(texts, texts.matches(".*1200\\.00.*"));
    }

    @Test
    public void homeFunctionTilesShowTheirWords() throws Exception {
        Activity home = openHome();

        List<String> texts = Screens.visibleTexts(home);
        // The four tile labels are read from resources, so the check follows whatever wording the
        // strings hold.
        for (int word : new int[] {R.string.parentfund_button_savemoney, R.string.parentfund_button_plan,
                R.string.parentfund_button_remind, R.string.parentfund_button_gallery}) {
            assertTrue(texts.toString(), texts.contains(home.getString(word)));
        }
    }

    @Test
    public void homeBodyShowsThePlanStillToSaveAndTheTips() throws Exception {
        // Registered before openHome because the body is requested during launch. planSum arrives
        // as the plain number 5000.
        server.answer("filialFund.queryHomeBodyContent", "{\"retCode\":\"000000\",\"filialHomeBodyInfo\":{"
                + "\"userPlan\":{\"planTag\":\"Trip to Yunnan\",\"planSum\":5000},"
                + "\"tipsList\":[{\"tipsId\":1,\"tipsTitle\":\"Sleep well\",\"content\":\"Eight hours\"}]}}");

        Activity home = openHome();

        assertEquals("tok-9", server.sent("filialFund.queryHomeBodyContent")[0]);
        String texts = Screens.visibleTexts(home).toString();
        assertTrue(texts, texts.contains("Trip to Yunnan"));
        // The plan sum is shown with two decimals: "Plan: 5000.00 yuan".
        assertTrue(texts, texts.contains("计划： 5000.00元"));
        // 3800.00 is planSum 5000 minus the 1200.00 total from the header answer. The sentence
        // says that saving that much more lets the plan come true.
        assertTrue(texts, texts.contains("再存入3800.00元，下面的计划就可以实现啦！"));
        assertTrue(texts, texts.contains("Sleep well"));
    }

    @Test
    public void remindWithNoneAddedOpensAddingAndSendsTheChosenOneThenOffersTheInvitation() throws Exception {
        // The only reminder has isAdded 0, so none is added yet and tapping the reminder tile
        // opens the adding page instead of the list.
        server.answer("FilialRemind.queryAllReminds", "{\"retCode\":\"000000\",\"remindList\":["
                + "{\"remindId\":8,\"isAdded\":0,\"ruleTypeId\":1,\"ruleType\":\"Health\",\"ruleEvent\":\"Dad's checkup\"}]}");
        server.answer("FilialRemind.updateReminds", "{\"retCode\":\"000000\"}");
        server.answer("filialFund.disableHintInvitation", "{\"retCode\":\"000000\"}");
        Activity home = openHome();

        home.findViewById(R.id.remindLayout).performClick();
        Activity add = Screens.startNext();
        assertEquals(ParentAddRemindActivity.class, add.getClass());
        ExpandableListView list = (ExpandableListView) add.findViewById(R.id.addRemindListView);
        // Group 0 (ruleTypeId 1, "Health") is expanded and the looper idled, so its child rows
        // exist before they are scanned.
        list.expandGroup(0);
        Screens.idle();
        View checkup = null;
        // Looks for the row showing the event text. If no row matches, checkup stays null and the
        // click below fails the test.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.visibleTexts(list.getChildAt(i)).contains("Dad's checkup")) {
                checkup = list.getChildAt(i);
            }
        }
        // Tapping the row chooses it; the complete button then sends the whole choice at once.
        checkup.performClick();
        add.findViewById(R.id.addRemindCompleteLayout).performClick();
        Screens.idle();

        assertEquals("tok-9", server.sent("FilialRemind.updateReminds")[0]);
        // The second argument is the list of reminders sent. remindId 8 now carries isAdded 1, the
        // chosen state.
        UserRemind sent = (UserRemind) ((List<?>) server.sent("FilialRemind.updateReminds")[1]).get(0);
        assertEquals(Integer.valueOf(8), sent.remindId);
        assertEquals(Integer.valueOf(1), sent.isAdded);
        assertTrue(add.isFinishing());

        // Once the update succeeds, the adding page finishes and the reminder list opens, showing
        // the invite dialog under the "MiratiaAlertDialog" tag.
        FragmentActivity reminds = (FragmentActivity) Screens.startNext();
        assertEquals(ParentRemindActivity.class, reminds.getClass());
        InviteParentDialog invite = (InviteParentDialog) reminds.getSupportFragmentManager().findFragmentByTag("MiratiaAlertDialog");
        assertTrue(Screens.visibleTexts(invite.getView()).contains(reminds.getString(R.string.invite_parent)));
        ((CheckBox) invite.getView().findViewById(R.id.checkBoxImg)).setChecked(true);
        invite.getView().findViewById(R.id.button_cancel).performClick();
        Screens.idle();

        assertEquals("tok-9", server.sent("filialFund.disableHintInvitation")[0]);
        // The default passed here is true, so false can only come from a stored value.
        assertFalse(PreferencesUtils.getBoolean(reminds, "PREFERENCE_SHOW_PARENT_INVITE", true));
    }

    @Test
    public void theMoreMenuShowsItsWordsOnAWhiteCardAndTheBackdropClosesIt() throws Exception {
        Activity home = openHome();

        home.findViewById(R.id.buttonMore).performClick();
        Screens.idle();
        // The menu is a PopupWindow, not a fragment, so it is read from the application shadow's
        // latest popup.
        android.widget.PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = more.getContentView().findViewById(R.id.textViewNewerGuid);
        // The item's parent is the card. Its background must be a plain white ColorDrawable, or
        // the cast or the colour check fails.
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) item.getParent()).getBackground()).getColor());
        assertTrue(Screens.visibleTexts(more.getContentView()).toString(), Screens.visibleTexts(more.getContentView())
                .containsAll(Arrays.asList(home.getString(R.string.feature_intro), home.getString(R.string.product_intro))));
        // layoutParent is the backdrop around the card, and tapping it must dismiss the popup.
        Screens.tap(more.getContentView().findViewById(R.id.layoutParent));
        assertFalse(more.isShowing());
    }

    @Test
    public void renameChosenInTheThemeSheetSendsTheNameAndTheHomeShowsIt() throws Exception {
        server.answer("filialFund.updateHomeName", "{\"retCode\":\"000000\"}");
        FragmentActivity home = (FragmentActivity) openHome();

        // Tapping the family name opens the theme sheet, which is found by its fragment tag.
        home.findViewById(R.id.parentfundNameTextView).performClick();
        Screens.idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("themeSettingDialogFragment");
        sheet.getView().findViewById(R.id.buttonRename).performClick();
        Activity rename = Screens.startNext();
        assertEquals(ChangeParentFundNameActivity.class, rename.getClass());
        ((EditText) rename.findViewById(R.id.edittextName)).setText("Home of Li");
        rename.findViewById(R.id.imgFinish).performClick();
        Screens.idle();
        // Index 1 holds the name exactly as typed.
        assertEquals("Home of Li", server.sent("filialFund.updateHomeName")[1]);

        // Hands the rename page's result back to the home, as the system would when that page
        // finishes. The header answer still says "Home of the Lis", so the assertFalse shows the
        // home did not just reload the old name.
        shadowOf(home).receiveResult(rename.getIntent(), Activity.RESULT_OK, new Intent());
        String texts = Screens.visibleTexts(home).toString();
        assertTrue(texts, texts.contains("Home of Li"));
        assertFalse(texts, texts.contains("Home of the Lis"));
    }

    @Test
    public void aFundNotYetOpenIsOpenedFirstThenTheHomeLoads() throws Exception {
        // Only the opening call is answered here. The header comes from openHome, and the body
        // call has no answer but is still recorded as sent.
        server.answer("filialFund.openFilialFund", "{\"retCode\":\"000000\"}");

        Activity home = openHome(false);

        assertEquals("tok-9", server.sent("filialFund.openFilialFund")[0]);
        // A successful opening is stored on the saved user, and the body is requested after it.
        assertTrue(PreferencesUtils.getUserInfo().isFilialOpen());
        assertEquals("tok-9", server.sent("filialFund.queryHomeBodyContent")[0]);
        assertTrue(Screens.visibleTexts(home).toString(), Screens.visibleTexts(home).contains("Home of the Lis"));
    }

    @Test
    public void aRefusedOpeningShowsTheServersMessageAndLoadsNoBody() throws Exception {
        // A retCode other than 000000, with a retMsg, is a refusal.
        server.answer("filialFund.openFilialFund", "{\"retCode\":\"100001\",\"retMsg\":\"Open an account first\"}");

        openHome(false);

        // The server's message is toasted as given, the user stays not open, and the body is never
        // requested.
        assertTrue(ShadowToast.showedToast("Open an account first"));
        assertFalse(PreferencesUtils.getUserInfo().isFilialOpen());
        assertEquals(null, server.sent("filialFund.queryHomeBodyContent"));
    }

    @Test
    public void newMessagesShowTheBubbleThatOpensTheParentsPage() throws Exception {
        // hasNewMessage true must make the notice bubble visible, and its click opens the parent's
        // info page.
        server.answer("filialFund.hasNewMessage", "{\"retCode\":\"000000\",\"hasNewMessage\":true}");

        Activity home = openHome();

        assertEquals("tok-9", server.sent("filialFund.hasNewMessage")[0]);
        assertEquals(View.VISIBLE, home.findViewById(R.id.noticeTextView).getVisibility());
        home.findViewById(R.id.noticeTextView).performClick();
        assertEquals(ParentInfoActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void aNewBackgroundIsUploadedThenItsAddressSentAndKept() throws Exception {
        server.answer("filialFund.updateHomeImg", "{\"retCode\":\"000000\"}");
        // The payload of the upload answer is the address that later goes to the server and onto
        // the user.
        uploads.answer("{\"success\":true,\"payload\":\"http://127.0.0.1:1/bg.png\"}");
        FragmentActivity home = (FragmentActivity) openHome();
        home.findViewById(R.id.parentfundNameTextView).performClick();
        Screens.idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("themeSettingDialogFragment");
        sheet.getView().findViewById(R.id.buttonImageBG).performClick();
        Activity change = Screens.startNext();
        assertEquals(ChangeHeaderBGActivity.class, change.getClass());
        // Writes the cropped picture the background page returns, at the path passed in the result
        // extra.
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "imageBGCuted.png");
        Files.write(cropped.toPath(), new byte[] {1, 2, 3});

        // Handing this result to the home starts the upload of that file, followed by
        // updateHomeImg with the uploaded address.
        shadowOf(home).receiveResult(change.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra(ChangeHeaderBGActivity.KEY_DATA, cropped.getAbsolutePath()));
        Screens.idle();

        // The upload request names the background folder.
        assertTrue(uploads.received(), uploads.received().contains("app_filialFundBgFolder"));
        assertEquals("tok-9", server.sent("filialFund.updateHomeImg")[0]);
        assertEquals("http://127.0.0.1:1/bg.png", server.sent("filialFund.updateHomeImg")[1]);
        // The address is kept on the saved user, and the local cropped file is deleted once it is
        // sent.
        assertEquals("http://127.0.0.1:1/bg.png", PreferencesUtils.getUserInfo().getFilialBG());
        assertFalse(cropped.exists());
    }
}
