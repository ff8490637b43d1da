/*
 * Lists transaction records for the parent fund, one TransInfo per row. getView recycles rows
 * through a ViewHolder and hands each record to updataViewState. That method asks
 * PropertyInfoManager to classify the business code, then sets the icon, amount text, amount color
 * and state text for that class. The row's date comes from the operation time or the transaction
 * date. The name line is the same for every row: the fund name for TradeInfoManager's parent fund
 * code, followed by a label in parentheses.
 */
package com.miratia.client.parentfund.parentproperty.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

/**
 * Description: 母基金交易明细列表
 */
public class ParentFundTransHistoryListAdapter extends BaseAdapter {

    private Context context;
    private List<TransInfo> data;
    private LayoutInflater layoutInflater;

    public ParentFundTransHistoryListAdapter(Context context, List<TransInfo> data) {
        super();
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A list that ListUtils treats as empty yields 0 rows.
        return !ListUtils.isEmpty(data) ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // When the list is empty, a fresh TransInfo is returned instead of indexing into the list.
        return !ListUtils.isEmpty(data) ? data.get(position) : new TransInfo();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_deal_history, null);
            holder.mDealStateImage = (ImageView) convertView.findViewById(R.id.dealStateImage);
            holder.mNameTextView = (MiratiaTextView) convertView.findViewById(R.id.item_name);
            holder.mValueTextView = (MiratiaTextView) convertView.findViewById(R.id.item_value);
            holder.mDateTextView = (MiratiaTextView) convertView.findViewById(R.id.item_date);
            holder.mStateTextView = (MiratiaTextView) convertView.findViewById(R.id.item_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list is indexed directly here, relying on the framework to request only positions
        // below getCount.
        TransInfo transInfo = data.get(position);
        updataViewState(holder, transInfo);
        return convertView;
    }

    private void updataViewState(ViewHolder holder, TransInfo transInfo) {
        // A null record returns before any view is touched, so a recycled row keeps the contents
        // of the record it showed before.
        if (transInfo == null)
            return;
        // Branch order decides the class: a code is tested as a sell first, then as a buy,
        // strategy transform, fund conversion and dividend, and a code matching none falls to the
        // last branch. Every branch sets the text color, icon, amount and state explicitly,
        // because recycled rows carry the previous record's values.
        if (PropertyInfoManager.getInstance().isSellState(transInfo.getBusinessCode())) {//判断是不是卖类型的交易
            holder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()));
            // Sell amounts come from applicationVol and buy amounts from applicationAmt. A null
            // value leaves money at 0.0, which is still formatted with two decimals and the yuan
            // unit.
            Double money = 0.0;

            if (transInfo.getApplicationVol() != null) {
                money = DataConvertUtils.stringToDouble(transInfo.getApplicationVol());
            }

            //这种状态显示灰色
            if (PropertyInfoManager.getInstance().isSellSpecialState(transInfo.getStatus())) {
                holder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text_gray));
            } else {
                holder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            }
            holder.mValueTextView.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(money, 2)));
            // Fast redemption is told apart by the business code alone and only changes the icon,
            // not the amount or its color.
            if (!PropertyInfoManager.getInstance().isFastRedeem(transInfo.getBusinessCode())) {
                holder.mDealStateImage.setImageResource(R.drawable.zc_jy_sale); //非快速赎回
            } else {
                holder.mDealStateImage.setImageResource(R.drawable.zc_jy_ksqx); //快速赎回
            }
        } else if (PropertyInfoManager.getInstance().isBuyState(transInfo.getBusinessCode())) {  //是否为买的交易类型
            Double money = 0.0;
            if (transInfo.getApplicationAmt() != null) {
                money = DataConvertUtils.stringToDouble(transInfo.getApplicationAmt());
            }
            // Directed buys and ordinary buys differ only in their icon. The amount, color and
            // state text are handled the same way for both.
            if (PropertyInfoManager.getInstance().isDirectBuyState(transInfo.getBusinessCode())) {//指定码
                holder.mDealStateImage.setImageResource(R.drawable.zc_jy_directed);
            } else {
                holder.mDealStateImage.setImageResource(R.drawable.zc_jy_buy);
            }

            //这种状态显示灰色
            if (PropertyInfoManager.getInstance().isBuySpecialState(transInfo.getStatus())) {
                holder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text_gray));
            } else {
                holder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            }
            holder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()));
            holder.mValueTextView.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(money, 2)));
        } else if (PropertyInfoManager.getInstance().isStrategyTransform(transInfo.getBusinessCode(), transInfo.getPortfolioCode())) {
            holder.mDealStateImage.setImageResource(R.drawable.icon_record_transform);
            holder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));

            if (StringUtils.isEmpty(transInfo.getApplicationVol())) {
                holder.mValueTextView.setText(R.string.default_value);
            } else {
                holder.mValueTextView.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
            }

            holder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()));
        } else if (PropertyInfoManager.getInstance().isFundConversion(transInfo.getBusinessCode(), transInfo.getPortfolioCode())) {  //是否为基金转换
            holder.mDealStateImage.setImageResource(R.drawable.icon_record_conversion);
            holder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            if (StringUtils.isEmpty(transInfo.getApplicationVol())) {
                holder.mValueTextView.setText(R.string.default_value);
            } else {
                holder.mValueTextView.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
            }

            holder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()));
        } else if (PropertyInfoManager.getInstance().isDividend(transInfo.getBusinessCode())) {
            holder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()));
            holder.mDealStateImage.setImageResource(R.drawable.zc_jy_shouyi);
            holder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            // Dividend rows take their whole amount text from PropertyInfoManager, which receives
            // the full record.
            holder.mValueTextView.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(transInfo));
        } else {
            holder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()));
            holder.mDealStateImage.setImageResource(R.drawable.zc_jy_other);
            holder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            // Other records show applicationVol in share units only when
            // MathUtils.getDecimalDouble at 4 places gives more than 0.00001. A null volume, or a
            // result of zero or below, shows the default value.
            if (transInfo.getApplicationVol() != null && MathUtils.getDecimalDouble(transInfo.getApplicationVol(), 4) > 0.00001) {
                holder.mValueTextView.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(transInfo.getApplicationVol())));
            } else {
                holder.mValueTextView.setText(R.string.default_value);
            }
        }

        //日期处理
        if (transInfo.getOperTime() != null && transInfo.getOperTime().length() > 8) {
            // An operTime longer than 8 characters, such as a 14-character value, is read as
            // yyyyMMddHHmmss and shown with the time. One of 8 characters or fewer is read as
            // yyyyMMdd. transactionDate supplies the date only when operTime is null.
            holder.mDateTextView.setText(TimeUtils.changeTimeFormat(transInfo.getOperTime(),
                    "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        } else if (transInfo.getOperTime() != null) {
            holder.mDateTextView.setText(TimeUtils.changeTimeFormat(transInfo.getOperTime(),
                    "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            holder.mDateTextView.setText(TimeUtils.changeTimeFormat(transInfo.getTransactionDate(),
                    "yyyyMMdd", "yyyy-MM-dd"));
        }
        // The name does not depend on the record: every row shows the parent fund's name, looked
        // up by code, plus the parentfund_label string.
        holder.mNameTextView.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(TradeInfoManager.getParentfundCode()) +"("+
                context.getString(R.string.parentfund_label) +")" );
    }

    class ViewHolder {
        MiratiaTextView mNameTextView;
        MiratiaTextView mValueTextView;
        MiratiaTextView mDateTextView;
        MiratiaTextView mStateTextView;
        ImageView mDealStateImage;
    }
}
