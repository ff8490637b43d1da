/*
 * Turns RPC callbacks into one success or failure outcome. A response succeeds only when it is
 * non-null and its retCode is "000000"; then subclasses get the data in handlerData before
 * loadFinish(true). In every other case, and on a network error, a toast is shown and
 * loadFinish(false) runs.
 */
package com.miratia.client.lovefund.interfaces;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thutils.api.ToastUtil;

public abstract class OnRpcLoveListener<T extends Response> implements OnRpcListner<T> {

    /**
     * Fallback toast text for a failed response that carries no retMsg. Only the constructor sets
     * it.
     */
    protected String loadErrorPrompt = "";

    public OnRpcLoveListener(String orLoadErrorPrompt) {
        loadErrorPrompt = orLoadErrorPrompt;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public abstract void loadFinish(boolean success);

    public abstract void handlerData(T response);

    @Override
    public void onExecuteFinish(T response) {
        if (response != null && "000000".equals(response.retCode)) {
            handlerData(response);
            loadFinish(true);
        } else {
            // The server's own message takes priority. A null response or an empty retMsg falls
            // back to loadErrorPrompt.
            if (response != null && !TextUtils.isEmpty(response.retMsg)) {
                ToastUtil.showMsg(response.retMsg);
            } else {
                ToastUtil.showMsg(loadErrorPrompt);
            }
            loadFinish(false);
        }
    }

    @Override
    public void onNetErrorListner() {
        ToastUtil.showMsg(LauncherApplicationAgent.getInstance().getApplicationContext().getString(R.string.net_error));
        loadFinish(false);
    }
}
