/*
 * Account-protection contract. The callback delivers a SecurityInfoResp or an error message after
 * onStart. The view takes a header status text with an int level, plus one setter for each
 * security item, so each item can be updated on its own.
 */
package com.miratia.client.userlogin.userCenter.contract;

import com.miratia.app.ifinance.share.resp.SecurityInfoResp;

/**
 * 账户安全contract
 */

public class ProtectionContract {
    public interface CallBack {
        void onStart();

        /**
         * 获取账户信息
         *
         * @param securityInfoResp securityInfoResp
         */
        void onSuccess(SecurityInfoResp securityInfoResp);

        /**
         * @param msg error msg
         */
        void onFail(String msg);
    }

    public interface View {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void setHeadStatus(String text, int level);

        void setGesture(boolean isSettingGesture);

        /**
         * Takes two flags, so the view can tell a fingerprint feature that is not available apart
         * from one that is available but not set up.
         */
        void setFingerprint(boolean isUseful, boolean isSettingFingerprint);

        void setLoginPassword(boolean isResettingPassword);

        void setBindPhone(boolean isPhoneBinding);

        void setBindAlipay(boolean isAlipayBinding);

        void setVerificatioinIdentity(boolean isVerificatioinIdentity);

        void setPayPassword(boolean isPayPassword);
    }
}
