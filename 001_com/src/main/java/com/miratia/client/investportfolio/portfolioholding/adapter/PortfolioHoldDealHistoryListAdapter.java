/*
 * ListView adapter that shows a portfolio's deal history, one TransInfo per row. getView creates
 * or reuses a tagged ViewHolder, and setViewData fills it. PropertyInfoManager classifies the
 * business code as buy, sell, dividend, strategy transform or other, which chooses the row's name
 * and value text. The same manager gives the state text. setData and setArrowVisible change what
 * is shown and ask the list to redraw.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

/**
 * ListView adapter for a portfolio's deal history. Each TransInfo row shows a type name, a value,
 * a state and a date.
 */
public class PortfolioHoldDealHistoryListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<TransInfo> data;
    /**
     * Shared by all rows; starts hidden until setArrowVisible(true).
     */
    private boolean arrowVisible = false;
    private Context context;

    public PortfolioHoldDealHistoryListAdapter(Context context, List<TransInfo> holdList) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = holdList;
    }

    @Override
    public int getCount() {
        // A list that ListUtils judges empty reports zero rows.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids do not follow an item after setData changes the
        // list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a new row is inflated and gets a holder stored in its tag; a recycled row takes its
        // holder back from getTag.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_portfolio_hold_deal_history, viewGroup, false);
            holder = new ViewHolder();
            holder.itemName = (MiratiaTextView) view.findViewById(R.id.item_name);
            holder.itemDate = (MiratiaTextView) view.findViewById(R.id.item_date);
            holder.itemValue = (MiratiaTextView) view.findViewById(R.id.item_value);
            holder.itemState = (MiratiaTextView) view.findViewById(R.id.item_state);
            holder.itemArrow = (MiratiaImageView) view.findViewById(R.id.item_arrow);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        setViewData(holder, data.get(i));
        return view;
    }

    private void setViewData(ViewHolder holder, TransInfo info) {
        // Set on every bind because a recycled row keeps whatever visibility it had before.
        holder.itemArrow.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);

        PropertyInfoManager manager = PropertyInfoManager.getInstance();
        String businessCode = info.getBusinessCode();
        // Checks run in this order, and the first match decides the row; the strategy-transform
        // check also uses the portfolio code.
        if (manager.isBuyState(businessCode)) {
            holder.itemName.setText(context.getString(R.string.buy));
            // Buy rows show the application amount in yuan, while sell rows show the application
            // volume in shares.
            holder.itemValue.setText(context.getString(R.string.yuan, MathUtils.getDecimalString(info.getApplicationAmt())));
        } else if (manager.isSellState(businessCode)) {
            holder.itemName.setText(context.getString(R.string.sell));
            holder.itemValue.setText(context.getString(R.string.share_vol, MathUtils.getDecimalString(info.getApplicationVol())));
        } else if (manager.isDividend(businessCode)) {
            holder.itemName.setText(context.getString(R.string.dividend));
            holder.itemValue.setText(volOrAmount(info));
        } else if (manager.isStrategyTransform(businessCode, info.getPortfolioCode())) {
            holder.itemName.setText(context.getString(R.string.strategy));
            holder.itemValue.setText(volOrAmount(info));
        } else {
            holder.itemName.setText(context.getString(R.string.other));
            // Other types show only a positive volume, with no fallback to the amount as
            // volOrAmount has, so a null or non-positive volume gives "--".
            if (info.getApplicationVol() != null && MathUtils.isGreaterThan(info.getApplicationVol(), "0")) {
                holder.itemValue.setText(context.getString(R.string.share_vol, MathUtils.getDecimalString(info.getApplicationVol())));
            } else {
                holder.itemValue.setText("--");
            }
        }
        // The state text comes from the manager, using the business code, the status and the
        // confirm date.
        holder.itemState.setText(manager.getTransState(businessCode, info.getStatus(), info.getTransactionCfmDate()));

        // An operation time longer than 8 characters is yyyyMMddHHmmss, a shorter one yyyyMMdd;
        // without one the transaction date is shown.
        if (info.getOperTime() != null && info.getOperTime().length() > 8) {
            // Any length above 8 takes this pattern, including a 12-character value.
            holder.itemDate.setText(TimeUtils.changeTimeFormat(info.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        } else if (info.getOperTime() != null) {
            // A non-null time of 8 characters or fewer, even an empty one, goes to the yyyyMMdd
            // pattern.
            holder.itemDate.setText(TimeUtils.changeTimeFormat(info.getOperTime(), "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            holder.itemDate.setText(TimeUtils.changeTimeFormat(info.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd"));
        }
    }

    /**
     * A positive share volume first, then a positive amount, else "--".
     */
    private String volOrAmount(TransInfo info) {
        // Volume wins over amount: with a volume of 0 and an amount of 50, the row shows 50 in the
        // yuan format.
        if (info.getApplicationVol() != null && MathUtils.isGreaterThan(info.getApplicationVol(), "0")) {
            return context.getString(R.string.share_vol, MathUtils.getDecimalString(info.getApplicationVol()));
        } else if (info.getApplicationAmt() != null && MathUtils.isGreaterThan(info.getApplicationAmt(), "0")) {
            return context.getString(R.string.yuan, MathUtils.getDecimalString(info.getApplicationAmt()));
        }
        return "--";
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setData(List<TransInfo> data) {
        // The given list is kept as is and is used directly by getCount, getItem and getView.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setArrowVisible(boolean visible) {
        // Redraws the list so every visible row picks up the new arrow visibility.
        this.arrowVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views in that row's tag, so getView finds them without looking them up
     * again.
     */
    static class ViewHolder {
        MiratiaTextView itemName;
        MiratiaTextView itemDate;
        MiratiaTextView itemValue;
        MiratiaTextView itemState;
        MiratiaImageView itemArrow;
    }
}
