/*
 * Shows one row per trade record of the love fund. getView recycles rows through a holder kept as
 * the view's tag and hands each record to updataViewState. That method checks the record's
 * business code against PropertyInfoManager in a fixed order: sell, buy, strategy transform, fund
 * conversion, dividend, then everything else. The first match picks the icon, the amount text with
 * its unit, and the value colour. After the branches, the date and the fund name are filled in the
 * same way for all rows.
 */
package com.miratia.client.lovefund.loveasset.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

public class LoveTransHistoryListAdapter extends BaseAdapter {

    private Context context;
    private List<TransInfo> data;
    private LayoutInflater layoutInflater;

    /**
     * The caller's list is kept by reference, not copied, so edits to it appear once
     * notifyDataSetChanged is called.
     */
    public LoveTransHistoryListAdapter(Context context, List<TransInfo> data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return !ListUtils.isEmpty(data) ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // An empty list returns a new blank TransInfo instead of indexing into the list.
        return !ListUtils.isEmpty(data) ? data.get(position) : new TransInfo();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The layout is inflated without a parent, so the inflater does not apply layout
            // params from the item layout's root.
            convertView = layoutInflater.inflate(R.layout.item_deal_history, null);
            viewHolder.mDealStateImage = (ImageView) convertView.findViewById(R.id.dealStateImage);
            viewHolder.mNameTextView = (MiratiaTextView) convertView.findViewById(R.id.item_name);
            viewHolder.mValueTextView = (MiratiaTextView) convertView.findViewById(R.id.item_value);
            viewHolder.mDateTextView = (MiratiaTextView) convertView.findViewById(R.id.item_date);
            viewHolder.mStateTextView = (MiratiaTextView) convertView.findViewById(R.id.item_state);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The list view only asks for positions below getCount, so the list is non-empty and the
        // index is in range here.
        TransInfo record = data.get(position);
        updataViewState(viewHolder, record);

        return convertView;
    }

    /**
     * Branch order matters, because a business code that passes more than one check is handled
     * only by the first branch that matches. Each branch sets the text colour as well as the text,
     * because a recycled row would otherwise keep the previous record's colour.
     */
    private void updataViewState(ViewHolder viewHolder, TransInfo record) {
        if (PropertyInfoManager.getInstance().isSellState(record.getBusinessCode())) {
            viewHolder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(record.getBusinessCode(), record.getStatus(), record.getTransactionCfmDate
                    ()));

            // A record with no application volume keeps this zero, so the row shows a zero amount
            // in yuan instead of failing.
            Double doubleShrinkage = 0.00;
            if (record.getApplicationVol() != null) {
                doubleShrinkage = DataConvertUtils.stringToDouble(record.getApplicationVol());
            }

            // Sells in a special status get gray value text, and all other sells get black text.
            if (PropertyInfoManager.getInstance().isSellSpecialState(record.getStatus())) {
                viewHolder.mValueTextView.setTextColor(context.getResources().getColor(R.color.black_text_gray));
            } else {
                viewHolder.mValueTextView.setTextColor(context.getResources().getColor(R.color.black_text));
            }
            viewHolder.mValueTextView.setText(context.getString(R.string.unit_yuan, PropertyInfoManager.getInstance().get2DecimalByDouble(doubleShrinkage)));

            // Redemptions that are not fast use the take-out icon, and fast ones use a separate
            // icon.
            if (!PropertyInfoManager.getInstance().isFastRedeem(record.getBusinessCode())) {
                viewHolder.mDealStateImage.setImageResource(R.drawable.icon_take_out);
            } else {
                viewHolder.mDealStateImage.setImageResource(R.drawable.zc_jy_ksqx);
            }
        } else if (PropertyInfoManager.getInstance().isBuyState(record.getBusinessCode())) {
            // Directed purchases get their own icon, and other buys get the deposit icon.
            if (PropertyInfoManager.getInstance().isDirectBuyState(record.getBusinessCode())) {
                viewHolder.mDealStateImage.setImageResource(R.drawable.zc_jy_directed);
            } else {
                viewHolder.mDealStateImage.setImageResource(R.drawable.icon_deposit);
            }

            if (PropertyInfoManager.getInstance().isBuySpecialState(record.getStatus())) {
                viewHolder.mValueTextView.setTextColor(context.getResources().getColor(R.color.black_text_gray));
            } else {
                viewHolder.mValueTextView.setTextColor(context.getResources().getColor(R.color.black_text));
            }
            viewHolder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(record.getBusinessCode(), record.getStatus(), record.getTransactionCfmDate
                    ()));
            // Unlike the sell branch, buys show the application amount rather than the volume,
            // still in yuan.
            viewHolder.mValueTextView.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(record.getApplicationAmt())));
        } else if (PropertyInfoManager.getInstance().isStrategyTransform(record.getBusinessCode(), record.getPortfolioCode())) {
            viewHolder.mDealStateImage.setImageResource(R.drawable.icon_record_transform);
            viewHolder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            // An empty volume shows the default placeholder text; otherwise the volume is shown in
            // the fen unit.
            if (StringUtils.isEmpty(record.getApplicationVol())) {
                viewHolder.mValueTextView.setText(R.string.default_value);
            } else {
                viewHolder.mValueTextView.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(record.getApplicationVol())));
            }
            viewHolder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(record.getBusinessCode(), record.getStatus(), record.getTransactionCfmDate
                    ()));
        } else if (PropertyInfoManager.getInstance().isFundConversion(record.getBusinessCode(), record.getPortfolioCode())) {
            viewHolder.mDealStateImage.setImageResource(R.drawable.icon_record_convertion);
            viewHolder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            // Same display rule as the strategy transform branch: the placeholder for an empty
            // volume, otherwise the volume in fen.
            if (StringUtils.isEmpty(record.getApplicationVol())) {
                viewHolder.mValueTextView.setText(R.string.default_value);
            } else {
                viewHolder.mValueTextView.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(record.getApplicationVol())));
            }
            viewHolder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(record.getBusinessCode(), record.getStatus(), record.getTransactionCfmDate
                    ()));
        } else if (PropertyInfoManager.getInstance().isDividend(record.getBusinessCode())) {
            viewHolder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(record.getBusinessCode(), record.getStatus(), record.getTransactionCfmDate
                    ()));
            viewHolder.mDealStateImage.setImageResource(R.drawable.zc_jy_shouyi);
            viewHolder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
            // The manager builds the whole value text from the record, so no unit string is added
            // here.
            viewHolder.mValueTextView.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(record));
        } else {
            viewHolder.mStateTextView.setText(PropertyInfoManager.getInstance().getTransState(record.getBusinessCode(), record.getStatus(), record.getTransactionCfmDate
                    ()));
            viewHolder.mDealStateImage.setImageResource(R.drawable.zc_jy_other);
            viewHolder.mValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_text));

            // A volume is shown in fen only when it is present and the value MathUtils derives
            // with 4 decimals is above 0.00001. A null volume, or any value not above that
            // threshold, shows the default placeholder.
            if (record.getApplicationVol() != null && MathUtils.getDecimalDouble(record.getApplicationVol(), 4) > 0.00001) {
                viewHolder.mValueTextView.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(record.getApplicationVol())));
            } else {
                viewHolder.mValueTextView.setText(R.string.default_value);
            }
        }

        // The length of the operation time picks the pattern. A value longer than 8 characters is
        // read as yyyyMMddHHmmss and shown with the time. A value of 8 or fewer characters is read
        // as yyyyMMdd and shown as a date only.
        if (record.getOperTime() != null && record.getOperTime().length() > 8) {
            viewHolder.mDateTextView.setText(TimeUtils.changeTimeFormat(record.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        } else if (record.getOperTime() != null) {
            viewHolder.mDateTextView.setText(TimeUtils.changeTimeFormat(record.getOperTime(), "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            // With no operation time, the transaction date is used instead, read as yyyyMMdd.
            viewHolder.mDateTextView.setText(TimeUtils.changeTimeFormat(record.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd"));
        }
        // The name does not depend on the record: every row shows the fund name looked up by the
        // love fund code, followed by the love_fund string in parentheses.
        viewHolder.mNameTextView.setText(PropertyInfoManager.getInstance().getFundNameByFundCode(TradeInfoManager.getLoveFundCode()) + "(" + context.getString(R.string
                .love_fund) + ")");
    }

    /**
     * Holds the five child views looked up once at inflation, so rebinding a recycled row skips
     * findViewById.
     */
    class ViewHolder {
        ImageView mDealStateImage;
        MiratiaTextView mNameTextView;
        MiratiaTextView mValueTextView;
        MiratiaTextView mDateTextView;
        MiratiaTextView mStateTextView;
    }
}
