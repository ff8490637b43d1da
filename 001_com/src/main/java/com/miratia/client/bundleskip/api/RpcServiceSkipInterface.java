/*
 * Opens the forced-update prompt by passing the fixed id "18706023" and a Bundle to the inherited
 * startApp. The Bundle holds type 1, the caller's appId and the ForceUpdateResp under
 * EXTRA_KEY_UPDATE_RESULT.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

import com.miratia.app.ifinance.share.resp.ForceUpdateResp;

public class RpcServiceSkipInterface extends BaseSkipInterface {

    public static final int EXTRA_TYPE_UPDATE_DIALOG = 1;//跳转到可强制升级的提示页
    public static final String EXTRA_KEY_UPDATE_RESULT = "extra_key_update_result";
    public static void toUpdateDialog(String appId, ForceUpdateResp result){
        Bundle extra = new Bundle();
        extra.putInt("type", EXTRA_TYPE_UPDATE_DIALOG);
        extra.putString("bundleid", appId);
        // The response goes in as a Serializable, so the receiver reads it back with
        // getSerializable and a cast to ForceUpdateResp.
        extra.putSerializable(EXTRA_KEY_UPDATE_RESULT, result);
        RpcServiceSkipInterface.startApp(appId, "18706023", extra);
    }

}
