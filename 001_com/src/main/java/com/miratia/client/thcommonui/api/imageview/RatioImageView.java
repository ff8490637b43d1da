package com.miratia.client.thcommonui.api.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view whose height is its width times the height ratio; a ratio of 0 measures it like a
 * plain ImageView. The measuring is MiratiaImageView's.
 */
public class RatioImageView extends MiratiaImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeightRatio(float ratio) {
        setHeightProportion(ratio);
        requestLayout();
    }
}
