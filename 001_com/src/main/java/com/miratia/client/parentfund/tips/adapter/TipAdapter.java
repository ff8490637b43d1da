/*
 * Shows a list of tips in a RecyclerView, one row per tip with title, type, a date, content text
 * and an optional image strip. The adapter holds a list reference that setDatas replaces, and
 * setDatas does not notify, so callers must call notifyDataSetChanged afterwards. Each row's
 * content layout stores its bound position as a tag. The adapter is the click listener for every
 * row: it reads that tag and passes it to the registered OnTipItemClickListener.
 */
package com.miratia.client.parentfund.tips.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.miratia.app.ifinance.share.filial.Tips;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TipAdapter extends RecyclerView.Adapter<TipAdapter.TipItemViewHolder> implements View.OnClickListener {

    /**
     * Callback for a tapped row, receiving the clicked content layout and the position stored in
     * its tag at bind time.
     */
    public interface OnTipItemClickListener {
        public void onTipItemClick(View view, int position);
    }

    private Activity activity;
    private LayoutInflater inflater;
    /**
     * A non-null list given to setDatas is kept by reference, not copied, so the adapter and the
     * caller share the same list object.
     */
    private List<Tips> datas;
    private OnTipItemClickListener itemClickListener;

    /**
     * The value 10 only holds until the constructor replaces it with the pixel size of margin_12;
     * it is used for the image strip's margins.
     */
    private int imageMargin = 10;

    public TipAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        imageMargin = activity.getResources().getDimensionPixelOffset(R.dimen.margin_12);
        // Starts empty, so getItemCount returns 0 until setDatas supplies rows.
        datas = new ArrayList<>(10);
        // A single formatter is created here and reused by every onBindViewHolder call.
        sdf = new SimpleDateFormat("yyyy-MM-dd");
    }

    public Tips getItem(int position) {
        return datas.get(position);
    }

    public void setOnTimeLineItemClickListner(OnTipItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDatas(List<Tips> datas) {
        // A null argument clears the current list in place rather than replacing it, so if that
        // list came from an earlier setDatas call, the caller's list is emptied too.
        if (datas == null) {
            this.datas.clear();
        } else {
            this.datas = datas;
        }
    }

    /**
     * The result is cast to whatever type the assignment expects, so a field of the wrong view
     * type fails with ClassCastException when it is assigned.
     */
    @SuppressWarnings("unchecked")
    protected <T> T $(View view, int resId) {
        return (T) view.findViewById(resId);
    }

    private SimpleDateFormat sdf;
    private String tempTime;

    @Override
    public TipItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_tip, parent, false);
        TipItemViewHolder item = new TipItemViewHolder(view);

        item.contentLayout = $(view, R.id.contentLayout);
        // Every row shares this adapter as its listener, so the row that was clicked is found only
        // through the tag set in onBindViewHolder.
        item.contentLayout.setOnClickListener(this);
        item.titleTextView = $(view, R.id.titleTextView);
        item.typeTextView = $(view, R.id.typeTextView);
        item.timeTextView = $(view, R.id.timeTextView);
        item.contentTextView = $(view, R.id.contentTextView);

        item.contentImageView = $(view, R.id.contentImageView);
        item.contentImageView.setHeightProportion(9f / 16f);

        return item;
    }

    @Override
    public void onBindViewHolder(TipItemViewHolder holder, int position) {
        Tips data = datas.get(position);
        // The date prefers modifyTime and falls back to createTime, then to an empty string; for
        // example, a tip with only a createTime is shown with that day as yyyy-MM-dd.
        if (data.modifyTime != null) {
            tempTime = sdf.format(data.modifyTime);
        } else if (data.createTime != null) {
            tempTime = sdf.format(data.createTime);
        } else {
            tempTime = "";
        }
        // The tag must be rewritten on every bind because a recycled holder can be reused at a
        // different position.
        holder.contentLayout.setTag(position);
        holder.titleTextView.setText(data.tipsTitle);
        holder.timeTextView.setText(tempTime);
        holder.typeTextView.setText(data.tipsType);
        holder.contentTextView.setText(data.content);
        holder.setImageView(data.tipsImage, imageMargin);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only Integer tags are forwarded, and only when a listener has been registered; otherwise
        // the click is ignored.
        if (tag != null && tag instanceof Integer && itemClickListener != null) {
            itemClickListener.onTipItemClick(v, (int) tag);
        }
    }

    public static class TipItemViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout contentLayout;
        private MiratiaTextView titleTextView;
        private MiratiaTextView typeTextView;
        private MiratiaTextView timeTextView;
        private MiratiaTextView contentTextView;
        private MiratiaImageView contentImageView;

        public TipItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * With no URL the image is collapsed to zero size with no top margin and the text may use
         * up to 3 lines; with a URL the image is full width with margins on all sides, the text is
         * cut to 1 line and the image is loaded.
         */
        public void setImageView(String imageUrl, int imageMargin) {
            if (contentImageView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentImageView.getLayoutParams();
                if (StringUtils.isEmpty(imageUrl)) {
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    layoutParams.setMargins(imageMargin, 0, imageMargin, imageMargin);
                    contentImageView.setLayoutParams(layoutParams);
                    contentTextView.setMaxLines(3);
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = 0;
                    layoutParams.setMargins(imageMargin, imageMargin, imageMargin, imageMargin);
                    contentImageView.setLayoutParams(layoutParams);
                    contentTextView.setMaxLines(1);
                    if (!StringUtils.isEmpty(imageUrl)) {
                        ImageLoaderProvider.getInstance().getImageLoader().displayImage(imageUrl, contentImageView, ImageLoaderProvider.getInstance().getSquareOptions_180());
                    } else {
                        contentImageView.setImageResource(R.drawable.icon_default);
                    }

                }
            }
        }
    }
}
