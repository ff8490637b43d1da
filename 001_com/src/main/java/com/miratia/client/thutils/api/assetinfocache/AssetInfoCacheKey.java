package com.miratia.client.thutils.api.assetinfocache;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thutils.api.user.UserManager;

import java.io.Serializable;

/**
 * desc: 此类用于本地缓存资产展示数据时使用的KEY
 * <p>
 * 缓存方案：缓存到自定义的map中,此map的key==AssetInfoCacheKey;value==AssetInfoCacheValue
 * 为了便于用户在不同账户间切换时，依然按照每个账户分别记录，故将appUserId加入缓存的KEY
 */

public class AssetInfoCacheKey implements Serializable {

    private int appUserId;
    private String fundCode;
    private String productCode;

    /**
     * A null info leaves both codes null, so the key then matches only a key without codes of the
     * same user. The user id is read from UserManager when the key is built.
     */
    public AssetInfoCacheKey(AssetsInfo info) {
        if (null != info) {
            this.fundCode = info.fundCode;
            this.productCode = info.productCode;
        }
        this.appUserId = UserManager.getInstance().getUserInfo().getAppUserId();
    }

    public int getAppUserId() {
        return appUserId;
    }

    public void setAppUserId(int appUserId) {
        this.appUserId = appUserId;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        AssetInfoCacheKey key = (AssetInfoCacheKey) o;

        // A key whose user id is -1 equals only the same instance, so an entry stored under it
        // cannot be found again through a newly built key.
        if ((-1 == this.appUserId) || (-1 == key.appUserId)) {
            return false;
        }

        // Which fields are compared depends on which codes this key has; a null code on either side
        // matches only a null code on the other side.
        if (null != this.fundCode && null != this.productCode) {
            return this.appUserId == key.appUserId && this.fundCode.equals(key.fundCode) && this.productCode.equals(key.productCode);
        } else if ((null != this.fundCode) && (null == this.productCode)) {
            return this.appUserId == key.appUserId && this.fundCode.equals(key.fundCode) && null == key.productCode;
        } else if ((null == this.fundCode) && (null != this.productCode)) {
            return this.appUserId == key.appUserId && this.productCode.equals(key.productCode) && null == key.fundCode;
        } else {
            return this.appUserId == key.appUserId && null == key.fundCode && null == key.productCode;
        }
    }

    @Override
    public int hashCode() {
        // Null codes add nothing to the hash; user 5 with fund code "A" (hash 65) and no product
        // gives 5 + 31 * 65 = 2020.
        int result = appUserId;
        result = (null != fundCode) ? (result + 31 * fundCode.hashCode()) : result;
        result = (null != productCode) ? (31 * result + productCode.hashCode()) : result;
        return result;
    }
}
