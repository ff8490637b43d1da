/*
 * Shows a bottom sheet where the user chooses whether to spend gold coins against a fee, given a
 * DeductResp and precomputed money amounts. newInstance packs the inputs into the fragment
 * arguments and initExtraData copies them into fields. initViewData then compares the user's total
 * coins with the required count to pick an enabled or greyed-out "use coins" row, and marks which
 * option is selected. Taps on the two rows report the choice through OnClickListener and usually
 * close the dialog; the get-coin link opens a web page and notifies a host context that implements
 * CoinDialogHost. Opening, gaining and closing are logged as analytics events.
 */
package com.miratia.client.trade.trade.widget.coindeduct;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.resp.gold.DeductResp;
import com.miratia.client.trade.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.THTitleBottomDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.netenv.SLBUrl;

public class CoinBottomDialog extends THTitleBottomDialog {

    @BindView(R.id.totalCoinTv)
    MiratiaTextView totalCoinTv;
    @BindView(R.id.titleTv1)
    MiratiaTextView titleTv1;
    @BindView(R.id.recommendImg)
    TextView recommendImg;
    @BindView(R.id.selectImg1)
    ImageView selectImg1;
    @BindView(R.id.subTitleTv1)
    MiratiaTextView subTitleTv1;
    @BindView(R.id.getCoinTv)
    MiratiaTextView getCoinTv;
    @BindView(R.id.useCoinLayout)
    RelativeLayout useCoinLayout;
    @BindView(R.id.titleTv2)
    MiratiaTextView titleTv2;
    @BindView(R.id.selectImg2)
    ImageView selectImg2;
    @BindView(R.id.subTitleTv2)
    MiratiaTextView subTitleTv2;
    @BindView(R.id.dontuseCoinLayout)
    RelativeLayout dontuseCoinLayout;

    @BindColor(R.color.text_secondary_light)
    int disableColor;
    @BindColor(R.color.text_primary)
    int enableTitleColor;
    @BindColor(R.color.text_secondary)
    int enableDesColor;
    @BindColor(R.color.primary)
    int redColor;
    @BindString(R.string.gold_coin_buy_rate_label3)
    String subtitle1Str;
    @BindString(R.string.pay_rate_monry)
    String subtitle2Str;

    private boolean enableDeduct;
    private int mDeductCoin;
    private double coinDeductSaveMoney;
    private double noCoinDeductMoney;
    private String mRateType;
    private DeductResp deductResp;
    private OnClickListener onClickListener;
    /**
     * Set in initViewData from the response. It stays false when deductResp is null, so the
     * use-coin row can then never be selected or fire its callback.
     */
    private boolean isEnough;

    /**
     * Inputs travel in the argument Bundle rather than in fields so they survive the fragment
     * being recreated. The keys must match the ones read in initExtraData.
     */
    public static CoinBottomDialog newInstance(DeductResp deductResp, double coinDeductSaveMoney, double noCoinDeductMoney, String type, boolean isEnableDeduct) {
        CoinBottomDialog dialog = new CoinBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", deductResp);
        bundle.putBoolean("enableDeduct", isEnableDeduct);
        bundle.putDouble("coinDeductSaveMoney", coinDeductSaveMoney);
        bundle.putDouble("noCoinDeductMoney", noCoinDeductMoney);
        bundle.putString("rateType", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Bundle arguments = getArguments();
        // With no arguments every field keeps its default: no response, both amounts 0.0, a null
        // rate type and deduction disabled.
        if (arguments != null) {
            enableDeduct = arguments.getBoolean("enableDeduct", false);
            deductResp = (DeductResp) arguments.getSerializable("data");
            coinDeductSaveMoney = arguments.getDouble("coinDeductSaveMoney");
            noCoinDeductMoney = arguments.getDouble("noCoinDeductMoney");
            mRateType = arguments.getString("rateType");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_coin_info;
    }

    @Override
    protected void initViews(View root) {
        super.initViews(root);
        // Fills the bound views, colors and strings that initViewData reads, so binding must come
        // before it.
        ButterKnife.bind(this, root);
        UserEventAnalysis.onCommenEvent(getContext(), "openpage", "page_fund_till_coins_popup");
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mTitleTv.setText(R.string.gold_coin);

        mPositiveBtn.setVisibility(View.GONE);
        mNegativeBtn.setText(R.string.close);
        setOnNegativeClickListener(new OnNegativeClickListener() {
            @Override
            public void onNegativeClick(THTitleBottomDialog dialog, View view) {
                CoinBottomDialog.this.dismiss();
            }
        });
        if (deductResp != null) {
            int totalCoin = DataConvertUtils.integerToInt(deductResp.getTotalCoin());
            mDeductCoin = DataConvertUtils.integerToInt(deductResp.getDeductCoinCount());
            // Equality counts as enough: with 50 coins and 50 required, the enabled state is
            // shown.
            isEnough = totalCoin >= mDeductCoin;
            totalCoinTv.setText(totalCoin + "");

            if (isEnough) {
                showEnoughState();
            } else {
                showNotEnoughState();
            }
        }

        // Only a positive amount is shown
        String noCoinMoneyText = "";
        // 0.0 or a negative amount leaves the text empty, so the format gets an empty slot and the
        // red span covers nothing.
        if (!MathUtils.isLessThan(noCoinDeductMoney, 0.0) && !MathUtils.isEqualTo(noCoinDeductMoney, 0.0)) {
            noCoinMoneyText = MathUtils.getDecimalString(noCoinDeductMoney) + "元";
        }
        // subtitle2Str takes the money text, then the rate type, as its two format arguments;
        // setColor paints only the money text red.
        subTitleTv2.setText(new SpanBuilder(String.format(subtitle2Str, noCoinMoneyText, mRateType)).setColor(redColor, noCoinMoneyText).build());

        // Even when deduction is enabled, a short coin balance makes showSelectUseCoinState mark
        // the don't-use row instead.
        if (enableDeduct) {
            showSelectUseCoinState();
        } else {
            showSelectDontUseCoinState();
        }
    }

    /**
     * Marks the use-coin row only when the user has enough coins, so the selection never rests on
     * a row that can't be used.
     */
    private void showSelectUseCoinState() {
        if (isEnough) {
            selectImg1.setVisibility(View.VISIBLE);
            selectImg2.setVisibility(View.GONE);
        } else {
            selectImg1.setVisibility(View.GONE);
            selectImg2.setVisibility(View.VISIBLE);
        }
    }

    private void showEnoughState() {
        // Only a positive amount is shown
        String saveMoneyText = "";
        if (!MathUtils.isLessThan(coinDeductSaveMoney, 0.0) && !MathUtils.isEqualTo(coinDeductSaveMoney, 0.0)) {
            saveMoneyText = MathUtils.getDecimalString(coinDeductSaveMoney) + "元";
        }
        titleTv1.setTextColor(enableTitleColor);
        subTitleTv1.setTextColor(enableDesColor);
        // Format arguments in order: required coin count, saved-money text, rate type; only the
        // money text is colored red.
        subTitleTv1.setText(new SpanBuilder(String.format(subtitle1Str, mDeductCoin, saveMoneyText, mRateType)).setColor(redColor, saveMoneyText).build());
        getCoinTv.setVisibility(View.GONE);
        recommendImg.setBackgroundResource(R.drawable.bg_red_round_10);
    }

    private void showNotEnoughState() {
        titleTv1.setTextColor(disableColor);
        subTitleTv1.setTextColor(disableColor);
        // Replaces the formatted subtitle with a fixed message and reveals the get-coin link,
        // which the enough state hides.
        subTitleTv1.setText(R.string.gold_coin_not_enough);
        getCoinTv.setVisibility(View.VISIBLE);
        recommendImg.setBackgroundResource(R.drawable.bg_gray_round_10);
    }

    private void showSelectDontUseCoinState() {
        selectImg1.setVisibility(View.GONE);
        selectImg2.setVisibility(View.VISIBLE);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @OnClick(R.id.getCoinTv)
    public void onGetCoin() {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_till_coins_popup_gain");
        H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion("18706004", SLBUrl.GOLD_COIN_URL);
        // The host callback runs only when the dialog's context implements CoinDialogHost; the web
        // page opens either way.
        if (getContext() instanceof CoinDialogHost) {
            ((CoinDialogHost) getContext()).onGotoGetCoin();
        }
        dismiss();
    }

    @OnClick(R.id.useCoinLayout)
    public void onClickUseCoin() {
        showSelectUseCoinState();
        // With too few coins a tap only moves the marker back to the don't-use row: nothing is
        // reported and the dialog stays open. With enough coins but no listener, it also stays
        // open.
        if (isEnough) {
            if (onClickListener != null) {
                onClickListener.onClickUseCoin();
                dismiss();
            }
        }
    }

    @OnClick(R.id.dontuseCoinLayout)
    public void onClickDontUseCoin() {
        showSelectDontUseCoinState();
        // Unlike the use-coin row, this one always dismisses, even when no listener is set.
        if (onClickListener != null) {
            onClickListener.onClickDontUseCoin();
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        // Runs on every destroy, so the close event is also logged after a row choice or the
        // get-coin link has dismissed the dialog.
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_fund_till_coins_popup_close");
        super.onDestroy();
    }


    /**
     * Implemented by the caller to apply the user's choice; onClickUseCoin is only called when the
     * coins suffice.
     */
    public interface OnClickListener {
        void onClickUseCoin();

        void onClickDontUseCoin();

    }

    public interface CoinDialogHost {
        void onGotoGetCoin();
    }
}
