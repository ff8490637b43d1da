/*
 * Push-configuration contract with separate callbacks for querying the settings, which yields a
 * QueryPushConfigResp, and for saving them, which yields a plain Response. Both report start and a
 * failure message. The view gets a loading pair and one setter for each of the like and comment
 * switches.
 */
package com.miratia.client.userlogin.userCenter.contract;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.config.QueryPushConfigResp;

/**
 * 查询推送详情 contract
 */
public class PushConfigSettingContract {
    public interface QueryCallBack {
        void onRequestStart();

        void onRequestSuccess(QueryPushConfigResp queryPushConfigResp);

        void onRequestFail(String msg);
    }

    public interface SaveCallBack {
        void onRequestStart();

        void onRequestSuccess(Response response);

        void onRequestFail(String msg);
    }

    public interface View {
        void showLoadingDialog();

        void dismissLoadingDialog();

        void setSwitchStateLike(boolean checked);

        void setSwitchStateComment(boolean checked);
    }
}
