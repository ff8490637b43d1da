/*
 * A ViewSwitcher that rotates through a list of notice items. setData stores the list and installs
 * a factory that builds views through the subclass. It then binds the first item and, when there
 * are two or more items, starts a handler loop. The loop advances currentItem cyclically, binds
 * the next view and shows it: first after 3 seconds, then every 4 seconds. It stops when the view
 * is detached and restarts when it is reattached. A single tap reports the element at currentItem
 * to the click listener.
 */
package com.miratia.client.thcommonui.api.noticeview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

/**
 * Description:公告控件
 */
public abstract class BaseNoticeView<T> extends ViewSwitcher {
	private OnNoticeClickListener<T> mListener;
	protected List<T> noticeItemElements;
	private GestureDetectorCompat mGestureDetector;
	protected LayoutInflater layoutInflater;
	/**
	 * Index of the displayed element in noticeItemElements; subclass binding reads it to choose
	 * the element.
	 */
	protected int currentItem = 0;
	protected Context context;
	//轮播闪动
	protected Handler handler;

	/**
	 * Each pass removes any pending copy of itself, steps the index, binds the hidden view and
	 * switches to it.
	 */
	Runnable runnable = new Runnable() {

		@Override
		public void run() {
			// 自动翻页
			handler.removeCallbacks(runnable);
			if (!ListUtils.isEmpty(noticeItemElements)) {
				int itemCount = noticeItemElements.size();
				// Wraps around, so with three items the index runs 0, 1, 2, 0.
				if (currentItem < itemCount - 1) {
					currentItem++;
				} else {
					currentItem = 0;

				}
				View view = getNextView();
				bindNoticeDataInternal(view);
				showNext();
				// Reposts itself every 4000 ms while the list is not empty.
				handler.postDelayed(this, 1000 * 4);
			}
		}
	};

	protected BaseNoticeView(Context context) {
		super(context);
		initViews(context);
	}

	protected BaseNoticeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}


	private void initViews(Context context) {
		this.context = context;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Animation anim_in = AnimationUtils.loadAnimation(context,
				R.anim.notice_in);
		Animation anim_out = AnimationUtils.loadAnimation(context,
				R.anim.notice_out);
		setInAnimation(anim_in);
		setOutAnimation(anim_out);


		// Taps are detected here rather than with a click listener. The tapped element is read at
		// currentItem at the moment of the tap.
		mGestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (mListener != null && !ListUtils.isEmpty(noticeItemElements)) {
					mListener.onNoticeClick(noticeItemElements.get(currentItem));
				}
				return super.onSingleTapUp(e);
			}
		});
		// Being clickable makes View.onTouchEvent consume the down event, so the detector also
		// receives the later events of the gesture.
		setClickable(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's result is ignored; consumption is decided by the superclass.
		mGestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	/**
	 * 数据绑定
	 */
	public void setData(List<T> demoItemElements) {
		// A null or empty list only hides the view; the previous list and index are kept.
		if (ListUtils.isEmpty(demoItemElements)) {
			setVisibility(View.GONE);
		} else {
			noticeItemElements = demoItemElements;
			currentItem = 0;
			// setFactory adds two new children, and a ViewSwitcher refuses a third, so old
			// children are removed first.
			if (getChildCount() > 0) {
				removeAllViews();
			}
			setFactory(new ViewFactory() {
				@Override
				public View makeView() {

					return createNoticeItemView();
				}
			});

			// Binds element 0 to the view that is showing now.
			bindNoticeDataInternal(getCurrentView());
			setVisibility(View.VISIBLE);

			// A single item is shown without rotation.
			if (demoItemElements.size() > 1) {
				startScroll();
			}

		}
	}



	/**
	 * 返回数据
	 */
	public List<T> getData(){
		return noticeItemElements;
	}

	/**
	 * 内部数据绑定方法
	 */
	protected abstract void bindNoticeDataInternal(View view);


	/**
	 * 创建view
	 */
	protected abstract View createNoticeItemView();

	public void setOnNoticeClickListener(OnNoticeClickListener<T> mListener) {
		this.mListener = mListener;
	}

	/**
	 * The handler is created on first use. Removing before posting keeps one pending runnable, so
	 * repeated setData or reattach calls never run two loops.
	 */
	private void startScroll() {
		if (handler == null) {
			handler = new Handler();
		}
		handler.removeCallbacks(runnable);
		handler.postDelayed(runnable, 1000 * 3);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts rotation only for lists of more than one item.
		if (noticeItemElements != null && noticeItemElements.size() > 1) {
			startScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// The handler is null when rotation never started.
		if (handler != null) {
			handler.removeCallbacks(runnable);
		}
		super.onDetachedFromWindow();
	}

	public interface OnNoticeClickListener<T> {
		void onNoticeClick(T t);
	}

	public int getCurrentItem() {
		return currentItem;
	}
}
