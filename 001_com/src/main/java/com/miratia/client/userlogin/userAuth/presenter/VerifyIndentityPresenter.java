/*
 * Drives OCR identity confirmation. isUserAccountAuth asks the interactor whether the scanned
 * certificate number and name are already authenticated. If they are not, it chains into
 * submitOcrUserInfo, which uploads the OCR result and then switches the view to the personal info
 * step. The confirm button's loading state spans both calls and is cleared on every end path.
 * loadVocationConfig separately fetches the vocation list before the profession dialog opens.
 * Subscriptions go to addDisposable and are disposed at ON_DESTROY.
 */
package com.miratia.client.userlogin.userAuth.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.client.thbase.api.ThBasePresenter;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.userlogin.userAuth.contract.VerifyIndentityAndViewContract;
import com.miratia.client.userlogin.userAuth.interactor.VerifyIndentityInteractor;
import com.miratia.client.userlogin.userAuth.utils.VocationConfigManager;

/**
 * OCR身份确认
 */

public class VerifyIndentityPresenter extends ThBasePresenter {

    private VerifyIndentityInteractor interactor;

    public VerifyIndentityPresenter() {
        interactor = new VerifyIndentityInteractor();
    }

    /**
     * OCR校验用户的身份，查询是否已认证
     */
    public void isUserAccountAuth(final OcrVo ocrVo, final VerifyIndentityAndViewContract.UserAuthIdCardOrcViewView userAuthIdCardOrcViewView) {
        // A null ocrVo returns silently, without any loading state or message on the view.
        if (ocrVo == null)
            return;
        addDisposable(interactor.isUserAccountAuth(ocrVo.getCertNo(), ocrVo.getUserName(), new RpcCallbackAdapter<AuthResponse>() {
            @Override
            public boolean useDefaultHandle() {
                return false;
            }

            @Override
            public void onRpcStart() {
                super.onRpcStart();
                userAuthIdCardOrcViewView.showConfirmBtnLoading();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                userAuthIdCardOrcViewView.dismissConfirmBtnLoading();
                userAuthIdCardOrcViewView.showErrorMsg(errorMsg);

            }

            @Override
            public void onRpcSuccess(AuthResponse authResponse, boolean fromCache) {
                super.onRpcSuccess(authResponse, fromCache);
                // "000000" with authFlag "1" shows the already-authenticated alert. "000000" with
                // any other flag, for example "0", goes on to the upload. "999991" shows retAlert,
                // any other code shows retMsg, and a null response shows the server error.
                if (authResponse != null && ("000000").equals(authResponse.retCode)) {
                    // In the upload branch the button loading is deliberately not dismissed; it
                    // stays on until submitOcrUserInfo finishes, whose onRpcStart shows it again.
                    if ("1".equals(authResponse.getAuthFlag())) {
                        //用户已认证，弹出提示
                        userAuthIdCardOrcViewView.showUserHasAuthAlert();
                        userAuthIdCardOrcViewView.dismissConfirmBtnLoading();
                    } else {
                        //尚未认证，上传OCR解析结果
                        submitOcrUserInfo(ocrVo, userAuthIdCardOrcViewView);
                    }
                } else if (authResponse != null && ("999991").equals(authResponse.retCode)) {
                    //展示返回的风险提示
                    userAuthIdCardOrcViewView.showRetAlert(authResponse.retAlert);
                    userAuthIdCardOrcViewView.dismissConfirmBtnLoading();
                } else {
                    if (authResponse != null) {
                        userAuthIdCardOrcViewView.showErrorMsg(authResponse.retMsg);
                        userAuthIdCardOrcViewView.dismissConfirmBtnLoading();
                    } else {
                        userAuthIdCardOrcViewView.showServerError();
                        userAuthIdCardOrcViewView.dismissConfirmBtnLoading();
                    }
                }
            }
        }));

    }

    /**
     * 上传OCR扫描的用户信息
     */
    private void submitOcrUserInfo(OcrVo ocrVo, final VerifyIndentityAndViewContract.UserAuthIdCardOrcViewView userAuthIdCardOrcViewView) {
        // Success does not inspect the response body; any call that does not reach onRpcFail moves
        // the view on. This callback keeps the adapter's default useDefaultHandle.
        addDisposable(interactor.submitOcrUserInfo(ocrVo, new RpcCallbackAdapter() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                userAuthIdCardOrcViewView.showConfirmBtnLoading();
            }

            @Override
            public void onRpcSuccess(Response response, boolean fromCache) {
                super.onRpcSuccess(response, fromCache);
                userAuthIdCardOrcViewView.dismissConfirmBtnLoading();
                userAuthIdCardOrcViewView.showPersonInfoView();
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                userAuthIdCardOrcViewView.dismissConfirmBtnLoading();
                userAuthIdCardOrcViewView.showErrorMsg(errorMsg);
            }
        }));


    }

    /**
     * 加载职业配置
     */
    public void loadVocationConfig(final VerifyIndentityAndViewContract.UserAuthPersonInfoViewView userAuthPersonInfoViewView) {
        // Uses the cached config when loaded; otherwise the dialog opens only after a successful
        // load, and a failure shows its message instead.
        if (VocationConfigManager.SINGLE.vocationConfigLoaded()) {
            userAuthPersonInfoViewView.showProfessionDialog();
        } else {
            userAuthPersonInfoViewView.showLoadingDialog();
            VocationConfigManager.SINGLE.loadVocationConfig(new VocationConfigManager.VocationConfigCallback() {
                @Override
                public void onSuccess() {
                    userAuthPersonInfoViewView.dismissLoadingDialog();
                    userAuthPersonInfoViewView.showProfessionDialog();
                }

                @Override
                public void onFail(String errorMsg) {
                    userAuthPersonInfoViewView.dismissLoadingDialog();
                    userAuthPersonInfoViewView.showErrorMsg(errorMsg);
                }
            });
        }
    }

    /**
     * Fires only if this presenter has been added as an observer to a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(LifecycleOwner lifecycleOwner) {
        //触发销毁
        dispose();
    }
}
