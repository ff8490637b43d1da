/*
 * Receives SDK callbacks after a share. onCreate builds the IWXAPI with the app id from the
 * ShareManager config. It then registers a receiver that re-registers that id when the refresh
 * action broadcast arrives, and hands the launching intent to the API with this activity as
 * handler. onResp passes the intent to ShareUtil.handleResult and finishes; onReq ignores
 * requests.
 */
package com.miratia.client.wxapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.miratia.client.thshare.api.ShareManager;
import com.miratia.client.thshare.api.ShareUtil;

/**
 * 处理微信的回调
 *
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI api;
    private void regToWx(){

        final String APP_ID = ShareManager.getInstance().getCONFIG().getWxId();
        // api is assigned first because both the receiver callback and handleIntent below use it.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        api.registerApp(APP_ID);
                    }
                },
                new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            // handleIntent dispatches to onReq or onResp on this object, depending on what the
            // launching intent carries.
            api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        regToWx();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The result is read from the launching intent, not from baseResp. The activity closes
        // after each response.
        ShareUtil.handleResult(getIntent());
        finish();
    }

}
