/*
 * Feeds a RecyclerView of funds from FundItem entries, each either a money-fund filter bar (item
 * type 111) or a fund row. getViewHolder wraps a 43dp-tall FundHBFilterBarView in a plain holder
 * for type 111 and inflates item_fund_list for every other type. bind fills only fund rows,
 * through FundListViewHolder.setData, and uses the current sort type to choose which return figure
 * to show. A row tap opens either an H5 portfolio page or the native fund detail. A tap on the
 * follow icon goes to the registered OnActionClickListener with the row's position. The sort type
 * and the latest net-value date are adapter-wide state that every row reads while binding.
 */
package com.miratia.client.fund.api.adapter;

import android.arch.lifecycle.LifecycleOwner;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.fund.api.R;
import com.miratia.client.fund.api.bean.FundItem;
import com.miratia.client.fund.api.utils.FundUtils;
import com.miratia.client.fund.api.widget.FundHBFilterBarView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * 基金list
 */

public class FundListAdapter extends THRecyclerViewAdapter<FundItem, THRecyclerViewHolder> {
    /** 排序的类型*/
    private String mSortType = "1";

    /** 最新一天基金净值日期*/
    private String mLastFundDate;

    /**
     * Optional. When it is unset, taps on the follow icon are logged but reach no listener.
     */
    private OnActionClickListener mActionClickListener;
    /**
     * Passed to every exposure event, so their tracking follows this owner's lifecycle.
     */
    private LifecycleOwner mLifecycleOwner;

    /**
     * The item's own type decides the row kind, so the value 111 must match the checks in
     * getViewHolder and bind.
     */
    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    @Override
    public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // 111 为货币基金筛选栏
        if(111 == viewType) {
            // Width fills the parent, and the 43dp height is converted to pixels for the current
            // screen density.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewCalculateUtils.getInstance().dip2px(mContext, 43));

            FundHBFilterBarView view = new FundHBFilterBarView(mContext);
            view.setLayoutParams(params);

            return new THRecyclerViewHolder(view);
        }else {
            // Inflated with attachToRoot false so the RecyclerView can attach the row itself.
            return new FundListViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                    .item_fund_list, parent, false));
        }
    }

    @Override
    public void bind(THRecyclerViewHolder holder, final int position) {
        // Filter-bar rows need no binding. Any other type holds a FundListViewHolder, because that
        // is what getViewHolder creates for it.
        if (111 != getItemViewType(position)) {
            final FundInfo fund = dataList.get(position).getFundInfo();
            if (null != fund) {
                FundListViewHolder fundHolder = (FundListViewHolder) holder;
                fundHolder.setData(fund, mSortType);

                // 添加删除关注
                fundHolder.mActionIv.setOnClickListener(new View.OnClickListener() {
                    // The position is the one captured when the row was bound, and the listener
                    // receives it as an index into dataList.
                    @Override
                    public void onClick(View v) {
                        UserEventAnalysis.onCommenEvent(mContext, "click",
                                "clk_fund_list_all_collect");
                        if (null != mActionClickListener) {
                            mActionClickListener.onActionClick(position);
                        }
                    }
                });

                // 暴露统计-添加删除关注
                UserEventAnalysis.onExposureEvent(mLifecycleOwner, fundHolder.mActionIv
                        , "clk_fund_list_all_collect");

                // 暴露统计-基金详情
                UserEventAnalysis.onExposureEvent(mLifecycleOwner, fundHolder.itemView
                        , "clk_fund_fund", "fundCode", fund.getFundCode());
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Base handling runs first. After that, only items that carry a FundInfo navigate.
        super.onItemClick(view, position);
        final FundInfo fund = dataList.get(position).getFundInfo();
        if (null != fund) {
            // 基金详情
            UserEventAnalysis.onCommenEvent(mContext, "click"
                    , "clk_fund_fund", "fundCode", fund.getFundCode());
            // A true combine flag opens the portfolio H5 page, and any other fund opens the fund
            // detail screen.
            if(DataConvertUtils.objectToBoolean(fund.getCombineFlag())) {
                String combineCode = fund.getPortfolioCode();
                // Falls back to the fund code when the portfolio code is empty, so such a
                // portfolio still opens, keyed by its fund code.
                combineCode = StringUtils.isEmpty(combineCode) ? fund.getFundCode() : combineCode;
                InvestPortFolioSkipInterface.toInvestPortFolioH5("100000001", combineCode);
            }else {
                H5AndNativeSkipManager.getInstance().openFundDetail("100000001", fund);
            }
        }
    }

    /**
     * Stores the sort type before handing the list to the base class, so rows bound from the new
     * list read the new type, which setFundRate uses to pick the return period.
     */
    public void setDataList(List<FundItem> dataList, String sortType) {
        this.mSortType = sortType;
        super.setDataList(dataList);
    }

    public void setActionClickListener(OnActionClickListener actionClickListener) {
        this.mActionClickListener = actionClickListener;
    }

    /**
     * A row shows its own net-value date only when that date differs from this one. The full
     * refresh makes rows already on screen check that rule again.
     */
    public void setLastFundDate(String lastFundDate) {
        this.mLastFundDate = lastFundDate;
        notifyDataSetChanged();
    }

    public interface OnActionClickListener {
        void onActionClick(int position);
    }

    /**
     * The owner is kept for exposure tracking of every row bound later.
     */
    public FundListAdapter(LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Inner class, so rows read the adapter's mLastFundDate and mLifecycleOwner directly.
     */
    public class FundListViewHolder extends THRecyclerViewHolder {
        @BindView(com.miratia.client.R.id.line1)
        MiratiaImageView mActionIv;
        @BindView(com.miratia.client.R.id.action_bar_subtitle)
        MiratiaTextView mFundNameTv;

        @BindView(com.miratia.client.R.id.beginning)
        MiratiaTextView mDistributeLabelTv;

        @BindView(com.miratia.client.R.id.uniform)
        ImageView combineLabelTv;

        @BindView(com.miratia.client.R.id.action_bar_title)
        MiratiaTextView mFundCodeTv;
        @BindView(com.miratia.client.R.id.action_mode_bar)
        MiratiaTextView mNetValueTv;
        @BindView(com.miratia.client.R.id.radio)
        MiratiaTextView mNetValueDateTv;
        @BindView(com.miratia.client.R.id.showTitle)
        MiratiaTextView mAssessmentTv;

        /**
         * Width given to each visible label, in pixels. setLabel also uses it to reserve space
         * beside the name.
         */
        @BindDimen(com.miratia.client.R.dimen.disabled_alpha_material_light)
        int fundLabelWidth;

        @BindDimen(com.miratia.client.R.dimen.notification_action_icon_size)
        int margin4;

        // 相等颜色
        @BindColor(R.color.text_secondary)
        int mEqualityColor;

        @BindString(R.string.symbol_no_data)
        String mSymbolNoData;
        @BindString(R.string.symbol_percent)
        String mSymbolPercent;
        @BindString(R.string.subscribe_status)
        String mSubscribeStatus;

        /**
         * Binding must happen before the name view is touched, because until then the view fields
         * are null.
         */
        public FundListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Fake bold is set once per holder, since it stays on the view's paint across
            // recycling.
            mFundNameTv.getPaint().setFakeBoldText(true);
        }

        /**
         * Every visible field is reset on each call, because a recycled holder still shows the
         * previous fund's values.
         */
        public void setData(FundInfo item, String sortType) {
            // 暴露统计-基金详情
            UserEventAnalysis.onExposureEvent(mLifecycleOwner, itemView
                    , "clk_fund_detl"
                    , "fundCode"
                    , item.getFundCode());

            // Status "1" switches the row to subscription mode: the distribute label is shown, the
            // subscribe text replaces the return figure, and the date is hidden.
            boolean isSubscribeStatus = "1".equals(item.getFundStatus()); //认购状态

            setLabel(isSubscribeStatus, DataConvertUtils.objectToBoolean(item.getCombineFlag()));
            // The icon shows the cancel drawable when the user already follows this fund and the
            // add drawable otherwise.
            mActionIv.setImageResource(item.isUserSelected() ?
                    R.drawable.ic_cancel_concerns : R.drawable.ic_add_concerns);
            mFundNameTv.setText(item.getFundName());
            mFundCodeTv.setText(item.getFundCode());

            // Money funds show their income per unit and other funds show their net value, both at
            // four decimals, or the no-data symbol when the value is empty.
            if(FundUtils.isHB(item.getFundType())) {
                mNetValueTv.setText(StringUtils.isEmpty(item.getFundIncomeUnit()) ?
                        mSymbolNoData : MathUtils.getDecimalString(item.getFundIncomeUnit(), 4));
            }else {
                mNetValueTv.setText(StringUtils.isEmpty(item.getFundNetValue()) ?
                        mSymbolNoData : MathUtils.getDecimalString(item.getFundNetValue(), 4));
            }

            if(isSubscribeStatus){
                // 14dp here; the rate branch sets 16dp.
                mAssessmentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                mAssessmentTv.setTextColor(mEqualityColor);
                mAssessmentTv.setText(mSubscribeStatus);
                mNetValueDateTv.setVisibility(View.GONE);
            }
            else {
                // The return figure depends on the sort type stored by the adapter, not on the
                // item.
                setFundRate(item, sortType);

                mNetValueDateTv.setVisibility(View.VISIBLE);
                // The date appears only when the adapter knows the latest date and this fund's
                // date is non-empty and different. For example, an older fund date is shown, while
                // a fund date equal to the latest one is hidden.
                if(null != mLastFundDate && !mLastFundDate.equals(item.getFundDate()) &&
                        !StringUtils.isEmpty(item.getFundDate())) {
                    String lastDate = StringUtils.isEmpty(item.getFundDate()) ? "" : item
                            .getFundDate();
                    mNetValueDateTv.setText(lastDate);
                }else {
                    // The text is cleared as well, so a recycled row never carries an old date.
                    mNetValueDateTv.setVisibility(View.GONE);
                    mNetValueDateTv.setText("");
                }
            }
        }

        /**
         * Labels are hidden by zero width rather than by visibility, and the name gets right
         * padding for each visible label. With margin4 = 4 and fundLabelWidth = 30, no label gives
         * 4 px, one label gives 4 + 30 + 4 = 38 px, and both labels give 72 px.
         */
        private void setLabel(boolean distributeVisible, boolean combineVisible) {
            setLabelVisiable(mDistributeLabelTv, distributeVisible);
            setLabelVisiable(combineLabelTv, combineVisible);

            int paddingRight = margin4;
            if(distributeVisible) {
                paddingRight = paddingRight +  fundLabelWidth + margin4;
            }
            if(combineVisible) {
                paddingRight = paddingRight + fundLabelWidth + margin4;
            }
            mFundNameTv.setPadding(0, 0, paddingRight, 0);
        }

        private void setLabelVisiable(View label, boolean visiable) {
            // A row without the label view is tolerated, and nothing is changed in that case.
            if(null != label) {
                ViewGroup.LayoutParams params = label.getLayoutParams();
                params.width = visiable ? fundLabelWidth : 0;
                label.setLayoutParams(params);
            }
        }

        /**
         * 按排序类型显示收益率
         */
        private void setFundRate(FundInfo item, String sortType) {
            // Money funds always use their income ratio whatever the sort type, while other funds
            // map sort types "1" to "6" onto return periods.
            boolean isHB = FundUtils.isHB(item.getFundType());
            // An unknown sort type leaves this empty, so the row shows the no-data symbol.
            String interestRateValue = "";
            if (isHB) {//货币基金
                interestRateValue = item.getFundIncomeRatio();
            } else if ("6".equals(sortType)) {//设立以来
                interestRateValue = item.getSetupInc();
            } else if ("5".equals(sortType)) {//近一年
                interestRateValue = item.getFundYearInc();
            } else if ("4".equals(sortType)) {//近六个月
                interestRateValue = item.getFundHalfYearInc();
            } else if ("3".equals(sortType)) {//近三个月
                interestRateValue = item.getFundSeasonInc();
            } else if ("2".equals(sortType)) {//近一个月
                interestRateValue = item.getFundMonthInc();
            } else if ("1".equals(sortType)) {//近一天
                interestRateValue = item.getFundDayInc();
            }

            // The size is restored on every call because the subscription branch may have shrunk
            // this recycled view.
            mAssessmentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);

            StringBuilder fundRate = new StringBuilder();
            if (StringUtils.isEmpty(interestRateValue)) {
                fundRate.append(mSymbolNoData);

                mAssessmentTv.setTextColor(mEqualityColor);
                mAssessmentTv.setText(fundRate);
            } else {
                // The value is a fraction. For example, 0.01234 becomes 1.234 and is then
                // formatted to three places for money funds or two otherwise, followed by the
                // percent symbol.
                double rate = DataConvertUtils.stringToDouble(interestRateValue);
                rate = rate * 100;
                // 货币基金添加3位小数使用
                String value = MathUtils.getDecimalString(rate, isHB ? 3 : 2);
                fundRate.append(value).append(mSymbolPercent);

                // Styled by TextStyleConvertUtils with 0 as the reference value, whereas the
                // no-data case above uses mEqualityColor.
                mAssessmentTv.setText(TextStyleConvertUtils.getColorStringByNumValue(fundRate
                        .toString(), 0));
            }
        }
    }
}
