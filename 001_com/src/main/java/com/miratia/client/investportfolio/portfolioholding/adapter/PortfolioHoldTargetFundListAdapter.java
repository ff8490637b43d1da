/*
 * Supplies rows for a list widget showing the funds held in a portfolio, one TargetFund per row
 * with its name, held volume, value and ratio. getView inflates a row once, caches its four text
 * views in a ViewHolder stored as the view's tag, and reuses them for recycled views. setData
 * swaps the list and asks the widget to redraw.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.combine.prod.TargetFund;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class PortfolioHoldTargetFundListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;

    private List<TargetFund>  data;

    public PortfolioHoldTargetFundListAdapter(@NonNull Context context, List<TargetFund> args){
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = args;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the widget requests no positions from
        // getView or getItem.
        return ListUtils.isEmpty(data)?0:data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change meaning whenever setData replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A fresh row is inflated without a parent and its text views are cached on it through
        // setTag. Recycled rows reuse that cache instead of searching the views again.
        if(convertView == null){
            vh = new ViewHolder(convertView);
            convertView = mInflater.inflate(R.layout.view_item_target_fund_list,null);
            vh.itemName = (MiratiaTextView)convertView.findViewById(R.id.portfolioFundNameTextView);
            vh.itemShare = (MiratiaTextView)convertView.findViewById(R.id.portfolioHoleValueTextView);
            vh.itemValue = (MiratiaTextView)convertView.findViewById(R.id.portfolioFundValueTextView);
            vh.itemRatio = (MiratiaTextView)convertView.findViewById(R.id.portfolioFundRatioTextView);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder)convertView.getTag();
        }
        setViewData(vh,data.get(position));
        return convertView;
    }

    /**
     * Maps holdVol to the share view and currentValue to the value view; all four strings are
     * shown as they come, without formatting.
     */
    private void setViewData(ViewHolder vh, TargetFund object) {
        vh.itemName.setText(object.fundName);
        vh.itemShare.setText(object.holdVol);
        vh.itemRatio.setText(object.percentage);
        vh.itemValue.setText(object.currentValue);
    }

    static class ViewHolder{
        MiratiaTextView itemName;
        MiratiaTextView itemShare;
        MiratiaTextView itemValue;
        MiratiaTextView itemRatio;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    /**
     * Replaces the list reference and triggers a redraw; a null list makes getCount report zero
     * rows.
     */
    public void setData(List<TargetFund> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
