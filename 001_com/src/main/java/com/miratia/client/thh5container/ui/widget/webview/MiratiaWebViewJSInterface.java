/*
 * Bridges calls from page JavaScript to a native listener. Each bridge method wraps its arguments
 * in a Runnable and hands it to runOnUIThread. That method runs the Runnable at once when already
 * on the main thread, or posts it through a Handler created in the constructor. So the object must
 * be built on the main thread, and setMiratiaWebViewJsListner must run before scripts call in;
 * otherwise calls are logged and dropped. Title and summary are the only values stored here:
 * scripts write them through setH5Title and setH5Summary and native code reads them back through
 * the getters, with no listener or thread switch involved.
 */
package com.miratia.client.thh5container.ui.widget.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.miratia.client.thutils.api.log.THLog;

/**
 * Every bridge method returns void, so no value goes back to JavaScript directly; any reply to the
 * page depends on what the listener does.
 */
public class MiratiaWebViewJSInterface {

    public static final String MIRATIA_JS_INTERFACE = "miratia";

    /**
     * Receiver of every forwarded call. It is null until setMiratiaWebViewJsListner runs, and
     * while it is null each dispatched call is logged at debug level and discarded.
     */
    private MiratiaWebViewJsListner miratiaWebViewJsListner;
    /**
     * Written by the page through setH5Title and read through getH5Title; it stays null until the
     * page sets it.
     */
    private String h5Title;
    private String h5Summary;
    public static final String REFRESHCODE_DIRECT_DONATE_EXTRA_MONEY = "1";//直接赠送额外金额

    /**
     * Bound to the main looper when the constructor runs on the main thread, and null otherwise,
     * which leaves runOnUIThread unable to post work from the bridge thread.
     */
    private Handler mHandler;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so the thread
     * check decides whether posted work lands on the main thread. Building this object off the
     * main thread only logs an error; calls that already arrive on the main thread still work.
     */
    public MiratiaWebViewJSInterface(){
        if(isUIThread()){
            mHandler = new Handler();
        }else{
            THLog.error("MiratiaWebViewJSInterface","MiratiaWebViewJSInterface must init in UIThfread!");
        }
    }

    private boolean isUIThread(){
        // Compares looper identities, so it is true only on the main thread; a thread with no
        // looper gets null from myLooper and compares false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Replaces any earlier listener; passing null makes later bridge calls log and drop.
     */
    public void setMiratiaWebViewJsListner(MiratiaWebViewJsListner miratiaWebViewJsListner) {
        this.miratiaWebViewJsListner = miratiaWebViewJsListner;
    }

    public String getH5Title() {
        return h5Title;
    }

    public String getH5Summary() {
        return h5Summary;
    }

    /**
     * Runs directly on the calling bridge thread with no handoff, because it only stores the
     * string.
     */
    @JavascriptInterface
    public void setH5Title(String h5Title) {
        this.h5Title = h5Title;
    }

    @JavascriptInterface
    public void setH5Summary(String h5Summary) {
        this.h5Summary = h5Summary;
    }

    // JS 回调在 JavaBridge 线程，需切回 UI 线程再通知 listener
    private void runOnUIThread(Runnable runnable){
        // The null check runs before dispatch, so a missing listener stops the call here rather
        // than inside the Runnable.
        if(miratiaWebViewJsListner == null){
            THLog.debug("MiratiaWebViewJSInterface", "runOnUIThread() miratiaWebViewJsListner is null.");
        }else{
            // Running inline when already on the main thread skips the queue and keeps the call
            // synchronous, for example when native code calls a bridge method itself.
            if(isUIThread()){
                runnable.run();
            }else{
                if(mHandler != null){
                    // Posting queues the Runnable on the main looper, so calls from the page run
                    // later, one after another, in the order they were posted.
                    mHandler.post(runnable);
                }else{
                    // Reached when the constructor ran off the main thread; the call is dropped
                    // after logging.
                    THLog.error("MiratiaWebViewJSInterface","runOnUIThread()  mHandler not init in UIThread!");
                }
            }
        }
    }

    @JavascriptInterface
    public void openfunddetail(final String fundParam){
        // fundParam is captured as a final local so the posted Runnable can still use it after
        // this bridge method has returned.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.onOpenFundDetailListner(fundParam);
            }
        });
    }

    /**
     * showfooterview标识显示页面的footerview
     * hide为不显示
     * show为显示
     * @param title
     * @param url
     */
    @JavascriptInterface
    public void openfundnextpage(final String title, final String url, final String showfooterview, final String isNeedSecret, final String fundCode, final String dictionType, final String dictionID){
        // All seven strings are forwarded unchanged; the values show and hide for showfooterview
        // are not checked here.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.onOpenFundNextPageListner(title,url,showfooterview,isNeedSecret, fundCode, dictionType, dictionID);
            }
        });
    }

    /**
     * showfooterview标识显示页面的footerview
     * hide为不显示
     * show为显示
     * @param title
     * @param url
     */
    @JavascriptInterface
    public void openfundnextpage(final String title, final String url, final String showfooterview, final String isNeedSecret, final String fundCode, final String dictionType, final String dictionID, final String transactionId){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.onOpenFundNextPageListner(title,url,showfooterview,isNeedSecret, fundCode, dictionType, dictionID);
            }
        });
    }

    /**
     * Takes nothing from the page, and the listener call carries no page data.
     */
    @JavascriptInterface
    public void addFundAttention(){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.addFundAttention();
            }
        });
    }

    @JavascriptInterface
    public void jsCallShare(final String title, final String linkurl , final String linkdes, final String imgurl){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsCallShare(title,linkurl,linkdes,imgurl);
            }
        });
    }

    /**
     * 显示购买按钮
     */
    @JavascriptInterface
    public void ShowBuyButton(final String isShow){
        // isShow is forwarded as the raw string; no parsing or checking happens here.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.showBuyButton(isShow);
            }
        });
    }

    /**
     * 热点联动 新版本 打开界面的方法
     * @param jsonString
     */
    @JavascriptInterface
    public void g_openNativeView(final String jsonString){
        // The JSON string is forwarded unparsed, so parsing and handling of malformed input are
        // left to the listener.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.openNativeView(jsonString);
            }
        });
    }

    /**
     * 新版本 热点联动的 分享方法
     * @param jsonString
     */
    @JavascriptInterface
    public void g_jsCallShare(final String jsonString){
        // Routes to jsCallShare2, the single-JSON share path, unlike jsCallShare, which takes four
        // separate strings.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsCallShare2(jsonString);
            }
        });
    }

    /**
     * 新版本 热点联动的 跳转到 登录界面 其他界面的方法
     * @param jsonString
     */
    @JavascriptInterface
    public void g_jsLoginAL(final String jsonString){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.requestLoginAL(jsonString);
            }
        });
    }

    /**
     * 新版本 H5  给原生 App 分享内容 的方法
     * @param jsonString
     */
    @JavascriptInterface
    public void jsGiveNativeShareContent(final String jsonString){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsGiveNativeShareContent(jsonString);
            }
        });
    }

    /**
     * 新版本 H5 调用 原生 上传图片的 接口
     * @param jsonString
     */
    @JavascriptInterface
    public void g_jsCallUploadImg(final String jsonString){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsCallUploadImg(jsonString);
            }
        });
    }

    /**新版本 H5 调用 绑定银行卡*/
    @JavascriptInterface
    public void g_tiedCard(final String jsonString){
        // The JavaScript name and the listener method jsCallAddBankCard differ, so trace the call
        // by both names.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsCallAddBankCard(jsonString);
            }
        });
    }

    /**新版本 H5 调用 是否登录*/
    @JavascriptInterface
    public void g_jsisLogin(final String jsonString){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsIsLogin(jsonString);
            }
        });
    }

    // 是否登录及是否授权
    @JavascriptInterface
    public void g_jsisLoginAndisAuth(final String jsonString) {
        // Forwards to jsIsLoginNeedAuth rather than jsIsLogin, which g_jsisLogin uses.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsIsLoginNeedAuth(jsonString);
            }
        });
    }

    /**新版本 H5 调用 去登录*/
    @JavascriptInterface
    public void g_jsLoginIn(final String jsonString){
        // Forwards to jsIsLoginIn, a different listener method from requestLoginAL, which
        // g_jsLoginAL calls.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsIsLoginIn(jsonString);
            }
        });
    }


    /**
     * 是否爱理财app
     */
    @JavascriptInterface
    public void g_isAilicaiApp(final String params){
        // params from the page is accepted but ignored; the listener is called with no arguments.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsIsAilicaiApp();
            }
        });
    }

    /**
     * 外部url跳转登录并返回到外部链接
     */
    @JavascriptInterface
    public void g_externalLoginIn(final String jsonString){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.externalLoginIn(jsonString);
            }
        });
    }

    /**
     * 新版本 H5 风险测评提交成功后的回调  需要跳到相关信息页面
     * @param jsonString
     */
    @JavascriptInterface
    public void g_riskSubmitSuccessCb(final String jsonString){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.riskSubmitSuccess(jsonString);
            }
        });
    }

    /**
     * 新版本 H5 获取 版本 version code
     */
    @JavascriptInterface
    public void g_appBundleIdentifierName(final String jsonString){
        // The JavaScript name and the listener method jsCallVersionCodeNum differ; the string goes
        // across unchanged.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsCallVersionCodeNum(jsonString);
            }
        });
    }


    /**
     * 新版本 H5 调用热点联动是否开户
     */
    @JavascriptInterface
    public void g_userOpenCard(final String jsonString){
        // Forwards to isOpen, whose name is unrelated to the JavaScript method name
        // g_userOpenCard.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.isOpen(jsonString);
            }
        });
    }

    /**
     * 热点联动  银行卡绑定或是解绑或是预留信息 后，余额宝 刷新
     * @param jsonString
     */
    @JavascriptInterface
    public void g_signYeb(final String jsonString){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.signYebCb(jsonString);
            }
        });
    }
    /**
     * 热点联动  原生接口  通知界面刷新 余额宝 & 定添赚
     * @param params
     */
    @JavascriptInterface
    public void g_needRefreshData(final String params){
        // Forwards to jsGiveRefreshName; the JavaScript-facing name and the listener name differ.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsGiveRefreshName(params);
            }
        });
    }

    /**
     * 订单跳转扫码
     * @param params
     */
    @JavascriptInterface
    public void g_scan(final String params){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsSkipScan(params);
            }
        });
    }

    /**
     * 是否网络可用
     * @param params
     */
    @JavascriptInterface
    public void g_isNetworkAvailable(final  String params){
        // Nothing is returned to the page here; any network status reaches it only through the
        // listener.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsIsNetworkAvailable(params);
            }
        });
    }

    /**
     * 打开夺宝
     * @param params
     */
    @JavascriptInterface
    public void g_openTreasureBox(final  String params){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsOpenTreasureBox(params);
            }
        });
    }

    /**
     * 刷新界面
     * @param params 刷新的标记
     */
    @JavascriptInterface
    public void g_refreshNativeView(final String params){
        // Unlike g_needRefreshData, this goes to refreshNativeView; the two refresh paths reach
        // different listener methods.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.refreshNativeView(params);
            }
        });
    }
    /**
     * 设置h5标题
     * @param title 标题
     */
    @JavascriptInterface
    public void g_setPageTitle(final String title){
        // Goes through the listener on the main thread, unlike setH5Title, which only stores the
        // value in a field.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.setPageTitle(title);
            }
        });
    }

    /**
     * javascript 不用回调告知原生要退出 H5 页面
     * @param data
     */
    @JavascriptInterface
    public void g_callQuit(final String data) {
        // Only notifies the listener; nothing in this class closes the page.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsCallQuit(data);
            }
        });
    }

    /**
     * 预估收益弹层
     * @param params
     */
    @JavascriptInterface
    public void g_jsEstimatePopup(final String params){
        // As in g_isAilicaiApp, the page's argument is accepted but not passed on.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsEstimatePopup();
            }
        });
    }

    /**
     * 通知原生打开在线客服、包含参数
     * @param data Json
     */
    @JavascriptInterface
    public void g_jsOpenCustomerService(final String data) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsOpenCustomerService(data);
            }
        });
    }

    /**
     * 通知原生跳转基金交易列表
     * @param data Json
     */
    @JavascriptInterface
    public void g_jsFundTrade(final String data) {
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsFundTrade(data);
            }
        });
    }

    /**
     * 新版本 热点联动 跳转新的界面 的方法
     * @param jsonString
     */
    @JavascriptInterface
    public void g_jsCallUserEvent(final String jsonString){
        // The JSON string is forwarded whole; the listener receives it without this class reading
        // any part of it.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsCallUserEvent(jsonString);
            }
        });
    }

    /**
     * 原生是页面的数据刷新 展示Toast
     * @param params
     */
    @JavascriptInterface
    public void g_jsPostEvent(final String params){
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsPostEvent(params);
            }
        });
    }

    /**
     * 状态栏设置，默认黑色。
     *
     * @param params "black"黑色、"white"白色
     */
    @JavascriptInterface
    public void g_jsSetStatusBar(final String params) {
        // params reaches the listener as the page's raw string; values other than the two
        // documented are not rejected here.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsSetStatusBar(params);
            }
        });
    }

    /**
     * 支持状态栏全面屏设置。
     *
     * @param params "yes"支持、"no"不支持
     */
    @JavascriptInterface
    public void g_jsSupportStatusBarImmersion(final String params) {
        // Same pattern as g_jsSetStatusBar: the raw string goes to the listener on the main thread
        // with no checks.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                miratiaWebViewJsListner.jsSupportStatusBarImmersion(params);
            }
        });
    }

}
