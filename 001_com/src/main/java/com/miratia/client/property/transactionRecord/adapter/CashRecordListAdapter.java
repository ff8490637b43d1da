/*
 * Adapter for a transaction record list in which each TransInfo row shows a name, amount, time and
 * status. The text is chosen by the type code given at construction. For type "0" (isYuebao), rows
 * are not clickable and the failure color uses a recharge-specific check. For other types, tapping
 * a row opens TransactionRecordDetailsActivity through the micro application context and reports a
 * click event with the fund code. Amount and status prefer preset display strings, while the name
 * does so only for types "6" and "0".
 */
package com.miratia.client.property.transactionRecord.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.property.transactionRecord.ui.TransactionRecordDetailsActivity;
import com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.adapter.BaseViewHolder;
import com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thusereventanalysis.api.impl.UserEventAnalysisManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

public class CashRecordListAdapter extends RecyclerArrayAdapter<TransInfo> {

    private Context context;
    /**
     * Record type code; compared with "0" and "6" to decide how names are built.
     */
    private String mType;
    /**
     * True only for type "0". It is computed once, so later logic cannot see a different type.
     */
    private boolean isYuebao;

    public CashRecordListAdapter(Context context, String type) {
        super(context);
        this.context = context;
        mType=type;
        isYuebao = "0".equals(mType);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_transaction_record, parent, false);
        return new CashRecordListAdapter.ViewHolder(convertView);
    }

    /**
     * 通过intent跳转到交易详情
     */
    private void skipToDealHistoryDetail(TransInfo transInfo) {
        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Intent intent = TransactionRecordDetailsActivity.newIntent(transInfo);
        // Started from the current top micro application with request code 4, not from the
        // adapter's context.
        microApplicationContext.startActivityForResult(microApplicationContext.getTopApplication(), intent, 4);
    }

    class ViewHolder extends BaseViewHolder<TransInfo> {

        TextView mNameTextView;
        TextView mValueTextView;
        TextView mDateTextView;
        TextView mStateTextView;
        int colorNormal;
        int colorFail;
        String yuan;

        public ViewHolder(View itemView) {
            super(itemView);
            mNameTextView = (TextView) itemView.findViewById(R.id.transaction_type);
            mValueTextView = (TextView) itemView.findViewById(R.id.transaction_change);
            mDateTextView = (TextView) itemView.findViewById(R.id.transaction_time);
            mStateTextView = (TextView) itemView.findViewById(R.id.transaction_state);

            // Colors and the yuan suffix are resolved once per holder instead of on every setData
            // call.
            colorNormal = ContextCompat.getColor(context,R.color.text_primary);
            colorFail = ContextCompat.getColor(context,R.color.primary);
            yuan = context.getString(R.string.yuan);

            // Only non-isYuebao lists get a click listener, so type "0" rows open no details.
            if (!isYuebao){
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item is looked up at click time through getDataPosition, so the
                        // click uses the data currently shown in the recycled row.
                        skipToDealHistoryDetail(getItem(getDataPosition()));
                        if(getItem(getDataPosition())!=null){
                            UserEventAnalysisManager.getInstance().dispatchOnCommenEvent(context,"click","clk_traderecords_details","fundcode",getItem(getDataPosition()).fundCode);
                        }
                    }
                });
            }
        }

        @Override
        public void setData(TransInfo data) {
            mDateTextView.setText(StringUtils.isEmpty(data.getDisplayTime()) ? "" : data.getDisplayTime());

            // Types other than "6" and "0" always show the derived deal state, a hyphen, and then
            // the fund name, ignoring any display name; a state "Buy" with fund "X" shows "Buy-X".
            if (!"6".equals(mType) && !"0".equals(mType)){
                mNameTextView.setText(PropertyInfoManager.getInstance().getDealState(data.getFundCode(),data.getBusinessCode() , TradeInfoManager.isProtfolioByProductCode(data.getPortfolioCode())) + "-" + data.fundName );
            } else if (!StringUtils.isEmpty(data.getDisplayName())){
                mNameTextView.setText(data.getDisplayName());
            } else {
                String transactionState = PropertyInfoManager.getInstance().getDealState(data.getFundCode(),data.getBusinessCode() , TradeInfoManager.isProtfolioByProductCode(data.getPortfolioCode()));
                mNameTextView.setText(transactionState);
            }

            if (!StringUtils.isEmpty(data.getDisplayValue())){
                mValueTextView.setText(data.getDisplayValue());
            } else {
                // Without a display value, the applied amount is used when it is non-empty and not
                // equal to "0"; otherwise the applied volume is used, each followed by the yuan
                // suffix. Amount "0" with volume "100" shows "100" followed by the suffix.
                mValueTextView.setText((!StringUtils.isEmpty(data.getApplicationAmt()) && !MathUtils.isEqualTo(data.getApplicationAmt(),"0")) ? data.getApplicationAmt() + yuan : data.getApplicationVol() + yuan);            }

            if (!StringUtils.isEmpty(data.getDisplayResult())){
                mStateTextView.setText(data.getDisplayResult());
            } else {
                // Without a display result, the status text is derived from the business code, the
                // status and the confirm date.
                mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(data.getBusinessCode(), data.getStatus(), data.getTransactionCfmDate()));
            }

            // Both branches set a color because holders are reused; if one branch set none, the
            // row would keep a previous row's color.
            if (!isYuebao) {
                if (PropertyInfoManager.getInstance().isTransFailState(data.getStatus())) {
                    mStateTextView.setTextColor(colorFail);
                } else {
                    mStateTextView.setTextColor(colorNormal);
                }
            } else {
                if (PropertyInfoManager.getInstance().isYebRechargeFail(data.getStatus(),data.getAliStatus())) {
                    mStateTextView.setTextColor(colorFail);
                } else {
                    mStateTextView.setTextColor(colorNormal);
                }
            }
        }
    }

}
