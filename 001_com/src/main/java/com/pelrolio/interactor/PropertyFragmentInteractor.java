/*
 * Wraps HomeRpcService calls for the property page and turns each RPC outcome into either a
 * contract callback or a toast. Each request method takes a callback from PropertyFragmentContract
 * and forwards start events. On finish it checks the response: a retCode of "000000" passes the
 * result on, and otherwise the server message or a generic error string is toasted. The stored
 * context supplies those strings, while signYeb uses the activity passed to it.
 */
package com.pelrolio.interactor;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.pelrolio.contract.PropertyFragmentContract;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.MyPageInfoResp;
import com.miratia.app.ifinance.share.resp.PushMessageResp;
import com.miratia.app.ifinance.share.resp.YebApplyPageResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.HomeRpcService;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.userlogin.utils.OnRpcListnerCallback;

public class PropertyFragmentInteractor {

    /**
     * Read only to resolve toast strings from resources.
     */
    private Context mContext;

    public PropertyFragmentInteractor(Context context){
        mContext = context;
    }

    /**
     * Outcomes: a null result toasts the server-error string and calls no callback; retCode
     * "000000" calls requestMyPageDataFinish; any other code with a non-empty retMsg toasts that
     * message and nothing else; any other code with an empty retMsg calls requestMyPageDataFail
     * and toasts the generic server error.
     */
    public void requestMyPageData(final PropertyFragmentContract.requestMyPageDataCallback callback){

        // The listener is wrapped in OnRpcListnerCallback before it reaches the service, unlike
        // the listener in requesetYebApplyPage, which is passed directly.
        HomeRpcService.requestMyPageData(new OnRpcListnerCallback<MyPageInfoResp>(new OnRpcListner<MyPageInfoResp>() {
            @Override
            public void onExecuteStart() {
                callback.onRequestMyPageDataExecuteStart();
            }

            @Override
            public void onExecuteFinish(MyPageInfoResp result) {
                if(result == null){
                    ToastUtil.showMsg(mContext.getString(R.string.server_error));
                } else{
                    if("000000".equals(result.retCode)){
                        callback.requestMyPageDataFinish(result);
                    }else if(!StringUtils.isEmpty(result.retMsg)){
                        ToastUtil.showMsg(result.retMsg);
                    }else{
                        callback.requestMyPageDataFail();
                        ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                    }

                }
            }

            @Override
            public void onNetErrorListner() {
                // The callback is notified first, then the network-error string is toasted.
                callback.requestMyPageDataNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
            }
        }));
    }

    /**
     * 请求消息提醒信息
     */
    public void requestMsg(UserInfo userInfo, final PropertyFragmentContract.requestMsgCallback callback){
        // Only success is handled here: the raw result goes to onRedPointStateChange with no
        // retCode or null check, and no start, failure or network callback is invoked.
        HomeRpcService.loadMessageRemind(new RpcCallbackAdapter<PushMessageResp>() {

            @Override
            public void onRpcSuccess(PushMessageResp result, boolean toasted) {
                callback.onRedPointStateChange(result);
            }
        },null);
    }
    /**
     * 请求余额宝交易相关信息
     */
    public void requesetYebApplyPage(String custToken, final PropertyFragmentContract.requestYebApplyPageCallback callback){
        // Outcome handling matches requestMyPageData, routed to the Yeb apply-page callbacks.
        HomeRpcService.requestYebApplyPage(custToken, new OnRpcListner<YebApplyPageResp>() {

            @Override
            public void onExecuteStart() {
                callback.onExecuteStart();
            }

            @Override
            public void onExecuteFinish(YebApplyPageResp result) {
                YebApplyPageResp data = result;
                if(data == null){
                    ToastUtil.showMsg(mContext.getString(R.string.server_error));
                } else{
                    // Example: retCode "000000" forwards the result; another code with a non-empty
                    // retMsg only shows that message; requestYebApplyPageFail fires only when
                    // retMsg is empty.
                    if("000000".equals(data.retCode)){
                        callback.requestYebApplyPageFinish(result);
                    }else if(!StringUtils.isEmpty(data.retMsg)){
                        ToastUtil.showMsg(data.retMsg);
                    }else{
                        callback.requestYebApplyPageFail();
                        ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                    }

                }
            }

            @Override
            public void onNetErrorListner() {
                callback.requestYebApplyPageNetError();
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
            }
        });
    }

    /**
     * Starts the Yeb add-pay flow through the AddYEBPayHelper singleton; an activity that is not a
     * BaseFragmentActivity makes this method do nothing.
     */
    public void signYeb(Activity context){
        if (context instanceof BaseFragmentActivity) {
            AddYEBPayHelper.getSingleton().startAddYEBPay((BaseFragmentActivity) context, new AddYEBPayHelper.CallbackAdapter() {
                @Override
                public boolean noOpenYebDefaultAction() {
                    // The toasts are shown below.
                    return false;
                }

                @Override
                public boolean onFinishDefaultAction() {
                    return false;
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(AuthResponse authResponse) {

                }

                @Override
                public void onNoOpenYeb() {
                    // Resolves the message from the passed activity rather than mContext.
                    ToastUtil.showMsg(ResUtils.getNoYueBaoString(context));

                }

                @Override
                public void onFail(String errorCode) {
                    // The raw error code itself is shown as the toast text.
                    ToastUtil.showMsg(errorCode);
                }
            });
        }
    }
}
