/*
 * Drop-down popup that lists filter choices from a string-array resource and reports the tapped
 * one to a single listener. onCreateContentView inflates the layout, binds its views and fills a
 * RecyclerView with the items built by formatDataList, whose first row starts selected. A row tap
 * moves the single selection to that row, notifies the listener, redraws the rows and closes the
 * popup. Selection is held in the item objects rather than in the row views.
 */
package com.miratia.client.fund.app.heightend;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.popupwindow.THPopupWindow;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 高端理财筛选
 */

public class HeightEndFundFilterPopupWindow extends THPopupWindow {
    @BindView(R.id.recycler_view)
    THRecyclerView mRecyclerView;
    @BindColor(R.color.black_alpha)
    int bgColor;

    private HeightEndFundFilterAdapter mAdapter;
    private OnFilterItemClickListener mListener;

    /**
     * Width is the full screen width, and the base popup is asked to align its background with
     * gravity TOP.
     */
    public HeightEndFundFilterPopupWindow(Context context) {
        super(context);
        setWidth(ScreenUtils.getScreenWidth(context));
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.TOP);
    }

    /**
     * ButterKnife.bind has to run before mRecyclerView is used, since the field is null until
     * then.
     */
    @Override
    public View onCreateContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_height_end_fund_filter_popupwindow, null);
        ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new HeightEndFundFilterAdapter();
        mAdapter.setDataList(formatDataList());
        mRecyclerView.setAdapter(mAdapter);
        return view;
    }

    /**
     * 整理展示筛选数据
     */
    private List<HeightEndFundFilterItem> formatDataList() {
        String[] filterItems = getContext().getResources().getStringArray(R.array.height_end_fund_filter_array);
        List<HeightEndFundFilterItem> filterItemList = new ArrayList<>();
        HeightEndFundFilterItem filterItem;
        for (int i = 0; i < filterItems.length; i++) {
            filterItem = new HeightEndFundFilterItem();
            filterItem.text = filterItems[i];
            filterItem.value = i - 1;
            filterItem.selected = (i == 0);
            filterItemList.add(filterItem);
        }
        return filterItemList;
    }

    public class HeightEndFundFilterAdapter extends THRecyclerViewAdapter<HeightEndFundFilterItem, HeightEndFundFilterAdapter.HeightEndFundFilterViewHolder> {

        @Override
        public HeightEndFundFilterViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new HeightEndFundFilterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_height_end_fund_filter, parent, false));
        }

        @Override
        public void bind(HeightEndFundFilterViewHolder holder, int position) {
            HeightEndFundFilterItem item = dataList.get(position);
            if (item != null) {
                holder.mTextTv.setText(item.text);
                holder.setSelected(item.selected);
            }
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            HeightEndFundFilterItem item = dataList.get(position);
            for (HeightEndFundFilterItem i : dataList) {
                i.selected = false;
            }

            item.selected = true;
            if (mListener != null) {
                mListener.onFilterItemClick(item);
            }
            notifyDataSetChanged();
            dismiss();
        }

        public class HeightEndFundFilterViewHolder extends THRecyclerViewHolder {
            @BindView(R.id.text_tv)
            MiratiaTextView mTextTv;
            @BindView(R.id.selected_iv)
            MiratiaImageView mSelectedIv;
            @BindColor(R.color.black_text_22)
            int mNormalTextColor;
            @BindColor(R.color.light_gold)
            int mSelectedTextColor;

            public HeightEndFundFilterViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * A selected row gets the gold text color and a visible check mark; any other row gets
             * the normal color, and its mark is removed from layout with GONE.
             */
            public void setSelected(boolean selected) {
                if (selected) {
                    mTextTv.setTextColor(mSelectedTextColor);
                    mSelectedIv.setVisibility(View.VISIBLE);
                } else {
                    mTextTv.setTextColor(mNormalTextColor);
                    mSelectedIv.setVisibility(View.GONE);
                }
            }
        }
    }

    public interface OnFilterItemClickListener {
        void onFilterItemClick(HeightEndFundFilterItem item);
    }

    /**
     * The fields are package-private; the activity reads value directly when a row is chosen.
     */
    public class HeightEndFundFilterItem {
        boolean selected;
        String text;
        int value;
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and null stops notifications.
     */
    public void setListener(OnFilterItemClickListener mListener) {
        this.mListener = mListener;
    }
}
