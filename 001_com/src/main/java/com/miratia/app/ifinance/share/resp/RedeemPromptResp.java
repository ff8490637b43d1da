/*
 * Reply for a redeem prompt: the prompt text, a forward target and a prompt code, each with a
 * getter and setter, plus three code constants.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

public class RedeemPromptResp extends Response implements Serializable{

    //赎回提示码为空: 公告弹框过期后并未停赎，支持正常赎回，需展示“赎回到帐”提示
//    0: T+1日重新发售,此赎回申请为无效请求, 点击跳转页面到“赎回到帐说明页”
//    1: 基金暂停赎回,此赎回申请为无效请求
//    2: 基金暂停赎回,根据《拆开基金基金合同》约定，赎回申请暂存交易系统中，不会取消
    public static final String PROMPT_CODE_ACCOUNTING = "0";
    public static final String PROMPT_CODE_COMESOON = "1";
    public static final String PROMPT_CODE_INPROGRESS = "2";


    public String prompt;
    public ForwardInfo forwardInfo;                //协议跳转
    /**
     * Compared against the constants "0", "1" and "2". Per the notes above, an empty code means a
     * normal redeem with the arrival notice shown. Use equals, since these are Strings.
     */
    public String promptCode;


    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }

    public void setForwardInfo(ForwardInfo forwardInfo) {
        this.forwardInfo = forwardInfo;
    }

    public String getPromptCode() {
        return promptCode;
    }

    public void setPromptCode(String promptCode) {
        this.promptCode = promptCode;
    }
}
