/*
 * Holds a page's share request, filled through setters and read through getters, with no checks
 * between fields. Strings stay null and flags false until they are set. Channels are kept twice:
 * as the int mask in type, which addType builds by OR, and as the shareItems list, to which
 * addShareItem appends in call order.
 */
package com.miratia.client.thh5container.ui.widget.handler.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a page asked to share: the page-level title, text, link and image, how to share it
 * (contentType), the channels offered (type, a bit mask of channel values, plus one ShareItem per
 * channel with its own texts) and the secret/redirect/callback options.
 */
public class ShareConfig {

    private String title;
    private String content;
    private String url;
    private String contentType;
    private String imgUrl;
    private String imgName;
    private String activityId;
    private String encryptorString;
    private boolean needSecret;
    private boolean needSecretOpenid;
    private boolean redirect;
    private boolean callback;
    /**
     * Bit mask of channel values; setType replaces it whole, while addType only adds bits.
     */
    private int type;
    /**
     * Final and created here, so it is never null; there is no setter, and items arrive only
     * through addShareItem.
     */
    private final List<ShareItem> shareItems = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getEncryptorString() {
        return encryptorString;
    }

    public void setEncryptorString(String encryptorString) {
        this.encryptorString = encryptorString;
    }

    public boolean isNeedSecret() {
        return needSecret;
    }

    public void setNeedSecret(boolean needSecret) {
        this.needSecret = needSecret;
    }

    public boolean isNeedSecretOpenid() {
        return needSecretOpenid;
    }

    public void setNeedSecretOpenid(boolean needSecretOpenid) {
        this.needSecretOpenid = needSecretOpenid;
    }

    public boolean isRedirect() {
        return redirect;
    }

    public void setRedirect(boolean redirect) {
        this.redirect = redirect;
    }

    public boolean isCallback() {
        return callback;
    }

    public void setCallback(boolean callback) {
        this.callback = callback;
    }

    /**
     * The channels offered, as a bit mask of channel values.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Adds one channel value to the mask.
     */
    public void addType(int type) {
        // OR keeps the bits already set: from 0, addType(1) then addType(4) gives 5, and adding 4
        // again leaves 5.
        this.type |= type;
    }

    public List<ShareItem> getShareItems() {
        // Returns the list itself, not a copy, so changes a caller makes show in this config.
        return shareItems;
    }

    public void addShareItem(ShareItem shareItem) {
        // Duplicates and null are stored as given, and nothing checks that the item's type is in
        // the mask.
        shareItems.add(shareItem);
    }

    /**
     * The texts for one channel; type 0 stands for no channel.
     */
    public static class ShareItem {
        /**
         * A single channel value, as opposed to the combined mask of the outer class. It keeps its
         * default until setType is called.
         */
        private int type;
        private String title;
        private String content;
        private String url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
