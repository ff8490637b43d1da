/*
 * Backs a RecyclerView timeline of Album rows, each showing day and month, optional text, a state
 * marker and up to three thumbnails, plus an optional footer row after the last album. The adapter
 * owns its list, and clear, add and addAll change it without notifying the RecyclerView, so
 * callers must call the notify methods themselves. getItemCount adds one row when hasBottom is
 * set, and getItemViewType treats the position equal to the list size as that footer. Tapping an
 * album row opens AlbumDetailActivity through the hosting ParentFundBaseActivity.
 */
package com.miratia.client.parentfund.album.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.miratia.app.ifinance.share.filial.Album;
import com.miratia.client.parentfund.album.ui.AlbumDetailActivity;
import com.miratia.client.parentfund.app.ActivityCode;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

public class AlbumTimeLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view types only need to differ. TYPE_NORMAL inflates an album row and TYPE_BOTTOM
     * inflates the single footer.
     */
    private static final int TYPE_NORMAL = 1001;
    private static final int TYPE_BOTTOM = 1002;

    private Context mContext;
    private ArrayList<Album> mObjects;
    private LayoutInflater mInflater;
    /**
     * One Calendar is reused for every bind. Its time is reset on each bind, so nothing carries
     * over from the previous row.
     */
    private Calendar mCalendar;
    /**
     * hasBottom decides whether the footer row exists at all. loadFinish picks which of the two
     * footer messages it shows.
     */
    private boolean hasBottom, loadFinish;
    public static final String bottomMsgNomore = "已无更多数据";
    public static final String bottomMsgLoading = "加载中...";

    public AlbumTimeLineAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mObjects = new ArrayList<>(50);
        mCalendar = Calendar.getInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == TYPE_NORMAL) {
            view = mInflater.inflate(R.layout.item_timeline_album, parent, false);
            holder = new AlbumViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_timeline_bottom, parent, false);
            holder = new BottomViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on position rather than on the holder's class. The footer sits at index
        // mObjects.size(), so every lower position is a real album.
        if (getItemViewType(position) == TYPE_NORMAL) {
            Album item = mObjects.get(position);
            bindFilialItemData((AlbumViewHolder) holder, item);
        } else {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            if (loadFinish) {
                bottomViewHolder.bottomText.setText(bottomMsgNomore);
            } else {
                bottomViewHolder.bottomText.setText(bottomMsgLoading);
            }
        }
    }

    private void bindFilialItemData(AlbumViewHolder holder, Album item) {
        // A null createTime falls back to the current date, so the row still shows a day and a
        // month.
        if (item.createTime == null) {
            mCalendar.setTime(new Date());
        } else {
            mCalendar.setTime(item.createTime);
        }
        int day = mCalendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so a March date gives 2. That value is used directly as
        // the index into ActivityCode.CHINESE_MONTH.
        int month = mCalendar.get(Calendar.MONTH);

        // Concatenating with an empty string makes the value text. setText(int) would treat the
        // number as a resource id instead.
        holder.day.setText(day + "");
        holder.month.setText(ActivityCode.CHINESE_MONTH.get(month));


        // Each branch sets visibility both ways because recycled holders keep whatever state the
        // previous row left.
        if (TextUtils.isEmpty(item.content)) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setText(EmojiUtil.ubb2utf(item.content));
            holder.description.setVisibility(View.VISIBLE);
        }

        // status is a boxed Integer, and the null check stops the comparisons from unboxing null.
        // The marker shows for 2 or 3, the values for which the detail screen shows the
        // parent_read label.
        if (item.status != null && (item.status == 2 || item.status == 3)) {
            holder.albumState.setVisibility(View.VISIBLE);
        } else {
            holder.albumState.setVisibility(View.GONE);
        }

        // pictures must be non-null. With 0 pictures the image block is hidden, with 1 only image1
        // shows, and with 2 image3 is hidden. With 3 or more, the first three load, so 5 pictures
        // still show only three thumbnails.
        int provicurCount = item.pictures.size();

        if (provicurCount == 0) {
            holder.imageLayout.setVisibility(View.GONE);
        } else {
            holder.imageLayout.setVisibility(View.VISIBLE);
            ImageLoaderProvider.imageLoader().displayImage(item.pictures.get(0).smallPicUrl, holder.image1, ImageLoaderProvider.getInstance().getmLoadImageOptions());
            if (provicurCount == 1) {
                holder.rightImageLayout.setVisibility(View.GONE);
            } else if (provicurCount == 2) {
                holder.rightImageLayout.setVisibility(View.VISIBLE);
                holder.image3.setVisibility(View.GONE);
                ImageLoaderProvider.imageLoader().displayImage(item.pictures.get(0).smallPicUrl, holder.image1, ImageLoaderProvider.getInstance().getmLoadImageOptions());
                ImageLoaderProvider.imageLoader().displayImage(item.pictures.get(1).smallPicUrl, holder.image2, ImageLoaderProvider.getInstance().getmLoadImageOptions());
            } else {
                holder.rightImageLayout.setVisibility(View.VISIBLE);
                holder.image3.setVisibility(View.VISIBLE);
                ImageLoaderProvider.imageLoader().displayImage(item.pictures.get(0).smallPicUrl, holder.image1, ImageLoaderProvider.getInstance().getmLoadImageOptions());
                ImageLoaderProvider.imageLoader().displayImage(item.pictures.get(1).smallPicUrl, holder.image2, ImageLoaderProvider.getInstance().getmLoadImageOptions());
                ImageLoaderProvider.imageLoader().displayImage(item.pictures.get(2).smallPicUrl, holder.image3, ImageLoaderProvider.getInstance().getmLoadImageOptions());
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 10 albums and hasBottom set, this returns 11, and the footer is at position 10.
        return hasBottom ? mObjects.size() + 1 : mObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Without hasBottom, no position reaches mObjects.size(), so TYPE_BOTTOM is never
        // requested.
        return position == mObjects.size() ? TYPE_BOTTOM : TYPE_NORMAL;
    }


    class AlbumViewHolder extends RecyclerView.ViewHolder {
        TextView day;
        TextView month;
        TextView description;
        ImageView image1;
        ImageView image2;
        ImageView image3;
        View imageLayout;
        View rightImageLayout;
        View albumState;

        public AlbumViewHolder(View view) {
            super(view);
            // The position is read when the row is clicked, not when the holder is created, so the
            // right album opens after the holder is rebound. Footer holders get no listener.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Album item = mObjects.get(getPosition());
                    gotoGalleryDetail(item);
                }
            });
            day = (TextView) view.findViewById(R.id.day);
            month = (TextView) view.findViewById(R.id.month);
            description = (TextView) view.findViewById(R.id.description);
            image1 = (ImageView) view.findViewById(R.id.image1);
            image2 = (ImageView) view.findViewById(R.id.image2);
            image3 = (ImageView) view.findViewById(R.id.image3);
            imageLayout = view.findViewById(R.id.image_layout);
            rightImageLayout = view.findViewById(R.id.right_image_layout);
            albumState = view.findViewById(R.id.album_State);
        }

    }


    class BottomViewHolder extends RecyclerView.ViewHolder {
        TextView bottomText;

        public BottomViewHolder(View view) {
            super(view);
            bottomText = (TextView) view.findViewById(R.id.bottom_text);
        }

    }

    public void setHasBottom(boolean hasBottom) {
        this.hasBottom = hasBottom;
    }

    public void setLoadFinish(boolean loadFinish) {
        this.loadFinish = loadFinish;
    }

    /**
     * This and the add methods change only the backing list. The RecyclerView sees the change only
     * after the caller notifies it.
     */
    public void clear() {
        mObjects.clear();
    }

    /**
     * Returns the live list, not a copy, so edits made through it change what the adapter shows.
     */
    public ArrayList getData() {
        return mObjects;
    }

    public void addAll(Collection<Album> objects) {
        mObjects.addAll(objects);
    }

    public void add(Album album) {
        mObjects.add(album);
    }

    public void add(int i, Album album) {
        mObjects.add(i, album);
    }

    private void gotoGalleryDetail(final Album item) {
        // When the context is not a ParentFundBaseActivity, tapping a row does nothing.
        if (mContext instanceof ParentFundBaseActivity) {
            ((ParentFundBaseActivity) mContext).skip(AlbumDetailActivity.newIntent(item));
        }
    }

}
