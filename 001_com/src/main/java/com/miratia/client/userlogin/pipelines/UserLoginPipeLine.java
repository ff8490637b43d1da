/*
 * Runnable that writes a verbose trace line and then asks LoginAndRegisterTxtManager's singleton
 * to request its texts.
 */
package com.miratia.client.userlogin.pipelines;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.thrpcservice.api.dataManager.LoginAndRegisterTxtManager;

public class UserLoginPipeLine implements Runnable {

    @Override
    public void run() {
        //取各种文案
        LoggerFactory.getTraceLogger().verbose("UserLoginPipeLine", "run");
        LoginAndRegisterTxtManager.getInstance().requestTxt();
    }

}
