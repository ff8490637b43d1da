package com.miratia.client.trade.traderesult.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.trade.R;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TradeApp type 2 opens the trade result of a purchase: the fund, order number and time from the
 * apply answer, the server's toast message, the cancel link when trans.isShowCancelBtn allows it, and
 * the funds fund.queryRecommendFunds recommends.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeResultActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void purchaseResultShowsTheOrderAndOffersCancelWhenTheServerAllowsIt() throws Exception {
        server.answer("trans.isShowCancelBtn", "{\"retCode\":\"000000\",\"isShow\":\"1\"}");
        server.answer("fund.queryRecommendFunds", "{\"retCode\":\"000000\",\"resultType\":\"2\",\"fundInfos\":[{\"fundCode\":\"000002\","
                + "\"fundName\":\"Recommended bond\",\"fundDesc\":\"Annual yield\",\"fundInc\":\"0.0123\"}]}");
        ApplyInfo applyInfo = new ApplyInfo();
        applyInfo.fundCode = "000001";
        applyInfo.applicationAmt = "1000";
        applyInfo.sheetSerialNo = "SN20190506001";
        applyInfo.operDate = "20190506103000";
        ApplyInfoResp resp = new ApplyInfoResp();
        resp.applyInfo = applyInfo;
        resp.toastMessage = "红包已到账";

        TradeSkipInterface.toTradeSucceed("100000001", 0, resp, "稳健增长混合", "");
        Activity result = Screens.startNext();

        assertEquals(TradeResultActivity.class, result.getClass());
        // The back control and the card's arrow show their words; the order number and time fold
        // under the arrow: the user taps it open.
        assertTrue(Screens.visibleTexts(result).containsAll(java.util.Arrays.asList("Img back", "Img arrow")));
        Screens.tap(result.findViewById(R.id.imgArrow));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = Screens.visibleTexts(result);
        assertTrue(texts.toString(), texts.contains("稳健增长混合"));
        assertTrue(texts.toString(), texts.contains("SN20190506001"));
        assertTrue(texts.toString(), texts.contains("2019-05-06 10:30:00"));
        assertTrue(texts.toString(), texts.contains("红包已到账"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.tvCancle).getVisibility());
        assertEquals("000001", server.sent("fund.queryRecommendFunds")[1]);
        texts = Screens.visibleTexts(result);
        assertTrue(texts.toString(), texts.contains("Recommended bond"));
        assertTrue(texts.toString(), texts.contains("+1.23%"));
    }

    /** The cancel check fails (no answer): the loading shown for it goes away and no cancel link is offered. */
    @Test
    public void failedCancelCheckLeavesNoLoadingOnTheResult() throws Exception {
        ApplyInfo applyInfo = new ApplyInfo();
        applyInfo.fundCode = "000001";
        applyInfo.sheetSerialNo = "SN20190506002";
        ApplyInfoResp resp = new ApplyInfoResp();
        resp.applyInfo = applyInfo;

        TradeSkipInterface.toTradeSucceed("100000001", 0, resp, "稳健增长混合", "");
        Activity result = Screens.startNext();

        assertEquals("SN20190506002", server.sent("trans.isShowCancelBtn")[0]);
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
        assertTrue(result.findViewById(R.id.tvCancle).getVisibility() != View.VISIBLE);
    }
}
