/*
 * Feeds a list of tips into a list view, one row per tip showing its type, title and content text.
 * The owning activity supplies the data through setData, which swaps in the list and triggers a
 * redraw. Tapping a row opens the tip detail screen through the framework's micro-application
 * context. It then tells the owning activity to refresh on return and to clear its click state.
 */
package com.miratia.client.parentfund.parentfund.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.miratia.app.ifinance.share.filial.Tips;
import com.miratia.app.ifinance.share.lottery.PointsRule;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.parentfund.parentfund.ui.ParentFundActivity;
import com.miratia.client.parentfund.tips.ui.TipsDetailActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class ParentFundTipsListAdapter extends BaseAdapter {

    private ParentFundActivity activity;
    private LayoutInflater layoutInflater;
    private List<Tips> mTipsList;

    public ParentFundTipsListAdapter(ParentFundActivity activity) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows rather than an exception.
        return !ListUtils.isEmpty(mTipsList) ? mTipsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // With no data, a fresh placeholder object is returned instead of indexing the list.
        return !ListUtils.isEmpty(mTipsList) ? mTipsList.get(position) : new PointsRule();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its three text views are looked
        // up once and cached on the row's tag, so a recycled row skips the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_mainpage_tips_list, null);

            holder.tipsTypeTextView = (MiratiaTextView) convertView
                    .findViewById(R.id.tipsTypeTextView);
            holder.tipsTitleTextView = (MiratiaTextView) convertView
                    .findViewById(R.id.tipsTitleTextView);
            holder.tipsDetailTextView = (MiratiaTextView) convertView
                    .findViewById(R.id.tipsDetailTextView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The listener is replaced on every bind because a recycled row may now show another
        // position. The tip is read from mTipsList at click time, so it comes from whatever list
        // setData stored last.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tips tips = mTipsList.get(position);
                skipToTipsDetail(tips);
            }
        });

        setViewData(holder, mTipsList.get(position));
        return convertView;
    }

    private void setViewData(ViewHolder holder, Tips t) {
        holder.tipsTypeTextView.setText(t.tipsType);
        holder.tipsTitleTextView.setText(t.tipsTitle);
        holder.tipsDetailTextView.setText(t.content);
    }

    /**
     * Stores the given list reference itself, without copying, and notifies observers so the list
     * view asks for its count and rows again.
     */
    public void setData(List<Tips> tipsList) {
        this.mTipsList = tipsList;
        notifyDataSetChanged();
    }

    /**
     * When the activity reference is missing, the tap is only logged. Otherwise the detail screen
     * starts inside the owning activity's application, and the activity is flagged to refresh when
     * the user comes back. Its click state is then cleared.
     */
    private void skipToTipsDetail(Tips tips) {
        if (activity == null) {
            LoggerFactory.getTraceLogger().error("ParentFundTipsAdapter",
                    "skipToTipsDetail() but activity is null!");
        } else {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext();
            Intent intent = TipsDetailActivity.newIntent(tips);
            microApplicationContext.startActivity(activity.getActivityApplication(), intent);
            activity.setNeedRefeshWhenReturn(true);
            activity.clearClickState();
        }
    }

    /**
     * Caches the three text views of one row so getView can rebind them without searching the
     * layout again.
     */
    class ViewHolder {
        private MiratiaTextView tipsTypeTextView;
        private MiratiaTextView tipsTitleTextView;
        private MiratiaTextView tipsDetailTextView;
    }
}
