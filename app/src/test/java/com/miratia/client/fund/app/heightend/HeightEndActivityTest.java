/*
 * Tests the private-fund home, which is reached only by following a native forward info through
 * H5AndNativeSkipManager. Each test saves a fully checked user, or none, into UserManager.
 * followForwardToHeightEnd then starts a fund screen and follows the forward from it, and
 * Screens.startNext brings up whatever that opened. A checked user gets the groups from the
 * stubbed homepage call, or the net error view when the call fails. Without a user nothing opens,
 * and a login dialog appears on the starting screen instead. logOut clears the user after each
 * test.
 */
package com.miratia.client.fund.app.heightend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The private-fund home (HeightEndActivity) is opened by name through a server forward info
 * (native, FundApp, class name) and only for a logged-in user who passed authentication, personal
 * and tax info and the risk test; it lists fund.queryPrivateFundHomepageInfo's groups.
 */
@RunWith(RobolectricTestRunner.class)
public class HeightEndActivityTest {
    /**
     * Canned server answers; a call left without one fails, which the net-error test relies on.
     */
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // The saved user lives in a singleton, so it is removed after every test to keep the next
        // one logged out unless it logs in itself.
        UserManager.getInstance().clearUserInfo();
    }

    /** A forward info as the server sends it, followed from a screen of the fund app. */
    private static FragmentActivity followForwardToHeightEnd() {
        // A fund screen is started first because the login dialog of the logged-out case is added
        // to this screen's fragment manager.
        FundSkipInterface.toFundConcerns("100000001");
        // This screen must be built before the forward is followed; the screen the forward opens
        // is picked up by the caller's next startNext.
        FragmentActivity from = (FragmentActivity) Screens.startNext();
        ForwardInfo forward = new ForwardInfo();
        forward.forwardType = H5AndNativeSkipManager.SKIP_TYPE_NATIVE;
        forward.bundleId = "18706030";
        // The screen is named by its canonical class name, and the skip manager resolves it from
        // that name.
        forward.androidClassName = HeightEndActivity.class.getCanonicalName();
        H5AndNativeSkipManager.getInstance().skipByInfo(forward);
        return from;
    }

    @Test
    public void checkedUserSeesTheFundGroupsFromTheServer() throws Exception {
        // Each check the screen demands is set: the auth flag, personal info, CRS and the new risk
        // test. logInCheckedUser builds the same user.
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        user.setAuthFlag("1");
        user.setHasPersonalInfo(true);
        user.setHasCRS(true);
        user.setRiskTest(UserInfo.HAS_RISKTEST_NEW);
        UserManager.getInstance().saveUserInfo(user);
        // One group with one fund carrying three operation tags; each tag is expected as a
        // separate text.
        server.answer("fund.queryPrivateFundHomepageInfo", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"pdTypeName\":\"私募证券\",\"pdType\":1,\"fundInfoList\":[{\"fundCode\":\"P00001\","
                + "\"fundName\":\"远见价值一号\",\"peFundTag\":\"0\",\"peOperationTags\":[{\"tagName\":\"稳健\"},"
                + "{\"tagName\":\"业绩基准\"},{\"tagName\":\"7.2%\"}]}]}]}");

        followForwardToHeightEnd();
        Activity screen = Screens.startNext();

        assertEquals(HeightEndActivity.class, screen.getClass());
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("私募证券"));
        assertTrue(texts.toString(), texts.contains("远见价值一号"));
        assertTrue(texts.toString(), texts.contains("稳健"));
        assertTrue(texts.toString(), texts.contains("业绩基准"));
        assertTrue(texts.toString(), texts.contains("7.2%"));
    }

    /** A first call that fails shows the net error view, which offers the retry. */
    @Test
    public void checkedUserWithAFailedCallSeesTheNetErrorView() {
        // No answer is registered for the homepage call, so the screen's first load fails.
        logInCheckedUser();

        followForwardToHeightEnd();
        Activity screen = Screens.startNext();

        assertEquals(HeightEndActivity.class, screen.getClass());
        // shownView finds a NetErrorView that is on screen.
        assertNotNull(Screens.shownView(screen, NetErrorView.class));
    }

    /** A fund without a status tag is listed like the others, only without the label. */
    @Test
    public void fundWithoutAStatusTagIsListed() throws Exception {
        logInCheckedUser();
        // This fund has neither peFundTag nor peOperationTags.
        server.answer("fund.queryPrivateFundHomepageInfo", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"pdTypeName\":\"私募证券\",\"pdType\":1,\"fundInfoList\":[{\"fundCode\":\"P00002\","
                + "\"fundName\":\"长青成长二号\"}]}]}");

        followForwardToHeightEnd();
        Activity screen = Screens.startNext();

        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("长青成长二号"));
    }

    /** A group the server sends without a fund list is left out; the other groups still show. */
    @Test
    public void aGroupWithoutFundsIsLeftOutAndTheOthersShow() throws Exception {
        logInCheckedUser();
        // The group without fundInfoList comes first. The second group must still show, so
        // skipping the empty group has to move on to the next one rather than stop.
        server.answer("fund.queryPrivateFundHomepageInfo", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"pdTypeName\":\"私募股权\",\"pdType\":2},"
                + "{\"pdTypeName\":\"私募证券\",\"pdType\":1,\"fundInfoList\":[{\"fundCode\":\"P00001\","
                + "\"fundName\":\"远见价值一号\",\"peFundTag\":\"0\"}]}]}");

        followForwardToHeightEnd();
        Activity screen = Screens.startNext();

        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("私募证券"));
        assertTrue(texts.toString(), texts.contains("远见价值一号"));
        assertFalse(texts.toString(), texts.contains("私募股权"));
    }

    private static void logInCheckedUser() {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        user.setAuthFlag("1");
        user.setHasPersonalInfo(true);
        user.setHasCRS(true);
        user.setRiskTest(UserInfo.HAS_RISKTEST_NEW);
        UserManager.getInstance().saveUserInfo(user);
    }

    @Test
    public void loggedOutUserIsAskedToLogInAndNothingOpens() {
        // No user is saved here, so following the forward must be refused.
        FragmentActivity from = followForwardToHeightEnd();

        // A null result means no activity was started, and a null sent means no homepage call was
        // made.
        assertNull(Screens.startNext());
        assertNull(server.sent("fund.queryPrivateFundHomepageInfo"));
        // The dialog tag is the starting screen's class name plus ":CancelConfirmDialog".
        DialogFragment dialog = (DialogFragment) from.getSupportFragmentManager()
                .findFragmentByTag(from.getClass().getName() + ":CancelConfirmDialog");
        // The texts are read from the dialog's own window, which is separate from the activity's
        // view tree.
        List<String> texts = Screens.visibleTexts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(from.getString(R.string.fundprivate_logintip)));
    }
}
