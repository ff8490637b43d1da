/*
 * Reads and sets the one-key buy switch over RPC and keeps the flag stored in the signed-in user's
 * UserInfo in step with the server. Both methods update UserInfo through UserManager before
 * calling the contract callback, so anything the callback triggers already sees the new flag.
 */
package com.miratia.client.trade.trade.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.trade.contract.OneKeyBuyContract;

public class OneKeyBuyInteractor {

    public OneKeyBuyInteractor() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Queries the purchase-type switch for one product; this adapter overrides only success and
     * fail, so the callback gets no start notice from here.
     */
    public void queryOneKeyBuySts(final OneKeyBuyContract.QueryOneKeyBuyStsCallback callback, String productCode) {
        TransRpcService.queryOneKeyBuySts(new RpcCallbackAdapter<OneKeyBuyResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcSuccess(OneKeyBuyResp result, boolean cachedData) {
                UserInfo ui = UserManager.getInstance().getUserInfo();
                boolean isOpen = ui.isOpenOneKeyBuy();
                // The switch counts as on only when status equals OneKeyBuyResp.isOpen; calling
                // equals on the constant's side means a null status compares unequal instead of
                // throwing.
                boolean isResponseOpen = OneKeyBuyResp.isOpen.equals(result.status);
                // The stored user info is rewritten only when it disagrees with the server, which
                // saves a write when the two already match. For example, a stored true and a
                // status that is not open store false.
                if (isOpen != isResponseOpen) {
                    ui.setOpenOneKeyBuy(isResponseOpen);
                    UserManager.getInstance().saveUserInfo(ui);
                }
                callback.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String desc) {
                callback.onRpcFail();
            }
        }, TransRpcService.ONE_KEY_TYPE_PURCHASE, productCode);
    }

    public void setOneKeyBuySts(final OneKeyBuyContract.SetOneKeyBuyStsCallback callback, final String type) {
        TransRpcService.setOneKeyBuySts(new RpcCallbackAdapter<Response>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callback.onRpcStart();
            }

            @Override
            public void onRpcSuccess(Response result, boolean cachedData) {
                UserInfo ui = UserManager.getInstance().getUserInfo();
                // Only the type "1" turns the switch on; any other value, including null, stores
                // false. This runs only after the server has accepted the change.
                ui.setOpenOneKeyBuy("1".equals(type));
                UserManager.getInstance().saveUserInfo(ui);
                callback.onRpcSuccess(result);
            }

            @Override
            public void onRpcFail(String desc) {
                callback.onRpcFail();
            }
        }, type);
    }
}
