/*
 * Drives the periodic investment plan form. preSavePlan fetches a list of periods, each carrying
 * its own list of dates, and handleInvestDate indexes them into dateMap by period value. It then
 * picks a period: the first one, or the one matching a bound plan. It also picks a date inside
 * that period. Every period or date change calls loadNextInvestDate so the view can show the next
 * execution date. bindInvestPlan has to run before the pre-save response arrives if an existing
 * plan is to preselect its period and date.
 */
package com.miratia.client.trade.trade.presenter;

import com.miratia.app.ifinance.share.invest.InvestDate;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.trade.contract.PeriodInvestPlanContract;
import com.miratia.client.trade.trade.interactor.PeriodInvestPlanInteractor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeriodInvestPlanPresenter {
    /**
     * When non-null, its investPeriods and investCycleValue choose the default period and date,
     * and its amount and name prefill the inputs.
     */
    public InvestPlanResult investPlan;
    /**
     * Current selections; period must be set before getDateList or onInvestDateChange is called.
     */
    public InvestDate period, date;
    public List<InvestDate> periodList;
    /**
     * Period value to that period's dates; entries are overwritten on later loads but never
     * removed.
     */
    private Map<String, List<InvestDate>> dateMap = new HashMap<>();

    private PeriodInvestPlanInteractor interactor = new PeriodInvestPlanInteractor();

    private PeriodInvestPlanContract.View view;

    public PeriodInvestPlanPresenter(PeriodInvestPlanContract.View v) {
        view = v;
    }

    public void preSavePlan(String fundCode) {
        interactor.preSavePlan(fundCode, new PeriodInvestPlanContract.PrePlanCallback() {
            @Override
            public void onPrePlanStart() {
                view.showLoading();
            }

            @Override
            public void onPrePlanSuccess(List<InvestDate> investDateList, String investMinAmt) {
                view.dismissLoading();
                handleInvestDate(investDateList);
            }

            @Override
            public void onPrePlanFail() {
                view.dismissLoading();
                view.showError();
            }
        });
    }

    public void loadNextInvestDate(String investPeriod, String investDate) {
        interactor.loadNextInvestDate(investPeriod, investDate, new PeriodInvestPlanContract.NextInvestDateCallback() {
            @Override
            public void onNextInvestDateSuccess(String nextInvestDate) {
                view.onNextInvestDateSuccess(nextInvestDate);
            }

            @Override
            public void onNextInvestDateFail() {
                view.onNextInvestDateFail();
            }
        });
    }

    public void bindInvestPlan(InvestPlanResult plan) {
        investPlan = plan;
        if (investPlan != null) {
            // The plan's amount is shown through MathUtils.getDecimalString formatting.
            view.setBuyAmountInput(MathUtils.getDecimalString(investPlan.getInvestAmount()));
            // An empty plan name leaves the view's current name untouched.
            if (!StringUtils.isEmpty(investPlan.buyPlanName)) {
                view.setInvestName(investPlan.buyPlanName);
            }
        }
    }

    private void handleInvestDate(List<InvestDate> investDates) {
        // A null or empty list shows the error and keeps any earlier periodList and dateMap.
        if (ListUtils.isEmpty(investDates)) {
            view.showError();
        } else {
            periodList = investDates;
            // Example: periods A, B, C with plan investPeriods equal to B's value selects B; with
            // no plan or no match, A stays. If several match, the last one wins.
            InvestDate defaultPeriod = investDates.get(0);
            for (InvestDate period : investDates) {
                // Duplicate period values keep the date list of the later period.
                dateMap.put(period.value, period.investDateList);
                if (investPlan != null && period.value.equals(investPlan.investPeriods)) {
                    defaultPeriod = period;
                }
            }
            onInvestPeriodChange(defaultPeriod);
        }
    }

    public List<InvestDate> getDateList() {
        return dateMap.get(period.value);
    }

    public void onInvestPeriodChange(InvestDate period) {
        if (null != period) {
            this.period = period;
            List<InvestDate> dateList = getDateList();
            // Defaults to the first date, so the chosen period's date list needs at least one
            // entry.
            date = dateList.get(0);
            if (investPlan != null) {
                // 通过定投计划来修改
                for (InvestDate d : dateList) {
                    // Example: dates 1, 15, 28 with plan investCycleValue "15" selects 15; no
                    // match keeps 1.
                    if (d.value.equals(investPlan.investCycleValue)) {
                        date = d;
                        break;
                    }
                }
            }
            view.onInvestPeriodChange(period, date);
            // A period change refreshes the next date using both the new period and its chosen
            // date.
            loadNextInvestDate(period.value, date.value);
        }
    }

    public void onInvestDateChange(InvestDate date) {
        if (null != date) {
            this.date = date;
            view.onInvestDateChange(date);
            // A date change reuses the currently selected period.
            loadNextInvestDate(period.value, date.value);
        }
    }
}
