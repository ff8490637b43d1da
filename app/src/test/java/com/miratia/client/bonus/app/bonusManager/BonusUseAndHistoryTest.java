/*
 * Drives the bonus bundle through Robolectric with a fake server. A lottery push opens a card's
 * detail screen. The detail's button either asks to confirm using a cash card or, when the card
 * carries a questionList, shows a quiz that must be answered right before the card is used and the
 * answer is submitted. Each test first stubs the server calls it needs, then acts, then checks the
 * arguments each call received and the latest toast. The last two tests open the card history on
 * its red-envelope and experience-cash groups.
 */
package com.miratia.client.bonus.app.bonusManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.lottery.CardAnswer;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.answer.QuestionDialogFragment;
import com.miratia.client.bonus.app.bonusManager.fragment.RedCardHistoryFragment;
import com.miratia.client.bundleskip.api.BonusSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.thpush.api.handlerInstantiate.LotteryCardHandler;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A card's detail page (BonusApp type 14, opened from the lottery push) using a usable cash card, after its quiz
 * when it has one, and the card
 * history (type 16) with its experience-cash and red-envelope pages from their paged queries.
 */
@RunWith(RobolectricTestRunner.class)
public class BonusUseAndHistoryTest {
    /**
     * Detail answer whose experienceMoney card has lotteryId 42, so the use call is expected to
     * carry 42L. Other tests build their cases from it with String.replace on the fragments
     * "lotteryStatus":9 and "cashText". If those fragments change, the replace matches nothing and
     * returns the string unchanged, so those tests would run on the plain usable card instead.
     */
    private static final String USABLE_CASH_CARD = "{\"retCode\":\"000000\",\"hybBankCard\":{\"bankName\":\"Bank\"},"
            + "\"experienceMoney\":{\"lotteryId\":42,\"lotteryType\":\"120\",\"lotteryStatus\":9,"
            + "\"lotteryTitle\":\"Cash envelope\",\"buttonTxt\":\"Use now\",\"cashText\":\"8.8\"}}";

    /**
     * Stubs named server calls with JSON answers and records what each call received. The tests
     * read sent() as the latest call's arguments, and expect null when no call was made.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Runs before each test, so every request in these tests can carry a logged-in user's token.
     */
    @Before
    public void logIn() {
        // User 7 matches the userId in the push params, and token-7 is the first argument the use
        // call is expected to send.
        UserInfo user = new UserInfo();
        user.setAppUserId(7);
        user.setCustToken("token-7");
        UserManager.getInstance().saveUserInfo(user);
        // Done before any screen starts, since most tests end by reading the latest toast.
        Screens.showToasts();
    }

    @After
    public void logOut() {
        // Clears the saved user and the screens started during the test, so the next test begins
        // from its own login.
        UserManager.getInstance().clearUserInfo();
        Screens.unregisterStartedScreens();
    }

    /**
     * Stubs the detail query with the given card, clicks a LotteryCard push naming user 7 and
     * lottery 42, and takes the screen it starts. It checks that the button reads Use now, the
     * card's buttonTxt, then taps it. The tap opens a use confirmation for the plain card or a
     * quiz for a card with questions; for the not-yet-usable card no use call follows.
     */
    private Activity openDetailFromThePush(String card) throws Exception {
        server.answer("lotteryCard.experienceMoneyDetail", card);
        PushMessage push = new PushMessage("");
        push.setMoudleParams("LotteryCard", "ShareScaner", "{\"userId\":\"7\",\"lotteryId\":\"42\"}");
        // onNotificationClick must report the push as handled, so a refused push fails here rather
        // than at startNext.
        assertTrue(LotteryCardHandler.getInstance().onNotificationClick(RuntimeEnvironment.getApplication(), push));
        Activity detail = Screens.startNext();
        assertTrue(Screens.visibleTexts(detail).contains("Use now"));
        // Screens.idle lets what the tap posts run before the caller looks for the dialog it
        // opened.
        detail.findViewById(R.id.btn).performClick();
        Screens.idle();
        return detail;
    }

    /**
     * Takes the last fragment in the screen's support fragment manager as the dialog the previous
     * tap opened. The cast is unchecked: a last fragment that is not a dialog throws
     * ClassCastException, and an empty list throws IndexOutOfBoundsException.
     */
    private static DialogFragment shownDialog(Activity screen) {
        List<Fragment> shown = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        return (DialogFragment) shown.get(shown.size() - 1);
    }

    private Activity useCardFromItsDetail() throws Exception {
        Activity detail = openDetailFromThePush(USABLE_CASH_CARD);
        // The OK button id comes from the common UI library's R, not this bundle's, because the
        // confirmation dialog's layout lives there.
        shownDialog(detail).getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();
        return detail;
    }

    @Test
    public void usingACashCardSendsItAndSaysSo() throws Exception {
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"000000\"}");

        Activity detail = useCardFromItsDetail();

        // sent[0] is the token and sent[1] the card's lotteryId as a long, so 42 in the JSON
        // arrives as 42L.
        Object[] sent = server.sent("activity.useCashBonusCard");
        assertEquals("token-7", sent[0]);
        assertEquals(42L, sent[1]);
        assertEquals(detail.getString(R.string.use_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCardShowsTheServersReason() throws Exception {
        // A non-success retCode with a retMsg: the toast must show the server's text, and the card
        // id must still have been sent.
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"100301\",\"retMsg\":\"Card already used\"}");

        useCardFromItsDetail();

        assertEquals("Card already used", ShadowToast.getTextOfLatestToast());
        assertEquals(42L, server.sent("activity.useCashBonusCard")[1]);
    }

    @Test
    public void aCashCardThatIsNotUsableYetIsNotSent() throws Exception {
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"000000\"}");

        // The same card with lotteryStatus 1 instead of 9; tapping its button must never reach the
        // use call.
        openDetailFromThePush(USABLE_CASH_CARD.replace("\"lotteryStatus\":9", "\"lotteryStatus\":1"));

        assertNull(server.sent("activity.useCashBonusCard"));
    }

    @Test
    public void aCardWithAQuestionIsUsedOnceAnsweredRightAndTheAnswerFollows() throws Exception {
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"000000\"}");
        server.answer("lotteryCard.submitCardQuestionAnswers", "{\"retCode\":\"000000\"}");
        // Splices a one-question questionList in just before cashText, with Stock fund as the
        // wrong answer and Cash fund as the right one.
        Activity detail = openDetailFromThePush(USABLE_CASH_CARD.replace("\"cashText\"", "\"questionList\":[{"
                + "\"qHeader\":\"Quiz\",\"qTitle\":\"Which one is a money fund?\",\"answers\":["
                + "{\"answer\":\"Stock fund\",\"correct\":false},{\"answer\":\"Cash fund\",\"correct\":true}]}],\"cashText\""));

        View quiz = shownDialog(detail).getView();
        assertTrue(Screens.visibleTexts(quiz).containsAll(Arrays.asList("Quiz", "Which one is a money fund?", "Stock fund")));
        // While the quiz is open the card has not been used yet.
        assertNull(server.sent("activity.useCashBonusCard"));
        // question2SelectorView is the second answer, Cash fund, the right one.
        quiz.findViewById(R.id.question2SelectorView).performClick();
        // Advances the main looper three seconds, so anything the pick posts with a delay of up to
        // three seconds has run before the claim button is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        quiz.findViewById(R.id.receiptButton).performClick();
        Screens.idle();

        assertEquals(42L, server.sent("activity.useCashBonusCard")[1]);
        // The answers submission's first argument is a list of CardAnswer. Its first entry must
        // hold cardId 42 and the picked text.
        CardAnswer answer = ((List<CardAnswer>) server.sent("lotteryCard.submitCardQuestionAnswers")[0]).get(0);
        assertEquals(Long.valueOf(42), answer.cardId);
        assertEquals("Cash fund", answer.answer);
        assertEquals(detail.getString(R.string.use_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQuizShowsAWrongPickAsWrongARightOneAsRightAndTheClaimButtonWithItsWord() throws Exception {
        Activity detail = openDetailFromThePush(USABLE_CASH_CARD.replace("\"cashText\"", "\"questionList\":[{"
                + "\"qHeader\":\"Quiz\",\"qTitle\":\"Which one is a money fund?\",\"answers\":["
                + "{\"answer\":\"Stock fund\",\"correct\":false},{\"answer\":\"Cash fund\",\"correct\":true}]}],\"cashText\""));
        DialogFragment dialog = shownDialog(detail);
        View quiz = dialog.getView();
        View wrong = quiz.findViewById(R.id.question1SelectorView);
        View right = quiz.findViewById(R.id.question2SelectorView);

        // One second after the wrong pick, its background must lean red and the wrong-answer tip
        // must show. The right option must stay wholly on screen so it can still be tapped.
        wrong.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int wrongColour = optionColour(wrong);
        assertTrue(Color.red(wrongColour) > Color.green(wrongColour));
        assertTrue(Screens.visibleTexts(quiz).contains(detail.getString(R.string.tips_wrong)));
        assertWhole(right);
        // The right pick is checked at once, without idling the looper: its background must lean
        // green.
        right.performClick();
        int rightColour = optionColour(right);
        assertTrue(Color.green(rightColour) > Color.red(rightColour));

        // After three more seconds the claim button must carry the correct-answer button word and
        // be fully shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View claim = quiz.findViewById(R.id.receiptButton);
        assertTrue(Screens.visibleTexts(claim).contains(detail.getString(R.string.dialog_answer_correct_right_btn)));
        // 40dp expressed in pixels: at density 2 the button must be at least 80 px tall.
        assertTrue(claim.getHeight() >= 40 * detail.getResources().getDisplayMetrics().density);
        assertWhole(claim);
    }

    @Test
    public void anAnsweredQuizStillHandsItsAnswerToTheClaimAfterARotation() throws Exception {
        Activity detail = openDetailFromThePush(USABLE_CASH_CARD.replace("\"cashText\"", "\"questionList\":[{"
                + "\"qHeader\":\"Quiz\",\"qTitle\":\"Which one is a money fund?\",\"answers\":["
                + "{\"answer\":\"Stock fund\",\"correct\":false},{\"answer\":\"Cash fund\",\"correct\":true}]}],\"cashText\""));
        // Answers the quiz right and lets the pick's delayed work run, so the state saved next
        // already holds the answer.
        DialogFragment answered = shownDialog(detail);
        answered.getView().findViewById(R.id.question2SelectorView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // As a rotation does: the answered quiz goes with its saved state and a new one comes back from it.
        FragmentManager manager = ((FragmentActivity) detail).getSupportFragmentManager();
        // The state must be saved before the dismiss, because saveFragmentInstanceState requires
        // the fragment to still be added to the manager.
        Fragment.SavedState saved = manager.saveFragmentInstanceState(answered);
        answered.dismissAllowingStateLoss();
        QuestionDialogFragment quiz = new QuestionDialogFragment();
        quiz.setArguments(answered.getArguments());
        quiz.setInitialSavedState(saved);
        quiz.show(manager, QuestionDialogFragment.DIALOG_TAG);
        Screens.idle();
        final List<List<CardAnswer>> claimed = new ArrayList<>();
        // The listener is set after show, since a recreated dialog starts without one; claimed
        // collects each answer list the claim hands over.
        quiz.setQuestionListner(claimed::add);
        quiz.getView().findViewById(R.id.receiptButton).performClick();
        Screens.idle();

        // The recreated dialog was never tapped, so its Cash fund answer can only come from the
        // restored state.
        assertEquals("Cash fund", claimed.get(0).get(0).answer);
    }

    /** The colour the answer's background shows. */
    private static int optionColour(View option) {
        ImageView background = option.findViewById(R.id.selectBGImageView);
        // Reads the default colour of the drawable's colour state list. The cast fails if the
        // image holds any other kind of drawable.
        return ((GradientDrawable) background.getDrawable()).getColor().getDefaultColor();
    }

    /**
     * Fails unless part of the view is visible and its visible rectangle is as tall as the view,
     * meaning it is not clipped vertically. Horizontal clipping is not checked.
     */
    private static void assertWhole(View view) {
        Rect shown = new Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        assertEquals(view.getHeight(), shown.height());
    }

    @Test
    public void historyShowsTheRedEnvelopePageFromTheServerAndACardOpensItsDetail() throws Exception {
        server.answer("lotteryCard.queryHistLotteryCardsByPage", "{\"retCode\":\"000000\",\"lotteryCards\":["
                + "{\"lotteryId\":5,\"lotteryType\":\"120\",\"lotteryStatus\":4,\"lotteryTitle\":\"Spring envelope\"}]}");

        // Opens the history on its red-envelope group; Screens.startNext then takes the screen
        // this starts.
        BonusSkipInterface.toBonusManagerHistory("100000001", BonusSkipInterface.BONUS_GROUP_TYPE_REDCARD);
        Activity history = Screens.startNext();

        assertTrue(Screens.visibleTexts(history).toString(), Screens.visibleTexts(history).contains("Spring envelope"));
        // The first paged query asks for page 1.
        assertEquals(1, server.sent("lotteryCard.queryHistLotteryCardsByPage")[0]);

        // Finds the red-envelope page among the history's fragments; get() throws if no such page
        // is attached.
        RecyclerView redCards = ((FragmentActivity) history).getSupportFragmentManager().getFragments().stream()
                .filter(page -> page instanceof RedCardHistoryFragment).findFirst().get()
                .getView().findViewById(R.id.recyclerView);
        // Tapping the first row must open BonusDetailActivity, which queries the detail with the
        // card's id, 5, as a long.
        redCards.getChildAt(0).performClick();
        assertEquals(BonusDetailActivity.class, Screens.startNext().getClass());
        assertEquals(5L, server.sent("lotteryCard.experienceMoneyDetail")[0]);
    }

    @Test
    public void historyShowsTheExperienceCashPageFromTheServer() throws Exception {
        server.answer("lotteryCard.queryExperienceCardsByPage", "{\"retCode\":\"000000\",\"historyCards\":["
                + "{\"lotteryId\":6,\"lotteryType\":\"110\",\"lotteryStatus\":6,\"lotteryTitle\":\"Trial cash\"}]}");

        BonusSkipInterface.toBonusManagerHistory("100000001", BonusSkipInterface.BONUS_GROUP_TYPE_EXPERIENCE);
        Activity history = Screens.startNext();

        assertTrue(Screens.visibleTexts(history).toString(), Screens.visibleTexts(history).contains("Trial cash"));
    }
}
