/*
 * Shows the details of one experience-cash card, picked by a card id and a type passed in the
 * launching intent, and drives the single action button for it. onCreate wires an interactor and
 * presenter, binds the views, reads the extras and asks the presenter to query the card. The
 * presenter answers through the view contract, chiefly setCashDetailsData on success or
 * showNetErrorContent on failure. Clicks on the state button go to the presenter, which can open
 * the answer, auth guide, confirm or success dialogs defined here, and their confirm buttons call
 * back into the presenter. The same query is re-run from the retry button and from EventBus
 * events, so every result repaints the whole page.
 */
package com.miratia.client.bonus.app.experienceCash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.BaseBonusActivity;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.experienceCash.contract.ExperienceCashDetailsContract;
import com.miratia.client.bonus.app.experienceCash.interactor.ExperienceCashDetailsInteractor;
import com.miratia.client.bonus.app.experienceCash.presenter.ExperienceCashDetailsPresenter;
import com.miratia.client.bonus.app.experienceCash.widget.AuthGuideDialog;
import com.miratia.client.bonus.app.experienceCash.widget.CashAnswerCorrectDialog;
import com.miratia.client.bonus.app.experienceCash.widget.CashAnswerDialog;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.qrcodescan.utils.CodeUtils;
import com.miratia.client.thcommonui.api.DashLineView;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ConfirmAlertDialogHelper;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.OnAlertDialogClickListner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *@Description : 体验金详情页面（使用的）
 */
public class ExperienceCashDetailActivity extends BaseBonusActivity implements View.OnClickListener,
        ExperienceCashDetailsContract.ExperienceCashDetailsActivityView,CashAnswerCorrectDialog.OnClickBtnListner {
    //卡券类型:转换分为卡券转入和卡券转出  0 卡券转出  1卡券转入
    public static final int TYPE_SELF = 0;
    /**
     * Type 1 shows the sender line and the receive-style button. Several checks below compare
     * mType with the literals 0 and 1 rather than these constants, so the values must stay 0 and
     * 1.
     */
    public static final int TYPE_OTHER = 1;
    /**
     * Read from the "cardid" extra and -1 when absent; every query in this class sends it to the
     * presenter unchanged.
     */
    private Long mCardId;
    /**
     * Read from the "type" extra and -1 when absent. -1 matches neither constant, so such a page
     * hides the sender line and QR code and logs the accept-page event.
     */
    private int mType;
    private ImageView mImgBack;
    //卡券底部的按钮
    private MiratiaButton mBtnState;
    private MiratiaButton mBtnEmpty;
    /**
     * mCashLayout and mEmptyLayout are toggled as a pair, one visible and the other gone.
     */
    private RelativeLayout mCashLayout;
    private RelativeLayout mEmptyLayout;
    private RelativeLayout mAvailableTimeLayout, mAvailableFundLayout, mProfitTimeLayout, mOtherLayout,mTransferLayout;
    private LinearLayout mQrCodeLayout;
    //卡券图标展示
    private ImageView mImgCashIcon;
    //卡券转入详细展示
    private MiratiaTextView mCashOwnerTextView,mCashTitleTextView,mAvailableTimeTextView,mAvailableFundView,mProfitTimeTextView,mOtherTextView;
    private DashLineView dashLineView;
    private ImageView qrcodeIv;
    private ExperienceCashDetailsInteractor mInteractor;
    private ExperienceCashDetailsPresenter mPresenter;
    /**
     * Replaced by a new instance on each showAuthDialog call.
     */
    private AuthGuideDialog authGuideDialog;

    public ExperienceCashDetailActivity() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Builds the launch intent with the application context; the keys "cardid" and "type" must
     * match the ones read in initExtraData.
     */
    public static Intent newIntent(Long cardId, int type) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), ExperienceCashDetailActivity.class);
        intent.putExtra("cardid", cardId);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_experience_cash_detail);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // The presenter must exist before initViewData runs, because that method queries through
        // it.
        ExperienceCashDetailsInteractor interactor = new ExperienceCashDetailsInteractor(this);
        mPresenter = new ExperienceCashDetailsPresenter(this, interactor);
        // Registered here and unregistered in onDestroy; handleEventBusEvent receives events only
        // between the two.
        EventBusUtils.register(this);
        // Order matters: the views are bound first so presenter callbacks find them set, and the
        // extras are read before initViewData so the query gets the real card id and type.
        initViews();
        initExtraData();
        initViewData();
        // Any type other than 0, including the -1 default, logs the accept-page event.
        if (mType == 0) {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_exp_gold_detl");
        } else {
            UserEventAnalysis.onCommenEvent(this, "openpage", "page_exp_gold_detl_accept");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        mImgBack = (ImageView) $(R.id.imgBack);
        mImgBack.setOnClickListener(this);
        mCashLayout = (RelativeLayout) $(R.id.coupon_view_top_view);
        mEmptyLayout = (RelativeLayout) $(R.id.emptyLayout);
        mBtnEmpty = (MiratiaButton) $(R.id.btnEmpty);
        mBtnEmpty.setOnClickListener(this);
        mAvailableTimeLayout = (RelativeLayout) $(R.id.time_layout);
        mAvailableFundLayout = (RelativeLayout) $(R.id.available_fund_layout);
        mProfitTimeLayout = (RelativeLayout) $(R.id.profit_time_layout);
        mOtherLayout = (RelativeLayout) $(R.id.other_layout);
        mTransferLayout = (RelativeLayout) $(R.id.card_title_label);
        mQrCodeLayout = (LinearLayout) $(R.id.qrLayout);
        mImgCashIcon = (ImageView) $(R.id.ico_iv);
        mCashOwnerTextView = (MiratiaTextView) $(R.id.card_title_owner);
        mCashTitleTextView = (MiratiaTextView) $(R.id.card_title);
        mAvailableTimeTextView = (MiratiaTextView) $(R.id.timedsp_tv);
        mAvailableFundView = (MiratiaTextView) $(R.id.available_fund_dsp_tv);
        mProfitTimeTextView = (MiratiaTextView) $(R.id.profit_time_tv);
        mOtherTextView = (MiratiaTextView) $(R.id.other_tv);
        qrcodeIv = (ImageView) $(R.id.qrcode_iv);
        mBtnState = (MiratiaButton) $(R.id.btnState);
        mBtnState.setOnClickListener(this);
        dashLineView = (DashLineView) $(R.id.dash_line_view);
        dashLineView.setDashColor(R.color.gray_divider_line);
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        mCardId = getIntent().getLongExtra("cardid", -1L);
        mType = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The empty-page retry button and the event handlers re-run this same query, and each
        // result repaints the page.
        mPresenter.queryExperienceMoneyDetail(mCardId, mType);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void dismissProgressBar() {

    }

    @Override
    public void showNetErrorContent() {
        // The empty layout's button re-runs the same query.
        mCashLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCashDetailsData(LotteryCard lotteryCard) {
        // Only the icon and the text in mOtherTextView depend on lotteryType being exactly "140".
        // Because equals is called on the literal, a null lotteryType takes the non-"140" paths.
        if ("140".equals(lotteryCard.lotteryType)) {
            mImgCashIcon.setImageResource(R.drawable.ic_tyj_yellow_white);
        } else {
            mImgCashIcon.setImageResource(R.drawable.ic_tyj_card);
        }
        mCashLayout.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        // The sender line needs both a type 1 page and a non-empty fromUser. Inside the formatted
        // string, only the fromUser part is colored with primary_orange.
        if (mType == 1 && !StringUtils.isEmpty(lotteryCard.fromUser)) {
            mCashOwnerTextView.setVisibility(View.VISIBLE);
            String from = getString(R.string.from, lotteryCard.fromUser);
            mCashOwnerTextView.setText(TextStyleConvertUtils.buildPartColorSpanText(from, lotteryCard.fromUser,
                    ContextCompat.getColor(this, R.color.primary_orange)));
        } else {
            mCashOwnerTextView.setVisibility(View.GONE);
        }

        mCashTitleTextView.setText(lotteryCard.lotteryTitle);
        mAvailableTimeTextView.setText(lotteryCard.expiryDate);
        mAvailableFundView.setText(lotteryCard.useFundLabel);
        mProfitTimeTextView.setText(lotteryCard.interestDays);
        // Three text forms are used. A non-"140" card with a non-null, non-zero minimum gets the
        // min–max range text, a "140" card gets money_tag with the maximum, and any other card
        // gets the maximum-only text. For example, a non-"140" card with minExperienceCash 0 fails
        // the first test, fails the second and lands in the last branch. All amounts go through
        // getDecimalString with 0 as the second argument.
        if (!"140".equals(lotteryCard.lotteryType) && lotteryCard.minExperienceCash != null && !MathUtils.isEqualTo(0.0, lotteryCard.minExperienceCash.doubleValue())) {
            mOtherTextView.setText(getString(R.string.others_text, MathUtils.getDecimalString(lotteryCard.minExperienceCash.doubleValue(), 0), MathUtils.getDecimalString(lotteryCard.maxExperienceCash.doubleValue(), 0)));
        } else if ("140".equals(lotteryCard.lotteryType)) {
            if (lotteryCard.maxExperienceCash != null) {
                mOtherTextView.setText(getString(R.string.money_tag, MathUtils.getDecimalString(lotteryCard.maxExperienceCash.doubleValue(), 0)));
            } else {
                // When the maximum is missing, the literal "0.00" is used instead of a formatted
                // number.
                mOtherTextView.setText(getString(R.string.money_tag, "0.00"));
            }
        } else {
            if (lotteryCard.maxExperienceCash != null) {
                mOtherTextView.setText(getString(R.string.others_max_text, MathUtils.getDecimalString(lotteryCard.maxExperienceCash.doubleValue(), 0)));
            } else {
                mOtherTextView.setText(getString(R.string.others_max_text, "0.00"));
            }
        }

        // The button style depends on the presenter flag, the status and mType, and does not
        // depend on which layout is showing.
        setbtnState(lotteryCard.presenter,lotteryCard.lotteryStatus);
        //卡券转出且可转赠时才展示二维码
        if (mType == 0 && lotteryCard.able2Transfer) {
            mQrCodeLayout.setVisibility(View.VISIBLE);
            mTransferLayout.setVisibility(View.VISIBLE);
            // getHeight returns 0 until the view has been laid out. In that case a 140dp size
            // converted to pixels is used, so the bitmap is not created at zero size.
            int qrCodeSize = qrcodeIv.getHeight();
            if (qrCodeSize == 0) {
                qrCodeSize = ViewCalculateUtils.getInstance().dip2px(this, 140.0F);
            }
            // Encodes qrcodeUrl as a square bitmap of that size.
            qrcodeIv.setImageBitmap(CodeUtils.createImage(lotteryCard.qrcodeUrl, qrCodeSize, qrCodeSize, null));
        } else {
            // The transfer label and the QR block are hidden together for type 1 pages, for the -1
            // type and for cards that cannot be transferred.
            mTransferLayout.setVisibility(View.GONE);
            mQrCodeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 体验金按钮状态设置
     * 卡券可见，不可见状态处理
     * @param isPresenter 转赠方标识
     * @param status 卡券状态
     */
    private void setbtnState(boolean isPresenter,Integer status) {
        // Branches are tested in order and the first match wins: the two status-1 cases come
        // first, then statuses 3 to 11. For example, a type 0 page with isPresenter false and
        // status 1 matches neither status-1 branch and no later one. The button then ends
        // INVISIBLE, which keeps its layout space.
        int cardStatus = DataConvertUtils.integerToInt(status);
        // Made visible first because the final else may have hidden it on an earlier run, and the
        // query can run several times.
        mBtnState.setVisibility(View.VISIBLE);
        if (TYPE_OTHER == mType && 1 == cardStatus) {
            //卡券转入，卡券可使用
            mBtnState.setBackgroundResource(R.drawable.selector_btn_blue);
            mBtnState.setText(R.string.get_cash);
            mBtnState.setTextColor(getResources().getColor(R.color.white));
        } else if(mType == TYPE_SELF && isPresenter && 1 == cardStatus){
            mBtnState.setBackgroundResource(R.drawable.selector_btn_blue);
            mBtnState.setText(R.string.use);
            mBtnState.setTextColor(getResources().getColor(R.color.white));
        } else if (3 == cardStatus) {
            //按钮设置不可点击，背景和字都是灰色。
            mBtnState.setBackgroundResource(R.drawable.bg_btn_cash_disable);
            mBtnState.setText(R.string.use_fail);
            mBtnState.setTextColor(getResources().getColor(R.color.black_text_gray));
        } else if (4 == cardStatus || 5 == cardStatus) {
            //按钮设置不可点击，背景和字都是灰色。
            mBtnState.setBackgroundResource(R.drawable.bg_btn_cash_disable);
            mBtnState.setText(R.string.used);
            mBtnState.setTextColor(getResources().getColor(R.color.black_text_gray));
        } else if (6 == cardStatus) {
            //按钮设置不可点击，背景和字都是灰色。
            mBtnState.setBackgroundResource(R.drawable.bg_btn_cash_disable);
            mBtnState.setText(R.string.out_of_time);
            mBtnState.setTextColor(getResources().getColor(R.color.black_text_gray));
        } else if (7 == cardStatus) {
            // Statuses 7, 8 and 11 share the outlined blue frame with blue text, while statuses 1
            // and 9 use the filled blue selector with white text.
            mBtnState.setBackgroundResource(R.drawable.frame_btn_blue);
            mBtnState.setText(R.string.fen_confirm);
            mBtnState.setTextColor(getResources().getColor(R.color.primary_blue));
        } else if (8 == cardStatus) {
            mBtnState.setBackgroundResource(R.drawable.frame_btn_blue);
            mBtnState.setText(R.string.interest_increacing);
            mBtnState.setTextColor(getResources().getColor(R.color.primary_blue));
        } else if (9 == cardStatus) {
            mBtnState.setBackgroundResource(R.drawable.selector_btn_blue);
            mBtnState.setText(R.string.get_profit);
            mBtnState.setTextColor(getResources().getColor(R.color.white));
        } else if (isPresenter && 10 == cardStatus) {
            //按钮设置不可点击，背景和字都是灰色。
            mBtnState.setBackgroundResource(R.drawable.bg_btn_cash_disable);
            mBtnState.setText(R.string.has_transfer);
            mBtnState.setTextColor(getResources().getColor(R.color.black_text_gray));
        } else if (!isPresenter && 10 == cardStatus) {
            mBtnState.setBackgroundResource(R.drawable.bg_btn_cash_disable);
            mBtnState.setText(R.string.has_get);
            mBtnState.setTextColor(getResources().getColor(R.color.white));
        } else if (11 == cardStatus) {
            mBtnState.setBackgroundResource(R.drawable.frame_btn_blue);
            mBtnState.setText(R.string.providing);
            mBtnState.setTextColor(getResources().getColor(R.color.primary_blue));
        } else {
            //其余全部都隐藏这个按钮。
            mBtnState.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAuthDialog() {
        // Each call builds a new dialog and shows it under the tag "AuthGuideDialog".
        authGuideDialog = AuthGuideDialog.newInstance();
        authGuideDialog.show(getSupportFragmentManager(),"AuthGuideDialog");
    }

    @Override
    public void showAnswerDialog(LotteryCard lotteryCard,boolean needUseCard) {
        if (getFragmentManager() == null) {
            return;
        }
        CashAnswerDialog mAnswerDialog = new CashAnswerDialog();
        //问题和收益
        mAnswerDialog.setQuestion(lotteryCard.question, lotteryCard.profit);
        // When needUseCard is true, the dialog is told to get the profit itself and this activity
        // is not attached as its listener. When it is false, the right button comes back to
        // onClickRightBtn here.
        mAnswerDialog.setAutoGetProfit(needUseCard);
        if (!needUseCard) {
            mAnswerDialog.setOnClickBtnListner(this);
        }
        mAnswerDialog.show(getSupportFragmentManager(), "MiratiaAnswerDialog");
    }

    @Override
    public void showUseGiftAlertDialog(LotteryCard lotteryCard) {
        ConfirmAlertDialogHelper helper = ConfirmAlertDialogHelper.getInstance(this,
                getString(R.string.card_need_alipay_auth_intro), new OnAlertDialogClickListner() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onClickConfirm() {
                        // Confirm uses the card through the presenter; cancel does nothing in this
                        // class.
                        mPresenter.userCardAfterAswer();
                    }

                    @Override
                    public void onClickCancle() {

                    }
                });
        helper.setShowButton(true, true);
        helper.show();
    }

    @Override
    public void showGiftUsedSuccess() {
        ToastUtil.showMsg(getString(R.string.use_success));
    }

    @Override
    public void showSignYebDialog() {
        ConfirmAlertDialogHelper helper = ConfirmAlertDialogHelper.getInstance(this,
                getString(R.string.card_need_alipay_auth_intro), new OnAlertDialogClickListner() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onClickConfirm() {
                        // Confirm goes through signYEB, which forwards to the presenter's
                        // signYuebao.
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
        // Uses the longer helper overload with a title, a message, two button labels and two
        // colors. Confirm opens an H5 page at SLBUrl.YEB_OPEN_STRATEGY with an empty second
        // argument.
        ConfirmAlertDialogHelper helper = ConfirmAlertDialogHelper.getInstance(this,
                getString(R.string.no_yuebao_title), getString(R.string.card_no_open_yeb_alert),
                getString(R.string.see_strategy), getString(R.string.has_know),
                getResources().getColor(R.color.primary_blue), getResources().getColor(R.color.primary_blue),
                new OnAlertDialogClickListner() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void onClickConfirm() {
                        //打开余额宝开通攻略页面
                        H5AndNativeSkipManager.getInstance().openNormalH5Page(ExperienceCashDetailActivity.this.getActivityApplication(),
                                SLBUrl.YEB_OPEN_STRATEGY, "");
                    }

                    @Override
                    public void onClickCancle() {

                    }
                });
        helper.setShowButton(true, true);
        helper.show();
    }

    @Override
    public void signYEB() {
        mPresenter.signYuebao();
    }

    @Override
    public void showGitCashSuccess() {
        if (getFragmentManager() == null) {
            return;
        }
        MiratiaConfirmDialog tipsDialog = new MiratiaConfirmDialog();
        tipsDialog.setTitle(getString(R.string.get_success));
        tipsDialog.setMsg(getString(R.string.get_success_tips));
        tipsDialog.setMsgGravity(Gravity.CENTER);
        tipsDialog.setBtnText(getString(R.string.see));
        tipsDialog.setOnClickBtnListner(new MiratiaConfirmDialog.onClickBtnListner() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClickConfirmBtn() {
                // Starts the experience-cash page with a null bundle, then finishes this page, so
                // going back from that page does not land here.
                skipToExperienceCashActivity();
                finish();
            }
        });
        tipsDialog.show(getSupportFragmentManager(), "MiratiaConfirmDialog");
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            onBackPressed();
        } else if (v == mBtnState) {
            // A logged-in user's click goes to the presenter together with mType. Otherwise the
            // login bundle is opened, and nothing else changes on this page.
            if (UserManager.getInstance().getUserInfo().isHasLogin()){
                mPresenter.userCardOrShowAnswer(this,mType);
            }else {
                //去登录页
                UserLoginSkipInterface.toUserLoginBundle("18706001", 0);
            }
        } else if ((v == mBtnEmpty)) {
            // Retry from the empty layout re-runs the same query with the stored card id and type.
            mPresenter.queryExperienceMoneyDetail(mCardId, mType);
        }
    }

    @Override
    public void onClickLeftBtn() {

    }

    @Override
    public void onClickRightBtn() {
        // Reached from the answer dialog only when it was set up with needUseCard false. It uses
        // the card through the same presenter call as the gift alert's confirm.
        mPresenter.userCardAfterAswer();
    }

    /**
     * 跳转到体验金页面
     */
    private void skipToExperienceCashActivity() {
        // Passes a null bundle, unlike the guide page, which forwards its own "data" extra.
        startActivity(ExperienceCashActivity.newIntent(null));
    }

    /**
     * MAIN delivers events on the UI thread, which this handler needs because refreshByH5 shows a
     * toast and the queries lead to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusEvent(EventBusUtils.CommonEvent eventBus) {
        switch (eventBus.id) {
            // Ids 1001 and 1038 refresh the page only for a logged-in user; a logged-out user
            // keeps the current content.
            case 1001:
            case 1038:
                //已登录时刷新页面
                if (UserManager.getInstance().getUserInfo().isHasLogin()) {
                    mPresenter.queryExperienceMoneyDetail(mCardId, mType);
                }
                break;
            case 1045:
                refreshByH5(eventBus);
                break;
            default:
                break;
        }
    }

    private void refreshByH5(EventBusUtils.CommonEvent eventBus) {
        //获取数据
        Bundle bundle = eventBus.data;
        if (bundle != null) {
            // Only the exact string "1" triggers a refresh and the success toast. A null bundle, a
            // missing key (read as "") or any other value does nothing.
            String businessCode = bundle.getString("data", "");
            //code 为 1 表示 卡券使用成功
            if ("1".equals(businessCode)) {
                //获取成功进入刷新页面
                mPresenter.queryExperienceMoneyDetail(mCardId, mType);
                ToastUtil.showMsg(getString(R.string.use_success));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus no longer holds this destroyed
        // activity.
        EventBusUtils.unregister(this);
    }
}
