/*
 * Pairs an agreement title with its address. Both values are set only through the constructor and
 * read through getters.
 */
package com.miratia.app.ifinance.share.config;

import java.io.Serializable;

/**
 * 协议标题与地址
 */
public class ProtocolMap implements Serializable {

    /**
     * 协议标题
     */
    private String title;

    /**
     * 协议地址
     */
    private String url;

    /**
     * Neither argument is checked, so null is stored as given.
     */
    public ProtocolMap(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
