/*
 * Fills the mark card's four sub-rows (gold, experience gold, ticket, welfare) from a MyCard. The
 * experience gold and ticket rows also get a number badge. Sub cards are routed by type number to
 * their views, and the bubble text of those two rows is parsed into a badge count. Each badge view
 * is created the first time it is needed and then reused. initData zeroes both badges and clears
 * all four rows.
 */
package com.pelrolio.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.mine.MyCard;
import com.miratia.app.ifinance.share.mine.MySubCard;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.badgeview.MiratiaBadgeView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

public class PropertyItemMarkHolder extends PropertyItemBaseHolder {

	@BindView(R.id.goldImageView)
	ImageView goldImageView;
	
	@BindView(R.id.goldLayout)
	public LinearLayout goldLayout;
	@BindView(R.id.goldTextView)
	MiratiaTextView goldTextView;
	@BindView(R.id.goldSummaryTextView)
	MiratiaTextView goldSummaryTextView;
	
	@BindView(R.id.experienceGoldLayout)
	public LinearLayout experienceGoldLayout;
	@BindView(R.id.experienceTextView)
	MiratiaTextView experienceTextView;
	@BindView(R.id.experienceGoldSummaryTextView)
	MiratiaTextView experienceGoldSummaryTextView;
	
	@BindView(R.id.ticketLayout)
	public LinearLayout ticketLayout;
	@BindView(R.id.ticketTextView)
	MiratiaTextView ticketTextView;
	@BindView(R.id.ticketSummaryTextView)
	MiratiaTextView ticketSummaryTextView;
	
	@BindView(R.id.welfareLayout)
	public LinearLayout welfareLayout;
	@BindView(R.id.welfareTextView)
	MiratiaTextView welfareTextView;
	@BindView(R.id.welfareSummaryTextView)
	MiratiaTextView welfareSummaryTextView;
	
	/**
	 * 金钥匙
	 */
	public static final int subCardGold=1;
	/**
	 * 体验金
	 */
	public static final int subCardexperienceGold=2;
	/**
	 * 抵用券
	 */
	public static final int subCardTicket=3;
	/**
	 * 我的福利
	 */
	public static final int subCardWelfare=4;
	
	/**
	 * Both badge views start null and are created on the first setBadge call made while their
	 * layout is bound.
	 */
	private MiratiaBadgeView experienceGoldBadgeView;
	private MiratiaBadgeView ticketBadgeView;
	
	public PropertyItemMarkHolder(ViewGroup rootView) {
		super(CARD_TYPE_MARK);
		ButterKnife.bind(this, rootView);
	}
	
	public void setBadgeExperienceGold(int number) {
        if (null != experienceGoldLayout) {
            // Built only once, so repeated calls update one badge instead of stacking new ones on
            // the layout.
            if (null == experienceGoldBadgeView) {
            	experienceGoldBadgeView = new MiratiaBadgeView(experienceGoldLayout.getContext());
            	experienceGoldBadgeView.bindTarget(experienceGoldLayout);
            	experienceGoldBadgeView.setBadgeGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
            	// Experience gold and ticket use the same placement: centered, at the top and
            	// shifted by 16. A change to one should usually be matched in the other.
            	experienceGoldBadgeView.setGravityOffset(16,0,true);
            }
            experienceGoldBadgeView.setBadgeNumber(number);
        }
	}
	
	public void setBadgeTicket(int number) {
		if(null != ticketLayout) {
			if(null == ticketBadgeView) {
				ticketBadgeView = new MiratiaBadgeView(ticketLayout.getContext());
				ticketBadgeView.bindTarget(ticketLayout);
				ticketBadgeView.setBadgeGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
				ticketBadgeView.setGravityOffset(16,0,true);
			}
			ticketBadgeView.setBadgeNumber(number);
		}
	}

	@Override
	public void setData(MyCard myCard) {
		if(myCard.mySubCards != null) {
			for (MySubCard card : myCard.mySubCards) {
				// subCardType is unboxed here with no null check, unlike the asset and financial
				// holders. Types other than 1 to 4 are ignored.
				switch (card.subCardType) {
				case subCardGold:
					setSubCardItemData(goldTextView, goldSummaryTextView, goldLayout, card);
					break;
				case subCardexperienceGold:
					setSubCardItemData(experienceTextView, experienceGoldSummaryTextView, experienceGoldLayout, card);
					// The badge takes its number from the sub card's bubble text, parsed by
					// badgeNum.
					setBadgeExperienceGold(badgeNum(card));
					break;
				case subCardTicket:
					setSubCardItemData(ticketTextView, ticketSummaryTextView, ticketLayout, card);
					setBadgeTicket(badgeNum(card));
					break;
				case subCardWelfare:
					setSubCardItemData(welfareTextView, welfareSummaryTextView, welfareLayout, card);
					break;
				}
			}
		}
	}
	
	/**
	 * 提取bubbleTxt为数字,为0时返回-1,无法解析时返回0
	 */
	private int badgeNum(MySubCard card) {
		// Examples: "5" gives 5, "0" gives -1, and "abc", an empty text or a missing text gives 0.
		int result = 0;
		if(!StringUtils.isEmpty(card.bubbleTxt)) {
			try {
				result = Integer.parseInt(card.bubbleTxt);
				// Keeps a real zero apart from "no badge data", which stays 0.
				if(result == 0) {
					result = -1;
				}
			} catch (Exception e) {
			}
		}
		return result;		
	}
	
	@Override
	public void initData() {
		// Calling these creates the badge views if the layouts are bound, and then sets both to 0.
		setBadgeTicket(0);
		setBadgeExperienceGold(0);
		initItemData(goldLayout, goldSummaryTextView);
		initItemData(experienceGoldLayout, experienceGoldSummaryTextView);
		initItemData(ticketLayout, ticketSummaryTextView);
		initItemData(welfareLayout, welfareSummaryTextView);
	}

}
