/*
 * Shows the parent fund asset summary and runs its buy and sell trades. Loading starts in
 * initViewData: queryParentFundAssetInfo fills the views through setViewData and, on the first
 * pass, hands over to requestChannelAssets, which records the sellable volume and clears
 * mIsFirstEnter. A buy click runs the OCR check, then the auth, personal/tax and risk checks, then
 * fetches bank cards and shows the buy view. A sell click checks the balances and re-queries the
 * channel, then shows an alert, the channel list and the sell view. Both trades end in the
 * password view, which reports back through onDealStart and onDealFinish, and mDealType tells the
 * two trades apart.
 */
package com.miratia.client.parentfund.parentproperty.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.assets.AssetsChannel;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.filial.FilialAssetInfo;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.resp.BankCardInfoResp;
import com.miratia.app.ifinance.share.resp.FilialAssetInfoResp;
import com.miratia.app.ifinance.share.resp.asset.AssetsChannelResp;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.parentfund.app.ParentFundBaseActivity;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentproperty.interfaces.OnBindBankCardListener;
import com.miratia.client.parentfund.parentproperty.interfaces.OnChangePayBankCardListener;
import com.miratia.client.parentfund.parentproperty.interfaces.OnParentFundPayBtnClickListner;
import com.miratia.client.parentfund.parentproperty.widget.ParentFundBuyPayViewBuilder;
import com.miratia.client.parentfund.parentproperty.widget.ParentFundPassWordInputViewBuilder;
import com.miratia.client.parentfund.parentproperty.widget.ParentFundSellPayViewBuilder;
import com.miratia.client.parentfund.widget.ParentFundConfirmDialog;
import com.miratia.client.parentfund.widget.inviteParentDialog.InviteParentDialog;
import com.miratia.client.parentfund.widget.inviteParentDialog.OnInviteParentDialogClickListner;
import com.miratia.client.thcommonui.api.channel.ThBuyPayChannelChooseActivity;
import com.miratia.client.thcommonui.api.channel.ThSellChannelListFragment;
import com.miratia.client.thcommonui.api.channel.helper.ChannelHelper;
import com.miratia.client.thcommonui.api.channel.interfaces.OnSellChannelClickListener;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckOcrAndCertDateHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.password.interfaces.OnDealLoadingListner;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.textview.MarqueeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.parentFundRpcService.ParentFundRpcService;
import com.miratia.client.thrpcservice.api.propertyRpcService.PropertyRpcService;
import com.miratia.client.thrpcservice.api.userRpcService.UserInfoManagerRpcService;
import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.ShareActionAdapter;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.security.H5DESUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for its own views and as the callback target for card binding, card
 * changes, sell channel picks and trade loading, so each of those flows returns into this one
 * object.
 */
public class ParentFundPropertyActivity extends ParentFundBaseActivity implements View.OnClickListener, OnBindBankCardListener, OnChangePayBankCardListener, OnSellChannelClickListener, OnDealLoadingListner {
    private static final String TAG = "ParentFundPropertyActivity";

    /**
     * Dialog types that checkUserState passes to showRefuseDialog: the first shows only a message,
     * the second also sets a title.
     */
    private static final int NO_ASSETS_TYPE = 1;
    private static final int HAVE_PRE_ASSETS_TYPE = 2;

    /**
     * Character offset where the coloured plan amount starts inside the plan tip; setViewData
     * relies on the save_money prefix being this many characters long, so a prefix of another
     * length shifts both coloured spans.
     */
    private static final int START_STRING_INDEX = 2;

    private RelativeLayout mContentLayout;
    //hearder
    private ImageView mImgBack;
    private ImageView mImgShare;
    //refresh layout
    private THRefreshLayout mMiratiaSwipeRefreshLayout;
    //money Info
    private MiratiaTextView mTotalMoneyTextView;
    private MiratiaTextView mNewsProfitTextView;

    private MiratiaTextView mTotalProfitTextView;
    private MiratiaTextView mDealhistoryCountTextView;
    private MiratiaTextView mDealHistoryDetailTextView;

    private RelativeLayout mTotalProfitLayout;

    private RelativeLayout mPerAssetsLayout;
    private MiratiaTextView mPerAssetsTextView;

    private RelativeLayout mBonusAssetsLayout;
    private MiratiaTextView mBonusAssetsTextView;

    //plan info
    private RelativeLayout mPlanLayout;
    private MarqueeTextView mPlanTextView;

    private View mNoPlanLayout;

    private MiratiaTextView mBuyLayout;

    private MiratiaTextView mSellLayout;

    //Bank Card Info
    private BankCardInfo mSelectBankCard;

    //Bank Card List
    private List<BankCardInfo> mBankCardList;

    //Profit List
    private List<AssetsInfo> mProfitData;
    private String mTotalProfit;
    //dealHistory Info List
    private List<TransInfo> mDealHistoryData;
    //buy view
    private ParentFundBuyPayViewBuilder mParentFundBuyPayViewBuilder;
    private ParentFundSellPayViewBuilder mParentFundSellPayViewBuilder;
    private ParentFundPassWordInputViewBuilder mParentFundPassWordInputViewBuilder;
    //confirm dialog
    private MiratiaConfirmDialog mPlanInfoDialog;
    private InviteParentDialog mInviteParentDialog;

    private ThSellChannelListFragment mThSellChannelListFragment;
    //user plan
    private UserPlan mUserPlan;
    //assetsChannels
    private AssetsChannel assetsChannel;
    //userInfo
    private UserInfo userInfo;

    /**
     * Business type of the trade now in the password view: 7 when it comes from the buy view and 8
     * when it comes from the sell view, and -1 before the first trade. onDealFinish reads it to
     * decide whether to offer the invite dialog.
     */
    private int mDealType = -1;

    //每日存入与点赠
    private double mPerAssets = 0.0;
    private double mBonusAssets = 0.0;

    /**
     * Rounded assets from the last successful asset query; the displayed total and the plan gap
     * add mPerAssets and mBonusAssets to it.
     */
    private double mTotalMoney = 0;

    /**
     * Available balance from the asset query; checkUserState goes on to the channel query only
     * when this is above zero.
     */
    private double mAvailbal = 0;

    /**
     * Sellable volume from the channel query. It is written only while mIsFirstEnter is true, so
     * later channel queries leave it unchanged, and it stays 0 if the first query never succeeds.
     */
    private double mHoldAssets = 0;

    /**
     * Set by the invite dialog's never-remind and remind callbacks; if it is true at confirm or
     * cancel, disableHintInvitation is called.
     */
    private boolean mIsClickNeverRemind = false;

    /**
     * True until the first successful channel query. While it is true, the asset query shows the
     * loading dialog and hands it on to requestChannelAssets instead of dismissing it, and that
     * query stores mHoldAssets instead of opening the sell alert.
     */
    private boolean mIsFirstEnter = true;

    //风险提示后继续购买的回调
    private PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter mContinueBuyLisnter = new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
        @Override
        public void onRiskAlertBuyContinue() {
            // Runs when the user continues past the risk alert, so the buy reaches the same bank
            // card request as a passing checkRisk in checkTradePreStep2.
            requestBankCard();
        }
    };

    /**
     * Builds the launch intent against the application context rather than an activity context.
     */
    public static Intent newIntent() {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ParentFundPropertyActivity.class);
        return intent;
    }

    /**
     * Order matters here: initViews must look up the views before initViewData starts the asset
     * query whose callbacks write to them. The event bus registration is balanced by the
     * unregister in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parentfund_property);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        initExtraData();
        initViews();
        initViewData();
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // mContentLayout is later the parent that the buy, sell and password views attach to.
        mContentLayout = $(R.id.contentLayout);
        //header
        mImgBack = $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mImgShare = $(R.id.imgShare);
        mImgShare.setOnClickListener(this);
        //refresh
        mMiratiaSwipeRefreshLayout = (THRefreshLayout) $(R.id.swipeRefreshLayout);
        // Pull-to-refresh reloads only the asset info; the channel query follows it only while
        // mIsFirstEnter is still true.
        mMiratiaSwipeRefreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        //property
        //total moneyinfo
        mTotalMoneyTextView = $(R.id.totalMoneyTextView);
        mNewsProfitTextView = $(R.id.newsProfitTextView);

        mTotalProfitLayout = $(R.id.totalProfitLayout);
        mTotalProfitLayout.setOnClickListener(this);
        mTotalProfitTextView = $(R.id.totalProfitTextView);
        mDealhistoryCountTextView = $(R.id.dealhistoryCountTextView);
        mDealHistoryDetailTextView = $(R.id.dealhistoryDetailTextView);
        mDealHistoryDetailTextView.setOnClickListener(this);

        mPerAssetsLayout = $(R.id.perAssetsLayout);
        mPerAssetsTextView = $(R.id.perAssetsTextView);
        mBonusAssetsLayout = $(R.id.bonusAssetsLayout);
        mBonusAssetsTextView = $(R.id.bonusAssetsTextView);


        //planinfo
        mPlanLayout = $(R.id.planLayout);
        // Both plan layouts start hidden. setViewData shows exactly one of them once asset data
        // arrives, and neither appears if the query fails.
        mPlanLayout.setVisibility(View.GONE);
        mPlanTextView = $(R.id.planTextView);

        mNoPlanLayout = $(R.id.NoPlanContent);
        mNoPlanLayout.setVisibility(View.GONE);

        //button
        mBuyLayout = $(R.id.buyLayout);
        mBuyLayout.setOnClickListener(this);
        mSellLayout = $(R.id.sellLayout);
        mSellLayout.setOnClickListener(this);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The cached user info supplies the customer token that the RPCs need. If the info is null
        // or the token is empty, the asset, bank card and channel methods only show a toast.
        userInfo = PreferencesUtils.getUserInfo();
        queryParentFundAssetInfo();
    }

    /**
     * Copies one asset snapshot into the fields and views. PropertyInfoManager rounds the amounts
     * to two decimals. The per-day and gift amounts are kept separately and added to the assets
     * for the displayed total and for the plan gap.
     */
    private void setViewData(FilialAssetInfo filialAssetInfo) {
        mTotalProfit = filialAssetInfo.getEarnings();
        mTotalMoney = PropertyInfoManager.getInstance().get2DecimalDoubleByString(filialAssetInfo.getAssets());
        mAvailbal = PropertyInfoManager.getInstance().get2DecimalDoubleByString(filialAssetInfo.getAvailbal());
        mNewsProfitTextView.setText(PropertyInfoManager.getInstance().get2DecimalByString(filialAssetInfo.getDayReturn()));
        mTotalProfitTextView.setText(PropertyInfoManager.getInstance().get2DecimalByString(filialAssetInfo.getEarnings()));
        mDealhistoryCountTextView.setText(String.valueOf(filialAssetInfo.getDepositTimesInOneYear()));
        // A per-day value that is empty or written as zero hides its row and resets the field to
        // 0.0, so a value from an earlier refresh does not stay in the totals.
        if (StringUtils.isEmpty(filialAssetInfo.getPerAssets()) || isZeroValue(filialAssetInfo.getPerAssets())) {
            mPerAssetsLayout.setVisibility(View.GONE);
            mPerAssets = 0.0;
        } else {
            mPerAssetsLayout.setVisibility(View.VISIBLE);
            mPerAssetsTextView.setText(PropertyInfoManager.getInstance().get2DecimalByString(filialAssetInfo.getPerAssets()));
            mPerAssets = PropertyInfoManager.getInstance().get2DecimalDoubleByString(filialAssetInfo.getPerAssets());
        }
        if (StringUtils.isEmpty(filialAssetInfo.getPerGift()) || isZeroValue(filialAssetInfo.getPerGift())) {
            mBonusAssetsLayout.setVisibility(View.GONE);
            mBonusAssets = 0.0;
        } else {
            mBonusAssetsLayout.setVisibility(View.VISIBLE);
            mBonusAssetsTextView.setText(PropertyInfoManager.getInstance().get2DecimalByString(filialAssetInfo.getPerGift()));
            mBonusAssets = PropertyInfoManager.getInstance().get2DecimalDoubleByString(filialAssetInfo.getPerGift());
        }
        // With a top plan, the tip shows how much is still needed to reach it; without one, the
        // no-plan layout is shown instead.
        mUserPlan = filialAssetInfo.getTopPlan();
        if (mUserPlan != null) {
            showPlanView();
            try {
                // Gap between the plan sum and everything already saved. For example, a plan of
                // 10000 with assets of 6000, per-day of 500 and gift of 300 gives 10000 - 6800 =
                // 3200; a negative gap is clamped to 0.
                double diffPlanSum = PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(mUserPlan.getPlanSum()) - (mTotalMoney + mPerAssets + mBonusAssets);
                if (diffPlanSum < 0)
                    diffPlanSum = 0;
                String save_money_tips = getString(R.string.save_money);

                // planSum is the formatted amount with the currency unit string appended, and its
                // length decides where the first coloured span ends.
                String planSum = PropertyInfoManager.getInstance().get2DecimalByDouble(diffPlanSum) + getResources().getString(R.string.yuan);
                String planInfo = planSum;
                String planTag = EmojiUtil.ubb2utf(mUserPlan.getPlanTag());
                String left_tips = getString(R.string.will_achive_plan);

                int planSumLen = planSum.length();
                int planTagLen = planTag.length();

                // The tip text is the save_money prefix, then the amount, then the plan tag
                // converted by EmojiUtil.ubb2utf, then the trailing text.
                String wholeTips = save_money_tips + planInfo + planTag + left_tips;

                SpannableString spannableString = new SpannableString(wholeTips);
                // The first span colours the amount and the second colours the plan tag right
                // after it. For example, an 8-character planSum and a 4-character tag give spans
                // [2,10) and [10,14). Any exception while building the tip is only logged, and the
                // earlier plan text stays.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.btn_bind)), START_STRING_INDEX, START_STRING_INDEX + planSumLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.parent_header_text_bg)), START_STRING_INDEX + planSumLen, START_STRING_INDEX + planSumLen + planTagLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                mPlanTextView.setText(spannableString);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(TAG, e.toString());
            }
        } else {
            dismissPlanView();
        }

        // The headline total includes the per-day and gift amounts, not only the raw assets value.
        mTotalMoneyTextView.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(mTotalMoney + mPerAssets + mBonusAssets));
        // Kept for the profit and deal history screens, which receive these lists when they are
        // opened.
        mProfitData = filialAssetInfo.getUserAssetsInfos();
        mDealHistoryData = filialAssetInfo.getTransInfos();
    }

    private void refreshData() {
        queryParentFundAssetInfo();
        // Stops the pull indicator as soon as the request is sent, not when the data arrives. Once
        // mIsFirstEnter is false, no loading dialog appears either.
        mMiratiaSwipeRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields set in initViews; buy and sell each
        // start their own chain of checks.
        if (view == mImgBack){
            onBackPressed();
        }else if (view == mImgShare){
            showShareAlertDialog();
        }else if (view == mTotalProfitLayout){
            skipToProfitActivity();
        }else if (view == mDealHistoryDetailTextView){
            skipToDealHistoryActivity();
        }else if (view == mBuyLayout){
            checkTradePreStep1();
        }else if (view == mSellLayout){
            checkUserState();
        }
    }

    /**
     * 交易前的OCR与证件有效期检查
     */
    private void checkTradePreStep1() {
        // First step of the buy chain. The continue callback is the only path to
        // checkTradePreStep2, so if the helper never calls it, nothing more happens here.
        CheckOcrAndCertDateHelper.checkOcrAndCertDateWhenTrade(this, new CheckOcrAndCertDateHelper.CheckOcrAndCertDateContinueCallback() {
            @Override
            public void continueWhenOcrAndCertDateValid() {
                checkTradePreStep2();   //后续检查
            }
        });
    }

    /**
     * 交易前的除OCR外的信息检查
     */
    private void checkTradePreStep2() {
        //是否认证  //是否设置交易密码
        if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this))
            if (CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(getSupportFragmentManager()))
                if (CheckRiskHelper.getInstance().checkRisk(TradeInfoManager.getParentfundCode(), "", "", "", getSupportFragmentManager(), mContinueBuyLisnter)) {
                    // Reached only when the user is authenticated, has a trade password, passes
                    // the personal and tax check, and checkRisk returns true. Apart from the risk
                    // listener path, a false from any check ends the buy here.
                    requestBankCard();
                }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 109 is the request code that skipToStoreBankCardChooseActivity uses; the chosen card
        // comes back as the serializable extra "data".
        if (resultCode == RESULT_OK && requestCode == 109) {
            mSelectBankCard = (BankCardInfo) data.getSerializableExtra("data");
            // The card is stored before the null check, so it is kept even without a buy view.
            // skipToStoreBankCardChooseActivity passes it as the preselected channel, while
            // showBuyView replaces it with the first listed card.
            if (mSelectBankCard != null && mParentFundBuyPayViewBuilder != null) {
                mParentFundBuyPayViewBuilder.setChannel(mSelectBankCard);
            }
        }
    }

    /**
     * Sell entry; nothing happens unless the user is authenticated and has a trade password. With
     * available 0, per-day plus gift 0 and held 0, the no-assets dialog shows. With available 0
     * and per-day plus gift 50, or held volume above 0, the pre-assets dialog shows. With
     * available 12.5, the channel is re-queried, and once mIsFirstEnter is false that query opens
     * the sell alert.
     */
    private void checkUserState() {
        //是否认证
        if (CheckAuthHelper.getInstance().isAuth(this) && CheckAuthHelper.getInstance().hasTraderPWD(this)) {
            //have no available money and have no fixed money
            if (!MathUtils.isGreaterThan(mAvailbal, 0) && !MathUtils.isGreaterThan(mPerAssets + mBonusAssets, 0) && !MathUtils.isGreaterThan(mHoldAssets, 0)) {
                showRefuseDialog(NO_ASSETS_TYPE);
            }
            //have no available money and have fixed money
            else if (!MathUtils.isGreaterThan(mAvailbal, 0) && (MathUtils.isGreaterThan(mPerAssets + mBonusAssets, 0) || MathUtils.isGreaterThan(mHoldAssets, 0))) {
                showRefuseDialog(HAVE_PRE_ASSETS_TYPE);
            }
            //have available money
            else if (MathUtils.isGreaterThan(mAvailbal, 0)) {
                requestChannelAssets();
            }
        }
    }

    //skip to all details Activity
    private void skipToDealHistoryActivity() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = ParentFundDealHistoryActivity.newIntent();
        // The history list goes through a shared container instead of the intent, and it is set
        // before the screen starts so that the screen can read it.
        ParentFundDealHistoryActivityExtraDataContainer.getInstance().setData(mDealHistoryData);
        microApplicationContext.startActivity(getActivityApplication(), intent);
    }

    private void skipToProfitActivity() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The profit list and the total earnings travel in the intent; both are null until an
        // asset query has succeeded.
        Intent intent = ParentFundProfitActivity.newIntent(mProfitData, mTotalProfit);
        microApplicationContext.startActivity(getActivityApplication(), intent);
    }

    private void skipToStoreBankCardChooseActivity() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Chooser with needYeb off, tips on, and the current card preselected; the card is null if
        // none has been chosen yet.
        ChannelHelper channelHelper = new ChannelHelper.Builder()
                .title(BitmapFactory.decodeResource(getResources(), com.miratia.client.thcommonui.api.R.drawable.back_gray_icon), ContextCompat.getColor(this, R.color.black_text),
                        ContextCompat.getColor(this, R.color.actionbar_bg), getString(R.string.choose_card), true)
                .needYeb(false).selectChannel(mSelectBankCard).needTip(true)
                .build();
        Intent intent = ThBuyPayChannelChooseActivity.newIntent(channelHelper);
        // The result comes back in onActivityResult under request code 109.
        microApplicationContext.startActivityForResult(getActivityApplication(), intent, 109);
    }

    private void skipToInviteActivity() {
        String urlParams = "?secret=" + H5DESUtils.encrytorParentFundShareUrl();
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.PARENTFUND_INVITATION_URL + urlParams, getString(R.string.invite_parent_title));
    }

    /**
     * Only the exact strings "0", "0.0" and "0.00" count as zero; "0.000" or "00" return false,
     * and their row is shown.
     */
    private boolean isZeroValue(String value) {
        if ("0".equals(value) || "0.00".equals(value) || "0.0".equals(value)) {
            return true;
        }
        return false;
    }

    /*  rpc service */
    private void queryParentFundAssetInfo() {
        // Without a token, only a toast appears and no request is sent, so the first-entry chain
        // to the channel query does not start.
        if (userInfo == null || StringUtils.isEmpty(userInfo.getCustToken())) {
            ToastUtil.showMsg(getString(R.string.request_property_fail));
        } else {
            ParentFundRpcService.queryAssetInfo(new OnRpcListner() {
                @Override
                public void onExecuteStart() {
                    // The loading dialog is shown only on first entry, so later refreshes update
                    // without it.
                    if (mIsFirstEnter) {
                        showLoadingDialog();
                    }
                }

                @Override
                public void onExecuteFinish(Object result) {
                    FilialAssetInfoResp filialAssetInfoResp = (FilialAssetInfoResp) result;
                    // Success needs a response, a non-null asset info and a retCode of "000000".
                    // Otherwise the server message or a generic failure is shown as a toast, and
                    // the views keep their old values.
                    if (filialAssetInfoResp == null || filialAssetInfoResp.filialAssetInfo == null || !"000000".equals(filialAssetInfoResp.retCode)) {
                        if (filialAssetInfoResp != null) {
                            ToastUtil.showMsg(filialAssetInfoResp.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.request_property_fail));
                        }
                    } else {
                        setViewData(filialAssetInfoResp.filialAssetInfo);
                    }
                    // On first entry the loading dialog stays up and requestChannelAssets takes it
                    // over, even when this query failed; on later calls it is dismissed here.
                    if (mIsFirstEnter) {
                        requestChannelAssets();
                    } else {
                        dismissLoadingDialog();
                    }
                }

                @Override
                public void onNetErrorListner() {
                    // A network error only dismisses the loading dialog, so mIsFirstEnter stays
                    // true and the next asset query will chain to the channel query again.
                    dismissLoadingDialog();
                }
            }, userInfo.getCustToken(), TradeInfoManager.getParentfundCode());
        }
    }

    private void requestBankCard() {
        if (userInfo == null || StringUtils.isEmpty(userInfo.getCustToken())) {
            ToastUtil.showMsg(getString(R.string.requset_bankcard_fail));
        } else {
            UserInfoManagerRpcService.requestUserBankCard(new OnRpcListner() {
                @Override
                public void onExecuteStart() {
                    showLoadingDialog();
                }

                @Override
                public void onExecuteFinish(Object result) {
                    BankCardInfoResp bankCardInfoResp = (BankCardInfoResp) result;
                    // On success the list is stored and a new buy view is built. On any failure no
                    // buy view appears, and the loading dialog closes in both cases.
                    if (bankCardInfoResp == null || !"000000".equals(bankCardInfoResp.retCode)) {
                        if (bankCardInfoResp != null) {
                            ToastUtil.showMsg(bankCardInfoResp.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.requset_bankcard_fail));
                        }
                    } else {
                        mBankCardList = bankCardInfoResp.bankCardInfos;
                        showBuyView();
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onNetErrorListner() {
                    dismissLoadingDialog();
                }
            }, 2);
        }
    }

    /**
     * Queries the sell channel for the parent fund. On first entry a success only records the
     * sellable volume; after that, a success opens the sell alert, which makes this the second
     * step of the sell flow.
     */
    private void requestChannelAssets() {
        if (userInfo == null || StringUtils.isEmpty(userInfo.getCustToken())) {
            ToastUtil.showMsg(getString(R.string.requset_bankcard_fail));
            dismissLoadingDialog();
        } else if ("90".equals(userInfo.getUserType()) && !CheckAuthHelper.getInstance().isAuth()) {
            // For user type "90" without authentication, no channel query is made, mHoldAssets
            // stays 0 and mIsFirstEnter stays true.
            dismissLoadingDialog();
        } else {
            PropertyRpcService.listAssetsChannel(new RpcCallbackAdapter<AssetsChannelResp>() {
                @Override
                public void onRpcStart() {
                    showLoadingDialog();
                }

                @Override
                public void onRpcSuccess(AssetsChannelResp assetsChannelResp, boolean isUseCache) {
                    if (assetsChannelResp == null || !"000000".equals(assetsChannelResp.retCode)) {
                        if (assetsChannelResp != null) {
                            ToastUtil.showMsg(assetsChannelResp.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.cant_get_deal_channel));
                        }
                    } else {
                        assetsChannel = assetsChannelResp.getAssetsChannel();
                        // The flag is cleared only here, so a failed or skipped first channel
                        // query leaves the screen in first-entry mode.
                        if (mIsFirstEnter) {
                            mIsFirstEnter = false;
                            // MathUtils.getDecimalDouble turns the volume string into the number
                            // that checkUserState compares against zero.
                            mHoldAssets = MathUtils.getDecimalDouble(assetsChannel.getAvaliableVol());
                        } else {
                            showSellAlertDialog();
                        }
                    }
                    dismissLoadingDialog();
                }

                @Override
                public void onRpcFail(String errorMsg) {
                    // An RPC failure closes the dialog and shows a network error toast;
                    // mIsFirstEnter is left as it was.
                    dismissLoadingDialog();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }, TradeInfoManager.getParentfundCode(), "000000", "0");
        }
    }

    private void disableHintInvitation() {
        // The local preference is written first, and it alone decides whether onDealFinish offers
        // the dialog again; the server call that follows ignores its result.
        PreferencesUtils.putBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", false);
        OnRpcListner onRpcListner = new OnRpcListner<Response>() {
            @Override
            public void onExecuteStart() {
            }

            @Override
            public void onExecuteFinish(Response response) {
            }

            @Override
            public void onNetErrorListner() {
            }
        };
        ParentFundRpcService.disableHintInvitation(onRpcListner, userInfo.getCustToken());
    }

    //show or dismiss plan view
    private void showPlanView() {
        // The plan and no-plan layouts are set opposite each other in both of these methods.
        mNoPlanLayout.setVisibility(View.GONE);
        mPlanLayout.setVisibility(View.VISIBLE);
    }

    private void dismissPlanView() {
        mNoPlanLayout.setVisibility(View.VISIBLE);
        mPlanLayout.setVisibility(View.GONE);
    }

    //show plan dialog
    private void showPlanInfoDialog() {
        if (getFragmentManager() != null) {
            MiratiaConfirmDialog planInfoDialog = new MiratiaConfirmDialog();
            planInfoDialog.setMsg(getString(R.string.great));
            planInfoDialog.setBtnText(getString(R.string.great));
            planInfoDialog.show(getSupportFragmentManager(), "MiratiaConfirmDialog");
        }
    }

    /**
     * A type that matches neither constant still shows the dialog, with only the button text set.
     */
    private void showRefuseDialog(int type) {
        if (getFragmentManager() != null) {
            ParentFundConfirmDialog parentFundConfirmDialog = new ParentFundConfirmDialog();
            if (NO_ASSETS_TYPE == type) {
                parentFundConfirmDialog.setMsg(getString(R.string.noassets_tips));
            } else if (HAVE_PRE_ASSETS_TYPE == type) {
                parentFundConfirmDialog.setTitle(getString(R.string.perassets_title));
                parentFundConfirmDialog.setMsg(getString(R.string.perassets_tips));
            }
            parentFundConfirmDialog.setBtnText(getString(R.string.perassets_kown));
            parentFundConfirmDialog.show(getSupportFragmentManager(), "MiratiaConfirmDialog");
        }
    }

    /**
     * Confirming opens the channel list for assetsChannel as saved by the last successful channel
     * query; cancelling does nothing.
     */
    private void showSellAlertDialog() {
        //1 dialog 显示
        ThAlertDialogHelper.build(this).content(getString(R.string.sell_alert)).tag("sellAlertDialog").listener(new ThAlertDialogClickListener() {

            @Override
            public void onClickConfirm() {
                showChanelSelectView(assetsChannel);
            }

            @Override
            public void onClickCancel() {
            }
        }).create().show();
    }

    private void showShareAlertDialog() {
        //1 dialog 显示
        ThAlertDialogHelper.build(this).content(getString(R.string.tell_parent_with_wechat)).confirmText(getString(R.string.tell_parent)).tag("shareAlertDialog").listener(new ThAlertDialogClickListener() {
            @Override
            public void onClickConfirm() {
                // Sharing starts only after the user confirms the alert.
                shareWeixin();
            }

            @Override
            public void onClickCancel() {
            }
        }).create().show();
    }

    /**
     * Shares the fund page with the secret parameter appended to its URL. The title starts with
     * the customer name, or with the fixed fallback when the name is null; an empty name is used
     * as it is.
     */
    private void shareWeixin() {
        String urlParams = "?secret=" + H5DESUtils.encrytorParentFundShareUrl();
        String params = userInfo.getCustName();
        if (params == null) {
            params = "孩子";
        }
        String shareTitle = params + getString(R.string.save_money_for_you);
        String shareContent = getString(R.string.save_money_share_content);
        Bitmap bitmap = null;
        // If the icon decode fails, bitmap stays null and the share still goes ahead.
        try {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.share_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 8 is passed through to ShareUtil.shareMedia as given; a successful share needs no
        // further action.
        ShareUtil.shareMedia(8, shareTitle, shareContent, SLBUrl.FILIALFUND_SHARE_MONEY + urlParams, bitmap, new ShareActionAdapter() {
            @Override
            public void shareSuccess() {
            }
        });
    }

    /**
     * A new dialog is created on each call and stored in mInviteParentDialog so that its own
     * callbacks can dismiss it.
     */
    private void showInviteParentDialog() {
        mInviteParentDialog = InviteParentDialog.newInstance();
        mInviteParentDialog.setOnInviteParentDialogClickListner(new OnInviteParentDialogClickListner() {
            @Override
            public void onClickConfirm() {
                mInviteParentDialog.dismiss();
                // Confirm and cancel both dismiss the dialog first and persist never-remind only
                // when it was chosen; confirm also opens the invite page.
                if (mIsClickNeverRemind) {
                    disableHintInvitation();
                }
                skipToInviteActivity();
            }

            @Override
            public void onClickCancle() {
                mInviteParentDialog.dismiss();
                if (mIsClickNeverRemind) {
                    disableHintInvitation();
                }
            }

            @Override
            public void onNeverRemind() {
                mIsClickNeverRemind = true;
            }

            @Override
            public void onRemind() {
                mIsClickNeverRemind = false;
            }
        });
        mInviteParentDialog.show(getSupportFragmentManager(), "InviteParentDialog");
    }


    //show buy view
    private void showBuyView() {
        // A new buy view is built on every successful bank card request.
        mParentFundBuyPayViewBuilder = new ParentFundBuyPayViewBuilder(this);
        //pay button click
        mParentFundBuyPayViewBuilder.setOnParentFundPayBtnClickListner(new OnParentFundPayBtnClickListner() {
            @Override
            public void onParentFundClickPayListner(BankCardInfo bankCardInfo, String partnerCode) {
                // A card marked "0" keeps the buy view open and shows a toast; otherwise the buy
                // view closes and the password view opens with type 7.
                if ("0".equals(bankCardInfo.getIsAvailable())) {
                    ToastUtil.showMsg(getString(R.string.channel_disable));
                } else {
                    mParentFundBuyPayViewBuilder.dismiss();
                    showPswView(bankCardInfo, partnerCode, 7);
                }
            }
        });
        mParentFundBuyPayViewBuilder.setOnChangePayBankCardListener(this);
        mParentFundBuyPayViewBuilder.setOnBindBankCardListener(this);
        mParentFundBuyPayViewBuilder.attachTo(mContentLayout);
        //select bankCard
        if (mBankCardList != null && mBankCardList.size() > 0) {
            // The first returned card is selected by default and replaces any card picked earlier;
            // with no cards, an empty BankCardInfo is shown.
            mSelectBankCard = mBankCardList.get(0);
            mParentFundBuyPayViewBuilder.build(mSelectBankCard);
        } else {
            mParentFundBuyPayViewBuilder.build(new BankCardInfo());
        }
    }

    //show chanelSelect
    private void showChanelSelectView(AssetsChannel assetsChannel) {
        // A channel that PropertyInfoManager reports as not enabled gives a toast instead of the
        // list.
        if (!PropertyInfoManager.getInstance().isChannelEnable(assetsChannel)) {
            ToastUtil.showMsg(getString(R.string.cant_get_deal_channel));
        } else {
            mThSellChannelListFragment = ThSellChannelListFragment.newInstance(assetsChannel, false);
            mThSellChannelListFragment.show(getSupportFragmentManager());
        }
    }

    //close
    private boolean closeSellFragment() {
        // Returns whether a visible list was closed.
        boolean hasValue = false;
        if (mThSellChannelListFragment != null && mThSellChannelListFragment.isVisible()) {
            mThSellChannelListFragment.closeSelf();
            hasValue = true;
        }
        return hasValue;
    }

    private void showSellView(AssetsInfo assetsInfo) {
        // The sell view is created once and then reused, so its pay listener is set only on the
        // first call.
        if (mParentFundSellPayViewBuilder == null) {
            mParentFundSellPayViewBuilder = new ParentFundSellPayViewBuilder(this);
            //pay button click
            mParentFundSellPayViewBuilder.setOnParentFundPayBtnClickListner(new OnParentFundPayBtnClickListner() {
                @Override
                public void onParentFundClickPayListner(BankCardInfo bankCardInfo, String partnerCode) {
                    mParentFundSellPayViewBuilder.dismiss();
                    showPswView(bankCardInfo, partnerCode, 8);
                }
            });
        }

        mParentFundSellPayViewBuilder.attachTo(mContentLayout);
        try {
            // The amount passed to build is the asset's available amount; a missing or non-numeric
            // value is logged and the build is skipped.
            double diffAmount = Double.parseDouble(assetsInfo.getAvaliableAmt());
            mParentFundSellPayViewBuilder.build(assetsInfo, diffAmount);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("Exception", e.toString());
        }
    }

    private void showPswView(BankCardInfo bankCardInfo, String partnerCode, int businessType) {
        // Stored before the build so that onDealFinish later knows whether a buy (7) or a sell (8)
        // finished.
        mDealType = businessType;
        if (mParentFundPassWordInputViewBuilder == null) {
            // The password view is reused across trades and gets this activity as its loading
            // listener on each call.
            mParentFundPassWordInputViewBuilder = new ParentFundPassWordInputViewBuilder(this);
        }
        mParentFundPassWordInputViewBuilder.attachTo(mContentLayout);
        mParentFundPassWordInputViewBuilder.setOnDealLoadingListner(this);
        mParentFundPassWordInputViewBuilder.build(bankCardInfo, partnerCode, TradeInfoManager.getParentfundCode(), mDealType);
    }

    @Override
    public void onDealStart() {
        // The loading dialog cannot be cancelled while a trade is in flight; onDealFinish makes it
        // cancellable again.
        setLoadingDialogCancleAble(false);
        showLoadingDialog();
    }

    @Override
    public void onDealFinish(Object result) {
        setLoadingDialogCancleAble(true);
        dismissLoadingDialog();
        ApplyInfoResp applyInfoResp = (ApplyInfoResp) result;
        if (applyInfoResp == null || !"000000".equals(applyInfoResp.retCode)) {
            if (applyInfoResp != null) {
                ToastUtil.showMsg(applyInfoResp.retMsg);
            } else {
                ToastUtil.showMsg(getString(R.string.server_error));
            }
        } else {
            // Only on success is the password view closed and the asset data reloaded; on failure
            // the view stays open.
            mParentFundPassWordInputViewBuilder.dismiss(false);
            refreshData();
            // The invite dialog follows only a successful buy by a user without a parent id, and
            // only while the preference is unset or true; the read here defaults it to true.
            if (7 == mDealType && StringUtils.isEmpty(PreferencesUtils.getUserInfo().getParentId()) && PreferencesUtils.getBoolean(LauncherApplicationAgent.getInstance().getApplicationContext(), "PREFERENCE_SHOW_PARENT_INVITE", true)) {
                showInviteParentDialog();
            }
        }
    }

    @Override
    public void onBindBankCard() {
        // Binding a card closes the buy view before the chooser opens, whereas changing a card
        // leaves the buy view open underneath.
        mParentFundBuyPayViewBuilder.dismiss();
        skipToStoreBankCardChooseActivity();
    }

    /*   nomal bankcard deal  */
    @Override
    public void onChangePayBankCard() {
        skipToStoreBankCardChooseActivity();
    }

    @Override
    public void onBackPressedSupport() {
        // RESULT_OK is set on every back press, even one that only closes a panel. Panels close
        // one at a time in the order sell, buy, password, and the activity itself goes back only
        // when none of them is showing.
        setResult(RESULT_OK, new Intent());
        if (mParentFundSellPayViewBuilder != null && mParentFundSellPayViewBuilder.isShowing()) {
            mParentFundSellPayViewBuilder.dismiss();
        } else if (mParentFundBuyPayViewBuilder != null && mParentFundBuyPayViewBuilder.isShowing()) {
            mParentFundBuyPayViewBuilder.dismiss();
        } else if (mParentFundPassWordInputViewBuilder != null && mParentFundPassWordInputViewBuilder.isShowing()) {
            mParentFundPassWordInputViewBuilder.dismiss(true);
        } else {
            super.onBackPressedSupport();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserAuth(EventBusUtils.CommonEvent event) {
        // Only event id 1021 triggers a reload: the user info is read again, then the asset and
        // channel queries run. Once mIsFirstEnter is false, a successful channel query here opens
        // the sell alert, as it does in the sell flow.
        if (event.id == 1021) {
            //刷新用户类型
            userInfo = PreferencesUtils.getUserInfo();
            //刷新父基金资产信息状况
            queryParentFundAssetInfo();
            //刷新卖出渠道状况
            requestChannelAssets();
        }
    }

    /*   parent fund deal  */
    @Override
    public void onSellChannelClick(AssetsInfo assetsInfo) {
        // Picking a channel closes the list before the sell view for that asset opens.
        closeSellFragment();
        showSellView(assetsInfo);
    }
}
