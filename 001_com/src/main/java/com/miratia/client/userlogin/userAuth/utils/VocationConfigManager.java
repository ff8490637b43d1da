/*
 * Caches the vocation list fetched over RPC in one enum instance and keeps the last entry of the
 * response apart as the "other" option. Callers run loadVocationConfig and, after onSuccess, read
 * getVocationConfig and getOtherVocation. The profession selector reads the list when it builds
 * its items.
 */
package com.miratia.client.userlogin.userAuth.utils;

import com.miratia.app.ifinance.share.KeyValuePair;
import com.miratia.app.ifinance.share.resp.KeyValueResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.messageRpcService.MessageRpcService;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public enum VocationConfigManager {
    SINGLE;

    /**
     * The same list object is cleared and refilled on each successful load, so a reference taken
     * from getVocationConfig sees later loads.
     */
    private List<KeyValuePair> vocationConfig = new ArrayList<>();

    public List<KeyValuePair> getVocationConfig() {
        return vocationConfig;
    }

    private KeyValuePair otherVocation;

    public KeyValuePair getOtherVocation() {
        return otherVocation;
    }

    public boolean vocationConfigLoaded() {
        return !ListUtils.isEmpty(vocationConfig);
    }

    public void loadVocationConfig(final VocationConfigCallback callback) {
        MessageRpcService.getVocationConf(new RpcCallbackAdapter<KeyValueResp>() {
            @Override
            public void onRpcSuccess(KeyValueResp value, boolean success) {
                // A null or empty response goes to onFail. The remove changes the response list:
                // with 5 pairs, 4 go to vocationConfig and 1 to otherVocation. With only 1 pair
                // the list ends empty, so vocationConfigLoaded stays false even though onSuccess
                // is called.
                if (value != null && !ListUtils.isEmpty(value.keyValuePairs)) {
                    // 最后一项为"其它"职业，单独保存
                    KeyValuePair other = value.keyValuePairs.remove(value.keyValuePairs.size() - 1);
                    List<KeyValuePair> list = vocationConfig;
                    list.clear();
                    otherVocation = other;
                    list.addAll(value.keyValuePairs);
                    callback.onSuccess();
                } else {
                    callback.onFail("请求职业信息失败");
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                callback.onFail(errorMsg);
            }
        });
    }


    public interface VocationConfigCallback {
        void onSuccess();

        void onFail(String errorMsg);
    }

}
