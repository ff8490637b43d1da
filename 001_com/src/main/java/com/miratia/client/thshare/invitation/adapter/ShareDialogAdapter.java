/*
 * Supplies rows for a list of share targets. Each ShareItem gives an icon resource and a label
 * shown in an item_app_share row, plus a share type that callers read back through getShareItem.
 * getViewHolder inflates the row and looks up its two child views once per holder. bind then only
 * sets the image and text for the item at the given position in dataList.
 */
package com.miratia.client.thshare.invitation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thshare.api.R;

public class ShareDialogAdapter extends THRecyclerViewAdapter<ShareDialogAdapter.ShareItem, ShareDialogAdapter.ShareViewHolder> {


    @Override
    public ShareViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the parent supply layout params, while the
        // RecyclerView itself attaches the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_app_share, parent, false);
        ShareViewHolder viewHolder = new ShareViewHolder(view);
        viewHolder.iconImageView = (ImageView) view.findViewById(R.id.iconImageView);
        viewHolder.labelTextView = (MiratiaTextView) view.findViewById(R.id.labelTextView);
        return viewHolder;
    }

    @Override
    public void bind(ShareViewHolder holder, int position) {
        // Unlike getShareItem, bind reads dataList directly and expects the position to be valid.
        ShareItem item = dataList.get(position);
        holder.iconImageView.setImageResource(item.iconResource);
        holder.labelTextView.setText(item.label);
    }

    public ShareItem getShareItem(int position){
        // Returns null when there is no list or when the position is at or past its size. For
        // example, with 3 items, position 3 gives null.
        if (dataList == null || position >= dataList.size()){
            return null;
        }
        return dataList.get(position);
    }

    public static class ShareViewHolder extends THRecyclerViewHolder{
        ImageView iconImageView;
        MiratiaTextView labelTextView;

        public ShareViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * shareType is never displayed. It is only read back through getShareType.
     */
    public static class ShareItem{
        private int shareType;
        private int iconResource;
        private String label;

        /**
         * The constructor takes icon, label and then type, which is a different order from the
         * field declarations.
         */
        public ShareItem(int iconResource, String label, int shareType) {
            this.iconResource = iconResource;
            this.label = label;
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
