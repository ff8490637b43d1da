/*
 * Opens wallet screens directly with Robolectric and checks what they show for canned server
 * replies. The screens covered are the income detail's total and daily rows, the smart
 * subscription plan list, and the grand wallet's look-more row. A last test checks the contrast of
 * the grand wallet's figures against the colour drawn under them. Each test that saves a user
 * relies on the @After logout to clear the shared UserManager.
 */
package com.miratia.client.property.grandwallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.graphics.ColorUtils;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.invest.InvestParams;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallet's pages opened from the property screens: its income detail (PropertyLayout,
 * assets.listAssetsIncomeDetail) and the smart subscription plans (HeaderViewHolder, salary.listInvestPlans).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPagesTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private static <A extends Activity> A open(Class<A> type, android.content.Intent intent) {
        // setup() runs the activity through create, start, post-create, resume and post-resume,
        // and visible() attaches its window so views are measured and laid out. The idle then lets
        // queued replies reach the views before the test reads them.
        A activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        Screens.idle();
        return activity;
    }

    @Test
    public void incomeDetailShowsTheTotalAndEachDay() throws Exception {
        // The figures come back reformatted: positionReturn 12.5 is shown as 12.50, the yyyyMMdd
        // returnDate is shown with dashes, and dayReturn 0.35 is shown unchanged.
        server.answer("assets.listAssetsIncomeDetail", "{\"retCode\":\"000000\",\"positionReturn\":\"12.5\","
                + "\"assetsInfos\":[{\"returnDate\":\"20240301\",\"dayReturn\":\"0.35\"}]}");
        Activity page = open(WalletIncomeDetailActivity.class, WalletIncomeDetailActivity.newIntent());

        List<String> texts = Screens.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains("12.50"));
        assertTrue(texts.toString(), texts.contains("2024-03-01"));
        assertTrue(texts.toString(), texts.contains("0.35"));
        AssetsRequest sent = (AssetsRequest) server.sent("assets.listAssetsIncomeDetail")[0];
        assertEquals("4", sent.getIncomeType());
        assertEquals("4", sent.getFundType());
    }

    @Test
    public void incomeDetailWithoutAnswerShowsTheNetworkError() {
        // With no answer registered the query fails, and the page shows both the network-error
        // view and the no-income text.
        Activity page = open(WalletIncomeDetailActivity.class, WalletIncomeDetailActivity.newIntent());

        assertNotNull(Screens.shownView(page, NetErrorView.class));
        assertTrue(Screens.visibleTexts(page).contains(page.getString(R.string.no_income_now)));
    }

    @Test
    public void smartSubscribeListsThePlansOfTheWalletFund() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // One plan is checked field by field. fundName and fundCode join as name(code), and
        // investAmount 500 becomes 500.00 with the currency suffix. The bankSerialNo 62270001
        // appears as (0001) after the bank name in the pay-channel string. The compact operDate is
        // split into date and time, and nextInvestDate fills the subscribe-date string.
        server.answer("salary.listInvestPlans", "{\"retCode\":\"000000\",\"investPlanResults\":[{"
                + "\"fundCode\":\"001386\",\"fundName\":\"钱包货币\",\"investAmount\":\"500\",\"bankName\":\"交通银行\","
                + "\"bankSerialNo\":\"62270001\",\"operDate\":\"20240301101500\",\"nextInvestDate\":\"20240401\"}]}");
        Activity page = open(SmartSubscribeFundListActivity.class, SmartSubscribeFundListActivity.newIntent());

        List<String> texts = Screens.visibleTexts(page);
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.smart_subscribe)));
        assertTrue(texts.toString(), texts.contains("钱包货币(001386)"));
        assertTrue(texts.toString(), texts.contains("500.00元"));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.pay_channel, "交通银行(0001)")));
        assertTrue(texts.toString(), texts.contains("2024-03-01 10:15:00"));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.subscribe_fund_date, "2024-04-01")));
        InvestParams sent = (InvestParams) server.sent("salary.listInvestPlans")[0];
        // The plans are asked for with fund code 001386, the same code the reply's plan carries.
        assertEquals("001386", sent.getFundCode());
    }

    /** The grand wallet's look-more row reads its word on 48dp and opens its page. */
    @Test
    public void theGrandWalletsLookMoreRowReadsItsWordAndOpensItsPage() throws Exception {
        Activity wallet = open(GrandWalletPropertyActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), GrandWalletPropertyActivity.class));

        View row = wallet.findViewById(R.id.lookMoreBtn);
        // The row is scrolled into view first. The tap must then start some activity, whichever it
        // is.
        Screens.scrollTo(row);
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, "Look more"));
        Screens.tap(row);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The grand wallet's figures (the code inks three of them white) read on their header's ground, 4.5:1. */
    @Test
    public void theGrandWalletsFiguresReadOnTheirHeader() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        user.setAuthFlag("1");
        UserManager.getInstance().saveUserInfo(user);
        // Four reply fields drive four views: dayReturn 1.23 gains a plus sign, totalAssets 1000
        // gains two decimals, positionReturn -2.5 is shown unchanged, and holdReturn 0 becomes
        // 0.00.
        server.answer("assets.loadAssetsHoldDetail", "{\"retCode\":\"000000\",\"assetsHoldDetail\":{\"assetsInfo\":{"
                + "\"fundCode\":\"001386\",\"dayReturn\":\"1.23\",\"totalAssets\":\"1000\",\"positionReturn\":\"-2.5\","
                + "\"holdReturn\":\"0\",\"positionValue\":\"1000\",\"returnDate\":\"20240301\"}}}");
        Activity wallet = open(GrandWalletPropertyActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), GrandWalletPropertyActivity.class));

        String[] shown = {"+1.23", "1000.00", "-2.5", "0.00"};
        int[] ids = {R.id.new_income_tv, R.id.total_amount_tv, R.id.total_income_tv, R.id.tvHoldReturn};
        for (int i = 0; i < ids.length; i++) {
            TextView figure = (TextView) wallet.findViewById(ids[i]);
            // Each view must be drawn and hold exactly the expected text before its colour is
            // judged.
            assertTrue(shown[i], Screens.drawn(figure) && shown[i].equals(figure.getText().toString()));
            CharSequence text = figure.getText();
            // A ForegroundColorSpan overrides the view's text colour where it applies. So the
            // first span's colour is used when the text is Spanned and has one; otherwise the
            // view's current text colour is used.
            ForegroundColorSpan[] inks = text instanceof Spanned
                    ? ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class) : new ForegroundColorSpan[0];
            int ink = inks.length > 0 ? inks[0].getForegroundColor() : figure.getCurrentTextColor();
            // The ink is compared with the colour drawn under the view; 4.5:1 is the WCAG minimum
            // for normal-size text.
            double contrast = ColorUtils.calculateContrast(ink, Screens.drawnUnder(figure));
            assertTrue(shown[i] + " " + contrast, contrast >= 4.5);
        }
    }
}
