/*
 * Tracks whether the soft keyboard is up by watching the height of an activity's content view, and
 * wraps InputMethodManager calls that show or hide it. setKeyBoardListener first clears earlier
 * state. It then adds one global-layout listener to android.R.id.content and stores the callback.
 * On each layout pass the view's height is compared with the first nonzero height seen, and the
 * callback gets shown or hidden plus the difference. All state sits in one static instance, so
 * only one activity is tracked at a time, and destroy unregisters the listener.
 */
package com.miratia.client.thutils.api;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

    /**
     * Height at the first nonzero layout after registration, used as the keyboard-closed baseline;
     * 0 means not yet measured.
     */
    private int mOriginHeight;
    /**
     * Height seen at the last layout pass; a different height on the next pass is what triggers a
     * callback.
     */
    private int mPreHeight;
    private View mContentView;
    private static KeyBoardUtils mInstance;
    private KeyBoardListener mKeyBoardListen;

    /**
     * Every caller gets the same object, so registering from a second activity replaces the first
     * one's tracking.
     */
    public static KeyBoardUtils getInstance() {
        if (mInstance == null) {
            synchronized (KeyBoardUtils.class) {
                mInstance = new KeyBoardUtils();
            }
        }
        return mInstance;
    }

    /**
     * 隐藏键盘
     * @param context
     */
    public void hideSoftKeyBoard(Context context, View view) {
        // A null context makes this a no-op; the view supplies the window token the keyboard is
        // hidden from.
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

    public void showSoftKeyBoard(Context context, View view) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Toggles instead of showing, so calling it while the keyboard is already up hides it.
     */
    public void showSoftKeyBoard(Context context) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Registers only when the activity itself implements KeyBoardListener; otherwise any earlier
     * registration stays in place.
     */
    public void setKeyBoardListener(Activity activity) {
        if (activity instanceof KeyBoardListener) {
            setKeyBoardListener(activity, (KeyBoardListener) activity);
        }
    }

    public void setKeyBoardListener(Activity activity, KeyBoardListener keyBoardListen) {
        // Removes the earlier listener before the fields are reset, so a repeated call never
        // leaves an old view observed.
        destroy();
        mContentView = null;
        mOriginHeight = 0;
        mPreHeight = 0;
        mKeyBoardListen = null;
        if (activity != null) {
            mContentView = activity.findViewById(android.R.id.content);
            if (mContentView != null) {
                mContentView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            }
            // The callback is stored even if no content view was found, but then no layout events
            // arrive to call it.
            mKeyBoardListen = keyBoardListen;
        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            boolean sizeChange = false;
            if (mContentView != null) {
                int currHeight = mContentView.getHeight();
                if (currHeight != 0) {
                    // First measured pass sets both heights and fires nothing, so whatever height
                    // the view has now becomes the closed baseline.
                    if (mPreHeight == 0) {
                        mPreHeight = currHeight;
                        //键盘弹出后，会影响原始大小的判断
                        mOriginHeight = currHeight;
                    } else {
                        if (mPreHeight != currHeight) {
                            mPreHeight = currHeight;
                            sizeChange = true;
                        }
                    }
                }

            }

            if (sizeChange) {
                boolean hasShow = true;
                int keyboardHeight = 0;
                // Example: baseline 1800 and current 1000 give hasShow true with height 800; going
                // back to 1800 gives hasShow false and 0.
                if (mOriginHeight == mPreHeight) {
                    hasShow = false;
                } else {
                    keyboardHeight = mOriginHeight - mPreHeight;
                }

                if (mKeyBoardListen != null) {
                    mKeyBoardListen.onKeyboardChange(hasShow, keyboardHeight);
                }

            }


        }
    };

    /**
     * removeOnGlobalLayoutListener exists only from API 16; below that the fields are still
     * cleared, so later layout passes see a null view and do nothing.
     */
    public void destroy() {
        if (mContentView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mContentView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        mContentView = null;
        mOriginHeight = 0;
        mPreHeight = 0;
        mKeyBoardListen = null;

    }

    public interface KeyBoardListener {

        void onKeyboardChange(boolean isShow, int keyboardHeight);

    }
}
