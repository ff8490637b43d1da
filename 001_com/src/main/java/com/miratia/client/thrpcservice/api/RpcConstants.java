package com.miratia.client.thrpcservice.api;

/**
 * @Description ：Rpc 常量
 */
public class RpcConstants {

	/**
	 * 需要弹框提示源
	 */
	public static final String NEED_SHOW_DIALOG = "99997";

	/**
	 * 验签不通过
	 */
	public static final String NOT_AUTH_SIGN_RETCODE = "999990";

	/**
	 * 通用提醒
	 */
	public static final String COMMON_ALERT_RETCODE = "999991";

	/**
	 * 强制更新
	 */
	public static final String FORCE_UPDATE_RETCODE = "10001999";

	/**
	 * 无享利宝 观察期 穿透交易
	 */
	public static final String NO_YUEBAO_RETCODE = "300002";

	/**
	 * rpc名称
	 */
	public static final String RPCNAME = "thfundrpc";

	/**
	 * 阿里登陆  新用户登陆错误码
	 */
	public static final String ERROR_ALILOGIN_NEWUSER = "888888";

	/**
	 * 请求成功的标识
	 */
	public static final String SUCCESS = "000000";

	/**
	 * token过期
	 */
	public static final String TOKEN_OUTOFDATE = "99998";
}
