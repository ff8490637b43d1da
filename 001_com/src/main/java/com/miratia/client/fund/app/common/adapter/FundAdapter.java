/*
 * Feeds a RecyclerView list of funds that mixes three row kinds with section headers, all keyed on
 * FundItem.getType. getViewHolder picks a holder class for each type, and any type other than the
 * three row constants falls back to a FundHeaderView. bind then casts the holder back by the same
 * type and pushes either FundInfo or FundValuation fields into it. Two pieces of adapter state are
 * shared by the rows: priceRemindEnable toggles the remind icon on public rows and a label on
 * headers, and sortType chooses which return figure public rows show and which sort entry headers
 * mark as selected.
 */
package com.miratia.client.fund.app.common.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.fund.FundValuation;
import com.miratia.app.ifinance.share.fund.PEOperationTag;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.fund.app.R;
import com.miratia.client.fund.app.common.bean.FundItem;
import com.miratia.client.fund.app.common.utils.FundUtils;
import com.miratia.client.fund.app.common.widget.FundHeaderView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.List;

/**
 * @类描述 基金列表适配器
 */

public class FundAdapter extends THRecyclerViewAdapter<FundItem, THRecyclerViewHolder> {

    /**
     * These are the item types reported by FundItem.getType for the three row kinds; any other
     * value is rendered as a header.
     */
    public static final int TYPE_NORMAL_PRIVATE = 666;
    public static final int TYPE_NORMAL_PUBLIC = 888;
    public static final int TYPE_NORMAL_NET_VALUE = 999;

    /**
     * This flag is read on each bind, so a change shows only once rows are rebound; its setter
     * does not refresh the list.
     */
    private boolean priceRemindEnable;
    /**
     * This sort key is shared by public rows and headers: "1" through "6" each select a return
     * field in FundPublicViewHolder.setFundRate, and "1" is the starting value.
     */
    private String sortType = "1";

    public void setPriceRemindEnable(boolean priceRemindEnable) {
        this.priceRemindEnable = priceRemindEnable;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the data item, so the entry at this position must be
        // non-null whenever this is called.
        return dataList.get(position).getType();
    }

    public boolean isHeaderType(int position) {
        // Only types 1 to 4 count as headers here, while getViewHolder builds a header for every
        // type outside the three row constants.
        int type = getItemViewType(position);
        return type == 1 ||
                type == 2 ||
                type == 3 ||
                type == 4;
    }

    @Override
    public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
        THRecyclerViewHolder holder;
        if (viewType == TYPE_NORMAL_PRIVATE) {
            holder = new FundPrivateViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fund_private, parent, false));
        } else if (viewType == TYPE_NORMAL_PUBLIC) {
            holder = new FundPublicViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fund_public, parent, false));
        } else if (viewType == TYPE_NORMAL_NET_VALUE) {
            // Net-value rows reuse the public row layout, but their holder binds no remind icon,
            // so that view stays as the layout defines it.
            holder = new FundNetValueViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fund_public, parent, false));
        } else {
            // Header rows are built in code rather than inflated, with full width and wrapped
            // height so they span the list.
            FundHeaderView view = new FundHeaderView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FundHeaderViewHolder(view);
        }

        return holder;
    }

    @Override
    public void bind(THRecyclerViewHolder holder, int position) {
        if (dataList.get(position) == null) {
            return;
        }
        FundInfo fundInfo = dataList.get(position).getFundInfo();
        final int type = getItemViewType(position);

        // Each cast below relies on getViewHolder having branched on the same constants for this
        // type.
        if (TYPE_NORMAL_PRIVATE == type) {
            ((FundPrivateViewHolder) holder).bindData(fundInfo);
        } else if (TYPE_NORMAL_PUBLIC == type) {
            if (fundInfo != null) {
                FundPublicViewHolder publicViewHolder = (FundPublicViewHolder) holder;
                publicViewHolder.fundNameTv.setText(fundInfo.getFundName());
                publicViewHolder.fundCodeTv.setText(fundInfo.getFundCode());
                // For status "1" the minimum shown is getSubscribePerMin instead of
                // getFundApplyMinAmt; the same status also drives the rate, update time and new
                // tag below.
                publicViewHolder.setFundApplyMin("1".equals(fundInfo.getFundStatus()) ? fundInfo.getSubscribePerMin() : fundInfo.getFundApplyMinAmt());
                publicViewHolder.setFundRate(fundInfo, sortType);
                publicViewHolder.setFundWorth(fundInfo.getFundType(), fundInfo.getFundIncomeUnit(), fundInfo.getFundNetValue());
                publicViewHolder.setUpdateTime(fundInfo.getFundStatus(), fundInfo.getFundDate());
                publicViewHolder.setFundTag(fundInfo.getFundStatus());
                publicViewHolder.setRemind(priceRemindEnable, fundInfo);
            }
        } else if (TYPE_NORMAL_NET_VALUE == type) {
            // Net-value rows read their data from FundValuation, not FundInfo.
            FundValuation fundValuation = dataList.get(position).getFundValuation();
            if (fundValuation != null) {
                FundNetValueViewHolder netValueViewHolder = (FundNetValueViewHolder) holder;
                netValueViewHolder.fundNameTv.setText(fundValuation.getFundName());
                netValueViewHolder.fundCodeTv.setText(fundValuation.getFundCode());
                netValueViewHolder.setFundApplyMin(fundValuation.getApplyMinAmt());
                netValueViewHolder.setFundWorth(fundValuation.getNetValue());
                netValueViewHolder.setFundRate(fundValuation.getFundInc());
                netValueViewHolder.setFundTag(fundValuation.getFundStatus());
                netValueViewHolder.setUpdateTime(fundValuation.getFundDate());
            }
        } else {
            FundHeaderView headerView = (FundHeaderView) ((FundHeaderViewHolder) holder).itemView;
            // A header at position 0 is collapsed to zero size and hidden, so the list does not
            // open with a header. Later headers get full width back explicitly, because the same
            // recycled view may have been collapsed while at position 0.
            if (position == 0) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                headerView.setVisibility(View.GONE);
            } else {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                headerView.setVisibility(View.VISIBLE);
                headerView.setLabelByHeaderType(type);
                // This follows priceRemindEnable, the same flag that shows the remind icon on
                // public rows.
                headerView.setLabel0Visible(priceRemindEnable);
                //保持当前排序种类的选中状态
                headerView.getNormalSortWindow().setSelectedId(sortType);
                headerView.setOnNormalClick(false);
            }
        }
    }

    /**
     * Holds a FundHeaderView and turns its divider on once at creation; bind later adjusts its
     * size, visibility and labels.
     */
    public class FundHeaderViewHolder extends THRecyclerViewHolder {

        public FundHeaderViewHolder(View itemView) {
            super(itemView);
            if (itemView instanceof FundHeaderView) {
                ((FundHeaderView) itemView).setDividerVisible(true);
            }
        }
    }

    /**
     * Stores the new sort key and rebinds every row, so public rows switch return field and
     * headers re-mark the selected sort entry.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
        notifyDataSetChanged();
    }

    /**
     * Row for TYPE_NORMAL_PRIVATE that shows name, code, minimum amount, two operation tags, a
     * limit text and a status image, all filled by bindData.
     */
    public class FundPrivateViewHolder extends THRecyclerViewHolder {

        @BindView(R.id.fund_name_tv)
        MiratiaTextView fundNameTv;
        @BindView(R.id.fund_code_tv)
        MiratiaTextView fundCodeTv;
        @BindView(R.id.fund_apply_min_tv)
        MiratiaTextView fundApplyMinTv;
        @BindView(R.id.tags1_tv)
        MiratiaTextView mRateTv;
        @BindView(R.id.tags2_tv)
        MiratiaTextView mRateLabelTv;
        @BindView(R.id.limit_tv)
        MiratiaTextView mLimitTv;
        @BindView(R.id.label_iv)
        MiratiaImageView mLabelIv;

        @BindString(R.string.symbol_percent)
        String symbolPercent;
        @BindString(R.string.symbol_no_data)
        String symbolNoData;

        private Context mContext;

        public FundPrivateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();

            //加粗
            fundNameTv.getPaint().setFakeBoldText(true);
        }

        /**
         * A null or empty name, code or limit becomes empty text. The status image prefers
         * peFundTag and falls back to fundStatus only when peFundTag is null.
         */
        public void bindData(FundInfo info) {
            if (info != null) {
                fundNameTv.setText(StringUtils.isEmpty(info.getFundName()) ? "" : info.getFundName());
                fundCodeTv.setText(StringUtils.isEmpty(info.getFundCode()) ? "" : info.getFundCode());
                setFundApplyMin(info.getFundApplyMinAmt());
                setRate(info.getPeOperationTags());
                setRateLabel(info.getPeOperationTags());
                mLimitTv.setText(StringUtils.isEmpty(info.getCacheLimit()) ? "" : info.getCacheLimit());
                setLabel(info.getPeFundTag() == null ? info.getFundStatus() : info.getPeFundTag());
            }
        }

        private void setFundApplyMin(String fundApplyMinAmt) {
            // An empty amount shows the no-data symbol; otherwise
            // MathUtils.getInTenThousandUnitsString converts it before it goes into the
            // applyamtvalue format string.
            String min = StringUtils.isEmpty(fundApplyMinAmt) ? symbolNoData : MathUtils.getInTenThousandUnitsString(fundApplyMinAmt);
            fundApplyMinTv.setText(mContext.getString(R.string.applyamtvalue, min));
        }

        /**
         * 标签1，取第3个运营标签
         */
        private void setRate(List<PEOperationTag> tags) {
            // Fewer than three tags, or an empty name at index 2, clears the text; for example, a
            // list of size 2 leaves mRateTv empty.
            if (ListUtils.isEmpty(tags) || tags.size() < 3) {
                mRateTv.setText("");
            } else {
                String tagName = tags.get(2).tagName;
                if (StringUtils.isEmpty(tagName)) {
                    mRateTv.setText("");
                } else {
                    mRateTv.setText(tagName);
                }
            }
        }

        /**
         * 标签2，取第2个运营标签
         */
        private void setRateLabel(List<PEOperationTag> tags) {
            // This needs at least two tags and reads index 1, so a list of one tag clears
            // mRateLabelTv.
            if (ListUtils.isEmpty(tags) || tags.size() < 2) {
                mRateLabelTv.setText("");
            } else {
                String tagName = tags.get(1).tagName;
                mRateLabelTv.setText(StringUtils.isEmpty(tagName) ? "" : tagName);
            }
        }

        private void setLabel(String fundStatus) {
            // Visibility is reset to VISIBLE first, because a recycled holder may have hidden the
            // image for an earlier item.
            mLabelIv.setVisibility(View.VISIBLE);
            // Null maps to the empty string, which falls to default and hides the image; for
            // instance, "1" shows ic_issuing and "3" hides it.
            switch (fundStatus == null ? "" : fundStatus) {
                case "0":
                    mLabelIv.setImageResource(R.drawable.ic_trading);
                    break;
                case "1":
                    mLabelIv.setImageResource(R.drawable.ic_issuing);
                    break;
                case "2":
                    mLabelIv.setImageResource(R.drawable.ic_issued);
                    break;
                default:
                    mLabelIv.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Row for TYPE_NORMAL_NET_VALUE, bound from FundValuation through the setters below; it uses
     * the public row layout but binds no remind icon.
     */
    public class FundNetValueViewHolder extends THRecyclerViewHolder {

        @BindView(R.id.fund_name_tv)
        MiratiaTextView fundNameTv;
        @BindView(R.id.fund_code_tv)
        MiratiaTextView fundCodeTv;
        @BindView(R.id.fund_apply_min_tv)
        MiratiaTextView fundApplyMinTv;
        @BindView(R.id.fund_worth_tv)
        MiratiaTextView fundWorthTv;
        @BindView(R.id.update_time_tv)
        MiratiaTextView updateTimeTv;
        @BindView(R.id.fund_rate_tv)
        MiratiaTextView fundRateTv;
        @BindView(R.id.new_iv)
        MiratiaImageView newIv;

        @BindString(R.string.symbol_percent)
        String symbolPercent;
        @BindString(R.string.symbol_no_data)
        String symbolNoData;

        private Context mContext;

        public FundNetValueViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void setFundApplyMin(String fundApplyMinAmt) {
            // The minimum is formatted to two decimals, or becomes the no-data symbol when empty,
            // and is then placed into the fund_apply_min format string.
            String min = StringUtils.isEmpty(fundApplyMinAmt) ? symbolNoData : MathUtils.getDecimalString(fundApplyMinAmt, 2);
            fundApplyMinTv.setText(mContext.getString(R.string.fund_apply_min, min));
        }

        public void setFundRate(String fundInc) {
            // fundInc is a fraction: "0.0123" is multiplied by 100 and formatted to two decimals,
            // giving 1.23 followed by the percent symbol, which TextStyleConvertUtils then styles
            // against 0f. An empty value shows the no-data symbol in black_text_22 instead.
            StringBuilder builder = new StringBuilder();
            if (StringUtils.isEmpty(fundInc)) {
                builder.append(symbolNoData);
                fundRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text_22));
                fundRateTv.setText(builder);
            } else {
                builder.append(MathUtils.getDecimalString(DataConvertUtils.stringToDouble(fundInc) * 100, 2)).append(symbolPercent);
                fundRateTv.setText(TextStyleConvertUtils.getColorStringByNumValue(builder.toString(), 0f));
            }
        }

        public void setFundWorth(String fundNetValue) {
            // An empty net value shows the no-data symbol; otherwise PropertyInfoManager formats
            // it to four decimals.
            String value = StringUtils.isEmpty(fundNetValue) ? symbolNoData : PropertyInfoManager.getInstance().get4DecimalByString(fundNetValue);
            fundWorthTv.setText(value);
        }

        public void setFundTag(String fundStatus) {
            newIv.setVisibility("1".equals(fundStatus) ? View.VISIBLE : View.GONE);
        }

        public void setUpdateTime(String fundDate) {
            // fundDate is expected as yyyy-MM-dd and is shown as month and day only; the public
            // row expects yyyyMMdd instead.
            updateTimeTv.setText(StringUtils.isEmpty(fundDate) ? "" : TimeUtils.changeTimeFormat(fundDate, "yyyy-MM-dd", "MM-dd"));
        }
    }

    /**
     * Row for TYPE_NORMAL_PUBLIC, filled by bind through the setters below, with extra handling
     * for status "1" and for funds where FundUtils.isHB is true.
     */
    public class FundPublicViewHolder extends THRecyclerViewHolder {

        @BindView(R.id.fund_name_tv)
        MiratiaTextView fundNameTv;
        @BindView(R.id.fund_code_tv)
        MiratiaTextView fundCodeTv;
        @BindView(R.id.fund_apply_min_tv)
        MiratiaTextView fundApplyMinTv;
        @BindView(R.id.fund_worth_tv)
        MiratiaTextView fundWorthTv;
        @BindView(R.id.update_time_tv)
        MiratiaTextView updateTimeTv;
        @BindView(R.id.fund_rate_tv)
        MiratiaTextView fundRateTv;
        @BindView(R.id.new_iv)
        MiratiaImageView newIv;
        @BindView(R.id.price_remind_iv)
        ImageView priceRemindIv;

        @BindString(R.string.symbol_percent)
        String symbolPercent;
        @BindString(R.string.symbol_no_data)
        String symbolNoData;
        @BindString(R.string.subscribe_status)
        String subscribeStatus;
        @BindColor(R.color.black_text_22)
        int black;

        private Context mContext;

        public FundPublicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mContext = itemView.getContext();
        }

        public void setFundApplyMin(String fundApplyMinAmt) {
            String min = StringUtils.isEmpty(fundApplyMinAmt) ? symbolNoData : MathUtils.getDecimalString(fundApplyMinAmt, 2);
            fundApplyMinTv.setText(mContext.getString(R.string.fund_apply_min, min));
        }

        public void setFundRate(FundInfo info, String type) {
            //在认购模式下显示认购状态
            if ("1".equals(info.getFundStatus())) {
                fundRateTv.setTextColor(black);
                fundRateTv.setText(subscribeStatus);
            } else {
                // Each sort key maps to one return field: "6" setup, "5" year, "4" half year, "3"
                // season, "2" month, and "1" the daily change, or the income ratio when isHB is
                // true. Any other key leaves rate empty and shows the no-data symbol.
                String rate = "";
                boolean isHB = FundUtils.isHB(info.getFundType());
                if ("6".equals(type)) {
                    rate = info.getSetupInc();
                } else if ("5".equals(type)) {
                    rate = info.getFundYearInc();
                } else if ("4".equals(type)) {
                    rate = info.getFundHalfYearInc();
                } else if ("3".equals(type)) {
                    rate = info.getFundSeasonInc();
                } else if ("2".equals(type)) {
                    rate = info.getFundMonthInc();
                }
                //日涨幅需要特殊判断
                else if ("1".equals(type) && !isHB) {
                    rate = info.getFundDayInc();
                } else if ("1".equals(type) && isHB) {
                    rate = info.getFundIncomeRatio();
                }

                StringBuilder builder = new StringBuilder();
                if (StringUtils.isEmpty(rate)) {
                    builder.append(symbolNoData);
                    fundRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text_22));
                    fundRateTv.setText(builder);
                } else {
                    // Values are fractions scaled by 100, and isHB funds get three decimals while
                    // others get two; for example, an isHB fund with "0.02345" shows 2.345 plus
                    // the percent symbol.
                    builder.append(MathUtils.getDecimalString(DataConvertUtils.stringToDouble(rate) * 100, isHB ? 3 : 2)).append(symbolPercent);
                    fundRateTv.setText(TextStyleConvertUtils.getColorStringByNumValue(builder.toString(), 0f));
                }
            }
        }

        public void setFundWorth(String fundType, String fundIncomeUnit, String fundNetValue) {
            //货币基金显示万份收益，而且是4位小数
            if (FundUtils.isHB(fundType)) {
                String value = StringUtils.isEmpty(fundIncomeUnit) ? symbolNoData : MathUtils.getDecimalString(fundIncomeUnit, 4);
                fundWorthTv.setText(value);
            } else {
                // Other funds show the net value with PropertyInfoManager's four-decimal
                // formatting; both branches fall back to the no-data symbol when the chosen field
                // is empty.
                String value = StringUtils.isEmpty(fundNetValue) ? symbolNoData : PropertyInfoManager.getInstance().get4DecimalByString(fundNetValue);
                fundWorthTv.setText(value);
            }
        }

        public void setFundTag(String fundStatus) {
            newIv.setVisibility("1".equals(fundStatus) ? View.VISIBLE : View.GONE);
        }

        public void setUpdateTime(String fundStatus, String fundDate) {
            // Status "1" hides the date. Any other status shows it again, which matters because
            // holders are reused, and reformats a yyyyMMdd date to MM-dd.
            if ("1".equals(fundStatus)) {
                updateTimeTv.setVisibility(View.GONE);
            } else {
                updateTimeTv.setVisibility(View.VISIBLE);
                updateTimeTv.setText(StringUtils.isEmpty(fundDate) ? "" : TimeUtils.changeTimeFormat(fundDate, "yyyyMMdd", "MM-dd"));
            }
        }

        public void setRemind(boolean priceRemindEnable,final FundInfo fundInfo) {
            // This runs on each bind, so both branches set visibility explicitly for reused
            // holders.
            if (!priceRemindEnable) {
                priceRemindIv.setVisibility(View.GONE);
            } else {
                priceRemindIv.setVisibility(View.VISIBLE);
                // The tap area is widened by 16dp converted to pixels; this call repeats on each
                // bind while the flag is on.
                ViewCalculateUtils.getInstance().increaseTouchDelegate(priceRemindIv, ViewCalculateUtils.getInstance().dip2px(mContext, 16f));
                priceRemindIv.setImageResource(fundInfo.isArrivalPriceRemindFlag() ? R.drawable.ic_priceremind_on : R.drawable.ic_priceremindsss_off);
                // A fresh listener is set on each bind, so it captures the current fundInfo rather
                // than the item the reused view showed before.
                priceRemindIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the tap, then opens the price-remind H5 page for this fund code
                        // only when isNetWorthFlag is true; otherwise it shows the
                        // not_support_price_remind toast.
                        UserEventAnalysis.onCommenEvent(mContext,"click","clk_myfollowed_pricealert");
                        if(fundInfo.isNetWorthFlag()){
                            H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.PRICE_REMIND+fundInfo.getFundCode());
                        }else{
                            ToastUtil.showMsg(R.string.not_support_price_remind);
                        }
                    }
                });
            }
        }
    }
}
