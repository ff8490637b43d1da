/*
 * Abstract base activity that drives buying and redeeming one fund, with subclasses supplying the
 * views and fund code through initData and then starting each flow. queryFundInfo loads the
 * minimum buy, hold and redeem amounts that the pay views later use. Buying runs
 * checkFundCanBuyState, then requestYEBProperty, then the buy pay view, then the buy password
 * fragment. Selling runs checkFundCanSellState, then requestPropertyChanel, then the channel list,
 * then onSellChannelClick, then the sell pay view, then the sell password fragment. The loading
 * dialog, fundCode and the clickRecharge flag are shared by both flows, so initData must run
 * before either starts.
 */
package com.miratia.client.familyfund.app.discovery;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.AssetsInfoResp;
import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.familyfund.app.BaseFamilyFundActivity;
import com.miratia.client.familyfund.app.R;
import com.miratia.client.thcommonui.api.channel.ThSellChannelListFragment;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.password.builder.MiratiaBuyPayViewBuilder;
import com.miratia.client.thcommonui.api.password.builder.MiratiaSellPayViewBuilder;
import com.miratia.client.thcommonui.api.password.interfaces.OnPayBtnClickListner;
import com.miratia.client.thcommonui.api.password.interfaces.OnYebRechargeBtnClickListner;
import com.miratia.client.thcommonui.api.password.model.ApplyInfoParams;
import com.miratia.client.thcommonui.api.password.model.SellInfoParams;
import com.miratia.client.thcommonui.api.password.ui.fragment.BuyInputTradePswFragment;
import com.miratia.client.thcommonui.api.password.ui.fragment.SellInputTradePswFragment;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.interfaces.OnGetFundStatusListner;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.widget.RpcLoadingDialog;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

import java.util.List;

/**
 * 基金交易页面处理类
 */
public abstract class FundTradeActivity extends BaseFamilyFundActivity implements OnSellChannelClickListener,
    OnYebRechargeBtnClickListner {

    /**
     * Used as the trace logger tag in the buy-view and state-check error logs.
     */
    public static final String TAG = "discovery_fundtrade";
    /**
     * The two CLICK_ values are stored in currentClickType by the matching check method before its
     * asynchronous status query.
     */
    private static final int CLICK_BUY = 1;
    private static final int CLICK_SELL = 2;
    protected UserInfo userInfo;

    protected String fundCode;
    private ViewGroup contentLayout;// 用来展示可用余额和资产选择布局的View
    private TextView buyButton;// 立即买入按钮
    private TextView sellButton;// 赎回按钮
    private MiratiaBuyPayViewBuilder miratiaBuyPayViewBuilder;
    private MiratiaSellPayViewBuilder miratiaSellPayViewBuilder;
    /**
     * Starts at 0 and is refilled only by initYebPropertyData, so the buy view can show a value
     * from an earlier query.
     */
    private double yebProperty;// 余额宝资产
    /**
     * Created in initData; showLoadingDialog and the RPC callbacks use it without a null check.
     */
    protected RpcLoadingDialog loadingDialog;
    // 防止重复点击
    protected boolean dialogLoading = false;
    // 查询赎回通道
    private ThSellChannelListFragment mThSellChannelListFragment;
    /**
     * Passed back into each new channel list so the last choice can be shown there.
     */
    private AssetsInfo selectedChannel;// 选择赎回的通道

    // 判断是否点击了充值按钮， 如果是则通过该标记重新加载购买列表
    private boolean clickRecharge = false;

    /**
     * Must run first, because the other methods use these views and the dialog without null checks
     * (dismissLoadingDialog is the one exception).
     */
    protected void initData(ViewGroup contentLayout, TextView buyButton, TextView sellButton, String fundCode) {
        this.fundCode = fundCode;
        this.contentLayout = contentLayout;
        this.buyButton = buyButton;
        this.sellButton = sellButton;
        loadingDialog = new RpcLoadingDialog(this, true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared before the reload, so later focus changes do not query the balance
        // again until recharge is pressed once more.
        if (hasFocus && clickRecharge) {
            clickRecharge = false;
            requestYEBProperty();
        }
    }

    @Override
    public void onSellChannelClick(AssetsInfo selectedChannel) {
        this.selectedChannel = selectedChannel;
        // The list is closed before the sell view opens, so the two do not stay on screen
        // together.
        closeSellFragment();
        showSellView(selectedChannel);
    }

    @Override
    public void onClickRecharge() {
        skipToRechargeActivity();// 跳转到充值界面
        // The flag is set only after the recharge page is opened, and onWindowFocusChanged uses it
        // when this window regains focus.
        clickRecharge = true;
    }

    private void skipToRechargeActivity() {
        PropertySkipInterface.toPropertyBundle("18706006", 5);
    }

    /**
     * 如果弹窗打开的话 就关闭弹窗
     */
    private void closeSellFragment() {
        // The visibility check stops closeSelf from running on a fragment that was never shown or
        // is already gone.
        if (mThSellChannelListFragment != null && mThSellChannelListFragment.isVisible()) {
            mThSellChannelListFragment.closeSelf();
        }
    }

    /**
     * 显示卖出（赎回）视图
     *
     * @param channel
     */
    private void showSellView(AssetsInfo channel) {
        // The builder is created once and then reused, so its listener is attached only on first
        // use.
        if (miratiaSellPayViewBuilder == null) {
            miratiaSellPayViewBuilder = new MiratiaSellPayViewBuilder(this);
            miratiaSellPayViewBuilder.setOnPayBtnClickListner(new OnPayBtnClickListner() {

                @Override
                public void onSellClickPayListner(AssetsInfo channel, String sellAmount) {
                    // The pay view is dismissed before the password fragment opens, so only the
                    // password step remains visible.
                    miratiaSellPayViewBuilder.dismiss();
                    showSellPswView(channel, sellAmount);
                }

                @Override
                public void onBuyClickPayListner(BankCardInfo channel, String buyAmount) {

                }
            });
        }
        // The view is attached before build, so if parsing or build throws, the view stays
        // attached but unbuilt and the error is only logged.
        miratiaSellPayViewBuilder.attachTo(contentLayout);

        try {
            // The available volume string becomes the sell limit, and the minimum sell and hold
            // values stay 0 until queryFundInfo has succeeded.
            double d = DataConvertUtils.stringToDouble(channel.getAvaliableVol());
            miratiaSellPayViewBuilder.build(channel, d, mMinSellAmount, mMinHoldValue, fundCode);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("Exception", e.toString());
        }
    }

    /**
     * 显示选择赎回通道视图
     *
     * @param channel
     */
    private void showChanelSelectView(AssetsChannel channel) {
        // A disabled channel shows a toast instead of the list.
        if (!PropertyInfoManager.getInstance().isChannelEnable(channel)) {
            ToastUtil.showMsg(getString(R.string.deal_channel_tips));
        } else {
            // A new list fragment is created on every call, and it holds the previous selection.
            mThSellChannelListFragment = ThSellChannelListFragment.newInstance(channel, selectedChannel, false);
            mThSellChannelListFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * 购买确认界面
     *
     * @param channel
     * @param buyAmount 购买金额
     */
    private void showBuyPswView(BankCardInfo channel, String buyAmount) {
        ApplyInfoParams params = new ApplyInfoParams();
        params.fundCode = fundCode;
        params.channel = channel;
        // The display name for the chosen payment account comes from BankCardInfoManager.
        params.channelName = BankCardInfoManager.getInstance().appendBankNameFromListPaymentAccount
            (channel);
        params.buyAmount = buyAmount;
        // A null channel gives an empty businessKind instead of failing at this line.
        params.businessKind = channel != null ? channel.businessKind : "";
        // With this false, the activity stays open after the password step, so the user returns to
        // the fund page.
        params.closeParentActivty = false;
        BuyInputTradePswFragment.newInstance(params).show(getSupportFragmentManager());
    }

    /**
     * 赎回确认界面
     *
     * @param channel
     * @param sellAmount 赎回金额
     */
    private void showSellPswView(AssetsInfo channel, String sellAmount) {
        SellInfoParams params = new SellInfoParams();
        params.fundCode = fundCode;
        params.sellAmount = sellAmount;
        params.channel = channel;
        // 非普通基金时设置组合代码
        if (!TradeInfoManager.isCommonFundByProductCode(channel.getProductCode())) {
            params.portfolioCode = channel.getProductCode();
        }
        params.closeParentActivty = false;
        SellInputTradePswFragment.newInstance(params).show(getSupportFragmentManager());
    }

    /**
     * 显示购买视图的选择
     *
     * @param bodyContentDialogLayout
     */
    private void showBuyView(ViewGroup bodyContentDialogLayout) {
        if (miratiaBuyPayViewBuilder == null) {
            miratiaBuyPayViewBuilder = new MiratiaBuyPayViewBuilder(this);
            // The yeb balance is offered as a pay channel, and its recharge button calls back into
            // onClickRecharge here.
            miratiaBuyPayViewBuilder.setShowYebChannel(true);
            miratiaBuyPayViewBuilder.setOnYebRechargeBtnClickListner(this);
            miratiaBuyPayViewBuilder.setOnPayBtnClickListner(new OnPayBtnClickListner() {

                @Override
                public void onSellClickPayListner(AssetsInfo channel, String sellAmount) {

                }

                @Override
                public void onBuyClickPayListner(BankCardInfo channel, String buyAmount) {
                    // Only the exact string "0" blocks payment, and any other value, including
                    // null, goes on to the password step.
                    if ("0".equals(channel.getIsAvailable())) {
                        ToastUtil.showMsg(getString(R.string.channel_disable));
                    } else {
                        miratiaBuyPayViewBuilder.dismiss();
                        showBuyPswView(channel, buyAmount);
                    }
                }
            });
        }
        miratiaBuyPayViewBuilder.attachTo(bodyContentDialogLayout);
        try {
            // The builder receives the summed yeb balance and the minimum buy amount, which is 0
            // until queryFundInfo has loaded it.
            miratiaBuyPayViewBuilder.build(yebProperty, mMinBuyAmount, fundCode);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "showbuyView error  " + e.toString());
        }
    }

    /**
     * 初始化余额宝资产Data
     *
     * @param assestsInfo
     */
    private void initYebPropertyData(AssetsInfoResp assestsInfo) {
        List<AssetsInfo> data = assestsInfo.assestsInfos;
        try {
            // The total is reset before summing, so repeated queries do not add up. If a position
            // cannot be parsed, the loop stops and keeps the partial sum: for "100.5" then "x",
            // yebProperty ends at 100.5.
            yebProperty = 0.0;
            for (int i = 0; i < data.size(); i++) {
                yebProperty += Double.valueOf(data.get(i).getPositionValue());
            }
        } catch (NumberFormatException e) {
            LoggerFactory.getTraceLogger().error("initYebPropertyView", e.toString());
        }
    }

    /**
     * 查询基金详情
     */
    public void queryFundInfo() {
        ConfigManagerRpcService.queryFundInfo(fundCode, new RpcCallbackAdapter<FundInfoResp>() {
            @Override
            public void onRpcSuccess(FundInfoResp resp, boolean autoLogin) {
                super.onRpcSuccess(resp, autoLogin);
                // Only the first fund entry is used, and an empty list leaves the earlier minimums
                // unchanged.
                if (!ListUtils.isEmpty(resp.fundInfos)) {
                    mFundInfo = resp.fundInfos.get(0);

                    setBuyMinAmount();
                }
            }
        });
    }

    protected FundInfo mFundInfo;
    private double mMinBuyAmount;
    private double mMinHoldValue;
    private double mMinSellAmount;

    /**
     * 设置最小买入金额
     */
    private void setBuyMinAmount() {
        // Each limit falls back to 0 when the fund info or its field is missing, and "10.00"
        // parses to 10.0.
        mMinBuyAmount = mFundInfo != null && mFundInfo.fundApplyMinAmt != null
            ? Double.parseDouble(mFundInfo.fundApplyMinAmt) : 0;
        mMinHoldValue = mFundInfo != null && mFundInfo.fundHoldMinVol != null
            ? Double.parseDouble(mFundInfo.fundHoldMinVol) : 0;
        mMinSellAmount = mFundInfo != null && mFundInfo.fundRedeemMinVolStr != null
            ? Double.parseDouble(mFundInfo.fundRedeemMinVolStr) : 0;
    }

    /**
     * 请求查询余额宝资产
     */
    private void requestYEBProperty() {
        // With no user or token, nothing happens. Without auth, only the dialog is dismissed. A
        // link flag other than "1" opens the buy view without querying, using the stored balance.
        if (userInfo == null || StringUtils.isEmpty(userInfo.getCustToken())) {
        } else if (!CheckAuthHelper.getInstance().isAuth()) {
            loadingDialog.dismiss();
        } else if (!"1".equals(userInfo.getLinkFlag())) {
            showBuyView(contentLayout);
        } else {
            PropertyRpcService.requestYEBAssets(new OnRpcListner() {

                @Override
                public void onExecuteStart() {
                    loadingDialog.show();
                }

                @Override
                public void onExecuteFinish(Object response) {
                    AssetsInfoResp resp = (AssetsInfoResp) response;
                    // "000000" is the success code, and only then is the balance recomputed and
                    // the buy view shown.
                    if (resp != null && "000000".equals(resp.retCode)) {
                        initYebPropertyData(resp);
                        showBuyView(contentLayout);
                    } else if (resp != null && !StringUtils.isEmpty(resp.retMsg)) {
                        ToastUtil.showMsg(resp.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                    // The dialog is dismissed after every response branch, including error toasts.
                    loadingDialog.dismiss();
                }

                @Override
                public void onNetErrorListner() {
                    // On a network error, the dialog is closed and a toast is shown, and the buy
                    // view is not opened.
                    loadingDialog.dismiss();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }, userInfo.getCustToken());
        }
    }

    private AssetsChannel assetsChannel;

    /**
     * 获取用户关联资产的通道和信息
     */
    private void requestPropertyChanel() {
        // Without a fund code there is nothing to query, so only a toast is shown.
        if (StringUtils.isEmpty(fundCode)) {
            ToastUtil.showMsg(getString(R.string.cant_get_deal_channel));
        } else {
            PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {

                @Override
                public void onRpcStart() {
                    loadingDialog.show();
                }

                @Override
                public void onRpcSuccess(AssetsChannelResp response, boolean autoLogined) {
                    // The dialog is dismissed first, so it closes on success and on server error
                    // alike.
                    loadingDialog.dismiss();
                    if (response != null && "000000".equals(response.retCode)) {
                        // The last channel response is kept in this field and then checked for
                        // being enabled before the list opens.
                        assetsChannel = response.getAssetsChannel();
                        showChanelSelectView(assetsChannel);
                    } else if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                        ToastUtil.showMsg(response.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }

                @Override
                public void onRpcFail(String message) {
                    loadingDialog.dismiss();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }, fundCode, "000000", "0");
        }
    }

    /**
     * 检测基金能否买入
     */
    protected void checkFundCanBuyState() {
        currentClickType = CLICK_BUY;
        try {
            // The loading dialog is handed to the manager, and a failure callback does nothing, so
            // the user gets no message here.
            PropertyInfoManager.getInstance().getFundCanBuyState(fundCode, new OnGetFundStatusListner() {
                @Override
                public void onGetFundStatusSuccess(boolean canBuy) {
                    if (canBuy) {
                        requestYEBProperty();
                    } else {
                        // The button is disabled and greyed, and nothing in this class enables it
                        // again.
                        buyButton.setEnabled(false);
                        buyButton.setBackgroundResource(R.drawable.bg_btn_grey);
                        ToastUtil.showMsg("当前基金暂不可购买");
                    }
                }

                @Override
                public void onGetFundStatusFail() {
                }
            }, loadingDialog);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "checkFundCanBuyState() error: " + e.getLocalizedMessage());
        }
    }

    private int currentClickType;

    /**
     * 检测基金能否卖出
     */
    protected void checkFundCanSellState() {
        currentClickType = CLICK_SELL;
        try {
            PropertyInfoManager.getInstance().getFundCanSellState(fundCode, new OnGetFundStatusListner() {
                @Override
                public void onGetFundStatusSuccess(boolean canSell) {
                    if (canSell) {
                        // Only a fund that can be sold goes on to load its redeem channels.
                        requestPropertyChanel();
                    } else {
                        sellButton.setEnabled(false);
                        sellButton.setBackgroundResource(R.drawable.bg_btn_grey);
                        // Unlike the buy button, the sell button also has its text set to white
                        // when greyed.
                        sellButton.setTextColor(Color.WHITE);
                        ToastUtil.showMsg("当前基金暂不可卖出");
                    }
                }

                @Override
                public void onGetFundStatusFail() {
                }
            }, loadingDialog);
        } catch (Exception e) {
            // An exception thrown while starting the check is only logged, and no toast is shown.
            LoggerFactory.getTraceLogger().error(TAG, "checkFundCanSellState() error !" + e.getLocalizedMessage());
        }
    }

    protected void showLoadingDialog() {
        // Unlike dismissLoadingDialog, this has no null check, so it needs initData to have run.
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes an open buy pay view first, then an open sell pay view, and leaves the
        // activity only when neither is showing.
        if (miratiaBuyPayViewBuilder != null && miratiaBuyPayViewBuilder.isShowing()) {
            miratiaBuyPayViewBuilder.dismiss();
        } else if (miratiaSellPayViewBuilder != null && miratiaSellPayViewBuilder.isShowing()) {
            miratiaSellPayViewBuilder.dismiss();
        } else {
            super.onBackPressedSupport();
        }
    }

}
