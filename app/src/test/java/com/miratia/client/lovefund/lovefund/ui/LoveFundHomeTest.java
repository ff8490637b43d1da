package com.miratia.client.lovefund.lovefund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.graphics.ColorUtils;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.loveasset.ui.LoveAssetsActivity;
import com.miratia.client.lovefund.loveasset.ui.LoveProfitActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.thh5container.ui.H5PageActivity;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The love fund's home, opened by the app once the first launch is past, and its assets page. */
@RunWith(RobolectricTestRunner.class)
public class LoveFundHomeTest {
    private static final String TODOS = "{\"retCode\":\"000000\",\"userTodos\":["
            + "{\"todoId\":1,\"content\":\"Cook dinner\",\"todoStatus\":\"1\"},"
            + "{\"todoId\":2,\"content\":\"Buy flowers\",\"todoStatus\":\"2\"}]}";
    /**
     * Holds the fields shared by both queryInfo answers. It has no braces of its own, so it is
     * spliced inside the loveFundInfo object.
     */
    private static final String TWO_DATES = "\"loveStart\":\"2017-02-14\",\"nickName\":\"Mei\",\"loverNickName\":\"Jun\"";

    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
        // Resets the fund code that openHome and openSplash set.
        TradeInfoManager.setLovefundCode("");
    }

    private Activity openHome() throws Exception {
        return openHome("");
    }

    /**
     * The argument more is raw JSON appended at the end of loveFundInfo, so it must begin with a
     * comma. For example, ",\"earnings\":\"30.00\"" adds one field, and "" leaves the answer
     * unchanged.
     */
    private Activity openHome(String more) throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-5");
        user.setHasLogin(true);
        user.setIsLoveUser("1");
        UserManager.getInstance().saveUserInfo(user);
        // Marks the first launch as past, which is the case this class opens.
        PreferencesUtils.setLoveFundIsNotFirstLaunch();
        TradeInfoManager.setLovefundCode("000700");
        server.answer("love.queryInfo", "{\"retCode\":\"000000\",\"isBindSelf\":0,\"loveFundInfo\":{" + TWO_DATES
                + ",\"loveName\":\"Our little fund\",\"assets\":\"520.00\",\"loverAssets\":\"100.00\"" + more + "}}");
        // Which screen starts depends on the saved user; for this love user it is
        // LoveFundActivity, as the first test asserts.
        LoveFundSkipInterface.toLoveFundBundle("100000001");
        return Screens.startNext();
    }

    @Test
    public void homeShowsTheCouplesFundTheirFeedAndTheUnreadNotes() throws Exception {
        server.answer("love.queryLoveFeed", "{\"retCode\":\"000000\",\"loveFeeds\":[{\"feedId\":\"1\",\"nickName\":\"Mei\","
                + "\"feedType\":1,\"content\":\"Dinner by the river\",\"replyNum\":3,\"feedDate\":\"2017-03-01T00:00:00Z\"}]}");
        server.answer("msgcenter.getTotalUnRead", "{\"retCode\":\"000000\",\"totalUnRead\":2,\"messageContent\":\"Two new notes\"}");

        Activity home = openHome();

        assertEquals(LoveFundActivity.class, home.getClass());
        // As the assertions read it, sent gives the arguments of the recorded request, with the
        // token at index 0, and null when no such request was made.
        assertEquals("tok-5", server.sent("love.queryInfo")[0]);
        // The feed request is made on opening with 1 as its second argument.
        assertEquals(1, server.sent("love.queryLoveFeed")[1]);
        String texts = Screens.visibleTexts(home).toString();
        assertTrue(texts, texts.contains("Our little fund"));
        // 620.00 is the couple's total: the user's 520.00 plus the partner's 100.00.
        assertTrue(texts, texts.contains("620.00"));
        assertTrue(texts, texts.contains("Two new notes"));
        assertTrue(texts, texts.contains("Dinner by the river"));
        // The feed's replyNum of 3 is shown after the comment label.
        assertTrue(texts, texts.contains("评论 3"));
    }

    @Test
    public void theFourActionTabsShowTheirWords() throws Exception {
        Activity home = openHome();

        List<String> texts = Screens.visibleTexts(home);
        // Each tab's label is looked up by resource id and must be one of the visible texts.
        for (int word : new int[] {R.string.lovefund_savingbox, R.string.lovefund_record, R.string.lovefund_remind,
                R.string.lovefund_status}) {
            assertTrue(texts.toString(), texts.contains(home.getString(word)));
        }
    }

    @Test
    public void assetsFromTheHomeShowEachPartnersShare() throws Exception {
        Activity home = openHome();
        // The assets page caps its name widths from a layout listener that asks for a new layout
        // on every pass; frames come at the frame rate only while the choreographer is paused.
        ShadowChoreographer.setPaused(true);

        // Tapping the assets figure on the home starts the assets page.
        home.findViewById(R.id.lovefundAssetsTextView).performClick();
        Activity assets = Screens.startNext();
        // 50 ms of main-looper time lets the paused choreographer deliver frames, so the layout
        // listener can settle before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(LoveAssetsActivity.class, assets.getClass());
        String texts = Screens.visibleTexts(assets).toString();
        // The shares come from the two asset values: 520 / 620 = 83.87% for the user and 100 / 620
        // = 16.13% for the partner, rounded to two decimals.
        assertTrue(texts, texts.contains("83.87%"));
        assertTrue(texts, texts.contains("16.13%"));
        assertTrue(texts, texts.contains("Mei"));
        assertTrue(texts, texts.contains("Jun"));
    }

    @Test
    public void profitFromTheHomeSplitsTheEarningsBetweenThePartners() throws Exception {
        // Adds 30.00 of earnings for the user and 10.00 for the partner to the fund info.
        Activity home = openHome(",\"earnings\":\"30.00\",\"loverEarnings\":\"10.00\"");
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setLoveStart("2017-02-14");
        UserManager.getInstance().saveUserInfo(user);
        // The profit page caps its name widths from a layout listener, as the assets page does.
        ShadowChoreographer.setPaused(true);

        home.findViewById(R.id.lovefundProfitTextView).performClick();
        Activity profit = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(LoveProfitActivity.class, profit.getClass());
        String texts = Screens.visibleTexts(profit).toString();
        // 30 / (30 + 10) = 75.00% for the user and 10 / 40 = 25.00% for the partner; the user's
        // own 30.00 is shown as well.
        assertTrue(texts, texts.contains("75.00%"));
        assertTrue(texts, texts.contains("25.00%"));
        assertTrue(texts, texts.contains("30.00"));
        assertTrue(texts, texts.contains("Mei"));
        assertTrue(texts, texts.contains("Jun"));
    }

    @Test
    public void renameChosenInTheThemeSheetSendsTheNameAndTheHomeShowsIt() throws Exception {
        server.answer("love.renameLoveName", "{\"retCode\":\"000000\"}");
        LoveFundActivity home = (LoveFundActivity) openHome();

        home.findViewById(R.id.lovefundNicknameTextView).performClick();
        Screens.idle();
        // The sheet is found by the tag it was shown under after the tap on the fund's name. A
        // different tag would return null here.
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("themeSettingDialogFragment");
        sheet.getView().findViewById(R.id.buttonRename).performClick();
        Activity rename = Screens.startNext();
        assertEquals(RenameLoveNickActivity.class, rename.getClass());
        ((EditText) rename.findViewById(R.id.edittextName)).setText("Sunny days");
        rename.findViewById(R.id.imgFinish).performClick();
        Screens.idle();
        // The rename request carries the typed name as its second argument.
        assertEquals("Sunny days", server.sent("love.renameLoveName")[1]);

        // The rename screen's success is fed back to the home as RESULT_OK, after which the home
        // shows the new name.
        shadowOf(home).receiveResult(rename.getIntent(), Activity.RESULT_OK, new Intent());
        assertTrue(Screens.visibleTexts(home).toString(), Screens.visibleTexts(home).contains("Sunny days"));
    }

    @Test
    public void theMoreMenuAndTheThemeSheetShowTheirWordsOnWhiteCards() throws Exception {
        LoveFundActivity home = (LoveFundActivity) openHome();

        home.findViewById(R.id.buttonMore).performClick();
        Screens.idle();
        android.widget.PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = more.getContentView().findViewById(R.id.textViewProductIntro);
        // The item's parent is the card. Its background must be a plain white ColorDrawable, or
        // the cast fails.
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) item.getParent()).getBackground()).getColor());
        assertTrue(Screens.visibleTexts(more.getContentView()).toString(), Screens.visibleTexts(more.getContentView())
                .containsAll(Arrays.asList(home.getString(R.string.feature_intro), home.getString(R.string.product_intro))));
        // A tap on the popup's outer layout closes the popup.
        Screens.tap(more.getContentView().findViewById(R.id.layoutParent));
        assertFalse(more.isShowing());

        home.findViewById(R.id.lovefundNicknameTextView).performClick();
        Screens.idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("themeSettingDialogFragment");
        View rename = sheet.getView().findViewById(R.id.buttonRename);
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) rename.getParent()).getBackground()).getColor());
        // These are the sheet's own wordings, and all three must be among its visible texts.
        assertTrue(Screens.visibleTexts(sheet.getView()).toString(), Screens.visibleTexts(sheet.getView())
                .containsAll(Arrays.asList("Button cancel", "Button image BG", "Button rename")));
    }

    @Test
    public void newUsersGiftShowsTheRewardAndItsButtonMarksItReadAndOpensTheTasks() throws Exception {
        // isNew set to 1 and a reward of 5 make the home show the gift dialog while it opens. The
        // reward is shown as "5.0 元".
        server.answer("task.getUserTaskHome", "{\"retCode\":\"000000\",\"taskHome\":{\"isNew\":1,\"reward\":5}}");
        server.answer("task.confirmTaskHome", "{\"retCode\":\"000000\"}");
        LoveFundActivity home = (LoveFundActivity) openHome();

        assertEquals("tok-5", server.sent("task.getUserTaskHome")[0]);
        DialogFragment gift = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("loveFundGiftDialog");
        assertTrue(Screens.visibleTexts(gift.getView()).toString(), Screens.visibleTexts(gift.getView()).contains("5.0 元"));
        // Opening alone must not confirm the gift; only the button does that.
        assertEquals(null, server.sent("task.confirmTaskHome"));

        gift.getView().findViewById(R.id.btn).performClick();
        Screens.idle();

        assertEquals("tok-5", server.sent("task.confirmTaskHome")[0]);
        assertEquals(H5PageActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A dialog that is either still being removed or already gone counts as dismissed.
        assertTrue(gift.isRemoving() || !gift.isAdded());
    }

    private Activity openSplash() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-5");
        user.setHasLogin(true);
        // With isLoveUser set to "0", the app starts on the splash instead of the home.
        user.setIsLoveUser("0");
        UserManager.getInstance().saveUserInfo(user);
        PreferencesUtils.setLoveFundIsNotFirstLaunch();
        TradeInfoManager.setLovefundCode("000700");
        Screens.showToasts();
        LoveFundSkipInterface.toLoveFundBundle("100000001");
        Activity splash = Screens.startNext();
        assertEquals(SplashActivity.class, splash.getClass());
        return splash;
    }

    @Test
    public void aUserWithoutALoveFundGoesFromTheSplashToTheHomeWhichOpensTheFundFirst() throws Exception {
        server.answer("love.openLove", "{\"retCode\":\"000000\"}");
        server.answer("love.queryInfo", "{\"retCode\":\"000000\",\"isBindSelf\":0,\"loveFundInfo\":{" + TWO_DATES
                + ",\"loveName\":\"Our little fund\"}}");
        Activity splash = openSplash();

        // Opening the fund from the splash sends openLove and marks the saved user as a love user
        // ("1"). The home that follows then asks for the fund info.
        splash.findViewById(R.id.lovefundTextView).performClick();
        Activity home = Screens.startNext();

        assertEquals(LoveFundActivity.class, home.getClass());
        assertEquals("tok-5", server.sent("love.openLove")[0]);
        assertEquals("1", PreferencesUtils.getUserInfo().getIsLoveUser());
        assertEquals("tok-5", server.sent("love.queryInfo")[0]);
        assertTrue(Screens.visibleTexts(home).toString(), Screens.visibleTexts(home).contains("Our little fund"));
    }

    @Test
    public void theSplashsCodeEntryOpensTheFundFirstOrShowsTheRefusal() throws Exception {
        // A refusal code with its retMsg. The message is shown as a toast, and the user stays "0".
        server.answer("love.openLove", "{\"retCode\":\"100001\",\"retMsg\":\"Verify your identity first\"}");
        Activity splash = openSplash();

        splash.findViewById(R.id.inputCodeTextView).performClick();
        Screens.idle();
        assertEquals("Verify your identity first", ShadowToast.getTextOfLatestToast());
        assertEquals("0", PreferencesUtils.getUserInfo().getIsLoveUser());

        // A second answer for the same method replaces the first, so the second tap succeeds.
        server.answer("love.openLove", "{\"retCode\":\"000000\"}");
        splash.findViewById(R.id.inputCodeTextView).performClick();
        Screens.idle();
        assertTrue(ShadowToast.showedToast(splash.getString(R.string.load_lovecode_openlove_success)));
        assertEquals("1", PreferencesUtils.getUserInfo().getIsLoveUser());
    }

    @Test
    public void aNewTaskRaisesTheTaskButtonsRedDot() throws Exception {
        // haveNewTask set to 2 makes the red dot on the task button visible.
        server.answer("task.checkNewTask", "{\"retCode\":\"000000\",\"haveNewTask\":2}");

        Activity home = openHome();

        assertEquals("tok-5", server.sent("task.checkNewTask")[0]);
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.taskRedView).getVisibility());
    }

    @Test
    public void theTodoButtonCountsTheOpenItemsAndOpensThem() throws Exception {
        server.answer("todo.listTodo", TODOS);
        Activity home = openHome();

        assertEquals("tok-5", server.sent("todo.listTodo")[0]);
        assertEquals("1" + home.getString(R.string.lovefund_todo_entrance_text),
                ((android.widget.TextView) home.findViewById(R.id.textViewTodoNumber)).getText().toString());

        home.findViewById(R.id.todoLayout).performClick();
        Activity todo = Screens.startNext();
        assertEquals(LoveTodoActivity.class, todo.getClass());
        assertTrue(Screens.visibleTexts(todo).toString(), Screens.visibleTexts(todo).contains("Cook dinner"));
    }

    /** A user without todos gets the todo page, showing the introduction item. */
    @Test
    public void theTodoButtonOpensThePageForAUserWithoutTodos() throws Exception {
        // The answer has no userTodos list at all.
        server.answer("todo.listTodo", "{\"retCode\":\"000000\"}");
        openHome().findViewById(R.id.todoLayout).performClick();
        Activity todo = Screens.startNext();

        assertEquals(LoveTodoActivity.class, todo.getClass());
        assertTrue(Screens.visibleTexts(todo).toString(),
                Screens.visibleTexts(todo).contains(todo.getString(R.string.lovefund_todo_introduce)));
    }

    @Test
    public void eachTodoRowShowsItsTextOnceAndTheDoneOneLooksDone() throws Exception {
        server.answer("todo.listTodo", TODOS);
        openHome().findViewById(R.id.todoLayout).performClick();
        Activity todo = Screens.startNext();

        ListView rows = (ListView) todo.findViewById(R.id.todoListView);
        View open = rows.getChildAt(0);
        View done = rows.getChildAt(1);
        // A frequency of exactly 1 catches a row that hides its text and also one that shows it
        // twice.
        assertEquals(1, Collections.frequency(Screens.visibleTexts(open), "Cook dinner"));
        assertEquals(1, Collections.frequency(Screens.visibleTexts(done), "Buy flowers"));
        // The done row shows its checked mark and its strike line; the open row shows neither.
        assertTrue(Screens.drawn(done.findViewById(R.id.layoutCheckButtonSelected)));
        assertTrue(Screens.drawn(done.findViewById(R.id.deleteLine)));
        assertFalse(Screens.drawn(open.findViewById(R.id.layoutCheckButtonSelected)));
        assertFalse(Screens.drawn(open.findViewById(R.id.deleteLine)));
    }

    @Test
    public void aTappedRemindFromThePartnerPlaysThenIsConfirmed() throws Exception {
        // A single feed from the partner with feedType 4 and remindType 1. It is the row found
        // below by the text naming Jun.
        server.answer("love.queryLoveFeed", "{\"retCode\":\"000000\",\"loveFeeds\":[{\"feedId\":\"12\",\"appUserId\":\"8\","
                + "\"nickName\":\"Jun\",\"feedType\":4,\"remindType\":1,\"remindTimes\":0,\"feedDate\":\"2017-03-01T00:00:00Z\"}]}");
        server.answer("love.confirmRemindFeed", "{\"retCode\":\"000000\",\"confirmTimes\":1}");
        // The remind plays once its picture, the app's own art, has loaded; put in the loader's
        // memory cache first, it loads at once instead of on the loader's own threads.
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // Loaded synchronously at screen size with memory caching on, so the cached entry exists
        // before the home opens.
        ImageLoaderProvider.imageLoader().loadImageSync("drawable://" + R.drawable.lovefund_tiemline_remind_drink_after,
                new ImageSize(screen.widthPixels, screen.heightPixels), new DisplayImageOptions.Builder().cacheInMemory(true).build());
        Activity home = openHome();
        RecyclerView timeline = (RecyclerView) home.findViewById(R.id.recyclerView);
        View remind = null;
        for (int i = 0; i < timeline.getChildCount(); i++) {
            // The remind row is found by the text naming its sender. If no row matches, remind
            // stays null and the click below throws.
            if (Screens.visibleTexts(timeline.getChildAt(i)).contains("来自 Jun 的关心")) {
                remind = timeline.getChildAt(i);
            }
        }

        remind.findViewById(R.id.rightContentLayout).performClick();
        // The confirm is not sent at tap time, only after the main looper has run on.
        assertEquals(null, server.sent("love.confirmRemindFeed"));
        // 800 ms of main-looper time lets the remind play before it is confirmed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        assertEquals("tok-5", server.sent("love.confirmRemindFeed")[0]);
        // The confirm carries the token and the feed's id, "12".
        assertEquals("12", server.sent("love.confirmRemindFeed")[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // After the answer's confirmTimes of 1, the row shows the received line.
        assertTrue(Screens.visibleTexts(timeline).toString(), Screens.visibleTexts(timeline).contains("关心已收到，陪伴是最长情的告白"));
    }

    @Test
    public void theRemindMenuSendsTheChosenRemind() throws Exception {
        server.answer("love.addLoveFeed", "{\"retCode\":\"000000\"}");
        Activity home = openHome();
        UserInfo user = UserManager.getInstance().getUserInfo();
        user.setLoveStart("2017-02-14");
        UserManager.getInstance().saveUserInfo(user);

        // The menu is opened only after the love start has been saved on the user.
        View menu = remindMenu(home);
        assertTrue(Screens.visibleTexts(menu).toString(), menu.findViewById(R.id.thinkmeTextView).isShown());
        menu.findViewById(R.id.thinkmeTextView).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals("tok-5", server.sent("love.addLoveFeed")[0]);
        LoveFeed feed = (LoveFeed) server.sent("love.addLoveFeed")[1];
        // Choosing the thinkme item sends a feed of type 4 with remindType 2.
        assertEquals(Integer.valueOf(4), feed.getFeedType());
        assertEquals(Integer.valueOf(2), feed.getRemindType());
    }

    /** Taps the remind tab; the menu fades in, slides up, then shows its items one by one. */
    private static View remindMenu(Activity home) {
        home.findViewById(R.id.remindTabLayout).performClick();
        // 1000 ms covers the fade, the slide and the item-by-item showing before the popup is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void theRemindMenusItemsReadOnItsCard() throws Exception {
        View menu = remindMenu(openHome());
        // The card's colour must be a plain ColorDrawable. Each item's text colour is compared
        // against it.
        int card = ((ColorDrawable) menu.findViewById(R.id.contentLayout).getBackground()).getColor();
        int[] items = {R.id.drinkTextView, R.id.medicienTextView, R.id.thinkmeTextView, R.id.restTextView};
        int[] words = {R.string.timeline_popmenu_notify1, R.string.timeline_popmenu_notify2,
                R.string.timeline_popmenu_notify3, R.string.timeline_popmenu_notify4};
        for (int i = 0; i < items.length; i++) {
            TextView item = (TextView) menu.findViewById(items[i]);
            // Each item shows exactly its own word and nothing else.
            assertEquals(Screens.visibleTexts(item), Collections.singletonList(menu.getContext().getString(words[i])));
            // 4.5 is the WCAG AA minimum contrast ratio for normal-size text.
            assertTrue(ColorUtils.calculateContrast(item.getCurrentTextColor(), card) >= 4.5);
        }
    }
}
