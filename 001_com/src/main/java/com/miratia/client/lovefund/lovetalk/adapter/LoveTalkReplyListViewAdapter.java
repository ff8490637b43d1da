/*
 * Renders replies as list rows with an avatar, a nickname, a reply time, emoji-converted content
 * and a delete button. The delete button is shown only on replies whose appUserId matches the
 * current user. When a delete button is clicked, the reply's replyId is parsed to an int and
 * passed to the listener registered through setOnRemoveReplyListener. The divider is hidden on the
 * last row, and setData swaps the list and redraws.
 */
package com.miratia.client.lovefund.lovetalk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.love.FeedReply;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.lovetalk.interfaces.OnRemoveReplyListener;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class LoveTalkReplyListViewAdapter extends BaseAdapter{

    private LayoutInflater mInflater;
    private List<FeedReply> mData;
    private ViewHolder mViewHolder;
    private OnRemoveReplyListener mOnRemoveReplyListener;
    /**
     * Read once when the adapter is constructed, from stored user info. setViewData compares it,
     * as a decimal string, with each reply's appUserId.
     */
    private int mCurrentUserId = PreferencesUtils.getUserInfo().getAppUserId();
    /**
     * Uses the default locale and time zone. For example, 5 March at 14:07 is shown as "03-05
     * 14:07".
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    public LoveTalkReplyListViewAdapter(@NonNull Context context, List<FeedReply> mData) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
    }


    @Override
    public int getCount() {
        // A null or empty list counts as zero rows.
        return ListUtils.isEmpty(mData) ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        FeedReply feedReply;
        try {
            // Returns an empty FeedReply instead of null when the list is empty. Any exception,
            // such as an out-of-range position, is logged and the same kind of placeholder is
            // returned.
            feedReply = ListUtils.isEmpty(mData) ? new FeedReply() : mData.get(position);
        }catch (Exception e) {
            LoggerFactory.getTraceLogger().error("LoveTalkReplyListViewAdapter", e.toString());
            feedReply = new FeedReply();
        }
        return feedReply;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_lovetalk_reply_listview, null);
            viewHolder.layoutParent = convertView.findViewById(R.id.layoutParent);
            viewHolder.mPersonImage = (RoundImageView)convertView.findViewById(R.id.portraitImageView);
            viewHolder.mPersonNameTextView = (MiratiaTextView)convertView.findViewById(R.id.personName);
            viewHolder.mReplyDataTextView = (MiratiaTextView)convertView.findViewById(R.id.replyDataTextView);
            viewHolder.mReplyContentTextView = (MiratiaTextView)convertView.findViewById(R.id.replyContentTextView);
            viewHolder.mDeleteTextView =  (MiratiaTextView)convertView.findViewById(R.id.deleteTextView);
            viewHolder.mDividerLineLayout = (LinearLayout)convertView.findViewById(R.id.dividerLineLayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder=(ViewHolder)convertView.getTag();
        }
        // Keeps the holder of the row bound most recently. The divider code just below uses it.
        mViewHolder = viewHolder;
        setViewData(viewHolder, mData.get(position));

        // Only the last row hides its divider. Because views are recycled, the else branch must
        // make it visible again.
        if (position == mData.size() - 1){
            mViewHolder.mDividerLineLayout.setVisibility(View.GONE);
        }else {
            mViewHolder.mDividerLineLayout.setVisibility(View.VISIBLE);
        }

        // A fresh listener is attached on every bind, so a recycled delete button reports this
        // row's position. Clicks do nothing while no listener is set. Integer.parseInt throws
        // NumberFormatException if replyId is not a decimal integer.
        viewHolder.mDeleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRemoveReplyListener != null){
                    mOnRemoveReplyListener.OnRemoveReply(Integer.parseInt(mData.get(position).replyId));
                }
            }
        });
        return convertView;
    }

    private void setViewData(ViewHolder viewHolder, FeedReply replyItemData) {
        viewHolder.mPersonNameTextView.setText(replyItemData.nickName);
        viewHolder.mReplyDataTextView.setText(simpleDateFormat.format(replyItemData.replyDate));
        viewHolder.mReplyContentTextView.setText(EmojiUtil.ubb2utf(replyItemData.content));
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(replyItemData.userHeaderUrl, viewHolder.mPersonImage, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
        // For example, a user id of 1024 matches only an appUserId of "1024". Both branches set
        // visibility so that a recycled row does not keep the previous row's state.
        if (replyItemData.appUserId.equals(String.valueOf(mCurrentUserId))){
            viewHolder.mDeleteTextView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mDeleteTextView.setVisibility(View.GONE);
        }
    }

    static class ViewHolder{
        View               layoutParent;
        RoundImageView     mPersonImage;
        MiratiaTextView     mPersonNameTextView;
        MiratiaTextView     mReplyDataTextView;
        MiratiaTextView     mReplyContentTextView;
        MiratiaTextView     mDeleteTextView;
        LinearLayout       mDividerLineLayout;
    }

    /**
     * Stores the callback that receives the parsed replyId when a delete button is clicked.
     * Passing null turns delete clicks into no-ops.
     */
    public void setOnRemoveReplyListener(OnRemoveReplyListener l){
        mOnRemoveReplyListener = l;
    }

    /**
     * Keeps a reference to the given list itself rather than a copy. It then asks the list to
     * redraw.
     */
    public void setData(List<FeedReply> data){
        this.mData = data;
        notifyDataSetChanged();
    }
}
