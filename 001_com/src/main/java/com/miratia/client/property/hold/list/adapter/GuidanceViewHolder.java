/*
 * Binds a guidance card into a recycler row. A card whose first item is present and non-null is
 * shown in home mode, handed to the guidance view and reported as an exposure event; anything else
 * hides the row.
 */
package com.miratia.client.property.hold.list.adapter;

import android.view.View;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.client.property.api.PropertyAssetsGuidanceView;
import com.miratia.client.property.hold.list.utils.PropertyHoldListUserAnalysisUtils;
import com.miratia.client.thcommonui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;

public class GuidanceViewHolder extends THRecyclerViewHolder
{
    /**
     * Set only when the row view itself is a PropertyAssetsGuidanceView; setData uses it without a
     * null check, so the row layout has to be that view.
     */
    private PropertyAssetsGuidanceView mGuidanceView;

    public GuidanceViewHolder(View itemView)
    {
        super(itemView);
        if (itemView instanceof PropertyAssetsGuidanceView)
            mGuidanceView = (PropertyAssetsGuidanceView) itemView;
    }

    public void setData(ViewCard item)
    {
        if (item != null && !ListUtils.isEmpty(item.viewCardItems) && item.viewCardItems.get(0) != null)
        {
            itemView.setVisibility(View.VISIBLE);
            mGuidanceView.setPropertyHome(true);
            mGuidanceView.setData(item);

            // The exposure event name is the guidance analysis prefix with the card code appended,
            // and the id parameter is the first item's cardItemId.
            UserEventAnalysis.onExposureEvent(mGuidanceView.getContext(), mGuidanceView,
                    PropertyHoldListUserAnalysisUtils.getInstance().getGuidanceUserEventAnalysis() + item.cardCode,
                    "id", String.valueOf(item.viewCardItems.get(0).cardItemId));
        }
        else
            itemView.setVisibility(View.GONE);
    }

    public void setOnPropertyAssetsGuidanceListener(PropertyAssetsGuidanceView.OnPropertyAssetsGuidanceListener listener)
    {
        // Ignored when the row view was not a guidance view.
        if (mGuidanceView != null)
            mGuidanceView.setOnPropertyAssetsGuidanceListener(listener);
    }
}
