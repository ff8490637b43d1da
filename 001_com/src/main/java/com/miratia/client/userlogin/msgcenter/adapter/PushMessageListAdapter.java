package com.miratia.client.userlogin.msgcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.msgpusher.PushMessage;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.app.R;

/**
 * Lists the push messages of a message-centre tab in item_msg rows: title, date and summary;
 * the picture stays hidden unless a subclass shows it in bindImage.
 */
public abstract class PushMessageListAdapter extends THRecyclerViewAdapter<PushMessage, PushMessageListAdapter.PushMessageViewHolder> {
    private LayoutInflater mInflater;

    protected PushMessageListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PushMessageViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View item = mInflater.inflate(R.layout.item_msg, parent, false);
        return new PushMessageViewHolder(item);
    }

    @Override
    public void bind(PushMessageViewHolder holder, int position) {
        PushMessage data = dataList != null && position < dataList.size() ? dataList.get(position) : null;
        // Recycled rows must be made visible again after a row without data.
        if (data == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // The message title, or the forward title when the message has none.
        holder.titleTextView.setText(StringUtils.isEmpty(data.getMessageTitle()) ? data.getTitle() : data.getMessageTitle());
        holder.dateTextView.setText(data.getTimeText());
        holder.summaryTextView.setText(data.getSummary());
        bindImage(holder.imageView, data);
    }

    /**
     * Sets the row's picture for data; hidden here.
     */
    protected void bindImage(MiratiaImageView imageView, PushMessage data) {
        imageView.setVisibility(View.GONE);
    }

    static class PushMessageViewHolder extends THRecyclerViewHolder {
        MiratiaTextView titleTextView;
        MiratiaTextView dateTextView;
        MiratiaTextView summaryTextView;
        MiratiaImageView imageView;

        PushMessageViewHolder(View itemView) {
            super(itemView);
            titleTextView = (MiratiaTextView) itemView.findViewById(R.id.titleTextView);
            dateTextView = (MiratiaTextView) itemView.findViewById(R.id.dateTextView);
            summaryTextView = (MiratiaTextView) itemView.findViewById(R.id.summaryTextView);
            imageView = (MiratiaImageView) itemView.findViewById(R.id.imgView);
        }
    }
}
