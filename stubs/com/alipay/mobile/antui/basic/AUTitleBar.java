// Stand-in for mPaaS antui's com.alipay.mobile.antui.basic.AUTitleBar: a title bar; this plain
// view holds the right-hand text button the callers use.
package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike the antui title bar, which shows a title and a back button, this stub draws neither and
 * holds only the right-hand text button.
 */
public class AUTitleBar extends FrameLayout {
    private final TextView rightButton;

    public AUTitleBar(Context context) {
        this(context, null);
    }

    public AUTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightButton = new TextView(context);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        rightButton.setPadding(pad, 0, pad, 0);
        rightButton.setVisibility(View.GONE);
        addView(rightButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setRightButtonText(String text) {
        rightButton.setText(text);
        rightButton.setVisibility(View.VISIBLE);
    }

    public View getRightButton() {
        return rightButton;
    }
}
