/*
 * Extends the number-keyboard helper with an optional listener that runs after each hide,
 * including the hide forced after a confirm click.
 */
package com.miratia.client.thcommonui.api;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.alipay.mobile.antui.keyboard.AUNumberKeyBoardUtil;
import com.alipay.mobile.antui.keyboard.AUNumberKeyboardView;

public class ThNumberKeyBoardUtil extends AUNumberKeyBoardUtil {

    private OnHideKeyboardListener onHideKeyboardListener;

    public ThNumberKeyBoardUtil(Context context, EditText editText, AUNumberKeyboardView auNumberKeyboardView, int i) {
        super(context, editText, auNumberKeyboardView, i);
    }

    @Override
    public void hideKeyboard() {
        // The listener runs only after the base hide has finished.
        super.hideKeyboard();
        if (onHideKeyboardListener != null) {
            onHideKeyboardListener.onHideKeyboard();
        }
    }

    public void setOnHideKeyboardListener(OnHideKeyboardListener onHideKeyboardListener) {
        this.onHideKeyboardListener = onHideKeyboardListener;
    }

    @Override
    public void onConfirmClick(View view) {
        super.onConfirmClick(view);
        // Confirm always ends with a hide, so the hide listener also fires after each confirm.
        hideKeyboard();
    }

    public interface OnHideKeyboardListener {
        void onHideKeyboard();
    }
}
