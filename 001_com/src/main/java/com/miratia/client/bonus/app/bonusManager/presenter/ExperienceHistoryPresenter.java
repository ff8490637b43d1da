/*
 * Pages through experience-card history: a pull refresh reloads page 1 and replaces the list, and
 * each load-more asks for the page after the last one loaded and appends it. An empty page sets
 * hasNoMoreData, which blocks further load-more requests until the next refresh. When the user is
 * not logged in, both paths skip the request and only close their indicator.
 */
package com.miratia.client.bonus.app.bonusManager.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceCardHistResp;
import com.miratia.client.bonus.app.bonusManager.contract.BonusManagerHistoryContract;
import com.miratia.client.bonus.app.bonusManager.interactor.BonusManagerHistoryInteractor;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

public class ExperienceHistoryPresenter extends BonusManagerHistoryPresenter {

    /**
     * Set when a load-more page comes back empty, and cleared only by a pull refresh.
     */
    private boolean hasNoMoreData;

    public ExperienceHistoryPresenter(BonusManagerHistoryInteractor mInteractor, BonusManagerHistoryContract.BonusHistoryFragmentView view) {
        super(mInteractor, view);
    }

    @Override
    public void queryListDataByPullRefresh() {
        if (!UserManager.getInstance().getUserInfo().isHasLogin()) {
            mView.dismissPullRefresh();
            return;
        }
        hasNoMoreData = false;
        // Resetting here, before the request is sent, means a failed refresh still lets load-more
        // try again.
        currentLoadingPageNum = 1;
        addDisposable(mInteractor.queryExperienceCardHistByPage(new BonusManagerHistoryContract.QueryExperienceCardHistCallback() {
            @Override
            public void onQueryExperienceCardHistStart() {
                mView.showPullRefresh();
            }

            @Override
            public void onQueryExperienceCardHistFinish(ExperienceCardHistResp experienceCardHistResp) {
                mView.dismissPullRefresh();
                List<LotteryCard> experienceCards = experienceCardHistResp == null ? null : experienceCardHistResp.historyCards;
                if (ListUtils.isEmpty(experienceCards)) {
                    mView.showNoDataView();
                } else {
                    mView.setListData(experienceCards);
                }
                // pageNum returns to 1 on every finished refresh, even an empty one, so the next
                // load-more asks for page 2.
                pageNum = 1;
            }

            @Override
            public void onQueryExperienceCardHistNetError() {
                mView.dismissPullRefresh();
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
        // Worked example: after a refresh pageNum is 1, so this requests page 2; if page 2 returns
        // cards, pageNum becomes 2 and the next call requests page 3. A short page such as 5 cards
        // of 20 does not stop paging; only an empty page does.
        currentLoadingPageNum = pageNum + 1;
        addDisposable(mInteractor.queryExperienceCardHistByPage(new BonusManagerHistoryContract.QueryExperienceCardHistCallback() {
            @Override
            public void onQueryExperienceCardHistStart() {
                mView.showLoadMore();
            }

            @Override
            public void onQueryExperienceCardHistFinish(ExperienceCardHistResp experienceCardHistResp) {
                mView.dismissLoadMore();
                List<LotteryCard> experienceCards = experienceCardHistResp == null ? null : experienceCardHistResp.historyCards;
                if (!ListUtils.isEmpty(experienceCards)) {
                    mView.addListData(experienceCards);
                    pageNum++;
                } else {
                    hasNoMoreData = true;
                    mView.showNoMoreData(true);
                }
            }

            @Override
            public void onQueryExperienceCardHistNetError() {
                // A failure leaves pageNum and hasNoMoreData unchanged, so the next load-more
                // retries the same page.
                mView.dismissLoadMore();
            }
        }, currentLoadingPageNum, pageSize));
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dispose();
    }
}
