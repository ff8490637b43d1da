/*
 * Drives the today page view from an interactor in two steps. homeInfoCache asks for a cached
 * HomeResp. On a hit it shows the cache and then refreshes with homeInfo(false); on a miss it
 * calls homeInfo(true). Every view call is guarded by a null check on the view. Before any
 * response reaches the view, preHandleData takes the first card of type 2 out of the cards list
 * and passes it as a separate argument.
 */
package com.belrofen.presenter;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.resp.homepage.HomeResp;
import com.miratia.client.thutils.api.ListUtils;
import com.belrofen.contract.TodayPageContract;
import com.belrofen.interactor.TodayPageInteractor;

public class TodayPagePresenter {
    private TodayPageInteractor interactor;

    private TodayPageContract.TodayPageView todayPageView;

    public TodayPagePresenter(TodayPageContract.TodayPageView todayPageView) {
        this.todayPageView = todayPageView;
        // Each presenter creates and owns its own interactor.
        interactor = new TodayPageInteractor();
    }

    public void homeInfoCache() {
        interactor.homeInfoCache(new TodayPageContract.HomeInfoCacheCallback() {
            @Override
            public void onCacheSuccess(HomeResp result) {
                if (todayPageView != null) {
                    // Arguments are evaluated left to right, but result and result.cards are the
                    // same objects, so the view receives a list that no longer holds the type-2
                    // card. The true flag marks cached data.
                    todayPageView.handleHomeInfo(result, preHandleData(result), true);
                    todayPageView.showContent();
                    homeInfo(false);//展示缓存后再请求最新数据
                }
            }

            @Override
            public void onCacheFail() {
                // A miss counts as a first load, so the pre-load state is shown too. Unlike the
                // hit path, this request runs even when the view is null.
                homeInfo(true);
            }
        });
    }

    public void homeInfo(final boolean isFirstLoad) {
        interactor.homeInfo(new TodayPageContract.HomeInfoCallback() {
            @Override
            public void onRpcStart() {
                if (todayPageView != null) {
                    // A first load shows the pre-load placeholder and the spinner. A refresh over
                    // cached content shows only the spinner.
                    if (isFirstLoad) {
                        todayPageView.showPreLoad();
                        todayPageView.showLoading();
                    } else {
                        todayPageView.showLoading();
                    }
                }
            }

            @Override
            public void onRpcSuccess(HomeResp result) {
                if (todayPageView != null) {
                    todayPageView.handleHomeInfo(result, preHandleData(result), false);
                    todayPageView.showContent();
                    todayPageView.dismissLoading();
                }
            }

            @Override
            public void onRpcFail() {
                if (todayPageView != null) {
                    // The error state is shown even if cached content was displayed before.
                    todayPageView.showError();
                    todayPageView.dismissLoading();
                }
            }
        });
    }

    /**
     * Removes and returns the first card whose cardType is 2. It returns null when result is null,
     * when ListUtils reports the cards empty, or when nothing matches. Example: cardTypes [1,2,2]
     * gives index 1; that card is returned and the list becomes [1,2], so the second type-2 card
     * stays.
     */
    private CardObj preHandleData(HomeResp result) {
        if (result != null && !ListUtils.isEmpty(result.cards)) {
            int index = -1;
            for (int i = 0, size = result.cards.size(); i < size; i++) {
                if (2 == result.cards.get(i).cardType) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {//有运营活动卡片(类型2)，从列表中取出并返回
                return result.cards.remove(index);
            }
        }
        return null;
    }
}
