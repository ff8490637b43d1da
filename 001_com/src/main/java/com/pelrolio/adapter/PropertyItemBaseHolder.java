/*
 * Holds the shared card type constants and the helpers that the card holders use to fill a
 * sub-row. A sub-row is a title text, a summary text and a click view tagged with a ForwardInfo.
 * Subclasses pass their card type to the constructor, override setData and initData, and call
 * these helpers from them.
 */
package com.pelrolio.adapter;

import android.view.View;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.mine.MyCard;
import com.miratia.app.ifinance.share.mine.MySubCard;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

public class PropertyItemBaseHolder {
	/**
	 * 标识卡
	 */
	public static final Integer CARD_TYPE_MARK=1;
	/**
	 * 资产卡
	 */
	public static final Integer CARD_TYPE_ASSETS=2;
	/**
	 * 理财卡
	 */
	public static final Integer CARD_TYPE_FINANCIAL=3;
	/**
	 * 其他卡
	 */
	public static final Integer CARD_TYPE_OTHER=4;
	
	protected Integer cardType;
	
	public PropertyItemBaseHolder(Integer cardType) {
		this.cardType = cardType;
	}

	/**
	 * Compares by value with equals, so a separately boxed Integer 2 still matches
	 * CARD_TYPE_ASSETS.
	 */
	public boolean isMatcher(Integer cardType) {
		return this.cardType.equals(cardType);
	}
	
	/**
	 * Does nothing unless a subclass overrides it, and initData below works the same way.
	 */
	public void setData(MyCard myCard) {
		
	}

	public void initData() {
		
	}
	
	public void setSubCardItemData(MiratiaTextView titleTextView, MiratiaTextView summaryTextView,View clickView, MySubCard card) {
		setSubCardItemData(titleTextView, summaryTextView, clickView, card.title, card.subTitle, card.forwardInfo);
	}
	
	public void setSubCardItemData(MiratiaTextView titleTextView, MiratiaTextView summaryTextView,View clickView,String title,String summary,ForwardInfo info) {
		// An empty title keeps whatever text the title view already had. A null summary, by
		// contrast, hides the summary view.
		if(!StringUtils.isEmpty(title) && titleTextView != null) {
			titleTextView.setText(title);
		}
		if(summaryTextView != null) {
			setTextViewValue(summaryTextView, summary);
		}
		if(clickView != null) {
			// Set even when info is null, which clears a forward target left by earlier data.
			clickView.setTag(info);
		}
	}
	
	/**
	 * Leaves the title alone. clickView must be non-null here, unlike in setSubCardItemData.
	 */
	public void initItemData(View clickView,MiratiaTextView summaryTextView) {
		setTextViewValue(summaryTextView, "");
		clickView.setTag(null);
	}
	
	protected void setTextViewValue(MiratiaTextView textView,String text) {
		// Empty text is cleared and set to GONE, so the row takes up no space rather than showing
		// a blank line.
		if(!StringUtils.isEmpty(text)) {
			textView.setText(text);
			textView.setVisibility(View.VISIBLE);
		}else {
			textView.setText("");
			textView.setVisibility(View.GONE);
		}
	}
}
