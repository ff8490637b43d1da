/*
 * Forwards OCR identity submission and the account-authentication check to the authentication RPC
 * service with an adapter supplied by the caller, adding only the current customer token.
 */
package com.miratia.client.userlogin.userAuth.interactor;

import com.miratia.app.ifinance.share.auth.OcrVo;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.authRpcService.AuthManagerRpcService;
import com.miratia.client.thutils.api.user.UserManager;

import io.reactivex.disposables.Disposable;

public class VerifyIndentityInteractor {

	public Disposable submitOcrUserInfo(OcrVo ocrVo, RpcCallbackAdapter mRpcAdapter) {

		return AuthManagerRpcService.submitOcrUserInfo(ocrVo, mRpcAdapter);
	}

	public Disposable isUserAccountAuth(String custToken, String methodFlag, RpcCallbackAdapter mRpcAdapter) {

		// Re-read from the stored profile on every call and sent together with the caller's
		// custToken, so the service receives both tokens.
		String custTokenNewest = UserManager.getInstance().getUserInfo().getCustToken();
		return AuthManagerRpcService.isUserAccountAuth(custTokenNewest, custToken, methodFlag, mRpcAdapter);
	}

}
