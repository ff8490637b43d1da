/*
 * Feeds a RecyclerView with invitation entries, each showing an avatar, a name and an add button,
 * and passes the tapped entry to a RecyclerClickListener. The adapter itself handles clicks for
 * every add button. onBindViewHolder stores the row position in the button's tag, and onClick
 * reads it back to fetch the entry from the same list. The list is held by reference, so clearData
 * empties the caller's list too.
 */
package com.miratia.client.lovefund.lovefund.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.love.LoveApply;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.InvitationInfoViewHolder> implements View.OnClickListener {

    private LayoutInflater mInflater;
    private Context context;
    private List<InvitationInfo> datas;
    private RecyclerClickListener listener;

    /**
     * datas must be non-null, because getItemCount calls size on it with no check.
     */
    public InvitationAdapter(Context context, List<InvitationInfo> datas, RecyclerClickListener listener) {
        this.context = context;
        this.datas = datas;
        this.listener = listener;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public InvitationAdapter.InvitationInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_love_fund_relation, parent, false);
        InvitationInfoViewHolder viewHolder = new InvitationAdapter.InvitationInfoViewHolder(view);
        viewHolder.nameTextView = (MiratiaTextView) view.findViewById(R.id.nameTextView);
        viewHolder.partenerHeaderImageView = (ImageView) view.findViewById(R.id.partenerHeaderImageView);
        viewHolder.textViewAdd = (MiratiaTextView) view.findViewById(R.id.textViewAdd);
        // One listener, the adapter, serves every row; rows are told apart only by the tag set at
        // bind time.
        viewHolder.textViewAdd.setOnClickListener(this);
        return viewHolder;
    }

    /**
     * One row's data: the avatar URL, the display name, and the LoveApply handed back on click.
     */
    public static class InvitationInfo {
        public String headerUrl;
        public String name;
        public LoveApply apply;
    }

    static class InvitationInfoViewHolder extends RecyclerView.ViewHolder {

        private ImageView partenerHeaderImageView;

        private MiratiaTextView nameTextView;

        private MiratiaTextView textViewAdd;

        public InvitationInfoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * It notifies only when something was removed, so clearing an already empty list causes no
     * redraw.
     */
    public void clearData(){
        if(!ListUtils.isEmpty(datas) && datas.size() != 0){
            datas.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(InvitationAdapter.InvitationInfoViewHolder holder, int position) {

        // Positions past the end of the list are skipped, leaving the holder as it was.
        if (position < datas.size()) {
            InvitationInfo info = datas.get(position);
            if (!StringUtils.isEmpty(info.headerUrl)) {
                ImageLoaderProvider.getInstance().getImageLoader().displayImage(info.headerUrl, holder.partenerHeaderImageView, ImageLoaderProvider.getInstance().getmLoadAvatarImgOptions());
            } else {
                ImageLoaderProvider.getInstance().getImageLoader().cancelDisplayTask(holder.partenerHeaderImageView);
                holder.partenerHeaderImageView.setImageResource(R.drawable.user_default_avatar);
            }

            // A null name is written as an empty string, so a recycled row does not keep the
            // previous row's name.
            if (info.name != null){
                holder.nameTextView.setText(info.name);
            }else {
                holder.nameTextView.setText("");
            }

            // The tag is rewritten on every bind because the holder is reused for other positions.
            holder.textViewAdd.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            Integer position = (Integer) v.getTag();
            // The tag is checked against the current size, so a tap on a row bound before
            // clearData does not index past the end.
            if (position != null && position < datas.size()) {
                listener.onInsideItemClick(datas.get(position));
            }
        }
    }

    public interface RecyclerClickListener {
        void onInsideItemClick(InvitationInfo info);
    }
}
