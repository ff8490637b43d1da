/*
 * Adapts a list of AssetsInfo for an adapter-backed list where the user picks an account to freeze
 * from. Each row shows a bank icon, a bank name optionally followed by depositacct, an available
 * amount, and a checkbox. Only rows whose isFreezeTaskAvaliable equals "1" are selectable: they
 * get a white background, and a tap stores the row as selectedAssets and passes it to the
 * registered OnSellChannelClickListener. Other rows are greyed out, and a tap shows their
 * freezeTaskBtnToast. The checkbox is ticked for the row equal to selectedAssets, and
 * setSelectedAssets also redraws the list.
 */
package com.miratia.client.trade.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.trade.R;

import java.util.List;

/**
 * 冻结 银行卡
 */
public class FreezeChanelAdapter extends BaseAdapter {
    private Context context;

    /**
     * May be null or empty; getCount then reports zero rows.
     */
    private List<AssetsInfo> data;

    /**
     * The row whose asset equals this is drawn checked; it is set by a tap or by
     * setSelectedAssets.
     */
    private AssetsInfo selectedAssets;

    private OnSellChannelClickListener onSellChannelClickListener;

    private LayoutInflater layoutInflater;


    public FreezeChanelAdapter(Context context, List<AssetsInfo> list) {
        this.context = context;
        this.data = list;

        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return ListUtils.isEmpty(data) ? null : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Inflates and looks up children only for a new row; a recycled row reuses the holder kept
        // in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_freeze_account, null);
            holder.layoutContainer = view.findViewById(R.id.layoutContainer);
            holder.imgBankIcon = (ImageView) view.findViewById(R.id.imgBankIcon);
            holder.imgSelect = (ImageView) view.findViewById(R.id.imgSelect);
            holder.textViewBankName = view.findViewById(R.id.textViewBankName);
            holder.textViewBankCardProperty = view.findViewById(R.id.textViewBankCardProperty);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final AssetsInfo bean = data.get(pos);
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(bean.getBankIcon(), holder.imgBankIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());
        // 银行卡名称显示
        String bankName = bean.getBankName();
        String depositacct = bean.getDepositacct();
        // Channel ids "8901" and "8899" hide the account number, just like an empty depositacct.
        // Otherwise bankName "X" with depositacct "1234" shows "X(1234)", and an empty name shows
        // the default name followed by "(1234)".
        if (StringUtils.isEmpty(depositacct) || "8901".equals(bean.getChannelId())
                || "8899".equals(bean.getChannelId())) {
            if (!StringUtils.isEmpty(bankName)) {
                holder.textViewBankName.setText(bankName);
            } else {
                holder.textViewBankName.setText(context.getString(R.string.bankname_default));
            }
        } else {
            if (!StringUtils.isEmpty(bankName)) {
                holder.textViewBankName.setText(bankName + "(" + depositacct + ")");
            } else {
                holder.textViewBankName.setText(context.getString(R.string.bankname_default) + "(" + depositacct + ")");
            }
        }

        // The available volume is formatted with MathUtils.getDecimalString and inserted into the
        // can_freeze_amount template.
        holder.textViewBankCardProperty.setText(context.getString(R.string.can_freeze_amount,
                MathUtils.getDecimalString(bean.getAvaliableVol())));

        // Only the exact string "1" enables a row; any other value, including null, greys it out.
        if ("1".equals(bean.isFreezeTaskAvaliable)) {
            holder.layoutContainer.setBackgroundResource(R.color.white);
            holder.textViewBankName.setTextColor(context.getResources().getColor(R.color.black_text));
        } else {
            holder.textViewBankName.setTextColor(context.getResources().getColor(R.color.text_light_gray));
            holder.layoutContainer.setBackgroundResource(R.color.default_bg);
        }

        // Runs on every bind, so a recycled row never keeps the checkmark of the asset it showed
        // before.
        setSelectPos(holder, bean, bean.isFreezeTaskAvaliable);

        // A new listener is set on each bind and captures this row's bean, replacing the listener
        // left on a recycled view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, a tap does nothing, not even the toast.
                if (onSellChannelClickListener != null) {

                    if ("1".equals(bean.isFreezeTaskAvaliable)) {
                        // Remembering the tapped asset makes later binds draw its checkbox
                        // checked.
                        selectedAssets = bean;
                        onSellChannelClickListener.onSellChannelClick(bean);
                    } else {
                        ToastUtil.showMsg(bean.freezeTaskBtnToast);
                    }
                }
            }
        });
        return view;
    }

    private void setSelectPos(final ViewHolder holder, AssetsInfo data, String isFreezeTaskAvaliable) {
        if (data != null) {
            // A row is checked only if it both equals selectedAssets and is still available, so a
            // selected asset that turns unavailable is shown unchecked.
            if (data.equals(selectedAssets) && "1".equals(data.isFreezeTaskAvaliable)) {
                holder.imgSelect.setImageResource(R.drawable.icon_checkbox_checked);
            } else {
                holder.imgSelect.setImageResource(R.drawable.icon_checkbox_unchecked_brown);
            }
        }
    }

    /**
     * Cached in each row view's tag so findViewById runs once per inflated row.
     */
    static class ViewHolder {
        RelativeLayout layoutContainer;
        ImageView imgBankIcon;
        MiratiaTextView textViewBankName;
        MiratiaTextView textViewBankCardProperty;
        ImageView imgSelect;
    }

    public void setData(List<AssetsInfo> list) {
        // A null or empty list is ignored and the previous rows stay shown.
        if (!ListUtils.isEmpty(list)) {
            this.data = list;
            notifyDataSetChanged();
        }
    }

    public void setSelectedAssets(AssetsInfo selectedAssets) {
        this.selectedAssets = selectedAssets;
        // Redraws every row so the checkmark moves to the new selection.
        notifyDataSetChanged();
    }

    public void setOnSellChannelClickListener(OnSellChannelClickListener onSellChannelClickListener) {
        this.onSellChannelClickListener = onSellChannelClickListener;
    }

    public OnSellChannelClickListener getOnSellChannelClickListener() {
        return onSellChannelClickListener;
    }
}
