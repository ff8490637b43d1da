package com.miratia.client.thcommonui.api.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.R;

/**
 * Tip line that shows either a normal hint in its own text colour or an error in the alert colour.
 */
public class ErrorAlertTextView extends MiratiaTextView {

    /** The colour the view was created with, used for normal text. */
    private ColorStateList normalColors;

    public ErrorAlertTextView(Context context) {
        super(context);
        init();
    }

    public ErrorAlertTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorAlertTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        normalColors = getTextColors();
    }

    /**
     * Shows the text in the alert colour.
     */
    public void showErrorlText(String text) {
        setTextColor(ContextCompat.getColor(getContext(), R.color.alert_red));
        setText(text);
    }

    /**
     * Shows the text in the view's normal colour.
     */
    public void showNormalText(String text) {
        if (normalColors != null) {
            setTextColor(normalColors);
        }
        setText(text);
    }
}
