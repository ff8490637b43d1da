/*
 * Wraps the RPC services and the pay-signing helper used by the Yeb screen, and turns each
 * response into a callback from YebContract or YebRechargeContract. Most request methods follow
 * one pattern: a null response or a non-success retCode shows a toast, using the server's retMsg
 * when present and a generic server error string otherwise, and a network error shows the network
 * error string. The held activity supplies the strings for those toasts and the label strings read
 * by the presenter.
 */
package com.miratia.client.property.yuebao.interactor;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.YebApplyPageResp;
import com.miratia.client.property.app.R;
import com.miratia.client.property.yuebao.contract.YebContract;
import com.miratia.client.property.yuebao.contract.YebRechargeContract;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class YebInteractor {

    /**
     * Serves as the source of resource strings and as the host activity passed to the pay-signing
     * helper.
     */
    private BaseFragmentActivity mContext;

    public YebInteractor(BaseFragmentActivity context) {
        mContext = context;
    }

    /**
     * Every failure path here (null response, non-success retCode or network error) ends in
     * onRequestFail, so the caller can clear its refreshing state. The callback may be null; each
     * use of it is guarded.
     */
    public void requestYEBAssets(final String custToken, final YebContract.RequestYEBAssetsCallBack callBack){
        PropertyRpcService.requestYEBAssets(new OnRpcListner<AssetsInfoResp>() {
            @Override
            public void onExecuteStart() {
                if(null != callBack){
                    callBack.onRequestStart();
                }
            }

            @Override
            public void onExecuteFinish(AssetsInfoResp value) {
                if(null == value  ){
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                    if(null != callBack){
                        callBack.onRequestFail();
                    }
                }else if("000000".equals(value.retCode)){
                    if(null != callBack){
                        callBack.onRequestSucceed(value);
                    }
                }else if(!StringUtils.isEmpty(value.retMsg)){
                    ToastUtil.showMsg(value.retMsg);
                    if(null != callBack){
                        callBack.onRequestFail();
                    }
                }else{
                    if(null != callBack){
                        callBack.onRequestFail();
                    }
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }
            }

            @Override
            public void onNetErrorListner() {
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
                if(null != callBack){
                    callBack.onRequestFail();
                }
            }
        }, custToken);
    }

    /**
     * Queries historical net values through FundManagerRpcService, with the fixed arguments given
     * after the listener. It reports one of three outcomes: success with a non-empty fund list;
     * empty, when retCode is "000000" but fundInfos is empty; or error. An RPC failure reports
     * onRequestError without a toast from this method, and each adapter override first calls its
     * super implementation.
     */
    public void requestIncomeRatioAndIncomeUnit(final YebContract.RequestIncomeRatioAndIncomeUnitCallBack callBack){
        FundManagerRpcService.queryHistNav(new RpcCallbackAdapter<FundInfoResp>(){
            @Override
            public void onRpcSuccess(FundInfoResp value, boolean isDataFromLocal) {
                super.onRpcSuccess(value, isDataFromLocal);
                if(null == value  ){
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                    if(null != callBack){
                        callBack.onRequestError();
                    }
                }else if("000000".equals(value.retCode)){
                    if(ListUtils.isEmpty(value.fundInfos)){
                        if(null != callBack){
                            callBack.onRequestEmpty();
                        }
                    }else{
                        if(null != callBack){
                            callBack.onRequestSucceed(value.fundInfos);
                        }
                    }
                }else if(!StringUtils.isEmpty(value.retMsg)){
                    ToastUtil.showMsg(value.retMsg);
                    if(null != callBack){
                        callBack.onRequestError();
                    }
                }else{
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                    if(null != callBack){
                        callBack.onRequestError();
                    }
                }
            }

            @Override
            public void onRpcFail(String msg) {
                super.onRpcFail(msg);
                if(null != callBack){
                    callBack.onRequestError();
                }
            }
        }, "000198", 30);
    }

    /**
     * Unlike requestYEBAssets, this method reaches the callback only on success and does not
     * null-check it, so a null callback fails on a successful response. Null responses,
     * non-success codes and network errors only show a toast, so a caller waiting on the callback
     * hears nothing in those cases.
     */
    public void requestYebApplyPage(String custToken, final YebContract.RequestYebApplyPageCallBack callBack){
        PropertyRpcService.queryYebApplyPage(new OnRpcListner<YebApplyPageResp>() {
            @Override
            public void onExecuteStart() {
            }

            @Override
            public void onExecuteFinish(YebApplyPageResp value) {
                if(null == value  ){
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }else if("000000".equals(value.retCode)){
                    callBack.onRequestSucceed(value);
                }else if(!StringUtils.isEmpty(value.retMsg)){
                    ToastUtil.showMsg(value.retMsg);
                }else{
                    ToastUtil.showMsg(ResUtils.getServerErrorString(mContext));
                }
            }

            @Override
            public void onNetErrorListner() {
                ToastUtil.showMsg(ResUtils.getNetErrorString(mContext));
            }
        }, custToken);
    }

    /**
     * Hands the signing flow to the AddYEBPayHelper singleton with this activity, and maps its
     * start, success and failure to the matching SignYebCallBack methods. The AuthResponse and the
     * failure flag are not passed on, and the callback is used without a null check.
     */
    public void signYeb(final YebContract.SignYebCallBack callBack){
        AddYEBPayHelper.getSingleton().startAddYEBPay(mContext, new AddYEBPayHelper.CallbackAdapter(){
            @Override
            public void onStart() {
                callBack.onRequestStart();
            }

            @Override
            public void onSuccess(AuthResponse authVo) {
                callBack.onRequestSucceed();
            }

            @Override
            public void onFail(String authFlag) {
                callBack.onRequestFailed();
            }
        });
    }

    /**
     * Text the presenter shows in place of the assets amount when the position value is empty.
     */
    public String getYebAssetsErrorString(){
        return mContext.getString(R.string.yeb_assets_error_label);
    }

    public String gteYebProfitErrorString(){
        return mContext.getString(R.string.miratia_yebao_value_default);
    }


    /**
     * Passes whatever the RPC returns straight to the callback, without the retCode check or
     * toasts used above, so the callback has to inspect the response itself. A failed RPC reports
     * onQueryFundInfoFail and drops the message.
     */
    public void queryFundInfo(String code,final YebRechargeContract.QueryFundInfoCallback callback){
        ConfigManagerRpcService.queryFundInfo(code, new RpcCallbackAdapter<FundInfoResp>(){
            @Override
            public void onRpcStart() {
            }

            @Override
            public void onRpcSuccess(FundInfoResp value, boolean isDataFromLocal) {
                callback.onQueryFundInfoSuccess(value);
            }

            @Override
            public void onRpcFail(String msg) {
                callback.onQueryFundInfoFail();
            }
        });
    }


}
