package com.miratia.client.thlaunchercomui.api.popupwindow;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miratia.client.thlaunchercomui.api.R;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;

import java.util.List;

/**
 * Full-width sort menu below its anchor. The selected item is the one whose selected flag is set
 * (callers mark the default one in the list they pass); a tap selects the row, closes the popup
 * and reports the item.
 */
public class SortPopUpWindow extends THPopupWindow {

    private THRecyclerView listView;
    private SortAdapter mAdapter;
    private List<SortItem> mDataList;
    private OnSortItemClickListener mOnSortItemClickListener;
    private OnSortItemViewCreatedListener mOnSortItemViewCreatedListener;

    public SortPopUpWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_th_sort_popupwindow, null);
        listView = (THRecyclerView) contentView.findViewById(R.id.bottom);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(getAdapter());
        return contentView;
    }

    private SortAdapter getAdapter() {
        // The content view may be built from the base constructor, before this class's fields are
        // set up, so the adapter is made on first use.
        if (mAdapter == null) {
            mAdapter = new SortAdapter();
            mAdapter.selectedColor = ContextCompat.getColor(getContext(), R.color.primary_blue);
            mAdapter.defaultColor = ContextCompat.getColor(getContext(), R.color.black_text);
        }
        return mAdapter;
    }

    public void setDataList(List<SortItem> dataList) {
        mDataList = dataList;
        getAdapter().setDataList(dataList);
    }

    /**
     * The first item whose selected flag is set, or null.
     */
    public SortItem getSelectedItem() {
        if (mDataList == null) {
            return null;
        }
        for (SortItem item : mDataList) {
            if (item != null && item.isSelected()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Selects the item with this id and clears the others; an unknown id leaves nothing selected.
     */
    public void setSelectedId(String id) {
        if (mDataList == null) {
            return;
        }
        for (SortItem item : mDataList) {
            if (item != null) {
                item.setSelected(id != null && id.equals(item.getId()));
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setOnSortItemClickListener(OnSortItemClickListener listener) {
        mOnSortItemClickListener = listener;
    }

    public void setOnSortItemViewCreatedListener(OnSortItemViewCreatedListener listener) {
        mOnSortItemViewCreatedListener = listener;
    }

    public interface OnSortItemClickListener {
        void onSortItemClick(SortItem item);
    }

    public interface OnSortItemViewCreatedListener {
        void onSortItemViewCreated(View v, SortItem item);
    }

    private class SortAdapter extends THRecyclerViewAdapter<SortItem, SortViewHolder> {
        int selectedColor;
        int defaultColor;

        @Override
        public SortViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new SortViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sort_pop_window, parent, false));
        }

        @Override
        public void bind(SortViewHolder holder, int position) {
            SortItem item = dataList.get(position);
            if (item == null) {
                return;
            }
            holder.itemTv.setText(item.getText() == null ? "" : item.getText());
            holder.itemTv.setTextColor(item.isSelected() ? selectedColor : defaultColor);
            holder.selectedIv.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            if (holder.divider != null) {
                holder.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
            if (mOnSortItemViewCreatedListener != null) {
                mOnSortItemViewCreatedListener.onSortItemViewCreated(holder.itemView, item);
            }
        }

        @Override
        public void onItemClick(View view, int position) {
            super.onItemClick(view, position);
            SortItem item = dataList.get(position);
            // Selected before the listener runs, so getSelectedItem inside it is the tapped item.
            setSelectedId(item.getId());
            dismiss();
            if (mOnSortItemClickListener != null) {
                mOnSortItemClickListener.onSortItemClick(item);
            }
        }
    }

    static class SortViewHolder extends THRecyclerViewHolder {
        TextView itemTv;
        ImageView selectedIv;
        View divider;

        SortViewHolder(View itemView) {
            super(itemView);
            itemTv = (TextView) itemView.findViewById(R.id.item_tv);
            selectedIv = (ImageView) itemView.findViewById(R.id.selected_iv);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * THSortPopUpWindow's item (id and text) with the selected flag this menu keeps per item.
     */
    public static class SortItem extends THSortPopUpWindow.SortItem {
        private boolean selected;

        public SortItem() {
        }

        public SortItem(String id, String text) {
            super(id, text);
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
