package com.miratia.client.thh5container.ui.widget.webview;

/**
 * thfound webview js interface listner
 */

public interface MiratiaWebViewJsListner {
    /**
     * 银行卡 绑定
     * @param params
     */
    void jsCallAddBankCard(String params);

    /**
     * 分享  单次
     * @param shareTitle
     * @param shareUrl
     * @param shareText
     * @param shareUrlImg
     */
    void jsCallShare(String shareTitle,String shareUrl,String shareText,String shareUrlImg);

    /**
     * 去登录界面
     * @param params
     */
    void requestLoginAL(String params);

    /**
     * 提供分享 内容
     * @param params
     */
    void jsGiveNativeShareContent(String params);

    /**
     * 上传图片
     * @param params
     */
    void jsCallUploadImg(String params);

    /**
     * 跳转基金详情
     * @param fundParam String类型josn
     *                   {"fundCode":基金代码,	"isbuy":买入代码,	"ishq":是否货基}
     */
    void onOpenFundDetailListner(String fundParam);

    /**
     * h5页面跳转另一个h5页面展示
     * @param title   Webview页面title
     * @param url     需要加载的url地址
     * @param showFooterView     是否显示webview底部界面 show:显示  hide:隐藏
     */
    void onOpenFundNextPageListner(String title, String url, String showFooterView,
                                   String needLogin, String fundCode, String dictionType,
                                   String dictionID);

    /**
     * 添加自选 ，单个基金收藏
     */
    void addFundAttention();

    /**
     * 1）isShow 为 “1”，显示购买一笔开始定投、定投详情页面
     * <p/>
     * 2）isShow 为 “0”，仅显示购买一笔开始定投
     *
     * @param isShow
     */
    void showBuyButton(String isShow);

    /***
     * 打开各个好友详情界面的时候事件
     * @param jsonString
     * {"url":"","title":"","navbar_hide":"1",
     * "shareInfo":{
     * "url":"",
     * "title":"",
     * "content":"",
     * "img_url":""}
     * }
     */
    void openNativeView(String jsonString);

    /**
     * 新的分享，H5 传来的分享的内容的数据
     * @param shareContentData
     * {"img_url":"","url":"","title":"","content":""}
     */
    void jsCallShare2(String shareContentData);

    /**
     * 新版本  H5 判断是否登录
     * 返回的是：{is_login:'1'}
     */
    void jsIsLogin(String params);

    /**
     * 新版本  H5 判断是否登录  && 是否授权
     * 返回的是：also pass is_auth param
     */
    void jsIsLoginNeedAuth(String params);

    /**
     * 新版本 H5 获取 版本 version code
     */
    void jsCallVersionCodeNum(String jsonString);

    /**
     * 热点联动去开户登录
     * 返回的json：
     * { trade_account:交易账号,}
     * @param params
     */
    void isOpen(String params);
    /**
     * 刷新界面
     * @param params
     */
    void jsGiveRefreshName(String params);

    /**
     * 调用扫码
     * @param params
     */
    void jsSkipScan(String params);

    /**
     * 是否有网络可用
     * @param params
     */
    void jsIsNetworkAvailable(String params);

    /**
     * 开奖夺宝
     * @param params
     */
    void jsOpenTreasureBox(String params);

    /**
     * 银行卡解绑成功后的回调
     * @param params
     *  余额宝  银行卡绑定或是解绑成功后，余额宝
     *  根据不同的参数 {"code":"1","biz":""}
     */
    void signYebCb(String params);

    /**
     * {
     * "riskInfo": ""
     * }
     * 给到风险测评结论（风险测评用）
     */
    void riskSubmitSuccess(String paramsJson);

    /**
     * 标题设置
     * @param params
     */
    void setPageTitle(String params);

    /**
     * javascript 不用回调告知原生要退出 H5 页面
     */
    void jsCallQuit(String data);

    /**
     * 1.是爱理财APP，跳入理财详情
     * 2.不是爱理财APP，外部跳入理财详情
     */
    void jsIsAilicaiApp();

    /**
     * 预估收益弹层
     */
    void jsEstimatePopup();

    /**
     * 调到登录
     * @param params Json "from_page" 是页面
     *               是"hg_three"是三个活动页面
     *               是"hg_one"是爱理财推荐活动回调一个接口
     */
    void jsIsLoginIn(String params);

    /**
     * 外部url跳转登录并返回到外部链接
     * @param params Json "externalUrl" 外部的页面链接, "isUnionLogin" 用银行卡登录
     */
    void externalLoginIn(String params);

    /**
     * 在线客服
     * @param data Json "official_phone"联系电话
     */
    void jsOpenCustomerService(String data);

    /**
     * 刷新
     *
     * @param params 传的标记
     */
    void refreshNativeView(String params);

    /**
     * 基金交易列表接口
     *
     * @param data Json
     */
    void jsFundTrade(String data);

    /**
     * 热点联动  智能投顾跳转各个界面的公共入口
     * @param jsonString
     * {"Method":String,"Param":Json}
     * {"Method":具体值指 "跳转操作名称"，"Param"：跳转总体业务的json}
     */
    void jsCallUserEvent(String jsonString);

    /**
     * 消息展示toast
     * @param params
     */
    void jsPostEvent(String params);

    /**
     * 状态栏设置，默认黑色。
     * @param params "black"黑色、"white"白色
     */
    void jsSetStatusBar(String params);

    /**
     * 支持状态栏全面屏设置。
     * @param params "yes"支持、"no"不支持
     */
    void jsSupportStatusBarImmersion(String params);
}
