/*
 * Holds the state of the periodic investment form: fund, payment accounts, selected channel, the
 * period list with each period's dates, the chosen period and date, and the next invest date.
 * Calls must come in order: setPaymentAccountResponse before setDefaultChannel or queryMarkRates,
 * and setPeriodList before handlePeriodByCard, which fills the period-to-dates map and picks a
 * date. loadNextInvestDate needs a period and a date chosen and stores its result here. The
 * listener reads that result back through getNextInvestDate. Preselection comes from either
 * explicit period and date values or from TradeParams, depending on the constructor.
 */
package com.miratia.client.trade.periodinvest.interactor;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.resp.MarkRateResp;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.salary.InvestDateResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.directedInvestRpcService.DirectedInvestRpcService;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.periodinvest.contract.InvestPlanContract;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestPlanInteractor {

    private FundInfo mFundInfo;
    private PaymentAccountResponse mPaymentAccountResponse;
    private BankCardInfo mSelectedChannel;
    private List<InvestDate> mPeriodList;
    /**
     * Starts as the wallet account's rates from setPaymentAccountResponse and is replaced by
     * queryMarkRates or setMarkRateList.
     */
    private List<MarkRate> markRateList;
    private InvestDate mSelectedPeriod;
    private InvestDate mSelectedDate;
    /**
     * Null until loadNextInvestDate completes, and then never null: an empty or failed answer is
     * stored as "".
     */
    private String mNextInvestDate;
    /**
     * Set only by the TradeParams constructor. While null, the TradeParams fallbacks in period and
     * date selection are skipped.
     */
    private TradeParams tradeParams;
    /**
     * Set only by the two-string constructor. When filled, these values take priority over card
     * and TradeParams matches.
     */
    private String mSelectedPeriodValue;
    private String mSelectedDateValue;

    /**
     * Maps each period value to its date list. It is filled by handlePeriodByCardInternal and read
     * by setSelectedPeriod and getDateList.
     */
    private Map<String,List<InvestDate>> mDateMap = new HashMap<>();

    public InvestPlanInteractor(String selectedPeriod,String selectedDate){
        mSelectedPeriodValue = selectedPeriod;
        mSelectedDateValue = selectedDate;
    }

    public InvestPlanInteractor(TradeParams params){
        tradeParams = params;
    }

    public void setFundInfo(FundInfo fundInfo) {
        mFundInfo = fundInfo;
    }

    public FundInfo getFundInfo() {
        return mFundInfo;
    }

    /**
     * The response must not be null. Each call resets the channel to the default account and the
     * rates to the wallet account's list, or to null when there is no wallet account, which
     * discards any earlier choice or query.
     */
    public void setPaymentAccountResponse(PaymentAccountResponse result) {
        mPaymentAccountResponse = result;
        mSelectedChannel = mPaymentAccountResponse.defaultPaymentAccount;
        markRateList = mPaymentAccountResponse.walletPaymentAccount == null?null:mPaymentAccountResponse.walletPaymentAccount.markRates;
    }
    /**
     * Without a selected channel nothing is sent and neither callback fires. The query is built
     * from the channel's bank, channel and wallet flag, the fund code and the fixed business code
     * "39".
     */
    public void queryMarkRates(String inputFundCode, final InvestPlanContract.OnQueryMarkRates onQueryMarkRates){
        if(mSelectedChannel != null)
        {
            MarkRate mr = new MarkRate();
            mr.setBankId(mSelectedChannel.getBankId());
            mr.setChannelId(mSelectedChannel.getChannelId());
            mr.setIsWalletPaymentAccount(mSelectedChannel.getIsWalletPaymentAccount());
            mr.setFundCode(inputFundCode);
            mr.setBusinessCode("39");
            ConfigManagerRpcService.queryMarkRates(new RpcCallbackAdapter<MarkRateResp>() {
                @Override
                public void onRpcSuccess(MarkRateResp result, boolean isCache) {
                    super.onRpcSuccess(result, isCache);
                    // The queried rates replace the list taken from the wallet account.
                    markRateList = result.getMarkRates();
                    onQueryMarkRates.onSucceed(markRateList);
                }

                @Override
                public void onRpcFail(String errorMsg) {
                    super.onRpcFail(errorMsg);
                    onQueryMarkRates.onFailed();
                }

                @Override
                public boolean useDefaultToast() {
                    return false;
                }
            }, mr);
        }
    }

    public PaymentAccountResponse getPaymentAccountResponse() {
        return mPaymentAccountResponse;
    }

    public void setMarkRateList(List<MarkRate> markRateList) {
        this.markRateList = markRateList;
    }

    public List<MarkRate> getMarkRateList(){
        return markRateList;
    }

    /**
     * Looks for the plan's channel in the wallet, then the yeb, then the bank card accounts. The
     * first card that isSameChannel accepts wins, and otherwise the default account is used. A
     * null plan selects the default directly, and a missing payment response leaves the selection
     * unchanged.
     */
    public void setDefaultChannel(InvestPlanResult investPlanResult) {
        if (mPaymentAccountResponse != null) {
            if (investPlanResult == null) {
                mSelectedChannel = mPaymentAccountResponse.defaultPaymentAccount;
            } else {
                boolean isFounded;
                if (mPaymentAccountResponse.walletPaymentAccount != null) {
                    isFounded = false;
                    for (BankCardInfo card : mPaymentAccountResponse.walletPaymentAccount.paymentAccountList) {
                        if (isSameChannel(card, investPlanResult)) {
                            isFounded = true;
                            mSelectedChannel = card;
                            break;
                        }
                    }
                    // Returning here stops the later groups from replacing a wallet match. For
                    // example, a card that appears in both the wallet and bank groups resolves to
                    // the wallet entry.
                    if (isFounded) {
                        return;
                    }
                }

                if (mPaymentAccountResponse.yebPaymentAccount != null) {
                    isFounded = false;
                    for (BankCardInfo card : mPaymentAccountResponse.yebPaymentAccount.paymentAccountList) {
                        if (isSameChannel(card, investPlanResult)) {
                            isFounded = true;
                            mSelectedChannel = card;
                            break;
                        }
                    }
                    if (isFounded) {
                        return;
                    }
                }

                if (mPaymentAccountResponse.bankCardPaymentAccount != null) {
                    isFounded = false;
                    for (BankCardInfo card : mPaymentAccountResponse.bankCardPaymentAccount.paymentAccountList) {
                        if (isSameChannel(card, investPlanResult)) {
                            isFounded = true;
                            mSelectedChannel = card;
                            break;
                        }
                    }
                    if (isFounded) {
                        return;
                    }
                }
                mSelectedChannel = mPaymentAccountResponse.defaultPaymentAccount;
            }
        }
    }
    public BankCardInfo getSelectedChannel() {
        return mSelectedChannel;
    }

    public void setSelectedChannel(BankCardInfo selectedChannel) {
        mSelectedChannel = selectedChannel;
    }

    /**
     * If the plan's businessKind is "w6", the card must also be "w6"; if not, the card must not be
     * "w6". Either way the transaction account ids must then be equal. For example, a plan with
     * kind "w6" and id A1 matches a "w6" card with id A1 but not a non-"w6" card with id A1.
     */
    private boolean isSameChannel(BankCardInfo card, InvestPlanResult investPlanResult) {
        boolean isWalletCard = false;
        if ("w6".equals(investPlanResult.businessKind)) {
            if (card.businessKind != null && card.businessKind.equals(investPlanResult.businessKind)) {
                isWalletCard = true;
            }
        } else {
            if (!"w6".equals(card.businessKind)) {
                isWalletCard = true;
            }
        }
        return isWalletCard && card.transactionAccountId != null && card.transactionAccountId.equals(investPlanResult.getTransactionAccountId());
    }

    public void setPeriodList(List<InvestDate> periodList) {
        mPeriodList = periodList;
    }

    /**
     * Picks the period first and then passes it through setSelectedPeriod so a date is chosen from
     * the map that was just filled.
     */
    public void handlePeriodByCard(LotteryCard card) {
        handlePeriodByCardInternal(card);
        setSelectedPeriod(mSelectedPeriod);
    }
    /**
     * Runs only when both a period and a date are selected, so otherwise onFinished never fires.
     * Success stores the returned date, or "" when it is empty, and failure stores "".
     */
    public void loadNextInvestDate(String inputFundCode, final InvestPlanContract.OnNextInvestDateCallBack onNextInvestDate) {
        if (mSelectedDate != null && mSelectedPeriod != null) {
            DirectedInvestRpcService.loadNextInvestDate(mSelectedPeriod.value, mSelectedDate.value, inputFundCode, new RpcCallbackAdapter<InvestDateResp>() {
                @Override
                public void onRpcSuccess(InvestDateResp result, boolean isCache) {
                    mNextInvestDate = StringUtils.isEmpty(result.nextInvestDate) ? "" : result.nextInvestDate;
                    onNextInvestDate.onFinished();
                }

                @Override
                public void onRpcFail(String errorMsg) {
                    mNextInvestDate = "";
                    onNextInvestDate.onFinished();
                }

                @Override
                public boolean useDefaultToast() {
                    return false;
                }
            });
        }
    }
    /**
     * For each period, an explicit period value wins when set. Otherwise a period matches if it
     * equals the card's investPeriod as a string, or the TradeParams period. There is no break, so
     * when several periods match, the last match wins. For example, with periods "1", "2" and "3"
     * and a card period of 2, ""+2 gives "2", so "2" is selected.
     */
    private void handlePeriodByCardInternal(LotteryCard card) {
        if (mPeriodList != null) {

            // Defaults to the first period when nothing matches.
            mSelectedPeriod = mPeriodList.get(0);
            for (InvestDate period : mPeriodList) {
                // Each period's dates are stored as the loop runs, so the loop must visit every
                // period even after a match.
                mDateMap.put(period.value, period.investDateList);

                if(StringUtils.isEmpty(mSelectedPeriodValue)){
                    if(card!=null && period.value.equals(""+card.investPeriod)){
                        mSelectedPeriod = period;
                    }else{
                        if(tradeParams!=null){
                            if(period.value.equals(tradeParams.getInvestPeriods())){
                                mSelectedPeriod = period;

                            }
                        }
                    }
                }else{
                    if(period.value.equals(mSelectedPeriodValue)){
                        mSelectedPeriod = period;
                    }
                }



            }
        }
    }


    public List<InvestDate> getPeriodList() {
        return mPeriodList;
    }


    /**
     * Needs a selected period, because it dereferences mSelectedPeriod.
     */
    public List<InvestDate> getDateList() {
        return mDateMap.get(mSelectedPeriod.value);
    }

    /**
     * A null period is ignored. Otherwise the date defaults to the first entry of that period,
     * then becomes the first date equal to the preselected value or to the TradeParams cycle
     * value, checked in that order for each date. A period with no stored dates keeps the previous
     * date.
     */
    public void setSelectedPeriod(InvestDate period) {
        if (period != null) {
            mSelectedPeriod = period;
            List<InvestDate> dates = mDateMap.get(mSelectedPeriod.value);
            if(!ListUtils.isEmpty(dates))
            {
                mSelectedDate = dates.get(0);

                for(InvestDate date:dates)
                {
                    // Null entries and entries with a null value are skipped, so an odd list
                    // cannot block a later match.
                    if(date !=null&&date.value!=null)
                    {
                        if(date.value.equals(mSelectedDateValue))
                        {
                            mSelectedDate = date;
                            break;
                        }
                        else if(tradeParams!=null)
                        {
                            if(date.value.equals(tradeParams.getInvestCycleValue()))
                            {
                                mSelectedDate = date;
                                break;
                            }
                        }

                    }

                }

            }
        }
    }

    public InvestDate getSelectedPeriod() {
        return mSelectedPeriod;
    }

    public void setSelectedDate(InvestDate date) {
        if (date != null) {
            mSelectedDate = date;
        }
    }

    public InvestDate getSelectedDate() {
        return mSelectedDate;
    }

    public String getNextInvestDate() {
        return mNextInvestDate;
    }
    /**
     * With an empty transactionAccountId no request is made and none of the callbacks fire, not
     * even onRpcStart. Otherwise the lifecycle is forwarded as is and the isCache flag is dropped.
     */
    public void getTransactionConfig(final InvestPlanContract.GetTransactionConfigCallBack cb, String path, String tag
            , String transactionAccountId) {
        if (!StringUtils.isEmpty(transactionAccountId)) {
            ConfigManagerRpcService.getTransactionConfig(new RpcCallbackAdapter<TransactionConfigResp>() {
                @Override
                public void onRpcStart() {
                    cb.onRpcStart();
                }

                @Override
                public void onRpcSuccess(TransactionConfigResp result, boolean isCache) {
                    cb.onRpcSuccess(result);
                }

                @Override
                public void onRpcFail(String errorMsg) {
                    cb.onRpcFail(errorMsg);
                }
            }, path, tag, transactionAccountId);
        }
    }


}
