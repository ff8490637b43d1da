/*
 * Shows a RecyclerView list of FundInfo entries with two kinds of row. An entry whose fund code is
 * "-100" becomes a label row naming the current sort period. Every other entry becomes a fund row
 * with its name, code, a rate for that period and a tick mark. The sort type "1" to "6" set
 * through setSortType picks both the label text and which FundInfo rate field each fund row shows,
 * while setSelectedFundCode picks the ticked row. Both setters redraw the whole list.
 */
package com.miratia.client.trade.trade.adapter;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thcommonui.api.drawable.TickDrawable;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.R;

public class FundConversionListAdapter extends THRecyclerViewAdapter<FundInfo, THRecyclerViewHolder> {

    /**
     * This sentinel code marks a label entry in dataList rather than a real fund.
     */
    public static final String HB_LABEL_FUND_CODE = "-100";
    public static final int VIEW_TYPE_FUND = 0;
    public static final int VIEW_TYPE_LABEL = 1;

    private String mSortType;
    private String mSelectedFundCode;

    @Override
    public int getItemViewType(int position) {
        FundInfo fundInfo = dataList.get(position);
        // The type is decided per position from the data, so label entries may appear anywhere in
        // dataList.
        return HB_LABEL_FUND_CODE.equals(fundInfo.getFundCode()) ? VIEW_TYPE_LABEL : VIEW_TYPE_FUND;
    }

    @Override
    public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
        THRecyclerViewHolder viewHolder;
        // The parent is passed with attachToRoot false, so the row gets the RecyclerView's layout
        // params without being added to it yet.
        if(VIEW_TYPE_LABEL == viewType){
            viewHolder = new FundConversionLabelViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fund_conversion_list_label, parent, false));
        }else{
            viewHolder = new FundConversionListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fund_conversion_list, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void bind(THRecyclerViewHolder holder, int position) {
        FundInfo info = dataList.get(position);
        if(info!=null) {
            // The cast holds because getViewHolder built the holder from this same view type.
            if (VIEW_TYPE_LABEL == getItemViewType(position)) {
                ((FundConversionLabelViewHolder) holder).setSortType(mSortType);
            } else {
                FundConversionListViewHolder fundConversionListViewHolder = ((FundConversionListViewHolder) holder);
                fundConversionListViewHolder.fundNameTv.setText(info.getFundName());
                fundConversionListViewHolder.fundCodeTv.setText(info.getFundCode());
                fundConversionListViewHolder.setFundRate(info,mSortType);
                // A row is ticked only when its code is non-empty and equals mSelectedFundCode, so
                // a null selection ticks nothing.
                fundConversionListViewHolder.setChecked(!StringUtils.isEmpty(info.getFundCode()) && info.getFundCode().equals(mSelectedFundCode));
            }
        }
    }

    public void setSortType(String sortType) {
        mSortType = sortType;
        notifyDataSetChanged();
    }

    public void setSelectedFundCode(String fundCode) {
        this.mSelectedFundCode = fundCode;
        notifyDataSetChanged();
    }

    public class FundConversionListViewHolder extends THRecyclerViewHolder {

        @BindView(R.id.fund_name_tv)
        MiratiaTextView fundNameTv;
        @BindView(R.id.fund_code_tv)
        MiratiaTextView fundCodeTv;
        @BindView(R.id.fund_rate_tv)
        MiratiaTextView fundRateTv;
        @BindView(R.id.check_iv)
        MiratiaImageView checkIv;
        @BindString(R.string.symbol_percent)
        String symbolPercent;
        @BindString(R.string.symbol_no_data)
        String symbolNoData;

        /**
         * Each holder keeps one TickDrawable, and setChecked changes its state instead of swapping
         * images.
         */
        private TickDrawable mTickDrawable;

        public FundConversionListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTickDrawable = new TickDrawable();
            // 22 dp is converted to pixels for the tick size.
            mTickDrawable.setSize(ViewCalculateUtils.getInstance().dip2px(mContext, 22));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                checkIv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            checkIv.setImageDrawable(mTickDrawable);
        }

        public void setFundRate(FundInfo info,String fundType){
            String rate = "";
            // isHuobi matters only for sort type "1", where it switches the rate to the income
            // ratio shown with three decimals.
            boolean isHuobi = PropertyInfoManager.getInstance().isHuobi(info.getFundCode());
            // Types "6" to "2" map to the setup, year, half-year, season and month increase. Any
            // other value leaves rate empty, so the row shows the no-data symbol.
            if("6".equals(fundType)){
                rate = info.getSetupInc();
            }else if("5".equals(fundType)){
                rate = info.getFundYearInc();
            }else if("4".equals(fundType)){
                rate = info.getFundHalfYearInc();
            }else if("3".equals(fundType)){
                rate = info.getFundSeasonInc();
            }else if("2".equals(fundType)){
                rate = info.getFundMonthInc();
            }else if("1".equals(fundType)&&!isHuobi){
                rate = info.getFundDayInc();
            }else if("1".equals(fundType)&&isHuobi){
                rate = info.getFundIncomeRatio();
            }
            StringBuilder fundRate = new StringBuilder();
            if(StringUtils.isEmpty(rate)){
                fundRate.append(symbolNoData);
                fundRateTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
                fundRateTv.setText(fundRate);
            }else {
                // Rates are fractions scaled by 100; for type "2", "0.0123" becomes 1.23 followed
                // by the percent symbol.
                fundRate.append(MathUtils.getDecimalString(DataConvertUtils.stringToDouble(rate) * 100, ("1".equals(fundType)&&isHuobi)?3:2))
                        .append(symbolPercent);
                // Colouring of a real value is left to TextStyleConvertUtils, while the no-data
                // case above forces black_text.
                fundRateTv.setText(TextStyleConvertUtils.getColorStringByNumValue(fundRate.toString(),0));
            }
        }

        public void setChecked(boolean checked) {
            mTickDrawable.setChecked(checked, false);
        }
    }

    public class FundConversionLabelViewHolder extends THRecyclerViewHolder {

        @BindView(R.id.sort_type_tv)
        MiratiaTextView sortTypeTv;

        /**
         * Loaded from the sort_type_huobi array; setSortType reads indexes 0 to 5, so the array
         * needs at least six entries.
         */
        private String[] sortTypes;

        public FundConversionLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sortTypes = mContext.getResources().getStringArray(R.array.sort_type_huobi);
        }

        /**
         * The index is the sort type minus one, so "1" gives sortTypes[0] and "6" gives
         * sortTypes[5]. Any other value leaves whatever text the recycled view already had.
         */
        public void setSortType(String sortType){
            if("6".equals(sortType)){
                sortTypeTv.setText(sortTypes[5]);
            }else if("5".equals(sortType)){
                sortTypeTv.setText(sortTypes[4]);
            }else if("4".equals(sortType)){
                sortTypeTv.setText(sortTypes[3]);
            }else if("3".equals(sortType)){
                sortTypeTv.setText(sortTypes[2]);
            }else if("2".equals(sortType)){
                sortTypeTv.setText(sortTypes[1]);
            }else if("1".equals(sortType)){
                sortTypeTv.setText(sortTypes[0]);
            }
        }
    }
}
