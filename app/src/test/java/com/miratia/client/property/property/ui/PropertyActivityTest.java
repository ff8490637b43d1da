package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.list.PropertyHoldListFragment;
import com.miratia.client.property.monetary.MonetaryPropertyFragment;
import com.miratia.client.testing.Screens;
import com.miratia.client.trade.trade.ui.ThWalletFundSellActivity;
import com.miratia.client.testing.ServerData;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void assetHomeShowsTheOverviewFromTheServer() throws Exception {
        UserInfo user = new UserInfo();
        user.setAuthFlag("1");
        UserManager.getInstance().saveUserInfo(user);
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

    @Test
    public void theMonetaryTabShowsTheWalletFromTheServer() throws Exception {
        logIn();
        server.answer("HWallet.queryHWalletHome", "{\"retCode\":\"000000\",\"monetaryFundAssets\":{"
                + "\"totalAssets\":\"5,000.00\",\"totalNewestIncome\":\"1.23\",\"processAssets\":\"100.00\"}}");

        PropertySkipInterface.toProperty("100000001", 1); // page 1: the wallet
        Activity home = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        List<String> texts = Screens.visibleTexts(page(home, MonetaryPropertyFragment.class).getView());
        assertTrue(texts.toString(), texts.contains("5,000.00"));
        assertTrue(texts.toString(), texts.contains("+1.23元"));
        assertTrue(texts.toString(), texts.contains("Assets process 100.00"));
    }

    /** The wallet page, its buy and sell checked by config.queryHWalletTransPreInfo: buying refused, selling open. */
    private Fragment walletWithBuyingRefused() throws Exception {
        logIn();
        server.answer("HWallet.queryHWalletHome", "{\"retCode\":\"000000\",\"monetaryFundAssets\":{\"totalAssets\":\"5,000.00\"}}");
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
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theWalletsOpenSellOpensTheWalletSale() throws Exception {
        Fragment wallet = walletWithBuyingRefused();
        UserInfo withPassword = UserManager.getInstance().getUserInfo();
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
        server.answer("assets.listAssetsNewestHold", "{\"retCode\":\"000000\",\"assetsHold\":{\"totalAssets\":\"1000\","
                + "\"levelAssetsList\":[{\"fundType\":\"3\",\"assetsInfos\":["
                + "{\"fundName\":\"稳健债券A\",\"fundCode\":\"000003\",\"totalAssets\":\"1000\",\"returnDate\":\"20240301\"}]}]}}");

        PropertySkipInterface.toProperty("100000001", PropertySkipInterface.PROPERTY_TAB_GUSHOU);
        Activity home = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        List<String> texts = Screens.visibleTexts(page(home, PropertyHoldListFragment.class).getView());
        assertTrue(texts.toString(), texts.contains("稳健债券A"));
        // the latest-profit label carries the holding's return date
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.latest_profit_label, "03-01")));
        assertTrue(texts.toString(), home.getString(R.string.latest_profit_label, "03-01").contains("03-01"));
    }

    private static void logIn() {
        UserInfo user = new UserInfo();
        user.setAuthFlag("1");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
    }

    /** The page of this type on show in the asset home's pager. */
    private static Fragment page(Activity home, Class<? extends Fragment> type) {
        Fragment shown = null;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void withoutLoginTheAssetHomeOpensTheLogin() {
        PropertySkipInterface.toPropertyBundle("100000001", PropertySkipInterface.EXTRA_TYPE_PROPERTY);

        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }
}
