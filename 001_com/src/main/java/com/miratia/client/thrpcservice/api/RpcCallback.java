package com.miratia.client.thrpcservice.api;

import com.miratia.app.ifinance.share.Response;

/**
 * @Description : Rpc调用结束后的回调
 */
public interface RpcCallback<T extends Response> {

	/**
	 * Rpc调用开始
	 */
	public void onRpcStart();

	/**
	 * Rpc调用成功
	 *            结果
	 */
	void onRpcSuccess(T t, boolean cache);

	/**
	 * Rpc调用业务失败
	 *
	 */
	void onBusinessError(T t, int code);

	/**
	 * Rpc调用失败
	 * @param retCode 原因
	 */
	void onRpcFail(String retCode);

	/**
	 * Rpc调用完成（成功/失败后都会执行）
	 */
	void onRpcCompleted();

	/**
	 * 是否使用默认的错误处理
	 *
	 * @return true : 使用默认的
	 */
	public boolean  useDefaultHandle();

	/**
	 * 使用默认的处理的情况下是否使用默认的Toast显示
	 * @return true : 使用默认Toast
	 */
	public boolean useDefaultToast();

	/**
	 * 是否特殊处理由于超时引起的错误
	 * @return true : 超时时回调onTimeout
	 */
	public boolean handleTimeout();

	/**
	 * 超时的处理
	 */
	public void onTimeout();

	/**
	 * 是否特殊处理Rpc异常
	 * @return true : 由异常处理逻辑处理Rpc异常
	 */
	public boolean handleRpcException();

	/**
	 * Rpc异常的处理
	 */
	public void onRpcException(Throwable throwable);
}
