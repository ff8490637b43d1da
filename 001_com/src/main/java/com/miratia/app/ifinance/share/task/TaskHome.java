/*
 * Serializable pair of a new-user flag and a reward amount.
 */
package com.miratia.app.ifinance.share.task;

import java.io.Serializable;

public class TaskHome implements Serializable{
    /**
     * 0-老用户   1-新用户
     */
    public Integer isNew;
    public Double reward;
}
