/*
 * Feeds a ListView with an account's investment transaction records (InvestTransInfo). getView
 * inflates a row once, caches its views in a tagged ViewHolder, and reuses them. setViewData sets
 * the timeline lines from the row's position, builds the title, summary and icon from businessCode
 * and orderStatus, and lets a non-empty transInfoDesc replace the summary. setData swaps the list
 * and refreshes. setInvestType only picks the title for the stop-profit and valuation-redeem
 * codes.
 */
package com.miratia.client.directedinvest.normalfundInvest.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.salary.InvestTransInfo;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

/**
 * 理财定投转出详情Adapter
 *
 */

public class NormalFundInvestDetailAdapter extends BaseAdapter {

    /**
     * 成功
     */
    public static final String STATUS_SUCCESS = "01";
    /**
     * 失败
     */
    public static final String STATUS_FAIL = "02";


    /**
     * Business codes compared against rowData.businessCode in setViewData. A code not listed here
     * leaves the title and summary empty and the icon unset.
     */
    public static final String BUSINESS_CODE_MODIFY = "61"; // 定投计划修改
    public static final String BUSINESS_CODE_CREATE = "59"; // 创建定投计划
    public static final String BUSINESS_CODE_PAUSE = "G1"; // 暂停定投计划
    public static final String BUSINESS_CODE_RECOVERY = "G2"; // 恢复定投计划
    public static final String BUSINESS_CODE_DIRECTED = "39";
    public static final String BUSINESS_CODE_VALUATION_REDEEM = "36";
    public static final String BUSINESS_CODE_STOP_PROFIT = "24";
    public static final String BUSINESS_CODE_TERMINATION = "60"; // 终止定投计划

    /**
     * Any investType other than TYPE_PROFIT_INVEST, including the default 0, takes the smart
     * invest title.
     */
    public static final int TYPE_PROFIT_INVEST = 1;//止盈定投
    public static final int TYPE_SMART_INVEST = 2;//智能定投

    private Context context;
    private LayoutInflater mInflater;
    private List<InvestTransInfo> data;
    private int colorRed;
    /**
     * Replaced in the constructor by the zero_assets string, which is shown when the invest amount
     * is empty.
     */
    private String defaultValue = "0.00";
    private int investType;

    public NormalFundInvestDetailAdapter(Context context, List<InvestTransInfo> data) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        this.colorRed = ContextCompat.getColor(context, R.color.alert_red);
        this.defaultValue = context.getString(R.string.zero_assets);
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 rows, so getView is not called for it.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return ListUtils.isEmpty(data) ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The ViewHolder constructor ignores its argument, so passing the still-null
            // convertView is harmless. The fields are filled just below.
            holder = new ViewHolder(convertView);
            convertView = mInflater.inflate(R.layout.item_transform_detail, null);
            holder.titleTextView = (MiratiaTextView) convertView.findViewById(R.id.titleTextView);
            holder.summaryTextView = (MiratiaTextView) convertView.findViewById(R.id.summaryTextView);
            holder.lineTopView = convertView.findViewById(R.id.lineTopView);
            holder.lineBottomView = convertView.findViewById(R.id.lineBottomView);
            holder.labelImageView = (ImageView) convertView.findViewById(R.id.labelImageView);
            // The tag carries the holder, so a recycled row skips findViewById on reuse.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        setViewData(holder, position, data.get(position));

        return convertView;
    }


    /**
     * 设置view上的值
     */
    private void setViewData(ViewHolder viewHolder, int position, InvestTransInfo rowData){
        // Example with 3 rows: row 0 hides its top line, row 1 shows both, row 2 hides its bottom
        // line. With a single row, both lines are hidden.
        int count = data.size();
        if(position == 0){
            viewHolder.lineTopView.setVisibility(View.INVISIBLE);
            if(count == 1){
                viewHolder.lineBottomView.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.lineBottomView.setVisibility(View.VISIBLE);
            }
        }else if(position + 1 == count){
            viewHolder.lineTopView.setVisibility(View.VISIBLE);
            viewHolder.lineBottomView.setVisibility(View.INVISIBLE);
        }else{
            viewHolder.lineTopView.setVisibility(View.VISIBLE);
            viewHolder.lineBottomView.setVisibility(View.VISIBLE);
        }

        SpannableStringBuilder title = new SpannableStringBuilder();
        SpannableStringBuilder summary = new SpannableStringBuilder();

        // Converts the transaction date from yyyyMMdd to yyyy-MM-dd for the summary.
        String date = TimeUtils.changeTimeFormat(rowData.transactionDate, "yyyyMMdd", "yyyy-MM-dd");
        // Stays 0 for unknown business codes, and setImageResource(0) leaves the icon empty.
        int imgResID = 0;//图标

        if(BUSINESS_CODE_DIRECTED.equals(rowData.businessCode)){
            summary.append(date);
            title.append(context.getString(R.string.invest));
            // The title reads invest, then the amount or defaultValue when the amount is empty,
            // then the yuan unit.
            title.append(StringUtils.isEmpty(rowData.applicationAmout) ? defaultValue : rowData.applicationAmout);
            title.append(context.getString(R.string.yuan));
            if(STATUS_SUCCESS.equals(rowData.orderStatus)){
                summary.append(" ");
                summary.append(context.getString(R.string.directedinvest_success));
                imgResID = R.drawable.save_suc;
            }else if(STATUS_FAIL.equals(rowData.orderStatus)){
                // A failed invest drops the amount entirely and shows only the failure text, while
                // the summary keeps just the date.
                title.clear();
               title.append(context.getString(R.string.directedinvest_fail));
               imgResID = R.drawable.save_fail;
            }else{
                summary.append(" ");
                summary.append(context.getString(R.string.directedinvest_transfrom_wait));
                imgResID = R.drawable.save_waiting;
            }
        } else if(BUSINESS_CODE_CREATE.equals(rowData.businessCode)){
            // 创建定投计划
            summary.append(date);
            title.append(context.getString(R.string.directedinvest_create));
            imgResID = R.drawable.save_suc;
        }else if(BUSINESS_CODE_PAUSE.equals(rowData.businessCode)){
            // 暂停定投计划
            summary.append(date);
            title.append(context.getString(R.string.directedinvest_pause));
            imgResID = R.drawable.save_pause;
        }else if(BUSINESS_CODE_RECOVERY.equals(rowData.businessCode)){
            // 恢复定投计划
            summary.append(date);
            title.append(context.getString(R.string.directedinvest_recovery));
            imgResID = R.drawable.save_suc;
        }else if(BUSINESS_CODE_MODIFY.equals(rowData.businessCode)){
            // 定投计划修改
            summary.append(date);
            title.append(context.getString(R.string.directedinvest_transfrom_modify));
            imgResID = R.drawable.save_suc;
        }else if(BUSINESS_CODE_TERMINATION.equals(rowData.businessCode)){
            // 终止定投计划
            summary.append(date);
            title.append(context.getString(R.string.directedinvest_termination));
            imgResID = R.drawable.save_stop;
        } else if (BUSINESS_CODE_STOP_PROFIT.equals(rowData.businessCode) ||
                BUSINESS_CODE_VALUATION_REDEEM.equals(rowData.businessCode)) {
            // Codes 24 and 36 share the success icon. Their title depends on investType, which
            // must be set before the rows draw.
            summary.append(date);
            imgResID = R.drawable.save_suc;
            //止盈定投或智能定投 - 赎回
            if (TYPE_PROFIT_INVEST == investType) {
                //止盈定投
                title.append(context.getString(R.string.directedinvest_stop_profit));
            } else {
                //智能定投
                title.append(context.getString(R.string.directedinvest_stop_smart));
            }
        }

        viewHolder.titleTextView.setText(title);
        // A non-empty transInfoDesc wins over the built summary and goes through applyColorSpans
        // with the alert red color.
        if(!StringUtils.isEmpty(rowData.transInfoDesc)){
            viewHolder.summaryTextView.setText(TextStyleConvertUtils.applyColorSpans(rowData.transInfoDesc, true, colorRed));
        }else if(summary.length() == 0){
            viewHolder.summaryTextView.setText("");
        }else{
            viewHolder.summaryTextView.setText(summary);
        }
        viewHolder.labelImageView.setImageResource(imgResID);
    }

    /**
     * Caches a row's views. getView fills the fields right after construction.
     */
    static class ViewHolder {
        private MiratiaTextView titleTextView;
        private MiratiaTextView summaryTextView;
        private ImageView labelImageView;
        private View lineTopView;
        private View lineBottomView;

        ViewHolder(View convertView) {
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<InvestTransInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list, so rows already drawn keep their old title until the next getView
     * or setData.
     */
    public void setInvestType(int type) {
        this.investType = type;
    }
}
