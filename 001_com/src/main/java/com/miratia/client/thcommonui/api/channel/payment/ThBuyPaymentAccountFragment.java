/*
 * Shows a bottom dialog that lists the payment accounts for a purchase and reports which one the
 * user picks. newInstance puts a Params into the arguments. show reads it back and opens the
 * dialog at once when Params already carries a response; otherwise it starts a list request
 * instead. Each response goes to a PaymentAccountHost, then to the adapter, and may pick a row for
 * the selection listener. Row clicks open an account, start a recharge or select the row, and
 * tempPos carries the clicked row across to the next reload. EventBus events trigger those
 * reloads.
 */
package com.miratia.client.thcommonui.api.channel.payment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.miratia.app.ifinance.share.lottery.points.growth.GoldCoinsTask;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.channel.PaymentAccountHost;
import com.miratia.client.thcommonui.api.channel.beans.BankCardInfoWrapper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thcommonui.api.goldcoinstask.widget.GoldCoinsToast;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;
import com.miratia.client.thcommonui.api.risk.BuyProcessSkipHelper;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付通道列表
 */

public class ThBuyPaymentAccountFragment extends BaseBottomDialog implements GoldCoinsToast.GoldCoinsTaskListener {

    /**
     * Hidden while a gold coins toast is showing and made visible again when the toast is
     * dismissed.
     */
    @BindView(R2.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Its height is fixed in bindView, so the sheet does not grow with the number of accounts.
     */
    @BindView(R2.id.payment_list)
    RecyclerView paymentList;
    /**
     * Set in bindView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Null until bindView runs, which is why the list callback checks it before pushing data.
     */
    private ThBuyPaymentAccountAdapter adapter;
    /**
     * Fallback listener, used only when the activity does not implement
     * OnPaymentAccountSelectedListener itself.
     */
    private OnPaymentAccountSelectedListener onPaymentAccountSelectedListener;
    /**
     * Set from the arguments in show, or from saved state in initArguments; bindView passes it to
     * the adapter and onEvent reads its query fields.
     */
    private Params params;

    /**
     * Fallback host for new responses, used only when the activity is not a PaymentAccountHost.
     */
    private PaymentAccountHost onPaymentAccountHost;

    /**
     * Serializable so that it can travel in the arguments Bundle under
     * "extra_payment_list_params".
     */
    public static class Params implements Serializable {
        /**
         * productCode, businessCode and buyWay are passed unchanged to every list request.
         */
        public String productCode;
        public String businessCode;
        public String buyWay;
        public BankCardInfo selectAccount;
        /**
         * When null, show fetches the list first instead of opening the dialog.
         */
        public PaymentAccountResponse paymentAccountResponse;
        public String amountInput;

        public boolean isSubscribe;
        public boolean isSmartSubscribe;

        public boolean isOpenOneKeyBuy;
        //智能定投开关是否打开
        public boolean mSmartSubEnabled;
        //目标基金代码
        public String targetFundCode;
        public boolean freeFlag;

        public boolean enableDeduct;
    }

    /**
     * Uses the same key that show and initArguments read back.
     */
    public static ThBuyPaymentAccountFragment newInstance(@NonNull Params params) {
        ThBuyPaymentAccountFragment fragment = new ThBuyPaymentAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_payment_list_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_payment_account;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        // BaseBottomDialog passes the arguments in here, so params is read from them whenever the
        // view is built, after recreation too.
        if (savedInstanceState != null) {
            params = (Params) savedInstanceState.getSerializable("extra_payment_list_params");
        }
    }

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Half the screen height, so a 1920 px tall screen gives a 960 px list.
        paymentList.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight(getContext()) * 0.5);

        paymentList.setLayoutManager(new LinearLayoutManager(
                getActivity()));
        adapter = new ThBuyPaymentAccountAdapter(getActivity(), params);
        paymentList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the fragment's adapter field rather than the callback parameter.
                // BaseQuickAdapter returns null for a position outside its data, and such clicks
                // are ignored.
                BankCardInfoWrapper wrapper = ThBuyPaymentAccountFragment.this.adapter.getItem(position);
                if (wrapper == null) {
                    return;
                }
                if (view.getId() == R.id.open_account) {
                    openAccount(position);
                } else if (view.getId() == R.id.go_recharge) {
                    goRecharge(wrapper, position);
                } else if (view.getId() == R.id.channel_layout) {
                    // The activity takes precedence over the set listener. An unavailable row is
                    // passed to neither.
                    Object container = getActivity();
                    if (container instanceof OnPaymentAccountSelectedListener && wrapper.isAvailable) {
                        ((OnPaymentAccountSelectedListener) container).onPaymentAccountSelected(wrapper);
                    } else if (onPaymentAccountSelectedListener != null && wrapper.isAvailable) {
                        onPaymentAccountSelectedListener.onPaymentAccountSelected(wrapper);
                    }
                }
            }
        });

        // Must come after the adapter is created, because the footer is added to it.
        initFooterLayout();

        UserEventAnalysis.onCommenEvent(getActivity(),
                "openpage", "page_fund_till_popup");
    }


    private void initFooterLayout() {
        // Inflated against paymentList with attach set to false, so the list's layout params apply
        // but the adapter decides where the view is attached.
        View footerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.footer_payment_list, paymentList, false);
        footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoBankCardAddActivity();
                UserEventAnalysis.onCommenEvent(getActivity(), "click",
                        "clk_fund_till_popup_add");
            }
        });
        adapter.addFooterView(footerLayout);
    }

    public void setOnPaymentAccountSelectedListener(OnPaymentAccountSelectedListener onPaymentAccountSelectedListener) {
        this.onPaymentAccountSelectedListener = onPaymentAccountSelectedListener;
    }

    public void setPaymentAccountHost(PaymentAccountHost paymentAccountHost) {
        this.onPaymentAccountHost = paymentAccountHost;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister and the listener reset in onDestroy. GoldCoinsTaskManager
        // holds a single listener, so the fragment created last takes it over.
        EventBusUtils.register(this);
        GoldCoinsTaskManager.getInstance().setGoldCoinsToastListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending account requests so their callbacks cannot touch views that are gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        requests.clear();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        // Clears the singleton's reference so it does not outlive this fragment.
        GoldCoinsTaskManager.getInstance().setGoldCoinsToastListener(null);
        super.onDestroy();
    }

    @Override
    public void show(FragmentManager fm) {
        // Arguments are only set by newInstance, so a fragment built any other way does nothing
        // here.
        if (getArguments() != null) {
            params = (Params) getArguments().getSerializable("extra_payment_list_params");
            if (params != null) {
                if (params.paymentAccountResponse == null) {
                    // An empty card number means no card is picked by number; only tempPos can
                    // choose a row.
                    listPaymentAccount(params.productCode, params.businessCode, params.buyWay, "");
                } else {
                    super.show(fm);
                }
            }
        }
    }

    // Reloads the payment accounts; event 1024 also carries the number of a newly added card to select
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // The two checks are independent, so an event is handled by at most one of them only
        // because the ids differ.
        if (event.id == 1024) {
            String cardNo = event.data.getString("extra_data_property_add_card_card_no");
            listPaymentAccount(params.productCode, params.businessCode, params.buyWay, cardNo);
        }
        // These ids reload the list without naming a card to select.
        if (event.id == 1021 || event.id == 1036
                || event.id == 1030) {
            listPaymentAccount(params.productCode, params.businessCode, params.buyWay, "");
        }
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public boolean getBlockBackPress() {
        // The back press is consumed, and onBackPressed dismisses the dialog itself.
        return true;
    }

    @Override
    public void onShowToast(GoldCoinsTask goldCoinsTask) {
        // contentLayout is null once the view is unbound, but the toast listener stays registered
        // until onDestroy.
        if (contentLayout != null) {
            contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onToastDismiss() {
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBackPressed() {
        // Allowing state loss avoids the IllegalStateException a normal dismiss throws after the
        // activity has saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Holds only the latest request, while requests holds every request made since the view was
     * built.
     */
    private Disposable disposable;
    private final CompositeDisposable requests = new CompositeDisposable();

    private void listPaymentAccount(String productCode, String businessCode, String buyWay,
                                    final String cardNo) {
        // Every request is also kept in requests, so earlier ones are disposed with the view.
        disposable = ConfigManagerRpcService.listPaymentAccount(new RpcCallbackAdapter<PaymentAccountResponse>() {
            @Override
            public void onRpcSuccess(PaymentAccountResponse paymentAccountResponse, boolean fromCache) {
                // The host is notified before the rows are rebuilt, and the activity takes
                // precedence over the set host.
                if (getActivity() instanceof PaymentAccountHost) {
                    ((PaymentAccountHost) getActivity()).onPaymentAccountChanged(paymentAccountResponse);
                } else if (onPaymentAccountHost != null) {
                    onPaymentAccountHost.onPaymentAccountChanged(paymentAccountResponse);
                }
                final List<BankCardInfoWrapper> bankCardInfoWrappers = BankCardInfoWrapper.wrap(paymentAccountResponse);
                if (adapter != null) {
                    adapter.setNewData(bankCardInfoWrappers);
                }

                // A one-element array, because the Runnable below can only capture an effectively
                // final local, yet the chosen item is assigned afterwards.
                final BankCardInfoWrapper[] tempItem = new BankCardInfoWrapper[1];
                // Reselects the row last opened or recharged from, once. -1 or an out-of-range
                // index selects nothing.
                if(tempPos >=0 && tempPos < bankCardInfoWrappers.size()){
                    tempItem[0] = bankCardInfoWrappers.get(tempPos);
                }
                // Reset right after use, so a later reload does not select the same row again.
                tempPos = -1;
                // A card whose number matches overrides the tempPos choice. Only bank card rows
                // are compared, and the first match wins.
                if (!StringUtils.isEmpty(cardNo)) {
                    for (BankCardInfoWrapper wrapper : bankCardInfoWrappers) {
                        if (wrapper.isBankCard() && cardNo.equals(wrapper.bankCardInfo.cardNo)) {
                            tempItem[0] = wrapper;
                            break;
                        }
                    }
                }
                // Posting delays the selection until the new data has been handled. When the view
                // is already gone, no selection is made.
                if (getView() != null) {
                    getView().post(new Runnable() {
                        @Override
                        public void run() {
                            Object container = getActivity();
                            if (container instanceof OnPaymentAccountSelectedListener && tempItem[0] != null) {
                                ((OnPaymentAccountSelectedListener) container).onPaymentAccountSelected(tempItem[0]);
                            } else if (onPaymentAccountSelectedListener != null && tempItem[0] != null) {
                                onPaymentAccountSelectedListener.onPaymentAccountSelected(tempItem[0]);
                            }
                        }
                    });
                }
            }
        }, productCode, businessCode, buyWay);
        // Cleared in onDestroyView, which disposes every request still pending.
        requests.add(disposable);
    }

    @OnClick(R2.id.btn_close)
    public void onClose() {
        closeSelf();
    }

    private void gotoBankCardAddActivity() {
        // Hands off to the property bundle with the id of the top micro application and code 7;
        // the recharge path uses code 5.
        PropertySkipInterface.toPropertyBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 7);
    }

    private void goRecharge(BankCardInfoWrapper wrapper, int position) {
        UserEventAnalysis.onCommenEvent(getActivity(), "click",
                "clk_fund_till_popup_recharge");
        // Remembered so that the reload after returning from the recharge reselects this row.
        tempPos = position;
        if (wrapper.isYeb()) {
            gotoYebRechargeActivity();
        } else {
            // Outside a BaseFragmentActivity, only the tracking event is sent.
            if(getActivity() instanceof BaseFragmentActivity)
            BuyProcessSkipHelper.enterThWalletRechargeProcess("001386",
                    "",
                    getActivity().getSupportFragmentManager(),"","","");
        }
    }

    /**
     * -1 means no row is pending. Only openAccount and goRecharge set it, and every successful
     * reload clears it.
     */
    private int tempPos=-1;

    private void gotoYebRechargeActivity() {
        PropertySkipInterface.toPropertyBundle(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopApplication().getAppId(), 5);
    }

    private void openAccount(int index) {
        // Remembered so that the reload after signing reselects this row.
        tempPos = index;
        signYEB();
    }

    private void signYEB() {
        UserEventAnalysis.onCommenEvent(getActivity(), "click",
                "clk_fund_till_popup_opened");
        // Outside a BaseFragmentActivity, only the tracking event is sent.
        if (getActivity() instanceof BaseFragmentActivity) {
            AddYEBPayHelper.getSingleton().startAddYEBPay((BaseFragmentActivity) getActivity(),
                    new AddYEBPayHelper.CallbackAdapter());
        }
    }


}
