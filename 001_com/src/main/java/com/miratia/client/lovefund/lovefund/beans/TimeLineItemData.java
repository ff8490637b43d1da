package com.miratia.client.lovefund.lovefund.beans;

import com.miratia.app.ifinance.share.cms.CmsContent;
import com.miratia.app.ifinance.share.love.LoveFeed;

import java.util.List;

/**
 * 时间轴条目: one row of the love fund time line (NewTimeLineAdapter), built from a love feed by
 * LoveFundUtils.converLoveFundData, or a notification or ad row.
 */
public class TimeLineItemData {
    /**
     * Row type, e.g. 10-13 talk with 0-3 pictures, 14 voice, 15 remind, 16 mood.
     */
    public int type;
    /**
     * Day of month ("07") or "今日".
     */
    public String day;
    /**
     * Month in Chinese; null for today.
     */
    public String month;
    /**
     * Time of day, HH:mm.
     */
    public String timer;
    public String content;
    public String summary;
    /**
     * "评论 n".
     */
    public String replay;
    public String headerUrl;
    public String nickName;
    public String monyWords;
    public String location;
    public List<String> imgs;
    public LoveFeed loveFeed;
    /**
     * Set on the ad row only.
     */
    public CmsContent cmsContent;
}
