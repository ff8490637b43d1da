/*
 * Refresh header that tells one optional listener when a refresh finishes, before the superclass
 * does its own finish handling and returns its value.
 */
package com.teldatro.widget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.api.RefreshLayout;
import com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.header.THRefreshHeaderView;

public class FundRefreshHeaderView extends THRefreshHeaderView {

    private OnRefreshFinishedListener mOnRefreshFinishedListener;

    public FundRefreshHeaderView(Context context) {
        super(context);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (null != mOnRefreshFinishedListener){
            // Runs for both successful and failed refreshes, since the success flag is not
            // checked.
            mOnRefreshFinishedListener.onRefreshFinished();
        }
        return super.onFinish(refreshLayout, success);
    }

    public void setOnRefreshFinishedListener(OnRefreshFinishedListener listener){
        // Replaces any earlier listener; passing null stops the callback.
        mOnRefreshFinishedListener = listener;
    }

    public interface OnRefreshFinishedListener{
        void onRefreshFinished();
    }
}
