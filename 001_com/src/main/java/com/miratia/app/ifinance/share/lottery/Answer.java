/*
 * One option of a quiz question: its text and whether it is correct. correct is a primitive that
 * defaults to false.
 */
package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;

/**
 * 题目选项
 */
public class Answer implements Serializable {

    /**
     * 选项内容
     */
    private String answer;

    /**
     * 是否为正确答案
     */
    private boolean correct;

    public String getAnswer() {
        return answer;
    }

    public boolean isCorrect() {
        return correct;
    }
}
