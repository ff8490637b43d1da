/*
 * Binds a list of AssetsInfo holdings to rows of a sell-channel picker, each showing a bank icon,
 * a name line and a holdings line built by PropertyInfoManager. getView reads the row's available
 * volume once, rounded to two decimals. That one number decides whether the row is drawn dark or
 * greyed, whether its checkbox can show checked, and whether a tap is accepted. The selected row
 * is held in selectedAssets and matched to rows with equals; it is set either by the caller
 * through setSelectedAssets or by a tap. The constructor flags and isOtherChannel are passed
 * unchanged to PropertyInfoManager for each holdings text.
 */
package com.miratia.client.thcommonui.api.channel.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class DealChanelAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<AssetsInfo> data;
    /**
     * Row drawn with the checked box. It is compared with equals, so it need not be the same
     * instance as the list item.
     */
    private AssetsInfo selectedAssets;
    private OnSellChannelClickListener onSellChannelClickListener;
    private Resources resources;
    /**
     * isHuobiFund, portfolioCode, mIsFundConversion and mIsFastRedeem are only forwarded to
     * getChannelInfoText. isOtherChannel is forwarded too, and it also hides the checkbox and
     * skips the colour setting.
     */
    private boolean isHuobiFund;
    private boolean isOtherChannel;
    private String portfolioCode;
    private boolean mIsFundConversion;
    private boolean mIsFastRedeem;

    /**
     * portfolioCode defaults to the empty string and mIsFundConversion to false.
     */
    public DealChanelAdapter(Context context, List<AssetsInfo> data, boolean isHuobiFund, boolean mIsFastRedeem) {
        this(context, data, isHuobiFund, "", false, mIsFastRedeem);
    }

    public DealChanelAdapter(Context context, List<AssetsInfo> data, boolean isHuobiFund, String portfolioCode, boolean mIsFastRedeem) {
        this(context, data, isHuobiFund, portfolioCode, false, mIsFastRedeem);
    }

    public DealChanelAdapter(Context context, List<AssetsInfo> data, boolean isHuobiFund, String portfolioCode, boolean mIsFundConversion, boolean mIsFastRedeem) {
        this.context = context;
        this.data = data;
        this.isHuobiFund = isHuobiFund;
        this.portfolioCode = portfolioCode;
        this.mIsFundConversion = mIsFundConversion;
        this.mIsFastRedeem = mIsFastRedeem;
        resources = context.getResources();
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns 0 for a list that ListUtils reports as empty, so no rows are drawn. getView
        // relies on this and indexes data without a check.
        return !ListUtils.isEmpty(data) ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return !ListUtils.isEmpty(data) ? data.get(position) : null;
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
            // Inflated with a null parent, so layout params on the root of item_sell_channel are
            // not applied.
            convertView = layoutInflater.inflate(R.layout.item_sell_channel, null);
            viewHolder.layoutContainer = (RelativeLayout) convertView.findViewById(R.id.layoutContainer);
            viewHolder.imgBankIcon = (ImageView) convertView.findViewById(R.id.imgBankIcon);
            viewHolder.imgSelect = (ImageView) convertView.findViewById(R.id.imgSelect);
            viewHolder.textViewBankName = (MiratiaTextView) convertView.findViewById(R.id.textViewBankName);
            viewHolder.textViewBankCardProperty = (MiratiaTextView) convertView.findViewById(R.id.textViewBankCardProperty);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final AssetsInfo bean = data.get(position);
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(bean.getBankIcon(), viewHolder.imgBankIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());
        String bankName = bean.getBankName();
        String cardTagCode = bean.getDepositacct();
        // The card tag is appended in brackets only when depositacct is non-empty and the channel
        // id is neither 8901 nor 8899. For example, name "Bank A", depositacct "6789" and channel
        // "0102" give "Bank A(6789)". On this path a missing bank name clears the text rather than
        // using the default string.
        if (!StringUtils.isEmpty(cardTagCode) && !"8901".equals(bean.getChannelId()) && !"8899".equals(bean.getChannelId())) {
            if (!StringUtils.isEmpty(bankName)) {
                viewHolder.textViewBankName.setText(bankName + "(" + cardTagCode + ")");
            } else {
                viewHolder.textViewBankName.setText("");
            }
        } else {
            // Fallback path: shows the plain bank name, or R.string.bankname_default when the name
            // is empty.
            if (!StringUtils.isEmpty(bankName)) {
                viewHolder.textViewBankName.setText(bankName);
            } else {
                viewHolder.textViewBankName.setText(context.getString(R.string.bankname_default));
            }
        }

        String strAvailableVol = bean.getAvaliableVol();
        ///关于交易渠道列表，可用份额文案以及颜色的设置
        double availableNum = PropertyInfoManager.getInstance().get2DecimalDoubleByString(strAvailableVol);
        viewHolder.textViewBankCardProperty.setText(
                PropertyInfoManager.getInstance().getChannelInfoText(bean, isHuobiFund, portfolioCode, isOtherChannel, mIsFundConversion, mIsFastRedeem));
        // Runs before the isOtherChannel branch and only sets the checkbox image. In other-channel
        // mode the image is then hidden with INVISIBLE, which keeps its space in the layout.
        setSelectPos(viewHolder, bean, availableNum);

        if (isOtherChannel) {
            viewHolder.imgSelect.setVisibility(View.INVISIBLE);
        } else {
            // A positive volume gives dark text and a fully opaque icon. Otherwise the text is
            // grey and the icon is faded to 40% opacity.
            if (availableNum > 0) {
                viewHolder.textViewBankName.setTextColor(resources.getColor(R.color.deal_text_black));
                viewHolder.textViewBankCardProperty.setTextColor(resources.getColor(R.color.black_text_gray));
                viewHolder.imgBankIcon.setAlpha(1f);
            } else {
                viewHolder.textViewBankName.setTextColor(resources.getColor(R.color.gray_text));
                viewHolder.textViewBankCardProperty.setTextColor(resources.getColor(R.color.gray_text));
                viewHolder.imgBankIcon.setAlpha(0.4f);
            }
        }
        // A new listener is set on every bind because a recycled row can stand for another
        // position. It captures this row's bean and availableNum.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSellChannelClickListener == null) {
                    return;
                }

                // The tap records the selection but does not call notifyDataSetChanged. The
                // checkbox therefore changes only on the next rebind, for example when the
                // listener calls setSelectedAssets.
                if (availableNum > 0) {
                    selectedAssets = bean;
                    onSellChannelClickListener.onSellChannelClick(bean);
                }
            }
        });
        return convertView;
    }

    // Checked only when this item is the selected one and has an available amount
    private void setSelectPos(ViewHolder viewHolder, AssetsInfo bean, double availableNum) {
        if (bean != null) {
            if (bean.equals(selectedAssets) && availableNum > 0) {
                viewHolder.imgSelect.setImageResource(R.drawable.icon_checkbox_checked);
            } else {
                viewHolder.imgSelect.setImageResource(R.drawable.icon_checkbox_unchecked_brown);
            }
        }
    }

    /**
     * A list that ListUtils reports as empty is ignored, so the previous rows and count remain.
     * Only a non-empty list replaces data and triggers a redraw.
     */
    public void setData(List<AssetsInfo> data) {
        if (!ListUtils.isEmpty(data)) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Passing null leaves every row unchecked after the redraw.
     */
    public void setSelectedAssets(AssetsInfo selectedAssets) {
        this.selectedAssets = selectedAssets;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        RelativeLayout layoutContainer;
        ImageView imgBankIcon;
        ImageView imgSelect;

        MiratiaTextView textViewBankName;
        MiratiaTextView textViewBankCardProperty;
    }

    public void setOnSellChannelClickListener(OnSellChannelClickListener onSellChannelClickListener) {
        this.onSellChannelClickListener = onSellChannelClickListener;
    }

    /**
     * Does not redraw by itself. Set it before the list is shown, or refresh the list afterwards,
     * for it to take effect.
     */
    public void setIsOtherChannel(boolean isOtherChannel) {
        this.isOtherChannel = isOtherChannel;
    }

    public OnSellChannelClickListener getOnSellChannelClickListener() {
        return onSellChannelClickListener;
    }
}
