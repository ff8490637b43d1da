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

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.plan.ui.PlanCreateActivity;
import com.miratia.client.parentfund.plan.ui.PlanGuideActivity;
import com.miratia.client.parentfund.plan.ui.PlanListActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.io.File;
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

/** The parent fund's guide, background and album pages, opened with the intents ParentFundActivity builds. */
@RunWith(RobolectricTestRunner.class)
public class ParentFundSidePagesTest {
    @Rule
    public final ServerData server = new ServerData();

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

    private static String nextStarted() {
        Screens.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void guideStartGoesToCreateWithoutAPlanAndToTheListWithOne() throws Exception {
        PlanGuideActivity guide = Robolectric.buildActivity(PlanGuideActivity.class, PlanGuideActivity.newIntent())
                .setup().get();
        guide.findViewById(R.id.btn_start).performClick();
        assertEquals(PlanCreateActivity.class.getName(), nextStarted());
        assertTrue(guide.isFinishing());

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

        page.findViewById(R.id.layoutPick).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(6, pick.requestCode);

        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(872, crop.intent.getIntExtra("outputX", 0));
        assertEquals(420, crop.intent.getIntExtra("outputY", 0));
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(page.getString(R.string.parentfund_cut_image_error), ShadowToast.getTextOfLatestToast());

        File cropped = new File(out.getPath());
        cropped.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(cropped)) {
            o.write(new byte[] {1, 2, 3});
        }
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "imageBGCuted.png").getAbsolutePath(),
                shadow.getResultIntent().getStringExtra(ChangeHeaderBGActivity.KEY_DATA));
        assertTrue(page.isFinishing());
    }
}
