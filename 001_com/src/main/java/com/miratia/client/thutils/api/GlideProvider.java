/*
 * Starts Glide loads of local files, Drawable objects, drawable resource ids, URL strings and GIF
 * byte arrays into an ImageView. Each source can be loaded as a plain image or as an animated GIF.
 * Every load method first checks its lifecycle owner, which is an activity, a fragment or a
 * Context. It returns with nothing started when that owner is null, or when it is a
 * MiratiaBaseActivity or a fragment's activity that is destroyed. Otherwise it binds the request
 * to that owner with Glide.with, picks asDrawable or asGif, loads the source, applies
 * RequestOptions where the overload takes them, and targets the view. getRequestOptions builds the
 * options those overloads expect, and getInstance hands out one shared instance.
 */
package com.miratia.client.thutils.api;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbase.api.MiratiaBaseActivity;

import java.io.File;

/**
 * 封装Glide加载库
 */
public final class GlideProvider {
    /**
     * Shared instance that getInstance creates while the field is still null.
     */
    private static GlideProvider instance;
    private ObjectAnimator anim;

    /**
     * Returns the stored instance, creating it first if the field is still null; the class lock
     * wraps only the construction.
     */
    public static GlideProvider getInstance() {
        if (instance == null) {
            synchronized (GlideProvider.class) {
                instance = new GlideProvider();
            }
        }
        return instance;
    }

    /*******************************    activity相关       ********************************/
    public void loadImage(MiratiaBaseActivity activity, ImageView imageView, File file) {
        // Glide.with throws for a destroyed activity, so a late call, such as one from a callback
        // arriving after the screen closed, returns here with the view left untouched and no
        // request queued.
        if (activity == null
                || activity.isDestroyed()) {
            return;
        }

        // asDrawable lets Glide choose the decoder from the file's content, whereas loadGif below
        // insists on GIF decoding.
        Glide.with(activity)
                .asDrawable()
                .load(file)
                .into(imageView);
    }

    public void loadGif(MiratiaBaseActivity activity, ImageView imageView, File file) {
        if (activity == null
                || activity.isDestroyed()) {
            return;
        }

        // asGif accepts only GIF data, so a file holding another format ends as a failed load
        // rather than a still picture.
        Glide.with(activity)
                .asGif()
                .load(file)
                .into(imageView);
    }

    /*******************************    fragment相关       ********************************/
    public void loadImage(ThBaseFragment fragment, ImageView imageView, File file) {
        // A fragment that is not attached has no activity, and Glide.with(fragment) throws in that
        // case as well as for a destroyed host, so both states are caught before the request is
        // built.
        if (fragment == null
                || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()) {
            return;
        }

        // Binding to the fragment lets Glide pause and clear the request along with that fragment
        // rather than its whole activity.
        Glide.with(fragment)
                .asDrawable()
                .load(file)
                .into(imageView);
    }

    public void loadGif(ThBaseFragment fragment, ImageView imageView, File file) {
        if (fragment == null
                || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()) {
            return;
        }

        Glide.with(fragment)
                .asGif()
                .load(file)
                .into(imageView);
    }

    /*******************************    context相关       ********************************/
    public void loadImage(Context context, ImageView imageView, File file) {
        // && binds tighter than ||, so this reads the same as the bracketed form in loadGif:
        // destruction is checked only when the context is a MiratiaBaseActivity. Any other context,
        // including other activities and the application context, goes straight to Glide. A
        // non-activity context ties the request to the application lifecycle rather than to a
        // screen.
        if (context == null
                || context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed()) {
            return;
        }

        Glide.with(context)
                .asDrawable()
                .load(file)
                .into(imageView);
    }

    public void loadGif(Context context, ImageView imageView, File file) {
        // The cast runs only after instanceof has passed, so no other Context type can throw
        // ClassCastException here.
        if (context == null
                || (context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed())) {
            return;
        }

        Glide.with(context)
                .asGif()
                .load(file)
                .into(imageView);
    }

    /*******************************    drawable相关       ********************************/
    public void loadImage(MiratiaBaseActivity activity, ImageView imageView, Drawable drawable) {
        if (activity == null
                || activity.isDestroyed()) {
            return;
        }

        // Glide treats a Drawable handed to load as already in memory and does not write it to its
        // disk cache; the request only carries it into the view.
        Glide.with(activity)
                .asDrawable()
                .load(drawable)
                .into(imageView);
    }

    public void loadGif(MiratiaBaseActivity activity, ImageView imageView, Drawable drawable) {
        if (activity == null
                || activity.isDestroyed()) {
            return;
        }

        Glide.with(activity)
                .asGif()
                .load(drawable)
                .into(imageView);
    }

    /**
     * The fragment guard matches the file and resource overloads, so Drawable loads from a
     * detached fragment are dropped the same way.
     */
    public void loadImage(ThBaseFragment fragment, ImageView imageView, Drawable drawable) {
        if (fragment == null
                || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()) {
            return;
        }

        Glide.with(fragment)
                .asDrawable()
                .load(drawable)
                .into(imageView);
    }

    public void loadGif(ThBaseFragment fragment, ImageView imageView, Drawable drawable) {
        if (fragment == null
                || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()) {
            return;
        }

        Glide.with(fragment)
                .asGif()
                .load(drawable)
                .into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, Drawable drawable) {
        if (context == null
                || context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed()) {
            return;
        }

        Glide.with(context)
                .asDrawable()
                .load(drawable)
                .into(imageView);
    }

    public void loadGif(Context context, ImageView imageView, Drawable drawable) {
        if (context == null
                || (context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed())) {
            return;
        }

        Glide.with(context)
                .asGif()
                .load(drawable)
                .into(imageView);
    }

    /*******************************    resId相关       ********************************/
    public void loadImage(MiratiaBaseActivity activity, ImageView imageView, @DrawableRes int resId) {
        if (activity == null
                || activity.isDestroyed()) {
            return;
        }

        // @DrawableRes only lets lint flag ints that are not drawable ids; at run time any int is
        // passed to Glide unchanged as a resource id.
        Glide.with(activity)
                .asDrawable()
                .load(resId)
                .into(imageView);
    }

    public void loadGif(MiratiaBaseActivity activity, ImageView imageView, @DrawableRes int resId) {
        if (activity == null
                || activity.isDestroyed()) {
            return;
        }

        Glide.with(activity)
                .asGif()
                .load(resId)
                .into(imageView);
    }

    public void loadImage(ThBaseFragment fragment, ImageView imageView, @DrawableRes int resId) {
        if (fragment == null
                || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()) {
            return;
        }

        Glide.with(fragment)
                .asDrawable()
                .load(resId)
                .into(imageView);
    }

    public void loadGif(ThBaseFragment fragment, ImageView imageView, @DrawableRes int resId) {
        if (fragment == null
                || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()) {
            return;
        }

        Glide.with(fragment)
                .asGif()
                .load(resId)
                .into(imageView);
    }

    public void loadImage(Context context, ImageView imageView, @DrawableRes int resId) {
        if (context == null
                || context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed()) {
            return;
        }

        Glide.with(context)
                .asDrawable()
                .load(resId)
                .into(imageView);
    }

    public void loadGif(Context context, ImageView imageView, @DrawableRes int resId) {
        if (context == null
                || context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed()) {
            return;
        }

        Glide.with(context)
                .asGif()
                .load(resId)
                .into(imageView);
    }

    /*******************************    url相关       ********************************/
    public void loadImage(Context context, ImageView imageView, String url) {
        // Plain URL loads without options are offered only for Context, and no placeholder, error
        // or fallback image is set, so the url, null or empty included, goes to Glide unchecked.
        if (context == null
                || context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed()) {
            return;
        }

        Glide.with(context)
                .asDrawable()
                .load(url)
                .into(imageView);
    }

    public void loadGif(Context context, ImageView imageView, String url) {
        if (context == null
                || context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed()) {
            return;
        }

        // asGif on a URL makes Glide fetch the data and then reject anything that is not a GIF.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    public void loadImage(MiratiaBaseActivity activity, ImageView imageView, String url, RequestOptions options) {
        if (activity == null
                || activity.isDestroyed()) {
            return;
        }

        // apply adds the caller's options on top of the request after the source is set, giving
        // the view its placeholder while loading and its error or fallback image when loading
        // fails or the url is null.
        Glide.with(activity)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadGif(MiratiaBaseActivity activity, ImageView imageView, String url, RequestOptions options) {
        if (activity == null
                || activity.isDestroyed()) {
            return;
        }

        Glide.with(activity)
                .asGif()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadImage(ThBaseFragment fragment, ImageView imageView, String url, RequestOptions options) {
        if (fragment == null
                || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()) {
            return;
        }

        Glide.with(fragment)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadGif(ThBaseFragment fragment, ImageView imageView, String url, RequestOptions options) {
        if (fragment == null
                || fragment.getActivity() == null
                || fragment.getActivity().isDestroyed()) {
            return;
        }

        Glide.with(fragment)
                .asGif()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Unlike the activity overload, a context that is not a MiratiaBaseActivity is never checked
     * for destruction before apply and into run.
     */
    public void loadImage(Context context, ImageView imageView, String url, RequestOptions options) {
        if (context == null
                || context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed()) {
            return;
        }

        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public void loadGif(Context context, ImageView imageView, String url, RequestOptions options) {
        if (context == null
                || context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed()) {
            return;
        }

        Glide.with(context)
                .asGif()
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * Each call builds a new RequestOptions. Glide shows placeholderResId while a load runs,
     * errorResId when it fails, and fallbackResId when the loaded model is null. Example:
     * getRequestOptions(e, p, f) passed to loadImage(context, view, null, options) ends with f in
     * the view, while an unreachable url ends with e.
     */
    public RequestOptions getRequestOptions(@DrawableRes int errorResId, @DrawableRes int placeholderResId, @DrawableRes int fallbackResId) {
        RequestOptions options = new RequestOptions();
        options.error(errorResId).placeholder(placeholderResId).fallback(fallbackResId);
        return options;
    }

    /*******************************    byte[]相关       ********************************/
    public void loadGif(Context context, ImageView imageView, byte[] gifData) {
        if (context == null
                || context instanceof MiratiaBaseActivity && ((MiratiaBaseActivity) context).isDestroyed()) {
            return;
        }

        // The GIF bytes are decoded straight from memory, with no file or URL behind them; only a
        // Context overload takes byte arrays.
        Glide.with(context)
                .asGif()
                .load(gifData)
                .into(imageView);
    }
}
