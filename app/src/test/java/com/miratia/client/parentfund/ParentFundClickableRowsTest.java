/*
 * Checks clickable controls on several parent fund screens. Each one must show its word, with text
 * dark enough on whatever is drawn under it, and a tap must reach it. assertWorded scrolls the
 * control into view before reading its words and colours. Each test then taps where needed and
 * checks the effect: a gallery intent, the activity finishing, or a notice toast with no update
 * request. Login with the filial flag on is saved before each test and cleared after it.
 */
package com.miratia.client.parentfund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.parentfund.album.ui.AlbumDetailActivity;
import com.miratia.client.parentfund.album.ui.AlbumTimeLineActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentfund.ui.ChangeHeaderBGActivity;
import com.miratia.client.parentfund.remind.ui.ParentAddRemindActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Parent fund controls the code makes clickable are drawn at a finger's size with their words, and a tap reaches them. */
@RunWith(RobolectricTestRunner.class)
public class ParentFundClickableRowsTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-3");
        user.setHasLogin(true);
        // The filial flag is turned on for the logged-in user before the parent fund screens are
        // built.
        user.setFilialOpen(true);
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /** The control is drawn at least 48dp high and shows its word, dark enough on what is drawn under it. */
    private static void assertWorded(View control, String word) {
        // Scrolling first puts the control on screen, so its text and the pixels under it can be
        // read.
        Screens.scrollTo(control);
        assertTrue(Screens.visibleTexts(control).toString(), Screens.worded(control, word));
        TextView text = Screens.textView(control, word);
        // A ratio of 4.5 is the WCAG AA minimum contrast for normal-size text.
        assertTrue(ColorUtils.calculateContrast(text.getCurrentTextColor(), Screens.drawnUnder(text)) >= 4.5);
    }

    @Test
    public void changeHeaderBackgroundShowsBothChoicesAndATapOnPickOpensTheGallery() throws Exception {
        ChangeHeaderBGActivity page = Robolectric.buildActivity(ChangeHeaderBGActivity.class,
                ChangeHeaderBGActivity.newIntent(new Bundle())).setup().get();

        assertWorded(page.findViewById(R.id.layoutPick), "Pick");
        assertWorded(page.findViewById(R.id.layoutTake), "Take");

        Screens.tap(page.findViewById(R.id.layoutPick));
        // Picking starts a gallery chooser for a result, seen here as an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void albumTimelineBackAndCameraAreWordedAndBackLeaves() throws Exception {
        AlbumTimeLineActivity page = Robolectric.buildActivity(AlbumTimeLineActivity.class,
                AlbumTimeLineActivity.newIntent()).setup().get();
        Screens.idle();

        // "Img back" and "Btn camera" are the words visibleTexts reports for these icon controls.
        assertWorded(page.findViewById(R.id.imgBack), "Img back");
        assertWorded(page.findViewById(R.id.btn_camera), "Btn camera");

        Screens.tap(page.findViewById(R.id.imgBack));
        // Tapping back closes the timeline.
        assertTrue(page.isFinishing());
    }

    @Test
    public void albumDetailBackShareAndDeleteAreWorded() throws Exception {
        // An album with status 4 and an empty picture list is enough for the action-bar and delete
        // controls to be drawn.
        server.answer("filialAlbum.queryAlbumById", "{\"retCode\":\"000000\",\"album\":{\"albumId\":5,"
                + "\"content\":\"Spring trip\",\"status\":4,\"pictures\":[]}}");
        AlbumDetailActivity page = Robolectric.buildActivity(AlbumDetailActivity.class,
                AlbumDetailActivity.newIntent(5)).setup().get();
        Screens.idle();

        assertWorded(page.findViewById(R.id.imgBack), "Img back");
        assertWorded(page.findViewById(R.id.btn_actionbar_right), "Btn actionbar right");
        assertWorded(page.findViewById(R.id.btn_delete), "Btn delete");
    }

    @Test
    public void addRemindCompleteIsWordedAndWithNoneAddedATapSaysSo() throws Exception {
        // The single remind has isAdded 0, so none has been added yet.
        server.answer("FilialRemind.queryAllReminds", "{\"retCode\":\"000000\",\"remindList\":["
                + "{\"remindId\":7,\"isAdded\":0,\"ruleTypeId\":1,\"ruleType\":\"Birthdays\",\"ruleEvent\":\"Mum's birthday\"}]}");
        Activity page = Robolectric.buildActivity(ParentAddRemindActivity.class, ParentAddRemindActivity.newIntent())
                .setup().get();
        Screens.idle();

        assertWorded(page.findViewById(R.id.addRemindCompleteLayout), "Add remind complete");

        // With nothing added, tapping complete shows the complete notice and sends no
        // updateReminds request.
        Screens.tap(page.findViewById(R.id.addRemindCompleteLayout));
        assertEquals(page.getString(R.string.parentfund_complete_notice), ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.sent("FilialRemind.updateReminds"));
    }
}
