package com.miratia.client.thcommonui.api.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.property.bankCard.ui.BankCardScanActivity;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thcommonui.api.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bank-card scanner (BaseScanFragment) as the add-card screen's camera button opens it. This
 * host has no camera: the scan service reports that the camera did not open, and the scanner says
 * so in place of its framing tip; back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardScanTest {
    @Rule
    public final ServerData server = new ServerData();

    @Test
    public void withoutACameraTheScannerAsksForCameraAccessAndBackLeavesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PropertySkipInterface.toBankCardAdd("100000001");
        Activity add = Screens.startNext();
        add.findViewById(R.id.camera).performClick();

        Activity scan = Screens.startNext();

        assertEquals(BankCardScanActivity.class, scan.getClass());
        assertTrue(Screens.visibleTexts(scan).toString(),
                Screens.visibleTexts(scan).contains(scan.getString(R.string.open_camerapermission_request)));
        assertEquals(View.GONE, scan.findViewById(R.id.init_camera).getVisibility());
        assertEquals(View.GONE, scan.findViewById(R.id.ensureButton).getVisibility());
        // the result's back control shows only with a result, its word with it
        assertEquals(View.GONE, scan.findViewById(R.id.imgBackResult).getVisibility());
        assertTrue(!Screens.visibleTexts(scan).contains("Img back result"));

        scan.findViewById(R.id.imgBack).performClick();
        Screens.idle();
        assertTrue(scan.isFinishing());
    }
}
