/*
 * Holds one piece of community content plus a hide flag in a singleton created on first call. It
 * reports whether the text, image and link are present, and the getters return empty strings when
 * no content has been set.
 */
package com.miratia.client.thrpcservice.api.dataManager;

import android.text.TextUtils;

import com.miratia.app.ifinance.share.community.LoveCommunityContent;

/**
 * 爱理财社区管理器
 */

public class BannerInfoManager {
    private static BannerInfoManager singleton;
    private LoveCommunityContent mCommunityContent;
    private boolean mBannerHide;

    public static BannerInfoManager getSingleton() {
        if (singleton == null) {
            singleton = new BannerInfoManager();
        }

        return singleton;
    }

    public boolean hasContent() {
        // Content is complete only when bannerUrl, communityText and url are all non-empty,
        // whereas hasText and hasBannerImage each test a single field.
        return mCommunityContent != null && !TextUtils.isEmpty(mCommunityContent.bannerUrl) &&
                !TextUtils.isEmpty(mCommunityContent.communityText) &&
                !TextUtils.isEmpty(mCommunityContent.url);
    }

    public boolean hasText(){
        return mCommunityContent != null && !TextUtils.isEmpty(mCommunityContent.communityText);
    }

    public boolean hasBannerImage() {
        return mCommunityContent != null && !TextUtils.isEmpty(mCommunityContent.bannerUrl);
    }


    public void setContent(LoveCommunityContent content) {
        mCommunityContent = content;
    }

    public LoveCommunityContent getContent() {
        return mCommunityContent;
    }

    public boolean isBannerHide() {
        return mBannerHide;
    }

    public void setBannerHide(boolean bannerHide) {
        mBannerHide = bannerHide;
    }

    public String getHeaderText() {
        // Only a missing content yields ""; content whose text field is null returns null.
        return mCommunityContent != null ? mCommunityContent.communityText : "";
    }

    /**
     * getBannerUrl returns the url field while getBannerImageUrl returns bannerUrl, so the link
     * target and the image address come from different fields.
     */
    public String getBannerUrl() {
        return mCommunityContent != null ? mCommunityContent.url : "";
    }

    public String getBannerImageUrl() {
        return mCommunityContent != null ? mCommunityContent.bannerUrl : "";
    }

}
