/*
 * Tests the two profile pages of a couple: the partner's page, built straight from its intent, and
 * the user's own page, started through the running love fund app so that it has a caller to return
 * a result to. Both tests use the logged-in user that logIn saves before each test and logOut
 * clears after it. The nickname saved there is the one the own page shows and the partner's page
 * forwards to the unbind page. The ServerData rule gives canned server answers, and Screens runs
 * the main looper and collects the visible texts.
 */
package com.miratia.client.lovefund.homepage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.miratia.app.ifinance.share.love.LoveFundInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovefund.ui.LoveFundUnbindActivity;
import com.miratia.client.lovefund.message.ui.MessageActivity;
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
import org.robolectric.shadows.ShadowActivity;

/** The couple's two home pages, opened with the intents LoveFundActivity.skipToLoverInfo / skipToMyInfo build. */
@RunWith(RobolectricTestRunner.class)
public class LoveHomePagesTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        // Saved before every test so each page finds a logged-in love user. The nickname "Mei" set
        // here later shows on the own page and travels in the unbind bundle.
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setHasLogin(true);
        user.setIsLoveUser("1");
        user.setNickName("Mei");
        user.setLoveStart("2017-02-14");
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /** As LoveFundActivity does: started by the running love fund app (here begun on its message list). */
    private static Activity openInLoveApp(Intent intent) {
        // The love app is first opened on its message list and that screen is taken off the queue.
        // The page started next is then the one under test, and it has a calling screen to return
        // its result to.
        LoveFundSkipInterface.toLoveFundBundle("100000001", LoveFundSkipInterface.KEY_NOTIFICATIONS);
        Screens.startNext();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Started for a result, so the page's result code and result intent can be checked after
        // back is pressed.
        context.startActivityForResult(context.findAppById("18706008"), intent, 111);
        return Screens.startNext();
    }

    @Test
    public void loverPageShowsThePartnerAndForwardsASuccessfulUnbind() throws Exception {
        // The intent carries the partner's name "Jun" and the values "88" and "365". The test
        // expects each of them among the page's texts, the last one right after the together label
        // and before the day sign.
        LoverHomePageActivity page = Robolectric.buildActivity(LoverHomePageActivity.class,
                LoverHomePageActivity.newIntent(new Bundle(), "tok-7", "Jun", "", "88", "365")).setup().get();
        String texts = Screens.visibleTexts(page).toString();
        assertTrue(texts, texts.contains("Jun"));
        assertTrue(texts, texts.contains("88"));
        assertTrue(texts, texts.contains(page.getString(R.string.lovefund_homepage_love_together) + "365天"));

        page.findViewById(R.id.unbind_layout).performClick();
        Screens.idle();
        ShadowActivity.IntentForResult unbind = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LoveFundUnbindActivity.class.getName(), unbind.intent.getComponent().getClassName());
        Bundle sent = unbind.intent.getBundleExtra("data");
        // The bundle handed to the unbind page holds both names: the partner's from the intent and
        // the user's own from the user saved in logIn.
        assertTrue(sent.toString(), sent.toString().contains("Jun") && sent.toString().contains("Mei"));

        // A successful unbind is fed back as RESULT_OK, and the page then passes RESULT_OK on to
        // its caller and finishes.
        shadowOf(page).receiveResult(unbind.intent, Activity.RESULT_OK, new Intent());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void myPageShowsPointsBoostAndUnreadAndTellsTheHomeAfterMessages() throws Exception {
        // A multiple of 1.2 makes the boost label appear, which the test checks only for
        // visibility. The unread count of 3 shows as "3" followed by the new-message word.
        server.answer("lottery.queryUserPointsInfo", "{\"retCode\":\"000000\",\"totalPoints\":\"321\",\"multiple\":1.2}");
        server.answer("msgcenter.getTotalUnRead", "{\"retCode\":\"000000\",\"totalUnRead\":3}");
        LoveFundInfo info = new LoveFundInfo();
        info.setBindTime("365");

        MyHomePageActivity page = (MyHomePageActivity) openInLoveApp(MyHomePageActivity.newIntent(info));

        // Index 0 of the recorded points request is the token saved in logIn.
        assertEquals("tok-7", server.sent("lottery.queryUserPointsInfo")[0]);
        String texts = Screens.visibleTexts(page).toString();
        assertTrue(texts, texts.contains("Mei"));
        assertTrue(texts, texts.contains("321"));
        assertTrue(texts, texts.contains("3" + page.getString(R.string.new_msg_num)));
        assertTrue(texts, texts.contains(page.getString(R.string.lovefund_homepage_love_together) + "365天"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.textViewAccelarate).getVisibility());

        page.findViewById(R.id.layoutMyMessage).performClick();
        Screens.idle();
        assertEquals(MessageActivity.class.getName(),
                shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Once the message list has been opened from this page, back returns RESULT_OK with
        // extra_boolean_message set to true.
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("extra_boolean_message", false));
    }
}
