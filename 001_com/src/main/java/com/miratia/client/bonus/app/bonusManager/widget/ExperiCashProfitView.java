package com.miratia.client.bonus.app.bonusManager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.widget.webview.ChartWebview;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 体验金收益: days experienced, last month's daily and total income, the last settlement date in a
 * bubble and the card's income chart. Only experience-cash cards (types 110 and 140) show it.
 * The host registers getChartWebview() as a lifecycle observer so the chart is destroyed with it.
 */
public class ExperiCashProfitView extends LinearLayout {

    private MiratiaTextView tvExpDays;
    private MiratiaTextView tvLatestIncome;
    private MiratiaTextView tvTotalIncome;
    private MiratiaTextView tvBubble;
    private ChartWebview chartWebview;

    public ExperiCashProfitView(Context context) {
        this(context, null);
    }

    public ExperiCashProfitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExperiCashProfitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_expricashprofit, this);
        tvExpDays = findViewById(R.id.tvExpDays);
        tvLatestIncome = findViewById(R.id.tvLatestIncome);
        tvTotalIncome = findViewById(R.id.tvTotalIncome);
        tvBubble = findViewById(R.id.tvBubble);
        chartWebview = findViewById(R.id.chartWebview);
    }

    public ChartWebview getChartWebview() {
        return chartWebview;
    }

    /**
     * A null card or one that is not experience cash hides the view. Missing figures show the
     * default placeholder; the bubble is hidden without a settlement date.
     */
    public void setData(LotteryCard lotteryCard) {
        if (lotteryCard == null || !lotteryCard.isExp()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tvExpDays.setText(lotteryCard.getExpDaysPassed() == null
                ? getContext().getString(R.string.value_default) : String.valueOf(lotteryCard.getExpDaysPassed()));
        tvLatestIncome.setText(valueOrDefault(lotteryCard.getLatestDailyIncome()));
        tvTotalIncome.setText(valueOrDefault(lotteryCard.getLatestTotalIncome()));
        if (StringUtils.isEmpty(lotteryCard.getLatestIncomeDate())) {
            tvBubble.setVisibility(GONE);
        } else {
            tvBubble.setVisibility(VISIBLE);
            tvBubble.setText(lotteryCard.getLatestIncomeDate());
        }
        if (lotteryCard.lotteryId != null) {
            chartWebview.loadBonusDetailChart(String.valueOf(lotteryCard.lotteryId));
        }
    }

    private String valueOrDefault(String value) {
        return StringUtils.isEmpty(value) ? getContext().getString(R.string.value_default) : value;
    }
}
