/*
 * Checks that a call made through HomeRpcService.requestMyPageData is answered with whatever the
 * ServerData rule holds for page.myPageInfo, and that the outcome reaches the shared callback,
 * which copies it into the received or failure field. Each test makes the request and then calls
 * Screens.idle() before asserting, because the fields are only read after that call. With an
 * answer registered, the parsed response lands in received. With none, the callback gets the app's
 * network error string instead.
 */
package com.miratia.client.thrpcservice.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.miratia.app.ifinance.share.resp.MyPageInfoResp;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thutils.api.ResUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An RPC wrapper's call goes through the framework's RpcService and the app's interceptor. */
@RunWith(RobolectricTestRunner.class)
public class RpcThroughFrameworkTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Both fields stay null until the callback runs; each test asserts that one of them is set and
     * the other stays null.
     */
    private MyPageInfoResp received;
    private String failure;

    private final RpcCallback<MyPageInfoResp> callback = new RpcCallbackAdapter<MyPageInfoResp>() {
        @Override
        public void onRpcSuccess(MyPageInfoResp resp, boolean cache) {
            received = resp;
        }

        @Override
        public void onRpcFail(String retCode) {
            failure = retCode;
        }
    };

    @Test
    public void answerFromTheServerReachesTheCaller() throws Exception {
        server.answer("page.myPageInfo",
                "{\"retCode\":\"000000\",\"brandEndorsementUrl\":\"https://brand.example/page\"}");

        // The request does not report back at once; the results are checked only after
        // Screens.idle() has run.
        HomeRpcService.requestMyPageData(callback);
        Screens.idle();

        assertEquals("https://brand.example/page", received.brandEndorsementUrl);
        assertNull(failure);
    }

    @Test
    public void missingAnswerIsANetworkFailure() {
        HomeRpcService.requestMyPageData(callback);
        Screens.idle();

        // The expected text comes from the same helper that builds the failure message, so the
        // assertion does not depend on the resource wording.
        String netError = ResUtils.getNetErrorString(RuntimeEnvironment.getApplication());
        assertNull(received);
        assertEquals(netError, failure);
    }
}
