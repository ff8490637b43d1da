/*
 * Robolectric tests for the wallet holding page's income history. openTheWallet loads an H5 page
 * from assets and calls the page's registered JavaScript interface to open the wallet activity
 * natively. The tests then find the ratio chart and unit list fragments by type. They compare the
 * arguments of the last fund.queryHistNav request, the chart's points and axis labels, and the
 * list's texts. They also cover switching to the one-year period and the no-data state when no
 * history reply is registered.
 */
package com.miratia.client.thcommonui.api.fundview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.grandwallet.ui.GrandWalletPropertyActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.fundview.incomeratio.HuobiIncomeRatioLineChartFragment;
import com.miratia.client.thcommonui.api.fundview.incomeunit.HuobiIncomeUnitFragment;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The money fund's income history on the wallet's holding page (opened from an H5 page): the income
 * ratio chart and the income unit list, both from fund.queryHistNav of the wallet fund (001386).
 */
@RunWith(RobolectricTestRunner.class)
public class HuobiIncomeTest {
    /**
     * Two days of history. The ratios are fractions the chart is expected to scale by 100, and the
     * units are expected to appear in the list unchanged.
     */
    private static final String HISTORY = "{\"retCode\":\"000000\",\"fundInfos\":["
            + "{\"fundDate\":\"20240105\",\"fundIncomeRatio\":\"0.0235\",\"fundIncomeUnit\":\"0.6512\"},"
            + "{\"fundDate\":\"20240106\",\"fundIncomeRatio\":\"0.0241\",\"fundIncomeUnit\":\"0.6620\"}]}";

    /**
     * A fresh ServerData per test instance. Only the first two tests register the history reply.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Opens the asset page, reaches the WebView behind MiratiaWebView and takes the interface
     * registered as "miratia" from its shadow. It calls g_openNativeView with JSON naming
     * GrandWalletPropertyActivity, as the page's script would, and checks that the wallet screen
     * is what started.
     */
    private FragmentActivity openTheWallet() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(null, "file:///android_asset/wallet.html", "Wallet");
        FragmentActivity page = (FragmentActivity) Screens.startNext();
        WebView engine = (WebView) ((MiratiaWebView) page.findViewById(
                com.miratia.client.thh5container.app.R.id.miratiaWebView)).getWebView().getView();
        ((MiratiaWebViewJSInterface) shadowOf(engine).getJavascriptInterface("miratia")).g_openNativeView(
                "{\"type\":1,\"bundleId\":\"18706002\",\"androidClassName\":\""
                        + GrandWalletPropertyActivity.class.getName() + "\"}");
        FragmentActivity wallet = (FragmentActivity) Screens.startNext();
        assertEquals(GrandWalletPropertyActivity.class, wallet.getClass());
        return wallet;
    }

    /**
     * Returns the first fragment of the given type among those the host's support manager holds
     * directly. If there is none, it throws AssertionError naming the type.
     */
    private static <F extends Fragment> F fragment(FragmentActivity host, Class<F> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Runs the chart's own x-axis formatter on an index, so the test sees the label the chart
     * would draw.
     */
    private static String xLabel(LineChart chart, int index) {
        return chart.getXAxis().getValueFormatter().getFormattedValue(index, chart.getXAxis());
    }

    @Test
    public void theRatioChartAndTheUnitListShowTheMonthsHistory() throws Exception {
        server.answer("fund.queryHistNav", HISTORY);

        FragmentActivity wallet = openTheWallet();

        // The first request asks for fund 001386 and 30. The 30 matches the month period, where
        // the selector starts.
        assertArrayEquals(new Object[]{"001386", 30}, server.sent("fund.queryHistNav"));
        // The chart is looked up inside the ratio fragment's view, not the activity's.
        LineChart chart = fragment(wallet, HuobiIncomeRatioLineChartFragment.class).getView().findViewById(R.id.lineChart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // the server gives fractions; the chart draws percent
        List<Entry> points = chart.getData().getDataSetByIndex(0).getValues();
        // Fraction 0.0235 times 100 gives 2.35. The tolerance absorbs float rounding.
        assertEquals(2.35f, points.get(0).getY(), 0.001f);
        assertEquals(2.41f, points.get(1).getY(), 0.001f);
        // In the month view the first label shows month and day only.
        assertEquals("01-05", xLabel(chart, 0));

        // The second child of tab_container switches to the unit list.
        ViewGroup tabs = wallet.findViewById(R.id.tab_container);
        tabs.getChildAt(1).performClick();
        Screens.idle();
        View units = fragment(wallet, HuobiIncomeUnitFragment.class).getView();
        // The unit list shows full dates with year and dashes, and unit strings as the server sent
        // them.
        assertTrue(Screens.visibleTexts(units).toString(),
                Screens.visibleTexts(units).containsAll(java.util.Arrays.asList("2024-01-05", "0.6512", "2024-01-06")));
    }

    @Test
    public void aYearAsksForAYearsHistoryAndLabelsTheChartWithFullDates() throws Exception {
        server.answer("fund.queryHistNav", HISTORY);
        FragmentActivity wallet = openTheWallet();
        View ratio = fragment(wallet, HuobiIncomeRatioLineChartFragment.class).getView();
        // The period buttons alternate with dividers, so child 6 is the one-year button.
        ViewGroup periods = ratio.findViewById(R.id.huobiIncomeRatioTimeSelectView);

        // buttons and dividers alternate: 1 month, |, 3 months, |, 6 months, |, 1 year
        periods.getChildAt(6).performClick();
        Screens.idle();

        // Choosing one year sends a new request for 365 with the same fund code.
        assertArrayEquals(new Object[]{"001386", 365}, server.sent("fund.queryHistNav"));
        // With the year period, the first label becomes a full date with the year.
        assertEquals("2024-01-05", xLabel((LineChart) ratio.findViewById(R.id.lineChart), 0));
    }

    @Test
    public void withoutHistoryBothShowTheNoDataImage() {
        // No fund.queryHistNav reply is registered here, and both fragments are expected to show
        // imgNoData.
        FragmentActivity wallet = openTheWallet();

        View ratio = fragment(wallet, HuobiIncomeRatioLineChartFragment.class).getView();
        assertEquals(View.VISIBLE, ratio.findViewById(R.id.imgNoData).getVisibility());
        // The ratio chart must be hidden with GONE, not just left empty.
        assertEquals(View.GONE, ratio.findViewById(R.id.lineChart).getVisibility());
        assertEquals(View.VISIBLE, fragment(wallet, HuobiIncomeUnitFragment.class).getView()
                .findViewById(R.id.imgNoData).getVisibility());
    }
}
