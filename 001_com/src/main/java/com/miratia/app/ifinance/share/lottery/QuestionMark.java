/*
 * Help text for a card's question-mark hint. title is public only, and content also has a getter.
 */
package com.miratia.app.ifinance.share.lottery;

import java.io.Serializable;

/**
 * 卡券说明(问号提示)
 */
public class QuestionMark implements Serializable {

    /**
     * 标题
     */
    public String title;

    /**
     * 内容
     */
    public String content;

    public String getContent() {
        return content;
    }
}
