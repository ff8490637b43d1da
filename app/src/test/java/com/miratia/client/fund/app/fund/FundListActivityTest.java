/*
 * Robolectric tests that open the fund list through FundSkipInterface.toFundList and check what it
 * shows and which server calls it sends. Each test first registers canned answers on the
 * ServerData rule, then opens the screen. It then reads the drawn texts, or the arguments recorded
 * for a call. Login state lives in the UserManager singleton: logIn fills it and the @After method
 * empties it. The star tests reach the first row's follow icon on the current pager page through
 * firstRowStar.
 */
package com.miratia.client.fund.app.fund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.miratia.app.ifinance.share.user.UserInfo;

import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.fund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.userlogin.login.ui.LoginActivity;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * FundApp type 11 opens the fund list: the category tabs from fund.queryFundCategory and the funds
 * of the selected category from fund.queryFundList; its second tab lists fund.listFundValuation.
 */
@RunWith(RobolectricTestRunner.class)
public class FundListActivityTest {
    /**
     * Canned answers are keyed by call name and are set before the screen is opened, because the
     * screen asks for its categories and lists while it starts.
     */
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // The user is saved in a singleton that outlives each test. Without this, the user saved
        // by a logged-in test would make the logged-out star test follow the fund instead of
        // opening the login.
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void fundListShowsTheCategoriesAndFundsFromTheServer() throws Exception {
        server.answer("fund.queryFundCategory", "{\"retCode\":\"000000\",\"categoryList\":["
                + "{\"code\":\"0\",\"value\":\"全部\"},{\"code\":\"1\",\"value\":\"股票型\"}]}");
        server.answer("fund.queryFundList", "{\"retCode\":\"000000\",\"lastestFundDate\":\"2019-05-06\","
                + "\"fundInfos\":[{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"fundNetValue\":\"1.2345\"},"
                + "{\"fundCode\":\"000002\",\"fundName\":\"价值精选股票\",\"fundNetValue\":\"2.5000\"}]}");

        // The skip call only requests the screen; Screens.startNext brings up the activity it
        // started so its views can be read.
        FundSkipInterface.toFundList("100000001");
        Activity list = Screens.startNext();

        assertEquals(FundListActivity.class, list.getClass());
        // Each assertion passes the whole text list as its message, so a failure prints everything
        // that was drawn.
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("股票型"));
        assertTrue(texts.toString(), texts.contains("稳健增长混合"));
        assertTrue(texts.toString(), texts.contains("000001"));
        // The net value is shown exactly as received, with all four decimals of "1.2345".
        assertTrue(texts.toString(), texts.contains("1.2345"));
        // The second fund too: the list takes the height below the tabs.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("价值精选股票", "000002", "2.5000")));
    }

    /** The valuation tab asks for consent first (logged out: kept on the device); agreed, it lists the estimates. */
    @Test
    public void valuationTabAfterConsentListsTheEstimates() throws Exception {
        // fund.queryFundList gets no answer here: only the valuation tab's contents are checked.
        server.answer("fund.queryFundCategory", "{\"retCode\":\"000000\",\"categoryList\":["
                + "{\"code\":\"0\",\"value\":\"全部\"}]}");
        server.answer("fund.listFundValuation", "{\"retCode\":\"000000\",\"lastestGuessDate\":\"2019-05-06\","
                + "\"fundValuations\":[{\"fundCode\":\"110020\",\"fundName\":\"沪深300指数\",\"netValue\":\"1.5012\","
                + "\"fundInc\":\"0.0123\"}]}");
        FundSkipInterface.toFundList("100000001");
        FundListActivity list = (FundListActivity) Screens.startNext();

        // With no consent stored, tapping the second tab raises the consent dialog rather than
        // switching pages; Screens.idle runs the pending work that adds it.
        list.findViewById(R.id.tab2_tv).performClick();
        Screens.idle();
        // The dialog is found by a tag made of the activity's class name plus ":ThAlertDialog".
        DialogFragment consent = (DialogFragment) list.getSupportFragmentManager()
                .findFragmentByTag(FundListActivity.class.getName() + ":ThAlertDialog");
        // The OK button's id belongs to the common UI module, not to this app's R.
        consent.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        // The pager slides to the valuation tab.
        Screens.slide(list.findViewById(R.id.view_pager));

        // Index 1 is the second tab, the valuation page.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("沪深300指数"));
        assertTrue(texts.toString(), texts.contains("110020"));
        assertTrue(texts.toString(), texts.contains("1.5012"));
        // The change is shown as a signed percentage: fundInc "0.0123" times 100 gives 1.23,
        // printed with two decimals and a "+" as "+1.23%".
        assertTrue(texts.toString(), texts.contains("+1.23%"));
    }

    /** The star on a fund row of a logged-in user follows the fund (fund.followFund) and says so. */
    @Test
    public void starOnAFundRowFollowsTheFund() throws Exception {
        // The user is saved before the screen opens, so the screen is already logged in while it
        // loads.
        logIn();
        server.answer("fund.queryFundCategory", "{\"retCode\":\"000000\",\"categoryList\":["
                + "{\"code\":\"0\",\"value\":\"全部\"}]}");
        server.answer("fund.queryFundList", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"userSelected\":false}]}");
        server.answer("fund.followFund", "{\"retCode\":\"000000\"}");
        FundSkipInterface.toFundList("100000001");
        FundListActivity list = (FundListActivity) Screens.startNext();

        firstRowStar(list).performClick();
        Screens.idle();

        // The follow call is expected to carry exactly two arguments, in this order: the saved
        // user's token, set in logIn, and the row's fund code.
        assertEquals(Arrays.asList("token-4", "000001"), Arrays.asList(server.sent("fund.followFund")));
        assertTrue(ShadowToast.showedToast("Fund add concern success"));
    }

    /** Logged out, the star opens the login instead of following. */
    @Test
    public void starWhileLoggedOutOpensTheLogin() throws Exception {
        server.answer("fund.queryFundCategory", "{\"retCode\":\"000000\",\"categoryList\":["
                + "{\"code\":\"0\",\"value\":\"全部\"}]}");
        server.answer("fund.queryFundList", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\"}]}");
        FundSkipInterface.toFundList("100000001");
        FundListActivity list = (FundListActivity) Screens.startNext();

        firstRowStar(list).performClick();
        Screens.idle();

        // A null result from sent means fund.followFund was never called.
        assertNull(server.sent("fund.followFund"));
        // The next activity started after the tap is the login screen.
        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }

    /** On the valuation tab the star of a followed fund unfollows it (fund.unfollowFund). */
    @Test
    public void starOnAFollowedValuationRowUnfollowsTheFund() throws Exception {
        logIn();
        server.answer("fund.queryFundCategory", "{\"retCode\":\"000000\",\"categoryList\":["
                + "{\"code\":\"0\",\"value\":\"全部\"}]}");
        server.answer("fund.listFundValuation", "{\"retCode\":\"000000\",\"fundValuations\":["
                + "{\"fundCode\":\"110020\",\"fundName\":\"沪深300指数\",\"userSelected\":true}]}");
        server.answer("fund.unfollowFund", "{\"retCode\":\"000000\"}");
        FundSkipInterface.toFundList("100000001");
        // Agreed to the estimates before.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "key_fund_net_value_estimation_aggrement_consent", "1");
        // The consent preference is written before startNext builds the activity, so the tab tap
        // below goes straight to the valuation page with no dialog.
        FundListActivity list = (FundListActivity) Screens.startNext();
        list.findViewById(R.id.tab2_tv).performClick();
        Screens.idle();

        firstRowStar(list).performClick();
        Screens.idle();

        // Unfollowing sends the same two arguments as following: the token, then the fund code.
        assertEquals(Arrays.asList("token-4", "110020"), Arrays.asList(server.sent("fund.unfollowFund")));
        assertTrue(ShadowToast.showedToast("Fund remove concern success"));
    }

    /**
     * Saves a logged-in user whose token, "token-4", is what the follow and unfollow calls are
     * expected to send; logOut clears it after each test.
     */
    private static void logIn() {
        Screens.showToasts();
        UserInfo user = new UserInfo();
        user.setCustToken("token-4");
        user.setAppUserId(10);
        user.setUserType("90");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
    }

    /** The follow star of the first fund row on the shown tab. */
    private static View firstRowStar(FundListActivity list) {
        ViewPager pager = (ViewPager) list.findViewById(R.id.view_pager);
        // The test relies on getItem handing back the fragment already shown on the current page;
        // a fragment that was never added would have no view.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // The icon id comes from the fund api module. findViewById returns the first match in the
        // page, which is the star of the first row.
        return page.findViewById(com.miratia.client.fund.api.R.id.action_iv);
    }
}
