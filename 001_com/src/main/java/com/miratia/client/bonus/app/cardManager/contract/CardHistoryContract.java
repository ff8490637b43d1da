/*
 * Declares what a card-history screen and its data source exchange. CardHistoryActivityView lists
 * what the screen must show: list data, empty, network-error, load-more, no-more and pull-refresh
 * states. QueryHistLotteryCardsCallBack receives the outcome of one paged history request, which
 * CardHistoryInteractor relays from the RPC layer.
 */
package com.miratia.client.bonus.app.cardManager.contract;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.lottery.LotteryCardHistResp;
import com.miratia.client.bonus.app.cardManager.entity.CardTagEntity;

import java.util.ArrayList;

public class CardHistoryContract {

    public CardHistoryContract() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * List data arrives as CardTagEntity groups, each holding LotteryCard objects under a tag
     * name.
     */
    public interface CardHistoryActivityView {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * 设置界面数据
         * @param tagList
         */
        public void setListData(ArrayList<CardTagEntity> tagList);

        /**
         * 显示无历史卡券的view
         */
        public void showNoDataView();

        /**
         * 显示网络异常view
         */
        public void showNetErrorView();

        /**
         * 显示加载更多
         */
        public void showLoadMoreDataTxt();

        public void showPullRefresh();

        public void dismissPullRefresh();

        /**
         * 消除加载更多
         */
        public void dismissLoadMore();

        /**
         * 显示没有更多了
         */
        public void showNoMoreDataTxt();


        public String getHistoryCardString();


    }

    /**
     * CardHistoryInteractor calls onRequestStart when the RPC starts, then onRequestSuccess with
     * the raw response or onRequestFail with no error detail.
     */
    public interface QueryHistLotteryCardsCallBack {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        public void onRequestSuccess(LotteryCardHistResp lotteryCardHistResp);

        public void onRequestFail();

        public void onRequestStart();
    }

}
