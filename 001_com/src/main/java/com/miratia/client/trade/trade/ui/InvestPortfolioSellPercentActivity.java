/*
 * Lets the user sell a share of an investment portfolio by percentage. It loads redeem info for
 * the portfolio code passed in the intent, shows the payout channel, and opens a trade-password
 * dialog for the chosen percent and channel. Two presenters supply the data: the result of
 * queryRedeemPre arrives in handleRedeemPre, which requests the channels, and bindSelectChannel
 * then asks for the percent options and the tax and time config of the first channel.
 * mSelectedChannel and mPercentModel are the shared state read by the retry handler, the channel
 * picker, the percent picker and the next-step button. The next step goes ahead only after a
 * percent has been set through onClickFinish.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.app.ifinance.share.trans.TransPreInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.MiratiaNoDataOrNetErrorView;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.ThSellChannelListFragment;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.SellInputTradePswFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.app.R2;
import com.miratia.client.trade.trade.contract.InvestPortfolioSellContract;
import com.miratia.client.trade.trade.presenter.InvestPortfolioSellBasePresenter;
import com.miratia.client.trade.trade.presenter.InvestPortfolioSellPercentPresenter;
import com.miratia.client.trade.trade.widget.ChooseSellPercentFragment;
import com.miratia.client.trade.trade.widget.SellChannelItemView;
import com.miratia.client.trade.trade.widget.SellTaxAndTimeView;
import com.miratia.client.trade.trade.widget.TradeInfoExpandableView;

import java.util.ArrayList;
import java.util.List;

public class InvestPortfolioSellPercentActivity extends MiratiaBaseActivity implements OnSellChannelClickListener,
        InvestPortfolioSellContract.BaseView, InvestPortfolioSellContract.PercentView,
        ChooseSellPercentFragment.OnClickFinishListener {

    /**
     * Builds the launch intent on the application context. Of these extras, extraDataCheck needs
     * only a non-empty portfolio code; without one the screen finishes at start.
     */
    public static Intent newIntent(String portfolio, AssetsInfo selectedAssets, String assetVolTotal, AssetsChannel assetsChannel) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                InvestPortfolioSellPercentActivity.class);
        intent.putExtra("extra_key_portfolio_code", portfolio);
        intent.putExtra("extra_key_asset_info", selectedAssets);
        intent.putExtra("extra_key_asset_vol_total", assetVolTotal);
        intent.putExtra("extra_key_asset_info_list", assetsChannel);
        return intent;
    }

    /**
     * Portfolio code read from the intent; every query, the channel description and the password
     * params use it.
     */
    private String mPortfolioCode;

    @BindView(R2.id.sv_sell_percent)
    ScrollView scrollView;
    @BindView(R2.id.no_data_or_net_error_view)
    MiratiaNoDataOrNetErrorView noDataOrNetErrorView;
    @BindView(R2.id.trade_info_sell)
    TradeInfoExpandableView tradeInfoViewSell;
    @BindView(R2.id.tv_asset_vol_total)
    MiratiaTextView assetVolTotal;
    @BindView(R2.id.contract_layout)
    View contractLayout;
    @BindView(R2.id.tv_contract_text)
    MiratiaTextView contractText;
    @BindView(R2.id.tv_change_channel)
    MiratiaTextView changeChannel;
    @BindView(R2.id.tv_channel_name)
    MiratiaTextView channelName;
    @BindView(R2.id.tv_channel_desc)
    MiratiaTextView channelDesc;
    @BindView(R2.id.iv_chose_card)
    ImageView channelIcon;
    @BindView(R2.id.selltaxandtime)
    SellTaxAndTimeView sellTaxAndTimeView;
    @BindView(R2.id.channel_des)
    SellChannelItemView sellChannel;
    @BindString(R.string.portfolio_contract)
    String portfolioContract;
    @BindString(R.string.portfolio_contract_full)
    String portfolioContractFull;
    @BindView(R2.id.tv_percent)
    MiratiaTextView sellPercent;
    @BindView(R2.id.tv_next_buy)
    MiratiaButton nextStep;

    private SellInputTradePswFragment mPswFragment;

    @BindColor(R.color.primary_black)
    int blackColor;
    @BindColor(R.color.primary_black_gray)
    int blackGrayColor;
    @BindColor(R.color.btn_disable)
    int grayColor;
    /**
     * Colours only the amount inside the available-total sentence in showAvailableTotal.
     */
    @BindColor(R.color.red)
    @ColorInt
    int redColor;
    /**
     * Colours only the contract phrase inside the full contract sentence.
     */
    @BindColor(R.color.primary_blue)
    @ColorInt
    int blueColor;

    /**
     * Available total as text, recomputed in showAvailableTotal from the channels stored by
     * bindAssetChannel.
     */
    private String mAvailableAmtTotal;

    /**
     * Percent options from the last handleRedeemPercent; the same list instance is cleared,
     * refilled and handed to the percent picker.
     */
    private ArrayList<RedeemPercentInfo> mAvailablePercentModels = new ArrayList<>();

    private ThSellChannelListFragment mThSellChannelListFragment;

    /**
     * Percent picked by the user; it stays null until onClickFinish runs, and while null the next
     * step shows a toast.
     */
    private RedeemPercentInfo mPercentModel;

    /**
     * Channel the sale pays to; set to the first channel in bindSelectChannel and replaced in
     * onSellChannelClick.
     */
    private AssetsInfo mSelectedChannel;

    private ChooseSellPercentFragment mSellPercentFragment;

    private InvestPortfolioSellBasePresenter basePresenter;
    private InvestPortfolioSellPercentPresenter percentPresenter;

    private MiratiaLoadingDialog loadingDialog;

    /**
     * Channels stored by bindAssetChannel; read by showAvailableTotal and by the channel picker.
     */
    private AssetsChannel assetsChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_portfolio_sell_percent);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        basePresenter = new InvestPortfolioSellBasePresenter(this);
        percentPresenter = new InvestPortfolioSellPercentPresenter(this);
        loadingDialog = new MiratiaLoadingDialog(this, true);
        initViews();
        initExtraData();
    }

    @Override
    protected void initViews() {
        // The contract row is hidden here, and no other method in this class makes it visible
        // again.
        contractLayout.setVisibility(View.GONE);
        noDataOrNetErrorView.setClickListener(new MiratiaNoDataOrNetErrorView.ViewItemClickListener() {
            @Override
            public void onViewClick() {
                // Retry sends the same requests as the normal flow, using the channel selected
                // last. The percent query is sent only once a channel has been selected.
                basePresenter.queryRedeemPre(mPortfolioCode);
                if (mSelectedChannel != null) {
                    percentPresenter.queryRedeemPercentInfo(mPortfolioCode, mSelectedChannel.avaliableAmt);
                }
            }
        });
        // Only the portfolioContract phrase inside the full sentence is coloured; tapping the text
        // opens the portfolio service page.
        contractText.setText(TextStyleConvertUtils.buildPartColorSpanText(portfolioContractFull, portfolioContract, blueColor));
        sellChannel.setOnItemStateChangeListener(new SellChannelItemView.OnItemStateChangeListener() {
            @Override
            public void onChangeThWallet() {
                showThWalletState();
            }

            @Override
            public void onChangeBankCard() {
                showBankCardState();
            }

            // Dismissing or disabling the wallet choice falls back to the bank card state of the
            // tax and time view, the same as picking a bank card.
            @Override
            public void onDismissOrDisable() {
                showBankCardState();
            }
        });
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        if (!extraDataCheck()) {
            finish();
        } else {
            tradeInfoViewSell.bindPortfolioCode(mPortfolioCode);
            basePresenter.queryRedeemPre(mPortfolioCode);
        }
    }

    private boolean extraDataCheck() {
        // Returns true only when extras exist and hold a non-empty portfolio code, which is stored
        // in mPortfolioCode along the way.
        boolean result = false;
        Bundle data = getIntent().getExtras();
        if (data != null) {
            mPortfolioCode = data.getString("extra_key_portfolio_code");
            if (!TextUtils.isEmpty(mPortfolioCode)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Fills the icon, name and description of a channel; a blank bank name falls back to the
     * default string.
     */
    private void bindChannelInfo(AssetsInfo selectedChannel) {
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(selectedChannel.getBankIcon(), channelIcon,
                ImageLoaderProvider.getInstance().getBankCardIconOptions());
        if (!StringUtils.isEmpty(selectedChannel.getBankName())) {
            channelName.setText(selectedChannel.getBankName());
        } else {

            channelName.setText(getString(R.string.bankname_default));
        }
        String channelDescStr = PropertyInfoManager.getInstance().getAvailableVolChannelInfoText(selectedChannel, false, mPortfolioCode);

        channelDesc.setText(channelDescStr);
        // The channel item view is hidden for the two channel IDs listed here, or when
        // isThWalleetDisablebyPortfolioCode returns true for this portfolio. Otherwise it is shown
        // and bound, and its business kind is later copied into the sell params.
        if ("8899".equals(selectedChannel.getChannelId()) || "8901".equals(selectedChannel.getChannelId())
                || PortFolioInfoManager.isThWalleetDisablebyPortfolioCode(mPortfolioCode)) {
            sellChannel.setVisibility(View.GONE);
        } else {
            sellChannel.setVisibility(View.VISIBLE);
            sellChannel.bindChannel(selectedChannel);
        }
    }

    /**
     * 单笔金额渠道显示状态的切换
     */
    private void showSelectChannelState() {
        // With no selected channel nothing changes. When isGreaterThan reports the available
        // volume above "0" the channel is drawn enabled; otherwise, e.g. for "0", it is greyed and
        // its icon drawn at 40% opacity.
        if (mSelectedChannel != null) {
            if (MathUtils.isGreaterThan(mSelectedChannel.getAvaliableVol(), "0")) {
                showChannelEnableState();
            } else {
                showChannelDisableState();
            }
        }
    }

    private void showChannelDisableState() {
        channelName.setTextColor(grayColor);
        channelDesc.setTextColor(grayColor);
        channelIcon.setAlpha(0.4f);
    }

    private void showChannelEnableState() {
        channelName.setTextColor(blackColor);
        channelDesc.setTextColor(blackGrayColor);
        channelIcon.setAlpha(1f);
    }

    @Override
    public void showLoading() {
        // Cancelable is set to true on each call before the dialog is shown.
        loadingDialog.setCancleAble(true);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showContent() {
        scrollView.setVisibility(View.VISIBLE);
        noDataOrNetErrorView.setVisibility(View.GONE);
    }

    @Override
    public void bindTaxAndTimeView(TransactionConfigResp transactionConfigResp) {
        // The portfolio flag is set before bindData so it is already in place when the config is
        // bound.
        sellTaxAndTimeView.setIsPortfolio(true);
        sellTaxAndTimeView.bindData(transactionConfigResp, mPortfolioCode);
    }

    @Override
    public void dismissTaxAndTimeView() {
        sellTaxAndTimeView.setVisibility(View.GONE);
    }

    @Override
    public void bindAssetChannel(AssetsChannel assetsChannel) {
        // Must arrive before showAvailableTotal and before the channel picker opens, since both
        // read the stored channels.
        this.assetsChannel = assetsChannel;
    }

    @Override
    public void showAvailableTotal() {
        // The total is formatted into the sentence template, and only the substring matching the
        // total is coloured red, so the surrounding words keep their normal colour.
        mAvailableAmtTotal = PropertyInfoManager.getInstance().getAvaliableTotal(assetsChannel, "", mPortfolioCode, false);
        CharSequence availableVolTotalColored =
                TextStyleConvertUtils.buildPartColorSpanText(String.format(getString(R.string.all_sell_amount_ref_total),
                        mAvailableAmtTotal), mAvailableAmtTotal, redColor);
        assetVolTotal.setText(availableVolTotalColored);
    }

    /**
     * 绑定渠道 以及 赎回百分比
     */
    @Override
    public void bindSelectChannel(List<AssetsInfo> channelAssets) {
        // A null or empty list leaves the previous channel and views unchanged. Otherwise the
        // first entry becomes the selection, and the change link shows only with two or more
        // channels: one channel hides it, three show it.
        if (!ListUtils.isEmpty(channelAssets)) {
            int size = channelAssets.size();
            mSelectedChannel = channelAssets.get(0);
            if (size <= 1) {
                changeChannel.setVisibility(View.GONE);
            } else {
                changeChannel.setVisibility(View.VISIBLE);
            }
            bindChannelInfo(mSelectedChannel);
            showSelectChannelState();//根据最后 选中的 渠道 修改 渠道显示状态

            if (mSelectedChannel != null) {
                // Percent options depend on the channel's available amount, so they are requested
                // per channel; both presenters also fetch the transaction config for that channel.
                percentPresenter.queryRedeemPercentInfo(mPortfolioCode, mSelectedChannel.avaliableAmt);
                basePresenter.getTransactionConfig(mPortfolioCode, mSelectedChannel.channelId);
                percentPresenter.getTransactionConfig(mPortfolioCode, mSelectedChannel.getChannelId());
            }
        }
    }

    @Override
    public void showNetFail() {
        // Swaps the content for the error view; its retry handler set in initViews repeats the
        // queries, and showContent swaps back.
        scrollView.setVisibility(View.GONE);
        noDataOrNetErrorView.showState(12);
        noDataOrNetErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleRedeemPre(TransPreInfo transPreInfo) {

        tradeInfoViewSell.bindTradeInfo(transPreInfo.targetFundCode, transPreInfo.redeemPreFunds);
        basePresenter.requestPropertyChanel(transPreInfo.targetFundCode, mPortfolioCode);
    }

    @Override
    public void handleRedeemPercent(List<RedeemPercentInfo> redeemPercentInfos) {
        // Replaces rather than appends, so the picker offers only the options from the last query,
        // made for the channel selected at that time.
        mAvailablePercentModels.clear();
        mAvailablePercentModels.addAll(redeemPercentInfos);
    }

    @OnClick(R2.id.iv_back)
    public void onImgBackClicked() {
        onBackPressed();
    }

    @OnClick(R2.id.tv_change_channel)
    public void onBtnChangeChannelClicked() {
        showChanelSelectView(assetsChannel);
    }

    @OnClick(R2.id.tv_sell_all)
    public void onSellAllClicked() {
        // Selling everything is a percent model with value "1" and takes the same path as a picked
        // percent.
        RedeemPercentInfo allSellModel = new RedeemPercentInfo("1");
        onClickFinish(allSellModel);
    }

    @OnClick(R2.id.tv_percent)
    public void onSellPercentClicked() {
        // The list starts empty and stays so until the percent query answers; index 1 is the row
        // shown first.
        mSellPercentFragment = ChooseSellPercentFragment.newInstance(mAvailablePercentModels, 1);//初始显示列表中的第二个元素
        mSellPercentFragment.setOnClickFinishListener(this);
        mSellPercentFragment.show(getSupportFragmentManager());
    }

    @OnClick(R2.id.tv_next_buy)
    public void onNextStepClicked() {
        // A chosen model, visible text and a selected channel are required. A null model shows a
        // toast instead of the password dialog.
        if (mPercentModel != null && !TextUtils.isEmpty(sellPercent.getText()) && mSelectedChannel != null) {
            SellInfoParams params = new SellInfoParams();
            params.portfolioCode = mPortfolioCode;
            params.sellPercent = mPercentModel.redeemPercent;
            // The business kind chosen in the channel item view is written onto the selected
            // channel object itself before it goes to the password dialog. The raw redeemPercent,
            // not the formatted text on screen, goes into the params.
            mSelectedChannel.businessKind=sellChannel.getBusinessKind();
            params.channel = mSelectedChannel;
            mPswFragment = SellInputTradePswFragment.newInstance(params);
            mPswFragment.show(getSupportFragmentManager());
        } else {
            ToastUtil.showMsg(getString(R.string.please_input_sell_percent));
        }
    }

    @OnClick(R2.id.tv_contract_text)
    public void onContractTextClicked() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.PORTFOLIO_SERVICE_URL);
    }

    /**
     * 赎回渠道选择
     */
    @Override
    public void onSellChannelClick(AssetsInfo assetsInfo) {
        // The channel list dialog is closed first if it is visible.
        closeSellFragment();//赎回渠道 弹窗关闭
        mSelectedChannel = assetsInfo;
        // A new channel has its own available amount and tax/time config, so both are queried
        // again for it, as in bindSelectChannel.
        percentPresenter.queryRedeemPercentInfo(mPortfolioCode, mSelectedChannel.avaliableAmt);
        basePresenter.getTransactionConfig(mPortfolioCode, mSelectedChannel.channelId);
        percentPresenter.getTransactionConfig(mPortfolioCode, mSelectedChannel.getChannelId());
        bindChannelInfo(assetsInfo);//渠道绑定
        showSelectChannelState();
    }

    /**
     * 赎回百分比选择
     */
    @Override
    public void onClickFinish(RedeemPercentInfo percent) {
        // The raw value set as text is replaced at once by its percent form in
        // changeViewStatByInputValue; the button background is updated last because it reads both
        // the text and the clickable state.
        mPercentModel = percent;
        sellPercent.setText(percent.redeemPercent);
        changeViewStatByInputValue(percent);
        changeNextStepBg();
    }

    private void showChanelSelectView(AssetsChannel assetsChannel) {
        // When isChannelEnable is false for the stored channels a toast is shown and no picker
        // opens; otherwise the picker gets the current selection and the portfolio code.
        if (!PropertyInfoManager.getInstance().isChannelEnable(assetsChannel)) {
            ToastUtil.showMsg(getString(R.string.deal_channel_tips));
        } else {
            // 查询交易渠道
            mThSellChannelListFragment = ThSellChannelListFragment.newInstance(assetsChannel, mSelectedChannel, mPortfolioCode);
            mThSellChannelListFragment.show(getSupportFragmentManager());
        }
    }

    private boolean closeSellFragment() {
        boolean closed = false;
        // Closes the channel list only if it exists and is visible, and returns whether it did.
        if (mThSellChannelListFragment != null && mThSellChannelListFragment.isVisible()) {
            mThSellChannelListFragment.closeSelf();
            closed = true;
        }
        return closed;
    }

    private void changeViewStatByInputValue(RedeemPercentInfo percentModel) {
        // A non-null model shows its percent form and makes the next-step button clickable; null
        // clears the text and makes it unclickable.
        if (percentModel != null) {
            sellPercent.setText(DataConvertUtils.decimalToPercent(percentModel.redeemPercent));
            nextStep.setClickable(true);
        } else {
            sellPercent.setText("");
            nextStep.setClickable(false);
        }
    }

    private void changeNextStepBg() {
        // The background is blue only when the button is clickable and the percent text is
        // non-empty; after a pick such as "1" both hold and it turns blue, otherwise it keeps the
        // disabled colour.
        boolean hasInput = !TextUtils.isEmpty(sellPercent.getText());

        boolean isNextStepEnable = false;
        boolean inputValid = nextStep.isClickable();
        if (inputValid && hasInput) {
            isNextStepEnable = true;
        }
        nextStep.setBackgroundResource(isNextStepEnable ? R.color.primary_blue : R.color.btn_disable);

    }

    /**
     * Both forward the channel item's choice to the tax and time view.
     */
    private void showThWalletState() {
        sellTaxAndTimeView.showThWalletState();
    }

    private void showBankCardState() {
        sellTaxAndTimeView.showBankCardState();
    }
}
