/*
 * Renders one finished-plan row per UserPlan. getView reuses a recycled row when one is given,
 * binds the image, tag, amount and date range, and sends row taps to the item-click listener held
 * by the base adapter. Because the holder is kept in the row's tag, a recycled row must come from
 * this same layout.
 */
package com.miratia.client.parentfund.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.emoji.EmojiUtil;
import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.TimeUtils;

public class PlanHistoryListAdapter extends PlanListBaseAdapter {

	public PlanHistoryListAdapter(Context context) {
		super(context);
	}


	@Override
	protected View getView(final UserPlan plan, LayoutInflater inflater, final int position, 
			View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_plan_list_history, parent, false);
			
			viewHolder = new ViewHolder();
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.plan_icon);
			viewHolder.tag = (TextView) convertView.findViewById(R.id.plan_tag);
			viewHolder.planMoney = (TextView) convertView.findViewById(R.id.plan_money);
			viewHolder.planDayScope =  (TextView) convertView.findViewById(R.id.plan_day_scope);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		bindData(viewHolder, plan);
		
		// The listener is replaced on every bind so that a recycled row reports the position it
		// now shows, not the one it was first built for.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onPlanListItemClick(getItem(position), position);
				}
			}
		});
		return convertView;
	}
	
	private void bindData(ViewHolder viewHolder, UserPlan planInfo) {
		ImageLoaderProvider.imageLoader().displayImage(planInfo.planBigImg, viewHolder.icon,
				ImageLoaderProvider.getInstance().getSquareOptions_108());
		viewHolder.tag.setText(EmojiUtil.ubb2utf(planInfo.planTag));
		// A missing amount shows a placeholder string. Otherwise the base format gives two
		// decimals with no grouping, so 1234.5 becomes 1234.50.
		if (planInfo.planSum != null) {
			viewHolder.planMoney.setText(mDecimalFormat.format(planInfo.planSum.doubleValue()));
		} else {
			viewHolder.planMoney.setText(R.string.plan_sum_not_set);
		}
		// Both timestamps are formatted as year-month-day and joined with a separator into one
		// start-to-finish range.
		String beginDateStr = TimeUtils.getFormatedDateTimeString(planInfo.createTime, "yyyy-MM-dd");
		String expireDateStr = TimeUtils.getFormatedDateTimeString(planInfo.finishTime, "yyyy-MM-dd");
		viewHolder.planDayScope.setText(beginDateStr + " 至 "  + expireDateStr);
	}

	class ViewHolder {
		ImageView icon;
		TextView tag;
		TextView planMoney;
		TextView planDayScope;
	}
}
