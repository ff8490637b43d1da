/*
 * Robolectric tests of the asset home and its pager pages: the overview, the wallet and the
 * holdings tab, plus a standalone check of PropertyAdapter. Most tests save a user in the
 * UserManager singleton and give ServerData canned JSON for each call name. They then open the
 * home through PropertySkipInterface, take the started activity from Screens.startNext, idle the
 * main looper and use page() to find the visible fragment of the type under test. The overview()
 * and walletWithBuyingRefused() helpers bundle these steps for their tests. Layout checks rest on
 * Screens.drawn and Screens.worded and on screen positions, and the @After clears the user so
 * login state does not cross tests.
 */
package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.property.grandwallet.ui.WalletIncomeDetailActivity;
import com.miratia.client.property.hold.list.PropertyHoldListFragment;
import com.miratia.client.property.property.adapter.PropertyAdapter;
import com.miratia.client.property.monetary.MonetaryPropertyFragment;
import com.miratia.client.property.overview.PropertyOverviewFragment;
import com.miratia.client.testing.Screens;
import com.miratia.client.trade.trade.ui.ThWalletFundSellActivity;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** PropertyApp type 1: the asset home, which only a logged-in user reaches. */
@RunWith(RobolectricTestRunner.class)
public class PropertyActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // The user lives in a singleton, and withoutLoginTheAssetHomeOpensTheLogin depends on no
        // user being left over.
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void assetHomeShowsTheOverviewFromTheServer() throws Exception {
        UserInfo user = new UserInfo();
        user.setAuthFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        // The total sits in main_home_asset's extAttributes, and the wallet card's only text is
        // its secondaryTitle.
        server.answer("assets.loadOverview2Home", "{\"retCode\":\"000000\",\"myAssets\":{"
                + "\"main_home_asset\":{\"viewCardItems\":[{\"extAttributes\":{\"totalAsset\":\"12,345.67\"}}]},"
                + "\"main_home_newassetwallet\":{\"viewCardItems\":[{\"secondaryTitle\":\"钱包暂未持有\"}]}}}");

        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY);
        Activity home = Screens.startNext();
        Screens.idle();

        assertEquals(PropertyActivity.class, home.getClass());
        List<String> texts = Screens.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("12,345.67"));
        assertTrue(texts.toString(), texts.contains("钱包暂未持有"));
    }

    /** The asset home's overview tab, logged in, from the test's overview answer. */
    private Fragment overview(String cards) throws Exception {
        logIn();
        // The cards argument is spliced inside the myAssets object, so callers pass comma-joined
        // "key":{...} entries with no outer braces.
        server.answer("assets.loadOverview2Home", "{\"retCode\":\"000000\",\"myAssets\":{" + cards + "}}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY);
        Activity home = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return page(home, PropertyOverviewFragment.class);
    }

    @Test
    public void theOverviewShowsEachAssetKindsNameBesideItsValue() throws Exception {
        // The four asset kinds, in the order of the overview's name and value rows 1 to 4.
        String[] kinds = {"main_home_newassetwallet", "main_home_fixedincome", "main_home_fixedincomeplus", "main_home_newequity"};
        StringBuilder cards = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // No comma goes before the first entry, so the JSON stays valid. For i = 0 this
            // appends "main_home_newassetwallet" with totalAsset "100.00"; for i = 3,
            // "main_home_newequity" with "400.00".
            cards.append(i == 0 ? "" : ",").append("\"").append(kinds[i]).append("\":{\"viewCardItems\":[{\"extAttributes\":{")
                    .append("\"flag\":\"1\",\"totalAsset\":\"").append(i + 1).append("00.00\"}}]}");
        }
        Fragment overview = overview(cards.toString());

        // The name and value ids pair by index with the kinds above, so row i must show (i + 1) +
        // "00.00".
        int[] names = {R.id.name_tv_1, R.id.name_tv_2, R.id.name_tv_3, R.id.name_tv_4};
        int[] values = {R.id.des_tv_1, R.id.des_tv_2, R.id.des_tv_3, R.id.des_tv_4};
        for (int i = 0; i < 4; i++) {
            android.widget.TextView name = overview.getView().findViewById(names[i]);
            android.widget.TextView value = overview.getView().findViewById(values[i]);
            assertEquals((i + 1) + "00.00", value.getText().toString());
            assertTrue(Screens.drawn(name) && Screens.drawn(value));
            int[] at = new int[2], valueAt = new int[2];
            name.getLocationOnScreen(at);
            value.getLocationOnScreen(valueAt);
            // The same top y, and the name's right edge at or left of the value's left x: the
            // value sits beside its name on the same line without overlapping it.
            assertTrue("row " + (i + 1), at[1] == valueAt[1] && at[0] + name.getWidth() <= valueAt[0]);
        }
    }

    @Test
    public void theProfitExplanationReadsOnACardAndClosesWithItsButton() throws Exception {
        // A single empty view card item is enough for the overview to load.
        Fragment overview = overview("\"main_home_asset\":{\"viewCardItems\":[{}]}");
        android.os.Bundle profit = new android.os.Bundle();
        // dialogType "0" asks for the daily profit explanation, whose text
        // profit_introduce_day_content is asserted below.
        profit.putString("dialogType", "0");

        // Posts the native-dialog event on THBusinessBus; the overview must react by adding the
        // explanation dialog.
        THBusinessBus.getInstance().post(EventBusUtils.EVENT_H5_OPEN_NATIVE_DIALOG, profit);
        Screens.idle();

        // The dialog is looked up in the overview's child fragment manager, so it must be added
        // there under the tag "ProfitIntroduceDialog".
        DialogFragment explanation = (DialogFragment) overview.getChildFragmentManager().findFragmentByTag("ProfitIntroduceDialog");
        View card = explanation.getView();
        assertTrue(Screens.visibleTexts(card).contains(card.getContext().getString(R.string.profit_introduce_day_content)));
        // The card's background must be a ColorDrawable, or this cast throws; its colour must be
        // white.
        assertEquals(Color.WHITE, ((ColorDrawable) card.getBackground()).getColor());
        View know = card.findViewById(R.id.know_tv);
        assertTrue(Screens.visibleTexts(know).contains(card.getContext().getString(R.string.i_know)));
        // Converts 40 dp to pixels with the display density: at density 2.0 the button must be at
        // least 80 px tall.
        assertTrue(know.getHeight() >= 40 * card.getResources().getDisplayMetrics().density);
        know.performClick();
        Screens.idle();
        // After the button is clicked and the looper idled, the dialog must be gone from the child
        // fragment manager.
        assertNull(overview.getChildFragmentManager().findFragmentByTag("ProfitIntroduceDialog"));
    }

    /**
     * The overview's blocks that the code hides take their views with them: an unverified user gets the
     * auth tip and button in place of the totals area (its title row, info icon and totals); an allocation
     * without parts hides its sub-title and reading blocks; a bottom text without a title hides its row.
     */
    @Test
    public void theOverviewsHiddenBlocksTakeTheirViewsWithThem() throws Exception {
        // Logged in but with no auth flag, which is the unverified user this test needs.
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // The empty assetPositionAnalysis object is the allocation with no parts.
        server.answer("assets.loadOverview2Home", "{\"retCode\":\"000000\",\"myAssetsDesc\":\"desc\",\"myAssets\":{"
                + "\"main_home_asset\":{\"viewCardItems\":[{\"extAttributes\":{\"totalAsset\":\"12,345.67\"}}]}},"
                + "\"assetPositionAnalysis\":{}}");
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY);
        Activity home = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View overview = page(home, PropertyOverviewFragment.class).getView();

        View assets = overview.findViewById(R.id.assets_view);
        assertTrue(Screens.drawn(assets.findViewById(R.id.auth_tip_tv)) && Screens.drawn(assets.findViewById(R.id.auth_btn)));
        for (int id : new int[] {R.id.title_tv, R.id.info_iv, R.id.total_assets_tv, R.id.latest_profit_tv, R.id.total_profit_tv}) {
            // isShown is false when the view or any ancestor is hidden; the resource entry name in
            // the message says which id failed.
            assertTrue(home.getResources().getResourceEntryName(id), !assets.findViewById(id).isShown());
        }
        View allocation = overview.findViewById(R.id.allocation_view);
        assertTrue(allocation.isShown());
        for (int id : new int[] {R.id.sub_title_container, R.id.reading_container}) {
            View block = allocation.findViewById(id);
            // The container's first child is tested because hiding a block must hide its content
            // too, not just leave an empty frame.
            View inside = ((android.view.ViewGroup) block).getChildAt(0);
            assertTrue(home.getResources().getResourceEntryName(id), inside != null && !inside.isShown());
        }
        View bottom = overview.findViewById(R.id.bottom_text_view);
        assertTrue(bottom.isShown());
        // The bottom block stays on screen while its title and skip icon are hidden.
        assertTrue(!bottom.findViewById(R.id.title_tv).isShown() && !bottom.findViewById(R.id.skip_iv).isShown());
    }

    @Test
    public void theMonetaryTabShowsTheWalletFromTheServer() throws Exception {
        logIn();
        server.answer("HWallet.queryHWalletHome", "{\"retCode\":\"000000\",\"monetaryFundAssets\":{"
                + "\"totalAssets\":\"5,000.00\",\"totalNewestIncome\":\"1.23\",\"processAssets\":\"100.00\"}}");

        // Opens the asset home on a given pager index instead of the default tab.
        PropertySkipInterface.toProperty("100000001", 1); // page 1: the wallet
        Activity home = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        List<String> texts = Screens.visibleTexts(page(home, MonetaryPropertyFragment.class).getView());
        assertTrue(texts.toString(), texts.contains("5,000.00"));
        // The raw "1.23" must gain a plus sign and the 元 unit.
        assertTrue(texts.toString(), texts.contains("+1.23元"));
        // processAssets appears behind the "Assets process" label.
        assertTrue(texts.toString(), texts.contains("Assets process 100.00"));
    }


    /** The wallet's newest-income row holds its value on 48dp and opens the income detail. */
    @Test
    public void theWalletsNewestIncomeRowHoldsItsValueAndOpensTheIncomeDetail() throws Exception {
        logIn();
        server.answer("HWallet.queryHWalletHome", "{\"retCode\":\"000000\",\"monetaryFundAssets\":{"
                + "\"totalAssets\":\"5,000.00\",\"totalNewestIncome\":\"1.23\"}}");
        PropertySkipInterface.toProperty("100000001", 1);
        Activity home = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        View row = page(home, MonetaryPropertyFragment.class).getView().findViewById(R.id.total_newest_income_layout);
        // Screens.worded must find "+1.23元" within the row; the failure message lists the row's
        // visible texts.
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, "+1.23元"));
        Screens.tap(row);
        // The next started activity recorded by the shadow application must be the wallet income
        // detail.
        assertEquals(WalletIncomeDetailActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The wallet's record, subscribe and coupon rows hold their texts on 48dp each. */
    @Test
    public void theWalletsCardRowsHoldTheirTexts() throws Exception {
        logIn();
        // Two cards of types 5 and 2 whose sub-cards supply the four row texts; monetaryFundAssets
        // is left empty.
        server.answer("HWallet.queryHWalletHome", "{\"retCode\":\"000000\",\"monetaryFundAssets\":{},\"walletCards\":["
                + "{\"cardType\":5,\"subCards\":[{\"subCardType\":1,\"left1Txt\":\"交易记录\"},"
                + "{\"subCardType\":2,\"left1Txt\":\"智能申购\",\"right1Txt\":\"闲钱自动理财\"}]},"
                + "{\"cardType\":2,\"subCards\":[{\"subCardType\":1,\"left1Txt\":\"待确认\"}]}]}");
        PropertySkipInterface.toProperty("100000001", 1);
        Activity home = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        View page = page(home, MonetaryPropertyFragment.class).getView();
        for (String text : new String[]{"交易记录", "智能申购", "闲钱自动理财", "待确认"}) {
            // The text's parent is taken as the row, and it is scrolled into view before it is
            // checked.
            View row = (View) Screens.textView(page, text).getParent();
            Screens.scrollTo(row);
            assertTrue(text, Screens.worded(row, text));
        }
    }
    /** The wallet page, its buy and sell checked by config.queryHWalletTransPreInfo: buying refused, selling open. */
    private Fragment walletWithBuyingRefused() throws Exception {
        logIn();
        server.answer("HWallet.queryHWalletHome", "{\"retCode\":\"000000\",\"monetaryFundAssets\":{\"totalAssets\":\"5,000.00\"}}");
        // applyFlag "0" refuses buying, with applyToast as the reason, while redeemFlag "1" leaves
        // selling open.
        server.answer("config.queryHWalletTransPreInfo", "{\"retCode\":\"000000\",\"transPreInfo\":{"
                + "\"applyFlag\":\"0\",\"applyToast\":\"钱包暂停买入\",\"redeemFlag\":\"1\"}}");
        PropertySkipInterface.toProperty("100000001", 1);
        Activity home = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return page(home, MonetaryPropertyFragment.class);
    }

    @Test
    public void theWalletsRefusedBuyShowsTheServersReason() throws Exception {
        Screens.showToasts();
        Fragment wallet = walletWithBuyingRefused();

        wallet.getView().findViewById(R.id.save_tv).performClick();
        Screens.idle();

        assertEquals("钱包暂停买入", ShadowToast.getTextOfLatestToast());
        // A refused buy must only toast the reason; no activity may start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theWalletsOpenSellOpensTheWalletSale() throws Exception {
        Fragment wallet = walletWithBuyingRefused();
        UserInfo withPassword = UserManager.getInstance().getUserInfo();
        // tpwdFlag "1" is saved before the redeem click, so it is in place when the click is
        // handled.
        withPassword.setTpwdFlag("1");
        UserManager.getInstance().saveUserInfo(withPassword);

        wallet.getView().findViewById(R.id.redeem_tv).performClick();
        Screens.idle();

        Intent sale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThWalletFundSellActivity.class.getName(), sale.getComponent().getClassName());
    }

    @Test
    public void aHoldingTabShowsItsHoldingsFromTheServer() throws Exception {
        logIn();
        // A single fundType 3 group whose one fund has return date "20240301".
        server.answer("assets.listAssetsNewestHold", "{\"retCode\":\"000000\",\"assetsHold\":{\"totalAssets\":\"1000\","
                + "\"levelAssetsList\":[{\"fundType\":\"3\",\"assetsInfos\":["
                + "{\"fundName\":\"稳健债券A\",\"fundCode\":\"000003\",\"totalAssets\":\"1000\",\"returnDate\":\"20240301\"}]}]}}");

        // Opens the home on the fixed-income tab constant, whose page is a
        // PropertyHoldListFragment.
        PropertySkipInterface.toProperty("100000001", PropertySkipInterface.PROPERTY_TAB_GUSHOU);
        Activity home = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        List<String> texts = Screens.visibleTexts(page(home, PropertyHoldListFragment.class).getView());
        assertTrue(texts.toString(), texts.contains("稳健债券A"));
        // the latest-profit label carries the holding's return date
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.latest_profit_label, "03-01")));
        // Guards the line above: the formatted label must really contain "03-01" (from
        // "20240301"), or that check would prove nothing about the date.
        assertTrue(texts.toString(), home.getString(R.string.latest_profit_label, "03-01").contains("03-01"));
    }


    /** An asset row (PropertyAdapter, which no screen uses yet) with a report shows the report row with its title on 48dp. */
    @Test
    public void anAssetRowsReportRowShowsItsTitle() throws Exception {
        // A bare FragmentActivity hosts the RecyclerView, so the adapter is tested without any
        // screen of the app.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        PropertyAdapter adapter = new PropertyAdapter();
        list.setAdapter(adapter);
        host.setContentView(list);
        AssetsInfo asset = new AssetsInfo();
        asset.fundName = "稳健债券A";
        asset.reportType = "季度报告";
        // The single asset goes in a fresh ArrayList rather than the fixed-size list from
        // Arrays.asList.
        adapter.setDataList(new ArrayList<>(Arrays.asList(asset)));
        Screens.idle();

        // Finds the drawn infoLayout, the report row that the asset's reportType must fill.
        View row = Screens.drawnWithId(list, R.id.infoLayout);
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, "季度报告"));
    }

    /**
     * A logged-in user with auth flag "1", as the asset home tests need.
     */
    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setAuthFlag("1");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
    }

    /** The page of this type on show in the asset home's pager. */
    private static Fragment page(Activity home, Class<? extends Fragment> type) {
        Fragment shown = null;
        // The user-visible hint lets the page on show be told apart from other fragments of the
        // same type in the manager.
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                shown = f;
            }
        }
        // Null when no visible fragment of the type exists; if several match, the last one in the
        // list is returned.
        return shown;
    }

    /** A topic naming the asset home with an empty categoryType opens it on its first tab. */
    @Test
    public void aTopicWithAnEmptyCategoryTypeOpensTheFirstTab() {
        logIn();
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setAndroidClassName(PropertyActivity.class.getCanonicalName());
        // A categoryType parameter with an empty value is the case under test.
        topic.setParamers(Arrays.asList(new ZhuantiBean().new TopicParam("categoryType", "")));
        android.os.Bundle data = new android.os.Bundle();
        data.putBoolean("isH5AndNative", true);
        data.putSerializable("data", topic);

        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("100000001", "18706002", data);
        Activity home = Screens.startNext();

        assertEquals(PropertyActivity.class, home.getClass());
        // With the empty categoryType, the pager must stay on index 0.
        assertEquals(0, ((ViewPager) home.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void withoutLoginTheAssetHomeOpensTheLogin() {
        // No user is saved here, and the @After of each test clears any earlier one, so the home
        // starts without login.
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY);

        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }
}
