/*
 * Shows a list of asset records, one row per channel, under a sticky section header, and hands a
 * tapped row's asset record to a listener. setData wraps each AssetsInfo in a ChannelItem with
 * group type TYPE_ZX and passes the list to setDataList. bind and getHeaderId then read items from
 * dataList by position. bind fills the icon, the name with an account suffix, the holding and the
 * dividend label, using a default string for blank values. Because setData gives every item the
 * same group type, all rows sit under one header titled by onBindHeaderViewHolder.
 */
package com.miratia.client.property.dividend.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindString;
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

public class ModifyDividendAdapter extends THRecyclerViewAdapter<ModifyDividendAdapter.ChannelItem, ModifyDividendAdapter.ChannelViewHolder> implements StickyHeaderAdapter<ModifyDividendAdapter.ChannelHeaderViewHolder> {
    /**
     * Created once from the constructor's context and reused for both row and header inflation.
     */
    protected LayoutInflater mInflater;
    private OnClickListener onClickListener;
    /**
     * Placeholder text shown when the bank name or the holding is empty.
     */
    private String defaultValue;

    public static class ChannelItem {
        /**
         * The only group type this adapter assigns; getHeaderId returns it as the header id, so
         * items with equal values share one header.
         */
        public static final int TYPE_ZX = 1;
        private int groupType; //头部类型
        private AssetsInfo assetsInfo;
    }

    public static class ChannelViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.layoutContainer)
        RelativeLayout layoutContainer;
        @BindView(R.id.iconImageView)
        ImageView iconImageView;
        @BindView(R.id.nameLabelTextView)
        MiratiaTextView nameLabelTextView;
        @BindView(R.id.holdingTextView)
        MiratiaTextView holdingTextView;
        @BindView(com.miratia.client.R.id.message)
        MiratiaTextView dividendTypeText;
        @BindView(R.id.dividerLiner)
        View dividerLiner;
        @BindString(R.string.dividend_cash)
        String dividendCashString;
        @BindString(R.string.dividend_invest)
        String dividendInvestString;
        @BindString(R.string.confirming_dividen)
        String confirmingString;

        public ChannelViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Maps a dividend method code to a label: "0" gives the cash label, "1" the invest label,
         * and "00" and "10" give the same labels followed by the confirming text. For example,
         * "10" shows the invest string plus the confirming string. Calling equals on the literal
         * sends null to the blank branch without throwing.
         */
        public void setDividendTypeText(String dividendType) {
            if ("0".equals(dividendType)) {
                dividendTypeText.setText(dividendCashString);
            } else if ("1".equals(dividendType)) {
                dividendTypeText.setText(dividendInvestString);
            } else if ("00".equals(dividendType)) {
                dividendTypeText.setText(dividendCashString + confirmingString);
            } else if ("10".equals(dividendType)) {
                dividendTypeText.setText(dividendInvestString + confirmingString);
            } else {
                // Setting empty text explicitly matters because RecyclerView reuses holders, and
                // otherwise a previous row's label would stay visible.
                dividendTypeText.setText("");
            }
        }
    }

    public static class ChannelHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameTextView)
        MiratiaTextView nameTextView;

        @BindView(R.id.helpImageView)
        ImageView helpImageView;

        public ChannelHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The context must be non-null. It supplies the inflater and the default text once, and both
     * are kept for the adapter's lifetime.
     */
    public ModifyDividendAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        defaultValue = mContext.getString(R.string.miratia_yebao_value_default);
    }

    @Override
    public ChannelViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.item_modify_dividend, parent, false);
        return new ChannelViewHolder(convertView);
    }

    @Override
    public void bind(final ChannelViewHolder holder, final int position) {
        final ChannelItem item = dataList.get(position);
        // Items that are null or lack asset data leave the holder as it was, including its click
        // listener.
        if (null != item && null != item.assetsInfo) {
            ImageLoaderProvider.getInstance().getImageLoader().displayImage(item.assetsInfo.getBankIcon(), holder.iconImageView, ImageLoaderProvider.getInstance().getBankCardIconOptions());
            String name = item.assetsInfo.bankName;
            if (StringUtils.isEmpty(name)) {
                name = defaultValue;
            }
            StringBuilder nameBuilder = new StringBuilder(name);  //"交通银行(6227)"
            // When an account number is present it is appended in parentheses after the name, so
            // the name "Bank" and the number "6227" give "Bank(6227)".
            String bankNumber = item.assetsInfo.getDepositacct();
            if (!StringUtils.isEmpty(bankNumber)) {
                nameBuilder.append("(").append(bankNumber).append(")");
            }
            holder.nameLabelTextView.setText(nameBuilder);
            String holding = item.assetsInfo.getPositionShare();
            if (StringUtils.isEmpty(holding)) {
                holding = defaultValue;
            }
            holder.holdingTextView.setText(holding);
            holder.setDividendTypeText(item.assetsInfo.dividendMethodType);
            // The listener field is read at click time, so a listener set after binding still
            // takes effect, and with none set a tap does nothing. Each bind installs a new
            // listener that replaces the one from the holder's previous row.
            holder.layoutContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onClickListener) {
                        onClickListener.onItemClick(item.assetsInfo);
                    }
                }
            });
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The int group type is widened to long. After setData every position returns TYPE_ZX,
        // which is 1.
        return dataList.get(position).groupType;
    }

    @Override
    public ModifyDividendAdapter.ChannelHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View headerView = mInflater.inflate(R.layout.item_property_channel_header, parent, false);
        return new ModifyDividendAdapter.ChannelHeaderViewHolder(headerView);
    }

    @Override
    public void onBindHeaderViewHolder(ModifyDividendAdapter.ChannelHeaderViewHolder holder, int position) {
        long headerId = getHeaderId(position);
        String headerString = "";
        // Only TYPE_ZX gets a title and a hidden help icon. Any other id shows empty text and
        // leaves the icon's visibility as a reused header last had it.
        if (ChannelItem.TYPE_ZX == headerId) {
            headerString = mContext.getString(R.string.choose_dividend);
            holder.helpImageView.setVisibility(View.GONE);
        }
        holder.nameTextView.setText(headerString);
        holder.itemView.setTag(headerId);
    }

    public void setData(List<AssetsInfo> channelDatas) {
        // A fresh list is built on each call in input order, so null input clears the rows instead
        // of keeping the old ones.
        List<ModifyDividendAdapter.ChannelItem> dataList = new ArrayList<>();
        if (channelDatas != null) {
            for (AssetsInfo assetsInfo : channelDatas) {
                ModifyDividendAdapter.ChannelItem item = new ModifyDividendAdapter.ChannelItem();
                item.groupType = ModifyDividendAdapter.ChannelItem.TYPE_ZX;
                item.assetsInfo = assetsInfo;
                dataList.add(item);
            }
        }
        setDataList(dataList);
    }

    /**
     * Passing null is allowed; the click handler in bind checks for it before calling.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onItemClick(AssetsInfo item);
    }
}
