/*
 * Reads and saves push-notification settings: queryPushConfig takes no arguments and returns the
 * settings in a QueryPushConfigResp, while savePushConfig sends a PushConfigVo back and gets a
 * plain Response.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.config.PushConfigVo;
import com.miratia.app.ifinance.share.resp.config.QueryPushConfigResp;

public interface PushConfigManager {

	@SignCheck
	// 查询push配置
	@OperationType("com.miratia.app.ifinance.pushconfig.queryPushConfig")
	public QueryPushConfigResp queryPushConfig();

	@SignCheck
	// 保存push配置
	@OperationType("com.miratia.app.ifinance.pushconfig.savePushConfig")
	public Response savePushConfig(PushConfigVo config);

}
