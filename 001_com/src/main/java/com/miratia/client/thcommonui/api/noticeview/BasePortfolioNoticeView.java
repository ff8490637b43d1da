/*
 * Portfolio-holding notice bar on top of BaseNoticeView. Each rotating item is inflated from
 * item_portfolio_hold_notice, and its text view gets the subclass's title for the element at
 * currentItem. Text selection is switched off on every bind.
 */
package com.miratia.client.thcommonui.api.noticeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * Description:组合持有公告
 */
public abstract class BasePortfolioNoticeView<T> extends BaseNoticeView<T> {

	protected BasePortfolioNoticeView(Context context) {
		super(context);
	}

	protected BasePortfolioNoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void bindNoticeDataInternal(View view) {
		MiratiaTextView textView = (MiratiaTextView) view.findViewById(R.id.textViewNotice);
		// The base class has already moved currentItem to the element this view will display.
		T element = noticeItemElements.get(currentItem);
		// An empty title keeps the text the reused view showed before.
		if (!StringUtils.isEmpty(getNoticeTitle(element))) {
			textView.setText(getNoticeTitle(element));
		}
		textView.setTextIsSelectable(false);

	}

	@Override
	protected View createNoticeItemView() {
		return layoutInflater.inflate(R.layout.item_portfolio_hold_notice, this, false);
	}

	public abstract void setTitle(T t);

	/**
	 * Supplied by the subclass; called twice per bind.
	 */
	protected abstract String getNoticeTitle(T t);
}
