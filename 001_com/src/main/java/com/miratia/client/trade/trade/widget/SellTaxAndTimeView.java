/*
 * Shows a fund's redemption arrival time and fee text, and opens a fee explanation web page when
 * the tips icon is tapped. bindData decides from a TransactionConfigResp whether the whole view is
 * shown, stores both the wallet and bank card arrival texts, and displays the one for the current
 * channel. showThWalletState and showBankCardState later switch between the stored texts without
 * rebinding. setIsPrivateFund and setIsPortfolio only store flags, so they take effect only if
 * called before bindData and before a tap respectively.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.client.R;
import com.miratia.client.trade.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

public class SellTaxAndTimeView extends LinearLayout {
    @BindView(R2.id.imgTips) ImageView imgTips;
    @BindView(R.id.taxTipsTv) MiratiaTextView taxTipsTv;
    @BindView(R.id.redeemTimeTv) MiratiaTextView redeemTimeTv;

    private String mRedeemPaymentDateText;
    private String mThWalletRedeemPaymentDateText;
    private Context context;

    private boolean mIsPrivateFund = false;
    private boolean mIsThWalletState = false;
    /**
     * Result of the last bindData, replayed by show(); false until bindData has run with usable
     * data.
     */
    private boolean canShow;
    private String mFundCode;
    private String mFundName;
    private boolean mIsPortfolio;

    public SellTaxAndTimeView(Context context) {
        this(context, null);
    }

    public SellTaxAndTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellTaxAndTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init(){
        // Inflates with attachToRoot true, so the layout's views are children of this LinearLayout
        // before ButterKnife.bind looks them up.
        LayoutInflater.from(getContext()).inflate(com.miratia.client.trade.R.layout.sell_tax_and_time_view, this, true);
        ButterKnife.bind(this, this);
    }

    @OnClick(R2.id.imgTips)
    public void onViewClicked() {
        //「赎回到账时间和税费」的码点
        UserEventAnalysis.onCommenEvent(context,"click","clk_fund_till_rules_link");

        // The URL uses the portfolio flag and the fund code and name from the latest bindData;
        // nothing opens unless the context is a BaseFragmentActivity, though the click is still
        // logged.
        if(getContext() instanceof BaseFragmentActivity){
            ((BaseFragmentActivity) getContext()).getActivityApplication();
            H5AndNativeSkipManager.getInstance().openNormalH5PageImmersion(SLBUrl.getFundRateExplanUrl(mIsPortfolio,mFundCode,mFundName,1));
        }
    }

    /**
     * fundCode and fundName are stored before the null check, so the tips link uses them even when
     * the view ends up hidden.
     */
    public void bindData(TransactionConfigResp transactionConfigResp, String fundCode, String fundName) {
        mFundCode = fundCode;
        mFundName = fundName;
        if(transactionConfigResp == null) {
            canShow = false;
            setVisibility(GONE);
        }else if(StringUtils.isEmpty(transactionConfigResp.redeemPaymentDateText) &&
                StringUtils.isEmpty(transactionConfigResp.redeemRateText) ){
            canShow = false;
            setVisibility(GONE);
        }else {
            mThWalletRedeemPaymentDateText = transactionConfigResp.walletRedeemPaymentDateText;
            mRedeemPaymentDateText = transactionConfigResp.redeemPaymentDateText;
            canShow = true;
            setVisibility(VISIBLE);
            // mIsPrivateFund is read only here, so changing it after bindData leaves the icon as
            // it is until the next bind.
            if(mIsPrivateFund){
                imgTips.setVisibility(GONE);
            }else{
                imgTips.setVisibility(VISIBLE);
            }

            // A channel chosen earlier through showThWalletState or showBankCardState carries
            // over, so rebinding keeps showing the text for that channel.
            if(mIsThWalletState) setRedeemTimeTv(mThWalletRedeemPaymentDateText);
            else setRedeemTimeTv(mRedeemPaymentDateText);

            setTaxTipsTv(transactionConfigResp.redeemRateText);
        }
    }

    /**
     * An empty string hides only this text view; the visibility of the whole view is left to
     * bindData and show.
     */
    public void setTaxTipsTv(String tips){
        if (!StringUtils.isEmpty(tips)){
            taxTipsTv.setVisibility(VISIBLE);
            taxTipsTv.setText(tips);
        }else {
            taxTipsTv.setVisibility(GONE);
        }
    }

    public void setRedeemTimeTv(String tips){
        if (!StringUtils.isEmpty(tips)){
            redeemTimeTv.setVisibility(VISIBLE);
            redeemTimeTv.setText(tips);
        }else {
            redeemTimeTv.setVisibility(GONE);
        }
    }

    /**
     * Restores the visibility chosen by the last bindData after a caller hid the view; before any
     * bindData it hides.
     */
    public void show(){
        if(canShow){
            setVisibility(VISIBLE);
        }else{
            setVisibility(GONE);
        }
    }

    public void showThWalletState(){
        mIsThWalletState = true;
        setRedeemTimeTv(mThWalletRedeemPaymentDateText);
    }

    public void showBankCardState(){
        mIsThWalletState = false;
        setRedeemTimeTv(mRedeemPaymentDateText);
    }

    public void setIsPrivateFund(boolean isPrivate){
        mIsPrivateFund = isPrivate;
    }

    public void setIsPortfolio(boolean isPortfolio){
        mIsPortfolio = isPortfolio;
    }
}
