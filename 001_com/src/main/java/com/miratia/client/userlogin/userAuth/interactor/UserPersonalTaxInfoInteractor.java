/*
 * Connects three RPCs to UserPersonalTaxInfoContract callbacks: querying personal and CRS data,
 * adding or modifying OCR-based personal and CRS data, and querying OCR status. Each method
 * forwards start, success with the raw response, and failure to the contract, and returns the
 * request's Disposable so the caller can cancel it. No state is kept between calls.
 */
package com.miratia.client.userlogin.userAuth.interactor;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.auth.OcrPersonalCrsVo;
import com.miratia.app.ifinance.share.resp.auth.OcrStatusResponse;
import com.miratia.app.ifinance.share.resp.crs.CRSResp;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.authRpcService.AuthManagerRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.userlogin.userAuth.contract.UserPersonalTaxInfoContract;

import io.reactivex.disposables.Disposable;

public class UserPersonalTaxInfoInteractor {

	public Disposable queryPersonalAndCRS(final UserPersonalTaxInfoContract.QueryPersonalAndCRSCallback callback) {

		return UserInfoManagerRpcService.queryPersonalAndCRS(new RpcCallbackAdapter<CRSResp>() {
			@Override
			public void onRpcStart() {
				super.onRpcStart();
				callback.onRpcStart();
			}

			@Override
			public void onRpcSuccess(CRSResp response, boolean isSuccess) {
				super.onRpcSuccess(response, isSuccess);

				callback.onSuccess(response);
			}

			@Override
			public void onRpcFail(String msg) {
				super.onRpcFail(msg);
				// The failure message is dropped; the callback learns only that the call failed.
				callback.onRpcFail();
			}
		});

	}

	public Disposable addOrModifyOcrPersonalAndCRS(OcrPersonalCrsVo ocrPersonalTaxParams, final UserPersonalTaxInfoContract.AddOrModifyPersonalTaxInfoCallback callback) {

		return UserInfoManagerRpcService.addOrModifyOcrPersonalAndCRS(ocrPersonalTaxParams, new RpcCallbackAdapter<Response>() {
			@Override
			public void onRpcStart() {
				super.onRpcStart();
				callback.onRpcStart();
			}

			@Override
			public void onRpcSuccess(Response response, boolean isSuccess) {
				// Unlike the other two methods, the adapter's own onRpcSuccess is not called
				// before the response is forwarded.
				callback.onSuccess(response);
			}

			@Override
			public void onRpcFail(String msg) {
				super.onRpcFail(msg);
				callback.onRpcFail();
			}
		});

	}

	/**
	 * Uses the authentication service rather than the user-info service, but maps start, success
	 * and failure the same way.
	 */
	public Disposable queryOcrStatus(final UserPersonalTaxInfoContract.QueryOcrStatusCallback callback) {

		return AuthManagerRpcService.queryOcrStatus(new RpcCallbackAdapter<OcrStatusResponse>() {
			@Override
			public void onRpcStart() {
				super.onRpcStart();
				callback.onRpcStart();
			}

			@Override
			public void onRpcSuccess(OcrStatusResponse response, boolean isSuccess) {
				super.onRpcSuccess(response, isSuccess);

				callback.onSuccess(response);
			}

			@Override
			public void onRpcFail(String msg) {
				super.onRpcFail(msg);
				callback.onRpcFail();
			}
		});

	}

}
