/*
 * Decides when a view counts as exposed and reports it once to an OnExposureListener. Layout and
 * scroll callbacks on the view push its ExposureViewInfo onto a PublishSubject, and each push runs
 * one pass of a pipeline. In that pass the owner must be resumed, no earlier pass may be waiting,
 * and the view must be at least half visible both now and again after a one-second delay on the
 * main thread. The first pass that gets through fires the listener and turns off further checks.
 * ON_DESTROY from the lifecycle provider ends the pipeline, detaches the view callbacks and frees
 * the key in ExposureUtils.
 */
package com.miratia.client.thusereventanalysis.api.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.miratia.client.thbase.api.ThBaseFragment;
import com.miratia.client.thbusinessbus.api.lifecycle.THLifecycleProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.log.THLog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class Exposure {
    private static final String TAG = Exposure.class.getSimpleName();

    private ExposureViewInfo mExposureViewInfo;
    private OnExposureListener mListener;
    private THLifecycleProvider mLifecycleProvider;
    /**
     * Each push of the view info starts one pass through the pipeline built in the constructor.
     */
    private PublishSubject<ExposureViewInfo> mBus;
    private String mKey;
    private LifecycleOwner mLifecycleOwner;

    /**
     * Counts the change-triggered passes and appears only in log lines.
     */
    private int mCount = 0;
    /**
     * The last lifecycle event seen by the destroy() filter; the onResume filter reads it, so it
     * stays null until the provider emits.
     */
    private Lifecycle.Event mLifecycle;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    private ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    /**
     * With a null owner, a null view or an empty key, nothing is set up and the listener is never
     * called.
     */
    public Exposure(LifecycleOwner lifecycleOwner, View view, String key, String eventId, OnExposureListener listener) {
        if (lifecycleOwner != null && view != null && !StringUtils.isEmpty(key)) {
            mBus = PublishSubject.create();
            mLifecycleOwner = lifecycleOwner;
            mLifecycleProvider = new THLifecycleProvider(mLifecycleOwner);
            mExposureViewInfo = new ExposureViewInfo(view, key,eventId);
            mKey = key;
            mListener = listener;
            // mOnExposureViewChangedListener is a field initializer, so it already holds a value
            // when these callbacks are attached, even though it is declared further down.
            mExposureViewInfo.getView().getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The field is null after exposure or destroy, so the callback removes itself
                    // on its next call.
                    if (mOnExposureViewChangedListener == null) {
                        mExposureViewInfo.getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        return;
                    }
                    THLog.info(TAG, ">> " + mExposureViewInfo.toString() + " <<" + mCount + ">> ：onGlobalLayout");
                    mOnExposureViewChangedListener.onExposureViewChanged();
                }
            });
            mExposureViewInfo.getView().getViewTreeObserver().addOnScrollChangedListener(mOnScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (mOnExposureViewChangedListener == null) {
                        mExposureViewInfo.getView().getViewTreeObserver().removeOnScrollChangedListener(this);
                        return;
                    }
                    THLog.info(TAG, ">> " + mExposureViewInfo.toString() + " <<" + mCount + ">> ：onScrollChanged");
                    mOnExposureViewChangedListener.onExposureViewChanged();
                }
            });
            // Steps in order: end the stream on destroy, require a resumed owner, drop the push
            // while a delayed check is pending, run the first visibility check (which marks the
            // check pending), wait one second on the main thread, run the second check (which
            // clears the mark), then deliver on the main thread.
            mBus.compose(destroy()).filter(onResume()).filter(isChecking()).filter(firstTimeCheck()).delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).filter(secondTimeCheck()).observeOn(AndroidSchedulers.mainThread()).subscribe(onNext());
            // Starts one check without waiting for a layout or scroll callback; it passes only if
            // mLifecycle already holds ON_RESUME.
            mBus.onNext(mExposureViewInfo);
        }
    }

    private ObservableTransformer<ExposureViewInfo, ExposureViewInfo> destroy() {
        return new ObservableTransformer<ExposureViewInfo, ExposureViewInfo>() {
            @Override
            public ObservableSource<ExposureViewInfo> apply(Observable<ExposureViewInfo> upstream) {
                // The predicate sees every lifecycle event, so it also stores the latest one in
                // mLifecycle; only ON_DESTROY ends the stream.
                return upstream.takeUntil(mLifecycleProvider.getSubject().filter(new Predicate<Lifecycle.Event>() {
                    @Override
                    public boolean test(Lifecycle.Event event) throws Exception {
                        mLifecycle = event;
                        if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                            // Frees the key so that ExposureUtils can create a new Exposure for it
                            // later.
                            ExposureUtils.getInstance().remove(mKey);
                            mOnExposureViewChangedListener = null;
                            ViewTreeObserver observer = mExposureViewInfo.getView().getViewTreeObserver();
                            observer.removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
                            observer.removeOnScrollChangedListener(mOnScrollChangedListener);
                            THLog.info(TAG, ">>> " + mExposureViewInfo.toString() + " <<" + mCount + ">> ：页面销毁");
                        }
                        return event.equals(Lifecycle.Event.ON_DESTROY);
                    }
                }));
            }
        };
    }

    private Predicate<ExposureViewInfo> onResume() {
        return new Predicate<ExposureViewInfo>() {
            @Override
            public boolean test(ExposureViewInfo exposureViewInfo) throws Exception {
                boolean isResumed = false;
                // For a ThBaseFragment, ON_RESUME is not enough: a resumed fragment whose
                // isSupportVisible is false is not counted.
                if (mLifecycleOwner instanceof ThBaseFragment) {
                    ThBaseFragment fragment = (ThBaseFragment) mLifecycleOwner;
                    isResumed = Lifecycle.Event.ON_RESUME.equals(mLifecycle) && fragment.isSupportVisible();
                } else {
                    isResumed = Lifecycle.Event.ON_RESUME.equals(mLifecycle);
                }
                THLog.info(TAG, ">> " + exposureViewInfo.toString() + " <<" + mCount + ">> ：onResume " + isResumed);
                return isResumed;
            }
        };
    }

    private Predicate<ExposureViewInfo> isChecking() {
        return new Predicate<ExposureViewInfo>() {
            @Override
            public boolean test(ExposureViewInfo exposureViewInfo) throws Exception {
                if (exposureViewInfo.isChecking()) {
                    THLog.info(TAG, ">> " + exposureViewInfo.toString() + " <<" + mCount + ">> ：二次检查中，取消此次检查");
                }
                // Drops the push while an earlier pass is in its one-second wait, so at most one
                // delayed check runs at a time.
                return !exposureViewInfo.isChecking();
            }
        };
    }

    private Predicate<ExposureViewInfo> firstTimeCheck() {
        return new Predicate<ExposureViewInfo>() {
            @Override
            public boolean test(ExposureViewInfo exposureViewInfo) throws Exception {
                boolean canShow = isViewShow(exposureViewInfo);
                // The pending mark is set only when the first check passes; a failed check leaves
                // it false, so the next change event can try again.
                exposureViewInfo.setChecking(canShow);
                THLog.info(TAG, ">>> " + exposureViewInfo.toString() + " <<" + mCount + ">> ：第一次检查 " + canShow);
                return canShow;
            }
        };
    }

    private Predicate<ExposureViewInfo> secondTimeCheck() {
        return new Predicate<ExposureViewInfo>() {
            @Override
            public boolean test(ExposureViewInfo exposureViewInfo) throws Exception {
                boolean canShow = isViewShow(exposureViewInfo);
                // The mark is cleared whatever the result, so after a failed second check later
                // change events can start over.
                exposureViewInfo.setChecking(false);
                THLog.info(TAG, ">>> " + exposureViewInfo.toString() + " <<" + mCount + ">> ：第二次检查 " + canShow);
                return canShow;
            }
        };
    }

    private Consumer<ExposureViewInfo> onNext() {
        return new Consumer<ExposureViewInfo>() {
            @Override
            public void accept(ExposureViewInfo exposureViewInfo) throws Exception {
                // With the change listener set to null, each view callback detaches itself and no
                // new pushes happen, so onExposed fires at most once per Exposure.
                mOnExposureViewChangedListener = null;
                THLog.info(TAG, ">>> " + exposureViewInfo.toString() + " <<" + mCount + ">> ：曝光!!");
                if(mListener!=null){
                    mListener.onExposed(exposureViewInfo.getKey(), exposureViewInfo.getEventId());
                }
            }
        };
    }

    private OnExposureViewChangedListener mOnExposureViewChangedListener = new OnExposureViewChangedListener() {
        @Override
        public void onExposureViewChanged() {
            if (mExposureViewInfo == null) {
                return;
            }
            // Each layout or scroll change starts a new pass, and the isChecking filter drops it
            // if a pass is already waiting.
            mCount++;
            mBus.onNext(mExposureViewInfo);
        }
    };

    /**
     * A view with zero width or zero height always counts as not shown.
     */
    private synchronized boolean isViewShow(ExposureViewInfo info) {
        if (info == null || info.getView() == null) return false;
        View view = info.getView();
        boolean isShown = false;
        int width = view.getWidth();
        int height = view.getHeight();
        if (width != 0 && height != 0) {
            Rect rect = new Rect();
            isShown = view.getVisibility() == View.VISIBLE && view.isShown() && view.getLocalVisibleRect(rect);
            // When view.isShown() is true, getLocalVisibleRect above fills rect for the area check
            // below; this log call fills it again with the same values.
            THLog.info(TAG, ">> " + info.toString() + " <<" + mCount + ">> ：isViewShow --> width:" + width + " height:" + height + " isShown:" + view.isShown() + " localVisible:" + view.getLocalVisibleRect(rect) + " (" + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + ")");
            if (!isShown) {
                THLog.info(TAG, ">> " + info.toString() + " <<" + mCount + ">> ：未在屏幕，未显示");
                return isShown;
            }
            // 可见面积不少于一半才算显示
            isShown = width * height <= (rect.right - rect.left) * (rect.bottom - rect.top) << 1 ? true : false;
            if (!isShown) {
                THLog.info(TAG, ">> " + info.toString() + " <<" + mCount + ">> ：展示面积小于一半，未显示");
            } else {
                THLog.info(TAG, ">> " + info.toString() + " <<" + mCount + ">> ：显示");
            }
        } else {
            THLog.info(TAG, ">> " + info.toString() + " <<" + mCount + ">> ：面积为0，未显示");
        }
        return isShown;
    }

    /**
     * Hook through which the layout and scroll callbacks request a new pass.
     */
    public interface OnExposureViewChangedListener {
        void onExposureViewChanged();
    }
}
