/*
 * Card-choosing view for the investment plan flow that reports card-driven amount and period
 * values and marquee text to one OnDirectedInvestCardListener. It registers itself with its
 * superclass as the parent view and as the change listener, so the card logic calls back into
 * these overrides. init decides what is shown: nothing in the valuation flow; otherwise either a
 * query for available cards, or the card attached to an existing plan. isValuation gates every
 * listener callback and the amount and period setters, and the valuation branch of init also
 * clears the listener.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindString;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.thcommonui.api.noticeview.beans.CommonNoticeViewBean;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.trade.R;
import com.miratia.client.trade.periodinvest.widget.card.InvestCardChooseView;
import com.miratia.client.trade.periodinvest.widget.card.InvestCardContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 定投流程页新卡包版块，调用初始化接口展示
 */
public class DirectedInvestCardView extends InvestCardChooseView implements InvestCardChooseView.ChangeValidListener, InvestCardContract.CardParentView {

    public interface OnDirectedInvestCardListener {
        void onCardFillInputValue(String investAmount);

        void onCardFillPeriodValue(int period);

        void onShowCardMarquee(List<CommonNoticeViewBean> noticeViewBeansList);

        void onHideCardMarquee();
    }

    /**
     * Filled by the generated binding, which assigns it directly, so these fields cannot be
     * private.
     */
    @BindString(R.string.create_invest_marquee_txt)
    String createMarqueeTxt;
    @BindString(R.string.modify_invest_marquee_txt)
    String modifyMarqueeTxt;
    private boolean isValuation;
    private OnDirectedInvestCardListener mListener;
    /**
     * When null or empty, showCardMarquee hides the marquee instead of showing it.
     */
    private String mExtraCardId;
    /**
     * Only 2 gives the profit-card click event; every other value, including the default 0, gives
     * the common-card event.
     */
    private int mInvestType;// 定投类型

    public DirectedInvestCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = ViewCalculateUtils.getInstance().dip2px(context, 20);
        setPadding(padding, 0, padding, 0);
        setCardParentView(this);
        setCardType(1005);
        setChangeValidListener(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String event;
                if (2 == mInvestType) {
                    event = "clk_fund_till_profit_card";
                } else {
                    event = "clk_fund_till_common_card";
                }
                UserEventAnalysis.onCommenEvent(getContext(), "click", event);
            }
        });
    }

    /**
     * @param isQueryCard 是否调用抵用金接口
     * @param isValuation 是否是估值流程
     */
    public void init(boolean isQueryCard, boolean isValuation, String investPeriod, String investDesc, InvestPlanResult planResult, String extraCardId) {
        this.isValuation = isValuation;
        if (this.isValuation) {
            // Dropping the listener means nothing is reported even if isValuation is later reset
            // by another init call, until setOnDirectedInvestCardListener runs again.
            mListener = null;
            setVisibility(View.GONE);
        } else {
            mExtraCardId = extraCardId;
            setVisibility(View.VISIBLE);
            if (isQueryCard) {
                queryAvailableLotteryCards(investPeriod, investDesc);
            } else {
                // Without a query the card cannot be changed; it is shown only when the plan
                // carries card info whose status is not 5, and its id replaces the passed
                // extraCardId.
                setEnableChoose(false);
                if (planResult != null && planResult.getInvestCardInfo() != null && 5 != planResult.getInvestCardInfo().cardStatus.intValue()) {
                    mExtraCardId = String.valueOf(planResult.getInvestCardInfo().getCardId());
                    setCardInfo(planResult.getInvestCardInfo());
                } else {
                    setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置定投类型
     */
    public void setInvestType(int investType) {
        mInvestType = investType;
    }

    @Override
    public void setInputAmount(CharSequence inputAmount) {
        // In the valuation flow input values are not passed to the card logic.
        if (!isValuation) {
            super.setInputAmount(inputAmount);
        }
    }

    @Override
    public void setInvestPeriod(String investPeriod) {
        if (!isValuation) {
            super.setInvestPeriod(investPeriod);
        }
    }

    public void setOnDirectedInvestCardListener(OnDirectedInvestCardListener listener) {
        this.mListener = listener;
    }

    @Override
    public void handlePeriodByCard(LotteryCard card, boolean textIsWhite) {
        if (mListener != null && !isValuation) {
            // The period is only sent when textIsWhite is true and a card is given.
            if (textIsWhite && card != null) {
                mListener.onCardFillPeriodValue(card.investPeriod);
            }
        }
    }

    @Override
    public void handleInputByCard(LotteryCard card) {
        if (mListener != null && !isValuation) {
            // A card without minExperienceCash leaves the amount unchanged.
            if (card != null && card.minExperienceCash != null) {
                mListener.onCardFillInputValue(MathUtils.getDynamicDecimalString(card.minExperienceCash));
            }
        }
    }

    @Override
    public void onChangeValue(String investAmount, Integer period) {
        if (mListener != null && !isValuation) {
            // Amount and period are checked separately, so either can be sent alone.
            if (!StringUtils.isEmpty(investAmount)) {
                mListener.onCardFillInputValue(investAmount);
            }
            if (period != null) {
                mListener.onCardFillPeriodValue(period);
            }
        }
    }

    @Override
    public void showCardMarquee(String marqueeTxt) {
        // The marquee is shown only when an extra card id exists.
        if (StringUtils.isEmpty(mExtraCardId)) {
            hideCardMarquee();
        } else {
            if (mListener != null && !isValuation) {
                // The text is wrapped as the title of a single notice bean, because the listener
                // takes a list.
                List<CommonNoticeViewBean> noticeViewBeansList = new ArrayList<>();
                CommonNoticeViewBean bean = new CommonNoticeViewBean();
                bean.title = marqueeTxt;
                noticeViewBeansList.add(bean);
                mListener.onShowCardMarquee(noticeViewBeansList);
            }
        }
    }


    @Override
    public void hideCardMarquee() {
        if (mListener != null && !isValuation) {
            mListener.onHideCardMarquee();
        }
    }

    @Override
    public void showDisableChooseToast(String toastMsg) {
        // Shown whether or not this is the valuation flow.
        ToastUtil.showMsg(toastMsg);
    }


}
