/*
 * Drives CardManagerActivity through Robolectric, starting the bonus bundle as a native skip does,
 * with the activity's class name carried in a topic. Before each test a user with token token-7 is
 * saved, and queryLotteryCards is stubbed with one unused cash card (id 31) and one used card (id
 * 32). Every test therefore sees the same two rows. The tests check the grouped list, the use flow
 * through the confirmation dialog and its toast, and the footer that opens CardHistoryActivity
 * with its first page.
 */
package com.miratia.client.bonus.app.cardManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bonus.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thbeans.api.ZhuantiBean;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The card centre of the bonus bundle (CardManagerActivity), opened by class name through BonusApp as a
 * native skip hands it over, with its cards from queryLotteryCards; using a cash card; its history page.
 */
@RunWith(RobolectricTestRunner.class)
public class CardManagerActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() throws Exception {
        UserInfo user = new UserInfo();
        user.setCustToken("token-7");
        UserManager.getInstance().saveUserInfo(user);
        Screens.showToasts();
        // Both groups are filled so that each group's heading, checked in
        // cardCentreShowsItsCardsByGroup, has a card under it.
        server.answer("lotteryCard.queryLotteryCards", "{\"retCode\":\"000000\",\"unUseCards\":["
                + "{\"lotteryId\":31,\"lotteryType\":\"120\",\"lotteryStatus\":9,\"lotteryTitle\":\"Cash card\",\"cashText\":\"5\"}],"
                + "\"usedCards\":[{\"lotteryId\":32,\"lotteryType\":\"130\",\"lotteryStatus\":5,\"lotteryTitle\":\"Old card\"}]}");
    }


    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
        Screens.unregisterStartedScreens();
    }

    /** As H5AndNativeSkipManager's last branch starts a bundle's page named by a topic. */
    private static Activity openByName(String className) {
        // TopicListEntity is an inner class of an inner class, so creating it needs an enclosing
        // ZhuantiBean and an enclosing PayloadEntity instance.
        ZhuantiBean.PayloadEntity.TopicListEntity topic = new ZhuantiBean().new PayloadEntity().new TopicListEntity();
        topic.setBundleId("18706031");
        topic.setAndroidClassName(className);
        Bundle data = new Bundle();
        data.putBoolean("isH5AndNative", true);
        data.putSerializable("data", topic);
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp("100000001", "18706031", data);
        return Screens.startNext();
    }

    /**
     * Scans only the list's currently attached children, so a row scrolled out of view is not
     * found. Rows without a card_title view are skipped, and the first exact title match wins; no
     * match throws AssertionError.
     */
    private static View row(Activity screen, String title) {
        ViewGroup list = screen.findViewById(R.id.listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView cardTitle = list.getChildAt(i).findViewById(R.id.card_title);
            if (cardTitle != null && title.equals(cardTitle.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Taps the Cash card row's state button, then confirms the dialog the tap added last to the
     * fragment manager.
     */
    private Activity useTheCashCard() {
        Activity centre = openByName(CardManagerActivity.class.getName());
        row(centre, "Cash card").findViewById(R.id.btnState).performClick();
        Screens.idle();
        List<Fragment> shown = ((FragmentActivity) centre).getSupportFragmentManager().getFragments();
        DialogFragment confirm = (DialogFragment) shown.get(shown.size() - 1);
        // The OK id comes from the common UI library's R, where the confirmation dialog's layout
        // lives.
        confirm.getView().findViewById(com.miratia.client.thcommonui.api.R.id.button_ok).performClick();
        Screens.idle();
        return centre;
    }

    @Test
    public void cardCentreShowsItsCardsByGroup() {
        Activity centre = openByName(CardManagerActivity.class.getName());

        assertEquals(CardManagerActivity.class, centre.getClass());
        List<String> texts = Screens.visibleTexts(centre);
        // The headings come from string resources and the titles from the stubbed cards;
        // containsAll ignores their order.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList(
                centre.getString(R.string.used_card), "Old card", centre.getString(R.string.unuse_cash), "Cash card",
                centre.getString(R.string.get_bones))));
    }

    @Test
    public void usingACashCardSendsItAndSaysSo() throws Exception {
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"000000\"}");

        Activity centre = useTheCashCard();

        assertEquals("token-7", server.sent("activity.useCashBonusCard")[0]);
        // Card id 31 from the stub arrives as a long, after the token in first place.
        assertEquals(31L, server.sent("activity.useCashBonusCard")[1]);
        assertEquals(centre.getString(R.string.use_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCardShowsTheServersReason() throws Exception {
        server.answer("activity.useCashBonusCard", "{\"retCode\":\"100301\",\"retMsg\":\"Card already used\"}");

        useTheCashCard();

        assertEquals("Card already used", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFooterOpensTheHistoryWithItsFirstPage() throws Exception {
        server.answer("lotteryCard.queryHistLotteryCardsByPage", "{\"retCode\":\"000000\",\"lotteryCards\":["
                + "{\"lotteryId\":40,\"lotteryType\":\"120\",\"lotteryStatus\":6,\"lotteryTitle\":\"Expired card\"}]}");
        Activity centre = openByName(CardManagerActivity.class.getName());

        // Scrolls to the last adapter position so the footer row is laid out and findViewById can
        // reach it.
        android.support.v7.widget.RecyclerView list = centre.findViewById(R.id.listview);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.idle();
        ((View) centre.findViewById(R.id.textViewFooter).getParent()).performClick();
        Activity history = Screens.startNext();

        assertEquals(CardHistoryActivity.class, history.getClass());
        // The history's first request asks for page 1.
        assertEquals(1, server.sent("lotteryCard.queryHistLotteryCardsByPage")[0]);
        List<String> texts = Screens.visibleTexts(history);
        assertTrue(texts.toString(), texts.contains("Expired card"));
        // The stubbed card has lotteryStatus 6, and the history must show the out_of_time text
        // alongside its title.
        assertTrue(texts.toString(), texts.contains(history.getString(R.string.out_of_time)));
    }
}
