/*
 * Fills one row of a holdings list from an AssetsInfo: the fund name, a label, a notice list,
 * three money values with their captions, and optional report, article and trading-guide panels.
 * bindData drives everything in a fixed order, and each setter it calls both shows and hides its
 * view, so a recycled row does not keep state from an earlier asset. The article and guide panels
 * read the same view card but accept different card code types, so at most one of them appears per
 * bind. Click handlers are rebuilt on each bind and capture the current asset. Exposure events are
 * reported for the row, the article and the guide.
 */
package com.miratia.client.property.hold.list.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.bumptech.glide.Glide;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;
import com.miratia.client.property.app.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.api.LotteryView;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.assetinfocache.AssetInfoCacheUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

/**
 * 持仓列表项
 */

public class ItemItemViewHolder extends THRecyclerViewHolder
{

    /**
     * The views, colours and strings below are filled by the generated binding when the
     * constructor calls ButterKnife.bind, and they stay null until then.
     */
    @BindView(R.id.sell_out_tv) MiratiaTextView mSellOutTv;
    @BindView(R.id.fund_name_tv) MiratiaTextView mFundNameTv;
    @BindView(R.id.label_tv) MiratiaTextView mLabelTv;

    /**
     * Shown only when the asset carries a non-empty notice list, which setNotice passes straight
     * to it.
     */
    @BindView(R.id.lottery_notice_view) LotteryView mNoticeView;

    @BindView(R.id.total_assets_label_tv) MiratiaTextView mTotalAssetsLabelTv;
    @BindView(R.id.latest_profit_label_tv) MiratiaTextView mLatestProfitLabelTv;
    @BindView(R.id.hold_return_label_tv) MiratiaTextView mHoldReturnLabelTv;


    @BindView(R.id.total_assets_tv) MiratiaTextView mTotalAssetsTv;
    @BindView(R.id.latest_profit_tv) MiratiaTextView mLatestProfitTv;
    @BindView(R.id.hold_return_tv) MiratiaTextView mHoldReturnTv;

    /**
     * Toggled by setProfitUpdateData between VISIBLE and INVISIBLE, never GONE.
     */
    @BindView(R.id.latest_profit_tag) MiratiaTextView mLatestProfitTag;

    @BindView(R.id.article_container) LinearLayout mArticleContainer;
    @BindView(R.id.article_title_tv) MiratiaTextView mArticleTitleTv;
    @BindView(R.id.article_des_tv) MiratiaTextView mArticleDesTv;
    @BindView(R.id.article_close_iv) MiratiaImageView mArticleCloseIv;

    @BindView(R.id.info_container) RelativeLayout mInfoContainer;
    @BindView(R.id.info_title_tv) MiratiaTextView mInfoTitleTv;

    @BindView(R.id.guide_container) LinearLayout mGuideContainer;
    @BindView(R.id.guide_iv) MiratiaImageView mGuideIv;
    @BindView(R.id.guide_content_tv) MiratiaTextView mGuideContentTv;
    @BindView(R.id.guide_more_tv) MiratiaTextView mGuideMoreTv;

    /**
     * These colours are resolved against the item view's theme. The three profit colours go to the
     * value formatter, and the normal one also restores value text after a sold-out bind.
     */
    @BindColor(R.color.text_primary) int profitColorNormal;
    @BindColor(R.color.text_fall) int profitColorNegative;
    @BindColor(R.color.text_rise) int profitColorPositive;
    @BindColor(R.color.text_label) int noticeColor;
    @BindColor(R.color.white) int whiteColor;
    @BindColor(R.color.text_secondary_light) int sellOutColor;
    @BindColor(R.color.black_text_22) int fundNameColor;
    @BindColor(R.color.text_secondary) int labelColor;

    /**
     * Placeholder shown whenever a value is missing or suppressed. It is also put into the date
     * slot of the latest-profit caption when the return date is empty.
     */
    @BindString(R.string.miratia_yebao_value_default) String defaultValue;

    /**
     * This string has one slot, filled through String.format with a converted date or the
     * placeholder. The no-date variant below is used as is.
     */
    @BindString(R.string.latest_profit_label) String latestProfitStr;
    @BindString(R.string.latest_profit_label_no_date) String latestProfitNoDateStr;

    @BindString(R.string.profit_invest) String profitInvestStr;
    @BindString(R.string.smartdirect_invest) String smartInvestStr;
    @BindString(R.string.insubcribed) String inSubcribedStr;

    @BindString(R.string.invest_report) String investReportStr;

    /**
     * Context of the item view, used for Glide loads, analytics events and the FragmentActivity
     * check in checkUserState.
     */
    private Context mContext;
    private View mItemView;

    public ItemItemViewHolder(View mItemView)
    {
        super(mItemView);
        ButterKnife.bind(this, mItemView);
        mContext = mItemView.getContext();
        this.mItemView = mItemView;
        // The paint stays with the view, so the fake-bold setting is applied once here rather than
        // on every bind.
        mFundNameTv.getPaint().setFakeBoldText(true);
        mArticleTitleTv.getPaint().setFakeBoldText(true);
    }

    /**
     * A null info returns at once and leaves whatever an earlier bind put in the row.
     */
    public void bindData(final AssetsInfo info)
    {
        if (info != null)
        {
            mFundNameTv.setText(info.getFundName());

            //设置label
            setLabel(info.getFundTemplate(), info.getFundStatus());

            //设置中签公告
            setNotice(info.getUsingCardInfoList());

            //模板为0或2
            final boolean isZeroOrTwoTemplate = "0".equals(info.getFundTemplate()) || "2".equals(info.getFundTemplate());
            //是否是特殊基金代码
            final boolean isSpecialFund = "000198".equals(info.getFundCode());
            //最新收益
            setLatestProfitLabel(isSpecialFund, isZeroOrTwoTemplate, info.getReturnDate());

            // Template "3" changes both the caption and the source of the third value. It uses
            // positionReturn with the accumulated-income caption, while other templates use
            // holdReturn with the hold-return caption.
            boolean isAccumulateTemplate = "3".equals(info.getFundTemplate());
            mHoldReturnLabelTv.setText(isAccumulateTemplate ? R.string.accumulate_income : R.string.hold_return_label);

            // totalAssets is parsed to a decimal and comma-formatted, and an empty value shows the
            // placeholder. Unlike the two return values, it is not suppressed for the special fund
            // code.
            if (StringUtils.isEmpty(info.totalAssets))
                mTotalAssetsTv.setText(defaultValue);
            else
                mTotalAssetsTv.setText(DataConvertUtils.formatWithComma(MathUtils.getDecimalDouble(info.totalAssets)));
            //特殊基金或无数据时显示默认值
            if (isSpecialFund || StringUtils.isEmpty(info.dayReturn))
            {
                mLatestProfitTv.setText(defaultValue);
            }
            else
            {
                // The formatted day return is passed with the positive, normal and negative
                // colours so the helper can colour it by its numeric value. The result set on the
                // view may therefore be styled text.
                mLatestProfitTv.setText(TextStyleConvertUtils.getColorStringByNumValue(
                        DataConvertUtils.formatWithComma(MathUtils.getDecimalDouble(info.dayReturn)),
                        1.0F, profitColorPositive, profitColorNormal, profitColorNegative));
            }
            // Picks the field that matches the caption set above. For fund code 000198 the
            // placeholder is shown whatever the field holds.
            String positionReturn = isAccumulateTemplate ? info.positionReturn : info.holdReturn;
            if (isSpecialFund || StringUtils.isEmpty(positionReturn))
            {
                mHoldReturnTv.setText(defaultValue);
            }
            else
            {
                mHoldReturnTv.setText(TextStyleConvertUtils.getColorStringByNumValue(
                        DataConvertUtils.formatWithComma(MathUtils.getDecimalDouble(positionReturn)),
                        1.0F, profitColorPositive, profitColorNormal, profitColorNegative));
            }

            setProfitUpdateData(isZeroOrTwoTemplate, info);

            // setSellOut, called after this, must stay after the value fields above, because it
            // copies their current text and recolours it.
            setInfoLayout(info);

            //设置售罄标识
            setSellOut(info);
            //设置文章
            setArticle(info);
            //设置持仓操作引导
            setGuidance(info);
            //曝光
            UserEventAnalysis.onExposureEvent(mContext, mItemView, "clk_asset_fundasset_fund", "fundcode", info.fundCode);
        }
    }


    /**
     * 按模板和基金状态展示Label
     */
    private void setLabel(String fundTemplate, String fundStatus)
    {
        // Template takes precedence over status: template "5" with status "1" still shows the
        // profit-invest label. The subscribed label appears only for other templates.
        if ("5".equals(fundTemplate))
        {
            mLabelTv.setText(profitInvestStr);
            mLabelTv.setVisibility(View.VISIBLE);
        }
        else if ("6".equals(fundTemplate))
        {
            mLabelTv.setText(smartInvestStr);
            mLabelTv.setVisibility(View.VISIBLE);
        }
        else if ("1".equals(fundStatus))
        {
            mLabelTv.setText(inSubcribedStr);
            mLabelTv.setVisibility(View.VISIBLE);
        }
        else
        {
            mLabelTv.setVisibility(View.GONE);
        }
    }

    /**
     * 设置中签公告
     */
    private void setNotice(List<String> noticeList)
    {
        // A null or empty list hides the notice view without passing any data to it.
        if (ListUtils.isEmpty(noticeList))
        {
            mNoticeView.setVisibility(View.GONE);
        }
        else
        {
            mNoticeView.setData(noticeList);
            mNoticeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 最新收益播报日期
     */
    private void setLatestProfitLabel(boolean isSpecialFund, boolean isZeroOrTwoTemplate, String returnDate)
    {
        // The special fund and templates 0 and 2 get the caption without a date. Otherwise the
        // yyyyMMdd return date is reformatted to month-day, or the placeholder fills the slot when
        // the date is empty.
        if (isSpecialFund || isZeroOrTwoTemplate)
        {
            mLatestProfitLabelTv.setText(latestProfitNoDateStr);
        }
        else
        {
            if (StringUtils.isEmpty(returnDate))
                mLatestProfitLabelTv.setText(String.format(latestProfitStr, defaultValue));
            else
            {
                String date = TimeUtils.changeTimeFormat(returnDate, "yyyyMMdd", "MM-dd");
                mLatestProfitLabelTv.setText(String.format(latestProfitStr, date));
            }
        }
    }

    /**
     * 最新收益更新标识：非模板0/2且收益为最新时展示
     */
    private void setProfitUpdateData(boolean isZeroOrTwoTemplate, AssetsInfo info)
    {
        // INVISIBLE rather than GONE keeps the tag's layout space, so the row does not shift when
        // the tag toggles between binds.
        if (isZeroOrTwoTemplate || !AssetInfoCacheUtils.getInstance().isLatestDate(info))
        {
            mLatestProfitTag.setVisibility(View.INVISIBLE);
        }
        else
        {
            mLatestProfitTag.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置文章
     */
    private void setArticle(final AssetsInfo assetInfo)
    {
        // Template 7 never shows the article, and it is rejected before the card is inspected.
        if ("7".equals(assetInfo.getFundTemplate()))
        {
            mArticleContainer.setVisibility(View.GONE);
            return;
        }

        ViewCard infoCard = assetInfo.getViewCard();
        // Only a card of the article code type whose first item is non-null qualifies. Any later
        // items are ignored.
        if (infoCard == null || !("second_newholdlist_accompany").equals(infoCard.cardCodeType) || ListUtils.isEmpty(infoCard.viewCardItems) || infoCard.viewCardItems.get(0) == null)
        {
            mArticleContainer.setVisibility(View.GONE);
            return;
        }


        final ViewCardItem item = infoCard.viewCardItems.get(0);

        // cardItemId is turned into a string once, then reused as the analytics id and parsed back
        // to an int for the ad id.
        String cardItemIdStr = String.valueOf(item.cardItemId);
        // A fresh BaseThAppAds carrying the card item id is attached to the asset on every
        // qualifying bind, before isClosed and close receive the asset.
        BaseThAppAds appAds = new BaseThAppAds();
        appAds.setId(DataConvertUtils.stringToInt(cardItemIdStr));
        assetInfo.setBaseThAppAds(appAds);

        //已关闭的不展示
        if (AssetInfoCacheUtils.getInstance().isClosed(assetInfo))
        {
            mArticleContainer.setVisibility(View.GONE);
            return;
        }

        String title = item.primaryTitle;
        String des = HomePageUtils.getExtAttriValue(item, "content");
        mArticleTitleTv.setText(title);
        mArticleDesTv.setText(des);
        mArticleContainer.setVisibility(View.VISIBLE);
        UserEventAnalysis.onExposureEvent(mArticleContainer.getContext(), mArticleContainer, "clk_asset_fundasset_article", "id", cardItemIdStr);
        // A click logs and navigates only when the item has forward info; otherwise the tap does
        // nothing.
        mArticleContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (item.forwardInfo != null)
                {
                    UserEventAnalysis.onCommenEvent(mContext, "click", PropertyHoldListUserAnalysisUtils.getInstance().getArticleUserEventAnalysis(), "id", String.valueOf(item.cardItemId));
                    H5AndNativeSkipManager.getInstance().skipByInfo(item.forwardInfo);
                }
            }
        });
        // Close hides the panel at once and hands the asset to the shared asset-info cache through
        // close.
        mArticleCloseIv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mArticleContainer.setVisibility(View.GONE);
                AssetInfoCacheUtils.getInstance().close(assetInfo);
            }
        });
        UserEventAnalysis.onExposureEvent(mContext, mArticleContainer, PropertyHoldListUserAnalysisUtils.getInstance().getArticleUserEventAnalysis(), "id", String.valueOf(item.cardItemId));

    }

    /**
     * 绑定投资报告入口
     */
    private void setInfoLayout(final AssetsInfo assetsInfo)
    {
        // The panel appears only when a report type is present. Its click opens the report URL,
        // and does nothing when the URL is empty.
        if (StringUtils.isEmpty(assetsInfo.getReportType()))
        {
            mInfoContainer.setVisibility(View.GONE);
        }
        else
        {
            mInfoContainer.setVisibility(View.VISIBLE);
            mInfoTitleTv.setText(assetsInfo.reportType);
            mInfoContainer.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!StringUtils.isEmpty(assetsInfo.getReportHtmlUrl()))
                    {
                        // The report page is opened from the framework's current top application,
                        // with the invest-report string as its title.
                        MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                        H5AndNativeSkipManager.getInstance().openNormalH5Page(microContext.getTopApplication(), assetsInfo.getReportHtmlUrl(), investReportStr);
                    }
                }
            });
        }

    }

    /**
     * 设置交易引导
     */
    public void setGuidance(final AssetsInfo assetsInfo)
    {
        // Template 7 hides the guide as it does the article.
        if ("7".equals(assetsInfo.getFundTemplate()))
        {
            mGuideContainer.setVisibility(View.GONE);
            return;
        }
        ViewCard infoCard = assetsInfo.getViewCard();
        // Same gate as the article panel, but with the sale card code type.
        if (infoCard == null || !("second_newholdlist_accompanysale").equals(infoCard.cardCodeType) || ListUtils.isEmpty(infoCard.viewCardItems) || infoCard.viewCardItems.get(0) == null)
        {
            mGuideContainer.setVisibility(View.GONE);
            return;
        }
        final ViewCardItem item = infoCard.viewCardItems.get(0);
        // Icon, content and button text are read from the item's extended attributes under these
        // keys.
        String icon = HomePageUtils.getExtAttriValue(item, "adsIcon");
        String content = HomePageUtils.getExtAttriValue(item, "content");
        String button = HomePageUtils.getExtAttriValue(item, "btnTxt");

        // Without an icon, Glide clears the image view, so a recycled row drops an earlier asset's
        // icon.
        if (!StringUtils.isEmpty(icon))
            Glide.with(mContext).load(icon).into(mGuideIv);
        else
            Glide.with(mContext).clear(mGuideIv);

        mGuideContentTv.setText(StringUtils.isEmpty(content) ? "" : content);
        // The button and its exposure event exist only when button text is present. Its tap goes
        // on to FundStateUtils only after checkUserState returns true.
        if (StringUtils.isEmpty(button))
        {
            mGuideMoreTv.setVisibility(View.GONE);
        }
        else
        {
            mGuideMoreTv.setText(button);
            mGuideMoreTv.setVisibility(View.VISIBLE);
            mGuideMoreTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (checkUserState())
                        new FundStateUtils(mContext, assetsInfo).requestState();
                }
            });
            UserEventAnalysis.onExposureEvent(mContext, mGuideMoreTv, PropertyHoldListUserAnalysisUtils.getInstance().getTradeUserEventAnalysis(), "fundcode", assetsInfo.getFundCode());
        }
        mGuideContainer.setVisibility(View.VISIBLE);
        // A tap anywhere on the panel always logs a promo click, but navigates only when forward
        // info is present.
        mGuideContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UserEventAnalysis.onCommenEvent(mContext, "click", PropertyHoldListUserAnalysisUtils.getInstance().getPromolinkUserEventAnalysis(), "fundcode", assetsInfo.getFundCode());
                if (item.forwardInfo != null)
                    H5AndNativeSkipManager.getInstance().skipByInfo(item.forwardInfo);
            }
        });
        UserEventAnalysis.onExposureEvent(mContext, mGuideContainer, PropertyHoldListUserAnalysisUtils.getInstance().getPromolinkUserEventAnalysis(), "fundcode", assetsInfo.getFundCode());

    }

    /**
     * 设置售罄状态
     */
    private void setSellOut(AssetsInfo info)
    {
        //售罄时置灰
        if (TradeInfoManager.isPrivate(info.getFundModule()) && "2".equals(info.getIsSellOut()))
        {
            // Grey-out needs both conditions: a private fund module and an isSellOut value of "2".
            mSellOutTv.setVisibility(View.VISIBLE);
            mSellOutTv.setText(info.getSellOutText());
            mFundNameTv.setTextColor(sellOutColor);
            mTotalAssetsLabelTv.setTextColor(sellOutColor);
            mTotalAssetsTv.setTextColor(sellOutColor);
            mLatestProfitLabelTv.setTextColor(sellOutColor);
            // Rewriting the text as a plain String drops the sign-coloured spans, so the grey set
            // next actually shows. The same is done for the hold return below.
            mLatestProfitTv.setText(mLatestProfitTv.getText().toString());
            mLatestProfitTv.setTextColor(sellOutColor);
            mHoldReturnLabelTv.setTextColor(sellOutColor);
            mHoldReturnTv.setText(mHoldReturnTv.getText().toString());
            mHoldReturnTv.setTextColor(sellOutColor);
        }
        else
        {
            // Restores the name, labels, total and value colours a previous sold-out bind may
            // have greyed. Sign-coloured spans on the two value fields still take precedence.
            mSellOutTv.setVisibility(View.GONE);
            mFundNameTv.setTextColor(fundNameColor);
            mTotalAssetsLabelTv.setTextColor(labelColor);
            mTotalAssetsTv.setTextColor(profitColorNormal);
            mLatestProfitLabelTv.setTextColor(labelColor);
            mHoldReturnLabelTv.setTextColor(labelColor);
            mLatestProfitTv.setTextColor(profitColorNormal);
            mHoldReturnTv.setTextColor(profitColorNormal);
        }
    }


    /**
     * 校验登录及认证状态
     */
    private boolean checkUserState()
    {
        // Returns true only for a logged-in user in a FragmentActivity context who is
        // authenticated and has a trade password. A logged-out user is sent to the login bundle
        // and gets false, and so does a context that is not a FragmentActivity.
        boolean isVisible = false;

        if (!UserManager.getInstance().getUserInfo().isHasLogin())
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
        else if (mContext instanceof FragmentActivity)
        {
            FragmentActivity activity = (FragmentActivity) mContext;
            isVisible = CheckAuthHelper.getInstance().isAuth(activity) && CheckAuthHelper.getInstance().hasTraderPWD(activity);
        }

        return isVisible;
    }


}
