/*
 * Supplies list rows for a set of held funds, one row per AssetsInfo, showing the fund's name, its
 * position value rounded to two decimals and a percentage taken from a parallel list. The
 * percentage list is matched to the asset list by index, so whoever builds the adapter must fill
 * both lists in the same order. When an asset has no fund name of its own, the name is looked up
 * by fund code through the shared PropertyInfoManager instance, which also does all the number
 * formatting.
 */
package com.miratia.client.property.property.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

/**
 *  持仓基金经理列表  adapter
 */
public class PropertyPreviewTotalPropertyFundManagerAdapter extends BaseAdapter {
    private List<AssetsInfo> assetsInfos;
    /**
     * Percentages aligned by index with assetsInfos; this list may be shorter than the asset list,
     * and the extra rows then fall back to 0.00%.
     */
    private List<Double> fundManagerFundPercent;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Only checked for being positive; a value of zero or less hides every percentage.
     */
    private double totalProperty;

    public PropertyPreviewTotalPropertyFundManagerAdapter(Context context, List<AssetsInfo> assetsInfos, double totalProperty, List<Double> fundManagerFundPercent) {
        this.context = context;
        this.assetsInfos = assetsInfos;
        this.fundManagerFundPercent = fundManagerFundPercent;
        this.totalProperty = totalProperty;
        layoutInflater = LayoutInflater.from(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so getView is not asked for a position in it.
        return ListUtils.isEmpty(assetsInfos) ? 0 : assetsInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns a blank AssetsInfo instead of failing when there is no data.
        return ListUtils.isEmpty(assetsInfos) ? new AssetsInfo() : assetsInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: a view and its holder are built only for a fresh row, and later the
        // holder stored as the view's tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_property_preview_totalproperty_fundmanager, null);
            viewHolder.textViewFundName = convertView.findViewById(R.id.textViewFundName);
            viewHolder.textViewPercent = convertView.findViewById(R.id.textViewPercent);
            viewHolder.textViewAsset = convertView.findViewById(R.id.textViewAsset);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AssetsInfo assetsInfo = assetsInfos.get(position);
        String fundName = assetsInfo.getFundName();
        if (StringUtils.isEmpty(fundName)) {
            // Fallback for an asset that carries no name: resolve it from the fund code instead.
            fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(assetsInfo.getFundCode());
        }
        viewHolder.textViewFundName.setText(fundName);
        String positionValue = assetsInfo.getPositionValue();
        viewHolder.textViewAsset.setText(PropertyInfoManager.getInstance().get2DecimalByString(positionValue));
        // Example: with three assets but a percent list of size two, the row at position 2 fails
        // the size check and shows 0.00%; a totalProperty of 0 gives 0.00% on every row.
        if (totalProperty > 0 && !ListUtils.isEmpty(fundManagerFundPercent) && position < fundManagerFundPercent.size()) {
            viewHolder.textViewPercent.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(fundManagerFundPercent.get(position)) + "%");
        } else {
            viewHolder.textViewPercent.setText("0.00%");
        }
        return convertView;
    }

    static class ViewHolder {
        MiratiaTextView textViewFundName;
        MiratiaTextView textViewPercent;
        MiratiaTextView textViewAsset;

        ViewHolder() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

}
