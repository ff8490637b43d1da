/*
 * Feeds a ViewPager with one image page per data item. Subclasses say which URL each item shows
 * and what a tap does. Page views are inflated up front, in the constructor and again on
 * refreshData. instantiateItem attaches the click handler, loads the image through the shared
 * image loader and adds the page to the container. Because getItemPosition always returns
 * POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page from the new views.
 */
package com.miratia.client.thcommonui.api.fundview.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePosterAdapter<T> extends PagerAdapter {
    protected Context mContext;
    protected List<T> data;
    /**
     * Holds one pre-inflated page per data item, indexed by position. instantiateItem indexes it
     * directly, so it must stay the same size as data.
     */
    protected ArrayList<View> mAdView = new ArrayList<>();
    protected LayoutInflater inflater;

    protected BasePosterAdapter(List<T> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        // The inflater must exist before initViews inflates the pages.
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initViews();
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Appends one page per item and does nothing for a null or empty list. refreshData clears the
     * list first so the sizes stay equal.
     */
    private void initViews() {
        if (!ListUtils.isEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                mAdView.add(inflater.inflate(R.layout.item_viewpager, null));
            }
        }
    }

    @Override
    public int getCount() {
        return !ListUtils.isEmpty(data) ? data.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so after refreshData the pager destroys all pages and
        // instantiates them again from the freshly inflated views.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Pages are reused by position, and the click listener is replaced each time the page is
        // instantiated.
        final View view = mAdView.get(position);
        view.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                if (!ListUtils.isEmpty(data)) {
                    // Uses the position captured at instantiation to look up the current data
                    // list.
                    onPageClick(data.get(position));
                }
            }
        });
        // The image loads directly each time, with no lazy loading.
        String imageUrl = getItemImageUrl(data.get(position));
        // 这里先不考虑懒加载，只关系数据的取出和显示
        ImageView viewImg = (ImageView) view.findViewById(R.id.header_imageview);
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(
                imageUrl, viewImg,
                ImageLoaderProvider.getInstance().getmLoadBannerOptions());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    protected abstract void onPageClick(T item);

    protected abstract String getItemImageUrl(T item);

    /**
     * A null list is ignored. An empty list clears all pages, and getCount then returns 0.
     */
    public void refreshData(List<T> data){
        if(data != null){
            this.data = data;
            mAdView.clear();
            initViews();
            notifyDataSetChanged();
        }
    }
}
