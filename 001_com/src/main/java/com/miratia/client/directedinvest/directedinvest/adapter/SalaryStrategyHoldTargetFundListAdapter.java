/*
 * Lists TargetFund entries for a ListView-style widget, one row each with the fund name, held
 * volume, value and ratio. getView inflates a row only when none is passed in, keeps its four text
 * views in a ViewHolder stored as the row's tag, and reuses that holder for recycled rows.
 * setViewData copies the entry's string fields straight into the views without formatting. setData
 * swaps the list and refreshes every row.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.combine.prod.TargetFund;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class SalaryStrategyHoldTargetFundListAdapter extends BaseAdapter
{
    private LayoutInflater mInflater;
    private List<TargetFund> data;
    public SalaryStrategyHoldTargetFundListAdapter(@NonNull Context context, List<TargetFund> holdList)
    {
        this.mInflater = LayoutInflater.from(context);
        this.data = holdList;

    }

    @Override
    public int getCount()
    {
        // A null or empty list reports zero rows, so getItem and getView are not called then.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int i)
    {
        return data.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ViewHolder holder = null;
        if(view == null)
        {
            holder = new ViewHolder(view);
            view = mInflater.inflate(R.layout.view_item_target_fund_list, null);
            holder.itemName = (MiratiaTextView) view.findViewById(R.id.portfolioFundNameTextView);
            holder.itemShare = (MiratiaTextView) view.findViewById(R.id.portfolioHoleValueTextView);
            holder.itemValue = (MiratiaTextView) view.findViewById(R.id.portfolioFundValueTextView);
            holder.itemRatio = (MiratiaTextView) view.findViewById(R.id.portfolioFundRatioTextView);
            // Storing the holder as the tag lets a recycled row skip the findViewById lookups.
            view.setTag(holder);

        }
        else
        {
            holder =  (ViewHolder) view.getTag();

        }

        setViewData(holder, data.get(i));
        return view;
    }

    /**
     * The holdVol field goes to itemShare and currentValue goes to itemValue. Each value is shown
     * exactly as the string held in the entry.
     */
    private void setViewData(ViewHolder holder, TargetFund holdInfo)
    {
        holder.itemName.setText(holdInfo.fundName);
        holder.itemShare.setText(holdInfo.holdVol);
        holder.itemRatio.setText(holdInfo.percentage);
        holder.itemValue.setText(holdInfo.currentValue);
    }

    public void setData(List<TargetFund> data)
    {
        this.data = data;
        notifyDataSetChanged();
    }

    static class ViewHolder
    {
        MiratiaTextView itemName;
        MiratiaTextView itemShare;
        MiratiaTextView itemValue;
        MiratiaTextView itemRatio;

        ViewHolder(View v)
        {
            ButterKnife.bind(this, v);
        }
    }
}
