/*
 * Runs the card center screen. It shows a refreshable list of lottery cards, with an empty-state
 * view and a footer that opens card history, and it is the view half of a presenter contract.
 * onCreate binds the views, registers for event-bus events and builds the presenter over an
 * interactor. It then calls initViews and initViewData, and the latter starts the first query. The
 * presenter calls back into the loading, list, empty, error and dialog methods here, while taps on
 * cards, dialogs and buttons go to the presenter, which decides whether to ask a question, use a
 * card, ask for authorization or sign YEB first. Some event-bus events query the cards again or
 * resume a pending card use.
 */
package com.miratia.client.bonus.app.cardManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.QuestionMark;
import com.miratia.app.ifinance.share.resp.AuthResponse;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.cardManager.adapter.CardEntityAdapter;
import com.miratia.client.bonus.app.cardManager.contract.CardManagerContract;
import com.miratia.client.bonus.app.cardManager.entity.CardTagEntity;
import com.miratia.client.bonus.app.cardManager.interactor.CardManagerInteractor;
import com.miratia.client.bonus.app.cardManager.interfaces.OnCardClickListener;
import com.miratia.client.bonus.app.cardManager.presenter.CardManagerPresenter;
import com.miratia.client.bonus.app.experienceCash.widget.AuthGuideDialog;
import com.miratia.client.bonus.app.experienceCash.widget.CashAnswerCorrectDialog;
import com.miratia.client.bonus.app.experienceCash.widget.CashAnswerDialog;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.router.annotation.ActivityRoute;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.auth.UserAuthManager2;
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
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.ResUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActivityRoute(bundleID = "18706031" ,formerBundleID = "18706001",formerClassName ="com.miratia.client.userlogin.cardManager.CardManagerActivity",routeKey = "activity_card_center")
public class CardManagerActivity extends BaseBonusActivity implements CardManagerContract.CardManagerActivityView, OnCardClickListener, SwipeRefreshLayout.OnRefreshListener, CashAnswerCorrectDialog.OnClickBtnListner ,View.OnClickListener{

    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.textViewQA)
    MiratiaTextView textViewQA;

    @BindView(R.id.listview)
    MiratiaVerticalRecyclerView mListView;

    @BindView(R.id.swipeRefreshLayout)
    THRefreshLayout swipeRefreshLayout;
    /**
     * Switches among content, empty and network-error states. Its empty view is replaced by
     * mEmptyView in initHeaderView.
     */
    @BindView(R.id.miratiaDataStateView)
    THDataStateLayout miratiaDataStateView;
    /**
     * History link that is visible only in the empty state. showNetErrorContent and
     * dismissEmptyContent hide it, and when cards are shown the footer offers the same path
     * instead.
     */
    @BindView(R.id.historyCash)
    MiratiaTextView mSeeHistoryTextView;

    private CardEntityAdapter mAdapter;
    /**
     * Blocking dialog for card-use operations. It is separate from the pull-to-refresh spinner
     * that shows while the list loads.
     */
    private MiratiaLoadingDialog loadingDialog;
    /**
     * Kept in a field so the event handler can dismiss it if it is still visible when event 1021
     * arrives.
     */
    private AuthGuideDialog authGuideDialog;

    private CardManagerPresenter mPresenter;
    /**
     * Footer row added to the adapter. The presenter hides and shows it through dissmissFooter and
     * showFooter.
     */
    private View mFooterView;
    private MiratiaTextView mFootViewText;
    /**
     * Filled by the binding before initViews uses it to color part of the history link text.
     */
    @BindColor(R.color.primary_blue)
    int blueColor;

    private Button mEarnGoldBtn;
    private View mEmptyView;
    /**
     * Held in a field so the anonymous listener created with it can dismiss it.
     */
    private MiratiaAlertDialog mUseGiftDialog;

    public static Intent newIntent() {
        return newIntent(null);
    }

    /**
     * Uses the launcher's application context, so the intent can be built without an Activity. The
     * bundle, which may be null, goes under the "data" extra.
     */
    public static Intent newIntent(Bundle bundle) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), CardManagerActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }


    /**
     * The order matters. ButterKnife.bind must come before any use of a field, and the presenter
     * must exist before initViews installs refresh listeners that call it and before initViewData
     * issues the first query.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtraData();
        setContentView(R.layout.activity_card_manager);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Registered here and unregistered in onDestroy. onReceiveEventBus receives events on the
        // main thread.
        EventBusUtils.register(this);
        loadingDialog = new MiratiaLoadingDialog(this, true);
        CardManagerInteractor interactor = new CardManagerInteractor(this);
        mPresenter = new CardManagerPresenter(this, interactor);
        initViews();
        initViewData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Retry from the network-error state goes through refreshList, so the login check runs
        // again.
        miratiaDataStateView.setNetErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList();
            }
        });
        // Pull-to-refresh queries the cards and notices directly, without refreshList's login
        // check.
        swipeRefreshLayout.setOnRefreshListener(new THRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.queryLotteryCards();
                mPresenter.queryLotteryCardNotices();
            }
        });
        // The footer must exist before the adapter is created, because it is added to the adapter
        // before the adapter is attached to the list.
        initHeaderView();
        initFooterView();
        mAdapter = new CardEntityAdapter(this);
        mListView.setRefreshLayout(swipeRefreshLayout);
        mListView.setRefreshPosition(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(layoutManager);
        mAdapter.addFootView(mFooterView);
        mListView.setAdapter(mAdapter);
        mSeeHistoryTextView.setOnClickListener(this);
        mSeeHistoryTextView.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.see_histry_cash), getString(R.string.click_and_see), blueColor));
        // Stays hidden until showEmptyContent reveals it.
        mSeeHistoryTextView.setVisibility(View.GONE);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        refreshList();
    }

    /**
     * Builds the empty-state view with its button, which leads to clickGold through onClick, and
     * installs it as the data-state layout's empty view.
     */
    private void initHeaderView() {
        mEmptyView = getLayoutInflater().inflate(R.layout.view_cash_empty, null, false);
        mEarnGoldBtn = $(mEmptyView, R.id.empty_btn);
        mEarnGoldBtn.setOnClickListener(this);
        miratiaDataStateView.setEmptyView(mEmptyView);
    }

    private void initFooterView() {
        // Clicks anywhere on the footer reach onClick and open card history.
        mFooterView = getLayoutInflater().inflate(R.layout.view_footer_experience_cash, null, false);
        mFooterView.setOnClickListener(this);
        mFootViewText = $(mFooterView, R.id.textViewFooter);
        mFootViewText.setText(TextStyleConvertUtils.buildPartColorSpanText(getString(R.string.see_histry_cash), getString(R.string.click_and_see), blueColor));
    }

    /**
     * The content is passed through StringUtils.filterErrorEscape and left-aligned before it is
     * shown with a single acknowledge button.
     */
    public void showTipsDialog(QuestionMark questionMark) {
        if (getFragmentManager() != null) {
            MiratiaConfirmDialog tipsDialog = new MiratiaConfirmDialog();
            tipsDialog.setTitle(questionMark.title);
            tipsDialog.setMsg(StringUtils.filterErrorEscape(questionMark.content));
            tipsDialog.setMsgGravity(Gravity.LEFT);
            tipsDialog.setBtnText(getString(R.string.has_know));
            tipsDialog.show(getSupportFragmentManager(), "MiratiaConfirmDialog");
        }
    }

    /**
     * Drives the list's pull-to-refresh spinner, not the blocking loadingDialog.
     */
    @Override
    public void showLoading() {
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

    @Override
    public void dismissProgressBar() {
        loadingDialog.dismiss();
    }

    @Override
    public void showProgressBar() {
        loadingDialog.show();
    }

    /**
     * Switches to the content state first, so a list that arrives after an empty or error state
     * becomes visible.
     */
    @Override
    public void bindList(ArrayList<CardTagEntity> list) {
        dismissEmptyContent();
        mAdapter.setData(list);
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
        // Shows the empty view and the history link together, so history can still be reached with
        // no cards.
        miratiaDataStateView.showEmptyView();
        mSeeHistoryTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetErrorContent() {
        // Clears the adapter so that old cards do not stay behind the error view.
        mAdapter.setData(null);
        miratiaDataStateView.showNetErrorView();
        mSeeHistoryTextView.setVisibility(View.GONE);
    }

    @Override
    public void dismissEmptyContent() {
        miratiaDataStateView.showContentView();
        mSeeHistoryTextView.setVisibility(View.GONE);
    }

    @Override
    public void signYEB() {
        // The callbacks run as follows. onStart shows the blocking dialog. onSuccess retries the
        // presenter's stored card through useDifferentCard. onFail shows the message. onNoOpenYeb
        // shows a resource string. In each of the last three the dialog is dismissed.
        AddYEBPayHelper.getSingleton().startAddYEBPayQuietly(this, new AddYEBPayHelper.CallbackAdapter() {
            @Override
            public void onNoOpenYeb() {
                dismissProgressBar();
                ToastUtil.showMsg(ResUtils.getNoYueBaoString(CardManagerActivity.this));

            }

            @Override
            public void onStart() {
                showProgressBar();
            }

            @Override
            public void onSuccess(AuthResponse authResponse) {
                mPresenter.useDifferentCard(mPresenter.getLotteryCard());
                dismissProgressBar();
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showMsg(msg);
                dismissProgressBar();
            }
        });
    }

    @Override
    public void refreshList() {
        // For a user who is not logged in, this shows a toast, opens the login bundle and puts the
        // screen in the error state, so its retry action calls this method again. Otherwise it
        // starts both presenter queries.
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (!userInfo.isHasLogin()) {
            ToastUtil.showMsg(R.string.need_login);
            UserLoginSkipInterface.toUserLoginBundle("18706001",0);
            showNetErrorContent();
        } else {
            mPresenter.queryLotteryCards();
            mPresenter.queryLotteryCardNotices();
        }
    }

    @Override
    public boolean isUserAuth() {
        // Only checks the current authorization state and does not start any flow.
        return UserAuthManager2.getInstance().checkUserAuthOnly();
    }


    @Override
    public void showAnswerDialog(LotteryCard lotteryCard) {
        // Registers this activity as the button listener, so the right button reaches
        // onClickRightBtn and the presenter's userCardAfterAswer.
        if (getFragmentManager() != null) {
            CashAnswerDialog mAnswerDialog = new CashAnswerDialog();
            mAnswerDialog.setQuestion(lotteryCard.question, lotteryCard.profit);
            mAnswerDialog.setOnClickBtnListner(this);
            mAnswerDialog.show(getSupportFragmentManager(), "MiratiaAnswerDialog");
        }

    }

    @Override
    public void showAuthDialog() {
        authGuideDialog = AuthGuideDialog.newInstance();
        authGuideDialog.show(getSupportFragmentManager(), "AuthGuideDialog");
    }

    /**
     * The message shows the card's cashText formatted by MathUtils.getDecimalString. Confirm
     * dismisses the dialog and hands the card to the presenter's userCardByUserAuthState, and
     * cancel only dismisses it.
     */
    @Override
    public void showUseGiftAlertDialog(final LotteryCard lotteryCard) {
        if (getFragmentManager() != null) {
            mUseGiftDialog = MiratiaAlertDialog.newInstance();
            mUseGiftDialog.setMsg(getString(R.string.use_gift_msg, MathUtils.getDecimalString(lotteryCard.cashText)));
            mUseGiftDialog.setConfirmText(getString(R.string.confirm));
            mUseGiftDialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.primary_blue));
            mUseGiftDialog.setCancleTextColor(ContextCompat.getColor(this, R.color.primary_blue));
            mUseGiftDialog.setCancleText(getString(R.string.cancel));
            mUseGiftDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
                @Override
                public void onClickConfirm() {
                    mUseGiftDialog.dismiss();
                    mPresenter.userCardByUserAuthState(lotteryCard);
                }

                @Override
                public void onClickCancle() {
                    mUseGiftDialog.dismiss();
                }
            });
            mUseGiftDialog.show(getSupportFragmentManager(), "MiratiaAlertDialog");
        }
    }

    @Override
    public void showGiftTipsDialog() {
        if (getFragmentManager() != null) {
            MiratiaConfirmDialog giftTipsDialog = new MiratiaConfirmDialog();
            giftTipsDialog.setTitle(getString(R.string.gift_tips_title));
            giftTipsDialog.setBtnText(getString(R.string.has_know));
            giftTipsDialog.show(getSupportFragmentManager(), "GiftTipsDialog");
        }
    }

    @Override
    public void showGiftUsedSuccess() {
        ToastUtil.showMsg(getString(R.string.use_success));
    }

    @Override
    public void showAnswerDialog(LotteryCard clickCard, boolean useDifferentCash) {
        if (getFragmentManager() != null) {
            CashAnswerDialog mAnswerDialog = new CashAnswerDialog();
            mAnswerDialog.setQuestion(clickCard.question, clickCard.profit);
            mAnswerDialog.setOnClickBtnListner(this);
            mAnswerDialog.show(getSupportFragmentManager(), "MiratiaAnswerDialog");
        }
    }

    @Override
    public void showSignYebDialog() {
        // Confirm starts signYEB, and cancel does nothing.
        ConfirmAlertDialogHelper helper = ConfirmAlertDialogHelper.getInstance(this,
                getString(R.string.card_need_alipay_auth_intro2),
                new OnAlertDialogClickListner() {
                    @Override
                    public void onClickConfirm() {
                        signYEB();
                    }

                    @Override
                    public void onClickCancle() {

                    }
                }
        );
        helper.setShowButton(true, true);
        helper.show();
    }

    @Override
    public void showNoOpenYebDialog() {
        // Confirm opens the SLBUrl.YEB_OPEN_STRATEGY page with an empty title, and cancel does
        // nothing.
        ConfirmAlertDialogHelper helper = ConfirmAlertDialogHelper.getInstance(this,
                getString(R.string.no_yuebao_title),
                getString(R.string.card_no_open_yeb_alert),
                getString(R.string.see_strategy),
                getString(R.string.has_know),
                getResources().getColor(R.color.primary_blue),
                getResources().getColor(R.color.primary_blue),
                new OnAlertDialogClickListner() {
                    @Override
                    public void onClickConfirm() {
                        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.YEB_OPEN_STRATEGY,"");
                    }

                    @Override
                    public void onClickCancle() {
                    }
                }
        );
        helper.setShowButton(true, true);
        helper.show();
    }

    @Override
    public void showUnKnownCardToast() {
        ToastUtil.showMsg(getString(R.string.update_immediately));

    }

    @Override
    public String getUsedCashString() {
        return getString(R.string.used_card);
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
        return getString(R.string.history_card);
    }


    /**
     * Logs an analytics click event keyed by the card's cardConfigId, then lets the presenter
     * choose between using the card and showing its question.
     */
    @Override
    public void onCardUseClick(LotteryCard lotteryCard) {
        UserEventAnalysis.onCommenEvent(this, "click", "clk_exp_gold_use", "id", String.valueOf(lotteryCard.cardConfigId));
        mPresenter.userCardOrShowAnswer(lotteryCard);

    }

    @Override
    public void onTipsClick(QuestionMark questionMark) {
        showTipsDialog(questionMark);

    }

    @Override
    public void onUseClick(LotteryCard lotteryCard) {
        mPresenter.userCardOrShowAnswer(lotteryCard);
    }

    @Override
    public void onGetProfitClick(LotteryCard lotteryCard) {

    }

    @Override
    public void onItemClick(LotteryCard lotteryCard) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventBus(EventBusUtils.CommonEvent event) {
        // events after which the card list is queried again
        if (event.id == 1038
                || event.id == 1036
                || event.id == 1041) {
            mPresenter.queryLotteryCards();
            mPresenter.queryLotteryCardNotices();
        }
        if (event.id == 1021) {
            // dismissAllowingStateLoss avoids a failure if the event arrives after the activity's
            // state has been saved. The stored card is then pushed through the authorization-aware
            // use path again.
            if (authGuideDialog != null && authGuideDialog.isVisible()) {
                authGuideDialog.dismissAllowingStateLoss();
            }
            mPresenter.userCardByUserAuthState(mPresenter.getLotteryCard());
        }

        // Goes through refreshList, so the login check applies, unlike the direct queries above.
        if (event.id == 1001) {
            refreshList();
        }

    }

    /**
     * Callback for SwipeRefreshLayout's listener interface. The THRefreshLayout listener set in
     * initViews queries the presenter directly instead.
     */
    @Override
    public void onRefresh() {
        refreshList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onClickLeftBtn() {

    }

    /**
     * Continues the pending card use once the question has been answered.
     */
    @Override
    public void onClickRightBtn() {
        mPresenter.userCardAfterAswer();
    }

    private void skipToQAActivity() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),
                SLBUrl.CARD_CENTER_QA_URL, getString(R.string.card_center_qa));
    }


    /**
     * Bound by the generated class through a debouncing click listener.
     */
    @OnClick({R.id.imgBack, R.id.textViewQA})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.textViewQA:
                skipToQAActivity();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view identity among the runtime-wired views: the history link and the
        // footer both open history, and the empty-state button opens the gold page.
        if(v == mSeeHistoryTextView||v == mFooterView){
            clickSeeHistory();
        }else if(v == mEarnGoldBtn){
            clickGold();
        }
    }

    private void clickSeeHistory(){
        // Starts CardHistoryActivity through the micro application context, not through
        // startActivity on this activity.
        MicroApplicationContext microContext = getActivityApplication().getMicroApplicationContext();
        microContext.startActivity(getActivityApplication(), CardHistoryActivity.newIntent());
    }

    private void clickGold(){
        // Opens a help page at the presenter's gold URL, titled with the points string, with white
        // and dark-text colors and the gold-coin introduction URL as extra arguments.
        H5AndNativeSkipManager.getInstance().openHelpInfoActivity(
                getActivityApplication(),
                mPresenter.getGoldUrl(),
                getString(R.string.points),
                true,
                ContextCompat.getColor(this, R.color.white),
                SLBUrl.GOLD_COIN_USE_INTRODUCE_URL,
                ContextCompat.getColor(this, R.color.black_text_22), false);
    }
}
