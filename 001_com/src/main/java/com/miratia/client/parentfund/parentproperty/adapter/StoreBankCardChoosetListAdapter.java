/*
 * Lists a user's bank cards for choosing one. Each row shows the bank icon, the bank name, the
 * last four card digits, and a check mark when the card's channel id matches the selected one.
 * Callers fill the list with setData and mark the choice with setSelectChanelId. Neither method
 * triggers a redraw, so notifyDataSetChanged must follow for the list to update. getView reuses
 * recycled rows through ViewHolder tags and binds every field again on each call, so values left
 * from a recycled row are overwritten.
 */
package com.miratia.client.parentfund.parentproperty.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:  选择银行卡ListAdapter
 */
public class StoreBankCardChoosetListAdapter extends BaseAdapter{


        private Context      context;
        private LayoutInflater layoutInflater;
        /**
         * Adapter-owned list: setData copies into it rather than keeping the caller's list, so
         * later changes to that list are not seen here.
         */
        private List<BankCardInfo> data = new ArrayList<BankCardInfo>();

        /**
         * Channel id of the chosen card. It stays null until setSelectChanelId is called, and then
         * no row shows the check mark.
         */
        private String selectChanelId;

        private Resources resources;

        public StoreBankCardChoosetListAdapter(Context context) {
            this.context = context;
            layoutInflater = LayoutInflater.from(context);
            resources = LauncherApplicationAgent.getInstance().getApplicationContext().getResources();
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
            // The row id is just the position, so ids are not stable when setData reorders the
            // cards.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated with a null parent, so the row's root layout parameters from XML are
                // not resolved against the list.
                convertView = layoutInflater.inflate(R.layout.item_store_bankcard_select, null);
                viewHolder.imgBankIcon=(ImageView)convertView.findViewById(R.id.imgBankIcon);
                viewHolder.imgSelect=(ImageView)convertView.findViewById(R.id.imgSelect);
                viewHolder.textViewBankName=(MiratiaTextView)convertView.findViewById(R.id.textViewBankName);
                viewHolder.textViewBankCardNum=(MiratiaTextView)convertView.findViewById(R.id.textViewBankCardNum);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final BankCardInfo bankCardInfo = data.get(position);
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(bankCardInfo.getBankIcon(), viewHolder.imgBankIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());
            viewHolder.textViewBankName.setText(bankCardInfo.getBankName());
            String bankCardNum = bankCardInfo.getCardNo();
            // Only numbers longer than four characters show a tail. For "6222021234" (length 10),
            // substring(6, 10) gives "1234" and the row reads 尾号1234. A null, empty or
            // four-character number clears the text, so a recycled row shows no old digits.
            if(!StringUtils.isEmpty(bankCardNum)&&bankCardNum.length()>4) {
                int length = bankCardNum.length();
                viewHolder.textViewBankCardNum.setText("尾号"+bankCardNum.substring(length - 4, length));
            }else{
                viewHolder.textViewBankCardNum.setText("");
            }
            refreshBySelelcChannel(viewHolder,bankCardInfo);
            return convertView;
        }

        static class ViewHolder {
            ImageView imgBankIcon;
            ImageView imgSelect;
            MiratiaTextView textViewBankName;
            MiratiaTextView textViewBankCardNum;

            ViewHolder() {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }
        }


        /**
         * Calls equals on the card's channel id, so that id must not be null. INVISIBLE rather
         * than GONE keeps the check mark's space, so every row lays out the same.
         */
        private void refreshBySelelcChannel(ViewHolder viewHolder, BankCardInfo bankCardInfo){
            //判断选中项是否为当前的
            if(bankCardInfo.getChannelId().equals(selectChanelId)){
                viewHolder.imgSelect.setVisibility(View.VISIBLE);
            }else{
                viewHolder.imgSelect.setVisibility(View.INVISIBLE);
            }
        }


        public void setSelectChanelId(String selectChanelId){
            this.selectChanelId=selectChanelId;
        }


        /**
         * Replaces the contents in place. A null argument throws from addAll after the old cards
         * have already been cleared.
         */
        public void setData(List<BankCardInfo> data) {
            this.data.clear();
            this.data.addAll(data);
        }
    }
