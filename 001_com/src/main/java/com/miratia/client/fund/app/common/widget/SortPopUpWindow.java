package com.miratia.client.fund.app.common.widget;

import android.content.Context;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.THSortPopUpWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort menu of the fund column header. Each window is of one sort type and fills itself from that
 * type's string array; a choice is reported together with the window's sort type.
 * <p>
 * Normal and money fund (HB) windows share the sort ids "1" (日涨幅) to "6" (今年来), the id being
 * the 1-based position in the array. The index window's first entry (all indexes) has the id "",
 * which means no index filter; entry i has the id "i".
 */
public class SortPopUpWindow extends THSortPopUpWindow {

    public static final int SORT_TYPE_NORMAL = 1;
    public static final int SORT_TYPE_HB = 2;
    public static final int SORT_TYPE_INDEX = 3;

    private final int mSortType;

    /**
     * The first entry starts selected.
     */
    public SortPopUpWindow(Context context, int sortType) {
        super(context);
        mSortType = sortType;
        String[] texts = context.getResources().getStringArray(sortType == SORT_TYPE_HB ? R.array.sort_type_huobi
                : (sortType == SORT_TYPE_INDEX ? R.array.index_type : R.array.sort_type_normal));
        List<SortItem> items = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            String id = sortType == SORT_TYPE_INDEX ? (i == 0 ? "" : String.valueOf(i)) : String.valueOf(i + 1);
            items.add(new SortItem(id, texts[i]));
        }
        setSortList(items);
        if (!items.isEmpty()) {
            setSelectedItem(items.get(0));
        }
    }

    public void setOnSortItemClickListener(final OnSortItemClickListener listener) {
        super.setOnSortItemClickListener(new THSortPopUpWindow.OnSortItemClickListener() {
            @Override
            public void onSortItemClick(THSortPopUpWindow popupWindow, SortItem item) {
                if (listener != null) {
                    listener.onSortItemClick(mSortType, item);
                }
            }
        });
    }

    public interface OnSortItemClickListener {
        void onSortItemClick(int sortType, SortItem item);
    }
}
