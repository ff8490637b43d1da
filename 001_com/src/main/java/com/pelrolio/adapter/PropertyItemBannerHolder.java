/*
 * Shows a horizontally scrolling strip of banner images in a THRecyclerView and hides the strip
 * when there are no banners. The holder owns one adapter, which keeps the current banner list.
 * Each item view is tagged with its Banner when bound. A tap on an item reads that tag, logs a
 * click event and, when the banner has forward info, opens its target.
 */
package com.pelrolio.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.homepage.common.Banner;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的banner图列表
 */
public class PropertyItemBannerHolder {
	private THRecyclerView recyclerView;
    private PropertyItemBannerHolder.ImageViewRecyclerAdapter adapter;

    public PropertyItemBannerHolder(THRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Hidden from the start, so the strip shows only after setBannerData receives a non-empty
        // list.
        this.recyclerView.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(layoutManager);
        adapter = new PropertyItemBannerHolder.ImageViewRecyclerAdapter();
        this.recyclerView.setAdapter(adapter);
    }

    /**
     * 有banner数据时显示并更新滚动图,否则隐藏
     */
    public void setBannerData(List<Banner> bannerList) {
        // A null or empty list only hides the strip. The adapter keeps its previous banners until
        // initData or a later non-empty call replaces them.
        if (ListUtils.isEmpty(bannerList)) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setBanners(bannerList);
        }
    }

    public void initData() {
        recyclerView.setVisibility(View.GONE);
        // Clears the adapter with a fresh empty list, so getItemCount becomes 0 and no old images
        // remain bound.
        adapter.setBanners(new ArrayList<Banner>(0));
    }

    public static class ImageViewRecyclerAdapter extends RecyclerView.Adapter<ImageViewRecyclerAdapter.RecyclerItemHolder> implements View.OnClickListener {

		/**
		 * Starts empty, so getItemCount returns 0 before setBanners is called.
		 */
		private List<Banner> banners = new ArrayList<Banner>(3);

        public void setBanners(List<Banner> banners) {
            // Stores the caller's list itself rather than a copy. Changes the caller makes to that
            // list show up at the next notifyDataSetChanged.
            this.banners = banners;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_property_banner, parent, false);
            // One listener serves every item. It tells banners apart only by the tag that
            // onBindViewHolder sets.
            v.setOnClickListener(this);
            RecyclerItemHolder holder = new RecyclerItemHolder(v);
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerItemHolder holder, int position) {
            Banner banner = banners.get(position);
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(banner.iconUrl, holder.imageView, ImageLoaderProvider.getInstance().getmLoadBannerOptions());
            // The holder's imageView is the item view itself, so this tag sits on the same view
            // that receives the click.
            holder.imageView.setTag(banner);
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof Banner) {
                Banner banner = (Banner) tag;
                // A banner with no id is still logged, with an empty id string.
                String idStr = "";
                if (banner.bannerId != null) {
                    idStr = banner.bannerId.toString();
                }
                // The click is logged before forwarding, even when the banner has no forward info.
                UserEventAnalysis.onCommenEvent(v.getContext(), "click", "clk_my_activity", "id", idStr);
                if (banner.forwardInfo != null) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(banner.forwardInfo);
                }
            }
        }

        public static class RecyclerItemHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public RecyclerItemHolder(View itemView) {
                super(itemView);
                // The inflated item layout's root must be an ImageView, or this cast fails when
                // the holder is created.
                imageView = (ImageView) itemView;
            }
        }
    }
}
