/*
 * Default row adapter for the selector columns. It inflates one text row per item and marks the
 * row at the adapter's selected position as selected, so the row layout can style the current
 * choice.
 */
package com.miratia.client.thcommonui.api.dialog.bottomdialog.selector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.AutoSizeTextView;
import com.miratia.client.thutils.api.StringUtils;

public class DefaultSelectorAdapter extends SelectorAdapter<DefaultSelectorAdapter.DefaultSelectorViewHolder> {

    @Override
    public DefaultSelectorViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself.
        return new DefaultSelectorViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_bottom_selector_default, viewGroup, false));
    }

    @Override
    public void bind(DefaultSelectorViewHolder holder, int position) {
        SelectorItem item = dataList.get(position);
        if (item != null) {
            // Every bind sets the selected flag afresh, so after notifyDataSetChanged only the
            // current position stays selected.
            holder.valueTv.setSelected(position == mSelectedPosition);
            // Values that StringUtils.isEmpty accepts are shown as an empty string.
            holder.valueTv.setText(StringUtils.isEmpty(item.value) ? "" : item.value);
        }
    }

    public class DefaultSelectorViewHolder extends THRecyclerViewHolder {
        @BindView(R2.id.value_tv)
        AutoSizeTextView valueTv;

        public DefaultSelectorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder is discarded rather than reused once it leaves the screen.
            setIsRecyclable(false); // 禁止RecyclerView复用该ViewHolder
        }
    }
}
