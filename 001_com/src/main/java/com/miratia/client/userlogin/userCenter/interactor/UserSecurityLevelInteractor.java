/*
 * Requests the user's security information and reduces the result to a success, a server message
 * or a localized error for a UserSecurityLevelContact callback. The Context is kept only to read
 * the error strings. The request goes through the OnRpcListner interface, and no Disposable is
 * kept from the call.
 */
package com.miratia.client.userlogin.userCenter.interactor;

import android.content.Context;

import com.miratia.app.ifinance.share.resp.SecurityInfoResp;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.userRpcService.UserRpcService;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.userCenter.contract.UserSecurityLevelContact;

/**
 * Description: 用户中心用户安全等级分析器
 *
 */

public class UserSecurityLevelInteractor {
    private Context mContext;
    public UserSecurityLevelInteractor(Context context) {
        this.mContext = context;
    }

    public void requestUserSecurityLevel(UserSecurityLevelContact.UserSecurityLevelCallBack callBack,String custToken) {
        // An empty custToken skips the request entirely, so in that case no callback method fires
        // at all.
        if (!StringUtils.isEmpty(custToken)) {
            UserRpcService.querySecurityInfo(new OnRpcListner<SecurityInfoResp>(){
                @Override
                public void onExecuteStart() {
                    callBack.onRequestStart();
                }

                @Override
                public void onExecuteFinish(SecurityInfoResp response) {
                    // onRequestFinished comes before the outcome, and then retCode "000000" gives
                    // success, otherwise a non-empty retMsg, otherwise the server_error string.
                    callBack.onRequestFinished();
                    if (response != null && "000000".equals(response.retCode)) {
                        callBack.onRequestSuceess(response);
                    } else if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                        callBack.onNetError(response.retMsg);
                    } else {
                        callBack.onNetError(mContext.getString(R.string.server_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    // A network error also finishes first and then reports the net_error string.
                    callBack.onRequestFinished();
                    callBack.onNetError(mContext.getString(R.string.net_error));
                }
            },custToken);
       }
    }
}
