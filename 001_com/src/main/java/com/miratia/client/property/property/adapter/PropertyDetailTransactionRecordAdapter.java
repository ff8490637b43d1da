/*
 * Lists transaction records in a BaseAdapter, one row per TransInfo showing a name, date, value
 * and state. getView reuses a row's ViewHolder from the view tag and hands the record to
 * setViewData. setViewData asks PropertyInfoManager, in a fixed order, which kind of transaction
 * the business code denotes (for two kinds it also checks the portfolio code) and calls the
 * matching bind method. Each bind method sets the name and value texts and takes the state text
 * from getTransState, after which setViewData formats the date. The list is held by reference and
 * replaced through setData.
 */
package com.miratia.client.property.property.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

/**
 * 交易记录适配器
 */
public class PropertyDetailTransactionRecordAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<TransInfo> data;
    /**
     * When true, bound rows show their trailing arrow; the flag is read only when a row is bound.
     */
    private boolean arrowVisible = false;

    public PropertyDetailTransactionRecordAdapter(@NonNull Context context, List<TransInfo> data) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Reports zero whenever ListUtils treats the list as empty, so no rows are requested in
        // that case.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list contents move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row inflates the record layout, looks up its five views by id and keeps them in a
        // ViewHolder stored as the view's tag. A recycled row takes the holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder(convertView);
            convertView = mInflater.inflate(R.layout.item_propertydetail_transaction_record, null);
            holder.itemName = convertView.findViewById(R.id.item_name);
            holder.itemDate = convertView.findViewById(R.id.item_date);
            holder.itemValue = convertView.findViewById(R.id.item_value);
            holder.itemState = convertView.findViewById(R.id.item_state);
            holder.itemArrow = convertView.findViewById(R.id.item_arrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        setViewData(holder, data.get(position));
        return convertView;
    }

    private void setViewData(ViewHolder holder, TransInfo tData) {
        if (arrowVisible) {
            holder.itemArrow.setVisibility(View.VISIBLE);
        }
        // A null record skips all text updates, so the row keeps whatever it showed before.
        if (tData != null) {
            //处理买入
            if (PropertyInfoManager.getInstance().isBuyState(tData.getBusinessCode())) {
                bindBuyState(holder, tData);
            } else if (PropertyInfoManager.getInstance().isSellState(tData.getBusinessCode())) {
                //处理卖出
                bindSellState(holder, tData);
            } else if (PropertyInfoManager.getInstance().isDividend(tData.getBusinessCode())) {
                //处理收益
                bindDividendState(holder, tData);
            } else if (PropertyInfoManager.getInstance().isStrategyTransform(tData.getBusinessCode(), tData.getPortfolioCode())) {
                //处理策略转换
                bindStrategyTransformState(holder, tData);
            } else if (PropertyInfoManager.getInstance().isFundConversion(tData.getBusinessCode(), tData.getPortfolioCode())) {
                //处理基金转换
                bindFundConversionState(holder, tData);
            } else if (PropertyInfoManager.getInstance().isModifyDividend(tData.getBusinessCode())) {
                //分红方式修改
                bindModifyDividendState(holder, tData);
            } else {
                //处理其他
                bindOtherState(holder, tData);
            }
            // An operation time longer than eight characters is read as yyyyMMddHHmmss and shown
            // with the time of day. A shorter one is read as yyyyMMdd and shown as a date only.
            // With no operation time, the transaction date is formatted as a date instead.
            if (tData.getOperTime() != null && tData.getOperTime().length() > 8) {
                holder.itemDate.setText(TimeUtils.changeTimeFormat(tData.getOperTime(),
                        "yyyyMMddHHmmss",
                        "yyyy-MM-dd HH:mm:ss"));
            } else {
                if (tData.getOperTime() != null) {
                    holder.itemDate.setText(TimeUtils.changeTimeFormat(tData.getOperTime(),
                            "yyyyMMdd",
                            "yyyy-MM-dd"));
                } else {
                    holder.itemDate.setText(TimeUtils.changeTimeFormat(tData.getTransactionDate(),
                            "yyyyMMdd",
                            "yyyy-MM-dd"));
                }
            }
        }
    }

    /**
     * The name label follows a priority order: profit investment, then smart direct investment,
     * then directed investment, then plain buy. The value is always the application amount in
     * yuan.
     */
    private void bindBuyState(ViewHolder holder, TransInfo tData) {
        boolean isDirect = PropertyInfoManager.getInstance().isDirectBuyState(tData.getBusinessCode());
        boolean isProfit = PropertyInfoManager.getInstance().isProfitInvestTrans(tData);
        boolean isSmartDirect = PropertyInfoManager.getInstance().isSmartDirectInvestTrans(tData);
        if (isProfit) {
            holder.itemName.setText(context.getString(R.string.profit_invest));
        } else if (isSmartDirect) {
            holder.itemName.setText(context.getString(R.string.smartdirect_invest));
        } else if (isDirect) {
            holder.itemName.setText(context.getString(R.string.directed_invest));
        } else {
            holder.itemName.setText(context.getString(R.string.buy_in));
        }
        holder.itemValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(tData.getApplicationAmt())));
        holder.itemState.setText(PropertyInfoManager.getInstance().getTransState(tData.getBusinessCode(), tData.getStatus(), tData.getTransactionCfmDate()));
    }

    private void bindSellState(ViewHolder holder, TransInfo tData) {
        boolean isProfit = PropertyInfoManager.getInstance().isProfitSellTrans(tData);
        boolean isSmartDirect = PropertyInfoManager.getInstance().isSmartDirectSellTrans(tData);
        boolean isHuobi = PropertyInfoManager.getInstance().isHuobi(tData.getFundCode());
        // Fast redeem is recognised only for Huobi funds, since the flag also requires isHuobi.
        boolean isFastRetrive = isHuobi && PropertyInfoManager.getInstance().isFastRedeem(tData.getBusinessCode());
        if (isProfit) {
            holder.itemName.setText(context.getString(R.string.profit_sell_out));
        } else if (isSmartDirect) {
            holder.itemName.setText(context.getString(R.string.smartdirect_sell_out));
        } else if (isFastRetrive) {
            holder.itemName.setText(context.getString(R.string.fast_takeout));
        } else {
            holder.itemName.setText(context.getString(R.string.sell_out));
        }
        // Both branches show the application volume and differ only in the unit text: fen for
        // non-Huobi funds, yuan for Huobi funds.
        if (!isHuobi) {
            holder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(tData.getApplicationVol())));
        } else {
            holder.itemValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(tData.getApplicationVol())));
        }
        holder.itemState.setText(PropertyInfoManager.getInstance().getTransState(tData.getBusinessCode(), tData.getStatus(), tData.getTransactionCfmDate()));
    }

    private void bindStrategyTransformState(ViewHolder holder, TransInfo tData) {
        holder.itemName.setText(context.getString(R.string.strategy));
        // Prefers a positive volume, shown in fen, then a positive amount, shown in yuan. If
        // neither is above zero, the value shows the default_confirm_date string.
        if (tData.getApplicationVol() != null && MathUtils.isGreaterThan(tData.getApplicationVol(), "0")) {
            holder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(tData.getApplicationVol())));
        } else if (tData.getApplicationAmt() != null && MathUtils.isGreaterThan(tData.getApplicationAmt(), "0")) {
            holder.itemValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(tData.getApplicationAmt())));
        } else {
            holder.itemValue.setText(R.string.default_confirm_date);
        }
        holder.itemState.setText(PropertyInfoManager.getInstance().getTransState(tData.getBusinessCode(), tData.getStatus(), tData.getTransactionCfmDate()));
    }

    private void bindFundConversionState(ViewHolder holder, TransInfo tData) {
        //实现基金转换交易记录
        holder.itemName.setText(context.getString(R.string.conversion));
        // Only the volume is used here; a null or non-positive volume shows the no-data text.
        if (tData.getApplicationVol() != null && MathUtils.isGreaterThan(tData.getApplicationVol(), "0")) {
            holder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(tData.getApplicationVol())));
        } else {
            holder.itemValue.setText(R.string.text_nodata);
        }
        holder.itemState.setText(PropertyInfoManager.getInstance().getTransState(tData.getBusinessCode(), tData.getStatus(), tData.getTransactionCfmDate()));
    }

    private void bindDividendState(ViewHolder holder, TransInfo tData) {
        // The caller reaches this only after isDividend matched, so the Huobi check decides the
        // label: dividend for other funds, profit for Huobi funds. Both use the value from
        // getDividendValueByDividendMethed.
        if (PropertyInfoManager.getInstance().isDividend(tData.getBusinessCode()) &&
                !PropertyInfoManager.getInstance().isHuobi(tData.getFundCode())) {
            holder.itemName.setText(context.getString(R.string.dividend));
            holder.itemValue.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(tData));
        } else if (PropertyInfoManager.getInstance().isDividend(tData.getBusinessCode()) &&
                PropertyInfoManager.getInstance().isHuobi(tData.getFundCode())) {
            holder.itemName.setText(context.getString(R.string.profit));
            holder.itemValue.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(tData));
        }
        holder.itemState.setText(PropertyInfoManager.getInstance().getTransState(tData.getBusinessCode(), tData.getStatus(), tData.getTransactionCfmDate()));
    }

    private void bindModifyDividendState(ViewHolder holder, TransInfo tData) {
        String value = tData.getDividendMethodText();
        String name = tData.getDetailDisplayType();
        // Both texts come straight from the record rather than from string resources, and a value
        // that StringUtils treats as empty is shown as an empty string.
        holder.itemValue.setText(StringUtils.isEmpty(value) ? "" : value);
        holder.itemName.setText((StringUtils.isEmpty(name) ? "" : name));
        holder.itemState.setText(PropertyInfoManager.getInstance().getTransState(tData.getBusinessCode(),
                tData.getStatus(), tData.getTransactionCfmDate()));
    }

    private void bindOtherState(ViewHolder holder, TransInfo tData) {
        holder.itemName.setText(context.getString(R.string.other));
        // Uses the same volume-then-amount preference as a strategy transform, but the units come
        // from the DataConvertUtils suffix helpers and the fallback is the no-data text.
        if (tData.getApplicationVol() != null &&
                MathUtils.isGreaterThan(tData.getApplicationVol(), "0")) {
            holder.itemValue.setText(DataConvertUtils.withFenSuffix(MathUtils.getDecimalString(tData.getApplicationVol())));
        } else if (tData.getApplicationAmt() != null &&
                MathUtils.isGreaterThan(tData.getApplicationAmt(), "0")) {
            holder.itemValue.setText(DataConvertUtils.withYuanSuffix(MathUtils.getDecimalString(tData.getApplicationAmt())));
        } else {
            holder.itemValue.setText(R.string.text_nodata);
        }
        holder.itemState.setText(PropertyInfoManager.getInstance().getTransState(tData.getBusinessCode(), tData.getStatus(), tData.getTransactionCfmDate()));
    }

    public void setData(List<TransInfo> data) {
        // The list is kept by reference, not copied, and the view is told to rebuild its rows.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<TransInfo> getData() {
        // Returns the list the adapter displays, not a copy.
        return data;
    }

    public void setArrowVisible(boolean arrowVisible) {
        // No notify is issued, so the new value applies only as rows are next bound.
        this.arrowVisible = arrowVisible;
    }

    /**
     * Holds the five row views. The fields carry no binding annotations and are filled by
     * findViewById in getView.
     */
    static class ViewHolder {
        MiratiaTextView itemName;

        MiratiaTextView itemDate;

        MiratiaTextView itemValue;

        MiratiaTextView itemState;

        MiratiaImageView itemArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
