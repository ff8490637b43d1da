/*
 * Reply for the "my page" screen, extending MyResp. It adds a top card, a brand link and banner,
 * and a card-info block, and exposes accessors for its own fields and for the lists it inherits.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.fq.MyFqCardInfo;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.app.ifinance.share.mine.MyCard;

import java.io.Serializable;
import java.util.List;

public class MyPageInfoResp extends MyResp implements Serializable {

    public MyCard topCard;
    public String brandEndorsementUrl;   // 品牌代言人跳转地址
    /**
     * Unlike the other fields here, brandBanner has no getter or setter, so it is reached only
     * through the public field.
     */
    public Banner brandBanner;
    public MyFqCardInfo myFqCardInfo; //钱袋宝卡片展示

    public MyFqCardInfo getMyFqCardInfo() {
        return myFqCardInfo;
    }

    public void setMyFqCardInfo(MyFqCardInfo myFqCardInfo) {
        this.myFqCardInfo = myFqCardInfo;
    }

    public MyCard getTopCard() {
        return topCard;
    }

    public void setTopCard(MyCard topCard) {
        this.topCard = topCard;
    }

    /**
     * myCards, banners and marquees are not declared in this class, so these accessors read and
     * write fields inherited from MyResp.
     */
    public List<MyCard> getMyCards() {
        return myCards;
    }

    public void setMyCards(List<MyCard> myCards) {
        this.myCards = myCards;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<Banner> getMarquees() {
        return marquees;
    }

    public void setMarquees(List<Banner> marquees) {
        this.marquees = marquees;
    }

    public String getBrandEndorsementUrl() {
        return brandEndorsementUrl;
    }

    public void setBrandEndorsementUrl(String brandEndorsementUrl) {
        this.brandEndorsementUrl = brandEndorsementUrl;
    }
}
