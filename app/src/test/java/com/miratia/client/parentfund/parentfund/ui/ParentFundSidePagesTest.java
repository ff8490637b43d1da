/*
 * Checks the plan guide, the background picker and cropper, and the album timeline, detail and
 * save pages of the parent fund. Pages are built from their newIntent factories and driven by
 * clicks. Results are read from the ServerData rule's recorded calls, the PictureUploads rule's
 * received requests, the latest toast and the next activity the application was asked to start.
 * The user saved in logIn is kept in a field, so a test can change it and save it again before
 * building a page. ALBUM is one album in JSON shared by the album tests, which swap its status
 * where they need another state.
 */
package com.miratia.client.parentfund.parentfund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.client.parentfund.album.ui.AlbumDetailActivity;
import com.miratia.client.parentfund.album.ui.AlbumTimeLineActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import java.util.List;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.plan.ui.PlanCreateActivity;
import com.miratia.client.parentfund.plan.ui.PlanGuideActivity;
import com.miratia.client.parentfund.plan.ui.PlanListActivity;
import com.miratia.client.testing.PictureUploads;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.testing.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.miratia.client.thutils.api.user.UserManager;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.miratia.app.ifinance.share.filial.Album;
import com.miratia.client.parentfund.album.ui.AlbumSaveActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The parent fund's guide, background and album pages, opened with the intents ParentFundActivity (and the album list) build. */
@RunWith(RobolectricTestRunner.class)
public class ParentFundSidePagesTest {
    @Rule
    public final ServerData server = new ServerData();
    @Rule
    public final PictureUploads uploads = new PictureUploads();

    /**
     * A test that changes this user, such as marking a plan created or setting an app user id,
     * calls saveUserInfo again before building the next page.
     */
    private UserInfo user;

    @Before
    public void logIn() {
        user = new UserInfo();
        user.setCustToken("tok-3");
        user.setHasLogin(true);
        user.setFilialOpen(true);
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * Idles the main looper so queued clicks finish, then pops the next started intent from the
     * application shadow. It returns the target class name, or null when nothing was started or
     * the intent has no component. Each call consumes one intent.
     */
    private static String nextStarted() {
        Screens.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void guideStartGoesToCreateWithoutAPlanAndToTheListWithOne() throws Exception {
        // With no plan created, start leads to plan creation and the guide finishes.
        PlanGuideActivity guide = Robolectric.buildActivity(PlanGuideActivity.class, PlanGuideActivity.newIntent())
                .setup().get();
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(PlanCreateActivity.class.getName(), nextStarted());
        assertTrue(guide.isFinishing());

        // Setting ifCreatedPlan true, saving it and building a fresh guide switches start to the
        // plan list.
        user.setIfCreatedPlan(true);
        UserManager.getInstance().saveUserInfo(user);
        guide = Robolectric.buildActivity(PlanGuideActivity.class, PlanGuideActivity.newIntent()).setup().get();
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(PlanListActivity.class.getName(), nextStarted());
    }

    @Test
    public void backgroundPickCropsToTheFixedSizeAndReturnsTheCroppedFile() throws Exception {
        ChangeHeaderBGActivity page = Robolectric.buildActivity(ChangeHeaderBGActivity.class,
                ChangeHeaderBGActivity.newIntent(new Bundle())).setup().get();
        assertTrue(Screens.visibleTexts(page).contains(page.getString(R.string.parentfund_changed_love_bg)));
        ShadowActivity shadow = shadowOf(page);

        // Picking starts the gallery with ACTION_PICK and request code 6.
        page.findViewById(R.id.layoutPick).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(6, pick.requestCode);

        // Once an image URI is picked, the page sends it to the system cropper with a fixed 872 by
        // 420 output, written to the EXTRA_OUTPUT URI.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(872, crop.intent.getIntExtra("outputX", 0));
        assertEquals(420, crop.intent.getIntExtra("outputY", 0));
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // A crop result whose output file does not exist yet only shows the cut error toast.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(page.getString(R.string.parentfund_cut_image_error), ShadowToast.getTextOfLatestToast());

        // Creates the output file at the cropper's target path, then returns the same crop result
        // a second time.
        File cropped = new File(out.getPath());
        cropped.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(cropped)) {
            o.write(new byte[] {1, 2, 3});
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // Now the page finishes with RESULT_OK and puts the absolute path of imageBGCuted.png,
        // under external storage, in KEY_DATA.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "imageBGCuted.png").getAbsolutePath(),
                shadow.getResultIntent().getStringExtra(ChangeHeaderBGActivity.KEY_DATA));
        assertTrue(page.isFinishing());
    }

    /**
     * One album: id 5, one picture with both URLs and a 100 by 50 size, and status 4, which the
     * timeline test expects to read as waiting for the parent.
     */
    private static final String ALBUM = "{\"albumId\":5,\"content\":\"Spring trip\",\"status\":4,"
            + "\"pictures\":[{\"bigPicUrl\":\"http://127.0.0.1/b.png\",\"smallPicUrl\":\"http://127.0.0.1/s.png\","
            + "\"width\":100.0,\"height\":50.0}]}";

    @Test
    public void albumTimelineListsTheAlbumsAndOpensOneInDetail() throws Exception {
        // The album list wraps ALBUM as its only entry.
        server.answer("filialAlbum.queryAlbums", "{\"retCode\":\"000000\",\"albumList\":[" + ALBUM + "]}");
        AlbumTimeLineActivity timeline = Robolectric.buildActivity(AlbumTimeLineActivity.class,
                AlbumTimeLineActivity.newIntent()).setup().get();
        Screens.idle();

        assertEquals("tok-3", server.sent("filialAlbum.queryAlbums")[0]);
        assertTrue(Screens.visibleTexts(timeline).toString(), Screens.visibleTexts(timeline).contains("Spring trip"));

        // Tapping the first row opens that album in detail. The detail shows the status text and
        // one view per picture in image_container, one here.
        RecyclerView list = (RecyclerView) timeline.findViewById(R.id.recyclerView);
        list.getChildAt(0).performClick();
        Activity detail = Screens.startNext();
        assertEquals(AlbumDetailActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("Spring trip"));
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.waiting_parent_read)));
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.image_container)).getChildCount());
    }

    @Test
    public void albumTimelineShowsTheErrorViewWhenTheServerFails() throws Exception {
        // No answer is registered for queryAlbums. The test expects that to show error_layout and
        // hide content_layout.
        AlbumTimeLineActivity timeline = Robolectric.buildActivity(AlbumTimeLineActivity.class,
                AlbumTimeLineActivity.newIntent()).setup().get();
        Screens.idle();

        assertEquals(View.VISIBLE, timeline.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.GONE, timeline.findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void albumDetailByIdAsksBeforeDeleting() throws Exception {
        server.answer("filialAlbum.queryAlbumById", "{\"retCode\":\"000000\",\"album\":" + ALBUM + "}");
        server.answer("filialAlbum.deleteAlbum", "{\"retCode\":\"000000\"}");
        // newIntent(5) passes only the id, so the detail loads the album itself through
        // queryAlbumById, sending 5 as the second argument.
        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class,
                AlbumDetailActivity.newIntent(5)).setup().get();
        Screens.idle();
        assertEquals(5, server.sent("filialAlbum.queryAlbumById")[1]);
        assertTrue(Screens.visibleTexts(detail).contains("Spring trip"));

        // Delete only asks; nothing is sent until the dialog is confirmed.
        detail.findViewById(R.id.btn_delete).performClick();
        Screens.idle();
        assertEquals(null, server.sent("filialAlbum.deleteAlbum"));
        MiratiaAlertDialog ask = null;
        // The dialog is found by scanning all fragments rather than by tag. If none is a
        // MiratiaAlertDialog, ask stays null and the test fails.
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof MiratiaAlertDialog) {
                ask = (MiratiaAlertDialog) f;
            }
        }
        ask.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();

        // Confirming sends id 5, toasts the success string and finishes the page.
        assertEquals(5, server.sent("filialAlbum.deleteAlbum")[1]);
        assertEquals(detail.getString(R.string.delete_album_succeed), ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void albumSharedToWeChatIsMarkedWaitingForTheParentOnceWeChatConfirms() throws Exception {
        WeChat.install();
        // The album comes back with status 5 instead of 4, which must show the unshare_pop hint.
        server.answer("filialAlbum.queryAlbumById", "{\"retCode\":\"000000\",\"album\":"
                + ALBUM.replace("\"status\":4", "\"status\":5") + "}");
        server.answer("filialAlbum.updateAlbum", "{\"retCode\":\"000000\"}");
        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class,
                AlbumDetailActivity.newIntent(5)).setup().get();
        Screens.idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.unshare_pop).getVisibility());

        // The right action bar button shares to a chat session, with a link ending in &albumId=5;
        // nothing is updated yet.
        detail.findViewById(R.id.btn_actionbar_right).performClick();
        Screens.idle();
        SendMessageToWX.Req req = WeChat.request();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("&albumId=5"));
        assertEquals(null, server.sent("filialAlbum.updateAlbum"));

        // Only WeChat's ERR_OK answer sends updateAlbum with status 4. That hides the hint and
        // shows the waiting-for-parent text.
        WeChat.answer(req, BaseResp.ErrCode.ERR_OK, true);

        assertEquals("tok-3", server.sent("filialAlbum.updateAlbum")[0]);
        Album sent = (Album) server.sent("filialAlbum.updateAlbum")[1];
        assertEquals(Integer.valueOf(5), sent.albumId);
        assertEquals(Integer.valueOf(4), sent.status);
        assertEquals(View.GONE, detail.findViewById(R.id.unshare_pop).getVisibility());
        assertTrue(Screens.visibleTexts(detail).contains(detail.getString(R.string.waiting_parent_read)));
    }

    @Test
    public void savingPicturesUploadsEachThenCreatesTheAlbumAndOpensTheTimeline() throws Exception {
        // The app user id 41 must reach the album as the string "41".
        user.setAppUserId(41);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("filialAlbum.createAlbum", "{\"retCode\":\"000000\"}");
        // Two real PNGs, 40 by 20 and 30 by 60, so the page has an actual size to read for each
        // picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "spring.png");
        File river = new File(RuntimeEnvironment.getApplication().getCacheDir(), "river.png");
        try (FileOutputStream o = new FileOutputStream(picture); FileOutputStream r = new FileOutputStream(river)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
            Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, r);
        }
        // Upload answers are given in order, one per picture, and each payload becomes that
        // picture's bigPicUrl.
        uploads.answer("{\"payload\":\"uploadPhotos/spring.png\"}", "{\"payload\":\"uploadPhotos/river.png\"}");
        // the intent the album timeline builds with the pictures chosen in the picker
        Intent intent = AlbumSaveActivity.newIntent();
        // The chosen paths go in as an ArrayList of strings under "extra_image_paths".
        intent.putExtra("extra_image_paths", new ArrayList<>(Arrays.asList(picture.getAbsolutePath(), river.getAbsolutePath())));
        AlbumSaveActivity save = Robolectric.buildActivity(AlbumSaveActivity.class, intent).setup().get();
        Screens.idle();
        ((EditText) save.findViewById(R.id.filial_content)).setText("  Spring trip ");
        // The text is typed with spaces around it, and the album must carry it trimmed to "Spring
        // trip".
        save.findViewById(R.id.btn_send).performClick();
        Screens.idle();

        // The upload request names the photo folder.
        assertTrue(uploads.received(), uploads.received().contains("app_filialFundPhotoFolder"));
        assertEquals("tok-3", server.sent("filialAlbum.createAlbum")[0]);
        Album album = (Album) server.sent("filialAlbum.createAlbum")[1];
        assertEquals("41", album.userId);
        assertEquals("Spring trip", album.content);
        assertEquals("uploadPhotos/spring.png", album.pictures.get(0).bigPicUrl);
        // Widths 40 and 30 follow the bitmaps in the order their paths were given.
        assertEquals(Float.valueOf(40), album.pictures.get(0).width);
        assertEquals(2, album.pictures.size());
        assertEquals("uploadPhotos/river.png", album.pictures.get(1).bigPicUrl);
        assertEquals(Float.valueOf(30), album.pictures.get(1).width);
        assertEquals(save.getString(R.string.create_album_succeed), ShadowToast.getTextOfLatestToast());
        // On success the page toasts, starts the timeline and finishes.
        assertEquals(AlbumTimeLineActivity.class.getName(), nextStarted());
        assertTrue(save.isFinishing());
    }
}
