/*
 * Drives a loading indicator: start, progress updates, finish and reset.
 */
package com.valvoza.shop.webcore.uicontroller;

import android.widget.FrameLayout;

public interface IndicatorController {

    void start();

    void finish();

    void reset();

    FrameLayout.LayoutParams getIndicatorLayoutParams();

    void setProgress(int progress);

}
