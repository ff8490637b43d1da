/*
 * Opens the bonus screens through BonusSkipInterface and checks the activity that each call
 * starts, with ServerData supplying the card centre and card detail answers. Each test sets its
 * own login state through UserManager, and logOut clears it afterwards. Some tests then follow a
 * tap from the opened screen to the next activity, or check that a failed or missing server answer
 * changes what is shown.
 */
package com.miratia.client.bonus.app.bonusManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.widget.BonusDetailButton;
import com.miratia.client.bundleskip.api.BonusSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.NetErrorView;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BonusApp types 15, 14 and 16: the card centre, a card's detail and the card history. */
@RunWith(RobolectricTestRunner.class)
public class BonusManagerActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Clearing the saved user after every test stops one test's login from reaching the next, and
     * the no-login test depends on that.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void cardCentreShowsTheTotalBonusAndTheCountOfUsableRedCards() throws Exception {
        // An empty UserInfo is enough for the centre to query the server, while the test that
        // saves no user gets the login screen instead.
        UserManager.getInstance().saveUserInfo(new UserInfo());
        // The two entries in usedCards are what produce the "2" asserted below.
        server.answer("lotteryCard.queryLotteryCardCenter", "{\"retCode\":\"000000\",\"lotteryCardCenter\":{"
                + "\"totalBonus\":\"88.88\",\"redCardGroup\":{\"usedCards\":[{\"cardId\":1},{\"cardId\":2}]}}}");

        BonusSkipInterface.toBonusManager("100000001");
        Activity centre = Screens.startNext();

        assertEquals(BonusManagerActivity.class, centre.getClass());
        List<String> texts = Screens.visibleTexts(centre);
        assertTrue(texts.toString(), texts.contains("88.88"));
        assertTrue(texts.toString(), texts.contains("2"));
    }

    @Test
    public void aTappedCardInTheCentreOpensItsDetail() throws Exception {
        UserManager.getInstance().saveUserInfo(new UserInfo());
        // The single card in unUseCards has lotteryId 7, which matches cardId 7 in the detail
        // answer, so the detail opened by the tap finds its data.
        server.answer("lotteryCard.queryLotteryCardCenter", "{\"retCode\":\"000000\",\"lotteryCardCenter\":{"
                + "\"expCardGroup\":{\"unUseCards\":[{\"lotteryId\":7,\"lotteryType\":\"120\",\"lotteryStatus\":1,"
                + "\"lotteryTitle\":\"Welcome cash\"}]}}}");
        server.answer("lotteryCard.experienceMoneyDetail", "{\"retCode\":\"000000\",\"experienceMoney\":{"
                + "\"cardId\":7,\"lotteryType\":\"120\",\"lotteryStatus\":1,\"lotteryTitle\":\"Welcome cash\"}}");
        BonusSkipInterface.toBonusManager("100000001");
        Activity centre = Screens.startNext();
        assertTrue(Screens.visibleTexts(centre).toString(), Screens.visibleTexts(centre).contains("Welcome cash"));

        // findViewById returns the first cardInfoLayout in the centre's tree, which is the only
        // card here. performClick fires its listener directly.
        centre.findViewById(R.id.cardInfoLayout).performClick();
        Activity detail = Screens.startNext();

        assertEquals(BonusDetailActivity.class, detail.getClass());
        assertTrue(Screens.visibleTexts(detail).toString(), Screens.visibleTexts(detail).contains("Welcome cash"));
    }

    @Test
    public void withoutLoginTheCardCentreOpensTheLoginAndAsksNothing() {
        // No user is saved and no answer is staged. The centre still starts first, and the second
        // startNext is expected to be the login.
        BonusSkipInterface.toBonusManager("100000001");
        Activity centre = Screens.startNext();

        assertEquals(BonusManagerActivity.class, centre.getClass());
        assertEquals(LoginActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void cardDetailShowsTheCardFromTheServer() throws Exception {
        server.answer("lotteryCard.experienceMoneyDetail", "{\"retCode\":\"000000\",\"experienceMoney\":{"
                + "\"cardId\":42,\"lotteryType\":\"120\",\"lotteryStatus\":1,\"lotteryTitle\":\"新人现金红包\"}}");

        // The card id 42 matches cardId in the staged answer.
        BonusSkipInterface.toBonusDetails("100000001", 42L);
        Activity detail = Screens.startNext();

        assertEquals(BonusDetailActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("新人现金红包"));
    }

    @Test
    public void aFailedCardDetailShowsTheNetworkErrorInsteadOfTheCard() {
        // Nothing is staged for the detail call. The test expects the NetErrorView to be shown and
        // the BonusDetailButton to be absent.
        BonusSkipInterface.toBonusDetails("100000001", 42L);
        Activity detail = Screens.startNext();

        assertNotNull(Screens.shownView(detail, NetErrorView.class));
        assertNull(Screens.shownView(detail, BonusDetailButton.class));
    }

    @Test
    public void historyTypeOpensTheHistoryWithItsTwoGroups() {
        BonusSkipInterface.toBonusManagerHistory("100000001", BonusSkipInterface.BONUS_GROUP_TYPE_REDCARD);
        Activity history = Screens.startNext();

        assertEquals(BonusManagerHistoryActivity.class, history.getClass());
        List<String> texts = Screens.visibleTexts(history);
        // The expected labels come from the activity's own string resources, so the test follows
        // any change to those values.
        assertTrue(texts.toString(), texts.contains(history.getString(R.string.experience_cash)));
        assertTrue(texts.toString(), texts.contains(history.getString(R.string.red_envelope)));
    }

    /** A card's detail: its direct-invest row holds the plan's text and opens the plan; the fold bar shows its word and unfolds the panel. */
    @Test
    public void detailsDirectInvestRowAndFoldBarShowTheirWordsAndTakeTheirTaps() throws Exception {
        // A lotteryType of "100" together with fundCode, buyPlanNo and investPerformTxt gives the
        // detail a direct-invest row, whose text is expected to be investPerformTxt.
        server.answer("lotteryCard.experienceMoneyDetail", "{\"retCode\":\"000000\",\"experienceMoney\":{"
                + "\"cardId\":42,\"lotteryType\":\"100\",\"lotteryStatus\":1,\"lotteryTitle\":\"Plan card\","
                + "\"fundCode\":\"000001\",\"buyPlanNo\":\"P7\",\"investPerformTxt\":\"Invested 3 times\"}}");
        BonusSkipInterface.toBonusDetails("100000001", 42L);
        Activity detail = Screens.startNext();
        Screens.idle();

        View fold = detail.findViewById(R.id.layoutBottom);
        // Each view is scrolled fully on screen before the word check and the tap.
        Screens.scrollTo(fold);
        assertTrue(Screens.visibleTexts(fold).toString(), Screens.worded(fold, "Layout bottom"));
        Screens.tap(fold);
        // The tap on the fold bar must leave the ExpandableView expanded.
        assertTrue(((ExpandableView) detail.findViewById(R.id.expandableView)).isExpand());

        View plan = detail.findViewById(R.id.layoutRoot);
        Screens.scrollTo(plan);
        assertTrue(Screens.visibleTexts(plan).toString(), Screens.worded(plan, "Invested 3 times"));
        Screens.tap(plan);
        // Only the fact that an activity was started is checked here, not its class.
        assertNotNull(Screens.startNext());
    }
}
