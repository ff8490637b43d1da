/*
 * Client-side wrappers for the freeze operations of the remote FreezeManager interface: each
 * static method builds an RpcCall whose doRpc gets a FreezeManager proxy from RpcManager.SINGLE
 * and forwards its arguments unchanged, then passes that call, with the caller's RpcCallback, to
 * RpcManager.SINGLE.async. The class keeps no state of its own; the only shared object is the
 * RpcManager.SINGLE instance. Every method returns void, so results reach callers only through the
 * callback, and they get no handle to dispose the request.
 */
package com.miratia.client.thrpcservice.api.fundfreezeRpcService;

import com.miratia.app.ifinance.FreezeManager;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeInfo;
import com.miratia.app.ifinance.share.freeze.resp.FreezeCashierResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeInfoResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeManagerResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeRecordDetailResp;
import com.miratia.app.ifinance.share.freeze.resp.FreezeTasksResp;
import com.miratia.client.thrpcservice.api.BaseRpcService;
import com.miratia.client.thrpcservice.api.RpcCall;
import com.miratia.client.thrpcservice.api.RpcCallback;
import com.miratia.client.thrpcservice.api.RpcManager;

public class FundFreezeRpcService extends BaseRpcService { 
	/**
	 * 查询用户冻结（已冻结、待冻结、历史冻结）-总金额、份额
	 * @param callback
	 */
	public static void queryFreezeManagerInfo(final String fundCode, RpcCallback<FreezeManagerResp> callback) {
		// The proxy is looked up inside doRpc rather than up front, so the lookup and the remote
		// call run together wherever async executes the RpcCall.
		RpcManager.SINGLE.async(new RpcCall<FreezeManagerResp>() {
			@Override
			public FreezeManagerResp doRpc() {
				// fundCode is final so the anonymous RpcCall can capture it; it goes to the proxy
				// as given, with no null or empty check here.
				return RpcManager.SINGLE.getRpcProxy(FreezeManager.class)
						.queryFreezeManagerInfo(fundCode);
			}
		}, callback);
	}
	/**
	 * 查询历史冻结
	 * @param callback
	 */
	public static void listHistoryFreezeRecords(final String fundCode, RpcCallback<FreezeManagerResp> callback) {
		RpcManager.SINGLE.async(new RpcCall<FreezeManagerResp>() {
			@Override
			public FreezeManagerResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FreezeManager.class)
						.listHistoryFreezeRecords(fundCode);
			}
		}, callback);
	}
	
	/**
	 * 冻结明细
	 * @param sheetSerialNo
	 * @param callback
	 */
	public static void getFreezeRecordDetail(final String sheetSerialNo, RpcCallback<FreezeRecordDetailResp> callback) {
		RpcManager.SINGLE.async(new RpcCall<FreezeRecordDetailResp>() {
			@Override
			public FreezeRecordDetailResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FreezeManager.class)
						.getFreezeRecordDetail(sheetSerialNo);
			}
		}, callback);
	}
	
	/**
	 * 冻结任务
	 * @param fundCode 根据基金代码查询冻结任务
	 * @param callback
	 */
	public static void listFreezeTasks(final String fundCode, RpcCallback<FreezeTasksResp> callback) {
		RpcManager.SINGLE.async(new RpcCall<FreezeTasksResp>() {
			@Override
			public FreezeTasksResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FreezeManager.class)
						.listFreezeTasks(fundCode);
			}
		}, callback);
	}
	
	/**
	 * 查询可用冻结信息，收银台信息
	    如：
	    查询用户或者该基金的冻结信息（已冻结、待冻结、历史冻结）-总金额、份额
	 *        查询该基金确认份额
	 *        查询用户确认份额
	 *        查询基金冻结任务
	 *        查询年化利率
	 *        是否关联了理财计划
	 * @param activityId
	 * @param fundCode
	 * @param callback
	 */
	public static void queryFreezeCashierInfo(final String activityId, final String fundCode, RpcCallback<FreezeCashierResp> callback) {
		RpcManager.SINGLE.async(new RpcCall<FreezeCashierResp>() {
			@Override
			public FreezeCashierResp doRpc() {
				// Both arguments are forwarded in the same order they arrive: activityId first,
				// then fundCode.
				return RpcManager.SINGLE.getRpcProxy(FreezeManager.class)
						.queryFreezeCashierInfo(activityId, fundCode);
			}
		}, callback);
	}
	
	/**
	 * 冻结
	 * @param freezeInfo
	 * @param callback
	 */
	public static void freeze(final FreezeInfo freezeInfo, RpcCallback<FreezeInfoResp> callback) {
		// This is the only method in the class that sends an object rather than string keys. The
		// same FreezeInfo instance the caller passed is handed to the proxy when doRpc runs; it is
		// not a copy taken at call time.
		RpcManager.SINGLE.async(new RpcCall<FreezeInfoResp>() {
			@Override
			public FreezeInfoResp doRpc() {
				return RpcManager.SINGLE.getRpcProxy(FreezeManager.class)
						.freeze(freezeInfo);
			}
		}, callback);
	}


}
