package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.love.UserTodo;
import com.miratia.app.ifinance.share.resp.UserTodoResp;

/**
 * Every call, delete included, returns UserTodoResp.
 */
public interface UserTodoManager {

	@SignCheck
	// 查询提醒列表
	@OperationType("com.miratia.app.ifinance.todo.listTodo")
	public UserTodoResp listTodo(String appChannel);

	@SignCheck
	// 提醒设置
	@OperationType("com.miratia.app.ifinance.todo.insertTodo")
	public UserTodoResp insertTodo(String appChannel, UserTodo userTodo);

	@SignCheck
	// 修改 提醒设置
	@OperationType("com.miratia.app.ifinance.todo.updateTodo")
	public UserTodoResp updateTodo(String appChannel, UserTodo userTodo);

	@SignCheck
	// 删除提醒
	@OperationType("com.miratia.app.ifinance.todo.deleteTodo")
	public UserTodoResp deleteTodo(String appChannel, Integer todoId);

}
