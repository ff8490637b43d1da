/*
 * Maps an integer mode code to a PorterDuff.Mode, falling back to a default that the caller
 * supplies.
 */
package com.miratia.client.thcommonui.api.progressview.materialProgress.internal;

import android.graphics.PorterDuff;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

@SuppressWarnings("unused")
public class DrawableCompat {

  public DrawableCompat() {
    if (Boolean.FALSE) {
      Log.v("hackbyte ", ClassVerifier.class.toString());
    }
  }

  public static PorterDuff.Mode parseTintMode(int value,
      PorterDuff.Mode defaultMode) {
    // Only six codes map to a mode. For example, 5 gives SRC_IN, while -1 or any unlisted value
    // such as 4 returns defaultMode unchanged.
    switch (value) {
      case 3:
        return PorterDuff.Mode.SRC_OVER;
      case 5:
        return PorterDuff.Mode.SRC_IN;
      case 9:
        return PorterDuff.Mode.SRC_ATOP;
      case 14:
        return PorterDuff.Mode.MULTIPLY;
      case 15:
        return PorterDuff.Mode.SCREEN;
      case 16:
        return PorterDuff.Mode.ADD;

      case -1:
      default:
        return defaultMode;
    }
  }

}
