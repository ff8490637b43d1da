/*
 * Drives the tab screen against canned server answers, set per method name through the ServerData
 * rule. Each test opens the entry app with Screens and checks saved preferences, fragments found
 * by tag, toasts and visible texts. Each logged-in test saves its own UserInfo, and logOut clears
 * it after every test. The popup and terms tests depend on preference keys built from server ids:
 * a banner id is appended to the shown key, and the user's app user id to the agreement key. The
 * last tests reach single parts: one interceptor alone, topic routing, and the header list.
 */
package com.alipay.android.phone.client.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.android.phone.client.launcher.interceptor.AppNoticePreInterceptor;
import com.belrofen.HomePageFragment;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.app.mgr.entity.cms.ThAppHomePage;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The tabs' start-up work: the splash ads it caches from msgcenter.queryHomePage for the next start,
 * and the interceptor chain (LauncherBusinessManager) that shows the server's popup ad and, for a
 * logged-in user who has not agreed to the current terms (cms.getLegalConfig), the ProtocolDialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TabLauncherTest {
    /**
     * JUnit makes a new instance of the class for each test, so answers set in one test do not
     * carry over to the next.
     */
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // Runs after every test, including those that never log in, so a saved user cannot carry
        // into the next test.
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void splashAdsFromTheServerAreKeptForTheNextStart() throws Exception {
        // One ad with a five-second display; its title is what gets checked after the start.
        server.answer("msgcenter.queryHomePage", "{\"retCode\":\"000000\",\"thAppHomePage\":["
                + "{\"title\":\"Spring offer\",\"url\":\"https://example.invalid/offer\",\"second\":5}]}");

        Screens.openEntryApp();

        // The cached list is read back as stored under "apphome", with one ThAppHomePage per
        // server entry.
        List<?> ads = (List<?>) PreferencesUtils.findObject("apphome");
        assertEquals(1, ads.size());
        assertEquals("Spring offer", ((ThAppHomePage) ads.get(0)).title);
        // The default is true, so the check fails if the start never wrote firstEnter.
        assertEquals(false, PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "firstEnter", true));
    }

    @Test
    public void popupAdFromTheServerIsShownOnceOverTheTabs() throws Exception {
        server.answer("cms.queryPopupWindow", "{\"retCode\":\"000000\",\"displayContent\":1,"
                + "\"banner\":{\"bannerId\":12,\"iconUrl\":\"https://example.invalid/pop.png\"}}");

        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();

        // The popup is checked by its fragment tag, not by what it shows.
        assertNotNull(tabs.getSupportFragmentManager().findFragmentByTag("MiratiaAppNoticeDialog"));
    }

    @Test
    public void popupAdAlreadyShownIsNotShownAgain() throws Exception {
        server.answer("cms.queryPopupWindow", "{\"retCode\":\"000000\",\"displayContent\":1,"
                + "\"banner\":{\"bannerId\":12,\"iconUrl\":\"https://example.invalid/pop.png\"}}");
        // The key is the prefix plus the bannerId, here 12, which matches the banner in the server
        // answer, so the dialog counts as already shown.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "key_ad_dialog_with_id_shown12", true);

        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();

        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("MiratiaAppNoticeDialog"));
    }

    @Test
    public void newTermsAreShownNotNowExplainsAndAgreeingKeepsTheAgreement() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        user.setAppUserId(7);
        user.setUserType("90");
        // App user id 7 makes the agreement key checked at the end
        // "key_protocol_dialog_agreed_current_user7".
        UserManager.getInstance().saveUserInfo(user);
        server.answer("cms.getLegalConfig", "{\"retCode\":\"000000\",\"legalConfig\":{\"agreeFlag\":\"0\","
                + "\"alertTitle\":\"Terms updated\",\"alertContent\":\"Please read the [service terms] again.\","
                + "\"toastTxt\":\"Agree to the terms to go on\"}}");
        server.answer("cms.signAgreeProtocol", "{\"retCode\":\"000000\"}");

        // Set up before the app opens, so the toast from the cancel button can be checked
        // afterwards.
        Screens.showToasts();
        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();
        DialogFragment terms = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("PROTOCOL_DIALOG");
        List<String> texts = Screens.visibleTexts(terms.getView());
        assertTrue(texts.toString(), texts.contains("Terms updated"));
        // The square brackets around "service terms" in alertContent do not appear in the shown
        // text.
        assertTrue(texts.toString(), texts.contains("Please read the service terms again."));
        assertTrue(texts.toString(), texts.contains("Agree"));

        // "Not now" only says why the terms must be agreed; the dialog stays.
        terms.getView().findViewById(R.id.cancel_btn).performClick();
        // Lets the work posted by the click run before the toast and the dialog are checked.
        Screens.idle();
        assertTrue(ShadowToast.showedToast("Agree to the terms to go on"));
        assertTrue(terms.isAdded());

        terms.getView().findViewById(R.id.submit_btn).performClick();
        Screens.idle();

        // Kept only on the server's acceptance of cms.signAgreeProtocol (it takes no arguments).
        assertTrue(PreferencesUtils.getBoolean(tabs, "key_protocol_dialog_agreed_current_user7"));
        // Agreeing also closes the dialog.
        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("PROTOCOL_DIALOG"));
    }

    @Test
    public void tabTitlesFromTheServerReplaceTheBuiltInOnes() throws Exception {
        // Only indexes 2 and 4 are sent: "Picks" and "Me" should replace those titles, while the
        // third tab keeps its built-in "Discovery".
        server.answer("homepage.homeImgInfo", "{\"retCode\":\"000000\",\"tabIcons\":["
                + "{\"index\":2,\"tabTxt\":\"Picks\"},{\"index\":4,\"tabTxt\":\"Me\"}]}");

        List<String> texts = Screens.visibleTexts(Screens.openEntryApp());

        assertTrue(texts.toString(), texts.contains("Picks"));
        assertTrue(texts.toString(), texts.contains("Me"));
        assertTrue(texts.toString(), texts.contains("Discovery"));
    }

    @Test
    public void messageCountsOfTheLoggedInUserMarkTheirTabs() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-2");
        user.setAppUserId(8);
        user.setUserType("90");
        UserManager.getInstance().saveUserInfo(user);
        // Counts go per tab in order: tab 0 has 0 and tab 3 has 3, so only tab 3's point should
        // show.
        server.answer("msgcenter.queryMyMessageAlert", "{\"retCode\":\"000000\",\"messageNums\":[0,0,0,3]}");

        TabLauncher tabs = (TabLauncher) Screens.openEntryApp();

        // The first value sent with the request is the saved user's token.
        assertEquals("token-2", server.sent("msgcenter.queryMyMessageAlert")[0]);
        assertFalse(tabs.tabLayoutView.getCurrentTab(0).findViewById(R.id.tvPoint).isShown());
        assertTrue(tabs.tabLayoutView.getCurrentTab(3).findViewById(R.id.tvPoint).isShown());
    }

    /** A failed popup request (no answer) still completes its start check, so the checks after it run. */
    @Test
    public void failedPopupRequestCompletesItsCheck() {
        // Built with a null argument and with no server answer for the popup request, so that
        // request fails.
        AppNoticePreInterceptor popup = new AppNoticePreInterceptor(null);

        popup.doAction();
        Screens.idle();

        // isChecked being true means the chain can move on to the next check.
        assertTrue(popup.isChecked());
    }

    /** A login on the open tabs, by a user who agreed to the terms before, shows the server's popup ad. */
    @Test
    public void loginOnTheTabsShowsThePopupAd() throws Exception {
        Screens.unregisterStartedScreens();
        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();
        UserInfo user = new UserInfo();
        user.setCustToken("token-3");
        user.setAppUserId(9);
        user.setUserType("90");
        user.setRealBindMobileFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        // Stored under user 9's key, so the terms dialog is not due and the popup is what shows.
        PreferencesUtils.putBoolean(tabs, "key_protocol_dialog_agreed_current_user9", true);
        // Banner 13 has no shown key stored, so the popup counts as new.
        server.answer("cms.queryPopupWindow", "{\"retCode\":\"000000\",\"displayContent\":1,"
                + "\"banner\":{\"bannerId\":13,\"iconUrl\":\"https://example.invalid/pop.png\"}}");

        // Posting 1001 stands for the login on the open tabs and makes them run the popup check
        // again.
        EventBusUtils.post(1001);
        Screens.idle();

        assertNotNull(tabs.getSupportFragmentManager().findFragmentByTag("MiratiaAppNoticeDialog"));
    }

    /** A server topic naming the old home page (TodayPageFragment) leads the open tabs back to Home. */
    @Test
    public void topicOfTheFormerTodayPageBringsTheTabsBackToHome() {
        TabLauncher tabs = (TabLauncher) Screens.openEntryApp();
        // Moves off Home first, so the topic has something to bring the tabs back from.
        tabs.skipToMine();
        Screens.idle();
        assertTrue(tabs.findFragment(HomePageFragment.class).isHidden());
        // Each entity class is a non-static inner class, so each one is made from an instance of
        // the class around it.
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setType(H5AndNativeSkipManager.SKIP_TYPE_NATIVE);
        topic.setBundleId("100000001");
        topic.setAndroidClassName("com.belrofen.ui.TodayPageFragment");

        H5AndNativeSkipManager.getInstance().topicListSkip(topic);
        Screens.idle();
        // Robolectric records the started activity instead of delivering it, so the intent is
        // taken here and handed to the open tabs as a new intent.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TabLauncher.class.getName(), route.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(tabs, route);
        Screens.idle();

        assertFalse(tabs.findFragment(HomePageFragment.class).isHidden());
    }

    /** A header list cleared with a null adapter shows nothing, and keeps its header for the next adapter. */
    @Test
    public void headerListClearedWithNullAdapterKeepsItsHeader() {
        THHeaderAndFooterRecyclerView list = new THHeaderAndFooterRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        View header = new TextView(RuntimeEnvironment.getApplication());
        list.addHeaderView(header);
        RecyclerView.Adapter<RecyclerView.ViewHolder> funds = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };
        list.setAdapter(funds);

        // A null adapter leaves getAdapter null, not a header-only adapter.
        list.setAdapter(null);

        assertNull(list.getAdapter());
        list.setAdapter(funds);
        // Three items: the adapter's two, plus the one header kept from before the clear.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(list.isHeaderViewAdded(header));
    }
}
