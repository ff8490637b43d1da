/*
 * Tinting contract for drawables: set a single color, a ColorStateList that may be null, or a
 * blend mode that must not be null, as the annotations on each setter mark.
 */
package com.miratia.client.thcommonui.api.progressview.materialProgress;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alipay.android.hackbyte.ClassVerifier;

public interface TintableDrawable {

  Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

  public void setTint(@ColorInt int tintColor);

  public void setTintList(@Nullable ColorStateList tint);

  public void setTintMode(@NonNull PorterDuff.Mode tintMode);
}
