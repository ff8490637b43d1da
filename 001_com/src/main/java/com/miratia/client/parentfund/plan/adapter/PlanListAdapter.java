/*
 * Renders one active-plan row per UserPlan, using the same recycle-and-bind path as the history
 * list but with an extra state. A row whose plan can be completed shows a finish button and a
 * highlighted background in place of its time progress. Taps on the finish button go to the
 * OnClickFinishListener, and taps elsewhere on the row go to the base item-click listener. Both
 * listeners receive the plan looked up by position at tap time, together with that position.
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

public class PlanListAdapter extends PlanListBaseAdapter {
	
	public PlanListAdapter(Context context) {
		super(context);
	}

	@Override
	protected View getView(UserPlan item, LayoutInflater inflater, final int position, 
			View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_plan_list, parent, false);
			
			viewHolder = new ViewHolder();
			viewHolder.contentLayout = convertView.findViewById(R.id.content_layout);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.plan_icon);
			viewHolder.tag = (TextView) convertView.findViewById(R.id.plan_tag);
			viewHolder.planMoney = (TextView) convertView.findViewById(R.id.plan_money);
			viewHolder.planDays =  (TextView) convertView.findViewById(R.id.plan_time);
			viewHolder.timeLayout = convertView.findViewById(R.id.time_layout);
			// The finish button is only looked up here; bindData decides its visibility for each
			// plan.
			viewHolder.btnFinish = convertView.findViewById(R.id.btn_finish);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		bindData(viewHolder, item);
		// Both listeners are rebound on every call so that recycled rows report the position they
		// now show.
		viewHolder.btnFinish.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnClickFinishListener != null) {
					mOnClickFinishListener.onClickFinish(getItem(position), position);
				}
			}
		});
		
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
		// Each branch sets the background, the button visibility and the time visibility together,
		// because a recycled row may still carry the other branch's state.
		if (planInfo.ifCanCompleted) {
			viewHolder.contentLayout.setBackgroundResource(R.drawable.bg_plan_list_can_finish);
			viewHolder.btnFinish.setVisibility(View.VISIBLE);
			viewHolder.timeLayout.setVisibility(View.GONE);
		} else {
			viewHolder.contentLayout.setBackgroundResource(R.drawable.bg_plan_list);
			viewHolder.btnFinish.setVisibility(View.GONE);
			viewHolder.timeLayout.setVisibility(View.VISIBLE);
		}
		ImageLoaderProvider.imageLoader().displayImage(planInfo.planBigImg, viewHolder.icon,
				ImageLoaderProvider.getInstance().getSquareOptions_108());
		viewHolder.tag.setText(EmojiUtil.ubb2utf(planInfo.planTag));
		if (planInfo.planSum != null) {
			viewHolder.planMoney.setText(mDecimalFormat.format(planInfo.planSum.doubleValue()));
		} else {
			viewHolder.planMoney.setText(R.string.plan_sum_not_set);
		}
		// Progress shows completed days over planned days, so 3 completed of 30 planned reads
		// 3/30. When planned days are absent, a placeholder string is shown.
		if (planInfo.planDays != null) {
			viewHolder.planDays.setText(planInfo.completedDays + "/" + planInfo.planDays);
		} else {
			viewHolder.planDays.setText(R.string.plan_days_not_set);
		}
	}
	
	class ViewHolder {
		View contentLayout;
		ImageView icon;
		TextView tag;
		TextView planMoney;
		TextView planDays;
		View timeLayout;
		View btnFinish;
	}
	
	/**
	 * Stays null until setOnClickFinishListener is called; until then finish-button taps are
	 * ignored.
	 */
	private OnClickFinishListener mOnClickFinishListener;
	
	/**
	 * Callback for a tap on the finish button of a row whose plan can be completed.
	 */
	public interface OnClickFinishListener {
		public void onClickFinish(UserPlan pInfo, int position);
	}
	
	public void setOnClickFinishListener(OnClickFinishListener onClickFinishListener) {
		mOnClickFinishListener = onClickFinishListener;
	}
	
	
}
