/*
 * Binds TransInfo transaction records to RecyclerView rows, using the header support of
 * BaseRecyclerAdapter. Each row shows a fund name set from outside, a date, a colored label for
 * sell, buy or other, an amount in shares or yuan, and a state text. The PropertyInfoManager
 * singleton decides from the business code whether a record is a sell or a buy. It also supplies
 * the two-decimal text and the state. Row clicks reach the base onClick through the position
 * stored as the view tag.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

/**
 * 资产管理 归集页面 交易记录
 */
public class AssetsManagerAdapter extends BaseRecyclerAdapter<AssetsManagerAdapter.AssetViewHolder, TransInfo> {

    /**
     * The same name is shown on every row. It stays empty until setFundName is called, and a
     * change only shows on rows bound after it.
     */
    private String fundName = "";
    public AssetsManagerAdapter(Context context, List<TransInfo> datas) {
        super(context, datas);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    @Override
    protected AssetViewHolder createHeaderViewHolder(View viewHeader, int type) {
        // Header holders wrap the view given to addHeaderView. Their type is that header's key,
        // 100 or more.
        AssetViewHolder viewHolder=new AssetViewHolder(viewHeader);
        viewHolder.type = type;
        return viewHolder;
    }

    @Override
    protected AssetViewHolder createNormalViewHolder(ViewGroup viewGroup, int type) {
        View rootView = inflater.inflate(R.layout.item_assets_transform, viewGroup, false);
        // Every normal row sends its clicks to the base adapter's onClick. That method reads the
        // position from the tag set in bindNormalView.
        rootView.setOnClickListener(this);
        AssetViewHolder viewHolder=new AssetViewHolder(rootView);
        viewHolder.type = type;
        return viewHolder;
    }

    /**
     * Headers arrive as views that are already built, so nothing is bound to them here.
     */
    @Override
    protected void bindHeaderView(AssetViewHolder assetViewHolder, int position) {

    }

    @Override
    protected void bindNormalView(AssetViewHolder viewHolder, int position, TransInfo item) {
        // Stores the adapter position, counting headers. The base onClick passes it to getData,
        // which subtracts the header count.
        viewHolder.rootView.setTag(position);
        viewHolder.nameTextView.setText(fundName);
        // An operation time longer than 8 characters is parsed as yyyyMMddHHmmss and shown with
        // the time. A shorter one is parsed as yyyyMMdd and shown as a date only. With no
        // operation time, the transaction date is used instead. For example, a 14-character value
        // shows date and time, and an 8-character one shows only the date.
        if (null != item.getOperTime() && item.getOperTime().length() > 8) {
            viewHolder.dateTextView.setText(TimeUtils.changeTimeFormat(item.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        } else if (null != item.getOperTime()) {
            viewHolder.dateTextView.setText(TimeUtils.changeTimeFormat(item.getOperTime(), "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            viewHolder.dateTextView.setText(TimeUtils.changeTimeFormat(item.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd"));
        }

        //fund type
        String fundCode = item.getFundCode();
        // Sell is checked before buy, so a business code that both checks accept is shown as a
        // sell.
        if (PropertyInfoManager.getInstance().isSellState(item.getBusinessCode())) {
            viewHolder.labelTextView.setText(R.string.directedinvest_transform_label_out);//label text
            viewHolder.labelTextView.setBackgroundResource(R.color.primary_green_text);
            // Stays 0.0 when the share volume is null, so the row shows a zero amount.
            Double value = 0.0;
            if (item.getApplicationVol() != null) {
                value = DataConvertUtils.stringToDouble(item.getApplicationVol());
            }
            // Statuses that isSellSpecialState accepts get a gray amount; all others get the
            // normal black.
            if (PropertyInfoManager.getInstance().isSellSpecialState(item.getStatus())) {
                viewHolder.valueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text_gray));
            } else {
                viewHolder.valueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            }
            // A sell amount is shown in shares (份) unless the fund type, looked up by fund code,
            // equals FUNDTYPECODE_HUOBI; then the unit is yuan (元).
            if(!FundInfo.FUNDTYPECODE_HUOBI.equals(PropertyInfoManager.getInstance().getFundTypeByFundCode(fundCode))) {
                viewHolder.valueTextView.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(value) + "份");//value text
            } else {
                viewHolder.valueTextView.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(value) + "元");
            }
        } else if (PropertyInfoManager.getInstance().isBuyState(item.getBusinessCode())) {
            viewHolder.labelTextView.setText(R.string.directedinvest_transform_label_in);
            viewHolder.labelTextView.setBackgroundResource(R.color.primary_red_text);
            // A buy reads the application amount rather than the volume, and is always shown in
            // yuan.
            Double value = 0.0;
            if (item.getApplicationAmt() != null) {
                value = DataConvertUtils.stringToDouble(item.getApplicationAmt());
            }
            if (PropertyInfoManager.getInstance().isBuySpecialState(item.getStatus())) {
                viewHolder.valueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text_gray));
            } else {
                viewHolder.valueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            }
            viewHolder.valueTextView.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(value) + "元");//value
        } else {
            viewHolder.labelTextView.setText(R.string.directedinvest_transform_label_other);
            viewHolder.labelTextView.setBackgroundResource(R.color.primary_gray_text);
            // For other business codes, the amount is used before the volume, and each must exceed
            // 0.00001 to count. A zero or negative value falls through to the next check, and if
            // neither counts the row shows "--". For example, amount "0" with volume "12.5" is
            // shown as a volume in shares.
            if (item.getApplicationAmt() != null && DataConvertUtils.stringToDouble(item.getApplicationAmt()) > 0.00001) {
                viewHolder.valueTextView.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(DataConvertUtils.stringToDouble(item.getApplicationAmt())) + "元");//value
            } else if (item.getApplicationVol() != null && DataConvertUtils.stringToDouble(item.getApplicationVol()) > 0.00001) {
                viewHolder.valueTextView.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(DataConvertUtils.stringToDouble(item.getApplicationVol())) + "份");//value
            } else {
                viewHolder.valueTextView.setText("--");
            }
        }
        // The state text depends on the business code, the status and the confirmation date
        // together, for every kind of row.
        viewHolder.stateTextView.setText(PropertyInfoManager.getInstance().getTransState(item.getBusinessCode(), item.getStatus(), item.getTransactionCfmDate()));
    }

    /**
     * Used for both header and normal rows. Header views go only to bindHeaderView, which reads
     * none of these fields.
     */
    static class AssetViewHolder extends BaseRecyclerAdapter.RecyclerViewHolder{

        private MiratiaTextView labelTextView;
        private MiratiaTextView nameTextView;
        private MiratiaTextView valueTextView;
        private MiratiaTextView dateTextView;
        private MiratiaTextView stateTextView;

        public AssetViewHolder(View itemView) {
            super(itemView);
            this.labelTextView = (MiratiaTextView) itemView.findViewById(R.id.labelTextView);
            this.nameTextView = (MiratiaTextView) itemView.findViewById(R.id.nameTextView);
            this.valueTextView = (MiratiaTextView) itemView.findViewById(R.id.valueTextView);
            this.dateTextView = (MiratiaTextView) itemView.findViewById(R.id.dateTextView);
            this.stateTextView = (MiratiaTextView) itemView.findViewById(R.id.stateTextView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
