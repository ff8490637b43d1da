/*
 * Loads what a directed investment plan screen needs for one fund code (fund info, payment
 * channels and the plan types the fund supports) and tells a view what to show. The two
 * constructors set up two separate modes. One drives a DirectedInvestContract view: queryData
 * starts three requests together, and checkQueryState shows the form only once all of them have
 * succeeded. The other drives a DirectedInvestPlanContract view built from TradeParams, where each
 * query updates its own part of the screen. Results are cached in shared fields that the getters
 * and the plan-type match read, and each mode sets only its own view field.
 */
package com.miratia.client.trade.periodinvest.presenter;

import android.util.Log;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.invest.EarningsInvestInfo;
import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.app.ifinance.share.req.transaction.ApplyInitReq;
import com.miratia.app.ifinance.share.resp.transaction.ApplyInitResp;
import com.miratia.app.ifinance.share.salary.InvestDateResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.periodinvest.contract.DirectedInvestPlanContract;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.PrePlanResp;
import com.miratia.client.trade.periodinvest.contract.DirectedInvestContract;
import com.miratia.client.trade.periodinvest.interactor.DirectedInvestInteractor;

import java.util.ArrayList;
import java.util.List;

public class DirectedInvestPlanPresenter extends ThBasePresenter {
    /**
     * Set only by the first constructor; null in the TradeParams mode.
     */
    private DirectedInvestContract.View mView;
    private DirectedInvestInteractor mInteractor;
    /**
     * Holds one entry per request of queryData: index 0 for fund info, 1 for payment channel and 2
     * for pre-plan. A new list is created on each queryData call.
     */
    private List<QueryState> mQueryStateList;

    private FundInfo mFundInfo;
    private PaymentAccountResponse mPaymentAccountResponse;
    private PrePlanResp mPrePlanResp;

    /**
     * True for a new plan. The TradeParams constructor derives it from whether the params carry a
     * plan.
     */
    private boolean isCreate;
    /**
     * Plan type 1, 2 or 3, matched against each EarningsInvestInfo's supportType. initView shows
     * the profit view for 2, the valuation view for 3 and the period view otherwise.
     */
    private int mInvestType;

    /**
     * Both flags start false while the request is pending, and its callback sets one of them.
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
        // In this mode the view is mView and mPlanView stays null, so methods that call mPlanView
        // must not be used with a presenter built here.
        this.mView = mView;
        this.isCreate = isCreate;
        mInvestType = investType;
        mInteractor = new DirectedInvestInteractor();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Starts all three requests without waiting, and their callbacks may arrive in any order. Each
     * callback records its outcome and calls checkQueryState, which closes the loading dialog
     * opened here. For a new plan the payment channel request gets an empty plan number, while
     * prePlan still receives buyPlanNo.
     */
    public void queryData(String fundCode, String buyPlanNo){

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

        // Buy way "2" is for a new plan and "1" for a modified one, the same codes queryChannel
        // uses.
        mInteractor.queryPaymentChannel(fundCode, isCreate ? "2" : "1", isCreate ? "" : buyPlanNo, new DirectedInvestContract.OnQueryPaymentChannel() {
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
     * Scans the entries in index order each time a request finishes. A failed entry shows the
     * error view and stops the scan, so a later callback that finds the same failure shows it
     * again. Content is shown only when the succeeded count reaches the list size, which can
     * happen only at the last index. Example: succeeded, pending, succeeded ends with a count of 2
     * of 3, so nothing changes and the dialog stays open until the middle request answers.
     */
    private void checkQueryState(){
        int queryCount = mQueryStateList.size();
        int succeedCount = 0;
        for(int i = 0; i < queryCount ; i++){
            QueryState queryState = mQueryStateList.get(i);
            if(queryState.isFailed){
                mView.hideLoadingDialog();
                mView.showErrorView();
                break;
            }
            if(queryState.isSucceed){
                succeedCount++;
            }
            if(succeedCount == queryCount){
                mView.hideLoadingDialog();
                mView.showContentView();

                // A new plan with exactly one supported type goes straight to the single-type
                // form. Any other count, zero included, gets the create view with the whole list.
                if(isCreate) {
                    if (mPrePlanResp.getEarningsInvestInfos().size() == 1) {
                        mView.showModifyView(mPrePlanResp.getEarningsInvestInfos().get(0), mFundInfo, mPaymentAccountResponse);
                    } else {
                        mView.showCreateView(mPrePlanResp.getEarningsInvestInfos(), mFundInfo, mPaymentAccountResponse);
                    }
                }else{

                    // Uses the first type whose supportType matches mInvestType. If none matches,
                    // the content view shows with neither form. An entry with a null supportType
                    // is skipped.
                    for(EarningsInvestInfo investInfo : mPrePlanResp.getEarningsInvestInfos()){
                        if(investInfo.getSupportType() != null && mInvestType == investInfo.getSupportType().intValue()){
                            mView.showModifyView(investInfo, mFundInfo, mPaymentAccountResponse);
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    public FundInfo getFundInfo(){
        return  mFundInfo;
    }

    public void refreshChannel(String fundCode, String buyWay, final DirectedInvestContract.OnQueryPaymentChannel callBack){
        // Re-queries channels with the caller's buy way and no plan number, outside the
        // three-entry state of queryData. The cached response is replaced before the caller's
        // callback runs, and on failure the cache keeps its old value.
        mView.showLoadingDialog();
        mInteractor.queryPaymentChannel(fundCode, buyWay, "", new DirectedInvestContract.OnQueryPaymentChannel() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onSucceed(PaymentAccountResponse paymentAccountResponse) {
                mView.hideLoadingDialog();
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

    // Fields below serve the plan screen built from TradeParams (DirectedInvestPlanContract).
    private DirectedInvestPlanContract.View mPlanView;
    private TradeParams mTradeParams;
    private EarningsInvestInfo mEarningsInvestInfo;

    /**
     * The plan being modified travels in the params; without one a new plan is created. The
     * invest type is taken from the params, or for a modify entry from the plan's type.
     */
    public DirectedInvestPlanPresenter(DirectedInvestPlanContract.View view, TradeParams params) {
        // params must not be null, since it is read right away. mView stays null in this mode.
        mPlanView = view;
        mTradeParams = params;
        isCreate = params.getInvestInfo() == null;
        int type = params.getInvestType();
        // A type outside 1 to 3 counts as unset. Example: with type 0, a modified plan whose
        // planType is PLAN_TYPE_PROFITBUY gets 2 and one with PLAN_TYPE_STRATEGY gets 3. A new
        // plan, or any other plan type, gets 1.
        if (type < 1 || type > 3) {
            type = 1;
            if (!isCreate) {
                String planType = params.getInvestInfo().planType;
                if (InvestPlanResult.PLAN_TYPE_PROFITBUY.equals(planType)) {
                    type = 2;
                } else if (InvestPlanResult.PLAN_TYPE_STRATEGY.equals(planType)) {
                    type = 3;
                }
            }
        }
        mInvestType = type;
        mInteractor = new DirectedInvestInteractor();
    }

    public TradeParams getTradeParams() {
        return mTradeParams;
    }

    public String getFundCode() {
        return mTradeParams == null ? null : mTradeParams.getFundCode();
    }

    public String getCardId() {
        return mTradeParams == null ? null : mTradeParams.getCouponId();
    }

    public int getInvestType() {
        return mInvestType;
    }

    public boolean isCreate() {
        return isCreate;
    }

    /**
     * The plan being modified, null when creating.
     */
    public InvestPlanResult getInvestInfo() {
        return mTradeParams == null ? null : mTradeParams.getInvestInfo();
    }

    /**
     * The product of the plan type matched in the pre-plan answer, else the one the page was
     * opened with.
     */
    public String getProductCode() {
        // mEarningsInvestInfo is set only by a successful queryPreInfo, so until that answer
        // arrives the params' code is returned.
        if (mEarningsInvestInfo != null && !StringUtils.isEmpty(mEarningsInvestInfo.getProductCode())) {
            return mEarningsInvestInfo.getProductCode();
        }
        return mTradeParams.getProductCode();
    }

    public List<EarningsInvestInfo> getEarningsInvestInfoList() {
        // Null until a pre-plan request has succeeded, whether from queryData or queryPreInfo.
        return mPrePlanResp == null ? null : mPrePlanResp.getEarningsInvestInfos();
    }

    /**
     * Sets the title and sections for the invest type. The type of an existing plan cannot be
     * switched, so the switch button is hidden when modifying.
     */
    public void initView() {
        if (2 == mInvestType) {
            mPlanView.showProfitInvestView();
        } else if (3 == mInvestType) {
            mPlanView.showValuationInvestView();
        } else {
            mPlanView.showPeriodInvestView();
        }
        if (!isCreate) {
            mPlanView.hideChooseTypeButton();
        }
    }

    /**
     * Apply-init for the invest business: coin deduction, one-key buy and the risk tip.
     */
    public void queryInit() {
        // Each query passes its own tag to showLoading and hideLoading, so the show and hide of
        // one request carry the same key while several requests run at once.
        final String tag = "queryInit";
        ApplyInitReq req = new ApplyInitReq();
        req.fundCode = getFundCode();
        req.businessCode = ApplyInitReq.BUSIENSS_CODE_DT;
        mPlanView.showLoading(tag);
        // The call is registered with addDisposable, which ties it to the base class's dispose run
        // from onDestroy.
        addDisposable(TransRpcService.applyInit(new RpcCallbackAdapter<ApplyInitResp>() {
            @Override
            public void onRpcSuccess(ApplyInitResp result, boolean isCache) {
                mPlanView.hideLoading(tag);
                // A null result only closes the loading state. Coin deduction, one-key buy and the
                // risk tip are left as they were.
                if (result == null) {
                    return;
                }
                // Deduction is on only when deductResp exists and enableDeduct is Boolean.TRUE; a
                // null flag counts as off.
                mPlanView.setCoinDeduct(result.deductResp != null && Boolean.TRUE.equals(result.deductResp.enableDeduct));
                if (result.oneKeyBuyResp != null) {
                    mPlanView.showOKBView(result.oneKeyBuyResp);
                }
                if (result.getRiskDescriptionMap() != null) {
                    // The risk tip combines the descriptions from the answer with the fund risk
                    // carried in the params.
                    mPlanView.setRiskTip(result.getRiskDescriptionMap(), mTradeParams.getFundRisk());
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                mPlanView.hideLoading(tag);
            }
        }, req));
    }

    public void queryFundInfo() {
        final String tag = "queryFundInfo";
        mPlanView.showLoading(tag);
        mInteractor.queryFundInfo(getFundCode(), new DirectedInvestContract.OnQueryFundInfo() {
            @Override
            public void onSucceed(FundInfo result) {
                mPlanView.hideLoading(tag);
                // Cached so that getFundInfo returns it.
                mFundInfo = result;
                mPlanView.showFundName(result);
            }

            @Override
            public void onFailed() {
                mPlanView.hideLoading(tag);
                mPlanView.showErrorView();
            }
        });
    }

    /**
     * A new plan asks with buy way "2"; a modified one with "1" and its plan number.
     */
    public void queryChannel() {
        final String tag = "queryChannel";
        InvestPlanResult investInfo = getInvestInfo();
        mPlanView.showLoading(tag);
        mInteractor.queryPaymentChannel(getFundCode(), isCreate ? "2" : "1", investInfo == null ? "" : investInfo.getBuyPlanNo(),
                new DirectedInvestContract.OnQueryPaymentChannel() {
            @Override
            public void onSucceed(PaymentAccountResponse result) {
                mPlanView.hideLoading(tag);
                mPaymentAccountResponse = result;
                mPlanView.showChannelView(result);
            }

            @Override
            public void onFailed() {
                mPlanView.hideLoading(tag);
                mPlanView.showErrorView();
            }
        });
    }

    /**
     * Loads the plan types of the fund and fills the form from the one matching the invest type:
     * amount, remark, period and, for target-profit plans, the profit range. A modified plan
     * starts from its own values, a new one from the params.
     */
    public void queryPreInfo() {
        final String tag = "queryPreInfo";
        final InvestPlanResult investInfo = getInvestInfo();
        mPlanView.showLoading(tag);
        mInteractor.prePlan(getFundCode(), isCreate, investInfo == null ? "" : investInfo.getBuyPlanNo(),
                new DirectedInvestContract.OnPreSavePlanCallBack() {
            @Override
            public void onSucceed(PrePlanResp result) {
                mPlanView.hideLoading(tag);
                mPrePlanResp = result;
                // Cleared before the scan so that a repeated call never keeps the match from an
                // earlier answer.
                mEarningsInvestInfo = null;
                boolean hasOtherType = false;
                // The first entry whose supportType equals mInvestType becomes the match. Every
                // other entry, including one with a null supportType, marks that another type
                // exists. Example: with mInvestType 1, supportTypes 1,1 pick the first entry and
                // hide the switch button, while 1,2 pick the entry with 1 and keep the button.
                for (EarningsInvestInfo info : result.getEarningsInvestInfos()) {
                    if (info.getSupportType() != null && mInvestType == info.getSupportType().intValue()) {
                        if (mEarningsInvestInfo == null) {
                            mEarningsInvestInfo = info;
                        }
                    } else {
                        hasOtherType = true;
                    }
                }
                if (!hasOtherType) {
                    mPlanView.hideChooseTypeButton();
                }
                // With no match the form stays empty and the error view shows. The switch button
                // may already have been hidden above.
                if (mEarningsInvestInfo == null) {
                    mPlanView.showErrorView();
                    return;
                }
                // A modified plan's values come from the plan itself, even when they are empty.
                // The params' values apply only to a new plan.
                String amount = investInfo != null ? investInfo.getInvestAmount() : mTradeParams.getAmount();
                String planName = investInfo != null ? investInfo.getBuyPlanName() : mTradeParams.getInvestPlanName();
                String period = investInfo != null ? investInfo.investPeriods : mTradeParams.getInvestPeriods();
                String date = investInfo != null ? investInfo.investCycleValue : mTradeParams.getInvestCycleValue();
                // The matched type's own date list wins. The list for the whole answer is used
                // only when the type has none.
                List<InvestDate> dateList = mEarningsInvestInfo.getInvestDateList() != null ? mEarningsInvestInfo.getInvestDateList() : result.getInvestDateList();

                mPlanView.setInputView(mEarningsInvestInfo, amount);
                mPlanView.setRemarkView(planName);
                mPlanView.showPeriodView(dateList, result.getInvestDateMap(), period, date);
                if (2 == mInvestType) {
                    // An empty target rate on the plan falls back to the type's default, as it
                    // does for a new plan.
                    String profit = investInfo != null && !StringUtils.isEmpty(investInfo.getTargetReturnRate()) ?
                            investInfo.getTargetReturnRate() : mEarningsInvestInfo.getYieldRatioDefault();
                    mPlanView.showProfitView(mEarningsInvestInfo.getYieldRatioMax(), mEarningsInvestInfo.getYieldRatioMin(), profit);
                }
            }

            @Override
            public void onFailed() {
                mPlanView.hideLoading(tag);
                mPlanView.showErrorView();
            }
        });
    }

    /**
     * Empty text is shown when the date cannot be worked out.
     */
    public void queryNextInvestDate(InvestDate period, InvestDate date) {
        // Without both choices nothing is requested, and the shown date is left unchanged.
        if (period == null || date == null) {
            return;
        }
        addDisposable(DirectedInvestRpcService.loadNextInvestDate(period.value, date.value, getFundCode(), new RpcCallbackAdapter<InvestDateResp>() {
            @Override
            public void onRpcSuccess(InvestDateResp result, boolean isCache) {
                mPlanView.showNextInvestDate(result == null || StringUtils.isEmpty(result.nextInvestDate) ? "" : result.nextInvestDate);
            }

            @Override
            public void onRpcFail(String errorMsg) {
                mPlanView.showNextInvestDate("");
            }

            @Override
            public boolean useDefaultToast() {
                // Failures show no default toast; the empty text set in onRpcFail is the only
                // sign.
                return false;
            }
        }));
    }

    /**
     * Compares the form with the plan being modified. Amounts and the target rate compare as
     * numbers; the target rate counts only for target-profit plans.
     */
    public boolean isPlanChanged(String amount, String planName, String period, String date, String profitRate, String businessKind) {
        InvestPlanResult investInfo = getInvestInfo();
        // A new plan always counts as changed.
        if (investInfo == null) {
            return true;
        }
        // Checks stop at the first difference. The target rate counts only when mInvestType is 2,
        // so a stored rate on another plan type is ignored.
        return isChangedByNumber(investInfo.getInvestAmount(), amount)
                || isChanged(investInfo.getBuyPlanName(), planName)
                || isChanged(investInfo.investPeriods, period)
                || isChanged(investInfo.investCycleValue, date)
                || (2 == mInvestType && isChangedByNumber(investInfo.getTargetReturnRate(), profitRate))
                || isChanged(investInfo.businessKind, businessKind);
    }

    private boolean isChanged(String oldValue, String newValue) {
        // A null old value counts as changed only when the new one is non-empty, so null against
        // an empty string is no change. A non-null old value must equal the new one exactly, so an
        // empty old value against a null new one is a change.
        if (oldValue == null) {
            return !StringUtils.isEmpty(newValue);
        }
        return !oldValue.equals(newValue);
    }

    private boolean isChangedByNumber(String oldValue, String newValue) {
        // Uses the same null rule as isChanged. Otherwise both sides go through stringToDouble and
        // MathUtils.isEqualTo, so values are compared after conversion rather than as text.
        if (oldValue == null) {
            return !StringUtils.isEmpty(newValue);
        }
        return !MathUtils.isEqualTo(DataConvertUtils.stringToDouble(oldValue), DataConvertUtils.stringToDouble(newValue));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Runs on ON_DESTROY of a lifecycle this presenter observes. It calls the base class's
        // dispose; queryInit and queryNextInvestDate are the methods here that register calls with
        // addDisposable.
        dispose();
    }

}
