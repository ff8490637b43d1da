/*
 * Tests the index-fund area opened through IndexFundSkipInterface. The hot tab is built from the
 * config.getIndexArea blocks, chosen by areaId. The rankings page comes from
 * fund.listFundValuation, whose request carries the index type, daily-increase sorting and an
 * order that the sort label cycles. Other tests cover the "More" dialog with all markets, the
 * 30-second quotation refresh and the collapsing header that drives the title bar's alpha. Delays
 * are driven with ShadowLooper.idleMainLooper, which moves the main looper's clock forward.
 */
package com.miratia.client.indexfund.area;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.client.bundleskip.api.IndexFundSkipInterface;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.indexfund.common.widget.CoordinatorLayout;
import com.miratia.client.thcommonui.api.CollapseHelper;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * IndexFundApp type 11 opens the index-fund area: the hot tab from config.getIndexArea (market
 * quotations and the follow-the-market block) and the performance rankings from
 * fund.listFundValuation, whose sort label cycles the order it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFundAreaActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    private static Activity openArea() {
        IndexFundSkipInterface.toIndexFundArea("100000001");
        Activity screen = Screens.startNext();
        // Every test in this class starts from this screen.
        assertEquals(IndexFundAreaActivity.class, screen.getClass());
        return screen;
    }

    @Test
    public void hotTabShowsTheAreasFromTheServer() throws Exception {
        // Two blocks: new_market holds the quotation rows and follow_market holds the detail card
        // with its index list.
        server.answer("config.getIndexArea", "{\"retCode\":\"000000\",\"indexAreaVOList\":["
                + "{\"areaId\":\"new_market\",\"title\":\"最新行情\",\"indexMarketList\":["
                + "{\"indexName\":\"上证指数\",\"pointLocation\":\"2905.19\",\"increate\":\"0.0052\"}]},"
                + "{\"areaId\":\"follow_market\",\"title\":\"紧跟市场\",\"indexAreaDetailVOList\":["
                + "{\"title\":\"热点追踪\",\"subTitle\":\"05-06 更新\",\"buttonText\":\"去看看\","
                + "\"indexTurnList\":[{\"indexName\":\"中证白酒\",\"indexPercent\":\"+3.10%\"}]}]}]}");

        List<String> texts = Screens.visibleTexts(openArea());

        assertTrue(texts.toString(), texts.contains("最新行情"));
        assertTrue(texts.toString(), texts.contains("上证指数"));
        assertTrue(texts.toString(), texts.contains("2905.19"));
        // increate "0.0052" times 100 is 0.52, shown with two decimals and a "+" sign as "+0.52%".
        assertTrue(texts.toString(), texts.contains("+0.52%"));
        assertTrue(texts.toString(), texts.contains("紧跟市场"));
        assertTrue(texts.toString(), texts.contains("热点追踪"));
        assertTrue(texts.toString(), texts.contains("中证白酒"));
        // indexPercent is already formatted and is shown as received.
        assertTrue(texts.toString(), texts.contains("+3.10%"));
    }

    @Test
    public void rankingsTabShowsTheIndexFundsAndTheSortLabelCyclesTheOrder() throws Exception {
        server.answer("fund.listFundValuation", "{\"retCode\":\"000000\",\"fundValuations\":["
                + "{\"fundCode\":\"110020\",\"fundName\":\"沪深300指数\",\"netValue\":\"1.5012\",\"fundInc\":\"0.0123\","
                + "\"fundTime\":\"14:30\",\"netValueHistory\":\"1.4830\",\"fundIncHistory\":\"-0.005\","
                + "\"fundDate\":\"2019-05-06\"}]}");

        Activity screen = openArea();

        // The rankings request is sent when the screen opens, before its page is shown.
        FundVO sent = (FundVO) server.sent("fund.listFundValuation")[0];
        assertEquals(FundVO.FUND_TYPE_INDEX, sent.getFundType());
        assertEquals(FundVO.TYPE_BUSINESS_INDEX_NET_VALUE, sent.getBusinessType());
        assertEquals(FundVO.SORT_INC_DAILY, sent.getIncType());
        // The first request carries no sort order.
        assertNull(sent.getSortSeq());
        // The user swipes to the rankings page; it slides in over the frames the device draws.
        ViewPager pager = (ViewPager) screen.findViewById(R.id.view_pager);
        // The rankings are page 1; the hot tab is page 0.
        pager.setCurrentItem(1);
        Screens.slide(pager);
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("沪深300指数"));
        assertTrue(texts.toString(), texts.contains("110020"));
        assertTrue(texts.toString(), texts.contains("1.5012"));
        // fundTime is shown in parentheses.
        assertTrue(texts.toString(), texts.contains("(14:30)"));
        assertTrue(texts.toString(), texts.contains("+1.23%"));
        // fundIncHistory "-0.005" times 100 is -0.5, shown as "-0.50%".
        assertTrue(texts.toString(), texts.contains("-0.50%"));
        assertTrue(texts.toString(), texts.contains("(2019-05-06)"));

        // From no order, each tap moves to descending, then ascending, then cancel, and each tap
        // sends a new request.
        String[] order = {FundVO.SORT_TYPE_DESCENDING, FundVO.SORT_TYPE_ASCENDING, FundVO.SORT_TYPE_CANCEL};
        for (String expected : order) {
            screen.findViewById(R.id.labelSortSummaryTextView).performClick();
            Screens.idle();
            // sent returns the latest request's arguments, so each pass reads the request made by
            // its own tap.
            FundVO again = (FundVO) server.sent("fund.listFundValuation")[0];
            assertEquals(expected, again.getSortSeq());
            // Only the order changes; the increase type stays daily on every tap.
            assertEquals(FundVO.SORT_INC_DAILY, again.getIncType());
        }
    }

    /** "More" on the quotations row opens the market dialog, which asks config.getIndexMarket("2") once shown. */
    @Test
    public void moreQuotationsOpensTheMarketDialogWithAllMarkets() throws Exception {
        server.answer("config.getIndexArea", "{\"retCode\":\"000000\",\"indexAreaVOList\":["
                + "{\"areaId\":\"new_market\",\"title\":\"最新行情\",\"indexMarketList\":[]}]}");
        server.answer("config.getIndexMarket", "{\"retCode\":\"000000\",\"indexAreaVOList\":["
                + "{\"title\":\"港股\",\"subTitle\":\"05-06 16:10\",\"indexMarketList\":["
                + "{\"indexName\":\"恒生指数\",\"pointLocation\":\"29209.82\",\"increate\":\"-0.0155\"}]}]}");
        FragmentActivity screen = (FragmentActivity) openArea();

        assertTrue(Screens.drawn(screen.findViewById(R.id.more_btn)));
        assertTrue(Screens.visibleTexts(screen).contains("More btn"));
        screen.findViewById(R.id.more_btn).performClick();
        Screens.idle();
        // The extra 400 ms lets the delayed work run after the dialog shows, which is when the
        // market call is made.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        Object[] sent = server.sent("config.getIndexMarket");
        assertEquals("2", sent[0]);
        assertEquals("0", sent[1]);
        // The dialog is found by its fixed tag "marketQuotationsDialog".
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("marketQuotationsDialog");
        List<String> texts = Screens.visibleTexts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("港股"));
        assertTrue(texts.toString(), texts.contains("05-06 16:10"));
        assertTrue(texts.toString(), texts.contains("恒生指数"));
        assertTrue(texts.toString(), texts.contains("29209.82"));
        // "-0.0155" times 100 is -1.55, shown as "-1.55%".
        assertTrue(texts.toString(), texts.contains("-1.55%"));
    }

    /** Once the quotes dialog closes (it leaves the window's decor black), the page still reads on its own white background. */
    @Test
    public void afterTheQuotesDialogClosesThePageStaysLight() throws Exception {
        server.answer("config.getIndexArea", "{\"retCode\":\"000000\",\"indexAreaVOList\":["
                + "{\"areaId\":\"new_market\",\"title\":\"Market now\",\"indexMarketList\":[]}]}");
        FragmentActivity screen = (FragmentActivity) openArea();
        screen.findViewById(R.id.more_btn).performClick();
        Screens.idle();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("marketQuotationsDialog");

        // The dialog is closed by tapping its close icon, then the looper is moved on so the
        // dismissal completes.
        Screens.tap(dialog.getDialog().getWindow().getDecorView().findViewById(R.id.imgClose));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        // A null fragment confirms that the dialog was removed.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("marketQuotationsDialog"));
        // The coordinator layout has its own white background, so the page stays light whatever
        // the window's decor was left as.
        assertEquals(Color.WHITE, ((ColorDrawable) screen.findViewById(R.id.coordinator_layout).getBackground()).getColor());
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("Market now") && texts.contains("More btn"));
    }

    /** Every 30 s the hot tab asks config.getIndexMarket("1", "1") and puts the quotes into its second row. */
    @Test
    public void hotTabRefreshesTheQuotationsRowEveryThirtySeconds() throws Exception {
        server.answer("config.getIndexArea", "{\"retCode\":\"000000\",\"indexAreaVOList\":["
                + "{\"areaId\":\"daily_market\",\"title\":\"今日电台\"},"
                + "{\"areaId\":\"new_market\",\"title\":\"最新行情\",\"indexMarketList\":["
                + "{\"indexName\":\"上证指数\",\"pointLocation\":\"2905.19\",\"increate\":\"0.0052\"}]}]}");
        Activity screen = openArea();
        // This answer is registered after opening, so only the timed refresh can use it.
        server.answer("config.getIndexMarket", "{\"retCode\":\"000000\",\"indexAreaVOList\":[{\"indexMarketList\":["
                + "{\"indexName\":\"上证指数\",\"pointLocation\":\"2910.00\",\"increate\":\"0.0069\"}]}]}");

        // Moving the clock forward 30 seconds fires one refresh.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);

        Object[] sent = server.sent("config.getIndexMarket");
        assertEquals("1", sent[0]);
        assertEquals("1", sent[1]);
        List<String> texts = Screens.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("2910.00"));
        // "0.0069" times 100 is 0.69, shown as "+0.69%".
        assertTrue(texts.toString(), texts.contains("+0.69%"));
        // The old point value is gone, so the refreshed quotes replace the row rather than being
        // added to it.
        assertTrue(texts.toString(), !texts.contains("2905.19"));
    }

    /** Asked to collapse while the header is expanded, the header collapses and the title bar shows. */
    @Test
    public void collapseAskedWhileExpandedCollapsesTheHeader() throws Exception {
        Activity screen = openArea();
        CoordinatorLayout layout = (CoordinatorLayout) screen.findViewById(R.id.coordinator_layout);
        View content = screen.findViewById(R.id.content_view);
        // The user pushes the header all the way up and pulls it all the way down again.
        layout.onNestedPreScroll(content, 0, 10000, new int[2]);
        assertEquals(1f, screen.findViewById(R.id.title_bar_view).getAlpha(), 0f);
        layout.onNestedPreScroll(content, 0, -10000, new int[2]);
        assertEquals(0f, screen.findViewById(R.id.title_bar_view).getAlpha(), 0f);

        // The collapse helper is a private field of the layout and is read by reflection.
        CollapseHelper helper = ReflectionHelpers.getField(layout, "mCollapseHelper");
        helper.setState(CollapseHelper.State.Collapsed);
        // One second on the looper lets the collapse finish before the alpha is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertEquals(1f, screen.findViewById(R.id.title_bar_view).getAlpha(), 0f);
    }
}
