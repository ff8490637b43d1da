/*
 * Shows the balance-fund asset page: a total-assets line, a chart web view, notices, an equity
 * box, function entries and a recharge button, with pull-to-refresh. onCreate binds views, reads
 * an optional card id from the launch intent, then creates a YebPresenter that fetches the data.
 * The presenter calls back through the YebContract.YebActivityView methods here to fill in views,
 * toggle the recharge button and start the recharge checks. Both the activity and the presenter
 * are registered on the event bus in onCreate and unregistered in onDestroy, and an incoming event
 * with the matching id closes the page.
 */
package com.miratia.client.property.yuebao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.equity.UserEquityProfile;
import com.miratia.app.ifinance.share.trans.AppNotice;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.app.local.SingleProductData;
import com.miratia.client.R;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.NativeSkipManager;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.property.app.BasePropertyActivity;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordActivity;
import com.miratia.client.property.yuebao.contract.YebContract;
import com.miratia.client.property.yuebao.interactor.YebInteractor;
import com.miratia.client.property.yuebao.presenter.YebPresenter;
import com.miratia.client.property.yuebao.widget.YebActivityBoxView;
import com.miratia.client.property.yuebao.widget.YebFuncEntryItemView;
import com.miratia.client.property.yuebao.widget.YebNoticeView;
import com.miratia.client.property.yuebao.widget.YebUserSignUnAuthTipView;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.channel.UnbindChannelHelper;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckOcrAndCertDateHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThCustomAlertDialog;
import com.miratia.client.thcommonui.api.noticeview.BasePropertyNoticeView;
import com.miratia.client.thcommonui.api.refreshlayout.THSRefreshLayout;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.template.HoriRcmdSingleView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.widget.webview.ChartWebview;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额宝
 */
public class YuEBaoActivity extends BasePropertyActivity implements YebContract.YebActivityView {
    @BindView(R2.id.action_bar_middle)
    MiratiaTextView tvTitle;

    @BindView(R.id.swipeRefreshLayout)
    THSRefreshLayout swipeRefreshLayout;

    @BindView(R2.id.layoutRoot)
    RelativeLayout layoutRoot;

    @BindView(R2.id.charWebView)
    ChartWebview charWebView;

    @BindView(R.id.tvAssets)
    MiratiaTextView tvAssets;


    @BindColor(R2.color.text_primary)
    int textPrimaryColor;

    @BindColor(R2.color.text_secondary)
    int textSecondaryColor;

    @BindColor(R2.color.text_secondary_light)
    int textSecondaryLightColor;

    @BindColor(R2.color.white)
    int whiteColor;

    @BindView(R2.id.assets_tips)
    MiratiaTextView assetsTips;

    @BindView(R2.id.btnRecharge)
    MiratiaButton btnRecharge;

    @BindView(R2.id.btnRedeemTip)
    MiratiaButton btnRedeemTip;

    @BindView(R2.id.customer_btn)
    ContactCustomerServiceView mContactCustomerServiceView;

    @BindView(R2.id.yeb_notice_view)
    YebNoticeView mNotice;

    @BindView(R2.id.yebUnbindView)
    YebFuncEntryItemView unbindEntry;

    @BindView(R2.id.yebAssetsProvideView)
    YebFuncEntryItemView assetsProvideEntry;

    @BindView(R2.id.yebActivityUserAuthTipView)
    YebUserSignUnAuthTipView yebActivityUserAuthTipView;


    /**
     * Set only from the presenter's apply-page result, so a tap on the redeem tip before that
     * result arrives opens the page with null.
     */
    private
    String redeemStrategyUrl;
    /**
     * Taken from the launch bundle and passed on unchanged to the recharge screen.
     */
    private
    String cardId;
    private
    String currentIncomeRatio;

    private YebPresenter mYebPresenter;

    /**
     * Static, so a notice dismissal lasts for the whole process: later instances of this page also
     * skip showNoticeView updates.
     */
    private static boolean noticeClose = false;
    /**
     * Created lazily by setYebBoxVisible on its first call and reused afterwards.
     */
    private YebActivityBoxView yebActivityBoxView;


    /**
     * Built on the application context rather than an activity, so the caller starts it through
     * the framework's startActivity.
     */
    public static Intent newIntent() {
        return new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), YuEBaoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuebao);
        // Tints the status bar to match the page background before any view is bound.
        StatusBarCompat.setStatusBarColor(YuEBaoActivity.this, ContextCompat.getColor(YuEBaoActivity.this, R.color.orange_yebbg));
        EventBusUtils.register(YuEBaoActivity.this);
        // Must run before initViews, which touches the bound fields; binding after it would leave
        // them null.
        ButterKnife.bind(YuEBaoActivity.this);
        initExtraData();
        initViews();
        // initViewData comes last because it creates the presenter, which the refresh listener and
        // click handlers depend on.
        initViewData();
    }


    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            // The card id sits inside a nested "data" bundle; with no intent or no bundle, cardId
            // stays null.
            Bundle data = intent.getBundleExtra("data");
            if (data != null) {
                getExtraCardId(data);
            }
        }
    }

    private void getExtraCardId(Bundle data) {
        cardId = PropertySkipInterface.getExtraDataByKey(data, "cardId");
        // An empty or missing "cardId" key falls back to the topic-list entity in the same bundle,
        // so either launch path can supply it.
        if (StringUtils.isEmpty(cardId)) {
            //从专题列表数据中读取
            cardId = NativeSkipManager.getDataFromTopicListEntity(data, "cardId");
        }
    }


    @Override
    protected void initViews() {
        super.initViews();
        //进入页面
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_wallet_yueb_asset");
        // Ties the chart web view to this activity's lifecycle so it follows pause, resume and
        // destroy.
        addLifecycleObserver(charWebView);
        btnRedeemTip.getPaint().setFakeBoldText(true);
        btnRecharge.getPaint().setFakeBoldText(true);
        tvTitle.setText(R.string.yuebao_label);
        swipeRefreshLayout.setWhiteStyle();
        // A pull re-runs the same two requests the page makes on first load.
        swipeRefreshLayout.setOnRefreshListener(new THSRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestAllData();
            }
        });


        mNotice.setOnNoticeItemClickListener(new BasePropertyNoticeView.OnNoticeItemClickListener() {
            @Override
            public void onExitClik() {
                // Only records the dismissal; hiding the view is left to the notice widget.
                noticeClose = true;
            }

        });

        assetsProvideEntry.setLabel(R.string.yeb_assets_provide);
        assetsProvideEntry.setIntro(R.string.yeb_assets_provide_intro);

        unbindEntry.setLabel(R.string.yeb_unbind_label);
        unbindEntry.setIntro(R.string.yeb_unbind_intro);

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        YebInteractor yebInteractor = new YebInteractor(this);
        // The presenter gets the activity as its view and an interactor for data access; it is
        // also put on the event bus so it can react to broadcast events.
        mYebPresenter = new YebPresenter(this, yebInteractor);
        EventBusUtils.register(mYebPresenter);
        requestAllData();
        // The chart loads on its own, apart from the presenter's asset and apply-page requests.
        charWebView.loadYebChart();
    }

    private void requestAllData() {
        // The first load asks for assets with the first flag set; the recharge button reverses
        // both flags.
        mYebPresenter.requestYebAssets(true, false);
        mYebPresenter.requestYebApplyPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered in the reverse order of registration, presenter first.
        EventBusUtils.unregister(mYebPresenter);
        EventBusUtils.unregister(YuEBaoActivity.this);
    }

    @OnClick(R.id.action_bar_back)
    public void onBackClicked() {
        onBackPressedSupport();
    }

    @OnClick(R2.id.btnRedeemTip)
    public void onRedeemTipClicked() {
        //点击赎取攻略
        UserEventAnalysis.onCommenEvent(this, "click", "clk_wallet_yueb_asset_sell");
        // Uses whatever URL the last apply-page response stored.
        openH5Page(redeemStrategyUrl);
    }

    @OnClick(R2.id.trade_history)
    public void onTradeHistoryClicked() {
        //点击交易记录
        UserEventAnalysis.onCommenEvent(this, "click", "clk_wallet_yueb_asset_traderecords");
        openHistory();
    }

    @OnClick(R2.id.customer_btn)
    public void onCustomerServiceClicked() {
        skipYoCustomerService();
    }

    @OnClick(R2.id.yebUnbindView)
    public void yebUnbind() {
        // Only the channel id is filled in; the helper shows the unbind dialog for that channel.
        BankCardInfo bankCardInfo = new BankCardInfo();
        bankCardInfo.channelId = "8901";
        UnbindChannelHelper.showUnBindTipDialog(this, bankCardInfo);
    }

    @OnClick(R2.id.yebAssetsProvideView)
    public void yebAssetsProvide() {
        //进入余额宝，资质证明
        UserEventAnalysis.onCommenEvent(this, "click", "clk_wallet_yueb_asset_certify");
        // Opened through the framework's micro-application context rather than the activity's own
        // startActivity.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                startActivity(getActivityApplication(), new Intent(YuEBaoActivity.this, YebAssetsProvideActivity.class));
    }


    private void skipYoCustomerService() {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_wallet_yueb_asset_cservice");//点击在线客服

        // Passes a fixed identifier and a label to the shared customer service view.
        mContactCustomerServiceView.skipToCustomerService("18706002", "余额宝");
    }


    @OnClick(R.id.btnRecharge)
    public void onRechargeClicked() {
        // Recharge doesn't start here: the presenter is asked for assets with the flags reversed
        // from requestAllData, and the recharge flow continues through presenter callbacks.
        mYebPresenter.requestYebAssets(false, true);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void onRequestYebAssetsSuccess(String yebAssets) {
        tvAssets.setText(yebAssets);
    }

    @Override
    public void onRequestYebAssetsFail() {
        tvAssets.setText(getString(R.string.yeb_assets_error_label));
    }


    @Override
    public void showNoticeView(List<AppNotice> noticList) {
        // After a dismissal the notice view is left as it was, even if newer data would change it.
        if (!noticeClose) {
            // An empty or null list hides the view; otherwise it is shown with the new items.
            if (ListUtils.isEmpty(noticList)) {
                mNotice.setVisibility(View.GONE);
            } else {
                mNotice.setVisibility(View.VISIBLE);
                mNotice.setData(noticList);
            }
        }
    }


    @Override
    public void showYebAvailableView() {
        // White background with primary text marks the button as usable and labels it as saving.
        btnRecharge.setBackgroundColor(whiteColor);
        btnRecharge.setTextColor(textPrimaryColor);
        btnRecharge.setText(R.string.start_save);
    }

    @Override
    public void showYebUnavailableView() {
        //进入余额宝，业务暂停
        UserEventAnalysis.onCommenEvent(this, "click", "clk_wallet_yueb_asset_suspend");
        // The greyed style and pause label are the only change; the click handler stays the same,
        // so taps still go to the presenter.
        btnRecharge.setBackgroundColor(textSecondaryLightColor);
        btnRecharge.setTextColor(textSecondaryColor);
        btnRecharge.setText(R.string.pause_restore);
    }

    @Override
    public void onRequestYebApplyPageSuccess(String strategyUrl, String pageInfoText) {
        redeemStrategyUrl = strategyUrl;
        assetsTips.setText(pageInfoText);
    }


    @Override
    public void setYebBoxVisible(boolean visible, UserEquityProfile userEquityProfile) {
        // Inserted into the root layout above the recharge button once, at full width and content
        // height.
        if (yebActivityBoxView == null) {
            yebActivityBoxView = new YebActivityBoxView(this);
            RelativeLayout.LayoutParams ruleLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ruleLP.addRule(RelativeLayout.ABOVE, R.id.btnRecharge);
            layoutRoot.addView(yebActivityBoxView, ruleLP);
        }
        // When hidden, the profile argument is ignored and the last set data stays in the view.
        if (visible) {
            yebActivityBoxView.setVisibility(View.VISIBLE);
            yebActivityBoxView.setData(userEquityProfile);
        } else {
            yebActivityBoxView.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshYebAuthTipView() {
        yebActivityUserAuthTipView.changeState();
    }

    private void openH5Page(String h5Url) {
        // The empty third argument is passed as-is to the skip manager.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), h5Url, "");
    }

    private void openHistory() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // A logged-out user is sent to the login bundle instead of the transaction list.
        if (!userInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
        } else {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                    startActivity(getActivityApplication(), TransactionRecordActivity.newIntent("1", 1));
        }
    }

    @Override
    public void openRechargeStep1() {//校验证件OCR及有效期
        // First recharge gate: the helper calls the callback only when the ID document checks
        // pass, and only then does step 2 run.
        CheckOcrAndCertDateHelper.checkOcrAndCertDateWhenTrade(YuEBaoActivity.this, new CheckOcrAndCertDateHelper.CheckOcrAndCertDateContinueCallback() {
            @Override
            public void continueWhenOcrAndCertDateValid() {//继续充值
                openRechargeStep2();
            }
        });
    }


    private void openRechargeStep2() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Checks run in order and stop at the first that fails: login, link flag, authentication,
        // trade password, personal and tax info, then risk.
        if (!userInfo.isHasLogin()) {
            UserLoginSkipInterface.toUserLoginBundle("18706002", 0);
        } else if (!"1".equals(userInfo.getLinkFlag())) {
            mYebPresenter.signYeb();
        } else if (CheckAuthHelper.getInstance().isAuth(this))
            if (CheckAuthHelper.getInstance().hasTraderPWD(this))
                if (CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(getSupportFragmentManager()))
                    if (CheckRiskHelper.getInstance().checkRisk("000198", "", "", "", getSupportFragmentManager(), mContinueBuyListener))
                        skipYebRechargeActivity();
    }

    private void skipYebRechargeActivity() {
        // Hands over the income ratio, the presenter's current assets info and the launch card id;
        // nothing in this class assigns currentIncomeRatio.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().
                startActivity(getActivityApplication(), YebRechargeActivity.newIntent(currentIncomeRatio, mYebPresenter.getAssetsInfo(), cardId)
                );
    }

    /**
     * Second way into the recharge screen, taken when the user chooses to continue from the risk
     * alert.
     */
    private PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter mContinueBuyListener = new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
        @Override
        public void onRiskAlertBuyContinue() {
            skipYebRechargeActivity();
        }
    };

    @Override
    public void showLimitDialog(String content, String title) {
        ThCustomAlertDialog dialog = ThCustomAlertDialog.newInstance();
        dialog.setTitle(title);
        // The presenter's product decides the dialog's form: null gives a single confirm button,
        // otherwise a confirm and a cancel button plus a product card.
        SingleProductData data = mYebPresenter.getLimitDialogProduct();
        if (data == null) {
            dialog.setConfirmText(getString(R.string.sure));
            dialog.setShowButton(false, true);
        } else {
            dialog.setConfirmText(getString(R.string.go_look));
            dialog.setCancelText(getString(R.string.cancel));
            dialog.setShowButton(true, true);
        }
        // The content and product are captured by the provider, so the dialog builds its body
        // lazily from the same values used for the buttons.
        dialog.setContentProvider(new ThCustomAlertDialog.ContentViewProvider() {
            @Override
            public View provide(LayoutInflater inflater, ViewGroup root) {
                return bindLimitContent(inflater, root, content, data);
            }
        });
        dialog.setThAlertDialogClickListener(new ThAlertDialogClickListener() {
            @Override
            public void onClickConfirm() {
                //弹框确认按钮点击
                UserEventAnalysis.onCommenEvent(YuEBaoActivity.this, "click", "clk_wallet_yueb_asset_explain_look");
                // With no product, confirm only dismisses; with one, it first forwards using the
                // product's forward info.
                if (data != null){
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                }
                dialog.dismiss();
            }

            @Override
            public void onClickCancel() {
                //弹框取消按钮点击
                UserEventAnalysis.onCommenEvent(YuEBaoActivity.this, "click", "clk_wallet_yueb_asset_explain_cancel");
                dialog.dismiss();
            }
        });
        // The fixed tag names the dialog in the fragment manager; the popup event is logged after
        // show is called.
        dialog.show(getSupportFragmentManager(), "yebLimitDialog");
        //弹出弹框
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_wallet_yueb_asset_explain_popup");
    }

    private View bindLimitContent(LayoutInflater inflater, ViewGroup root, String content, SingleProductData data) {
        // Inflated with attachToRoot false so the dialog can attach the returned view itself.
        View view = inflater.inflate(R.layout.dialog_content_yeb_limit, root, false);

        MiratiaTextView limitDescTextView = (MiratiaTextView) view.findViewById(R.id.limit_desc);
        View productLayout = view.findViewById(R.id.product_layout);

        limitDescTextView.setText(content);
        if (data == null) {
            productLayout.setVisibility(View.GONE);
        } else {
            productLayout.setVisibility(View.VISIBLE);
            HoriRcmdSingleView productView = (HoriRcmdSingleView) view.findViewById(R.id.product_view);
            // Restyles the card's top title with a solid fill and white text before binding the
            // product data.
            productView.getTopTitle().setBackgroundResource(R.color.trade_primary);
            productView.getTopTitle().setTextColor(0xFFFFFFFF);
            productView.bindData(data);
        }
        return view;
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusUtils.CommonEvent event) {
        // Only this event id closes the page; every other event is ignored.
        if (1058 == event.id) {
            this.finish();
        }
    }
}
