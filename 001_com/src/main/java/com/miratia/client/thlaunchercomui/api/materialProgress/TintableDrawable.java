/*
 * Tint setters as a separate interface: a color state list, a single color, or the PorterDuff mode
 * that blends the tint with the drawing.
 */
package com.miratia.client.thlaunchercomui.api.materialProgress;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface TintableDrawable {
  public void setTintList(@Nullable ColorStateList tint);
  public void setTintMode(@NonNull PorterDuff.Mode tintMode);
  public void setTint(@ColorInt int tintColor);
}
