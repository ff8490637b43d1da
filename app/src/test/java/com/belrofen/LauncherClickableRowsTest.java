package com.belrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.miratia.app.ifinance.share.fund.FundHomepageFundResult;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.directedinvest.directedinvest.ui.SalaryStrategyHoldDetailActivity;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.bubble.HoleHostListener;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.teldatro.template.PortfolioStrategyView;
import com.widget.CardTitleView;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launcher rows the code makes tappable: each is drawn at least 48dp high with its word, and a tap does what the code does. */
@RunWith(RobolectricTestRunner.class)
public class LauncherClickableRowsTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /** Home's notice: its close control reads its word and a tap on it closes the notice. */
    @Test
    public void homeNoticesCloseControlShowsItsWordAndClosesTheNotice() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"fixedViewCardMap\":{"
                + "\"main_home_marquee\":{\"viewCardItems\":[{\"cardItemId\":3,\"extAttributes\":{\"content\":\"Markets close early today\"}}]}}}");
        View notice = scrolledTo(openHome(), R.id.noticeView);
        View close = notice.findViewById(com.miratia.client.thlaunchercomui.api.R.id.rightShadowButton);
        assertTrue(Screens.visibleTexts(close).toString(), Screens.worded(close, "Right shadow button"));

        Screens.tap(close);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.GONE, notice.getVisibility());
    }

    /** Home's asset header for a logged-in, authenticated user: the totals row holds the total and opens its page; the title row's tap hides the amounts. */
    @Test
    public void assetTotalsRowShowsTheTotalAndTheTitleRowHidesTheAmounts() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-3");
        user.setAppUserId(9);
        user.setUserType("90");
        user.setHasLogin(true);
        user.authFlag = "1";
        UserManager.getInstance().saveUserInfo(user);
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"fixedViewCardMap\":{"
                + "\"main_home_asset\":{\"viewCardItems\":[{\"cardItemId\":1,\"extAttributes\":{\"totalAsset\":\"1234.56\"},"
                + "\"forwardInfo\":{\"forwardType\":2,\"targetUrl\":\"https://assets.example.test/index.html\"}}]}}}");
        Activity tabs = openHome();
        View totals = scrolledTo(tabs, R.id.layoutTotalAsset);
        assertTrue(Screens.visibleTexts(totals).toString(), Screens.worded(totals, "1234.56"));
        View title = scrolledTo(tabs, R.id.title_container);
        assertTrue(Screens.visibleTexts(title).toString(), Screens.worded(title, "Title container"));

        Screens.tap(title);
        assertNotNull(Screens.textView(totals, "****"));
        Screens.tap(totals);
        assertEquals(H5PageActivity.class, Screens.startNext().getClass());
    }

    /** A card title's right button holds the word the code gives it and a tap on it reaches the code's listener. */
    @Test
    public void cardTitlesRightButtonShowsItsWordAndTakesTheTap() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CardTitleView card = new CardTitleView(host);
        host.setContentView(card);
        final boolean[] tapped = {false};
        card.setRightButton("More funds", v -> tapped[0] = true);
        Screens.idle();

        assertTrue(Screens.visibleTexts(card.getRightLayout()).toString(), Screens.worded(card.getRightLayout(), "More funds"));
        Screens.tap(card.getRightLayout());
        assertTrue(tapped[0]);
    }

    /** The portfolio strategy card's fund row holds the fund's name and opens its page. */
    @Test
    public void portfolioStrategysFundRowShowsTheFundAndOpensIt() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PortfolioStrategyView card = new PortfolioStrategyView(host);
        host.setContentView(card);
        card.setData(GsonUtils.fromJson("{\"title\":\"Strategies\",\"fundRecommend\":[{\"title\":\"Balanced mix\","
                + "\"increate\":\"5.20\",\"increateType\":\"One year\",\"forwardInfo\":{\"forwardType\":2,"
                + "\"targetUrl\":\"https://funds.example.test/mix.html\"}}]}", FundHomepageFundResult.class));
        Screens.idle();

        View row = card.findViewById(com.miratia.client.launcher.R.id.fund_container);
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, "Balanced mix"));
        Screens.tap(row);
        assertEquals(H5PageActivity.class, Screens.startNext().getClass());
    }

    /** A salary strategy's hold detail: the conversion row shows its word and opens the conversion. */
    @Test
    public void salaryStrategysConversionRowShowsItsWordAndOpensTheConversion() throws Exception {
        server.answer("assets.loadAssetsHoldDetail", "{\"retCode\":\"000000\",\"combineHoldDetail\":{"
                + "\"assetsInfo\":{\"totalAssets\":\"500\",\"strategyConvertText\":\"Switch to steady\"}}}");
        Activity detail = Robolectric.buildActivity(SalaryStrategyHoldDetailActivity.class,
                SalaryStrategyHoldDetailActivity.newIntent("F001", "ZH002")).setup().get();
        Screens.idle();
        View row = detail.findViewById(com.miratia.client.directedinvest.app.ui.R.id.tranStrategyLayout);
        Screens.scrollTo(row);
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, "Switch to steady"));

        Screens.tap(row);

        assertTrue(Screens.startNext().getClass().getSimpleName().startsWith("ConversionStrategy"));
    }

    /** Home as a returning user sees it: the guide mask tapped away, the more-content tip seen on an earlier visit. */
    private static Activity openHome() {
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_home_more_content_shown", true);
        TabLauncher tabs = (TabLauncher) Screens.openEntryApp();
        ((HoleHostListener) tabs).getHoleLayout().performClick();
        Screens.idle();
        return tabs;
    }

    /** Scrolls Home's list down until the view with this id is drawn, then brings it whole on screen. */
    private static View scrolledTo(Activity tabs, int id) {
        RecyclerView list = tabs.findViewById(R.id.home_page_list);
        View view = Screens.drawnWithId(list.getRootView(), id);
        while (view == null && list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            Screens.idle();
            view = Screens.drawnWithId(list.getRootView(), id);
        }
        Screens.scrollTo(view);
        return view;
    }
}
