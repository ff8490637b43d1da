/*
 * Shows a breakdown of accumulated earnings for the user and a partner. Launched with a
 * LoveFundInfo extra, it parses both earnings strings into two-decimal doubles and their sum. It
 * then draws a pie chart, percentage labels, colored profit totals, display names and two history
 * lists from those values. onCreate must run initExtraData before initViewData, which reads the
 * parsed fields and the views bound in initViews. Two tabs switch between the self and partner
 * history panels and slide an indicator under the chosen tab.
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
import com.miratia.client.lovefund.loveasset.adapter.LoveHistoryProfitListAdapter;
import com.miratia.client.thcommonui.api.chart.piechart.MiratiaPieChart;
import com.miratia.client.thcommonui.api.listview.NoScrollListView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;
import com.miratia.client.thutils.api.statusbar.StatusBarCompat;

import java.util.ArrayList;

public class LoveProfitActivity extends LoveFundBaseActivity implements View.OnClickListener {

    /**
     * Compared with each formatted profit to pick the black text color, and used as the chart's
     * center value when there is nothing to chart.
     */
    private static final String ZERO = "0.00";
    private View imgBack;
    private MiratiaTextView mProductInfoTextView;

    private MiratiaPieChart pieChart;

    private LoveFundInfo loveFundInfo;
    private MiratiaTextView textViewLoveFundPercent;
    private MiratiaTextView textViewLoveFundLoverPercent;

    /**
     * These stay 0.0 when the info or its earnings string is absent, and initViewData treats that
     * as the all-zero case.
     */
    private double selfProfitDouble = 0.0;
    private double loverProfitDouble = 0.0;
    private double totalProfitDouble = 0.0;
    private LinearLayout layoutSelfPercent;
    private LinearLayout layoutLoverPercent;
    private MiratiaTextView textViewName;
    private MiratiaTextView textViewLoverName;
    private MiratiaTextView textViewTabSelf;
    private MiratiaTextView textViewTabLover;
    private ImageView tabIndicator;
    private View layoutProfitSelf;
    private View layoutProfitLover;
    private MiratiaTextView textViewSelfTotalProfit;
    private NoScrollListView listViewSelf;
    private MiratiaTextView textViewLoverTotalProfit;
    private NoScrollListView listViewLover;

    /**
     * Built on the application context; the info goes under the "loveFundInfo" key that
     * initExtraData reads back, so the two keys must stay identical.
     */
    public static Intent newIntent(LoveFundInfo info) {
        Intent intent = new Intent(LauncherApplicationAgent.getInstance().getApplicationContext(), LoveProfitActivity.class);
        intent.putExtra("loveFundInfo", info);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        // Order matters: initExtraData fills the profit fields, initViews binds the views, and
        // initViewData uses both.
        initExtraData();
        initViews();
        initViewData();
    }

    @Override
    protected void initExtraData() {

        // If the extra is missing, loveFundInfo stays null and the profits stay 0.0, so
        // initViewData fills no labels and only the gray placeholder chart is drawn.
        loveFundInfo = (LoveFundInfo) getIntent().getSerializableExtra("loveFundInfo");
        if (loveFundInfo != null) {
            // Each side is parsed only when its string is non-empty, so a missing value counts as
            // 0.0 instead of being handed to the parser.
            if (!StringUtils.isEmpty(loveFundInfo.getEarnings())) {
                selfProfitDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByString(loveFundInfo.getEarnings());
            }
            if (!StringUtils.isEmpty(loveFundInfo.getLoverEarnings())) {
                loverProfitDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByString(loveFundInfo.getLoverEarnings());
            }
            // The sum goes through the same two-decimal conversion as the parts, so the total
            // matches the precision of the values it is built from.
            totalProfitDouble = PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(selfProfitDouble + loverProfitDouble);

        }
    }

    @Override
    protected void initViews() {
        // Every view that onClick compares by identity and that initViewData writes to is bound
        // here, so this must run before either of them.
        imgBack = $(R.id.imgBack);
        imgBack.setOnClickListener(this);
        mProductInfoTextView = $(R.id.productInfoTextView);
        mProductInfoTextView.setOnClickListener(this);
        pieChart = $(R.id.pieChart);
        layoutSelfPercent = $(R.id.layoutSelfPercent);
        layoutLoverPercent = $(R.id.layoutLoverPercent);
        textViewName = $(R.id.textViewName);
        textViewLoverName = $(R.id.textViewLoverName);
        textViewLoveFundPercent = $(R.id.textViewLoveFundPercent);
        textViewLoveFundLoverPercent = $(R.id.textViewLoveFundLoverPercent);
        textViewTabSelf = $(R.id.tab_textview_1);
        textViewTabSelf.setOnClickListener(this);
        textViewTabLover = $(R.id.tab_textview_2);
        // The partner tab is made clickable here; initViewData may later turn that off, which only
        // works because it runs after this line.
        textViewTabLover.setOnClickListener(this);
        tabIndicator = $(R.id.tab_indicator);
        layoutProfitSelf = $(R.id.layoutProfitSelf);
        layoutProfitLover = $(R.id.layoutProfitLover);
        textViewSelfTotalProfit = $(R.id.textViewSelfTotalProfit);
        listViewSelf = $(R.id.listViewSelf);
        textViewLoverTotalProfit =  $(R.id.textViewLoverTotalProfit);
        listViewLover = $(R.id.listViewLover);
    }


    @Override
    protected void initViewData() {
        super.initViewData();
        // Called before the null check, so the chart is set up even without info and falls back to
        // the gray single slice.
        setPieChartData();
        if (loveFundInfo != null) {
            if (selfProfitDouble == 0.0 && loverProfitDouble == 0.0) {
                textViewLoveFundPercent.setText("0.00%");
                textViewLoveFundLoverPercent.setText("0.00%");
            } else {
                // The total can be zero while the parts are not, e.g. 5.00 and -5.00; this branch
                // avoids dividing by zero and shows 0.00% on both sides.
                if (totalProfitDouble != 0.0){
                    // Worked example: self 30.00 and partner 10.00 give a total of 40.00, so the
                    // labels read 75.00% and 25.00%. The partner share is computed as 100 minus
                    // the self share, not from its own division. With self 15.00 and partner
                    // -5.00, the labels read 150.00% and -50.00%.
                    double percentPiece = (selfProfitDouble / totalProfitDouble) * 100.0;
                    textViewLoveFundPercent.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(percentPiece) + "%");
                    double loverPercentPiece = 100.0 - percentPiece;
                    textViewLoveFundLoverPercent.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(loverPercentPiece) + "%");
                }else {
                    textViewLoveFundPercent.setText("0.00%");
                    textViewLoveFundLoverPercent.setText("0.00%");
                }
            }

            // The color is chosen by comparing the formatted text with ZERO. Text equal to ZERO
            // gets black_text; any other result, positive or negative, gets assets_fonts.
            String selfProfit = PropertyInfoManager.getInstance().get2DecimalByDouble(selfProfitDouble);
            if (ZERO.equals(selfProfit)){
                textViewSelfTotalProfit.setText(selfProfit);
                textViewSelfTotalProfit.setTextColor(getResources().getColor(R.color.black_text));
            }else{
                textViewSelfTotalProfit.setText(selfProfit);
                textViewSelfTotalProfit.setTextColor(getResources().getColor(R.color.assets_fonts));
            }

            String loverProfit = PropertyInfoManager.getInstance().get2DecimalByDouble(loverProfitDouble);
            if (ZERO.equals(loverProfit)){
                textViewLoverTotalProfit.setText(loverProfit);
                textViewLoverTotalProfit.setTextColor(getResources().getColor(R.color.black_text));
            }else{
                textViewLoverTotalProfit.setText(loverProfit);
                textViewLoverTotalProfit.setTextColor(getResources().getColor(R.color.assets_fonts));
            }

            // The self name falls back in order: the fund's nickname, then the stored customer
            // name, then the literal "我". The same text goes on the name label and the self tab.
            UserInfo userInfo = PreferencesUtils.getUserInfo();
            if (!StringUtils.isEmpty(loveFundInfo.getNickName())) {
                textViewName.setText(loveFundInfo.getNickName());
                textViewTabSelf.setText(loveFundInfo.getNickName());
            } else {
                if (!StringUtils.isEmpty(userInfo.getCustName())) {
                    textViewName.setText(userInfo.getCustName());
                    textViewTabSelf.setText(userInfo.getCustName());
                } else {
                    textViewName.setText("我");
                    textViewTabSelf.setText("我");
                }
            }

            // When the stored user has no loveStart value, the partner side shows a placeholder
            // and its tab stops taking clicks. Otherwise it shows the partner nickname, or "Ta"
            // when that nickname is empty.
            if (StringUtils.isEmpty(userInfo.getLoveStart())) {
                textViewLoverName.setText("另一半");
                textViewTabLover.setText("另一半");
                textViewTabLover.setClickable(false);
            } else {
                if (StringUtils.isEmpty(loveFundInfo.getLoverNickName())) {
                    textViewLoverName.setText("Ta");
                    textViewTabLover.setText("Ta");
                } else {
                    textViewLoverName.setText(loveFundInfo.getLoverNickName());
                    textViewTabLover.setText(loveFundInfo.getLoverNickName());
                }
            }
            // Registered after the names are set, so the width caps apply to the final text once
            // layout runs.
            resizeTextViewName();

            // An adapter is set only for a non-empty list; otherwise that list view is left
            // without one and shows no rows.
            if (!ListUtils.isEmpty(loveFundInfo.getUserAssetsInfos())){
                listViewSelf.setAdapter(new LoveHistoryProfitListAdapter(this,loveFundInfo.getUserAssetsInfos()));
            }
            if (!ListUtils.isEmpty(loveFundInfo.getLoverAssetsInfos())){
                listViewLover.setAdapter(new LoveHistoryProfitListAdapter(this,loveFundInfo.getLoverAssetsInfos()));
            }
        }

    }

    /**
     * Fills the pie chart from the profit fields and animates it. It relies on initExtraData
     * having run first.
     */
    private void setPieChartData() {
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // Two slices are drawn only when there is info and a non-zero total. Entries go in the
        // order self then partner, matching the blue-then-pink color order below. The doubles are
        // narrowed to float for the chart.
        if (loveFundInfo!=null&&totalProfitDouble!=0.0){
            pieEntries.add(new PieEntry((float) selfProfitDouble, 0));
            pieEntries.add(new PieEntry((float) loverProfitDouble, 1));
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            // Slice values are hidden at both the data-set and data level, so the percent
            // formatter and text styling set below do not show.
            pieDataSet.setDrawValues(false);
            pieDataSet.setSliceSpace(2f);
            pieDataSet.setSelectionShift(5f);
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.rgb(143, 192, 247));
            colors.add(Color.rgb(242, 142, 153));
            pieDataSet.setColors(colors);
            PieData pieData = new PieData(pieDataSet);
            pieData.setDrawValues(false);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(11f);
            pieData.setValueTextColor(Color.WHITE);
            pieChart.setData(pieData);
            pieChart.setCenterText("累计收益(元)", PropertyInfoManager.getInstance().get2DecimalByDouble(totalProfitDouble));
        }else{
            // A single 100-unit gray slice keeps a full ring visible when there is nothing to
            // split, and the center shows ZERO.
            pieEntries.add(new PieEntry((float) 100, 0));
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setDrawValues(false);
            pieDataSet.setSliceSpace(2f);
            pieDataSet.setSelectionShift(5f);
            ArrayList<Integer> colors = new ArrayList<>();
            colors.add(Color.rgb(204, 204, 204));
            pieDataSet.setColors(colors);
            PieData pieData = new PieData(pieDataSet);
            pieData.setDrawValues(false);
            pieData.setValueFormatter(new PercentFormatter());
            pieData.setValueTextSize(11f);
            pieData.setValueTextColor(Color.WHITE);
            pieChart.setData(pieData);
            pieChart.setCenterText("累计收益(元)", ZERO);
        }
        // Redraws the chart and replays the 1400 ms vertical reveal animation.
        pieChart.invalidate();
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Caps each name's width from its row's laid-out width, because widths are only known after
     * layout. The listeners are never removed, so they run again on each global layout pass.
     */
    private void resizeTextViewName() {
        textViewLoveFundPercent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Worked example at density 2: a 300 px row minus 12 dp (24 px), two 8 dp gaps (32
                // px) and 60 dp (120 px) leaves a 124 px maximum for the name.
                int width = layoutSelfPercent.getWidth() - ViewCalculateUtils.getInstance().dip2px(LoveProfitActivity.this, 12) -
                        ViewCalculateUtils.getInstance().dip2px(LoveProfitActivity.this, 8) * 2 - ViewCalculateUtils.getInstance().dip2px(LoveProfitActivity.this, 60);
                textViewName.setMaxWidth(width);
            }
        });
        layoutLoverPercent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = layoutLoverPercent.getWidth() - ViewCalculateUtils.getInstance().dip2px(LoveProfitActivity.this, 12) -
                        ViewCalculateUtils.getInstance().dip2px(LoveProfitActivity.this, 8) * 2 - ViewCalculateUtils.getInstance().dip2px(LoveProfitActivity.this, 60);
                textViewLoverName.setMaxWidth(width);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Clicks are routed by comparing the clicked view's identity with the fields bound in
        // initViews.
        if (v == imgBack) {
            onBackPressed();
        } else if (v == mProductInfoTextView) {
            skipToIntroduction();
        }else if (v==textViewTabSelf){
            // Shows only the self panel, then slides the indicator to the self tab's x position
            // and recolors the tabs.
            layoutProfitSelf.setVisibility(View.VISIBLE);
            layoutProfitLover.setVisibility(View.GONE);
            float currentTabIndicatorX = tabIndicator.getX();
            float targetTabIndicatorX = textViewTabSelf.getX();
            // dx is the signed distance from the indicator's current x to the chosen tab's x; it
            // is zero if the tab is already selected.
            float dx = targetTabIndicatorX - currentTabIndicatorX;
            indicatorAnim(currentTabIndicatorX, dx);
            chageTabState(textViewTabSelf);
        }else if (v==textViewTabLover){
            // Mirrors the self branch: only the partner panel is shown and the indicator moves to
            // the partner tab.
            layoutProfitSelf.setVisibility(View.GONE);
            layoutProfitLover.setVisibility(View.VISIBLE);
            float currentTabIndicatorX = tabIndicator.getX();
            float targetTabIndicatorX = textViewTabLover.getX();
            float dx = targetTabIndicatorX - currentTabIndicatorX;
            indicatorAnim(currentTabIndicatorX, dx);
            chageTabState(textViewTabLover);
        }
    }


    /**
     * Animates translationX from the current x to current x plus dx, which equals the target tab's
     * x, over 300 ms.
     */
    private void indicatorAnim(float currentTabIndicatorX, float dx) {
        ObjectAnimator tabIndicatorAnim = ObjectAnimator.ofFloat(tabIndicator, "translationX", currentTabIndicatorX,
                currentTabIndicatorX + dx);
        tabIndicatorAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        tabIndicatorAnim.setDuration(300);
        tabIndicatorAnim.start();
    }

    /**
     * The chosen tab gets the assets_divider color and the other gets black_text_gray. Any other
     * view changes nothing.
     */
    private void chageTabState(View targetView) {
        if (targetView == textViewTabSelf) {
            textViewTabSelf.setTextColor(getResources().getColor(R.color.assets_divider));
            textViewTabLover.setTextColor(getResources().getColor(R.color.black_text_gray));
        } else if (targetView == textViewTabLover) {
            textViewTabSelf.setTextColor(getResources().getColor(R.color.black_text_gray));
            textViewTabLover.setTextColor(getResources().getColor(R.color.assets_divider));
        }
    }

    /**
     * Opens the product introduction web page, titled with the product_intro string.
     */
    private void skipToIntroduction() {
        H5AndNativeSkipManager.getInstance().openNormalH5Page(getActivityApplication(),
                SLBUrl.LOVEFINAICING_INTRO_URL,
                getString(R.string.product_intro));
    }

}
