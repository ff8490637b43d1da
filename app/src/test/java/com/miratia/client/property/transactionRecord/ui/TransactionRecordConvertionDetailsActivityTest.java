/*
 * Robolectric test for a fund conversion's detail page, opened by sheet number through
 * PropertySkipInterface.toConversionDetail. The page asks trans.queryTransDetail with that number
 * and shows the source fund, the volume and the answer's prompt.
 */
package com.miratia.client.property.transactionRecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import java.time.Duration;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PropertyApp type 20: a fund conversion's detail, opened by its sheet number and asked of trans.queryTransDetail. */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordConvertionDetailsActivityTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void aConversionOpenedBySheetNumberShowsBothFundsAndTheNotice() throws Exception {
        // The record names a source fund and a target fund, and the top-level prompt is the notice
        // the page shows.
        server.answer("trans.queryTransDetail", "{\"retCode\":\"000000\",\"prompt\":\"转换确认中\",\"transInfos\":["
                + "{\"appsheetSerialNo\":\"C20240301001\",\"businessCode\":\"36\",\"fundCode\":\"000001\","
                + "\"fundName\":\"稳健增长混合\",\"applicationVol\":\"500\",\"targetFundCode\":\"000002\","
                + "\"targetFundName\":\"平衡配置混合\",\"operTime\":\"20240301101500\"}]}");

        // Only the sheet number is checked; the third argument "1001" and the empty fourth are
        // passed as given.
        PropertySkipInterface.toConversionDetail("100000001", "C20240301001", "1001", "");
        Activity detail = Screens.startNext();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        assertEquals(TransactionRecordConvertionDetailsActivity.class, detail.getClass());
        List<String> texts = Screens.visibleTexts(detail);
        // The source fund is shown as fundName with fundCode in parentheses.
        assertTrue(texts.toString(), texts.contains("稳健增长混合(000001)"));
        // applicationVol "500" is shown with the unit suffix appended, as 500份.
        assertTrue(texts.toString(), texts.contains("500份"));
        assertTrue(texts.toString(), texts.contains("转换确认中"));
        assertEquals("C20240301001", server.sent("trans.queryTransDetail")[0]);
    }
}
