/*
 * Backs a list of bank cards to choose a recharge source from; each row shows a bank icon, bank
 * name, a card-number line and a check mark. getView recycles rows through ViewHolder tags and
 * fills them from the BankCardInfo at that position. refreshBySelelcChannel then shows the mark
 * only on the card whose channel id matches the value given to setSelectChanelId.
 */
package com.miratia.client.property.yuebao.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class YebRechargeBankSelectListAdapter extends BaseAdapter {
        private Context context;
        /**
         * Starts empty so the one-argument constructor can be followed by setData. The
         * two-argument constructor swaps in the caller's own list, which setData then clears and
         * refills.
         */
        private List<BankCardInfo> data = new ArrayList<>();
        private LayoutInflater layoutInflater;
        private String selectChanelId;
        private Resources resources;
    public YebRechargeBankSelectListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        resources = LauncherApplicationAgent.getInstance().getApplicationContext().getResources();
    }

    public YebRechargeBankSelectListAdapter(List<BankCardInfo> data,Context context) {
        this.data = data;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        resources = LauncherApplicationAgent.getInstance().getApplicationContext().getResources();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle, so one is inflated and its children are
        // cached in a ViewHolder tag, which lets later calls skip findViewById.
        if(view==null)
        {
            viewHolder=new ViewHolder();
            view=layoutInflater.inflate(R.layout.item_yeb_recharge_bank_select,null);
            viewHolder.imgBankIcon=(ImageView)view.findViewById(R.id.imgBankIcon);
            viewHolder.imgSelect=(ImageView)view.findViewById(R.id.imgSelect);
            viewHolder.textViewBankName=(MiratiaTextView)view.findViewById(R.id.textViewBankName);
            viewHolder.textViewBankCardNum=(MiratiaTextView)view.findViewById(R.id.textViewBankCardNum);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }

        BankCardInfo bankInfo= data.get(i);
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(
                bankInfo.getBankIcon(), viewHolder.imgBankIcon,
                ImageLoaderProvider.getInstance().getBankCardIconOptions());

        viewHolder.textViewBankName.setText(bankInfo.getBankName());
        String bankCardNum = bankInfo.getCardNo();
        // Cards on channel 8901 show the cardNo field as is; all others get a masked line.
        if("8901".equals(bankInfo.channelId)) {
            viewHolder.textViewBankCardNum.setText(bankInfo.cardNo);
        }else {
            // Numbers longer than four characters show as 尾号, the last four digits and the card
            // type name, so "6222001234" becomes "尾号1234 " followed by the type name. Empty or
            // short numbers get "" so a recycled row keeps none of its old text.
            if (!StringUtils.isEmpty(bankCardNum) && bankCardNum.length() > 4) {
                int len = bankCardNum.length();
                viewHolder.textViewBankCardNum.setText("尾号" + bankCardNum.substring(len - 4, len) + " " + bankInfo.getBankTypeName());
            } else {
                viewHolder.textViewBankCardNum.setText("");
            }
        }

        refreshBySelelcChannel(viewHolder,bankInfo);
        return view;
    }
    private void refreshBySelelcChannel(ViewHolder viewHolder,BankCardInfo bankInfo)
    {
        String channelID = bankInfo.getChannelId();
        // An empty channel id never matches, and while no selection is set every row hides the
        // mark; INVISIBLE keeps the mark's space so the row layout does not shift.
        if (StringUtils.isEmpty(channelID) || !channelID.equals(selectChanelId)) {
            viewHolder.imgSelect.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.imgSelect.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectChanelId(String selectChanelId) {
        this.selectChanelId = selectChanelId;
    }
    public void setData(List<BankCardInfo> data)
    {
        this.data.clear();
        this.data.addAll(data);
    }
    static class ViewHolder {
        ImageView imgBankIcon;
        MiratiaTextView textViewBankName;
        MiratiaTextView textViewBankCardNum;
        ImageView imgSelect;
    }
}
