/*
 * Feeds a RecyclerView one cell per SharePlatformItem in the given list. Each cell is inflated
 * from item_share_channel and filled with the item's icon and text, and a tap reports the item's
 * platform to the select listener. The list is kept by reference and read at bind time, so later
 * changes show only after the adapter is notified.
 */
package com.miratia.client.thshare.api;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miratia.client.thshare.api.share.SharePlatformItem;
import com.miratia.client.thshare.api.share.interfaces.OnShareSelectListener;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<SharePlatformItem> data;
    private final OnShareSelectListener onShareSelectListener;

    public ShareAdapter(Context context, List<SharePlatformItem> data, OnShareSelectListener onShareSelectListener) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.onShareSelectListener = onShareSelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row gets layout params from the parent but is not added to
        // it; RecyclerView adds it itself.
        View view = inflater.inflate(R.layout.item_share_channel, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SharePlatformItem sharePlatformItem = data.get(position);
        holder.bind(sharePlatformItem);
        // A new listener is set on every bind and replaces the one from the cell's previous item,
        // so a recycled cell reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; taps then do nothing.
                if (onShareSelectListener != null) {
                    onShareSelectListener.onSelect(sharePlatformItem.platform);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            text = view.findViewById(R.id.text);
        }

        public void bind(SharePlatformItem item) {
            icon.setImageResource(item.icon);
            text.setText(item.text);
        }
    }
}
