/*
 * Lists daily profit entries, each row drawing its day return against a shared low/high range
 * together with its reformatted date. The constructor scans the data once for the smallest and
 * largest day return. Because both bounds start at 0, the range always includes 0. The range is
 * never recomputed, so it reflects only the list given at construction.
 */
package com.miratia.client.parentfund.parentproperty.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentproperty.widget.ParentFundHistoryProfitItemView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 母基金历史收益列表
 */
public class ParentFundHistoryProfitListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<AssetsInfo> data = new ArrayList<>();
    private double startValue;
    private double endValue;

    public ParentFundHistoryProfitListAdapter(@NonNull Context context, List<AssetsInfo> data) {
        super();
        this.context = context;
        // The field's initial empty list is replaced by whatever the constructor receives.
        this.data = data;
        layoutInflater = LayoutInflater.from(context);

        // Example: returns 1.5 and 2.3 give startValue 0 and endValue 2.3, while returns -0.4 and
        // 1.2 give -0.4 and 1.2. An empty list leaves both bounds at 0.
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                AssetsInfo info = data.get(i);
                double dayReturnValue = PropertyInfoManager.getInstance().get2DecimalDoubleByString(info.getDayReturn());

                if (dayReturnValue < startValue) {
                    startValue = dayReturnValue;
                }
                if (dayReturnValue > endValue) {
                    endValue = dayReturnValue;
                }
            }
        }

    }

    @Override
    public int getCount() {
        // Reports 0 rows whenever ListUtils treats the list as empty, so getView is not asked for
        // any position in that case.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_parentfund_profit, null);
            holder.mParentFundHistoryProfitItemView = (ParentFundHistoryProfitItemView) convertView.findViewById(R.id.historyProfitItemView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AssetsInfo info = data.get(position);

        holder.mParentFundHistoryProfitItemView.setProfit(PropertyInfoManager.getInstance().get2DecimalDoubleByString(info.getDayReturn()), startValue, endValue);

        // Only the first row, at position 0, gets the highlight color. Every other row is set to
        // the gray color, which also resets a recycled view that was highlighted before.
        if (position == 0) {
            holder.mParentFundHistoryProfitItemView.setBackgroundResource(R.color.parent_fund_highlight);
        } else {
            holder.mParentFundHistoryProfitItemView.setBackgroundResource(R.color.gray_view_history_profititem);
        }

        // The return date arrives as yyyyMMdd and is shown as yyyy-MM-dd. If the conversion
        // throws, the stack trace is printed and the date view keeps its earlier text.
        try {
            String targetDate = info.getReturnDate();
            holder.mParentFundHistoryProfitItemView.setDate(TimeUtils.changeTimeFormat(targetDate, "yyyyMMdd", "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        ParentFundHistoryProfitItemView mParentFundHistoryProfitItemView;
    }
}
