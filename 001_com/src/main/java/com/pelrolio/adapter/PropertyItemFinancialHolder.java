/*
 * Fills the financial card's two sub-rows, family financial and financial index, from a MyCard and
 * resets them. Sub cards are routed by type number to their title, summary and click views. One
 * combined summary is then written to the family row's summary view after the loop.
 */
package com.pelrolio.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.mine.MyCard;
import com.miratia.app.ifinance.share.mine.MySubCard;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

public class PropertyItemFinancialHolder extends PropertyItemBaseHolder {

	@BindView(R.id.familyFinancialLayout)
	public RelativeLayout familyFinancialLayout;
	@BindView(R.id.familyFinancialTextView)
	MiratiaTextView familyFinancialTextView;
	@BindView(R.id.familyFinanciaSummaryTextView)
	MiratiaTextView familyFinanciaSummaryTextView;

	@BindView(R.id.financialIndexLayout)
	public RelativeLayout financialIndexLayout;
	@BindView(R.id.financialIndexTextView)
	MiratiaTextView financialIndexTextView;
	@BindView(R.id.financialIndexSummaryTextView)
	MiratiaTextView financialIndexSummaryTextView;
	

	/**
	 * 家庭理财
	 */
	public static final int SUB_TYPE_FAMILY = 1;
	/**
	 * 理财雷达
	 */
	public static final int SUB_TYPE_FINANCIAL_INDEX = 2;

	/**
	 * Registers card type 3 with the base class and binds the six view fields from rootView.
	 */
	public PropertyItemFinancialHolder(ViewGroup rootView) {
		super(CARD_TYPE_FINANCIAL);
		ButterKnife.bind(this, rootView);
	}

	@Override
	public void setData(MyCard myCard) {
		if (myCard.mySubCards != null) {
			// The family subtitle wins. A financial index subtitle only yields a single space when
			// no family subtitle has been seen yet.
			String summary = null;
			for (MySubCard card : myCard.mySubCards) {
				if(card.subCardType != null) {
					switch (card.subCardType) {
					case SUB_TYPE_FAMILY:
						setSubCardItemData(familyFinancialTextView, familyFinanciaSummaryTextView, familyFinancialLayout, card);
						if(!StringUtils.isEmpty(card.subTitle)) {
							summary = card.subTitle;
						}
						break;
					case SUB_TYPE_FINANCIAL_INDEX:
						setSubCardItemData(financialIndexTextView, financialIndexSummaryTextView, financialIndexLayout, card);
						if(StringUtils.isEmpty(summary) && !StringUtils.isEmpty(card.subTitle)) {
							// For example, [index "a"] ends with " ", [index "a", family "b"] ends
							// with "b", and [family "", index ""] stays null.
							summary = " ";
						}
						break;
					}
				}
			}
			// Runs once after the loop. It overwrites the family summary that setSubCardItemData
			// wrote, so a null summary hides that view.
			setTextViewValue(familyFinanciaSummaryTextView, summary);
		}
	}
	
	@Override
	public void initData() {
		// Hides both summaries and clears both click tags. The titles keep their text.
		initItemData(familyFinancialLayout, familyFinanciaSummaryTextView);
		initItemData(financialIndexLayout, financialIndexSummaryTextView);
	}

}
