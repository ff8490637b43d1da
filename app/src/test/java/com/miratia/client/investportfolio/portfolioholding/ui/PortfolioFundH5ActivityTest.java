/*
 * Drives the portfolio detail screen through the app's skip interface under Robolectric. The
 * ServerData rule answers named server calls with canned JSON and records the arguments each call
 * sent. The first test checks four things: the screen class, the buy state text taken from the
 * apply message, the arguments of the button-status call, and the URL the WebView last loaded. The
 * second saves a prepared user, answers the calls the buy tap may need, taps the buy button and
 * checks the next screen and its type extra. The @After hook clears the saved user so login state
 * does not carry into the next test.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.trade.ui.InvestPortfolioBuyActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * InvestPortFolioApp type 11 opens a portfolio's detail page: the H5 detail of the code, and the
 * buy button from trans.queryTransButtonStatus, whose tap leads a checked user to the portfolio buy.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioFundH5ActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void detailLoadsThePortfolioPageAndShowsTheServersBuyState() throws Exception {
        // applyFlag "0" comes with an apply message, and the visible-text assertion below expects
        // that message itself on screen, so the button state shown must come from this answer.
        server.answer("trans.queryTransButtonStatus", "{\"retCode\":\"000000\",\"transPreInfo\":{\"applyFlag\":\"0\","
                + "\"applyMsg\":\"暂停申购\"}}");

        // Screens.startNext picks up the activity the skip call started, so it has to follow the
        // skip call.
        InvestPortFolioSkipInterface.toInvestPortFolioH5("100000001", "ZH001");
        Activity page = Screens.startNext();

        assertEquals(PortfolioFundH5Activity.class, page.getClass());
        assertTrue(Screens.visibleTexts(page).contains("暂停申购"));
        // The button-status call must carry exactly the portfolio code and "1", in that order; an
        // extra or reordered argument fails the array comparison.
        assertArrayEquals(new Object[]{"ZH001", "1"}, server.sent("trans.queryTransButtonStatus"));
        String url = shadowOf(Screens.shownView(page, WebView.class)).getLastLoadedUrl();
        // Passing the url as the assertion message makes a failure print the address that was
        // actually loaded.
        assertTrue(url, url.contains("combine_fund_detail") && url.contains("ZH001"));
    }

    @Test
    public void buyTapOfACheckedUserOpensThePortfolioBuy() throws Exception {
        // The user is built to pass the checks the class comment names; the test expects the very
        // next started activity to be the buy page, with no check screen in between.
        UserInfo user = new UserInfo();
        user.setCustToken("token-1");
        user.setHasLogin(true);
        user.setAuthFlag("1");
        user.setTpwdFlag("1");
        user.setHasPersonalInfo(true);
        user.setHasCRS(true);
        user.setRiskTest(2);
        user.setClientRiskLevel(3);
        UserManager.getInstance().saveUserInfo(user);
        server.answer("trans.queryTransButtonStatus", "{\"retCode\":\"000000\",\"transPreInfo\":{\"applyFlag\":\"1\"}}");
        // The OCR status and certificate-date calls are answered before the tap so that the buy
        // flow gets a ready reply if it asks for them.
        server.answer("auth.queryOcrStatus", "{\"retCode\":\"000000\",\"uploadStatus\":\"1\",\"approveStatus\":\"2\"}");
        server.answer("user.isCertDateValid", "{\"retCode\":\"000000\",\"retValue\":true}");
        InvestPortFolioSkipInterface.toInvestPortFolioH5("100000001", "ZH001");
        Activity page = Screens.startNext();

        // The button id comes from the H5 container module's R rather than this module's, because
        // the detail page's button lives in that module's resources.
        page.findViewById(com.miratia.client.thh5container.app.R.id.btnBuy).performClick();
        Activity buy = Screens.startNext();

        assertEquals(InvestPortfolioBuyActivity.class, buy.getClass());
        // The default of -1 makes an absent type extra fail the comparison instead of matching by
        // chance.
        assertEquals(TradeSkipInterface.EXTRA_TYPE_INVEST_PORTFOLIO_BUY, buy.getIntent().getIntExtra("type", -1));
    }
}
