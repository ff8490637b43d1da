/*
 * Response that reports, through a private Integer, whether a binding is to the user's own
 * relationship.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class LoveBindResp extends Response implements Serializable {

    /**
     * This is the isBindSelf value that means a self-binding. Check isBindSelf for null before
     * comparing it with this int, because unboxing null throws NullPointerException.
     */
    public static final int ISSELF = 1;

    /**
     * 是否是绑定自己的关系 is_bind_self == 1 -- 绑定自己的关系
     * */
    private Integer isBindSelf;

    /**
     * @return isBindSelf
     */
    public Integer getIsBindSelf() {
        return isBindSelf;
    }

    /**
     * @param isBindSelf 要设置的 isBindSelf
     */
    public void setIsBindSelf(Integer isBindSelf) {
        this.isBindSelf = isBindSelf;
    }

}
