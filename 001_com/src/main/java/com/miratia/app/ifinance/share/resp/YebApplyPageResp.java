/*
 * Gathers content for one page response: a UserEquityProfile, CardObj card data, a user-count
 * string, two URL strings and a ViewCard. Most fields have a get/set pair that passes the stored
 * reference straight through without copying or null checks.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.equity.UserEquityProfile;
import com.miratia.app.ifinance.share.homepage.common.CardObj;

import java.io.Serializable;

public class YebApplyPageResp extends Response implements Serializable{
    //权益数据
    public UserEquityProfile boxDoc;
    //卡片文案数据
    public CardObj card;
    //余额宝用户数
    public String yebUsers;
    //余额宝收益文档
    public String earnDocUrl;
    //余额宝赎回策略页面H5链接
    public String redeemStrategyUrl ;
    //底部的券卡片
    public ViewCard viewCard;

    public String getRedeemStrategyUrl() {
        return redeemStrategyUrl;
    }

    public void setRedeemStrategyUrl(String redeemStrategyUrl) {
        this.redeemStrategyUrl = redeemStrategyUrl;
    }

    public String getEarnDocUrl() {
        return earnDocUrl;
    }

    public void setEarnDocUrl(String earnDocUrl) {
        this.earnDocUrl = earnDocUrl;
    }

    public String getYebUsers() {
        return yebUsers;
    }

    public void setYebUsers(String yebUsers) {
        this.yebUsers = yebUsers;
    }

    /**
     * boxDoc holds a UserEquityProfile, the same type UserEquityResp carries, and the getter
     * returns the stored reference itself.
     */
    public UserEquityProfile getBoxDoc() {
        return boxDoc;
    }

    public void setBoxDoc(UserEquityProfile boxDoc) {
        this.boxDoc = boxDoc;
    }

    /**
     * card is the only field with a getter but no setter, so code outside the class assigns it
     * through the public field.
     */
    public CardObj getCard() {
        return card;
    }

    public ViewCard getViewCard() {
        return viewCard;
    }

    public void setViewCard(ViewCard viewCard) {
        this.viewCard = viewCard;
    }
}
