/*
 * Shows a vertical list of fund transaction records, one row per TransProcess with an asset text
 * and a time text. setData hands the records to the inner adapter, which inflates each row, fills
 * it through the holder and logs an exposure event for each bound row. A row tap goes through the
 * adapter's item listener to this view's own listener, which receives that row's TransInfo.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.TransProcess;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

public class PropertyAssetsRecordListView extends THRecyclerView {

    public static interface OnRecordItemClickListener {
        public void onRecordItemClick(TransInfo transInfo);
    }

    private PropertyAssetsRecordAdapter mAdapter;
    private OnRecordItemClickListener mListener;

    public PropertyAssetsRecordListView(Context context) {
        this(context, null);
    }

    public PropertyAssetsRecordListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyAssetsRecordListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Converts 20 dp to pixels and uses it for equal left and right padding, with no top or
        // bottom padding.
        int paddingLeft = ViewCalculateUtils.getInstance().dip2px(context, 20f);
        setPadding(paddingLeft, 0, paddingLeft, 0);
        setLayoutManager(new LinearLayoutManager(context));
        // Separates rows with a 0.5 dp line drawn in the divider colour.
        addItemDecoration(new CustomRecyclerViewSpaceItemDecoration(context, 0, ViewCalculateUtils.getInstance().dip2px(context, 0.5f), ContextCompat.getColor(context, R.color.divider)));
        setHasFixedSize(true);
        // Nested scrolling is disabled, so this list does not dispatch nested scroll events to a
        // scrolling parent.
        setNestedScrollingEnabled(false);

        mAdapter = new PropertyAssetsRecordAdapter();
        mAdapter.setOnItemClickListener(new THRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View contentView, int position) {
                // Looks up the tapped row by its adapter position. The outer listener is called
                // only when the row, its TransInfo and a registered listener are all non-null, so
                // taps made before setOnRecordItemClickListener is called are ignored.
                TransProcess data = mAdapter.getDataList().get(position);
                if (data != null && data.getTransInfo() != null && mListener != null) {
                    mListener.onRecordItemClick(data.getTransInfo());
                }
            }
        });
        setAdapter(mAdapter);
    }

    public void setData(List<TransProcess> records) {
        // An empty or null list hides the whole view without touching the adapter, so rows from an
        // earlier call stay in the adapter while the view is hidden.
        if (ListUtils.isEmpty(records)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mAdapter.setDataList(records);
        }
    }

    public void setOnRecordItemClickListener(OnRecordItemClickListener listener) {
        mListener = listener;
    }

    public class PropertyAssetsRecordViewHolder extends THRecyclerViewHolder {

        @BindView(com.miratia.client.R.id.listMode)
        MiratiaTextView mTitleTv;

        @BindView(com.miratia.client.R.id.action_bar_activity_content)
        MiratiaTextView mDesTv;

        public PropertyAssetsRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null record leaves the row's texts as they were, and an empty asset text or time text
         * is shown as an empty string.
         */
        public void setData(TransProcess data) {
            if (data != null) {
                mTitleTv.setText(StringUtils.isEmpty(data.assetText) ? "" : data.assetText);
                mDesTv.setText(StringUtils.isEmpty(data.timeText) ? "" : data.timeText);
            }
        }

    }

    public class PropertyAssetsRecordAdapter extends THRecyclerViewAdapter<TransProcess, PropertyAssetsRecordViewHolder> {

        @Override
        public PropertyAssetsRecordViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // Inflates the row with attachToRoot set to false because the RecyclerView attaches
            // the row itself.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.view_property_assets_record_list_item, parent, false);
            return new PropertyAssetsRecordViewHolder(itemView);
        }

        @Override
        public void bind(PropertyAssetsRecordViewHolder holder, int position) {
            TransProcess data = dataList.get(position);
            if (data != null) {
                holder.setData(data);
                // Reports an exposure of the bound row under the fund code of its TransInfo, or
                // under an empty code when the record has no TransInfo.
                UserEventAnalysis.onExposureEvent(mContext, holder.itemView, "clk_hold_fund_trading", "id", data.getTransInfo() == null ? "" : data.getTransInfo().getFundCode());
            }
        }
    }

}
