/*
 * Draws each transaction record as one row of a vertical timeline. The icon and status badge
 * follow orderState, an error link appears when errInfo is set, and a transaction-detail link
 * appears only when there is a serial number and no error. Taps on those two links reach the child
 * click listener set by ConditionDetailActivity.
 */
package com.miratia.client.directedinvest.condition;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.resp.condition.ConditionTransRecord;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thutils.api.SpanBuilder;
import com.miratia.client.thutils.api.StringUtils;

/**
 * desc: 策略操作记录
 */
public class ConditionActionAdapter extends BaseQuickAdapter<ConditionTransRecord,BaseViewHolder>{
    public ConditionActionAdapter() {
        super(R.layout.item_condition_action_record);
    }

    @Override protected void convert(BaseViewHolder helper, ConditionTransRecord record) {
        int position = helper.getAdapterPosition();
        // Only orderState "1" counts as success; any other value, null included, shows the fail
        // icon and text.
        boolean isSuccess = "1".equals(record.orderState);
        boolean errFlag = !StringUtils.isEmpty(record.errInfo);
        boolean checkDetail = !StringUtils.isEmpty(record.appsheetserialno);
        // getAdapterPosition counts header rows. With one header and three records at positions 1
        // to 3, the first record hides its top connector line and the third hides its bottom one.
        helper.setGone(R.id.top_half_line,position != getHeaderLayoutCount())
                .setGone(R.id.bottom_half_line,position != mData.size());

        helper.setImageResource(R.id.action_icon,isSuccess ? R.drawable.deal_icon_progress_suc : R.drawable.deal_icon_progress_fail);
        helper.setGone(R.id.error_info,errFlag);
        String rcd_det = mContext.getString(R.string.check_transaction_detail);
        SpannableString detailText = new SpanBuilder(rcd_det).setUnderline(rcd_det).setColor(ContextCompat.getColor(mContext,R.color.primary),rcd_det).build();
        helper.setText(R.id.record_detail,detailText)
                .setGone(R.id.record_detail,checkDetail && !errFlag);
        helper.setText(R.id.action_status,isSuccess ? R.string.order_status_success : R.string.order_status_fail)
                .setTextColor(R.id.action_status,ContextCompat.getColor(mContext,isSuccess ? R.color.text_primary : R.color.text_secondary))
                .setBackgroundRes(R.id.action_status,isSuccess ? R.color.transparent : R.color.divider);
        helper.setText(R.id.action_time,record.transactiondate);

        // Registering these ids sends taps on them to the item child click listener, along with
        // the row's position.
        helper.addOnClickListener(R.id.error_info);
        helper.addOnClickListener(R.id.record_detail);
    }
}
