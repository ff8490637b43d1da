package com.miratia.client.thshare.api;

/**
 * App ids of the share platforms, set once through the chained setters.
 */
public class ShareConfig {

    private String qqId;
    private String weiboId;
    private String wxId;

    public static ShareConfig instance() {
        return new ShareConfig();
    }

    public ShareConfig qqId(String id) {
        this.qqId = id;
        return this;
    }

    public ShareConfig weiboId(String id) {
        this.weiboId = id;
        return this;
    }

    public ShareConfig wxId(String id) {
        this.wxId = id;
        return this;
    }

    public String getWxId() {
        return wxId;
    }
}
