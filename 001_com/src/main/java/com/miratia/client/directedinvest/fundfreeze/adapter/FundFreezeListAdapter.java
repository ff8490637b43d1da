/*
 * Lists FreezeRecord entries in the view_item_freeze_list layout, one row per record.
 * getViewHolder inflates a row and binds its text views through FreezeRecordViewHolder. bind then
 * copies five text fields of the record at that position into the row and tags the row view with
 * the record itself. Unlike the history list, it uses no default text and does no divider
 * handling.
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

public class FundFreezeListAdapter extends THRecyclerViewAdapter<FreezeRecord, FundFreezeListAdapter.FreezeRecordViewHolder>{

    private LayoutInflater mInflater;
    public FundFreezeListAdapter(Context context){
        // Only the inflater is kept; this class never reads mContext.
        mInflater = LayoutInflater.from(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public FreezeRecordViewHolder getViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the list
        // without being added to it here.
        View view = mInflater.inflate(R.layout.view_item_freeze_list, parent, false);
        FreezeRecordViewHolder viewHolder = new FreezeRecordViewHolder(view);
        return viewHolder;
    }

    @Override
    public void bind(FreezeRecordViewHolder holder, int position) {
        FreezeRecord item = dataList.get(position);

        // A null entry leaves the reused holder's earlier texts in place, while its tag is still
        // reset below.
        if (item != null) {
            holder.titleTextView.setText(item.getFreezeMajorInfo());
            holder.subTitleTextView1.setText(item.getActivityName());
            holder.subTitleTextView2.setText(item.getRewardTxt());
            holder.freezeStatusTextView.setText(item.getFreezeStatusTxt());
            holder.freezeProcessTextView.setText(item.getFreezeProgressTxt());
        }
        // The tag lets code that holds only the row view read back its record through getTag. It
        // is set even for a null record, so a reused row gets no old record.
        holder.itemView.setTag(item);
    }

    /**
     * Holder for one record row. ButterKnife.bind in the constructor fills the five annotated
     * fields before bind uses them.
     */
    public static class FreezeRecordViewHolder extends THRecyclerViewHolder {

        @BindView(com.miratia.client.directedinvest.app.R.id.titleTextView)
        MiratiaTextView titleTextView;

        @BindView(com.miratia.client.directedinvest.app.R.id.subTitleTextView1)
        MiratiaTextView subTitleTextView1;

        @BindView(com.miratia.client.directedinvest.app.R.id.subTitleTextView2)
        MiratiaTextView subTitleTextView2;

        @BindView(com.miratia.client.directedinvest.app.R.id.freezeStatusTextView)
        MiratiaTextView freezeStatusTextView;

        @BindView(com.miratia.client.directedinvest.app.R.id.freezeProcessTextView)
        MiratiaTextView freezeProcessTextView;

        public FreezeRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }
}
