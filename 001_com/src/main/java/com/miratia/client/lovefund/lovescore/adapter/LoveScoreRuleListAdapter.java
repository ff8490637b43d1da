/*
 * Fills list rows with points rules, one row per rule, showing its tag and its point value with a
 * plus sign in front. The adapter starts with no list and shows zero rows until setData supplies
 * one and triggers a redraw. Rows are inflated once and reused through a holder kept in the row's
 * tag.
 */
package com.miratia.client.lovefund.lovescore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miratia.app.ifinance.share.lottery.PointsRule;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class LoveScoreRuleListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater layoutInflater;
	private List<PointsRule> mPointsRuleList;

	public LoveScoreRuleListAdapter(Context context) {
		this.context = context;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Zero rows while no list has been set, so getView never indexes a null list.
		return !ListUtils.isEmpty(mPointsRuleList) ? mPointsRuleList.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return !ListUtils.isEmpty(mPointsRuleList) ? mPointsRuleList.get(i) : new PointsRule();
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A recycled row already carries its holder in its tag, so only a fresh row is inflated
		// and looked up.
		if (view == null) {
			holder = new ViewHolder();
			view = layoutInflater.inflate(R.layout.item_score_rule_listview, null);
			holder.textViewItem = (MiratiaTextView) view.findViewById(R.id.textViewItem);
			holder.scoreTextViewItem = (MiratiaTextView) view.findViewById(R.id.scoreTextViewItem);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		setViewData(holder, mPointsRuleList.get(i));
		return view;
	}

	private void setViewData(ViewHolder holder, PointsRule pointsRule) {
		holder.textViewItem.setText(pointsRule.ruleTag);
		// Always shown as a gain: rulePoints 20 becomes "+20".
		holder.scoreTextViewItem.setText("+" + pointsRule.rulePoints);
	}

	public void setData(List<PointsRule> mPointsRuleList) {
		// Replaces the list reference and notifies the view, which counts and redraws the rows
		// again.
		this.mPointsRuleList = mPointsRuleList;
		notifyDataSetChanged();
	}

	class ViewHolder {
		private MiratiaTextView textViewItem;
		private MiratiaTextView scoreTextViewItem;
	}
}
