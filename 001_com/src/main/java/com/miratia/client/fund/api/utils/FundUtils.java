/*
 * Static helpers for fund screens: a check on an asset label, and a lookup that turns a sort
 * item's text into the filter-bar label taken from string resources.
 */
package com.miratia.client.fund.api.utils;

import android.content.Context;

import com.miratia.client.fund.api.R;
import com.miratia.client.thlaunchercomui.api.popupwindow.SortPopUpWindow;

public class FundUtils {
    /**
     * 是否货币基金
     */
    public static boolean isHB(String assetLabel2) {
        // The comparison is exact, and calling equals on the literal makes a null label return
        // false instead of throwing.
        return "货币型".equals(assetLabel2);
    }

    /**
     * 获取筛选条目的排序文字
     */
    public static String getFilterBarSortText(Context context, SortPopUpWindow.SortItem item) {
        if (item != null) {
            // The two arrays are read as parallel lists: entry i of sort_type_normal is shown as
            // entry i of filter_bar_sort_type.
            String[] normalSortTypes = context.getResources().getStringArray(R.array.sort_type_normal);
            String[] filterBarSortTypes = context.getResources().getStringArray(R.array.filter_bar_sort_type);
            for (int i = 0; i < normalSortTypes.length; i++) {
                if (normalSortTypes[i].equals(item.getText())) {
                    return filterBarSortTypes[i];
                }
            }
            // Text with no match in the normal list is returned unchanged.
            return item.getText();
        } else {
            // A null item gives an empty label.
            return "";
        }
    }
}
