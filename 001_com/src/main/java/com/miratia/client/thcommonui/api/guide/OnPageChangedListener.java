package com.miratia.client.thcommonui.api.guide;

/**
 * GuideView OnPageChangedListener
 */
public interface OnPageChangedListener {
    /**
     * On page changed.
     *
     * @param position the position
     */
    void onPageChanged(int position);
}
