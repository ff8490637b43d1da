/*
 * Fund-holding notice bar on top of BaseNoticeView. Each rotating item is inflated from
 * item_fund_hold_notice, and its marquee text view gets the subclass's title for the element at
 * currentItem. Text selection is switched off on every bind.
 */
package com.miratia.client.thcommonui.api.noticeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * Description:基金持有模块里面固定介绍的样式
 */
public abstract class BaseFundHoldNoticeView<T> extends BaseNoticeView<T> {

	protected BaseFundHoldNoticeView(Context context) {
		super(context);
	}

	protected BaseFundHoldNoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void bindNoticeDataInternal(View view) {
		MarqueeTextView textView = (MarqueeTextView) view.findViewById(R.id.textViewNotice);
		// Reads the element the base class has just moved to, so the view being prepared matches
		// what the switcher will show next.
		T element = noticeItemElements.get(currentItem);
		// An empty title keeps whatever text the reused view already had.
		if (!StringUtils.isEmpty(getNoticeTitle(element))) {
			textView.setText(getNoticeTitle(element));
		}
		textView.setTextIsSelectable(false);

	}

	@Override
	protected View createNoticeItemView() {
		return layoutInflater.inflate(R.layout.item_fund_hold_notice, this, false);
	}

	public abstract void setTitle(T t);

	/**
	 * Supplied by the subclass; called twice per bind.
	 */
	protected abstract String getNoticeTitle(T t);
}
