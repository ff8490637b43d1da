/*
 * Backs a list of bank cards to choose from. Each row shows the bank icon, the bank name, the last
 * four digits of the card number, and a check mark if the card's channel id matches the selected
 * one. setData replaces the list contents and setSelectChanelId sets the key to match. Neither
 * calls notifyDataSetChanged, so the caller must refresh the view after either.
 */
package com.miratia.client.lovefund.lovetalk.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreBankCardChoosetListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * The adapter's own list. setData copies the caller's elements into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    private List<BankCardInfo> data = new ArrayList<BankCardInfo>();
    /**
     * Channel id of the checked card. It is null until set, and while it is null no row shows the
     * check mark.
     */
    private String selectChanelId;

    public StoreBankCardChoosetListAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getCount() {
        return data.size();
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
        ViewHolder viewHolder = null;
        // Rows are inflated once and their child views are cached in a ViewHolder tag, so recycled
        // rows skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_store_bankcard_select, null);
            viewHolder.imgBankIcon = (ImageView) convertView.findViewById(R.id.imgBankIcon);
            viewHolder.imgSelect = (ImageView) convertView.findViewById(R.id.imgSelect);
            viewHolder.textViewBankName = (MiratiaTextView) convertView.findViewById(R.id.textViewBankName);
            viewHolder.textViewBankCardNum = (MiratiaTextView) convertView.findViewById(R.id.textViewBankCardNum);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BankCardInfo bankCardInfo = data.get(position);
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(bankCardInfo.getBankIcon(),
                viewHolder.imgBankIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());
        viewHolder.textViewBankName.setText(bankCardInfo.getBankName());
        String bankCardNum = bankCardInfo.getCardNo();
        // No digits are shown for card numbers that are empty, four characters or shorter, or on
        // channel 8901 or 8899. For example, "6222001234" takes substring(6, 10) and shows
        // "尾号1234".
        if (StringUtils.isEmpty(bankCardNum) || bankCardNum.length() <= 4 || "8901".equals(bankCardInfo.getChannelId()) || "8899".equals(bankCardInfo.getChannelId())) {
            viewHolder.textViewBankCardNum.setText("");
        } else {
            int size = bankCardNum.length();
            viewHolder.textViewBankCardNum.setText("尾号" + bankCardNum.substring(size - 4, size));
        }
        refreshBySelelcChannel(viewHolder, bankCardInfo);
        return convertView;
    }

    private void refreshBySelelcChannel(ViewHolder viewHolder, BankCardInfo bankCardInfo) {
        // Each card needs a non-null channel id because equals is called on it. The selected id
        // may be null, and then it matches no card.
        if (bankCardInfo.getChannelId().equals(selectChanelId)) {
            viewHolder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the icon takes, so rows lay out the same
            // whether selected or not.
            viewHolder.imgSelect.setVisibility(View.INVISIBLE);
        }
    }

    static class ViewHolder {
        ImageView imgBankIcon;
        MiratiaTextView textViewBankName;
        MiratiaTextView textViewBankCardNum;
        ImageView imgSelect;

        ViewHolder() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    public void setSelectChanelId(String selectChanelId) {
        this.selectChanelId = selectChanelId;
    }

    public void setData(List<BankCardInfo> data) {
        this.data.clear();
        this.data.addAll(data);
    }

}
