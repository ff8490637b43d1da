/*
 * Pages through lottery-card history: a pull refresh clears hasNoMoreData, loads page 1 and
 * replaces the list, and each load-more requests the page after pageNum and appends it. An empty
 * load-more page sets hasNoMoreData and stops further requests until a refresh. Neither path sends
 * a request for a logged-out user.
 */
package com.miratia.client.bonus.app.bonusManager.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardHistResp;
import com.miratia.client.bonus.app.bonusManager.contract.BonusManagerHistoryContract;
import com.miratia.client.bonus.app.bonusManager.interactor.BonusManagerHistoryInteractor;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.log.THLog;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

public class RedCardHistoryPresenter extends BonusManagerHistoryPresenter {

    private boolean hasNoMoreData;

    public RedCardHistoryPresenter(BonusManagerHistoryInteractor mInteractor, BonusManagerHistoryContract.BonusHistoryFragmentView view) {
        super(mInteractor, view);
    }

    @Override
    public void queryListDataByPullRefresh() {
        // A logged-out user gets no request, only a closed refresh indicator, and the paging state
        // is left as it was.
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            mView.dismissPullRefresh();
            return;
        }
        hasNoMoreData = false;
        currentLoadingPageNum = 1;
        addDisposable(mInteractor.queryHistLotteryCardsByPage(new BonusManagerHistoryContract.QueryHistLotteryCardsCallback() {
            @Override
            public void onQueryHistLotteryCardsStart() {
                mView.showPullRefresh();
            }

            @Override
            public void onQueryHistLotteryCardsFinish(LotteryCardHistResp lotteryCardHistResp) {
                mView.dismissPullRefresh();
                List<LotteryCard> lotteryCards = lotteryCardHistResp == null ? null : lotteryCardHistResp.lotteryCards;
                if (ListUtils.isEmpty(lotteryCards)) {
                    mView.showNoDataView();
                } else {
                    mView.setListData(lotteryCards);
                }
                // Set on every finished refresh, even one with no cards, so a later load-more
                // starts from page 2.
                pageNum = 1;
            }

            @Override
            public void onQueryHistLotteryCardsFail() {
                mView.dismissPullRefresh();
                // A refresh failure shows the error view but leaves pageNum as it was;
                // hasNoMoreData has already been cleared.
                mView.showNetErrorView();
            }
        }, currentLoadingPageNum, pageSize));
    }

    @Override
    public void queryListDataByLoadMore() {
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            mView.dismissLoadMore();
            return;
        }
        if (hasNoMoreData) {
            mView.dismissLoadMore();
            return;
        }
        // currentLoadingPageNum is both the page requested and the value logged below; pageNum
        // advances only once that page returns cards.
        currentLoadingPageNum = pageNum + 1;
        addDisposable(mInteractor.queryHistLotteryCardsByPage(new BonusManagerHistoryContract.QueryHistLotteryCardsCallback() {
            @Override
            public void onQueryHistLotteryCardsStart() {
                mView.showLoadMore();
            }

            @Override
            public void onQueryHistLotteryCardsFinish(LotteryCardHistResp envelopeHistoryResp) {
                mView.dismissLoadMore();
                List<LotteryCard> lotteryCards = envelopeHistoryResp == null ? null : envelopeHistoryResp.lotteryCards;
                // With a full second page the log reads getPageDataSize:20 currentPage:2
                // pageSize:20; a null list logs a size of 0.
                THLog.debug("EnvelopeHistoryPresenter_tag", "getPageDataSize:" + (lotteryCards == null ? 0 : lotteryCards.size())+" currentPage:"+currentLoadingPageNum+" pageSize:"+pageSize);
                // A non-empty page of any size, even a single card, keeps paging open; only an
                // empty page ends it.
                if (!ListUtils.isEmpty(lotteryCards)) {
                    mView.addListData(lotteryCards);
                    pageNum++;
                } else {
                    hasNoMoreData = true;
                    mView.showNoMoreData(true);// 显示已加载完下面全部数据
                }
            }

            @Override
            public void onQueryHistLotteryCardsFail() {
                // A load-more failure shows no error view: the list keeps what it has, and the
                // same page is requested again next time.
                mView.dismissLoadMore();
            }
        }, currentLoadingPageNum, pageSize));
    }


    /**
     * Invoked on the lifecycle destroy event when this presenter observes its owner, and then
     * defers to the base dispose.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }
}
