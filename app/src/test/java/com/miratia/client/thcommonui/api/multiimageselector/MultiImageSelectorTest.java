/*
 * Drives MultiImageSelectorActivity under Robolectric against a fake MediaStore. Gallery is
 * registered under MediaStore's authority and answers every query with one row per file in the
 * static pictures array, so each test must fill that array before the activity loads. The first
 * test starts the chooser with camera shown, a limit of four and multi mode. It waits for the grid
 * to fill, taps a picture and presses the done button, found by its text. The second test taps a
 * picture and the camera tile, recreates the activity while the capture is pending, then delivers
 * the capture result and checks that both paths come back in order.
 */
package com.miratia.client.thcommonui.api.multiimageselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The picture chooser as the album's image row starts it (camera shown, four free slots, multi
 * mode): it lists the gallery's pictures, a tap selects one and the done button hands the paths back.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorTest {
    /**
     * JUnit creates this folder before each test and deletes it afterwards, so the files written
     * into its Camera folder last only for one test.
     */
    @Rule
    public final TemporaryFolder gallery = new TemporaryFolder();

    /**
     * Static because Robolectric instantiates Gallery itself through setupContentProvider, which
     * leaves no constructor through which to hand it the files. Each test assigns the array before
     * registering the provider.
     */
    private static File[] pictures;

    /** The device gallery: MediaStore's pictures, newest first. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Builds the cursor from the caller's projection and fills each row by position with path,
         * name and last-modified time. A projection that is not exactly three columns in that
         * order would not line up with these values. Selection, args and sort order are ignored.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File picture : pictures) {
                cursor.addRow(new Object[]{picture.getAbsolutePath(), picture.getName(), picture.lastModified()});
            }
            return cursor;
        }
        /** The media scanner: a file handed to the camera is answered with its content uri. */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            // Returns the same content uri for every call, whatever method, arg or extras are
            // passed.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
            return out;
        }
        /**
         * The remaining operations do nothing: no type, no inserted uri, and zero rows changed.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void listsTheGalleryAndHandsBackTheChosenPicture() throws Exception {
        // Two one-byte files are enough for the chooser to list them; with the camera shown, the
        // grid is expected to hold one tile per picture plus the camera tile.
        File camera = gallery.newFolder("Camera");
        pictures = new File[]{new File(camera, "a.jpg"), new File(camera, "b.jpg")};
        for (File picture : pictures) {
            Files.write(picture.toPath(), new byte[]{1});
        }
        // Must come after pictures is assigned, because query reads the static array.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Granted before the activity is built, so the grant is already in place when the chooser
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class);
        // The extras use literal key strings; the limit of 4 reappears as the denominator of the
        // done label checked below.
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 4);
        intent.putExtra("select_count_mode", 1);
        MultiImageSelectorActivity chooser =
                Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
        // The grid's adapter fills asynchronously from the gallery query, hence the polling that
        // follows.
        GridView grid = Screens.shownView(chooser, GridView.class);
        // Polls up to 250 times at 20 ms each, about five seconds, draining the main looper every
        // round, until the camera tile and both pictures are in (1 + 2 = 3).
        for (int i = 0; i < 250 && grid.getAdapter().getCount() < 3; i++) {
            Thread.sleep(20);
            Screens.idle();
        }
        assertEquals(3, grid.getAdapter().getCount());

        // Position 1 is a picture because position 0 holds the camera tile; the second test taps
        // position 0 to start the camera.
        grid.performItemClick(null, 1, 1);
        Screens.idle();
        // With one of four chosen, the done button reads the confirm string followed by (1/4), and
        // that exact text is also how the button is found.
        String done = chooser.getString(R.string.confirm) + "(1/4)";
        assertTrue(Screens.visibleTexts(chooser).toString(), Screens.visibleTexts(chooser).contains(done));

        // findText searches the whole view tree, since the button is located by its text rather
        // than by an id.
        findText(chooser, done).performClick();
        Screens.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Only the count and the extension are checked, because nothing here fixes whether a.jpg
        // or b.jpg sits at position 1.
        ArrayList<String> chosen = shadowOf(chooser).getResultIntent()
                .getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
        assertEquals(1, chosen.size());
        assertTrue(chosen.get(0).endsWith(".jpg"));
    }

    @Test
    public void keepsTheChoiceAndThePhotoWhenRecreatedWhileTheCameraIsInFront() throws Exception {
        File camera = gallery.newFolder("Camera");
        pictures = new File[]{new File(camera, "a.jpg")};
        Files.write(pictures[0].toPath(), new byte[]{1});
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers an activity that resolves ACTION_IMAGE_CAPTURE, so that tapping the camera
        // tile has somewhere to go.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class);
        // Only the limit is set; the taps on positions 1 and 0 rely on the activity's default
        // camera tile and multi selection.
        intent.putExtra("max_select_count", 4);
        ActivityController<MultiImageSelectorActivity> controller =
                Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup();
        GridView grid = Screens.shownView(controller.get(), GridView.class);
        // Waits for the single picture plus the camera tile.
        for (int i = 0; i < 250 && grid.getAdapter().getCount() < 2; i++) {
            Thread.sleep(20);
            Screens.idle();
        }
        // The picture is chosen before the camera is opened, which is why the expected result
        // lists the picture first.
        grid.performItemClick(null, 1, 1);
        grid.performItemClick(null, 0, 0);
        // The started capture intent is kept so that its result can be delivered later to the
        // recreated activity.
        Intent capture = shadowOf(controller.get()).getNextStartedActivity();
        // The photo file the chooser prepared in the app's external pictures folder;
        // listFiles()[0] assumes it is the only file there.
        File photo = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()[0];

        // Recreating while the capture is pending means the chosen picture and the pending photo
        // path must survive the new instance for the final assertion to hold.
        controller.recreate();
        // Content is written into the photo only after recreation, as a camera app would write it.
        Files.write(photo.toPath(), new byte[]{2});
        // After recreate, controller.get() returns the new activity instance, so the result
        // reaches that instance and not the old one.
        shadowOf(controller.get()).receiveResult(capture, Activity.RESULT_OK, null);
        Screens.idle();

        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        // Order matters: the earlier chosen picture comes first and the captured photo second.
        assertEquals(Arrays.asList(pictures[0].getAbsolutePath(), photo.getAbsolutePath()),
                shadowOf(controller.get()).getResultIntent().getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT));
    }

    /**
     * Breadth-first search from the decor view for the first TextView whose text equals the given
     * string exactly; buttons match too, since Button extends TextView. If nothing matches, it
     * fails the test with an AssertionError naming the text.
     */
    private static android.widget.TextView findText(Activity activity, String text) {
        java.util.ArrayDeque<android.view.View> queue = new java.util.ArrayDeque<>();
        queue.add(activity.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            android.view.View view = queue.poll();
            if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
                return (android.widget.TextView) view;
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    queue.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no " + text);
    }
}
