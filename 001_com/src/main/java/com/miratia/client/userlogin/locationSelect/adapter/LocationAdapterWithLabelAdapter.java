/*
 * Adds sticky group headers to the location list. Each row's header id is its groupId, so
 * consecutive rows in one group share a header. The header is inflated from its own label layout
 * and shows the index of the row it is bound for. The class reuses the parent's inflater and
 * dataList.
 */
package com.miratia.client.userlogin.locationSelect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.StickyHeaderAdapter;
import com.miratia.client.userlogin.app.R;

public class LocationAdapterWithLabelAdapter extends LocationAdapter implements StickyHeaderAdapter<LocationAdapterWithLabelAdapter.StickyHeaderViewHolder> {
    public LocationAdapterWithLabelAdapter(Context context) {
        super(context);
    }

    @Override
    public long getHeaderId(int position) {

        // With data from LocationFactory.parser, groupId is the position of the item's group in
        // the JSON array, so every item of the first group gives header id 0.
        return dataList.get(position).getGroupId();
    }

    @Override
    public StickyHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View itemView = mInflater.inflate(R.layout.view_item_location_label, parent, false);
        StickyHeaderViewHolder viewHolder = new StickyHeaderViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderViewHolder viewholder, int position) {
        // The label comes from the item at this position, so it shows that item's own index
        // string.
        viewholder.labelTextView.setText(dataList.get(position).getIndex());
    }

    /**
     * Holds only the label view; binding is done in the constructor, so a holder is ready as soon
     * as it is created.
     */
    static class StickyHeaderViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.labelTextView)
        MiratiaTextView labelTextView;

        public StickyHeaderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
