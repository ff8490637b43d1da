/*
 * Serializable sub-card data: its id, type code, icon, titles, text colour, bubble text, tracking
 * code and a ForwardInfo for where a tap leads, with constants for the type codes and the
 * black/white-list report type.
 */
package com.miratia.app.ifinance.share.mine;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * assetReportType is a String, so match it to the String constants with equals; subCardType is an
 * Integer and is matched against the int constants.
 */
public class MySubCard  implements Serializable
{

    /** 权限控制--黑名单 */
    public static final String ASSET_REPORT_TYPE_BLACK_LIST = "1";
    /** 权限控制--白名单 */
    public static final String ASSET_REPORT_TYPE_WHITE_LIST = "2";

    /** 子卡片类型--积分 */
    public static final int SUBCARD_TYPE_COIN = 1;
    /** 子卡片类型--理财红包 */
    public static final int SUBCARD_TYPE_BONUS = 2;
    /** 子卡片类型--活动 */
    public static final int SUBCARD_TYPE_ACTIVITY = 3;

    /** 卡片id */
    public Integer mySubCardId;
    /** 子卡片类型 1积分 */
    public Integer subCardType;
    /** 子卡片图标 */
    public String iconUrl;
    /** 子卡片标题 */
    public String title;
    /** 子卡片副标题 */
    public String subTitle;
    /** 展现权限报表类型：1黑名单 2白名单 */
    public String assetReportType;
    /** 气泡文案 */
    public String bubbleTxt;
    /** 子卡片埋点代码 */
    public String buryingPointCode;
    /** 子卡片字体颜色**/
    public String txtColor;
    /** 跳转 **/
    public ForwardInfo forwardInfo;

}
