package com.miratia.client.thcommonui.api.recyclerview;

import android.content.Context;
import android.support.annotation.ColorInt;

/**
 * RecyclerView divider decoration. The same decoration stands in the launcher UI package; this
 * name keeps the callers of the common UI package on that one class.
 */
public class CustomRecyclerViewSpaceItemDecoration extends com.miratia.client.thlaunchercomui.api.recyclerview.CustomRecyclerViewSpaceItemDecoration {

    public CustomRecyclerViewSpaceItemDecoration(Context ctx, int orientation, int dividHeight, @ColorInt int color) {
        super(ctx, orientation, dividHeight, color);
    }

    public CustomRecyclerViewSpaceItemDecoration(Context ctx, int orientation) {
        super(ctx, orientation);
    }
}
