/*
 * Shows a list of FreezeRecord rows, one row per record, in the item_freeze_history layout.
 * setDataList stores the list in the base adapter and caches its size in count, and both
 * getFreezeRecord and bind rely on that cached size. The list should therefore be replaced only
 * through setDataList. getViewHolder inflates a row and wraps it in a FreezePropertyItemView. bind
 * then fills the row's texts from the record at that position, using a default string for empty
 * values.
 */
package com.miratia.client.directedinvest.fundfreeze.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeRecord;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

import java.util.List;

public class FundFreezeHistoryListAdapter extends THRecyclerViewAdapter<FreezeRecord, FundFreezeHistoryListAdapter.FreezePropertyItemView>{

    private LayoutInflater mLayoutInflater;
    /**
     * Text from R.string.value_default, shown in place of any empty record field.
     */
    private String defaultValue;

    /**
     * Size of the last list given to setDataList, with 0 for null; bind uses it to find the last
     * row.
     */
    private int  count;
    @Override
    public void setDataList(List<FreezeRecord> list){
        super.setDataList(list);
        // A null list counts as empty: null gives 0, and a list of 3 gives 3.
        count = list==null?0: list.size();
    }
    public FreezeRecord getFreezeRecord(int position){
        // Positions past the last cached index return null instead of calling get. With count 3,
        // position 3 returns null, while position 2 returns the third record.
        FreezeRecord record = (dataList==null || position > (count-1))? null: dataList.get(position);
        return record;
    }
    public FundFreezeHistoryListAdapter(Context ctx){
        mContext = ctx;
        mLayoutInflater = LayoutInflater.from(ctx);
        // Read once here, which needs mContext to be set on the line above.
        defaultValue = mContext.getString(R.string.value_default);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public FreezePropertyItemView getViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_freeze_history, parent, false);
        FreezePropertyItemView viewHolder = new FreezePropertyItemView(view);
        return viewHolder;
    }

    @Override
    public void bind(FreezePropertyItemView holder, int position) {
        FreezeRecord freezeRecord = dataList.get(position);

        String data = freezeRecord.getFreezeMajorInfo();
        // Whenever StringUtils.isEmpty reports the value empty, the row shows defaultValue
        // instead. The two subtitles below follow the same rule.
        data = StringUtils.isEmpty(data)? defaultValue: data;
        holder.titleTextView.setText(data);

        data = freezeRecord.getActivityName();
        data = StringUtils.isEmpty(data)? defaultValue:data;
        holder.subTitleTextView1.setText(data);

        data = freezeRecord.getRewardTxt();
        data = StringUtils.isEmpty(data)? defaultValue: data;
        holder.subTitleTextView2.setText(data);

        // 设置分割线的状态
        int dividerState = View.VISIBLE;
        // The last row hides its divider but keeps its space, because INVISIBLE is used. With
        // count 4, position 3 gets INVISIBLE and positions 0 to 2 get VISIBLE. Holders are reused,
        // so every row sets the state either way.
        if(position == count -1){
            dividerState = View.INVISIBLE;
        }
        holder.dividerLine.setVisibility(dividerState);
    }

    /**
     * Holder for one history row. ButterKnife.bind fills the annotated fields from itemView
     * through the matching binding class, which is why the fields are not private.
     */
    public static class FreezePropertyItemView extends THRecyclerViewHolder{

        @BindView(com.miratia.client.directedinvest.app.R.id.freezeStatusTextView)
        MiratiaTextView freezeStatusTextView;

        @BindView(com.miratia.client.directedinvest.app.R.id.titleTextView)
        MiratiaTextView titleTextView;

        @BindView(com.miratia.client.directedinvest.app.R.id.subTitleTextView1)
        MiratiaTextView subTitleTextView1;

        @BindView(com.miratia.client.directedinvest.app.R.id.subTitleTextView2)
        MiratiaTextView subTitleTextView2;

        @BindView(com.miratia.client.directedinvest.app.R.id.dividerLine)
        View dividerLine;
        public FreezePropertyItemView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
