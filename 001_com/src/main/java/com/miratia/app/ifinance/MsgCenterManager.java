/*
 * Groups the message-centre operations: a home page and reminder summary, push-message lists,
 * unread counts, paged notice lists and a read-status update. Every method carries SignCheck and
 * is named under the msgcenter operation prefix. Paging comes in two forms: a Paging object plus
 * the last seen message id, or plain pageNo and pageSize integers.
 */
package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.Paging;
import com.miratia.app.ifinance.share.resp.AppHomePageResp;
import com.miratia.app.ifinance.share.resp.FilialMessageResp;
import com.miratia.app.ifinance.share.resp.InitDataResp;
import com.miratia.app.ifinance.share.resp.MessageCenterResp;
import com.miratia.app.ifinance.share.resp.MessageNoticeResp;
import com.miratia.app.ifinance.share.resp.PushMessageResp;

public interface MsgCenterManager {

	@SignCheck
	// 查询消息中心首页
	@OperationType("com.miratia.app.ifinance.msgcenter.queryHomePage")
	public AppHomePageResp queryHomePage(String userId);

	/**
	 * appCode is a boxed Long here, while QueryMessageCenterInfo declares the same operation name
	 * with a primitive long.
	 */
	@SignCheck
	// 查询消息中心提醒信息
	@OperationType("com.miratia.app.ifinance.msgcenter.queryMessageCenterInfo")
	public MessageCenterResp queryMessageCenterInfo(String userId, Long appCode);

	/**
	 * initData and createData share the same comment, parameter and InitDataResp result, but they
	 * are bound to different operation names.
	 */
	@SignCheck
	// 首次查询push消息
	@OperationType("com.miratia.app.ifinance.msgcenter.initData")
	public InitDataResp initData(String userId);

	@SignCheck
	// 首次查询push消息
	@OperationType("com.miratia.app.ifinance.msgcenter.createData")
	public InitDataResp createData(String userId);

	/**
	 * lastMessageId is passed next to the paging object, so a list can be continued from a known
	 * message as well as by page.
	 */
	@SignCheck
	// 历史push满足条件的消息
	@OperationType("com.miratia.app.ifinance.msgcenter.listPushMessage")
	public PushMessageResp listPushMessage(String userId, Paging paging, Long lastMessageId);

	@SignCheck
	// 历史push满足条件的消息
	@OperationType("com.miratia.app.ifinance.msgcenter.loadMessageRemind")
	public PushMessageResp loadMessageRemind(String userId);

	@SignCheck
	// 查询所有未读消息
	@OperationType("com.miratia.app.ifinance.msgcenter.getTotalUnRead")
	public MessageNoticeResp getTotalUnRead(String userId);

	/**
	 * pageNo and pageSize are primitive ints, so they can never be null, and the signature sets no
	 * bounds on them.
	 */
	@SignCheck
	@OperationType("com.miratia.app.ifinance.msgcenter.queryFilialMessages")
	public FilialMessageResp queryFilialMessages(String userId, int pageNo, int pageSize);

	@SignCheck
	@OperationType("com.miratia.app.ifinance.msgcenter.queryMsgNotices")
	public MessageNoticeResp queryMsgNotices(String userId, int pageNo, int pageSize);

	/**
	 * Only the message id is passed, with no user id, and the result is the plain Response.
	 */
	@SignCheck
	// 更新push消息的阅读状态
	@OperationType("com.miratia.app.ifinance.msgcenter.updatePushMessageReadStatus")
	public Response updatePushMessageReadStatus(Long messgeId);

}
