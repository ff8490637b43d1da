/*
 * Shows one lottery card's action button and the description line under it, choosing what is
 * visible from the card's type, status, expiry flag and text fields. Each constructor goes through
 * init, which inflates the layout and binds btn and tvDesc. setData stores the card and bank card
 * and lays out the views, and setBtnBg sets the button's enabled state from the status. A tap
 * hands the stored card, the bank card and the host activity to BonusUseHelper, then records a
 * click event, so setData must have run before the button can be tapped.
 */
package com.miratia.client.bonus.app.bonusManager.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.BonusUseHelper;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 奖券详情按钮。
 * 内含文案介绍。
 */
public class BonusDetailButton extends LinearLayout{
    @BindView(R.id.btn)
    THButton btn;
    @BindView(R.id.tvDesc)
    MiratiaTextView tvDesc;

    /**
     * Bank card stored by setData and passed on to useBonus when the button is tapped.
     */
    private BankCardInfo mHybBankCardInfo;
    /**
     * Created on the first tap and reused on later taps.
     */
    private BonusUseHelper bonusUseHelper;
    /**
     * Constructor context, used for colour lookup and event dispatch; it is passed to useBonus
     * only when it is a ThBaseSupportActivity.
     */
    private Context mContext;
    private LotteryCard mLotteryCard;

    public BonusDetailButton(Context context) {
        super(context);
        init(context);
    }

    public BonusDetailButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BonusDetailButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        // Binding looks up btn and tvDesc among this view's children, so inflation must come
        // first; btn.setRound relies on btn already being bound.
        inflate(context, R.layout.view_bonus_detailbutton, this);
        ButterKnife.bind(this, this);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        btn.setRound();
    }

    /**
     * Null card: clears both texts and hides the whole view. Type "110" or "140" with status 7 or
     * 8: shows only the quota description and hides the button, or hides the whole view when that
     * text is empty. Any other card: shows the button with buttonTxt, and then the quota
     * description (or nothing) if expired, or the button description if not. Example: type "140",
     * status 8, empty quota description gives GONE; type "140", status 1 takes the last path.
     */
    public void setData(LotteryCard lotteryCard,BankCardInfo bankCardInfo) {
        mLotteryCard = lotteryCard;
        mHybBankCardInfo = bankCardInfo;
        if(lotteryCard == null) {
            btn.setText("");
            tvDesc.setText("");
            setVisibility(GONE);
        }else{
            if(("110".equals(lotteryCard.getLotteryType()) || "140".equals(lotteryCard.getLotteryType()))
                    && (7==lotteryCard.getLotteryStatus() || 8==lotteryCard.getLotteryStatus())){
                if(!StringUtils.isEmpty(lotteryCard.getQuotaDescription())) {
                    tvDesc.setText(lotteryCard.getQuotaDescription());
                    tvDesc.setVisibility(VISIBLE);
                    btn.setVisibility(GONE);
                    setVisibility(VISIBLE);
                }else{
                    setVisibility(GONE);
                }
            }else {
                setVisibility(VISIBLE);
                btn.setText(lotteryCard.getButtonTxt());
                setBtnBg(lotteryCard);

                btn.setVisibility(VISIBLE);
                // For an expired card the description is optional; for a live card the button
                // description is always shown, even when empty.
                if(lotteryCard.isExp()){
                    if (!StringUtils.isEmpty(lotteryCard.getQuotaDescription())) {
                        tvDesc.setText(lotteryCard.getQuotaDescription());
                        tvDesc.setVisibility(VISIBLE);
                    } else {
                        tvDesc.setVisibility(GONE);
                    }
                }else {
                    tvDesc.setText(lotteryCard.getButtonDescription());
                    tvDesc.setVisibility(VISIBLE);
                }
            }

        }
    }

    /**
     * 根据加息券状态设置按钮背景色等
     * @param lotteryCard
     */
    private void setBtnBg(LotteryCard lotteryCard) {
        // Status 1 or 9 enables the button. Status 2, 7, 8 or 12 disables it and also applies the
        // "using" background and primary text colour. Every other status only disables it.
        if(1 == lotteryCard.getLotteryStatus() || 9 == lotteryCard.getLotteryStatus()){
            btn.setEnabled(true);
        }else if(2 == lotteryCard.getLotteryStatus()
                || 7 == lotteryCard.getLotteryStatus()
                || 8 == lotteryCard.getLotteryStatus()
                || 12 ==lotteryCard.getLotteryStatus()){
            btn.setEnabled(false);
            btn.setBackgroundResource(R.drawable.bg_bonus_detail_using);
            btn.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary));
        }else {
            //非上述状态不可用，按钮不可点击
            btn.setEnabled(false);
        }
    }

    @OnClick(R.id.btn)
    public void onClickBtn(View view){
        if(bonusUseHelper == null){
            bonusUseHelper = new BonusUseHelper();
        }
        bonusUseHelper.useBonus(mLotteryCard,mHybBankCardInfo,(mContext instanceof ThBaseSupportActivity) ? ((ThBaseSupportActivity)mContext):null);
        //用户事件统计
        UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(mContext, "click","clk_card_detail_now","id",""+mLotteryCard.getLotteryId());
    }
}
