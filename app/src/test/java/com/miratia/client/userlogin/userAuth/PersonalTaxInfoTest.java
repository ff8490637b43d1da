/*
 * Exercises the personal and tax information screen opened through the skip interface. ServerData
 * answers the OCR status, stored-details and profession-list calls and records the save call.
 * Setup saves a logged-in user with a valid certificate date. Each test registers its answers
 * before opening the screen, since the screen queries them while it starts. The tests check
 * masking of stored values, the phone field's length, the agreement requirement, both bottom
 * sheets, and that a stored profession survives a save.
 */
package com.miratia.client.userlogin.userAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;

import com.miratia.app.ifinance.share.auth.OcrPersonalCrsVo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Personal and tax information (type 28): the user's identity with the server's stored details. */
@RunWith(RobolectricTestRunner.class)
public class PersonalTaxInfoTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        // The name and certificate number are set as fields directly, the login and date flags
        // through setters.
        user.custName = "Li Lei";
        user.certificateNo = "110101199001011234";
        user.setHasLogin(true);
        user.setCertDateValid(true);
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Stored details with no vocationCode, so the profession field starts with nothing chosen; ID
     * and phone are given in full for the screen to mask.
     */
    private void answerStoredDetails() throws Exception {
        server.answer("auth.queryOcrStatus", "{\"retCode\":\"000000\",\"approveStatus\":\"0\",\"uploadStatus\":\"1\"}")
                .answer("user.queryPersonalAndCRS", "{\"retCode\":\"000000\",\"personalInfo\":{"
                        + "\"certificateNo\":\"110101199001011234\",\"validDate\":\"20300101\","
                        + "\"address\":\"No. 8 Park Road, Chaoyang\",\"contactInfo\":\"13800138000\","
                        + "\"auctualCtrlName\":\"Li Lei\",\"auctualBenefitName\":\"Li Lei\",\"hasBadRecord\":\"0\"}}");
    }

    @Test
    public void theStoredDetailsAreShownWithTheIdAndPhoneMasked() throws Exception {
        answerStoredDetails();
        UserLoginSkipInterface.toCRSPersonalnfoTax("100000001");
        Activity info = Screens.startNext();

        assertEquals(UserPersonalTaxInfoActivity.class, info.getClass());
        // The list of shown strings doubles as the failure message, so a failing check prints
        // everything visible.
        List<String> shown = Screens.visibleTexts(info);
        assertTrue(shown.toString(), shown.contains("Li Lei"));
        // The 18-digit ID keeps its first three and last four digits with eleven stars between.
        assertTrue(shown.toString(), shown.contains("110***********1234"));
        assertTrue(shown.toString(), shown.contains("No. 8 Park Road, Chaoyang"));
        // The 11-digit phone shows its first three and last four digits around four stars, with
        // spaces between the groups.
        assertTrue(shown.toString(), shown.contains("138 **** 8000"));
        // validDate 20300101 is shown as 2030.01.01.
        assertTrue(shown.toString(), shown.contains("2030.01.01"));
    }

    @Test
    public void aDigitTypedAfterTheFullMaskedPhoneIsDroppedAndThePhoneKept() throws Exception {
        answerStoredDetails();
        UserLoginSkipInterface.toCRSPersonalnfoTax("100000001");
        Activity info = Screens.startNext();
        FixLabelEditText phone = info.findViewById(R.id.editTextContactInfo);

        // A digit appended to the full masked phone is dropped, leaving the masked text as it was.
        phone.getEditText().getText().append("5");
        Screens.idle();

        assertEquals("138 **** 8000", phone.getEditText().getText().toString());
    }

    @Test
    public void confirmingWithoutTheStatementAgreedIsRefusedAndSendsNothing() throws Exception {
        answerStoredDetails();
        UserLoginSkipInterface.toCRSPersonalnfoTax("100000001");
        Activity info = Screens.startNext();

        info.findViewById(R.id.btnConfirm).performClick();
        Screens.idle();

        // With the statement box unchecked, the screen shows the agreement alert and makes no save
        // call.
        assertTrue(Screens.visibleTexts(info).toString(), Screens.visibleTexts(info).contains("Check agreement"));
        assertNull(server.sent("user.addOrModifyOcrPersonalAndCRS"));
    }

    /** Taps the field, then the bottom sheet's confirm; returns the field's text. */
    private String chooseThroughSheet(Activity info, int field, String sheetTag) {
        info.findViewById(field).performClick();
        Screens.idle();
        // The sheet is found by tag on the activity's support fragment manager, so callers must
        // pass the tag the screen uses.
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) info).getSupportFragmentManager().findFragmentByTag(sheetTag);
        sheet.getView().findViewById(com.miratia.client.thcommonui.api.R.id.positive_btn).performClick();
        Screens.idle();
        return ((FixLabelEditText) info.findViewById(field)).getText();
    }

    @Test
    public void theTaxSheetsConfirmDeclaresOnlyChineseTaxResidence() throws Exception {
        answerStoredDetails();
        UserLoginSkipInterface.toCRSPersonalnfoTax("100000001");
        Activity info = Screens.startNext();

        // Confirming the tax sheet as it opens fills the field with the only-Chinese-tax-resident
        // text.
        assertEquals("Only china tax resident", chooseThroughSheet(info, R.id.editTextTax, "taxInfoBottomDialog"));
    }

    @Test
    public void theProfessionSheetOffersTheServersProfessionsAndShowsTheChosenOne() throws Exception {
        answerStoredDetails();
        // The profession list has four entries, keyed 1, 2, 3 and 9.
        server.answer("cms.getVocationConf", "{\"retCode\":\"000000\",\"keyValuePairs\":[{\"key\":\"1\",\"value\":\"Teacher\"},"
                + "{\"key\":\"2\",\"value\":\"Doctor\"},{\"key\":\"3\",\"value\":\"Engineer\"},{\"key\":\"9\",\"value\":\"Other\"}]}");
        UserLoginSkipInterface.toCRSPersonalnfoTax("100000001");
        Activity info = Screens.startNext();

        // with nothing chosen before, the sheet preselects the third profession
        assertEquals("Engineer", chooseThroughSheet(info, R.id.editTextOccupation, "professionSelectorBottomDialog"));
    }

    @Test
    public void confirmingWithoutReopeningTheProfessionKeepsTheStoredProfession() throws Exception {
        // the last configured profession is the "other" one, which the server stores by its text
        server.answer("auth.queryOcrStatus", "{\"retCode\":\"000000\",\"approveStatus\":\"0\",\"uploadStatus\":\"1\"}")
                .answer("user.queryPersonalAndCRS", "{\"retCode\":\"000000\",\"personalInfo\":{"
                        + "\"certificateNo\":\"110101199001011234\",\"validDate\":\"20300101\",\"vocationCode\":\"Other\","
                        + "\"address\":\"北京市朝阳区公园路八号\",\"contactInfo\":\"13800138000\","
                        + "\"auctualCtrlName\":\"李雷\",\"auctualBenefitName\":\"李雷\",\"hasBadRecord\":\"0\"}}")
                .answer("cms.getVocationConf", "{\"retCode\":\"000000\",\"keyValuePairs\":[{\"key\":\"1\",\"value\":\"Teacher\"},"
                        + "{\"key\":\"9\",\"value\":\"Other\"}]}");
        UserLoginSkipInterface.toCRSPersonalnfoTax("100000001");
        Activity info = Screens.startNext();
        // The tax field is filled through its sheet and the statement checked so confirm gets past
        // validation; the profession sheet is never opened.
        chooseThroughSheet(info, R.id.editTextTax, "taxInfoBottomDialog");
        ((CheckBox) info.findViewById(R.id.checkBoxStatement)).setChecked(true);

        info.findViewById(R.id.btnConfirm).performClick();
        Screens.idle();

        // The save carries the stored vocationCode text as it was.
        assertEquals("Other", ((OcrPersonalCrsVo) server.sent("user.addOrModifyOcrPersonalAndCRS")[0]).personalInfo.vocationCode);
    }
}
