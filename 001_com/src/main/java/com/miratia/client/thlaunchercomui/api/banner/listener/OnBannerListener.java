package com.miratia.client.thlaunchercomui.api.banner.listener;

/**
 * The launcher UI's name for the banner click listener of the common UI (OnBannerClick(position)).
 */
public interface OnBannerListener extends com.miratia.client.thcommonui.api.banner.listener.OnBannerListener {
}
