/*
 * Carries every input of CheckRiskHelper.checkRisk(CheckRiskParams); fundTypeCode and the two
 * button texts can only be supplied here, because the helper's other overloads leave them null.
 */
package com.miratia.client.thcommonui.api.check;

import android.support.v4.app.FragmentManager;

import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;

public class CheckRiskParams {
    public String fundCode;
    public String fundName;
    public String portfolioCode;
    public String fundTypeCode;
    public String fundRisk;
    public String confirmBtnTxt;// 不足风险等级时的确认按钮文字
    public String cancleBtnTxt;// 不足风险等级时的取消按钮文字
    public Integer needCheckC0Risk;
    public FragmentManager fragmentManager;
    public PropertyRiskAlertContinueBuyLisnterContainer.AbondonBuyLisnter abondonBuyLisnter;
    public PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter continueBuyLisnter;
}
