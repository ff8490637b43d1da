/*
 * Shows one row per protocol entry with its title and sign status, and answers two list-wide
 * questions: signing order and whether everything is signed. getViewHolder creates the rows and
 * bind fills them, passing the status rendering to the holder's setSignStatus. In the list checks,
 * a signSts of "1" counts as signed and any other value, including null, counts as unsigned.
 */
package com.miratia.client.trade.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.config.ProtocolInfo;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.R;

/**
 * 基金私有协议列表的适配器
 */
public class PrivateFundContractsListAdapter extends THRecyclerViewAdapter<ProtocolInfo, PrivateFundContractsListAdapter.ContractViewHolder> {

    private LayoutInflater mLayoutInflater;

    public PrivateFundContractsListAdapter(Context context){
        mLayoutInflater = LayoutInflater.from(context);
        // mContext is assigned here but declared in the base adapter.
        mContext = context;
    }

    @Override
    public ContractViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves the attaching to the RecyclerView, while the parent still lets the
        // layout parameters resolve.
        return new ContractViewHolder(mLayoutInflater.inflate(R.layout.item_privatefund_contract, parent, false));
    }

    @Override
    public void bind(ContractViewHolder holder, int position) {
        ProtocolInfo info = dataList.get(position);
        // Holders are reused, so a null entry must blank every widget. Otherwise the previous
        // row's title and status would stay visible.
        if(info == null){
            holder.labelTextView.setText("");
            holder.statusTextView.setText("");
            holder.imgTip.setVisibility(View.GONE);
            return;
        }
        holder.labelTextView.setText(StringUtils.isEmpty(info.getTitle()) ? "": info.getTitle());
        holder.setSignStatus(info);

    }


    /**
     * 判断给定协议之前是否已没有需要先签署的协议
     * 列表中不存在排序比它更靠前的未签署协议时返回true
     * 协议为空、协议没有排序的值或列表为空时返回false
     * @param protocolInfo  需要判断的协议
     */
    public boolean canSkipProtocol(ProtocolInfo protocolInfo){
        boolean canSkip = false;
        ProtocolInfo signedProtocol = protocolInfo;
        if(protocolInfo == null || protocolInfo.getSort() == null) {
            return canSkip;
        }
        if(ListUtils.isEmpty(dataList)){
            return canSkip;
        }

        // Keeps the unsigned entry with the lowest sort that is below the target's sort. Example:
        // the target has sort 3, and the list holds sort 1 with signSts "1" and sort 2 with "0".
        // The sort-2 entry replaces the target, so the result is false unless it equals the
        // target. If both earlier entries were signed, signedProtocol stays the target and the
        // result is true. Entries with a null sort are ignored.
        for(ProtocolInfo info: dataList){
            if(info == null || info.getSort() == null){
                continue;
            }
            if(!"1".equals(info.getSignSts()) && signedProtocol.getSort() > info.getSort()){
                signedProtocol = info;
            }
        }

        canSkip = signedProtocol.equals(protocolInfo);
        return canSkip;
    }

    /**
     * Returns true for a null or empty list and skips null entries. Only a non-null entry whose
     * signSts is not "1" makes it return false.
     */
    public boolean isAllSign(){
        if(dataList != null){
            for(ProtocolInfo info: dataList){
                if(info == null || "1".equals(info.getSignSts())){
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    static class ContractViewHolder extends THRecyclerViewHolder{

        @BindView(R.id.labelTextView)
        MiratiaTextView labelTextView;
        @BindView(R.id.statusTextView)
        MiratiaTextView statusTextView;
        @BindView(R.id.imgTip)
        ImageView imgTip;
        @BindColor(R.color.primary)
        int noSignColor;
        @BindColor(R.color.text_primary)
        int signColor;
        @BindString(R.string.no_sign)
        String noSign;
        @BindString(R.string.sign)
        String sign;
        @BindString(R.string.sign_fail)
        String signFail;

        public ContractViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * info must be non-null, which bind checks before calling. Status "0" and "2" both use the
         * primary colour and show the tip icon. Any other status blanks the text and hides the
         * icon but leaves the last text colour in place.
         */
        public void setSignStatus(ProtocolInfo info){
            if("1".equals(info.getSignSts())){
                statusTextView.setText(sign);
                statusTextView.setTextColor(signColor);
                imgTip.setVisibility(View.GONE);
            }else if("0".equals(info.getSignSts())){
                statusTextView.setText(noSign);
                statusTextView.setTextColor(noSignColor);
                imgTip.setVisibility(View.VISIBLE);
            }else if("2".equals(info.getSignSts())){
                statusTextView.setText(signFail);
                statusTextView.setTextColor(noSignColor);
                imgTip.setVisibility(View.VISIBLE);
            }else{
                statusTextView.setText("");
                imgTip.setVisibility(View.GONE);
            }
        }
    }



}
