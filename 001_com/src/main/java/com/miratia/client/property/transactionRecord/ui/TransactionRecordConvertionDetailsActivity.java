/*
 * Shows the details of one trade record, with an optional cancel button and, for fund
 * conversion-out or strategy transform trades, a footer listing steps. Launch data arrives in the
 * "extra_data_dealhistory_detail_key" bundle, either as a serialized TransInfo or as a sheet
 * number, channel id and portfolio code. initViewData hands whichever is present to
 * TransactionRecordDetailPresenter, which answers through the TransDetaiView methods here.
 * setTransInfoData adds the footer and fills the list, and setBankName fills the account row.
 * Cancelling starts in onClickCancel, and showCancelDealState applies a successful cancel, whether
 * it is called directly or from an EventBus event with id 1025 carrying a CancelResult.
 */
package com.miratia.client.property.transactionRecord.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.trans.CancelResult;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.transactionRecord.adapter.RecordDetailStepAdapter;
import com.miratia.client.property.transactionRecord.adapter.TransactionRecordConvertionDetailAdapter;
import com.miratia.client.property.transactionRecord.contract.TransactionRecordContract;
import com.miratia.client.property.transactionRecord.interactor.TransactionRecordInteractor;
import com.miratia.client.property.transactionRecord.presenter.TransactionRecordDetailPresenter;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.ui.fragment.CancleOrderInputTradePswFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THHeaderAndFooterRecyclerView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransactionRecordConvertionDetailsActivity extends BasePropertyActivity implements TransactionRecordContract.TransDetaiView {
    @BindView(R2.id.recyclerView)
    THHeaderAndFooterRecyclerView recyclerView;
    @BindView(R2.id.cancelDealTextView)
    MiratiaTextView cancelDealTextView;
    private TransactionRecordConvertionDetailAdapter mAdapter;
    private Unbinder unbinder;
    private TransactionRecordDetailPresenter mPresenter;
    /**
     * Set from the intent or from the first detail result; once set, setTransInfoData never
     * replaces it.
     */
    private TransInfo mTransInfo;
    private UserInfo mUserInfo;

    private String appSheetNo;  //申请单号
    private String channelId;   //交易类别
    private String portfolioCode; //产品组代码
    /**
     * Saved so showCancelDealState can re-apply the account text after it refreshes the list.
     */
    private String channelName;  //拼装后的银行卡名称
    //底部步骤显示
    private RecordDetailStepAdapter recordDetailStepAdapter;
    /**
     * 用来判断是否是组合
     */
    boolean isPortfolio;

    @BindView(com.miratia.client.property.app.R.id.thDataStateLayout)
    THDataStateLayout thDataStateLayout;

    @BindView(com.miratia.client.property.app.R.id.noticeLayout)
    LinearLayout noticeLayout;

    @BindView(com.miratia.client.property.app.R.id.noticeTextView)
    MiratiaTextView noticeTextView;

    /**
     * The TransInfo is stored under the key initExtraData reads, and its own fields then drive the
     * detail query.
     */
    public static Intent newIntent(TransInfo info) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), TransactionRecordConvertionDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data_conversion_detail_transinfo", info);
        intent.putExtra("extra_data_dealhistory_detail_key", bundle);
        return intent;
    }

    /**
     * The caller's bundle must use the keys initExtraData reads: a TransInfo under
     * "extra_data_conversion_detail_transinfo", or the separate appsheetserialno, channelid and
     * portfoliocode keys.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), TransactionRecordConvertionDetailsActivity.class);
        intent.putExtra("extra_data_dealhistory_detail_key", bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.miratia.client.property.app.R.layout.activity_transaction_record_conversion);
        StatusBarCompat.setStatusBarColor(TransactionRecordConvertionDetailsActivity.this, ContextCompat.getColor(TransactionRecordConvertionDetailsActivity.this, com.miratia.client.property.app.R.color.white));

        // Binding comes before the init methods, which touch recyclerView and thDataStateLayout.
        // The unbinder is also kept as a "views still bound" flag for setCancelButtonEnable.
        unbinder = ButterKnife.bind(this);
        initExtraData();
        initViews();
        initViewData();
        EventBusUtils.register(this);
    }


    @Override
    protected void initExtraData() {
        mUserInfo = UserManager.getInstance().getUserInfo();
        Intent intent = getIntent();
        // With no bundle, every field stays null and initViewData sends no request, so the list
        // stays empty.
        Bundle data = intent.getBundleExtra("extra_data_dealhistory_detail_key");
        if (data != null) {
            mTransInfo = (TransInfo) data.getSerializable("extra_data_conversion_detail_transinfo");
            appSheetNo = data.getString("extra_data_conversion_appsheetserialno");
            channelId = data.getString("extra_data_conversion_channelid");
            portfolioCode = data.getString("extra_data_conversion_portfoliocode");
            // A TransInfo takes precedence over the separate portfolio code.
            if (mTransInfo != null) {
                isPortfolio = TradeInfoManager.isProtfolioByProductCode(mTransInfo.getPortfolioCode());
            } else {
                isPortfolio = TradeInfoManager.isProtfolioByProductCode(portfolioCode);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TransactionRecordConvertionDetailAdapter(this);

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initViewData() {
        //一进来就应该显示内容
        thDataStateLayout.showContentView();

        mPresenter = new TransactionRecordDetailPresenter(new TransactionRecordInteractor(this), this);
        // A TransInfo takes precedence. If it has an empty sheet number, no request is sent at
        // all, even when the separate appSheetNo is set.
        if (mTransInfo != null) {

            if (!StringUtils.isEmpty(mTransInfo.getAppsheetSerialNo())) {
                // Both requests use the same sheet number, and their results arrive through
                // separate callbacks: showCancelBtn or dismissCancelBtn, and setTransInfoData.
                mPresenter.isShowCancelBtn(mTransInfo.getAppsheetSerialNo());
                mPresenter.queryTransDetail(mTransInfo.getAppsheetSerialNo(), mTransInfo.getChannelId(), mTransInfo.getPortfolioCode());
            }

        } else if (!StringUtils.isEmpty(appSheetNo)) {
            mPresenter.isShowCancelBtn(appSheetNo);
            mPresenter.queryTransDetail(appSheetNo, channelId, portfolioCode);
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        // Unbinding nulls the bound views; the unbinder is then set to null so that
        // setCancelButtonEnable skips them.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }


    /**
     * 初始化控件显示
     */
    private void initItem() {

          /* 是否需要显示底部页面 */
        if (recordDetailStepAdapter != null && mTransInfo != null && (PropertyInfoManager.getInstance().isFundConversionOut(mTransInfo.getBusinessCode(),mTransInfo.getPortfolioCode()) || PropertyInfoManager.getInstance().isStrategyTransform(mTransInfo.getBusinessCode(),mTransInfo.getPortfolioCode())) ) {
            // recordDetailStepAdapter is created only in setTransInfoData under this same
            // condition, so it may still be null before the detail query returns.
            recordDetailStepAdapter.setDatas(mAdapter.getStepData(mTransInfo));
        }

        // Redraws the list from mTransInfo. It runs on first load and again after a cancel, so the
        // changed status and times appear.
        mAdapter.setData(mTransInfo);
    }

    /**
     * Does nothing while mTransInfo is null, which happens when the screen was launched with a
     * separate sheet number and the detail has not yet arrived.
     */
    @OnClick(R2.id.cancelDealTextView)
    public void onClickCancel() {

        if (mTransInfo != null) {
            // Disabled to stop repeat taps while the request runs; setCancelButtonEnable is the
            // callback that can turn it back on.
            cancelDealTextView.setEnabled(false);
            // Uses the customer token from the user info captured in initExtraData.
            mPresenter.requestCancelStatus(mTransInfo.getAppsheetSerialNo(), mTransInfo.getTransactionAccountId(), mTransInfo.getPortfolioCode(), mUserInfo.getCustToken());
        }

    }


    @OnClick(com.miratia.client.property.app.R.id.imgBack)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void showData(String message) {

    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setTransInfoData(TransInfo transInfo) {
        // A TransInfo from the intent wins and the argument is ignored. When the screen was
        // launched with only a sheet number, the first result is stored.
        if (this.mTransInfo == null) {
            this.mTransInfo = transInfo;
        }
        if (mTransInfo != null) {

            /* 产品转出或策略转换时才有底栏显示 */
            if (PropertyInfoManager.getInstance().isFundConversionOut(mTransInfo.getBusinessCode(),mTransInfo.getPortfolioCode()) || PropertyInfoManager.getInstance().isStrategyTransform(mTransInfo.getBusinessCode(),mTransInfo.getPortfolioCode())) {
                //设置Footer
                LinearLayout footerView = (LinearLayout) LayoutInflater.from(this).inflate(com.miratia.client.property.app.R.layout.view_record_detail_footer, recyclerView, false);
                // recordDetailStepAdapter is only created here, so initItem fills the steps only
                // after a matching record has passed through this method.
                recordDetailStepAdapter = new RecordDetailStepAdapter(footerView);
                recyclerView.addFooterView(footerView);
            }

            // Runs for every non-null record, whether or not a footer was added.
            initItem();
        }
    }

    @Override
    public void setTransInfoDataAfterOrderDetail(TransInfo transInfo) {

    }

    @Override
    public void setBankName(String bankName, String bankCardNo) {
        // Skipped until initViews has created the adapter.
        if (mAdapter != null) {
            /* 传入的银行卡号为空时，使用交易记录中的银行卡号拼装银行卡名称 */
            String finalBankCardNo;
            // For example, an empty bankCardNo falls back to the record's own bank card.
            if (StringUtils.isEmpty(bankCardNo)) {
                finalBankCardNo = mTransInfo.getBankCard();
            } else {
                finalBankCardNo = bankCardNo;
            }

            // Stored so showCancelDealState can restore the account text after its list refresh.
            channelName = BankCardInfoManager.getInstance().appendBankName(this, mTransInfo.getFundCode(), bankName, mTransInfo.getBusinessKind(), mTransInfo.getChannelId(), finalBankCardNo);
            mAdapter.setTradeAccountItemText(channelName);
        }
    }

    @Override
    public void dismissBankName() {

    }

    @Override
    public void showCancelBtn() {
        // The null check covers callbacks that arrive after unbind has cleared the view.
        if (cancelDealTextView != null) {
            cancelDealTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissCancelBtn() {
        if (cancelDealTextView != null) {
            cancelDealTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPortfolio(List<TransInfo> list) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void setCancelButtonEnable(boolean enable) {
        // After onDestroy the unbinder is null, so late callbacks do not touch the cleared view.
        if (unbinder != null) {
            cancelDealTextView.setEnabled(enable);
        }
    }

    @Override
    public void showToastServerError() {
        ToastUtil.showMsg(ResUtils.getServerErrorString(this));
    }

    @Override
    public void showCancelDealState(CancelResult result) {
        // Posts id 1025 so other subscribers can react. This activity's own onEvent only acts on
        // 1025 events whose bundle holds a CancelResult.
        EventBusUtils.post(1025);
        //提示取消成功
        ToastUtil.showMsg(getString(com.miratia.client.property.app.R.string.cancel_success));
        // Lets a caller that started this screen for a result see the cancel.
        setResult(Activity.RESULT_OK);
        //隐藏立即取消按钮
        cancelDealTextView.setVisibility(View.GONE);

        if (mTransInfo != null) {
            // Both branches set the same status. A business code that matches neither branch keeps
            // its old status.
            if (PropertyInfoManager.getInstance().isFundConversion(mTransInfo.getBusinessCode(),mTransInfo.getPortfolioCode()) || PropertyInfoManager.getInstance().isSellState(mTransInfo.getBusinessCode())) {
                //已取消
                mTransInfo.setStatus("6");
            }
            else if (PropertyInfoManager.getInstance().isBuyState(mTransInfo.getBusinessCode())) {

                //已取消
                mTransInfo.setStatus("6");
            }
            // Copies the operation and payment times only when a result is present; the EventBus
            // path always supplies one.
            if (result != null) {
                mTransInfo.operTime = result.operTime;
                mTransInfo.operDate = result.operDate;
                mTransInfo.paymentDate = result.paymentDate;
            }
            //刷新item
        }
        // Refreshes the steps and the list, then re-applies channelName, which stays null if
        // setBankName never ran.
        initItem();
        mAdapter.setTradeAccountItemText(channelName);

    }

    @Override
    public void showNotice(String notice) {
        // Reveals the notice area, which stays in whatever visibility the layout gives it until
        // the first notice arrives.
        noticeLayout.setVisibility(View.VISIBLE);
        noticeTextView.setText(notice);
    }

    @Override
    public void showCancelDealUnavailable() {
        // Shows an informational alert without a cancel button.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            ThAlertDialogHelper.build(fragmentManager)
                    .showCancel(false)
                    .title(getString(com.miratia.client.property.app.R.string.cancel_deal_out_time))
                    .content(getString(com.miratia.client.property.app.R.string.cancel_deal_out_time_info))
                    .create()
                    .show();
        }
    }

    @Override
    public void showInputPasswordDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {

            // Built from mTransInfo; the portfolio code is copied only when it is non-empty.
            ApplyInfo applyInfo = new ApplyInfo();
            applyInfo.setSheetSerialNo(mTransInfo.appsheetSerialNo);
            applyInfo.setTransactionAccountId(mTransInfo.transactionAccountId);
            if (!StringUtils.isEmpty(mTransInfo.portfolioCode)) {
                applyInfo.setPortfolioCode(mTransInfo.portfolioCode);
            }

            CancleOrderInputTradePswFragment.newInstance(applyInfo)
                    .show(fragmentManager);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // Only id 1025 is handled. Events without a bundle or without a CancelResult are ignored.
        switch (event.id) {
            case 1025:
                Bundle bundle = event.data;
                if (bundle != null) {
                    CancelResult cancelResult = (CancelResult) bundle.getSerializable("event_trade_order_cancle_extra");
                    if (cancelResult != null) {
                        showCancelDealState(cancelResult);
                    }
                }
                break;

        }
    }


}
