/*
 * Opens the download screen the way the app does. openDownload hands a reply with the given
 * address to RpcServiceSkipInterface.toUpdateDialog, taps the dialog's update button and returns
 * the next started screen. Each test then polls for up to 5 seconds, sleeping and idling the main
 * looper in turn. The download runs off the main thread and reports back through it, so both the
 * sleep and the idle are needed. One test points at a port nothing listens on; the other serves
 * fixed bytes from a local HttpServer and checks the install intent.
 */
package com.miratia.client.thrpcservice.api.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.Gson;
import com.miratia.app.ifinance.share.resp.ForceUpdateResp;
import com.miratia.client.bundleskip.api.RpcServiceSkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.thrpcservice.app.R;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The update download screen, opened by the update dialog's button with the server's address: a
 * failed download shows the error and closes the screen; a finished one asks the system to install
 * the package through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateProgressTest {
    /** As the program does: the update dialog with the server's address, then its update button. */
    private static Activity openDownload(String url) {
        // Only the fields the dialog and the download need are set; downloadUrl is spliced in
        // unescaped, so the address must not contain a quote.
        ForceUpdateResp update = new Gson().fromJson("{\"retCode\":\"000000\",\"haveNewVersion\":true,"
                + "\"needUpdate\":false,\"latestInnerVersion\":\"320\",\"downloadUrl\":\"" + url + "\"}",
                ForceUpdateResp.class);
        RpcServiceSkipInterface.toUpdateDialog("100000001", update);
        // The first startNext is the update dialog and the second, returned below, is the download
        // screen its button opens.
        Screens.startNext().findViewById(R.id.update_btn).performClick();
        return Screens.startNext();
    }

    @Test
    public void failedDownloadShowsTheErrorAndCloses() throws Exception {
        Screens.showToasts();
        int closedPort;
        // Binding port 0 reserves a free port and closing the socket frees it again, so a
        // connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }

        Activity progress = openDownload("http://127.0.0.1:" + closedPort + "/app.apk");
        // At most 250 rounds of 20 ms, about 5 seconds, ending early once the screen finishes.
        for (int i = 0; i < 250 && !progress.isFinishing(); i++) {
            Thread.sleep(20);
            Screens.idle();
        }

        assertTrue(progress.isFinishing());
        assertEquals(progress.getString(R.string.uploading_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedDownloadAsksToInstallThroughTheFileProvider() throws Exception {
        // External storage is marked mounted so that the downloaded file has somewhere to be
        // written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        byte[] apk = "not really a package".getBytes("UTF-8");
        // Port 0 lets the system pick a free port; the handler sends a 200 with the exact body
        // length and then the bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(apk);
            }
        });
        server.start();
        try {
            Activity progress = openDownload("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            for (int i = 0; i < 250 && !progress.isFinishing(); i++) {
                Thread.sleep(20);
                Screens.idle();
            }
        } finally {
            // Stopping the server in finally keeps it from outliving the test when the wait
            // throws.
            server.stop(0);
        }

        // The install request is a VIEW intent for the package MIME type, with a content URI under
        // THFileProvider's authority and the fixed path /apk/ailicai.apk rather than a raw file
        // path.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        assertEquals(THFileProvider.FILEPROVIDER_AUTHORITY, install.getData().getAuthority());
        assertEquals("/apk/ailicai.apk", install.getData().getPath());
    }
}
