package com.miratia.client.thlaunchercomui.api.banner.loader;

import android.widget.ImageView;

/**
 * The launcher UI's name for the common UI's banner image loader: subclasses give the image
 * address of an item, the shared image loader shows it.
 */
public abstract class ThBannerImageLoader<T> extends com.miratia.client.thcommonui.api.banner.loader.ThBannerImageLoader<T>
        implements ImageLoaderInterface<ImageView, T> {
}
