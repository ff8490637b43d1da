/*
 * Recycler adapter for fixed-term position entries. getViewHolder inflates a row and wraps it in a
 * PositionShareViewHolder, whose constructor binds its text views and format string. bind passes
 * the entry at the given position to setData, which writes the formatted volume and the redeem
 * date. mContext and dataList are inherited from the base adapter.
 */
package com.miratia.client.property.property.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsFixedTermInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.MathUtils;

public class PositionShareDetailAdapter extends THRecyclerViewAdapter<AssetsFixedTermInfo, PositionShareDetailAdapter.PositionShareViewHolder> {

    @Override
    public PositionShareDetailAdapter.PositionShareViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the parent's layout params but is left for the
        // recycler to attach.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_position_share_details_list, parent, false);
        return new PositionShareViewHolder(contentView);
    }

    @Override
    public void bind(PositionShareDetailAdapter.PositionShareViewHolder holder, int position) {
        // Entries in dataList may be null; setData then blanks both texts.
        holder.setData(dataList.get(position));
    }

    static class PositionShareViewHolder extends THRecyclerViewHolder {
        @BindString(R.string.unit_fen)
        String unitFen;

        @BindView(R.id.share_textview)
        MiratiaTextView shareTextView;

        @BindView(R.id.time_tv)
        MiratiaTextView timeTextView;

        public PositionShareViewHolder(View itemView) {
            super(itemView);
            // Binding happens here, once per holder, so setData can rely on the fields being set
            // for every recycled row.
            ButterKnife.bind(this, itemView);
        }

        public void setData(AssetsFixedTermInfo shareDetailItem) {
            // A null entry clears both views so a recycled row does not keep the previous entry's
            // text.
            if(shareDetailItem == null) {
                shareTextView.setText("");
                timeTextView.setText("");
            }else {
                // unitFen is used as a format pattern with the volume string as its argument.
                shareTextView.setText(String.format(unitFen, MathUtils.getDecimalString(shareDetailItem.getCloseFundVol())));
                timeTextView.setText(shareDetailItem.getAllowRedeemDate());
            }
        }
    }

}
