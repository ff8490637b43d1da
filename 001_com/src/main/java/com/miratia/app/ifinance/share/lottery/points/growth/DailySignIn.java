/*
 * Describes one day of a sign-in calendar: its day number, whether it was signed, and the points
 * it offers.
 */
package com.miratia.app.ifinance.share.lottery.points.growth;

import java.io.Serializable;

/**
 * 每日签到实体
 */
public class DailySignIn implements Serializable {

    public Integer dayNo;//日期：1，2，3...30等
    /**
     * Boxed, so it can be null when no result is set; unboxing it into a boolean would then throw
     * NullPointerException.
     */
    public Boolean signIn;//签到结果：true-已签到，false-未签到
    /**
     * Points are kept as text, so a caller must parse them before adding them up.
     */
    public String signInPoints;//签到可领取的积分

    public Integer getDayNo()
    {
        return dayNo;
    }

    public void setDayNo(Integer dayNo)
    {
        this.dayNo = dayNo;
    }

    public Boolean getSignIn()
    {
        return signIn;
    }

    public void setSignIn(Boolean signIn)
    {
        this.signIn = signIn;
    }

    public String getSignInPoints()
    {
        return signInPoints;
    }

    public void setSignInPoints(String signInPoints)
    {
        this.signInPoints = signInPoints;
    }
}
