/*
 * Lists redemption channels built from AssetsInfo entries, showing a bank icon, a bank name, the
 * tail of the card number and an amount. setIsOtherChannel picks one of two modes. In
 * other-channel mode the selection mark is hidden and the held share is shown. Otherwise the row
 * background reflects whether the available volume is above zero, and the redeemable amount is
 * shown. The selection mark compares each entry's account number with selectChanelId. setData and
 * the setters do not call notifyDataSetChanged, so a bound list shows their changes only when the
 * caller triggers a redraw.
 */
package com.miratia.client.lovefund.lovetalk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RedeemChannelChoosetListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Matched against AssetsInfo.getAccountNo() in refreshBySelelcChannel, not against the channel
     * id. While it is null, no row is marked as selected.
     */
    private String selectChanelId;
    private boolean isOtherChannel = false;

    public void setSelectChanelId(String selectChanelId) {
        this.selectChanelId = selectChanelId;
    }

    /**
     * Owned by the adapter and never null, so the empty checks in getCount and getItem only ever
     * see an empty list.
     */
    private List<AssetsInfo> data = new ArrayList<AssetsInfo>();
    public void setIsOtherChannel(boolean isOtherChannel) {
        this.isOtherChannel = isOtherChannel;
    }
    public RedeemChannelChoosetListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Clears the list, then copies the given entries into it. Later changes to the caller's list
     * do not reach the adapter. A null argument makes addAll throw.
     */
    public void setData(List<AssetsInfo> list){
        data.clear();
        data.addAll(list);
    }

    @Override
    public int getCount() {
        return !ListUtils.isEmpty(data) ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there are no entries. Otherwise an out-of-range position throws from
        // List.get.
        return !ListUtils.isEmpty(data) ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_redeem_channel_select, null);
            holder.layoutContainer = convertView.findViewById(R.id.layoutContainer);
            holder.imgBankIcon = convertView.findViewById(R.id.imgBankIcon);
            holder.imgSelect = convertView.findViewById(R.id.imgSelect);
            holder.textViewChannelName = convertView.findViewById(R.id.textViewChannelName);
            holder.textViewBankCardNum = convertView.findViewById(R.id.textViewBankCardNum);
            holder.textViewAvailbleValue = convertView.findViewById(R.id.textViewAvailbleValue);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        AssetsInfo assetsInfo = data.get(position);
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(assetsInfo.getBankIcon(), holder.imgBankIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());
        holder.textViewChannelName.setText(assetsInfo.getBankName());

        String bankCardNum =  assetsInfo.getDepositacct();
        // The card tail is shown only when depositacct is non-empty and the channel id is neither
        // "8901" nor "8899". For example, "6789" on channel "1234" is shown after the prefix. In
        // every other case the text is cleared, so a recycled row drops the previous row's tail.
        if(!StringUtils.isEmpty(bankCardNum) && !"8901".equals(assetsInfo.getChannelId()) && !"8899".equals(assetsInfo.getChannelId()))
            holder.textViewBankCardNum.setText("尾号" + bankCardNum);
        else
            holder.textViewBankCardNum.setText("");

        refreshBySelelcChannel(holder, assetsInfo);


        // In this mode the selection mark is made INVISIBLE, so it still takes up its space. The
        // background is not set in this branch.
        if(isOtherChannel)
        {
            holder.imgSelect.setVisibility(View.INVISIBLE);
            holder.textViewAvailbleValue.setText(context.getResources().getString(R.string.hold_aasets, MathUtils.getDecimalString(assetsInfo.getPositionShare())));
        }else{
            // The background depends on avaliableVol but the label shows getAvaliableAmt. For
            // example, "0.00" is not greater than "0" and gives the default_bg colour.
            if(MathUtils.isGreaterThan(assetsInfo.avaliableVol, "0")){
                holder.layoutContainer.setBackgroundResource(R.color.white);
            }else{
                holder.layoutContainer.setBackgroundResource(R.color.default_bg);
            }
            holder.textViewAvailbleValue.setText(context.getResources().getString(R.string.can_redeem_assets, MathUtils.getDecimalString(assetsInfo.getAvaliableAmt())));
        }
        return convertView;
    }

    /**
     * Shows the checked icon only when the entry's account number is non-empty and equals
     * selectChanelId. Any other row gets the unchecked icon, which resets recycled rows.
     */
    private void refreshBySelelcChannel(ViewHolder holder, AssetsInfo assetsInfo) {
        String channelId = assetsInfo.getAccountNo();
        if(!StringUtils.isEmpty(channelId) && channelId.equals(selectChanelId))
            holder.imgSelect.setImageResource(R.drawable.ic_deal_channel_select);
        else
            holder.imgSelect.setImageResource(R.drawable.icon_checkbox_unchecked);
    }

    static class ViewHolder{
        ImageView imgBankIcon;
        ImageView imgSelect;
        MiratiaTextView textViewChannelName;
        MiratiaTextView textViewBankCardNum;
        MiratiaTextView textViewAvailbleValue;
        RelativeLayout layoutContainer;
    }
}
