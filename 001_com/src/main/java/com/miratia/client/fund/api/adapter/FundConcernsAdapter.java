/*
 * Shows a user's followed funds in one RecyclerView list split into sections. Each
 * FundConcernsItem carries a type code that picks both the row layout and the holder class.
 * getViewHolder builds a holder for each type, bind casts the holder by that same type and passes
 * it the item's FundInfo, and onItemClick sends taps to a portfolio page or a fund detail page.
 * The reference date set through setLastDate is shared by the inner holders, which compare each
 * fund's date against it to decide whether to show that date. The position helpers let a caller
 * find where each section starts.
 */
package com.miratia.client.fund.api.adapter;

import android.support.v4.content.ContextCompat;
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
import com.miratia.app.ifinance.share.fund.FundInfoUserSelected;
import com.miratia.app.ifinance.share.fund.PEOperationTag;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.fund.api.R;
import com.miratia.client.fund.api.bean.FundConcernsItem;
import com.miratia.client.fund.api.widget.FundConcernsPrivateFilterBarView;
import com.miratia.client.fund.api.widget.FundHBConcernsFilterBarView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.List;

/**
 * The type codes must agree across getItemViewType, getViewHolder and bind, because bind casts the
 * holder on the type alone; a mismatch throws ClassCastException.
 */
public class FundConcernsAdapter extends THRecyclerViewAdapter<FundConcernsItem, THRecyclerViewHolder> {
    private String mLastGuessDate;
    /**
     * Reference date for fund rows. A fund's own date is shown only when this is non-null and
     * differs from it, so while it stays null no fund dates appear.
     */
    private String mLastFundDate;

    @Override
    public int getItemViewType(int position) {
        // The type is read from the data item, so a position outside dataList throws
        // IndexOutOfBoundsException.
        return dataList.get(position).getType();
    }

    // View types: 1 fund, 2 money fund filter bar, 3 money fund, 4 private fund filter bar, 5 private fund
    @Override
    public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
        THRecyclerViewHolder holder;
        // Filter bars are built in code rather than inflated. They get full width and a fixed
        // height of 43dp, converted to pixels for this context.
        if (2 == viewType) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewCalculateUtils.getInstance().dip2px(mContext,43));
            FundHBConcernsFilterBarView filterBarView = new FundHBConcernsFilterBarView(mContext);
            filterBarView.setLayoutParams(params);
            holder = new THRecyclerViewHolder(filterBarView);
        } else if (4 == viewType){
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewCalculateUtils.getInstance().dip2px(mContext,43));
            FundConcernsPrivateFilterBarView filterBarView = new FundConcernsPrivateFilterBarView(mContext);
            filterBarView.setLayoutParams(params);
            holder = new THRecyclerViewHolder(filterBarView);
        }else if (1 == viewType){
            holder = new FundConcernsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fund_concerns, parent, false));
        }else if (3 == viewType) {
            holder = new FundConcernsMoneyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fund_concerns_money, parent, false));
        }else if(5 == viewType){
            holder = new FundConcernsPrivateViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fund_concerns_private, parent, false));
        }else{
            holder = new FundConcernsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fund_concerns, parent, false));
        }
        return holder;
    }

    @Override
    public void bind(THRecyclerViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Filter-bar rows carry no fund data, so bind leaves them as they were created.
        if(2 != type && 4 != type){
            if (1 == type) {
                // Type 1 items must hold a FundInfoUserSelected; any other FundInfo subtype makes
                // this cast throw ClassCastException.
                FundInfoUserSelected fundInfoUserSelected = (FundInfoUserSelected) dataList.get(position).getFundInfo();
                if (null != fundInfoUserSelected) {
                    FundConcernsViewHolder fundConcernsViewHolder = (FundConcernsViewHolder) holder;
                    fundConcernsViewHolder.setData(fundInfoUserSelected);
                }
            } else if (3 == type) {
                FundInfo fundInfo = dataList.get(position).getFundInfo();
                if (null != fundInfo) {
                    FundConcernsMoneyViewHolder fundConcernsMoneyViewHolder = (FundConcernsMoneyViewHolder) holder;
                    fundConcernsMoneyViewHolder.setData(fundInfo);
                }
            } else if(5 == type) {
                FundInfo fundInfo = dataList.get(position).getFundInfo();
                if (null != fundInfo) {
                    FundConcernsPrivateViewHolder fundConcernsPrivateViewHolder = (FundConcernsPrivateViewHolder) holder;
                    fundConcernsPrivateViewHolder.setData(fundInfo);
                }
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The base handling runs for every row, including filter bars, before those bars are
        // filtered out below.
        super.onItemClick(view, position);
        int type = getItemViewType(position);
        if(2 != type && 4 != type){
            FundInfo fundInfo = dataList.get(position).getFundInfo();
            if (null == fundInfo) {
                return;
            }
            // Combined funds open the portfolio page keyed by portfolio code, or by the fund code
            // when the portfolio code is empty. For example, an empty portfolio code with fund
            // code "000001" opens "000001".
            if (DataConvertUtils.objectToBoolean(fundInfo.getCombineFlag())) {
                String portfolioCode = fundInfo.getPortfolioCode();
                InvestPortFolioSkipInterface.toInvestPortFolioH5("100000001", StringUtils.isEmpty(portfolioCode) ? fundInfo.getFundCode() : portfolioCode);
            } else {
                // Types 1 and 3 pass the whole FundInfo to openFundDetail. Type 5 passes only the
                // code and name to openPrivateFundDetail. Other types do nothing here.
                if (1 == type || 3 == type) {
                    FundInfo info = dataList.get(position).getFundInfo();
                    H5AndNativeSkipManager.getInstance().openFundDetail("100000001",info);
                }else if(5 == type){
                    FundInfo info = dataList.get(position).getFundInfo();
                    H5AndNativeSkipManager.getInstance().openPrivateFundDetail("100000001", info.getFundCode(), info.getFundName());
                }
            }
        }
    }

    /**
     * Stores both dates and redraws every row, since each visible row's date label depends on
     * mLastFundDate.
     */
    public void setLastDate(String lastFundDate, String lastGuessDate) {
        mLastFundDate = lastFundDate;
        mLastGuessDate = lastGuessDate;
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first type-2 row, or -1 when the list is empty or has none. For
     * example, types [1, 1, 2, 3, 4, 5] give 2.
     */
    public int getMoneyHeaderPosition() {
        int postion = -1;
        if (!ListUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (2 == dataList.get(i).getType()) {
                    postion = i;
                    break;
                }
            }
        }
        return postion;
    }

    /**
     * Same scan for the first type-4 row; with types [1, 1, 2, 3, 4, 5] it returns 4.
     */
    public int getPrivateHeaderPosition() {
        int position = -1;
        if(!ListUtils.isEmpty(dataList)){
            for(int i = 0; i < dataList.size(); i++){
                if(4 == dataList.get(i).getType()){
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Index of the first type-1 row, or -1. For example, types [2, 3, 4, 5] contain no type-1 row,
     * so it returns -1.
     */
    public int getPublicPosition() {
        int postion = -1;
        if (!ListUtils.isEmpty(dataList)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (1 == dataList.get(i).getType()) {
                    postion = i;
                    break;
                }
            }
        }
        return postion;
    }


    /**
     * Row for type 1. ButterKnife.bind in the constructor fills every annotated field, so
     * item_fund_concerns must contain each annotated id.
     */
    public class FundConcernsViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.action_iv)
        MiratiaImageView mActionIv;
        @BindView(R.id.fund_name_tv)
        MiratiaTextView mFundNameTv;

        @BindView(R.id.distribute_label_tv)
        MiratiaTextView mDistributeLabelTv;
        @BindView(R.id.combine_label_tv)
        ImageView combineLabelTv;

        @BindView(R.id.fund_code_tv)
        MiratiaTextView mFundCodeTv;
        @BindView(R.id.net_value_tv)
        MiratiaTextView mNetValueTv;
        @BindView(R.id.net_value_rate_tv)
        MiratiaTextView mNetValueRateTv;
        @BindView(R.id.net_value_date_tv)
        MiratiaTextView mNetValueDateTv;
        @BindView(R.id.assessment_tv)
        MiratiaTextView mAssessmentTv;
        @BindView(R.id.assessment_rate_tv)
        MiratiaTextView mAssessmentRateTv;

        /**
         * Neutral color given to rate text when the rate is missing.
         */
        @BindColor(R.color.text_secondary)
        int mEqualityColor;

        /**
         * Width given to each visible label; it is also added into the fund name's right padding
         * for every label shown.
         */
        @BindDimen(R.dimen.fund_label_width)
        int fundLabelWidth;
        @BindDimen(R.dimen.margin_4)
        int margin4;

        @BindString(R.string.symbol_percent)
        String mSymbolPercent;
        @BindString(R.string.symbol_no_data)
        String mSymbolNoData;
        @BindString(R.string.subscribe_status)
        String mSubscribeStatus;

        public FundConcernsViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the next line, which reads mFundNameTv and would otherwise
            // be null.
            ButterKnife.bind(this, itemView);
            mFundNameTv.getPaint().setFakeBoldText(true);
        }

        /**
         * Fund status "1" switches the row to a limited display. Both value columns then show the
         * subscribe-status text in secondary color at 14dp, both rates show the no-data symbol,
         * and the date is cleared. Otherwise values are shown at 16dp with four decimals.
         */
        public void setData(final FundInfoUserSelected fundInfo) {

            boolean isLimit = "1".equals(fundInfo.getFundStatus());
            // The bell icon reflects whether this fund already has a price reminder set.
            mActionIv.setImageResource(fundInfo.isArrivalPriceRemindFlag() ? R.drawable.ic_remind_selected
                    : R.drawable.ic_remind_unselected);
            setLabel(isLimit, DataConvertUtils.objectToBoolean(fundInfo.getCombineFlag()));
            mFundNameTv.setText(fundInfo.getFundName());
            if (fundInfo.isHolding()) {
                String str = fundInfo.getFundCode() + mContext.getString(R.string.fund_concerns_holding);
                mFundCodeTv.setText(str);
            } else {
                mFundCodeTv.setText(fundInfo.getFundCode());
            }
            mNetValueTv.setText(StringUtils.isEmpty(fundInfo.getFundNetValue()) ? mSymbolNoData:
                    MathUtils.getDecimalString(fundInfo.getFundNetValue(), 4));

            if (isLimit) {
                // Both branches set text size explicitly, so a recycled row does not keep the size
                // it had for a previous fund.
                mNetValueTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mNetValueTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
                mNetValueTv.setText(mSubscribeStatus);
                mAssessmentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mAssessmentTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
                mAssessmentTv.setText(mSubscribeStatus);
                mNetValueRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
                mNetValueRateTv.setText(mSymbolNoData);
                mAssessmentRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
                mAssessmentRateTv.setText(mSymbolNoData);
                mNetValueDateTv.setText("");
            } else {
                mNetValueTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mNetValueTv.setText(StringUtils.isEmpty(fundInfo.getFundNetValue()) ? mSymbolNoData :
                        MathUtils.getDecimalString(fundInfo.getFundNetValue(), 4));
                mAssessmentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                mAssessmentTv.setText(StringUtils.isEmpty(fundInfo.getRealTimeGuessValue()) ? mSymbolNoData :
                        MathUtils.getDecimalString(fundInfo.getRealTimeGuessValue(), 4));
                // The day change and the real-time estimate change both go through setFundRate, so
                // they share the same percent format and no-data handling.
                setFundRate(mNetValueRateTv, fundInfo.getFundDayInc());
                setFundRate(mAssessmentRateTv, fundInfo.getRealTimeGuessInc());

                // The fund's own date is shown only when it is non-empty and differs from the
                // list's reference date; otherwise the label is blanked.
                mNetValueDateTv.setText((null != mLastFundDate && !mLastFundDate.equals(fundInfo.getFundDate())
                        && !StringUtils.isEmpty(fundInfo.getFundDate())) ? fundInfo.getFundDate() : "");
            }
            // A new listener is attached on each bind and captures this row's fundInfo, replacing
            // the listener left from any earlier fund shown in the recycled row.
            mActionIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Funds without the net-worth flag get a toast. Other funds open the reminder
                    // page, whose URL is the price-remind base followed by the fund code.
                    if (fundInfo.isNetWorthFlag()) {
                        H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.PRICE_REMIND + fundInfo.getFundCode());
                    } else {
                        ToastUtil.showMsg(R.string.not_support_price_remind);
                    }

                }
            });

        }

        /**
         * Sets the label widths and reserves space for them to the right of the name: margin4
         * alone, plus fundLabelWidth + margin4 for each shown label. For example, margin4 = 8 and
         * fundLabelWidth = 60 with both labels shown gives 8 + 68 + 68 = 144 px.
         */
        private void setLabel(boolean isLimit, boolean isCombine) {
            setLabelVisiable(mDistributeLabelTv, isLimit);
            setLabelVisiable(combineLabelTv, isCombine);

            int right = margin4;
            if (isLimit) {
                right += fundLabelWidth;
                right += margin4;
            }
            if (isCombine) {
                right += fundLabelWidth;
                right += margin4;
            }
            mFundNameTv.setPadding(0, 0, right, 0);
        }

        /**
         * Hides a label by giving it zero width, so its space collapses without changing
         * visibility. Despite its name, the boolean just means "shown".
         */
        private void setLabelVisiable(View labelTv, boolean isLimit) {
            if (null != labelTv) {

                ViewGroup.LayoutParams layoutParams = labelTv.getLayoutParams();
                layoutParams.width = isLimit ? fundLabelWidth : 0;
                labelTv.setLayoutParams(layoutParams);

            }
        }

        /**
         * Rates arrive as fractions and are scaled to percent with two decimals. For example,
         * "0.0123" becomes 1.23 followed by the percent symbol, which is then passed with
         * threshold 0 to getColorStringByNumValue for styling.
         */
        private void setFundRate(MiratiaTextView textView, String rate) {
            StringBuilder builder = new StringBuilder();
            if (StringUtils.isEmpty(rate)) {
                builder.append(mSymbolNoData);
                // Only this branch sets the text color directly; the other branch sets styled text
                // instead.
                textView.setTextColor(mEqualityColor);
                textView.setText(builder);
            } else {
                builder.append(MathUtils.getDecimalString(DataConvertUtils.stringToDouble(rate) * 100, 2))
                        .append(mSymbolPercent);
                textView.setText(TextStyleConvertUtils.getColorStringByNumValue(builder.toString(), 0));
            }
        }
    }

    /**
     * Row for type 3. Its value column shows income per unit and its second column shows an income
     * ratio, with no label or rate-change views.
     */
    public class FundConcernsMoneyViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.fund_name_tv)
        MiratiaTextView mFundNameTv;
        @BindView(R.id.fund_code_tv)
        MiratiaTextView mFundCodeTv;
        @BindView(R.id.net_value_tv)
        MiratiaTextView mNetValueTv;
        @BindView(R.id.net_value_date_tv)
        MiratiaTextView mNetValueDateTv;
        @BindView(R.id.assessment_tv)
        MiratiaTextView mAssessmentTv;

        @BindColor(R.color.text_secondary)
        int mEqualityColor;

        @BindString(R.string.symbol_percent)
        String mSymbolPercent;
        @BindString(R.string.symbol_no_data)
        String mSymbolNoData;
        @BindString(R.string.subscribe_status)
        String mSubscribeStatus;

        public FundConcernsMoneyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mFundNameTv.getPaint().setFakeBoldText(true);
        }

        public void setData(FundInfo fundInfo) {
            mFundNameTv.setText(fundInfo.getFundName());
            if (fundInfo.isHolding()) {
                String str = fundInfo.getFundCode() + mContext.getString(R.string.fund_concerns_holding);
                mFundCodeTv.setText(str);
            } else {
                mFundCodeTv.setText(fundInfo.getFundCode());
            }

            // Income per unit is shown with four decimals, or as the no-data symbol when empty.
            mNetValueTv.setText(StringUtils.isEmpty(fundInfo.getFundIncomeUnit()) ? mSymbolNoData :
                    MathUtils.getDecimalString(fundInfo.getFundIncomeUnit(), 4));

            setFundRate(fundInfo);

            // Reset to VISIBLE first, because a recycled row may have been hidden by the else
            // branch below.
            mNetValueDateTv.setVisibility(View.VISIBLE);
            if (null != mLastFundDate && !mLastFundDate.equals(fundInfo.getFundDate())
                    && !StringUtils.isEmpty(fundInfo.getFundDate())) {
                String str = StringUtils.isEmpty(fundInfo.getFundDate()) ? "" : fundInfo.getFundDate();
                mNetValueDateTv.setText(str);
            } else {
                mNetValueDateTv.setVisibility(View.GONE);
                mNetValueDateTv.setText("");
            }
        }

        /**
         * The ratio is scaled to percent like the ordinary row's rates but keeps three decimals
         * instead of two. Text size is set on every call so recycled rows match.
         */
        private void setFundRate(FundInfo fundInfo) {
            String rate = fundInfo.getFundIncomeRatio();
            mAssessmentTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            StringBuilder builder = new StringBuilder();
            if (StringUtils.isEmpty(rate)) {
                builder.append(mSymbolNoData);
                mAssessmentTv.setTextColor(mEqualityColor);
                mAssessmentTv.setText(builder);
            } else {
                builder.append(MathUtils.getDecimalString(DataConvertUtils.stringToDouble(rate) * 100, 3))
                        .append(mSymbolPercent);
                mAssessmentTv.setText(TextStyleConvertUtils.getColorStringByNumValue(builder.toString(), 0));
            }
        }
    }

    /**
     * Row for type 5. It shows a status label, the fund code, a value taken from operation tags
     * and a second text from getCacheLimit.
     */
    public class FundConcernsPrivateViewHolder extends THRecyclerViewHolder{
        @BindView(R.id.fund_name_tv)
        MiratiaTextView mFundNameTv;
        @BindView(R.id.distribute_label_tv)
        MiratiaTextView mDistributeLabelTv;
        @BindView(R.id.fund_code_tv)
        MiratiaTextView mFundCodeTv;
        @BindView(R.id.net_value_tv)
        MiratiaTextView mNetValueTv;
        @BindView(R.id.assessment_tv)
        MiratiaTextView mAssessmentTv;

        @BindString(R.string.symbol_no_data)
        String mSymbolNoData;

        public FundConcernsPrivateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mFundNameTv.getPaint().setFakeBoldText(true);
        }

        public void setData(FundInfo info){
            // Status "1" shows the distribute label. Unlike the type-1 row, this one toggles
            // visibility instead of width and adds no padding to the name.
            boolean isWhole = "1".equals(info.getFundStatus());
            mDistributeLabelTv.setVisibility(isWhole ? View.VISIBLE : View.GONE);

            mFundNameTv.setText(info.getFundName());

            if(info.isHolding()){
                StringBuilder builder = new StringBuilder();
                builder.append(info.getFundCode()).append(mContext.getString(R.string.fund_concerns_holding));
                mFundCodeTv.setText(builder.toString());
            }else {
                mFundCodeTv.setText(info.getFundCode());
            }

            // The net-value column shows the name of the third operation tag.
            setRate(info.getPeOperationTags());

            // The color is set on every bind, so this column always uses the primary text color
            // whatever the recycled row showed before.
            mAssessmentTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary));
            mAssessmentTv.setText(StringUtils.isEmpty(info.getCacheLimit()) ? mSymbolNoData : info.getCacheLimit());

        }

        private void setRate(List<PEOperationTag> peOperationTags){
            // An empty list, fewer than three tags, or an empty third tag name all show the
            // no-data symbol.
            if(!ListUtils.isEmpty(peOperationTags) && peOperationTags.size()>=3){
                String ratio = peOperationTags.get(2).tagName;
                if(StringUtils.isEmpty(ratio)){
                    mNetValueTv.setText(mSymbolNoData);
                }else {
                    mNetValueTv.setText(ratio);
                }
            }else {
                mNetValueTv.setText(mSymbolNoData);
            }
        }
    }
}
