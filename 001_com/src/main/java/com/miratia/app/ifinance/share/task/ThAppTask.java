/*
 * Serializable task definition with name, description, rule and reward references, a validity flag
 * and timestamps, held in public fields with no behavior.
 */
package com.miratia.app.ifinance.share.task;

import java.io.Serializable;
import java.util.Date;

public class ThAppTask implements Serializable{
    public Integer taskId;
    public String taskName;
    public String taskDescription;
    public Integer taskRuleId;
    public Integer rewardPool;
    public String rewardWords;
    public String taskValidFlag;
    public Date createTime;
    public Date updateTime;
}
