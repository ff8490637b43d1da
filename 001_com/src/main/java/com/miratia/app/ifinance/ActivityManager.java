/*
 * Declares one signed remote call that submits a cash bonus card, identified by a Long card
 * number, against a trade account.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;

public interface ActivityManager {
	
	/**
	 * 使用现金卡提交
	 */
	@OperationType("com.miratia.app.ifinance.activity.useCashBonusCard")
	@SignCheck
	Response useCashBonusCard(String tradeAcco, Long cardNo);
	
}
