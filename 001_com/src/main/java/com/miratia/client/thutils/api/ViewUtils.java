/*
 * Registers a one-shot global layout callback on the target view. The wrapper forwards the first
 * layout event to the given listener, which may be null, then removes itself using whichever
 * removal method matches the API level.
 */
package com.miratia.client.thutils.api;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

public class ViewUtils {

    public static void addOnGlobalLayoutListener(final ViewTreeObserver.OnGlobalLayoutListener listener, final View targetView) {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listener != null) {
                    listener.onGlobalLayout();
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }
}
