/*
 * Keeps the current UserInfo in a UserInfoProvider memory cache backed by PreferencesUtils.
 * saveUserInfo and clearUserInfo change both copies, while updateMemoryUserInfo changes only
 * memory. getUserInfo reads memory first and, on a miss, loads from preferences and caches the
 * result. getInstance creates the manager over a new provider on first call.
 */
package com.miratia.client.thutils.api.user;

import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

public class UserManager {
    private UserInfoProvider mUserInfoProvider;
    private static UserManager instance = null;

    public UserManager(UserInfoProvider mUserInfoProvider) {
        this.mUserInfoProvider = mUserInfoProvider;
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                instance = new UserManager(new UserInfoProvider());
            }
        }
        return instance;
    }

    /**
     * 保存登录凭证,并通过SP持久化
     */
    public synchronized void saveUserInfo(UserInfo userInfo) {
        // A non-null user is marked logged in before it is cached and persisted; null is passed on
        // to both.
        if (userInfo != null) {
            userInfo.setHasLogin(true);
        }
        mUserInfoProvider.setUserInfo(userInfo);
        PreferencesUtils.saveUserInfo(userInfo);
    }

    /**
     * 清除登录凭证，并通过SP持久化
     */
    public synchronized void clearUserInfo() {
        mUserInfoProvider.setUserInfo(null);
        PreferencesUtils.clearUserInfo();
    }

    /**
     * 获取登录凭证
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = mUserInfoProvider.getUserInfo();
        // On a cache miss the persisted copy is loaded and cached. If that copy is null the cache
        // stays empty, so the next call reads preferences again.
        if (userInfo == null) {
            userInfo = PreferencesUtils.getUserInfo();
            mUserInfoProvider.setUserInfo(userInfo);
        }
        return userInfo;
    }

    /**
     * 更新内存中的UserInfo的值，不改变Sp中的值
     */
    public void updateMemoryUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            userInfo.setHasLogin(true);
        }
        mUserInfoProvider.setUserInfo(userInfo);

    }

    /**
     * 判断用户真实姓名 身份证
     */
    public boolean hasNameAndIdCard() {
        // Goes through getUserInfo, so it may load from preferences. Returns true only when both
        // getCustName and getCertificateNo are non-empty per StringUtils.isEmpty.
        UserInfo userInfo = getUserInfo();
        boolean hasName = true, hasIdCard = true;
        if (StringUtils.isEmpty(userInfo.getCustName())) {
            hasName = false;
        }
        if (StringUtils.isEmpty(userInfo.getCertificateNo())) {
            hasIdCard = false;
        }
        return hasName && hasIdCard;
    }
}
