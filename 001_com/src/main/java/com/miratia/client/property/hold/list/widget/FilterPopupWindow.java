/*
 * Shows a popup of four sort options, colors the chosen option, and reports the choice through
 * OnFilterListener. The constructor fixes the popup's size and offsets and registers the popup as
 * its own before-show callback. onCreateContentView binds the views and builds the item array,
 * whose indices match the SORT_BY constants. Each time the popup shows, onBeforeShow decides
 * whether it opens above or below the anchor. Item clicks and setSortType both go through
 * setSelectedItem, which recolors the items and notifies the listener. A click then starts a
 * fade-out, and the end of that fade calls the superclass dismiss.
 */
package com.miratia.client.property.hold.list.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.popupwindow.THPopupWindow;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import razerdp.basepopup.BasePopupWindow;

public class FilterPopupWindow extends THPopupWindow implements BasePopupWindow.OnBeforeShowCallback
{
	/**
	 * The SORT_BY values are also indices into mItemViews, so their order must match the array
	 * built in onCreateContentView.
	 */
	public static final int SORT_BY_TOTAL_ASSETS = 0;

	public static final int SORT_BY_LATEST_PROFIT = 1;

	public static final int SORT_BY_HOLD_PROFIT = 2;

	public static final int SORT_BY_TOTAL_PROFIT = 3;

	@BindView(R.id.total_assets_tv)
	MiratiaTextView mTotalAssetsTv;
	@BindView(R.id.latest_profit_tv)
	MiratiaTextView mLatestProfitTv;
	@BindView(R.id.hold_profit_tv)
	MiratiaTextView mHoldProfitTv;
	@BindView(R.id.total_profit_tv)
	MiratiaTextView mTotalProfitTv;

	@BindView(R2.id.container)
	LinearLayout mContainer;

	@BindColor(R.color.tab_selected_text_color)
	int mSelectedTextColor;
	@BindColor(R.color.text_secondary)
	int mUnSelectedTextColor;

	/**
	 * This stays null until onCreateContentView runs, and before then setSelectedItem does
	 * nothing, not even the listener call.
	 */
	private MiratiaTextView[] mItemViews;

	private OnFilterListener mListener;

	private boolean isHB;

	private Integer mSortType;

	/**
	 * Reused buffer for getLocationOnScreen, where index 0 receives x and index 1 receives y.
	 */
	private int[] mAnchorViewLocation = new int[2];

	public FilterPopupWindow(Context context)
	{
		super(context);

		setBackgroundColor(Color.TRANSPARENT);
		// The popup is 140dp by 150dp, converted to pixels, and is shifted by -90dp horizontally
		// and -10dp vertically from its anchored position.
		setWidth(ViewCalculateUtils.getInstance().dip2px(context, 140));
		setHeight(ViewCalculateUtils.getInstance().dip2px(context, 150));
		setOffsetX(-ViewCalculateUtils.getInstance().dip2px(context, 90));
		setOffsetY(-ViewCalculateUtils.getInstance().dip2px(context, 10));

		setOnBeforeShowCallback(this);
	}

	@Override
	public View onCreateContentView()
	{
		View contentView = LayoutInflater.from(getContext())
				.inflate(com.miratia.client.property.app.R.layout.view_filter_popup_window, null);

		ButterKnife.bind(this, contentView);

		// The order here defines positions, so setSelectedItem(2), which is SORT_BY_HOLD_PROFIT,
		// highlights mHoldProfitTv.
		mItemViews = new MiratiaTextView[]{mTotalAssetsTv, mLatestProfitTv, mHoldProfitTv, mTotalProfitTv};

		return contentView;
	}

	/**
	 * Shows exactly one of the hold-profit and total-profit items, and leaves the other two items
	 * as the layout sets them. It touches the bound views directly, so they must already be bound.
	 */
	public void setHB(boolean HB)
	{
		isHB = HB;

		if (isHB)
		{
			mHoldProfitTv.setVisibility(View.GONE);
			mTotalProfitTv.setVisibility(View.VISIBLE);
		}
		else
		{
			mHoldProfitTv.setVisibility(View.VISIBLE);
			mTotalProfitTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Passing through setSelectedItem also fires the listener, so restoring a saved sort type
	 * reports it back as though the user had picked it.
	 */
	public void setSortType(int sortType)
	{
		mSortType = sortType;

		setSelectedItem(mSortType);
	}

	public void show(View anchor)
	{
		showPopupWindow(anchor);
	}

	@Override
	protected Animation onCreateShowAnimation()
	{
		Animation animation = new AlphaAnimation(0, 1);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(300);
		return animation;
	}

	@Override
	protected Animation onCreateDismissAnimation()
	{
		Animation animation = new AlphaAnimation(1, 0);
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setDuration(300);
		// The real close happens in onAnimationEnd through super.dismiss(), so the window stays on
		// screen until the 300 ms fade completes.
		animation.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				FilterPopupWindow.super.dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}
		});
		return animation;
	}

	/**
	 * A position outside 0 to 3 leaves every item in the unselected color, but that position is
	 * still passed to the listener.
	 */
	private void setSelectedItem(int position)
	{
		if (null != mItemViews)
		{
			for (int i = 0; i < mItemViews.length; i++)
			{
				mItemViews[i].setTextColor(i == position ? mSelectedTextColor : mUnSelectedTextColor);
			}

			if (mListener != null)
			{
				mListener.onSortSelected(position);
			}
		}
	}

	public void setOnFilterListenerListener(OnFilterListener listener)
	{
		mListener = listener;
	}

	@Override
	public boolean onBeforeShow(View popupView, View anchorView, boolean isShowUp)
	{
		// The space below the anchor is screen height minus the anchor's top y minus its height.
		// For example, with a screen of 1920, an anchor top of 1700 and an anchor height of 100,
		// only 120 px remain. That is less than a 150dp popup at 450 px, so the popup opens above
		// with the up-facing background.
		anchorView.getLocationOnScreen(mAnchorViewLocation);

		// 锚点下方空间不足时在上方弹出
		if (getScreenHeight() - mAnchorViewLocation[1] - anchorView.getHeight() < getHeight())
		{
			setPopupGravity(Gravity.TOP);
			mContainer.setBackgroundResource(com.miratia.client.property.app.R.drawable.bg_pop_show_at_up);
		}
		else
		{
			setPopupGravity(Gravity.BOTTOM);
			mContainer.setBackgroundResource(com.miratia.client.property.app.R.drawable.bg_pop);
		}

		return true;
	}

	@OnClick(R.id.total_assets_tv)
	public void onTotalAssets()
	{
		// Selection and the listener call happen before dismiss, so the caller already has the new
		// sort type while the fade runs.
		setSelectedItem(SORT_BY_TOTAL_ASSETS);
		dismiss();
	}

	@OnClick(R.id.latest_profit_tv)
	public void onLatestProfit()
	{
		setSelectedItem(SORT_BY_LATEST_PROFIT);
		dismiss();
	}

	@OnClick(R.id.hold_profit_tv)
	public void onHoldProfit()
	{
		setSelectedItem(SORT_BY_HOLD_PROFIT);
		dismiss();
	}

	@OnClick(R.id.total_profit_tv)
	public void onTotalProfit()
	{
		setSelectedItem(SORT_BY_TOTAL_PROFIT);
		dismiss();
	}

	/**
	 * Receives the SORT_BY value of the item that was chosen or restored.
	 */
	public interface OnFilterListener
	{
		void onSortSelected(int sortType);
	}
}
