/*
 * Serializable reminder rule with ids, a type, a monitored event and an icon; UserRemind extends
 * it with per-user fields.
 */
package com.miratia.app.ifinance.share.filial;

import java.io.Serializable;

public class RemindRule implements Serializable {

    /**
     * 规则id
     */
    public Integer ruleId;

    /**
     * 规则类型id
     */
    public Integer ruleTypeId;

    /**
     * 规则类型
     */
    public String ruleType;

    /**
     * 监控事件
     */
    public String ruleEvent;

    /**
     * 图标
     */
    public String icon;
}
