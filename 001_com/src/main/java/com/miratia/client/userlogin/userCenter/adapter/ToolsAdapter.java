/*
 * Lists tool names in rows, each row with a divider that is hidden on the last row. Names arrive
 * either as a ToolItem list or as a String array wrapped into ToolItems. Both routes update count,
 * which bind compares against the position to find the last row. Holders inflate view_item_tool
 * and bind their views through ButterKnife.
 */
package com.miratia.client.userlogin.userCenter.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.userlogin.app.R;

import java.util.ArrayList;
import java.util.List;

public class ToolsAdapter extends THRecyclerViewAdapter<ToolsAdapter.ToolItem, ToolsAdapter.ToolViewHolder> {

    private LayoutInflater mInflater;

    /**
     * Mirrors the list size last set through setDataList; bind relies on it to spot the last row.
     */
    private int count = 0;

    public ToolsAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public ToolViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        View rootView = mInflater.inflate(R.layout.view_item_tool, viewGroup, false);
        ToolViewHolder viewHolder = new ToolViewHolder(rootView);
        return viewHolder;
    }

    @Override
    public void bind(ToolViewHolder toolViewHolder, int position) {
        ToolItem item = dataList.get(position);

        toolViewHolder.nameTextView.setText(item.name);
        // Example: with count 3, position 2 gets an INVISIBLE divider that still keeps its space,
        // while positions 0 and 1 stay VISIBLE.
        toolViewHolder.dividerView.setVisibility(position == (count - 1) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void setDataList(List<ToolItem> dataList) {
        // The superclass stores the list first; count is then set to 0 for a null or empty list.
        super.setDataList(dataList);
        if (!ListUtils.isEmpty(dataList)) {
            count = dataList.size();
        } else {
            count = 0;
        }
    }

    public void setDataList(String[] dataList) {
        // A null or empty array clears the existing list in place rather than replacing it; if no
        // list was set yet, only count is reset.
        if (dataList == null || dataList.length == 0) {
            count = 0;
            if (this.dataList != null) {
                this.dataList.clear();
            }
            return;
        }
        List<ToolItem> toolItems = new ArrayList<>(dataList.length);
        // Each string becomes one ToolItem, with order and duplicates kept.
        for (String str : dataList) {
            ToolItem item = new ToolItem();
            item.name = str;
            toolItems.add(item);
        }
        setDataList(toolItems);
    }

    static class ToolItem {
        CharSequence name;

        ToolItem() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    static class ToolViewHolder extends THRecyclerViewHolder {
        @BindView(839516322)
        MiratiaTextView nameTextView;

        @BindView(839516323)
        View dividerView;

        public ToolViewHolder(View itemView) {
            super(itemView);
            // Fills nameTextView and dividerView from itemView through the matching view binding.
            ButterKnife.bind(this, itemView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
