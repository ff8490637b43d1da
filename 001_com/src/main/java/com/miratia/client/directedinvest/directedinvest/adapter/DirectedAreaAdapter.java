/*
 * Turns each InvestAreaVO in the adapter's data list into one of five row kinds by matching its
 * area id against fixed strings, then builds a view holder for that kind and lets the holder bind
 * the item. getItemViewType picks a TYPE_ constant. getViewHolder switches on the same constants
 * to inflate a layout and wrap it. bind hands the item at the position to the holder's bindData.
 * The inflater is made once in the constructor from the context that is also kept in mContext, so
 * the constructor must run before any holder is built.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miratia.app.ifinance.share.config.InvestAreaVO;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.directedinvest.viewholder.BannerViewHolder;
import com.miratia.client.directedinvest.directedinvest.viewholder.DefaultHolder;
import com.miratia.client.directedinvest.directedinvest.viewholder.DirectedAreaAdapterViewHolder;
import com.miratia.client.directedinvest.directedinvest.viewholder.DirectedStrategyViewHolder;
import com.miratia.client.directedinvest.directedinvest.viewholder.NewUserStrategyViewHolder;
import com.miratia.client.directedinvest.directedinvest.viewholder.SelectedDirectedViewHolder;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;

public class DirectedAreaAdapter extends THRecyclerViewAdapter<InvestAreaVO, DirectedAreaAdapterViewHolder>
{

    /**
     * Returned for any area id that matches none of the four strings, including a null id;
     * getViewHolder's default branch handles it.
     */
    private static final int TYPE_DEFAULT = -1;

    private static final int TYPE_NEWUSER = 0;

    private static final int TYPE_BANNER = 1;

    private static final int TYPE_SELECTED = 2;

    private static final int TYPE_STRATEGY = 3;

    private LayoutInflater inflater;

    public DirectedAreaAdapter(Context context)
    {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each comparison calls equals on the string literal, so a null area id falls through to
        // TYPE_DEFAULT instead of throwing. The ids must match exactly, for example
        // "fix_zone_choice" for the selected row.
        String areaId = getDataList().get(position).getAreaId();
        if("fixed_zone_new_user".equals(areaId))
        {
            return TYPE_NEWUSER;
        }
        else if("fixed_zone_recommend".equals(areaId))
        {
            return TYPE_BANNER;
        }

        else if("fix_zone_choice".equals(areaId))
        {
            return TYPE_SELECTED;
        }

        else if("fixed_strategy_all".equals(areaId))
        {
            return TYPE_STRATEGY;
        }

        return TYPE_DEFAULT;
    }

    @Override
    public DirectedAreaAdapterViewHolder getViewHolder(ViewGroup parent, int viewType)
    {
        DirectedAreaAdapterViewHolder viewHolder;
        switch(viewType)
        {
            case TYPE_NEWUSER:
                View viewNewUser = inflater.inflate(R.layout.directedarea_viewholder_newuser_strategy, parent, false);
                viewHolder = new NewUserStrategyViewHolder(viewNewUser);
                break;
            case TYPE_BANNER:
                View viewBanner = inflater.inflate(R.layout.directedarea_viewholder_banner, parent, false);
                viewHolder = new BannerViewHolder(viewBanner);
                break;
            case TYPE_SELECTED:
                View viewSelected = inflater.inflate(R.layout.directedarea_viewholder_selecteddirect, parent, false);
                viewHolder = new SelectedDirectedViewHolder(viewSelected);
                break;
            case TYPE_STRATEGY:
                // The strategy row inflates the same layout as the selected row and differs only
                // in the holder class that wraps it.
                View viewStrategy = inflater.inflate(R.layout.directedarea_viewholder_selecteddirect, parent, false);
                viewHolder = new DirectedStrategyViewHolder(viewStrategy);
                break;
            default:
                // Unmatched types get a holder around a plain View created in code, with no
                // inflated layout.
                viewHolder = new DefaultHolder(new View(mContext));
        }
        return viewHolder;
    }

    @Override
    public void bind(DirectedAreaAdapterViewHolder holder, int position)
    {
        holder.bindData(getDataList().get(position));
    }
}
