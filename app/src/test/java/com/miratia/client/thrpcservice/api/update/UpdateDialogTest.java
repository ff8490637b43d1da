/*
 * Drives the version check and the update dialog it opens, with the server reply taken from the
 * ServerData rule or built with Gson. Most tests start with CheckUpdateUtil.checkUpdate and take
 * the started screen from Screens.startNext. They then check the dialog's texts and close control,
 * what closing does to the next check, and what the update button starts or shows. The last test
 * opens the dialog through RpcServiceSkipInterface with a forced reply instead, and checks that
 * the dialog cannot be left.
 */
package com.miratia.client.thrpcservice.api.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.client.bundleskip.api.RpcServiceSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thrpcservice.app.R;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The version check (page.forceUpdate) and the update dialog it opens: from the check itself
 * (CheckUpdateUtil) and through the RPC service app (RpcServiceSkipInterface, type 1).
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    /**
     * A reply offering a version that is not forced (needUpdate false). The other tests derive
     * variants with String.replace on exact substrings, so rewording this constant can make a
     * replace match nothing and leave the reply unchanged.
     */
    private static final String NEW_VERSION = "{\"retCode\":\"000000\",\"haveNewVersion\":true,"
            + "\"needUpdate\":false,\"latestVersion\":\"3.2.0\",\"latestInnerVersion\":\"320\","
            + "\"updateContent\":\"Faster fund search\",\"upgradeTitle\":\"A new version\","
            + "\"upgradeBtn\":\"Get it now\",\"downloadUrl\":\"https://download.example/app.apk\"}";

    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void versionCheckOpensTheDialogWithTheServersTexts() throws Exception {
        server.answer("page.forceUpdate", NEW_VERSION);

        CheckUpdateUtil.checkUpdate();
        Activity dialog = Screens.startNext();

        assertEquals(UpdateDialogActivity.class, dialog.getClass());
        List<String> texts = Screens.visibleTexts(dialog);
        assertTrue(texts.toString(), texts.contains("Faster fund search"));
        assertTrue(texts.toString(), texts.contains("A new version"));
        assertTrue(texts.toString(), texts.contains("Get it now"));
        // The version label is the resource string formatted with latestVersion, here "3.2.0".
        assertTrue(texts.toString(), texts.contains(dialog.getString(R.string.version_label, "3.2.0")));
        // The close control is shown because this reply does not force the update.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.imgClose).getVisibility());
    }

    @Test
    public void closingRemembersTheVersionSoTheNextCheckStaysQuiet() throws Exception {
        server.answer("page.forceUpdate", NEW_VERSION);
        CheckUpdateUtil.checkUpdate();
        Activity dialog = Screens.startNext();
        View card = ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Color.WHITE, ((ColorDrawable) card.getBackground()).getColor());
        assertTrue(Screens.visibleTexts(dialog).toString(), Screens.visibleTexts(dialog).contains("Img close"));

        Screens.tap(dialog.findViewById(R.id.imgClose));
        assertTrue(dialog.isFinishing());

        // The server still offers the same version, yet the second check starts no screen; the
        // close tap is what changed.
        CheckUpdateUtil.checkUpdate();
        assertNull(Screens.startNext());
    }

    @Test
    public void updateButtonOpensTheDownloadOfTheServersAddress() throws Exception {
        server.answer("page.forceUpdate", NEW_VERSION);
        CheckUpdateUtil.checkUpdate();
        Activity dialog = Screens.startNext();

        // The update button starts UpdateProgressActivity with the reply's downloadUrl as an extra
        // and finishes the dialog.
        dialog.findViewById(R.id.update_btn).performClick();
        Screens.idle();

        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpdateProgressActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("https://download.example/app.apk",
                download.getStringExtra(UpdateProgressActivity.EXTRA_DOWNLOADURL));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void updateWithoutDownloadAddressShowsTheError() throws Exception {
        Screens.showToasts();
        // The leading comma is removed together with the field, so the reply stays valid JSON
        // without a downloadUrl.
        server.answer("page.forceUpdate", NEW_VERSION.replace(",\"downloadUrl\":\"https://download.example/app.apk\"", ""));
        CheckUpdateUtil.checkUpdate();
        Activity dialog = Screens.startNext();

        dialog.findViewById(R.id.update_btn).performClick();
        Screens.idle();

        // Without an address, the button only shows the error toast, and the dialog stays open.
        assertEquals(dialog.getString(R.string.uploading_error), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void forcedUpdateThroughTheRpcServiceAppCannotBeDismissed() {
        // This path takes the reply as an argument and makes no server call, so the test builds it
        // with Gson from the same JSON, with needUpdate flipped to true.
        ForceUpdateResp forced = new Gson().fromJson(NEW_VERSION.replace("\"needUpdate\":false", "\"needUpdate\":true"),
                ForceUpdateResp.class);

        RpcServiceSkipInterface.toUpdateDialog("100000001", forced);
        Activity dialog = Screens.startNext();

        assertEquals(UpdateDialogActivity.class, dialog.getClass());
        // With a forced update, the close control is gone, back does not finish the dialog, and
        // the update button disables itself instead of closing the screen.
        assertEquals(View.GONE, dialog.findViewById(R.id.imgClose).getVisibility());
        assertFalse(Screens.visibleTexts(dialog).contains("Img close"));
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.update_btn).performClick();
        Screens.idle();
        assertFalse(dialog.isFinishing());
        assertFalse(dialog.findViewById(R.id.update_btn).isEnabled());
    }
}
