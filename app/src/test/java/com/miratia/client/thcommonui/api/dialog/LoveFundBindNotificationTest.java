/*
 * Opens the entry app, then hands a push intent directly to RecvMsgIntentService, built by
 * Robolectric and run on the test thread. It checks that the tab host now holds a binding dialog
 * whose texts are the formatted request count, cancel and confirm. Last, it checks that confirm
 * removes the dialog and starts the love fund's relation screen.
 */
package com.miratia.client.thcommonui.api.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.melvirex.RecvMsgIntentService;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.R;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A love-fund binding push (lovefund/inputCode) that arrives while the app is in front shows the
 * number of binding requests in a dialog over the top screen instead of a notification; its confirm
 * opens the love fund's binding page.
 */
@RunWith(RobolectricTestRunner.class)
public class LoveFundBindNotificationTest {
    /**
     * A fresh ServerData for this test instance, holding the start-up popup reply.
     */
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void aBindingPushInFrontShowsTheRequestsAndConfirmOpensTheBinding() throws Exception {
        // A bare success reply so the start-up popup query is answered before the push arrives.
        server.answer("cms.queryPopupWindow", "{\"retCode\":\"000000\"}");
        // The tab host must already be in front when the push is handled.
        FragmentActivity tabs = (FragmentActivity) Screens.openEntryApp();

        Context app = RuntimeEnvironment.getApplication();
        // The push JSON has a title, content and a url whose part after "?" holds numApplies 3.
        // That count of 3 is what the dialog's text is expected to format.
        String data = "{\"title\":\"恋基金\",\"content\":\"有人想和你绑定\",\"url\":\"thfund://lovefund/inputCode/?"
                + "{'numApplies':3,'createDate':'20261216','createTime':'101010'}\"}";
        // The action is the package name plus ".push.action.MESSAGE_RECEIVED", with a message id
        // and the data as extras. create() and then handleIntent runs the service's work right
        // away.
        Robolectric.buildIntentService(RecvMsgIntentService.class, new Intent(app.getPackageName() + ".push.action.MESSAGE_RECEIVED")
                .putExtra("push_msg_id", "m2").putExtra("push_msg_data", data)).create().handleIntent();
        // Lets the dialog's fragment transaction commit on the main looper before the lookup.
        Screens.idle();

        // Found by the tag "BindNotificationDialogFragment" on the tab host.
        DialogFragment dialog = (DialogFragment) tabs.getSupportFragmentManager().findFragmentByTag("BindNotificationDialogFragment");
        // Exact order: bind_notification_count formatted with 3, then cancel, then confirm.
        assertEquals(Arrays.asList(app.getString(com.miratia.client.thpush.api.R.string.bind_notification_count, 3),
                app.getString(R.string.cancel), app.getString(R.string.confirm)), Screens.visibleTexts(dialog.getView()));
        // okButton is the confirm control. After idling, the dialog must be gone and the relation
        // screen started.
        dialog.getView().findViewById(R.id.okButton).performClick();
        Screens.idle();
        assertNull(tabs.getSupportFragmentManager().findFragmentByTag("BindNotificationDialogFragment"));
        assertEquals(com.miratia.client.lovefund.lovefund.ui.LoveRelationActivity.class, Screens.startNext().getClass());
    }
}
