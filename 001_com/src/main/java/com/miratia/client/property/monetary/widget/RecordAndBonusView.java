/*
 * Shows two entries taken from a WalletCard's sub-cards. One is a recent-record row whose tap
 * jumps to the card's forward target. The other is a coupon area whose lines rotate upward every
 * two seconds when there is more than one. Two text views take turns as the shown line and the
 * incoming line: on each tick the shown one slides out, the other slides in with the next text,
 * and their references are swapped. mSwitchIndex is advanced by the timer and also read by the
 * coupon click, which uses it to pick the card info to open.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.assets.AssetsCardInfo;
import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.TimerHandler;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class RecordAndBonusView extends RelativeLayout {

    @BindView(R2.id.current_tv)
    MiratiaTextView mCurrentItemView;
    @BindView(R2.id.next_tv)
    MiratiaTextView mNextItemView;
    @BindView(R2.id.record_layout)
    LinearLayout mRecordLayout;
    @BindView(R2.id.record_tv)
    MiratiaTextView mRecordTv;
    @BindView(R2.id.bonus_layout)
    FrameLayout mBonusLayout;
    @BindView(R2.id.divider_view)
    View mDividerView;

    /**
     * Sub-card type codes matched in setData; sub-cards of any other type are ignored.
     */
    private static final int TYPE_RECORD = 1;
    private static final int TYPE_BONUS = 2;

    private TimerHandler mTimerHandler;
    private List<String> mCardList;
    private List<AssetsCardInfo> mCardInfoList;
    /**
     * Index into mCardList of the text currently shown; the timer callback advances it and
     * onBonusClick reads it.
     */
    private int mSwitchIndex;


    public RecordAndBonusView(Context context) {
        super(context);
        inflate(context, com.miratia.client.property.app.R.layout.view_monetary_record_and_bonus, this);
        ButterKnife.bind(this, this);

        UserEventAnalysis.onExposureEvent(context, mRecordLayout, "clk_wallet_hybA_unconfirmed");
        UserEventAnalysis.onExposureEvent(context, mBonusLayout, "clk_wallet_hybA_coupon");
    }

    public void setData(WalletCard card) {
        // With no card or no sub-cards the whole view is hidden. Otherwise each sub-card is routed
        // by its type, and if a type repeats, the later sub-card overwrites the earlier one's
        // display.
        if (card != null && !ListUtils.isEmpty(card.getSubCards())) {
            setVisibility(VISIBLE);
            List<SubWalletCard> list = card.getSubCards();
            for (SubWalletCard data : list) {
                if (TYPE_RECORD == data.getSubCardType()) {
                    setRecordView(data);  //近期交易记录
                } else if (TYPE_BONUS == data.getSubCardType()) {
                    setBonusView(data);  //卡券展示
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

    private void setRecordView(final SubWalletCard data) {
        if (data != null) {
            mRecordLayout.setVisibility(VISIBLE);
            // Missing record text is shown as an empty string.
            mRecordTv.setText(StringUtils.isEmpty(data.getLeft1Txt()) ? "" : data.getLeft1Txt());

            mRecordLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analytics event id comes from the sub-card itself.
                    UserEventAnalysis.onCommenEvent(getContext(), "click", data.buryingPoint);
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.getForwardInfo());
                }
            });
        }
    }

    private void setBonusView(final SubWalletCard card) {
        // With no coupon texts only the divider is hidden, and the bonus layout keeps whatever
        // visibility it had.
        if (card != null && !ListUtils.isEmpty(card.getUsingCardInfoList())) {
            mDividerView.setVisibility(VISIBLE);
            mBonusLayout.setVisibility(VISIBLE);

            mCardList = card.getUsingCardInfoList();
            mCardInfoList = card.getAssetsCardInfoList();
            // A single text is shown without rotation, and any timer running from earlier data is
            // stopped.
            if (1 == mCardList.size()) {
                if (mTimerHandler != null) {
                    stopSwitch();
                }
                mSwitchIndex = 0;
                mCurrentItemView.setText(mCardList.get(0));
            } else {
                // The handler is created once and reused; a reused handler is stopped before its
                // listener is replaced.
                if (mTimerHandler == null) {
                    mTimerHandler = new TimerHandler();
                } else {
                    stopSwitch();
                }
                mTimerHandler.setOnTimerTrickListener(new TimerHandler.OnTimerTrickListener() {
                    @Override
                    public void onTimerTrick() {
                        // Wraps around at the end: with three texts the index runs 0, 1, 2, 0.
                        mSwitchIndex = (mSwitchIndex == mCardList.size() - 1) ? 0 : mSwitchIndex + 1;
                        switchItem(mSwitchIndex);
                    }
                });
                mTimerHandler.setTimeDelaySecond(2);
                mSwitchIndex = 0;
                // Both views are primed with the first two texts before the timer starts; this
                // branch always has at least two, because the list is non-empty and not of size
                // one.
                mCurrentItemView.setText(mCardList.get(0));
                mNextItemView.setText(mCardList.get(1));
                startSwitch();
            }
        } else {
            mDividerView.setVisibility(GONE);
        }
    }

    private void switchItem(final int index) {
        // The incoming text goes into the view that is not currently shown, which then slides in
        // while the shown one slides out.
        final String currentText = mCardList.get(index);

        mNextItemView.setText(currentText);

        hideAnimation(mCurrentItemView);
        showAnimation(mNextItemView);

        // Swapping the references makes the view that just slid in the current one for the next
        // tick, so the two views keep alternating.
        MiratiaTextView temp = mCurrentItemView;
        mCurrentItemView = mNextItemView;
        mNextItemView = temp;
    }

    /**
     * Needs a timer handler, which exists only after setBonusView has received two or more coupon
     * texts.
     */
    public void startSwitch() {
        mTimerHandler.start();
    }

    public void stopSwitch() {
        mTimerHandler.stop();
    }

    /**
     * Makes the view visible, then moves it from one parent height below up into place over 300
     * ms.
     */
    private TranslateAnimation showAnimation(final View v) {
        v.setVisibility(VISIBLE);
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        mShowAction.setDuration(300);
        v.startAnimation(mShowAction);
        return mShowAction;
    }

    /**
     * Moves the view from its place up by one parent height over 300 ms, and hides it once the
     * animation ends.
     */
    private TranslateAnimation hideAnimation(final View v) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -1.0f);
        mHiddenAction.setDuration(300);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(GONE);
            }
        });
        v.startAnimation(mHiddenAction);
        return mHiddenAction;
    }

    @OnClick(R2.id.bonus_layout)
    public void onBonusClick() {
        // Nothing opens when there is no card info list, when the shown index falls outside it, or
        // when that entry has no forward target.
        if (!ListUtils.isEmpty(mCardInfoList)) {
            // The coupon shown is the one at mSwitchIndex.
            int index = mSwitchIndex;
            if (index < mCardInfoList.size() && mCardInfoList.get(index).getForwardInfo() != null) {
                H5AndNativeSkipManager.getInstance().skipByInfo(mCardInfoList.get(index).getForwardInfo());
            }
        }
    }
}
