/*
 * Turns one or more conversion transactions into label/value rows for a RecyclerView and fills a
 * separate timeline layout with the application date and confirmation state. setData picks the
 * transaction and asks PortFolioInfoManager for the portfolio type. It then builds the rows either
 * with setHeaderData plus one converTargetInfo group per transaction, or with checkStatus for a
 * single transaction, and hands them to setDataList. The timeline views are written as a side
 * effect while rows are built, so the layout passed to the constructor must contain the ids looked
 * up there. bind renders each row and draws a wide divider under rows marked as group ends.
 */
package com.miratia.client.investportfolio.portfolioholding.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.trans.TransInfo;
import com.miratia.client.investportfolio.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PortFolioInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversionRecordDetailAdapter extends THRecyclerViewAdapter<ConversionRecordDetailAdapter.RecordDetailItem, ConversionRecordDetailAdapter.RecordDetailViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Placeholder that setValue shows for a null row value; setHeaderData also uses it as the
     * default product name.
     */
    private String noData;
    /**
     * Layout outside the list whose child views the timeline methods fill; it is not part of any
     * row.
     */
    private LinearLayout timelineLayout;

    public ConversionRecordDetailAdapter(Context context, LinearLayout timelineLayout) {
        noData = context.getString(R.string.text_nodata);
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.timelineLayout = timelineLayout;
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public RecordDetailViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout with attachToRoot false, because the RecyclerView
        // attaches the view itself.
        View view = mInflater.inflate(R.layout.view_item_conversion_detail, parent, false);
        RecordDetailViewHolder viewHolder = new RecordDetailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void bind(RecordDetailViewHolder holder, int position) {
        RecordDetailItem detailItem = dataList.get(position);

        holder.labelTextView.setText(detailItem.label);
        // A null value is shown as the noData text, while an empty string stays empty.
        setValue(holder.valueTextView, detailItem.value);

        // Both branches set both divider views, so a recycled holder never keeps the previous
        // row's state. A group end keeps dividerLine's space but hides it and shows dividerLine1.
        // Other rows show dividerLine and remove dividerLine1 from layout with GONE.
        if (detailItem.wideDivier) {
            holder.dividerLine.setVisibility(View.INVISIBLE);
            holder.dividerLine1.setVisibility(View.VISIBLE);
        } else {
            holder.dividerLine.setVisibility(View.VISIBLE);
            holder.dividerLine1.setVisibility(View.GONE);
        }
    }

    private void setValue(TextView textView, String value) {
        if (value == null) {
            textView.setText(noData);
        } else {
            textView.setText(value);
        }
    }

    /**
     * One row with a label and a value. The constructor may store a null value, replacing the
     * empty default, and wideDivier marks the last row of a group.
     */
    public static class RecordDetailItem {
        public String label = "";
        public String value = "";
        public boolean wideDivier = false;

        public RecordDetailItem(String label, String value) {
            this.label = label;
            this.value = value;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
        public void setWideDivier(boolean wideDivier){
            this.wideDivier = wideDivier;
        }
    }

    /**
     * Fields are package-visible so the ViewBinding class can assign them, and ButterKnife.bind
     * fills them from itemView.
     */
    public static class RecordDetailViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.labelTextView)
        MiratiaTextView labelTextView;
        @BindView(R.id.valueTextView)
        MiratiaTextView valueTextView;
        @BindView(R.id.dividerLine)
        View dividerLine;
        @BindView(R.id.dividerLine1)
        View dividerLine1;

        public RecordDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }


    /**
     * Returns false without touching the list when there is no transaction at all, or when a
     * portfolio whose type is not "i" has an empty list. The portfolio code comes from
     * portfolioTransInsInfo if it is given, else from the first list entry. For a type other than
     * "i", the first list entry is used instead of portfolioTransInsInfo. Example: a null info
     * with two transactions of an "i" portfolio yields header rows from the first one plus two
     * target groups.
     */
    public boolean setData(TransInfo portfolioTransInsInfo, List<TransInfo> transInfoList){
        boolean result = false;
        TransInfo info =  null;
        if(portfolioTransInsInfo!=null){
            info = portfolioTransInsInfo;
        }else if(!ListUtils.isEmpty(transInfoList)){
            info = transInfoList.get(0);
        }else{
            return result;
        }
        String prodCode = info.getPortfolioCode();
        String strategyType = PortFolioInfoManager.getInstance().getPortfolioTypeByPortfolioCode(prodCode);
        List<RecordDetailItem> itemList = null;
        // Header rows come from the chosen transaction, and each list entry then adds its own
        // group; building the header also updates the timeline.
        if("i".equals(strategyType)){//策略组合
            itemList = new ArrayList<RecordDetailItem>(12);
            setHeaderData(info,itemList);
            if(!ListUtils.isEmpty(transInfoList)){
                for(TransInfo item :transInfoList){
                    converTargetInfo(itemList,item);
                }
            }
        }else{
            if(!ListUtils.isEmpty(transInfoList)){
                info = transInfoList.get(0);
                // checkStatus returns null when the status is empty; that null is still handed to
                // setDataList and the method returns true.
                itemList = checkStatus(info);
            }else{
                return  result;
            }
        }
        super.setDataList(itemList);
        return true;
    }

    /**
     * Appends rows in a fixed order: name, trade type and status, then trade date, fee and order
     * number when present; the final row gets the wide divider. Example: a record with an
     * operation time, status "1", a charge and a serial number gives six rows, and the sixth is
     * marked wide.
     */
    private void setHeaderData(TransInfo transInfo, List<RecordDetailItem> itemList) {
        String profName = noData;
        String prodCode = transInfo.getPortfolioCode();
        // The name stays noData unless TradeInfoManager reports the code as a portfolio.
        if(TradeInfoManager.isProtfolioByProductCode(prodCode)){
            profName = PortFolioInfoManager.getInstance().getTargetPortfolioNameByPortfolioCode(prodCode);
        }
        RecordDetailItem item0 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.trade_name), profName);
        itemList.add(item0);

        RecordDetailItem item1 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.trade_type),getString(R.string.strategy_transfrom));
        itemList.add(item1);

        // The timeline falls back from operation time to operation date to transaction date, while
        // the trade-date row below uses only the first two. A record with only a transaction date
        // therefore gets a timeline date but no trade-date row.
        String tmp0 = transInfo.getOperTime();
        if(StringUtils.isEmpty(tmp0)){
            tmp0 = transInfo.getOperDate();
        }
        if(StringUtils.isEmpty(tmp0)){
            tmp0 = transInfo.getTransactionDate();
        }
        addTimeLineItemApply(tmp0);
        addTimeLineItemConfim(transInfo);

        String status = PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate());
        RecordDetailItem item7 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.trade_status), status);
        itemList.add(item7);

        String tmp1 = transInfo.getOperTime();
        if(StringUtils.isEmpty(tmp1)){
            tmp1 = transInfo.getOperDate();
        }
        if(!StringUtils.isEmpty(tmp1)){
            RecordDetailItem item2 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.trade_date), converDateValue(tmp1));
            itemList.add(item2);
        }
        //counter_fee

        String status1 = transInfo.getStatus();
        // The fee row appears only for status "1" with a non-empty charge.
        if("1".equals(status1)){
            String charge = transInfo.charge;
            if(!StringUtils.isEmpty(charge)){
                RecordDetailItem item5 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.counter_fee), mContext.getString(R.string.yuan, charge) );
                itemList.add(item5);
            }
        }

        String tmp2 = transInfo.getAppsheetSerialNo();
        if(!StringUtils.isEmpty(tmp2)){
            RecordDetailItem item4 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.order_number), tmp2);
            itemList.add(item4);
        }
        //wideDivider
        if(!ListUtils.isEmpty(itemList)){
            RecordDetailItem item = itemList.get(itemList.size()-1);
            item.setWideDivier(true);
        }
    }

    /**
     * Appends one group for a transaction: source fund name, code and applied shares, then target
     * fund name, code, confirmed shares and amount. Both name rows are always added, falling back
     * to a lookup by code when the transaction has no name; the other rows are skipped when their
     * value is empty. Example: a transaction with all seven values set adds seven rows, and the
     * seventh is marked wide.
     */
    private void converTargetInfo( List<RecordDetailItem> itemList, TransInfo transInfo) {

        String name0 = transInfo.fundName;
        if(StringUtils.isEmpty(name0)){
            name0 = PropertyInfoManager.getInstance().getFundNameByFundCode(transInfo.fundCode);
        }
        RecordDetailItem item0 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.redeem_fund_name_label),name0);
        itemList.add(item0);

        String code = transInfo.fundCode;
        if(!StringUtils.isEmpty(code)){
            RecordDetailItem item7 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.fund_code),code);
            itemList.add(item7);
        }
        String value = transInfo.applicationVol;
        if(!StringUtils.isEmpty(value)){
            RecordDetailItem item5 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.apply_share), mContext.getString(R.string.share_vol,value));
            itemList.add(item5);
        }

        String tmp0 = transInfo.targetFundName;
        if(StringUtils.isEmpty(tmp0)){
            tmp0 = PropertyInfoManager.getInstance().getFundNameByFundCode(transInfo.targetFundCode);
        }
        RecordDetailItem item1 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.subscript_fund_name_label),tmp0);
        itemList.add(item1);
        String tmp1 = transInfo.targetFundCode;
        if(!StringUtils.isEmpty(tmp1)){
            RecordDetailItem item8 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.fund_code),tmp1);
            itemList.add(item8);
        }

        String value1 = transInfo.targetFundVol;
        if(!StringUtils.isEmpty(value1)){
            RecordDetailItem item6 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.comfirm_share), mContext.getString(R.string.share_vol,value1));
            itemList.add(item6);
        }

        String value3 = transInfo.applicationAmt;
        if(!StringUtils.isEmpty(value3)){
            RecordDetailItem item2 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.comfirm_amount), mContext.getString(R.string.yuan,value3));
            itemList.add(item2);
        }
        //wideDivider
        if(!ListUtils.isEmpty(itemList)){
            RecordDetailItem item = itemList.get(itemList.size()-1);
            item.setWideDivier(true);
        }
    }

    /**
     * Builds the full row list for one transaction. If the status is empty it returns null, and
     * neither rows nor the timeline are touched. Otherwise it adds a source group closed by a wide
     * divider, then the target rows and trade date, and last the status row, which is not marked
     * wide.
     */
    public List<RecordDetailItem> checkStatus(TransInfo transInfo){
        List<RecordDetailItem> itemList = null;
        String status = transInfo.getStatus();
        if(StringUtils.isEmpty(status)){
            return itemList;
        }
        itemList = new ArrayList<RecordDetailItem>(12);
        String name0 = transInfo.fundName;
        if(StringUtils.isEmpty(name0)){
            name0 = PropertyInfoManager.getInstance().getFundNameByFundCode(transInfo.fundCode);
        }
        RecordDetailItem item0 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.redeem_fund_name_label),name0);
        itemList.add(item0);
        String code = transInfo.fundCode;
        if(!StringUtils.isEmpty(code)){
            RecordDetailItem item7 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.fund_code), code);
            itemList.add(item7);
        }

        RecordDetailItem item1 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.business_type),getString(R.string.strategy_transfrom));
        itemList.add(item1);

        String vol0 = transInfo.applicationVol;
        if(!StringUtils.isEmpty(vol0)){
            RecordDetailItem item5 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.apply_share), mContext.getString(R.string.share_vol,vol0));
            itemList.add(item5);
        }

        String vol1 = transInfo.charge;
        if(!StringUtils.isEmpty(vol1)){
            RecordDetailItem item6 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.counter_fee), mContext.getString(R.string.yuan,vol1));
            itemList.add(item6);
        }
        //wideDivider
        if(!ListUtils.isEmpty(itemList)){
            RecordDetailItem item = itemList.get(itemList.size()-1);
            item.setWideDivier(true);
        }

        String tmp0 = transInfo.targetFundName;
        if(StringUtils.isEmpty(tmp0)){
            tmp0 = PropertyInfoManager.getInstance().getFundNameByFundCode(transInfo.targetFundCode);
        }
        RecordDetailItem item2 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.subscript_fund_name_label), tmp0 );
        itemList.add(item2);

        String tmp1 = transInfo.targetFundCode;
        if(!StringUtils.isEmpty(tmp1)){
            RecordDetailItem item8 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.fund_code), tmp1);
            itemList.add(item8);
        }

        String vol = transInfo.targetFundVol;
        if(!StringUtils.isEmpty(vol)){
            RecordDetailItem item3 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.comfirm_share), mContext.getString(R.string.share_vol,vol));
            itemList.add(item3);
        }
        String value = transInfo.applicationAmt;
        if(!StringUtils.isEmpty(value)){
            RecordDetailItem item4 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.comfirm_amount), mContext.getString(R.string.yuan,value));
            itemList.add(item4);
        }

        String tmp4 = transInfo.getOperTime();
        if(StringUtils.isEmpty(tmp4)){
            tmp4 = transInfo.getOperDate();
        }
        if(!StringUtils.isEmpty(tmp4)){
            RecordDetailItem item5 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.trade_date), converDateValue(tmp4));
            itemList.add(item5);
        }


        // Same fallback chain as in setHeaderData: the timeline uses the transaction date as a
        // last resort, and the trade-date row above does not.
        String tmp5 = transInfo.getOperTime();
        if(StringUtils.isEmpty(tmp5)){
            tmp5 = transInfo.getOperDate();
        }
        if(StringUtils.isEmpty(tmp5)){
            tmp5 = transInfo.getTransactionDate();
        }
        addTimeLineItemApply(tmp5);
        addTimeLineItemConfim(transInfo);

        RecordDetailItem item7 = new ConversionRecordDetailAdapter.RecordDetailItem(getString(R.string.trade_status),PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate()));
        itemList.add(item7);
        return itemList;
    }


    /**
     * Writes the application date into the timeline; an empty input clears the text, since
     * converDateValue then returns an empty string.
     */
    private void addTimeLineItemApply(String tmp0) {

        MiratiaTextView textViewStateDate = (MiratiaTextView) timelineLayout.findViewById(R.id.textViewStateDate);
        textViewStateDate.setText(converDateValue(tmp0));
    }

    /**
     * Sets the confirmation step of the timeline from the state text that PropertyInfoManager
     * derives from business code, status and confirmation date. The two success states and the
     * cancellation state get the success icon and blue text. Pending states show the
     * conversion-success label in black, with a grey icon and a grey line. The two failure states
     * show the state text itself in orange. Any other state gets black text, a grey icon and a
     * grey line, and null becomes an empty string. lineView's colour is changed only in the
     * grey-icon branches.
     */
    private void addTimeLineItemConfim(TransInfo transInfo) {
        View lineView = timelineLayout.findViewById(R.id.lineView);

        RelativeLayout statusLayout = (RelativeLayout)timelineLayout.findViewById(R.id.statusLayout2);
        MiratiaTextView textViewState;
        MiratiaTextView textViewStateDate;
        ImageView statusImageView;

        textViewState = (MiratiaTextView)statusLayout.findViewById(R.id.textViewState2);
        textViewStateDate = (MiratiaTextView)statusLayout.findViewById(R.id.textViewStateDate2);
        statusImageView = (ImageView)statusLayout.findViewById(R.id.statusImageView2);

        textViewStateDate.setText(converDateValue(transInfo.getTransactionCfmDate()));
        String state = PropertyInfoManager.getInstance().getTransState(transInfo.getBusinessCode(), transInfo.getStatus(), transInfo.getTransactionCfmDate());
        if("确认成功".equals(state)||"交易完成".equals(state)){
            statusImageView.setImageResource(R.drawable.zc_deal_succeed_icon);
            textViewState.setTextColor(ContextCompat.getColor(mContext,R.color.primary_blue));
            textViewState.setText(R.string.conversion_success);
        }else if("撤单".equals(state)){
            statusImageView.setImageResource(R.drawable.zc_deal_succeed_icon);
            textViewState.setTextColor(ContextCompat.getColor(mContext,R.color.primary_blue));
            textViewState.setText(R.string.cancel_deal);
        }else if("待确认".equals(state)||"支付中".equals(state)) {
            textViewState.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
            statusImageView.setImageResource(R.drawable.zc_deal_gray_icon);
            lineView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_divider_line));
            textViewState.setText(getString(R.string.conversion_success));
        }else if("确认失败".equals(state)||"交易失败".equals(state)){
            statusImageView.setImageResource(R.drawable.zc_deal_fail_icon);
            textViewState.setTextColor(ContextCompat.getColor(mContext,R.color.orange));
            textViewState.setText(state);
        }else{
            textViewState.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
            statusImageView.setImageResource(R.drawable.zc_deal_gray_icon);
            lineView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.gray_divider_line));
            if(state==null) state = "";
            textViewState.setText(state);
        }
    }

    /**
     * Returns an empty string when no context is set, so labels become empty instead of failing.
     */
    private String getString(int resId){
        return mContext!=null?mContext.getString(resId):"";
    }

    /**
     * Converts a compact timestamp for display. Fourteen characters are read as yyyyMMddHHmmss and
     * come out as 19 characters with separators. Any other non-empty value is parsed as yyyyMMdd,
     * turning 8 characters into 10. Empty or null input gives an empty string.
     */
    private String converDateValue(String value){
        String newValue = "";
        if(StringUtils.isEmpty(value)){
            return newValue;
        }
        if(value.length() == 14){
            newValue = TimeUtils.changeTimeFormat(value,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss");
        }else{
            newValue = TimeUtils.changeTimeFormat(value,"yyyyMMdd","yyyy-MM-dd");
        }
        return newValue;
    }
}
