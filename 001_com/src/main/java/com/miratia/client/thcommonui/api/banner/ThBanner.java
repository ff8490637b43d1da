/*
 * A banner view that specializes BaseBanner with ImageView as its item view, supplying a plain
 * ImageView whenever the base class asks for a default one.
 */
package com.miratia.client.thcommonui.api.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;

public class ThBanner<T> extends BaseBanner<ImageView, T> {

    public ThBanner(Context context) {
        super(context);
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public ThBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ThBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns a new ImageView with no scale type, size or image set.
     */
    @Override
    protected ImageView createDefaultImageView(Context context) {
        ImageView imageView = new ImageView(context);
        return imageView;
    }
}
