/*
 * Checks the rows the love-fund screens make clickable: each row is scrolled into view, must show
 * its word at finger size, and a tap must reach its handler. A logged-in love user is saved before
 * each test and cleared after it, so every screen starts with a token, user id 9 and a nickname.
 * The tests cover three rows: the lover home page's unbind row, and the redeem channel footer,
 * which must show the other channels' holding with two decimals. The third is the reply box's
 * empty row, whose word must also meet a contrast ratio of 4.5 before a tap closes the reply.
 */
package com.miratia.client.lovefund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.TextView;

import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.homepage.ui.LoverHomePageActivity;
import com.miratia.client.lovefund.lovefund.ui.LoveFundUnbindActivity;
import com.miratia.client.lovefund.lovetalk.ui.LoveTalkDetailActivity;
import com.miratia.client.lovefund.lovetalk.ui.RedeemChannelChooseActivity;
import com.miratia.client.lovefund.lovetalk.ui.RedeemOtherChannelActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Love fund rows the code makes clickable are drawn at a finger's size with their words, and a tap reaches them. */
@RunWith(RobolectricTestRunner.class)
public class LoveFundClickableRowsTest {
    @Rule
    public final ServerData server = new ServerData();

    @Before
    public void logIn() {
        UserInfo user = new UserInfo();
        user.setCustToken("tok-7");
        user.setHasLogin(true);
        user.setAppUserId(9);
        // App user id 9 matches the appUserId "9" of the feed answered in the reply test.
        user.setIsLoveUser("1");
        user.setNickName("Mei");
        UserManager.getInstance().saveUserInfo(user);
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /** The row is drawn at least 48dp high and shows the word; then a finger taps it. */
    private static void assertWordedAndTap(View row, String word) {
        // Scrolling comes first, so the row is on screen before the word and size check and before
        // the tap.
        Screens.scrollTo(row);
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, word));
        Screens.tap(row);
    }

    @Test
    public void loverPageUnbindRowReadsUnbindAndOpensTheUnbindPage() throws Exception {
        LoverHomePageActivity page = Robolectric.buildActivity(LoverHomePageActivity.class,
                LoverHomePageActivity.newIntent(new Bundle(), "tok-7", "Jun", "", "88", "365")).setup().get();

        // The back control must expose the word "Img back" among the visible texts.
        assertTrue(Screens.visibleTexts(page).toString(), Screens.visibleTexts(page).contains("Img back"));
        assertWordedAndTap(page.findViewById(R.id.unbind_layout), "Unbind");

        // The unbind page is started for a result, so it is read from
        // getNextStartedActivityForResult instead of Screens.startNext.
        assertEquals(LoveFundUnbindActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void channelFooterShowsTheOtherChannelsHoldingAndOpensThem() throws Exception {
        AssetsInfo card = new AssetsInfo();
        card.accountNo = "T01";
        card.bankName = "CMB";
        AssetsInfo elsewhere = new AssetsInfo();
        elsewhere.accountNo = "T09";
        elsewhere.bankName = "ABC";
        AssetsChannel channel = new AssetsChannel();
        // A position value of "30" must appear as "30.00" inside the other_hold_huobi string, so
        // the footer formats the amount to two decimals.
        channel.dxPositionValue = "30";
        channel.dxPositionShare = "30";
        // card is both in zxChannelAssets and the selected card passed to newIntent; elsewhere
        // sits only in dxChannelAssets.
        channel.zxChannelAssets = Arrays.asList(card);
        channel.dxChannelAssets = Arrays.asList(elsewhere);
        Activity page = Robolectric.buildActivity(RedeemChannelChooseActivity.class,
                RedeemChannelChooseActivity.newIntent(channel, card)).setup().get();
        Screens.idle();

        assertWordedAndTap(page.findViewById(R.id.add_bank_card_footer), page.getString(R.string.other_hold_huobi, "30.00"));

        assertEquals(RedeemOtherChannelActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void replyBoxEmptyRowIsWordedAndATapClosesTheReply() throws Exception {
        server.answer("love.getImgFeedDetail", "{\"retCode\":\"000000\",\"loveFeed\":{\"appUserId\":\"9\","
                + "\"nickName\":\"Jun\",\"content\":\"Dinner\",\"eventType\":\"100\",\"feedDate\":\"2017-03-01T12:30:00Z\"}}");
        LoveTalkDetailActivity page = Robolectric.buildActivity(LoveTalkDetailActivity.class,
                LoveTalkDetailActivity.newIntent(42)).setup().get();
        Screens.idle();
        // The reply box is opened first, because the empty row and the edit text checked below
        // belong to it.
        page.findViewById(R.id.sendDiscuss).performClick();
        Screens.idle();

        // The search for the word is limited to the emptyLayout subtree.
        TextView word = Screens.textView(page.findViewById(R.id.emptyLayout), "Empty");
        // 4.5 is the WCAG minimum contrast ratio for normal text, measured here against the colour
        // drawn beneath the word.
        assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), Screens.drawnUnder(word)) >= 4.5);
        assertWordedAndTap(page.findViewById(R.id.emptyLayout), "Empty");

        // After the tap the edit text is gone from the view tree, which is how a closed reply is
        // detected.
        assertNull(page.findViewById(R.id.editText));
    }
}
