/*
 * A bottom dialog that lists payment accounts for a purchase and offers a footer link to add a
 * bank card. newInstance packs a Params object into fragment arguments under fixed keys, and
 * initExtraData reads the same keys back to build the list adapter and the red footer prompt.
 * initExtraData uses mList and bottomPrompt, which bindView sets. A selection listener reaches the
 * adapter only if it is set before initExtraData runs. onDestroy releases the adapter's event bus
 * registration.
 */
package com.miratia.client.thcommonui.api.channel;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.resp.PaymentAccountResponse;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.channel.adapter.ThBuyPaymentAccountAdapter;
import com.miratia.client.thcommonui.api.channel.interfaces.OnPaymentAccountSelectedListener;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class ThBuyPaymentAccountFragment extends BaseBottomDialog implements View.OnClickListener {

    private View mBtnClose;
    private ListView mList;
    private ThBuyPaymentAccountAdapter mAdapter;
    private OnPaymentAccountSelectedListener mOnPaymentAccountSelectedListener;
    private TextView bottomPrompt;

    /**
     * Plain holder for newInstance; selectAccount is the card to show as currently chosen and may
     * be null.
     */
    public static class Params {
        public PaymentAccountResponse paymentAccountResponse;
        public BankCardInfo selectAccount;
        public String businessCode;
        public String productCode;
        public String buyWay;
        public String amountInput;
    }

    public static ThBuyPaymentAccountFragment newInstance(Params params) {
        ThBuyPaymentAccountFragment fragment = new ThBuyPaymentAccountFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in initExtraData, or the adapter receives nulls.
        args.putSerializable("extra_payment_account", params.paymentAccountResponse);
        args.putSerializable("selectAccount", params.selectAccount);
        args.putString("productCode", params.productCode);
        args.putString("businessCode", params.businessCode);
        args.putString("buyWay", params.buyWay);
        args.putString("amountInput", params.amountInput);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_property_channel_list;
    }

    @Override
    protected void bindView(View view) {
        mBtnClose = view.findViewById(R.id.btn_close);
        mBtnClose.setOnClickListener(this);

        mList = (ListView) view.findViewById(R.id.listView);
        // The footer is inflated with mList as parent only to get list layout params, and is
        // attached later with addFooterView.
        View foot = LayoutInflater.from(getActivity()).inflate(R.layout.footer_payment_account_list, mList, false);
        foot.findViewById(R.id.add_bank_card_footer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBankCardAddActivity();
                UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_fund_till_sel_bank_push_add");
            }
        });

        bottomPrompt = (TextView) foot.findViewById(R.id.prompt);
        mList.addFooterView(foot);

        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_fund_till_sel_bank_push");
    }

    @Override
    protected void initExtraData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            PaymentAccountResponse response = (PaymentAccountResponse) bundle.getSerializable("extra_payment_account");
            BankCardInfo selectAccount = (BankCardInfo) bundle.getSerializable("selectAccount");

            String productCode = bundle.getString("productCode");
            String businessCode = bundle.getString("businessCode");
            String buyWay = bundle.getString("buyWay");
            String amountInput = bundle.getString("amountInput");

            // The adapter is built even when the response is null, so the list can still show its
            // footer.
            mAdapter = new ThBuyPaymentAccountAdapter(getActivity(), response,
                    selectAccount, amountInput, businessCode, productCode, buyWay, false, null);

            // The adapter only receives the listener here, so setting it after this point has no
            // effect on the list.
            if (mOnPaymentAccountSelectedListener != null) {
                mAdapter.setOnPaymentAccountSelectedListener(mOnPaymentAccountSelectedListener);
            }
            mList.setAdapter(mAdapter);


            if (response != null) {
                // The literal backslash-r-backslash-n text in paymentPrompt is turned into real
                // line breaks before the colour spans are applied.
                bottomPrompt.setText(TextStyleConvertUtils.applyColorSpans(response.paymentPrompt.replace("\\r\\n", "\r\n"),
                        true, ContextCompat.getColor(getActivity(), R.color.alert_red_291)));

            }
        }
    }

    public void setOnPaymentAccountSelectedListener(OnPaymentAccountSelectedListener listener) {
        mOnPaymentAccountSelectedListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        mRootView.requestFocus();
    }

    @Override
    public void onDestroy() {
        // The adapter's event bus subscription is released before the fragment itself is
        // destroyed.
        if (mAdapter != null)
            mAdapter.unregisterEventBus();

        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnClose) {
            closeSelf();
        }
    }

    @Override
    public boolean getBlockBackPress() {
        return true;
    }

    @Override
    protected void onBackPressed() {
        // dismissAllowingStateLoss closes the dialog without throwing when the activity state has
        // already been saved.
        this.dismissAllowingStateLoss();
    }

    private void gotoBankCardAddActivity() {
        MicroApplicationContext mMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Opens the bank card flow through PropertySkipInterface, using the current top
        // application's id and the code 7 as given.
        PropertySkipInterface.toPropertyBundle(mMicroApplicationContext.getTopApplication().getAppId(), 7);
    }

}
