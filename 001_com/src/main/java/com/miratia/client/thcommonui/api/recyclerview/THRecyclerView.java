/*
 * A RecyclerView subclass that only forwards the three standard constructors and adds no behaviour
 * of its own; THHeaderAndFooterRecyclerView builds its header and footer support on top of it.
 */
package com.miratia.client.thcommonui.api.recyclerview;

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

    public THRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }





}
