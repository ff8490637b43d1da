package com.miratia.client.thcommonui.api.guide;

/**
 * GuideView OnGuideChangedListener
 */
public interface OnGuideChangedListener {
    /**
     * On showed.
     *
     * @param controller the controller
     */
    void onShowed(Controller controller);

    /**
     * On removed.
     *
     * @param controller the controller
     */
    void onRemoved(Controller controller);
}
