/*
 * A callback for an item click, given the clicked view and its position.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.view.View;

public interface OnRecyclerViewItemClickListner {
    public void onItemClickListner(View view, int position);
}
