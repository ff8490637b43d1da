/*
 * Loads the fund performance ranking list and reloads it every 60 seconds. requestFundValuation
 * builds or updates one shared FundVO holding sort and increment settings, and every load, whether
 * user-started or timer-started, sends that same object. A first-page response replaces the list
 * and a later page appends. After each response the timer restarts unless stopTimerHandler ran
 * since the request began. Once any load has shown data, later failures stop showing the network
 * error.
 */
package com.miratia.client.indexfund.area.present;

import android.support.annotation.NonNull;

import com.miratia.app.ifinance.share.fund.FundVO;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.TimerHandler;
import com.miratia.client.indexfund.area.contract.PerformanceRankingsContract;
import com.miratia.client.indexfund.area.interactor.FundValuationInteractor;
import com.miratia.client.thutils.api.ListUtils;

public class PerformanceRankingsPresenter implements TimerHandler.OnTimerTrickListener{
    private PerformanceRankingsContract.View mView;
    private FundValuationInteractor mInteractor;
    /**
     * Set once a response has put rows on screen; from then on, onLoadFail keeps the shown list
     * instead of switching to the network-error view.
     */
    private boolean listFundValuationSuccessed = false;
    private TimerHandler timerHandler;
    private int pageFirst = 1;
    /**
     * Nothing in this class changes pageNo after createFundVO sets it to pageFirst, so loads here
     * take the first-page branch.
     */
    private int pageSize = 1000;
    private FundVO fundVO;
    private int mStopCount;

    public PerformanceRankingsPresenter(FundValuationInteractor interactor, PerformanceRankingsContract.View viewImpl) {
        this.mInteractor = interactor;
        this.mView = viewImpl;
        listFundValuationSuccessed = false;
        timerHandler = new TimerHandler();
        timerHandler.setTimeDelaySecond(60);//定时器延时60s再刷新
        timerHandler.setOnTimerTrickListener(this);
    }



    public void requestFundValuation(String sort, String inc) {
        // The first call creates the shared FundVO with timerFlag false; later calls change only
        // its sort and increment fields and leave the page settings and timerFlag as they are.
        if (fundVO == null) {
            fundVO = createFundVO(false, sort, inc);
        } else {
            fundVO.setSortSeq(sort);
            fundVO.setIncType(inc);
        }
        loadFundValuationData();
    }

    @NonNull
    private FundVO createFundVO(boolean timerFlag,String sort,String inc) {
        FundVO fundVO = new FundVO();
        fundVO.setPageNo(pageFirst);
        fundVO.setPageSize(pageSize);
        fundVO.setFundType("5");
        fundVO.setTimerFlag(timerFlag);
        fundVO.setSortSeq(sort);
        fundVO.setIncType(inc);
        fundVO.setBusinessType("2");
        return fundVO;
    }

    private void loadFundValuationData() {
        final int stopCount = mStopCount;
        mInteractor.listFundValuation(new PerformanceRankingsContract.ListFundValuationCallBack() {
            @Override
            public void onLoadStart() {
                if (mView!=null){
                    mView.showLoading();
                }
            }

            @Override
            public void onLoadSuccess(FundInfoResp result) {
            if (mView != null) {
                    // Comparing with pageFirst chooses between replacing the list and appending a
                    // page; an empty first page shows the empty view, while an empty later page
                    // changes nothing.
                    if (fundVO.getPageNo()==pageFirst){
                        if (ListUtils.isEmpty(result.fundValuations)) {
                            mView.showEmptyView();
                        } else {
                            if (result.fundValuations.size()<pageSize){
                            }
                            mView.setContentData(result.fundValuations);
                            listFundValuationSuccessed = true;
                        }
                    }else{
                        if (ListUtils.isEmpty(result.fundValuations)) {
                            //上拉无更多数据
                        } else {
                            if (result.fundValuations.size()<pageSize){
                            }
                            mView.addContentData(result.fundValuations);
                            listFundValuationSuccessed = true;
                        }
                    }
                // The timer restarts after each response, giving another reload after the delay.
                // This happens only while mView is non-null and the timer was not stopped since
                // the request.
                if (timerHandler != null && stopCount == mStopCount) {
                    timerHandler.start();
                }
            }
        }

            @Override
            public void onLoadFail(String errorMsg) {
                if (mView != null) {
                    // The error view appears only if no load has shown data yet, so a failed timed
                    // refresh leaves the current list visible.
                    if (!listFundValuationSuccessed) {
                        mView.showNetError();
                    }
                    if (timerHandler != null && stopCount == mStopCount) {
                        timerHandler.start();
                    }
                }
            }

            @Override
            public void onLoadFinish() {
                if (mView != null) {
                    mView.dismissLoading();
                }
            }
        }, fundVO);
    }

    @Override
    public void onTimerTrick() {
        // A tick before the first requestFundValuation does nothing, because there is no FundVO to
        // resend.
        if (fundVO!=null){
            // The flag then stays true on the shared FundVO, since requestFundValuation changes
            // only sort and increment type.
            fundVO.setTimerFlag(true);
            loadFundValuationData();
        }
    }

    public void startTimerHandler() {
        timerHandler.start();
    }

    public void stopTimerHandler() {
        // Incrementing first invalidates the stopCount captured by every request already sent, so
        // none of their responses can restart the timer.
        mStopCount++;
        timerHandler.stop();
    }
}
