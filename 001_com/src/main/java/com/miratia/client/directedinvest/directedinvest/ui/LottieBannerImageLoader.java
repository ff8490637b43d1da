/*
 * Loads a banner icon into a LottieAnimationView for an item of type T. A subclass maps each item
 * to a BaseThAppAds record through getImageUrlData. displayImage then plays the record's icon URL
 * as a looping Lottie animation when iconAnimationType is 1 or 2, and hands the same URL to Glide
 * as a plain image otherwise. createImageView builds the view that displayImage later fills.
 */
package com.miratia.client.directedinvest.directedinvest.ui;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.miratia.app.ifinance.share.cms.BaseThAppAds;
import com.miratia.client.thlaunchercomui.api.banner.loader.ImageLoaderInterface;
import com.miratia.client.thutils.api.GlideProvider;

/**
 * 用lottie实现banner图标的加载：iconAnimationType为1或2时按动画加载icon，否则通过Glide加载图片
 */
public abstract class LottieBannerImageLoader<T> implements ImageLoaderInterface<com.airbnb.lottie.LottieAnimationView, T> {

    @Override
    public void displayImage(Context context, T path, com.airbnb.lottie.LottieAnimationView imageView) {
        final BaseThAppAds imageUrlData = getImageUrlData(path);
        // A null record leaves the view untouched, so it keeps whatever it showed before.
        if (null != imageUrlData) {
            // The null check must come first, because comparing the boxed type with 1 unboxes it
            // and would throw on null.
            if (null != imageUrlData.iconAnimationType
                    && (1 == imageUrlData.iconAnimationType || 2 == imageUrlData.iconAnimationType)) {
                imageView.setAnimationFromUrl(imageUrlData.icon);
                // -1 equals LottieDrawable.INFINITE, so the animation loops without end.
                imageView.setRepeatCount(-1);
                imageView.playAnimation();
            } else {
                GlideProvider.getInstance().loadImage(context, imageView, imageUrlData.icon);
            }

        }
    }

    @Override
    public com.airbnb.lottie.LottieAnimationView createImageView(Context context) {
        final LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        return lottieAnimationView;
    }

    protected abstract BaseThAppAds getImageUrlData(T path);

}
