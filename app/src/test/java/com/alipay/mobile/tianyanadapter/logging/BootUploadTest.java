/*
 * Runs a local HTTP log server that records each request as one line and points the logging client
 * at it through logging.server.host. It also writes a properties file that asks for a crash upload
 * at rate 50 in every hour. Class setup does this once, and all tests share the static received,
 * logServer and config. Each test waits on threads named MainProcessStartThread before reading
 * received. The @After method clears the list and resets the device, so every test begins with a
 * device inside the rate.
 */
package com.alipay.mobile.tianyanadapter.logging;

import static org.junit.Assert.assertEquals;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * At the main process start the framework runs MainProcessStartValve; its boot upload reads
 * kBootLogUploadConfigKey and, for a device inside the rate, posts each biztype's logs to the log
 * server through AlipayLoggingHttpClient. The log server here is a local one (logging.server.host).
 */
@RunWith(RobolectricTestRunner.class)
public class BootUploadTest {
    /** Rate 50 takes devices whose last two base-64 digits read up to 50 * 41: "W2" is 2050, "W3" 2051. */
    private static final String DEVICE_INSIDE = "utdidW2", DEVICE_OUTSIDE = "utdidW3";
    /**
     * Synchronized because the server's handler thread adds to the list while the test thread
     * reads and clears it.
     */
    private static final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer logServer;
    private static File config;

    @BeforeClass
    public static void logServerAndConfig() throws Exception {
        // Port 0 lets the system pick a free port, which is read back once the server starts.
        logServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        logServer.createContext("/", exchange -> {
            Headers headers = exchange.getRequestHeaders();
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath()
                    + " bizCode=" + headers.getFirst("bizCode") + " event=" + headers.getFirst("event"));
            // Length -1 sends a 200 with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        logServer.start();
        System.setProperty("logging.server.host", "127.0.0.1:" + logServer.getAddress().getPort());

        JSONObject timeConfig = new JSONObject();
        // The same entry goes under each hour from 0 to 23, so the upload is asked for whatever
        // hour the test runs.
        for (int hour = 0; hour < 24; hour++) {
            timeConfig.put(String.valueOf(hour), new JSONObject("{action:'upload',biztypes:['crash'],rate:50}"));
        }
        JSONObject value = new JSONObject().put("enable", true).put("timeConfig", timeConfig.toString());
        config = File.createTempFile("config", ".properties");
        // Backslashes are doubled because the properties format treats them as escapes; without
        // this, the JSON's escaped quotes would lose their backslash on load.
        Files.write(config.toPath(), ("kBootLogUploadConfigKey=" + value.toString().replace("\\", "\\\\"))
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("miratia.config.file", config.getPath());
        LoggerFactory.getLogContext().setDeviceId(DEVICE_INSIDE);
    }

    @AfterClass
    public static void stop() {
        logServer.stop(0);
        System.clearProperty("logging.server.host");
        System.clearProperty("miratia.config.file");
        config.delete();
    }

    @After
    public void nextStartInside() throws InterruptedException {
        // Waits first, so posts still arriving from this test's start do not land in the next
        // test's list.
        joinStartThreads();
        received.clear();
        LoggerFactory.getLogContext().setDeviceId(DEVICE_INSIDE);
    }

    @Test
    public void startPostsTheBootLogsToTheLogServer() throws InterruptedException {
        joinStartThreads();

        assertEquals(Collections.singletonList("POST /loggw/logUpload.do bizCode=crash event=boot"), received);
    }

    @Test
    public void deviceOutsideTheRateSendsNothing() throws InterruptedException {
        joinStartThreads();
        // Drops the post from the start that ran with the inside device.
        received.clear();
        LoggerFactory.getLogContext().setDeviceId(DEVICE_OUTSIDE);

        new MainProcessStartValve().run();
        joinStartThreads();

        assertEquals(Collections.emptyList(), received);
    }

    /**
     * Joins only threads alive when the snapshot is taken; if none is found, it returns at once.
     */
    private static void joinStartThreads() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("MainProcessStartThread".equals(thread.getName())) {
                thread.join();
            }
        }
    }
}
