/*
 * Loads the bank-card channels of a currency fund. Unlike the other interactors, it checks the
 * response itself, shows toasts for every failure and hands only the channel list to the callback.
 * The activity given to the constructor supplies the error strings.
 */
package com.miratia.client.property.property.interactor;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.client.property.property.contract.PropertyCurrencyFundHoldContract;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class PropertyCurrencyFundHoldInteractor {
    /**
     * Used only to resolve the error strings for toasts; the interactor keeps this activity
     * referenced for as long as it lives.
     */
    private BaseFragmentActivity mContext;

    public PropertyCurrencyFundHoldInteractor(BaseFragmentActivity context){
        mContext = context;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 货币基金银行卡信息
     * @param callBack 回调监听
     * @param fundCode 基金代码
     */
    public void requestChannelAssets(final PropertyCurrencyFundHoldContract.RequestChannelAssetsCallBack callBack, String fundCode){
        // After the callback come fundCode and the fixed values "000000" and "0".
        PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRpcStart() {
                callBack.onRpcStart();
            }

            @Override
            public void onRpcSuccess(AssetsChannelResp result, boolean toasted) {
                // Outcomes: a null result shows the server-error toast and fails; retCode "000000"
                // delivers the channel list and then onRpcFinish; a non-empty retMsg is shown as
                // the toast and fails; anything else shows the server-error toast and fails.
                // onRpcFinish is called only on the success path.
                if(result == null){
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                    callBack.onRpcFail();
                }else if("000000".equals(result.retCode)){
                    callBack.onRpcSuccess(result.getAssetsChannel());
                    callBack.onRpcFinish();
                }else if(!StringUtils.isEmpty(result.retMsg)){
                    ToastUtil.showMsg(result.retMsg);
                    callBack.onRpcFail();
                }else{
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                    callBack.onRpcFail();
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                // A transport failure always shows the generic network-error toast; errorMsg is
                // ignored.
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
                callBack.onRpcFail();
            }

        },fundCode, "000000","0");

    }
}
