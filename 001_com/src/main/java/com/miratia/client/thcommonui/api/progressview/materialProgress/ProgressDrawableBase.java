package com.miratia.client.thcommonui.api.progressview.materialProgress;

import android.content.Context;

/**
 * Base of the material progress drawables of this package: the shared one of
 * {@link com.miratia.client.thrpcservice.api.widget.materialProgress.ProgressDrawableBase}
 * (one anti-aliased paint in the primary blue, a draw that hands subclasses a canvas moved to the
 * bounds' origin together with their size).
 */
abstract class ProgressDrawableBase extends com.miratia.client.thrpcservice.api.widget.materialProgress.ProgressDrawableBase {

    ProgressDrawableBase(Context context) {
        super(context);
    }
}
