/*
 * Robolectric tests for a record's detail page and the wallet page's notice that leads to it. Most
 * tests hand over the parsed SELL record and answer trans.queryTransDetail, and the cancel
 * button's visibility follows trans.isShowCancelBtn. The last test reaches the detail page from
 * the wallet marquee by sheet number alone, which makes the page ask trans.orderDetail first.
 * Tests that save a user rely on logOut to clear it.
 */
package com.miratia.client.property.transactionRecord.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.app.R;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.noticeview.CommonNoticeView;
import com.miratia.client.thutils.api.user.UserManager;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * PropertyApp type 8: one record's detail, drawn from the record the list hands over once
 * trans.queryTransDetail answers; the cancel button follows trans.isShowCancelBtn and asks trans.queryCancel.
 * Opened by sheet number alone (a native forward), it first fetches the record with trans.orderDetail.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordDetailsActivityTest {
    /**
     * One sell record, used both as the record handed to the page and as the body of server
     * answers. Tests derive variants from it by editing the JSON string.
     */
    private static final String SELL = "{\"appsheetSerialNo\":\"S20240301001\",\"businessCode\":\"24\","
            + "\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"applicationVol\":\"1000\",\"status\":\"5\","
            + "\"operTime\":\"20240301101500\",\"channelId\":\"8901\"}";

    @Rule
    public final ServerData server = new ServerData();

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    private Activity openSellRecord() throws Exception {
        // Both answers must be registered before the page starts, because it queries on opening.
        // isShow "1" makes the cancel button visible.
        server.answer("trans.queryTransDetail", "{\"retCode\":\"000000\",\"transInfos\":[" + SELL + "]}");
        server.answer("trans.isShowCancelBtn", "{\"retCode\":\"000000\",\"isShow\":\"1\"}");
        PropertySkipInterface.toHistoryDetail("100000001", JSON.parseObject(SELL, TransInfo.class));
        return Screens.startNext();
    }

    @Test
    public void aSellRecordShowsItsDetailAndTheCancelButton() throws Exception {
        Activity detail = openSellRecord();

        assertEquals(TransactionRecordDetailsActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("稳健增长混合(000001)"));
        assertTrue(texts.toString(), texts.contains("卖出份额"));
        // operTime's fourteen digits are split into date and time and shown as year-month-day
        // hour:minute:second.
        assertTrue(texts.toString(), texts.contains("2024-03-01 10:15:00"));
        assertTrue(texts.toString(), texts.contains("S20240301001"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancelDealTextView).getVisibility());
        assertEquals("S20240301001", server.sent("trans.queryTransDetail")[0]);
    }


    /** A failed sale shows the customer-service phone row with its word on 48dp; a tap opens the dialer. */
    @Test
    public void aFailedSaleShowsThePhoneRowThatDials() throws Exception {
        // Changing status from "5" to "4" turns the record into a failed sale, which shows the
        // phone row.
        String failed = SELL.replace("\"status\":\"5\"", "\"status\":\"4\"");
        server.answer("trans.queryTransDetail", "{\"retCode\":\"000000\",\"transInfos\":[" + failed + "]}");
        PropertySkipInterface.toHistoryDetail("100000001", JSON.parseObject(failed, TransInfo.class));
        Activity detail = Screens.startNext();

        View row = detail.findViewById(R.id.layoutPhone);
        Screens.scrollTo(row);
        assertTrue(Screens.visibleTexts(row).toString(), Screens.worded(row, "Phone"));
        Screens.tap(row);
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
    @Test
    public void cancellingPastTheDeadlineShowsWhyNot() throws Exception {
        // retValue "1" from trans.queryCancel is the past-deadline answer: a dialog explains why,
        // and the cancel button stays enabled.
        server.answer("trans.queryCancel", "{\"retCode\":\"000000\",\"retValue\":\"1\"}");
        Activity detail = openSellRecord();

        detail.findViewById(R.id.cancelDealTextView).performClick();
        Screens.idle();

        List<Fragment> fragments = ((FragmentActivity) detail).getSupportFragmentManager().getFragments();
        // The dialog is taken as the last fragment added to the activity's manager.
        DialogFragment dialog = (DialogFragment) fragments.get(fragments.size() - 1);
        assertTrue(Screens.visibleTexts(dialog.getDialog().getWindow().getDecorView())
                .contains(detail.getString(R.string.cancel_deal_out_time)));
        assertTrue(detail.findViewById(R.id.cancelDealTextView).isEnabled());
    }

    /** The wallet page's notice, closed with its button, shows again at its height when shown anew. */
    @Test
    public void aClosedNoticeShowsAgainWhenShownAnew() throws Exception {
        UserInfo user = new UserInfo();
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // The marquee entry supplies the notice's text. toProperty with 1 opens the wallet page
        // that hosts it.
        server.answer("HWallet.queryHWalletHome", "{\"retCode\":\"000000\",\"monetaryFundAssets\":{},"
                + "\"marqueeList\":[{\"subTitle\":\"您有一笔卖出\"}]}");
        PropertySkipInterface.toProperty("100000001", 1);
        Activity wallet = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        CommonNoticeView notice = Screens.shownView(wallet, CommonNoticeView.class);

        // Closing the notice animates it out; one second of simulated time lets that finish before
        // GONE is checked.
        notice.findViewById(com.miratia.client.thcommonui.api.R.id.rightShadowButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, notice.getVisibility());
        // Showing the notice again must restore it to a drawn state with its text.
        notice.showAnimator();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(Screens.drawn(notice));
        assertTrue(Screens.visibleTexts(wallet).contains("您有一笔卖出"));
    }

    /** The wallet page's marquee forwards natively to a record named only by its sheet number (trans.orderDetail). */
    @Test
    public void aNoticeNamingARecordBySheetNumberOpensItsDetail() throws Exception {
        UserInfo user = new UserInfo();
        user.setAuthFlag("1");
        user.setHasLogin(true);
        UserManager.getInstance().saveUserInfo(user);
        // forwardInfo names the detail activity class directly and carries appSheetSerialNo as a
        // JSON string inside the JSON answer, so its quotes are escaped twice.
        server.answer("HWallet.queryHWalletHome", "{\"retCode\":\"000000\",\"monetaryFundAssets\":{},"
                + "\"marqueeList\":[{\"subTitle\":\"您有一笔卖出\",\"forwardInfo\":{\"forwardType\":1,"
                + "\"bundleId\":\"18706002\",\"androidClassName\":\"" + TransactionRecordDetailsActivity.class.getName()
                + "\",\"params\":\"[{\\\"key\\\":\\\"appSheetSerialNo\\\",\\\"value\\\":\\\"S20240301001\\\"}]\"}}]}");
        // The page first fetches the record with trans.orderDetail and then asks
        // trans.queryTransDetail; both answer with the SELL record.
        server.answer("trans.orderDetail", "{\"retCode\":\"000000\",\"transInfos\":[" + SELL + "]}");
        server.answer("trans.queryTransDetail", "{\"retCode\":\"000000\",\"transInfos\":[" + SELL + "]}");
        PropertySkipInterface.toProperty("100000001", 1);
        Activity wallet = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertTrue(Screens.visibleTexts(wallet).contains("您有一笔卖出"));
        Screens.shownView(wallet, CommonNoticeView.class).findViewById(
                com.miratia.client.thcommonui.api.R.id.viewSwitcher).performClick();
        Activity detail = Screens.startNext();

        assertEquals(TransactionRecordDetailsActivity.class, detail.getClass());
        // trans.orderDetail is sent exactly one argument, the sheet number taken from the
        // forward's params.
        assertArrayEquals(new Object[]{"S20240301001"}, server.sent("trans.orderDetail"));
        assertEquals("S20240301001", server.sent("trans.queryTransDetail")[0]);
        List<String> texts = Screens.visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("稳健增长混合(000001)"));
        assertTrue(texts.toString(), texts.contains("卖出份额"));
    }
}
