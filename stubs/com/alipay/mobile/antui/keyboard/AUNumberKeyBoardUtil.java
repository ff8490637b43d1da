// Stand-in for mPaaS antui's com.alipay.mobile.antui.keyboard.AUNumberKeyBoardUtil: binds an
// AUNumberKeyboardView to an EditText in place of the system keyboard. Touching the field opens
// the number keyboard (the system one stays closed), keys type into the field at the cursor,
// close hides the keyboard, confirm sends the field its Done action, and the optional scroll view is scrolled so the field stays in
// sight.
package com.alipay.mobile.antui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

public class AUNumberKeyBoardUtil implements AUNumberKeyboardView.OnActionClickListener {
    private final Context context;
    private final EditText editText;
    private final AUNumberKeyboardView keyboardView;
    private final int softInputAdjustMode;
    private ScrollView scrollView;

    public AUNumberKeyBoardUtil(Context context, EditText editText, AUNumberKeyboardView keyboardView,
                                int softInputAdjustMode) {
        this.context = context;
        this.editText = editText;
        this.keyboardView = keyboardView;
        this.softInputAdjustMode = softInputAdjustMode;
        editText.setShowSoftInputOnFocus(false);
        keyboardView.setActionClickListener(this);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showKeyboard();
                }
                return false;
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showKeyboard();
                } else {
                    hideKeyboard();
                }
            }
        });
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void showKeyboard() {
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(softInputAdjustMode);
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        keyboardView.show();
        if (scrollView != null) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    int[] field = new int[2];
                    int[] keyboard = new int[2];
                    editText.getLocationOnScreen(field);
                    keyboardView.getLocationOnScreen(keyboard);
                    int overlap = field[1] + editText.getHeight() - keyboard[1];
                    if (overlap > 0) {
                        scrollView.smoothScrollBy(0, overlap);
                    }
                }
            });
        }
    }

    public void hideKeyboard() {
        keyboardView.hide();
    }

    @Override
    public void onNumClick(View key, CharSequence text) {
        Editable editable = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        editable.replace(Math.min(start, end), Math.max(start, end), text);
    }

    @Override
    public void onDeleteClick(View key) {
        Editable editable = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (start != end) {
            editable.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            editable.delete(start - 1, start);
        }
    }

    @Override
    public void onConfirmClick(View key) {
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public void onCloseClick(View key) {
        hideKeyboard();
    }
}
