/*
 * Starts LauncherActivity without the storage and phone-state permissions and checks the dialogs
 * that gate the start. startAndAnswer builds the launcher and confirms that nothing was started
 * while RequestPermissionDialog shows. It then taps the dialog's button, checks the three
 * requested permissions and sends back one answer for all three. The tests then check two
 * outcomes. A grant lets AdActivity start. A refusal shows the alert, whose confirm button opens
 * this package's settings page, and the start still reaches AdActivity.
 */
package com.valvatec.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.alipay.mobile.quinox.LauncherActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The program's start without storage and phone-state permissions (MockLauncherActivityAgent):
 * RequestPermissionDialog holds the entry app back until its button asks for them; granted, the
 * start goes on; refused, RequestPermissionAlertDialog offers the settings page and goes on either way.
 * Both windows are transparent: their texts stand on the layouts' own white card.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPermissionDialogsTest {
    /**
     * Order matters here. assertArrayEquals compares these element by element with what the
     * launcher requested, and the results sent back use the same three positions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Rule
    public final ServerData server = new ServerData();

    /** Starts the program, taps the permission dialog's button and answers the system's request. */
    private static FragmentActivity startAndAnswer(int answer) {
        FragmentActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Screens.idle();
        DialogFragment ask = (DialogFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag(RequestPermissionDialog.TAG);
        // peekNextStartedActivity leaves the started-activity queue untouched, so this only proves
        // that the entry app is held back while the dialog shows.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(Color.WHITE, Screens.drawnUnder(ask.getView().findViewWithTag("title")));

        ask.getView().findViewWithTag("next_step").performClick();
        Screens.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // The shadow grant keeps the application's permission state in line with the results array
        // sent next; on refusal nothing is granted, so both agree on denial.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        // The same answer goes to all three permissions, for example {0, 0, 0} for
        // PERMISSION_GRANTED or {-1, -1, -1} for PERMISSION_DENIED.
        launcher.onRequestPermissionsResult(request.requestCode, PERMISSIONS, new int[]{answer, answer, answer});
        Screens.idle();
        return launcher;
    }

    @Test
    public void grantedPermissionsLetTheStartGoOnToTheEntryApp() {
        FragmentActivity launcher = startAndAnswer(PackageManager.PERMISSION_GRANTED);

        // After a grant, the next started screen must be the splash, and the launcher finishes
        // once it has handed over.
        Activity next = Screens.startNext();
        assertEquals(AdActivity.class, next.getClass());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void refusalOffersTheSettingsPageAndTheStartGoesOn() {
        FragmentActivity launcher = startAndAnswer(PackageManager.PERMISSION_DENIED);
        DialogFragment alert = (DialogFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag("request_permission_alert_dialog_tag");
        // All the visible texts also serve as the failure message, so a mismatch prints everything
        // the alert shows.
        assertTrue(Screens.visibleTexts(alert.getView()).toString(), Screens.visibleTexts(alert.getView())
                .contains("Storage permission is off. Turn it on in Settings to continue."));
        assertEquals(Color.WHITE, Screens.drawnUnder(alert.getView().findViewWithTag("tag_btn_content")));

        alert.getView().findViewWithTag("tag_btn_confirm").performClick();
        Screens.idle();

        // getNextStartedActivity takes the settings intent off the queue, so the following
        // startNext must find AdActivity, started after the alert was confirmed.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The URI pairs "package:" with this app's own package name, so the settings page opens on
        // this app's details.
        assertEquals("package:" + launcher.getPackageName(), settings.getDataString());
        assertEquals(AdActivity.class, Screens.startNext().getClass());
        assertTrue(launcher.isFinishing());
    }
}
