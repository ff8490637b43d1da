package com.miratia.client.lovefund.utils;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;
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

/**
 * Loads an image by URL through the shared image loader, blurs it on a computation thread, and
 * sets the result on the given ImageView on the main thread. If loading fails, is cancelled, or
 * yields a null bitmap, the view keeps its current image. getInstance hands out one shared
 * instance.
 */
public class BlurUtils {

    /**
     * Suggested blur radius for callers. loadBlurImg itself takes the radius as a parameter.
     */
    public static final int DEFAULT_BLUR_RADIUS = 20;

    public BlurUtils() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    private static BlurUtils instance;

    public static BlurUtils getInstance() {
        if (instance == null) {
            synchronized (BlurUtils.class) {
                instance = new BlurUtils();
            }
        }
        return instance;
    }

    /**
     * 高斯模糊
     */
    public void loadBlurImg(final ImageView imageView, String url, final int blurRadius) {
        // loadImage does not bind to a view, so the target ImageView is captured here and set only
        // when the blurred bitmap arrives.
        ImageLoaderProvider.getInstance().getImageLoader().loadImage(url, new ImageLoadingListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, final Bitmap bitmap) {
                // subscribeOn runs the blur on a computation thread. observeOn delivers the result
                // to the main thread, which setImageBitmap needs because views may only be touched
                // from there.
                Observable<Bitmap> observable = Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                        if (bitmap != null) {
                            // After blurring, the loaded bitmap is recycled unless it already is,
                            // so only the blurred copy is kept.
                            Bitmap blurBitMap = BitmapUtils.doBlur(bitmap, blurRadius, false);
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            e.onNext(blurBitMap);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
                Consumer<Bitmap> action1 = new Consumer<Bitmap>() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        imageView.setImageBitmap(bitmap);
                    }
                };
                // Nothing runs until this subscribe call, and the Disposable it returns is not
                // stored.
                observable.subscribe(action1);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }
}
