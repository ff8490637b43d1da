/*
 * Shared base for the plan list adapters. It holds the row-click listener and a number format
 * fixed to exactly two decimals with no grouping, and it can remove a plan from the backing list
 * by id.
 */
package com.miratia.client.parentfund.plan.adapter;

import android.content.Context;

import com.miratia.app.ifinance.share.plan.UserPlan;
import com.miratia.client.thcommonui.api.adapter.BaseArrayAdapter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class PlanListBaseAdapter extends BaseArrayAdapter<UserPlan> {
	
	public interface OnPlanListItemClickListener {
		public void onPlanListItemClick(UserPlan userplan, int position);
	}
	
	protected NumberFormat mDecimalFormat = DecimalFormat.getInstance(Locale.CHINESE);
	
	protected OnPlanListItemClickListener mOnItemClickListener;
	
	
	public void setItemClickListener(OnPlanListItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}
	
	public PlanListBaseAdapter(Context context) {
		super(context);
		mDecimalFormat.setMaximumFractionDigits(2);
		mDecimalFormat.setMinimumFractionDigits(2);
		mDecimalFormat.setGroupingUsed(false);
	}
	
	
	public void removePlanById(int planId) {
		int matchIndex = -1;
		// The linear scan removes only the first plan with a matching id. With no match the list
		// is unchanged, and only the backing list is changed here.
		for (int i = 0, size = mObjects.size(); i < size; i++) {
			if (mObjects.get(i).planId.intValue() == planId) {
				matchIndex = i;
				break;
			}
		}
		if (matchIndex != -1) {
			mObjects.remove(matchIndex);
		}
	}
}
