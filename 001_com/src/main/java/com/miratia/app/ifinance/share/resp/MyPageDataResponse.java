/*
 * Reply for a "my page" layout. itemMapping holds page items keyed by string, noticeList holds
 * notices, and the class adds a set of string key codes. The fields are public with no accessors,
 * so callers read and write them directly.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.mobilepage.MyPageItem;
import com.miratia.app.ifinance.share.trans.AppNotice;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MyPageDataResponse extends Response implements Serializable {

    /**
     * Keys are strings, so lookups use String.equals: "1" and "10" are different keys, and a
     * sorted view would put "10" before "2".
     */
    public Map<String, MyPageItem> itemMapping;
    public List<AppNotice> noticeList;

    //key
    public static final String FAMILY_FUND = "0";           //家庭账户
    public static final String SALARY = "1";                //代发工资
    public static final String FUND = "2";
    public static final String YUEBAO = "3";                //活期通利宝
    public static final String SECURITY_CENTER = "4";       //安全中心
    public static final String RISK_LEVEL = "5";            //风险等级
    public static final String ACCOUNT_MANAGER = "6";       //账户管理 小版本使用
    public static final String CARD_CENTER = "7";           //卡中心

    public static final String BANNER = "8";
    public static final String EXPERIENCE_CASH = "9";       //体验金
    public static final String HISTORY_RECORD = "10";       //历史交易记录 小版本使用
    public static final String ASSETS = "11";               //总资产
    public static final String BANKCARD = "12";             //银行卡管理
    public static final String HELP_CENTER = "13";          //帮助中心
    public static final String ABOUT_US = "14";             //关于我们
    public static final String SHARE = "15";                //分享
    public static final String APPRAISE = "16";             //评价
    public static final String WELFARE = "17";              //1%福利（开户送）
    public static final String BILL = "18";                 //账单 小版本使用
    public static final String APPLET = "19";               //钱袋宝入口
    public static final String SETTING = "20";              //设置
    public static final String SCANCODE = "21";             //扫一扫
    public static final String YEBRAIDER = "22";            //余额宝加息
    public static final String JIFEN = "23";
    public static final String FINANCIAL_INDEX = "24";
}
