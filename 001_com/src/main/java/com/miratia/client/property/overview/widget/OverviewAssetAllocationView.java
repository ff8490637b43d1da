/*
 * Renders the asset allocation card from an overview response inside an ExpandableView that has a
 * folded and an expanded layout. setData chooses between an empty guide and content. The content
 * path fills a pie chart with a legend and a list of reading lines in the folded layout, and fills
 * the history income values and a probability ruler in the expanded layout. The arrow icon
 * switches between the two layouts, and its image is swapped to match the fold state wherever that
 * state changes. The constructor inflates and binds the views once; later calls only change
 * visibility, text and data.
 */
package com.miratia.client.property.overview.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.assets.AssetPositionAnalysis;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.resp.asset.AssetsOverview2Resp;
import com.miratia.client.property.app.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.widget.CursorRuleView;
import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.chart.Formatter;
import com.miratia.client.thlaunchercomui.api.chart.PieChartData;
import com.miratia.client.thlaunchercomui.api.chart.PieChartView;
import com.miratia.client.thlaunchercomui.api.chart.render.HighlightRender;
import com.miratia.client.thlaunchercomui.api.chart.render.LegendRender;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.ArrayList;
import java.util.List;

public class OverviewAssetAllocationView extends LinearLayout {
    /**
     * Slice colors are picked by index modulo 4, so with five cards the fifth (i = 4) gets 4 % 4 =
     * 0, which is the first color again.
     */
    int[] colors = {
            Color.parseColor("#65A6E7"),
            Color.parseColor("#FFE09B"),
            Color.parseColor("#FFB262"),
            Color.parseColor("#FA6A6A")
    };
    /**
     * Injected by ButterKnife in the constructor; it is hidden in the empty state, and its image
     * tracks whether the layout is expanded.
     */
    @BindView(R2.id.arrow_iv)
    MiratiaImageView mArrowIv;
    /**
     * 当前折叠布局上面，点击可展开
     */
    @BindView(R2.id.expandable_view)
    ExpandableView mExpandableView;

    /*------------------- 折叠布局 --------------------*/
    private MiratiaImageView mStableSubTitleIv;
    private MiratiaTextView mStableTitleTv;
    private LinearLayout mStableSubTitleContainer;
    private PieChartView mPieChartView;
    private MiratiaTextView mStableEmptyGuideTv;
    private MiratiaImageView mStableEmptyGuideSkipIv;
    /*------------------- 展开布局 ------------------- */
    private MiratiaTextView mExpandTitleTv;
    private MiratiaImageView mExpandSubTitleIv;
    private MiratiaTextView mExpandMeanValueTv;
    private MiratiaTextView mExpandBetterTv;
    private MiratiaTextView mExpandWorseTv;
    private CursorRuleView mRulerView;
    /**
     * Last response that passed the null checks in setData; showContentView reads every section
     * from it.
     */
    private AssetsOverview2Resp mData;
    /*------------------------------------*/
    private THRecyclerView mStableReadingListView;
    private LinearLayout mStableReadingContainer;
    private LinearLayout mStableEmptyContainer;
    private LinearLayout mStableEmptyContentContainer;
    /**
     * Rising, neutral and falling text colors, passed to the coloring call in getValueSpan in that
     * order.
     */
    @BindColor(R2.color.text_rise)
    int profitColorPositive;
    @BindColor(R2.color.text_primary)
    int profitColorNormal;
    @BindColor(R2.color.text_fall)
    int profitColorNegative;

    public OverviewAssetAllocationView(Context context) {
        this(context, null);
    }

    public OverviewAssetAllocationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverviewAssetAllocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating and binding must come before initStableView and initExpandView, because both
        // use mExpandableView, which ButterKnife.bind injects.
        inflate(context, com.miratia.client.property.app.R.layout.view_overview_assets_allocation, this);
        ButterKnife.bind(this, this);
        setBackgroundResource(com.miratia.client.property.app.R.drawable.bg_property_card);
        setOrientation(VERTICAL);
        initStableView();
        initExpandView();
        // An exposure event is registered for the arrow here, and one for each help icon in its
        // own init method.
        UserEventAnalysis.onExposureEvent(getContext(),mArrowIv,"clk_my_asset_depioy_details");
    }

    /**
     * 初始化折叠布局
     */
    private void initStableView() {
        // Views are looked up in the inflated stable layout rather than in this view, because the
        // expanded layout reuses ids such as title_tv and sub_title_iv, and a lookup from this
        // view could return the other copy.
        View stableLayout = mExpandableView.inflateStableLayout(com.miratia.client.property.app.R.layout.view_overview_assets_allocation_stable);
        mStableSubTitleContainer = stableLayout.findViewById(com.miratia.client.property.app.R.id.sub_title_container);
        mStableTitleTv = stableLayout.findViewById(com.miratia.client.property.app.R.id.title_tv);
        mStableSubTitleIv = stableLayout.findViewById(com.miratia.client.property.app.R.id.sub_title_iv);
        mPieChartView = stableLayout.findViewById(com.miratia.client.property.app.R.id.pie_chart_view);
        mStableReadingContainer = stableLayout.findViewById(com.miratia.client.property.app.R.id.reading_container);
        mStableReadingListView = stableLayout.findViewById(com.miratia.client.property.app.R.id.reading_list_view);
        mStableEmptyContainer = stableLayout.findViewById(com.miratia.client.property.app.R.id.empty_container);
        mStableEmptyContentContainer = stableLayout.findViewById(com.miratia.client.property.app.R.id.empty_guide_content_container);
        mStableEmptyGuideTv = stableLayout.findViewById(com.miratia.client.property.app.R.id.empty_guide_tv);
        mStableEmptyGuideSkipIv = stableLayout.findViewById(com.miratia.client.property.app.R.id.empty_guide_skip_iv);
        mStableTitleTv.getPaint().setFakeBoldText(true);
        mStableSubTitleIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_deploy_explain");
                MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                // The folded layout's help icon opens ASSETS_CONSULT + 1, while the expanded
                // layout's icon uses + 2.
                H5AndNativeSkipManager.getInstance().openNormalH5Page(microContext.getTopApplication(), SLBUrl.ASSETS_CONSULT + 1);
            }
        });

        mPieChartView.setRotationAngle(-90);
        // A hole radius of 40 inside a pie radius of 60 draws a ring 20 units wide, and the legend
        // carries the labels and values.
        mPieChartView.setPieRadius(60f);
        mPieChartView.setHoleRadius(40f);
        mPieChartView.setDrawLegendEnable(true);
        LegendRender.Legend legend = new LegendRender.Legend();
        legend.setLeftOffset(35f);
        legend.setTopOffset(6f);
        legend.setBottomOffset(6f);
        legend.setCircleRadius(3f);
        legend.setForm2TextSpace(10f);
        legend.setLabel2ValueSpace(15f);
        legend.setLabelTextSize(12f);
        legend.setLabelTextColor(Color.parseColor("#212634"));
        legend.setValueTextSize(12f);
        legend.setValueTextColor(Color.parseColor("#7A7D85"));
        // Legend values are each slice's value formatted by decimalToPercent; the chart itself
        // draws no values because drawing values is turned off below.
        legend.setValueFormatter(new Formatter() {
            @Override
            public String getText(PieChartData pieChartData) {
                return DataConvertUtils.decimalToPercent(pieChartData.getValue(),2,2);
            }
        });
        mPieChartView.setLegend(legend);
        mPieChartView.setDrawValueEnable(false);
        mPieChartView.setHighlightedEnable(true);
        HighlightRender.Highlight highlight = new HighlightRender.Highlight();
        highlight.setSpace(3f);
        highlight.setWidth(6f);
        mPieChartView.setHighlight(highlight);

        UserEventAnalysis.onExposureEvent(getContext(),mStableSubTitleIv,"clk_my_asset_deploy_explain");
    }

    /**
     * 初始化展开布局
     */
    private void initExpandView() {
        // Uses the same per-layout lookup as the folded side, since both layouts share view ids.
        View expandLayout = mExpandableView.inflateExpandLayout(com.miratia.client.property.app.R.layout.view_overview_assets_allocation_expand);
        mExpandTitleTv = expandLayout.findViewById(com.miratia.client.property.app.R.id.title_tv);
        mExpandSubTitleIv = expandLayout.findViewById(com.miratia.client.property.app.R.id.sub_title_iv);
        mExpandMeanValueTv = expandLayout.findViewById(com.miratia.client.property.app.R.id.mean_value_tv);
        mExpandBetterTv = expandLayout.findViewById(com.miratia.client.property.app.R.id.better_tv);
        mExpandWorseTv = expandLayout.findViewById(com.miratia.client.property.app.R.id.worse_tv);
        mRulerView = expandLayout.findViewById(com.miratia.client.property.app.R.id.ruler_view);

        mExpandTitleTv.getPaint().setFakeBoldText(true);
        mExpandSubTitleIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_deploy_add_explain");
                MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                H5AndNativeSkipManager.getInstance().openNormalH5Page(microContext.getTopApplication(), SLBUrl.ASSETS_CONSULT + 2);
            }
        });
        UserEventAnalysis.onExposureEvent(getContext(),mExpandSubTitleIv,"clk_my_asset_deploy_add_explain");
    }

    /**
     * A null response or a null position analysis hides the whole card and leaves mData as it was.
     * An empty diagnosis list shows the empty guide, and any other list shows the chart content.
     */
    public void setData(AssetsOverview2Resp data) {
        if (data == null || data.getAssetPositionAnalysis() == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        mData = data;
        //没有内容，显示文案
        if (ListUtils.isEmpty(data.getConfigDiagnosisReality())) {
            showEmptyView(data.getAssetsNullGuide());
        } else {
            //有内容，显示内容
            showContentView();
        }
    }

    private void showEmptyView(ViewCard viewCard) {
        // Folding first, and resetting the arrow to its down image, keeps the expanded panel from
        // staying open once the arrow that would close it is hidden.
        if (mExpandableView.isExpand()) {
            mArrowIv.setImageResource(com.miratia.client.property.app.R.drawable.ic_property_assets_arrow_down_gray);
            mExpandableView.fold();
        }
        mArrowIv.setVisibility(GONE);
        mStableSubTitleContainer.setVisibility(GONE);
        mPieChartView.setVisibility(GONE);
        mStableReadingContainer.setVisibility(GONE);
        mStableEmptyContainer.setVisibility(VISIBLE);
        // Clearing the listener first keeps a click handler from an earlier guide card from
        // staying active when the new card has no forward target.
        mStableEmptyContainer.setOnClickListener(null);
        // The guide text shows only when the first card item exists and has a non-empty
        // secondaryTitle; otherwise the empty area stays visible with its content hidden.
        if (viewCard != null
                && !ListUtils.isEmpty(viewCard.viewCardItems)
                && viewCard.viewCardItems.get(0) != null
                && !StringUtils.isEmpty(viewCard.viewCardItems.get(0).secondaryTitle)) {
            UserEventAnalysis.onExposureEvent(getContext(),mStableEmptyContentContainer,"clk_my_asset_deploy_new");
            mStableEmptyContentContainer.setVisibility(VISIBLE);
            mStableEmptyGuideTv.setText(viewCard.viewCardItems.get(0).secondaryTitle);
            //判断是否携带forwardInfo，否则不显示箭头和不能点击
            if (viewCard.viewCardItems.get(0).forwardInfo == null) {
                // Without a forward target the skip arrow is hidden and no listener is set, so the
                // empty area cannot be clicked.
                mStableEmptyGuideSkipIv.setVisibility(GONE);
            } else {
                mStableEmptyGuideSkipIv.setVisibility(VISIBLE);
                mStableEmptyContainer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The forward target is read again at click time from the captured card,
                        // so the jump uses whatever forwardInfo that item holds at that moment.
                        if (viewCard.viewCardItems.get(0).forwardInfo != null) {
                            UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_my_asset_deploy_new", "id", String.valueOf(viewCard.viewCardItems.get(0).cardItemId));
                            H5AndNativeSkipManager.getInstance().skipByInfo(viewCard.viewCardItems.get(0).forwardInfo);
                        }
                    }
                });
            }
        } else {
            mStableEmptyContentContainer.setVisibility(GONE);
        }
    }

    /**
     * Shows the folded content and makes the arrow visible so the expanded analysis can be opened.
     */
    private void showContentView() {
        mArrowIv.setVisibility(VISIBLE);
        mPieChartView.setVisibility(VISIBLE);
        mStableReadingContainer.setVisibility(VISIBLE);
        mStableEmptyContainer.setVisibility(GONE);
        mStableSubTitleContainer.setVisibility(VISIBLE);
        setChartView(mData.getConfigDiagnosisReality());
        setReading(mData.getConfigDiagnosisReading());
        if (mData.getAssetPositionAnalysis() == null) {
            mArrowIv.setVisibility(INVISIBLE);
            mArrowIv.setClickable(false);
        } else {
            mArrowIv.setClickable(true);
            mArrowIv.setVisibility(VISIBLE);
            // Fills the expanded layout with the analysis values and sets its title from the
            // analysis description.
            setAnalysis(mData.getAssetPositionAnalysis());
            mExpandTitleTv.setText(mData.getAnalysisDesc());
        }
    }

    /**
     * Each card becomes one slice: its secondaryTitle is parsed to a float for the value, its
     * primaryTitle is the label, and its color comes from colors by position.
     */
    private void setChartView(List<ViewCard> data) {
        List<PieChartData> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ViewCard viewCard = data.get(i);
            list.add(new PieChartData(
                    DataConvertUtils.stringToFloat(viewCard.secondaryTitle),
                    viewCard.primaryTitle,
                    colors[i % 4]
            ));
        }
        mPieChartView.setData(list);
        // Measuring and drawing are posted so they run after the pending layout pass, when
        // getWidth() returns the laid-out width rather than a value that may still be 0 during
        // setData.
        post(new Runnable() {
            @Override
            public void run() {
                mPieChartView.preMeasure(getWidth());
                mPieChartView.draw(false);
            }
        });
    }

    /**
     * A null or empty reading list hides its container; otherwise a new layout manager and adapter
     * are set on each call.
     */
    private void setReading(List<String> data) {
        if (ListUtils.isEmpty(data)) {
            mStableReadingContainer.setVisibility(GONE);
        } else {
            mStableReadingContainer.setVisibility(VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // Auto-measure, together with nested scrolling turned off, lets the list size itself
            // to its rows and scroll with the surrounding page instead of on its own.
            layoutManager.setAutoMeasureEnabled(true);
            mStableReadingListView.setLayoutManager(layoutManager);
            mStableReadingListView.setNestedScrollingEnabled(false);
            mStableReadingListView.setAdapter(new ReadingAdapter(data));
        }
    }

    /**
     * The three history values become colored percent text. The six probabilities go to the ruler
     * in order from profit above 10% down to loss above 10%, following the inline labels.
     */
    private void setAnalysis(AssetPositionAnalysis analysis) {
        if (analysis == null) {
            return;
        }
        mExpandMeanValueTv.setText(getValueSpan(analysis.getHistoryAvgIncome()));
        mExpandBetterTv.setText(getValueSpan(analysis.getHistoryGoodIncome()));
        mExpandWorseTv.setText(getValueSpan(analysis.getHistoryPoorIncome()));
        float[] data = new float[]{
                DataConvertUtils.stringToFloat(analysis.profitMore10Prob),//收益>10%概率
                DataConvertUtils.stringToFloat(analysis.profitMore5less10Prob),//收益5-10%概率
                DataConvertUtils.stringToFloat(analysis.profitMore0less5Prob),//收益0%-5%概率
                DataConvertUtils.stringToFloat(analysis.lossMore0less5Prob),//亏损0-5%概率
                DataConvertUtils.stringToFloat(analysis.lossMore5less10Prob),//亏损5-10%概率
                DataConvertUtils.stringToFloat(analysis.lossMore10Prob),//亏损>10%概率
        };
        mRulerView.setPercents(data,analysis.historyAvgIncome);
    }

    /**
     * Parses rate with MathUtils.getDecimalDouble to 8 digits, formats it with decimalToPercent,
     * and colors the text with the rising, neutral or falling color according to its numeric
     * value.
     */
    public SpannableStringBuilder getValueSpan(String rate) {
        return TextStyleConvertUtils.getColorStringByNumValue(
                DataConvertUtils.decimalToPercent(
                        MathUtils.getDecimalDouble(rate, 8), 2, 2), 1f,
                profitColorPositive, profitColorNormal, profitColorNegative);
    }

    /**
     * Expands or folds the layout and swaps the arrow image to up when expanding and down when
     * folding, so after each click the image matches the new state.
     */
    @OnClick(R2.id.arrow_iv)
    public void onArrow() {
        UserEventAnalysis.onCommenEvent(getContext(),"click","clk_my_asset_depioy_details");
        if (mExpandableView.isExpand()) {
            mArrowIv.setImageResource(com.miratia.client.property.app.R.drawable.ic_property_assets_arrow_down_gray);
            mExpandableView.fold();
        } else {
            mArrowIv.setImageResource(com.miratia.client.property.app.R.drawable.ic_property_assets_arrow_up_gray);
            mExpandableView.expand();
        }
    }

    /**
     * Adapter for the reading lines shown under the chart, with one text row per string.
     */
    public class ReadingAdapter extends THRecyclerViewAdapter<String, ReadingViewHolder> {
        public ReadingAdapter(List<String> list) {
            setDataList(list);
        }

        @Override
        public ReadingViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new ReadingViewHolder(LayoutInflater.from(mContext).inflate(com.miratia.client.property.app.R.layout.item_overview_assets_allocation_reading, parent, false));
        }

        @Override
        public void bind(ReadingViewHolder holder, int pos) {
            // A null entry skips setContent, leaving whatever text the row held before.
            String data = dataList.get(pos);
            if (data != null) {
                holder.setContent(data);
            }
        }
    }

    /**
     * Holds the single text view of a reading row.
     */
    public class ReadingViewHolder extends THRecyclerViewHolder {
        private MiratiaTextView mContentTv;

        public ReadingViewHolder(View itemView) {
            super(itemView);
            mContentTv = itemView.findViewById(com.miratia.client.property.app.R.id.content_tv);
        }

        public void setContent(String content) {
            mContentTv.setText(content);
        }
    }
}
