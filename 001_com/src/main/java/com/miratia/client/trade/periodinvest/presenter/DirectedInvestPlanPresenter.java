package com.miratia.client.trade.periodinvest.presenter;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.PrePlanResp;
import com.miratia.client.trade.periodinvest.contract.DirectedInvestContract;
import com.miratia.client.trade.periodinvest.interactor.DirectedInvestInteractor;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs three lookups and reveals the form only when all three have succeeded. Any failure shows
 * the error view.
 */
public class DirectedInvestPlanPresenter {
    private DirectedInvestContract.View mView;
    private DirectedInvestInteractor mInteractor;
    private List<QueryState> mQueryStateList;

    private FundInfo mFundInfo;
    private PaymentAccountResponse mPaymentAccountResponse;
    private PrePlanResp mPrePlanResp;

    private boolean isCreate;
    private int mInvestType;

    /**
     * Both flags false means the lookup is still pending.
     */
    private class QueryState{
        boolean isSucceed;
        boolean isFailed;

        private QueryState() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    public DirectedInvestPlanPresenter(DirectedInvestContract.View mView,boolean isCreate, int investType){
        this.mView = mView;
        this.isCreate = isCreate;
        mInvestType = investType;
        mInteractor = new DirectedInvestInteractor();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void queryData(String fundCode, String buyPlanNo){

        // Index 0 is fund info, 1 is payment channel, and 2 is the pre-plan. The callbacks below
        // write to these fixed slots, so the order of the adds matters.
        mQueryStateList = new ArrayList<>();
        mQueryStateList.add(new QueryState());
        mQueryStateList.add(new QueryState());
        mQueryStateList.add(new QueryState());

        mView.showLoadingDialog();

        mInteractor.queryFundInfo(fundCode, new DirectedInvestContract.OnQueryFundInfo() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onSucceed(FundInfo fundInfo) {
                mFundInfo = fundInfo;
                mQueryStateList.get(0).isSucceed = true;
                checkQueryState();
            }

            @Override
            public void onFailed() {
                mQueryStateList.get(0).isFailed = true;
                checkQueryState();
            }
        });

        // The buyWay code depends on whether a plan is being created.
        mInteractor.queryPaymentChannel(fundCode, isCreate ? "2" : "1", new DirectedInvestContract.OnQueryPaymentChannel() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onSucceed(PaymentAccountResponse paymentAccountResponse) {
                mPaymentAccountResponse = paymentAccountResponse;
                mQueryStateList.get(1).isSucceed = true;
                checkQueryState();
            }

            @Override
            public void onFailed() {
                mQueryStateList.get(1).isFailed = true;
                checkQueryState();
            }
        });

        mInteractor.prePlan(fundCode, isCreate, buyPlanNo,new DirectedInvestContract.OnPreSavePlanCallBack() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onSucceed(PrePlanResp prePlanResp) {
                mPrePlanResp = prePlanResp;
                mQueryStateList.get(2).isSucceed = true;
                checkQueryState();
            }

            @Override
            public void onFailed() {
                mQueryStateList.get(2).isFailed = true;
                checkQueryState();
            }
        });

    }

    /**
     * Runs after every callback. States [ok, ok, pending] reach succeedCount 2 of 3, so the
     * loading dialog stays up.
     */
    private void checkQueryState(){
        int queryCount = mQueryStateList.size();
        int succeedCount = 0;
        for(int i = 0; i < queryCount ; i++){
            QueryState queryState = mQueryStateList.get(i);
            // A failed slot ends the scan before any success is counted, so content is never shown
            // once a lookup has failed.
            if(queryState.isFailed){
                mView.hideLoadingDialog();
                mView.showErrorView();
                break;
            }
            if(queryState.isSucceed){
                succeedCount++;
            }
            // This can only hold on the last iteration, and only when every slot succeeded.
            if(succeedCount == queryCount){
                mView.hideLoadingDialog();
                mView.showContentView();

                if(isCreate) {
                    // Exactly one plan type goes straight to the modify view. Zero or several show
                    // the create view with the whole list.
                    if (mPrePlanResp.getEarningsInvestInfos().size() == 1) {
                        mView.showModifyView(mPrePlanResp.getEarningsInvestInfos().get(0), mFundInfo, mPaymentAccountResponse);
                    } else {
                        mView.showCreateView(mPrePlanResp.getEarningsInvestInfos(), mFundInfo, mPaymentAccountResponse);
                    }
                }else{

                    // Uses the first type whose supportType matches mInvestType. If none matches,
                    // the content view shows with neither form. A null supportType throws when
                    // unboxed.
                    for(EarningsInvestInfo investInfo : mPrePlanResp.getEarningsInvestInfos()){
                        if(mInvestType == investInfo.getSupportType().intValue()){
                            mView.showModifyView(investInfo, mFundInfo, mPaymentAccountResponse);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Null until the fund-info lookup succeeds.
     */
    public FundInfo getFundInfo(){
        return  mFundInfo;
    }

    /**
     * Reloads only the payment channel and leaves the query states alone. The dialog is hidden on
     * both paths before the caller's callback runs.
     */
    public void refreshChannel(String fundCode, String buyWay, final DirectedInvestContract.OnQueryPaymentChannel callBack){
        mView.showLoadingDialog();
        mInteractor.queryPaymentChannel(fundCode, buyWay, new DirectedInvestContract.OnQueryPaymentChannel() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onSucceed(PaymentAccountResponse paymentAccountResponse) {
                mView.hideLoadingDialog();
                // The cached response is replaced only on success. A failure keeps the previous
                // one.
                mPaymentAccountResponse = paymentAccountResponse;
                callBack.onSucceed(paymentAccountResponse);
            }

            @Override
            public void onFailed() {
                mView.hideLoadingDialog();
                callBack.onFailed();
            }
        });
    }

}
