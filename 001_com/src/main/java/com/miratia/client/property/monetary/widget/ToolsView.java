/*
 * Shows a titled panel of tool shortcuts from one wallet card's sub-cards; each item is an icon
 * loaded by Glide above a title. setData picks a layout by count. Up to three items are built
 * directly into an evenly weighted row; more go to a four-column recycler grid through the
 * adapter. In both layouts each item registers exposure tracking. A tap logs a click event and
 * jumps straight to the sub-card's forward target, with no login or auth step.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class ToolsView extends LinearLayout {

    @BindView(R2.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R2.id.container)
    LinearLayout mContainer;
    @BindView(R2.id.list_view)
    THRecyclerView mListView;

    /**
     * Created once in the constructor and reused; setData only swaps its data list.
     */
    private ToolsViewAdapter mAdapter;

    public ToolsView(Context context) {
        super(context);
        inflate(context, R.layout.view_monetary_tools, this);
        // Full width and content height are set as the panel's own layout params before the fields
        // are bound.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        ButterKnife.bind(this, this);
        setOrientation(VERTICAL);

        mTitleTv.getPaint().setFakeBoldText(true);

        // Four columns: with five tools, for example, the grid shows four in the first row and one
        // in the second.
        mListView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new ToolsViewAdapter();
        mListView.setAdapter(mAdapter);
    }

    public void setData(WalletCard data) {
        // A null card or one with no sub-cards hides the panel; the title and items keep their
        // previous content.
        if (data == null || ListUtils.isEmpty(data.getSubCards())) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        mTitleTv.setText(StringUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());

        // More than three tools go into the 4-column grid; otherwise they share one row evenly
        if (data.getSubCards().size() > 3) {
            mListView.setVisibility(VISIBLE);
            mContainer.setVisibility(GONE);
            // The adapter receives the sub-card list as it is, so null entries reach bind and
            // onItemClick, which skip them.
            mAdapter.setDataList(data.getSubCards());
        } else {
            mListView.setVisibility(GONE);
            // Cleared first so that repeated setData calls do not keep adding items to the row.
            mContainer.removeAllViews();
            for (SubWalletCard item : data.getSubCards()) {
                if (item == null) continue;
                // Zero width with weight 1 splits the row evenly: two tools each take half the
                // width, three each take a third.
                mContainer.addView(createItem(item), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            }
            mContainer.setVisibility(VISIBLE);
        }
    }

    private ToolsItemView createItem(final SubWalletCard item) {
        // setData skips null items before calling this, so that path never reaches here with null.
        if (item == null) return null;
        ToolsItemView itemView = new ToolsItemView(getContext());
        itemView.setIcon(item.getIconUrl());
        itemView.setTitle(item.getLeft1Txt());
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(getContext(),"click", item.buryingPoint);
                H5AndNativeSkipManager.getInstance().skipByInfo(item.getForwardInfo());
            }
        });
        // Exposure is registered on each newly built item, so every setData in row mode registers
        // fresh views.
        UserEventAnalysis.onExposureEvent(getContext(), itemView, item.buryingPoint);
        return itemView;
    }

    /**
     * A non-static inner class, so its holders can build ToolsItemView, which is itself an inner
     * class of ToolsView; mContext and dataList are inherited from THRecyclerViewAdapter.
     */
    public class ToolsViewAdapter extends THRecyclerViewAdapter<SubWalletCard, THRecyclerViewHolder> {

        @Override
        public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // Each holder wraps a bare ToolsItemView; its content is filled later in bind.
            return new THRecyclerViewHolder(new ToolsItemView(mContext));
        }

        @Override
        public void bind(THRecyclerViewHolder holder, int position) {
            SubWalletCard item = dataList.get(position);
            // A null entry is skipped without touching the holder's view.
            if (item == null) return;
            if (holder.itemView instanceof ToolsItemView) {
                ToolsItemView view = (ToolsItemView) holder.itemView;
                view.setIcon(item.getIconUrl());
                view.setTitle(item.getLeft1Txt());
                // Exposure is registered on every bind, including when a holder is reused for
                // another position.
                UserEventAnalysis.onExposureEvent(mContext, view, item.buryingPoint);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            // The base handler runs before the click is logged and the jump starts.
            super.onItemClick(view, position);
            SubWalletCard item = dataList.get(position);
            if (item == null) return;
            UserEventAnalysis.onCommenEvent(mContext,"click", item.buryingPoint);
            H5AndNativeSkipManager.getInstance().skipByInfo(item.getForwardInfo());
        }
    }

    /**
     * One tool cell, used both by createItem in the row and by the adapter in the grid.
     */
    public class ToolsItemView extends RelativeLayout {
        @BindView(R2.id.icon_iv)
        MiratiaImageView mIconIv;
        @BindView(R2.id.title_tv)
        MiratiaTextView mTitleTv;

        public ToolsItemView(Context context) {
            super(context);
            // Padding is converted from dp: 6 on the left and right, 20 at the bottom, none on
            // top.
            setPadding(ViewCalculateUtils.getInstance().dip2px(context,6.0f), 0, ViewCalculateUtils.getInstance().dip2px(context,6.0f), ViewCalculateUtils.getInstance().dip2px(context,20.0f));
            inflate(context, R.layout.item_monetary_tools, this);
            ButterKnife.bind(this, this);
            mTitleTv.getPaint().setFakeBoldText(true);
        }

        public void setIcon(String url) {
            // Until the image arrives, a drawable in the background colour fills the icon view.
            Glide.with(getContext()).load(url).apply(RequestOptions.placeholderOf(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.background))))
                    .into(mIconIv);

        }

        public void setTitle(String title) {
            mTitleTv.setText(title);
        }
    }
}
