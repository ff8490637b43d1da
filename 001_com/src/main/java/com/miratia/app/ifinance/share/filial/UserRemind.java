/*
 * Extends RemindRule with the user's id, a reminder id and an added flag.
 */
package com.miratia.app.ifinance.share.filial;

import java.io.Serializable;

public class UserRemind extends RemindRule implements Serializable {

    public Integer remindId;

    /**
     * 用户id
     */
    public String userId;

    /**
     * 是否已添加
     */
    public Integer isAdded;
}
