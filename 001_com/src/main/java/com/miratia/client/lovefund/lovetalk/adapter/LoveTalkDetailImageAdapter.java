/*
 * Shows a list of image URLs as square grid cells, loading each image into the cell's ImageView
 * through the shared image loader. Each cell is sized so that three cells plus 48dp of spacing
 * fill the screen width. The row count is worked out in the constructor and again in refreshData,
 * and getView reads the URL at each position from the same list.
 */
package com.miratia.client.lovefund.lovetalk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miratia.client.lovefund.app.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class LoveTalkDetailImageAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private int itemSize;
    private int mWindowWidth;
    /**
     * The row count that getCount reports. It stays at its default of 0 when the constructor gets
     * a null or empty list, and only refreshData updates it afterwards.
     */
    private int mIconCount;
    private List<String> mData;

    public LoveTalkDetailImageAdapter(@NonNull Context context, List<String> datas) {
        mInflater = LayoutInflater.from(context);
        mWindowWidth = ScreenUtil.getInstance().getScreenWidth(context);
        mData = datas;
        if (!ListUtils.isEmpty(mData)) mIconCount = mData.size();
        // Each side is one third of what is left of the screen width after 48dp. For example, a
        // 1080px screen where 48dp comes to 144px gives (1080 - 144) / 3 = 312px.
        itemSize = (mWindowWidth - ViewCalculateUtils.getInstance().dip2px(context, 48)) / 3;
    }

    @Override
    public int getCount() {
        return mIconCount;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_lovetalk_image_gridview, null);
            // The view is inflated with no parent, so its size is set here. This happens only when
            // the view is first created, and recycled views keep their square size.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            holder.imgBg = convertView.findViewById(R.id.imgBg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions stay below mIconCount, which equals the size of mData as of the last
        // constructor or refreshData call.
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(mData.get(position), holder.imgBg, ImageLoaderProvider.getInstance().getmLoadNoImgOptions());
        return convertView;
    }

    static class ViewHolder {
        ImageView imgBg;
    }

    /**
     * Replaces the list and recomputes the count, since getCount reads mIconCount and not mData. A
     * null or empty list gives zero rows.
     */
    public void refreshData(List<String> data) {
        mData = data;
        mIconCount = ListUtils.isEmpty(mData) ? 0 : mData.size();
        notifyDataSetChanged();
    }
}
