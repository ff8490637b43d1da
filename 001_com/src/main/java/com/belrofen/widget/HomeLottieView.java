package com.belrofen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieTask;
import com.miratia.client.thutils.api.log.THLog;

/**
 * Lottie view for the home page cards, whose animations come from server URLs. The plain view
 * throws on the main thread when a URL cannot be loaded or parsed; this one loads the URL itself,
 * and a failed load only leaves the view as it was.
 */
public class HomeLottieView extends LottieAnimationView {

    private static final String TAG = "HomeLottieView";

    private LottieTask<LottieComposition> urlTask;
    private String loadingUrl;

    private final LottieListener<LottieComposition> urlLoadedListener = new LottieListener<LottieComposition>() {
        @Override
        public void onResult(LottieComposition composition) {
            urlTask = null;
            // setComposition runs the pending play request and the composition listeners.
            setComposition(composition);
        }
    };

    private final LottieListener<Throwable> urlFailureListener = new LottieListener<Throwable>() {
        @Override
        public void onResult(Throwable throwable) {
            urlTask = null;
            THLog.error(TAG, "load animation failed: " + loadingUrl + ", " + throwable);
        }
    };

    public HomeLottieView(Context context) {
        super(context);
    }

    public HomeLottieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeLottieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAnimationFromUrl(String url) {
        // A recycled view may still wait for an earlier URL: only the latest one is applied.
        cancelUrlTask();
        loadingUrl = url;
        urlTask = LottieCompositionFactory.fromUrl(getContext(), url)
                .addListener(urlLoadedListener)
                .addFailureListener(urlFailureListener);
    }

    private void cancelUrlTask() {
        if (urlTask != null) {
            urlTask.removeListener(urlLoadedListener);
            urlTask.removeFailureListener(urlFailureListener);
            urlTask = null;
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // A static image (e.g. from Glide) replaces a pending animation.
        cancelUrlTask();
        super.setImageDrawable(drawable);
    }
}
