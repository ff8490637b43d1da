/*
 * Callbacks a screen implements to receive request progress, activity-score updates and the
 * outcome of signing Yeb.
 */
package com.miratia.client.thh5container.ui.presenter;

public interface IUserManagerUIListener {
    void onRequestStart();

    void onRequestFinish();

    void onUpdateActivityScore(String message);

    void onUpdateActivityScoreFail(String errorMsg);

    void onSignYebFail();

    void onSignYebSuccess();
}
