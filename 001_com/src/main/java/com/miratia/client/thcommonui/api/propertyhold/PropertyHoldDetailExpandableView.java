/*
 * Header view for a held-fund detail screen that folds or expands its section whenever its fixed
 * layout is tapped, and swaps the arrow icon to match. All three constructors chain into init,
 * which inflates the fixed layout, keeps the arrow image and registers this view as the layout's
 * click listener. onClick first notifies an optional outside listener, then reads the current
 * state from isExpand to pick the arrow icon and call fold or expand.
 */
package com.miratia.client.thcommonui.api.propertyhold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;

/**
 * @desc 持有基金-详情头部信息展示
 */
public class PropertyHoldDetailExpandableView extends ExpandableView implements View.OnClickListener {

    private MiratiaImageView arrowIv;
    private OnClickListener onClickListener;

    public PropertyHoldDetailExpandableView(Context context) {
        this(context, null);
    }

    public PropertyHoldDetailExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyHoldDetailExpandableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View expandableLayout = inflateStableLayout(R.layout.view_property_hold_detail_expandable);
        arrowIv = (MiratiaImageView) expandableLayout.findViewById(R.id.arrow_iv);
        expandableLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The outside listener runs before the toggle, so inside it isExpand still reports the
        // state from before this tap.
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }
        if (isExpand()) {
            arrowIv.setImageResource(R.drawable.ic_arrow_down_gray);
            fold();
        } else {
            arrowIv.setImageResource(R.drawable.ic_arrow_up_gray);
            expand();
        }
    }

    public void setOnArrowClickListener(OnClickListener listener) {
        onClickListener = listener;
    }
}
