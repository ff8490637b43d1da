package com.miratia.client.thlaunchercomui.api.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The launcher UI's name for the common UI's image banner (auto-playing pager of images loaded
 * through an image loader, with indicators and click listener).
 */
public class ThBanner<T> extends com.miratia.client.thcommonui.api.banner.ThBanner<T> {

    public ThBanner(Context context) {
        super(context);
    }

    public ThBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
