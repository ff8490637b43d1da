package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;
import java.util.List;

/**
 * 专题推荐
 */
public class SubjectRecommend implements Serializable {

    /**
     * 专题标题
     */
    public String title;

    /**
     * 精选专题列表
     */
    public List<HomepageSubject> subjects;
}
