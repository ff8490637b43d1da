/*
 * Serializable wrapper around a private list of TargetRecommend items, reached only through its
 * getter and setter.
 */
package com.miratia.app.ifinance.share.invest;

import java.io.Serializable;
import java.util.List;

/**
 * 投资目标匹配推荐
 */
public class TargetRecommendList implements Serializable {

    /**
     * 推荐产品列表
     */
    private List<TargetRecommend> recommendList;

    /**
     * Returns the stored reference, which stays null until the setter runs.
     */
    public List<TargetRecommend> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<TargetRecommend> recommendList) {
        this.recommendList = recommendList;
    }
}
