/*
 * Response payload for the home page: a banner, total assets and latest income as strings, asset
 * report type and link, cards, investment products, marquee banners, an activity entry, and
 * sign-in status, tip and link.
 */
package com.miratia.app.ifinance.share.resp.homepage;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.InvestProd;

import java.io.Serializable;
import java.util.List;

public class HomeResp extends Response implements Serializable {

    public static final String ASSET_REPORT_TYPE_BLACK_LIST = "1";

    public static final String ASSET_REPORT_TYPE_WHITE_LIST = "2";

    public Banner yebMgrBanner;

    public String totalAsset;

    /**
     * Compared against the two constants above, "1" for the black list and "2" for the white list.
     */
    public String assetReportType;

    public String assetReportUrl;

    /**
     * A primitive boolean, so it defaults to false when never set and cannot be null.
     */
    public boolean showSalaryPlusRedPoint; // 是否显示生利宝小红点

    public String latestIncome;

    public List<CardObj> cards;

    public List<InvestProd> investProds;

    public List<Banner> marquees;

    // 活动入口
    public ActivityEntry activityEntry;

    // 是否今日签到
    public boolean todaySignInStatus;

    // 签到弹框文案
    public String signInHomeTip;

    public String signInForwardUrl;

}
