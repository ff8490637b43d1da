/*
 * Loads an image by URL through the shared image loader, blurs the loaded bitmap on RxJava's
 * computation scheduler, and sets the blurred result on an ImageView on the Android main thread.
 * getInstance lazily creates the single BlurUtils instance, which holds no other state. Loading
 * failures and cancellations leave the ImageView untouched.
 */
package com.miratia.client.parentfund.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.miratia.client.thutils.api.BitmapUtils;
import com.miratia.client.thutils.api.ImageLoaderProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BlurUtils {

    private static BlurUtils instance = null;


    public static BlurUtils getInstance() {
        if (instance == null) {
            synchronized (BlurUtils.class) {
                instance = new BlurUtils();
            }
        }
        return instance;
    }


    /**
     * Blur strength that callers can pass as blurRadius; loadBlurImg itself uses only the radius
     * it is given.
     */
    public static final int DEFAULT_BLUR_RADIUS = 20;

    /***
     * 加载并处理模糊图片
     */
    public void loadBlurImg(final ImageView imageView, String imgUrl, final int blurRadius){

        // The load is asynchronous: this method returns at once, and the ImageView changes only
        // from onLoadingComplete.
        ImageLoaderProvider.getInstance().getImageLoader().loadImage(imgUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(final String s, View view, final Bitmap bitmap) {

                // subscribeOn moves the blur in subscribe onto the computation scheduler, and
                // observeOn delivers accept on the main thread, where the view may be touched.
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                        // A null bitmap emits nothing, so the subscriber never runs and the view
                        // keeps its current image.
                        if(bitmap != null){
                            Bitmap newBitmap = BitmapUtils.doBlur(bitmap, blurRadius, false);
                            // The loaded bitmap is recycled after doBlur returns and only
                            // newBitmap is passed on, so the source bitmap must not be drawn
                            // again.
                            if(!bitmap.isRecycled()){
                                bitmap.recycle();
                            }
                            e.onNext(newBitmap);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        imageView.setImageBitmap(bitmap);
                    }
                });

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

    }




}
