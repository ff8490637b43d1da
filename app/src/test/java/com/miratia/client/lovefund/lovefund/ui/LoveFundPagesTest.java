/*
 * Tests the love fund's smaller screens one at a time. Most are built with Robolectric straight
 * from the intent their own newIntent makes, and a few are started through the app's skip
 * interface. logIn saves a logged-in love user named "Mei" with token "tok-7" before each test,
 * and logOut clears it after. The ServerData rule gives canned answers and records requests, and
 * the assertions read those requests by index with the token first and null when no request was
 * made. Each test sets its answers before opening its screen, since most screens ask the server
 * while they start.
 */
package com.miratia.client.lovefund.lovefund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miratia.app.ifinance.share.love.UserTodo;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;

import com.miratia.app.ifinance.share.love.LoveFeed;
import com.miratia.client.lovefund.mood.ui.LoveMoodActivity;
import com.miratia.client.lovefund.lovetalk.ui.LoveFundRecordActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.miratia.app.ifinance.share.love.LoveFundInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.loveasset.ui.LoveHistoryActivity;
import com.miratia.client.lovefund.lovescore.ui.LoveScoreActivity;
import com.miratia.client.lovefund.lovescore.ui.LoveScoreDetailsActivity;
import com.miratia.client.lovefund.homepage.ui.MyHomePageActivity;
import com.miratia.client.lovefund.lovefund.widget.LoveFundGiftDialog;
import com.miratia.client.lovefund.message.ui.MessageActivity;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The love fund's smaller pages, each opened with the intent its launching screen builds. */
@RunWith(RobolectricTestRunner.class)
public class LoveFundPagesTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setHasLogin(true);
        user.setIsLoveUser("1");
        user.setNickName("Mei");
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private static <A extends Activity> A open(Class<A> type, android.content.Intent intent) {
        // setup runs the activity through create, start and resume. The extra idle then runs work
        // that was posted to the main looper during that startup.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        Screens.idle();
        return activity;
    }

    @Test
    public void renameSendsTheNewNameAndKeepsIt() throws Exception {
        server.answer("love.renameLoveName", "{\"retCode\":\"000000\"}");
        RenameLoveNickActivity rename = open(RenameLoveNickActivity.class,
                RenameLoveNickActivity.newIntent(new android.os.Bundle()));

        ((EditText) rename.findViewById(R.id.edittextName)).setText("Sunny days");
        // Tapping the finish image sends the rename request.
        rename.findViewById(R.id.imgFinish).performClick();
        Screens.idle();

        assertEquals("tok-7", server.sent("love.renameLoveName")[0]);
        assertEquals("Sunny days", server.sent("love.renameLoveName")[1]);
        // The new name is also kept in preferences under "lovefund_nick".
        assertEquals("Sunny days", PreferencesUtils.getString(rename.getApplicationContext(), "lovefund_nick"));
        assertTrue(rename.isFinishing());
    }

    @Test
    public void renameRefusesABlankName() throws Exception {
        RenameLoveNickActivity rename = open(RenameLoveNickActivity.class,
                RenameLoveNickActivity.newIntent(new android.os.Bundle()));

        ((EditText) rename.findViewById(R.id.edittextName)).setText("   ");
        // Three spaces count as blank: no request is made, and the blank-name toast is shown.
        rename.findViewById(R.id.imgFinish).performClick();
        Screens.idle();

        assertEquals(null, server.sent("love.renameLoveName"));
        assertEquals(rename.getString(R.string.lovefund_rename_spacebar), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scoreShowsTheRulesThePointsAndTheBoost() throws Exception {
        server.answer("lottery.queryAllPointsRule", "{\"retCode\":\"000000\",\"pointsRuleList\":["
                + "{\"ruleTag\":\"Post a mood\",\"rulePoints\":10},{\"ruleTag\":\"Buy together\",\"rulePoints\":50}]}");
        // A multiple of 1.2 is shown as a 20% boost.
        server.answer("lottery.queryUserPointsInfo", "{\"retCode\":\"000000\",\"totalPoints\":\"321\",\"multiple\":1.2}");
        LoveFundInfo info = new LoveFundInfo();
        // The dayReturn value is shown unchanged, as "1.25".
        info.setDayReturn("1.25");

        LoveScoreActivity score = open(LoveScoreActivity.class, LoveScoreActivity.newIntent(info));

        assertEquals("tok-7", server.sent("lottery.queryUserPointsInfo")[0]);
        String texts = Screens.visibleTexts(score).toString();
        assertTrue(texts, texts.contains("Mei"));
        assertTrue(texts, texts.contains("321"));
        assertTrue(texts, texts.contains("20%"));
        assertTrue(texts, texts.contains("1.25"));
        // The first rule's 10 points times (1 + 20%) give 12.00, which is written out as a
        // formula.
        assertTrue(texts, texts.contains("10X(1+20%)=12.00"));
        assertTrue(texts, texts.contains("Buy together"));
        assertTrue(texts, texts.contains("+50"));
    }

    @Test
    public void notificationsShowTheCouplesMessagesAndBackClosesThem() throws Exception {
        server.answer("msgcenter.queryMsgNotices", "{\"retCode\":\"000000\",\"msgNoticeList\":["
                + "{\"messageSubject\":\"Jun bought\",\"messageContent\":\"Jun added 100.00\"}]}");

        // The notifications key starts the app on its message screen, which asks for the notices
        // with the token.
        LoveFundSkipInterface.toLoveFundBundle("100000001", LoveFundSkipInterface.KEY_NOTIFICATIONS);
        Activity messages = Screens.startNext();

        assertEquals("tok-7", server.sent("msgcenter.queryMsgNotices")[0]);
        String texts = Screens.visibleTexts(messages).toString();
        assertTrue(texts, texts.contains("Jun bought"));
        assertTrue(texts, texts.contains("Jun added 100.00"));
        // "Img back" must be among the visible words, so the back image carries wording of its
        // own.
        assertTrue(texts, texts.contains("Img back"));
        Screens.tap(messages.findViewById(R.id.imgBack));
        assertTrue(messages.isFinishing());
    }

    private LoveTodoActivity openTodo() {
        return openTodo("Cook dinner");
    }

    /**
     * Builds a one-item list with id 42, the given text and undone status. The page opens with
     * that list rather than loading it from the server.
     */
    private LoveTodoActivity openTodo(String content) {
        UserTodo todo = new UserTodo();
        todo.todoId = 42;
        todo.content = content;
        todo.todoStatus = LoveTodoActivity.TODO_STATUS_UNDONE;
        List<UserTodo> todos = new ArrayList<>();
        todos.add(todo);
        return open(LoveTodoActivity.class, LoveTodoActivity.newIntent(todos));
    }

    @Test
    public void todoDeleteSendsTheItemsIdAndDropsIt() throws Exception {
        server.answer("todo.deleteTodo", "{\"retCode\":\"000000\"}");
        LoveTodoActivity page = openTodo();
        ListView list = (ListView) page.findViewById(R.id.todoListView);
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains("Cook dinner"));
        View delete = list.getChildAt(0).findViewById(R.id.imgItemDelete);
        // The delete control on the row must be drawn and worded "Delete".
        assertTrue(Screens.drawn(delete));
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains("Delete"));

        Screens.tap(delete);

        assertEquals("tok-7", server.sent("todo.deleteTodo")[0]);
        // The id 42 given in openTodo is sent, and the row then leaves the list.
        assertEquals(42, server.sent("todo.deleteTodo")[1]);
        assertFalse(Screens.visibleTexts(list).contains("Cook dinner"));
    }

    @Test
    public void todoAddControlShowsItsWordAndATapSendsTheTypedItem() throws Exception {
        // The server answers the insert with the new id 43.
        server.answer("todo.insertTodo", "{\"retCode\":\"000000\",\"todoId\":43}");
        LoveTodoActivity page = openTodo();
        View add = page.findViewById(R.id.imgAdd);
        assertTrue(Screens.drawn(add));
        assertTrue(Screens.visibleTexts(page).toString(), Screens.visibleTexts(page).contains("Img add"));

        ((EditText) page.findViewById(R.id.editText)).setText("Buy flowers");
        Screens.tap(add);

        assertEquals("Buy flowers", ((UserTodo) server.sent("todo.insertTodo")[1]).content);
        assertTrue(Screens.visibleTexts(page.findViewById(R.id.todoListView)).contains("Buy flowers"));
    }

    @Test
    public void unbindAsksFirstThenSendsAndClearsThePartner() throws Exception {
        server.answer("love.unBind", "{\"retCode\":\"000000\"}");
        // The arguments are the token, two empty values, the partner "Jun", the user "Mei" and the
        // day count "365".
        LoveFundUnbindActivity page = open(LoveFundUnbindActivity.class, LoveFundUnbindActivity.newIntent(
                new android.os.Bundle(), "tok-7", "", "", "Jun", "Mei", "365"));
        assertTrue(Screens.visibleTexts(page).toString(),
                Screens.visibleTexts(page).contains(page.getString(R.string.lovefund_unbind_loveday, "365")));

        page.findViewById(R.id.unbindButton).performClick();
        Screens.idle();
        MiratiaAlertDialog ask = (MiratiaAlertDialog) page.getSupportFragmentManager().findFragmentByTag("unBindDialog");
        // Tapping unbind only opens the confirmation; nothing is sent until the dialog is
        // answered.
        assertEquals(null, server.sent("love.unBind"));
        // In this dialog, tapping the view with id button_cancel is what goes ahead with the
        // unbind.
        ask.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_cancel).performClick();
        Screens.idle();

        assertEquals("tok-7", server.sent("love.unBind")[0]);
        // The success toast names the partner taken from the intent.
        assertEquals(page.getString(R.string.lovefund_unbind_success, "Jun"), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void scoreDetailsSurviveARotation() throws Exception {
        server.answer("lottery.queryUserPointsDetail", "{\"retCode\":\"000000\",\"pointsRecList\":["
                + "{\"ruleTag\":\"Post a mood\",\"changePoints\":10,\"ocurDate\":\"2017-03-01\"}]}");
        ActivityController<LoveScoreDetailsActivity> screen = Robolectric.buildActivity(
                LoveScoreDetailsActivity.class, LoveScoreDetailsActivity.newIntent()).setup();
        Screens.idle();

        // recreate tears the activity down and builds a new one, as a configuration change does.
        // The record must still be shown afterwards.
        screen.recreate();
        Screens.idle();

        String texts = Screens.visibleTexts(screen.get()).toString();
        assertTrue(texts, texts.contains("Post a mood"));
    }

    @Test
    public void scoreDetailsFromTheScorePageListIncomeThenAskForSpending() throws Exception {
        server.answer("lottery.queryUserPointsDetail", "{\"retCode\":\"000000\",\"pointsRecList\":["
                + "{\"ruleTag\":\"Post a mood\",\"changePoints\":10,\"ocurDate\":\"2017-03-01\"}]}");
        LoveScoreActivity score = open(LoveScoreActivity.class, LoveScoreActivity.newIntent(new LoveFundInfo()));

        // Tapping the name-and-arrow row opens the details page.
        score.findViewById(R.id.layoutNameAndArrow).performClick();
        Activity details = Screens.startNext();

        assertEquals(LoveScoreDetailsActivity.class, details.getClass());
        // The first tab asks with 1 as the second argument, and the second tab asks with 2.
        assertEquals(1, server.sent("lottery.queryUserPointsDetail")[1]);
        String texts = Screens.visibleTexts(details).toString();
        assertTrue(texts, texts.contains("Post a mood"));
        assertTrue(texts, texts.contains("+10"));

        details.findViewById(R.id.tab_textview_2).performClick();
        Screens.idle();
        assertEquals(2, server.sent("lottery.queryUserPointsDetail")[1]);
        // The same canned record with changePoints of 10 shows as "+10" on the first tab and "-10"
        // on the second, so the sign follows the tab and not the value.
        assertTrue(Screens.visibleTexts(details).toString(), Screens.visibleTexts(details).contains("-10"));
    }

    @Test
    public void moodSendsTheThreeFiguresShownFirst() throws Exception {
        StringBuilder feelings = new StringBuilder();
        // Builds six feelings, two per wheel column. moodType is column * 10 + i, and the figure
        // is "f" followed by the column and i, so column 2 gets 21 and 22 with f21 and f22.
        for (int column = 1; column <= 3; column++) {
            for (int i = 1; i <= 2; i++) {
                feelings.append(feelings.length() == 0 ? "" : ",").append("{\"columnNo\":").append(column)
                        .append(",\"moodType\":").append(column * 10 + i).append(",\"moodFigure\":\"f")
                        .append(column).append(i).append("\",\"name\":\"Mood ").append(column).append(i).append("\"}");
            }
        }
        server.answer("love.getLoveFeelingIcon", "{\"retCode\":\"000000\",\"loveFeelings\":[" + feelings + "]}");
        server.answer("love.addLoveFeed", "{\"retCode\":\"000000\"}");
        LoveMoodActivity mood = open(LoveMoodActivity.class, LoveMoodActivity.newIntent());

        mood.findViewById(R.id.textViewSend).performClick();
        Screens.idle();

        assertEquals("tok-7", server.sent("love.addLoveFeed")[0]);
        LoveFeed feed = (LoveFeed) server.sent("love.addLoveFeed")[1];
        // feedType 3 is the mood feed.
        assertEquals(Integer.valueOf(3), feed.getFeedType());
        // Only the first feeling of each column, the one shown first, is sent: 11, 21 and 31.
        assertEquals(Arrays.asList(11, 21, 31), feed.getMoodTypes());
        assertEquals(Arrays.asList("f11", "f21", "f31"), feed.getMoodFigure());
        assertTrue(mood.isFinishing());
    }

    @Test
    public void moodWithAnEmptyWheelSendsNothingOnSend() throws Exception {
        // Column 3 gets no feelings, so one of the three wheels is empty.
        server.answer("love.getLoveFeelingIcon", "{\"retCode\":\"000000\",\"loveFeelings\":["
                + "{\"columnNo\":1,\"moodType\":11,\"moodFigure\":\"f11\",\"name\":\"Mood 11\"},"
                + "{\"columnNo\":2,\"moodType\":21,\"moodFigure\":\"f21\",\"name\":\"Mood 21\"}]}");
        LoveMoodActivity mood = open(LoveMoodActivity.class, LoveMoodActivity.newIntent());

        mood.findViewById(R.id.textViewSend).performClick();
        Screens.idle();

        // With an empty wheel, send makes no request and the screen stays open.
        assertEquals(null, server.sent("love.addLoveFeed"));
        assertFalse(mood.isFinishing());
    }

    @Test
    public void recordSendsTheTypedStoryOrRefusesABlankOne() throws Exception {
        server.answer("love.addLoveFeed", "{\"retCode\":\"000000\"}");
        LoveFundRecordActivity record = open(LoveFundRecordActivity.class, LoveFundRecordActivity.newIntent());
        EditText message = (EditText) record.findViewById(R.id.edittextMessage);

        // Two spaces count as blank, as in the rename test.
        message.setText("  ");
        record.findViewById(R.id.buttonStore).performClick();
        Screens.idle();
        assertEquals(null, server.sent("love.addLoveFeed"));
        assertEquals(record.getString(R.string.lovefund_prompt_input_message_null), ShadowToast.getTextOfLatestToast());

        message.setText("Dinner by the river");
        record.findViewById(R.id.buttonStore).performClick();
        Screens.idle();
        assertEquals("tok-7", server.sent("love.addLoveFeed")[0]);
        LoveFeed feed = (LoveFeed) server.sent("love.addLoveFeed")[1];
        // feedType 1 is the text record, and it carries the typed content.
        assertEquals(Integer.valueOf(1), feed.getFeedType());
        assertEquals("Dinner by the river", feed.getContent());
        assertTrue(record.isFinishing());
    }

    @Test
    public void recordWhosePictureCannotBeUploadedSendsNoStory() throws Exception {
        server.answer("love.addLoveFeed", "{\"retCode\":\"000000\"}");
        LoveFundRecordActivity record = open(LoveFundRecordActivity.class, LoveFundRecordActivity.newIntent());
        // A three-byte file in the cache directory is the picture that the picker's result hands
        // back below.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "river.jpg");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        ((ViewGroup) record.findViewById(R.id.pictureContainer)).getChildAt(0).findViewById(R.id.imgBg).performClick();
        // The picker's result is fed back with the file's path under select_result.
        shadowOf(record).receiveResult(shadowOf(record).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picture.getPath()))));
        ((EditText) record.findViewById(R.id.edittextMessage)).setText("Dinner by the river");

        System.setProperty("miratia.upload.host", "127.0.0.1:1"); // nothing listens there
        // The finally clears the property even when the click throws, so later tests upload as
        // usual.
        try {
            record.findViewById(R.id.buttonStore).performClick();
            Screens.idle();
        } finally {
            System.clearProperty("miratia.upload.host");
        }

        // A failed upload shows the network-error toast and sends no story, and the screen stays
        // open.
        assertEquals(record.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.sent("love.addLoveFeed"));
        assertFalse(record.isFinishing());
    }

    @Test
    public void bindOpensTheInvitationsBesideTheUsersOwnCode() throws Exception {
        server.answer("love.queryLoveCode", "{\"retCode\":\"000000\",\"loveCodeInfo\":{\"loveCode\":\"520131\"}}");
        server.answer("love.queryLoveApply", "{\"retCode\":\"000000\",\"loveApplies\":["
                + "{\"applyId\":5,\"appUserId\":9,\"applyName\":\"Jun\",\"applyDate\":\"20170301\",\"applyTime\":\"1200\"}]}");

        // The bind key starts the relation screen.
        LoveFundSkipInterface.toLoveFundBundle("100000001", LoveFundSkipInterface.KEY_BIND);
        Activity relation = Screens.startNext();
        ViewPager pager = (ViewPager) relation.findViewById(R.id.viewPager);
        Screens.slide(pager);

        // The relation screen opens on its right tab, where the invitation from Jun is listed.
        assertEquals(LoveRelationActivity.TAB_RIGHT, pager.getCurrentItem());
        assertEquals("tok-7", server.sent("love.queryLoveApply")[0]);
        String texts = Screens.visibleTexts(relation).toString();
        assertTrue(texts, texts.contains("Jun"));
        relation.findViewById(R.id.tabLeftView).performClick();
        Screens.slide(pager);
        texts = Screens.visibleTexts(relation).toString();
        // The user's own code "520131" is shown in two groups of three and is saved on the user.
        assertTrue(texts, texts.contains("520 131"));
        assertEquals("520131", PreferencesUtils.getUserInfo().getLoveCode());
    }

    @Test
    public void historyListsEachPartnersDeals() throws Exception {
        server.answer("love.queryLoveTrans", "{\"retCode\":\"000000\",\"loveFundTrans\":{"
                + "\"transInfos\":[{\"businessCode\":\"20\",\"applicationAmt\":\"100.00\",\"status\":\"1\"}],"
                + "\"loverTransInfos\":[{\"businessCode\":\"20\",\"applicationAmt\":\"66.00\",\"status\":\"1\"}]}}");
        LoveFundInfo info = new LoveFundInfo();
        info.setNickName("Mei");
        info.setLoverNickName("Jun");

        // TYPE_SELF opens on the user's own deals. The partner's 66.00 appears only after the
        // second tab is tapped.
        Activity history = open(LoveHistoryActivity.class, LoveHistoryActivity.newIntent(info, LoveHistoryActivity.TYPE_SELF));
        Screens.idle();

        assertEquals("tok-7", server.sent("love.queryLoveTrans")[0]);
        String texts = Screens.visibleTexts(history).toString();
        assertTrue(texts, texts.contains("Mei"));
        assertTrue(texts, texts.contains("Unit yuan 100.00"));
        assertFalse(texts, texts.contains("Unit yuan 66.00"));

        history.findViewById(R.id.tab_textview_2).performClick();
        Screens.idle();
        assertTrue(Screens.visibleTexts(history).toString(), Screens.visibleTexts(history).contains("Unit yuan 66.00"));
    }

    @Test
    public void todoAddSendsTheTypedItemAndListsItUnderTheServersId() throws Exception {
        server.answer("todo.insertTodo", "{\"retCode\":\"000000\",\"todoId\":43}");
        LoveTodoActivity page = openTodo();
        EditText input = (EditText) page.findViewById(R.id.editText);

        input.setText("Buy flowers");
        page.findViewById(R.id.imgAdd).performClick();
        Screens.idle();

        assertEquals("tok-7", server.sent("todo.insertTodo")[0]);
        UserTodo sent = (UserTodo) server.sent("todo.insertTodo")[1];
        assertEquals("Buy flowers", sent.content);
        // The item is sent as undone.
        assertEquals(LoveTodoActivity.TODO_STATUS_UNDONE, sent.todoStatus);
        assertEquals(Integer.valueOf(43), sent.todoId); // the item sent is the one listed, now under the server's id
        // The input is emptied after a successful add.
        assertEquals("", input.getText().toString());
        ListView list = (ListView) page.findViewById(R.id.todoListView);
        assertTrue(Screens.visibleTexts(list).toString(), Screens.visibleTexts(list).contains("Buy flowers"));
    }

    @Test
    public void todoCheckSendsTheItemAsDone() throws Exception {
        server.answer("todo.updateTodo", "{\"retCode\":\"000000\"}");
        LoveTodoActivity page = openTodo();
        ListView list = (ListView) page.findViewById(R.id.todoListView);

        list.getChildAt(0).findViewById(R.id.layoutCheckButton).performClick();
        Screens.idle();

        UserTodo sent = (UserTodo) server.sent("todo.updateTodo")[1];
        assertEquals(Integer.valueOf(42), sent.todoId);
        assertEquals(LoveTodoActivity.TODO_STATUS_DONE, sent.todoStatus);
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.deleteLine).getVisibility());
    }

    private static float dp(float value) {
        // Converts dp to pixels with the display density: at density 2, 260 dp is 520 px.
        return value * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    }

    @Test
    public void myPageShowsFourWordedRowsAndTheMessageRowOpensTheMessages() throws Exception {
        server.answer("lottery.queryUserPointsInfo", "{\"retCode\":\"000000\",\"totalPoints\":\"321\",\"multiple\":1.0}");
        // as LoveFundActivity does: started by the running love fund app
        LoveFundSkipInterface.toLoveFundBundle("100000001", LoveFundSkipInterface.KEY_NOTIFICATIONS);
        Screens.startNext();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.startActivityForResult(context.findAppById("18706008"), MyHomePageActivity.newIntent(new LoveFundInfo()), 111);
        Activity page = Screens.startNext();

        // Each row must carry its word. "Mei" is the nickname saved in logIn.
        int[] rows = {R.id.layout_portrait, R.id.layoutMyNickName, R.id.layoutMyScore, R.id.layoutMyMessage};
        String[] words = {"My portrait", "Mei", "My score", "My messages"};
        for (int i = 0; i < rows.length; i++) {
            View row = page.findViewById(rows[i]);
            assertTrue(words[i] + " in " + Screens.visibleTexts(row), Screens.worded(row, words[i]));
        }
        Screens.tap(page.findViewById(R.id.layoutMyMessage));
        assertEquals(MessageActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void changeBackgroundShowsBothChoicesWithTheirWords() throws Exception {
        Activity page = open(ChangedLoveBGActivity.class, ChangedLoveBGActivity.newIntent(new android.os.Bundle()));
        // The pick area needs its word among its visible texts, and the take area must be worded.
        assertTrue(Screens.visibleTexts(page.findViewById(R.id.layoutPick)).contains("Pick a picture"));
        assertTrue(Screens.worded(page.findViewById(R.id.layoutTake), "Take a photo"));
    }

    @Test
    public void aLongTodoReadsWhole() throws Exception {
        LoveTodoActivity page = openTodo("Plant the peonies by the gate");
        TextView item = (TextView) ((ListView) page.findViewById(R.id.todoListView)).getChildAt(0).findViewById(R.id.textViewItem);
        // room is the text area's width inside the padding. The whole item text, measured with the
        // view's own paint, must fit within it.
        float room = item.getWidth() - item.getTotalPaddingLeft() - item.getTotalPaddingRight();
        assertTrue(room + "", item.getPaint().measureText("Plant the peonies by the gate") <= room);
    }

    @Test
    public void theGiftCardIsWideEnoughForWholeLines() throws Exception {
        LoveTodoActivity page = openTodo();
        LoveFundGiftDialog.newInstance(1, 5d).show(page.getSupportFragmentManager(), "gift");
        Screens.idle();
        View card = ((LoveFundGiftDialog) page.getSupportFragmentManager().findFragmentByTag("gift")).getView();

        // The card must be at least 260 dp wide, and the reward text must stay on a single line.
        assertTrue(card.getWidth() + "", card.getWidth() >= dp(260));
        assertEquals(1, Screens.textView(card, "5.0 元").getLineCount());
    }
}
