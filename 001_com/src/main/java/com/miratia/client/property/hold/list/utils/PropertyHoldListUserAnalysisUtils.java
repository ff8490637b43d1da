/*
 * Keeps, in one lazily created shared instance, the analytics event names logged for clicks on
 * hold-list elements such as the marquee, profit detail, trade record, guidance, sorting, fund
 * detail, banner and bottom text. initUserEventAnalysis picks one set of names by tab type, and
 * the getters return them. Every field is null until that method has run once. Because the
 * instance is shared, each call replaces the names for all callers, so the most recent tab type
 * wins.
 */
package com.miratia.client.property.hold.list.utils;

public class PropertyHoldListUserAnalysisUtils {
    /**
     * volatile makes the fully constructed instance visible to threads that read it outside the
     * synchronized block in getInstance.
     */
    private static volatile PropertyHoldListUserAnalysisUtils mInstance;

    //notice
    private String mNoticeUserEventAnalysis;
    //利润详情
    private String mProfitDetailUserEventAnalysis;
    //交易记录
    private String mTradeRecordUserEventAnalysis;
    //定向投资
    private String mDirectedInvestUserEventAnalysis;
    //导购
    private String mGuidanceUserEventAnalysis;
    //导购标签
    private String mLabelUserEventAnalysis;
    //排序标签
    private String mSortUserEventAnalysis;
    //基金详情
    private String mDetailUserEventAnalysis;
    //相关文章
    private String mArticleUserEventAnalysis;
    //推广链接
    private String mPromolinkUserEventAnalysis;
    //交易
    private String mTradeUserEventAnalysis;
    //底部banner
    private String mBottomBannerUserEventAnalysis;
    //底部text
    private String mBottomTextUserEventAnalysis;

    /**
     * Private so that instances come only from getInstance.
     */
    private PropertyHoldListUserAnalysisUtils() {

    }

    /**
     * Double-checked locking: the first check skips locking once the instance exists, and the
     * second, inside the class lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static PropertyHoldListUserAnalysisUtils getInstance() {
        if (null == mInstance) {
            synchronized (PropertyHoldListUserAnalysisUtils.class) {
                if (null == mInstance) {
                    mInstance = new PropertyHoldListUserAnalysisUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Uses the same 2, 3, 4 and default split as the presenter's tab types. Every branch assigns
     * all thirteen names, so a call fully replaces the previous set; e.g. after
     * initUserEventAnalysis(3), getNoticeUserEventAnalysis returns
     * "clk_my_asset_tab_fixedplus_marquee".
     */
    public void initUserEventAnalysis(int type) {
        switch (type) {
            case 2:
                mNoticeUserEventAnalysis = "clk_my_asset_tab_fixed_marquee";
                mProfitDetailUserEventAnalysis = "clk_my_asset_tab_fixed_detail";
                mTradeRecordUserEventAnalysis = "clk_my_asset_tab_fixed_record";
                mDirectedInvestUserEventAnalysis = "clk_my_asset_tab_fixed_invest";
                mGuidanceUserEventAnalysis = "clk_";
                mBottomBannerUserEventAnalysis = "clk_my_asset_tab_fixed_banner";
                mBottomTextUserEventAnalysis = "clk_my_asset_tab_fixed_logo";
                // Types 2 to 4 share the same subclass names for detail, article, promolink, trade
                // and label; only the tab-level names differ between them.
                mDetailUserEventAnalysis = "clk_my_asset_subclass_funddetail";
                mArticleUserEventAnalysis = "clk_my_asset_subclass_accompany";
                mPromolinkUserEventAnalysis = "clk_my_asset_subclass_promolink";
                mTradeUserEventAnalysis = "clk_my_asset_subclass_cta";
                mLabelUserEventAnalysis = "clk_my_asset_subclass_answer";
                // The sort name is identical in all four branches.
                mSortUserEventAnalysis = "clk_my_asset_all_order";
                break;
            case 3:
                mNoticeUserEventAnalysis = "clk_my_asset_tab_fixedplus_marquee";
                mProfitDetailUserEventAnalysis = "clk_my_asset_tab_fixedplus_detail";
                mTradeRecordUserEventAnalysis = "clk_my_asset_tab_fixedplus_record";
                mDirectedInvestUserEventAnalysis = "clk_my_asset_tab_fixedplus_invest";
                mGuidanceUserEventAnalysis = "clk_";
                mBottomBannerUserEventAnalysis = "clk_my_asset_tab_fixedplus_banner";
                mBottomTextUserEventAnalysis = "clk_my_asset_tab_fixedplus_logo";
                mDetailUserEventAnalysis = "clk_my_asset_subclass_funddetail";
                mArticleUserEventAnalysis = "clk_my_asset_subclass_accompany";
                mPromolinkUserEventAnalysis = "clk_my_asset_subclass_promolink";
                mTradeUserEventAnalysis = "clk_my_asset_subclass_cta";
                mLabelUserEventAnalysis = "clk_my_asset_subclass_answer";
                mSortUserEventAnalysis = "clk_my_asset_all_order";
                break;
            case 4:
                mNoticeUserEventAnalysis = "clk_my_asset_tab_stock_marquee";
                mProfitDetailUserEventAnalysis = "clk_my_asset_tab_stock_detail";
                mTradeRecordUserEventAnalysis = "clk_my_asset_tab_stock_record";
                mDirectedInvestUserEventAnalysis = "clk_my_asset_tab_stock_invest";
                mGuidanceUserEventAnalysis = "clk_";
                mBottomBannerUserEventAnalysis = "clk_my_asset_tab_stock_banner";
                mBottomTextUserEventAnalysis = "clk_my_asset_tab_stock_logo";
                mDetailUserEventAnalysis = "clk_my_asset_subclass_funddetail";
                mArticleUserEventAnalysis = "clk_my_asset_subclass_accompany";
                mPromolinkUserEventAnalysis = "clk_my_asset_subclass_promolink";
                mTradeUserEventAnalysis = "clk_my_asset_subclass_cta";
                mLabelUserEventAnalysis = "clk_my_asset_subclass_answer";
                mSortUserEventAnalysis = "clk_my_asset_all_order";
                break;
            // Any other type uses the "all" names, including its own detail, article, promolink,
            // trade and label names instead of the subclass ones.
            default:
                mNoticeUserEventAnalysis = "clk_my_asset_all_marquee";
                mProfitDetailUserEventAnalysis = "clk_my_asset_all_detail";
                mTradeRecordUserEventAnalysis = "clk_my_asset_all_record";
                mDirectedInvestUserEventAnalysis = "clk_my_asset_all_invest";
                mGuidanceUserEventAnalysis = "clk_";
                mLabelUserEventAnalysis = "clk_my_asset_all_answar";
                mSortUserEventAnalysis = "clk_my_asset_all_order";
                mDetailUserEventAnalysis = "clk_my_asset_all_funddetail";
                mArticleUserEventAnalysis = "clk_my_asset_all_accompany";
                mPromolinkUserEventAnalysis = "clk_my_asset_all_promolink";
                mTradeUserEventAnalysis = "clk_my_asset_all_cta";
                mBottomBannerUserEventAnalysis = "clk_my_asset_all_banner";
                mBottomTextUserEventAnalysis = "clk_my_asset_all_logo";
                break;
        }
    }

    /**
     * Returns null if initUserEventAnalysis has not been called yet; the same holds for every
     * getter below.
     */
    public String getNoticeUserEventAnalysis() {
        return mNoticeUserEventAnalysis;
    }

    public String getProfitDetailUserEventAnalysis() {
        return mProfitDetailUserEventAnalysis;
    }

    public String getTradeRecordUserEventAnalysis() {
        return mTradeRecordUserEventAnalysis;
    }

    public String getDirectedInvestUserEventAnalysis() {
        return mDirectedInvestUserEventAnalysis;
    }

    public String getGuidanceUserEventAnalysis() {
        return mGuidanceUserEventAnalysis;
    }

    public String getLabelUserEventAnalysis() {
        return mLabelUserEventAnalysis;
    }

    public String getSortUserEventAnalysis() {
        return mSortUserEventAnalysis;
    }

    public String getDetailUserEventAnalysis() {
        return mDetailUserEventAnalysis;
    }

    public String getArticleUserEventAnalysis() {
        return mArticleUserEventAnalysis;
    }

    public String getPromolinkUserEventAnalysis() {
        return mPromolinkUserEventAnalysis;
    }

    public String getTradeUserEventAnalysis() {
        return mTradeUserEventAnalysis;
    }

    public String getBottomBannerUserEventAnalysis() {
        return mBottomBannerUserEventAnalysis;
    }

    public String getBottomTextUserEventAnalysis() {
        return mBottomTextUserEventAnalysis;
    }
}
