/*
 * Serializable left and right texts, kept private with getters but no setters, so they are filled
 * by deserialization.
 */
package com.miratia.app.ifinance.share.common;

import java.io.Serializable;

/**
 * 左右两段文本
 */
public class TxtNode implements Serializable {

    /**
     * 左侧文本
     */
    private String text1;

    /**
     * 右侧文本
     */
    private String text2;

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
