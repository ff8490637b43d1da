/*
 * Supplies flow-layout tags for recommended funds, rendering each FundInfo as a text tag labelled
 * with its fund name.
 */
package com.miratia.client.fund.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.flowlayout.FlowLayout;
import com.miratia.client.thcommonui.api.flowlayout.TagAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

import java.util.List;

public class SearchGuessLikeAdapter extends TagAdapter<FundInfo> {

    private Context mContext;

    public SearchGuessLikeAdapter(Context context, List<FundInfo> datas) {
        super(datas);
        this.mContext = context;
    }


    /**
     * Inflates a fresh tag view on each call without attaching it to parent, leaving the
     * FlowLayout to add it. The layout's root must be a MiratiaTextView for the cast to succeed.
     */
    @Override
    public View getView(FlowLayout parent, int position, FundInfo fundInfo) {
        MiratiaTextView textView = (MiratiaTextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, parent, false);
        textView.setText(fundInfo.getFundName());
        return textView;
    }
}
