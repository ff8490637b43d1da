/*
 * Binds a recycler list of transaction records, each row showing a date, time, amount and status
 * label. The base adapter tells header rows from normal rows, asks createAddedViewHolder or
 * createNormalViewHolder for a holder with a type, then calls the matching bind method. Only
 * normal rows have their text views looked up and filled. The three status labels are read from
 * resources once in the constructor and chosen per row from the record's two status codes.
 */
package com.miratia.client.property.yuebao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.recyclerview.recyclerview.BaseRecyclerAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

public class YuebaoAdapter extends BaseRecyclerAdapter<YuebaoAdapter.YuebaoViewHolder, TransInfo> {
    private String paySuccess;
    private String rechargeSuccess;
    private String rechargeFail;

    public YuebaoAdapter(Context context, List<TransInfo> datas) {
        super(context, datas);
        this.rechargeFail = context.getString(R.string.recharge_fail);
        this.rechargeSuccess = context.getString(R.string.recharge_success);
        this.paySuccess = context.getString(R.string.pay_success);
    }

    @Override
    protected YuebaoViewHolder createAddedViewHolder(View viewHeader, int type) {
        // Header holders wrap the given view as is; their text fields stay null and bindHeaderView
        // fills nothing.
        YuebaoViewHolder result = new YuebaoViewHolder(viewHeader);
        result.type = type;
        return result;
    }

    @Override
    protected YuebaoViewHolder createNormalViewHolder(ViewGroup viewGroup, int type) {
        View v = inflater.inflate(R.layout.item_yuebao_record, viewGroup, false);
        YuebaoViewHolder result = new YuebaoViewHolder(v);
        result.type = type;
        result.dateTextView = (MiratiaTextView) v.findViewById(R.id.dateTextView);
        result.timeTextView = (MiratiaTextView) v.findViewById(R.id.timeTextView);
        result.valueTextView = (MiratiaTextView) v.findViewById(R.id.valueTextView);
        result.statusTextView = (MiratiaTextView) v.findViewById(R.id.statusTextView);
        return result;
    }

    @Override
    protected void bindHeaderView(YuebaoViewHolder yuebaoViewHolder, int position) {
        super.bindHeaderView(yuebaoViewHolder, position);

    }

    @Override
    protected void bindNormalView(YuebaoViewHolder yuebaoViewHolder, int position, TransInfo transInfo) {
        // operDate is converted from the yyyyMMdd pattern to yyyy-MM-dd.
        yuebaoViewHolder.dateTextView.setText(TimeUtils.changeTimeFormat(transInfo.operDate, "yyyyMMdd", "yyyy-MM-dd"));
        // An empty time is set to "" explicitly so a recycled row does not keep the previous
        // record's time.
        if (StringUtils.isEmpty(transInfo.operTime)) {
            yuebaoViewHolder.timeTextView.setText("");
        } else {
            yuebaoViewHolder.timeTextView.setText(transInfo.operTime);
        }
        yuebaoViewHolder.valueTextView.setText(transInfo.applicationAmt);

        String alisatus = transInfo.getAliStatus();
        String status = transInfo.getStatus();
        StringBuilder stringBuffer = new StringBuilder();
        // status and aliStatus are joined into one code: status "02" with aliStatus "01" gives
        // "0201" and the pay-success label. A null part is appended as "null", so the code matches
        // no branch.
        stringBuffer.append(status).append(alisatus);
        String finalStatus = stringBuffer.toString();
        // 0203 0300 0200 状态是失败的情况
        if ("0000".equals(finalStatus) || "0100".equals(finalStatus) || "0203".equals(finalStatus) || "0300".equals(finalStatus) || "0200".equals(finalStatus)) {
            yuebaoViewHolder.statusTextView.setText(rechargeFail);
        } else if ("0201".equals(finalStatus)) {
            yuebaoViewHolder.statusTextView.setText(paySuccess);
        } else if ("0202".equals(finalStatus)) {
            yuebaoViewHolder.statusTextView.setText(rechargeSuccess);
        } else {
            yuebaoViewHolder.statusTextView.setText("");
        }
    }

    public static class YuebaoViewHolder extends BaseRecyclerAdapter.RecyclerViewHolder {
        MiratiaTextView dateTextView;
        MiratiaTextView timeTextView;
        MiratiaTextView valueTextView;
        MiratiaTextView statusTextView;

        public YuebaoViewHolder(View itemView) {
            super(itemView);
        }

    }
}
