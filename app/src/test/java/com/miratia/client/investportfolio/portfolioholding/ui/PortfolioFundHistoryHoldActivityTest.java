/*
 * Checks the history of portfolios held before, reached by opening the holdings list and tapping
 * its action-bar right button. The first test seeds the stored portfolio list with one named
 * portfolio and answers the history call with two entries: one code in that list and one not. The
 * second test answers with an empty list. Together they expect three results: a known code shown
 * by its stored name, an unknown code shown as the bare code, and an empty list shown as the
 * no-hold text.
 */
package com.miratia.client.investportfolio.portfolioholding.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;

import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The holdings' "history" action opens the portfolios held before, from
 * combineProd.queryCombineProdHoldHist, each named from the portfolio list the app keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioFundHistoryHoldActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Only navigates: the first startNext takes the holdings screen, the tap on the right action
     * opens the history, and the second startNext returns that history screen.
     */
    private Activity openHistory() {
        InvestPortFolioSkipInterface.toInvestPortFolio("100000001", InvestPortFolioSkipInterface.EXTRA_TYPE_ASSETS_LIST);
        Activity holdings = Screens.startNext();
        holdings.findViewById(R.id.action_bar_right).performClick();
        return Screens.startNext();
    }

    @Test
    public void historyShowsEachPortfolioByNameWithItsIncome() throws Exception {
        FundInfo portfolio = new FundInfo();
        portfolio.setPortfolioCode("ZH001");
        portfolio.setPortfolioName("稳健组合");
        // Saved before opening so the name lookup for ZH001 can find it; ZH009 is left out of this
        // list, and the assertions below expect its bare code instead of a name.
        PortFolioInfoManager.getInstance().savePortfolioFundInfos(Collections.singletonList(portfolio));
        server.answer("combineProd.queryCombineProdHoldHist", "{\"retCode\":\"000000\",\"combineHists\":["
                + "{\"combineCode\":\"ZH001\",\"totalIncome\":\"123.45\"},{\"combineCode\":\"ZH009\"}]}");

        Activity history = openHistory();

        assertEquals(PortfolioFundHistoryHoldActivity.class, history.getClass());
        List<String> texts = Screens.visibleTexts(history);
        assertTrue(texts.toString(), texts.contains("稳健组合"));
        // The income must appear exactly as the server sent it, "123.45", without reformatting.
        assertTrue(texts.toString(), texts.contains("123.45"));
        assertTrue(texts.toString(), texts.contains("ZH009"));
    }

    @Test
    public void noPortfolioHeldBeforeShowsTheEmptyState() throws Exception {
        server.answer("combineProd.queryCombineProdHoldHist", "{\"retCode\":\"000000\",\"combineHists\":[]}");

        Activity history = openHistory();

        // Compared with the resource string read through the activity, so the test follows
        // whatever text R.string.no_hold holds.
        assertTrue(Screens.visibleTexts(history).contains(history.getString(R.string.no_hold)));
    }
}
