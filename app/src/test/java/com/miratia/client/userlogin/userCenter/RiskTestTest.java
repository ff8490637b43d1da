/*
 * Each test logs in a user with token cust-1 before it runs and clears that user afterwards, so
 * UserManager holds the user only during the test. open starts the risk screen through
 * UserLoginSkipInterface and takes the next started activity from Screens. loadedUrl reads the URL
 * the page's web view last loaded, through Robolectric's shadow. The server rule holds canned
 * answers keyed by method name and records what each method was sent. The leaving tests read those
 * records after pressing back and letting the main looper run.
 */
package com.miratia.client.userlogin.userCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The risk questionnaire (type 6): an H5 page at the test or result address; leaving it asks the
 * server for the user's risk level and keeps it, or shows the server's refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class RiskTestTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        // Called before any screen opens, because the refusal test later reads the toast text
        // through ShadowToast.
        Screens.showToasts();
        UserInfo user = new UserInfo();
        user.custToken = "cust-1";
        user.setHasLogin(true);
        // The token saved here is what the leaving test expects as the first argument sent to the
        // server.
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        // Clearing the shared UserManager keeps the logged-in user and any stored risk level from
        // leaking into later tests in the same process.
        UserManager.getInstance().clearUserInfo();
    }

    private static Activity open(int type) {
        // The type picks the page. The test type and the result type differ only in the
        // isReassessment query value the tests check.
        UserLoginSkipInterface.toRiskTest("100000001", type);
        return Screens.startNext();
    }

    private static String loadedUrl(Activity page) {
        MiratiaWebView view = (MiratiaWebView) page.findViewById(R.id.miratiaWebView);
        // The inner view is cast to android's WebView so Robolectric's shadow can report the last
        // URL it was asked to load.
        return shadowOf((WebView) view.getWebView().getView()).getLastLoadedUrl();
    }

    @Test
    public void theTestTypeLoadsTheQuestionnaireAndTheResultTypeTheResult() {
        String test = loadedUrl(open(UserLoginSkipInterface.EXTRA_DATA_RISKTEST_TEST));
        assertTrue(test, test.contains("/risk_rating/index.html?isReassessment=0"));

        String result = loadedUrl(open(UserLoginSkipInterface.EXTRA_DATA_RISKTEST_RESULT));
        assertTrue(result, result.contains("/risk_rating/index.html?isReassessment=1"));
    }

    @Test
    public void leavingAsksForTheRiskLevelAndKeepsIt() throws Exception {
        // The answer carries clientRiskLevel 3, which is the value later expected in UserManager.
        server.answer("user.queryUserRiskAssessmentResult",
                "{\"retCode\":\"000000\",\"riskTest\":1,\"clientRiskLevel\":3}");
        Activity page = open(UserLoginSkipInterface.EXTRA_DATA_RISKTEST_TEST);

        page.onBackPressed();
        // The query goes out after back is pressed. Idling lets the answer arrive and be handled
        // before the asserts run.
        Screens.idle();

        // Index 0 is the first argument of the recorded call, which is the token saved in logIn.
        assertEquals("cust-1", server.sent("user.queryUserRiskAssessmentResult")[0]);
        assertEquals(Integer.valueOf(3), UserManager.getInstance().getUserInfo().getClientRiskLevel());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aRefusalIsShownAndThePageCloses() throws Exception {
        server.answer("user.queryUserRiskAssessmentResult",
                "{\"retCode\":\"300001\",\"retMsg\":\"Assessment unavailable\"}");
        Activity page = open(UserLoginSkipInterface.EXTRA_DATA_RISKTEST_TEST);

        page.onBackPressed();
        Screens.idle();

        // The refusal's retMsg text is what the toast must show.
        assertEquals("Assessment unavailable", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }
}
