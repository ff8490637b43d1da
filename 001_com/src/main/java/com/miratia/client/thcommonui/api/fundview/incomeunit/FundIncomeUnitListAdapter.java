/*
 * Turns a list of FundInfo entries into list rows that show each entry's date and income-unit
 * value. Each row's two text views are cached in a ViewHolder stored as the row's tag, so recycled
 * rows skip the view lookups. The list arrives through setData, which swaps the held reference and
 * asks the list view to redraw.
 */
package com.miratia.client.thcommonui.api.fundview.incomeunit;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

public class FundIncomeUnitListAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    private List<FundInfo> data;

    public FundIncomeUnitListAdapter(Context mContext) {
        this.mInflater = LayoutInflater.from(mContext);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getCount() {
        // Reports zero rows while ListUtils treats the list as empty, so the list view asks
        // getView for nothing until setData supplies entries.
        return !ListUtils.isEmpty(data) ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return !ListUtils.isEmpty(data) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and do not identify an entry
        // across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the row stays detached until the list view adds it.
            convertView = mInflater.inflate(R.layout.item_fundincomeunit_list, null);
            holder.tvDate = (MiratiaTextView) convertView.findViewById(R.id.tvDate);
            holder.tvFundIncomeUnit = (MiratiaTextView) convertView.findViewById(R.id.tvFundIncomeUnit);
            // Storing the holder lets the else branch reuse the cached text views when a row is
            // recycled.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FundInfo item = data.get(position);
        // Reformats the fund date from compact yyyyMMdd into dashed yyyy-MM-dd form for display.
        holder.tvDate.setText(TimeUtils.changeTimeFormat(item.getFundDate(), "yyyyMMdd", "yyyy-MM-dd"));
        // The 4 is passed to MathUtils as the count of decimal places wanted.
        holder.tvFundIncomeUnit.setText(MathUtils.getDecimalString(item.getFundIncomeUnit()
                , 4));
        return convertView;

    }
    /**
     * Keeps the caller's list reference rather than a copy, then refreshes so getCount and getView
     * read the new list.
     */
    public void setData(List<FundInfo> fundIncomeUnitList) {
        this.data = fundIncomeUnitList;
        notifyDataSetChanged();
    }
    /**
     * Caches the two text views of one row so getView binds them without searching the row again.
     */
    class ViewHolder {
        MiratiaTextView tvDate;
        MiratiaTextView tvFundIncomeUnit;

        ViewHolder() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
