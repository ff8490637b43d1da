package com.miratia.client.property.transactionRecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PropertyApp type 8: one record's detail, drawn from the record the list hands over once
 * trans.queryTransDetail answers; the cancel button follows trans.isShowCancelBtn and asks trans.queryCancel.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordDetailsActivityTest {
    private static final String SELL = "{\"appsheetSerialNo\":\"S20240301001\",\"businessCode\":\"24\","
            + "\"fundCode\":\"000001\",\"fundName\":\"稳健增长混合\",\"applicationVol\":\"1000\",\"status\":\"5\","
            + "\"operTime\":\"20240301101500\",\"channelId\":\"8901\"}";

    @Rule
    public final ServerData server = new ServerData();

    private Activity openSellRecord() throws Exception {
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
        assertTrue(texts.toString(), texts.contains("2024-03-01 10:15:00"));
        assertTrue(texts.toString(), texts.contains("S20240301001"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancelDealTextView).getVisibility());
        assertEquals("S20240301001", server.sent("trans.queryTransDetail")[0]);
    }

    @Test
    public void cancellingPastTheDeadlineShowsWhyNot() throws Exception {
        server.answer("trans.queryCancel", "{\"retCode\":\"000000\",\"retValue\":\"1\"}");
        Activity detail = openSellRecord();

        detail.findViewById(R.id.cancelDealTextView).performClick();
        Screens.idle();

        List<Fragment> fragments = ((FragmentActivity) detail).getSupportFragmentManager().getFragments();
        DialogFragment dialog = (DialogFragment) fragments.get(fragments.size() - 1);
        assertTrue(Screens.visibleTexts(dialog.getDialog().getWindow().getDecorView())
                .contains(detail.getString(R.string.cancel_deal_out_time)));
        assertTrue(detail.findViewById(R.id.cancelDealTextView).isEnabled());
    }
}
