/*
 * Renders a mixed list where each item chooses its own row type: type 11 gives a section header
 * with a more link, type 12 a fund card, and any other type an empty placeholder view.
 * getViewHolder inflates the matching layout. bind takes the item's FundInfo and hands it to that
 * holder, which fills every widget and installs its click handler. Fund cards read three
 * positional operation tags: the first for tags, the second for the rate label and the third for
 * the rate. Each field is shown or hidden depending on whether its data is present.
 */
package com.miratia.client.fund.app.heightend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.PEOperationTag;
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.heightend.FundPrivateItem;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

/**
 * @Displayname: HeightEndAdapter
 * @Description:高端理财页面-产品列表adapter
 */
public class HeightEndAdapter extends THRecyclerViewAdapter<FundPrivateItem, THRecyclerViewHolder> {

    /**
     * The type comes straight from each item, so an item with a type other than 11 or 12 gets a
     * placeholder and binds nothing.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getViewType();
    }

    @Override
    public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
        THRecyclerViewHolder holder;
        if (11 == viewType) {
            holder = new LabelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_height_end_label, parent, false));
        } else if (12 == viewType) {
            holder = new FundViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_height_end, parent, false));
        } else {
            // Unknown types get a bare View with no content; bind leaves it untouched because
            // neither of its branches matches.
            View view = new View(mContext);
            holder = new THRecyclerViewHolder(view);
        }
        return holder;
    }

    @Override
    public void bind(THRecyclerViewHolder holder, int position) {
        FundPrivateItem item = dataList.get(position);
        FundInfo fundInfo = item.getFundInfo();
        // An item without FundInfo leaves its holder as it was, since both holder types bind only
        // from FundInfo.
        if (fundInfo != null) {
            int viewType = getItemViewType(position);
            if (11 == viewType) {
                LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
                labelViewHolder.bindData(fundInfo);
            } else if (12 == viewType) {
                FundViewHolder fundViewHolder = (FundViewHolder) holder;
                fundViewHolder.bindData(fundInfo);
            }
        }
    }

    public class FundViewHolder extends THRecyclerViewHolder {
        @BindString(R.string.symbol_percent)
        String mSymbolPercent;
        @BindView(R.id.rate_tv)
        MiratiaTextView mRateTv;//利率
        @BindView(R.id.rate_label_tv)
        MiratiaTextView mRateLabelTv;//利率类型
        @BindView(R.id.fund_name_tv)
        MiratiaTextView mFundNameTv;//基金名称
        @BindView(R.id.tags_tv)
        MiratiaTextView mTagsTv;//产品标签
        @BindView(R.id.cache_limit_tv)
        MiratiaTextView mCacheLimitTv;//缓冲期
        @BindView(R.id.apply_limit_tv)
        MiratiaTextView mApplyLimitTv;//申购门槛
        @BindView(R.id.label_iv)
        MiratiaImageView mLabelIv;//标签

        public FundViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder and also fills mSymbolPercent, which setRate needs
            // before any bindData call.
            ButterKnife.bind(this, itemView);
            //半粗体
            mFundNameTv.getPaint().setFakeBoldText(true);
        }

        public void bindData(final FundInfo item) {
            // Every setter runs on each bind and writes its widget on each outcome, by text or by
            // visibility, so a recycled card is fully rewritten.
            setRate(item.getPeOperationTags());
            setRateLabel(item.getPeOperationTags());
            setFundName(item.getFundName());
            setTags(item.getPeOperationTags());
            setCacheLimit(item.getCacheLimit());
            setApplyLimit(item.getFundApplyMinAmt());
            setLabel(item.getPeFundTag());
            // A new listener replaces the previous one on each bind, so a recycled row opens the
            // fund it currently shows and logs that fund's code.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001", item.getFundCode(), item.getFundName());
                    //统计私募产品基金代码的点击率
                    UserEventAnalysis.onCommenEvent(mContext,
                            "click",
                            "clk_private_fund_fundcode", "fundcode", item.getFundCode());
                }
            });
        }

        /**
         * 设置利率
         *
         * @param tags 业绩比较基准list
         */
        private void setRate(List<PEOperationTag> tags) {
            //第三个字段是利率
            if (ListUtils.isEmpty(tags) || tags.size() < 3) {
                mRateTv.setVisibility(View.GONE);
            } else {
                // Reached only with at least three tags; with exactly two, the rate hides while
                // setRateLabel still shows the second tag's name.
                String rateString = tags.get(2).tagName;
                if (StringUtils.isEmpty(rateString)) {
                    mRateTv.setVisibility(View.GONE);
                } else {
                    mRateTv.setVisibility(View.VISIBLE);
                    //利率后面的百分号设置小一点
                    CharSequence rateText = new SpanBuilder(rateString).setRelativeSize(0.5f, mSymbolPercent).build();
                    // Text is set only on the visible path; a hidden rate view keeps its earlier
                    // text, which is not shown.
                    mRateTv.setText(rateText);
                }
            }
        }

        /**
         * 设置业绩比较基准类型
         *
         * @param tags 业绩比较基准list
         */
        private void setRateLabel(List<PEOperationTag> tags) {
            //第二个字段是业绩比较基准
            if (ListUtils.isEmpty(tags) || tags.size() < 2) {
                mRateLabelTv.setVisibility(View.GONE);
            } else {
                // Unlike the rate, an empty label name keeps the view visible with blank text;
                // only fewer than two tags hides it.
                mRateLabelTv.setVisibility(View.VISIBLE);
                String rateLabelString = tags.get(1).tagName;
                mRateLabelTv.setText(StringUtils.isEmpty(rateLabelString) ? "" : rateLabelString);
            }
        }

        /**
         * 设置基金名称
         *
         * @param fundName 基金名称
         */
        private void setFundName(String fundName) {
            mFundNameTv.setText(StringUtils.isEmpty(fundName) ? "" : fundName);
        }

        /**
         * 设置基金标签
         *
         * @param tags 标签list
         */
        private void setTags(List<PEOperationTag> tags) {
            // The tags view is never hidden; an empty list only clears its text.
            if (ListUtils.isEmpty(tags)) {
                mTagsTv.setText("");
            } else {
                //第一个字段是标签
                String tagsString = tags.get(0).tagName;
                mTagsTv.setText(StringUtils.isEmpty(tagsString) ? "" : tagsString);
            }
        }

        /**
         * 设置缓冲期
         *
         * @param cacheLimit 缓冲期
         */
        private void setCacheLimit(String cacheLimit) {
            if (StringUtils.isEmpty(cacheLimit)) {
                mCacheLimitTv.setVisibility(View.GONE);
            } else {
                mCacheLimitTv.setVisibility(View.VISIBLE);
                // The cache limit string is placed into the fund_private_cache_limit format as
                // given, with no conversion.
                mCacheLimitTv.setText(mContext.getString(R.string.fund_private_cache_limit, cacheLimit));
            }
        }

        /**
         * 设置申购门槛最低限额
         */
        private void setApplyLimit(String limit) {
            if (StringUtils.isEmpty(limit)) {
                mApplyLimitTv.setVisibility(View.GONE);
            } else {
                mApplyLimitTv.setVisibility(View.VISIBLE);
                // Unlike the cache limit, the minimum amount goes through
                // MathUtils.getInTenThousandUnitsString before formatting.
                mApplyLimitTv.setText(mContext.getString(R.string.fund_private_apply_limit, MathUtils.getInTenThousandUnitsString(limit)));
            }
        }

        /**
         * 设置产品状态标签
         *
         * @param labelType 标签类型
         */
        private void setLabel(String labelType) {
            // The view is made visible first, so each known code only needs to set its image and
            // the default branch hides it. Any code other than 0, 1 or 2, such as 3, hides the
            // icon.
            mLabelIv.setVisibility(View.VISIBLE);
            // A null label is mapped to an empty string because switching on a null String throws
            // NullPointerException; the empty string then reaches the default branch.
            switch (labelType == null ? "" : labelType) {
                case "1":
                    //发行中
                    mLabelIv.setImageResource(R.drawable.ic_issuing);
                    break;
                case "0":
                    //在售中
                    mLabelIv.setImageResource(R.drawable.ic_trading);
                    break;
                case "2":
                    //已结束
                    mLabelIv.setImageResource(R.drawable.ic_issued);
                    break;
                default:
                    //隐藏
                    mLabelIv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public class LabelViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.label_name_tv)
        MiratiaTextView mLabelNameTv;//标签名字
        @BindView(R.id.more_tv)
        MiratiaTextView mMoreTv;//查看更多

        public LabelViewHolder(View itemView) {
            super(itemView);
            // Binding here needs the header layout to contain both ids, and the bold paint is set
            // once per holder, not on every bind.
            ButterKnife.bind(this, itemView);
            //半粗体
            mLabelNameTv.getPaint().setFakeBoldText(true);
        }

        public void bindData(final FundInfo item) {
            setLabel(item.getPdTypeName());
            mMoreTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing product type is replaced by 99 before calling toHeightEndFundList,
                    // so the call always receives an int.
                    FundSkipInterface.toHeightEndFundList("100000001", item.getPdType() == null ? 99 : item.getPdType());
                }
            });
        }

        /**
         * 设置标签
         *
         * @param labelName 标签名字
         */
        private void setLabel(String labelName) {
            mLabelNameTv.setText(StringUtils.isEmpty(labelName) ? "" : labelName);
        }
    }
}
