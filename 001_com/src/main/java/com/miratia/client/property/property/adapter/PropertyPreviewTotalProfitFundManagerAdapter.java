/*
 * Lists each held fund with its name and profit for a total-profit preview. When a fund name is
 * blank, it is filled in from PropertyInfoManager by fund code. The profit comes from
 * PropertyInfoManager.getFundProfit, computed over the whole list for that code. It is parsed to a
 * double, then formatted, with a leading plus sign only when it is positive.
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

public class PropertyPreviewTotalProfitFundManagerAdapter extends BaseAdapter {
    private List<AssetsInfo> assetsInfos;
    private Context context;
    private LayoutInflater layoutInflater;

    public PropertyPreviewTotalProfitFundManagerAdapter(Context context, List<AssetsInfo> assetsInfos) {
        this.context = context;
        this.assetsInfos = assetsInfos;
        this.layoutInflater = LayoutInflater.from(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(assetsInfos) ? 0 : assetsInfos.size();

    }

    @Override
    public Object getItem(int position) {
        // When the list is empty this returns a fresh empty AssetsInfo instead of indexing; a
        // non-empty list is indexed directly.
        return ListUtils.isEmpty(assetsInfos) ? new AssetsInfo() : assetsInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_property_preview_totalprofit_fundmanager, null);
            viewHolder.textViewFundName = (MiratiaTextView) convertView.findViewById(R.id.textViewFundName);
            viewHolder.textViewProfit = (MiratiaTextView) convertView.findViewById(R.id.textViewProfit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AssetsInfo assetsInfo = assetsInfos.get(position);
        String fundCode = assetsInfo.getFundCode();
        String fundName = assetsInfo.getFundName();
        if (StringUtils.isEmpty(fundName)) {
            fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
        }
        viewHolder.textViewFundName.setText(fundName);
        // getFundProfit returns text. Double.parseDouble throws NumberFormatException for
        // non-numeric text and NullPointerException for null, either of which ends this row's
        // bind.
        double fundProfit = Double.parseDouble(PropertyInfoManager.getInstance().getFundProfit(assetsInfos, fundCode));
        // Only a strictly positive profit gets "+". 12.5 is shown as "+" followed by the formatted
        // value, while 0 and negative values are shown as formatted, with no sign added here.
        if (fundProfit > 0) {
            viewHolder.textViewProfit.setText("+" + PropertyInfoManager.getInstance().get2DecimalByDouble(fundProfit));
        } else {
            viewHolder.textViewProfit.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(fundProfit));
        }
        return convertView;
    }

    static class ViewHolder {
        MiratiaTextView textViewFundName;
        MiratiaTextView textViewProfit;

        ViewHolder() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
