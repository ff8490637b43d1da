/*
 * String keys that identify each home-page module, from asset cards to banners, news and floats.
 * They are compile-time constants, so callers inline the values, and a changed value takes effect
 * only after those callers are recompiled.
 */
package com.miratia.app.local.home;

public class HomePageConstants {
    public static final String KEY_MAIN_ASSETS_STOCK = "main_home_newequity";//组合宝

    public static final String KEY_MAIN_ASSETS_TOTAL = "main_home_asset";//我的资产

    public static final String KEY_MAIN_ASSETS_WALLET = "main_home_newassetwallet";//活期宝

    public static final String KEY_MAIN_ASSETS_FIX = "main_home_fixedincome";//定期宝

    public static final String KEY_MAIN_ASSETS_FIXPLUS = "main_home_fixedincomeplus";//固收宝

    public static final String KEY_MAIN_ASSETS_INTRO = "main_home_intro";//资产中的自适应顶部图。

    public static final String KEY_MAIN_HOME_KONG = "main_home_kong";//空白区域占位

    public static final String KEY_MAIN_HOME_C = "main_home_c";//S、C union_c

    public static final String KEY_MAIN_SMARTREMIND_ICON = "main_home_smart";//智能提示Icon。

    public static final String KEY_MAIN_HOME_BACKGROUND = "main_home_background";//背景图。

    public static final String KEY_MAIN_HOME_IMG = "main_home_img";//情景。

    public static final String KEY_MAIN_HOME_RECONH = "main_home_reconh";//机会。

    /**
     * Unlike the other keys, this one lacks the main_home_ prefix, so a prefix test such as
     * startsWith("main_home_") will not match it.
     */
    public static final String KEY_MAIN_HOME_COMPREHEN = "PARENT_CARD";//综合卡。

    public static final String KEY_MAIN_HOME_RECONNEWS = "main_home_reconnews";//多方资讯。

    public static final String KEY_MAIN_HOME_NEWS = "main_home_news";//自有资讯。

    public static final String KEY_MAIN_HOME_BTMIMG = "main_home_btmimg";//底部图。

    public static final String KEY_MAIN_HOME_BANNER = "main_home_banner";//广告牌（金刚区和广告栏）。

    public static final String KEY_MAIN_HOME_SCENE = "main_home_scene";//当前情景

    /**
     * Holds the same string as KEY_MAIN_HOME_COMPREHEN_RECOMV, so a lookup cannot tell the two
     * names apart. A switch cannot use both as case labels, because duplicate labels do not
     * compile.
     */
    public static final String KEY_MAIN_HOME_RECONV = "main_home_reconv";

    public static final String KEY_MAIN_HOME_COMPREHEN_FUNDMANAGER = "main_home_manager";//(四个钮)基金经理

    /**
     * The value is spelled valueation, and matching needs that exact spelling.
     */
    public static final String KEY_MAIN_HOME_COMPREHEN_LOWVALUE = "main_home_valueation";//低估和估值分位

    public static final String KEY_MAIN_HOME_COMPREHEN_RECOMV = "main_home_reconv";//投资观点

    public static final String KEY_MAIN_HOME_COMPREHEN_THPOINT = "main_home_newview";//官方观点

    public static final String KEY_MAIN_HOME_MARQUEE = "main_home_marquee";//跑马灯

    public static final String KEY_MAIN_HOME_NEWITEM = "main_home_newitem";//体验入口小角标

    /**
     * Distinct from KEY_MAIN_HOME_COMPREHEN_THPOINT, whose value is main_home_newview.
     */
    public static final String KEY_MAIN_HOME_VIEWPOINT = "main_home_viewpoint";

    public static final String KEY_MAIN_HOME_PLATE = "main_home_plate";//tab下热点题材卡片组

    public static final String KEY_MAIN_HOME_FLOAT = "main_home_float";//浮标

    public static final String KEY_MAIN_HOME_EXCLUSIVE = "main_home_exclusive";//散户专享

}
