/*
 * Sends real page.myPageInfo calls through HomeRpcService, or a hand-made RpcCall through
 * RpcManager.SINGLE. One shared callback records which outcome the handling delivered, so each
 * test sets the server answer or the handle flags first, makes the call, idles, and then checks
 * the recorded fields. The @Before hook opens the update reminder so a screen is up when toasts
 * are shown and screens are started. The @After hook clears the saved user.
 */
package com.miratia.client.thrpcservice.api.RpcHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.mobile.common.rpc.RpcException;
import com.miratia.app.ifinance.share.resp.MyPageInfoResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.CommonUISkipInterface;
import com.miratia.client.testing.Screens;
import com.miratia.client.testing.ServerData;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.RpcManager;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thrpcservice.api.update.UpdateDialogActivity;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.userlogin.login.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What RpcResultHandler2 and the RPC observer make of a server answer that is not a success: a
 * business error code, a message, a forced update, an expired login, a timeout and a failed call
 * that the caller handles itself. The calls go through a real wrapper (page.myPageInfo).
 */
@RunWith(RobolectricTestRunner.class)
public class RpcResultHandlerTest {
    @Rule
    public final ServerData server = new ServerData();

    /**
     * Each of these records the argument of one callback method; null, 0 or false means that
     * method was not called.
     */
    private MyPageInfoResp success;
    private MyPageInfoResp businessError;
    private int businessCode;
    private String failure;
    private boolean timedOut;
    private Throwable exception;
    /**
     * These two set what handleTimeout and handleRpcException return, which is how a test says
     * that the caller handles that case itself.
     */
    private boolean handlesTimeout;
    private boolean handlesException;

    private final RpcCallbackAdapter<MyPageInfoResp> callback = new RpcCallbackAdapter<MyPageInfoResp>() {
        @Override
        public void onRpcSuccess(MyPageInfoResp resp, boolean cache) {
            success = resp;
        }

        @Override
        public void onBusinessError(MyPageInfoResp resp, int code) {
            businessError = resp;
            businessCode = code;
        }

        @Override
        public void onRpcFail(String retCode) {
            failure = retCode;
        }

        @Override
        public boolean handleTimeout() {
            return handlesTimeout;
        }

        @Override
        public void onTimeout() {
            timedOut = true;
        }

        @Override
        public boolean handleRpcException() {
            return handlesException;
        }

        @Override
        public void onRpcException(Throwable throwable) {
            exception = throwable;
        }
    };

    @Before
    public void openAScreenForToasts() {
        Screens.showToasts();
        CommonUISkipInterface.toUpdateRemind("100000001");
        Screens.startNext();
    }

    @After
    public void logOut() {
        UserManager.getInstance().clearUserInfo();
    }

    /**
     * The answer is set before the wrapper is called; idling lets the asynchronous call and its
     * callback finish before the checks.
     */
    private void requestMyPage(String answer) throws Exception {
        server.answer("page.myPageInfo", answer);
        HomeRpcService.requestMyPageData(callback);
        Screens.idle();
    }

    @Test
    public void businessErrorCodeReachesTheCallersBusinessHandler() throws Exception {
        requestMyPage("{\"retCode\":\"20000004\",\"retMsg\":\"Card not supported\"}");

        // The retCode string "20000004" reaches onBusinessError as the int 20000004, together with
        // the parsed response.
        assertEquals(20000004, businessCode);
        assertEquals("Card not supported", businessError.retMsg);
        assertNull(success);
        assertNull(failure);
    }

    @Test
    public void failureMessageIsShownAndPassedOn() throws Exception {
        requestMyPage("{\"retCode\":\"100001\",\"retMsg\":\"Service closed tonight\"}");

        // The same message is passed to onRpcFail and shown as the latest toast.
        assertEquals("Service closed tonight", failure);
        assertEquals("Service closed tonight", ShadowToast.getTextOfLatestToast());
        assertNull(success);
    }

    @Test
    public void forcedUpdateCodeRunsTheVersionCheck() throws Exception {
        // The version check makes its own page.forceUpdate call, so that answer must be set before
        // the triggering request.
        server.answer("page.forceUpdate", "{\"retCode\":\"000000\",\"haveNewVersion\":true,\"needUpdate\":true,"
                + "\"latestVersion\":\"4.0.0\",\"latestInnerVersion\":\"400\",\"updateContent\":\"Required\"}");

        requestMyPage("{\"retCode\":\"10001999\"}");

        // onRpcFail is still called, here with an empty string, and the version check then starts
        // UpdateDialogActivity.
        assertEquals("", failure);
        assertEquals(UpdateDialogActivity.class, Screens.startNext().getClass());
    }

    @Test
    public void expiredLoginLogsOutAndOpensTheLogin() throws Exception {
        // A user is saved so the test can see the logout clear it.
        UserManager.getInstance().saveUserInfo(new UserInfo());

        requestMyPage("{\"retCode\":\"99998\"}");

        assertEquals("", failure);
        assertFalse(UserManager.getInstance().getUserInfo().isHasLogin());
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void timeoutReachesTheCallerThatHandlesIt() {
        handlesTimeout = true;

        // doRpc throws an RpcException with code 4001; with handlesTimeout true, the test expects
        // onTimeout and no onRpcFail.
        RpcManager.SINGLE.async(new RpcCall<MyPageInfoResp>() {
            @Override
            public MyPageInfoResp doRpc() {
                throw new RpcException(4001, "gateway timeout");
            }
        }, callback);
        Screens.idle();

        assertTrue(timedOut);
        assertNull(failure);
    }

    @Test
    public void failedCallGoesToTheCallersExceptionHandler() {
        handlesException = true;

        // No page.myPageInfo answer is set in this test; it expects the call to fail with
        // RpcException.NETWORK_UNAVAILABLE, delivered to onRpcException because handlesException
        // is true.
        HomeRpcService.requestMyPageData(callback);
        Screens.idle();

        assertEquals(RpcException.NETWORK_UNAVAILABLE, (int) ((RpcException) exception).getCode());
        assertNull(failure);
    }
}
