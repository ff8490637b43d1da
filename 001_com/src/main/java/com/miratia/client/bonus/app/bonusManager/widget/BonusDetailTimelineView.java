/*
 * Shows a card's timeline as a vertical step list that does not scroll. setData builds two lists
 * that share indexes: the StepItems handed to StepView, and rightTexts, which the class keeps
 * itself. TimelineAdapter, which StepView gets from initAdapter, reads both lists by row position
 * when it binds a row. The icon id stored in each StepItem also marks whether that step is
 * reached, and bind uses it to pick the title colour. setData must therefore fill rightTexts
 * before it calls setDataList.
 */
package com.miratia.client.bonus.app.bonusManager.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.common.TxtNode;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.stepview.StepItem;
import com.miratia.client.thcommonui.api.stepview.StepView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益时间轴: one step per node of the card's timeline, its left text as the step title and its
 * right text (a date or amount) on the right. A node that has its right text is reached and gets
 * the completed icon; a node without it is still to come. A card without timeline hides the view.
 */
public class BonusDetailTimelineView extends StepView {

    /**
     * bind gives a row the primary title colour only when its drawable equals this id, so changing
     * the reached icon also changes the title colour.
     */
    private static final int COMPLECTED_DRAWABLE_RES = R.drawable.deal_icon_progress_suc;
    private static final int UNCOMPLECTED_DRAWABLE_RES = R.drawable.deal_icon_progress_wait;

    /**
     * Right texts of the steps, by position; StepItem only carries title and subtitle.
     */
    private final List<String> rightTexts = new ArrayList<>();

    public BonusDetailTimelineView(Context context) {
        this(context, null);
    }

    public BonusDetailTimelineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets up StepView: vertical, scrolling off, and sizes of 12dp (icon), 20dp (right margin) and
     * 4dp (offset), each converted to pixels for the device.
     */
    public BonusDetailTimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setScrollEnable(false);
        setIconSize(ViewCalculateUtils.getInstance().dip2px(context, 12));
        setRightMargin(ViewCalculateUtils.getInstance().dip2px(context, 20));
        setLineColor(ContextCompat.getColor(context, R.color.divider));
        setOffset(ViewCalculateUtils.getInstance().dip2px(context, 4));
    }

    /**
     * StepView calls this to get its adapter; TimelineAdapter is what adds the right texts to the
     * rows.
     */
    @Override
    public THRecyclerViewAdapter initAdapter() {
        return new TimelineAdapter();
    }

    public void setData(LotteryCard lotteryCard) {
        List<TxtNode> timeline = lotteryCard == null ? null : lotteryCard.getTimeline();
        // A null card is handled like an empty timeline; the early return leaves the previous
        // steps and right texts in place while the view is hidden.
        if (ListUtils.isEmpty(timeline)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Cleared before refilling so that index i matches the new step i; otherwise right texts
        // from an earlier card would pair with the new rows.
        rightTexts.clear();
        List<StepItem> steps = new ArrayList<>();
        for (TxtNode node : timeline) {
            // A null node is skipped in both lists, so they stay aligned: nodes [A, null, B] give
            // step 0 = A and step 1 = B, and right text 0 = A's text2 and right text 1 = B's
            // text2.
            if (node == null) {
                continue;
            }
            // A node with text2 "100.00" gets the completed icon; a node with empty text2 gets the
            // waiting icon.
            boolean reached = !StringUtils.isEmpty(node.getText2());
            steps.add(new StepItem(node.getText1(), "", reached ? COMPLECTED_DRAWABLE_RES : UNCOMPLECTED_DRAWABLE_RES));
            // Added even when text2 is null; bind shows null as an empty string.
            rightTexts.add(node.getText2());
        }
        setDataList(steps);
    }

    private class TimelineAdapter extends THRecyclerViewAdapter<StepItem, TimelineViewHolder> {

        @Override
        public TimelineViewHolder getViewHolder(ViewGroup parent, int viewType) {
            return new TimelineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_step_view, parent, false));
        }

        @Override
        public void bind(TimelineViewHolder holder, int position) {
            StepItem item = dataList.get(position);
            holder.titleTv.setText(item.getTitle() == null ? "" : item.getTitle());
            holder.titleTv.setTextColor(ContextCompat.getColor(mContext,
                    item.getDrawable() == COMPLECTED_DRAWABLE_RES ? R.color.text_primary : R.color.text_secondary));
            holder.subTitleTv.setVisibility(GONE);
            // Guards the index in case rightTexts is shorter than the adapter's list; a missing
            // entry shows as empty text.
            String right = position < rightTexts.size() ? rightTexts.get(position) : null;
            holder.rightTextView.setText(right == null ? "" : right);
            // The divider shows below every row except the last: with 3 rows, rows 0 and 1 show it
            // and row 2 hides it.
            holder.bottomDividerView.setVisibility(position == getItemCount() - 1 ? GONE : VISIBLE);
        }
    }

    private static class TimelineViewHolder extends THRecyclerViewHolder {
        MiratiaTextView titleTv;
        MiratiaTextView subTitleTv;
        MiratiaTextView rightTextView;
        View bottomDividerView;

        TimelineViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            subTitleTv = itemView.findViewById(R.id.sub_title_tv);
            rightTextView = itemView.findViewById(R.id.rightTextView);
            bottomDividerView = itemView.findViewById(R.id.bottomDividerView);
        }
    }
}
