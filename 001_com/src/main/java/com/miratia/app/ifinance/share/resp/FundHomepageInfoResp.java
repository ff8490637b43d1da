/*
 * Response for the fund homepage that bundles the page's sections. It holds three lists of
 * FundHomepageSubResult, four FundHomepageFundResult blocks and two FundHomepageCommonResult
 * blocks. Each section has a getter and setter that store and return the reference unchanged, so
 * mutating a returned list changes the response itself.
 */
package com.miratia.app.ifinance.share.resp;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.fund.FundHomepageCommonResult;
import com.miratia.app.ifinance.share.fund.FundHomepageFundResult;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;

import java.io.Serializable;
import java.util.List;

/**
 * 主页数据应答对象
 */
public class FundHomepageInfoResp extends Response implements Serializable{

    /**
     * This is the only private field here, so only getMarquees and setMarquees reach it; every
     * other section can also be read or assigned directly.
     */
    private List<FundHomepageSubResult> marquees;

    /**
     * Banners, functions and marquees share the element type FundHomepageSubResult, so their items
     * are interchangeable without conversion.
     */
    public List<FundHomepageSubResult> banners;

    public List<FundHomepageSubResult> functions;

    /**
     * hotFundsRecommend, indexRecommend, portfolioStrategy and freshFundsRecommend use
     * FundHomepageFundResult, while hotPointRecommend and discuss use FundHomepageCommonResult.
     * Keep the getter and setter types aligned if a section changes kind.
     */
    public FundHomepageFundResult hotFundsRecommend;

    public FundHomepageFundResult indexRecommend;

    public FundHomepageCommonResult hotPointRecommend;

    public FundHomepageFundResult portfolioStrategy;

    public FundHomepageCommonResult discuss;

    public FundHomepageFundResult freshFundsRecommend;

    /**
     * Returns null until setMarquees is called, because no default empty list is created.
     */
    public List<FundHomepageSubResult> getMarquees() {
        return marquees;
    }

    /**
     * Stores the passed reference, not a copy, so later changes to that list show up in this
     * response.
     */
    public void setMarquees(List<FundHomepageSubResult> marquees) {
        this.marquees = marquees;
    }

    public List<FundHomepageSubResult> getBanners() {
        return banners;
    }

    public void setBanners(List<FundHomepageSubResult> banners) {
        this.banners = banners;
    }

    public List<FundHomepageSubResult> getFunctions() {
        return functions;
    }

    public void setFunctions(List<FundHomepageSubResult> functions) {
        this.functions = functions;
    }

    public FundHomepageFundResult getHotFundsRecommend() {
        return hotFundsRecommend;
    }

    public void setHotFundsRecommend(FundHomepageFundResult hotFundsRecommend) {
        this.hotFundsRecommend = hotFundsRecommend;
    }

    public FundHomepageFundResult getIndexRecommend() {
        return indexRecommend;
    }

    public void setIndexRecommend(FundHomepageFundResult indexRecommend) {
        this.indexRecommend = indexRecommend;
    }

    public FundHomepageCommonResult getHotPointRecommend() {
        return hotPointRecommend;
    }

    public void setHotPointRecommend(FundHomepageCommonResult hotPointRecommend) {
        this.hotPointRecommend = hotPointRecommend;
    }

    public FundHomepageFundResult getPortfolioStrategy() {
        return portfolioStrategy;
    }

    public void setPortfolioStrategy(FundHomepageFundResult portfolioStrategy) {
        this.portfolioStrategy = portfolioStrategy;
    }

    public FundHomepageCommonResult getDiscuss() {
        return discuss;
    }

    public void setDiscuss(FundHomepageCommonResult discuss) {
        this.discuss = discuss;
    }

    public FundHomepageFundResult getFreshFundsRecommend() {
        return freshFundsRecommend;
    }

    public void setFreshFundsRecommend(FundHomepageFundResult freshFundsRecommend) {
        this.freshFundsRecommend = freshFundsRecommend;
    }

}
