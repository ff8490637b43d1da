/*
 * Adapter for a list of fund rows, each showing a date, a unit income and an income ratio.
 * getViewHolder inflates one row layout and caches its three text views on the holder. bind then
 * fills those views from the FundInfo at that position in dataList, showing a no-data symbol for
 * empty values. Rows arrive through addDatas, which appends and notifies only the new range.
 * setStatus stores a status value and refreshes the row at the position equal to the base
 * adapter's item count.
 */
package com.miratia.client.fund.app.fund.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class FundIncomeUnitAdapter extends THRecyclerViewAdapter<FundInfo, FundIncomeUnitAdapter.IncomeUnitViewHolder> {

    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_LOADING = 2;//正在加载更多
    public static final int STATUS_FINISH = 3;//底部加载完成

    private LayoutInflater mInflater;

    private int status = STATUS_NORMAL;

    /**
     * mContext and dataList are inherited fields; dataList starts empty so bind and addDatas work
     * before any data arrives.
     */
    public FundIncomeUnitAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        dataList = new ArrayList<>();
    }

    /**
     * Redraws the row at index super.getItemCount(), so with 10 rows counted by the base adapter,
     * position 10 is refreshed.
     */
    public void setStatus(int status) {
        this.status = status;
        notifyItemChanged(super.getItemCount());
    }

    @Override
    public IncomeUnitViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_view_fund_income_unit, parent, false);
        IncomeUnitViewHolder holder = new IncomeUnitViewHolder(view);
        // Views are looked up once here and kept on the holder, so bind does no findViewById per
        // row.
        holder.dateTextView = (MiratiaTextView) view.findViewById(R.id.dateTextView);
        holder.incomeTextView = (MiratiaTextView) view.findViewById(R.id.incomeTextView);
        holder.percentTextView = (MiratiaTextView) view.findViewById(R.id.percentTextView);
        holder.type = viewType;
        return holder;
    }

    @Override
    public void bind(IncomeUnitViewHolder holder, int position) {
        FundInfo info = dataList.get(position);

        // The date is converted from yyyyMMdd to yyyy-MM-dd text, and the unit income goes through
        // MathUtils with 4 as the digit count. If either result is empty, the no-data symbol is
        // shown instead.
        setTextViewValue(holder.dateTextView, TimeUtils.changeTimeFormat(info.getFundDate(), "yyyyMMdd", "yyyy-MM-dd"));
        setTextViewValue(holder.incomeTextView, MathUtils.getDecimalString(info.getFundIncomeUnit(), 4));
        // The ratio is joined with a percent sign, so this string is never empty and the no-data
        // fallback cannot apply to it.
        setTextViewValue(holder.percentTextView, info.getFundIncomeRatio() + "%");
    }

    /**
     * Does nothing for a null view; otherwise shows the value, or the symbol_no_data string when
     * StringUtils.isEmpty reports the value empty.
     */
    private void setTextViewValue(MiratiaTextView textView, String value) {
        if (textView != null) {
            if (StringUtils.isEmpty(value)) {
                textView.setText(R.string.symbol_no_data);
            } else {
                textView.setText(value);
            }
        }
    }

    /**
     * Appends to the end of the list. An empty list (per ListUtils.isEmpty) changes nothing. The
     * notified range starts at the old size: with 10 rows and 5 new ones, positions 10 to 14 are
     * inserted.
     */
    public void addDatas(List<FundInfo> list) {
        if (!ListUtils.isEmpty(list)) {
            int count = dataList.size();
            dataList.addAll(list);
            notifyItemRangeInserted(count, list.size());
        }
    }

    public static class IncomeUnitViewHolder extends THRecyclerViewHolder {

        private int type;

        private MiratiaTextView dateTextView;
        private MiratiaTextView incomeTextView;
        private MiratiaTextView percentTextView;

        public IncomeUnitViewHolder(View itemView) {
            super(itemView);
        }
    }
}
