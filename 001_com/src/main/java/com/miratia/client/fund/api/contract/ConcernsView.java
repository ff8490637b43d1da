/*
 * Success callbacks from ConcernsPresenter; only the add reports the fund code.
 */
package com.miratia.client.fund.api.contract;

public interface ConcernsView {
    void onAddConcernsSucceed(String fundCode);
    void onRemoveConcernsSucceed();
}
