// Stand-in for mPaaS antui's com.alipay.mobile.antui.keyboard.AUNumberKeyboardView: an on-screen
// number keyboard. This plain view lays out the keys 0-9, delete, close and confirm and reports
// each press to its OnActionClickListener.
package com.alipay.mobile.antui.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AUNumberKeyboardView extends LinearLayout {

    /** Told which key was pressed. */
    public interface OnActionClickListener {
        void onNumClick(View key, CharSequence text);

        void onDeleteClick(View key);

        void onConfirmClick(View key);

        void onCloseClick(View key);
    }

    private static final String KEY_DELETE = "\u232B";
    private static final String KEY_CLOSE = "\u25BD";
    private static final String KEY_CONFIRM = "\u2713";

    /** Rows of keys; the last column holds the action keys. */
    private static final String[][] ROWS = {
            {"1", "2", "3", KEY_DELETE},
            {"4", "5", "6", KEY_CLOSE},
            {"7", "8", "9", KEY_CONFIRM},
            {"0"},
    };

    private OnActionClickListener actionClickListener;

    public AUNumberKeyboardView(Context context) {
        this(context, null);
    }

    public AUNumberKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.LTGRAY);
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52,
                getResources().getDisplayMetrics());
        for (String[] row : ROWS) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(HORIZONTAL);
            for (String label : row) {
                rowView.addView(createKey(context, label), new LayoutParams(0, keyHeight, 1f));
            }
            addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView createKey(Context context, final String label) {
        TextView key = new TextView(context);
        key.setText(label);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        key.setTextColor(Color.BLACK);
        key.setBackgroundColor(Color.WHITE);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionClickListener == null) {
                    return;
                }
                if (KEY_DELETE.equals(label)) {
                    actionClickListener.onDeleteClick(v);
                } else if (KEY_CLOSE.equals(label)) {
                    actionClickListener.onCloseClick(v);
                } else if (KEY_CONFIRM.equals(label)) {
                    actionClickListener.onConfirmClick(v);
                } else {
                    actionClickListener.onNumClick(v, label);
                }
            }
        });
        return key;
    }

    public void setActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
