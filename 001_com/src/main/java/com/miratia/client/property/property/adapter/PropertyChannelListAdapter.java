/*
 * Shows a sticky-header list of asset accounts split into two groups. setData flattens two lists
 * of AssetsInfo into ChannelItem rows and tags each row with its group type. getHeaderId returns
 * that type, so consecutive rows of one group share a header, and onBindHeaderViewHolder picks the
 * header title and help icon from it. Row binding fills in bank name, account number, holding and
 * available values, using a placeholder string for any empty field, and setHB switches the label
 * texts of every row.
 */
package com.miratia.client.property.property.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.StickyHeaderAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyChannelListAdapter extends THRecyclerViewAdapter<PropertyChannelListAdapter.ChannelItem, PropertyChannelListAdapter.ChannelViewHolder>
        implements StickyHeaderAdapter<PropertyChannelListAdapter.ChannelHeaderViewHolder> {

    /**
     * One list row: the AssetsInfo it shows and its group type, TYPE_ZX or TYPE_DX, which also
     * serves as the header id.
     */
    public static class ChannelItem {
        public static final int TYPE_ZX = 1;
        public static final int TYPE_DX = 2;
        private int groupType;
        private AssetsInfo assetsInfo;

    }

    protected LayoutInflater mInflater;
    private String defaultValue = "";
    private boolean isHB;

    public PropertyChannelListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Placeholder text for an empty bank name, position share or available volume.
        defaultValue = mContext.getString(R.string.miratia_yebao_value_default);
    }

    /**
     * The flag only affects the label resources chosen in bind, so the whole list is redrawn to
     * apply it.
     */
    public void setHB(boolean hb) {
        isHB = hb;
        notifyDataSetChanged();
    }

    @Override
    public ChannelViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View holder = mInflater.inflate(R.layout.item_property_channel, parent, false);
        return new ChannelViewHolder(holder);
    }

    @Override
    public void bind(final ChannelViewHolder holder, final int position) {
        ChannelItem accountInfo = dataList.get(position);
        ImageLoaderProvider.getInstance().getImageLoader()
                .displayImage(accountInfo.assetsInfo.getBankIcon(),
                holder.iconImageView,
                ImageLoaderProvider.getInstance().getBankCardIconOptions());
        String bankName = accountInfo.assetsInfo.bankName;
        // The row title is the bank name, or the placeholder when the name is empty, with the
        // account number appended in brackets when present. For a bank name "Bank" and account
        // "1234" the title is "Bank(1234)"; with no account it is just "Bank".
        String name = StringUtils.isEmpty(bankName) ? defaultValue : bankName;
        StringBuilder accountName = new StringBuilder(name);
        String accountNo = accountInfo.assetsInfo.getDepositacct();
        if (!StringUtils.isEmpty(accountNo)) {
            accountName.append("(").append(accountNo).append(")");
        }
        holder.nameLabelTextView.setText(accountName);
        holder.labelHoldingTextView.setText(isHB ? R.string.holding_share_label_symbol_hb : R.string.holding_share_label_symbol);
        holder.labelHoldingAmtTextView.setText(isHB ? R.string.holding_share_label_share_hb : R.string.holding_share_label_share);
        holder.holdingTextView.setText(StringUtils.isEmpty(accountInfo.assetsInfo.getPositionShare()) ? defaultValue : accountInfo.assetsInfo.getPositionShare());
        holder.holdingAmtTextView.setText(StringUtils.isEmpty(accountInfo.assetsInfo.getAvaliableVol()) ? defaultValue : accountInfo.assetsInfo.getAvaliableVol());
        // The last row hides its divider. With three rows, position 2 gives 2 + 1 == 3 and turns
        // INVISIBLE, which keeps the row's height unchanged.
        holder.dividerLiner.setVisibility(position + 1 == dataList.size() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public long getHeaderId(int position) {
        // Rows of the same group return the same id, so the sticky header changes only where the
        // group type changes.
        return dataList.get(position).groupType;
    }

    @Override
    public ChannelHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_property_channel_group, parent, false);
        return new ChannelHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(ChannelHeaderViewHolder viewholder, int position) {
        long groupId = getHeaderId(position);
        String title = "";
        // A group id other than the two types leaves the title empty and keeps the help icon's
        // previous visibility.
        if (ChannelItem.TYPE_ZX == groupId) {
            title = mContext.getString(R.string.property_hold_zx);
            viewholder.helpImageView.setVisibility(View.GONE);
        } else if (ChannelItem.TYPE_DX == groupId) {
            title = mContext.getString(R.string.property_hold_dx);
            viewholder.helpImageView.setVisibility(View.VISIBLE);
        }
        viewholder.nameTextView.setText(title);
        // Stores the group id on the header view as a tag for any code that reads it.
        viewholder.itemView.setTag(groupId);
    }

    public void setData(List<AssetsInfo> group_1, List<AssetsInfo> group_2) {
        int a = 0;
        if (group_1 != null) {
            a = a + group_1.size();
        }
        if (group_2 != null) {
            a = a + group_2.size();
        }
        // The list is pre-sized to the combined size of the non-null groups, and a null group adds
        // nothing. With two items in group_1 and three in group_2, positions 0–1 get TYPE_ZX and
        // positions 2–4 get TYPE_DX, which keeps each group contiguous for the sticky headers.
        List<ChannelItem> data = new ArrayList<>(a);
        if (group_1 != null) {
            for (AssetsInfo assetsInfo : group_1) {
                ChannelItem item = new ChannelItem();
                item.groupType = ChannelItem.TYPE_ZX;
                item.assetsInfo = assetsInfo;
                data.add(item);
            }
        }
        if (group_2 != null) {
            for (AssetsInfo assetsInfo : group_2) {
                ChannelItem item = new ChannelItem();
                item.groupType = ChannelItem.TYPE_DX;
                item.assetsInfo = assetsInfo;
                data.add(item);
            }
        }
        setDataList(data);
    }

    public static class ChannelViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.iconImageView)
        ImageView iconImageView;
        @BindView(R.id.nameLabelTextView)
        MiratiaTextView nameLabelTextView;
        @BindView(R.id.labelHoldingTextView)
        MiratiaTextView labelHoldingTextView;
        @BindView(R.id.holdingTextView)
        MiratiaTextView holdingTextView;
        @BindView(R.id.labelHoldingAmtTextView)
        MiratiaTextView labelHoldingAmtTextView;
        @BindView(R.id.holdingAmtTextView)
        MiratiaTextView holdingAmtTextView;
        @BindView(R.id.dividerLiner)
        View dividerLiner;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ChannelHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTextView)
        MiratiaTextView nameTextView;
        @BindView(R.id.helpImageView)
        ImageView helpImageView;

        public ChannelHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
