/*
 * Shows the joint love-fund asset screen: it reads a LoveFundInfo from the launching intent, turns
 * its string amounts into rounded doubles, and fills a two-slice pie chart, percentage labels,
 * per-person breakdowns and name labels from those doubles. The fields set in initExtraData are
 * the shared state that initViewData, the sell-button rule, the pie chart and the sell checks all
 * read, so onCreate must run initExtraData before initViewData. Tapping the tabs swaps the self
 * and lover panels and slides an indicator, while buy and sell run chains of account checks before
 * opening the purchase or redeem screens. Both of those screens use request code 101, and a
 * successful result closes this screen with a "doLoveEvent" flag for its caller.
 */
package com.miratia.client.lovefund.loveasset.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.miratia.app.ifinance.share.love.LoveFundInfo;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.lovefund.app.LoveFundBaseActivity;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.lovefund.loveasset.widget.LoveFundConfirmDialog;
import com.miratia.client.lovefund.lovetalk.ui.LoveFundPurchaseActivity;
import com.miratia.client.lovefund.lovetalk.ui.LoveFundRedeemActivity;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.chart.piechart.MiratiaPieChart;
import com.miratia.client.thcommonui.api.check.CheckAuthHelper;
import com.miratia.client.thcommonui.api.check.CheckOcrAndCertDateHelper;
import com.miratia.client.thcommonui.api.check.CheckPersonInfoAndTaxInfoHelper;
import com.miratia.client.thcommonui.api.check.CheckRiskHelper;
import com.miratia.client.thcommonui.api.risk.PropertyRiskAlertContinueBuyLisnterContainer;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoveAssetsActivity extends LoveFundBaseActivity implements View.OnClickListener {

    /**
     * Read once from the intent extra; when it is null every amount stays 0 and initViewData
     * leaves the labels unfilled.
     */
    private LoveFundInfo loveFundInfo;
    private MiratiaPieChart pieChart;
    private LinearLayout layoutSelfPercent;
    private LinearLayout layoutLoverPercent;
    private MiratiaTextView textViewName;
    private MiratiaTextView textViewLoverName;
    private MiratiaTextView textViewTabSelf;
    private MiratiaTextView textViewTabLover;
    private MiratiaTextView textViewLoveFundPercent;
    private MiratiaTextView textViewLoveFundLoverPercent;
    private View imgBack;
    private View layoutAssetsSelf;
    private View layoutAssetsLover;
    private ImageView tabIndicator;
    private MiratiaButton btnSell, btnBuy;
    private MiratiaTextView textViewSelfAssets;
    private MiratiaTextView textViewSelfConfirmAssets;
    private MiratiaTextView textViewSelfPerAssets;
    private MiratiaTextView textViewSelfBonusAssets;
    private MiratiaTextView textViewLoverAssets;
    private MiratiaTextView textViewLoverConfirmAssets;
    private MiratiaTextView textViewLoverPerAssets;
    private MiratiaTextView textViewLoverBonusAssets;
    private View layoutSelfAssest;
    private View layoutLoverAssest;
    private UserInfo userInfo;

    /**
     * Amounts parsed from loveFundInfo and rounded to two decimals; a missing or empty source
     * string leaves the value at 0.
     */
    private double selfAssetsDouble = 0;
    private double loverAssetsDouble = 0;
    private double selfPerAssetsDouble = 0;
    private double loverPerAssetsDouble = 0;
    private double selfGiftPerAssetsDouble = 0;
    private double loverGiftPerAssetsDouble = 0;
    /**
     * Per-person total of confirmed, pending and gift amounts; totalAssets is the sum of both
     * totals and is the divisor for the percentage labels.
     */
    private double selfTotalAssetsDouble = 0;
    private double loverTotalAssetsDouble = 0;
    private double totalAssets = 0;
    /**
     * Redeemable volume; it decides whether selling opens the redeem screen or shows a refusal
     * dialog.
     */
    private double availbleVol = 0;

    /**
     * Compared with the formatted total to choose between the plain and highlighted text colors.
     */
    private static final String ZERO = "0.00";
    private static final int NO_ASSETS_TYPE = 1;//完全没有资产
    private static final int HAVE_PRE_ASSETS_TYPE = 2;//只有预估资产

    private MiratiaTextView mProductInfoTextView;

    /**
     * Builds the launch intent with the application context and stores the fund info under the
     * same "loveFundInfo" key that initExtraData reads back.
     */
    public static Intent newIntent(LoveFundInfo loveFundInfo) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(),
                LoveAssetsActivity.class);
        intent.putExtra("loveFundInfo", loveFundInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets);
        // Sets the status bar to white to match this screen.
        StatusBarCompat.setStatusBarColor(LoveAssetsActivity.this, ContextCompat.getColor(LoveAssetsActivity.this, R.color.white));
        initExtraData();
        initViews();
        initViewData();
        // Registered only after the views exist, because refreshUserAuth may run on the main
        // thread at any time after this; onDestroy unregisters it again.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initExtraData() {
        // Each amount is parsed only when its string is non-empty, so absent values keep their 0
        // default instead of being passed to the parser.
        loveFundInfo = (LoveFundInfo) getIntent().getSerializableExtra("loveFundInfo");
        if (null != loveFundInfo) {
            if (!StringUtils.isEmpty(loveFundInfo.getAssets())) {
                selfAssetsDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByString(loveFundInfo.getAssets());
            }
            if (!StringUtils.isEmpty(loveFundInfo.getLoverAssets())) {
                loverAssetsDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByString(loveFundInfo.getLoverAssets());
            }
            if (!StringUtils.isEmpty(loveFundInfo.getPerAssets())) {
                selfPerAssetsDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByString(loveFundInfo.getPerAssets());
            }
            if (!StringUtils.isEmpty(loveFundInfo.getLoverPerAssets())) {
                loverPerAssetsDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByString(loveFundInfo.getLoverPerAssets());
            }
            if (!StringUtils.isEmpty(loveFundInfo.getPerGift())) {
                selfGiftPerAssetsDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByString(loveFundInfo.getPerGift());
            }
            if (!StringUtils.isEmpty(loveFundInfo.getLoverPerGift())) {
                loverGiftPerAssetsDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByString(loveFundInfo.getLoverPerGift());
            }
            // Each sum is rounded again to two decimals; for example, assets "100.00", pending
            // "20.50" and gift "5.00" give a self total of 125.50.
            selfTotalAssetsDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(selfAssetsDouble + selfPerAssetsDouble + selfGiftPerAssetsDouble);
            loverTotalAssetsDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(loverAssetsDouble + loverPerAssetsDouble + loverGiftPerAssetsDouble);
            totalAssets = PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(selfTotalAssetsDouble + loverTotalAssetsDouble);
            // Unlike the other amounts, the available balance is parsed without an empty-string
            // check.
            availbleVol = PropertyInfoManager.getInstance().get2DecimalDoubleByString(loveFundInfo.getAvailbal());
        }
    }

    @Override
    protected void initViews() {
        // Looks up every view and wires this activity as the single click listener for the back
        // button, product info, both asset rows, both tabs and both trade buttons; onClick tells
        // them apart by identity.
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        mProductInfoTextView = (MiratiaTextView) $(R.id.productInfoTextView);
        mProductInfoTextView.setOnClickListener(this);
        pieChart = (MiratiaPieChart) $(R.id.pieChart);
        layoutSelfPercent = (LinearLayout) $(R.id.layoutSelfPercent);
        layoutLoverPercent = (LinearLayout) $(R.id.layoutLoverPercent);
        textViewName = (MiratiaTextView) $(R.id.textViewName);
        textViewLoverName = (MiratiaTextView) $(R.id.textViewLoverName);
        textViewLoveFundPercent = (MiratiaTextView) $(R.id.textViewLoveFundPercent);
        textViewLoveFundLoverPercent = (MiratiaTextView) $(R.id.textViewLoveFundLoverPercent);
        layoutSelfAssest = $(R.id.layoutSelfAssest);
        layoutSelfAssest.setOnClickListener(this);
        layoutLoverAssest = $(R.id.layoutLoverAssest);
        layoutLoverAssest.setOnClickListener(this);
        textViewTabSelf = (MiratiaTextView) $(R.id.tab_textview_1);
        textViewTabSelf.setOnClickListener(this);
        textViewTabLover = (MiratiaTextView) $(R.id.tab_textview_2);
        textViewTabLover.setOnClickListener(this);
        tabIndicator = (ImageView) $(R.id.tab_indicator);
        layoutAssetsSelf = $(R.id.layoutAssetsSelf);
        textViewSelfAssets = (MiratiaTextView) $(R.id.textViewSelfAssets);
        textViewSelfConfirmAssets = (MiratiaTextView) $(R.id.textViewSelfConfirmAssets);
        textViewSelfPerAssets = (MiratiaTextView) $(R.id.textViewSelfPerAssets);
        textViewSelfBonusAssets = (MiratiaTextView) $(R.id.textViewSelfBonusAssets);
        layoutAssetsLover = $(R.id.layoutAssetsLover);
        textViewLoverAssets = (MiratiaTextView) $(R.id.textViewLoverAssets);
        textViewLoverConfirmAssets = (MiratiaTextView) $(R.id.textViewLoverConfirmAssets);
        textViewLoverPerAssets = (MiratiaTextView) $(R.id.textViewLoverPerAssets);
        textViewLoverBonusAssets = (MiratiaTextView) $(R.id.textViewLoverBonusAssets);
        btnSell = (MiratiaButton) $(R.id.btnSell);
        btnSell.setOnClickListener(this);
        btnBuy = (MiratiaButton) $(R.id.btnBuy);
        btnBuy.setOnClickListener(this);
    }

    @Override
    protected void initViewData() {
        // Runs before the null check on loveFundInfo, so with no fund info the sell button is
        // disabled and the chart shows its grey placeholder.
        switchBtnState();
        setPieChartData();
        if (null != loveFundInfo) {
            // When both totals are 0, the labels show 0.00% rather than dividing; the inner check
            // on totalAssets also guards the division.
            if (selfTotalAssetsDouble == 0 && loverTotalAssetsDouble == 0) {
                textViewLoveFundPercent.setText("0.00%");
                textViewLoveFundLoverPercent.setText("0.00%");
            } else {
                if (0 != totalAssets) {
                    // The lover share is 100 minus the self share, so the two labels add up to
                    // 100; for example, self 30 and lover 70 give 30.00% and 70.00%.
                    double selfPer = (selfTotalAssetsDouble / totalAssets) * 100;
                    textViewLoveFundPercent.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(selfPer) + "%");
                    textViewLoveFundLoverPercent.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(100 - selfPer) + "%");
                } else {
                    textViewLoveFundPercent.setText("0.00%");
                    textViewLoveFundLoverPercent.setText("0.00%");
                }
            }

            String selfTotal = PropertyInfoManager.getInstance().get2DecimalByDouble(selfTotalAssetsDouble);
            // A total that formats to exactly "0.00" is drawn in the plain text color; any other
            // value uses the asset highlight color.
            if (ZERO.equals(selfTotal)) {
                textViewSelfAssets.setText(selfTotal);
                textViewSelfAssets.setTextColor(getResources().getColor(R.color.black_text));
            } else {
                textViewSelfAssets.setText(selfTotal);
                textViewSelfAssets.setTextColor(getResources().getColor(R.color.assets_fonts));
            }

            textViewSelfConfirmAssets.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(selfAssetsDouble));
            textViewSelfPerAssets.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(selfPerAssetsDouble));
            textViewSelfBonusAssets.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(selfGiftPerAssetsDouble));

            String loverTotal = PropertyInfoManager.getInstance().get2DecimalByDouble(loverTotalAssetsDouble);
            if (ZERO.equals(loverTotal)) {
                textViewLoverAssets.setText(loverTotal);
                textViewLoverAssets.setTextColor(getResources().getColor(R.color.black_text));
            } else {
                textViewLoverAssets.setText(loverTotal);
                textViewLoverAssets.setTextColor(getResources().getColor(R.color.assets_fonts));
            }

            textViewLoverConfirmAssets.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(loverAssetsDouble));
            textViewLoverPerAssets.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(loverPerAssetsDouble));
            textViewLoverBonusAssets.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(loverGiftPerAssetsDouble));
            // Reloaded from preferences here, and again by refreshUserAuth after the matching
            // event, so the name and relationship fields below use the latest stored user.
            userInfo = PreferencesUtils.getUserInfo();
            // Own name falls back from the fund nickname to the stored customer name to the
            // literal "我", and is written to both the header label and the self tab.
            if (!StringUtils.isEmpty(loveFundInfo.getNickName())) {
                textViewName.setText(loveFundInfo.getNickName());
                textViewTabSelf.setText(loveFundInfo.getNickName());
            } else if (!StringUtils.isEmpty(userInfo.getCustName())) {
                textViewName.setText(userInfo.getCustName());
                textViewTabSelf.setText(userInfo.getCustName());
            } else {
                textViewName.setText("我");
                textViewTabSelf.setText("我");
            }
            // With no relationship start date stored, the lover label gets a placeholder and the
            // lover tab is made unclickable; otherwise the lover nickname is shown, falling back
            // to "Ta".
            if (StringUtils.isEmpty(userInfo.getLoveStart())) {
                textViewLoverName.setText("另一半");
                textViewTabLover.setText("另一半");
                textViewTabLover.setClickable(false);
            } else if (StringUtils.isEmpty(loveFundInfo.getLoverNickName())) {
                textViewLoverName.setText("Ta");
                textViewTabLover.setText("Ta");
            } else {
                textViewLoverName.setText(loveFundInfo.getLoverNickName());
                textViewTabLover.setText(loveFundInfo.getLoverNickName());
            }
            // Runs last, after both names are set, so the width caps apply to the final text.
            resizeTextViewName();
        }
    }

    private void switchBtnState() {
        // Disabled when neither pending plus gift nor confirmed assets are positive. If this test
        // fails, then one of those amounts is positive, so the next condition always holds and the
        // button is enabled; availbleVol never changes the outcome here.
        if (selfPerAssetsDouble + selfGiftPerAssetsDouble <= 0 && selfAssetsDouble <= 0) {
            btnSell.setBackgroundResource(R.color.btn_enable);
            btnSell.setEnabled(false);
        } else if (selfPerAssetsDouble + selfGiftPerAssetsDouble > 0 || availbleVol > 0 || selfAssetsDouble > 0) {
            btnSell.setBackgroundResource(R.color.btn_redeem);
            btnSell.setEnabled(true);
        }

    }

    private void setPieChartData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // A real chart needs fund info and at least one non-zero total; otherwise a single grey
        // slice of 100 stands in for an empty fund.
        if (null != loveFundInfo && (selfTotalAssetsDouble != 0 || loverTotalAssetsDouble != 0)) {
            // Self is the first entry and lover the second, matching the order of the two colors
            // added below.
            entries.add(new PieEntry((float) selfTotalAssetsDouble, 0));
            entries.add(new PieEntry((float) loverTotalAssetsDouble, 1));

            PieDataSet dataSet = new PieDataSet(entries, "");
            // Slice values are hidden; the percentages appear in the separate text views instead.
            dataSet.setDrawValues(false);
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(Color.rgb(143, 192, 247));
            colors.add(Color.rgb(242, 142, 153));
            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setDrawValues(false);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            pieChart.setData(data);
            // The center shows the combined total, for example "125.50" when the self total is
            // 125.50 and the lover total is 0.
            pieChart.setCenterText("爱资产(元)", PropertyInfoManager.getInstance().get2DecimalByDouble(totalAssets));
        } else {
            entries.add(new PieEntry(100, 0));
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawValues(false);
            dataSet.setSliceSpace(2f);
            dataSet.setSelectionShift(5f);
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(Color.rgb(204, 204, 204));

            dataSet.setColors(colors);

            PieData data = new PieData(dataSet);
            data.setDrawValues(false);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.WHITE);
            pieChart.setData(data);
            pieChart.setCenterText("爱资产(元)", "0.00");
        }
        // Redraws with the new data and then plays a 1400 ms vertical reveal animation.
        pieChart.invalidate();
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Caps each name label so it does not crowd out the rest of its row: row width minus 12dp,
     * twice 8dp and 60dp, i.e. 88dp less. A 200dp-wide row gives a 112dp limit.
     */
    private void resizeTextViewName() {
        // The self listener is attached to the percent label's observer but measures
        // layoutSelfPercent. Neither listener is removed, so both recompute on every global layout
        // pass.
        textViewLoveFundPercent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int textViewWidth = layoutSelfPercent.getWidth() - ViewCalculateUtils.getInstance().dip2px(LoveAssetsActivity.this, 12)
                                - ViewCalculateUtils.getInstance().dip2px(LoveAssetsActivity.this, 8) * 2
                                - ViewCalculateUtils.getInstance().dip2px(LoveAssetsActivity.this, 60);
                        textViewName.setMaxWidth(textViewWidth);
                    }
                });
        layoutLoverPercent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int textViewWidth = layoutLoverPercent.getWidth() - ViewCalculateUtils.getInstance().dip2px(LoveAssetsActivity.this, 12)
                                - ViewCalculateUtils.getInstance().dip2px(LoveAssetsActivity.this, 8) * 2
                                - ViewCalculateUtils.getInstance().dip2px(LoveAssetsActivity.this, 60);
                        textViewLoverName.setMaxWidth(textViewWidth);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the stored fields, so each branch handles exactly
        // one wired view.
        if (v == imgBack) {
            onBackPressed();
        } else if (v == mProductInfoTextView) {
            skipToIntroduction();
        } else if (v == layoutSelfAssest) {
            // Argument 1 opens the history for self and 2 for the lover; the same fund info is
            // forwarded unchanged.
            openHistoryActivity(1);
        } else if (v == layoutLoverAssest) {
            openHistoryActivity(2);
        } else if (v == textViewTabSelf) {
            layoutAssetsSelf.setVisibility(View.VISIBLE);
            layoutAssetsLover.setVisibility(View.GONE);
            // Passes the indicator's current x and the distance to the selected tab's x, so the
            // animation ends aligned with that tab.
            float translateX = tabIndicator.getX();
            indicatorAnim(translateX, textViewTabSelf.getX() - translateX);
            chageTabState(textViewTabSelf);
        } else if (v == textViewTabLover) {
            layoutAssetsSelf.setVisibility(View.GONE);
            layoutAssetsLover.setVisibility(View.VISIBLE);
            float translateX = tabIndicator.getX();
            indicatorAnim(translateX, textViewTabLover.getX() - translateX);
            chageTabState(textViewTabLover);
        } else if (v == btnSell) {
            // Selling runs the auth and balance checks in checkUserState before anything opens.
            checkUserState();
        } else if (v == btnBuy) {
            // Buying starts the chain of account checks; each step continues only when the one
            // before it passes.
            checkTradePreStep1();
        }
    }


    /**
     * 证件OCR及有效期检查
     */
    private void checkTradePreStep1() {
        // The next step runs only from the helper's callback, so the later checks are skipped
        // unless the ID document check reports valid.
        CheckOcrAndCertDateHelper.checkOcrAndCertDateWhenTrade(this, new CheckOcrAndCertDateHelper.CheckOcrAndCertDateContinueCallback() {

            @Override
            public void continueWhenOcrAndCertDateValid() {
                checkTradePreStep2();
            }
        });
    }

    /**
     * 风险测评
     */
    private void checkTradePreStep2() {
        // Requires, in order, authentication, a trade password, complete personal and tax info,
        // and then a risk check on the love fund code. Each failed helper check stops the chain at
        // that point.
        if (CheckAuthHelper.getInstance().isAuth(this)) {
            if (CheckAuthHelper.getInstance().hasTraderPWD(this)) {
                if (CheckPersonInfoAndTaxInfoHelper.getInstance().checkPersonInfoAndTaxInfo(getSupportFragmentManager())) {
                    // A true result buys at once; otherwise the risk helper holds
                    // mContinueBuyLisnter, which can still start the purchase if the user chooses
                    // to continue after the risk alert.
                    if (CheckRiskHelper.getInstance().checkRisk(TradeInfoManager.getLoveFundCode(), "", "", "",
                            getSupportFragmentManager(), mContinueBuyLisnter)) {
                        skipToBuy();
                    }
                }
            }
        }
    }

    /**
     * Callback handed to the risk check; it leads to the same purchase screen as a passed check.
     */
    private PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter mContinueBuyLisnter = new PropertyRiskAlertContinueBuyLisnterContainer.ContinueBuyLisnter() {
        @Override
        public void onRiskAlertBuyContinue() {
            skipToBuy();
        }
    };

    private void indicatorAnim(float translateX, float x) {
        // Animates translationX from the given start to start plus offset over 300 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(tabIndicator, "translationX", translateX, translateX + x);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.setDuration(300);
        anim.start();
    }

    /**
     * Highlights the selected tab and greys the other; buy and sell appear only on the self tab
     * and are hidden on the lover tab.
     */
    private void chageTabState(View view) {
        if (view == textViewTabSelf) {
            textViewTabSelf.setTextColor(getResources().getColor(R.color.assets_divider));
            textViewTabLover.setTextColor(getResources().getColor(R.color.black_text_gray));
            btnSell.setVisibility(View.VISIBLE);
            btnBuy.setVisibility(View.VISIBLE);
        } else if (view == textViewTabLover) {
            textViewTabSelf.setTextColor(getResources().getColor(R.color.black_text_gray));
            textViewTabLover.setTextColor(getResources().getColor(R.color.assets_divider));
            btnSell.setVisibility(View.GONE);
            btnBuy.setVisibility(View.GONE);
        }
    }


    /**
     * Needs authentication and a trade password first, then chooses by balance. With no available
     * volume, the dialog depends on pending plus gift amounts. For example, available 0, pending
     * 0, gift 0 and confirmed 50 matches the first branch and shows the no-assets message. Only a
     * positive available volume opens the redeem screen.
     */
    private void checkUserState() {
        if (CheckAuthHelper.getInstance().isAuth(this)) {
            if (CheckAuthHelper.getInstance().hasTraderPWD(this)) {
                if (availbleVol <= 0 && selfPerAssetsDouble + selfGiftPerAssetsDouble <= 0) {
                    showRefuseDialog(NO_ASSETS_TYPE);
                } else if (availbleVol <= 0 && (selfPerAssetsDouble + selfGiftPerAssetsDouble > 0
                        || selfAssetsDouble > 0)) {
                    showRefuseDialog(HAVE_PRE_ASSETS_TYPE);
                } else if (availbleVol > 0) {
                    skipToSell();
                }
            }
        }
    }

    /**
     * The type picks the message; the pending-assets case also sets a title, and both share the
     * same acknowledge button text.
     */
    private void showRefuseDialog(int type) {
        if (getFragmentManager() != null) {
            LoveFundConfirmDialog dialog = new LoveFundConfirmDialog();
            if (NO_ASSETS_TYPE == type) {
                dialog.setMsg(getString(R.string.noassets_tips));
            } else if (HAVE_PRE_ASSETS_TYPE == type) {
                dialog.setTitle(getString(R.string.perassets_title));
                dialog.setMsg(getString(R.string.perassets_tips));
            }
            dialog.setBtnText(getString(R.string.perassets_kown));
            dialog.show(getSupportFragmentManager(), "MiratiaConfirmDialog");
        }
    }

    private void skipToSell() {//赎回
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // The redeemable volume is handed over as its string form, for example "80.0" for 80.
        Intent intent = LoveFundRedeemActivity.newIntent(new Bundle(), String.valueOf(availbleVol));
        // Request code 101 is shared with the purchase screen so that onActivityResult handles
        // both the same way.
        microApplicationContext.startActivityForResult(getActivityApplication(), intent, 101);
    }

    private void skipToBuy() {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = LoveFundPurchaseActivity.newIntent();
        microApplicationContext.startActivityForResult(getActivityApplication(), intent, 101);
    }

    private void openHistoryActivity(int selfLoverState) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        // Launched without a result code, so returning from history does not close this screen.
        Intent intent = LoveHistoryActivity.newIntent(loveFundInfo, selfLoverState);
        microApplicationContext.startActivity(getActivityApplication(), intent);
    }


    private void skipToIntroduction() {//爱情定投简介
        // Opens the product introduction as an H5 page titled with the product intro string.
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(), SLBUrl.LOVEFINAICING_INTRO_URL,
                getString(R.string.product_intro));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful buy or sell, both launched with code 101, closes this screen and passes
        // "doLoveEvent" = true back to the caller so it can refresh.
        if (resultCode == RESULT_OK && requestCode == 101) {
            Intent intent = new Intent();
            intent.putExtra("doLoveEvent", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Delivered on the main thread; only events with the matching id reload userInfo, and other
     * ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserAuth(EventBusUtils.CommonEvent event) {
        if (event.id == 1021) {
            userInfo = PreferencesUtils.getUserInfo();
        }
    }

}
