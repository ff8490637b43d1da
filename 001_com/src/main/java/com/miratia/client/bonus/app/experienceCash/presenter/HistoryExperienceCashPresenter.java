/*
 * Pages through experience-cash history. A fresh query restarts at page 1, while load-more asks
 * for mCurrentPage as left by the last non-empty response. The response callback binds page 1 as a
 * new titled section or appends later pages, then sets the view's load-more control. Paging ends
 * on a page shorter than DEFAULT_SIZE or on an empty page after the first.
 */
package com.miratia.client.bonus.app.experienceCash.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceCardHistResp;
import com.miratia.client.bonus.app.experienceCash.contract.HistoryExperienceCashContract;
import com.miratia.client.bonus.app.experienceCash.entity.CashTagEntity;
import com.miratia.client.bonus.app.experienceCash.entity.ExperienceCashEntity;
import com.miratia.client.bonus.app.experienceCash.interactor.HistoryExperienceCashInteractor;
import com.miratia.client.thutils.api.ListUtils;

/**
 * Pages hold DEFAULT_SIZE cards. mCurrentPage is the page asked for next; it moves on only after a
 * non-empty page arrives.
 */
public class HistoryExperienceCashPresenter implements HistoryExperienceCashContract.QueryHistLotteryCardsCallback {
    private HistoryExperienceCashContract.HistoryExperienceCashActivityView mView;
    private HistoryExperienceCashInteractor mInteractor;

    private int mCurrentPage = 1;

    public static final int DEFAULT_SIZE = 10;

    /**
     * Set to true when a short page or an empty later page arrives.
     */
    private boolean isToEnd = false;

    public HistoryExperienceCashPresenter(HistoryExperienceCashContract.HistoryExperienceCashActivityView mView, HistoryExperienceCashInteractor mInteractor) {
        this.mView = mView;
        this.mInteractor = mInteractor;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * 拉取历史卡券列表
     */
    public void queryHistLotteryCards() {
        // Resetting to 1 makes the response rebind the list instead of appending to it.
        mCurrentPage = 1;
        mInteractor.queryExperienceCardHistByPage(this, mCurrentPage, DEFAULT_SIZE);
    }

    public void loadMoreLoteryCards() {
        mInteractor.queryExperienceCardHistByPage(this, mCurrentPage, DEFAULT_SIZE);
    }

    @Override
    public void onExecuteStart() {
    }

    @Override
    public void onQueryHistLotteryCardsFinish(ExperienceCardHistResp experienceCardHistResp) {
        if(experienceCardHistResp != null && !ListUtils.isEmpty(experienceCardHistResp.historyCards)){
            // For example, 7 cards is fewer than 10, so paging ends. Exactly 10 keeps load-more on
            // even when nothing remains; the next, empty page then ends paging.
            if(experienceCardHistResp.historyCards.size() < DEFAULT_SIZE){
                isToEnd = true;
                mView.setLoadMoreEnable(false);
            }else{
                mView.setLoadMoreEnable(true);
            }

            mView.dismissEmptyContent();

            // The first page replaces the list with one history section; later pages are appended
            // to it.
            if(1 == mCurrentPage){
                ExperienceCashEntity  experienceCashEntity = new ExperienceCashEntity();
                CashTagEntity cashTagEntity = new CashTagEntity();
                cashTagEntity.tagsName = mView.getHistoryString();
                cashTagEntity.cashList.addAll(experienceCardHistResp.historyCards);
                experienceCashEntity.allTagsList.add(cashTagEntity);

                mView.bindList(experienceCashEntity.allTagsList);
            }else{
                mView.addList(experienceCardHistResp.historyCards);
            }

            // The page advances only after data arrives, so an empty or failed load retries the
            // same page.
            mCurrentPage++;
        }else if(1 == mCurrentPage){
            mView.showEmptyContent();
        }else if(experienceCardHistResp != null){
            isToEnd = true;
            mView.setLoadMoreEnable(false);
        }
    }

    @Override
    public void onQueryHistLotteryCardsNetError() {
        mView.showNeErrorContent();
    }
}
