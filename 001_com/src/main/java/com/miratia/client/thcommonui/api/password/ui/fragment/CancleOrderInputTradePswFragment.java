/*
 * Cancels an order with the entered trade password. newInstance stores a Serializable ApplyInfo in
 * the arguments, initExtraData reads it back into mApplyInfo, and onInputFinish passes the
 * password to requestCancel. requestCancel writes the password into that same ApplyInfo and sends
 * it. On success it posts event 1025 with any cancelResult and closes after the success animation;
 * on an error reply it returns to the input view and shows the error.
 */
package com.miratia.client.thcommonui.api.password.ui.fragment;

import android.os.Bundle;

import com.miratia.app.ifinance.share.resp.CancelResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.client.thcommonui.api.LoadingCheckView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.transRpcService.TransRpcService;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

/**
 * 撤单页面
 *
 */
public class CancleOrderInputTradePswFragment extends BaseInputTradePswFragment {

    /**
     * Bundle key shared by newInstance and initExtraData.
     */
    public static final String EXTRA_ORDERCANCLE_PARAMS = "extra_ordercancle_params";
    private ApplyInfo mApplyInfo;

    public static CancleOrderInputTradePswFragment newInstance(ApplyInfo param) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ORDERCANCLE_PARAMS,param);
        CancleOrderInputTradePswFragment fragment = new CancleOrderInputTradePswFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle bundle = getArguments();
        //不需要埋点
        if (bundle != null)
        {
            // mApplyInfo stays null without arguments, and requestCancel then sends nothing.
            mApplyInfo = (ApplyInfo) bundle.getSerializable(EXTRA_ORDERCANCLE_PARAMS);
        }
    }

    @Override
    protected void onInputFinish(String psw) {
        requestCancel(psw);
    }

    /**
     * The forget button triggers no extra action or event here.
     */
    @Override
    protected void onClickForgetBtn() {

    }

    public void requestCancel(String psw) {
        if (mApplyInfo != null) {
            // The password is written into the stored ApplyInfo itself, so each retry overwrites
            // the previous value.
            mApplyInfo.setTransPwd(psw);
            TransRpcService.requestCancel(new RpcCallbackAdapter<CancelResp>() {
                @Override
                public void onRpcStart() {
                    showLoading();
                }

                @Override
                public void onRpcSuccess(final CancelResp result, boolean isCache) {
                    pswInput.clearPassword();
                    if (result != null && "000000".equals(result.retCode)) {
                        // Success is broadcast as event 1025 with a Bundle; the cancelResult entry
                        // is added only when non-null, so listeners must handle its absence.
                        EventBusUtils.CommonEvent event = new EventBusUtils.CommonEvent();
                        event.id = 1025;
                        Bundle data = new Bundle();
                        if(result.cancelResult != null){
                            data.putSerializable("event_trade_order_cancle_extra",result.cancelResult);
                        }
                        event.data = data;
                        EventBusUtils.post(event);
                        showPaySuccess(new LoadingCheckView.ShowSuccessListener() {
                            @Override public void onShowSuccessFinished() {
                                closeSelf();
                            }
                        });
                    } else if (result != null) {
                        // Error replies switch back to the input view before showing the error, so
                        // the user can enter the password again.
                        showInput();
                        if (StringUtils.isEmpty(result.retMsg)) {
                            showError(getString(R.string.server_error));
                        } else {
                            showError(result.retMsg);
                        }
                    } else {
                        showInput();
                        showError(getString(R.string.server_error));
                    }
                }

                @Override
                public void onRpcFail(String msg) {
                    pswInput.clearPassword();
                    // Network failures show the fixed network-error string and do not use msg.
                    showError(getString(R.string.net_error));
                }

                @Override
                public boolean useDefaultHandle() {
                    return false;
                }

                @Override
                public boolean useDefaultToast() {
                    return false;
                }

                @Override
                public boolean handleTimeout() {
                    return true;
                }

                @Override
                public void onTimeout() {
                    // A timeout only clears the password; no message is shown.
                    pswInput.clearPassword();
                }
            }, UserManager.getInstance().getUserInfo().custToken,mApplyInfo);
        }
    }
}
