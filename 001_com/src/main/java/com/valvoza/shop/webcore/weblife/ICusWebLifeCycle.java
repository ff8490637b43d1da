package com.valvoza.shop.webcore.weblife;

/**
 * Hands the host's lifecycle on to the web view.
 */
public interface ICusWebLifeCycle {

    void onResume();

    void onPause();

    void onDestroy();
}
