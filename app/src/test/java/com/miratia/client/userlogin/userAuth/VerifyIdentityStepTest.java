/*
 * Opens real-name auth for a user whose authFlag is 0 and drives the identity step with two rules:
 * ServerData for named calls and PictureUploads for the OCR photo uploads. A photo is simulated by
 * writing a few bytes into the temp file the step made for that side, then delivering an OK result
 * with the side's request code. The tests check the starting page, that two uploads fill the form
 * with the returned values without submitting it, and that a refused upload shows the server's
 * message.
 */
package com.miratia.client.userlogin.userAuth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.PictureUploads;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.edittext.FloatLabelEditText.FixLabelEditText;
import com.miratia.client.thcommonui.api.textview.ErrorAlertTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userAuth.fragment.VerifyIdentityFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Real-name auth for a user not yet verified starts at the identity step. Its ID card photos (camera
 * results, request code 5 front / 7 back, each uploading the temp file the upload part created) go
 * to the OCR upload, which the setting miratia.upload.host points at PictureUploads. The answer's
 * front fields are encrypted; without the app-sign key (withheld by the native stand-in) decrypting
 * fails and the received values are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityStepTest {
    @Rule
    public final ServerData server = new ServerData();
    @Rule
    public final PictureUploads uploads = new PictureUploads();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Saves the user, opens auth, and returns the identity fragment, or null if the activity holds
     * none.
     */
    private static VerifyIdentityFragment openStep() {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setAuthFlag("0");
        user.setCustToken("tok-5");
        UserManager.getInstance().saveUserInfo(user);
        UserLoginSkipInterface.toAuth("100000001");
        FragmentActivity auth = (FragmentActivity) Screens.startNext();
        for (Fragment page : auth.getSupportFragmentManager().getFragments()) {
            if (page instanceof VerifyIdentityFragment) {
                return (VerifyIdentityFragment) page;
            }
        }
        return null;
    }

    /** The camera's photo of one side, written into the temp file the upload part made for it. */
    private static void takePhoto(VerifyIdentityFragment step, String side, int requestCode) throws Exception {
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Each side is matched by its JPEG_<side>_ name prefix in the app's external pictures
        // directory, and every matching file is overwritten.
        for (File temp : pictures.listFiles()) {
            if (temp.getName().startsWith("JPEG_" + side + "_")) {
                Files.write(temp.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
        }
        // The intent is null, so the step must work from the temp file rather than the result
        // data.
        step.onActivityResult(requestCode, Activity.RESULT_OK, null);
        Screens.idle();
    }

    @Test
    public void anUnverifiedUserStartsAtTheIdCardUploadWithItsTip() {
        VerifyIdentityFragment page = openStep();
        View step = page.getView();
        // Pager index 0 is the identity step.
        assertEquals(0, ((ViewPager) page.getActivity().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("Upload idcard tip", ((ErrorAlertTextView) step.findViewById(R.id.errorAlertTextView)).getText().toString());
        assertEquals(View.VISIBLE, step.findViewById(R.id.viewIdCard).getVisibility());
        // The ID card upload view shows and the personal info view is gone at the start.
        assertEquals(View.GONE, step.findViewById(R.id.viewPersionInfo).getVisibility());
    }

    @Test
    public void bothSidesUploadedFillTheFormWithTheReceivedValuesAndSendNothingYet() throws Exception {
        // The payload is a JSON string inside the answer, hence the doubled escaping. Its name,
        // address and birth are the values the step tries to decrypt.
        uploads.answer("{\"success\":true,\"payload\":\"{\\\"userName\\\":\\\"enc-name\\\","
                + "\\\"address\\\":\\\"enc-address\\\",\\\"certNo\\\":\\\"110101199001011234\\\","
                + "\\\"birth\\\":\\\"enc-birth\\\",\\\"endDate\\\":\\\"20301231\\\"}\"}");
        VerifyIdentityFragment step = openStep();
        View view = step.getView();

        takePhoto(step, "frontImg", 5);
        // received() starts with the request path: the front photo goes to the path ending /1, the
        // back to /0.
        assertTrue(uploads.received(), uploads.received().startsWith("/face2face/api/auth/ocrIdCardIdentify/1\n"));
        // The multipart body carries an encriptFlag field.
        assertTrue(uploads.received(), uploads.received().contains("name=\"encriptFlag\""));
        assertEquals("Has upload", ((MiratiaTextView) view.findViewById(
                com.miratia.client.thlaunchercomui.api.R.id.frontBottomText)).getText().toString());
        takePhoto(step, "backImg", 7);
        assertTrue(uploads.received(), uploads.received().contains("/face2face/api/auth/ocrIdCardIdentify/0\n"));

        // Pressing upload shows the identity fields filled with the answer's values as received.
        view.findViewById(R.id.btnUpload).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layoutIdInfo).getVisibility());
        assertEquals("enc-name", ((FixLabelEditText) view.findViewById(R.id.editTextName)).getText());
        assertEquals("110101199001011234", ((FixLabelEditText) view.findViewById(R.id.editTextIdNum)).getText());
        assertEquals("enc-address", ((FixLabelEditText) view.findViewById(R.id.editTextAddress)).getText());
        // endDate 20301231 is shown as 2030.12.31.
        assertEquals("2030.12.31", ((FixLabelEditText) view.findViewById(R.id.editTextExpiryDate)).getText());
        // Nothing is submitted until the form is confirmed.
        assertNull(server.sent("auth.submitOcrUserInfo"));
    }

    @Test
    public void aRefusedFrontPhotoShowsTheServersMessage() throws Exception {
        // A failed upload answer carries retMsg, which the step shows in its alert.
        uploads.answer("{\"success\":false,\"retMsg\":\"Card not readable\"}");
        VerifyIdentityFragment step = openStep();

        takePhoto(step, "frontImg", 5);

        assertEquals("Card not readable", ((ErrorAlertTextView) step.getView().findViewById(R.id.errorAlertTextView)).getText().toString());
        // The front camera image stays visible rather than switching to the uploaded state.
        assertEquals(View.VISIBLE, step.getView().findViewById(
                com.miratia.client.thlaunchercomui.api.R.id.frontCameraImg).getVisibility());
    }
}
