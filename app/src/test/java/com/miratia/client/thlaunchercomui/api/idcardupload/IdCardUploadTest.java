/*
 * Opens the personal tax info screen through UserLoginSkipInterface with a saved user token and a
 * canned OCR status answer. It then finds the IdCardUploadFragment among the activity's support
 * fragments. One test presses confirm before any side was uploaded; the other hands the fragment a
 * gallery pick whose content uri finds no row. Both read the screen's visible texts for the
 * matching error string from the thlaunchercomui resources. The @After hook clears the saved user
 * so it does not reach another test.
 */
package com.miratia.client.thlaunchercomui.api.idcardupload;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * The ID-card upload part inside the personal tax info screen: confirming before any side was
 * uploaded reaches the front-side error in the screen's notice line.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardUploadTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * UserManager is a shared instance, so a user saved here would otherwise outlive the test.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void confirmWithoutTheCardSidesShowsTheFrontSideError() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        // The status answer is set before the screen opens, so any request it makes while starting
        // finds an answer.
        server.answer("auth.queryOcrStatus", "{\"retCode\":\"000000\",\"approveStatus\":\"0\",\"uploadStatus\":\"0\"}");

        UserLoginSkipInterface.toCRSPersonalnfoTax("100000001");
        Activity tax = Screens.startNext();
        // The fragment manager may hold more than one fragment; the loop keeps the last
        // IdCardUploadFragment it finds, and null if there is none.
        IdCardUploadFragment upload = null;
        List<Fragment> fragments = ((FragmentActivity) tax).getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof IdCardUploadFragment) {
                upload = (IdCardUploadFragment) fragment;
            }
        }
        // The fragment list is the failure message, so a missing upload part shows what was there
        // instead.
        assertNotNull(fragments.toString(), upload);
        // A non-null view shows the fragment was laid out inside the screen, not only added.
        assertNotNull(upload.getView());

        // The confirm button belongs to the userlogin app's resources, not the thlaunchercomui R
        // imported here.
        tax.findViewById(com.miratia.client.userlogin.app.R.id.btnConfirm).performClick();
        Screens.idle();

        List<String> texts = Screens.visibleTexts(tax);
        assertTrue(texts.toString(), texts.contains(tax.getString(R.string.upload_front_error)));
    }

    /** A picked photo whose content uri finds no row shows the upload error instead of crashing the screen. */
    @Test
    public void aPickedPhotoThatTheGalleryCannotFindShowsTheUploadError() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("auth.queryOcrStatus", "{\"retCode\":\"000000\",\"approveStatus\":\"0\",\"uploadStatus\":\"0\"}");
        // Registers a provider for the gallery.test authority. Its query returns a MatrixCursor
        // with the asked-for columns and no rows, so the picked content uri resolves to nothing.
        ShadowContentResolver.registerProviderInternal("gallery.test", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                return new MatrixCursor(projection);
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });

        UserLoginSkipInterface.toCRSPersonalnfoTax("100000001");
        Activity tax = Screens.startNext();
        IdCardUploadFragment upload = null;
        for (Fragment fragment : ((FragmentActivity) tax).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IdCardUploadFragment) {
                upload = (IdCardUploadFragment) fragment;
            }
        }
        assertNotNull(upload);

        // As the gallery answers the front side's pick (request 6).
        upload.onActivityResult(6, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/7")));
        Screens.idle();

        List<String> texts = Screens.visibleTexts(tax);
        assertTrue(texts.toString(), texts.contains(tax.getString(R.string.upload_id_error)));
    }
}
