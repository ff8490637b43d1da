/*
 * Holds the five views of one fund row, looked up once by id from the inflated item view. The
 * adapter can then rebind a recycled row through these public fields without searching the view
 * tree again.
 */
package com.miratia.client.familyfund.app.familyfund.adapter;

import android.view.View;

import com.miratia.client.familyfund.app.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.BaseRecyclerAdapter;

public class FamilyViewHolder extends BaseRecyclerAdapter.RecyclerViewHolder {

    public RoundImageView icoImg;
    public MiratiaTextView titleTv;
    public MiratiaTextView summaryTv;
    public MiratiaButton newBtn;
    public MiratiaButton eventBtn;


    public FamilyViewHolder(View itemView) {
        super(itemView);

        // Each cast assumes the view with that id in the row layout has the matching widget type.
        icoImg = (RoundImageView) itemView.findViewById(R.id.ico_img);
        titleTv = (MiratiaTextView) itemView.findViewById(R.id.title_tv);
        summaryTv = (MiratiaTextView) itemView.findViewById(R.id.summary_tv);
        newBtn = (MiratiaButton) itemView.findViewById(R.id.new_btn);
        eventBtn = (MiratiaButton) itemView.findViewById(R.id.event_btn);

    }
}
