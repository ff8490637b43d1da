/*
 * A quiz question: header text, title and a list of Answer options. Nothing here requires exactly
 * one option to be correct.
 */
package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;
import java.util.List;

/**
 * 答题卡券的题目
 */
public class Question implements Serializable {

    /**
     * 题目头部文案
     */
    private String qHeader;

    /**
     * 题目
     */
    private String qTitle;

    /**
     * 选项
     */
    private List<Answer> answers;

    public String getqHeader() {
        return qHeader;
    }

    public String getqTitle() {
        return qTitle;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
