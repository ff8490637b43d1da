/*
 * Base activity that forwards create, resume, pause, focus and destroy callbacks to MPTracker and
 * to the page stay-time analysis. It hides the soft keyboard when the content area is clicked, and
 * it detects keyboard show and hide from changes in window height. It also drives its own
 * LifecycleRegistry through CREATED, STARTED, RESUMED and DESTROYED, so observers added through
 * addLifecycleObserver follow the activity. It keeps a list of those observers so that onDestroy
 * can detach each one. Subclasses override the empty keyboard and init hooks.
 */
package com.miratia.client.thbase.api;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleRegistry;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.mpaas.mas.adapter.api.MPTracker;
import com.miratia.client.thbase.api.stayanalysis.ThStaytimeAnalysis;

import java.util.ArrayList;
import java.util.List;

public class MiratiaBaseActivity extends BaseFragmentActivity implements ThLifecycleOwner {
    public static final String TAG = "MiratiaBaseActivity";
    /**
     * Set at the start of onDestroy, before the superclass runs, and never cleared, so isDestroy
     * reports true from then on.
     */
    private boolean isDestroy;

    public boolean isVisible() {
        return visible;
    }

    /**
     * True from onStart or onRestart until onStop, and forced false again in onDestroy.
     */
    private boolean visible = false;
    /**
     * Updated only by the global layout listener installed in onCreate, so it stays false until
     * the first height change larger than the threshold.
     */
    private boolean isKeyboardShowing;
    /**
     * The visible window height must shrink or grow by more than this many pixels between two
     * layouts before a keyboard show or hide is reported; smaller changes are ignored.
     */
    final int MIN_KEYBOARD_HEIGHT_PX = 150;

    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Mirrors the observers registered through addLifecycleObserver so that onDestroy can remove
     * every one of them from the registry; null observers never reach this list.
     */
    private List<LifecycleObserver> lifecycleObservers = new ArrayList<>();
    /**
     * 默认 Activity 类型
     */
    public final static int TYPE_DEFAULT = 0;

    /**
     * 手势密码 Activity 类型
     */
    public final static int TYPE_GESTURE_LOCK = 1;

    /**
     * 跳转三方应用页面的 Activity 类型
     */
    public final static int TYPE_SKIP_OTHER_APP = 2;

    /**
     * 手指密码 Activity 类型
     */
    public final static int TYPE_FINGER_PRINT = 3;

    /**
     * Stored for callers through getActivityType; this class itself never branches on it.
     */
    private int activityType = TYPE_DEFAULT;

    public int getActivityType() {
        return activityType;
    }

    /**
     * 设置 MiratiaBaseActivity 的类型
     *
     * @param activityType MiratiaBaseActivity 类型
     */
    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    /**
     * 获取 view
     *
     * @param viewId view Id
     * @param <T>    View 类型
     * @return View 实例对象
     */
    public <T extends View> T $(int viewId) {
        // The cast is unchecked: the caller picks T, and a view of another type fails with
        // ClassCastException only where the result is assigned.
        return (T) findViewById(viewId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MPTracker.onActivityCreate(this);
        //页面停留分析统计
        ThStaytimeAnalysis.onActivityCreate(this);

        // The android.R.id.content view is the root whose click hides the keyboard; it is also
        // kept in a field for the listener below.
        miratiaBaseActivityRootView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        miratiaBaseActivityRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                KeyBoardUtils.getInstance().hideSoftKeyBoard(MiratiaBaseActivity.this, miratiaBaseActivityRootView);
            }
        });
        final View decorView = getWindow().getDecorView();
        // The listener compares the visible display frame height at each layout with the height at
        // the previous layout.
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect windowVisibleDisplayFrame = new Rect();
            private int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                // The first layout only records a baseline, because lastVisibleDecorViewHeight
                // starts at 0. Example: heights of 1920 then 1100 give 1920 > 1100 + 150, so a
                // show is reported. Heights of 1100 then 1920 give 1100 + 150 < 1920, so a hide is
                // reported. A change of 100 triggers neither.
                if (lastVisibleDecorViewHeight != 0) {
                    if (lastVisibleDecorViewHeight > visibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX) {
                        // The keyboard height is the part of the decor view below the visible
                        // frame; for example, a decor height of 1920 with a visible bottom of 1100
                        // gives 820.
                        final int currentKeyboardHeight = decorView.getHeight() - windowVisibleDisplayFrame.bottom;
                        isKeyboardShowing = true;
                        onSoftKeyBordShow(currentKeyboardHeight);
                    } else if (lastVisibleDecorViewHeight + MIN_KEYBOARD_HEIGHT_PX < visibleDecorViewHeight) {
                        isKeyboardShowing = false;
                        onSoftKeyBordHide();
                    }
                }
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        });
        // Observers that were already added receive their ON_CREATE event when the registry
        // reaches CREATED here.
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    /**
     * 监控键盘弹起执行此方法
     *
     * @param currentKeyboardHeight
     */
    protected void onSoftKeyBordShow(int currentKeyboardHeight) {
        //子类重写
    }

    /**
     * 监控键盘隐藏执行此方法
     */
    protected void onSoftKeyBordHide() {
        //子类重写
    }

    /**
     * 页面键盘是否弹起
     */
    public boolean isKeyboardShowing() {
        return isKeyboardShowing;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes are forwarded because losing focus is when the stay-time analysis reports
        // accumulated times to its listener.
        MPTracker.onActivityWindowFocusChanged(this, hasFocus);
        //页面停留分析统计
        ThStaytimeAnalysis.onActivityWindowFocusChanged(this, hasFocus);
    }

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
        mLifecycleRegistry.markState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        visible = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume the stay-time analysis restarts this page's display timer, and on pause it
        // adds the elapsed interval to the stored time.
        MPTracker.onActivityResume(this);
        //页面停留分析统计
        ThStaytimeAnalysis.onActivityResume(this);
        mLifecycleRegistry.markState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MPTracker.onActivityPause(this);
        //页面停留分析统计
        ThStaytimeAnalysis.onActivityPause(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The registry is not stepped down in onPause or onStop, so moving it back to CREATED here
        // dispatches ON_PAUSE and ON_STOP to observers when state is saved.
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }

    @Override
    protected void onDestroy() {
        // The flag is set before super.onDestroy, so code reached from the superclass already sees
        // isDestroy as true.
        isDestroy = true;
        super.onDestroy();
        MPTracker.onActivityDestroy(this);
        //页面停留分析统计
        ThStaytimeAnalysis.onActivityDestroy(this);
        visible = false;
        // DESTROYED dispatches ON_DESTROY to the remaining observers before each one is removed
        // and the tracking list is cleared.
        mLifecycleRegistry.markState(Lifecycle.State.DESTROYED);
        for(LifecycleObserver observer : lifecycleObservers){
            mLifecycleRegistry.removeObserver(observer);
        }
        lifecycleObservers.clear();
    }


    /**
     * 是否已执行 onDestroy
     *
     * @return
     */
    public boolean isDestroy() {
        return isDestroy;
    }

    /**
     * 初始化各种参数的方法，子类复写
     */
    protected void initExtraData() {

    }

    /**
     * 初始化视图，子类复写
     */
    protected void initViews() {

    }

    /**
     * 初始化视图的数据，子类复写
     */
    protected void initViewData() {

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // An exception thrown by the superclass's touch handling is logged under TAG, and the
        // event is reported as not handled.
        try {
            result = super.onTouchEvent(event);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return result;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    @Override
    public void addLifecycleObserver(LifecycleObserver observer) {
        // A null observer is ignored; a non-null one is both added to the registry and recorded
        // for onDestroy. Adding the same observer twice records it twice in the list.
        if(observer!=null){
            mLifecycleRegistry.addObserver(observer);
            lifecycleObservers.add(observer);
        }
    }

    @Override
    public void removeLifecycleObserver(LifecycleObserver observer) {
        if(observer!=null){
            mLifecycleRegistry.removeObserver(observer);
            // List.remove drops only the first matching entry from the tracking list.
            lifecycleObservers.remove(observer);
        }
    }

    public void onReportOpenPageFinish(String reportPageId) {
        // The stay analysis keeps this id only if the activity has no id yet and no fragments
        // recorded.
        ThStaytimeAnalysis.setPageEventId(this, reportPageId);
    }

    /**
     * Assigned in onCreate and read by the click listener to hide the keyboard from this view.
     */
    private View miratiaBaseActivityRootView;



}
