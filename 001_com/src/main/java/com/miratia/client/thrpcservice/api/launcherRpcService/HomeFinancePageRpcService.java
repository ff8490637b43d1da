/*
 * Fetches the finance tab of the home page for a customer token using the older RpcAsyncTask
 * style: doRpc gets the RpcService, obtains a MobilePages proxy, runs addHeader on both and then
 * calls getHomeFinancePage, and execute hands the Response to the listener.
 */
package com.miratia.client.thrpcservice.api.launcherRpcService;

import com.alipay.mobile.framework.service.common.RpcService;
import com.miratia.app.ifinance.MobilePages;
import com.miratia.app.ifinance.share.Response;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcAsyncTask;

public class HomeFinancePageRpcService extends BaseRpcService {

	/**
	 * 请求首页理财tab的数据接口
	 * @param listner
	 */
	public static void requestHomeFinance(OnRpcListner listner,final String custToken) {
		new RpcAsyncTask<OnRpcListner, Void, Response>() {

			@Override
			public Response doRpc() {
				RpcService rs = getRpcService();
				MobilePages sr = rs.getRpcProxy(MobilePages.class);
				addHeader(rs, sr);
				return sr.getHomeFinancePage(custToken);
			}

		}.execute(listner);
	}
}
