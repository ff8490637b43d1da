/*
 * Robolectric test that a StopPlanTipsDialog from newInstance, given a title and a message before
 * being shown in a bare FragmentActivity, lists that message among its visible texts.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.miratia.client.testing.Screens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stop-plan tips dialog shows the message its caller set before showing it. */
@RunWith(RobolectricTestRunner.class)
public class StopPlanTipsDialogTest {
    @Test
    public void theMessageSetBeforeShowingIsShown() {
        // A plain support FragmentActivity is enough as a host; the dialog needs only its fragment
        // manager.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StopPlanTipsDialog dialog = StopPlanTipsDialog.newInstance();
        dialog.setTitle("Stop the plan");
        dialog.setMsg("Stopping ends the coming buys of this plan.");
        dialog.show(host.getSupportFragmentManager(), "stop");
        // DialogFragment.show commits its transaction asynchronously, so idling runs the commit
        // before getView is read.
        Screens.idle();

        List<String> texts = Screens.visibleTexts(dialog.getView());
        assertTrue(texts.toString(), texts.contains("Stopping ends the coming buys of this plan."));
    }
}
