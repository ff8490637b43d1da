/*
 * Robolectric tests for a money fund's hold page, built directly from
 * PropertyCurrencyFundHoldActivity.newIntent. They cover the holding and yield figures, selling
 * when redemption is paused, selling through the redeem prompt dialog, and the error view when
 * nothing answers. Each test registers its answers before open(), because the page queries as soon
 * as it starts. Tests that save a user rely on logOut to clear it afterwards.
 */
package com.miratia.client.property.property.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.trade.ui.ThWalletFundSellActivity;

import java.time.Duration;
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

/**
 * A money fund's hold page, opened with the intent the fund list builds: the holding from
 * assets.loadAssetsHoldDetail, the latest yield in the tabs and the yield chart from fund.queryHistNav.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyCurrencyFundHoldActivityTest {
    /**
     * Holds the answers each test registers and records the arguments each query was sent with.
     */
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * setup() runs the activity through create, start and resume, and visible() attaches its
     * window. Together they let findViewById and the visible-text helpers see laid-out views.
     */
    private static Activity open() {
        Activity page = Robolectric.buildActivity(PropertyCurrencyFundHoldActivity.class,
                PropertyCurrencyFundHoldActivity.newIntent("000001")).setup().visible().get();
        Screens.idle();
        return page;
    }

    @Test
    public void theHoldingAndItsYieldsShow() throws Exception {
        // The figures are given raw so the test can check how the page formats them. totalAssets
        // "12345.6" is shown with two decimals as 12345.60.
        server.answer("assets.loadAssetsHoldDetail", "{\"retCode\":\"000000\",\"assetsHoldDetail\":{"
                + "\"assetsInfo\":{\"fundCode\":\"000001\",\"totalAssets\":\"12345.6\",\"positionValue\":\"12000\","
                + "\"returnDate\":\"20240301\"},\"fundInfos\":[{\"fundIncomeRatio\":\"0.025\",\"fundIncomeUnit\":\"0.6543\"}]}}");
        server.answer("fund.queryHistNav", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundIncomeRatio\":\"0.025\","
                + "\"fundIncomeUnit\":\"0.6543\",\"navDate\":\"20240301\"}]}");
        Activity page = open();
        // The holding and the unit income fold under the arrow's header row: the user opens it.
        ((View) page.findViewById(com.miratia.client.thcommonui.api.R.id.arrow_iv).getParent()).performClick();
        // Advances the main looper by one second of simulated time, so the expand posted by the
        // click has run before texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> texts = Screens.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("000001"));
        assertTrue(texts.toString(), texts.contains("12345.60"));
        assertTrue(texts.toString(), texts.contains("0.6543"));
        // fundIncomeRatio "0.025" is shown times 100 with four decimals: 0.025 × 100 = 2.5,
        // printed as 2.5000 with the percent sign appended.
        assertTrue(texts.toString(), texts.contains("2.5000" + page.getString(R.string.percent_sign)));
        assertEquals("000001", server.sent("assets.loadAssetsHoldDetail")[0]);
        assertEquals("000001", server.sent("fund.queryHistNav")[0]);
        // The second argument of the yield chart query is the number 30, not a string.
        assertEquals(30, server.sent("fund.queryHistNav")[1]);
    }

    @Test
    public void sellingAPausedFundShowsTheServersReason() throws Exception {
        // redeemFlag "0" with a redeemToast is the paused case. The sell button then shows the
        // toast text instead of opening a sale.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"transPreInfo\":{\"applyFlag\":\"1\",\"redeemFlag\":\"0\",\"redeemToast\":\"暂停赎回\"}}]}");
        Screens.showToasts();
        Activity page = open();

        page.findViewById(R.id.sell_btn).performClick();
        Screens.idle();

        assertEquals("暂停赎回", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sellingWithARedeemPromptAsksFirstAndConfirmOpensTheSale() throws Exception {
        // Login together with authFlag "1" and tpwdFlag "1" is set before opening the page, so the
        // sell path reaches the redeem prompt.
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"transPreInfo\":{\"applyFlag\":\"1\",\"redeemFlag\":\"1\"}}]}");
        server.answer("config.getRedeemPrompt", "{\"retCode\":\"000000\",\"prompt\":\"赎回资金T+1到账\",\"promptCode\":\"0\"}");
        FragmentActivity page = (FragmentActivity) open();

        page.findViewById(R.id.sell_btn).performClick();
        Screens.idle();
        // The prompt is found by its fragment tag "prompt_dialog". After confirm the same lookup
        // returns null, which shows the dialog was dismissed.
        DialogFragment prompt = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("prompt_dialog");
        // the prompt and its three buttons' words, on the dialog's white card
        assertEquals(Arrays.asList("赎回资金T+1到账", "Cancel tv", "Check tv", "Confirm tv"),
                Screens.visibleTexts(prompt.getView()));
        assertTrue(Screens.drawn(prompt.getView()));
        // Reading the colour assumes the dialog view's background is a ColorDrawable; any other
        // drawable makes this cast throw.
        assertEquals(Color.WHITE, ((ColorDrawable) prompt.getView().getBackground()).getColor());
        assertEquals("000001", server.sent("config.getRedeemPrompt")[0]);

        Screens.tap(prompt.getView().findViewById(R.id.confirm_tv));
        Screens.idle();
        // Confirm is expected to start ThWalletFundSellActivity, read back from the application's
        // queue of started activities.
        Intent sale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThWalletFundSellActivity.class.getName(), sale.getComponent().getClassName());
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("prompt_dialog"));
    }

    @Test
    public void withoutAnswerTheNetworkErrorShows() {
        // No answer is registered at all, so the holding query fails and a NetErrorView must be
        // shown.
        assertNotNull(Screens.shownView(open(), NetErrorView.class));
    }
}
