/*
 * Loads the history card list page by page and feeds it to the history view. Every loaded page
 * collects in the cashList of one CardTagEntity, the only element of mEntityArrayList, and that
 * same list goes to the view after each successful request. A pull refresh resets to page 1 and
 * replaces the cards. Load more advances pageNum, appends the cards, and rolls the page back if
 * its request fails.
 */
package com.miratia.client.bonus.app.cardManager.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardHistResp;
import com.miratia.client.bonus.app.cardManager.contract.CardHistoryContract;
import com.miratia.client.bonus.app.cardManager.entity.CardTagEntity;
import com.miratia.client.bonus.app.cardManager.interactor.CardHistoryInteractor;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史卡券的控制器类
 */

public class CardHistoryPresenter {

    private CardHistoryContract.CardHistoryActivityView mView;
    private CardHistoryInteractor mInteractor;

    /**
     * The single tag group whose cashList holds the cards of every loaded page; the constructor
     * hides its tag header.
     */
    private CardTagEntity mCardTagEntity;
    private ArrayList<CardTagEntity> mEntityArrayList;

    /**
     * Last page requested; a refresh sets it back to 1, so the next load more asks for page 2.
     */
    private int pageNum = 1;

    public CardHistoryPresenter(CardHistoryContract.CardHistoryActivityView view) {
        this.mView = view;
        mInteractor = new CardHistoryInteractor();

        mCardTagEntity = new CardTagEntity();
        mCardTagEntity.tagsName = mView.getHistoryCardString();
        mCardTagEntity.showTag = false;

        mEntityArrayList = new ArrayList<>();
        mEntityArrayList.add(mCardTagEntity);
        // The condition is constantly false, so this log line never runs.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 下拉刷新
     */
    public void requestCardHistoryByPullRefresh(){
        pageNum = 1;
        mInteractor.queryHistLotteryCardsByPage(new CardHistoryContract.QueryHistLotteryCardsCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRequestStart() {
                mView.showPullRefresh();
            }

            @Override
            public void onRequestFail() {
                mView.dismissPullRefresh();
                mView.showNetErrorView();
            }

            @Override
            public void onRequestSuccess(LotteryCardHistResp response) {
                mView.dismissPullRefresh();
                //获得所有数据
                List<LotteryCard> list = response.getLotteryCards();
                if (!ListUtils.isEmpty(list)) {
                    // Earlier pages are dropped before the fresh first page is added, so a refresh
                    // replaces the list instead of extending it.
                    if (!ListUtils.isEmpty(mCardTagEntity.cashList)){
                        mCardTagEntity.cashList.clear();
                    }
                    mCardTagEntity.cashList.addAll(list);

                    mView.setListData(mEntityArrayList);
                    mView.showLoadMoreDataTxt();
                } else {
                    // An empty first page shows the no-data view instead of passing the list to
                    // the view.
                    mView.showNoDataView();
                }
            }
        }, pageNum);
    }


    /**
     * 加载更多
     */
    public void requestCardHistoryByLoadMore(){

        pageNum++;
        // Records the page this request asks for, so the failure handler can tell whether pageNum
        // changed in the meantime.
        final int requestedPage = pageNum;
        mInteractor.queryHistLotteryCardsByPage(new CardHistoryContract.QueryHistLotteryCardsCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onRequestFail() {
                mView.dismissLoadMore();
                // Rolls back only if no later request changed pageNum. For example, 2 becomes 3
                // and page 3 fails while pageNum is still 3, so it returns to 2; if a refresh had
                // reset it to 1, it stays 1.
                if (pageNum == requestedPage) {
                    pageNum--;
                }
            }

            @Override
            public void onRequestSuccess(LotteryCardHistResp response) {
                mView.dismissLoadMore();
                //获得所有数据
                List<LotteryCard> list = response.getLotteryCards();
                if (!ListUtils.isEmpty(list)) {

                    mCardTagEntity.cashList.addAll(list);

                    mView.setListData(mEntityArrayList);
                    mView.showLoadMoreDataTxt();
                } else {
                    // An empty page leaves the list as it is and shows the no-more-data text,
                    // while pageNum keeps the number of the empty page.
                    mView.showNoMoreDataTxt();
                }
            }
        }, pageNum);

    }


}
