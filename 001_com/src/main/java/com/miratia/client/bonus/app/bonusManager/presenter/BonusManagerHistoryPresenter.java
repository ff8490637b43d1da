/*
 * Base for the paged history presenters: it holds the shared interactor, the view and the paging
 * counters, and leaves pull-to-refresh and load-more to subclasses.
 */
package com.miratia.client.bonus.app.bonusManager.presenter;

import com.miratia.client.bonus.app.bonusManager.contract.BonusManagerHistoryContract;
import com.miratia.client.bonus.app.bonusManager.interactor.BonusManagerHistoryInteractor;
import com.miratia.client.thbase.api.ThBasePresenter;

public abstract class BonusManagerHistoryPresenter extends ThBasePresenter{

    protected static final int PAGE_START = 1;
    protected int pageSize = 20;
    /**
     * pageNum is the last page that loaded successfully, starting at PAGE_START.
     * currentLoadingPageNum is the page of the request in flight, so a failed load leaves pageNum
     * untouched.
     */
    protected int pageNum = PAGE_START;
    protected int currentLoadingPageNum = 1;

    protected BonusManagerHistoryInteractor mInteractor;
    protected BonusManagerHistoryContract.BonusHistoryFragmentView mView;

    public BonusManagerHistoryPresenter(BonusManagerHistoryInteractor mInteractor, BonusManagerHistoryContract.BonusHistoryFragmentView view) {
        this.mInteractor = mInteractor;
        this.mView = view;
    }

    /**
     * 下滑刷新数据
     */
    public abstract void queryListDataByPullRefresh();

    /**
     * 上滑加载更多数据
     */
    public abstract void queryListDataByLoadMore();

}
