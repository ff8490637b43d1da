/*
 * Tests fund search opened through toFundSearch. The keyword typed into the text field is trimmed
 * and sent with fund.queryFundByParam, and the funds found are listed. A blank keyword is stopped
 * with a toast and no call. Each searched keyword is kept in a history that a newly opened search
 * screen shows. For a logged-in user, the screen also loads recommended funds on opening, and
 * tapping one searches its name. The history is stored in external cache, so @Before marks the
 * storage as mounted.
 */
package com.miratia.client.fund.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;

import com.miratia.app.ifinance.share.user.UserInfo;

import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.fund.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.Arrays;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * FundApp type 13: fund search. A keyword goes to fund.queryFundByParam and the funds found are
 * listed; the keyword is kept in the search history, which the next search screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void storageMounted() {
        // The history lives in the external cache, as on a device with its storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void logOut() {
        // The recommendation test saves a user in the UserManager singleton; clearing it keeps the
        // other tests logged out.
        UserManager.getInstance().clearUserInfo();
    }

    private static Activity openSearch() {
        // The "0" passed here comes back as the second argument of the search call.
        FundSkipInterface.toFundSearch("100000001", "0");
        Activity screen = Screens.startNext();
        assertEquals(SearchActivity.class, screen.getClass());
        return screen;
    }

    private static void search(Activity screen, String keyword) {
        ((EditText) screen.findViewById(R.id.search_et)).setText(keyword);
        screen.findViewById(R.id.confirm_tv).performClick();
        // Idling runs the search call and the list update that the confirm tap started.
        Screens.idle();
    }

    @Test
    public void keywordListsTheFundsFoundAndIsKeptInTheHistory() throws Exception {
        server.answer("fund.queryFundByParam", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"fundNetValue\":\"1.2345\"},"
                + "{\"fundCode\":\"000002\",\"fundName\":\"稳健收益债券\",\"fundNetValue\":\"1.0500\"}]}");
        Activity screen = openSearch();

        // The keyword has spaces on both sides; the call receives "稳健", so the input is trimmed
        // before it is sent.
        search(screen, " 稳健 ");

        Object[] sent = server.sent("fund.queryFundByParam");
        assertEquals("稳健", sent[0]);
        assertEquals("0", sent[1]);
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("稳健增长混合"));
        assertTrue(texts.toString(), texts.contains("000001"));
        assertTrue(texts.toString(), texts.contains("稳健收益债券"));
        assertTrue(texts.toString(), texts.contains("000002"));

        // A new search screen reads the kept history; the trimmed keyword appears there.
        Activity again = openSearch();
        List<String> history = Screens.visibleTexts(again);
        assertTrue(history.toString(), history.contains("稳健"));
    }

    @Test
    public void blankKeywordAsksForInputWithoutACall() {
        Screens.showToasts();
        Activity screen = openSearch();

        // Three spaces trim to an empty keyword, which gets a toast instead of a call.
        search(screen, "   ");

        assertNull(server.sent("fund.queryFundByParam"));
        assertEquals(screen.getString(R.string.please_input_fundcode_or_fundname), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingFoundTellsSoAndShowsTheHistory() throws Exception {
        Screens.showToasts();
        // An empty fundInfos list is the "nothing found" case.
        server.answer("fund.queryFundByParam", "{\"retCode\":\"000000\",\"fundInfos\":[]}");
        Activity screen = openSearch();

        search(screen, "无此基金");

        assertEquals(screen.getString(R.string.search_empty_tip), ShadowToast.getTextOfLatestToast());
        List<String> texts = Screens.visibleTexts(screen);
        // A keyword that found nothing is still kept, and it shows up in the history.
        assertTrue(texts.toString(), texts.contains("无此基金"));
        assertFalse(texts.toString(), texts.contains("000001"));
    }

    /** A logged-in user's search screen offers the funds fund.queryRecommendFunds recommends; a tap searches one. */
    @Test
    public void recommendedFundsAreOfferedAndATapSearchesOne() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-6");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("fund.queryRecommendFunds", "{\"retCode\":\"000000\",\"fundInfos\":["
                + "{\"fundCode\":\"110011\",\"fundName\":\"Blue Chip Select\"}]}");

        Activity screen = openSearch();

        // The recommend call's four arguments are checked in order, including the empty string and
        // the trailing null.
        assertEquals(Arrays.asList("token-6", "", "0", null), Arrays.asList(server.sent("fund.queryRecommendFunds")));
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Blue Chip Select"));

        ((ViewGroup) screen.findViewById(R.id.guess_like_flow_layout)).getChildAt(0).performClick();
        Screens.idle();
        assertEquals("Blue Chip Select", server.sent("fund.queryFundByParam")[0]);
    }

    /** Two kept keywords draw as two words, a space between them. */
    @Test
    public void historyShowsEachWordApart() throws Exception {
        server.answer("fund.queryFundByParam", "{\"retCode\":\"000000\",\"fundInfos\":[]}");
        Activity screen = openSearch();
        // Two searches on the same screen: both keywords must be kept.
        search(screen, "Zebra");
        search(screen, "Harbor");

        Activity again = openSearch();

        assertTrue(Screens.visibleTexts(again).containsAll(Arrays.asList("Zebra", "Harbor")));
        ViewGroup tags = (ViewGroup) again.findViewById(R.id.history_flow_layout);
        // The second tag's left edge lies beyond the first tag's right edge, so the two words
        // don't touch or overlap.
        assertTrue(tags.getChildAt(1).getLeft() > tags.getChildAt(0).getRight());
    }
}
