/*
 * Copies the holder's bound views, colours and strings into its fields, and clears the view fields
 * again in unbind. ButterKnife.bind in the holder's constructor creates it, so every field is set
 * before the rest of that constructor runs. Views are looked up in the item view, colours use its
 * theme and strings its resources.
 */
package com.miratia.client.property.hold.list.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miratia.client.property.api.LotteryView;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

/**
 * The type parameter lets a subclass of the holder reuse this binding.
 */
public class ItemItemViewHolder_ViewBinding<T extends ItemItemViewHolder> implements Unbinder
{
    /**
     * Kept until unbind, which uses a null here to detect that the bindings were already cleared.
     */
    protected T target;

    /**
     * Meant for the UI thread, since it reads views from the hierarchy.
     */
    @UiThread
    public ItemItemViewHolder_ViewBinding(T target, View source)
    {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. The quoted
        // field name appears in the error raised when the view is missing or of another type.
        target.mSellOutTv = Utils.findRequiredViewAsType(source, R.id.sell_out_tv, "field 'mSellOutTv'", MiratiaTextView.class);
        target.mFundNameTv = Utils.findRequiredViewAsType(source, R.id.fund_name_tv, "field 'mFundNameTv'", MiratiaTextView.class);
        target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'mLabelTv'", MiratiaTextView.class);
        target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.lottery_notice_view, "field 'mNoticeView'", LotteryView.class);
        target.mTotalAssetsLabelTv = Utils.findRequiredViewAsType(source, R.id.total_assets_label_tv, "field 'mTotalAssetsLabelTv'", MiratiaTextView.class);
        target.mLatestProfitLabelTv = Utils.findRequiredViewAsType(source, R.id.latest_profit_label_tv, "field 'mLatestProfitLabelTv'", MiratiaTextView.class);
        target.mHoldReturnLabelTv = Utils.findRequiredViewAsType(source, R.id.hold_return_label_tv, "field 'mHoldReturnLabelTv'", MiratiaTextView.class);

        target.mTotalAssetsTv = Utils.findRequiredViewAsType(source, R.id.total_assets_tv, "field 'mTotalAssetsTv'", MiratiaTextView.class);
        target.mLatestProfitTv = Utils.findRequiredViewAsType(source, R.id.latest_profit_tv, "field 'mLatestProfitTv'", MiratiaTextView.class);
        target.mHoldReturnTv = Utils.findRequiredViewAsType(source, R.id.hold_return_tv, "field 'mHoldReturnTv'", MiratiaTextView.class);
        target.mLatestProfitTag = Utils.findRequiredViewAsType(source, R.id.latest_profit_tag, "field 'mLatestProfitTag'", MiratiaTextView.class);
        target.mArticleContainer = Utils.findRequiredViewAsType(source, R.id.article_container, "field 'mArticleContainer'", LinearLayout.class);
        target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.article_title_tv, "field 'mArticleTitleTv'", MiratiaTextView.class);
        target.mArticleDesTv = Utils.findRequiredViewAsType(source, R.id.article_des_tv, "field 'mArticleDesTv'", MiratiaTextView.class);
        target.mArticleCloseIv = Utils.findRequiredViewAsType(source, R.id.article_close_iv, "field 'mArticleCloseIv'", MiratiaImageView.class);
        target.mInfoContainer = Utils.findRequiredViewAsType(source, R.id.info_container, "field 'mInfoContainer'", RelativeLayout.class);
        target.mInfoTitleTv = Utils.findRequiredViewAsType(source, R.id.info_title_tv, "field 'mInfoTitleTv'", MiratiaTextView.class);
        target.mGuideContainer = Utils.findRequiredViewAsType(source, R.id.guide_container, "field 'mGuideContainer'", LinearLayout.class);
        target.mGuideIv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'mGuideIv'", MiratiaImageView.class);
        target.mGuideContentTv = Utils.findRequiredViewAsType(source, R.id.guide_content_tv, "field 'mGuideContentTv'", MiratiaTextView.class);
        target.mGuideMoreTv = Utils.findRequiredViewAsType(source, R.id.guide_more_tv, "field 'mGuideMoreTv'", MiratiaTextView.class);


        // Colours and strings come from the item view's context, so they follow its theme and
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();

        // The theme is passed along with the resources, so themed colour resources resolve for
        // this context.
        target.profitColorNormal = Utils.getColor(res, theme, R.color.text_primary);
        target.profitColorNegative = Utils.getColor(res, theme, R.color.text_fall);
        target.profitColorPositive = Utils.getColor(res, theme, R.color.text_rise);
        target.noticeColor = Utils.getColor(res, theme, R.color.text_label);
        target.whiteColor = Utils.getColor(res, theme, R.color.white);
        target.sellOutColor = Utils.getColor(res, theme, R.color.text_secondary_light);
        target.fundNameColor = Utils.getColor(res, theme, R.color.black_text_22);
        target.labelColor = Utils.getColor(res, theme, R.color.text_secondary);

        // Strings are read once here, and bindData formats latestProfitStr with String.format on
        // each bind.
        target.defaultValue = res.getString(R.string.miratia_yebao_value_default);
        target.latestProfitStr = res.getString(R.string.latest_profit_label);
        target.latestProfitNoDateStr = res.getString(R.string.latest_profit_label_no_date);
        target.profitInvestStr = res.getString(R.string.profit_invest);
        target.smartInvestStr = res.getString(R.string.smartdirect_invest);
        target.inSubcribedStr = res.getString(R.string.insubcribed);

        target.investReportStr = res.getString(R.string.invest_report);


    }

    /**
     * Subclasses that override unbind must call this one, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        // A second call finds target null and throws instead of silently repeating.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the view fields are nulled; the int colours and the strings stay on the holder.
        target.mSellOutTv = null;
        target.mFundNameTv = null;
        target.mLabelTv = null;
        target.mNoticeView = null;


        target.mTotalAssetsLabelTv = null;
        target.mLatestProfitLabelTv = null;
        target.mHoldReturnLabelTv = null;

        target.mTotalAssetsTv = null;
        target.mLatestProfitTv = null;
        target.mHoldReturnTv = null;
        target.mLatestProfitTag = null;

        target.mArticleContainer = null;
        target.mArticleTitleTv = null;
        target.mArticleDesTv = null;
        target.mArticleCloseIv = null;

        target.mInfoContainer = null;
        target.mInfoTitleTv = null;

        target.mGuideContainer = null;
        target.mGuideIv = null;
        target.mGuideContentTv = null;
        target.mGuideMoreTv = null;

        // Dropping the reference releases the holder from this binding and makes unbind one-shot.
        this.target = null;
    }
}
