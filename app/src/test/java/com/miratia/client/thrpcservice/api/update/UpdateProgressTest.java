package com.miratia.client.thrpcservice.api.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.client.bundleskip.api.RpcServiceSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.thrpcservice.app.R;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The update download screen, opened by the update dialog's button with the server's address: a
 * failed download shows the error and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateProgressTest {
    /** As the program does: the update dialog with the server's address, then its update button. */
    private static Activity openDownload(String url) {
        ForceUpdateResp update = new Gson().fromJson("{\"retCode\":\"000000\",\"haveNewVersion\":true,"
                + "\"needUpdate\":false,\"latestInnerVersion\":\"320\",\"downloadUrl\":\"" + url + "\"}",
                ForceUpdateResp.class);
        RpcServiceSkipInterface.toUpdateDialog("100000001", update);
        Screens.startNext().findViewById(R.id.update_btn).performClick();
        return Screens.startNext();
    }

    @Test
    public void failedDownloadShowsTheErrorAndCloses() throws Exception {
        Screens.showToasts();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }

        Activity progress = openDownload("http://127.0.0.1:" + closedPort + "/app.apk");
        for (int i = 0; i < 250 && !progress.isFinishing(); i++) {
            Thread.sleep(20);
            Screens.idle();
        }

        assertTrue(progress.isFinishing());
        assertEquals(progress.getString(R.string.uploading_error), ShadowToast.getTextOfLatestToast());
    }
}
