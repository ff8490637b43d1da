/*
 * Backs a list of trading channels, one AssetsInfo per row, showing a bank icon, bank name, card
 * tail number and an amount line. A row whose parsed available volume is above zero gets a white
 * background and a single sellable-amount text. Any other row gets the default background and a
 * held/sellable pair. setData and setSelectChannelId only store their argument, so the caller must
 * refresh the list for a change to show.
 */
package com.miratia.client.parentfund.parentproperty.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

/**
 * Description: 交易渠道列表
 */
public class DealChanelAdapter extends BaseAdapter {

    private Context context;
    private List<AssetsInfo> data;
    private Resources resources;
    private LayoutInflater layoutInflater;
    private String selectChannelId;

    /**
     * The list is kept by reference and must not be null, because getCount and getView call it
     * directly without a check.
     */
    public DealChanelAdapter(Context context, List<AssetsInfo> data) {
        super();
        this.context = context;
        this.data = data;
        resources = context.getResources();
        layoutInflater = LayoutInflater.from(context);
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
        ViewHolder holder;
        // Rows are recycled: a row is inflated and its child views cached in a ViewHolder tag
        // once, and later calls reuse that holder. Because of this, every field below is set on
        // each call, or an earlier row's values would stay visible.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_channel_list, null);
            holder.layoutContainer = (RelativeLayout) convertView.findViewById(R.id.layoutContainer);
            holder.mImgBankIcon = (ImageView) convertView.findViewById(R.id.imgBankIcon);
            holder.mImgSelect = (ImageView) convertView.findViewById(R.id.imgSelect);
            holder.mTextViewBankName = (MiratiaTextView) convertView.findViewById(R.id.textViewBankName);
            holder.mTextViewBankCardNum = (MiratiaTextView) convertView.findViewById(R.id.textViewBankNum);
            holder.mTextViewBankCardProperty = (MiratiaTextView) convertView.findViewById(R.id.textViewBankCardProperty);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AssetsInfo info = data.get(position);

        ImageLoaderProvider.getInstance().getImageLoader().displayImage(info.getBankIcon(), holder.mImgBankIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());

        String bankName = info.getBankName();

        // An empty or missing name is written as an explicit empty string so text left over from a
        // recycled row is cleared.
        if (!StringUtils.isEmpty(bankName)) {
            holder.mTextViewBankName.setText(bankName);
        } else {
            holder.mTextViewBankName.setText("");
        }

        String bankNumber = info.getDepositacct();

        // The tail number is shown with a fixed prefix only when it is present and the channel id
        // is neither of the two listed ids. Those two channels always get a blank field.
        if (!StringUtils.isEmpty(bankNumber) && !"8901".equals(info.getChannelId()) && !"8899".equals(info.getChannelId())) {
            holder.mTextViewBankCardNum.setText("\u5c3e\u53f7" + bankNumber);
        } else {
            holder.mTextViewBankCardNum.setText("");
        }

        String avaliableVol = info.getAvaliableVol();

        // The available volume is parsed once to a double, and that value drives both the
        // background choice here and the selection mark in setSelectPos. The displayed amounts use
        // the formatted-string form of the same raw value.
        double dAvailableVol = PropertyInfoManager.getInstance().get2DecimalDoubleByString(avaliableVol);


        if (dAvailableVol > 0) {

            holder.layoutContainer.setBackgroundResource(R.color.white);

            holder.mTextViewBankCardProperty.setText(context.getString(R.string.bankcard_can_sell) + PropertyInfoManager.getInstance().get2DecimalByString(avaliableVol) + context.getString(R.string.yuan));
        } else {
            holder.layoutContainer.setBackgroundResource(R.color.default_bg);

            holder.mTextViewBankCardProperty.setText(context.getString(R.string.hold) + PropertyInfoManager.getInstance().get2DecimalByString(info.getPositionShare()) + context.getString(R.string.yuan) + "/" + context.getString(R.string.can_sell) + PropertyInfoManager.getInstance().get2DecimalByString(avaliableVol) + context.getString(R.string.yuan));
        }


        setSelectPos(holder, info, dAvailableVol);

        return convertView;
    }

    private void setSelectPos(ViewHolder holder, AssetsInfo info, double dAvailableVol) {


        String channelId = info.getChannelId();

        // A matching channel id is not enough: a row with an available volume of 0 or less always
        // gets the unchecked mark, so a channel with nothing to sell never looks selected. An
        // empty channel id never matches.
        if (!StringUtils.isEmpty(channelId) && channelId.equals(selectChannelId) && dAvailableVol > 0) {
            holder.mImgSelect.setImageResource(R.drawable.ic_deal_channel_select);
        } else {
            holder.mImgSelect.setImageResource(R.drawable.checkbox_uncheck_brown);
        }

    }

    public void setData(List<AssetsInfo> data) {
        this.data = data;
    }

    public void setSelectChannelId(String selectChannelId) {
        this.selectChannelId = selectChannelId;
    }

    static class ViewHolder {
        RelativeLayout layoutContainer;
        ImageView mImgBankIcon;
        MiratiaTextView mTextViewBankName;
        MiratiaTextView mTextViewBankCardNum;
        MiratiaTextView mTextViewBankCardProperty;
        ImageView mImgSelect;
    }
}
