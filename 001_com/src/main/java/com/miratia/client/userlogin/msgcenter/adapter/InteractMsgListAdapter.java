/*
 * Shows a list of push messages in a RecyclerView, inflating one item_interactmsg row per message.
 * bind picks the avatar URL, title and summary by the message's source code, wires the avatar to
 * open the message's forward target, and sets the date and badge count. It then hands the attached
 * FMMsg to the holder, which shows or hides the reply text, cover image and verification icon.
 * Rows with no data at their position are hidden rather than removed. Because rows are recycled,
 * each visibility this code changes is set for both outcomes on every bind.
 */
package com.miratia.client.userlogin.msgcenter.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.msgpusher.FMMsg;
import com.miratia.app.ifinance.share.msgpusher.PushMessage;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.badgeview.MiratiaBadgeView;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.app.R;

public class InteractMsgListAdapter extends THRecyclerViewAdapter<PushMessage, InteractMsgListAdapter.InteractMsgViewHolder> {
    private LayoutInflater mInflater;

    /**
     * mContext is not declared here, so it is inherited from THRecyclerViewAdapter; the inflater
     * is created from it once and reused for every row.
     */
    public InteractMsgListAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public InteractMsgViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row; passing
        // parent still lets the row's layout params be applied.
        View interactmsgItem = mInflater.inflate(R.layout.item_interactmsg, parent, false);

        InteractMsgViewHolder viewHolder = new InteractMsgViewHolder(interactmsgItem);

        return viewHolder;
    }

    /**
     * Returns null when dataList is null or position is at or past its end, for example position 5
     * with 5 items; bind treats that null as an empty row.
     */
    public PushMessage getItemData(int position) {
        return dataList != null&& position<dataList.size()? dataList.get(position):null;
    }
    @Override
    public void bind(InteractMsgViewHolder holder, int position) {
        PushMessage data = getItemData(position);
        // A recycled holder may have been hidden for an empty row earlier, so the else branch
        // makes it visible again.
        if(data == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }else{
            holder.itemView.setVisibility(View.VISIBLE);
        }
        // Bind data.

        String imgUrl ;
        String title ;
        String descriptionText = null;

        // Source 1 takes the avatar and title from the attached FMMsg user and the detail text
        // from the message. Any other non-null, non-zero source uses the image URL, message title
        // and summary. Null or 0 uses the image URL, plain title and summary. With source 1 and no
        // FMMsg, the avatar URL and title are empty strings.
        Integer source = data.getMsgSource();
        if(source!=null && 1 == source){
            FMMsg fmMsg = data.getFmMsg();
            imgUrl =fmMsg!=null? fmMsg.getUserPicUrl():"";
            title = fmMsg!=null? fmMsg.getUserNickname():"";
            descriptionText = data.getContentDetail();
        }else if(source!=null && source!=0){
            imgUrl = data.getImgUrl();
            title = data.getMessageTitle();
            descriptionText = data.getSummary();
        }else{
            imgUrl = data.getImgUrl();
            title = data.getTitle();
            descriptionText = data.getSummary();
        }
        // forwardInfo is null when no FMMsg is attached; the click listener passes it on
        // unchanged.
        final ForwardInfo forwardInfo =data.getFmMsg()!=null? data.getFmMsg().getForwardInfo():null;

        // A new listener is set on every bind, replacing the one from the row's previous message.
        holder.avatarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                H5AndNativeSkipManager.getInstance().skipByInfo(forwardInfo);
            }
        });


        ImageLoaderProvider.getInstance().getImageLoader().displayImage(imgUrl, holder.avatarImageView, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());

        holder.titleTextView.setText(title);
        holder.dateTextView.setText(data.getTimeText());

        //描述

        holder.summaryTextView.setText(descriptionText);


        // A null, zero or negative count sets 0, so a recycled row never keeps the previous
        // message's badge number.
        Integer messageNum = data.getMessageNum();
        if (messageNum != null && messageNum.intValue() > 0) {
            holder.mBadgeView.setBadgeNumber(messageNum);
        } else {
            holder.mBadgeView.setBadgeNumber(0);
        }

        // Called last, even when the FMMsg is null, because that null case is how the optional
        // parts get hidden.
        holder.setFMMsgData(data.getFmMsg());
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor, plus a badge attached to
     * badgeView.
     */
    static class InteractMsgViewHolder extends THRecyclerViewHolder {

        @BindView(R.id.title)
        RoundImageView avatarImageView;

        @BindView(R.id.titleTextView)
        MiratiaTextView titleTextView;

        @BindView(R.id.summaryTextView)
        MiratiaTextView summaryTextView;

        @BindView(R.id.ifRoom)
        MiratiaTextView dateTextView;

        @BindView(R.id.disableHome)
        View badgeView;

        /**
         * Not bound by id; it is created in the constructor and attached to badgeView.
         */
        MiratiaBadgeView mBadgeView;

        @BindView(R.id.text)
        ImageView autoTypeImageView;

        //描述
        @BindView(R.id.top)
        MiratiaTextView descriptionTextView;

        @BindView(R.id.bottom)
        MiratiaImageView descriptionImageView;

        public InteractMsgViewHolder(View itemView) {
            super(itemView);
            // Binding must happen before the badge setup below, which reads badgeView.
            ButterKnife.bind(this, itemView);
            mBadgeView = new MiratiaBadgeView(itemView.getContext());
            mBadgeView.bindTarget(badgeView);
            mBadgeView.setBadgeGravity(Gravity.END | Gravity.BOTTOM);
        }

        /**
         * Shows the reply text and the cover image only when their strings are non-empty. Shows
         * the verification icon only for auth types "20" and "10", each with its own drawable. A
         * null FMMsg hides all three.
         */
        public void setFMMsgData(FMMsg fmMsg) {
            if (fmMsg == null) {//隐藏评论内容、封面、加V
                descriptionTextView.setVisibility(View.GONE);
                descriptionImageView.setVisibility(View.GONE);
                autoTypeImageView.setVisibility(View.GONE);
            } else {
                descriptionTextView.setVisibility(View.VISIBLE);

                if (StringUtils.isEmpty(fmMsg.getReplyCommentContent())) {
                    descriptionTextView.setVisibility(View.GONE);
                } else {
                    descriptionTextView.setVisibility(View.VISIBLE);
                    descriptionTextView.setText(fmMsg.getReplyCommentContent());
                }

                if (StringUtils.isEmpty(fmMsg.getArticlePicUrl())) {
                    descriptionImageView.setVisibility(View.GONE);
                } else {
                    descriptionImageView.setVisibility(View.VISIBLE);
                    ImageLoaderProvider.getInstance().getImageLoader().displayImage(fmMsg.getArticlePicUrl(), descriptionImageView, ImageLoaderProvider.getInstance().getmLoadImageOptions());
                }
                if ("20".equals(fmMsg.getAuthType())) {//蓝VIP
                    autoTypeImageView.setImageResource(R.drawable.viewpoint_vip_blue_icon);
                    autoTypeImageView.setVisibility(View.VISIBLE);
                } else if ("10".equals(fmMsg.getAuthType())) {//黄V
                    autoTypeImageView.setImageResource(R.drawable.viewpoint_vip_yel_icon);
                    autoTypeImageView.setVisibility(View.VISIBLE);
                } else {
                    autoTypeImageView.setVisibility(View.GONE);
                }
            }
        }
    }
}
