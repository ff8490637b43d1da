/*
 * Subclass of RecyclerView that passes each constructor's arguments straight to RecyclerView and
 * adds no behaviour of its own.
 */
package com.miratia.client.thlaunchercomui.api.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class THRecyclerView extends RecyclerView {
    public THRecyclerView(Context context) {
        super(context);
    }

    public THRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public THRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
