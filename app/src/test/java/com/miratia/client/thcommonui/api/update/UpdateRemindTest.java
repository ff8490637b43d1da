/*
 * Opens the common-UI app's update reminder through CommonUISkipInterface and takes the screen it
 * starts. The test checks that the screen's ids come from the thcommonui resource package and that
 * the reminder shows its content and both buttons. Tapping "next time" must finish the screen.
 */
package com.miratia.client.thcommonui.api.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.miratia.client.bundleskip.api.CommonUISkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.thcommonui.api.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * startApp by id with a type: the common-UI app (18706019) opens its update reminder, whose layout
 * comes from the thcommonui bundle's resource package (ids 0x44…).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateRemindTest {
    @Test
    public void updateRemindTypeOpensTheReminderAndNextTimeClosesIt() {
        CommonUISkipInterface.toUpdateRemind("100000001");
        Activity remind = Screens.startNext();

        assertEquals(UpdateRemindActivity.class, remind.getClass());
        // The top byte of a resource id is its package id, so shifting right by 24 keeps only that
        // byte: for example, 0x44010005 >>> 24 gives 0x44.
        assertEquals(0x44, R.id.next_time >>> 24);
        List<String> texts = Screens.visibleTexts(remind);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(remind.getString(R.string.update_remind_content),
                remind.getString(R.string.next_time), remind.getString(R.string.update_now))));
        remind.findViewById(R.id.next_time).performClick();
        Screens.idle();
        assertTrue(remind.isFinishing());
    }
}
