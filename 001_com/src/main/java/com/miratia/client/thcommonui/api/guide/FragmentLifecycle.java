package com.miratia.client.thcommonui.api.guide;

/**
 * GuideView FragmentLifecycle
 */
public interface FragmentLifecycle {
    /**
     * onStart
     */
    void onStart();

    /**
     * onStop
     */
    void onStop();

    /**
     * onDestroyView
     */
    void onDestroyView();

    /**
     * onDestroy
     */
    void onDestroy();
}
