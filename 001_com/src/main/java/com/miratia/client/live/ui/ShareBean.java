package com.miratia.client.live.ui;

/**
 * 直播页H5发起的自定义分享: the JSON the page sends with the share request, parsed by field name.
 */
public class ShareBean {
    private String share_title;
    private String share_content;
    private String share_link;
    private String share_image;

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_link() {
        return share_link;
    }

    public String getShare_image() {
        return share_image;
    }
}
