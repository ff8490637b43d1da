/*
 * Declares one signed operation whose name matches MsgCenterManager.queryMessageCenterInfo, but
 * here appCode is a primitive long, so it can never be null.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.resp.MessageCenterResp;

public interface QueryMessageCenterInfo {

	@SignCheck
	@OperationType("com.miratia.app.ifinance.msgcenter.queryMessageCenterInfo")
	public MessageCenterResp queryMessageCenterInfo(String userId, long appCode);
}
