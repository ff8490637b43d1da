/*
 * Holds a module's title and its explanatory remark, both strings read through getters; the class
 * has no setters.
 */
package com.miratia.app.ifinance.share.config;

import java.io.Serializable;

/**
 * 模块说明
 */
public class ModuleRemark implements Serializable {

    /**
     * 标题
     */
    private String title;

    /**
     * 说明
     */
    private String remark;

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }
}
