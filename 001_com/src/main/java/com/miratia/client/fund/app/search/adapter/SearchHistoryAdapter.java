/*
 * Supplies flow-layout tags for search history, showing each stored string as a text tag.
 */
package com.miratia.client.fund.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.miratia.client.fund.app.R;
import com.miratia.client.thcommonui.api.flowlayout.FlowLayout;
import com.miratia.client.thcommonui.api.flowlayout.TagAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

import java.util.List;

public class SearchHistoryAdapter extends TagAdapter<String> {

    private Context mContext;

    public SearchHistoryAdapter(Context context, List<String> datas) {
        super(datas);
        this.mContext = context;
    }

    /**
     * Uses the same inflation as the recommendation tags: a new unattached MiratiaTextView from
     * item_search_tag for each position, with the history string as its text.
     */
    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        MiratiaTextView textView = (MiratiaTextView) LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, parent, false);
        textView.setText(tag);
        return textView;
    }
}
