/*
 * Shows a card's direct-invest plan text and opens that plan's investment detail on tap. init
 * inflates the layout and binds layoutRoot and tvPlan. setData stores the card, resizes the root
 * from the screen width, and shows the view only when the card has a plan number. The click
 * handler reads the stored card, so taps do nothing until a non-null card is set.
 */
package com.miratia.client.bonus.app.bonusManager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ScreenUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class BonusDetailDirectInvestView extends RelativeLayout {
    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;
    @BindView(R.id.tvPlan)
    MiratiaTextView tvPlan;

    private Context mContext;
    private LotteryCard mLotteryCard;

    public BonusDetailDirectInvestView(Context context) {
        super(context);
        init(context);
    }

    public BonusDetailDirectInvestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BonusDetailDirectInvestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.view_bonus_detail_directinvest, this);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.layoutRoot)
    public void onClick(View view) {
        // Without a card there is no fund code or plan number to open, so the tap is ignored.
        if (mLotteryCard != null) {
            DirectInvestSkipInterface.toInvestDetail("18706031", mLotteryCard.getFundCode(), mLotteryCard.getBuyPlanNo());
        }
    }

    public void setData(LotteryCard lotteryCard) {
        mLotteryCard = lotteryCard;

        // A null card only clears mLotteryCard; the text and visibility from the previous call
        // stay as they were.
        if (lotteryCard != null) {
            // Resizes layoutRoot's height with a 0.2 ratio against the current screen width, on
            // every non-null setData, even when the view is then hidden.
            ViewCalculateUtils.getInstance().resizeViewHeightByHeightAndWidthRatio(mContext,
                    layoutRoot, 0.2f, ScreenUtil.getInstance().getScreenWidth(mContext));

            // The plan number decides visibility, but the text shown is investPerformTxt; an empty
            // plan number blanks the text and hides the whole view.
            if (!StringUtils.isEmpty(lotteryCard.getBuyPlanNo())) {
                tvPlan.setText(lotteryCard.getInvestPerformTxt());
                setVisibility(VISIBLE);
            } else {
                tvPlan.setText("");
                setVisibility(GONE);
            }
        }
    }
}
