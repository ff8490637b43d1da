/*
 * Lets a drawable report whether it applies its own intrinsic padding, and switch that on or off,
 * through a getter and setter pair.
 */
package com.miratia.client.thcommonui.api.progressview.materialProgress;

import com.alipay.android.hackbyte.ClassVerifier;

public interface IntrinsicPaddingDrawable {

  Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

  public boolean getUseIntrinsicPadding();

  public void setUseIntrinsicPadding(boolean useIntrinsicPadding);
}
