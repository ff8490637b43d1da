package com.miratia.app.ifinance.share.love;

import java.io.Serializable;
import java.util.Date;

public class UserTodo implements Serializable
{
    public Integer todoId;//待办事项id
    public Integer appUserId;//申请方id
    public Integer appLoverId;//被申请方id
    /**
     * A String code, so compare with "0" or "1" using equals, not as numbers.
     */
    public String todoStatus;//申请同意状态：0待确认 1同意
    public String content;//待办内容
    public Date createTime;//创建时间
    public Date modifyTime;//修改时间
}
