package com.miratia.client.thrpcservice.api.widget.materialProgress;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Tint operations a drawable offers: a single color, a color state list, or a PorterDuff blending
 * mode for applying the tint.
 */
public interface TintableDrawable {
    void setTint(@ColorInt int tintColor);
    void setTintList(@Nullable ColorStateList tint);
    void setTintMode(@NonNull PorterDuff.Mode tintMode);
}
