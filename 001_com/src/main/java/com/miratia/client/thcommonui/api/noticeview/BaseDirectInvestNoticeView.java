/*
 * Abstract notice carousel whose item views come from one inflated layout holding a
 * MarqueeTextView. When the base class binds an item, the title of the element at currentItem in
 * noticeItemElements is written into that text view. Subclasses only supply getNoticeTitle to turn
 * an element into text.
 */
package com.miratia.client.thcommonui.api.noticeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * description: 资讯轮播
 */

public abstract class BaseDirectInvestNoticeView<T> extends BaseNoticeView<T> {

    protected BaseDirectInvestNoticeView(Context context) {
        super(context);
    }

    protected BaseDirectInvestNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindNoticeDataInternal(View itemView) {
        MarqueeTextView textViewNotice = (MarqueeTextView) itemView.findViewById(R.id.textViewNotice);
        // currentItem must be a valid index into noticeItemElements at bind time.
        T item = noticeItemElements.get(currentItem);
        // An empty title skips setText, so the view keeps whatever text it already showed.
        if (!StringUtils.isEmpty(getNoticeTitle(item))) {
            textViewNotice.setText(getNoticeTitle(item));
        }
    }

    protected abstract String getNoticeTitle(T item);

    @Override
    protected View createNoticeItemView() {
        // Inflating against this with attachToRoot false gives the view layout params from this
        // container but leaves adding it to the caller.
        View view = layoutInflater.inflate(R.layout.item_direct_invest_notice, this, false);
        return view;
    }
}
