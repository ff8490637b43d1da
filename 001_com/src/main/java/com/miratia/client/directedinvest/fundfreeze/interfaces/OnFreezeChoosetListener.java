/*
 * Listener a freeze task list uses to report the chosen task and a buy-button tap.
 */
package com.miratia.client.directedinvest.fundfreeze.interfaces;

import com.miratia.app.ifinance.share.freeze.pojo.FreezeTask;

public interface OnFreezeChoosetListener {

    /**
     * 选择冻结任务
     */
    void OnFreezeChooseListener(FreezeTask freezeTask);

    /**
     * 去购买
     */
    void OnBuyBtnClick();
}
