package com.miratia.client.thutils.api.cache.cacheBeans;

import java.io.Serializable;

/**
 * One entry of the avatar cache: a user's phone number and the avatar URL last saved for it.
 */
public class UserInfoCacheBean implements Serializable {

    private String userPhone;
    private String avatarUrl;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
