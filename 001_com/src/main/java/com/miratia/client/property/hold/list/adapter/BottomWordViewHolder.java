/*
 * Row holder for the footer text: setData passes the card, null included, to BottomTextView and
 * logs an exposure event each time the row is bound.
 */
package com.miratia.client.property.hold.list.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.property.app.R2;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.property.widget.BottomTextView;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

public class BottomWordViewHolder extends THRecyclerViewHolder {
    @BindView(R2.id.bottom_tv)
    BottomTextView mBottomTextView;

    public BottomWordViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(ViewCard viewCard) {
        // The field is checked for null, so binding after unbind sets nothing and logs nothing.
        if (mBottomTextView != null) {
            mBottomTextView.setData(viewCard);
            UserEventAnalysis.onExposureEvent(mBottomTextView.getContext(), mBottomTextView,
                    PropertyHoldListUserAnalysisUtils.getInstance().getBottomTextUserEventAnalysis());
        }
    }
}
