/*
 * Feeds a list of index quotes into a grid of rows. getViewHolder inflates one row per holder, and
 * bind hands the entry at that position to the holder. The holder writes the name, point value and
 * increase into its three text views, colouring the last two by the increase. The data list and
 * context come from the base adapter.
 */
package com.teldatro.widget.market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.config.IndexMarket;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class StockMarketAdapter extends THRecyclerViewAdapter<IndexMarket, StockMarketAdapter.StockMarketViewHolder> {

    @Override
    public StockMarketViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler attaches the row itself, and a view that
        // already has a parent cannot be added to the list.
        return new StockMarketViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fund_stock_market, parent, false));
    }

    @Override
    public void bind(StockMarketViewHolder holder, int position) {
        // A null entry is skipped, since setData reads its fields without any null check.
        if (null != dataList.get(position)) {
            holder.setData(dataList.get(position));
        }
    }

    public class StockMarketViewHolder extends THRecyclerViewHolder {

        @BindView(com.miratia.client.R.id.expanded_menu)
        MiratiaTextView mIndexNameTv;
        @BindView(com.miratia.client.R.id.notification_main_column)
        MiratiaTextView mPointLocationTv;
        @BindView(com.miratia.client.R.id.alertTitle)
        MiratiaTextView mIncreaseTv;
        private TextStyleConvertUtils.IncreaseBuilder builder;

        public StockMarketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One builder per holder is reused on every bind, so each row is formatted with the
            // same setNeedX100 setting.
            builder = new TextStyleConvertUtils.IncreaseBuilder()
                    .setNeedX100(true);
            // Set once here because the paint flag stays on the view across later rebinds of this
            // holder.
            mIndexNameTv.getPaint().setFakeBoldText(true);
        }

        public void setData(IndexMarket data) {
            // A name that StringUtils.isEmpty rejects is shown as an empty string instead of being
            // passed through.
            mIndexNameTv.setText(StringUtils.isEmpty(data.getIndexName()) ? "" : data.getIndexName());
            // One colour, chosen from the increase, is applied to both the point value and the
            // increase, so the row reads as one direction.
            int color = TextStyleConvertUtils.getColorByNum(data.getIncreate());
            mPointLocationTv.setTextColor(color);
            mPointLocationTv.setText(MathUtils.getDecimalString(data.getPointLocation(), 2));
            mIncreaseTv.setTextColor(color);
            mIncreaseTv.setText(TextStyleConvertUtils.formatIncrease(data.getIncreate(), builder));
        }
    }
}
