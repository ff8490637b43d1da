/*
 * Opens the message centre on its system-notice tab through the skip interface, either with a
 * saved logged-in user or with none. It then reads what each tab page shows after the scripted
 * listPushMessage answer. page finds a tab's view by its fragment type among the activity's
 * support fragments. switchToTab scripts the list and then taps another tab, so that the page
 * loads the list. Each tab is identified by the first argument it sends: 1 for activities, 2 for
 * notices, 3 for trades and 4 for interactions.
 */
package com.miratia.client.userlogin.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thlaunchercomui.api.PagerSlidingTabStrip;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.msgcenter.ui.InteractMsgFragment;
import com.miratia.client.userlogin.msgcenter.ui.SysNotifyFragment;
import com.miratia.client.userlogin.msgcenter.ui.TransMsgFragment;
import com.miratia.client.userlogin.msgcenter.ui.WealActivityFragment;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The message centre (type 23): each tab's messages from the server, or a guest sent to login. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterTest {
    /**
     * A new rule per test; a test that scripts nothing leaves listPushMessage without an answer.
     */
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // openNotices saves a logged-in user into the singleton UserManager, and clearing it keeps
        // the next test from starting logged in.
        UserManager.getInstance().clearUserInfo();
    }

    /** The system-notice tab's page. */
    private static View noticePage(Activity centre) {
        return page(centre, SysNotifyFragment.class);
    }

    private static View page(Activity centre, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the wanted type; if no such page exists, it
        // fails with an AssertionError that names the class.
        for (Fragment page : ((FragmentActivity) centre).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Opens the centre on its notices, then taps the tab at this position; returns that tab's shown texts. */
    private List<String> switchToTab(int position, Class<? extends Fragment> type, String list) throws Exception {
        Activity centre = openNotices(true);
        // Scripted after the centre opens, so the answer is in place when the tapped tab loads its
        // list.
        server.answer("msgcenter.listPushMessage", "{\"retCode\":\"000000\",\"pushMessageList\":[" + list + "]}");
        ((PagerSlidingTabStrip) centre.findViewById(R.id.tabStrip)).getTextTabs().get(position).performClick();
        // Lets the pager settle on the new page before its texts are read.
        Screens.slide(centre.findViewById(R.id.view_pager));
        return Screens.visibleTexts(page(centre, type));
    }

    @Test
    public void theActivityTabAsksForActivityMessagesAndListsThem() throws Exception {
        List<String> shown = switchToTab(0, WealActivityFragment.class,
                "{\"messageId\":8,\"messageTitle\":\"Spring fair\",\"summary\":\"Lower fees\",\"timeText\":\"04-02\"}");

        // The tab's message type is the first argument of listPushMessage.
        assertEquals("1", server.sent("msgcenter.listPushMessage")[0]);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Spring fair", "Lower fees")));
    }

    @Test
    public void theTradeTabAsksForTradeMessagesAndListsThem() throws Exception {
        List<String> shown = switchToTab(2, TransMsgFragment.class,
                "{\"messageId\":9,\"messageTitle\":\"Purchase confirmed\",\"summary\":\"1000.00 in 000001\"}");

        assertEquals("3", server.sent("msgcenter.listPushMessage")[0]);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Purchase confirmed", "1000.00 in 000001")));
    }

    @Test
    public void theInteractionTabAsksForInteractionsAndListsTheCommunityReply() throws Exception {
        List<String> shown = switchToTab(3, InteractMsgFragment.class,
                "{\"messageId\":10,\"msgSource\":1,\"contentDetail\":\"Replied to you\",\"timeText\":\"05-03\","
                        + "\"fmMsg\":{\"userNickname\":\"Li Lei\",\"replyCommentContent\":\"Good point\"}}");

        assertEquals("4", server.sent("msgcenter.listPushMessage")[0]);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Li Lei", "Replied to you", "Good point")));
    }

    private static Activity openNotices(boolean loggedIn) {
        // Turned on first so the guest case can assert on the need-login toast.
        Screens.showToasts();
        if (loggedIn) {
            // Only hasLogin is set; an otherwise empty UserInfo is enough for the centre to treat
            // the user as logged in.
            UserInfo user = new UserInfo();
            user.setHasLogin(true);
            UserManager.getInstance().saveUserInfo(user);
        }
        // The extra-data type makes the system-notice tab the one that opens.
        UserLoginSkipInterface.toMsgCenter("100000001", UserLoginSkipInterface.MSGCENTER_EXTRADATA_TYPE_SYSNOTIFY);
        return Screens.startNext();
    }

    @Test
    public void theNoticeTabAsksForSystemNoticesAndListsThem() throws Exception {
        server.answer("msgcenter.listPushMessage", "{\"retCode\":\"000000\",\"pushMessageList\":["
                + "{\"messageId\":7,\"messageTitle\":\"Dividend paid\",\"summary\":\"Fund 000001 paid 0.02\","
                + "\"timeText\":\"05-01\"}]}");
        Activity centre = openNotices(true);

        // The notice tab asks with type 2 as soon as the centre opens, with no tap needed.
        assertEquals("2", server.sent("msgcenter.listPushMessage")[0]);
        List<String> shown = Screens.visibleTexts(noticePage(centre));
        assertTrue(shown.toString(), shown.contains("Dividend paid"));
        assertTrue(shown.toString(), shown.contains("Fund 000001 paid 0.02"));
    }

    @Test
    public void aFailedListShowsTheNetworkError() {
        Activity centre = openNotices(true);

        View page = noticePage(centre);
        // With no scripted answer the list fails: the data-state view's second child, a
        // NetErrorView, is shown and the list is hidden.
        assertEquals(View.VISIBLE, ((ViewGroup) page.findViewById(R.id.miratiaDataStateView)).getChildAt(1).getVisibility());
        assertTrue(((ViewGroup) page.findViewById(R.id.miratiaDataStateView)).getChildAt(1) instanceof NetErrorView);
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void aGuestIsSentToLogin() {
        openNotices(false);

        // With no user saved, the centre shows the need-login toast and starts LoginActivity
        // instead of listing.
        assertTrue(ShadowToast.showedToast("Need login"));
        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }
}
