/*
 * Shows the outcome of a fund or portfolio trade: it reads the card number, trade type, page path,
 * fund name and a serialized ApplyInfoResp from the intent extras, then fills the header, amount
 * text, notice, detail panel and a step timeline picked from the trade type and the response
 * fields. onCreate has to run binding, initExtraData, initViews and initViewData in that order,
 * because each step reads state that the one before it set (mApplyInfo, mTradeType, isPortFolio,
 * the detail views). TradeResultPresenter is built with this activity as its view. The contract
 * methods (showRecommendFunds, setCancelDealEnable, the cancel-deal callbacks, showShare) update
 * the screen from the answers to its requests. Two user flows pass through the presenter: cancel
 * (query, then password, then cancel request, then showCancelView) and share (cached text, or a
 * share-value request followed by showShare).
 */
package com.miratia.client.trade.trade.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.resp.ApplyInfoResp;
import com.miratia.app.ifinance.share.trans.ApplyInfo;
import com.miratia.app.ifinance.share.trans.CancelResult;
import com.miratia.app.ifinance.share.trans.TransPreFund;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.bundleskip.api.InvestPortFolioSkipInterface;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.dialog.MiratiaLoadingDialog;
import com.miratia.client.thcommonui.api.dialog.miratiaPasswordDialog.OnPasswordDialogClickListner;
import com.miratia.client.thcommonui.api.dialog.miratiaPasswordDialog.MiratiaPasswordDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.propertyhold.PropertyHoldDetailExpandableView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.stepview.StepItem;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thshare.api.ShareUtil;
import com.miratia.client.thshare.api.share.interfaces.OnShareSelectListener;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;
import com.miratia.client.thutils.api.user.UserManager;
import com.miratia.client.trade.app.BaseTradeActivity;
import com.miratia.client.trade.app.R;
import com.miratia.client.trade.app.R2;
import com.miratia.client.trade.trade.adapter.FundModuleAdapter;
import com.miratia.client.trade.trade.contract.TradeResultContract;
import com.miratia.client.trade.trade.presenter.TradeResultPresenter;
import com.miratia.client.trade.trade.widget.TradeResultNoticeView;
import com.miratia.client.trade.trade.widget.TradeResultStepView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易结果
 */
public class TradeResultActivity extends BaseTradeActivity implements TradeResultContract.View, THRecyclerViewAdapter.OnItemClickListener {

    @BindView(R2.id.actionBarTitleTv)
    MiratiaTextView actionBarTitleTv;
    @BindView(R2.id.actionBarSubTitleTv)
    MiratiaTextView actionBarSubTitleTv;
    /**
     * Single-line title used only when mTradeType is 12; setActionBar then hides the title and
     * subtitle pair and shows this view instead.
     */
    @BindView(R2.id.actionBarTitle)
    MiratiaTextView actionBarTitle;
    /**
     * Cancel-deal button. setCancelDealEnable shows or hides it, the click and password handlers
     * disable it while a request is pending, the presenter callbacks enable it again, and a
     * successful cancel hides it.
     */
    @BindView(R2.id.actionBarRightTv)
    MiratiaTextView actionBarRightTv;
    @BindView(R2.id.titleIv)
    MiratiaImageView titleIv;
    @BindView(R2.id.titleTv)
    MiratiaTextView titleTv;
    @BindView(R2.id.desTv)
    MiratiaTextView desTv;
    /**
     * Shown only when the response carried a non-empty toast message, otherwise set to GONE.
     */
    @BindView(R2.id.noticeView)
    TradeResultNoticeView noticeView;
    /**
     * Timeline of the trade. Every result branch builds a fresh StepItem list and hands it over
     * through setDataList.
     */
    @BindView(R2.id.stepView)
    TradeResultStepView stepView;
    /**
     * Holds the trade time, pay account and order number rows. They sit in a layout inflated at
     * runtime, so ButterKnife cannot bind them; initViews looks them up instead.
     */
    @BindView(R2.id.expandableView)
    PropertyHoldDetailExpandableView expandableView;
    @BindView(R2.id.fundNameTv)
    MiratiaTextView fundNameTv;
    @BindView(R2.id.leftNameTextView)
    MiratiaTextView leftNameTextView;
    @BindView(R2.id.rightNameTextView)
    MiratiaTextView rightNameTextView;
    @BindView(R2.id.recommendTitleTv)
    MiratiaTextView recommendTitleTv;
    @BindView(R2.id.listView)
    THRecyclerView listView;
    @BindView(R2.id.shareContainer)
    LinearLayout shareContainer;
    @BindView(R2.id.sureButton)
    MiratiaTextView sureButton;
    /**
     * Made visible only for trade type 13, where the left and right name texts replace the single
     * fund name.
     */
    @BindView(R2.id.conversionNameLayout)
    RelativeLayout conversionNameLayout;

    /**
     * Fallback text for the conversion target when the name lookup by target fund code returns
     * null.
     */
    @BindString(R2.string.default_value)
    String defaultValue;

    /**
     * Found inside the inflated expandable layout in initViews. They are null before that call, so
     * initViewData and showCancelView must run after it.
     */
    private MiratiaTextView orderNumberTv;
    private MiratiaTextView orderNumberLabelTv;
    private MiratiaTextView payAccountLabelTv;
    private MiratiaTextView payAccountTv;
    private MiratiaTextView tradeTimeTv;

    /**
     * Created in initViewData, which runs from onCreate, so the click handlers and setActionBar
     * can rely on it being set.
     */
    private TradeResultPresenter mPresenter;
    private UserInfo mUserInfo;
    private FundModuleAdapter mAdapter;
    private MiratiaLoadingDialog loadingDialog;

    private String mCardNo;
    private String mFundName;

    /**
     * isPortFolio and isHBFund are computed only when the intent carried a response; otherwise
     * both keep their default false.
     */
    private boolean isPortFolio;
    private boolean isHBFund;
    /**
     * Trade type from the extras; defaults to 0 when the extra is missing. Branches test 0, 1, 10,
     * 11, 12 and 13. initExtraData forces it to 12 when the portfolio code passes the
     * exponent-wheeled check.
     */
    private int mTradeType;
    /**
     * Compared with 1 in onSure to decide whether to just close the page or to navigate to a
     * holding page first.
     */
    private int mPagePath;
    /**
     * Order data that almost every view method reads; null when the extras held no response, and
     * then initViewData fills nothing.
     */
    private ApplyInfo mApplyInfo;
    private String mActivityMsg;

    /**
     * Cached share text. Once showShare sets it to a non-empty value, onShare opens the dialog
     * directly instead of asking the presenter again.
     */
    private String shareContent;
    /**
     * Link attached to shares; set by setShareData and reassigned to the same exponent URL in the
     * type 12 branch.
     */
    private String shareLoadUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_result);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Views must be bound before initViews touches expandableView and listView.
        ButterKnife.bind(this);
        // Extras are read first because initViews' arrow listener and all of initViewData branch
        // on mTradeType and mApplyInfo.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
        // Source of the customer token sent with the recommend, cancel-query and cancel requests.
        mUserInfo = UserManager.getInstance().getUserInfo();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Defaults to an empty string so appendBankName later always receives a non-null card
            // number.
            mCardNo = bundle.getString("extra_key_card_no", "");
            mTradeType = bundle.getInt("extra_trade_type");
            mPagePath = bundle.getInt("extra_trade_path");
            mFundName = bundle.getString("extra_key_fund_name");
            // The whole order result arrives as one serialized object under the key "data"; the
            // fields below are read only when it is present.
            ApplyInfoResp applyInfoResp = (ApplyInfoResp) bundle.getSerializable("data");
            if (applyInfoResp != null) {
                mApplyInfo = applyInfoResp.applyInfo;
                mActivityMsg = applyInfoResp.toastMessage;
                // getPortfolioCode gives "" when the order has no portfolio code, so these checks
                // always receive a non-null code.
                isPortFolio = TradeInfoManager.isProtfolioByProductCode(getPortfolioCode());
                isHBFund = PropertyInfoManager.getInstance().isHuobi(getFundCode());

                // This override wins over the trade type passed in, so every later branch treats
                // such orders as type 12.
                if (PortFolioInfoManager.isExponentWheeledbyPortfolioCode(getPortfolioCode())) {
                    mTradeType = 12;
                }
                // The passed name takes priority. Only types 12 and 13 fill it here, from the
                // portfolio name or the fund name; other types leave it empty and resolve names
                // later where they are shown.
                if (StringUtils.isEmpty(mFundName)) {
                    if (12 == mTradeType) {
                        mFundName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(getPortfolioCode());
                    } else if (13 == mTradeType) {
                        mFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(getFundCode());
                    }
                }
            }

        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // inflateExpandLayout returns the inflated detail view, and the detail fields are then
        // found inside it rather than on the activity.
        View detailView = expandableView.inflateExpandLayout(R.layout.view_trade_result_expandable);
        tradeTimeTv = detailView.findViewById(R.id.trade_time_tv);
        payAccountTv = detailView.findViewById(R.id.pay_account_tv);
        orderNumberTv = detailView.findViewById(R.id.order_number_tv);
        orderNumberLabelTv = detailView.findViewById(R.id.order_number_label_tv);
        payAccountLabelTv = detailView.findViewById(R.id.pay_account_label_tv);
        // Recommended funds scroll horizontally; GallerySpaceItemDecoration puts a gap between
        // neighbouring cards.
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.addItemDecoration(new GallerySpaceItemDecoration());
        mAdapter = new FundModuleAdapter();
        // Taps on a recommended fund are routed to onItemClick of this activity.
        mAdapter.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);
        expandableView.setOnArrowClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Analytics treat types 0 and 10 as buy results and every other type as a sell
                // result.
                if (mTradeType == 0 || 10 == mTradeType) {
                    UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "click", "clk_buy_result_arrow");
                } else {
                    UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "click", "clk_sell_result_arrow");
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The presenter is built even without order data, so the click handlers never see it null.
        mPresenter = new TradeResultPresenter(this);
        if (mApplyInfo != null) {
            // The recommend request goes out first. Its answer reaches showRecommendFunds, which
            // reveals the recommendation title and list.
            mPresenter.requestRecommendFunds(mUserInfo.getCustToken(), mApplyInfo.getFundCode());
            // setActionBar may already call the presenter to ask whether cancel is allowed, so it
            // must come after the presenter is created.
            setActionBar();
            setShareData();
            // Same name choice as the action bar: type 12 uses mFundName, a portfolio uses its
            // target portfolio name, and otherwise the passed name or a lookup by fund code.
            if (mTradeType == 12) {
                fundNameTv.setText(StringUtils.isEmpty(mFundName) ? "" : mFundName);
            } else if (isPortFolio) {
                fundNameTv.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(mApplyInfo.getPortfolioCode()));
            } else {
                fundNameTv.setText(StringUtils.isEmpty(mFundName) ? PropertyInfoManager.getInstance().getFundNameByFundCode(mApplyInfo.getFundCode()) : mFundName);
            }
            // Default amount text with two decimals; most result branches below overwrite it with
            // a unit-formatted string.
            desTv.setText(MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2));
            if (!StringUtils.isEmpty(mActivityMsg)) {
                noticeView.setVisibility(View.VISIBLE);
                noticeView.setTitle(mActivityMsg);
            } else {
                noticeView.setVisibility(View.GONE);
            }
            // Here operDate is parsed with a time part (yyyyMMddHHmmss); showCancelView later
            // rewrites this row from a date-only format.
            tradeTimeTv.setText(TimeUtils.changeTimeFormat(mApplyInfo.getOperDate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
            payAccountTv.setText(BankCardInfoManager.getInstance().appendBankName(mApplyInfo.getBankName(), mCardNo));
            orderNumberTv.setText(mApplyInfo.getSheetSerialNo());
            // A subCode of "1" selects the failure layout and skips every success branch below.
            if ("1".equals(mApplyInfo.subCode)) {
                showOnKeyDepositFail();
            } else {
                // Common success header: success icon, success colour, and the order number rows
                // shown.
                titleIv.setImageResource(R.drawable.ic_suc);
                titleTv.setTextColor(ContextCompat.getColor(this, R.color.deficit_property));
                orderNumberTv.setVisibility(View.VISIBLE);
                orderNumberLabelTv.setVisibility(View.VISIBLE);
                // Conversion: the amount shows volume with the share unit appended, the pay
                // account label becomes the conversion channel, and the name row splits into
                // source and target.
                if (mTradeType == 13) {
                    titleTv.setText(R.string.fund_convert_success);
                    payAccountLabelTv.setText(R.string.conversion_channel);
                    String targetFundName = PropertyInfoManager.getInstance().getFundNameByFundCode(mApplyInfo.getTargetFundCode());
                    conversionNameLayout.setVisibility(View.VISIBLE);
                    // When applicationVol is empty a no-data placeholder is shown; the unit text
                    // is still appended after it.
                    desTv.setText(StringUtils.isEmpty(mApplyInfo.applicationVol) ? getString(R.string.symbol_no_data) : MathUtils.getDecimalString(mApplyInfo.getApplicationVol()));
                    desTv.append(getString(R.string.fen));
                    fundNameTv.setVisibility(View.GONE);
                    leftNameTextView.setText(StringUtils.isEmpty(mFundName) ? "" : mFundName);
                    rightNameTextView.setText(targetFundName == null ? defaultValue : targetFundName);
                    setStepViewForConvert();
                } else if (mTradeType == 12) {
                    titleTv.setText(getString(R.string.order_succeed));
                    desTv.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)));
                    setStepViewForWhelled();
                    sureButton.setText(R.string.look_for_record);
                    shareContainer.setVisibility(View.VISIBLE);
                    shareLoadUrl = SLBUrl.EXPONENT_WHEELED_SHARE_URL;
                } else if ("1".equals(mApplyInfo.getFundStatus())) {
                    initSubscribeView();
                } else {
                    if (mTradeType == 0) {
                        UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "openpage", "page_fund_till_pay_succ");
                        initAMTView();
                    } else if (10 == mTradeType) {
                        UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "openpage", "page_private_result");
                        shareContainer.setVisibility(View.GONE);
                        initPrivateAMTView();
                    } else if (1 == mTradeType
                            || 11 == mTradeType) {
                        if (11 == mTradeType) {
                            shareContainer.setVisibility(View.GONE);
                        }
                        UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "openpage", "page_sale_fund_till_ord_succ");
                        // The fast-redeem flag wins over both the private (11) and the portfolio
                        // checks.
                        if ("1".equals(mApplyInfo.isFastRedeem)) {
                            initFastRedeemVolView();
                        } else if (11 == mTradeType) {
                            initPrivateVolView();
                        } else {
                            // Portfolio types "f" and "g" share one layout, "h" and "i" have their
                            // own. Any other type sets no timeline, so the amount text from above
                            // stays as the only figure.
                            if (!isPortFolio) {
                                initNotPortFolioVolView();
                            } else {
                                String type = PortFolioInfoManager.getInstance().getPortfolioTypeByPortfolioCode(mApplyInfo.getPortfolioCode());
                                if ("f".equals(type) || "g".equals(type)) {
                                    initSmartMoneyAnd28WheeledVOLView();
                                } else if ("h".equals(type)) {
                                    initDebtVolView();
                                } else if ("i".equals(type)) {
                                    initSalaryPlusVolView();
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Picks the link to share. Type 12 uses a fixed URL, a portfolio appends its code to the
     * portfolio base URL, and anything else appends the fund code to the fund base URL.
     */
    private void setShareData() {
        String fundCode = getFundCode();
        if (mTradeType == 12) {
            shareLoadUrl = SLBUrl.EXPONENT_WHEELED_SHARE_URL;
        } else if (isPortFolio) {
            shareLoadUrl = SLBUrl.PORTFOLIO_DETAIL_SHARE_URL + getPortfolioCode();
        } else {
            shareLoadUrl = SLBUrl.FUND_DETAIL_SHARE_URL + fundCode;
        }
    }

    /**
     * Never returns null: "" when there is no order or no portfolio code, so callers can pass or
     * concatenate it directly.
     */
    private String getPortfolioCode() {
        return mApplyInfo != null && !StringUtils.isEmpty(mApplyInfo.getPortfolioCode()) ? mApplyInfo.getPortfolioCode() : "";
    }

    /**
     * Same contract as getPortfolioCode, for the fund code.
     */
    private String getFundCode() {
        return mApplyInfo != null && !StringUtils.isEmpty(mApplyInfo.getFundCode()) ? mApplyInfo.getFundCode() : "";
    }

    /**
     * Two steps for a conversion: a completed first step, and a pending second step that shows the
     * confirm date turned from yyyyMMdd into yyyy-MM-dd.
     */
    private void setStepViewForConvert() {
        List<StepItem> stepList = new ArrayList<>();
        stepList.add(new StepItem(
                getString(R.string.fund_convert_step_first),
                "",
                ContextCompat.getColor(this, R.color.black_text),
                ContextCompat.getColor(this, R.color.gray_input_hint),
                TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                getString(R.string.fund_convert_step_second, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd")),
                "",
                ContextCompat.getColor(this, R.color.gray_input_hint),
                ContextCompat.getColor(this, R.color.gray_input_hint),
                TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        stepView.setDataList(stepList);
    }

    /**
     * Builds a three-step timeline for an exponent-wheeled order. The first step's subtitle lists
     * each pre-fund on its own line as name, two spaces, amount and the yuan string.
     */
    private void setStepViewForWhelled() {
        String subTitle = "";
        if (!ListUtils.isEmpty(mApplyInfo.applyPreFunds)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (TransPreFund transPreFund : mApplyInfo.applyPreFunds) {
                // Null entries are skipped. A missing fund name falls back to a lookup by that
                // entry's fund code.
                if (transPreFund != null) {
                    String fundName = transPreFund.fundName;
                    if (StringUtils.isEmpty(fundName)) {
                        fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(transPreFund.fundCode);
                    }
                    stringBuilder.append(fundName);
                    stringBuilder.append("  ");
                    stringBuilder.append(transPreFund.applicationAmt);
                    stringBuilder.append(getString(R.string.yuan));
                    stringBuilder.append("\n");
                }
            }
            // Drops the trailing newline. For two funds A and B the text ends "...B  50<yuan>"
            // rather than with a line break. If every entry was null the builder is empty and the
            // subtitle stays "".
            if (stringBuilder.length() > 1) {
                subTitle = stringBuilder.substring(0, stringBuilder.length() - 1);
            }
        }
        List<StepItem> stepList = new ArrayList<>();
        // Each step falls back to a default string when its source field is empty, so a partly
        // filled order still yields three steps.
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getApplicationAmt()) ?
                        getString(R.string.time_line_amt_top, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2))
                        : getString(R.string.time_line_amt_top_default),
                subTitle,
                ContextCompat.getColor(this, R.color.black_text),
                ContextCompat.getColor(this, R.color.gray_input_hint),
                TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getTransactonCfmDate()) ?
                        getString(R.string.time_line_amt_center, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd"))
                        : getString(R.string.time_line_amt_center_private),
                getString(R.string.whelled_detail_property),
                ContextCompat.getColor(this, R.color.gray_input_hint),
                ContextCompat.getColor(this, R.color.gray_input_hint),
                TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getIncomeDate()) ?
                        getString(R.string.time_line_amt_bottom, TimeUtils.changeTimeFormat(mApplyInfo.getIncomeDate(), "yyyyMMdd", "yyyy-MM-dd"))
                        : getString(R.string.time_line_amt_bottom_private),
                "",
                ContextCompat.getColor(this, R.color.gray_input_hint),
                ContextCompat.getColor(this, R.color.gray_input_hint),
                TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        stepView.setDataList(stepList);

    }

    private void setActionBar() {
        // Type 12 hides the right button and the title pair and shows only the single title; the
        // right button can still be revealed later by setCancelDealEnable.
        if (mTradeType == 12) {
            actionBarRightTv.setVisibility(View.GONE);
            actionBarTitleTv.setVisibility(View.GONE);
            actionBarSubTitleTv.setVisibility(View.GONE);
            actionBarTitle.setVisibility(View.VISIBLE);
            actionBarTitle.setText(StringUtils.isEmpty(mFundName) ? "" : mFundName);
        } else {
            if (isPortFolio) {
                String portfolioCode = getPortfolioCode();
                actionBarTitleTv.setText(PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(portfolioCode));
                actionBarSubTitleTv.setText(portfolioCode);
            } else {
                String fundCode = getFundCode();
                actionBarTitleTv.setText(StringUtils.isEmpty(mFundName) ? PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode) : mFundName);
                actionBarSubTitleTv.setText(fundCode);
            }
        }
        // The label is always set. Whether the button is shown is left to the presenter through
        // setCancelDealEnable, and the presenter is asked only when the order has a serial number.
        actionBarRightTv.setText(R.string.cancel_deal);
        if (mApplyInfo != null && !StringUtils.isEmpty(mApplyInfo.getSheetSerialNo())) {
            mPresenter.isShowCancelBtn(mApplyInfo.getSheetSerialNo());
        }
    }

    /**
     * The dialog is created lazily once and reused; the isShow check keeps repeated calls from
     * showing it twice.
     */
    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MiratiaLoadingDialog(this, true);
        }
        if (!loadingDialog.isShow()) {
            loadingDialog.show();
        }

    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this before any
        // showLoadingDialog does nothing.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Subscribe result: the title depends on businessKind ("w0", "okb", or anything else),
     * followed by three steps whose first carries the amount with two decimals.
     */
    @Override
    public void initSubscribeView() {
        if ("w0".equals(mApplyInfo.businessKind)) {
            titleTv.setText(getString(R.string.deposit_succeed));
        } else if ("okb".equals(mApplyInfo.businessKind)) {
            titleTv.setText(getString(R.string.onkey_deposit_succ));
        } else {
            titleTv.setText(getString(R.string.order_succeed));
        }
        desTv.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)));
        List<StepItem> stepList = new ArrayList<>();
        stepList.add(new StepItem(getString(R.string.time_line_amt_top, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)), "", TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(getString(R.string.subscribe_info_1), "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(getString(R.string.subscribe_info_2), "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));

        stepView.setDataList(stepList);
    }

    /**
     * Buy result for type 0. A "w0" businessKind uses the wallet step strings; every other kind
     * uses the general ones, with the title chosen between "okb" and the default.
     */
    @Override
    public void initAMTView() {
        desTv.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)));
        if ("w0".equals(mApplyInfo.businessKind)) {
            titleTv.setText(getString(R.string.deposit_succeed));
            List<StepItem> stepList = new ArrayList<>();
            // Every step checks its own field and switches to the default string when that field
            // is empty.
            stepList.add(new StepItem(
                    !StringUtils.isEmpty(mApplyInfo.getApplicationAmt()) ? getString(R.string.thwallet_time_line_amt_top, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2))
                            : getString(R.string.thwallet_time_line_amt_top_default)
                    , "", TradeResultStepView.COMPLECTED_DRAWABLE_RES));
            stepList.add(new StepItem(
                    !StringUtils.isEmpty(mApplyInfo.getTransactonCfmDate()) ? getString(R.string.thwallet_time_line_amt_center, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd"))
                            : getString(R.string.thwallet_time_line_amt_center_default)
                    , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
            stepList.add(new StepItem(
                    !StringUtils.isEmpty(mApplyInfo.getIncomeDate()) ? getString(R.string.thwallet_time_line_amt_bottom, TimeUtils.changeTimeFormat(mApplyInfo.getIncomeDate(), "yyyyMMdd", "yyyy-MM-dd"))
                            : getString(R.string.thwallet_time_line_amt_bottom_default)
                    , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
            stepView.setDataList(stepList);
        } else {
            if ("okb".equals(mApplyInfo.businessKind)) {
                titleTv.setText(getString(R.string.onkey_deposit_succ));
            } else {
                titleTv.setText(getString(R.string.order_succeed));
            }
            List<StepItem> stepList = new ArrayList<>();
            stepList.add(new StepItem(
                    !StringUtils.isEmpty(mApplyInfo.getApplicationAmt()) ? getString(R.string.time_line_amt_top, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2))
                            : getString(R.string.time_line_amt_top_default)
                    , "", TradeResultStepView.COMPLECTED_DRAWABLE_RES));
            stepList.add(new StepItem(
                    !StringUtils.isEmpty(mApplyInfo.getTransactonCfmDate()) ? getString(R.string.time_line_amt_center, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd"))
                            : getString(R.string.time_line_amt_center_private)
                    , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
            stepList.add(new StepItem(
                    !StringUtils.isEmpty(mApplyInfo.getIncomeDate()) ? getString(R.string.time_line_amt_bottom, TimeUtils.changeTimeFormat(mApplyInfo.getIncomeDate(), "yyyyMMdd", "yyyy-MM-dd"))
                            : getString(R.string.time_line_amt_bottom_private)
                    , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
            stepView.setDataList(stepList);
        }

    }

    /**
     * Private buy result (type 10): the same three steps as the non-wallet branch of initAMTView.
     * It leaves titleTv unchanged.
     */
    @Override
    public void initPrivateAMTView() {
        desTv.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)));
        List<StepItem> stepList = new ArrayList<>();
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getApplicationAmt()) ? getString(R.string.time_line_amt_top, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2))
                        : getString(R.string.time_line_amt_top_default)
                , "", TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getTransactonCfmDate()) ? getString(R.string.time_line_amt_center, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd"))
                        : getString(R.string.time_line_amt_center_private)
                , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getIncomeDate()) ? getString(R.string.time_line_amt_bottom, TimeUtils.changeTimeFormat(mApplyInfo.getIncomeDate(), "yyyyMMdd", "yyyy-MM-dd"))
                        : getString(R.string.time_line_amt_bottom_private)
                , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        stepView.setDataList(stepList);
    }

    /**
     * Fast redeem. The amount uses the yuan unit for a fund that isHBFund marks and the share unit
     * otherwise, and both steps put a date in the subtitle slot.
     */
    @Override
    public void initFastRedeemVolView() {
        desTv.setText(getString(isHBFund ? R.string.unit_yuan : R.string.unit_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2)));
        List<StepItem> stepList = new ArrayList<>();
        String applyDate;
        // Length decides the format: more than 8 characters is read as yyyyMMddHHmmss, so a
        // 14-character value becomes yyyy-MM-dd HH:mm:ss and an 8-character one becomes
        // yyyy-MM-dd. A null operDate falls back to transactionDate.
        if (mApplyInfo.operDate != null && mApplyInfo.operDate.length() > 8) {
            applyDate = TimeUtils.changeTimeFormat(mApplyInfo.operDate, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (mApplyInfo.operDate != null) {
            applyDate = TimeUtils.changeTimeFormat(mApplyInfo.operDate, "yyyyMMdd", "yyyy-MM-dd");
        } else {
            applyDate = TimeUtils.changeTimeFormat(mApplyInfo.transactionDate, "yyyyMMdd", "yyyy-MM-dd");
        }
        stepList.add(new StepItem(
                getString(R.string.fast_redeem_info_1_sell)
                , applyDate, TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        // Stays empty when there is no confirm date, so the second step then has a blank subtitle.
        String confirmData = "";
        if (mApplyInfo.transactonCfmDate != null && mApplyInfo.transactonCfmDate.length() > 8) {
            confirmData = TimeUtils.changeTimeFormat(mApplyInfo.transactonCfmDate, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        } else if (mApplyInfo.transactonCfmDate != null) {
            confirmData = TimeUtils.changeTimeFormat(mApplyInfo.transactonCfmDate, "yyyyMMdd", "yyyy-MM-dd");
        }
        stepList.add(new StepItem(
                getString(R.string.fast_redeem_info_2)
                , confirmData, TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));

        stepView.setDataList(stepList);
    }

    /**
     * Private redeem (type 11). The amount always uses the share unit, and the timeline has two
     * steps plus a third only when a payment date is present.
     */
    @Override
    public void initPrivateVolView() {
        desTv.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2)));
        List<StepItem> stepList = new ArrayList<>();
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getApplicationVol()) ? getString(R.string.time_line_vol_top_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2))
                        : getString(R.string.time_line_vol_top_default)
                , "", TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getTransactonCfmDate()) ? getString(R.string.time_line_vol_center, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd"))
                        : getString(R.string.confirm_fen)
                , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        String paymentDate = mApplyInfo.getPaymentDate();
        if (!StringUtils.isEmpty(paymentDate)) {
            stepList.add(new StepItem(
                    getString(R.string.time_line_vol_bottom2, TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd"))
                    , getString(R.string.paymentdate_tip), TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        }
        stepView.setDataList(stepList);
    }

    /**
     * Non-portfolio redeem: like initPrivateVolView, but the unit switches to yuan for the funds
     * that isHBFund marks.
     */
    @Override
    public void initNotPortFolioVolView() {
        desTv.setText(getString(isHBFund ? R.string.unit_yuan : R.string.unit_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2)));
        List<StepItem> stepList = new ArrayList<>();
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getApplicationVol()) ? getString(isHBFund ? R.string.time_line_vol_top_yuan : R.string.time_line_vol_top_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2))
                        : getString(R.string.time_line_vol_top_default)
                , "", TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getTransactonCfmDate()) ? getString(R.string.time_line_vol_center, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd"))
                        : getString(R.string.confirm_fen)
                , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        String paymentDate = mApplyInfo.getPaymentDate();
        if (!StringUtils.isEmpty(paymentDate)) {
            stepList.add(new StepItem(
                    getString(R.string.time_line_vol_bottom2, TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd"))
                    , getString(R.string.paymentdate_tip), TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        }
        stepView.setDataList(stepList);
    }

    /**
     * Redeem from portfolio types "f" and "g", with portfolio-specific step strings; the payment
     * step is again optional.
     */
    @Override
    public void initSmartMoneyAnd28WheeledVOLView() {
        desTv.setText(getString(R.string.unit_fen, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2)));
        List<StepItem> stepList = new ArrayList<>();
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getApplicationVol()) ? getString(R.string.time_line_vol_top_portfolio_smart_money, MathUtils.getDecimalString(mApplyInfo.getApplicationVol(), 2))
                        : getString(R.string.time_line_vol_top_portfolio_smart_money_default)
                , "", TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getTransactonCfmDate()) ? getString(R.string.time_line_vol_center_portfolio_smart_money, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd"))
                        : getString(R.string.confirm_fen)
                , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        String paymentDate = mApplyInfo.getPaymentDate();
        if (!StringUtils.isEmpty(paymentDate)) {
            stepList.add(new StepItem(
                    getString(R.string.time_line_vol_bottom_portfolio_smart_money2, TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd"))
                    , getString(R.string.paymentdate_tip), TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        }
        stepView.setDataList(stepList);
    }

    /**
     * Debt portfolio redeem ("h"): the amount line shows the redeemed share as a percentage, and
     * the first step carries no figure.
     */
    @Override
    public void initDebtVolView() {
        desTv.setText(DataConvertUtils.decimalToPercent(mApplyInfo.getRedeemPercent()));
        List<StepItem> stepList = new ArrayList<>();
        stepList.add(new StepItem(
                getString(R.string.time_line_vol_top_portfolio_debt), "", TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getTransactonCfmDate()) ? getString(R.string.time_line_vol_center_portfolio_debt, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd"))
                        : getString(R.string.time_line_vol_center_portfolio_debt_default)
                , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        String paymentDate = mApplyInfo.getPaymentDate();
        if (!StringUtils.isEmpty(paymentDate)) {
            stepList.add(new StepItem(
                    getString(R.string.time_line_vol_bottom_portfolio_debt2, TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd"))
                    , getString(R.string.paymentdate_tip), TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        }
        stepView.setDataList(stepList);
    }

    /**
     * Salary-plus portfolio redeem ("i"); the amount and steps use the same strings as
     * initDebtVolView.
     */
    @Override
    public void initSalaryPlusVolView() {
        desTv.setText(DataConvertUtils.decimalToPercent(mApplyInfo.getRedeemPercent()));
        List<StepItem> stepList = new ArrayList<>();
        stepList.add(new StepItem(
                getString(R.string.time_line_vol_top_portfolio_debt), "", TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                !StringUtils.isEmpty(mApplyInfo.getTransactonCfmDate()) ? getString(R.string.time_line_vol_center_portfolio_debt, TimeUtils.changeTimeFormat(mApplyInfo.getTransactonCfmDate(), "yyyyMMdd", "yyyy-MM-dd"))
                        : getString(R.string.time_line_vol_center_portfolio_debt_default)
                , "", TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        String paymentDate = mApplyInfo.getPaymentDate();
        if (!StringUtils.isEmpty(paymentDate)) {
            stepList.add(new StepItem(
                    getString(R.string.time_line_vol_bottom_portfolio_debt2, TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd"))
                    , getString(R.string.paymentdate_tip), TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
        }
        stepView.setDataList(stepList);
    }

    @Override
    public void showRecommendFunds(List<FundInfo> fundInfoList) {
        // The recommendation title and list stay hidden until the presenter returns funds.
        recommendTitleTv.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        mAdapter.setDataList(fundInfoList);
    }

    @Override
    public void setCancelDealEnable(boolean visible) {
        // The presenter decides visibility; GONE also removes the button's space from the action
        // bar.
        actionBarRightTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Failure layout for subCode "1": failure icon, red title, order number rows hidden, then two
     * completed steps and a failed third step.
     */
    private void showOnKeyDepositFail() {
        titleIv.setImageResource(R.drawable.jhcg_fail);
        titleTv.setText(getString(R.string.onkey_deposit_fail));
        titleTv.setTextColor(ContextCompat.getColor(this, R.color.alert_red));
        desTv.setText(getString(R.string.unit_yuan, MathUtils.getDecimalString(mApplyInfo.getApplicationAmt(), 2)));
        orderNumberTv.setVisibility(View.GONE);
        orderNumberLabelTv.setVisibility(View.GONE);
        List<StepItem> stepList = new ArrayList<>();
        stepList.add(new StepItem(
                getString(R.string.order_succeed),
                "",
                ContextCompat.getColor(this, R.color.black_text),
                -1,
                TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                getString(R.string.thwallet_recharge_succ),
                "",
                ContextCompat.getColor(this, R.color.black_text),
                -1,
                TradeResultStepView.COMPLECTED_DRAWABLE_RES));
        stepList.add(new StepItem(
                getString(R.string.deal_fail), getString(R.string.deal_fail_tip),
                ContextCompat.getColor(this, R.color.alert_red),
                ContextCompat.getColor(this, R.color.alert_red),
                TradeResultStepView.FAIL_DRAWABLE_RES));
        // The line colour is set before the data list, ahead of the steps it joins.
        stepView.setLineColor(ContextCompat.getColor(this, R.color.primary_blue));
        stepView.setDataList(stepList);
    }

    @Override
    public void showCancelDealAvailable() {
        // Re-enabled first so the button works again even when the method returns early below.
        actionBarRightTv.setEnabled(true);
        if (getFragmentManager() == null || mApplyInfo == null) {
            return;
        }
        MiratiaPasswordDialog mMiratiaPasswordDialog = new MiratiaPasswordDialog();
        mMiratiaPasswordDialog.setOnPasswordDialogClickListner(new OnPasswordDialogClickListner() {
            @Override
            public void onClickCancle() {

            }

            @Override
            public void onClickConfirm(String passWord) {
                // Builds a fresh request holding only the serial number, password, account id and,
                // when present, the portfolio code, rather than resending the whole order.
                ApplyInfo applyInfo = new ApplyInfo();
                applyInfo.setSheetSerialNo(mApplyInfo.getSheetSerialNo());
                applyInfo.setTransPwd(passWord);
                if (!StringUtils.isEmpty(mApplyInfo.getPortfolioCode())) {
                    applyInfo.setPortfolioCode(mApplyInfo.getPortfolioCode());
                }
                applyInfo.setTransactionAccountId(mApplyInfo.getTransactionAccountId());
                mPresenter.requestCancel(mUserInfo.getCustToken(), applyInfo);
                // Disabled until the presenter answers through showCancelDealSucceed or
                // showCancelDealFailed.
                actionBarRightTv.setEnabled(false);
            }

            @Override
            public void onClickForget() {
                // Forgotten password goes to the login bundle with fixed route arguments; the
                // dialog itself does nothing more here.
                UserLoginSkipInterface.toUserLoginBundle("18706004", 8);
            }
        });
        mMiratiaPasswordDialog.setMsg(getString(R.string.cancel_deal_input_password));
        mMiratiaPasswordDialog.show(getSupportFragmentManager(), "MiratiaPasswordDialog");
    }

    /**
     * Cancel is not possible: the button is re-enabled and a confirm dialog with the time-out
     * title and message is shown.
     */
    @Override
    public void showCancelDealUnavailable() {
        actionBarRightTv.setEnabled(true);
        if (getFragmentManager() == null) {
            return;
        }
        MiratiaConfirmDialog cancelDealDialog = new MiratiaConfirmDialog();
        cancelDealDialog.setTitle(getString(R.string.cancel_deal_out_time));
        cancelDealDialog.setMsg(getString(R.string.cancel_deal_out_time_info));
        cancelDealDialog.show(getSupportFragmentManager(), "MiratiaConfirmDialog");
    }

    @Override
    public void showCancelDealSucceed(CancelResult cancelResult) {
        showCancelView(cancelResult);
    }

    /**
     * A null result leaves the screen unchanged. Otherwise the cancel button is hidden and the
     * header switches to the cancel-success state.
     */
    private void showCancelView(CancelResult cancelResult) {
        if (cancelResult != null) {
            actionBarRightTv.setVisibility(View.GONE);
            titleIv.setImageResource(R.drawable.ic_suc);
            titleTv.setTextColor(ContextCompat.getColor(this, R.color.deficit_property));
            titleTv.setText(R.string.cancel_deal_succeed);
            // The cancel time is read as a date only (yyyyMMdd) and replaces the trade time row;
            // an empty operDate blanks the row.
            if (StringUtils.isEmpty(cancelResult.operDate)) {
                tradeTimeTv.setText("");
            } else {
                tradeTimeTv.setText(TimeUtils.changeTimeFormat(cancelResult.operDate, "yyyyMMdd", "yyyy-MM-dd"));
            }
            List<StepItem> stepList = new ArrayList<>();
            // Conversion cancels show two completed steps; every other type shows order and cancel
            // steps, plus a pending refund step.
            if (13 == mTradeType) {
                stepList.add(new StepItem(
                        getString(R.string.fund_convert_step_first),
                        "",
                        ContextCompat.getColor(this, R.color.black_text),
                        ContextCompat.getColor(this, R.color.gray_input_hint),
                        TradeResultStepView.COMPLECTED_DRAWABLE_RES));
                stepList.add(new StepItem(
                        getString(R.string.fund_convert_cancel_second),
                        "",
                        ContextCompat.getColor(this, R.color.black_text),
                        ContextCompat.getColor(this, R.color.gray_input_hint),
                        TradeResultStepView.COMPLECTED_DRAWABLE_RES));
            } else {
                String paymentDate = cancelResult.paymentDate;
                // The payment date gets a fixed end-of-day time, so yyyyMMdd becomes "yyyy-MM-dd
                // 23:59"; without a date an empty string goes into the format.
                if (!StringUtils.isEmpty(paymentDate)) {
                    paymentDate = TimeUtils.changeTimeFormat(paymentDate, "yyyyMMdd", "yyyy-MM-dd")
                            + " 23:59";
                } else {
                    paymentDate = "";
                }
                stepList.add(new StepItem(
                        getString(R.string.order_succeed),
                        "",
                        ContextCompat.getColor(this, R.color.black_text),
                        ContextCompat.getColor(this, R.color.gray_input_hint),
                        TradeResultStepView.COMPLECTED_DRAWABLE_RES));
                stepList.add(new StepItem(
                        getString(R.string.cancel_order),
                        "",
                        ContextCompat.getColor(this, R.color.black_text),
                        ContextCompat.getColor(this, R.color.gray_input_hint),
                        TradeResultStepView.COMPLECTED_DRAWABLE_RES));
                // Types 1 and 11 get no third step, so their cancel timeline has only the two
                // completed steps.
                if (1 != mTradeType && 11 != mTradeType)
                    stepList.add(new StepItem(
                            getString(R.string.cancel_order_result_time, paymentDate),
                            "",
                            ContextCompat.getColor(this, R.color.gray_input_hint),
                            ContextCompat.getColor(this, R.color.gray_input_hint),
                            TradeResultStepView.UNCOMPLECTED_DRAWABLE_RES));
            }
            stepView.setDataList(stepList);
        }
    }

    @Override
    public void showCancelDealFailed() {
        // Only re-enables the button so the user can try cancelling again.
        actionBarRightTv.setEnabled(true);
    }

    @Override
    public void showShare(FundInfo fundInfo) {
        // A null fundInfo shows nothing. Type 12 shares fundTag1; if that is empty, shareContent
        // becomes "" and showShareDialog opens nothing.
        if (fundInfo != null) {
            if (mTradeType == 12) {
                shareContent = fundInfo.fundTag1;
                if (StringUtils.isEmpty(shareContent)) {
                    shareContent = "";
                }
                showShareDialog();
            } else {
                String fundCode = fundInfo.getFundCode();
                if (isPortFolio) {
                    // setupInc is a ratio scaled to a percentage: "0.1234" becomes 12.34, printed
                    // with two decimals and followed by "%".
                    double fundIncDouble = DataConvertUtils.stringToDouble(fundInfo.getSetupInc()) * 100;
                    String netValue = MathUtils.getDecimalString(fundIncDouble, 2);
                    String fundName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(getPortfolioCode());
                    shareContent = getString(R.string.share_content_portFolio, fundName, netValue) + "%";
                } else {
                    // Funds that isHuobi marks share the income ratio with four decimals and a
                    // "%"; other funds share the net value with four decimals and no sign.
                    if (PropertyInfoManager.getInstance().isHuobi(fundCode)) {
                        String netValue = MathUtils.getDecimalString(fundInfo.getFundIncomeRatio(), 4);
                        String fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
                        shareContent = getString(R.string.share_content_incomeValue, fundName, netValue) + "%";
                    } else {
                        String netValue = MathUtils.getDecimalString(fundInfo.getFundNetValue(), 4);
                        String fundName = PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode);
                        shareContent = getString(R.string.share_content, fundName, netValue);
                    }
                }
                showShareDialog();
            }
        }
    }

    /**
     * Opens the share picker only when shareContent is non-empty. For type 2 the link is appended
     * to the text; other types receive the link as a separate argument.
     */
    public void showShareDialog() {
        if (!StringUtils.isEmpty(shareContent)) {
            ShareUtil.showShareDialog(TradeResultActivity.this, 2047, new OnShareSelectListener() {
                @Override
                public void onSelect(int type) {
                    String title = TradeResultActivity.this.getString(R.string.share_title);
                    StringBuilder stringBuilder = new StringBuilder(shareContent);
                    // 短信分享：正文后附链接
                    if (type == 2) {
                        stringBuilder.append("\n");
                        stringBuilder.append(shareLoadUrl);
                        stringBuilder.append("【星河财富】");
                        // The title goes on its own line above the body; substring(0) turns the
                        // builder into the full text.
                        ShareUtil.shareText(type, title + "\n" + stringBuilder.substring(0));
                    } else {
                        ShareUtil.shareMedia(
                                TradeResultActivity.this,
                                type,
                                title,
                                stringBuilder.substring(0),
                                shareLoadUrl);
                    }
                }
            });
        }
    }

    @OnClick(R2.id.actionBarBackTv)
    public void onBack(View view) {
        // For a type 0 buy of a wallet fund, back first opens the property page and then closes
        // this one.
        if (mTradeType == 0 && TradeInfoManager.isThWallet(getFundCode())) {
            PropertySkipInterface.toPropertyBundle("18706004", 15);
        }
        finish();
    }

    /**
     * Asks the presenter whether the order can still be cancelled. The answer arrives in
     * showCancelDealAvailable or showCancelDealUnavailable, and both re-enable the button.
     */
    @OnClick(R2.id.actionBarRightTv)
    public void onCancelDeal(View view) {
        if (mApplyInfo != null) {
            ApplyInfo applyInfo = new ApplyInfo();
            applyInfo.setSheetSerialNo(mApplyInfo.getSheetSerialNo());
            // An empty portfolio code is sent as "", unlike the confirm step, which leaves the
            // field unset.
            applyInfo.setPortfolioCode(StringUtils.isEmpty(mApplyInfo.getPortfolioCode()) ? "" : mApplyInfo.getPortfolioCode());
            applyInfo.setTransactionAccountId(mApplyInfo.getTransactionAccountId());
            mPresenter.requestQueryCancel(mUserInfo.getCustToken(), applyInfo);
            actionBarRightTv.setEnabled(false);
        }
    }

    @OnClick(R2.id.shareContainer)
    public void onShare(View view) {
        if (mTradeType == 0 || 10 == mTradeType) {
            // Analytics record the product code: the portfolio code for portfolios, the fund code
            // otherwise.
            UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "click", "clk_buy_result_share", "productCode", isPortFolio ? mApplyInfo.getPortfolioCode() : mApplyInfo.getFundCode());
        } else {
            UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "click", "clk_sell_result_share", "productCode", isPortFolio ? mApplyInfo.getPortfolioCode() : mApplyInfo.getFundCode());
        }
        // Exactly one of the two codes is non-empty, chosen by isPortFolio, so the presenter knows
        // which kind of value to fetch.
        String fundCode;
        if (isPortFolio) {
            fundCode = "";
        } else {
            fundCode = getFundCode();
        }
        String portfolioCode;
        if (isPortFolio) {
            portfolioCode = getPortfolioCode();
        } else {
            portfolioCode = "";
        }

        // Cached text skips the request; otherwise the presenter's answer reaches showShare, which
        // fills the cache and opens the dialog.
        if (!StringUtils.isEmpty(shareContent)) {
            showShareDialog();
        } else {
            mPresenter.requestShareValue(fundCode, portfolioCode);
        }
    }

    @OnClick(R2.id.sureButton)
    public void onSure(View view) {
        // Type 12 opens the trade record list and does not call finish here.
        if (12 == mTradeType) {
            // 指数轮动，查看记录
            PropertySkipInterface.toTradeList("18706004", "3", 1);
            UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "click", "clk_Indexrotation_record");
        } else {
            if (mTradeType == 0) {
                UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "click", "clk_fund_till_pay_succ_finish");
                // A wallet buy opens the property page and returns early, skipping the page path
                // logic below.
                if (TradeInfoManager.isThWallet(getFundCode())) {
                    PropertySkipInterface.toPropertyBundle("18706004", 15);
                    finish();
                    return;
                }
            } else if (10 == mTradeType) {
                UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "click", "clk_private_result_check");
            } else {
                UserEventAnalysis.onCommenEvent(TradeResultActivity.this, "click", "clk_sale_fund_till_ord_succ_finish");
            }
            // Page path 1 just closes the page. Any other value may first open a holding page:
            // portfolio type "i" is checked before isPortFolio, and a plain fund opens nothing
            // before finish.
            if (1 == mPagePath) {
                // 直接完成-当前页关闭
                finish();
            } else {
                String portfolioCode = getPortfolioCode();
                String type = PortFolioInfoManager.getInstance().getPortfolioTypeByPortfolioCode(portfolioCode);
                if ("i".equals(type)) {
                    DirectInvestSkipInterface.toSalaryStrategyHold("18706004", getFundCode(), portfolioCode);
                } else if (isPortFolio) {
                    InvestPortFolioSkipInterface.toInvestPortFolioHoldDetail("18706004", portfolioCode);
                }
                finish();
            }
        }
    }

    /**
     * Opens the detail page of the tapped recommended fund; position indexes the adapter's current
     * data list.
     */
    @Override
    public void onItemClick(View view, int position) {
        FundInfo item = (FundInfo) mAdapter.getDataList().get(position);
        H5AndNativeSkipManager.getInstance().openFundDetail("100000001", item.fundCode, item.fundName);
    }

    /**
     * Adds a 9dp left gap to every item except the first, so items 0, 1 and 2 get offsets 0, 9dp
     * and 9dp and the list starts flush.
     */
    public class GallerySpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            if (itemPosition != 0) {
                outRect.left = ViewCalculateUtils.getInstance().dip2px(TradeResultActivity.this, 9);
            }
        }
    }
}
