/*
 * Renders a wallet page as a list of WalletCard entries, each drawn by a custom view chosen by the
 * card's type. getItemViewType returns the card type, and getViewHolder builds the matching widget
 * for that type. bind then casts holder.itemView back to the same widget and hands it the card
 * data. The type constants must therefore match the values WalletCard.getCardType returns, and
 * each cast in bind relies on getViewHolder having created that widget for the same type.
 */
package com.miratia.client.property.monetary.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.wallet.WalletCard;
import com.miratia.client.property.monetary.widget.FooterView;
import com.miratia.client.property.monetary.widget.MonetaryBannerView;
import com.miratia.client.property.monetary.widget.ProfitView;
import com.miratia.client.property.monetary.widget.RecordAndBonusView;
import com.miratia.client.property.monetary.widget.RecordAndSubscribeView;
import com.miratia.client.property.monetary.widget.ToolsView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;

public class MonetaryPropertyAdapter extends THRecyclerViewAdapter<WalletCard, THRecyclerViewHolder> {

    @Override
    public int getItemViewType(int position) {
        // The card at this position must be non-null here, while bind checks it for null before
        // use.
        return dataList.get(position).getCardType();
    }

    private static final int TYPE_RECORD_AND_BONUS = 2;
    private static final int TYPE_TOOLS = 3;
    private static final int TYPE_PROFIT = 4;
    private static final int TYPE_RECORD_AND_SUBSCRIBE = 5;
    private static final int TYPE_FOOTER = 6;
    private static final int TYPE_BANNER = 7;

    @Override
    public THRecyclerViewHolder getViewHolder(ViewGroup parent, int viewType) {
        THRecyclerViewHolder holder;
        switch (viewType) {
            case TYPE_BANNER:
                holder = new THRecyclerViewHolder(new MonetaryBannerView(mContext));
                break;
            case TYPE_RECORD_AND_BONUS:
                holder = new THRecyclerViewHolder(new RecordAndBonusView(mContext));
                break;
            case TYPE_RECORD_AND_SUBSCRIBE:
                holder = new THRecyclerViewHolder(new RecordAndSubscribeView(mContext));
                break;
            case TYPE_TOOLS:
                holder = new THRecyclerViewHolder(new ToolsView(mContext));
                break;
            case TYPE_PROFIT:
                holder = new THRecyclerViewHolder(new ProfitView(mContext));
                break;
            case TYPE_FOOTER:
                holder = new THRecyclerViewHolder(new FooterView(mContext));
                break;
            default:
                // Any other card type, such as 1, gets a plain empty View; bind's switch has no
                // case for it, so nothing is drawn.
                holder = new THRecyclerViewHolder(new View(mContext));
                break;
        }
        return holder;
    }

    @Override
    public void bind(THRecyclerViewHolder holder, int position) {
        WalletCard card = dataList.get(position);
        if (card != null) {
            // Switching on getItemViewType rather than on a stored value ties each cast below to
            // the widget getViewHolder built for the same card type.
            switch (getItemViewType(position)) {

                case TYPE_BANNER:
                    ((MonetaryBannerView)holder.itemView).update(card.getSubCards());
                    break;
                case TYPE_RECORD_AND_BONUS:
                    ((RecordAndBonusView) holder.itemView).setData(card);
                    break;
                case TYPE_RECORD_AND_SUBSCRIBE:
                    ((RecordAndSubscribeView) holder.itemView).setData(card);
                    break;
                case TYPE_TOOLS:
                    ((ToolsView) holder.itemView).setData(card);
                    break;
                case TYPE_PROFIT:
                    ((ProfitView) holder.itemView).setData(card);
                    break;
                case TYPE_FOOTER:
                    ((FooterView) holder.itemView).setData(card);
                    break;
            }
        }
    }
}
