/*
 * Declares four homepage load callbacks: a start, a success carrying a HomepageResp, a failure
 * carrying a message, and an end.
 */
package com.belrofen.presenter;

import com.miratia.app.ifinance.share.resp.homepage.HomepageResp;

public interface ITodayPagePresenter {
    void loadDataStart();

    void loadHomePageDataSuccess(HomepageResp homepageResp);

    void loadHomePageDataFail(String message);

    void loadDataEnd();
}
