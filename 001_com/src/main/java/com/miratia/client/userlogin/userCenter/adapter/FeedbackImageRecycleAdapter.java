package com.miratia.client.userlogin.userCenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.LogUtils;
import com.miratia.client.userlogin.app.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImageRecycleAdapter extends RecyclerView.Adapter<FeedbackImageRecycleAdapter.ItemHolderView> implements View.OnClickListener {
    public static final String TAG = "feedback_recycle";
    /**
     * Count of images; addData raises it and remove lowers it, and getImagesPaths sizes its result
     * from it.
     */
    private int loadImage = 0;
    private LayoutInflater mInflater;
    /**
     * Slot entries: image URIs, or "" for the add placeholder.
     */
    private List<String> datas;
    private OnItemClickListener clickListener;
    /**
     * Caps the list at three entries, placeholder included.
     */
    private static final int MAX_SIZE = 3;//最大支持3张图片

    public FeedbackImageRecycleAdapter(LayoutInflater inflater,
                                       OnItemClickListener clickListener) {
        mInflater = inflater;
        datas = new ArrayList<String>(4);
        this.clickListener = clickListener;
        initData();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public FeedbackImageRecycleAdapter.ItemHolderView onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(
                R.layout.item_feedback_image, viewGroup, false);

        ItemHolderView holder = new ItemHolderView(view);
        // Both image views share this adapter as click listener; onClick tells them apart by id
        // and reads the position from the tag set in onBindViewHolder.
        holder.contentView = (ImageView) view.findViewById(R.id.imageview_selected);
        // 为ImageView添加点击事件
        holder.contentView.setOnClickListener(this);

        holder.deleteView = (ImageView) view.findViewById(R.id.imageview_selected_delete);
        // 为ImageView添加点击事件
        holder.deleteView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(
            ItemHolderView viewHolder, int i) {
        String data = datas.get(i);
        LogUtils.LogD(TAG, "onBindViewHolder " + i + " " + data);
        // An empty entry shows the placeholder drawable with no delete icon. A path is loaded
        // through the image loader with its no-cache options.
        if (TextUtils.isEmpty(data)) {
            viewHolder.contentView.setImageResource(R.drawable.transform);
            viewHolder.deleteView.setVisibility(View.GONE);
        } else {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(data, viewHolder.contentView,
                    ImageLoaderProvider.getInstance().getmNoCacheImgOptioins());
            viewHolder.deleteView.setVisibility(View.VISIBLE);
        }

        // The tag is reset on every bind, so after notifyItemRangeChanged the tags match the
        // shifted positions.
        viewHolder.contentView.setTag(new Integer(i));
        viewHolder.deleteView.setTag( new Integer(i));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener {
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        public void onItemClick(int position);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, every click is ignored, delete taps included.
        if (clickListener != null) {
            if (v.getId() == R.id.imageview_selected) {
                Integer object = (Integer) v.getTag();
                String data = datas.get(object);
                //检查是否需要增加
                if (TextUtils.isEmpty(data)) {
                    clickListener.onItemClick((Integer) v.getTag());
                }
            } else if (R.id.imageview_selected_delete == v.getId()) {
                Integer object = (Integer) v.getTag();
                remove(object);
            }
        }
    }

    /**
     * Example: ["a","b","c"] with loadImage 3 and no placeholder; removing 0 gives ["b","c"] with
     * loadImage 2. The check below then appends "", giving ["b","c",""]. By contrast, ["a","b",""]
     * with loadImage 2 becomes ["b",""] with loadImage 1 and nothing is appended.
     */
    private void remove(int position) {
        LogUtils.LogD(TAG, "removeData start:" + position + " data.size:" + datas.size());
        // A position at or beyond the list size is ignored.
        if (position < datas.size()) {
            LogUtils.LogD(TAG, "remove start:" + datas.size());
            datas.remove(position);
            notifyItemRemoved(position);
            loadImage --;
            LogUtils.LogD(TAG, "remove end:" + datas.size());
            if(datas.size() == 2 && loadImage == 2) {
                //去掉两个满的情况
                datas.add("");
                notifyItemInserted(datas.size() - 1);
            }
            // Rebinds every row from position onward so their tags hold the new positions.
            notifyItemRangeChanged(position, datas.size() - position);
        }

        LogUtils.LogD(TAG, "removeData end" + position + " data.size:" + datas.size());
    }

    /**
     * Example: ["a",""] with loadImage 1; addData(1,"b") gives ["a","b",""]. Then addData(2,"c")
     * gives four entries, so the trim below drops index 3 and leaves ["a","b","c"] with no
     * placeholder. The data is inserted only when position is below the current size.
     */
    public void addData(int position, String data) {
        loadImage++;//标记数量
        LogUtils.LogD(TAG, "addData start position:"  + position + " data:" + data + " data.size:" + datas.size());
        if (!TextUtils.isEmpty(data)) {
            if (position < datas.size()) {
                datas.add(position, data);
                notifyItemInserted(position);
            }

            // Index MAX_SIZE is the last entry, which is the placeholder when images are inserted
            // in front of it.
            if (datas.size() > MAX_SIZE) {
                //看是否需要删除多余的
                datas.remove(MAX_SIZE);
                notifyItemRemoved(MAX_SIZE);
            }
            LogUtils.LogD(TAG, "addData end position:" +  position + " data.size:" + datas.size());
            notifyItemRangeChanged(position, datas.size() - position);
        }
    }

    /**
     * Resets to a single placeholder with no images; the constructor calls this before any
     * observer is attached.
     */
    public void initData() {
        datas.clear();
        loadImage = 0;
        datas.add("");
        notifyItemRangeChanged(0, 1);
    }

     static class ItemHolderView extends RecyclerView.ViewHolder {
        ImageView deleteView;
        ImageView contentView;

        public ItemHolderView(View itemView) {
            super(itemView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }


    }

    public String[] getImagesPaths() {
        String[] strings = new String[loadImage];
        if (loadImage > 0 && loadImage <= datas.size()) {
            for(int i = 0; i < loadImage;  i++) {
                strings[i] = datas.get(i);
                String profit = "file://";
                 if (strings[i]!= null) {
                    strings[i] = strings[i].replace(profit, "");
                }
            }
        }
        return strings;
    }


}
