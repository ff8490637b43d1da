/*
 * Tests the love talk detail screen, opened for feed id 42. Each test registers canned server
 * answers first, then builds the activity, so that the load made during setup finds its answer.
 * They then check what was drawn, which requests went out with what arguments, and the activity's
 * result or finishing state. The logged-in user's appUserId matches the story's owner in FEED,
 * which is what shows the delete controls. Confirmation dialogs are found through the support
 * fragment manager and confirmed with the common UI library's OK button.
 */
package com.miratia.client.lovefund.lovetalk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.miratia.app.ifinance.share.love.FeedReply;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One timeline story, opened with the feed id TimeLineFragment passes: the story, its replies, replying, deleting. */
@RunWith(RobolectricTestRunner.class)
public class LoveTalkDetailTest {
    /**
     * FEED is the canned detail answer. The story belongs to appUserId "9" with eventType "100"
     * and amount 100.0, and there is one reply, replyId "3", by appUserId "11".
     */
    private static final String FEED = "{\"retCode\":\"000000\",\"loveFeed\":{\"appUserId\":\"9\",\"nickName\":\"Jun\","
            + "\"content\":\"Dinner by the river\",\"eventAmount\":100.0,\"eventType\":\"100\",\"location\":\"Riverside\","
            + "\"replyNum\":1,\"feedDate\":\"2017-03-01T12:30:00Z\"},"
            + "\"feedReplies\":[{\"replyId\":\"3\",\"appUserId\":\"11\",\"nickName\":\"Mei\",\"content\":\"Lovely\",\"replyDate\":\"2017-03-01T13:00:00Z\"}]}";

    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setHasLogin(true);
        // User 9 matches the story owner in FEED, so the story's delete control is shown (asserted
        // as VISIBLE below).
        user.setAppUserId(9);
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private LoveTalkDetailActivity open() throws Exception {
        // The answer is registered before building, because setup already requests the detail.
        server.answer("love.getImgFeedDetail", FEED);
        LoveTalkDetailActivity page = Robolectric.buildActivity(LoveTalkDetailActivity.class,
                LoveTalkDetailActivity.newIntent(42)).setup().get();
        Screens.idle();
        return page;
    }

    @Test
    public void showsTheDepositStoryWithItsReplies() throws Exception {
        LoveTalkDetailActivity page = open();

        // The detail request's second argument is the feed id, passed as the int 42.
        assertEquals(42, server.sent("love.getImgFeedDetail")[1]);
        String texts = Screens.visibleTexts(page).toString();
        // For eventType "100" the story is labelled with the savingbox string, and the amount
        // shows signed with two decimals as +100.00.
        assertTrue(texts, texts.contains(page.getString(R.string.lovefund_savingbox)));
        assertTrue(texts, texts.contains("Jun"));
        assertTrue(texts, texts.contains("+100.00"));
        assertTrue(texts, texts.contains("Dinner by the river"));
        assertTrue(texts, texts.contains("Riverside"));
        assertTrue(texts, texts.contains("Lovely"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.deleteTextView).getVisibility());
    }

    @Test
    public void replySendsTheTextForThisFeedAndReloads() throws Exception {
        server.answer("love.addFeedReply", "{\"retCode\":\"000000\"}");
        LoveTalkDetailActivity page = open();

        // sendDiscuss opens the reply input. The text is typed into editText only after that, and
        // then sent.
        page.findViewById(R.id.sendDiscuss).performClick();
        Screens.idle();
        ((EditText) page.findViewById(R.id.editText)).setText("See you soon");
        page.findViewById(R.id.send).performClick();
        Screens.idle();

        FeedReply reply = (FeedReply) server.sent("love.addFeedReply")[1];
        // The reply carries the feed id as the string "42", while the detail request took the int
        // 42.
        assertEquals("42", reply.loveFeedId);
        assertEquals("See you soon", reply.content);
        // RESULT_OK is how the screen tells its caller that something changed after a reply or a
        // reply deletion.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFeedAndCloses() throws Exception {
        server.answer("love.removeImgFeed", "{\"retCode\":\"000000\"}");
        LoveTalkDetailActivity page = open();

        page.findViewById(R.id.deleteTextView).performClick();
        Screens.idle();
        // Tapping delete sends nothing by itself; the removal waits for the dialog's OK.
        assertEquals(null, server.sent("love.removeImgFeed"));
        MiratiaAlertDialog ask = null;
        // The dialog is found by its type among the attached fragments; if several match, the last
        // one wins.
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MiratiaAlertDialog) {
                ask = (MiratiaAlertDialog) f;
            }
        }
        ask.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();

        // The removal request carries feed id 42, and the page closes afterwards.
        assertEquals(42, server.sent("love.removeImgFeed")[1]);
        assertTrue(page.isFinishing());
    }

    @Test
    public void deletingTheUsersOwnReplyAsksFirstThenRemovesIt() throws Exception {
        server.answer("love.removeFeedReply", "{\"retCode\":\"000000\",\"retMsg\":\"Reply removed\"}");
        // Only the reply's owner is changed, from 11 to 9, so the reply belongs to the user and
        // gets its own delete control. The story's owner entry does not contain "11" and stays as
        // it is.
        server.answer("love.getImgFeedDetail", FEED.replace("\"appUserId\":\"11\"", "\"appUserId\":\"9\""));
        LoveTalkDetailActivity page = Robolectric.buildActivity(LoveTalkDetailActivity.class,
                LoveTalkDetailActivity.newIntent(42)).setup().get();
        Screens.idle();
        ListView list = (ListView) page.findViewById(R.id.listView);
        // The reply row is taken as the list's last child; the assertion below confirms that it is
        // the one showing "Lovely".
        View reply = list.getChildAt(list.getChildCount() - 1);
        assertTrue(Screens.visibleTexts(reply).toString(), Screens.visibleTexts(reply).contains("Lovely"));

        reply.findViewById(R.id.deleteTextView).performClick();
        Screens.idle();
        assertEquals(null, server.sent("love.removeFeedReply"));
        // Here the confirmation dialog is looked up by the tag "MiratiaAlertDialog" instead of by
        // type.
        MiratiaAlertDialog ask = (MiratiaAlertDialog) page.getSupportFragmentManager().findFragmentByTag("MiratiaAlertDialog");
        ask.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();

        assertEquals("tok-7", server.sent("love.removeFeedReply")[0]);
        // The JSON replyId "3" is sent as the int 3, after the token.
        assertEquals(3, server.sent("love.removeFeedReply")[1]);
        // The toast shows the server's retMsg on success.
        assertEquals("Reply removed", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}
