/*
 * Screen for selling part of a portfolio position: the user picks a sale channel and a redemption
 * percent, then enters a trade password in a dialog. After ButterKnife binds the views, the
 * activity reads the portfolio code and sends the first request through percentPresenter. Its
 * view-interface callbacks then store the channel set, choose a selected channel and start
 * per-channel queries, whose results fill the trade info, the tax/time view and the percent
 * options. mSelectedChannel, mPercentModel and assetsChannel are the shared state read by the
 * click handlers. Next step proceeds only once a channel and a percent are both set.
 */
package com.miratia.client.trade.trade.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.resp.TransactionConfigResp;
import com.miratia.app.ifinance.share.trans.RedeemPercentInfo;
import com.miratia.app.ifinance.share.trans.TransPreFund;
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
import com.miratia.client.trade.trade.contract.InvestPortfolioSellContract;
import com.miratia.client.trade.trade.contract.QueryAssetPercentChannelContract;
import com.miratia.client.trade.trade.presenter.InvestPortfolioSellPercentPresenter;
import com.miratia.client.trade.trade.presenter.QueryAssetPercentChannelPresenter;
import com.miratia.client.trade.trade.widget.ChooseSellPercentFragment;
import com.miratia.client.trade.trade.widget.SellChannelItemView;
import com.miratia.client.trade.trade.widget.SellTaxAndTimeView;
import com.miratia.client.trade.trade.widget.TradeInfoExpandableView;

import java.util.ArrayList;
import java.util.List;

public class SalaryPlusSellActivity extends MiratiaBaseActivity implements OnSellChannelClickListener,
        InvestPortfolioSellContract.PercentView, ChooseSellPercentFragment.OnClickFinishListener, QueryAssetPercentChannelContract.View{

    /**
     * Injected by ButterKnife.bind in onCreate; none of these views may be touched before that
     * call.
     */
    @BindView(R.id.trade_info_view_sell)
    TradeInfoExpandableView tradeInfoViewSell;
    @BindView(R.id.sell_tax_and_time_view)
    SellTaxAndTimeView sellTaxAndTimeView;
    @BindView(R.id.channel_icon)
    ImageView channelIcon;
    @BindView(R.id.channel_name)
    MiratiaTextView channelName;
    @BindView(R.id.asset_vol_total)
    MiratiaTextView assetVolTotal;
    @BindView(R.id.channel_desc)
    MiratiaTextView channelDesc;
    @BindView(R.id.change_channel)
    MiratiaTextView changeChannel;
    @BindView(R.id.sell_channel)
    SellChannelItemView sellChannel;
    @BindView(R.id.sell_percent)
    MiratiaTextView sellPercent;
    @BindView(R.id.contract_text)
    MiratiaTextView contractText;
    @BindView(R.id.loading_view)
    MiratiaNoDataOrNetErrorView noDataOrNetErrorView;
    @BindView(R.id.contract_layout)
    View contractLayout;
    @BindView(R.id.next_step)
    MiratiaButton nextStep;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Injected by the same bind call; the two contract strings build the partly colored contract
     * text in initViews.
     */
    @BindString(R.string.portfolio_contract_full)
    String portfolioContractFull;
    @BindString(R.string.portfolio_contract)
    String portfolioContract;

    @BindColor(R.color.alert_red)
    @ColorInt
    int redColor;
    @BindColor(R.color.primary_blue)
    @ColorInt
    int blueColor;
    @BindColor(R.color.gray197)
    int grayColor;
    @BindColor(R.color.blackGray34)
    int blackColor;
    @BindColor(R.color.blackGray68)
    int blackGrayColor;

    private SellInputTradePswFragment mPswFragment;
    private ChooseSellPercentFragment mSellPercentFragment;
    /**
     * The percent last chosen; null until onClickFinish runs, and while null onNextStepClicked
     * only shows a toast.
     */
    private RedeemPercentInfo mPercentModel;
    private InvestPortfolioSellPercentPresenter percentPresenter;
    private MiratiaLoadingDialog loadingDialog;
    /**
     * Percent options from the latest handleRedeemPercent, replaced whole on each response and
     * handed to the picker; empty before the first response.
     */
    private ArrayList<RedeemPercentInfo> mAvailablePercentModels = new ArrayList<>();
    private ThSellChannelListFragment mThSellChannelListFragment;

    /**
     * mPortfolioCode is set by extraDataCheck and passed to every presenter query;
     * mAvailableAmtTotal holds the last text computed by showAvailableTotal.
     */
    private String mPortfolioCode,mAvailableAmtTotal;
    private static final String EXTRA_KEY_ASSET_INFO = "extra_key_asset_info";
    private static final String EXTRA_KEY_ASSET_VOL_TOTAL = "extra_key_asset_vol_total";
    private static final String EXTRA_KEY_ASSET_INFO_LIST = "extra_key_asset_info_list";

    public SalaryPlusSellActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static Intent newIntent(AssetsInfo assetsInfo, String assetVolTotal, AssetsChannel assetsChannel) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = new Intent(context, SalaryPlusSellActivity.class);
        intent.putExtra(EXTRA_KEY_ASSET_INFO, assetsInfo);
        intent.putExtra(EXTRA_KEY_ASSET_VOL_TOTAL, assetVolTotal);
        intent.putExtra(EXTRA_KEY_ASSET_INFO_LIST, assetsChannel);
        return intent;
    }

    /**
     * Starts null; bindSelectChannel sets it to the first listed channel, and onSellChannelClick
     * sets it to the user's pick. assetsChannel holds the whole channel set from bindAssetChannel.
     */
    private AssetsInfo mSelectedChannel;
    private QueryAssetPercentChannelPresenter assetPercentChannelPresenter;
    private AssetsChannel assetsChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initViews attaches listeners to them. Both presenters must exist
        // before initExtraData sends the first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_sell);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        ButterKnife.bind(this);
        assetPercentChannelPresenter = new QueryAssetPercentChannelPresenter(this);
        percentPresenter = new InvestPortfolioSellPercentPresenter(this);
        loadingDialog = new MiratiaLoadingDialog(this,true);

        initViews();
        initExtraData();
    }

    @Override
    protected void initViews() {
        contractLayout.setVisibility(View.GONE);

        // Retry repeats the two per-channel queries for the current selection, so it relies on
        // mSelectedChannel having been set by an earlier channel load.
        noDataOrNetErrorView.setClickListener(new MiratiaNoDataOrNetErrorView.ViewItemClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onViewClick() {
                assetPercentChannelPresenter.queryAssetPercentChannel(mPortfolioCode, mSelectedChannel.getChannelId());
                percentPresenter.queryRedeemPercentInfo(mPortfolioCode, mSelectedChannel.avaliableAmt);
            }
        });

        // Only the portfolioContract part of portfolioContractFull is colored blue.
        contractText.setText(TextStyleConvertUtils.buildPartColorSpanText(portfolioContractFull, portfolioContract, blueColor));

        // Switching to the wallet shows the wallet state of the tax/time view; choosing the bank
        // card, dismissing or disabling all fall back to the bank card state.
        sellChannel.setOnItemStateChangeListener(new SellChannelItemView.OnItemStateChangeListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onChangeThWallet() {
                showThWalletState();
            }

            @Override
            public void onChangeBankCard() {
                showBankCardState();
            }

            @Override
            public void onDismissOrDisable() {
                showBankCardState();
            }
        });
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();

        // A failed check ends the activity before any request is sent.
        if (!extraDataCheck()) {
            finish();
        } else {
            tradeInfoViewSell.bindPortfolioCode(mPortfolioCode);

            // Reached only with a non-empty mPortfolioCode, which every later query reuses.
            percentPresenter.requestPropertyChanel("", mPortfolioCode);
        }
    }

    //extra data check
    private boolean extraDataCheck() {
        // The intent must carry some extras, but the code comes from PortFolioInfoManager called
        // with "i", not from the intent; a null bundle or an empty code returns false.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mPortfolioCode = PortFolioInfoManager.getInstance().getTargetPortfolioCode("i");
            if (TextUtils.isEmpty(mPortfolioCode)) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    //绑定渠道信息
    private void bindChannelInfo(AssetsInfo assetsInfo) {
        // Loads the icon with the bank-card display options; a missing bank name falls back to the
        // default name string.
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(assetsInfo.getBankIcon(), channelIcon, ImageLoaderProvider.getInstance().getBankCardIconOptions());
        if (!StringUtils.isEmpty(assetsInfo.getBankName())) {
            channelName.setText(assetsInfo.getBankName());
        } else {
            channelName.setText(getString(R.string.bankname_default));
        }

        String channelDescStr = PropertyInfoManager.getInstance().getAvailableVolChannelInfoText(assetsInfo,false, mPortfolioCode);
        channelDesc.setText(channelDescStr);

        // Hides the sell-channel option row for the two fixed channel ids and whenever
        // PortFolioInfoManager reports the wallet disabled for this portfolio; otherwise shows it
        // and binds it to the channel.
        if("8899".equals(assetsInfo.getChannelId())
                ||"8901".equals(assetsInfo.getChannelId())
                ||PortFolioInfoManager.isThWalleetDisablebyPortfolioCode(mPortfolioCode)){
            sellChannel.setVisibility(View.GONE);
        } else {
            sellChannel.setVisibility(View.VISIBLE);
            sellChannel.bindChannel(assetsInfo);
        }
    }

    private void showSelectChannelState() {
        if (mSelectedChannel != null) {
            // A volume of "0" gets the grey disabled styling and any larger value the normal
            // styling; a null selection leaves the styling unchanged.
            if(MathUtils.isGreaterThan(mSelectedChannel.getAvaliableVol(), "0")){//渠道可用量>0
                showChannelEnableState();
            }else {
                showChannelDisableState();
            }
        }
    }

    /**
     * Disabled look: grey texts and the icon at 40% opacity; showChannelEnableState restores full
     * opacity and the dark text colors.
     */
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
        loadingDialog.setCancleAble(true);
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showContent() {
        // showContent and showNetFail toggle the scroll content and the error view as a pair, so
        // only one of them is visible.
        scrollView.setVisibility(View.VISIBLE);
        noDataOrNetErrorView.setVisibility(View.GONE);
    }

    @Override
    public void showNetFail() {
        scrollView.setVisibility(View.GONE);
        noDataOrNetErrorView.showState(12);
        noDataOrNetErrorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleAssetPercentChannel(List<TransPreFund> transPreInfo) {
        tradeInfoViewSell.bindTradeInfo("",transPreInfo);
    }

    @Override
    public void handleRedeemPercent(List<RedeemPercentInfo> redeemPercentInfos) {
        mAvailablePercentModels.clear();
        mAvailablePercentModels.addAll(redeemPercentInfos);
    }

    @Override
    public void bindTaxAndTimeView(TransactionConfigResp transactionConfig) {
        sellTaxAndTimeView.setIsPortfolio(true);
        sellTaxAndTimeView.bindData(transactionConfig, mPortfolioCode);
    }

    @Override
    public void dismissTaxAndTimeView() {
        sellTaxAndTimeView.setVisibility(View.GONE);
    }

    @Override
    public void bindAssetChannel(AssetsChannel assetsChannel) {
        // showAvailableTotal and the change-channel button both read this, so it must arrive
        // before either is used.
        this.assetsChannel=assetsChannel;
    }

    @Override
    public void showAvailableTotal() {
        // Totals the available amount across assetsChannel and inserts it into the format string.
        // The same substring is then colored red, so a total of "1,000.00" appears in red inside
        // the sentence.
        mAvailableAmtTotal = PropertyInfoManager.getInstance().getAvaliableTotal(assetsChannel,"",mPortfolioCode,false);
        CharSequence availableVolTotalColored = TextStyleConvertUtils.buildPartColorSpanText(String.format(getString(R.string.all_take_out_amount_ref_total), mAvailableAmtTotal), mAvailableAmtTotal, redColor);
        assetVolTotal.setText(availableVolTotalColored);
    }

    @Override
    public void bindSelectChannel(List<AssetsInfo> channelAssetList) {

        // Keeps an earlier selection across reloads and defaults to the first channel only when
        // none is set. An empty list leaves the screen unchanged.
        List<AssetsInfo> assetsChannelList = channelAssetList;
        if (!ListUtils.isEmpty(assetsChannelList)) {
            int allChannelNum = assetsChannelList.size();
            if (mSelectedChannel == null) {
                mSelectedChannel = assetsChannelList.get(0);
            }
            // The change button appears only when there is a choice: hidden for one channel, shown
            // for three.
            if (allChannelNum <= 1) {
                changeChannel.setVisibility(View.GONE);
            } else {
                changeChannel.setVisibility(View.VISIBLE);
            }

            bindChannelInfo(mSelectedChannel);
            showSelectChannelState();

            // Three requests for each selection: trade info, percent options for the channel's
            // available amount, and the tax/time config.
            if (mSelectedChannel != null) {
                assetPercentChannelPresenter.queryAssetPercentChannel(mPortfolioCode, mSelectedChannel.getChannelId());
                percentPresenter.queryRedeemPercentInfo(mPortfolioCode, mSelectedChannel.avaliableAmt);
                percentPresenter.getTransactionConfig(mPortfolioCode, mSelectedChannel.channelId);
            }
        }
    }

    @OnClick(R.id.imgBack)
    public void onImgBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.change_channel)
    public void onBtnChangeChannelClicked() {
        showChanelSelectView(assetsChannel);
    }

    @OnClick(R.id.sell_all)
    public void onSellAllClicked() {
        // Sell-all reuses the picker path with a model built from "1", so the text, clickable
        // state and button color update the same way as for a picked percent.
        RedeemPercentInfo allSellModel = new RedeemPercentInfo("1");
        onClickFinish(allSellModel);
    }

    @OnClick(R.id.sell_percent)
    public void onSellPercentClicked() {
        // The picker gets the current option list, which stays empty until handleRedeemPercent has
        // run; the choice comes back through onClickFinish.
        mSellPercentFragment = ChooseSellPercentFragment.newInstance(mAvailablePercentModels, 2);
        mSellPercentFragment.setOnClickFinishListener(this);
        mSellPercentFragment.show(getSupportFragmentManager());
    }

    @OnClick(R.id.next_step)
    public void onNextStepClicked() {
        // Continues only when a percent model and a channel are set and the percent text is non-empty.
        if (mPercentModel == null || mSelectedChannel == null || TextUtils.isEmpty(sellPercent.getText())) {
            ToastUtil.showMsg(getString(R.string.please_input_sell_percent));
        } else {

            // Sends the model's raw redeemPercent, not the formatted text shown. The business kind
            // chosen in the option row is written onto the shared mSelectedChannel object before
            // it goes to the password dialog.
            SellInfoParams sellInfoParams = new SellInfoParams();
            sellInfoParams.portfolioCode = mPortfolioCode;
            sellInfoParams.sellPercent =  mPercentModel.redeemPercent;
            mSelectedChannel .businessKind = sellChannel.getBusinessKind();
            sellInfoParams.channel = mSelectedChannel;
            mPswFragment = SellInputTradePswFragment.newInstance(sellInfoParams);
            mPswFragment.show(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.contract_text)
    public void onContractTextClicked() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.PORTFOLIO_SERVICE_URL);
    }

    @Override
    public void onSellChannelClick(AssetsInfo assetsInfo) {
        // Like bindSelectChannel, this reloads the transaction config and reapplies the
        // enable/disable styling.
        closeSellFragment();
        mSelectedChannel = assetsInfo;

        assetPercentChannelPresenter.queryAssetPercentChannel(mPortfolioCode, mSelectedChannel.getChannelId());
        percentPresenter.queryRedeemPercentInfo(mPortfolioCode, mSelectedChannel.avaliableAmt);
        percentPresenter.getTransactionConfig(mPortfolioCode, mSelectedChannel.channelId);
        bindChannelInfo(mSelectedChannel);
        showSelectChannelState();
    }

    @Override
    public void onClickFinish(RedeemPercentInfo percent) {
        // The raw text set here is replaced by the formatted percent in
        // changeViewStatByInputValue. changeNextStepBg must come after that call because it reads
        // the text and clickable state it has just set.
        mPercentModel = percent;
        sellPercent.setText(percent.redeemPercent);
        changeViewStatByInputValue(mPercentModel);
        changeNextStepBg();
    }

    private void showChanelSelectView(AssetsChannel assetsChannel) {
        // When no channel is enabled, a toast is shown and no list opens.
        if(!PropertyInfoManager.getInstance().isChannelEnable(assetsChannel)){
            ToastUtil.showMsg(getString(R.string.deal_channel_tips));
            return;
        }
        mThSellChannelListFragment = ThSellChannelListFragment.newInstance(assetsChannel,mSelectedChannel,mPortfolioCode);
        mThSellChannelListFragment.show(getSupportFragmentManager());
    }

    //关闭渠道列表
    private boolean closeSellFragment() {
        // Returns true only when a visible list was closed; a list never created or already hidden
        // leaves it false.
        boolean closeTag = false;

        if (mThSellChannelListFragment != null && mThSellChannelListFragment.isVisible()) {
            mThSellChannelListFragment.closeSelf();
            closeTag = true;
        }

        return closeTag;
    }

    /**
     * A null model clears the text and makes the button unclickable; otherwise the decimal is
     * shown as a percent and the button becomes clickable.
     */
    private void changeViewStatByInputValue(RedeemPercentInfo percentModel) {
        if (percentModel == null) {
            sellPercent.setText("");
            nextStep.setClickable(false);
        } else {
            sellPercent.setText(DataConvertUtils.decimalToPercent(percentModel.redeemPercent));
            nextStep.setClickable(true);
        }
    }

    private void changeNextStepBg() {
        // The button turns blue only when it is clickable and a percent is shown. Clickable with
        // empty text, for example, keeps the disabled color.
        boolean percentSelected = !TextUtils.isEmpty(sellPercent.getText());

        boolean buttonEnable = nextStep.isClickable();

        boolean canNext = buttonEnable && percentSelected;

        nextStep.setBackgroundResource(canNext ? R.color.primary_blue : R.color.btn_disable);
    }

    /**
     * Both helpers only forward to the matching state of the tax/time view.
     */
    private void showThWalletState(){
        sellTaxAndTimeView.showThWalletState();
    }

    private void showBankCardState() {
        sellTaxAndTimeView.showBankCardState();
    }
}
