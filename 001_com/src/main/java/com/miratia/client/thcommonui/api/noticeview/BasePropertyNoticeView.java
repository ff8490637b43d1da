/*
 * Notice bar whose item views each carry a close button, on top of BaseNoticeView. The button's
 * visibility is taken from exitButtonVisiable when an item view is created. A click on it is
 * forwarded to the OnNoticeItemClickListener, while the text is bound from the subclass's title
 * for the element at currentItem.
 */
package com.miratia.client.thcommonui.api.noticeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * Description:带关闭按钮的公告栏控件
 */
public abstract class BasePropertyNoticeView<T> extends BaseNoticeView<T> {
	/**
	 * Refers to the close button of the item view created last. The factory creates two views, so
	 * this is the second one. It stays null until setData installs the factory, so hideExitBtn
	 * needs setData to have run first.
	 */
	public ImageView imgExit;//关闭按钮
	private OnNoticeItemClickListener onNoticeItemClickListener;
	/**
	 * Read only inside createNoticeItemView, so changes reach only item views created afterwards.
	 */
	private boolean exitButtonVisiable = true;

	protected BasePropertyNoticeView(Context context) {
		super(context);
	}

	protected BasePropertyNoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void bindNoticeDataInternal(View view) {
		MarqueeTextView textView = (MarqueeTextView) view.findViewById(R.id.textViewNotice);
		// currentItem already points at the element the switcher will show next.
		T element = noticeItemElements.get(currentItem);
		// An empty title leaves the reused view's previous text.
		if (!StringUtils.isEmpty(getNoticeTitle(element))) {
			textView.setText(getNoticeTitle(element));
		}
		textView.setTextIsSelectable(false);

	}

	@Override
	protected View createNoticeItemView() {
		View view = layoutInflater.inflate(R.layout.item_property_notice, this, false);
		imgExit = (ImageView) view.findViewById(R.id.imgExit);
		// Set once per created view; later calls to setExitButtonVisiable do not update existing
		// views.
		imgExit.setVisibility(exitButtonVisiable?VISIBLE:GONE);
		imgExit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onNoticeItemClickListener != null) {
					onNoticeItemClickListener.onExitClik();

				}
			}
		});
		return view;
	}

	/**
	 * Call before setData for the setting to reach the item views.
	 */
	public void setExitButtonVisiable(boolean show){
		exitButtonVisiable=show;
	}

	public void hideExitBtn(){
		imgExit.setVisibility(View.GONE);
	}

	public void setOnNoticeItemClickListener(OnNoticeItemClickListener onNoticeItemClickListener) {
		this.onNoticeItemClickListener = onNoticeItemClickListener;
	}

	public interface OnNoticeItemClickListener {
		void onExitClik();
	}


	/**
	 * Supplied by the subclass; called twice per bind.
	 */
	protected abstract String getNoticeTitle(T t);
}
