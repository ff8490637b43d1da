/*
 * Bank card notice bar on top of BaseNoticeView. Each rotating item is inflated from
 * item_bankcard_notice, and its text view shows the title the subclass extracts from the element
 * at currentItem.
 */
package com.miratia.client.thcommonui.api.noticeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * Description:银行卡公告
 */
public abstract class BaseBankCardNoticeView<T> extends BaseNoticeView<T> {


	protected BaseBankCardNoticeView(Context context) {
		super(context);
	}

	protected BaseBankCardNoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void bindNoticeDataInternal(View view) {
		MiratiaTextView textView = (MiratiaTextView) view.findViewById(R.id.textViewNotice);
		// currentItem is advanced by the base class before it binds, so the view about to be shown
		// gets the next element.
		T element = noticeItemElements.get(currentItem);
		// An empty title leaves the view's previous text in place, since the switcher reuses its
		// two views.
		if (!StringUtils.isEmpty(getNoticeTitle(element))) {
			textView.setText(getNoticeTitle(element));
		}
	}

	@Override
	protected View createNoticeItemView() {
		return layoutInflater.inflate(R.layout.item_bankcard_notice, this, false);
	}


	/**
	 * Supplied by the subclass and called twice per bind.
	 */
	protected abstract String getNoticeTitle(T t);
}
