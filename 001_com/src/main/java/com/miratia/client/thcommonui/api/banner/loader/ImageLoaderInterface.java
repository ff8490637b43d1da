package com.miratia.client.thcommonui.api.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * function：接口：图片加载器，更高效便捷的来切换图片加载框架
 */
public interface ImageLoaderInterface<T extends View,V> extends Serializable{
    /**
     * 图片加载
     * @param context 上下文
     * @param path  图片地址
     * @param imageView 图片控件
     */
    public void displayImage(Context context, V path, T imageView) ;

    /**
     * 创建图片视图
     * @param context 上下文
     * @return 图片视图
     */
    public T createImageView(Context context) ;
}
