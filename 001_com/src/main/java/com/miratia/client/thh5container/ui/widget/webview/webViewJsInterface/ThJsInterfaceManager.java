/*
 * Routes parsed bridge requests to one of eight service objects and fans host callbacks out to
 * them. The constructor builds the service list once, and every service shares the same web view
 * and activity. handleJsJsonData parses the JSON, walks the list in order and gives the request to
 * the first service whose name matches. Event-bus events and permission results reach every
 * service, while a back press stops at the first service that consumes it.
 */
package com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thh5container.ui.widget.webview.MiratiaBaseWebView;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.beans.JsInterfaceJsonObject;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService.BaseJsService;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService.JsCommonService;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService.JsComponnentService;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService.JsExtraAndroidService;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService.JsLogService;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService.JsRouteService;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService.JsShareService;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService.JsUserService;
import com.miratia.client.thh5container.ui.widget.webview.webViewJsInterface.jsService.JsWindowService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.GsonUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 对js 回调安卓方法 的处理类
 */

public class ThJsInterfaceManager {

    private MiratiaBaseWebView mWebView;
    private MiratiaBaseActivity mActivity;
    // js 回调安卓实际处理的服务类列表
    private List<BaseJsService> mJsServiceList;


    public ThJsInterfaceManager(MiratiaBaseWebView webView,MiratiaBaseActivity activity){
        mWebView = webView;
        mActivity  = activity;

        // Must run in the constructor: every other method iterates mJsServiceList, which is
        // assigned only here.
        initJsHandlerList();

    }

    private void initJsHandlerList(){
        // List order sets priority: dispatch stops at the first name match and onBackPress at the
        // first service returning true, so with duplicate service names the earlier entry wins.
        mJsServiceList = new ArrayList<>();

        JsRouteService routeService = new JsRouteService(mWebView,mActivity);
        mJsServiceList.add(routeService);

        JsUserService userService = new JsUserService(mWebView,mActivity);
        mJsServiceList.add(userService);

        JsComponnentService componnentService = new JsComponnentService(mWebView,mActivity);
        mJsServiceList.add(componnentService);

        JsShareService shareService = new JsShareService(mWebView,mActivity);
        mJsServiceList.add(shareService);

        JsLogService logService = new JsLogService(mWebView,mActivity);
        mJsServiceList.add(logService);

        JsWindowService jsWindowService = new JsWindowService(mWebView,mActivity);
        mJsServiceList.add(jsWindowService);

        JsExtraAndroidService jsExtraAndroidService = new JsExtraAndroidService(mWebView,mActivity);
        mJsServiceList.add(jsExtraAndroidService);

        JsCommonService jsCommonService = new JsCommonService(mWebView,mActivity);
        mJsServiceList.add(jsCommonService);
    }

    /**
     * 收到js 来源的 json 数据  进行 处理
     * @param jsonString
     */
    public void handleJsJsonData(String jsonString){

        // Null or empty payloads are logged and dropped; no error callback can be sent because the
        // callback name lives inside the JSON.
        if(StringUtils.isEmpty(jsonString)){
            LoggerFactory.getTraceLogger().error("ThJsInterfaceManager","handleJsJsonData : jsonString is null");
            return;
        }

        try{

            // 解析json串
            JsInterfaceJsonObject jsonObject = GsonUtils.fromJson(jsonString, JsInterfaceJsonObject.class);

            if(jsonObject != null){

                for(BaseJsService baseJsService :mJsServiceList){
                    // isMatch is exact string equality; if no service matches, for example service
                    // "foo", the loop ends and the page receives no callback at all.
                    if(baseJsService != null && baseJsService.isMatch(jsonObject.getService())){
                        baseJsService.handleMethod(jsonObject);

                        // 处理完 返回
                        break;
                    }
                }
            }else{
                LoggerFactory.getTraceLogger().error("ThJsInterfaceManager","handleJsJsonData : jsonObject is null");
            }
        }catch(Exception e){
            // Catches failures in parsing and in handleMethod itself; when handleMethod posts to
            // the UI thread, exceptions inside the posted handler are not caught here.
            LoggerFactory.getTraceLogger().error("ThJsInterfaceManager","handleJsJsonData : parse json error :" + e.toString());
        }
    }

    public void receiveEventBus(EventBusUtils.CommonEvent commonEvent){
        if(mJsServiceList != null){
            for(BaseJsService baseJsService :mJsServiceList){
                // Every service gets the event whether or not it uses it; the base implementation
                // ignores it.
                baseJsService.onEventBus(commonEvent);
            }
        }

    }

    public void receivePermissionResult(int requestCode,
                                        String permissions[], int[] grantResults) {

        if (mJsServiceList != null) {
            for (BaseJsService baseJsService : mJsServiceList) {
                // Broadcast to all services, so each one must check requestCode itself to pick out
                // its own request.
                baseJsService.receivePermissionResult(requestCode,permissions,grantResults);
            }
        }
    }

    public boolean onBackPress() {
        if (mJsServiceList != null) {
            for (BaseJsService baseJsService : mJsServiceList) {
                // The first true consumes the press and later services are not asked; false from
                // all of them lets the caller run its default back action.
                if (baseJsService.onBackPress()) {
                    return true;
                }
            }
        }
        return false;
    }
}
