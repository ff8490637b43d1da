package com.miratia.client.familyfund.app;

/**
 * 发现首页
 */


public class DiscoveryID {

    /**
     * love financing 爱心理财
     */
    public static final String LOVEFINANCING = "1";

    /**
     * personal computation
     * compute the amount of pension you need.
     * 个人计算
     */
    public static final String PENSION_COMPUTER = "2";

    /**
     * personal exchange
     * user can discuss about pension here.
     * 个人交流
     */
    public static final String FORUM = "5";

    /**
     * pension post bar
     * 养老吧
     */
    public static final String COMMUNITY = "6";

    /**
     * Business branch face to face
     * 网点当面
     */
    public static final String FACETOFACE = "7";

    /**
     * business branch pension planning
     * 网点养老规划
     */
    public static final String PENTION_PLAN = "8";
    /**
     * educational planning
     * 教育规划
     */
    public static final String EDUCATION_PLAN = "9";


    /**
     * jingxuan
     * 精选
     */
    public static final String JINGXUAN = "10";

    /**
     * 家族页
     */
    public static final String FILIALFUND = "11";


    /**
     * pension dictionary
     * 养老字典
     */
    public static final String DICTIONARY = "4";
}
