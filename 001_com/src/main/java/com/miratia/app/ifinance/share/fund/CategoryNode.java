/*
 * One node of the fund category tree: its code, its parent's code, display name, label,
 * description and footer text, plus its child nodes. The tree can be walked downward through
 * getChildrenNode or upward by matching parentCode to another node's code.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.List;

/**
 * 基金分类节点
 */
public class CategoryNode implements Serializable {

    /**
     * 分类编码
     */
    private String code;

    /**
     * 上级分类编码
     */
    private String parentCode;

    /**
     * 分类名称
     */
    private String value;

    /**
     * 子分类标签
     */
    private String label;

    /**
     * 分类说明
     */
    private String desc;

    /**
     * 底部文案
     */
    private String text;

    /**
     * 子分类
     */
    private List<CategoryNode> childrenNode;

    public String getCode() {
        return code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public String getDesc() {
        return desc;
    }

    public String getText() {
        return text;
    }

    /**
     * Null when the data has no children; nothing here replaces null with an empty list.
     */
    public List<CategoryNode> getChildrenNode() {
        return childrenNode;
    }
}
