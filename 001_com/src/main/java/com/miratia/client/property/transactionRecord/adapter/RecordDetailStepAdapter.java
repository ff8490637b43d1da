/*
 * Shows the progress steps of a transaction as rows inserted into an existing LinearLayout, using
 * the repeat-adapter base class. createItemView inflates a row and wraps it in a StepViewHolder,
 * bindView styles it from its StepData, and addToAttachView places it after the layout's leading
 * children. StepData carries a type code, a label and a date. The type picks the icon, label
 * colour and background, and the row's position decides whether its connector line shows.
 */
package com.miratia.client.property.transactionRecord.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.property.app.R;
import com.miratia.client.property.grandwallet.adapter.BaseRepeatAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

public class RecordDetailStepAdapter extends BaseRepeatAdapter<LinearLayout, RecordDetailStepAdapter.StepData, RecordDetailStepAdapter.StepViewHolder> {

    public RecordDetailStepAdapter(LinearLayout attachView) {
        super(attachView);

        // The insertion offset is the number of children present at construction, minus one when
        // there are two or more, so new rows go before the last existing child. For example, three
        // children give an offset of two, which puts item 0 at index 2, ahead of the third child.
        // With zero or one child, rows go after them.
        frontViewConut = attachView.getChildCount();
        if (frontViewConut > 1) {
            frontViewConut -= 1;
        }
    }

    private int frontViewConut;

    @Override
    protected StepViewHolder createItemView(int viewType) {
        View view = layoutInflater.inflate(R.layout.item_record_step, attachView, false);
        return new StepViewHolder(view);
    }

    @Override
    protected void bindView(StepViewHolder viewHolder, StepData stepData, int position, int size) {
        // The last row, at position size-1, hides its connector line and every other row shows it;
        // both branches set visibility, so a rebound holder keeps no earlier setting.
        if(position == size-1)
        {
            viewHolder.lineView.setVisibility(View.GONE);
        }else
        {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        // Each branch sets the icon, label colour, label background and row visibility, so nothing
        // from an earlier binding of the same holder carries over. Only the fail type uses the
        // divider colour as the label background.
        if(StepData.TYPE_SUCCESS == stepData.type)
        {
            viewHolder.iconImageView.setImageResource(R.drawable.deal_icon_progress_suc);
            viewHolder.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
            viewHolder.labelTextView.setBackgroundResource(R.color.transparent);
            viewHolder.getRootView().setVisibility(View.VISIBLE);
        }else if(StepData.TYPE_WAIT == stepData.type)
        {
            viewHolder.iconImageView.setImageResource(R.drawable.deal_icon_progress_wait);
            viewHolder.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            viewHolder.labelTextView.setBackgroundResource(R.color.transparent);
            viewHolder.getRootView().setVisibility(View.VISIBLE);
        }else if(StepData.TYPE_FAIL == stepData.type)
        {
            viewHolder.iconImageView.setImageResource(R.drawable.deal_icon_progress_fail);
            viewHolder.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            viewHolder.labelTextView.setBackgroundResource(R.color.divider);
            viewHolder.getRootView().setVisibility(View.VISIBLE);
        }else
        {
            // Any type other than the three constants gets the wait icon and is made INVISIBLE, so
            // the row keeps its space in the layout but shows nothing.
            viewHolder.iconImageView.setImageResource(R.drawable.deal_icon_progress_wait);
            viewHolder.labelTextView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
            viewHolder.labelTextView.setBackgroundResource(R.color.transparent);
            viewHolder.getRootView().setVisibility(View.INVISIBLE);
        }
        // A null or empty label or date falls back to the base class's defaultValue.
        viewHolder.labelTextView.setText(StringUtils.isEmpty(stepData.label) ? defaultValue : stepData.label);
        viewHolder.dateTextView.setText(StringUtils.isEmpty(stepData.date) ? defaultValue : stepData.date);
    }

    @Override
    protected void addToAttachView(View view, int position, int viewType) {
        attachView.addView(view,frontViewConut+position);
    }

    static class StepViewHolder extends BaseRepeatAdapter.ViewHolder {
        @BindView(R.id.iconImageView)
        ImageView iconImageView;
        @BindView(R.id.labelTextView)
        MiratiaTextView labelTextView;
        @BindView(R.id.dateTextView)
        MiratiaTextView dateTextView;
        @BindView(R.id.lineView)
        View lineView;

        public View getRootView() {
            return rootView;
        }

        public StepViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class StepData {
        public static final int TYPE_SUCCESS = 1;
        public static final int TYPE_WAIT = 2;
        public static final int TYPE_FAIL = 3;

        public StepData(int type, String label, String date) {
            this.type = type;
            this.label = label;
            this.date = date;
        }

        public int getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public String getDate() {
            return date;
        }

        private int type;
        private String label;
        private String date;
    }

}
