/*
 * Backs a ListView of message notices. The owner passes a list in through setData, and getView
 * builds one row per notice. Each row caches its four child views in a ViewHolder stored as the
 * row's tag, so recycled rows skip the lookups. A row shows the subject and content after
 * EmojiUtil.ubb2utf conversion, the creation time as month-day hour:minute, and an icon loaded
 * through the shared image loader.
 */
package com.miratia.client.lovefund.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.miratia.app.ifinance.share.message.MessageNotice;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<MessageNotice> data;

    public MessageListAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the adapter can be attached before setData
        // is ever called.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        // With no data a fresh empty notice is returned instead of indexing into the list;
        // otherwise i must be below data.size().
        return ListUtils.isEmpty(data) ? new MessageNotice() : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_message_list, null);
            viewHolder.imgIcon = (RoundImageView) view.findViewById(R.id.imgIcon);
            viewHolder.textViewTitle = (MiratiaTextView) view.findViewById(R.id.textViewTitle);
            viewHolder.textViewContent = (MiratiaTextView) view.findViewById(R.id.textViewContent);
            viewHolder.textViewTime = (MiratiaTextView) view.findViewById(R.id.textViewTime);
            view.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set above, so its views are reused and
            // only rebound below.
            viewHolder = (ViewHolder) view.getTag();
        }
        MessageNotice messageNotice = data.get(i);
        viewHolder.textViewContent.setText(EmojiUtil.ubb2utf(messageNotice.getMessageContent()));
        viewHolder.textViewTitle.setText(EmojiUtil.ubb2utf(messageNotice.getMessageSubject()));
        // Only month, day, hour and minute are shown, so notices from different years look alike
        // in the list.
        viewHolder.textViewTime.setText(TimeUtils.getFormatedDateTimeString(messageNotice.getCreateTime(), "MM-dd HH:mm"));
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(messageNotice.getImg(), viewHolder.imgIcon, ImageLoaderProvider.getInstance().getmLoadImageOptions());
        return view;
    }

    /**
     * Keeps the caller's list itself rather than a copy; the caller must call notifyDataSetChanged
     * afterwards for the rows to redraw.
     */
    public void setData(List<MessageNotice> data) {
        this.data = data;
    }

    class ViewHolder {
        RoundImageView imgIcon;
        MiratiaTextView textViewTitle;
        MiratiaTextView textViewContent;
        MiratiaTextView textViewTime;
    }
}
