/*
 * Base adapter for record detail lists made of two row kinds: label/value rows and plain interval
 * rows. Each TradeItemData carries its row type. getItemViewType passes that type to
 * getViewHolder, which picks the layout. bind fills only label/value rows and shows a placeholder
 * for empty text. Subclasses can use converDateValue and the getString helpers when building their
 * data.
 */
package com.miratia.client.property.transactionRecord.adapter;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TimeUtils;

public abstract class BaseRecordDetailAdapter extends THRecyclerViewAdapter<BaseRecordDetailAdapter.TradeItemData, BaseRecordDetailAdapter.TradeViewHolder> {

    protected LayoutInflater mInflater;
    /**
     * Placeholder shown for an empty label or value, read from resources once in the constructor.
     */
    protected String defaultValue;

    public BaseRecordDetailAdapter(Context context){
        super();
        // mContext is inherited from THRecyclerViewAdapter; the getString helpers below check it
        // for null.
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        defaultValue = context.getString(R.string.increase_value_default);
    }

    @Override
    public int getItemViewType(int position) {
        // The row type stored in each data item is used as the view type, so it should be
        // TYPE_ITEM or TYPE_INTERVAL.
        return dataList.get(position).type;
    }

    @Override
    public TradeViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType){
            case TradeViewHolder.TYPE_ITEM:
                View conversion = mInflater.inflate(R.layout.item_transaction_record_conversion, viewGroup,false);
                return new TradeViewHolder(TradeViewHolder.TYPE_ITEM,conversion);
            case TradeViewHolder.TYPE_INTERVAL:
            // Unknown view types fall through to the interval layout, whose holder is not bound
            // and has null text views.
            default:
                View interval = mInflater.inflate(R.layout.item_transaction_record_interval, viewGroup,false);
                return new TradeViewHolder(TradeViewHolder.TYPE_INTERVAL,interval);
        }
    }

    @Override
    public void bind(TradeViewHolder holder, int position) {
        TradeItemData data = dataList.get(position);
        // Skips rows whose holder was built for a different type, which keeps bind from touching
        // the null label fields of an interval holder.
        if (holder == null || data == null || data.type != holder.type) return;
        switch (data.type){
            case TradeViewHolder.TYPE_ITEM:
                holder.labelTextView.setText(StringUtils.isEmpty(data.label) ? defaultValue : data.label);
                holder.valueTextView.setText(StringUtils.isEmpty(data.value) ? defaultValue : data.value);
                break;
            case TradeViewHolder.TYPE_INTERVAL:
                break;
        }
    }

    /**
     * 将时间的格式 yyyyMMddHHmmss 转化为yyyy-MM-dd HH:mm:ss
     * 或 yyyyMMdd 转化为 yyyy-MM-dd
     */
    protected String converDateValue(String time){
        // The format is chosen by length. Null or empty input gives an empty string. A length of
        // 14 uses the date-time pattern. Any other non-empty length is parsed as yyyyMMdd, so the
        // expected other case is an 8-character date.
        String value = "";
        if (StringUtils.isEmpty(time)){
            value = "";
        } else if (time.length() == 14){
            value = TimeUtils.changeTimeFormat(time,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss");
        } else {
            value = TimeUtils.changeTimeFormat(time,"yyyyMMdd","yyyy-MM-dd");
        }
        return value;
    }

    /**
     * 交易详情记录
     */
    public static class TradeViewHolder extends THRecyclerViewHolder{

        public static final int TYPE_ITEM = 1;
        public static final int TYPE_INTERVAL = 2;

        /**
         * Row type this holder was built for; bind compares it with the data's type.
         */
        private int type;

        @BindView(R2.id.labelTextView)
        MiratiaTextView labelTextView;

        @BindView(R2.id.valueTextView)
        MiratiaTextView valueTextView;

        public TradeViewHolder(int type, View itemView) {
            super(itemView);
            this.type = type;
            // Only item rows are bound; interval layouts lack labelTextView and valueTextView, so
            // those fields stay null.
            if (type == TYPE_ITEM){
                ButterKnife.bind(this,itemView);
            }
        }
    }

    public static class TradeItemData {

        private String label;
        private String value;
        /**
         * Defaults to TYPE_ITEM; the int constructor overrides it. For example, new
         * TradeItemData(TradeViewHolder.TYPE_INTERVAL) gives an interval row with a null label and
         * value.
         */
        private int type = TradeViewHolder.TYPE_ITEM;

        public TradeItemData(String label, String value){
            this.label = label;
            this.value = value;
            this.type = TradeViewHolder.TYPE_ITEM;
        }

        public TradeItemData(int type){
            this.type = type;
        }

        public void setValue(String value){
            this.value = value;
        }
    }

    protected String getString(@StringRes int resId){
        // Returns an empty string instead of failing when no context is set.
        return mContext != null ? mContext.getString(resId) : "";
    }

    protected String getString(@StringRes int resId, Object...formatArgs){
        return mContext != null ? mContext.getString(resId,formatArgs) : "";
    }

}
