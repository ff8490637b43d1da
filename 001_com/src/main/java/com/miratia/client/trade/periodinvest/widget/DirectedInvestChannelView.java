/*
 * A vertical row that shows the payment account a periodic investment plan will use and lets the
 * user change it through a picker. Callers load plan state and mParams through the setters, then
 * call setData with a PaymentAccountResponse. getDefaultChannel picks an account and setViewData
 * renders it, stores it in mSelectedChannel and mParams.selectAccount, and notifies the listener.
 * A tap opens the add-card page when nothing is selected, or a ThBuyPaymentAccountFragment built
 * from mParams when changing is allowed. The picker's callbacks feed back into setData or
 * setViewData, and isVerified reports whether an enabled account is selected.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.trade.R;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.channel.PaymentAccountHost;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.channel.payment.ThBuyPaymentAccountFragment;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

public class DirectedInvestChannelView extends LinearLayout implements PaymentAccountHost, OnPaymentAccountSelectedListener
{
    /**
     * Notified from setViewData each time an account is rendered, so it fires for the initial
     * default account and for every pick made in the picker.
     */
    public interface OnDirectedInvestChannelSelectorListener
    {
        void onDirectedInvestChannelSelected(BankCardInfo bankCardInfo);
    }

    @BindView(R.id.title_tv)
    MiratiaTextView mTitleTv;
    @BindView(R.id.channel_layout)
    RelativeLayout mChannelLayout;
    @BindView(R.id.channel_icon_iv)
    MiratiaImageView mChannelIconIv;
    @BindView(R.id.channel_name_tv)
    MiratiaTextView  mChannelNameTv;
    @BindView(R.id.one_key_tag_tv)
    MiratiaImageView mOKBTagTv;
    @BindView(R.id.channel_des_tv)
    MiratiaTextView  mChannelDesTv;
    @BindView(R.id.channel_arrow_iv)
    MiratiaImageView mChannelArrowIv;
    @BindString(R.string.bankname_default)
    String                                     mChannelDefaultName;
    /**
     * Plan data that edit mode uses to find the account the plan already pays from; when it is
     * null in edit mode no account is found and the add-card prompt is shown.
     */
    private InvestPlanResult                   mInvestInfo;
    private int                                mInvestType;
    private OnDirectedInvestChannelSelectorListener mListener;
    private BankCardInfo                       mSelectedChannel;
    /**
     * Last value given to setOKOpen; it is reapplied whenever the selected account changes, so the
     * tag follows the new account.
     */
    private boolean isOKBOpen;
    private boolean isCreate;
    /**
     * Starts as true, but setCreate overwrites it; it controls the arrow icon and whether a tap on
     * a selected account opens the picker.
     */
    private boolean mChangeEnable = true;
    /**
     * Set to false only when the account's availability flag is "0"; when false the row is dimmed
     * and isVerified returns false.
     */
    private boolean mChannelEnable = true;
    /**
     * Kept so that onAttachedToWindow can re-register callbacks and onPaymentAccountSelected can
     * close the picker after a choice.
     */
    private ThBuyPaymentAccountFragment        mChannelListFragment;
    private ThBuyPaymentAccountFragment.Params mParams;

    public DirectedInvestChannelView(Context context) {
        this(context, null);
    }

    public DirectedInvestChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectedInvestChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself, so the ButterKnife.bind call below finds the child views
        // under this root.
        inflate(context, R.layout.view_directed_invest_channel, this);
        setOrientation(VERTICAL);
        // In the layout editor, binding and mParams are skipped, so mParams stays null there.
        if (!isInEditMode()) {
            ButterKnife.bind(this, this);
            mTitleTv.getPaint().setFakeBoldText(true);
            mParams = new ThBuyPaymentAccountFragment.Params();
            mParams.businessCode = "39";
        }
    }

    /**
     * When the view is attached again, it re-registers itself as host and listener on a picker it
     * created earlier, so the picker's callbacks keep reaching this view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mChannelListFragment != null) {
            mChannelListFragment.setPaymentAccountHost(this);
            mChannelListFragment.setOnPaymentAccountSelectedListener(this);
        }
    }

    public void setDirectedInvestChannelSelectorListener(OnDirectedInvestChannelSelectorListener listener) {
        mListener = listener;
    }

    /**
     * Create mode sends buyWay "2" and any other mode sends "1", and only create mode shows the
     * arrow and allows the picker. Call this before setData, because getDefaultChannel reads
     * isCreate.
     */
    public void setCreate(boolean create) {
        isCreate = create;
        mParams.buyWay = isCreate ? "2" : "1";
        setChangeEnable(isCreate);
    }

    public void setInvestInfo(InvestPlanResult info) {
        mInvestInfo = info;
    }

    public void setFundCode(String fundCode) {
        mParams.productCode = fundCode;
    }

    public void setAmountInput(String amount) {
        mParams.amountInput = amount;
    }

    /**
     * Call setCreate and setInvestInfo first. If no channel is found, the add-card prompt is shown
     * and mSelectedChannel is cleared.
     */
    public void setData(PaymentAccountResponse response) {
        // The response is stored in mParams before an account is picked, so a picker opened later
        // lists the same accounts.
        mParams.paymentAccountResponse = response;
        BankCardInfo channel = getDefaultChannel(isCreate, mInvestInfo, response);
        if (channel == null) {
            mSelectedChannel = null;
            mParams.selectAccount = null;
            // With mSelectedChannel now null, setOKOpen hides the tag but still sends the current
            // flag to mParams.
            setOKOpen(isOKBOpen);
            showAddChannelView();
        }
        else {
            // Copies the plan's businessKind onto the chosen account object, which setOKOpen then
            // compares with "w61".
            if (mInvestInfo != null) channel.setBusinessKind(mInvestInfo.getBusinessKind());
            setViewData(channel);
        }
    }

    public BankCardInfo getSelectedChannel() {
        return mSelectedChannel;
    }

    private void showAddChannelView() {
        mChannelIconIv.setImageResource(R.drawable.ic_add_bank_card);
        mChannelNameTv.setText(R.string.add_bank_card);
        mChannelDesTv.setText(R.string.please_bind_card);
    }

    /**
     * The name comes from the plan when its channelId is "8901". Otherwise it comes from
     * BankCardInfoManager, then from the account's own bank name, and finally from the default
     * string. The description shows the remaining amount when availableAmount is non-empty, and
     * the per-time limit text otherwise.
     */
    private void setViewData(BankCardInfo bankCardInfo) {
        mSelectedChannel = bankCardInfo;
        GlideProvider.getInstance().loadImage(getContext(), mChannelIconIv, bankCardInfo.getBankIcon());
        String bankName;
        if (mInvestInfo != null && "8901".equals(mInvestInfo.getChannelId())) {
            bankName = mInvestInfo.getBankName();
        }
        else {
            bankName = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(bankCardInfo);
            if (StringUtils.isEmpty(bankName)) bankName = bankCardInfo.getBankName();
        }
        mChannelNameTv.setText(StringUtils.isEmpty(bankName) ? mChannelDefaultName : bankName);
        mChannelDesTv.setText(StringUtils.isEmpty(bankCardInfo.availableAmount) ? bankCardInfo.getPerTimeLimitDesc() : getContext().getString(R.string.remaining_yuan, MathUtils.getDecimalString(bankCardInfo.availableAmount)));

        // Only the exact string "0" disables the row; null or any other value keeps it enabled.
        setChannelEnable(!"0".equals(bankCardInfo.getIsAvailable()));
        mParams.selectAccount = bankCardInfo;

        // Must run after mSelectedChannel is assigned above, because the tag's visibility depends
        // on the new account.
        setOKOpen(isOKBOpen);

        // The listener runs last, after the views and mParams already reflect the new account.
        if (mListener != null) mListener.onDirectedInvestChannelSelected(bankCardInfo);
    }

    public void setInvestType(int type) {
        mInvestType = type;
    }

    /**
     * The tag is hidden when there is no account or the account is a wallet or yeb account. It is
     * shown when the flag is on or the account's kind is "w61", and hidden otherwise. For example,
     * a bank card of kind "w61" with isOpen false still shows the tag.
     */
    public void setOKOpen(boolean isOpen) {
        isOKBOpen = isOpen;
        mParams.isOpenOneKeyBuy = isOKBOpen;
        if (mSelectedChannel == null || mSelectedChannel.isWallet() || mSelectedChannel.isYeb())
            mOKBTagTv.setVisibility(View.GONE);
        else if (isOKBOpen || "w61".equals(mSelectedChannel.getBusinessKind())) mOKBTagTv.setVisibility(View.VISIBLE);
        else mOKBTagTv.setVisibility(View.GONE);
    }

    public void setOKBFreeFlag(boolean freeFlag) {
        mParams.freeFlag = freeFlag;
    }

    public void setDeductEnable(boolean enable) {
        mParams.enableDeduct = enable;
    }

    /**
     * Does nothing, and logs no event, when the context is not a FragmentActivity. Each call
     * builds a new picker from the current mParams and replaces mChannelListFragment.
     */
    public void showChannelSelector() {
        if (getContext() instanceof FragmentActivity) {
            UserEventAnalysis.onCommenEvent(getContext(), "openpage", "page_fund_till_common_popup");
            FragmentActivity activity = (FragmentActivity) getContext();
            mChannelListFragment = ThBuyPaymentAccountFragment.newInstance(mParams);
            mChannelListFragment.setPaymentAccountHost(this);
            mChannelListFragment.setOnPaymentAccountSelectedListener(this);
            mChannelListFragment.show(activity.getSupportFragmentManager());
        }
    }

    public boolean isVerified() {
        return mSelectedChannel != null && mChannelEnable;
    }

    private void setChangeEnable(boolean enable) {
        mChangeEnable = enable;
        mChannelArrowIv.setVisibility(mChangeEnable ? VISIBLE : GONE);
    }

    private void setChannelEnable(boolean enable) {
        mChannelEnable = enable;
        mChannelLayout.setAlpha(mChannelEnable ? 1 : 0.4F);
    }

    public boolean isChannelEnable() {
        return mChannelEnable;
    }

    /**
     * The event id depends on the invest type: 2 gives the profit id, 3 the value id, and any
     * other value the common id. The click is logged first. With no account the add-card page
     * opens; with an account but changing disabled, only the log happens.
     */
    @OnClick(R.id.channel_layout)
    public void onChannelClick() {
        String eventId = "clk_fund_till_common_date";
        if (2 == mInvestType) eventId = "clk_fund_till_profit_date";
        else if (3 == mInvestType) {
            eventId = "clk_fund_till_value_date";
        }
        UserEventAnalysis.onCommenEvent(getContext(), "click", eventId);

        if (mSelectedChannel == null)
            PropertySkipInterface.toBankCardAdd("18706004");
        else if (mChangeEnable) showChannelSelector();
    }

    /**
     * The picker reports a refreshed account list; setData runs default selection again, so an
     * earlier manual pick can be replaced by the default account.
     */
    @Override
    public void onPaymentAccountChanged(PaymentAccountResponse response) {
        setData(response);
    }

    @Override
    public void onPaymentAccountSelected(BankCardInfoWrapper wrapper) {
        // A null wrapper or card is ignored and the picker stays open; a valid pick is rendered
        // and then the picker closes if it is still showing.
        if (wrapper != null && wrapper.bankCardInfo != null) {
            setViewData(wrapper.bankCardInfo);
            if (mChannelListFragment != null && mChannelListFragment.isShowing()) mChannelListFragment.closeSelf();
        }
    }

    // Returns the first account (wallet, then yeb, then bank card) matching the plan, else the default account.
    private BankCardInfo getDefaultChannel(boolean isCreate, InvestPlanResult investInfo, PaymentAccountResponse response) {
        BankCardInfo channel = null;
        // Create mode ignores the plan and takes defaultPaymentAccount, which may itself be null.
        if (isCreate) {
            if (response != null) channel = response.defaultPaymentAccount;
        }
        else if (investInfo != null && response != null) {
            if (response.walletPaymentAccount != null) {
                for (BankCardInfo bankCardInfo : response.walletPaymentAccount.paymentAccountList) {
                    if (isSameChannel(bankCardInfo, investInfo)) {
                        return bankCardInfo;
                    }
                }
            }
            if (response.yebPaymentAccount != null) {
                for (BankCardInfo bankCardInfo : response.yebPaymentAccount.paymentAccountList) {
                    if (isSameChannel(bankCardInfo, investInfo)) {
                        return bankCardInfo;
                    }
                }
            }
            if (response.bankCardPaymentAccount != null) {
                for (BankCardInfo bankCardInfo : response.bankCardPaymentAccount.paymentAccountList) {
                    if (isSameChannel(bankCardInfo, investInfo)) {
                        return bankCardInfo;
                    }
                }
            }
            // Reached only when no list holds a matching account.
            channel = response.defaultPaymentAccount;
        }
        return channel;
    }

    /**
     * When the plan's kind is "w6", the account must have that same kind; otherwise any account
     * whose kind is not "w6" qualifies. The transactionAccountId must also equal the plan's. For
     * example, a plan of kind "w61" never matches an account of kind "w6", even when the ids are
     * equal.
     */
    private boolean isSameChannel(BankCardInfo cardInfo, InvestPlanResult investInfo) {
        boolean isSame = "w6".equals(investInfo.businessKind) ? cardInfo.businessKind != null && cardInfo.businessKind.equals(investInfo.businessKind) : !"w6".equals(cardInfo.businessKind);
        return isSame && cardInfo.transactionAccountId != null && cardInfo.transactionAccountId.equals(investInfo.getTransactionAccountId());
    }
}
