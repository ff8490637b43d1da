/*
 * Holds one UserInfo reference in memory through a plain getter and setter, with no locking or
 * persistence.
 */
package com.miratia.client.thutils.api.user;

import com.miratia.app.ifinance.share.user.UserInfo;

public class UserInfoProvider {

    /**
     * 缓存一份userinfo数据在内存中
     */
    private UserInfo mUserInfo;

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
    }
}
