/*
 * Builds list rows that report monthly transfers into a salary savings plan, one row per
 * InvestTransInfo. getView reuses rows through a ViewHolder stored as the view's tag. It pads the
 * first row differently from the rest, then calls bindData to fill an icon, a colored title and a
 * description. An orderStatus of exactly "02" is shown as a failed transfer. Any other value,
 * including null, is shown as a success.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.salary.InvestTransInfo;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.adapter.BaseArrayAdapter;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

/**
 * 转入提醒适配器
 */

public class AssetIntoRemindAdapter extends BaseArrayAdapter<InvestTransInfo> {

    /**
     * Fifteen dp converted to pixels once in the constructor. It is used for the first row's left,
     * top and right padding.
     */
    private int mPadding15px;

    public AssetIntoRemindAdapter(Context context) {
        super(context);
        mPadding15px = ViewCalculateUtils.getInstance().dip2px(mContext,
                15.0f);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected View getView(InvestTransInfo item, LayoutInflater inflater,
                           int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (null == convertView) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_asset_into_remind,
                    parent, false);
            holder.planTitle = (TextView) convertView
                    .findViewById(R.id.plan_title);
            holder.planDesc = (TextView) convertView
                    .findViewById(R.id.plan_desc);
            holder.planIcon = (ImageView) convertView
                    .findViewById(R.id.plan_icon);
            // The layout's own padding is saved only when the row is first inflated, before any
            // setPadding call touches it. This lets a reused row get it back later.
            holder.padLeft = convertView.getPaddingLeft();
            holder.padTop = convertView.getPaddingTop();
            holder.padRight = convertView.getPaddingRight();
            holder.padBottom = convertView.getPaddingBottom();
            convertView.setTag(holder);
        } else {
            // A reused row carries the holder set as its tag; a convertView not inflated by this
            // adapter would fail this cast.
            holder = (ViewHolder) convertView.getTag();
        }

        // Only the first row gets padding set here. Other rows get back the padding the layout
        // gave them.
        if (position == 0) {
            // The first row gets zero bottom padding. Rows are recycled, so a view padded here can
            // come back at another position; the else branch restores the saved values for that
            // reason.
            convertView.setPadding(mPadding15px, mPadding15px, mPadding15px, 0);
        } else {
            convertView.setPadding(holder.padLeft, holder.padTop, holder.padRight, holder.padBottom);
        }

        bindData(holder, item);

        return convertView;
    }

    private void bindData(ViewHolder holder, InvestTransInfo model) {

        // transactionDate is read as yyyyMMdd and shown as month and day, with no leading zeros.
        String dateText = TimeUtils.changeTimeFormat(model.transactionDate, "yyyyMMdd", "M月d日");
        StringBuilder planTitleSb = new StringBuilder();
        planTitleSb.append(dateText).append(" 转入").append(model.applicationAmout).append("元");

        String planSuccessText;

        // Only the exact string "02" selects the failure icon, the red title and the word 失败. Null
        // or any other status goes to the success branch.
        if ("02".equals(model.orderStatus)) {
            holder.planIcon.setImageResource(R.drawable.icon_plan_fail);
            holder.planTitle.setTextColor(ContextCompat.getColor(mContext, R.color.alert_red));
            planSuccessText = "失败";
        } else {
            holder.planIcon.setImageResource(R.drawable.icon_plan_success);
            holder.planTitle.setTextColor(ContextCompat.getColor(mContext, R.color.primary_orange));
            planSuccessText = "成功";
        }
        planTitleSb.append(planSuccessText);
        holder.planTitle.setText(planTitleSb.toString());

        // Empties the builder and reuses it for the description. The description repeats the plan
        // period text and the amount, and ends with the same success or failure word as the title.
        planTitleSb.delete(0, planTitleSb.length());
        planTitleSb.append("您制定的\u201C").append(model.investPeriodsText)
                .append(" 转入").append(model.applicationAmout).append("元")
                .append("\u201D的工资定存计划当月转入").append(planSuccessText);
        holder.planDesc.setText(planTitleSb.toString());

    }

    /**
     * Holds the row's views and the padding the layout gave it, so a recycled row can be reset
     * without inflating again.
     */
    class ViewHolder {
        TextView planTitle;
        TextView planDesc;
        ImageView planIcon;
        int padLeft;
        int padTop;
        int padRight;
        int padBottom;

        ViewHolder() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
