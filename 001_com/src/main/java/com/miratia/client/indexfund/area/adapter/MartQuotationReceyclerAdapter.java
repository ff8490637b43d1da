/*
 * Shows a list of IndexAreaVO sections, each as a row with a bold title, a time line and a
 * three-column grid of IndexMarket entries. getViewHolder inflates the row layout and builds a
 * QuotationsViewHolder, which creates its own grid adapter once. bind takes the item at the
 * position from the inherited dataList. It pushes the item's title, subtitle and market list into
 * that holder, so rebinding only swaps data and never rebuilds the grid.
 */
package com.miratia.client.indexfund.area.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.config.IndexAreaVO;
import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.client.indexfund.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class MartQuotationReceyclerAdapter extends THRecyclerViewAdapter<IndexAreaVO, THRecyclerViewHolder> {

    public MartQuotationReceyclerAdapter() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Non-static so it can read the outer adapter's mContext. Each holder owns one
     * StockMarketAdapter grid, and only that adapter's data is swapped on rebind.
     */
    public class QuotationsViewHolder extends THRecyclerViewHolder{

        @BindView(R.id.title_tv)
        MiratiaTextView titleTv;

        @BindView(R.id.sub_title_tv)
        MiratiaTextView subTitleTv;

        @BindView(R.id.tvTime)
        MiratiaTextView tvTime;

        @BindView(R.id.list_view)
        THRecyclerView listView;

        @BindView(R.id.more_btn)
        View btnMore;

        private com.teldatro.widget.market.StockMarketAdapter mAdapter;

        public QuotationsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            titleTv.getPaint().setFakeBoldText(true);
            // mContext must already be set on the adapter when holders are created, since the grid
            // layout manager is built from it.
            listView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mAdapter = new com.teldatro.widget.market.StockMarketAdapter();
            listView.setAdapter(mAdapter);
            // The more button is hidden for every row, and nothing in this adapter shows it again.
            btnMore.setVisibility(View.GONE);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        public void setDataList(List<IndexMarket> indexMarketList){
            mAdapter.setDataList(indexMarketList);
        }
    }

    @Override
    public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself later, while the inflated
        // root still gets layout params from parent.
        return new QuotationsViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_hot_index_fund_quotations, parent, false));
    }

    @Override
    public void bind(THRecyclerViewHolder holder, int position) {
        IndexAreaVO item = dataList.get(position);
        // A null item leaves every view showing what the recycled holder held from its previous
        // position.
        if (item != null){
            // The cast holds because getViewHolder only ever creates QuotationsViewHolder
            // instances.
            QuotationsViewHolder viewHolder = (QuotationsViewHolder) holder;
            viewHolder.titleTv.setText(item.getTitle());
            viewHolder.setDataList(item.getIndexMarketList());
            // The subtitle goes into tvTime, not subTitleTv. An empty subtitle sets empty text so
            // a recycled row does not keep the previous row's time.
            if (StringUtils.isEmpty(item.getSubTitle())){
                viewHolder.tvTime.setText("");
            }else {
                viewHolder.tvTime.setText(item.getSubTitle());
            }
        }

    }
}
