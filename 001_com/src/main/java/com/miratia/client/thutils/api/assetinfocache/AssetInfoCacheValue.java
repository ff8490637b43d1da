/*
 * Holds one cache entry: the last profit date shown, the last article id, and whether that article
 * was read or closed. Each constructor fills only the date or the article id, leaving the other
 * null and both flags false. It is Serializable, like the key type, and the map holding both is
 * written to preferences.
 */
package com.miratia.client.thutils.api.assetinfocache;

import java.io.Serializable;

public class AssetInfoCacheValue implements Serializable {

    private String profitDate;
    private Integer articleID;
    private boolean isClosed;
    /**
     * 用户是否读过最新的信息
     */
    private boolean isRead;

    public AssetInfoCacheValue(String profitDate) {
        this.profitDate = profitDate;
    }

    public AssetInfoCacheValue(Integer articleID) {
        this.articleID = articleID;
    }

    public String getProfitDate() {
        return profitDate;
    }

    public void setProfitDate(String profitDate) {
        this.profitDate = profitDate;
    }

    public Integer getArticleID() {
        return articleID;
    }

    public void setArticleID(Integer articleID) {
        this.articleID = articleID;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    @Override
    public String toString() {
        // The read and closed flags are not included in this text.
        return "AssetInfoCacheValue{" +
                "profitDate='" + profitDate + '\'' +
                ", articleID='" + articleID + '\'' +
                '}';
    }
}
