package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.UserTodo;

import java.io.Serializable;
import java.util.List;

public class UserTodoResp extends Response implements Serializable {

    public List<UserTodo> userTodos;

    /**
     * These are primitive ints, so values never set read as 0, the same as a real zero.
     */
    public int todoId;

    public int unReadNum;
}
