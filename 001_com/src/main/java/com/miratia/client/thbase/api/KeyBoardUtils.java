/*
 * Detects the soft keyboard by watching the height of the activity's content view through a global
 * layout listener, and reports each change to one registered listener. A single shared instance
 * holds the observed view, the first measured height (the baseline) and the last seen height.
 * setKeyBoardListener must be called before destroy, and each new registration first tears down
 * the previous one, so only one activity is observed at a time. The remaining methods wrap
 * InputMethodManager calls to show or hide the keyboard.
 */
package com.miratia.client.thbase.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    private int mPreHeight;
    private int mOriginHeight;
    private View mContentView;
    private KeyBoardListener mKeyBoardListen;

    private static KeyBoardUtils instance;

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static KeyBoardUtils getInstance() {
        if (instance == null) {
            synchronized (KeyBoardUtils.class) {
                instance = new KeyBoardUtils();
            }
        }
        return instance;
    }

    public void hideSoftKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    /**
     * Toggles the keyboard instead of showing it for a given view, so it hides a keyboard that is
     * already open.
     */
    public void showSoftKeyBoard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     *  setKeyBoardListener 先调用  destroy  后调用
     *
     * @param activity Activity - KeyBoardListener
     */
    public void setKeyBoardListener(Activity activity) {
        // Activities that do not implement KeyBoardListener are ignored, and any earlier
        // registration stays in place.
        if (activity instanceof KeyBoardListener) {
            setKeyBoardListener(activity, (KeyBoardListener) activity);
        }
    }

    /**
     *  setKeyBoardListener 先调用  destroy  后调用
     *
     * @param activity Activity - KeyBoardListener
     * @param listener KeyBoardListener
     */
    public void setKeyBoardListener(Activity activity, KeyBoardListener listener) {
        // Removes the previous layout listener first; the resets below repeat destroy's so the
        // state is clean even when activity is null.
        destroy();
        mContentView = null;
        mPreHeight = 0;
        mOriginHeight = 0;
        mKeyBoardListen = null;

        if (activity == null) {
            return;
        }

        // The content view is the parent of the activity's own layout, so its height changes when
        // the window is resized around the keyboard.
        mContentView = activity.findViewById(android.R.id.content);
        if (mContentView != null) {
            mContentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        mKeyBoardListen = listener;
    }

    public void destroy(){
        // removeOnGlobalLayoutListener exists only from API 16, so on older versions the listener
        // stays attached to the view.
        if (mContentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        mContentView = null;
        mOriginHeight = 0;
        mPreHeight = 0;
        mKeyBoardListen = null;
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mContentView != null) {
                int currHeight = mContentView.getHeight();
                // A height of 0 means the view is not laid out yet, so it must not become the
                // baseline.
                if (currHeight == 0) {
                    return;
                }

                boolean hasChange = false;

                // The first nonzero height becomes both the baseline, taken as keyboard hidden,
                // and the previous height, and is not reported.
                if (mPreHeight == 0) {
                    mPreHeight = currHeight;
                    mOriginHeight = currHeight;
                    hasChange = false;
                } else {
                    if (mPreHeight != currHeight) {
                        mPreHeight = currHeight;
                        hasChange = true;
                    } else {
                        hasChange = false;
                    }
                }

                if (hasChange) {
                    boolean hasShow = true;
                    int heightDifference = 0;

                    // A return to the baseline height reports hidden with a difference of 0;
                    // otherwise, e.g. baseline 1800 and current 1100, it reports shown with 700.
                    if (mOriginHeight == currHeight) {
                        hasShow = false;
                    } else {
                        heightDifference = mOriginHeight - currHeight;
                    }

                    // Called only when the height actually changed, not on every layout pass.
                    if (mKeyBoardListen != null) {
                        mKeyBoardListen.onKeyboardChange(hasShow, heightDifference);
                    }
                }
            }
        }
    };

    public interface KeyBoardListener {
        /**
         *  键盘监听
         *
         * @param hasShow 键盘是否显示
         * @param heightDifference 键盘的高度
         */
        void onKeyboardChange(boolean hasShow, int heightDifference);
    }

}
