/*
 * Answers the "component" service. showTradeButtonBar shows or hides the host page's buy button.
 * showEstimateDialog runs an asynchronous valuation flow whose outcome reaches the page as
 * {result: 1} or {result: 0}. One ValuationDialogManager is created on first use and reused, and
 * its listener answers through the callback of the latest request, held in estimateJsonObject.
 * Unknown methods get NO_METHOD.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ValuationDialogManager;
import com.miratia.client.thh5container.ui.H5PageBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackErrorFactory;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsCallBack.JsCallBackManager;
import com.miratia.client.thutils.api.StringUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 组件 service
 */

public class JsComponnentService extends BaseJsService{

    private static final String COMPONNENTSERVICE_NAME = "component";
    private static final String METHOD_SHOWTRADEBTN = "showTradeButtonBar";
    private static final String METHOD_SHOWESTIMATEDIALOG = "showEstimateDialog";

    /**
     * Created on the first showEstimateDialog call and kept for the life of this service, so later
     * calls reuse the same manager and listener.
     */
    private ValuationDialogManager valuationDialogManager;
    /**
     * The request whose callback the listener answers. It is overwritten on each call, so if two
     * calls overlap, both replies go to the second call's callback.
     */
    private JsInterfaceJsonObject estimateJsonObject;

    public JsComponnentService(MiratiaBaseWebView webView, MiratiaBaseActivity activity){
        super(COMPONNENTSERVICE_NAME);
        this.mWebView = webView;
        this.mActivity = activity;

    }

    @Override
    public void handleServiceMethod(JsInterfaceJsonObject jsonObject) {
        String method = jsonObject.getMethod();

        if(METHOD_SHOWTRADEBTN.equals(method)){
            callShowTradeButtonBar(jsonObject);
        }else if(METHOD_SHOWESTIMATEDIALOG.equals(method)){
            callShowEstimateDialog(jsonObject);
        }else{
            // Here unknown methods are answered with NO_METHOD (70001), unlike the common service,
            // which sends nothing.
            webViewLoadCallBack(JsCallBackManager.getInstance().
                    getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.NO_METHOD));
        }

    }

    /**
     * json串 "{'show': 1}" show: 1（显示）或 0（不显示)
     * @param jsonObject
     */
    private void callShowTradeButtonBar(JsInterfaceJsonObject jsonObject) {

        String params = jsonObject.getParams();
        if(StringUtils.isEmpty(params)){
            webViewLoadCallBack(JsCallBackManager.getInstance().
                    getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.PARAM_ERROR));
        }else{
            try{
                JSONObject json = new JSONObject(params);
                // Params without a show key give PARAM_ERROR, while unparseable params or a
                // non-numeric show give PARAM_PARSE_ERROR.
                if(json.has("show")){

                    // Only exactly 1 shows the bar, while 0, 2 or -1 all hide it; getInt also
                    // accepts the string "1".
                    boolean isShow = json.getInt("show") == 1;

                    // Other hosts get CALL_ERROR (70004) here, whereas the estimate method uses
                    // OTHER.
                    if(mActivity instanceof H5PageBaseActivity){
                        ((H5PageBaseActivity)mActivity).showBuyButton(isShow);
                        webViewLoadCallBack(JsCallBackManager.getInstance().
                                getJsSuccessCallBack(jsonObject.getCallback()));
                    }else{
                        webViewLoadCallBack(JsCallBackManager.getInstance().
                                getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.CALL_ERROR));

                        LoggerFactory.getTraceLogger().error("JsComponnentService","callShowTradeButtonBar : mActivity not instanceof H5PageBaseActivity");
                    }
                }else{
                    webViewLoadCallBack(JsCallBackManager.getInstance().
                            getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.PARAM_ERROR));
                }
            }catch(Exception e){
                // Catches any exception, so a failure thrown by showBuyButton is also reported as
                // PARAM_PARSE_ERROR.
                webViewLoadCallBack(JsCallBackManager.getInstance().
                        getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.PARAM_PARSE_ERROR));
                LoggerFactory.getTraceLogger().error("JsComponnentService","callShowTradeButtonBar : " + e.toString());
            }
        }

    }

    /**
     *  估值表弹窗
     *  仅用于基金估值组件
     *
     * result: 成功  1  失败 0
     *
     *  { "result" : 1 }
     */
    private void callShowEstimateDialog(final JsInterfaceJsonObject jsonObject){

        // Non-H5 hosts get OTHER immediately, and no dialog manager is created.
        if(mActivity != null && mActivity instanceof H5PageBaseActivity){

            // Stored before requestStatus so that listener callbacks, which arrive later, know
            // which page callback to answer.
            estimateJsonObject = jsonObject;

            // 没有初始化
            if(valuationDialogManager==null){

                // The listener's casts to H5PageBaseActivity rely on the host check above, which
                // every call passes before reaching this point.
                valuationDialogManager = new ValuationDialogManager(new ValuationDialogManager.ValuationListener(){

                    @Override
                    protected void onLoadStart() {
                        // The loading dialog is optional; it is shown only if the host supplies
                        // one, and onLoadFinish dismisses it.
                        if(((H5PageBaseActivity)mActivity).getLoadingDialog() != null){
                            ((H5PageBaseActivity)mActivity).getLoadingDialog().show();
                        }
                    }

                    @Override
                    protected void onNeedConsent() {
                        // When consent is needed, the manager shows its own dialog on the host
                        // activity; this step sends no reply to the page.
                        valuationDialogManager.showDialog(mActivity);
                    }

                    @Override
                    protected void onLoadStatusFail() {
                        // Failures go through the success form with result 0, not through the
                        // error form, so the page must check result rather than the first
                        // argument.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("result", 0);
                        webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(estimateJsonObject.getCallback(), map));
                    }

                    @Override
                    protected void onLoadResult(String status) {
                        // Only status "1" counts as success; any other value, such as "0" or null,
                        // replies with result 0.
                        if ("1".equals(status)) {
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("result",1);
                            webViewLoadCallBack(JsCallBackManager.getInstance().
                                    getJsSuccessCallBack(estimateJsonObject.getCallback(), map));
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("result", 0);
                            webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(estimateJsonObject.getCallback(), map));
                        }
                    }

                    @Override
                    protected void onSaveResultFail() {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("result", 0);
                        webViewLoadCallBack(JsCallBackManager.getInstance().getJsSuccessCallBack(estimateJsonObject.getCallback(), map));
                    }

                    @Override
                    protected void onLoadFinish() {
                        if(((H5PageBaseActivity)mActivity).getLoadingDialog() != null){
                            ((H5PageBaseActivity)mActivity).getLoadingDialog().dismiss();
                        }
                    }
                });

            }

            // Runs on every call, including the first, so each showEstimateDialog starts a new
            // status request with the current activity.
            valuationDialogManager.requestStatus(mActivity);

        }else{
            webViewLoadCallBack(JsCallBackManager.getInstance().
                    getJSErrorCallBack(jsonObject.getCallback(), JsCallBackErrorFactory.OTHER));
        }

    }
}
