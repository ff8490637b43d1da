/*
 * Lists PointsRule entries in a RecyclerView. Each row shows ruleTag as its title and a signed
 * point value as its content. setDatas replaces or clears the backing list, and onBindViewHolder
 * builds the point string for each row.
 */
package com.miratia.client.parentfund.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.lottery.PointsRule;
import com.miratia.client.parentfund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 孝敬榜规则介绍列表适配器
 */
public class RegardRuleAdapter extends RecyclerView.Adapter<RegardRuleAdapter.ItemViewHolder> implements
		View.OnClickListener {

	private Context context;
	/**
	 * 数据
	 */
	private List<PointsRule> datas;
	/** 布局对象 */
	private LayoutInflater inflater;

	public RegardRuleAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		datas = new ArrayList<>(15);
	}

	private <T> T findView(View view, int viewId) {
		return (T) view.findViewById(viewId);
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		View view = inflater.inflate(R.layout.item_regard_rule, parent, false);
		ItemViewHolder holder = new ItemViewHolder(view);
		holder.titleTextView = findView(view, R.id.titleTextView);
		holder.contentTextView = findView(view, R.id.contentTextView);
		return holder;
	}

	@Override
	public void onBindViewHolder(ItemViewHolder holder, int position) {
		PointsRule entity = datas.get(position);

		// Starts empty so that a null rulePoints shows nothing, even when ruleType is set.
		String value = "";
		if (null != entity.rulePoints) {
			if (null != entity.ruleType) {
				// ruleType 0 adds "+" and 1 adds "-"; null or any other type leaves the number
				// unsigned. For example, rulePoints 5 with ruleType 1 gives "-5", and with
				// ruleType 7 gives "5".
				if (entity.ruleType == 0) {
					value = "+";
				} else if (entity.ruleType == 1) {
					value = "-";
				}
			}
			value += Integer.toString(entity.rulePoints);
		}

		holder.setValue(entity.ruleTag, value);

	}

	@Override
	public int getItemCount() {
		int count = datas.size();
		return count;
	}

	@Override
	public void onClick(View view) {

	}

	/**
	 * Keeps the caller's list reference rather than copying it, so later changes to that list show
	 * up in the rows. A later null call clears that same caller list.
	 */
	public void setDatas(List<PointsRule> data) {
		if (data == null) {
			datas.clear();
			return;
		}
		datas = data;
	}

	/**
	 * 缓存View
	 */
	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public MiratiaTextView titleTextView;
		public MiratiaTextView contentTextView;

		public ItemViewHolder(View itemView) {
			super(itemView);
		}

		/**
		 * Null title or content becomes an empty string, so a recycled row never keeps a previous
		 * row's text.
		 */
		public void setValue(CharSequence value, CharSequence value2) {
			if (value == null) {
				value = "";
			}
			titleTextView.setText(value);
			if (value2 == null) {
				value2 = "";
			}
			contentTextView.setText(value2);
		}

	}

}
