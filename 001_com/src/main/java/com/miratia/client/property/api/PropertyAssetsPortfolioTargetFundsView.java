/*
 * Shows a vertical, non-scrolling list of target funds, one row per TargetFund with its name, held
 * volume, current value and percentage, and hides itself when there is nothing to show. The
 * constructor builds the list and its single adapter once. setData hands each new list to that
 * adapter, the adapter inflates a row holder per item, and the holder fills the row's text views.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.combine.prod.TargetFund;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class PropertyAssetsPortfolioTargetFundsView extends LinearLayout {

    @BindView(com.miratia.client.R.id.home)
    THRecyclerView mListView;

    private PropertyAssetsPortfolioTargetFundsAdapter mAdapter;

    public PropertyAssetsPortfolioTargetFundsView(Context context) {
        this(context, null);
    }

    public PropertyAssetsPortfolioTargetFundsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyAssetsPortfolioTargetFundsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_property_assets_portfolio_target_funds, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, this);

        // Fixed size tells the list that content changes do not change its own size. With nested
        // scrolling off, it moves with the enclosing scroll container instead of scrolling by
        // itself.
        mListView.setHasFixedSize(true);
        mListView.setNestedScrollingEnabled(false);
        mListView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new PropertyAssetsPortfolioTargetFundsAdapter();
        mListView.setAdapter(mAdapter);
    }

    /**
     * A null or empty list only hides the view and leaves the adapter's previous rows in place. A
     * non-empty list replaces them and shows the view.
     */
    public void setData(List<TargetFund> list) {
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
        } else {
            mAdapter.setDataList(list);
            setVisibility(VISIBLE);
        }
    }


    public class PropertyAssetsPortfolioTargetFundsAdapter extends THRecyclerViewAdapter<
            TargetFund, PropertyAssetsPortfolioTargetFundsViewHolder> {

        @Override
        public PropertyAssetsPortfolioTargetFundsViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent without attaching gives the row the parent's layout
            // params, while the list itself decides when to attach it.
            return new PropertyAssetsPortfolioTargetFundsViewHolder(LayoutInflater
                    .from(mContext).inflate(R.layout.view_item_target_fund_list, parent, false));
        }

        @Override
        public void bind(PropertyAssetsPortfolioTargetFundsViewHolder holder, int position) {
            // A null entry clears the row, so a recycled holder shows no text of an earlier row.
            TargetFund targetFund = dataList.get(position);
            if (targetFund != null) {
                holder.setData(targetFund);
            } else {
                holder.mFundNameTv.setText("");
                holder.mHoldValueTv.setText("");
                holder.mFundRatioTv.setText("");
                holder.mFundValueTv.setText("");
            }
        }
    }

    /**
     * Being an inner class, each holder keeps a reference to its enclosing view and can only be
     * created through an instance of it.
     */
    public class PropertyAssetsPortfolioTargetFundsViewHolder extends THRecyclerViewHolder {
        @BindView(com.miratia.client.R.id.line3)
        MiratiaTextView mFundNameTv;
        @BindView(com.miratia.client.R.id.progress_horizontal)
        MiratiaTextView mFundValueTv;
        @BindView(com.miratia.client.R.id.progress_circular)
        MiratiaTextView mFundRatioTv;
        @BindView(com.miratia.client.R.id.split_action_bar)
        MiratiaTextView mHoldValueTv;

        public PropertyAssetsPortfolioTargetFundsViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's own view, not from the enclosing view.
            ButterKnife.bind(this, itemView);
        }

        public void setData(TargetFund targetFund) {
            // A null fund leaves the texts unchanged; bind clears them itself in that case.
            if (targetFund != null) {
                mFundNameTv.setText(targetFund.fundName);
                mHoldValueTv.setText(targetFund.holdVol);
                mFundRatioTv.setText(targetFund.percentage);
                mFundValueTv.setText(targetFund.currentValue);
            }
        }
    }
}
