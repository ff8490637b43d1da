/*
 * Contract for a view that creates itself from a Context and redraws for four finger states, coded
 * 0 to 3, each with a matching callback.
 */
package com.miratia.client.securitylock.api.gesturelock.widget;

import android.content.Context;
import android.view.View;

public interface ILockView {

    int NO_FINGER = 0;
    int FINGER_TOUCH = 1;
    int FINGER_UP_MATCHED = 2;
    int FINGER_UP_UN_MATCHED = 3;

    View newInstance(Context context);

    View getView();

    void setHidePath(boolean isHidePath);

    void onNoFinger();
    void onFingerTouch();
    void onFingerUpMatched();
    void onFingerUpUnmatched();
}
