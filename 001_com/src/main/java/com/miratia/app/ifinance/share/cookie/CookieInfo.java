/*
 * Holds a user's cookie-related strings and a flag that records whether they were set, as a
 * serializable bean. Every string field starts as an empty string rather than null, and the flag
 * starts false, so a fresh instance reads as empty until the setters run.
 */
package com.miratia.app.ifinance.share.cookie;

import java.io.Serializable;

/**
 * 用户的cookie信息
 */
public class CookieInfo implements Serializable {

    private String mCookie = "";
    private String mCookiePre = "";
    private String mSaltKey = "";
    private String mMemberUid = "";
    private String mMemberAvatar = "";
    private String mMemberGroupId = "";
    private String mAuth = "";
    /**
     * Not derived from the other fields: no string setter touches it, so callers must set it
     * themselves once they fill in the values.
     */
    private boolean mHasSetCookieInfo = false;

    public boolean isHasSetCookieInfo() {
        return mHasSetCookieInfo;
    }

    public void setHasSetCookieInfo(boolean hasSetCookieInfo) {
        mHasSetCookieInfo = hasSetCookieInfo;
    }

    public String getAuth() {
        return mAuth;
    }

    /**
     * Each setter stores the given reference as it is, so passing null replaces the empty-string
     * default with null.
     */
    public void setAuth(String auth) {
        mAuth = auth;
    }

    public String getCookie() {
        return mCookie;
    }

    public void setCookie(String cookie) {
        mCookie = cookie;
    }

    public String getCookiePre() {
        return mCookiePre;
    }

    public void setCookiePre(String cookiePre) {
        mCookiePre = cookiePre;
    }

    public String getSaltKey() {
        return mSaltKey;
    }

    public void setSaltKey(String saltKey) {
        mSaltKey = saltKey;
    }

    public String getMemberUid() {
        return mMemberUid;
    }

    public void setMemberUid(String memberUid) {
        mMemberUid = memberUid;
    }

    public String getMemberAvatar() {
        return mMemberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        mMemberAvatar = memberAvatar;
    }

    public String getMemberGroupId() {
        return mMemberGroupId;
    }

    public void setMemberGroupId(String memberGroupId) {
        mMemberGroupId = memberGroupId;
    }
}
