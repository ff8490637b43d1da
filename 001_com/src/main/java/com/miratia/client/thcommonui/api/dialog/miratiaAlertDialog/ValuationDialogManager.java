/*
 * Tracks whether the user has consented to the net value estimation and reports the outcome
 * through a ValuationListener. Consent is cached in preferences as "1" (agreed) or "0", with "0"
 * as the default. For a logged-in user without a local "1", the server value is fetched and then
 * cached locally; a logged-out user relies on the local value alone. showDialog asks for consent.
 * Confirming saves it to the server first when logged in, otherwise only locally. Every path ends
 * in onLoadResult("1"), onNeedConsent or a failure hook, with the start and finish hooks around
 * each RPC.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.UserInfoExtendResp;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.user.UserManager;

public class ValuationDialogManager {

    /**
     * Subclasses must handle the consented and not-consented outcomes; the load and failure hooks
     * default to doing nothing.
     */
    public abstract static class ValuationListener {
        protected abstract void onNeedConsent();

        protected abstract void onLoadResult(String result);

        protected void onLoadStart() {

        }

        protected void onLoadFinish() {

        }

        protected void onLoadStatusFail() {

        }

        protected void onSaveResultFail() {

        }
    }

    private ValuationListener valuationListener;

    public ValuationDialogManager(ValuationListener valuationListener) {
        this.valuationListener = valuationListener;
    }

    /**
     * With a null listener nothing happens. For example, a logged-in user with a local "0"
     * triggers the RPC, while a logged-out user with "0" gets onNeedConsent straight away.
     */
    public void requestStatus(Context context) {
        if (valuationListener != null) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            String aggrementValue = PreferencesUtils.getString(context, "key_fund_net_value_estimation_aggrement_consent", "0");//0:不同意，1:同意
            if (userInfo.isHasLogin()) {
                if ("1".equals(aggrementValue)) {
                    requestResult(aggrementValue);
                } else {
                    requestAggrementStatusFromRPC(context);
                }
            } else {
                requestResult(aggrementValue);
            }
        }
    }

    private void saveAggreementValue(Context context, String value) {
        PreferencesUtils.putString(context, "key_fund_net_value_estimation_aggrement_consent", value);
    }

    /**
     * Only the exact string "1" counts as consent; any other value leads to onNeedConsent.
     */
    private void requestResult(String aggrementValue) {
        if ("1".equals(aggrementValue)) {
            valuationListener.onLoadResult(aggrementValue);
        } else {
            valuationListener.onNeedConsent();
        }
    }

    /**
     * A null activity shows nothing. Cancel only dismisses the dialog, and the listener is not
     * told.
     */
    public void showDialog(final MiratiaBaseActivity context) {
        if (null != context) {
            ThAlertDialogHelper.build(context)
                    .title(context.getString(R.string.net_value_estimation))
                    .content(context.getString(R.string.net_value_estimation_content))
                    .showConfirm(true)
                    .showCancel(true)
                    .confirmText(context.getString(R.string.agreement))
                    .confirmBtnColor(ContextCompat.getColor(context, R.color.text_rise))
                    .cancelText(context.getString(R.string.no_agreement))
                    .autoDismissOnCancel(true)
                    .autoDismissOnConfirm(true)
                    .listener(new ThAlertDialogClickListener() {
                        @Override
                        public void onClickCancel() {
                        }

                        @Override
                        public void onClickConfirm() {
                            if (null != valuationListener) {
                                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                if (userInfo.isHasLogin()) {//已登录，先发RPC，成功后，保存本地并回调CallBack
                                    saveAggrementStatusToRPC(context);
                                } else {//未登陆，直接操作本地并回调CallBack
                                    saveAggreementValue(context, "1");
                                    valuationListener.onLoadResult("1");
                                }

                            }
                        }
                    })
                    .create()
                    .show();
        }
    }

    private void requestAggrementStatusFromRPC(final Context context) {

        // On success the server flag is reported first and then written over the local value, even
        // when it is not "1".
        ConfigManagerRpcService.getUserInfoExtend("1", new RpcCallbackAdapter<UserInfoExtendResp>() {
            @Override
            public void onRpcStart() {
                if (null != valuationListener) {
                    valuationListener.onLoadStart();
                }
            }

            @Override
            public void onRpcSuccess(UserInfoExtendResp data, boolean fromCache) {
                valuationListener.onLoadFinish();
                if (null == data) {
                    valuationListener.onLoadStatusFail();
                } else {
                    requestResult(data.valueReadFlag);
                    saveAggreementValue(context, data.valueReadFlag);
                }
            }

            @Override
            public void onRpcFail(String message) {
                valuationListener.onLoadFinish();
                valuationListener.onLoadStatusFail();
            }
        });
    }

    private void saveAggrementStatusToRPC(final Context context) {

        // Only a successful, non-null response stores "1" locally and reports it. A null response
        // or a failure calls onSaveResultFail and leaves the local value unchanged.
        ConfigManagerRpcService.saveUserInfoExtend("1", new RpcCallbackAdapter<Response>() {
            @Override
            public void onRpcStart() {
                valuationListener.onLoadStart();
            }

            @Override
            public void onRpcSuccess(Response data, boolean fromCache) {
                valuationListener.onLoadFinish();
                if (null == data) {
                    valuationListener.onSaveResultFail();
                } else {
                    saveAggreementValue(context, "1");
                    valuationListener.onLoadResult("1");
                }
            }

            @Override
            public void onRpcFail(String message) {
                valuationListener.onLoadFinish();
                valuationListener.onSaveResultFail();
            }
        });
    }
}
