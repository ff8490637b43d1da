/*
 * Shows fund shortcut entries as a four-column grid of icon, title and optional badge cells.
 * setData takes the entry list and a lifecycle owner: an empty or null list hides the whole view,
 * otherwise the list goes to the adapter. The adapter builds a FunctionsItemView per cell in code,
 * fills it while binding and logs an exposure event with the stored lifecycle owner. A click logs
 * the entry's banner id and hands its forward info to H5AndNativeSkipManager for navigation.
 */
package com.teldatro.widget;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miratia.app.ifinance.share.fund.FundHomepageSubResult;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * 每行4个按钮的view
 *
 */

public class FunctionsView extends THRecyclerView {

    private FunctionsViewAdapter mAdapter;

    /**
     * Used only for exposure logging in bind; it stays null until a non-empty list is set.
     */
    private LifecycleOwner mLifecycleOwner;

    public FunctionsView(Context context) {
        this(context, null);
    }

    public FunctionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FunctionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new FunctionsViewAdapter();
        setAdapter(mAdapter);
    }

    public void setData(List<FundHomepageSubResult> subResults, LifecycleOwner lifecycleOwner) {
        if (ListUtils.isEmpty(subResults)) {
            // On an empty list the adapter's previous data and the lifecycle owner are left as
            // they were; only the visibility changes.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mAdapter.setDataList(subResults);
            mLifecycleOwner = lifecycleOwner;
        }
    }

    /**
     * 适配器
     */

    public class FunctionsViewAdapter extends THRecyclerViewAdapter<FundHomepageSubResult, THRecyclerViewHolder> {

        @Override
        public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // The parent is ignored; every cell is the same item view type built from the
            // adapter's context.
            return new THRecyclerViewHolder(new FunctionsItemView(mContext));
        }

        @Override
        public void bind(THRecyclerViewHolder viewHolder, int position) {
            FundHomepageSubResult item = dataList.get(position);
            // Null entries and holders of any other view type are left unbound.
            if (null != item && viewHolder.itemView instanceof FunctionsItemView) {
                FunctionsItemView itemView = (FunctionsItemView) viewHolder.itemView;
                itemView.setIcon(item.getIconURL());
                itemView.setTitle(item.getTitle());
                itemView.setBubble(item.getBubbleIcon());
                // Exposure is tied to the lifecycle owner and the bound view, tagged with the
                // entry's banner id.
                UserEventAnalysis.onExposureEvent(mLifecycleOwner, itemView, "clk_main_fund_kong", "id", item.getBannerId());
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            // Null entries do nothing beyond the superclass handling.
            FundHomepageSubResult item = dataList.get(position);
            if (null != item){
                UserEventAnalysis.onCommenEvent(mContext, "click", "clk_main_fund_kong", "id", item.getBannerId());
                H5AndNativeSkipManager.getInstance().skipByInfo(item.getForwardInfo());
            }
        }
    }

    public class FunctionsItemView extends RelativeLayout{

        @BindView(R.id.bubble_iv)
        MiratiaImageView mBubbleIv;

        @BindView(R.id.icon_iv)
        MiratiaImageView mIconIv;

        @BindView(R.id.title_tv)
        MiratiaTextView mTitleTv;

        public FunctionsItemView(Context context) {
            super(context);
            // 10dp top and 16dp bottom padding set the vertical spacing between grid rows.
            setPadding(0, ViewCalculateUtils.getInstance().dip2px(context, 10), 0, ViewCalculateUtils.getInstance().dip2px(context, 16));
            inflate(context, R.layout.item_fund_functions, this);
            // Binding must come after inflate so the bubble, icon and title ids exist inside this
            // view.
            ButterKnife.bind(this, this);
        }

        public void setIcon(String iconURL){
            // The background colour fills the icon slot while the image loads.
            Glide.with(getContext()).load(iconURL).apply(RequestOptions.placeholderOf(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.background)))).into(mIconIv);
        }

        public void setTitle(String title){
            mTitleTv.setText(title);
        }

        public void setBubble(String bubbleUrl){
            if (StringUtils.isEmpty(bubbleUrl)){
                mBubbleIv.setVisibility(GONE);
            }else {
                // Visibility is set back explicitly because recycled cells may have hidden the
                // badge for an earlier entry.
                mBubbleIv.setVisibility(VISIBLE);
                GlideProvider.getInstance().loadImage(getContext(), mBubbleIv, bubbleUrl);
            }
        }
    }

}
