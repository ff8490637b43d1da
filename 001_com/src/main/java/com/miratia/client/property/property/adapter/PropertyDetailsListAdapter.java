/*
 * Lists held assets as rows of fund code, name, day return and position return. The adapter keeps
 * the list it was given rather than a copy, so later changes the caller makes show up once the
 * list view refreshes. For the name, getView shows a portfolio name looked up by product code
 * through PortFolioInfoManager when TradeInfoManager classes the product as a portfolio, and the
 * fund name otherwise. Both return values are formatted through
 * PropertyInfoManager.get2DecimalByString.
 */
package com.miratia.client.property.property.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class PropertyDetailsListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<AssetsInfo> data;

    public PropertyDetailsListAdapter(@NonNull Context context, List<AssetsInfo> data) {
        this.mInflater = LayoutInflater.from(context);
        this.data = data;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getCount() {
        // When ListUtils reports the list empty, the adapter has zero rows, so getView and getItem
        // are not asked for any position.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this has no emptiness check; it is only valid for positions below
        // getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Because the parent passed to inflate is null, the layout parameters on the row's XML
            // root are not applied.
            convertView = mInflater.inflate(R.layout.item_property_details_list, null);
            viewHolder.mFundCode = (MiratiaTextView) convertView.findViewById(R.id.fundCodeTextView);
            viewHolder.mFundName = (MiratiaTextView) convertView.findViewById(R.id.fundNameTextView);
            viewHolder.mYesterdayProfit = (MiratiaTextView) convertView.findViewById(R.id.yesterdayProfitTextView);
            viewHolder.mTotalProfit = (MiratiaTextView) convertView.findViewById(R.id.totalProfitTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AssetsInfo assetsInfo = data.get(position);
        viewHolder.mFundCode.setText(assetsInfo.fundCode);
        if (TradeInfoManager.isProtfolioByProductCode(assetsInfo.getProductCode())) {
            viewHolder.mFundName.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(assetsInfo.getProductCode()));
        } else {
            viewHolder.mFundName.setText(assetsInfo.getFundName());
        }
        viewHolder.mYesterdayProfit.setText(PropertyInfoManager.getInstance().get2DecimalByString(assetsInfo.dayReturn));
        viewHolder.mTotalProfit.setText(PropertyInfoManager.getInstance().get2DecimalByString(assetsInfo.positionReturn));
        return convertView;
    }

    class ViewHolder {
        MiratiaTextView mFundCode;
        MiratiaTextView mFundName;
        MiratiaTextView mYesterdayProfit;
        MiratiaTextView mTotalProfit;

        ViewHolder() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
