/*
 * Drives the experience-cash pages of the bonus bundle through Robolectric. ExperienceCashActivity
 * is started by class name through startApp, and the tests go on to its history, a card's detail
 * screen and the dialogs a claim can raise. Before each test the token-7 user is saved and
 * queryExperienceCards is stubbed with totals of 12.5 and 3000 and one granted card, id 51. Some
 * tests restub that list with a card carrying a question or needing authentication. The tests
 * check what the screens show, the arguments each server call received and the latest toast. They
 * also check that no claim is sent while a quiz is open, after it is closed, or while
 * authentication is pending.
 */
package com.miratia.client.bonus.app.experienceCash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bonus.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.userAuth.UserAuthActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The experience-cash page of the bonus bundle, opened by class name through BonusApp as a native skip hands it
 * over, with its cards from queryExperienceCards; claiming a granted card; its history (queryExperienceCardsByPage)
 * and a card's detail page (experienceMoneyDetail) reached from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceCashActivityTest {
    /**
     * Granted card 51. Its cashText, Trial 8888, is the title cardRow looks for, and the detail
     * test checks its expiryDate, useFundLabel and interestDays. Variants splice fields in before
     * "cashText", so that key must stay in this string.
     */
    private static final String GRANTED_CARD = "{\"lotteryId\":51,\"lotteryType\":\"110\",\"lotteryStatus\":9,"
            + "\"cashText\":\"Trial 8888\",\"lotteryTitle\":\"Trial cash\",\"expiryDate\":\"2030-01-31\","
            + "\"useFundLabel\":\"Money fund\",\"interestDays\":\"3 days\",\"maxExperienceCash\":8888}";

    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-7");
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
        // This stub is the default list; tests that need a question or needAuth answer the same
        // call again with their own card.
        server.answer("lotteryCard.queryExperienceCards", "{\"retCode\":\"000000\",\"bonus\":\"12.5\","
                + "\"sumOfUsingExperience\":\"3000\",\"unUseCards\":[" + GRANTED_CARD + "]}");
    }


    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
        Screens.unregisterStartedScreens();
    }

    private static Activity open() {
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setBundleId("18706031");
        topic.setAndroidClassName(ExperienceCashActivity.class.getName());
        Bundle data = new Bundle();
        data.putBoolean("isH5AndNative", true);
        data.putSerializable("data", topic);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("100000001", "18706031", data);
        return Screens.startNext();
    }

    /**
     * Searches only the currently attached rows for the Trial 8888 title; a miss throws
     * AssertionError.
     */
    private static View cardRow(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.card_title);
            if (title != null && "Trial 8888".equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no card row");
    }

    /**
     * Taps OK on the last fragment the screen's manager holds, taken as the dialog just opened,
     * then lets the looper settle.
     */
    private static void confirm(Activity screen) {
        List<Fragment> shown = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        DialogFragment dialog = (DialogFragment) shown.get(shown.size() - 1);
        dialog.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();
    }

    @Test
    public void pageShowsTheTotalsAndTheCards() {
        Activity page = open();

        assertEquals(ExperienceCashActivity.class, page.getClass());
        List<String> texts = Screens.visibleTexts(page);
        // The totals are shown with two decimals: 12.5 becomes 12.50, and 3000 is formatted into
        // using_experience_cash as 3000.00.
        assertTrue(texts.toString(), texts.contains("12.50"));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.using_experience_cash, "3000.00")));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.unuse_cash)));
        assertTrue(texts.toString(), texts.contains("Trial 8888"));
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.get_bones)));
    }

    @Test
    public void claimingAGrantedCardSendsItAndSaysSo() throws Exception {
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"000000\"}");
        Activity page = open();

        cardRow(page).findViewById(R.id.btnState).performClick();
        Screens.idle();
        confirm(page);

        assertEquals("token-7", server.sent("activity.useCashBonusCard")[0]);
        assertEquals(51L, server.sent("activity.useCashBonusCard")[1]);
        assertEquals(page.getString(R.string.use_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedClaimShowsTheServersReason() throws Exception {
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"100301\",\"retMsg\":\"Card expired\"}");
        Activity page = open();

        cardRow(page).findViewById(R.id.btnState).performClick();
        Screens.idle();
        confirm(page);

        assertEquals("Card expired", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFooterOpensTheHistoryWithItsFirstPage() throws Exception {
        server.answer("lotteryCard.queryExperienceCardsByPage", "{\"retCode\":\"000000\",\"historyCards\":["
                + "{\"lotteryId\":52,\"lotteryType\":\"110\",\"lotteryStatus\":6,\"cashText\":\"Trial 500\"}]}");
        Activity page = open();
        RecyclerView list = page.findViewById(R.id.listview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();

        ((View) page.findViewById(R.id.textViewFooter).getParent()).performClick();
        Activity history = Screens.startNext();

        assertEquals(HistoryExperienceCashActivity.class, history.getClass());
        // The history's first request sends page 1 as its first argument and 10 as its second.
        assertEquals(1, server.sent("lotteryCard.queryExperienceCardsByPage")[0]);
        assertEquals(10, server.sent("lotteryCard.queryExperienceCardsByPage")[1]);
        List<String> texts = Screens.visibleTexts(history);
        assertTrue(texts.toString(), texts.contains(history.getString(R.string.history_cash)));
        assertTrue(texts.toString(), texts.contains("Trial 500"));
        assertTrue(texts.toString(), texts.contains(history.getString(R.string.out_of_time)));
    }

    @Test
    public void loadingMoreHistoryAsksForTheSecondPage() throws Exception {
        // Builds ten history cards with ids 60 to 69 and titles Trial 0 to Trial 9, joined by
        // commas with none before the first. For example, i=0 adds the card for id 60 and i=1 adds
        // a comma and then the card for id 61.
        StringBuilder cards = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            cards.append(i == 0 ? "" : ",").append("{\"lotteryId\":").append(60 + i)
                    .append(",\"lotteryType\":\"110\",\"lotteryStatus\":6,\"cashText\":\"Trial ").append(i).append("\"}");
        }
        server.answer("lotteryCard.queryExperienceCardsByPage", "{\"retCode\":\"000000\",\"historyCards\":[" + cards + "]}");
        Activity page = open();
        RecyclerView list = page.findViewById(R.id.listview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();
        ((View) page.findViewById(R.id.textViewFooter).getParent()).performClick();
        Activity history = Screens.startNext();
        assertEquals(1, server.sent("lotteryCard.queryExperienceCardsByPage")[0]);

        ((THRefreshLayout) history.findViewById(R.id.swipeRefreshLayout)).setLoadingMore(true);
        // Puts the refresh layout into loading-more, after which the history must have asked for
        // page 2, read from the latest call's arguments.
        Screens.idle();

        assertEquals(2, server.sent("lotteryCard.queryExperienceCardsByPage")[0]);
    }

    @Test
    public void aCardOpensItsDetailWhichClaimsIt() throws Exception {
        // The detail answer wraps the same granted card under experienceMoney.
        server.answer("lotteryCard.experienceMoneyDetail", "{\"retCode\":\"000000\",\"experienceMoney\":" + GRANTED_CARD + "}");
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"000000\"}");
        Activity page = open();

        cardRow(page).performClick();
        Activity detail = Screens.startNext();

        assertEquals(ExperienceCashDetailActivity.class, detail.getClass());
        // The detail is queried with the tapped card's id, 51, as a long.
        assertEquals(51L, server.sent("lotteryCard.experienceMoneyDetail")[0]);
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                "Trial cash", "2030-01-31", "Money fund", "3 days", detail.getString(R.string.get_profit))));

        // The detail claims through the same confirmation dialog as the list.
        detail.findViewById(R.id.btnState).performClick();
        Screens.idle();
        confirm(detail);
        assertEquals(51L, server.sent("activity.useCashBonusCard")[1]);
        assertEquals(detail.getString(R.string.use_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDetailTheServerCannotGiveShowsTheRetry() {
        Activity page = open();
        cardRow(page).performClick();
        Activity detail = Screens.startNext();

        assertEquals(View.GONE, detail.findViewById(R.id.coupon_view_top_view).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.emptyLayout).getVisibility());
        assertTrue(Screens.visibleTexts(detail).contains("Btn empty"));
    }

    @Test
    public void aCardWithAQuestionIsClaimedOnceAnsweredRight() throws Exception {
        // Restubs the list with the granted card plus a profit of 8.88 and a two-answer question
        // spliced in before cashText.
        server.answer("lotteryCard.queryExperienceCards", "{\"retCode\":\"000000\",\"unUseCards\":["
                + GRANTED_CARD.replace("\"cashText\"", "\"profit\":\"8.88\",\"question\":{\"qTitle\":\"Which one is a money fund?\","
                + "\"answers\":[{\"answer\":\"Stock fund\",\"correct\":false},{\"answer\":\"Cash fund\",\"correct\":true}]},\"cashText\"") + "]}");
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"000000\"}");
        FragmentActivity page = (FragmentActivity) open();

        // For a card with a question, the state button opens the quiz under the tag
        // MiratiaAnswerDialog instead of a confirmation.
        cardRow(page).findViewById(R.id.btnState).performClick();
        Screens.idle();
        View quiz = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("MiratiaAnswerDialog")).getView();
        // assertEquals on the list checks the quiz's visible texts in order: the close word, the
        // title, then the answers in their JSON order.
        assertEquals(Arrays.asList("Close btn", "Which one is a money fund?", "Stock fund", "Cash fund"), Screens.visibleTexts(quiz));
        ((ViewGroup) quiz.findViewById(R.id.answer_container)).getChildAt(1).performClick();
        // Tapping the second answer, Cash fund, opens the correct-answer dialog, whose content is
        // formatted with the card's profit of 8.88. Nothing is claimed until its right_btn is
        // tapped.
        Screens.idle();
        View right = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("Miratia_answer_correct_dialog")).getView();
        assertTrue(Screens.visibleTexts(right).contains(page.getString(R.string.dialog_answer_correct_content, "8.88")));
        assertNull(server.sent("activity.useCashBonusCard"));

        // Only the correct-answer dialog's right_btn sends the claim, with id 51.
        right.findViewById(R.id.right_btn).performClick();
        Screens.idle();
        assertEquals(51L, server.sent("activity.useCashBonusCard")[1]);
    }

    /** The quiz's close control is drawn on its white card with its word, and a tap on it closes the quiz unclaimed. */
    @Test
    public void theQuizClosesFromItsCloseControl() throws Exception {
        // A one-answer question, so the quiz opens with a single option and no pick is made before
        // closing.
        server.answer("lotteryCard.queryExperienceCards", "{\"retCode\":\"000000\",\"unUseCards\":["
                + GRANTED_CARD.replace("\"cashText\"", "\"question\":{\"qTitle\":\"Which one is a money fund?\","
                + "\"answers\":[{\"answer\":\"Cash fund\",\"correct\":true}]},\"cashText\"") + "]}");
        FragmentActivity page = (FragmentActivity) open();
        cardRow(page).findViewById(R.id.btnState).performClick();
        Screens.idle();
        View quiz = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("MiratiaAnswerDialog")).getView();
        View close = quiz.findViewById(R.id.close_btn);

        // The quiz root's background must be a ColorDrawable; any other drawable type fails the
        // cast.
        assertEquals(Color.WHITE, ((ColorDrawable) quiz.getBackground()).getColor());
        assertTrue(Screens.drawn(close));
        // 40dp in pixels, so at density 2 the close control must be at least 80 px tall.
        assertTrue(close.getHeight() >= 40 * page.getResources().getDisplayMetrics().density);
        assertTrue(Screens.visibleTexts((View) close.getParent()).contains("Close btn"));
        // After the tap the quiz's tag must find nothing in the manager, and no claim may have
        // been sent.
        Screens.tap(close);

        assertNull(page.getSupportFragmentManager().findFragmentByTag("MiratiaAnswerDialog"));
        assertNull(server.sent("activity.useCashBonusCard"));
    }

    @Test
    public void aCardThatNeedsAuthAsksForItAndConfirmOpensTheAuth() throws Exception {
        // Restubs the list with the granted card marked needAuth true.
        server.answer("lotteryCard.queryExperienceCards", "{\"retCode\":\"000000\",\"unUseCards\":["
                + GRANTED_CARD.replace("\"cashText\"", "\"needAuth\":true,\"cashText\"") + "]}");
        FragmentActivity page = (FragmentActivity) open();

        cardRow(page).findViewById(R.id.btnState).performClick();
        Screens.idle();
        // Confirming the claim of this card leads to the AuthGuideDialog instead of a use call.
        confirm(page);
        DialogFragment guide = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("AuthGuideDialog");
        List<String> words = Screens.visibleTexts(guide.getView());
        assertTrue(words.toString(), words.contains(page.getString(R.string.cancel)) && words.contains(page.getString(R.string.confirm)));
        Screens.tap(guide.getView().findViewById(R.id.button_confirm));

        // The guide's confirm button must start UserAuthActivity, and the card must still be
        // unclaimed.
        assertEquals(UserAuthActivity.class, Screens.startNext().getClass());
        assertNull(server.sent("activity.useCashBonusCard"));
    }
}
