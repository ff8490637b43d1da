package com.belrofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.launcher.ui.R;

import com.miratia.app.ifinance.share.resp.indexpage.IndexPageResp;
import com.miratia.client.testing.Screens;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.thutils.api.user.UserManager;
import com.belrofen.adapter.HomePageAdapter;
import com.belrofen.item.HomeBaseHolder;
import com.belrofen.item.SingleRcmdItemProvider;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.belrofen.widget.SquarePagerIndicator;
import com.miratia.client.thcommonui.api.CirclePagerIndicator;
import com.belrofen.widget.comprehenItem.ComprehenTabLayout;
import com.miratia.client.thlaunchercomui.api.viewpager.THResizeViewPager;
import com.miratia.client.thcommonui.api.bubble.HoleHostListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The Home tab of the entry app: its portals, notice and hot-spot lines come from indexpage.queryIndexPageInfo; the
 * last page the server gave is kept and shown when the server cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    @Rule
    public final ServerData server = new ServerData();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void homeTabShowsItsPageFromTheServer() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"fixedViewCardMap\":{"
                + "\"main_home_kong\":{\"cardCode\":\"main_home_kong\",\"viewCardItems\":["
                + "{\"cardItemId\":1,\"primaryTitle\":\"Fixed deposits\"},"
                + "{\"cardItemId\":2,\"primaryTitle\":\"Gold savings\"}]},"
                + "\"main_home_marquee\":{\"viewCardItems\":[{\"cardItemId\":3,\"extAttributes\":{\"content\":\"Markets close early today\"}}]},"
                + "\"main_home_news\":{\"viewCardItems\":[{\"cardItemId\":4,\"extAttributes\":{\"title\":\"Bond yields rise\"}}]}},"
                + "\"elasticViewCardList\":[]}");

        Set<String> texts = scrollHome(Screens.openEntryApp(), new TreeMap<>());

        assertTrue(texts.toString(), texts.contains("Fixed deposits"));
        assertTrue(texts.toString(), texts.contains("Gold savings"));
        assertTrue(texts.toString(), texts.contains("Markets close early today"));
        assertTrue(texts.toString(), texts.contains("Bond yields rise"));
        // Logged out, the bell asks the server for no new messages.
        assertNull(server.sent("msgcenter.loadMessageRemind"));
    }

    @Test
    public void whenTheServerFailsTheLastPageStaysShown() throws Exception {
        // As HomeRpcService.queryIndexPageInfo does after an earlier successful call.
        RpcCacheUtils.saveHomeIndexPageInfo(GsonUtils.fromJson("{\"retCode\":\"000000\",\"fixedViewCardMap\":{"
                + "\"main_home_kong\":{\"cardCode\":\"main_home_kong\",\"viewCardItems\":["
                + "{\"cardItemId\":1,\"primaryTitle\":\"Kept from last time\"}]}}}", IndexPageResp.class));

        Activity tabs = Screens.openEntryApp();

        List<String> texts = Screens.visibleTexts(tabs);
        assertTrue(texts.toString(), texts.contains("Kept from last time"));
    }

    @Test
    public void smartReminderFromTheServerShowsUnderTheTopBar() throws Exception {
        server.answer("indexpage.querySmartReminder", "{\"retCode\":\"000000\",\"viewCard\":{\"viewCardItems\":["
                + "{\"cardItemId\":5,\"secondaryTitle\":\"Your dividend has arrived\"}]}}");

        List<String> texts = Screens.visibleTexts(Screens.openEntryApp());

        assertTrue(texts.toString(), texts.contains("Your dividend has arrived"));
    }

    /** Already signed in today, the coin icon opens the coins page the server names instead of signing in again. */
    @Test
    public void coinIconAfterTodaysSignInOpensTheCoinsPage() throws Exception {
        logIn();
        server.answer("lottery.querySignInPage", "{\"retCode\":\"000000\",\"todaySignInStatus\":true,"
                + "\"signInForwardUrl\":\"https://coins.example.test/index.html\"}");

        TabLauncher tabs = (TabLauncher) Screens.openEntryApp();
        View home = tabs.findFragment(HomePageFragment.class).getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.icon_right_bottom_1).getVisibility());
        home.findViewById(R.id.icon_right_1).performClick();
        Screens.idle();

        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("Sign_Points_Dialog"));
        assertEquals(H5PageActivity.class, Screens.startNext().getClass());
    }

    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("token-3");
        user.setAppUserId(9);
        user.setUserType("90");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
    }

    /** A logged-in user not yet signed in today signs in from the coin icon and sees the points won. */
    @Test
    public void coinIconSignsInAndShowsTodaysPoints() throws Exception {
        logIn();
        server.answer("lottery.querySignInPage", "{\"retCode\":\"000000\",\"todaySignInStatus\":false}");
        server.answer("lottery.signIn", "{\"retCode\":\"000000\",\"todaySignInPoints\":\"5\",\"continuousSignInDays\":2,"
                + "\"dailySignInList\":[{\"dayNo\":1,\"signIn\":true,\"signInPoints\":\"5\"},"
                + "{\"dayNo\":2,\"signIn\":true,\"signInPoints\":\"5\"},{\"dayNo\":3,\"signIn\":false,\"signInPoints\":\"10\"}]}");

        TabLauncher tabs = (TabLauncher) Screens.openEntryApp();
        View home = tabs.findFragment(HomePageFragment.class).getView();
        // The Home tab of a logged-in user also asks for its new messages (the bell's badge).
        assertNotNull(server.sent("msgcenter.loadMessageRemind"));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.icon_right_bottom_1).getVisibility());

        home.findViewById(R.id.icon_right_1).performClick();
        Screens.idle();

        DialogFragment points = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("Sign_Points_Dialog");
        List<String> texts = Screens.visibleTexts(points.getView());
        assertTrue(texts.toString(), texts.contains("Dialog sign today coin 5"));
        assertTrue(texts.toString(), texts.contains("Unit day 3"));
        assertTrue(texts.toString(), texts.contains("Unit plus 10"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.icon_right_bottom_1).getVisibility());
        // The points sit on a white card in the transparent window, and its close control, with its word, closes it.
        assertEquals(Color.WHITE, ((ColorDrawable) points.getView().getBackground()).getColor());
        View close = points.getView().findViewById(R.id.close_iv);
        assertTrue(Screens.drawn(close) && texts.contains("Close iv"));
        Screens.tap(close);
        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("Sign_Points_Dialog"));
    }

    /** Two cards of each of the 13 card types of the page's card list, each drawn as the user scrolls down to it. */
    @Test
    public void everyCardTypeOfThePageShows() throws Exception {
        String[] types = {"main_home_c", "main_home_viewpoint", "main_home_reconh", "main_home_img", "main_home_scene",
                "main_home_newitem", "main_home_exclusive", "main_home_btmimg", "main_home_reconnews", "main_home_plate",
                "main_home_banner", "PARENT_CARD", "main_home_reconv"};
        StringBuilder cards = new StringBuilder();
        for (String type : types) {
            for (int n = 1; n <= 2; n++) {
                String items = "\"viewCardItems\":[{\"cardItemId\":" + n + ",\"primaryTitle\":\"Fund " + type + " " + n
                        + "\",\"extAttributes\":{\"adsIcon\":\"https://pictures.example.test/" + n + ".png\"}}]";
                String sub = "{\"cardCode\":\"sub\",\"cardCodeType\":\"main_home_reconv\",\"primaryTitle\":\"Tab " + type
                        + " " + n + "\"," + items + "}";
                cards.append(cards.length() == 0 ? "" : ",").append("{\"cardCode\":\"" + type + n + "\",\"cardCodeType\":\"")
                        .append(type).append("\",\"primaryTitle\":\"Card " + type + " " + n + "\",")
                        .append(items).append(",\"viewCards\":[").append(sub).append("]}");
            }
        }
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"elasticViewCardList\":[" + cards + "]}");

        Map<String, Set<Integer>> shown = new TreeMap<>();
        Set<String> texts = scrollHome(Screens.openEntryApp(), shown);

        assertEquals(shown.toString(), 13, shown.size());
        for (Set<Integer> positions : shown.values()) {
            assertEquals(shown.toString(), 2, positions.size());
        }
        // Each card shows its title (the exclusive card its sub-cards' tabs; the bottom image has none).
        for (String type : types) {
            for (int n = 1; n <= 2; n++) {
                String title = (type.equals("main_home_exclusive") ? "Tab " : "Card ") + type + " " + n;
                assertTrue(texts.toString(), type.equals("main_home_btmimg") || texts.contains(title));
            }
        }
    }

    /** A product card further down the page than one with no products (whose row it may reuse) shows its product. */
    @Test
    public void productCardAfterAnEmptyOneShowsItsProduct() throws Exception {
        StringBuilder cards = new StringBuilder("{\"cardCode\":\"c1\",\"cardCodeType\":\"main_home_c\",\"viewCardItems\":[]}");
        for (int n = 1; n <= 8; n++) {
            cards.append(",{\"cardCode\":\"p" + n + "\",\"cardCodeType\":\"main_home_plate\",\"primaryTitle\":\"Plate " + n
                    + "\",\"viewCardItems\":[{\"cardItemId\":1},{\"cardItemId\":2},{\"cardItemId\":3}]}");
        }
        cards.append(",{\"cardCode\":\"c2\",\"cardCodeType\":\"main_home_c\",\"viewCardItems\":["
                + "{\"cardItemId\":1,\"primaryTitle\":\"Steady bond fund\"}]}");
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"elasticViewCardList\":[" + cards + "]}");

        Activity tabs = Screens.openEntryApp();
        ((HoleHostListener) tabs).getHoleLayout().performClick();
        Screens.idle();
        RecyclerView list = tabs.findViewById(R.id.home_page_list);
        Set<String> texts = new HashSet<>(Screens.visibleTexts(tabs));
        for (int i = 0; i < 40 && !texts.contains("Steady bond fund"); i++) {
            list.scrollBy(0, list.getHeight() / 2);
            Screens.idle();
            texts.addAll(Screens.visibleTexts(tabs));
        }

        assertTrue(texts.toString(), texts.contains("Steady bond fund"));
    }

    /** A view point card whose item list starts with an empty entry still shows its title, as one with no items does. */
    @Test
    public void viewPointCardWithAnEmptyFirstItemShowsItsTitle() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"elasticViewCardList\":[{\"cardCode\":\"v\","
                + "\"cardCodeType\":\"main_home_viewpoint\",\"primaryTitle\":\"Our views\",\"viewCardItems\":[null]}]}");

        Set<String> texts = scrollHome(Screens.openEntryApp(), new TreeMap<>());

        assertTrue(texts.toString(), texts.contains("Our views"));
    }

    /** A news card sent without an item list shows its title and no news rows. */
    @Test
    public void newsCardWithoutItemsShowsItsTitle() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"elasticViewCardList\":[{\"cardCode\":\"n\","
                + "\"cardCodeType\":\"main_home_reconnews\",\"primaryTitle\":\"Market news\"}]}");

        Set<String> texts = scrollHome(Screens.openEntryApp(), new TreeMap<>());

        assertTrue(texts.toString(), texts.contains("Market news"));
    }

    /** The single-product card bound with a card whose item list starts with an empty entry shows the card's title. */
    @Test
    public void singleProductCardWithAnEmptyFirstItemShowsItsTitle() throws Exception {
        ViewCard card = GsonUtils.fromJson("{\"cardCode\":\"s\",\"primaryTitle\":\"One pick\",\"viewCardItems\":[null]}",
                ViewCard.class);
        Activity tabs = Screens.openEntryApp();
        BaseViewHolder holder = new HomePageAdapter(null).onCreateViewHolder(new FrameLayout(tabs),
                HomePageAdapter.TYPE_SINGLE_RECOMMEND);

        new SingleRcmdItemProvider().convert(holder, card, 0);

        assertNotNull(Screens.textView(holder.itemView, "One pick"));
    }

    /** A scene, new, exclusive or plate card bound again to a second row, as the list does after a change, shows there too. */
    @Test
    public void cardBoundToASecondRowShowsThere() throws Exception {
        Activity tabs = Screens.openEntryApp();
        for (String type : new String[]{"main_home_scene", "main_home_newitem", "main_home_exclusive", "main_home_plate"}) {
            ViewCard card = GsonUtils.fromJson("{\"cardCode\":\"c\",\"cardCodeType\":\"" + type + "\",\"primaryTitle\":\"Picks\","
                    + "\"viewCardItems\":[{\"cardItemId\":1}],\"viewCards\":[{\"cardCode\":\"sub\",\"primaryTitle\":\"Picks\","
                    + "\"viewCardItems\":[{\"cardItemId\":1}]}]}", ViewCard.class);
            HomePageAdapter adapter = new HomePageAdapter(Collections.singletonList(card));
            BaseViewHolder first = adapter.createViewHolder(new FrameLayout(tabs), adapter.getItemViewType(0));
            BaseViewHolder second = adapter.createViewHolder(new FrameLayout(tabs), adapter.getItemViewType(0));

            adapter.bindViewHolder(first, 0);
            adapter.bindViewHolder(second, 0);

            assertNotNull(type, Screens.textView(second.itemView, "Picks"));
        }
    }

    /** The first visit's guide mask: its know button reads (dark on white, 48dp high) and a tap on it closes the guide. */
    @Test
    public void firstVisitGuidesKnowButtonReadsAndATapOnItClosesTheGuide() throws Exception {
        TabLauncher tabs = (TabLauncher) Screens.openEntryApp();
        View guide = ((HoleHostListener) tabs).getHoleLayout();
        TextView know = tabs.findViewById(R.id.know_button);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertTrue(Screens.drawn(know) && "I know".contentEquals(know.getText()));
        assertTrue(know.getHeight() >= 48 * know.getResources().getDisplayMetrics().density);
        assertTrue(ColorUtils.calculateContrast(know.getCurrentTextColor(), Screens.drawnUnder(know)) >= 4.5);

        Screens.tap(know);

        assertEquals(View.GONE, guide.getVisibility());
    }

    /** The portal row and the asset header's rows start below the top bar, not under it. */
    @Test
    public void portalsAndAssetRowsShowBelowTheTopBar() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"fixedViewCardMap\":{"
                + "\"main_home_kong\":{\"viewCardItems\":[{\"cardItemId\":1,\"primaryTitle\":\"Family accounts\"},"
                + "{\"cardItemId\":2,\"primaryTitle\":\"Kids fund\"}]}}}");

        TabLauncher tabs = (TabLauncher) Screens.openEntryApp();
        ((HoleHostListener) tabs).getHoleLayout().performClick();
        Screens.idle();
        View home = tabs.findFragment(HomePageFragment.class).getView();

        List<String> texts = Screens.visibleTexts(tabs);
        assertTrue(texts.toString(), texts.contains("Family accounts") && texts.contains("Kids fund"));
        View bar = home.findViewById(R.id.top_bar);
        int barBottom = top(bar) + bar.getHeight();
        assertTrue(top(home.findViewById(R.id.recyclerView)) >= barBottom);
        assertTrue(top(home.findViewById(R.id.assetItemFix)) >= barBottom);
    }

    /** A logged-in, verified user's asset header shows the totals, and neither the login button nor its label. */
    @Test
    public void assetHeaderOfAVerifiedUserShowsNoLoginButton() throws Exception {
        logIn();
        UserManager.getInstance().getUserInfo().authFlag = "1";
        server.answer("indexpage.queryIndexPageInfo", ASSET_CARD);

        View home = openHomeAssetHeader();

        assertTrue(Screens.visibleTexts(home).toString(), Screens.visibleTexts(home).contains("1234.56"));
        // Shown: the view and every parent visible, as the screen draws it.
        assertFalse(home.findViewById(R.id.btn).isShown());
        assertFalse(home.findViewById(R.id.tvBtnLable).isShown());
    }

    /** Logged out, the asset header shows the login button with its word and, under it, the server's label. */
    @Test
    public void assetHeaderOfALoggedOutUserShowsTheLoginButtonAndItsLabel() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", ASSET_CARD);

        View home = openHomeAssetHeader();

        View btn = home.findViewById(R.id.btn);
        assertTrue(Screens.visibleTexts(btn).toString(), Screens.worded(btn, "Login and register"));
        TextView label = home.findViewById(R.id.tvBtnLable);
        assertTrue(Screens.drawn(label) && "See your assets once logged in".contentEquals(label.getText()));
    }

    /** Once a verified user taps the eye to hide the amounts, the closed eye stands out from the header and from the open eye. */
    @Test
    public void closedEyeAfterATapShowsOnTheHeader() throws Exception {
        logIn();
        UserManager.getInstance().getUserInfo().authFlag = "1";
        server.answer("indexpage.queryIndexPageInfo", ASSET_CARD);
        View home = openHomeAssetHeader();
        ImageView eye = home.findViewById(R.id.imgEye);
        int open = Screens.drawnAt(eye, eye.getWidth() / 2, eye.getHeight() / 2);

        Screens.tap(eye);

        assertNotNull(Screens.textView(home, "****"));
        assertTrue(Screens.drawn(eye));
        int closed = Screens.drawnAt(eye, eye.getWidth() / 2, eye.getHeight() / 2);
        int header = Screens.drawnAt(eye, eye.getWidth() / 2, -2); // the header just above the eye, in its row
        assertTrue(Integer.toHexString(closed) + " on " + Integer.toHexString(header),
                ColorUtils.calculateContrast(closed, header) >= 3);
        assertTrue(Integer.toHexString(open), closed != open);
    }

    private static final String ASSET_CARD = "{\"retCode\":\"000000\",\"fixedViewCardMap\":{"
            + "\"main_home_asset\":{\"viewCardItems\":[{\"cardItemId\":1,\"secondaryTitle\":\"See your assets once logged in\","
            + "\"extAttributes\":{\"totalAsset\":\"1234.56\"}}]}}}";

    /** Home with the first visit's guide tapped away and its asset header brought on screen; returns Home's view. */
    private static View openHomeAssetHeader() {
        TabLauncher tabs = (TabLauncher) Screens.openEntryApp();
        ((HoleHostListener) tabs).getHoleLayout().performClick();
        Screens.idle();
        View home = tabs.findFragment(HomePageFragment.class).getView();
        Screens.scrollTo(home.findViewById(R.id.title_container));
        return home;
    }

    /** The search control shows its word and a tap on it opens the fund search; the first visit's more tip is a bar with its word. */
    @Test
    public void searchControlAndMoreTipShowTheirWordsAndTheTipLeavesThePageTappable() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"fixedViewCardMap\":{"
                + "\"main_home_kong\":{\"viewCardItems\":[{\"cardItemId\":1,\"primaryTitle\":\"Family accounts\"}]}}}");
        TabLauncher tabs = (TabLauncher) Screens.openEntryApp();
        ((HoleHostListener) tabs).getHoleLayout().performClick();
        Screens.idle();
        View home = tabs.findFragment(HomePageFragment.class).getView();
        List<String> texts = Screens.visibleTexts(tabs);
        assertTrue(texts.toString(), texts.contains("Icon right 2") && texts.contains("More content"));
        View tip = home.findViewById(R.id.more_content);
        assertTrue(tip.getHeight() < home.getHeight() / 4);

        Screens.tap(home.findViewById(R.id.icon_right_2));

        Activity next = Screens.startNext();
        assertTrue(next.getClass().getName(), next.getClass().getSimpleName().contains("Search"));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** The bottom picture spans the card, as high as the picture's shape gives (a 300x100 picture: a third). */
    @Test
    public void bottomPictureSpansTheCardAtItsRatio() throws Exception {
        File picture = new File(tmp.getRoot(), "bottom.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF1E88E5);
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"elasticViewCardList\":[{\"cardCode\":\"b\","
                + "\"cardCodeType\":\"main_home_btmimg\",\"viewCardItems\":[{\"cardItemId\":1,\"extAttributes\":"
                + "{\"adsIcon\":\"" + Uri.fromFile(picture) + "\"}}]}]}");

        Activity tabs = Screens.openEntryApp();
        scrollHome(tabs, new TreeMap<>());
        ImageView image = tabs.findViewById(R.id.imgView);
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        Screens.scrollTo(image);

        assertTrue(Screens.drawn(image));
        assertEquals(((View) image.getParent()).getWidth(), image.getWidth());
        assertEquals(image.getWidth() / 3f, image.getHeight(), 1f);
    }

    /** A parent card's page shows both its products, and its fund-manager page each manager's whole name. */
    @Test
    public void parentCardShowsBothProductsAndWholeManagerNames() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"elasticViewCardList\":["
                + "{\"cardCode\":\"p\",\"cardCodeType\":\"PARENT_CARD\",\"primaryTitle\":\"Picks\",\"viewCards\":["
                + "{\"cardCode\":\"v\",\"cardCodeType\":\"main_home_reconv\",\"primaryTitle\":\"Products\",\"viewCardItems\":["
                + "{\"cardItemId\":1,\"primaryTitle\":\"Zebra bond fund\"},{\"cardItemId\":2,\"primaryTitle\":\"Harbor index fund\"}]},"
                + "{\"cardCode\":\"m\",\"cardCodeType\":\"main_home_manager\",\"primaryTitle\":\"Managers\",\"viewCardItems\":["
                + "{\"cardItemId\":3,\"secondaryTitle\":\"12 years\",\"extAttributes\":{\"mgrName\":\"Ada Lane\"}},"
                + "{\"cardItemId\":4,\"secondaryTitle\":\"8 years\",\"extAttributes\":{\"mgrName\":\"Ben Ortiz\"}}]}]}]}");

        Activity tabs = Screens.openEntryApp();
        Set<String> texts = scrollHome(tabs, new TreeMap<>());
        assertTrue(texts.toString(), texts.contains("Zebra bond fund") && texts.contains("Harbor index fund"));

        Screens.shownView(tabs, ComprehenTabLayout.class).getTabAt(1).performClick();
        Screens.slide(Screens.shownView(tabs, THResizeViewPager.class));

        assertTrue(shownWhole(tabs.getWindow().getDecorView(), "Ada Lane"));
        assertTrue(shownWhole(tabs.getWindow().getDecorView(), "Ben Ortiz"));
    }

    /** A parent card's TH point and Low value pages show both their products and their More line. */
    @Test
    public void parentCardViewPointAndLowValuePagesShowBothProductsAndMore() throws Exception {
        server.answer("indexpage.queryIndexPageInfo", "{\"retCode\":\"000000\",\"elasticViewCardList\":["
                + "{\"cardCode\":\"p\",\"cardCodeType\":\"PARENT_CARD\",\"primaryTitle\":\"Picks\",\"viewCards\":["
                + "{\"cardCode\":\"t\",\"cardCodeType\":\"main_home_newview\",\"primaryTitle\":\"TH point\","
                + "\"forwardInfo\":{\"forwardDesc\":\"More views\"},\"viewCardItems\":["
                + "{\"cardItemId\":1,\"primaryTitle\":\"Zebra bond fund\"},{\"cardItemId\":2,\"primaryTitle\":\"Harbor index fund\"}]},"
                + "{\"cardCode\":\"l\",\"cardCodeType\":\"main_home_valueation\",\"primaryTitle\":\"Low value\","
                + "\"forwardInfo\":{\"forwardDesc\":\"More cheap\"},\"viewCardItems\":["
                + "{\"cardItemId\":3,\"extAttributes\":{\"fundName\":\"Pine value fund\"}},"
                + "{\"cardItemId\":4,\"extAttributes\":{\"fundName\":\"Oak value fund\"}}]}]}]}");

        Activity tabs = Screens.openEntryApp();
        Set<String> texts = scrollHome(tabs, new TreeMap<>());
        assertTrue(texts.toString(), texts.contains("Zebra bond fund") && texts.contains("Harbor index fund")
                && texts.contains("More views"));

        Screens.shownView(tabs, ComprehenTabLayout.class).getTabAt(1).performClick();
        Screens.slide(Screens.shownView(tabs, THResizeViewPager.class));
        Screens.scrollTo(Screens.shownView(tabs, THResizeViewPager.class));

        for (String text : new String[]{"Pine value fund", "Oak value fund", "More cheap"}) {
            assertTrue(text, shownWhole(tabs.getWindow().getDecorView(), text));
        }
    }

    /** A pager indicator laid out before its pager is bound is drawn once bound, one segment per page. */
    @Test
    public void pagerIndicatorBoundAfterItsLayoutIsDrawn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SquarePagerIndicator indicator = new SquarePagerIndicator(host);
        host.setContentView(indicator);
        Screens.idle();
        indicator.bindViewPager(threePagePager(host));
        Screens.idle();

        assertTrue(Screens.drawn(indicator));
        assertEquals(3 * ViewCalculateUtils.getInstance().dip2px(host, 12), indicator.getWidth());
    }

    /** A dot indicator laid out before its pager is bound is drawn once bound, one dot per page. */
    @Test
    public void dotIndicatorBoundAfterItsLayoutIsDrawn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CirclePagerIndicator indicator = new CirclePagerIndicator(host);
        host.setContentView(indicator);
        Screens.idle();
        indicator.bindViewPager(threePagePager(host));
        Screens.idle();

        assertTrue(Screens.drawn(indicator));
        assertEquals(3 * 20 + 2 * 10, indicator.getWidth()); // default 10 px radius and margin
    }

    /** A pager of three empty pages. */
    private static ViewPager threePagePager(FragmentActivity host) {
        ViewPager pager = new ViewPager(host);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        return pager;
    }

    /** Whether a text view with this text is drawn in full, not cut by its parents. */
    private static boolean shownWhole(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            Rect shown = new Rect();
            return Screens.drawn(view) && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shownWhole(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * As the user does: taps the first visit's guide mask away (it holds the list still) and scrolls the Home
     * list to its end. Returns the texts drawn on the way; puts each card type's drawn positions in cards.
     */
    private static Set<String> scrollHome(Activity tabs, Map<String, Set<Integer>> cards) {
        ((HoleHostListener) tabs).getHoleLayout().performClick();
        Screens.idle();
        RecyclerView list = tabs.findViewById(R.id.home_page_list);
        Set<String> texts = new HashSet<>();
        while (true) {
            texts.addAll(Screens.visibleTexts(tabs));
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                RecyclerView.ViewHolder holder = list.getChildViewHolder(row);
                if (holder instanceof HomeBaseHolder && Screens.drawn(row)) {
                    cards.computeIfAbsent(holder.getClass().getSimpleName(), k -> new HashSet<>()).add(holder.getAdapterPosition());
                }
            }
            if (!list.canScrollVertically(1)) {
                return texts;
            }
            list.scrollBy(0, list.getHeight() / 2);
            Screens.idle();
        }
    }
}
