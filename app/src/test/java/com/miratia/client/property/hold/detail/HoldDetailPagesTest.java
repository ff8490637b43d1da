/*
 * Opens the screens reached from a holding's detail directly and checks them against canned
 * replies. The dividend method screen lists each channel's current method and sends a change only
 * when a different method is chosen in its bottom sheet. The share detail shows totals and each
 * closed share, and the fund detail draws a profit chart. Tests with no answer registered check
 * that each failing query shows the network-error view.
 */
package com.miratia.client.property.hold.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.dividend.ui.ModifyDividendActivity;
import com.miratia.client.property.property.ui.PositionShareDetailActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens a holding's detail opens (CommonImpl): the dividend method per channel
 * (assets.listAssetsChannel, trans.changeDividendMethod) and the share detail (assets.loadFixedTermDetail).
 */
@RunWith(RobolectricTestRunner.class)
public class HoldDetailPagesTest {
    /**
     * One channel whose dividendMethodType 0 is shown as the cash method. Since cash is current,
     * only choosing invest leads to a change request.
     */
    private static final String CHANNELS = "{\"retCode\":\"000000\",\"assetsChannel\":{\"zxChannelAssets\":[{"
            + "\"fundCode\":\"000001\",\"channelId\":\"8901\",\"accountNo\":\"TA001\",\"bankName\":\"交通银行\","
            + "\"depositacct\":\"6227\",\"positionShare\":\"1000.00\",\"dividendMethodType\":\"0\"}]}}";

    @Rule
    public final ServerData server = new ServerData();

    /**
     * Builds the activity through resume and makes it visible, then idles so queued replies are
     * applied before any assertion.
     */
    private static <A extends Activity> A open(Class<A> type, android.content.Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        Screens.idle();
        return activity;
    }

    private static ModifyDividendActivity openDividend() {
        // The holding carries fund code 000001, an empty product code and fundModule 1; the
        // channel query's first argument is that fund code.
        AssetsInfo holding = new AssetsInfo();
        holding.fundCode = "000001";
        holding.productCode = "";
        holding.fundModule = "1";
        return open(ModifyDividendActivity.class, ModifyDividendActivity.newIntent(holding));
    }

    @Test
    public void dividendShowsEachChannelsMethodAndSendsTheOtherOne() throws Exception {
        server.answer("assets.listAssetsChannel", CHANNELS);
        server.answer("trans.changeDividendMethod", "{\"retCode\":\"000000\",\"retMsg\":\"已受理\"}");
        ModifyDividendActivity page = openDividend();

        List<String> texts = Screens.visibleTexts(page);
        // The channel row joins bankName and depositacct as bankName(depositacct) and shows
        // positionShare 1000.00 as given.
        assertTrue(texts.toString(), texts.contains("交通银行(6227)"));
        assertTrue(texts.toString(), texts.contains("1000.00"));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.dividend_cash)));
        Object[] asked = server.sent("assets.listAssetsChannel");
        assertEquals("000001", asked[0]);
        assertEquals("1", asked[2]);

        page.findViewById(R.id.layoutContainer).performClick();
        Screens.idle();
        // The sheet opened by tapping the container is taken as the last fragment the manager
        // lists. Its views are searched from its dialog window's decor view, not the activity's.
        List<Fragment> fragments = ((FragmentActivity) page).getSupportFragmentManager().getFragments();
        // The chain assumes the last fragment is a shown DialogFragment; otherwise the cast or the
        // dialog lookup fails.
        View sheet = ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.investLayout).performClick();
        // Picking invest and then pressing next sends the fund code, channelId 8901, account TA001
        // and the new method 1, in that order.
        sheet.findViewById(R.id.next_step).performClick();
        Screens.idle();

        Object[] sent = server.sent("trans.changeDividendMethod");
        assertNotNull(sent);
        assertEquals("000001", sent[0]);
        assertEquals("8901", sent[1]);
        assertEquals("TA001", sent[2]);
        assertEquals("1", sent[3]);
    }

    @Test
    public void aDividendChangeIsPickedByATapOnItsRowAndSent() throws Exception {
        server.answer("assets.listAssetsChannel", CHANNELS);
        server.answer("trans.changeDividendMethod", "{\"retCode\":\"000000\",\"retMsg\":\"已受理\"}");
        ModifyDividendActivity page = openDividend();
        page.findViewById(R.id.layoutContainer).performClick();
        Screens.idle();
        List<Fragment> fragments = ((FragmentActivity) page).getSupportFragmentManager().getFragments();
        View sheet = ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog().getWindow().getDecorView();

        // Besides the two method strings, the sheet's button must read Next step.
        assertTrue(Screens.visibleTexts(sheet).toString(), Screens.visibleTexts(sheet).containsAll(Arrays.asList(
                page.getString(R.string.dividend_cash), page.getString(R.string.dividend_invest), "Next step")));
        // Screens.tap is used instead of performClick, and it must reach the same request with
        // method 1.
        Screens.tap(sheet.findViewById(R.id.investLayout));
        Screens.tap(sheet.findViewById(R.id.next_step));

        assertEquals("1", server.sent("trans.changeDividendMethod")[3]);
    }

    @Test
    public void dividendKeepsTheCurrentMethodWhenItIsChosenAgain() throws Exception {
        server.answer("assets.listAssetsChannel", CHANNELS);
        ModifyDividendActivity page = openDividend();

        page.findViewById(R.id.layoutContainer).performClick();
        Screens.idle();
        List<Fragment> fragments = ((FragmentActivity) page).getSupportFragmentManager().getFragments();
        View sheet = ((DialogFragment) fragments.get(fragments.size() - 1)).getDialog().getWindow().getDecorView();
        // Choosing cash, the method already current, and pressing next sends nothing, so the sent
        // record stays null.
        sheet.findViewById(R.id.cashLayout).performClick();
        sheet.findViewById(R.id.next_step).performClick();
        Screens.idle();

        assertEquals(null, server.sent("trans.changeDividendMethod"));
    }

    @Test
    public void dividendWithoutAnswerShowsTheNetworkError() {
        // No channel answer is registered, so the query fails into the network-error view.
        assertNotNull(Screens.shownView(openDividend(), NetErrorView.class));
    }

    @Test
    public void shareDetailShowsTheTotalsAndEachClosedShare() throws Exception {
        // totalCloseFundVol 300 and totalOpenFundVol 700.5 gain two decimals, as 300.00 and
        // 700.50. The closed share's closeFundVol is shown as 300.00 with the share unit, next to
        // its allowRedeemDate.
        server.answer("assets.loadFixedTermDetail", "{\"retCode\":\"000000\",\"totalCloseFundVol\":\"300\","
                + "\"totalOpenFundVol\":\"700.5\",\"assetsFixedTermInfoList\":[{\"closeFundVol\":\"300\","
                + "\"allowRedeemDate\":\"2024-06-30\"}]}");
        PositionShareDetailActivity page = open(PositionShareDetailActivity.class,
                PositionShareDetailActivity.newIntent("000001", "P01"));

        List<String> texts = Screens.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.position_share)));
        assertTrue(texts.toString(), texts.contains("300.00"));
        assertTrue(texts.toString(), texts.contains("700.50"));
        assertTrue(texts.toString(), texts.contains("300.00份"));
        assertTrue(texts.toString(), texts.contains("2024-06-30"));
        // The fund code and product code given to newIntent are sent as the first two arguments.
        assertEquals("000001", server.sent("assets.loadFixedTermDetail")[0]);
        assertEquals("P01", server.sent("assets.loadFixedTermDetail")[1]);
    }

    @Test
    public void shareDetailWithoutAnswerShowsTheNetworkError() {
        PositionShareDetailActivity page = open(PositionShareDetailActivity.class,
                PositionShareDetailActivity.newIntent("000001", "P01"));

        assertNotNull(Screens.shownView(page, NetErrorView.class));
    }

    /** A fund's hold detail (NormalFundPropertyFragment opens it with the holding) draws its profit chart. */
    @Test
    public void fundDetailDrawsItsProfitChart() throws Exception {
        // No reply is registered here, yet the chart must still be shown.
        AssetsInfo holding = new AssetsInfo();
        holding.fundCode = "000001";
        Activity page = open(com.miratia.client.property.property.ui.PropertyFundDetailActivity.class,
                com.miratia.client.property.property.ui.PropertyFundDetailActivity.newIntent(holding));

        assertNotNull(Screens.shownView(page, com.miratia.client.thcommonui.api.chart.linechart.TotalProfitLineChart.class));
    }
}
