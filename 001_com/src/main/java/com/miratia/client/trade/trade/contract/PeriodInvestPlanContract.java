/*
 * The view shows the plan name, amount and investment dates. Prepare-plan and next-date callbacks
 * report results back to it.
 */
package com.miratia.client.trade.trade.contract;

import com.miratia.app.ifinance.share.invest.InvestDate;

import java.util.List;

/**
 * 定期定额: the plan form and the callbacks of PeriodInvestPlanInteractor.
 */
public interface PeriodInvestPlanContract {

    interface View {
        void showLoading();

        void dismissLoading();

        void showError();

        void setInvestName(String investName);

        void setBuyAmountInput(String amount);

        void onInvestDateChange(InvestDate investDate);

        /**
         * A period change also passes the date that goes with the new period.
         */
        void onInvestPeriodChange(InvestDate investPeriod, InvestDate investDate);

        void onNextInvestDateSuccess(String nextInvestDate);

        void onNextInvestDateFail();
    }

    interface PrePlanCallback {
        void onPrePlanStart();

        /**
         * Success delivers the available dates together with the plan name.
         */
        void onPrePlanSuccess(List<InvestDate> investDates, String investName);

        void onPrePlanFail();
    }

    /**
     * Same signatures as the View's next-date methods, so a class implementing both handles both
     * through one pair of methods.
     */
    interface NextInvestDateCallback {
        void onNextInvestDateSuccess(String nextInvestDate);

        void onNextInvestDateFail();
    }
}
