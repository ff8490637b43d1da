/*
 * Fills the asset card's four sub-rows (assets preview, record, bank card, invest) from a MyCard
 * and resets them when there is no data. Views are bound from the root view at construction.
 * setData sends each sub card, by its type number, to the matching title, summary and click view
 * through the base class helpers. It also works out one summary for the assets preview row.
 * initData hides every summary and clears every click tag.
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

public class PropertyItemAssetsHolder extends PropertyItemBaseHolder{

	@BindView(R.id.assetsPreviewLayout)
	public RelativeLayout assetsPreviewLayout;
	@BindView(R.id.assetsPreviewTextView)
	MiratiaTextView assetsPreviewTextView;
	@BindView(R.id.asssetsPreviewSummaryTextView)
	MiratiaTextView asssetsPreviewSummaryTextView;
	
	@BindView(R.id.recordLayout)
	public RelativeLayout recordLayout;
	@BindView(R.id.recordTextView)
	MiratiaTextView recordTextView;
	@BindView(R.id.recordSummaryTextView)
	MiratiaTextView recordSummaryTextView;
	
	@BindView(R.id.bankCardLayout)
	public RelativeLayout bankCardLayout;
	@BindView(R.id.bankCardTextView)
	MiratiaTextView bankCardTextView;
	@BindView(R.id.bankCardSummaryTextView)
	MiratiaTextView bankCardSummaryTextView;
	
	@BindView(R.id.investLayout)
	public RelativeLayout investLayout;
	@BindView(R.id.investTextView)
	MiratiaTextView investTextView;
	@BindView(R.id.investSummaryTextView)
	MiratiaTextView investSummaryTextView;
	/**
	 * 资产预览
	 */
	public static final int SUBCARD_TYPE_ASSETSPREVIEW=1;
	/**
	 * 交易记录
	 */
	public static final int SUBCARD_TYPE_RECORD=2;
	/**
	 * 银行卡
	 */
	public static final int SUBCARD_TYPE_BANKCARD=3;
	/**
	 * 理财师
	 */
	public static final int SUBCARD_TYPE_INVEST=4;
	
	/**
	 * Passes card type 2 to the base class, so isMatcher(2) is true. It then fills the annotated
	 * fields from rootView. Each bound id must therefore exist under rootView before setData or
	 * initData is called.
	 */
	public PropertyItemAssetsHolder(ViewGroup rootView) {
		super(CARD_TYPE_ASSETS);
		ButterKnife.bind(this,rootView);
	}
	
	@Override
	public void setData(MyCard myCard) {
		if(myCard.mySubCards != null ) {
			// The assets preview subtitle wins; a record subtitle only marks the summary with a
			// single space. For example, sub cards [record "x", preview "y"] give " " and then
			// "y", while [preview "", record "x"] end at " ".
			String summary = null;
			for(MySubCard card:myCard.mySubCards) {
				if(card.subCardType != null) {
					switch (card.subCardType) {
					case SUBCARD_TYPE_ASSETSPREVIEW:
						setSubCardItemData(assetsPreviewTextView,asssetsPreviewSummaryTextView, assetsPreviewLayout, card);
						// Replaces the ForwardInfo tag that setSubCardItemData just put on this
						// layout. Code reading this layout's tag gets the whole MySubCard, while
						// the other three layouts carry a ForwardInfo.
						assetsPreviewLayout.setTag(card);
						if(!StringUtils.isEmpty(card.subTitle)) {
							summary = card.subTitle;
						}
						break;

					case SUBCARD_TYPE_RECORD:
						setSubCardItemData(recordTextView, recordSummaryTextView, recordLayout, card);
						if(StringUtils.isEmpty(summary) && !StringUtils.isEmpty(card.subTitle)) {
							// Only set while no preview subtitle has been seen. A preview that
							// comes later in the list still overwrites it.
							summary = " ";
						}
						break;
					case SUBCARD_TYPE_BANKCARD:
						setSubCardItemData(bankCardTextView,bankCardSummaryTextView, bankCardLayout, card);
						break;
					case SUBCARD_TYPE_INVEST:
						setSubCardItemData(investTextView,investSummaryTextView, investLayout, card);
						break;
					}
					//取资产预览或交易记录的信息作为卡的摘要
					setTextViewValue(asssetsPreviewSummaryTextView, summary);
				}
			}
		}
	}
	
	@Override
	public void initData() {
		// Leaves the title texts as they are and only hides the summaries and clears the tags.
		initItemData(assetsPreviewLayout, asssetsPreviewSummaryTextView);
		initItemData(recordLayout, recordSummaryTextView);
		initItemData(bankCardLayout, bankCardSummaryTextView);
		initItemData(investLayout, investSummaryTextView);
	}

}
