/*
 * Holds three register and login screen texts; the class declares only getters, so values go in
 * through the public fields and come back unchanged.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;

import java.io.Serializable;

public class TxtResponse extends Response implements Serializable{

    public String registerTxt; // 注册界面pop提示文案

    public String loginTxt;  // 登录注册按钮下方文案

    public String bubbleMsg; //注册泡泡

    public String getRegisterTxt() {
        return registerTxt;
    }

    public String getLoginTxt() {
        return loginTxt;
    }

    public String getBubbleMsg() {
        return bubbleMsg;
    }
}
