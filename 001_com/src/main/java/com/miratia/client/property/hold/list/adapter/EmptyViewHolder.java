/*
 * Row holder for the empty-state message: setData reads only the first item of a card, showing its
 * secondaryTitle and, when that item has forwardInfo, an arrow plus a row click that navigates
 * there.
 */
package com.miratia.client.property.hold.list.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.property.app.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class EmptyViewHolder extends THRecyclerViewHolder {
    @BindView(R2.id.content_container)
    LinearLayout mContentContainer;
    @BindView(R2.id.tip_tv)
    MiratiaTextView mTipTv;
    @BindView(R2.id.skip_iv)
    MiratiaImageView mSkipIv;

    public EmptyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(ViewCard viewCard) {
        // A recycled row may still carry the previous item's click; only a linked item sets one.
        itemView.setOnClickListener(null);
        // A null card, an empty item list or a null first item all hide the message block; items
        // after the first are never read.
        if (viewCard != null && !ListUtils.isEmpty(viewCard.viewCardItems) && viewCard.viewCardItems.get(0) != null) {
            final ViewCardItem item = viewCard.viewCardItems.get(0);
            // For example, an item with secondaryTitle set and forwardInfo null shows the text
            // with no arrow and leaves the row unclickable.
            if (StringUtils.isEmpty(item.secondaryTitle)) {
                mContentContainer.setVisibility(View.GONE);
            } else {
                mContentContainer.setVisibility(View.VISIBLE);
                mTipTv.setText(item.secondaryTitle);
                if (item.forwardInfo == null) {
                    mSkipIv.setVisibility(View.GONE);
                } else {
                    mSkipIv.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // forwardInfo is read again at click time, so a value cleared after
                            // binding is skipped rather than passed on.
                            if (item.forwardInfo != null) {
                                H5AndNativeSkipManager.getInstance().skipByInfo(item.forwardInfo);
                            }
                        }
                    });
                }
            }
        } else {
            mContentContainer.setVisibility(View.GONE);
        }

    }
}
