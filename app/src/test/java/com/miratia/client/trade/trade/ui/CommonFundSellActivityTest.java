/*
 * Tests the fund sell and conversion screens: the older choice activity, built directly with a
 * fund code extra, and the tabbed sell screen opened through TradeSkipInterface.toCommonFundSell.
 * Each test sets the config.getConvertAndRedeemInfo answer, whose redeemInfo and convertInfo flags
 * decide which rows or tabs work. It then reads visible texts, view visibility, text contrast
 * against the drawn background and the pager's page. The page helper finds a hosted fragment by
 * type, so the redeem page's own fund title can be read.
 */
package com.miratia.client.trade.trade.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thlaunchercomui.api.viewpager.THViewPager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.R;
import com.miratia.client.trade.redeem.RedeemFragment;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TradeApp type 11 opens the fund sell & conversion screen; config.getConvertAndRedeemInfo decides
 * which of its two tabs work, and the redeem page then shows the fund from config.queryFundInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonFundSellActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        // The saved user lives in the UserManager singleton and would otherwise leak into later
        // tests.
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * A minimal fund with only code, name and status, spliced into the server answers.
     */
    private static final String FUND = "{\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"fundStatus\":\"0\"}";

    /** The older sell-or-convert choice (no route opens it now; built with its fund code): its two rows hold their words; a row the server marks unavailable says why. */
    @Test
    public void theSellAndConversionChoiceRowsShowTheirWordsAndAnUnavailableOneSaysWhy() throws Exception {
        Screens.showToasts();
        // Selling is marked unavailable with a toast text, and conversion is available with one
        // target fund.
        server.answer("config.getConvertAndRedeemInfo", "{\"retCode\":\"000000\","
                + "\"redeemInfo\":{\"isAvailable\":\"0\",\"title\":\"卖出\",\"toast\":\"暂不可卖出\"},"
                + "\"convertInfo\":{\"isAvailable\":\"1\",\"title\":\"转换\",\"convertFundList\":[{\"fundCode\":\"000002\",\"fundName\":\"货币A\"}]},"
                + "\"fundInfo\":" + FUND + "}");
        android.content.Intent intent = new android.content.Intent().putExtra("extra_key_fund_code", "000001");
        // setup takes the activity through create, start and resume; Screens.idle then lets the
        // server answer reach the rows.
        Activity choice = org.robolectric.Robolectric.buildActivity(CommonFundSellAndConversionActviity.class, intent).setup().get();
        Screens.idle();

        android.view.View sell = choice.findViewById(com.miratia.client.trade.app.R.id.sellLayout);
        android.view.View convert = choice.findViewById(com.miratia.client.trade.app.R.id.conversionLayout);
        // worded checks the row's words, and the visible texts go into the failure message.
        assertTrue(Screens.visibleTexts(sell).toString(), Screens.worded(sell, "卖出"));
        assertTrue(Screens.visibleTexts(convert).toString(), Screens.worded(convert, "转换"));
        Screens.tap(sell);
        // Tapping the unavailable row shows the server's toast text.
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("暂不可卖出"));
    }

    /**
     * A user at risk level 0 with no fund to convert to: the choice shows the reassessment block, its prompt and its
     * button inside it; once the risk state changes (event 1023) and a fund is recommended, the block hides with both.
     */
    @Test
    public void theReassessmentPromptAndButtonShowAndHideWithTheirBlock() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        // Risk level 0 selects the prompt text checked below.
        user.setClientRiskLevel(0);
        UserManager.getInstance().saveUserInfo(user);
        // convertInfo is left open here: the first answer closes it with "}" right away, and the
        // second appends a convertFundList first, so the fund list is the only difference.
        String convert = "\"convertInfo\":{\"isAvailable\":\"1\",\"title\":\"转换\"";
        String rest = "\"redeemInfo\":{\"isAvailable\":\"1\",\"title\":\"卖出\"},\"fundInfo\":" + FUND + "}";
        // No convertFundList yet, so there is no fund to convert to and the reassessment block
        // shows.
        server.answer("config.getConvertAndRedeemInfo", "{\"retCode\":\"000000\"," + convert + "}," + rest);
        android.content.Intent intent = new android.content.Intent().putExtra("extra_key_fund_code", "000001");
        Activity choice = org.robolectric.Robolectric.buildActivity(CommonFundSellAndConversionActviity.class, intent).setup().get();
        Screens.idle();

        android.view.View block = choice.findViewById(com.miratia.client.trade.app.R.id.reassessmentLayout);
        TextView prompt = choice.findViewById(com.miratia.client.trade.app.R.id.reassessmentTextView);
        android.view.View button = choice.findViewById(com.miratia.client.trade.app.R.id.reassessmentButton);
        assertTrue(Screens.drawn(block) && Screens.drawn(prompt) && Screens.drawn(button));
        // The prompt formats the conservative suggestion with the risk-type text.
        assertEquals(choice.getString(com.miratia.client.trade.app.R.string.conservative_suggest_non, "极度保守型"), prompt.getText().toString());
        for (int grey : new int[] {com.miratia.client.trade.app.R.id.conversionSummaryTextView, com.miratia.client.trade.app.R.id.holdProfitLabelTextView}) {
            TextView text = choice.findViewById(grey); // the available rows' grey texts read on the page
            // Each grey text's colour is measured against the colour drawn under it and must reach
            // a contrast of at least 4.5 to 1.
            double contrast = android.support.v4.graphics.ColorUtils.calculateContrast(text.getCurrentTextColor(), Screens.drawnUnder(text));
            assertTrue(text.getText() + " at " + contrast + ":1", contrast >= 4.5);
        }

        server.answer("config.getConvertAndRedeemInfo", "{\"retCode\":\"000000\"," + convert
                + ",\"convertFundList\":[{\"fundCode\":\"000002\",\"fundName\":\"货币A\"}]}," + rest);
        // The risk-state event makes the screen ask again, so the answer with the fund list has to
        // be set before posting.
        EventBusUtils.post(EventBusUtils.EVENT_RISK_TYPE_STATE_CHANGE);
        Screens.idle();
        List<String> texts = Screens.visibleTexts(choice);
        // The recommended fund shows, and the prompt text no longer does.
        assertTrue(texts.toString(), texts.contains("货币A") && !texts.contains(prompt.getText().toString()));
        // isShown also counts ancestors, so hiding the block alone makes all three false.
        assertTrue(!block.isShown() && !prompt.isShown() && !button.isShown());
    }

    @Test
    public void sellPageShowsTheFundItMaySell() throws Exception {
        // Both actions are available, and the answer also carries holding details and card usage.
        server.answer("config.getConvertAndRedeemInfo", "{\"retCode\":\"000000\","
                + "\"redeemInfo\":{\"isAvailable\":\"1\"},"
                + "\"convertInfo\":{\"isAvailable\":\"1\",\"convertFundList\":[{\"fundCode\":\"000002\",\"fundName\":\"货币A\"}]},"
                + "\"fundInfo\":" + FUND + ","
                + "\"assetsHoldDetail\":{\"assetsInfo\":{\"fundCode\":\"000001\",\"holdReturnRate\":\"3.5\"},\"transInfos\":[]},"
                + "\"cardUsageInfo\":{\"usingNum\":0,\"needHoldVol\":\"0\"}}");
        server.answer("config.queryFundInfo", "{\"retCode\":\"000000\",\"fundInfos\":[" + FUND + "]}");

        TradeSkipInterface.toCommonFundSell("100000001", "000001", null);
        Activity sell = Screens.startNext();

        assertEquals(CommonFundSellActivity.class, sell.getClass());
        List<String> texts = Screens.visibleTexts(sell);
        // The screen title and the sell tab show, and the disabled label does not.
        assertTrue(texts.toString(), texts.contains("Sell and conversion"));
        assertTrue(texts.toString(), texts.contains("Sell out"));
        assertTrue(texts.toString(), !texts.contains("Redeem disable"));
        // The redeem page's fund title joins name and code, with the code in brackets.
        assertEquals("稳健增长混合(000001)", ((TextView) page(sell, RedeemFragment.class)
                .getView().findViewById(R.id.fund_name_tv)).getText().toString());
        // The redeem-info call sends the fund code first.
        assertEquals("000001", server.sent("config.getConvertAndRedeemInfo")[0]);
    }

    @Test
    public void refusedRedeemDisablesTheSellTabAndShowsConversion() throws Exception {
        server.answer("config.getConvertAndRedeemInfo", "{\"retCode\":\"000000\","
                + "\"redeemInfo\":{\"isAvailable\":\"0\"},"
                + "\"convertInfo\":{\"isAvailable\":\"1\",\"convertFundList\":[{\"fundCode\":\"000002\",\"fundName\":\"货币A\"}]},"
                + "\"fundInfo\":" + FUND + "}");

        TradeSkipInterface.toCommonFundSell("100000001", "000001", null);
        Activity sell = Screens.startNext();

        assertEquals(CommonFundSellActivity.class, sell.getClass());
        List<String> texts = Screens.visibleTexts(sell);
        // With redeem refused, the disabled label shows and the pager opens on the second page,
        // index 1.
        assertTrue(texts.toString(), texts.contains("Redeem disable"));
        assertEquals(1, ((THViewPager) sell.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** With selling refused and conversion open, a swipe on the pager does not lead back to the disabled sell page. */
    @Test
    public void refusedRedeemKeepsTheSellPageOutOfSwipeReach() throws Exception {
        server.answer("config.getConvertAndRedeemInfo", "{\"retCode\":\"000000\","
                + "\"redeemInfo\":{\"isAvailable\":\"0\"},"
                + "\"convertInfo\":{\"isAvailable\":\"1\",\"convertFundList\":[{\"fundCode\":\"000002\",\"fundName\":\"货币A\"}]},"
                + "\"fundInfo\":" + FUND + "}");

        TradeSkipInterface.toCommonFundSell("100000001", "000001", null);
        Activity sell = Screens.startNext();

        THViewPager pager = sell.findViewById(R.id.view_pager);
        // A touch down at (10, 10), with down time and event time both 0.
        android.view.MotionEvent down = android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0);
        // The pager does not take the touch, so no swipe can start and the page stays at index 1.
        assertTrue(!pager.onTouchEvent(down));
        assertEquals(1, pager.getCurrentItem());
    }

    /**
     * Returns the first support fragment of the given type, or fails the test if the activity
     * hosts none.
     */
    private static Fragment page(Activity activity, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
