/*
 * Lists TransInfo trade records for a ListView-style widget, one row each with a kind label, an
 * amount or volume, a status and a date. getView inflates a row once, keeps its views in a
 * ViewHolder stored as the row's tag, and reuses that holder when the widget passes the row back.
 * setViewData then picks one bind method by testing the business code in a fixed order and fills
 * the date separately. The list and the arrow flag are plain fields: setData swaps the list and
 * refreshes, while setArrowVisible does not refresh on its own.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

public class SalaryStrategyHoldDealHistoryListAdapter extends BaseAdapter
{

    private LayoutInflater mInflater;
    private List<TransInfo> data;
    private boolean arrowVisible = false;
    private Context context;

    public SalaryStrategyHoldDealHistoryListAdapter(@NonNull Context context, List<TransInfo> holdList)
    {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = holdList;

    }

    @Override
    public int getCount()
    {
        // A null or empty list gives zero rows, so getItem and getView are not reached in that
        // case.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int i)
    {
        return data.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ViewHolder holder = null;
        if (view == null)
        {
            holder = new ViewHolder(view);
            view = mInflater.inflate(R.layout.item_salary_strategy_hold_deal_history, null);
            holder.itemName = (MiratiaTextView) view.findViewById(R.id.item_name);
            holder.itemDate = (MiratiaTextView) view.findViewById(R.id.item_date);
            holder.itemValue = (MiratiaTextView) view.findViewById(R.id.item_value);
            holder.itemState =  (MiratiaTextView) view.findViewById(R.id.item_state);
            holder.itemArrow = (MiratiaImageView) view.findViewById(R.id.item_arrow);
            // The tag carries the holder, so a recycled row skips the findViewById lookups in the
            // branch above.
            view.setTag(holder);

        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        setViewData(holder, data.get(i));

        return view;
    }

    private void setViewData(ViewHolder holder, TransInfo holdInfo)
    {

        // The arrow is only ever set to VISIBLE here; nothing in this method hides it.
        if(arrowVisible)
        {
            holder.itemArrow.setVisibility(View.VISIBLE);
        }

        // The checks run in the order buy, sell, dividend, strategy transform, so a code that
        // satisfies more than one check is shown by the first. A code matching none goes to
        // bindOtherState.
        if(PropertyInfoManager.getInstance().isBuyState(holdInfo.getBusinessCode()))
        {
            bindBuyState(holder, holdInfo);
        }
        else if(PropertyInfoManager.getInstance().isSellState(holdInfo.getBusinessCode()))
        {
            bindSellState(holder, holdInfo);
        }
        else if(PropertyInfoManager.getInstance().isDividend(holdInfo.getBusinessCode()))
        {
            bindDividendState(holder, holdInfo);
        }
        else if(PropertyInfoManager.getInstance().isStrategyTransform(holdInfo.getBusinessCode(), holdInfo.getPortfolioCode()))
        {
            bindStrategyTransformState(holder, holdInfo);
        }
        else
        {
            bindOtherState(holder, holdInfo);
        }

        // An operTime longer than 8 characters is read as yyyyMMddHHmmss and shown with its time.
        // One of 8 characters or fewer is read as a date only. With no operTime, the transaction
        // date is used, also as a date only. For example, a 14-character operTime takes the first
        // branch and an 8-character one takes the second.
        if (holdInfo.getOperTime() != null && holdInfo.getOperTime().length() > 8)
        {
            holder.itemDate.setText(TimeUtils.changeTimeFormat(holdInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        }
        else if (holdInfo.getOperTime() != null)
        {
            holder.itemDate.setText(TimeUtils.changeTimeFormat(holdInfo.getOperTime(), "yyyyMMdd","yyyy-MM-dd"));
        }
        else
        {
            holder.itemDate.setText(TimeUtils.changeTimeFormat(holdInfo.getTransactionDate(),"yyyyMMdd", "yyyy-MM-dd"));

        }
    }
    /**
     * Buy rows show the application amount with the unit_yuan string.
     */
    private void bindBuyState(ViewHolder viewHolder, TransInfo holdInfo)
    {
        viewHolder.itemName.setText(context.getString(R.string.buy));
        viewHolder.itemValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(holdInfo.getApplicationAmt())));
        viewHolder.itemState.setText(PropertyInfoManager.getInstance().getTransState(holdInfo.getBusinessCode(), holdInfo.getStatus(), holdInfo.getTransactionCfmDate()));
    }

    /**
     * Sell rows show the application volume with the unit_fen string.
     */
    private void bindSellState(ViewHolder viewHolder, TransInfo holdInfo)
    {
        viewHolder.itemName.setText(context.getString(R.string.sell));
        viewHolder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(holdInfo.getApplicationVol())));
        viewHolder.itemState.setText(PropertyInfoManager.getInstance().getTransState(holdInfo.getBusinessCode(), holdInfo.getStatus(), holdInfo.getTransactionCfmDate()));

    }

    /**
     * Prefers a positive volume, shown with unit_fen, then a positive amount, shown with
     * unit_yuan. If neither is above zero, the value is "--".
     */
    private void bindStrategyTransformState(ViewHolder viewHolder, TransInfo holdInfo)
    {
        viewHolder.itemName.setText(context.getString(R.string.strategy));
        if(holdInfo.getApplicationVol() != null && MathUtils.isGreaterThan(holdInfo.getApplicationVol(), "0"))
        {
            viewHolder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(holdInfo.getApplicationVol())));
        }
        else if(holdInfo.getApplicationAmt() != null && MathUtils.isGreaterThan(holdInfo.getApplicationAmt(), "0"))
        {
            viewHolder.itemValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(holdInfo.getApplicationAmt())));
        }
        else
        {
            viewHolder.itemValue.setText("--");
        }

        viewHolder.itemState.setText(PropertyInfoManager.getInstance().getTransState(holdInfo.getBusinessCode(), holdInfo.getStatus(), holdInfo.getTransactionCfmDate()));
    }

    /**
     * Prefers a positive volume, then a positive amount, and formats either one with unit_fen. It
     * shows "--" when neither is above zero. The null checks keep null values from reaching
     * isGreaterThan.
     */
    private void bindDividendState(ViewHolder viewHolder, TransInfo holdInfo)
    {
        if(holdInfo.getApplicationVol() != null && MathUtils.isGreaterThan(holdInfo.getApplicationVol(), "0"))
        {
            viewHolder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(holdInfo.getApplicationVol())));
        }
        else if(holdInfo.getApplicationAmt() != null && MathUtils.isGreaterThan(holdInfo.getApplicationAmt(), "0"))
        {
            viewHolder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(holdInfo.getApplicationAmt())));
        }
        else
        {
            viewHolder.itemValue.setText("--");
        }

        viewHolder.itemState.setText(PropertyInfoManager.getInstance().getTransState(holdInfo.getBusinessCode(), holdInfo.getStatus(), holdInfo.getTransactionCfmDate()));
        viewHolder.itemName.setText(context.getString(R.string.dividend));

    }

    /**
     * Other rows show "--" as their name and show only a positive volume, with unit_fen. The
     * application amount is never used, so a row that has only an amount shows "--" as its value.
     */
    private void bindOtherState(ViewHolder viewHolder, TransInfo holdInfo)
    {
        viewHolder.itemName.setText("--");
        if(holdInfo.getApplicationVol() != null && MathUtils.isGreaterThan(holdInfo.getApplicationVol(), "0"))
        {
            viewHolder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(holdInfo.getApplicationVol())));
        }
        else
        {
            viewHolder.itemValue.setText("--");
        }

        viewHolder.itemState.setText(PropertyInfoManager.getInstance().getTransState(holdInfo.getBusinessCode(), holdInfo.getStatus(), holdInfo.getTransactionCfmDate()));

    }

    /**
     * Replaces the list reference and asks the widget to redraw every row.
     */
    public void setData(List<TransInfo> data)
    {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound after the call, since no refresh is triggered here.
     */
    public void setArrowVisible(boolean visible)
    {
        this.arrowVisible = visible;
    }

    /**
     * The fields are filled by findViewById calls in getView.
     */
    static class ViewHolder
    {
        MiratiaTextView itemName;
        MiratiaTextView itemDate;
        MiratiaTextView itemValue;
        MiratiaTextView itemState;
        MiratiaImageView itemArrow;

        ViewHolder(View v)
        {
            ButterKnife.bind(this, v);
        }
    }
}
