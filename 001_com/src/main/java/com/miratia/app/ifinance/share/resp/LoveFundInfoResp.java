/*
 * Response for a fund recommendation reason: a public LoveFundInfo plus a private Integer flag for
 * self-binding, reached through its getter and setter.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.love.LoveFundInfo;

import java.io.Serializable;

/**
 * 查看基金推荐理由应答对象
 */
public class LoveFundInfoResp extends Response implements Serializable {

    /**
     * This is the same flag value as LoveBindResp.ISSELF; null-check isBindSelf before comparing
     * it with this int, since unboxing null throws.
     */
    public static final int ISSELF = 1;
    /**
     * 是否是绑定自己的关系 is_bind_self == 1 -- 绑定自己的关系
     * */
    private Integer isBindSelf;

    public LoveFundInfo loveFundInfo;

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
