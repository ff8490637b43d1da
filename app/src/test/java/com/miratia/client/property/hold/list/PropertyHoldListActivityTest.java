/*
 * Robolectric tests of the all-holdings list screen. Each test saves a logged-in user in the
 * UserManager singleton and gives the ServerData rule a canned JSON answer for the holdings call.
 * The screen is then opened, either from the asset home's "check all" view or straight from its
 * own intent, and the main looper is idled before the visible texts and the recorded request are
 * read. The @After clears the user, so no test inherits another's login.
 */
package com.miratia.client.property.hold.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The asset home's "all holdings": every holding, grouped by level, from assets.listAssetsNewestHold. */
@RunWith(RobolectricTestRunner.class)
public class PropertyHoldListActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // UserManager is a shared singleton, so without this the next test would start with this
        // test's user.
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void holdListShowsEachHoldingOfEachLevel() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // One level (fundType 1) holds two funds of 1000 and 2000, under a total of "3000" that
        // the screen is expected to show as "3,000.00".
        server.answer("assets.listAssetsNewestHold", "{\"retCode\":\"000000\",\"assetsHold\":{\"totalAssets\":\"3000\","
                + "\"levelAssetsList\":[{\"fundType\":\"1\",\"assetsInfos\":["
                + "{\"fundName\":\"稳健增长混合\",\"fundCode\":\"000001\",\"totalAssets\":\"1000\"},"
                + "{\"fundName\":\"平衡配置混合\",\"fundCode\":\"000002\",\"totalAssets\":\"2000\"}]}]}}");
        // The asset home's overview call gets only a success code, which is enough for the home to
        // open and offer its check_all_tv.
        server.answer("assets.loadOverview2Home", "{\"retCode\":\"000000\"}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY);
        // The list is reached from the home, as a user reaches it, so the click on check_all_tv is
        // part of what is tested.
        Activity home = Screens.startNext();

        home.findViewById(R.id.check_all_tv).performClick();
        Activity list = Screens.startNext();
        // Advances the main looper 50 ms so that work posted after the list starts has run before
        // its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(PropertyHoldListActivity.class, list.getClass());
        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("3,000.00"));
        assertTrue(texts.toString(), texts.contains("稳健增长混合"));
        assertTrue(texts.toString(), texts.contains("平衡配置混合"));
        // Reads the first recorded request for the call: the all-holdings list asks for fund type
        // "0" with source type "APP_LIST_1".
        AssetsRequest req = (AssetsRequest) server.sent("assets.listAssetsNewestHold")[0];
        assertEquals("0", req.getFundType());
        assertEquals("APP_LIST_1", req.sourceType);
    }

    @Test
    public void noHoldingsShowTheEmptyCard() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // An empty levelAssetsList with a viewCardMap entry under
        // second_newholdlist_shortposition; that entry's secondaryTitle is the text the empty card
        // must show.
        server.answer("assets.listAssetsNewestHold", "{\"retCode\":\"000000\",\"assetsHold\":{\"levelAssetsList\":[]},"
                + "\"viewCardMap\":{\"second_newholdlist_shortposition\":{\"viewCardItems\":[{\"secondaryTitle\":\"去看看稳健好基\"}]}}}");
        // Built directly from newIntent and taken through its lifecycle by setup(), without
        // passing through the asset home.
        Activity list = Robolectric.buildActivity(PropertyHoldListActivity.class, PropertyHoldListActivity.newIntent())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("去看看稳健好基"));
    }

    @Test
    public void onlyAGroupOfSeveralShowsItsSortControlAndItsTapOpensTheSortCard() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // Two groups: fundType 1 with two funds and fundType 2 with one. The sort control must
        // appear only on the first.
        server.answer("assets.listAssetsNewestHold", "{\"retCode\":\"000000\",\"assetsHold\":{\"levelAssetsList\":["
                + "{\"fundType\":\"1\",\"assetsInfos\":[{\"fundName\":\"稳健增长混合\",\"totalAssets\":\"1000\"},"
                + "{\"fundName\":\"平衡配置混合\",\"totalAssets\":\"2000\"}]},"
                + "{\"fundType\":\"2\",\"assetsInfos\":[{\"fundName\":\"单只债券\",\"totalAssets\":\"5\"}]}]}}");
        Activity list = Robolectric.buildActivity(PropertyHoldListActivity.class, PropertyHoldListActivity.newIntent())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        List<String> texts = Screens.visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("单只债券"));
        assertTrue(texts.toString(), texts.contains("Back iv"));
        // the two-fund group has the sort control with its word; the one-fund group hides it, word too
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "Filter iv"));

        // Tapping the drawn filter_iv opens a popup window, and the shadow application returns the
        // latest one opened.
        Screens.tap(Screens.drawnWithId(list.getWindow().getDecorView(), R.id.filter_iv));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View card = sheet.findViewById(R.id.container);
        // The sort card must have a background and be drawn, not just exist in the popup's tree.
        assertTrue(card.getBackground() != null && Screens.drawn(card));
        View row = sheet.findViewById(R.id.total_assets_tv);
        assertTrue(Screens.drawn(row));
        // The total_assets_tv row must be a direct child of the card, so that it sits on the card.
        assertEquals(card, row.getParent());
    }
}
