/*
 * View callbacks that set up the action bar and one layout for each plan outcome: create, pause,
 * stop, recover or update.
 */
package com.miratia.client.directedinvest.directedinvest.contract;

public interface DirectedInvestResultContract {
    interface View {
        void initActionBar();

        void initCreateView();

        void initPauseView();

        void initStopView();

        void initRecoverView();

        void initUpdateView();
    }
}
