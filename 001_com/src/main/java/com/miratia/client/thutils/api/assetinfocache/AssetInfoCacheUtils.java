/*
 * Keeps a per-user, per-product record of the profit date and article the asset page last showed,
 * and whether that article was read or closed. All state is one HashMap from AssetInfoCacheKey to
 * AssetInfoCacheValue, loaded from preferences under PROFIT_DATE/KEY_PROFIT_DATE and written back
 * whole after each change. Each mutating method first asks its matching check and only updates and
 * saves when the check allows it. Keys are rebuilt from the AssetsInfo on each call, so lookups
 * use whatever user id is current at that moment.
 */
package com.miratia.client.thutils.api.assetinfocache;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.PreferencesUtils;

import java.util.HashMap;

/**
 * desc :  此类为用户资产理财页的收益提示部分提供本地缓存，记录用户上次看过的收益日期和文章状态。
 * 目前支持：
 * 1，用户读过最新的信息
 * 2，用户关闭之后，不再展示
 */

public class AssetInfoCacheUtils {

    private static final String PROFIT_DATE = "profit_date";
    private static final String KEY_PROFIT_DATE = "key_profit_date";

    /**
     * volatile together with the second null check in getInstance lets other threads see a fully
     * constructed instance and builds it only once.
     */
    private static volatile AssetInfoCacheUtils instance;
    private HashMap<AssetInfoCacheKey, AssetInfoCacheValue> assetInfoCacheMap;

    public AssetInfoCacheUtils() {
        // Loading here means every later method sees a non-null map, because getAssetInfoCacheMap
        // falls back to an empty one.
        assetInfoCacheMap = getAssetInfoCacheMap();
    }

    public static AssetInfoCacheUtils getInstance() {
        if (null == instance) {
            synchronized (AssetInfoCacheUtils.class) {
                if (null == instance) {
                    instance = new AssetInfoCacheUtils();
                }
            }
        }

        return instance;
    }

    public HashMap<AssetInfoCacheKey, AssetInfoCacheValue> getAssetInfoCacheMap() {

        if (null == assetInfoCacheMap) {
            // Whatever is stored under these preference keys is cast to this map type; a null
            // result is replaced by an empty map below.
            assetInfoCacheMap = (HashMap<AssetInfoCacheKey, AssetInfoCacheValue>)
                    PreferencesUtils.findObject(PROFIT_DATE, KEY_PROFIT_DATE);
        }

        if (null == assetInfoCacheMap) {
            assetInfoCacheMap = new HashMap<>();
        }

        return assetInfoCacheMap;
    }

    /**
     * 本地缓存用户最后一次查看资产时最新的returnDate
     */
    public void saveAssetDate(AssetsInfo info) {

        if ((null != info) && (null != assetInfoCacheMap)) {
            // Only a date that isLatestDate accepts is stored. An existing value keeps its article
            // fields, and only its profit date changes.
            if (isLatestDate(info)) {
                AssetInfoCacheKey key = getKey(info);
                AssetInfoCacheValue value = assetInfoCacheMap.get(key);
                if (null != value) {
                    value.setProfitDate(info.returnDate);
                } else {
                    value = getDateValue(info);
                }

                // put is needed for a new value and re-stores the same object for an existing one;
                // the whole map is then persisted.
                assetInfoCacheMap.put(key, value);

                PreferencesUtils.addObject(PROFIT_DATE, KEY_PROFIT_DATE, assetInfoCacheMap);
            }
        }
    }

    /**
     * 本地缓存用户最新一次看到的文章的id
     */
    public void saveArticleId(AssetsInfo info) {

        if ((null != info) && null != info.baseThAppAds && null != assetInfoCacheMap) {
            // A changed article id resets isRead to false but leaves isClosed as it was.
            if (isNewArticle(info)) {
                AssetInfoCacheKey key = getKey(info);
                AssetInfoCacheValue value = assetInfoCacheMap.get(key);
                if (null != value) {
                    value.setArticleID(info.baseThAppAds.appAdsId);
                    value.setRead(false);
                } else {
                    value = getArticleValue(info);
                }

                assetInfoCacheMap.put(key, value);

                PreferencesUtils.addObject(PROFIT_DATE, KEY_PROFIT_DATE, assetInfoCacheMap);
            }
        }
    }

    public boolean isLatestDate(AssetsInfo info) {

        // Only a return date equal to the current date counts; any null date or a mismatch returns
        // false, and no cached entry returns true.
        if ((null != info) && (null != info.currentDate) && (null != info.returnDate) && (info.currentDate.equals(info.returnDate))) {

            if (null != assetInfoCacheMap && assetInfoCacheMap.containsKey(getKey(info))) {

                // A key mapped to null counts as latest; otherwise the result comes from
                // MathUtils.isGreaterThan(returnDate, cached profit date).
                return (null == assetInfoCacheMap.get(getKey(info)))
                        || (MathUtils.isGreaterThan(info.returnDate, assetInfoCacheMap.get(getKey(info)).getProfitDate()));
            }

            return true;
        }

        return false;
    }

    /**
     * 判断条件：没有缓存时视为新文章；
     * 否则与用户最新缓存的文章id比较
     */
    public boolean isNewArticle(AssetsInfo info) {

        // Returns true for a missing ad id, a missing entry, or an entry without an article id;
        // only an equal cached id gives false.
        if ((null != info) && (null != info.baseThAppAds) && (null != info.baseThAppAds.appAdsId)
                && (null != assetInfoCacheMap) && assetInfoCacheMap.containsKey(getKey(info))) {

            AssetInfoCacheValue value = assetInfoCacheMap.get(getKey(info));
            if (null != value && null != value.getArticleID()) {
                return !info.baseThAppAds.appAdsId.equals(value.getArticleID());
            }
        }

        return true;
    }

    public void read(AssetsInfo info) {
        if ((null != info) && (null != info.baseThAppAds) && (null != assetInfoCacheMap)) {
            // When the entry already exists, its article id is overwritten with the current ad id,
            // so the read flag now belongs to this ad.
            if (!isRead(info)) {

                AssetInfoCacheKey key = getKey(info);
                AssetInfoCacheValue value = assetInfoCacheMap.get(key);
                if (null != value) {
                    value.setArticleID(info.baseThAppAds.appAdsId);
                    value.setRead(true);
                } else {
                    value = getArticleValue(info);
                    // getArticleValue sets only the article id, so the read flag is set here;
                    // closed starts as false.
                    value.setRead(true);
                }

                assetInfoCacheMap.put(key, value);

                PreferencesUtils.addObject(PROFIT_DATE, KEY_PROFIT_DATE, assetInfoCacheMap);
            }
        }
    }

    public boolean isRead(AssetsInfo info) {

        if ((null != info) && (null != info.baseThAppAds)
                && (null != info.baseThAppAds.appAdsId) && (null != assetInfoCacheMap) && assetInfoCacheMap.containsKey(getKey(info))) {

            AssetInfoCacheValue value = assetInfoCacheMap.get(getKey(info));
            if (null != value && null != value.getArticleID()) {
                // The flag is returned without comparing the cached article id to the current ad
                // id; saveArticleId resets it when the id changes.
                return value.isRead();
            }
        }

        return false;
    }

    public void close(AssetsInfo info) {
        if ((null != info) && (null != info.baseThAppAds) && (null != assetInfoCacheMap)) {
            // Same steps as read, but sets isClosed and leaves isRead as it was.
            if (!isClosed(info)) {

                AssetInfoCacheKey key = getKey(info);
                AssetInfoCacheValue value = assetInfoCacheMap.get(key);
                if (null != value) {
                    value.setArticleID(info.baseThAppAds.appAdsId);
                    value.setClosed(true);
                } else {
                    value = getArticleValue(info);
                    value.setClosed(true);
                }

                assetInfoCacheMap.put(key, value);

                PreferencesUtils.addObject(PROFIT_DATE, KEY_PROFIT_DATE, assetInfoCacheMap);
            }
        }
    }

    public boolean isClosed(AssetsInfo info) {

        if ((null != info) && (null != info.baseThAppAds)
                && (null != info.baseThAppAds.appAdsId) && (null != assetInfoCacheMap) && assetInfoCacheMap.containsKey(getKey(info))) {

            AssetInfoCacheValue value = assetInfoCacheMap.get(getKey(info));
            if (null != value && null != value.getArticleID()) {
                return value.isClosed();
            }
        }

        return false;
    }

    private AssetInfoCacheKey getKey(AssetsInfo info) {
        // A fresh key per call; map lookups depend on AssetInfoCacheKey.equals and hashCode, and
        // the user id is taken when the key is built.
        return new AssetInfoCacheKey(info);
    }

    private AssetInfoCacheValue getDateValue(AssetsInfo info) {

        // The empty-date branch applies only to null info, which saveAssetDate, the sole caller,
        // never passes.
        return (null != info) ? new AssetInfoCacheValue(info.returnDate) : new AssetInfoCacheValue("");
    }

    private AssetInfoCacheValue getArticleValue(AssetsInfo info) {

        // The -1 id applies only when info or its ad is null, which each caller rules out
        // beforehand.
        return (null != info) && (null != info.baseThAppAds) ? new AssetInfoCacheValue(info.baseThAppAds.appAdsId) : new AssetInfoCacheValue(-1);
    }

}
