/*
 * Drives the header of the total-income screen: it inflates the header layout, binds views and
 * strings into the annotated fields, and fills them from the currently chosen menu entry.
 * getHeaderView must run first, because it stores the context and binds every field that bindData
 * and the other methods read. Taps on the filter button go to a HeaderActions callback set by
 * bindActions. switchDropDownHeader and onFilterCollapse turn the drop-down arrow and swap its
 * hint text.
 */
package com.miratia.client.property.property.adapter.elements;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.ui.widget.webview.ChartWebview;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class TotalIncomeDetailHeader {

    @BindView(R2.id.filter_type)
    MiratiaTextView filterType;
    @BindView(R2.id.list_title_layout)
    View listTitleLayout;
    @BindView(R2.id.drop_down)
    MiratiaTextView dropDown;
    @BindView(R2.id.chart_title)
    MiratiaTextView chartTitle; // 波动趋势
    @BindView(R2.id.chartWebview)
    ChartWebview chartWebview; // 图表
    @BindView(R2.id.main_income)
    MiratiaTextView mainIncome; // 总的收益
    @BindView(R2.id.income_desc)
    MiratiaTextView incomeDesc; // 累计收益1.00（元）
    @BindView(R2.id.arrow)
    ImageView arrow; // 分隔条上 向下的箭头
    @BindView(R2.id.label_tv)
    MiratiaTextView labelText;

    private boolean expand;

    @BindString(R2.string.click_fold)
    String clickFoldStr;
    @BindString(R2.string.pull_choose_time)
    String pullChooseStr;

    private Context context;
    private HeaderActions actions;

    public View getHeaderView(Context context, ViewGroup parent) {
        this.context = context;
        // attachToRoot is false, so the caller adds the returned view itself.
        View header = LayoutInflater.from(context).inflate(R.layout.layout_total_income_header, parent, false);
        ButterKnife.bind(this, header);
        return header;
    }

    /**
     * total is the headline figure; data is passed unchanged to the chart for types "2" and "3".
     */
    public void bindData(String total, TotalIncomeDetailMenuAdapter.MenuData menuData, String data) {
        // An empty total, as judged by StringUtils.isEmpty, shows a no-income message instead of a
        // number.
        if (StringUtils.isEmpty(total)) {
            mainIncome.setText(R.string.no_income_now);
        } else {
            mainIncome.setText(TextStyleConvertUtils.getColorStringByNumValue(total, 1.0F));
        }

        filterType.setText(menuData.desc);
        labelText.setText(menuData.detailLabel);
        // Inserts the menu description into the tail_yuan format string.
        incomeDesc.setText(context.getString(R.string.tail_yuan, menuData.desc));

        // Type "1" hides the chart, while "2" and "3" load it with that same type code. Any other
        // type leaves the chart title and chart as the previous call left them.
        if (menuData.isLatestProfit()) {
            chartTitle.setVisibility(View.GONE);
            chartWebview.setVisibility(View.GONE);
        } else if ("2".equals(menuData.type)) {
            chartTitle.setText(menuData.trendChartLabel);
            chartTitle.setVisibility(View.VISIBLE);
            chartWebview.loadIncomeDetailChart("2", data);
            chartWebview.setVisibility(View.VISIBLE);
        } else if ("3".equals(menuData.type)) {
            chartTitle.setText(menuData.trendChartLabel);
            chartTitle.setVisibility(View.VISIBLE);
            chartWebview.loadIncomeDetailChart("3", data);
            chartWebview.setVisibility(View.VISIBLE);
        }
    }

    public void bindActions(HeaderActions actions) {
        this.actions = actions;
    }

    @OnClick(R2.id.filter_btn)
    public void onFilterClicked() {
        // Taps that arrive before bindActions is called are ignored.
        if (actions != null) {
            actions.onClickFilter();
        }
    }

    public void switchDropDownHeader(boolean expand) {
        this.expand = expand;
        // Expanding turns the arrow from 0 to -180 degrees and collapsing turns it back, so each
        // call starts from the opposite end of the previous one.
        ObjectAnimator oa = ObjectAnimator.ofFloat(arrow, View.ROTATION.getName(), expand ? 0f : -180f, expand ? -180f : 0f);
        oa.start();
        if(expand){
            dropDown.setText(clickFoldStr);
        }else{
            dropDown.setText(pullChooseStr);
        }
    }

    public void onFilterCollapse() {
        // expand is set to false before the animator is built, so this always animates from -180
        // to 0 and shows the pull-to-choose text.
        this.expand = false;
        dropDown.setText(pullChooseStr);
        ObjectAnimator oa = ObjectAnimator.ofFloat(arrow, View.ROTATION.getName(), expand ? 0f : -180f, expand ? -180f : 0f);
        oa.start();
    }

    public void showListTitle(boolean visible) {
        // GONE is used so the hidden title takes no space in the layout.
        listTitleLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public ChartWebview getChartWebview() {
        return chartWebview;
    }

    public interface HeaderActions {
        void onClickFilter();
    }

}
