/*
 * Covers the parent fund's smaller pages: rename, the reminder list and adding page, the tips list
 * and tip detail with WeChat sharing, the points page and the parent's info page. Some pages are
 * built straight from their newIntent factories with Robolectric.buildActivity. Others are
 * launched through ParentFundSkipInterface with a page type and then picked up with
 * Screens.startNext. Every test runs with the user saved in logIn, and each server call checked
 * here sends that user's token tok-3 as its first argument. Points awards are checked through what
 * lottery.updateFilialPoints was sent.
 */
package com.miratia.client.parentfund.parentfund.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.miratia.app.ifinance.share.filial.Tips;
import com.miratia.client.parentfund.homepage.ui.SelfInfoActivity;
import com.miratia.client.parentfund.tips.ui.ParentTipListActivity;
import com.miratia.client.parentfund.tips.ui.TipsDetailActivity;

import java.util.ArrayList;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.ParentFundSkipInterface;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thbeans.api.PushMessage;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.testing.WeChat;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebView;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaWebViewJSInterface;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import android.webkit.WebView;
import org.robolectric.shadows.ShadowWebView;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The parent fund's smaller pages, opened by the app's type or with the intent their launcher builds. */
@RunWith(RobolectricTestRunner.class)
public class ParentFundPagesTest {
    /**
     * A new instance is made for each test method, so answers and recorded calls start empty each
     * time.
     */
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Saves the user before any page is built; the token tok-3 is what each checked call must send
     * first.
     */
    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-3");
        user.setHasLogin(true);
        user.setFilialOpen(true);
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
    }

    /**
     * The user lives in the UserManager singleton and would otherwise reach the next test.
     */
    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    @Test
    public void renameSendsTheFamilysNewName() throws Exception {
        // 000000 is the success code in every answer here.
        server.answer("filialFund.updateHomeName", "{\"retCode\":\"000000\"}");
        // The factory gets an empty Bundle. setup runs the page through create, start and resume,
        // so its views exist before the clicks.
        ChangeParentFundNameActivity page = Robolectric.buildActivity(ChangeParentFundNameActivity.class,
                ChangeParentFundNameActivity.newIntent(new Bundle())).setup().get();

        ((EditText) page.findViewById(R.id.edittextName)).setText("Home of Li");
        page.findViewById(R.id.imgFinish).performClick();
        Screens.idle();

        assertEquals("tok-3", server.sent("filialFund.updateHomeName")[0]);
        assertEquals("Home of Li", server.sent("filialFund.updateHomeName")[1]);
        // On success the page toasts its success string and finishes.
        assertEquals(page.getString(R.string.parentfund_rename_success), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void renameShowsTheServersRefusal() throws Exception {
        // A refusal carries a retCode other than 000000 and a retMsg. The page toasts retMsg word
        // for word and stays open so the user can try again.
        server.answer("filialFund.updateHomeName", "{\"retCode\":\"100001\",\"retMsg\":\"Name taken\"}");
        ChangeParentFundNameActivity page = Robolectric.buildActivity(ChangeParentFundNameActivity.class,
                ChangeParentFundNameActivity.newIntent(new Bundle())).setup().get();

        ((EditText) page.findViewById(R.id.edittextName)).setText("Home of Li");
        page.findViewById(R.id.imgFinish).performClick();
        Screens.idle();

        assertEquals("Name taken", ShadowToast.getTextOfLatestToast());
        assertTrue(!page.isFinishing());
    }

    @Test
    public void remindersListTheAddedOnesAndDeleteAfterAsking() throws Exception {
        // Two reminders exist, but only remindId 7 has isAdded 1. The list shows only added
        // reminders, so its count line reads "1 reminder in total" and the checkup is absent.
        server.answer("FilialRemind.queryAllReminds", "{\"retCode\":\"000000\",\"remindList\":["
                + "{\"remindId\":7,\"isAdded\":1,\"ruleEvent\":\"Mum's birthday\"},"
                + "{\"remindId\":8,\"isAdded\":0,\"ruleEvent\":\"Dad's checkup\"}]}");
        server.answer("FilialRemind.deleteRemind", "{\"retCode\":\"000000\"}");

        // TYPE_REMIND makes the launch open the reminder list instead of the home.
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_REMIND);
        Activity page = Screens.startNext();

        assertEquals("tok-3", server.sent("FilialRemind.queryAllReminds")[0]);
        String texts = Screens.visibleTexts(page).toString();
        assertTrue(texts, texts.contains("共1个提醒"));
        assertTrue(texts, texts.contains("Mum's birthday"));
        assertTrue(texts, !texts.contains("Dad's checkup"));

        ListView list = (ListView) page.findViewById(R.id.remindListView);
        // Row 0 is Mum's birthday, the only row. Its delete icon first asks through the dialog
        // tagged "MiratiaAlertDialog".
        list.getChildAt(0).findViewById(R.id.remindDeleteIcon).performClick();
        Screens.idle();
        MiratiaAlertDialog ask = (MiratiaAlertDialog) ((android.support.v4.app.FragmentActivity) page)
                .getSupportFragmentManager().findFragmentByTag("MiratiaAlertDialog");
        ask.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();

        // Only the confirm sends the delete, with id 7 as the second argument. With no added
        // reminder left, the empty view shows.
        assertEquals(7, server.sent("FilialRemind.deleteRemind")[1]);
        assertEquals(View.VISIBLE, page.findViewById(R.id.remindNoContent).getVisibility());
    }

    @Test
    public void tipsListLoadsTheTipsAndOpensTheOneTapped() throws Exception {
        server.answer("filialFund.queryHomeBodyContent", "{\"retCode\":\"000000\",\"filialHomeBodyInfo\":{\"tipsList\":["
                + "{\"tipsId\":1,\"tipsTitle\":\"Sleep well\",\"content\":\"Eight hours\"},"
                + "{\"tipsId\":2,\"tipsTitle\":\"Walk daily\",\"content\":\"Half an hour\"}]}}");
        // The intent carries an empty tips list, yet the page still requests the body content and
        // lists both tips from that answer.
        ParentTipListActivity page = Robolectric.buildActivity(ParentTipListActivity.class,
                ParentTipListActivity.newIntent(new ArrayList<Tips>())).setup().get();
        Screens.idle();

        assertEquals("tok-3", server.sent("filialFund.queryHomeBodyContent")[0]);
        String texts = Screens.visibleTexts(page).toString();
        assertTrue(texts, texts.contains("Sleep well"));
        assertTrue(texts, texts.contains("Half an hour"));

        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerView);
        // Index 1 is the second tip, "Walk daily". Tapping its content layout opens the detail
        // page for that tip.
        list.getChildAt(1).findViewById(R.id.contentLayout).performClick();
        Activity tip = Screens.startNext();
        assertEquals(TipsDetailActivity.class, tip.getClass());
        assertTrue(Screens.visibleTexts(tip).toString(), Screens.visibleTexts(tip).contains("Walk daily"));
    }

    @Test
    public void tipSharedToWeChatEarnsTheSharePointsOnceWeChatConfirms() throws Exception {
        // Puts the test WeChat in place, so the outgoing request can be read with WeChat.request
        // and answered with WeChat.answer.
        WeChat.install();
        server.answer("lottery.updateFilialPoints", "{\"retCode\":\"000000\"}");
        Tips tip = new Tips();
        tip.tipsId = 2;
        tip.tipsTitle = "Walk daily";
        tip.content = "Half an hour";
        tip.url = "https://h5.example.test/tip.html?id=2";
        TipsDetailActivity page = Robolectric.buildActivity(TipsDetailActivity.class, TipsDetailActivity.newIntent(tip))
                .setup().get();
        Screens.idle();
        assertTrue(Screens.visibleTexts(page).toString(), Screens.visibleTexts(page).contains("Walk daily"));

        // Share first asks the web page for its share info through evaluated JavaScript. The test
        // then calls the bridge method itself, as the page would when it replies.
        page.findViewById(com.miratia.client.thh5container.app.R.id.tvShare).performClick();
        ShadowWebView web = shadowOf((WebView) ((MiratiaWebView) page.findViewById(
                com.miratia.client.thh5container.app.R.id.miratiaWebView)).getWebView().getView());
        assertEquals("thJs.appCallJs.getShareInfo()", web.getLastEvaluatedJavascript());
        // the page answers through its "miratia" bridge
        ((MiratiaWebViewJSInterface) web.getJavascriptInterface("miratia")).jsGiveNativeShareContent("{\"title\":\"Walk daily\"}");
        Screens.idle();

        // The request goes to a chat session. Its title comes from the bridge's JSON, its
        // description from the tip's content, and its link carries tipId=2 followed by further
        // parameters.
        SendMessageToWX.Req req = WeChat.request();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("Walk daily", req.message.title);
        assertEquals("Half an hour", req.message.description);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.contains("tipId=2&"));
        // Sending alone earns nothing: no points are requested until WeChat reports back.
        assertEquals(null, server.sent("lottery.updateFilialPoints"));

        // An ERR_OK answer triggers the award, which sends the amount 5 as its second argument.
        WeChat.answer(req, BaseResp.ErrCode.ERR_OK, true);

        assertEquals("tok-3", server.sent("lottery.updateFilialPoints")[0]);
        assertEquals(5, server.sent("lottery.updateFilialPoints")[1]);
    }

    @Test
    public void selfInfoShowsTheUsersPointsAndHowToEarnThem() throws Exception {
        server.answer("lottery.queryFilialPointsInfo", "{\"retCode\":\"000000\",\"totalPoints\":\"88\"}");
        // A ruleType 0 rule shows its points with a plus sign and a ruleType 1 rule with a minus
        // sign, so these show "+5" and "-30".
        server.answer("lottery.queryAllFilialPointsRule", "{\"retCode\":\"000000\",\"pointsRuleList\":["
                + "{\"ruleTag\":\"Call your parents\",\"rulePoints\":5,\"ruleType\":0},"
                + "{\"ruleTag\":\"Redeem a gift\",\"rulePoints\":30,\"ruleType\":1}]}");

        Activity page = Robolectric.buildActivity(SelfInfoActivity.class, SelfInfoActivity.newIntent()).setup().get();
        Screens.idle();

        assertEquals("tok-3", server.sent("lottery.queryFilialPointsInfo")[0]);
        String texts = Screens.visibleTexts(page).toString();
        assertTrue(texts, texts.contains("88"));
        assertTrue(texts, texts.contains("Call your parents"));
        assertTrue(texts, texts.contains("+5"));
        assertTrue(texts, texts.contains("-30"));
    }

    @Test
    public void parentInfoShowsTheBoundParentAndUnbindsAfterAsking() throws Exception {
        // The header answer names the bound parent; the message list comes from a separate call.
        server.answer("filialFund.queryHomeHeaderInfo", "{\"retCode\":\"000000\",\"filialHomeInfo\":{"
                + "\"parentId\":\"p-1\",\"parentName\":\"Mum\"}}");
        server.answer("msgcenter.queryFilialMessages", "{\"retCode\":\"000000\",\"filialMessageList\":["
                + "{\"messageId\":1,\"messageSubject\":\"Mum read your tip\"}]}");
        server.answer("filialFund.unBind", "{\"retCode\":\"000000\"}");

        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_PARENT_INFO);
        Activity page = Screens.startNext();

        String texts = Screens.visibleTexts(page).toString();
        assertTrue(texts, texts.contains("Mum"));
        assertTrue(texts, texts.contains("Mum read your tip"));
        assertTrue(texts, texts.contains(page.getString(R.string.parent_fund_button_unbind)));

        // While a parent is bound, invitationButton shows the unbind wording. Tapping it only
        // opens the "unbindDialog" and sends nothing.
        page.findViewById(R.id.invitationButton).performClick();
        Screens.idle();
        assertEquals(null, server.sent("filialFund.unBind"));
        MiratiaAlertDialog ask = (MiratiaAlertDialog) ((android.support.v4.app.FragmentActivity) page)
                .getSupportFragmentManager().findFragmentByTag("unbindDialog");
        // Confirming sends unBind, clears the stored parent id, and switches the same button to
        // the invitation wording.
        ask.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();

        assertEquals("tok-3", server.sent("filialFund.unBind")[0]);
        assertEquals("", PreferencesUtils.getUserInfo().getParentId());
        texts = Screens.visibleTexts(page).toString();
        assertTrue(texts, texts.contains(page.getString(R.string.parent_fund_button_invation)));
    }

    @Test
    public void addRemindFromTheListSendsTheChosenReminders() throws Exception {
        // One reminder is already added, under the rule type "Birthdays".
        server.answer("FilialRemind.queryAllReminds", "{\"retCode\":\"000000\",\"remindList\":["
                + "{\"remindId\":7,\"isAdded\":1,\"ruleTypeId\":1,\"ruleType\":\"Birthdays\",\"ruleEvent\":\"Mum's birthday\"}]}");
        server.answer("FilialRemind.updateReminds", "{\"retCode\":\"000000\"}");
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_REMIND);
        Activity list = Screens.startNext();

        // The list's header button opens the adding page, which groups reminders by rule type and
        // repeats the count line.
        list.findViewById(R.id.remindHeaderButtonTextView).performClick();
        Activity add = Screens.startNext();
        assertTrue(Screens.visibleTexts(add).toString(), Screens.visibleTexts(add).contains("Birthdays"));
        assertTrue(Screens.visibleTexts(add).toString(), Screens.visibleTexts(add).contains("共1个提醒"));

        // Completing without any change still sends the full list of one reminder, toasts the
        // success string and finishes.
        add.findViewById(R.id.addRemindCompleteLayout).performClick();
        Screens.idle();

        assertEquals("tok-3", server.sent("FilialRemind.updateReminds")[0]);
        assertEquals(1, ((java.util.List<?>) server.sent("FilialRemind.updateReminds")[1]).size());
        assertEquals(add.getString(R.string.parentfund_remind_update_success), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void remindersOpenedFromAPushEarnTheRemindPoints() throws Exception {
        // An empty list is enough here, because only the points call is checked.
        server.answer("FilialRemind.queryAllReminds", "{\"retCode\":\"000000\",\"remindList\":[]}");
        server.answer("lottery.updateFilialPoints", "{\"retCode\":\"000000\"}");

        // Opening the reminders without a push message awards nothing.
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_REMIND);
        Screens.startNext();
        assertEquals(null, server.sent("lottery.updateFilialPoints"));

        // the parent fund's push handler opens the reminders this way when its notification is tapped
        ParentFundSkipInterface.toParentFundBundle("100000001", ParentFundSkipInterface.TYPE_REMIND,
                new PushMessage("Mum's birthday", "Tomorrow", ""));
        // The same open with a PushMessage awards points, and the award call carries the amount 4.
        Screens.startNext();

        assertEquals("tok-3", server.sent("lottery.updateFilialPoints")[0]);
        assertEquals(4, server.sent("lottery.updateFilialPoints")[1]);
    }
}
