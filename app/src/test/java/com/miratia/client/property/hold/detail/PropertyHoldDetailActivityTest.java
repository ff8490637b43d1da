/*
 * Opens a holding's detail through toHoldDetail, or from a row of the holdings list, with canned
 * replies. It checks which detail kind is drawn, what the page sends, and where its buttons lead.
 * A fund detail, a private-fund detail (last argument 7) and a portfolio detail are each
 * recognised by their title string. Selling goes through config.queryFundInfo and
 * config.getAlertMsg: an alert is shown in a dialog and stops the sale, while no alert opens
 * CommonFundSellActivity. Several tests also check that controls are drawn, large enough and in
 * readable colours, and the @After logout clears each test's saved user.
 */
package com.miratia.client.property.hold.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.property.hold.list.PropertyHoldListActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.trade.trade.ui.CommonFundSellActivity;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thutils.api.user.UserManager;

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

/**
 * PropertyApp type 17: one holding's detail from assets.loadSimpleHoldDetail (an AssetsHoldDetail,
 * whose class and superclass both declare assetsInfo), drawn by the delegate of its kind.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyHoldDetailActivityTest {
    /**
     * Shared reply holding one fund with its name, code 000001 and totalAssets; its assetsInfo
     * sits inside assetsHoldDetail.
     */
    private static final String HOLDING = "{\"retCode\":\"000000\",\"assetsHoldDetail\":{\"assetsInfo\":"
            + "{\"fundName\":\"稳健增长混合\",\"fundCode\":\"000001\",\"totalAssets\":\"12345.6\"}}}";

    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void aFundHoldingShowsTheServersDetail() throws Exception {
        server.answer("assets.loadSimpleHoldDetail", HOLDING);

        // The fund code and the APP_DETAIL_1 source type passed here travel into the AssetsRequest
        // that loadSimpleHoldDetail receives. A null last argument gives the ordinary fund detail.
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity detail = Screens.startNext();

        assertEquals(PropertyHoldDetailActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("稳健增长混合"));
        assertTrue(texts.toString(), texts.contains("000001"));
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.property_fund_detail_fund_detail)));
        AssetsRequest req = (AssetsRequest) server.sent("assets.loadSimpleHoldDetail")[0];
        assertEquals("000001", req.fundCode);
        assertEquals("APP_DETAIL_1", req.sourceType);
    }

    @Test
    public void aPrivateFundOpensThePrivateDetail() throws Exception {
        server.answer("assets.loadSimpleHoldDetail", HOLDING);

        // The same reply with 7 as the last argument yields the private-fund detail title instead.
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", "7");
        Activity detail = Screens.startNext();

        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains(detail.getString(R.string.fund_private_private_fund_detail)));
    }

    @Test
    public void aFailedQueryShowsTheNetworkErrorView() {
        // No reply is registered, so the detail query fails.
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity detail = Screens.startNext();

        assertNotNull(Screens.shownView(detail, NetErrorView.class));
    }


    @Test
    public void theFundDetailWordAfterAFailedQueryKeepsTheErrorView() {
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity detail = Screens.startNext();

        // With no detail loaded, the fund-detail word must neither hide the error view nor start
        // another screen.
        Screens.tap(detail.findViewById(R.id.detail_tv));

        assertNotNull(Screens.shownView(detail, NetErrorView.class));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFundThatMayOnlyBeConvertedOpensTheSale() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("assets.loadSimpleHoldDetail", HOLDING);
        // redeemFlag 0 with convertFlag 1 still leads the sell button to CommonFundSellActivity.
        // getAlertMsg answers without retAlert, so no alert interrupts the sale.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"transPreInfo\":{\"applyFlag\":\"1\",\"redeemFlag\":\"0\",\"convertFlag\":\"1\"}}]}");
        server.answer("config.getAlertMsg", "{\"retCode\":\"000000\"}");
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity detail = Screens.startNext();

        detail.findViewById(R.id.redeem_btn).performClick();
        Screens.idle();

        // getNextStartedActivity removes and returns the next intent the application started, or
        // null if none was started.
        Intent sale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonFundSellActivity.class.getName(), sale.getComponent().getClassName());
    }


    /** The customer-service row of the action bar (between buy and the directed button) shows its picture and word. */
    @Test
    public void theCustomerServiceRowShowsItsPictureAndWord() throws Exception {
        server.answer("assets.loadSimpleHoldDetail", HOLDING);
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity detail = Screens.startNext();

        // The row is scrolled into view and must be drawn. It must also be at least 48dp tall,
        // converted to pixels with the display density: at density 2 that is 96 px. Its word and
        // icon come from the common UI resources.
        ViewGroup row = detail.findViewById(R.id.customer_btn);
        Screens.scrollTo(row);
        assertTrue(Screens.drawn(row));
        assertTrue(row.getHeight() >= 48 * detail.getResources().getDisplayMetrics().density);
        TextView word = row.findViewById(com.miratia.client.thcommonui.api.R.id.tv_customer);
        assertEquals("Customer", word.getText().toString());
        assertTrue(Screens.drawn(word));
        // The word's colour is judged against the colour drawn under the row, at the 4.5:1 WCAG
        // threshold for normal text.
        assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), Screens.drawnUnder(row)) >= 4.5);
        assertTrue(Screens.drawn(row.findViewById(com.miratia.client.thcommonui.api.R.id.iv_customer)));
    }
    /** A logged-in, opened user with a trade password taps sell on a fund that may be redeemed. */
    private Activity tapSellOnARedeemableFund() throws Exception {
        // The user is logged in with authFlag and tpwdFlag 1, and queryFundInfo marks the fund
        // redeemable but not convertible. Callers register config.getAlertMsg before calling,
        // since the tap reaches it.
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        server.answer("assets.loadSimpleHoldDetail", HOLDING);
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"transPreInfo\":{\"applyFlag\":\"1\",\"redeemFlag\":\"1\",\"convertFlag\":\"0\"}}]}");
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity detail = Screens.startNext();

        // The idle after the click lets the fund-info and alert replies be handled before the
        // caller checks the result.
        detail.findViewById(R.id.redeem_btn).performClick();
        Screens.idle();
        return detail;
    }

    @Test
    public void sellingAFundWithARedeemAlertShowsItFirst() throws Exception {
        server.answer("config.getAlertMsg", "{\"retCode\":\"000000\",\"retAlert\":"
                + "{\"title\":\"赎回提醒\",\"content\":\"近期净值波动较大\",\"adsId\":\"9\"}}");

        Activity detail = tapSellOnARedeemableFund();

        // The alert query carries the fund code as its second argument. The retAlert title and
        // content are read from the last fragment's dialog, and no sale starts while that dialog
        // is shown.
        assertArrayEquals(new Object[]{"0", "000001", ""}, server.sent("config.getAlertMsg"));
        List<Fragment> shown = ((FragmentActivity) detail).getSupportFragmentManager().getFragments();
        View alert = ((DialogFragment) shown.get(shown.size() - 1)).getDialog().getWindow().getDecorView();
        List<String> texts = Screens.visibleTexts(alert);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("赎回提醒", "近期净值波动较大")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void sellingAFundWithoutAlertOpensTheSale() throws Exception {
        server.answer("config.getAlertMsg", "{\"retCode\":\"000000\"}");

        tapSellOnARedeemableFund();

        // An alert reply without retAlert lets the sale open directly.
        assertNotNull(server.sent("config.getAlertMsg"));
        Intent sale = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonFundSellActivity.class.getName(), sale.getComponent().getClassName());
    }

    @Test
    public void theRedeemOrConversionWordReadsOnItsButtonAndBackShowsItsWord() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("assets.loadSimpleHoldDetail", HOLDING);
        // With both redeemFlag and convertFlag 1, the button reads the redeem-or-conversion
        // string.
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[{\"fundCode\":\"000001\","
                + "\"transPreInfo\":{\"applyFlag\":\"1\",\"redeemFlag\":\"1\",\"convertFlag\":\"1\"}}]}");
        PropertySkipInterface.toHoldDetail("100000001", "000001", "000000", "APP_DETAIL_1", null);
        Activity detail = Screens.startNext();

        TextView redeem = detail.findViewById(R.id.redeem_btn);
        assertTrue(Screens.drawn(redeem));
        assertEquals(detail.getString(R.string.redeem_or_conversion), redeem.getText().toString());
        // The button background must be a GradientDrawable, whose colour state list's default
        // colour is the card the text sits on; 3:1 is the WCAG minimum for large text and
        // controls.
        int card = ((GradientDrawable) redeem.getBackground()).getColor().getDefaultColor();
        double seen = ColorUtils.calculateContrast(redeem.getCurrentTextColor(), card);
        assertTrue("text " + Integer.toHexString(redeem.getCurrentTextColor()) + " on " + Integer.toHexString(card)
                + ": contrast " + seen, seen >= 3);

        View back = detail.findViewById(R.id.back_iv);
        assertTrue(Screens.drawn(back));
        assertTrue(Screens.visibleTexts(detail).contains("Back iv"));
        Screens.tap(back);
        assertTrue(detail.isFinishing());
    }

    /** A portfolio ("2") opens from the holdings list, where its row carries the template. */
    private Activity openPortfolioFromTheHoldList(String targetFunds) throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // The list reply holds one row with fundTemplate 2 and productCode P001. The detail
        // reply's combineHoldDetail gets targetFunds spliced in: an empty argument leaves the
        // field out, and a leading-comma fragment adds it as a further member.
        server.answer("assets.listAssetsNewestHold", "{\"retCode\":\"000000\",\"assetsHold\":{\"levelAssetsList\":["
                + "{\"fundType\":\"1\",\"assetsInfos\":[{\"fundName\":\"稳健组合\",\"productCode\":\"P001\","
                + "\"fundTemplate\":\"2\",\"totalAssets\":\"500\"}]}]}}");
        server.answer("assets.loadSimpleHoldDetail", "{\"retCode\":\"000000\",\"combineHoldDetail\":{"
                + "\"assetsInfo\":{\"productCode\":\"P001\",\"totalAssets\":\"500\"},\"tradingSignalInfo\":{}" + targetFunds + "}}");
        Activity list = Robolectric.buildActivity(PropertyHoldListActivity.class, PropertyHoldListActivity.newIntent())
                .setup().get();
        // Advancing the main looper by 50 ms runs tasks the list posted with a short delay before
        // its rows are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        View row = textViews(list.getWindow().getDecorView(), "稳健组合").get(0);
        // The click goes to the item view, which is the ancestor of the matched text whose parent
        // is the RecyclerView. If no RecyclerView encloses the text, the walk reaches the decor
        // view, whose parent is not a View, and the cast fails.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        return Screens.startNext();
    }

    @Test
    public void aPortfolioFromTheHoldListOpensThePortfolioDetail() throws Exception {
        Activity detail = openPortfolioFromTheHoldList("");

        assertEquals(PropertyHoldDetailActivity.class, detail.getClass());
        assertTrue(Screens.visibleTexts(detail).contains(detail.getString(R.string.portfolio_detail)));
        // Opened from the portfolio row, the request carries the product code P001 and an empty
        // fund code.
        AssetsRequest req = (AssetsRequest) server.sent("assets.loadSimpleHoldDetail")[0];
        assertEquals("P001", req.productCode);
        assertEquals("", req.fundCode);
    }

    @Test
    public void aPortfoliosTargetFundsShowEachValueApart() throws Exception {
        Activity detail = openPortfolioFromTheHoldList(",\"targetFunds\":[{\"fundName\":\"青松成长混合\","
                + "\"holdVol\":\"4200.00\",\"currentValue\":\"9300.00\",\"percentage\":\"60%\"}]");

        View root = detail.getWindow().getDecorView();
        TextView previous = null;
        // Each value is scrolled into view and must be drawn. Its left edge must also lie strictly
        // to the right of the previous view's right edge, so touching or overlapping values fail;
        // a view at x 100 with width 200 needs the next one to start after 300.
        for (String value : new String[] {"青松成长混合", "4200.00", "9300.00", "60%"}) {
            TextView shown = textViews(root, value).get(0);
            Screens.scrollTo(shown);
            assertTrue(value, Screens.drawn(shown));
            if (previous != null) {
                int[] left = new int[2], right = new int[2];
                previous.getLocationOnScreen(left);
                shown.getLocationOnScreen(right);
                assertTrue(value, left[0] + previous.getWidth() < right[0]);
            }
            previous = shown;
        }
    }

    /**
     * Depth-first, pre-order search from view that collects every TextView whose whole text equals
     * the given string. It returns an empty list when nothing matches, so a caller's get(0) then
     * throws.
     */
    private static List<TextView> textViews(View view, String text) {
        List<TextView> found = new ArrayList<>();
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(textViews(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }
}
