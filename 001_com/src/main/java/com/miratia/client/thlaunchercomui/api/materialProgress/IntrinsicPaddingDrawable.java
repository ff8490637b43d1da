/*
 * Contract for drawables that can switch their own built-in padding on or off.
 */
package com.miratia.client.thlaunchercomui.api.materialProgress;

public interface IntrinsicPaddingDrawable {
	  public boolean getUseIntrinsicPadding();
	  public void setUseIntrinsicPadding(boolean useIntrinsicPadding);
	}
