/*
 * Process-wide holder of one ShareConfig. The config is built on first request by chaining fixed
 * QQ, Weibo and WeChat app ids through ShareConfig, and the same object is returned on every later
 * call.
 */
package com.miratia.client.thshare.api;

public class ShareManager {
    private ShareConfig CONFIG;

    private static ShareManager instance;

    public static ShareManager getInstance() {
        if (null == instance) {
            synchronized (ShareManager.class) {
                instance = new ShareManager();
            }
        }
        return instance;
    }

    public ShareConfig getCONFIG() {
        if (null == CONFIG) {
            CONFIG = ShareConfig.instance()
                    .qqId("YOUR_QQ_APP_ID")            // Your QQ id
                    .weiboId("YOUR_WEIBO_APP_ID")      // Your Weibo id
                    .wxId("YOUR_WECHAT_APP_ID");       //Your WeChat id
        }
        return CONFIG;
    }
}
