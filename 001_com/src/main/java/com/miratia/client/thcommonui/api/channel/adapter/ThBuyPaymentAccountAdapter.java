/*
 * Shows the payment accounts for a buy flow, one row per wrapped BankCardInfo built from a
 * PaymentAccountResponse. Each row's ViewHolder draws an optional header with a rate tag, the
 * account icon, name and balance or limit text, then either a checkbox or a recharge or
 * open-account button. It returns whether the row can be chosen, and a row tap reaches the
 * selection listener only for such rows. Tapping recharge or open-account stores the row position
 * in tempPosition and starts an outside flow. When a listened EventBus event arrives, the adapter
 * fetches accounts again, replaces its rows, and passes the stored row to the context. The
 * constructor registers with EventBus, so callers must call unregisterEventBus when done.
 */
package com.miratia.client.thcommonui.api.channel.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.fund.FundMarkRate;
import com.miratia.app.ifinance.share.fund.MarkRate;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.PaymentAccount;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.adapter.BaseArrayAdapter;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.channel.PaymentAccountHost;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThBuyPaymentAccountAdapter extends BaseArrayAdapter<BankCardInfoWrapper> {

    /**
     * Called only when an available row is tapped; while it is null, taps do nothing.
     */
    private OnPaymentAccountSelectedListener selectedListener;
    /**
     * Account drawn as checked; each row's BankCardInfo is compared with it through equals.
     */
    private BankCardInfo selectAccount;
    /**
     * Purchase amount as a string, compared with each account's available amount and used to pick
     * the rate discount.
     */
    private String amountInput;
    /**
     * Position of the row whose recharge or open-account button was last tapped, or -1 when none
     * is pending; the next successful refresh uses it and resets it.
     */
    private int tempPosition = -1;

    private final String productCode;
    private final String businessCode;
    private final String buyWay;
    private final boolean enableDeduct;
    /**
     * When empty, headers use the account-wide markRates; otherwise they use the rates of the
     * fundMarkRates entry with this fund code.
     */
    private String targetFundCode;

    public ThBuyPaymentAccountAdapter(Context context, PaymentAccountResponse paymentAccountResponse,
                                      BankCardInfo selectAccount, String amountInput,
                                      String businessCode, String productCode, String buyWay, Boolean enableDeduct,
                                      String fundCode) {
        super(context);
        // Registering here makes onEvent receive events until unregisterEventBus is called.
        EventBusUtils.register(this);
        this.selectAccount = selectAccount;
        this.amountInput = amountInput;
        this.businessCode = businessCode;
        this.productCode = productCode;
        this.buyWay = buyWay;
        // enableDeduct is a Boolean unboxed here, so a null argument throws NullPointerException.
        this.enableDeduct = enableDeduct;
        this.targetFundCode = fundCode;
        addAll(BankCardInfoWrapper.wrap(paymentAccountResponse));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when setData reorders or replaces rows.
        return position;
    }

    @Override
    protected View getView(final BankCardInfoWrapper bankCardInfo, LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and keeps its holder in the tag; a recycled row reuses
        // that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_buy_payment_account, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Availability is captured per bind, and the listener is replaced on every bind, so a
        // recycled row never acts on a previous item's state.
        final boolean isAvailable = holder.bindItemData(position, bankCardInfo, amountInput, selectAccount);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAvailable && selectedListener != null) {
                    selectedListener.onPaymentAccountSelected(bankCardInfo);
                }
            }
        });
        return convertView;
    }

    /**
     * Only stores the value; the checkmarks change on the next bind.
     */
    public void setSelectAccount(BankCardInfo selectAccount) {
        this.selectAccount = selectAccount;
    }

    /**
     * No notify happens here; the refresh callback calls notifyDataSetChanged right after it.
     */
    public void setData(PaymentAccountResponse paymentAccountResponse) {
        clear();
        addAll(BankCardInfoWrapper.wrap(paymentAccountResponse));
    }

    public void setOnPaymentAccountSelectedListener(OnPaymentAccountSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void unregisterEventBus() {
        EventBusUtils.unregister(this);
    }

    private void listPaymentAccount(String productCode, String businessCode, String fundBuyWay) {
        ConfigManagerRpcService.listPaymentAccount(new RpcCallbackAdapter<PaymentAccountResponse>() {
            @Override
            public void onRpcStart() {

            }

            @Override
            public void onRpcSuccess(PaymentAccountResponse result, boolean broadcast) {
                // 如果 mContext instanceOf PaymentAccountHost 则调用onPaymentAccountChanged()
                if (mContext instanceof PaymentAccountHost) {
                    ((PaymentAccountHost) mContext).onPaymentAccountChanged(result);
                }

                setData(result);
                notifyDataSetChanged();

                // tempPosition is looked up in a fresh wrap of the result; any position outside 0
                // to size-1, including -1, leaves target null.
                List<BankCardInfoWrapper> data = BankCardInfoWrapper.wrap(result);
                BankCardInfoWrapper target = null;
                if (tempPosition >= 0 && tempPosition < data.size()) {
                    target = data.get(tempPosition);
                }
                // Reset before reselecting, so a later refresh without a new button tap selects
                // nothing.
                tempPosition = -1;

                // The reselection goes to the context, not to selectedListener, and only when the
                // context implements the listener interface. Example: recharge tapped on row 2, an
                // event arrives, the refresh returns 4 rows, and row 2's wrapper goes to the
                // context.
                if(mContext instanceof OnPaymentAccountSelectedListener && target !=null){
                    ((OnPaymentAccountSelectedListener) mContext).onPaymentAccountSelected(target);
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {

            }
        }, productCode, businessCode, fundBuyWay);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // Any other id is ignored; each listed id starts a full re-fetch with the codes given to
        // the constructor.
        if (event.id == 1021 || event.id == 1036 || event.id == 1030) {
            listPaymentAccount(productCode, businessCode, buyWay);
        }
    }


    class ViewHolder {
        @BindView(R.id.header_title)
        MiratiaTextView headerTitle;
        @BindView(R.id.rate_tag)
        MiratiaTextView rateTag;
        @BindView(R.id.header_layout)
        LinearLayout headerLayout;
        @BindView(R.id.header_space)
        View headerSpace;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.check)
        ImageView check;
        @BindView(R.id.name)
        MiratiaTextView name;
        @BindView(R.id.desc)
        MiratiaTextView desc;
        @BindView(R.id.center_space)
        View centerSpace;
        @BindView(R.id.go_recharge)
        MiratiaTextView goRecharge;
        @BindView(R.id.open_account)
        MiratiaTextView openAccount;

        @BindColor(R.color.black_text)
        @ColorInt
        int blackColor;

        @BindColor(R.color.black_text_gray)
        @ColorInt
        int grayColor;

        @BindColor(R.color.gray_text)
        @ColorInt
        int disableColor;

        @BindString(R.string.yue_not_enoungh)
        String remainNotEnough;
        @BindString(R.string.remaining_not_available)
        String remainingNotAvailable;
        @BindString(R.string.remaining_yuan)
        String remainingYuan;

        /**
         * Set on every bind so the button handlers act on the item this recycled holder currently
         * shows.
         */
        private BankCardInfoWrapper data;
        private int position;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must follow bind, because headerTitle stays null until ButterKnife fills it.
            headerTitle.getPaint().setFakeBoldText(true);
        }

        /**
         * 对Item内各个控件绑定数据
         *
         * @param data   交易渠道数据
         * @param amount 购买金额
         */
        boolean bindItemData(int position, BankCardInfoWrapper data, String amount, BankCardInfo selectAccount) {
            this.data = data;
            this.position = position;
            bindHeaderData(position, data, amount);
            return bindAccountData(data, selectAccount, amount);
        }

        /**
         * 对Item内控制头部布局的控件绑定数据
         */
        void bindHeaderData(int position, BankCardInfoWrapper data, String amount) {
            PaymentAccount paymentAccount = data.paymentAccount;
            // Rows without a paymentAccount show no header; for rows with one, the spacer above
            // the header is hidden on position 0, so the list does not open with a gap.
            if (paymentAccount == null) {
                headerSpace.setVisibility(View.GONE);
                headerLayout.setVisibility(View.GONE);
            } else {
                if (position == 0) {
                    headerSpace.setVisibility(View.GONE);
                } else {
                    headerSpace.setVisibility(View.VISIBLE);
                }
                headerTitle.setText(paymentAccount.paymentAccountName);
                // For a wallet row with deduction enabled, a fixed zero-rate label replaces any
                // mark rates.
                if (data.isWallet() && enableDeduct) {
                    rateTag.setText(R.string.deduct_zero_rate);
                    rateTag.setVisibility(View.VISIBLE);
                } else {
                    List<MarkRate> markRates = null;
                    // With a fund code, the first fundMarkRates entry whose fundCode equals it
                    // supplies the rates; if none matches, markRates stays null and the tag is
                    // hidden.
                    if (TextUtils.isEmpty(targetFundCode)) {
                        markRates = paymentAccount.markRates;
                    } else if (!ListUtils.isEmpty(paymentAccount.fundMarkRates)) {
                        for (FundMarkRate fundMarkRate : paymentAccount.fundMarkRates) {
                            if (targetFundCode.equals(fundMarkRate.fundCode)) {
                                markRates = fundMarkRate.markRate;
                                break;
                            }
                        }
                    }

                    if (ListUtils.isEmpty(markRates)) {
                        rateTag.setVisibility(View.GONE);
                    } else {
                        // The discount depends on the typed amount, so the tag can change whenever
                        // the amount changes; an empty result hides it.
                        String discount = TradeInfoManager.getMarkRateDiscount(markRates, amount);
                        if (StringUtils.isEmpty(discount)) {
                            rateTag.setVisibility(View.GONE);
                        } else {
                            rateTag.setText(discount);
                            rateTag.setVisibility(View.VISIBLE);
                        }
                    }
                }

                headerLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 对Item内控制账户信息布局的控件绑定数据
         */
        boolean bindAccountData(BankCardInfoWrapper data, BankCardInfo selectAccount, String businessAmount) {
            BankCardInfo bankCardInfo = data.bankCardInfo;

            ImageLoaderProvider.getInstance().getImageLoader()
                    .displayImage(bankCardInfo.getBankIcon(), icon, ImageLoaderProvider.getInstance().getBankCardIconOptions());
            name.setText(BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount(bankCardInfo));

            String descText = null;
            // The available amount, formatted into the remaining-yuan text, wins over the limit
            // description; if both are empty, desc and its spacer are hidden.
            if (!TextUtils.isEmpty(bankCardInfo.availableAmount)) {
                descText = String.format(remainingYuan, MathUtils.getDecimalString(bankCardInfo.availableAmount));
            } else {
                descText = bankCardInfo.getLimitDescription();
            }

            if (TextUtils.isEmpty(descText)) {
                desc.setVisibility(View.GONE);
                centerSpace.setVisibility(View.GONE);
            } else {
                desc.setText(descText);
                desc.setVisibility(View.VISIBLE);
                centerSpace.setVisibility(View.VISIBLE);
            }
            // With a null selectAccount, equals is false for every row, so none is checked.
            if (bankCardInfo.equals(selectAccount)) {
                check.setImageResource(R.drawable.icon_checkbox_checked);
            } else {
                check.setImageResource(R.drawable.icon_checkbox_unchecked);
            }
            // Runs last because checkAvailable may overwrite the desc text and visibility set
            // above.
            return checkAvailable(data, businessAmount);
        }

        /**
         * 根据各种条件判断item是否为可用状态
         */
        boolean checkAvailable(BankCardInfoWrapper data, String businessAmount) {
            boolean isAvailable = false;

            BankCardInfo bankCardInfo = data.bankCardInfo;
            boolean isWallet = data.isWallet();
            boolean isYebAccount = data.isYeb();
            // Disabled rows are never available: YEB rows offer opening, wallet rows offer
            // recharge, and other rows hide all three controls.
            if (data.isDisable()) {
                if (isYebAccount) {
                    desc.setText(R.string.account_open_yeb_prompt);
                    desc.setVisibility(View.VISIBLE);
                    showOpenYeb();
                } else if (isWallet){
                    desc.setText(remainNotEnough);
                    desc.setVisibility(View.VISIBLE);
                    showGoRecharge();
                } else {
                    openAccount.setVisibility(View.GONE);
                    goRecharge.setVisibility(View.GONE);
                    check.setVisibility(View.GONE);
                }
            } else {
                // For enabled rows, business code "39" or an account that is neither YEB nor
                // wallet is always available. A YEB or wallet account is available only when both
                // flags are false. Example: if isBalanceZero is false but isLessThanAmount is
                // true, the row shows the not-available text and the recharge button.
                boolean isLessThanAmount = MathUtils.isLessThan(bankCardInfo.availableAmount, businessAmount);
                boolean isBalanceZero = MathUtils.isEqualTo(bankCardInfo.availableAmount, "0");
                if ("39".equals(businessCode) || !(isYebAccount || isWallet) || (!isBalanceZero && !isLessThanAmount)) {
                    isAvailable = true;
                    showCheck();
                } else{
                    // This message gets the raw availableAmount, not the decimal string used in
                    // bindAccountData.
                    desc.setText(String.format(remainingNotAvailable, bankCardInfo.availableAmount));
                    desc.setVisibility(View.VISIBLE);
                    showGoRecharge();
                }
            }

            // The style is set on every bind, so recycled rows never keep colors or alpha from a
            // previous item.
            if (isAvailable) {
                showEnableUIStyle();
            } else {
                showDisableUIStyle();
            }

            return isAvailable;
        }

        void showEnableUIStyle() {
            name.setTextColor(blackColor);
            desc.setTextColor(grayColor);
            icon.setAlpha(1f);
        }

        void showDisableUIStyle() {
            name.setTextColor(disableColor);
            desc.setTextColor(disableColor);
            icon.setAlpha(0.4f);
        }

        /**
         * Each of these three helpers sets all three controls, so whatever a recycled row showed
         * before is fully overwritten.
         */
        void showCheck() {
            openAccount.setVisibility(View.GONE);
            goRecharge.setVisibility(View.GONE);
            check.setVisibility(View.VISIBLE);
        }

        void showOpenYeb() {
            openAccount.setVisibility(View.VISIBLE);
            goRecharge.setVisibility(View.GONE);
            check.setVisibility(View.GONE);
        }

        void showGoRecharge() {
            openAccount.setVisibility(View.GONE);
            goRecharge.setVisibility(View.VISIBLE);
            check.setVisibility(View.GONE);
        }

        @OnClick(R.id.go_recharge)
        void goRecharge() {
            UserEventAnalysis.onCommenEvent(mContext, "click",
                    "click_fund_buy_way_recharge");
            // Stored so that the refresh started by a later event can pass this row to the
            // context.
            tempPosition = position;
            // The channel id picks the flow. YEB accounts open the property bundle; other accounts
            // start the wallet recharge process, which runs only when the context is a
            // BaseFragmentActivity, since it needs that activity's fragment manager.
            if (BankCardInfoManager.isYebAccount(data.bankCardInfo.channelId)) {
                gotoYebRechargeActivity();
            } else {
                if (mContext instanceof BaseFragmentActivity) {
                    BuyProcessSkipHelper.enterThWalletRechargeProcess("001386", "",
                            ((BaseFragmentActivity) mContext).getSupportFragmentManager(), "", "", "");
                }
            }
        }

        private void gotoYebRechargeActivity() {
            PropertySkipInterface.toPropertyBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 5);
        }

        @OnClick(R.id.open_account)
        void openAccount() {
            // Same stored position as recharge, so this row is passed on after the next refresh.
            tempPosition = position;
            signYEB();
        }

        /**
         * 开通余额宝
         */
        private void signYEB() {
            UserEventAnalysis.onCommenEvent(mContext, "click",
                    "click_fund_buy_way_yueb_open");
            // If the context is not a BaseFragmentActivity, the click is still logged but no
            // opening flow starts.
            if (mContext instanceof BaseFragmentActivity) {
                AddYEBPayHelper.getSingleton().startAddYEBPay((BaseFragmentActivity) mContext, new AddYEBPayHelper.CallbackAdapter());
            }
        }
    }
}
