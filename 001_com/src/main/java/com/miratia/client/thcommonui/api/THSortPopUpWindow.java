/*
 * A full-width popup that lists sort options in a RecyclerView and shows the selected option in a
 * highlight colour. The inner adapter reads the popup's selectedItem directly, and it calls
 * setSelectedId and dismiss on the popup. So a click on an option selects it, closes the popup,
 * and then reports the item to the registered listener. Options are matched by id only, because
 * SortItem's equality ignores text. A tap on the content view outside a row also dismisses the
 * popup.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.popupwindow.THPopupWindow;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

import java.util.ArrayList;
import java.util.List;

public class THSortPopUpWindow extends THPopupWindow {

    private List<SortItem> mSortItemList = new ArrayList<SortItem>();

    private SortAdapter mAdapter;

    private OnSortItemClickListener listener;

    /**
     * This field stays 0 until ButterKnife.bind runs in the constructor, so binding has to come
     * before it is used as the popup background.
     */
    @BindColor(com.miratia.client.thcommonui.app.R.color.black_alpha)
    int bgColor;

    @BindView(com.miratia.client.thcommonui.app.R.id.list_view)
    THRecyclerView listView;

    private SortItem selectedItem;

    public THSortPopUpWindow(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.view_th_sort_popupwindow, null);
        // This must run before listView and bgColor are used below, because both are filled in by
        // binding.
        ButterKnife.bind(this, view);

        setContentView(view);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(bgColor));

        listView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SortAdapter();
        mAdapter.setSelectedColor(ContextCompat.getColor(context, R.color.primary_blue));
        mAdapter.setDefaultColor(ContextCompat.getColor(context, R.color.black_text));
        mAdapter.setDataList(mSortItemList);
        listView.setAdapter(mAdapter);

        // Clicks that reach the root view, outside the list rows, close the popup without changing
        // the selection.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                THSortPopUpWindow.this.dismiss();
            }
        });
    }

    public void setSelectTextColor(int selectTextColor) {
        mAdapter.setSelectedColor(selectTextColor);
    }

    /**
     * The margin is applied only in getViewHolder, so it affects rows created after this call and
     * not existing ones.
     */
    public void setDividerMarginRight(int dividerMarginRight) {
        mAdapter.setDividermarginRight(dividerMarginRight);
    }

    /**
     * The selection is not cleared here. An item in the new list with the same id as selectedItem
     * is still shown as selected.
     */
    public void setSortList(List<SortItem> sortItemList) {
        mSortItemList = sortItemList;
        if (mAdapter != null) {
            mAdapter.setDataList(mSortItemList);
        }
    }

    public SortItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * If the id is null or not in the current list, selectedItem becomes null and no row is
     * highlighted.
     */
    public void setSelectedId(String id) {
        selectedItem = mAdapter.getSortItem(id);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * The item does not have to come from the list. Any list item with an equal id is highlighted.
     */
    public void setSelectedItem(SortItem item) {
        selectedItem = item;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnSortItemClickListener(OnSortItemClickListener listener) {
        this.listener = listener;
    }

    public class SortAdapter extends THRecyclerViewAdapter<SortItem, SortAdapter.SortViewHolder> {
        private int selectedColor;
        private int defaultColor;
        private int dividerMarginRight;

        public void setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
        }

        public void setDefaultColor(int defaultColor) {
            this.defaultColor = defaultColor;
        }

        /**
         * A linear search that returns the first non-null item whose id equals the given one. It
         * returns null when the list or the id is null.
         */
        public SortItem getSortItem(String id) {
            if (dataList == null || id == null) {
                return null;
            }
            for (SortItem item : dataList) {
                if (item != null && id.equals(item.getId())) {
                    return item;
                }
            }
            return null;
        }

        public SortAdapter() {

        }

        @Override
        public SortViewHolder getViewHolder(ViewGroup parent, int viewType) {
            SortViewHolder viewHolder = new SortViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_th_sort_popupwindow, parent, false));
            // This cast requires the divider's parent in the row layout to be a LinearLayout.
            // Otherwise a ClassCastException is thrown when rows are created.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.divider.getLayoutParams();
            params.rightMargin = dividerMarginRight;
            viewHolder.divider.setLayoutParams(params);
            return viewHolder;
        }

        @Override
        public void bind(SortViewHolder holder, int position) {
            SortItem item = dataList.get(position);
            if (item == null) {
                return;
            }

            // equals compares ids, so a different SortItem instance with the same id counts as
            // selected.
            if (selectedItem != null && selectedItem.equals(item)) {
                holder.itemTv.setTextColor(selectedColor);
            } else {
                holder.itemTv.setTextColor(defaultColor);
            }
            // A null label is shown as an empty string, so a recycled row never keeps the previous
            // item's text.
            holder.itemTv.setText(item.getText() == null ? "" : item.getText());
        }

        @Override
        public void onItemClick(View v, int position) {
            super.onItemClick(v, position);
            SortItem clickedItem = this.dataList.get(position);
            if (clickedItem == null) {
                return;
            }
            // The selection is updated before the popup is dismissed and the listener is called,
            // so the listener sees the new item from getSelectedItem.
            setSelectedId(clickedItem.getId());
            THSortPopUpWindow.this.dismiss();
            if (THSortPopUpWindow.this.listener != null) {
                THSortPopUpWindow.this.listener.onSortItemClick(THSortPopUpWindow.this, this.dataList.get(position));
            }
        }

        public void setDividermarginRight(int dividermarginRight) {
            this.dividerMarginRight = dividermarginRight;
        }


        public class SortViewHolder extends THRecyclerViewHolder {
            @BindView(com.miratia.client.thcommonui.app.R.id.item_tv)
            MiratiaTextView itemTv;
            @BindView(com.miratia.client.thcommonui.app.R.id.divider)
            View divider;
            public SortViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }

    public interface OnSortItemClickListener {
        void onSortItemClick(THSortPopUpWindow popupWindow, SortItem item);
    }

    /**
     * Equality and hash code depend only on id, so ("a","Price") equals ("a","Date"). Two items
     * with null ids are also equal.
     */
    public static class SortItem {
        private String id;
        private String text;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SortItem)) {
                return false;
            } else {
                SortItem item = (SortItem) obj;
                return getId() == null ? item.getId() == null : getId().equals(item.getId());
            }
        }

        @Override
        public int hashCode() {
            return id == null ? 0 : id.hashCode();
        }

        public SortItem() {

        }

        public SortItem(String id, String text) {
            this.id = id;
            this.text = text;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
