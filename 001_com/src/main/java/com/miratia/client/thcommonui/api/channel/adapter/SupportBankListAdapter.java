/*
 * Shows a read-only list of BankCardInfo entries, one row per card with its bank name, its icon
 * loaded through ImageLoaderProvider, and its limit description. Rows are recycled through a
 * ViewHolder stored as the row's tag. No click handling or selection state is kept here.
 */
package com.miratia.client.thcommonui.api.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;

import java.util.List;

public class SupportBankListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<BankCardInfo> supportBankCards;

    public SupportBankListAdapter(Context context, List<BankCardInfo> supportBankCards) {
        layoutInflater = LayoutInflater.from(context);
        this.supportBankCards = supportBankCards;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked to index it.
        return supportBankCards != null ? supportBankCards.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // For a null list this returns a new empty BankCardInfo instead of null, unlike the other
        // adapters in this package.
        return supportBankCards != null ? supportBankCards.get(position) : new BankCardInfo();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only for new rows, with a null parent, so layout params on the root of
            // item_support_bank are not applied.
            convertView = layoutInflater.inflate(R.layout.item_support_bank, null);
            holder = new ViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.textView);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.textViewInfo = (TextView) convertView.findViewById(R.id.textViewInfo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BankCardInfo bean = supportBankCards.get(position);
        holder.textView.setText(bean.getBankName());
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(bean.getBankIcon(), holder.img, ImageLoaderProvider.getInstance().getBankCardIconOptions());
        // A null limit description is replaced with an empty string so that a recycled row does
        // not keep the previous card's text.
        if (bean.getLimitDescription() == null) {
            holder.textViewInfo.setText("");
        } else {
            holder.textViewInfo.setText(bean.getLimitDescription());
        }
        return convertView;
    }

    static class ViewHolder {
        TextView textView;
        TextView textViewInfo;
        ImageView img;
    }

}
