/*
 * Loads a user's holdings for one asset tab, first from a local RPC cache and then from the
 * network, and turns each response into ordered list rows for the view. The constructor maps the
 * tab type to a request fund type and to the view-card keys that pick the guidance, empty-state,
 * banner, bottom-text and marquee cards out of the response. queryDataWithCache restores the
 * cached response, shows it, and goes on to requestAssetsInfo in both outcomes. When
 * requestAssetsInfo succeeds, it saves the fresh response back under the same cache key.
 * mCacheData is shared by both paths: it suppresses the loading spinner and feeds the coin-task
 * report.
 */
package com.miratia.client.property.hold.list.presenter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.assets.AssetsRequest;
import com.miratia.app.ifinance.share.assets.LevelAssets;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.resp.asset.AssetsHoldResp;
import com.miratia.client.property.hold.list.adapter.PropertyHoldListViewData;
import com.miratia.client.property.hold.list.contract.PropertyHoldListContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thcommonui.api.noticeview.NoticeManager;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.cache.ViewCardCache;

import java.util.ArrayList;
import java.util.List;

public class PropertyHoldListPresenter extends ThBasePresenter {

    private PropertyHoldListContract.View mView;
    private int mPropertyType;
    /**
     * Fund type sent with the request and appended to the cache key, e.g. "listAssetsNewestHold3"
     * for tab type 2.
     */
    private String mRequestPropertyType;
    private String mMarqueeKey;
    private String mGuidanceKey;
    private String mBottomTextKey;
    private String mBannerKey;
    private String mEmptyKey;
    /**
     * Per-tab key checked with NoticeManager.isHidden before the marquee is shown; also returned
     * by getNoticeKey.
     */
    private String mNoticeKey;
    /**
     * Latest response from cache or network; while it is non-null the loading spinner is skipped,
     * and reportCoinTask has data to report.
     */
    private AssetsHoldResp mCacheData;
    /**
     * needReportCoinTask makes every successful network response report fund codes;
     * reportedCoinTask records that a report happened, so reportCoinTask does not send another.
     */
    private boolean needReportCoinTask;
    private boolean reportedCoinTask;

    /**
     * Through this method the fund codes of mCacheData are reported at most once, and only after
     * cache or network data has arrived; an earlier call does nothing and leaves reportedCoinTask
     * false, so a later call can still report.
     */
    public void reportCoinTask(){
        if(!reportedCoinTask&&mCacheData!=null){
            GoldCoinsTaskManager.getInstance().processViewIncome(formatFundCodes(mCacheData));
            reportedCoinTask = true;
        }
    }

    /**
     * The flag is read only inside the network success callback, so it must be set before a
     * response arrives to take effect.
     */
    public void setNeedReportCoinTast(boolean needReportCoinTast) {
        this.needReportCoinTask = needReportCoinTast;
    }

    public PropertyHoldListPresenter(PropertyHoldListContract.View view, int pType) {
        this.mView = view;
        this.mPropertyType = pType;
        // Maps tab type to request type and card keys: 2 sends "3", 3 sends "2", 4 sends "1", and
        // any other value falls back to "0" with the newholdlist keys.
        switch (pType) {
            case 2:
                this.mRequestPropertyType = "3";
                this.mMarqueeKey = "second_fixedincome_marquee";
                this.mGuidanceKey = "second_fixedincome_accompany";
                this.mBottomTextKey = "second_fixedincome_word";
                this.mBannerKey = "second_fixedincome_banner";
                this.mEmptyKey = "second_fixedincome_shortposition";
                break;
            case 3:
                this.mRequestPropertyType = "2";
                this.mMarqueeKey = "second_fixedincomeplus_marquee";
                this.mGuidanceKey = "second_fixedincomeplus_accompany";
                this.mBottomTextKey = "second_fixedincomeplus_word";
                this.mBannerKey = "second_fixedincomeplus_banner";
                this.mEmptyKey = "second_fixedincomeplus_shortposition";
                break;
            case 4:
                this.mRequestPropertyType = "1";
                this.mMarqueeKey = "second_equity_marquee";
                this.mGuidanceKey = "second_equity_accompany";
                this.mBottomTextKey = "second_equity_word";
                this.mBannerKey = "second_equity_banner";
                this.mEmptyKey = "second_equity_shortposition";
                break;
            default:
                this.mRequestPropertyType = "0";
                this.mMarqueeKey = "second_newholdlist_marquee";
                this.mGuidanceKey = "second_newholdlist_accompany1";
                this.mBottomTextKey = "second_newholdlist_word";
                this.mBannerKey = "second_newholdlist_banner";
                this.mEmptyKey = "second_newholdlist_shortposition";
                break;
        }
        // Uses the raw pType, so unmapped types still get distinct notice keys, e.g. 7 gives
        // "property_hold_list7".
        this.mNoticeKey = "property_hold_list" + pType;
    }

    /**
     * Restores the last saved response asynchronously; both outcomes continue into
     * requestAssetsInfo, so the network is queried whether or not the cache hits.
     */
    public void queryDataWithCache() {
        RpcCacheUtils.restoreAsync(PropertyRpcService.class, "listAssetsNewestHold" + mRequestPropertyType, AssetsHoldResp.class, new RpcCacheCallback<AssetsHoldResp>() {
            @Override
            public void onSuccess(AssetsHoldResp resp) {
                // Assigned before requestAssetsInfo so that its onRpcStart sees cached data and
                // does not show the loading spinner over content that is about to be displayed.
                mCacheData = resp;
                requestAssetsInfo();
                mView.showContentView(formatViewData(resp));
                // The marquee is shown only when this tab's notice is not hidden and the response
                // carries a marquee card with an item list.
                if (!NoticeManager.getInstance().isHidden(mNoticeKey)
                        && resp.getViewCardMap() != null
                        && resp.getViewCardMap().get(mMarqueeKey) != null
                        && resp.getViewCardMap().get(mMarqueeKey).viewCardItems != null) {
                    mView.showNoticeView(resp.getViewCardMap().get(mMarqueeKey).viewCardItems);
                }
            }

            @Override
            public void onFail() {
                // On a cache miss mCacheData keeps its previous value (null on first load), so the
                // request shows the loading spinner.
                requestAssetsInfo();
            }
        });
    }

    /**
     * Fetches fresh holdings; the returned subscription is passed to addDisposable from
     * ThBasePresenter.
     */
    public void requestAssetsInfo() {
        AssetsRequest request = new AssetsRequest();
        request.sourceType = "APP_LIST_1";
        request.setFundType(mRequestPropertyType);
        addDisposable(PropertyRpcService.listAssetsNewestHold(new RpcCallbackAdapter<AssetsHoldResp>() {
            @Override
            public void onRpcStart() {
                if (null == mCacheData) {
                    mView.showLoading();
                }
            }

            @Override
            public void onRpcSuccess(AssetsHoldResp resp, boolean isFromCache) {
                // Clears both the spinner and the refresh indicator, since either may be active
                // when a response arrives.
                mView.hideLoading();
                mView.setRefreshing(false);
                // Saved under the same key that queryDataWithCache restores, so the next load
                // starts from this response.
                RpcCacheUtils.save(PropertyRpcService.class, "listAssetsNewestHold" + mRequestPropertyType, resp);
                mCacheData = resp;
                mView.showContentView(formatViewData(resp));
                if (!NoticeManager.getInstance().isHidden(mNoticeKey)
                        && resp.getViewCardMap() != null
                        && resp.getViewCardMap().get(mMarqueeKey) != null
                        && resp.getViewCardMap().get(mMarqueeKey).viewCardItems != null) {
                    mView.showNoticeView(resp.getViewCardMap().get(mMarqueeKey).viewCardItems);
                }
                // Reports whenever the flag is set, regardless of reportedCoinTask, then marks it
                // so that a later reportCoinTask call does nothing.
                if(needReportCoinTask){
                    GoldCoinsTaskManager.getInstance().processViewIncome(formatFundCodes(resp));
                    reportedCoinTask = true;
                }
            }

            @Override
            public void onRpcFail(String code) {
                // On failure the current rows and mCacheData are left unchanged; only the progress
                // indicators are cleared.
                mView.hideLoading();
                mView.setRefreshing(false);
            }
        }, request));
    }

    /**
     * Flattens the fund codes from every level's assetsInfos in order, skipping empty codes and
     * keeping duplicates; a null response or a missing list yields an empty or partial result
     * rather than an exception.
     */
    private List<String> formatFundCodes(AssetsHoldResp resp){
        List<String> res = new ArrayList<>();
        if(resp!=null&&resp.getAssetsHold()!=null&&resp.getAssetsHold().getLevelAssetsList()!=null){
            for(LevelAssets levelAssets:resp.getAssetsHold().getLevelAssetsList()){
                if(levelAssets.assetsInfos!=null){
                    for(AssetsInfo assetsInfo:levelAssets.assetsInfos){
                        if(!StringUtils.isEmpty(assetsInfo.getFundCode())){
                            res.add(assetsInfo.getFundCode());
                        }
                    }
                }
            }
        }
        return res;
    }

    /**
     * Builds rows in a fixed order by type number: 1 is the header with the assets hold, 2 the
     * guidance card, 3 one row per level or else 4 the empty state, 5 the banner and 6 the bottom
     * text. Types 1, 3-or-4 and 6 always appear; 2 and 5 appear only when their cards exist.
     * Example: two levels, a banner and no guidance or bottom-text card give types [1, 3, 3, 5,
     * 6]. resp itself must be non-null.
     */
    private List<PropertyHoldListViewData> formatViewData(AssetsHoldResp resp){
        List<PropertyHoldListViewData> viewData = new ArrayList<>();
        viewData.add(new PropertyHoldListViewData(1,resp.getAssetsHold()));
        // The guidance card is also skipped when ViewCardCache.isRecord reports it for this card.
        if(resp.getViewCardMap()!=null&&resp.getViewCardMap().get(mGuidanceKey)!=null
                &&!ViewCardCache.getInstance().isRecord(resp.getViewCardMap().get(mGuidanceKey))){
            viewData.add(new PropertyHoldListViewData(2,resp.getViewCardMap().get(mGuidanceKey)));
        }
        // A non-null but empty level list adds the type 4 empty-state row.
        if(resp.getAssetsHold()!=null&&resp.getAssetsHold().getLevelAssetsList()!=null
                &&!resp.getAssetsHold().getLevelAssetsList().isEmpty()){
            for(LevelAssets levelAssets:resp.getAssetsHold().getLevelAssetsList()){
                viewData.add(new PropertyHoldListViewData(3,levelAssets));
            }
        }else{
            if(resp.getViewCardMap()!=null&&resp.getViewCardMap().get(mEmptyKey)!=null){
                viewData.add(new PropertyHoldListViewData(4,resp.getViewCardMap().get(mEmptyKey)));
            }else {
                // Without an empty-state card the type 4 row still appears, carrying null.
                viewData.add(new PropertyHoldListViewData(4,null));
            }
        }
        if(resp.getViewCardMap()!=null&&resp.getViewCardMap().get(mBannerKey)!=null){
            viewData.add(new PropertyHoldListViewData(5,resp.getViewCardMap().get(mBannerKey)));
        }
        if(resp.getViewCardMap()!=null&&resp.getViewCardMap().get(mBottomTextKey)!=null){
            viewData.add(new PropertyHoldListViewData(6,resp.getViewCardMap().get(mBottomTextKey)));
        }else{
            // fall back to a bottom card with one empty item
            ViewCard card = new ViewCard();
            List<ViewCardItem> items = new ArrayList<>();
            items.add(new ViewCardItem());
            card.viewCardItems = items;
            viewData.add(new PropertyHoldListViewData(6,card));
        }
        return viewData;
    }

    /**
     * Returns the key this presenter checks with NoticeManager.isHidden, so callers can act on the
     * same notice.
     */
    public String getNoticeKey() {
        return mNoticeKey;
    }
}
