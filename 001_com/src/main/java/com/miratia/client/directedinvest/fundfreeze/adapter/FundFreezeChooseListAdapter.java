/*
 * Adapts a list of FreezeTask objects to a ListView in which each row shows a task's major info,
 * activity name and reward text, plus a freeze button. getView reuses row views through a
 * ViewHolder stored in the view's tag, and setViewData fills the row and rebinds the button's
 * click on every bind. Taps are forwarded to the OnFreezeChoosetListener present at the moment of
 * the tap.
 */
package com.miratia.client.directedinvest.fundfreeze.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.freeze.pojo.FreezeTask;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.fundfreeze.interfaces.OnFreezeChoosetListener;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

/**
 * 活动项目的选择列表适配器
 */

public class FundFreezeChooseListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    /**
     * Held by reference, not copied, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<FreezeTask> data;
    private Context context;
    private OnFreezeChoosetListener onFreezeChoosetListener;

    public FundFreezeChooseListAdapter(Context context, List<FreezeTask> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView is never asked for a position.
        return !ListUtils.isEmpty(data) ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null only when the list is null or empty; otherwise a position outside the list
        // throws.
        return !ListUtils.isEmpty(data) ? data.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it isn't stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflates and looks up the child views only for a new row; recycled rows get their holder
        // back from the tag set below.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.view_item_freeze_choose_list, null);
            viewHolder.titleTextView = (MiratiaTextView) convertView.findViewById(R.id.titleTextView);
            viewHolder.subTitleTextView1 = (MiratiaTextView) convertView.findViewById(R.id.subTitleTextView1);
            viewHolder.subTitleTextView2 = (MiratiaTextView) convertView.findViewById(R.id.subTitleTextView2);
            viewHolder.btnFreeze = (MiratiaButton) convertView.findViewById(R.id.btnFreeze);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads the list directly; this relies on the list view asking only for positions below
        // getCount.
        FreezeTask freezeTask = data.get(position);
        setViewData(viewHolder, freezeTask);
        return convertView;
    }

    private void setViewData(ViewHolder viewHolder, final FreezeTask freezeTask) {
        viewHolder.titleTextView.setText(freezeTask.getFreezeMajorInfo());
        viewHolder.subTitleTextView1.setText(freezeTask.getActivityName());
        viewHolder.subTitleTextView2.setText(freezeTask.getRewardTxt());

        // 该活动冻结是否可用
        if ("1".equals(freezeTask.getIsFreezeAvailable())) {
            viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.black_text));
            viewHolder.btnFreeze.setBackgroundResource(R.drawable.button_bg_primary_with_radius);
        } else {
            viewHolder.titleTextView.setTextColor(context.getResources().getColor(R.color.black_text_gray));
            viewHolder.btnFreeze.setBackgroundResource(R.drawable.button_bg_disable_with_radius);
        }

        // The button stays clickable in both states, and a new listener replaces the previous one
        // on a recycled row, so each tap reports the task currently bound to that row.
        viewHolder.btnFreeze.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View view) {
                // The listener is read at click time, so it may be set after the rows are built;
                // until then taps are ignored.
                if (onFreezeChoosetListener != null) {
                    onFreezeChoosetListener.OnFreezeChooseListener(freezeTask);
                }
            }
        });
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        MiratiaTextView titleTextView;
        MiratiaTextView subTitleTextView1;
        MiratiaTextView subTitleTextView2;
        MiratiaButton btnFreeze;

        ViewHolder() {
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }
    }

    public void setOnFreezeChoosetListener(OnFreezeChoosetListener onFreezeChoosetListener) {
        this.onFreezeChoosetListener = onFreezeChoosetListener;
    }
}
