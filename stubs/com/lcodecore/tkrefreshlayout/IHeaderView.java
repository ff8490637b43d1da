// Stand-in for TwinklingRefreshLayout com.lcodecore.tkrefreshlayout.IHeaderView: the header shown
// above the content while it is pulled down or refreshing.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {

    View getView();

    /** The pull distance that starts a refresh when released (0 for the layout's default). */
    float getHeaderHeight();

    /** fraction is the pulled distance over the header height (above 1: release refreshes). */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    /** Called when refreshing finishes; the header calls animEndListener.onAnimEnd() to close. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
