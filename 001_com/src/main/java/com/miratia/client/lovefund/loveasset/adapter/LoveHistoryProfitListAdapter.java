/*
 * Feeds a list of daily return records to a list view. The constructor scans every record once to
 * find the lowest and highest return. getView then passes each row's return, together with that
 * shared range, to a custom item view. It also passes the row's date, converted from yyyyMMdd to
 * yyyy-MM-dd. Rows are recycled through a holder kept as the view's tag, and the first row gets a
 * different background from the rest.
 */
package com.miratia.client.lovefund.loveasset.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.loveasset.widget.LoveHistoryProfitItemView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LoveHistoryProfitListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<AssetsInfo> data = new ArrayList<>();
    /**
     * Bounds of the daily returns across the whole list, shared by every row. Both start at 0.0,
     * so the range always contains zero: returns of 1.5 and 2.3 give 0.0 to 2.3, and -0.4 and 1.2
     * give -0.4 to 1.2.
     */
    private double startValue;
    private double endValue;

    public LoveHistoryProfitListAdapter(@NonNull Context context, List<AssetsInfo> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);


        // The range is computed only here, so later changes to the list do not update it.
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                AssetsInfo assetsInfo = data.get(i);
                double profit = PropertyInfoManager.getInstance().get2DecimalDoubleByString(assetsInfo.getDayReturn());
                if (profit < startValue) {
                    startValue = profit;
                }
                if (profit > endValue) {
                    endValue = profit;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_lovefund_profit, null);
            viewHolder.loveHistoryProfitItemView = (LoveHistoryProfitItemView) convertView.findViewById(R.id.loveHistoryProfitItemView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AssetsInfo assetsInfo = data.get(position);
        viewHolder.loveHistoryProfitItemView.setProfit(PropertyInfoManager.getInstance().get2DecimalDoubleByString(assetsInfo.getDayReturn()), startValue, endValue);
        // Both branches set a background because a recycled view would otherwise keep the colour
        // from its earlier row.
        if (position == 0) {
            viewHolder.loveHistoryProfitItemView.setBackgroundResource(R.color.profit_normal);
        } else {
            viewHolder.loveHistoryProfitItemView.setBackgroundResource(R.color.profit_null);
        }

        // If reading or converting the date throws, the exception is only logged and the item
        // view's date is not updated for this row.
        try {
            String date = assetsInfo.getReturnDate();
            viewHolder.loveHistoryProfitItemView.setDate(TimeUtils.changeTimeFormat(date, "yyyyMMdd", "yyyy-MM-dd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    static class ViewHolder {
        LoveHistoryProfitItemView loveHistoryProfitItemView;
    }
}
