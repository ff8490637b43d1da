/*
 * Shows a toast-style text view by adding it to the WindowManager directly, so a Timer, not the
 * system toast queue, decides how long it stays up. makeText builds the instance: it borrows the
 * view of a Toast made by Toast.makeText and prepares window params for the bottom center, 200 px
 * up, neither focusable nor touchable. show adds the view and schedules the timer. The timer
 * thread posts to mHandler, whose handleMessage calls cancel to remove the view. cancel relies on
 * the timer and toast that show records, so show must run first.
 */
package com.miratia.client.thutils.api.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.miratia.client.thutils.api.toast.permission.FloatWindowPermissionUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ToastHelper {
    private WindowManager mWindowManger;
    private Toast mToast;
    private Toast mOldToast;
    private View mContentView;
    private CharSequence mText;
    private Timer mTimer;
    private Long mTime = 2000l;
    private WindowManager.LayoutParams mParams;
    private Handler mHandler;

    private ToastHelper(Context context, String text, int duration) {
        mWindowManger = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mText = text;
        // LENGTH_SHORT maps to 2000 ms and LENGTH_LONG to 3500 ms; any other value keeps the 2000
        // ms field default.
        if (duration == Toast.LENGTH_SHORT) {
            mTime = 2000l;
        } else if (duration == Toast.LENGTH_LONG) {
            mTime = 3500l;
        }

        if (mOldToast == null) {
            // Only this toast's view is used. Its own duration plays no part, since mTime drives
            // removal.
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            mContentView = mToast.getView();
            mParams = new WindowManager.LayoutParams();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.format = PixelFormat.TRANSLUCENT;
            mParams.windowAnimations = -1;
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            mParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            mParams.y = 200;
            // The check is strictly above API 23. With overlay permission, API 26 and up uses
            // TYPE_APPLICATION_OVERLAY and API 24–25 uses TYPE_PHONE; without it the type keeps
            // the LayoutParams default. API 23 and below uses TYPE_TOAST.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//android6.0以上toast在悬浮窗上显示
                if (FloatWindowPermissionUtils.checkPermission(context)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                    } else {
                        mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                }
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        if (mHandler == null) {
            // The no-argument Handler binds to the looper of the thread running the constructor,
            // so cancel runs there rather than on the Timer's background thread.
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    cancel();
                }
            };
        }
    }

    public static ToastHelper makeText(Context context, String text, int duration) {
        return new ToastHelper(context, text, duration);
    }

    /**
     * The first call, and the first after a cancel, adds the view. Later calls only update the text
     * and restart the timer, so the view stays up for mTime ms after the last show.
     */
    public final void show() {
        if (mOldToast == null) {
            mOldToast = mToast;
            mWindowManger.addView(mContentView, mParams);
        } else {
            mTimer.cancel();
            mOldToast.setText(mText);
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer thread only posts message 1; the handler does the removal.
                mHandler.sendEmptyMessage(1);
            }
        }, mTime);
    }

    public void cancel() {
        // WindowManager throws IllegalArgumentException for a view that is not attached, so a
        // repeated removal is ignored.
        try {
            mWindowManger.removeView(mContentView);
        } catch (IllegalArgumentException e) {
        }
        mTimer.cancel();
        mOldToast.cancel();
        mTimer = null;
        // Clearing mOldToast makes the next show add the view again.
        mOldToast = null;
    }

    /**
     * Writes straight into the shared view; mText, which show re-applies, is left unchanged.
     */
    public void setText(CharSequence s) {
        mToast.setText(s);
    }
}
