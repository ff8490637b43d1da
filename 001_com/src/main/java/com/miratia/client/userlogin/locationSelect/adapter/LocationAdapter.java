/*
 * Shows LocationItem rows in a RecyclerView and tracks a single selected row. getViewHolder
 * inflates each row and sends taps on its title to the adapter itself. bind writes the row
 * position into the title's tag, and onClick reads that tag back and calls setSelected, which
 * refreshes the old row and the new one. selectedIndex and count are shared across these calls: -1
 * means nothing is chosen, and count decides which row hides its divider.
 */
package com.miratia.client.userlogin.locationSelect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.userlogin.app.R;
import com.miratia.client.userlogin.locationSelect.bean.LocationItem;

import java.util.List;

public class LocationAdapter extends THRecyclerViewAdapter<LocationItem, LocationAdapter.LocationViewHolder> implements View.OnClickListener {
    protected LayoutInflater mInflater;
    /**
     * -1 means no selection; getSelectedItem then returns LocationItem.DEFAULT instead of reading
     * the list.
     */
    private int selectedIndex = -1;

    /**
     * Size of the most recent non-null list; passing null leaves the previous count unchanged.
     */
    private int count = 0;

    @Override
    public void setDataList(List<LocationItem> dataList) {
        super.setDataList(dataList);
        if (dataList != null) {
            count = dataList.size();
        }
    }

    public LocationItem getSelectedItem() {
        // selectedIndex is not reset when the data changes, so it must still fall inside the
        // current dataList.
        return selectedIndex > -1 ? dataList.get(selectedIndex) : LocationItem.DEFAULT;
    }

    public LocationAdapter(Context context) {

        this.mContext = context;
        // mContext must be set before this line because the inflater is built from it.
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public LocationViewHolder getViewHolder(ViewGroup parent, int viewType) {
        final View itemView = mInflater.inflate(R.layout.view_item_location, parent, false);
        LocationViewHolder itemViewHolder = new LocationViewHolder(itemView);
        // A single listener, the adapter, serves every row; the tag that bind writes identifies
        // which row was tapped.
        itemViewHolder.titleTextView.setOnClickListener(this);
        return itemViewHolder;
    }

    @Override
    public void bind(LocationViewHolder holder, int position) {
        LocationItem locationItem = dataList.get(position);
        // With chinese "中国" and english "China" the row shows "中国/China"; an empty English name
        // shows only the Chinese one.
        if (StringUtils.isEmpty(locationItem.getEnglish())) {
            holder.titleTextView.setText(locationItem.getChinese());
        } else {
            holder.titleTextView.setText(locationItem.getChinese() + "/" + locationItem.getEnglish());
        }
        holder.selectedImageView.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        // With count 5, only position 4 hides its divider; every other row shows it.
        holder.dividerView.setVisibility(position == count - 1 ? View.GONE : View.VISIBLE);
        // The tag is refreshed on every bind, so a recycled view always reports the position it
        // currently shows.
        holder.titleTextView.setTag(position);
    }

    public void setSelected(int index) {
        // notifyItemChanged only schedules rebinds, so both rows are redrawn by bind after
        // selectedIndex has taken the new value, and the old check mark disappears.
        if (selectedIndex > -1) {
            notifyItemChanged(selectedIndex);
        }
        notifyItemChanged(index);
        selectedIndex = index;
    }

    @Override
    public void onClick(View v) {
        Integer tag = (Integer) v.getTag();
        // Views without a tag and taps on the row that is already selected cause no refresh.
        if (tag == null || selectedIndex == tag) {
            return;
        }
        setSelected(tag);
    }

    public static class LocationViewHolder extends THRecyclerViewHolder {

        @BindView(R.id.titleTextView)
        MiratiaTextView titleTextView;
        @BindView(R.id.dividerView)
        View dividerView;
        @BindView(R.id.selectedImageView)
        ImageView selectedImageView;


        public LocationViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface LocationItemListener {
        void onLocationChoiceListener(int groupId);
    }
}
