/*
 * Shows a list of AssetsInfo holdings as RecyclerView rows, with each ViewHolder formatting one
 * asset. getViewHolder inflates the row, and bind passes the dataList entry at that position to
 * bindData, which fills the name, an optional label, the lottery notice, three amounts, the profit
 * date label, the latest tag, an optional article card, an optional report entry and finally the
 * sold-out styling. Because holders are reused across positions, each optional element is
 * explicitly shown or hidden on every bind. Shared AssetInfoCacheUtils state decides whether the
 * latest tag and the article appear, and dismissing an article records it there.
 */
package com.miratia.client.property.property.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.api.LotteryView;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.assetinfocache.AssetInfoCacheUtils;
import com.miratia.client.thutils.api.log.THLog;

public class PropertyAdapter extends THRecyclerViewAdapter<AssetsInfo, PropertyAdapter.ViewHolder> {
    @Override
    public ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so layout params are resolved.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_item_assets_list, parent, false));
    }

    @Override
    public void bind(ViewHolder holder, int position) {
        // dataList and mContext are not declared in this class and come from
        // THRecyclerViewAdapter.
        holder.bindData(dataList.get(position));
    }

    /**
     * A non-static inner class, so click handlers can read the adapter's mContext and call
     * notifyDataSetChanged.
     */
    class ViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.nameTextView)
        MiratiaTextView nameTextView;
        @BindView(R.id.labelTv)
        MiratiaTextView labelTv;
        @BindView(R.id.latest_profit_tag)
        MiratiaTextView latestProfitTag;
        @BindView(R.id.lotteryNotice)
        LotteryView lotteryNotice;
        @BindView(R.id.total_assets_label_tv)
        MiratiaTextView totalAssetsLabelTv;
        @BindView(R.id.total_assets_tv)
        MiratiaTextView totalAssetsTv;
        @BindView(R.id.latest_profit_label_tv)
        MiratiaTextView latestProfitLabelTv;
        @BindView(R.id.latest_profit_tv)
        MiratiaTextView latestProfitTv;
        @BindView(R.id.hold_return_label_tv)
        MiratiaTextView holdReturnLabelTv;
        @BindView(R.id.hold_return_tv)
        MiratiaTextView holdReturnTv;
        @BindView(R.id.layoutProfit)
        LinearLayout layoutProfit;
        @BindView(R.id.imgClose)
        ImageView imgClose;
        @BindView(R.id.titleTv)
        MiratiaTextView titleTv;
        @BindView(R.id.desTv)
        MiratiaTextView desTv;
        @BindView(R.id.articleLayout)
        RelativeLayout articleLayout;
        @BindView(R.id.infoLayout)
        RelativeLayout infoLayout;
        @BindView(R.id.infoTitleTv)
        MiratiaTextView infoTitleTv;
        @BindView(R.id.sell_out_tv)
        MiratiaTextView mSellOutTv;

        @BindColor(R.color.text_fall)
        int profitColorNegative;
        @BindColor(R.color.text_rise)
        int profitColorPositive;
        @BindColor(R.color.text_primary)
        int profitColorNormal;
        @BindColor(R.color.text_label)
        int noticeColor;
        @BindColor(R.color.white)
        int whiteColor;
        @BindColor(R.color.text_secondary_light)
        int sellOutColor;
        @BindColor(R.color.black_text_22)
        int fundNameColor;
        @BindColor(R.color.text_secondary)
        int labelColor;
        @BindString(R.string.miratia_yebao_value_default)
        String defaultValue;
        @BindString(R.string.latest_profit_label)
        String latestProfitStr;
        @BindString(R.string.latest_profit_label_no_date)
        String latestProfitNoDateStr;
        @BindString(R.string.profit_invest)
        String profitInvestStr;
        @BindString(R.string.smartdirect_invest)
        String smartInvestStr;
        @BindString(R.string.insubcribed)
        String inSubcribedStr;
        @BindString(R.string.invest_report)
        String investReportStr;
        /**
         * Keeps the row root for the per-bind exposure event.
         */
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the two bold lines, because nameTextView and titleTv are
            // null until it fills them.
            ButterKnife.bind(this, itemView);
            this.view = itemView;
            nameTextView.getPaint().setFakeBoldText(true);
            titleTv.getPaint().setFakeBoldText(true);
        }

        public void bindData(final AssetsInfo assetInfo) {
            // Only logs the fund name at error level for this one fund code; display is
            // unaffected.
            if ("420005".equals(assetInfo.getFundCode())) {
                THLog.error("PropertyAdapter", " bindData --> " + assetInfo.getFundName());
            }
            nameTextView.setText(assetInfo.fundName);

            // The label follows a fixed priority: template "5" first, then template "6", then fund
            // status "1". For example, template "5" with status "1" shows profitInvestStr. Any
            // other combination hides the label.
            if ("5".equals(assetInfo.fundTemplate)) {
                labelTv.setText(profitInvestStr);
                labelTv.setVisibility(View.VISIBLE);
            } else if ("6".equals(assetInfo.fundTemplate)) {
                labelTv.setText(smartInvestStr);
                labelTv.setVisibility(View.VISIBLE);
            } else if ("1".equals(assetInfo.getFundStatus())) {
                labelTv.setText(inSubcribedStr);
                labelTv.setVisibility(View.VISIBLE);
            } else {
                labelTv.setVisibility(View.GONE);
            }
            // A non-empty card list is handed to the lottery view; otherwise the view is hidden,
            // so a reused row never shows a previous asset's cards.
            if (!ListUtils.isEmpty(assetInfo.usingCardInfoList)) {
                lotteryNotice.setData(assetInfo.usingCardInfoList);
                lotteryNotice.setVisibility(View.VISIBLE);
            } else {
                lotteryNotice.setVisibility(View.GONE);
            }
            //总资产
            totalAssetsTv.setText(MathUtils.getDecimalString(assetInfo.totalAssets));
            //昨日收益
            latestProfitTv.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(assetInfo.dayReturn),
                    1.0f, profitColorPositive, profitColorNormal, profitColorNegative));
            //持有收益
            holdReturnTv.setText(TextStyleConvertUtils.getColorStringByNumValue(MathUtils.getDecimalString(assetInfo.holdReturn),
                    1.0f, profitColorPositive, profitColorNormal, profitColorNegative));
            // Templates "0" and "2" use the undated label and set isWithoutDate, which later keeps
            // the latest tag hidden. Other templates reformat returnDate from yyyyMMdd to MM-dd
            // and insert it into latestProfitStr.
            boolean isWithoutDate = false;
            if ("0".equals(assetInfo.fundTemplate) || "2".equals(assetInfo.fundTemplate)) {
                isWithoutDate = true;
                latestProfitLabelTv.setText(latestProfitNoDateStr);
            } else {
                // An empty returnDate fills the label with the defaultValue placeholder instead of
                // a date.
                if (StringUtils.isEmpty(assetInfo.returnDate)) {
                    String profitDateStr = String.format(latestProfitStr, defaultValue);
                    latestProfitLabelTv.setText(profitDateStr);
                } else {
                    String date = TimeUtils.changeTimeFormat(assetInfo.returnDate,
                            "yyyyMMdd", "MM-dd");
                    String profitDateStr = String.format(latestProfitStr, date);
                    latestProfitLabelTv.setText(profitDateStr);
                }
            }
            // Must run after the branch above, since it relies on the isWithoutDate result
            // computed there.
            setProfitUpdateData(isWithoutDate, assetInfo);
            showAritcle(assetInfo);
            showInfoLayout(assetInfo);
            // The listener is replaced on every bind and captures the current assetInfo, so
            // tapping close on a reused row hides this asset's article and saves this asset's
            // article id in the cache.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    articleLayout.setVisibility(View.GONE);
                    AssetInfoCacheUtils.getInstance().saveArticleId(assetInfo);
                }
            });
            // Runs after the amounts are set, because the sold-out branch rewrites their text and
            // overrides their colors.
            setSellOut(assetInfo);
            // Reports an exposure event keyed by fund code on every bind.
            UserEventAnalysis.onExposureEvent(view.getContext(),view,"clk_asset_fundasset_fund","fundcode",assetInfo.fundCode);
        }

        /**
         * The tag shows only for dated templates that the cache reports as latest. INVISIBLE
         * rather than GONE keeps the tag's space, so the row layout does not shift between the two
         * states.
         */
        private void setProfitUpdateData(boolean isWithoutDate, AssetsInfo assetsInfo) {
            if (!isWithoutDate && AssetInfoCacheUtils.getInstance().isLatestDate(assetsInfo)) {
                latestProfitTag.setVisibility(View.VISIBLE);
            } else {
                latestProfitTag.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * The card appears only when baseThAppAds is present and the cache reports the article as
         * new; both other paths hide it.
         */
        private void showAritcle(final AssetsInfo assetsInfo) {
            if (assetsInfo.baseThAppAds != null) {
                if (AssetInfoCacheUtils.getInstance().isNewArticle(assetsInfo)) {
                    titleTv.setText(assetsInfo.baseThAppAds.title);
                    desTv.setText(assetsInfo.baseThAppAds.subhead);
                    articleLayout.setVisibility(View.VISIBLE);
                    UserEventAnalysis.onExposureEvent(articleLayout.getContext(),articleLayout,"clk_asset_fundasset_article","id",String.valueOf(assetsInfo.baseThAppAds.getId()));
                    articleLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps do nothing when forwardInfo is null. Otherwise the click is
                            // logged, the target page opens, and every row is rebound.
                            if (assetsInfo.baseThAppAds.forwardInfo != null) {
                                UserEventAnalysis.onCommenEvent(mContext, "click","clk_asset_fundasset_article","id",String.valueOf(assetsInfo.baseThAppAds.getId()));
                                H5AndNativeSkipManager.getInstance().skipByInfo(assetsInfo.baseThAppAds.forwardInfo);
                                notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    articleLayout.setVisibility(View.GONE);
                }
            } else {
                articleLayout.setVisibility(View.GONE);
            }

        }


        /**
         * The report entry is shown when reportType is non-empty, with reportType as its title. A
         * tap opens reportHtmlUrl as an H5 page, titled investReportStr, on the top application;
         * an empty URL makes the tap do nothing.
         */
        private void showInfoLayout(final AssetsInfo assetsInfo) {
            if (!StringUtils.isEmpty(assetsInfo.reportType)) {

                infoLayout.setVisibility(View.VISIBLE);
                infoTitleTv.setText(assetsInfo.reportType);

                infoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(assetsInfo.reportHtmlUrl)) {
                            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                            H5AndNativeSkipManager.getInstance().openNormalH5Page(microApplicationContext.getTopApplication(), assetsInfo.reportHtmlUrl, investReportStr);
                        }

                    }
                });
            } else {
                infoLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Sold-out styling applies only when the fund module counts as private and isSellOut is
         * "2". In that case the badge shows the asset's sell-out text and the name, labels and
         * amounts all take sellOutColor.
         */
        private void setSellOut(AssetsInfo item) {
            if (TradeInfoManager.isPrivate(item.getFundModule()) && "2".equals(item.getIsSellOut())) {
                mSellOutTv.setVisibility(View.VISIBLE);
                mSellOutTv.setText(item.getSellOutText());
                nameTextView.setTextColor(sellOutColor);
                totalAssetsLabelTv.setTextColor(sellOutColor);
                totalAssetsTv.setTextColor(sellOutColor);
                latestProfitLabelTv.setTextColor(sellOutColor);
                // Turning the text into a plain String drops any styling spans it carried, so the
                // single sellOutColor set next covers the whole amount; holdReturnTv gets the same
                // treatment below.
                latestProfitTv.setText(latestProfitTv.getText().toString());
                latestProfitTv.setTextColor(sellOutColor);
                holdReturnLabelTv.setTextColor(sellOutColor);
                holdReturnTv.setText(holdReturnTv.getText().toString());
                holdReturnTv.setTextColor(sellOutColor);
            } else {
                // Restores the normal colors on reused rows. The two profit amounts get no color
                // here and keep whatever coloring their text received in bindData.
                mSellOutTv.setVisibility(View.GONE);
                nameTextView.setTextColor(fundNameColor);
                totalAssetsLabelTv.setTextColor(labelColor);
                totalAssetsTv.setTextColor(profitColorNormal);
                //昨日收益
                latestProfitLabelTv.setTextColor(labelColor);
                //持有收益
                holdReturnLabelTv.setTextColor(labelColor);
            }
        }
    }
}
