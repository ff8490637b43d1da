/*
 * Shows a horizontally scrolling row of banner images. setData hides the whole view for an empty
 * list; otherwise it passes the list to the inner adapter and keeps the lifecycle owner. On bind,
 * the adapter loads each banner's icon through Glide and registers an exposure event tied to that
 * lifecycle owner. A click reports an event and navigates through the banner's forwardInfo. The
 * adapter reads mLifecycleOwner from the outer view, so it only has an owner after setData has
 * supplied one.
 */
package com.pelrolio.widget;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.pelrolio.utils.UserEventUtils;
import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.overscroll.OverScrollDecoratorHelper;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * @describe 我的资产页的横向banner
 */
public class BannersView extends THRecyclerView {

    private BannersAdapter mAdapter;
    private LifecycleOwner mLifecycleOwner;

    public BannersView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The 20dp padding goes on the left, right and bottom only, leaving no gap at the top.
        int padding = ViewCalculateUtils.getInstance().dip2px(context, 20f);
        setPadding(padding, 0, padding, padding);
        // With clipToPadding off, items scroll into the side padding instead of being cut at its
        // edge.
        setClipToPadding(false);
        mAdapter = new BannersAdapter();
        setAdapter(mAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(this, 1);
    }

    /**
     * 设置数据
     */
    public void setData(List<Banner> data, LifecycleOwner lifecycleOwner) {
        // A null or empty list only hides the view; the adapter keeps whatever list it had before.
        if (ListUtils.isEmpty(data)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mAdapter.setDataList(data);
            mLifecycleOwner = lifecycleOwner;
        }
    }


    public class BannersAdapter extends THRecyclerViewAdapter<Banner, THRecyclerViewHolder> {

        @Override
        public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed so layout params resolve, but the view is not attached, because
            // the RecyclerView attaches it itself.
            return new THRecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_property_banner, parent, false));
        }

        @Override
        public void bind(THRecyclerViewHolder holder, final int position) {
            // Null banner entries are skipped. Image loading and exposure happen only when the
            // item root is an ImageView.
            if (holder != null && dataList.get(position) != null) {
                if (holder.itemView instanceof ImageView) {
                    ImageView iconIv = (ImageView) holder.itemView;
                    // A solid color from R.color.background fills the item while the image loads.
                    GlideProvider.getInstance().loadImage(mContext, iconIv,
                            dataList.get(position).iconUrl,
                            RequestOptions
                                    .placeholderOf(new ColorDrawable(ContextCompat.getColor(BannersView.this.getContext(), R.color.background))));
                    // A null bannerId becomes "", which makes UserEventUtils leave out the "id"
                    // extra.
                    UserEventUtils.onExposure(mLifecycleOwner, holder.itemView,
                            "clk_main_my_banner", dataList.get(position).bannerId != null ? String.valueOf(dataList.get(position).bannerId) : "");
                }
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            final Banner data = dataList.get(position);
            // Banners without forwardInfo neither report a click nor navigate. When both happen,
            // the event is sent before the navigation.
            if (data != null && data.forwardInfo != null) {
                UserEventUtils.onEvent(BannersView.this.getContext(), "click", "clk_main_my_banner", data.bannerId != null ? String.valueOf(data.bannerId) : "");
                H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
            }
        }
    }
}
