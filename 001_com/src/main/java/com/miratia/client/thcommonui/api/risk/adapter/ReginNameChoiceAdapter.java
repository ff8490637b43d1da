/*
 * Shows region names as a single-choice RecyclerView list. Each row shows the name, a check mark
 * when it is the selected row, and a divider on every row but the last. Tapping a title uses the
 * position stored in its tag to select that row, or clears the choice if it was already selected.
 * getSelectedItem returns the chosen name, and setDataList resets the choice whenever the list is
 * replaced.
 */
package com.miratia.client.thcommonui.api.risk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

import java.util.List;

public class ReginNameChoiceAdapter extends THRecyclerViewAdapter<String, ReginNameChoiceAdapter.LocationViewHolder>
        implements View.OnClickListener {

    public static final int DEFAULT_INDEX = -1;

    /**
     * -1 (DEFAULT_INDEX) means nothing is selected; otherwise a position in dataList.
     */
    private int selectedIndex = -1;
    /**
     * Cached list size used only to hide the last divider; a null list passed to setDataList
     * leaves the previous count in place.
     */
    private int count = 0;
    protected LayoutInflater mInflater;

    public ReginNameChoiceAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public void setDataList(List<String> dataList) {
        selectedIndex = DEFAULT_INDEX;
        super.setDataList(dataList);
        if (null != dataList) {
            count = dataList.size();
        }
    }

    public String getSelectedItem() {
        if (selectedIndex > -1) {
            // Relies on selectedIndex still being inside the current list, which setDataList
            // ensures by resetting it.
            return dataList.get(selectedIndex);
        } else {
            return "";
        }
    }

    @Override
    public LocationViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_view_location, parent, false);
        LocationViewHolder holder = new LocationViewHolder(view);
        // The adapter itself listens to every row, telling rows apart by the position tag set in
        // bind.
        holder.titleTextView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void bind(ReginNameChoiceAdapter.LocationViewHolder holder, int position) {
        String item = dataList.get(position);
        holder.titleTextView.setText(item);
        holder.selectedImageView.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        // With three items count is 3, so only position 2 hides its divider.
        holder.dividerView.setVisibility((position == (count - 1)) ? View.GONE : View.VISIBLE);
        holder.titleTextView.setTag(position);
    }

    /**
     * Both the old and the new row are refreshed so the old check mark disappears. The rows rebind
     * on a later layout pass, by which time selectedIndex already holds the new value.
     */
    public void setSelected(int index) {
        if (selectedIndex > -1) {
            notifyItemChanged(selectedIndex);
        }
        notifyItemChanged(index);
        selectedIndex = index;
    }

    @Override
    public void onClick(View view) {
        Integer index = (Integer) view.getTag();
        if (null == index) {
            return;
        }

        // Tapping the selected row again unselects it, so getSelectedItem then returns an empty
        // string.
        if (selectedIndex == index) {
            selectedIndex = -1;
            notifyItemChanged(index);
        } else {
            setSelected(index);
        }
    }

    public static class LocationViewHolder extends THRecyclerViewHolder {

        @BindView(R.id.titleTextView)
        MiratiaTextView titleTextView;

        @BindView(com.miratia.client.R.id.image4BGView)
        View dividerView;

        @BindView(R.id.selectedImageView)
        ImageView selectedImageView;

        public LocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface LocationItemListener {
        void onLocationChoiceListener(int position);
    }
}
