/*
 * Carries flags, links and titles for a page response with no accessors; isHavePigIcon and
 * isHaveYebOptimal are primitive booleans, so they read false unless a value is assigned.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class YebPageResp extends Response implements Serializable{//NOSONAR

    public boolean isHavePigIcon; //购买按钮下方，是否显示赚钱罐子(true显示)

    public String pigIconUrl; //罐子图片地址

    public String sumAvailabExpCashs; //已加入余额宝的金额汇总

    public String pigIconLink; //罐子图片跳转的链接

    public String pigLinkTitle; //罐子图片跳转的链接h5页标题

    //余额宝新增四个特权是否显示
    public boolean isHaveYebOptimal;
    //优化链接
    public String yebOptimalLink;
    //页面标题
    public String yebOptimalTitle;
    //按钮显示
    public String yebOptimalButtonWord;
}
