/*
 * Adapts a list of TransInfo transaction records into rows of the item_transaction_record layout,
 * each showing a name, a date, a value, a state and an optional arrow. getView inflates a row or
 * reuses a recycled one, caching its views in a ViewHolder stored as the row's tag, then hands the
 * record to setViewData. setViewData classifies the record through PropertyInfoManager in a fixed
 * order and calls exactly one bind method, which sets the name, value and state text. It then
 * fills the date and picks the state color itself. Shared state is the list, two colors resolved
 * once in the constructor, and the arrowVisible flag, which is read each time a row is bound.
 */
package com.miratia.client.thcommonui.api.record.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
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
 * Keeps the list it is given by reference, so getData returns that same object and edits to it
 * reach the screen only after notifyDataSetChanged.
 */
public class TransRecordListAdapter extends BaseAdapter {
    private Context         context;
    private List<TransInfo> data;
    private LayoutInflater  mInflater;
    /**
     * Resolved once from text_primary and primary; both are used only for the state text color.
     */
    int                     colorNormal;
    int                     colorFail;

    public TransRecordListAdapter(@NonNull Context context, List<TransInfo> data) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
        colorNormal = ContextCompat.getColor(context, R.color.text_primary);
        colorFail = ContextCompat.getColor(context, R.color.primary);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so the list view never asks for an item.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same id can name a different record after setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse, so the views are looked up
        // once and the holder is kept in the tag for later reuse.
        if (convertView == null) {
            holder = new ViewHolder(convertView);
            // Inflated without a parent, so the root's layout_* attributes in the XML are not
            // applied relative to the list.
            convertView = mInflater.inflate(R.layout.item_transaction_record, null);

            holder.itemName = (MiratiaTextView) convertView.findViewById(R.id.item_name);
            holder.itemDate = (MiratiaTextView) convertView.findViewById(R.id.item_date);
            holder.itemValue = (MiratiaTextView) convertView.findViewById(R.id.item_value);
            holder.itemState = (MiratiaTextView) convertView.findViewById(R.id.item_state);
            holder.itemArrow = (MiratiaImageView) convertView.findViewById(R.id.item_arrow);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so no findViewById lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call, because a recycled row still shows the previous
        // record's text.
        setViewData(holder, data.get(position));
        return convertView;
    }

    private void setViewData(ViewHolder holder, TransInfo bindInfo) {
        // The flag is read at bind time, so a change through setArrowVisible shows on rows as they
        // are next bound.
        holder.itemArrow.setVisibility(arrowVisible ? View.VISIBLE : View.GONE);

        // The checks run in order and the first match wins, so a business code accepted by several
        // predicates is always bound by the earliest one, and anything unmatched falls to
        // bindOtherState.
        if (PropertyInfoManager.getInstance().isBuyState(bindInfo.getBusinessCode())) {
            bindBuyState(holder, bindInfo);
        } else if (PropertyInfoManager.getInstance().isSellState(bindInfo.getBusinessCode())) {
            bindSellState(holder, bindInfo);
        } else if (PropertyInfoManager.getInstance().isDividend(bindInfo.getBusinessCode())) {
            bindDividendState(holder, bindInfo);
        } else if (PropertyInfoManager.getInstance().isStrategyTransform(bindInfo.getBusinessCode(), bindInfo.getPortfolioCode())) {
            bindStrategyTransformState(holder, bindInfo);
        } else if (PropertyInfoManager.getInstance().isFundConversion(bindInfo.getBusinessCode(), bindInfo.getPortfolioCode())) {
            bindFundConversionState(holder, bindInfo);
        } else if (PropertyInfoManager.getInstance().isModifyDividend(bindInfo.getBusinessCode())) {
            bindModifyDividendState(holder, bindInfo);
        } else {
            bindOtherState(holder, bindInfo);
        }

        // Length alone decides the format: a 14-character "yyyyMMddHHmmss" value becomes
        // "yyyy-MM-dd HH:mm:ss", an 8-character value is parsed as date only, and a null operTime
        // falls back to transactionDate.
        if (bindInfo.getOperTime() != null && bindInfo.getOperTime().length() > 8) {
            //如果时分秒有
            holder.itemDate.setText(TimeUtils.changeTimeFormat(bindInfo.getOperTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
        } else if (bindInfo.getOperTime() != null) {
            //如果时分秒没有
            holder.itemDate.setText(TimeUtils.changeTimeFormat(bindInfo.getOperTime(), "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            holder.itemDate.setText(TimeUtils.changeTimeFormat(bindInfo.getTransactionDate(), "yyyyMMdd", "yyyy-MM-dd"));
        }

        // Only the state color is chosen here; the state text comes from the bind methods. For
        // fund code "000198" the color depends on both status and ali status through
        // isYebRechargeFail, while other codes use isTransFailState on status alone.
        if (!"000198".equals(bindInfo.fundCode)) {//只要不是余额宝,即按原来的逻辑显示
            if (PropertyInfoManager.getInstance().isTransFailState(bindInfo.getStatus())) {
                holder.itemState.setTextColor(colorFail);
            } else {
                holder.itemState.setTextColor(colorNormal);
            }
        } else {
            if (PropertyInfoManager.getInstance().isYebRechargeFail(bindInfo.getStatus(), bindInfo.getAliStatus())) {
                holder.itemState.setTextColor(colorFail);
            } else {
                holder.itemState.setTextColor(colorNormal);
            }

        }

    }

    /**
     * Buy rows show the application amount with the unit_yuan string; the name is picked by the
     * priority chain below.
     */
    private void bindBuyState(ViewHolder holder, TransInfo bindInfo) {
        //假设就是申请金额
        holder.itemValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(bindInfo.getApplicationAmt())));
        holder.itemState.setText(PropertyInfoManager.getInstance()
                .getTransState(bindInfo.getBusinessCode(), bindInfo.getStatus(), bindInfo.getTransactionCfmDate()));
        // All four flags are computed before the chain, but only the first true one in the chain
        // decides the name.
        boolean isProfolio = TradeInfoManager.isProtfolioByProductCode(bindInfo.getPortfolioCode());
        boolean isDirectBuyState = PropertyInfoManager.getInstance().isDirectBuyState(bindInfo.getBusinessCode());
        boolean isProfitInvestTrans = PropertyInfoManager.getInstance().isProfitInvestTrans(bindInfo);
        boolean isSmartDirectInvestTrans = PropertyInfoManager.getInstance().isSmartDirectInvestTrans(bindInfo);

        // Priority is profit invest, smart direct invest, portfolio, directed invest, Huobi, then
        // default; the portfolio and default cases show the same buy label.
        if (isProfitInvestTrans) {
            holder.itemName.setText(context.getString(R.string.profit_invest));

        } else if (isSmartDirectInvestTrans) {
            holder.itemName.setText(context.getString(R.string.smartdirect_invest));

        } else if (isProfolio) {
            holder.itemName.setText(context.getString(R.string.buy));

        } else if (isDirectBuyState) {
            holder.itemName.setText(context.getString(R.string.directed_invest));

        } else if (PropertyInfoManager.getInstance().isHuobi(bindInfo.getFundCode())) {
            holder.itemName.setText(context.getString(R.string.buy_in));

        } else {
            holder.itemName.setText(context.getString(R.string.buy));
        }
    }

    /**
     * Sell rows show the application volume with unit_fen instead of an amount.
     */
    private void bindSellState(ViewHolder holder, TransInfo bindInfo) {
        boolean isProfolio = TradeInfoManager.isProtfolioByProductCode(bindInfo.getPortfolioCode());
        boolean isProfitSellTrans = PropertyInfoManager.getInstance().isProfitSellTrans(bindInfo);
        boolean isSmartDirectSellTrans = PropertyInfoManager.getInstance().isSmartDirectSellTrans(bindInfo);
        // Fast take-out needs both a Huobi fund and a fast-redeem business code; either alone is
        // not enough.
        boolean isFastTakeOut = PropertyInfoManager.getInstance().isHuobi(bindInfo.getFundCode())
                && PropertyInfoManager.getInstance().isFastRedeem(bindInfo.getBusinessCode());

        holder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(bindInfo.getApplicationVol())));
        holder.itemState.setText(PropertyInfoManager.getInstance()
                .getTransState(bindInfo.getBusinessCode(), bindInfo.getStatus(), bindInfo.getTransactionCfmDate()));

        // Fast take-out is tested before the plain Huobi case because every fast take-out record
        // also passes the Huobi check and would otherwise be labelled take_out.
        if (isProfitSellTrans) {
            holder.itemName.setText(context.getString(R.string.profit_sell_out));

        } else if (isSmartDirectSellTrans) {
            holder.itemName.setText(context.getString(R.string.smartdirect_sell_out));

        } else if (isProfolio) {
            holder.itemName.setText(context.getString(R.string.sell));

        } else if (isFastTakeOut) {
            holder.itemName.setText(context.getString(R.string.fast_takeout));

        } else if (PropertyInfoManager.getInstance().isHuobi(bindInfo.getFundCode())) {
            holder.itemName.setText(context.getString(R.string.take_out));

        } else {
            holder.itemName.setText(context.getString(R.string.sell));
        }
    }

    private void bindStrategyTransformState(ViewHolder holder, TransInfo bindInfo) {
        holder.itemName.setText(context.getString(R.string.strategy));

        // Volume takes priority over amount. For example, volume "0" with amount "100" skips the
        // first branch and shows the amount in yuan, while both null or neither above zero shows
        // defalut_value.
        if (bindInfo.getApplicationVol() != null && MathUtils.isGreaterThan(bindInfo.getApplicationVol(), "0")) {
            holder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(bindInfo.getApplicationVol())));

        } else if (bindInfo.getApplicationAmt() != null && MathUtils.isGreaterThan(bindInfo.getApplicationAmt(), "0")) {
            holder.itemValue.setText(context.getString(R.string.unit_yuan, MathUtils.getDecimalString(bindInfo.getApplicationAmt())));

        } else {
            holder.itemValue.setText(R.string.defalut_value);
        }

        holder.itemState.setText(PropertyInfoManager.getInstance()
                .getTransState(bindInfo.getBusinessCode(), bindInfo.getStatus(), bindInfo.getTransactionCfmDate()));
    }

    private void bindFundConversionState(ViewHolder holder, TransInfo bindInfo) {
        // The name depends on the direction of the conversion, as reported for this business and
        // portfolio code.
        if (PropertyInfoManager.getInstance().isFundConversionIn(bindInfo.getBusinessCode(), bindInfo.getPortfolioCode())) {
            holder.itemName.setText(context.getString(R.string.conversion_in));

        } else if (PropertyInfoManager.getInstance().isFundConversionOut(bindInfo.getBusinessCode(), bindInfo.getPortfolioCode())) {
            holder.itemName.setText(context.getString(R.string.conversion_out));
        }

        // Only the volume is shown here; unlike the strategy case there is no amount fallback, so
        // a zero or null volume gives defalut_value.
        if (bindInfo.getApplicationVol() != null && MathUtils.isGreaterThan(bindInfo.getApplicationVol(), "0")) {
            holder.itemValue.setText(context.getString(R.string.unit_fen, MathUtils.getDecimalString(bindInfo.getApplicationVol())));

        } else {
            holder.itemValue.setText(R.string.defalut_value);
        }

        holder.itemState.setText(PropertyInfoManager.getInstance()
                .getTransState(bindInfo.getBusinessCode(), bindInfo.getStatus(), bindInfo.getTransactionCfmDate()));
    }

    /**
     * Both branches set the same three fields from the same sources; a Huobi fund is labelled
     * profit and any other fund dividend.
     */
    private void bindDividendState(ViewHolder holder, TransInfo bindInfo) {
        if (!PropertyInfoManager.getInstance().isHuobi(bindInfo.getFundCode())) {
            holder.itemValue.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(bindInfo));
            holder.itemState.setText(PropertyInfoManager.getInstance()
                    .getTransState(bindInfo.getBusinessCode(), bindInfo.getStatus(), bindInfo.getTransactionCfmDate()));
            holder.itemName.setText(context.getString(R.string.dividend));

        } else if (PropertyInfoManager.getInstance().isHuobi(bindInfo.getFundCode())) {
            holder.itemState.setText(PropertyInfoManager.getInstance()
                    .getTransState(bindInfo.getBusinessCode(), bindInfo.getStatus(), bindInfo.getTransactionCfmDate()));
            holder.itemName.setText(context.getString(R.string.profit));
            holder.itemValue.setText(PropertyInfoManager.getInstance().getDividendValueByDividendMethed(bindInfo));
        }
    }

    private void bindModifyDividendState(ViewHolder holder, TransInfo bindInfo) {
        String methodText = bindInfo.getDividendMethodText();
        String displayType = bindInfo.getDetailDisplayType();

        // Null or empty texts are shown as blank, so a recycled row never keeps an older value.
        holder.itemValue.setText(StringUtils.isEmpty(methodText) ? "" : methodText);
        holder.itemName.setText(StringUtils.isEmpty(displayType) ? "" : displayType);
        holder.itemState.setText(PropertyInfoManager.getInstance()
                .getTransState(bindInfo.getBusinessCode(), bindInfo.getStatus(), bindInfo.getTransactionCfmDate()));
    }

    private void bindOtherState(ViewHolder holder, TransInfo bindInfo) {
        holder.itemName.setText(context.getString(R.string.other));

        // Same volume-first order as the strategy case, but the units are added by
        // DataConvertUtils suffix helpers rather than the unit string resources.
        if (bindInfo.getApplicationVol() != null && MathUtils.isGreaterThan(bindInfo.getApplicationVol(), "0")) {
            holder.itemValue.setText(DataConvertUtils.withFenSuffix(MathUtils.getDecimalString(bindInfo.getApplicationVol())));

        } else if (bindInfo.getApplicationAmt() != null && MathUtils.isGreaterThan(bindInfo.getApplicationAmt(), "0")) {
            holder.itemValue.setText(DataConvertUtils.withYuanSuffix(MathUtils.getDecimalString(bindInfo.getApplicationAmt())));

        } else {
            holder.itemValue.setText(R.string.defalut_value);
        }

        holder.itemState.setText(PropertyInfoManager.getInstance()
                .getTransState(bindInfo.getBusinessCode(), bindInfo.getStatus(), bindInfo.getTransactionCfmDate()));
    }

    /**
     * Caches the five row views so binding a recycled row needs no lookups; getView fills the
     * fields by findViewById.
     */
    static class ViewHolder {
        MiratiaTextView  itemName;
        MiratiaTextView  itemDate;
        MiratiaTextView  itemValue;
        MiratiaTextView  itemState;
        MiratiaImageView itemArrow;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list reference and refreshes at once, so getCount and getView read the new list
     * on the next layout.
     */
    public void setData(List<TransInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<TransInfo> getData() {
        return data;
    }

    /**
     * Does not notify the list, so rows already on screen keep their arrow state until they are
     * bound again.
     */
    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
    }
    /**
     * Defaults to false, so arrows stay hidden unless setArrowVisible is called.
     */
    private boolean arrowVisible = false;
}
