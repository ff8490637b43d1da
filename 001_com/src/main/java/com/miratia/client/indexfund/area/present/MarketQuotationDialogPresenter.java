/*
 * Loads index markets for the quotation dialog and can keep reloading them every 30 seconds
 * through a TimerHandler whose ticks call getIndexMarket("1"). mStopCount acts as a generation
 * counter. A response that arrives after stopTimerHandler still updates the view, but it cannot
 * restart the timer.
 */
package com.miratia.client.indexfund.area.present;

import com.miratia.app.ifinance.share.config.IndexAreaVO;
import com.miratia.app.ifinance.share.resp.IndexAreaResp;
import com.miratia.client.TimerHandler;
import com.miratia.client.indexfund.area.contract.MarketQuotationDailogContract;
import com.miratia.client.indexfund.area.interactor.MarketQuotationDialogInteractor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class MarketQuotationDialogPresenter {
    private MarketQuotationDailogContract.MarketQuotationDailogView mView;
    private MarketQuotationDialogInteractor mInteractor;
    private TimerHandler mTimerHandler;
    /**
     * Incremented by each stopTimerHandler call; each request records its value at launch and
     * compares it on success to see whether a stop happened in between.
     */
    private int mStopCount;

    public MarketQuotationDialogPresenter(MarketQuotationDailogContract.MarketQuotationDailogView view) {
        this.mView = view;
        mInteractor = new MarketQuotationDialogInteractor();
        mTimerHandler = new TimerHandler();
        mTimerHandler.setOnTimerTrickListener(new TimerHandler.OnTimerTrickListener() {
            @Override
            public void onTimerTrick() {
                getIndexMarket("1");
            }
        });
        mTimerHandler.setTimeDelaySecond(30);
    }

    public void getIndexMarket( String isTimer) {
        // Example: a request starts while mStopCount is 0, then stopTimerHandler raises it to 1;
        // when the response arrives, 0 != 1, so the timer is not restarted.
        final int stopCount = mStopCount;
        mInteractor.getIndexMarket(new RpcCallbackAdapter<IndexAreaResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                if(mView!=null){
                    mView.showLoading();
                }
            }

            @Override
            public void onRpcSuccess(IndexAreaResp result, boolean toasted) {
                super.onRpcSuccess(result, toasted);
                if(mView!=null){
                    mView.dismissLoading();
                }
                List<IndexAreaVO> indexAreaVOList = result.getIndexAreaVOList();
                if (!ListUtils.isEmpty(indexAreaVOList)) {
                    // A non-empty list hides the empty state and shows the data; otherwise the
                    // empty state is shown and the data is cleared by passing null.
                    mView.showNoContentView(false);
                    mView.setData(indexAreaVOList);
                }else{
                    mView.showNoContentView(true);
                    mView.setData(null);
                }
                // Polling continues only after a success of a request issued since the last stop.
                // onRpcFail does not restart the timer, so
                // a failed request ends the cycle until startTimerHandler is called again.
                if (stopCount == mStopCount) {
                    startTimerHandler();
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                if(mView!=null){
                    mView.dismissLoading();
                    mView.showNoContentView(true);
                    mView.setData(null);
                }
            }
        }, isTimer);
    }

    public void startTimerHandler() {
        mTimerHandler.start();
    }

    public void stopTimerHandler() {
        // The counter changes before the timer stops, so every response still in flight sees the
        // mismatch.
        mStopCount++;
        mTimerHandler.stop();
    }
}
