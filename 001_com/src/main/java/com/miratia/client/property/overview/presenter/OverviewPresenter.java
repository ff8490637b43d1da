/*
 * Loads the asset overview response and pushes each part of it to an OverviewContract.View.
 * queryDataWithCache first restores the last saved response asynchronously and renders it, then
 * calls queryData for a live request whether or not the restore worked. A successful live response
 * is saved back to the cache and rendered again through the same setView path. mCacheData is set
 * only by the cache restore, and it decides whether a loading indicator is shown and whether the
 * coin task can be reported at once. reportCoinTask and the live success callback share the
 * needReportCoinTask and reportedCoinTask flags.
 */
package com.miratia.client.property.overview.presenter;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.resp.asset.AssetsOverview2Resp;
import com.miratia.app.local.home.AssetsCardItemData;
import com.miratia.app.local.home.AssetsHeaderData;
import com.miratia.client.property.overview.contract.OverviewContract;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thcommonui.api.noticeview.NoticeManager;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheCallback;
import com.miratia.client.thrpcservice.api.rpccache.RpcCacheUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OverviewPresenter extends ThBasePresenter {
    /**
     * Last non-null monthly report banner seen in a response; a response without one leaves the
     * previous value in place.
     */
    private ViewCard mBanner;
    private OverviewContract.View mView;
    /**
     * Response restored from the cache, or null when nothing was restored; live responses are
     * never stored here.
     */
    private AssetsOverview2Resp mCacheData;
    private String mNoticeKey;
    private boolean needReportCoinTask;
    private boolean reportedCoinTask;


    /**
     * Reports the coin task at most once through this method: with cached data present it reports
     * immediately, otherwise it sets needReportCoinTask so the next successful live response
     * reports instead.
     */
    public void reportCoinTask() {
        if (!reportedCoinTask) {
            if (mCacheData != null) {
                GoldCoinsTaskManager.getInstance().processViewIncomeOver();
                reportedCoinTask = true;
            } else {
                needReportCoinTask = true;
            }
        }
    }

    public void setNeedReportCoinTast(boolean needReportCoinTask) {
        this.needReportCoinTask = needReportCoinTask;
    }

    public OverviewPresenter(OverviewContract.View view) {
        this.mView = view;
        // Fixed key under which NoticeManager records whether the notice bar was hidden; setView
        // checks it and getNoticeKey exposes it.
        this.mNoticeKey = "property_overview";
    }

    /**
     * Entry point for a first load: the cache restore runs before the network request, so stored
     * data can fill the screen while the request is in flight.
     */
    public void queryDataWithCache() {
        RpcCacheUtils.restoreAsync(PropertyRpcService.class,
                "loadOverview2Home",
                AssetsOverview2Resp.class,
                new RpcCacheCallback<AssetsOverview2Resp>() {
                    @Override
                    public void onSuccess(AssetsOverview2Resp resp) {
                        mCacheData = resp;
                        // Rendering the cached response also leaves mCacheData set, which later
                        // stops queryData from showing the loading indicator.
                        setView(mCacheData);
                        queryData();
                    }

                    @Override
                    public void onFail() {
                        queryData();
                    }
                });
    }

    public void queryData() {
        addDisposable(PropertyRpcService.loadOverview2Home(new RpcCallbackAdapter<AssetsOverview2Resp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                // The loading indicator only appears when nothing was restored from cache;
                // otherwise the cached content stays visible during the request.
                if (mCacheData == null) {
                    mView.showLoading();
                }
            }

            @Override
            public void onRpcSuccess(AssetsOverview2Resp resp, boolean fromCache) {
                super.onRpcSuccess(resp, fromCache);
                // Both success and failure end the loading indicator and the pull-to-refresh
                // state, so neither stays on screen after a request ends.
                mView.hideLoading();
                mView.setRefreshing(false);
                // Saves under the same service class and method name that queryDataWithCache
                // restores from, so the next load shows this response first.
                RpcCacheUtils.save(PropertyRpcService.class, "loadOverview2Home", resp);
                setView(resp);
                // The flag is not reset here; it changes only through reportCoinTask or
                // setNeedReportCoinTast, so each success while it is true reports again.
                if (needReportCoinTask) {
                    GoldCoinsTaskManager.getInstance().processViewIncomeOver();
                    reportedCoinTask = true;
                }
            }

            // On failure the content rendered earlier, if any, is left untouched.
            @Override
            public void onRpcFail(String resultMsg) {
                super.onRpcFail(resultMsg);
                mView.hideLoading();
                mView.setRefreshing(false);
            }
        }));
    }

    /**
     * Renders every section from one response, so resp must be non-null. The header, allocation
     * and bottom text are passed on every call; notice and banner are skipped when absent, so the
     * view keeps whatever an earlier call showed for them.
     */
    private void setView(AssetsOverview2Resp resp) {
        mView.showAssetsView(processAssetsHeader(resp.getMyAssets()), resp.getMyAssetsDesc());
        mView.showAllocationView(resp);
        // The notice shows only when the user has not hidden it under mNoticeKey and the marquee
        // card has at least one item.
        if (!NoticeManager.getInstance().isHidden(mNoticeKey) && resp.getTotalMarquee() != null && !ListUtils.isEmpty(resp.getTotalMarquee().viewCardItems)) {
            mView.showNoticeView(resp.getTotalMarquee().viewCardItems);
        }
        if (resp.getFinancingMonthlyReportBanner() != null) {
            mBanner = resp.getFinancingMonthlyReportBanner();
            mView.showBannerView(resp.getFinancingMonthlyReportBanner().viewCardItems);
        }
        
        // When the bottom copy card is missing, empty or starts with a null item, a card holding
        // one blank ViewCardItem is written back into resp, so showBottomTextView always gets a
        // card whose first item is non-null.
        if (resp.getBottomCopywriting() == null || ListUtils.isEmpty(resp.getBottomCopywriting().viewCardItems) || resp.getBottomCopywriting().viewCardItems.get(0) == null) {
            ViewCard card = new ViewCard();
            List<ViewCardItem> list = new ArrayList<>();
            list.add(new ViewCardItem());
            card.viewCardItems = list;
            resp.setBottomCopywriting(card);
        }

        mView.showBottomTextView(resp.getBottomCopywriting());
    }
    /**
     * Builds the header from six fixed card keys, taking the first item of each through
     * HomePageUtils.getFirstCardItem and pairing it with its key in an AssetsCardItemData.
     */
    private AssetsHeaderData processAssetsHeader(Map<String, ViewCard> card) {
        ViewCardItem totalAssetCardItem = HomePageUtils.getFirstCardItem(card, "main_home_asset");
        AssetsCardItemData totalAssetsData = new AssetsCardItemData("main_home_asset", totalAssetCardItem);

        ViewCardItem introCardItem = HomePageUtils.getFirstCardItem(card, "main_home_intro");
        AssetsCardItemData introData = new AssetsCardItemData("main_home_intro", introCardItem);

        ViewCardItem walletCardItem = HomePageUtils.getFirstCardItem(card, "main_home_newassetwallet");
        AssetsCardItemData walletData = new AssetsCardItemData("main_home_newassetwallet", walletCardItem);

        ViewCardItem fixCardItem = HomePageUtils.getFirstCardItem(card, "main_home_fixedincome");
        AssetsCardItemData fixData = new AssetsCardItemData("main_home_fixedincome", fixCardItem);

        ViewCardItem fixPlusCardItem = HomePageUtils.getFirstCardItem(card, "main_home_fixedincomeplus");
        AssetsCardItemData fixPlusData = new AssetsCardItemData("main_home_fixedincomeplus", fixPlusCardItem);

        ViewCardItem stockCardItem = HomePageUtils.getFirstCardItem(card, "main_home_newequity");
        AssetsCardItemData stockData = new AssetsCardItemData("main_home_newequity", stockCardItem);

        AssetsHeaderData headerData = new AssetsHeaderData();

        headerData.totalAssetsItem = totalAssetsData;
        headerData.introItem = introData;
        headerData.walletItem = walletData;
        headerData.fixItem = fixData;
        headerData.fixPlusItem = fixPlusData;
        headerData.stockItem = stockData;

        return headerData;
    }

    public String getNoticeKey() {
        return mNoticeKey;
    }

    /**
     * Returns the banner recorded by the last setView call that had one, or null if none has had
     * one.
     */
    public ViewCard getBanner() {
        return mBanner;
    }

}
