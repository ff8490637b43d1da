/*
 * Fills each row of the conversion record list from one StategyConvertItem in dataList.
 * getViewHolder inflates item_conversionrecord_list, and RecordViewHolder looks up its six text
 * views once. bind then writes the converted date, both fund names, both share volumes and the
 * status. Empty names and volumes show the text_nodata string rather than a blank cell, and the
 * helpers read mContext from the base adapter.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.combine.prod.StategyConvertItem;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

/**
 * Rows of the conversion record list: date, the fund converted out and its share, the fund
 * converted in and its share, and the status text.
 */
public class ConversionRecordListAdapter extends THRecyclerViewAdapter<StategyConvertItem, ConversionRecordListAdapter.RecordViewHolder> {

    @Override
    public RecordViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversionrecord_list, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void bind(RecordViewHolder holder, int position) {
        StategyConvertItem item = dataList.get(position);
        holder.tvDate.setText(converDateValue(item.getTransferTime()));
        holder.tvFundNameOut.setText(valueOrNoData(item.getOriginFundName()));
        holder.tvFundNameIn.setText(valueOrNoData(item.getTargetFundName()));
        holder.tvVolOut.setText(volText(item.getOutVol()));
        holder.tvVolIn.setText(volText(item.getInVol()));
        // A null status is shown as an empty string; any other status text is shown as it is.
        holder.tvConversionStatus.setText(item.getTransferStatusTxt() == null ? "" : item.getTransferStatusTxt());
    }

    private String valueOrNoData(String value) {
        return StringUtils.isEmpty(value) ? mContext.getString(R.string.text_nodata) : value;
    }

    private String volText(String vol) {
        // A non-empty volume is passed unchanged as the argument of the share_vol string, so no
        // rounding or number formatting happens here.
        return StringUtils.isEmpty(vol) ? mContext.getString(R.string.text_nodata) : mContext.getString(R.string.share_vol, vol);
    }

    /**
     * A 14-character value is read as yyyyMMddHHmmss and shown with time, any other as yyyyMMdd.
     */
    private String converDateValue(String value) {
        // Unlike the fund fields, a missing time leaves the date cell blank instead of showing
        // text_nodata.
        if (StringUtils.isEmpty(value)) {
            return "";
        }
        // Only a length of exactly 14 takes the time branch; a 12-character value, for example, is
        // handed to the yyyyMMdd pattern.
        if (value.length() == 14) {
            return TimeUtils.changeTimeFormat(value, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        }
        return TimeUtils.changeTimeFormat(value, "yyyyMMdd", "yyyy-MM-dd");
    }

    static class RecordViewHolder extends THRecyclerViewHolder {
        MiratiaTextView tvDate;
        MiratiaTextView tvFundNameOut;
        MiratiaTextView tvFundNameIn;
        MiratiaTextView tvVolOut;
        MiratiaTextView tvVolIn;
        MiratiaTextView tvConversionStatus;

        /**
         * Views are found once per holder, so binding a recycled row makes no findViewById calls.
         */
        RecordViewHolder(View itemView) {
            super(itemView);
            tvDate = (MiratiaTextView) itemView.findViewById(R.id.tvDate);
            tvFundNameOut = (MiratiaTextView) itemView.findViewById(R.id.tvFundNameOut);
            tvFundNameIn = (MiratiaTextView) itemView.findViewById(R.id.tvFundNameIn);
            tvVolOut = (MiratiaTextView) itemView.findViewById(R.id.tvVolOut);
            tvVolIn = (MiratiaTextView) itemView.findViewById(R.id.tvVolIn);
            tvConversionStatus = (MiratiaTextView) itemView.findViewById(R.id.tvConversionStatus);
        }
    }
}
