package com.miratia.client.lovefund.lovefund.beans;

import com.miratia.app.ifinance.share.love.LoveFeed;

/**
 * 爱情事件: one love feed as an event entry (LoveFundUtils.converLoveFund). type is 11 for a talk
 * or mood, 12 for a voice and 13 for a remind.
 */
public class LoveFundEvent {
    public int type;
    /**
     * Day of month, two digits ("07").
     */
    public String dateDay;
    /**
     * Month in Chinese ("十二月").
     */
    public String dateMonth;
    /**
     * Reply count as text, "" when none.
     */
    public String title;
    public String content;
    public LoveFeed loveFeed;
}
