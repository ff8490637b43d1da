/*
 * Binds payment-channel BankCardInfo entries for a purchase flow to rows that show an icon, a name
 * line built by BankCardInfoManager and a limit line. The caller pushes in the list, the selected
 * channel and the yebAssets balance through setters, and each setter redraws the list. The adapter
 * starts with no data and shows zero rows until setData is called. A row whose isAvailable is "0"
 * is greyed, never shows the selection mark and ignores taps. Taps on other rows are only
 * forwarded to the listener; the adapter never changes selectChannel itself, so the mark moves
 * only through setSelectChannel.
 */
package com.miratia.client.thcommonui.api.channel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPayChannelClickListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class ThBuyPayChannelAdapter extends BaseAdapter {
    private Context mContext;

    private List<BankCardInfo> data;

    /**
     * Colours resolved once in the constructor, so getView does not look them up for each row.
     */
    private int blackColor,grayColor,disableColor;

    private BankCardInfo selectChannel;

    /**
     * Value shown in place of the limit text on the channel-8901 row, formatted to two decimals by
     * PropertyInfoManager.
     */
    private double yebAssets;

    private OnPayChannelClickListener mOnBankCardSelectedListener;

    public ThBuyPayChannelAdapter(Context context) {
        mContext = context;
        blackColor = ContextCompat.getColor(mContext,R.color.black_text);
        grayColor = ContextCompat.getColor(mContext,R.color.black_text_gray);
        disableColor = ContextCompat.getColor(mContext,R.color.gray_text);


    }

    @Override
    public int getCount() {
        // data stays null until setData is called, so this returns 0 until then.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return ListUtils.isEmpty(data) ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Only new rows are inflated, and with a null parent; recycled rows reuse the holder
            // from the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_buy_channel, null);
            viewHolder.layoutContainer = (RelativeLayout) convertView.findViewById(R.id.layoutContainer);
            viewHolder.imgBankIcon = (ImageView) convertView.findViewById(R.id.imgBankIcon);
            viewHolder.imgSelect = (ImageView) convertView.findViewById(R.id.imgSelect);
            viewHolder.textViewBankName = (MiratiaTextView) convertView.findViewById(R.id.textViewBankName);
            viewHolder.textViewBankCardLimit = (MiratiaTextView) convertView.findViewById(R.id.textViewBankCardLimit);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final BankCardInfo bankCardInfo = data.get(position);
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(bankCardInfo.getBankIcon(), viewHolder.imgBankIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());
        viewHolder.textViewBankName.setText(BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(bankCardInfo));

        // Visibility is reset in both directions because a recycled row may come from a card in
        // the opposite state.
        if (StringUtils.isEmpty(bankCardInfo.getLimitDescription())) {
            viewHolder.textViewBankCardLimit.setVisibility(View.GONE);
        } else {
            viewHolder.textViewBankCardLimit.setVisibility(View.VISIBLE);
            viewHolder.textViewBankCardLimit.setText(bankCardInfo.getLimitDescription());
        }
        String channelId = bankCardInfo.getChannelId();
        // For channel 8901 the limit text is overwritten with the balance. Visibility was already
        // decided from the limit description, so the balance is seen only when that description is
        // non-empty.
        if (!StringUtils.isEmpty(channelId) && "8901".equals(channelId)) {
            viewHolder.textViewBankCardLimit.setText("余额" + PropertyInfoManager.getInstance().get2DecimalByDouble(yebAssets) + "元");
        }
        // Matching uses equals, so whether a separately built BankCardInfo matches depends on
        // BankCardInfo.equals.
        if(selectChannel != null && selectChannel.equals(bankCardInfo)){
            viewHolder.imgSelect.setVisibility(View.VISIBLE);
        }else{
            viewHolder.imgSelect.setVisibility(View.INVISIBLE);
        }

        //渠道是否不可用,0：不可用
        if ("0".equals(bankCardInfo.getIsAvailable())) {
            viewHolder.textViewBankName.setTextColor(disableColor);
            viewHolder.textViewBankCardLimit.setTextColor(disableColor);
            // Runs after the selection check, so an unavailable channel never shows the mark, even
            // when it equals selectChannel.
            viewHolder.imgSelect.setVisibility(View.INVISIBLE);
            viewHolder.imgBankIcon.setAlpha(0.4f);
        } else {
            // Available rows get back full opacity and normal colours, which undoes greying left
            // on a recycled view.
            viewHolder.imgBankIcon.setAlpha(1f);
            viewHolder.textViewBankName.setTextColor(blackColor);
            viewHolder.textViewBankCardLimit.setTextColor(grayColor);
        }
        // Rebound on every bind so the listener refers to this position's card. Availability is
        // checked again at tap time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"0".equals(bankCardInfo.getIsAvailable())) {
                    if (mOnBankCardSelectedListener != null) {
                        mOnBankCardSelectedListener.onPayChannelClick(bankCardInfo);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Passing null hides the mark on every row.
     */
    public void setSelectChannel(BankCardInfo selectChannel){
        this.selectChannel = selectChannel;
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole list, although only the channel-8901 row displays this value.
     */
    public void setYebAssets(double assets){
        this.yebAssets = assets;
        notifyDataSetChanged();
    }

    /**
     * Null or empty lists are accepted and give zero rows. DealChanelAdapter.setData, by contrast,
     * ignores them.
     */
    public void setData(List<BankCardInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * With no listener set, taps on available rows do nothing.
     */
    public void setOnBankCardSelectedListener(OnPayChannelClickListener onBankCardSelectedListener) {
        this.mOnBankCardSelectedListener = onBankCardSelectedListener;
    }

    static class ViewHolder{
        RelativeLayout layoutContainer;
        ImageView imgBankIcon,imgSelect;
        MiratiaTextView textViewBankName,textViewBankCardLimit;
    }
}
