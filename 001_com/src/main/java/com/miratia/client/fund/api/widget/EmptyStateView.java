/*
 * Scrollable empty-state view that inflates its layout into itself, binds its footer, sets a white
 * background and passes footer data on to that footer view.
 */
package com.miratia.client.fund.api.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.client.R;

public class EmptyStateView extends NestedScrollView {
    @BindView(R.id.withText)
    FooterView mFooterView;

    public EmptyStateView(Context context) {
        this(context, null);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, com.miratia.client.fund.api.R.layout.view_state_empty, this);
        // Binding must come after inflate, because the footer view exists only once the layout has
        // been added as a child of this view.
        ButterKnife.bind(this, this);
        setBackgroundColor(ContextCompat.getColor(context, com.miratia.client.fund.api.R.color.white));
        // Fill viewport stretches the child to the full height, so the empty layout fills the
        // screen even when its content is short.
        setFillViewport(true);
    }

    public void setFooterData(String footerText, String imageUrl, ForwardInfo forwardInfo){
        // FooterView.setData decides whether text, an image or nothing is shown, and whether a
        // click navigates.
        mFooterView.setData(footerText, imageUrl, forwardInfo);
    }
}
