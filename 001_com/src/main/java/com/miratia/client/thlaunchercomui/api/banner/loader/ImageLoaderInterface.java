package com.miratia.client.thlaunchercomui.api.banner.loader;

import android.view.View;

/**
 * The launcher UI's name for the banner image loader interface of the common UI (creates the page
 * view and shows a banner item in it).
 */
public interface ImageLoaderInterface<T extends View, V>
        extends com.miratia.client.thcommonui.api.banner.loader.ImageLoaderInterface<T, V> {
}
