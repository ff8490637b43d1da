/*
 * Owns a single MiratiaPassWordInputView, which is added to the attached ViewGroup on the first
 * build. Each build records the trade type and bank card, which getCurrentTradeType and
 * getCurrentBankCardInfo return afterwards. There are three build overloads: one takes a card, one
 * takes assets, and one takes a plan plus a card. The assets overload converts AssetsInfo into a
 * new BankCardInfo and delegates to the card overload. dismiss here does not clear the showing
 * flag; only build and setShowing change it.
 */
package com.miratia.client.thcommonui.api.password.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.salary.InvestPlanInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thcommonui.api.password.interfaces.OnDealLoadingListner;
import com.miratia.client.thcommonui.api.password.ui.MiratiaPassWordInputView;

public class MiratiaPassWordInputViewBuilder {

    private boolean showing = false;
    private ViewGroup viewGroup;
    private Context context;
    private MiratiaPassWordInputView miratiaPassWordInputView;
    //记录最后的支付的信息
    private BankCardInfo bankCardInfo;
    //当前交易流程
    private int currentTradeType;

    private OnDealLoadingListner onDealLoadingListner;

    public MiratiaPassWordInputViewBuilder(Context context) {
        super();
        this.context = context;
        miratiaPassWordInputView = new MiratiaPassWordInputView(context, this);
    }

    public void attachTo(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
    }

    public void build(BankCardInfo bankCardInfo, String title,
                      String descriptions, int tradeType) {
        // Both the trade type and the card are overwritten on every build, so the getters reflect
        // only the most recent call.
        this.currentTradeType = tradeType;
        if (miratiaPassWordInputView.getParent() == null) {
            viewGroup.addView(miratiaPassWordInputView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        miratiaPassWordInputView.show(bankCardInfo, title, descriptions,
                tradeType);
        setShowing(true);
        this.bankCardInfo = bankCardInfo;
    }

    public void build(AssetsInfo assetsInfo, String title,
                      String descriptions, int tradeType) {
        // Maps channelId to channelId, the deposit account to cardNo, and the account number to
        // transactionAccountId. businessKind is read directly as a field of AssetsInfo.
        BankCardInfo bankCardInfo = new BankCardInfo();
        bankCardInfo.setChannelId(assetsInfo.getChannelId());
        bankCardInfo.setCardNo(assetsInfo.getDepositacct());
        bankCardInfo.setTransactionAccountId(assetsInfo.getAccountNo());
        bankCardInfo.setBusinessKind(assetsInfo.businessKind);
        this.bankCardInfo = bankCardInfo;
        build(bankCardInfo, title, descriptions, tradeType);
    }

    /**
     * The plan overload shows investment-plan details and takes the card separately instead of
     * deriving it.
     */
    public void build(InvestPlanInfo investPlanInfo,
                      BankCardInfo bankCardInfo, int tradType) {
        this.currentTradeType = tradType;
        if (miratiaPassWordInputView.getParent() == null) {
            viewGroup.addView(miratiaPassWordInputView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        this.bankCardInfo = bankCardInfo;
        miratiaPassWordInputView.show(investPlanInfo, bankCardInfo, tradType);
        setShowing(true);
    }

    /**
     * destoryBuilder is passed straight to the view. The builder's own showing flag is left as it
     * is.
     */
    public void dismiss(boolean destoryBuilder) {
        // Checks the view's own showing state rather than this builder's flag. A dismiss on a
        // hidden view does nothing.
        if (miratiaPassWordInputView.isShowing()) {
            miratiaPassWordInputView.dismiss(destoryBuilder);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setOnDealLoadingListner(OnDealLoadingListner onDealLoadingListner) {
        miratiaPassWordInputView.setOnDealLoadingListner(onDealLoadingListner);
    }

    /**
     * Returns 0 before any build has run.
     */
    public int getCurrentTradeType() {
        return currentTradeType;
    }

    /**
     * Returns null before any build. After the assets overload it returns the converted card, not
     * the AssetsInfo.
     */
    public BankCardInfo getCurrentBankCardInfo() {
        return bankCardInfo;
    }

}
