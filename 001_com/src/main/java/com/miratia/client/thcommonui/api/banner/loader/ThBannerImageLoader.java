package com.miratia.client.thcommonui.api.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.miratia.client.thutils.api.ImageLoaderProvider;

/**
 * function：图片加载器基类，更多图片加载框架扩展
 */
public abstract class ThBannerImageLoader<T> implements ImageLoaderInterface<ImageView, T> {
    /**
     * 图片加载
     * @param context   上下文
     * @param url  图片地址
     * @param imageView 图片控件
     */
    @Override
    public void displayImage(Context context, T url, ImageView imageView) {
        // The context is unused: the shared loader from ImageLoaderProvider fetches the address
        // returned by getImageUrl, using its banner options.
        ImageLoaderProvider.getInstance().getImageLoader().displayImage(getImageUrl(url), imageView, ImageLoaderProvider.getInstance().getmLoadBannerOptions());
    }

    /**
     * 创建图片视图
     * @param context   上下文
     * @return 图片视图
     */
    @Override
    public ImageView createImageView(Context context) {
        // A plain ImageView with no extra setup; displayImage fills it later.
        return new ImageView(context);
    }

    /**
     * 获取图片网络地址
     * @param url  图片地址
     * @return  图片网络地址
     */
    protected abstract String getImageUrl(T url);
}
