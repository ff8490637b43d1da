/*
 * Shows the user's experience-cash cards in a refreshable list with a summary header and a history
 * link, and leaves loading and card-use decisions to a presenter that pushes results back through
 * the view-contract callbacks. onCreate builds the presenter, reads an optional question card from
 * the launching intent, builds the header and footer, then starts the first card query. A pending
 * question card is shown once in an auto-mode answer dialog and then cleared. Using a card goes
 * from an adapter click to the presenter, which may ask this screen to show an answer,
 * authorization or YEB signing dialog; those dialogs call back into the presenter, which works on
 * the card it keeps. EventBus events handled on the main thread re-query the list or resume card
 * use; registering in onCreate is paired with unregistering in onDestroy.
 */
package com.miratia.client.bonus.app.experienceCash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.Question;
import com.miratia.app.ifinance.share.lottery.QuestionMark;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.resp.lottery.ExperienceLotteryCardResp;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.experienceCash.adapter.ExperienceCashEntityAdapter;
import com.miratia.client.bonus.app.experienceCash.contract.ExperienceCashContract;
import com.miratia.client.bonus.app.experienceCash.entity.CashTagEntity;
import com.miratia.client.bonus.app.experienceCash.interactor.ExperienceCashInteractor;
import com.miratia.client.bonus.app.experienceCash.interfaces.OnCashClickListener;
import com.miratia.client.bonus.app.experienceCash.presenter.ExperienceCashPresenter;
import com.miratia.client.bonus.app.experienceCash.widget.AuthGuideDialog;
import com.miratia.client.bonus.app.experienceCash.widget.CashAnswerCorrectDialog;
import com.miratia.client.bonus.app.experienceCash.widget.CashAnswerDialog;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.MiratiaAlertDialog;
import com.miratia.client.thcommonui.api.recyclerview.MiratiaVerticalRecyclerView;
import com.miratia.client.thcommonui.api.refreshlayout.THRefreshLayout;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.UmengEventUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route key lets the router open this screen by name; the class is both the view side of the
 * presenter contract and the listener the adapter, refresh layout and answer dialog call back
 * into.
 */
@ActivityRoute(bundleID = "18706031", formerClassName = "com.miratia.client.userlogin.experienceCash.ExperienceCashActivity", formerBundleID = "18706001", routeKey = "activity_experience_cash")
public class ExperienceCashActivity extends BaseBonusActivity implements View.OnClickListener, ExperienceCashContract.ExperienceCashActivityView, OnCashClickListener, THRefreshLayout.OnRefreshListener, CashAnswerCorrectDialog.OnClickBtnListner {

    @BindView(R.id.imgBack)
    ImageView mImgBack;
    @BindView(R.id.textViewQA)
    MiratiaTextView mTextViewQA;
    /**
     * Header row holding the cash summary and the data-state layout; it is inflated by hand and
     * added to the adapter, so its children are looked up through it rather than bound by
     * ButterKnife.
     */
    private View mHeaderView;
    @BindView(R.id.listview)
    MiratiaVerticalRecyclerView mListView;
    @BindView(R.id.historyCash)
    MiratiaTextView mSeeHistoryTextView;
    private ExperienceCashEntityAdapter mAdapter;
    /**
     * Footer row whose whole area opens the history screen; the presenter shows or hides it
     * through showFooter and dissmissFooter.
     */
    private View mFooterView;
    private MiratiaTextView mFootViewText;
    /**
     * Placed inside mThDataStateLayout and shown when no card list has entries; its button opens
     * the gold page.
     */
    private View mEmptyView;
    /**
     * Kept so the authorization-success branch of onReceiveEventBus can close it if it is still
     * showing.
     */
    private AuthGuideDialog authGuideDialog;

    @BindView(R.id.swipeRefreshLayout)
    THRefreshLayout swipeRefreshLayout;
    @BindColor(R.color.primary_blue)
    int blueColor;
    private MiratiaAlertDialog mUseGiftDialog;
    private ExperienceCashPresenter mPresenter;
    private Button mEarnGoldBtn;
    private MiratiaLoadingDialog loadingDialog;
    /**
     * Built from the launch intent; it stays non-null only until initViewData passes it to the
     * answer dialog.
     */
    private LotteryCard lottery;
    private THDataStateLayout mThDataStateLayout;
    private View mCashInfoLayout;
    private MiratiaTextView mUsingCashTextView;
    private MiratiaTextView mTotalBonesTextView;

    /**
     * Wraps the caller's bundle under the "data" key that initExtraData reads back, and builds the
     * intent from the application context, so no Activity is needed to create it.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ExperienceCashActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        Intent intent = getIntent();
        if (intent != null) {
            // With no bundle, lottery stays null; with a bundle, a missing profit becomes "" and a
            // missing question leaves the card set but keeps initViewData from showing the dialog.
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle != null) {
                lottery = new LotteryCard();
                lottery.question = (Question) bundle.getSerializable("question");
                lottery.profit = bundle.getString("profit", "");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_cash);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        UserEventAnalysis.onCommenEvent(this, "openpage", "page_exp_gold");
        // Paired with the unregister call in onDestroy.
        EventBusUtils.register(this);
        loadingDialog = new MiratiaLoadingDialog(this, true);
        ExperienceCashInteractor mInteractor = new ExperienceCashInteractor(this);
        // The presenter gets this activity as its view, so every callback below can be invoked by
        // it.
        mPresenter = new ExperienceCashPresenter(this, mInteractor);
        // Order matters: extras must be read before initViewData checks lottery, and views must
        // exist before the query's results are bound.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        swipeRefreshLayout.setOnRefreshListener(this);
        // Header and footer are built first because the adapter attaches them below.
        initHeaderView();
        initFooterView();
        // The adapter starts with no data; bindList fills it once the presenter has results.
        mAdapter = new ExperienceCashEntityAdapter(this, null);
        mListView.setRefreshLayout(swipeRefreshLayout);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.addFootView(mFooterView);
        mListView.setAdapter(mAdapter);
        mSeeHistoryTextView.setOnClickListener(this);
        // The "click and see" part of the history text is tinted with blueColor, which ButterKnife
        // bound just before this runs.
        mSeeHistoryTextView.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.see_histry_cash), getString(R.string.click_and_see), blueColor));
        // Stays hidden until showEmptyContent reveals it.
        mSeeHistoryTextView.setVisibility(View.GONE);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        mPresenter.queryExperienceCards();
        // A card from the intent opens the answer dialog in auto mode; clearing lottery afterwards
        // means the dialog appears only once even if initViewData runs again.
        if (lottery != null && lottery.question != null) {
            showAnswerDialog(lottery, true);
            lottery = null;
        }
    }

    private void initHeaderView() {
        mHeaderView = getLayoutInflater().inflate(R.layout.view_header_experience_cash, null, false);
        mCashInfoLayout = $(mHeaderView, R.id.cashInfoLayout);
        mUsingCashTextView = $(mHeaderView, R.id.textViewUsingCash);
        mTotalBonesTextView = $(mHeaderView, R.id.textViewTotalBones);
        mThDataStateLayout = $(mHeaderView, R.id.thDataStateLayout);
        // The retry action on the network-error view simply repeats the card query.
        mThDataStateLayout.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.queryExperienceCards();
            }
        });
        // The empty view lives inside the data-state layout, which shows it through showEmptyView.
        mEmptyView = getLayoutInflater().inflate(R.layout.view_cash_empty, null, false);
        ImageView empty = $(mEmptyView, R.id.emptyImg);
        empty.setImageResource(R.drawable.exprice_none);
        mEarnGoldBtn = $(mEmptyView, R.id.empty_btn);
        mEarnGoldBtn.setOnClickListener(this);
        mThDataStateLayout.setEmptyView(mEmptyView);
    }

    private void initFooterView() {
        mFooterView = getLayoutInflater().inflate(R.layout.view_footer_experience_cash, null, false);
        mFooterView.setOnClickListener(this);
        mFootViewText = $(mFooterView, R.id.textViewFooter);
        mFootViewText.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.see_histry_cash), getString(R.string.click_and_see), blueColor));
    }

    /**
     * Shows the question mark's title and its content, passed through
     * StringUtils.filterErrorEscape, left-aligned with a single acknowledge button.
     */
    public void showTipsDialog(QuestionMark questionMark) {
        if (getFragmentManager() != null) {
            MiratiaConfirmDialog dialog = new MiratiaConfirmDialog();
            dialog.setTitle(questionMark.title);
            dialog.setMsg(StringUtils.filterErrorEscape(questionMark.content));
            dialog.setMsgGravity(Gravity.LEFT);
            dialog.setBtnText(getString(R.string.has_know));
            dialog.show(getSupportFragmentManager(), "MiratiaConfirmDialog");
        }
    }

    @Override
    public void onClick(View v) {
        // The top history link and the footer lead to the same history screen.
        if (v == mSeeHistoryTextView || v == mFooterView) {
            startActivity(HistoryExperienceCashActivity.newIntent());
        } else if (v == mEarnGoldBtn) {
            clickGold();
        }
    }

    private void skipToQAActivity() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(this.getActivityApplication(), SLBUrl.EXPERIENCE_CASH_QA_URL, getString(R.string.card_center_qa));  //体验金问题
    }

    @Override
    public void dismissProgressBar() {
        loadingDialog.dismiss();
    }

    @Override
    public void showProgressBar() {
        loadingDialog.show();
    }

    @Override
    public void bindList(ArrayList<CashTagEntity> list) {
        mAdapter.setData(list);
    }

    @Override
    public void bindHeader(ExperienceLotteryCardResp resp) {
        // The formatted sum is placed into the label text and that same substring is recoloured
        // white.
        String sumString = MathUtils.getDecimalString(resp.sumOfUsingExperience);
        mUsingCashTextView.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.using_experience_cash, sumString), sumString, ContextCompat.getColor(this, R.color.white)));
        mTotalBonesTextView.setText(MathUtils.getDecimalString(resp.bonus));
        // The empty state is shown only when all three card lists are empty; any one non-empty
        // list switches to the normal content.
        if (ListUtils.isEmpty(resp.usingCards) && ListUtils.isEmpty(resp.unUseCards) && ListUtils.isEmpty(resp.usedCards)) {
            showEmptyContent();
        } else {
            dismissEmptyContent();
        }
    }

    @Override
    public void dissmissFooter() {
        mFooterView.setVisibility(View.GONE);
    }

    @Override
    public void showFooter() {
        mFooterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyContent() {
        // Clears the list but keeps the summary visible, unlike showNetErrorContent, which hides
        // it.
        bindList(null);
        mThDataStateLayout.setVisibility(View.VISIBLE);
        mCashInfoLayout.setVisibility(View.VISIBLE);
        mThDataStateLayout.showEmptyView();
        mSeeHistoryTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorContent() {
        mAdapter.setData(null);
        // Both summary fields show the network-error text in place of amounts.
        mUsingCashTextView.setText(getString(R.string.using_experience_cash, getString(R.string.net_error_text)));
        mTotalBonesTextView.setText(getString(R.string.net_error_text));
        mThDataStateLayout.setVisibility(View.VISIBLE);
        mThDataStateLayout.showNetErrorView();
        // INVISIBLE rather than GONE keeps the header's height while the error view is shown.
        mCashInfoLayout.setVisibility(View.INVISIBLE);
        mSeeHistoryTextView.setVisibility(View.GONE);
        mFooterView.setVisibility(View.GONE);
    }

    @Override
    public void dismissEmptyContent() {
        mCashInfoLayout.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        mThDataStateLayout.setVisibility(View.GONE);
        mSeeHistoryTextView.setVisibility(View.GONE);
    }

    @Override
    public void signYEB() {
        // Each outcome callback (success, no YEB, failure) closes the progress dialog that onStart
        // opened. On success, the presenter uses the card it stored earlier through
        // getLotteryCard, so that card must already be set when this flow starts.
        AddYEBPayHelper.getSingleton().startAddYEBPayQuietly(this, new AddYEBPayHelper.CallbackAdapter() {
            @Override
            public void onStart() {
                showProgressBar();
            }


            @Override
            public void onSuccess(AuthResponse authResponse) {
                //开通并签约余额宝
                mPresenter.useExperienceCash(mPresenter.getLotteryCard());
                dismissProgressBar();
            }

            @Override
            public void onNoOpenYeb() {
                // The analytics event is logged before the toast explains that YEB is not opened.
                UmengEventUtils.getInstance().onEvent(ExperienceCashActivity.this, "page_coupon_push_no_yueb");
                //未开通余额宝
                dismissProgressBar();
                ToastUtil.showMsg(ResUtils.getNoYueBaoString(ExperienceCashActivity.this));
            }

            @Override
            public void onFail(String msg) {
                //auth失败
                ToastUtil.showMsg(msg);
                dismissProgressBar();
            }
        });
    }

    @Override
    public void refreshList() {
        mPresenter.queryExperienceCards();
    }

    @Override
    public void showAuthDialog() {
        // A new dialog is created each time, and the field always refers to the most recent one.
        authGuideDialog = AuthGuideDialog.newInstance();
        authGuideDialog.show(getSupportFragmentManager(), "AuthGuideDialog");
    }

    @Override
    public void showUseGiftAlertDialog(LotteryCard card) {
        ConfirmAlertDialogHelper dialogHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.card_need_alipay_auth_intro), new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                // Confirming continues with the card the presenter holds; cancelling does nothing.
                mPresenter.userCardAfterAswer();
            }

            @Override
            public void onClickCancle() {

            }
        });
        dialogHelper.setShowButton(true, true);
        dialogHelper.show();
    }

    @Override
    public void dismissRefreshView() {
        // Stops the indicator only while it is visible; the null check also covers calls made when
        // the bound view is not set.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshVisible()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showGiftUsedSuccess() {
        ToastUtil.showMsg(getString(R.string.use_success));
    }

    @Override
    public void showAnswerDialog(LotteryCard card, boolean autoFlag) {
        // In auto mode no button listener is set, so the dialog's buttons never reach
        // onClickRightBtn; in manual mode the right button continues to userCardAfterAswer.
        if (getFragmentManager() != null) {

            CashAnswerDialog mAnswerDialog = new CashAnswerDialog();
            mAnswerDialog.setQuestion(card.question, card.profit);
            mAnswerDialog.setAutoGetProfit(autoFlag);
            if (!autoFlag) {
                mAnswerDialog.setOnClickBtnListner(this);
            }
            mAnswerDialog.show(getSupportFragmentManager(), "MiratiaAnswerDialog");
        }
    }

    @Override
    public void showSignYebDialog() {
        ConfirmAlertDialogHelper helper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.card_need_alipay_auth_intro), new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                // Confirming starts the quiet YEB signing flow in signYEB.
                signYEB();
            }

            @Override
            public void onClickCancle() {

            }
        });
        helper.setShowButton(true, true);
        helper.show();
    }

    @Override
    public void showNoOpenYebDialog() {
        // Both buttons are tinted primary blue; confirming opens the YEB opening-strategy page and
        // cancelling does nothing.
        ConfirmAlertDialogHelper dialogHelper = ConfirmAlertDialogHelper.getInstance(this, getString(R.string.no_yuebao_title), getString(R.string.card_no_open_yeb_alert), getString(R.string.see_strategy), getString(R.string.has_know), getResources().getColor(R.color.primary_blue), getResources().getColor(R.color.primary_blue), new OnAlertDialogClickListner() {

            @Override
            public void onClickConfirm() {
                H5AndNativeSkipManager.getInstance().openNormalH5Page(ExperienceCashActivity.this.getActivityApplication(), SLBUrl.YEB_OPEN_STRATEGY, "");
            }

            @Override
            public void onClickCancle() {

            }
        });
        dialogHelper.setShowButton(true, true);
        dialogHelper.show();
    }

    /**
     * These section labels are read from resources and passed to the presenter through the
     * contract.
     */
    @Override
    public String getUsedCashString() {
        return getString(R.string.used_cash);
    }


    @Override
    public String getUnUseCashString() {
        return getString(R.string.unuse_cash);
    }

    @Override
    public String getUsingCashString() {
        return getString(R.string.using_cash);
    }

    @Override
    public String getHistoryCashString() {
        return getString(R.string.history_cash);
    }

    @Override
    public void onCashUseClick(LotteryCard card) {
        // Logs the card's config id, then lets the presenter decide whether to use the card
        // directly or show its question first.
        UserEventAnalysis.onCommenEvent(this, "click", "clk_exp_gold_use", "id", String.valueOf(card.cardConfigId));
        mPresenter.userCardOrShowAnswer(card);
    }


    @Override
    public void onExpandClick(int position) {
        // Expanding one item asks the adapter to fold all the others.
        mAdapter.tryFoldAllOtherItems(position);
    }


    @Override
    public void onFlodClick() {
        mAdapter.foldAllItems();
    }


    @Override
    public void onMoreInfoClick(QuestionMark contents) {
        showTipsDialog(contents);
    }


    @Override
    public void onItemClick(LotteryCard card) {
        // Opens the detail screen for the card's lotteryId.
        startActivity(ExperienceCashDetailActivity.newIntent(card.lotteryId, 0));
    }

    @Override
    public void showLoading() {
        // Pull-to-refresh animation is used as the loading indicator; the null check covers calls
        // made when the bound view is not set.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.startRefresh();
        }
    }

    @Override
    public void dismissLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefreshing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(EventBusUtils.CommonEvent event) {
        // These three event ids only re-query the list.
        if (event.id == 1038 || event.id == 1036 || event.id == 1041) {
            mPresenter.queryExperienceCards();
        } else if (event.id == 1021) {//授权成功
            if (authGuideDialog != null && authGuideDialog.isVisible()) {
                // dismissAllowingStateLoss lets the dialog close even if the activity state has
                // already been saved.
                authGuideDialog.dismissAllowingStateLoss();
            }
            // Continues using the card the presenter stored before the authorization prompt.
            mPresenter.userCardByUserAuthState(mPresenter.getLotteryCard());
        } else if (event.id == 1045) {
            refreshByH5(event);
        }
    }

    private void refreshByH5(EventBusUtils.CommonEvent event) {
        Bundle bundle = event.data;
        if (bundle != null) {
            // Only a result of "1" triggers the re-query and success toast; a missing bundle, a
            // missing key (which defaults to "") or any other value does nothing.
            String result = bundle.getString("data", "");
            if ("1".equals(result)) {
                mPresenter.queryExperienceCards();
                ToastUtil.showMsg(getString(R.string.use_success));
            }
        }
    }

    @Override
    public void onRefresh() {
        // The pull indicator is hidden first, and then the list is queried again.
        dismissRefreshView();
        refreshList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep delivering events to the destroyed activity.
        EventBusUtils.unregister(this);
    }


    @Override
    public void onClickLeftBtn() {

    }

    @Override
    public void onClickRightBtn() {
        // The right button continues using the card the presenter holds after the question is
        // answered.
        mPresenter.userCardAfterAswer();
    }

    @OnClick({R.id.imgBack, R.id.textViewQA})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.textViewQA:
                skipToQAActivity();
                break;
            default:
                break;
        }
    }

    private void clickGold() {
        // Opens the gold help page at the presenter's gold URL with a white title bar, passing the
        // gold-use introduction URL and a dark text colour.
        H5AndNativeSkipManager.getInstance().openHelpInfoActivity(this.getActivityApplication(), mPresenter.getGoldUrl(), getString(R.string.points), true, ContextCompat.getColor(this, R.color.white), SLBUrl.GOLD_COIN_USE_INTRODUCE_URL, ContextCompat.getColor(this, R.color.black_text_22), false);
    }
}
