/*
 * Fills list rows with point-change records, one row per record, showing its rule tag, date and
 * changed points. The sign in front of the points is set once by the fragment type given at
 * construction. Rows are inflated once and then reused through a holder kept in the row's tag.
 * setData swaps the whole list and asks the list to redraw.
 */
package com.miratia.client.lovefund.lovescore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.miratia.app.ifinance.share.lottery.PointsChangeRecord;
import com.miratia.app.ifinance.share.lottery.PointsRule;
import com.miratia.client.lovefund.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class LoveScoreDetailsListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater layoutInflater;
	private List<PointsChangeRecord> mPointsRecordsList;
	private int mFragmentType;

	public LoveScoreDetailsListAdapter(Context context, List<PointsChangeRecord> mPointsRecordsList, int fragmentType) {
		this.context = context;
		this.mPointsRecordsList = mPointsRecordsList;
		this.mFragmentType = fragmentType;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null or empty list counts as zero rows, so getView is only asked for positions inside
		// a non-empty list.
		return !ListUtils.isEmpty(mPointsRecordsList) ? mPointsRecordsList.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return !ListUtils.isEmpty(mPointsRecordsList) ? mPointsRecordsList.get(i) : new PointsRule();
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Only a fresh row is inflated and looked up; a recycled row gets its holder back from the
		// tag set below, which skips the findViewById calls.
		if (view == null) {
			holder = new ViewHolder();
			view = layoutInflater.inflate(R.layout.item_lovescore_details, null);
			holder.textViewAction = (MiratiaTextView) view.findViewById(R.id.textViewAction);
			holder.textViewScore = (MiratiaTextView) view.findViewById(R.id.textViewScore);
			holder.textViewDate = (MiratiaTextView) view.findViewById(R.id.textViewDate);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		setViewData(holder, mPointsRecordsList.get(i));
		return view;
	}

	private void setViewData(ViewHolder holder, PointsChangeRecord pointsRecord) {
		holder.textViewAction.setText(pointsRecord.ruleTag);
		holder.textViewDate.setText(pointsRecord.ocurDate);
		// Type 1 shows the amount as a gain and type 2 as a loss: changePoints 5 shows "+5" or
		// "-5". Other types do not set the score text.
		if(mFragmentType == 1){
			holder.textViewScore.setText("+" + pointsRecord.changePoints);
		}else if(mFragmentType == 2){
			holder.textViewScore.setText("-" + pointsRecord.changePoints);
		}
	}

	/**
	 * Replaces the list reference and notifies the view, which then asks getCount again and
	 * redraws the visible rows.
	 */
	public void setData(List<PointsChangeRecord> mPointsRecordsList) {
		this.mPointsRecordsList = mPointsRecordsList;
		notifyDataSetChanged();
	}

	class ViewHolder {
		private MiratiaTextView textViewAction;
		private MiratiaTextView textViewScore;
		private MiratiaTextView textViewDate;
	}
}
