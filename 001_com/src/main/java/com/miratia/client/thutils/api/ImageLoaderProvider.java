/*
 * Sets up Universal Image Loader once and supplies the DisplayImageOptions presets callers pass
 * with their display requests. The private constructor, reached only through getInstance,
 * initializes the library's shared ImageLoader from the launcher's application context. Most
 * presets are built on first request and cached in their own field, while getBankCardIconOptions
 * and getCustomImgOptions build a new object each call. Presets differ in bitmap config,
 * placeholder drawables for loading, empty URI and failure, memory and disk caching, and scale
 * type. All of them fade images in over 20 ms, and ImageLoadingAdapter supplies empty listener
 * callbacks to extend.
 */
package com.miratia.client.thutils.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.view.View;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderProvider {

    /**
     * The library's process-wide ImageLoader, configured in the constructor before any getter can
     * hand it out.
     */
    private ImageLoader imageLoader;
    /**
     * Each options field starts null and is filled by its getter on first call, after which the
     * same object is returned.
     */
    private DisplayImageOptions mLoadImageOptions;
    private DisplayImageOptions mLoadAvatarImgOptions;
    private DisplayImageOptions mAdOptions;
    private DisplayImageOptions mLoadNoImgOptions;
    private DisplayImageOptions mLoveFundImgOptions;
    private DisplayImageOptions mLoadLoveBGImgOptions;
    private DisplayImageOptions mFamilyFundBGImgOptions;
    private DisplayImageOptions mLoadBrowseImageOptions;
    private DisplayImageOptions mNoCacheImgOptioins;
    private DisplayImageOptions mLoadBannerOptions;
    private DisplayImageOptions mImgScaleOptions;
    private DisplayImageOptions mNonScaleOptions;
    // for today
    private DisplayImageOptions mTodayImgOptions;

    private DisplayImageOptions mSquareOptions_108;
    private DisplayImageOptions mSquareOptions_180;
    private DisplayImageOptions mRoundOptions_144;


    /**
     * volatile lets the unlocked null check in getInstance see either null or a fully constructed
     * provider, never a half-built one.
     */
    private static volatile ImageLoaderProvider instance;

    /**
     * Configuring inside construction ties the library setup to the first getInstance call, which
     * therefore needs LauncherApplicationAgent to already hold an application context.
     */
    private ImageLoaderProvider() {
        imageLoader = ImageLoader.getInstance();
        initImageLoader();
    }

    public static ImageLoaderProvider getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderProvider.class){
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if (instance == null) {
                    instance = new ImageLoaderProvider();
                }
            }
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * Uses the application context so the loader holds no activity. Thread priority is
     * NORM_PRIORITY - 2, that is 5 - 2 = 3, keeping decoding below normal UI work. Only one
     * decoded size per URI stays in the memory cache, and LIFO makes the most recently queued
     * display load first, which suits lists that rebind views while scrolling.
     */
    private void initImageLoader() {
        // ImageLoader configuration
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                LauncherApplicationAgent.getInstance().getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2).
                        denyCacheImageMultipleSizesInMemory().
                        tasksProcessingOrder(QueueProcessingType.LIFO).
                        build();
        // Initialize ImageLoader with configuration.
        imageLoader.init(config);
    }

    /**
     * Static shortcut that also triggers creation and library setup on first use.
     */
    public static ImageLoader imageLoader(){
        return getInstance().imageLoader;
    }

    public DisplayImageOptions getmLoadImageOptions() {
        if (mLoadImageOptions == null) {
            // RGB_565 stores 2 bytes per pixel without alpha instead of 4, so a 1000 x 1000 image
            // takes about 2 MB rather than 4 MB; image_empty covers loading, empty URI and failure
            // alike.
            mLoadImageOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.drawable.image_empty)
                    .showImageForEmptyUri(R.drawable.image_empty)
                    .showImageOnFail(R.drawable.image_empty)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mLoadImageOptions;
    }

    public DisplayImageOptions getmLoadBannerOptions() {
        if (mLoadBannerOptions == null) {
            // Sets no placeholder images for loading, empty URI or failure, unlike
            // getmLoadImageOptions.
            mLoadBannerOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mLoadBannerOptions;
    }

    public DisplayImageOptions getmLoadBrowseImageOptions() {
        if (mLoadBrowseImageOptions == null) {
            // ARGB_8888 keeps alpha and full colour for browsing. Memory caching is off, so each
            // large image is decoded again from the disk cache instead of filling the memory
            // cache, and default_error covers all three placeholder states.
            mLoadBrowseImageOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .showImageOnLoading(R.drawable.default_error)
                    .showImageForEmptyUri(R.drawable.default_error)
                    .showImageOnFail(R.drawable.default_error)
                    .cacheInMemory(false).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mLoadBrowseImageOptions;
    }

    public DisplayImageOptions getmLoadAvatarImgOptions() {
        if (mLoadAvatarImgOptions == null) {
            mLoadAvatarImgOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.drawable.user_default_avatar)
                    .showImageForEmptyUri(R.drawable.user_default_avatar)
                    .showImageOnFail(R.drawable.user_default_avatar)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mLoadAvatarImgOptions;
    }

    /**
     * Only a loading image is set; no empty-URI or failure image is given here.
     */
    public DisplayImageOptions getmAdOptions(Context context) {
        if (mAdOptions == null) {
            mAdOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.drawable.image_default_parent_fund_big)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mAdOptions;
    }

    public DisplayImageOptions getmLoadNoImgOptions() {
        if (mLoadNoImgOptions == null) {
            // Same settings as getmLoadBannerOptions, held in a separate field and object.
            mLoadNoImgOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mLoadNoImgOptions;
    }

    public DisplayImageOptions getmLoadLoveBGImgOptions() {
        if (mLoadLoveBGImgOptions == null) {
            // Disk cache only and no placeholders, so the background is read from disk again on
            // each display.
            mLoadLoveBGImgOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .cacheInMemory(false).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mLoadLoveBGImgOptions;
    }

    public DisplayImageOptions getmFamilyFundBGImgOptions() {
        if (mFamilyFundBGImgOptions == null) {
            // bg_family appears for an empty URI or a failure but not during loading;
            // getmLoveFundImgOptions builds an object with the same settings.
            mFamilyFundBGImgOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageForEmptyUri(R.drawable.bg_family)
                    .showImageOnFail(R.drawable.bg_family)
                    .cacheInMemory(false).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mFamilyFundBGImgOptions;
    }

    public DisplayImageOptions getmNoCacheImgOptioins() {
        if (mNoCacheImgOptioins == null) {
            // Neither cache is used, so every display fetches the image from its source again,
            // decoded at full ARGB_8888 quality.
            mNoCacheImgOptioins = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(false).cacheOnDisk(false)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mNoCacheImgOptioins;
    }

    public DisplayImageOptions getmLoveFundImgOptions() {
        if (mLoveFundImgOptions == null) {
            mLoveFundImgOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageForEmptyUri(R.drawable.bg_family)
                    .showImageOnFail(R.drawable.bg_family)
                    .cacheInMemory(false).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mLoveFundImgOptions;
    }

    public DisplayImageOptions getSquareOptions_108() {
        if (mSquareOptions_108 == null) {
            // One drawable stands in for loading, empty URI and failure; getSquareOptions_180 and
            // getRoundOptions_144 follow the same pattern with their own drawables.
            mSquareOptions_108 = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.drawable.image_default_parent_fund_small)
                    .showImageForEmptyUri(R.drawable.image_default_parent_fund_small)
                    .showImageOnFail(R.drawable.image_default_parent_fund_small)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mSquareOptions_108;
    }

    public DisplayImageOptions getSquareOptions_180() {
        if (mSquareOptions_180 == null) {
            mSquareOptions_180 = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.drawable.image_default_parent_fund_big)
                    .showImageForEmptyUri(R.drawable.image_default_parent_fund_big)
                    .showImageOnFail(R.drawable.image_default_parent_fund_big)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mSquareOptions_180;
    }

    public DisplayImageOptions getRoundOptions_144() {
        if (mRoundOptions_144 == null) {
            mRoundOptions_144 = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.drawable.image_default_parent_fund_round)
                    .showImageForEmptyUri(R.drawable.image_default_parent_fund_round)
                    .showImageOnFail(R.drawable.image_default_parent_fund_round)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mRoundOptions_144;
    }

    public DisplayImageOptions getmTodayImgOptions() {
        if (mTodayImgOptions == null) {
            // today_image_default covers loading, empty URI and failure for this preset.
            mTodayImgOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnLoading(R.drawable.today_image_default)
                    .showImageForEmptyUri(R.drawable.today_image_default)
                    .showImageOnFail(R.drawable.today_image_default)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mTodayImgOptions;
    }

    /**
     * 获取银行卡默认图标 DisplayImageOptions
     *
     * @return DisplayImageOptions
     */
    public DisplayImageOptions getBankCardIconOptions() {
        // Built anew on every call rather than kept in a field, so each caller receives its own
        // options object.
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(R.drawable.icon_bank_default)
                .showImageForEmptyUri(R.drawable.icon_bank_default)
                .showImageOnFail(R.drawable.icon_bank_default)
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(20)).build();
    }

    /**
     * 自定义图片加载
     */
    public DisplayImageOptions getCustomImgOptions(@DrawableRes int onLoadingResId, @DrawableRes int EmptyUriResId, @DrawableRes int failResId) {
        // EmptyUriResId is shown when the URI passed for display is null or empty, onLoadingResId
        // while the load runs, and failResId when it fails; the result is not cached.
        return new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(onLoadingResId)
                .showImageForEmptyUri(EmptyUriResId)
                .showImageOnFail(failResId)
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(20)).build();
    }

    public DisplayImageOptions getmImgScaleOptions() {
        if (mImgScaleOptions == null) {
            // EXACTLY_STRETCHED decodes and scales the bitmap to exactly fill the target size,
            // enlarging images smaller than the view.
            mImgScaleOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mImgScaleOptions;
    }

    public DisplayImageOptions getmNonScaleOptions() {
        if (mNonScaleOptions == null) {
            // ImageScaleType.NONE keeps the decoded bitmap at full source size, so a large image
            // uses memory in proportion to its own dimensions rather than the view's.
            mNonScaleOptions = new DisplayImageOptions.Builder()
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .imageScaleType(ImageScaleType.NONE)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new FadeInBitmapDisplayer(20)).build();
        }
        return mNonScaleOptions;
    }

    /**
     * Implements all four ImageLoadingListener callbacks as no-ops so a subclass overrides only
     * the events it needs.
     */
    public static class ImageLoadingAdapter implements ImageLoadingListener {
        @Override
        public void onLoadingStarted(String imageUri, View view) {

        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {

        }
    }
}
