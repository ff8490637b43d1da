/*
 * A row in a deal-history list with a state icon, state text, date, optional sub-state text and a
 * vertical connector line. Both constructors run init, which inflates
 * item_deal_history_detail_list into this layout and caches the child views. Every setter
 * dereferences these cached views, so a layout without one of the ids would make the matching
 * setter throw a NullPointerException.
 */
package com.miratia.client.property.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class DealResultItem extends RelativeLayout {


	private View mParentView;
	private LayoutInflater mInflater;
	private ImageView         mImgState;
	private MiratiaTextView      mTextViewState;
	private MiratiaTextView      mTextViewStateDate;
	private MiratiaTextView      textViewSubState;
	private View              mVerticalLine;

	public DealResultItem(Context context) {
		super(context);
		init(context);
	}

	public DealResultItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mInflater = LayoutInflater.from(context);
		// With attachToRoot true, the returned view is this layout itself, so findViewById
		// searches the inflated children.
		mParentView = mInflater.inflate(R.layout.item_deal_history_detail_list,this, true);
		initViews();
	}

	private void initViews() {
		this.mImgState = ((ImageView)this.mParentView.findViewById(R.id.imgState));
		this.mTextViewState = ((MiratiaTextView)this.mParentView.findViewById(R.id.textViewState));
		this.mTextViewStateDate = ((MiratiaTextView)this.mParentView.findViewById(R.id.textViewStateDate));
		this.textViewSubState = ((MiratiaTextView)this.mParentView.findViewById(R.id.textViewSubState));
		this.mVerticalLine = this.mParentView.findViewById(R.id.verticalLine);
	}

	public void setImgStateRes(int resId) {
		this.mImgState.setImageResource(resId);
	}

	public void setStateText(String text) {
		this.mTextViewState.setText(text);
	}

	public void setDate(String date) {
		this.mTextViewStateDate.setText(date);
	}

	/**
	 * INVISIBLE keeps the line's space, so the row keeps its layout whether or not the connector
	 * shows.
	 */
	public void showVerticalLine(boolean isShow) {
		if (isShow)
			this.mVerticalLine.setVisibility(View.VISIBLE);
		else
			this.mVerticalLine.setVisibility(View.INVISIBLE);
	}

	/**
	 * Always returns LinearLayout params. If no params are set yet (null) or they are of another
	 * type, it builds a new match_parent × wrap_content instance that is not attached to the view,
	 * so changes to it have no effect unless passed to setLayoutParams.
	 */
	@Override
	public LinearLayout.LayoutParams getLayoutParams() {
		ViewGroup.LayoutParams params = super.getLayoutParams();
		if (params instanceof LinearLayout.LayoutParams) {
			return (LinearLayout.LayoutParams) params;
		}
		return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	public void setTitleColor(int color){
		this.mTextViewState.setTextColor(color);
	}
	public void setTitleBg(int bgResId){
		this.mTextViewState.setBackgroundResource(bgResId);
	}

	/**
	 * GONE, unlike showVerticalLine, removes the sub-state's space entirely.
	 */
	public void showSubState(boolean isShow) {
		if (isShow)
			textViewSubState.setVisibility(View.VISIBLE);
		else
			textViewSubState.setVisibility(View.GONE);
	}

	public void setSubStateText(String text) {
		this.textViewSubState.setText(text);
	}
}
