package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

/**
 * Boolean 类型的响应体
 *
 */
public class BooleanResponse extends Response implements Serializable {
	
	/**
	 * 返回值
	 */
	public Boolean retValue;
}
