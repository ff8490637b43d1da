/*
 * Number input for an index point that rewrites each edit in afterTextChanged. It strips leading
 * zeros, cuts decimals beyond two, rejects a sixth integer digit by restoring the previous text,
 * and lowers values above maxValue to that value. It then passes the resulting text to the
 * optional PointInputWatcher.
 */
package com.miratia.client.trade.trade.widget.condition;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.edittext.numberinput.NumberInput;
import com.miratia.client.thutils.api.MathUtils;

import java.text.DecimalFormat;

public class PointInput extends NumberInput {
    private DecimalFormat decimalFormat;
    /**
     * No cap applies until setMaxValue is called.
     */
    private double maxValue = Double.MAX_VALUE;

    public PointInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PointInput(Context context) {
        this(context, null);
    }

    public PointInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        setCursorDrawable(R.drawable.shape_cursor_green);
        decimalFormat = new DecimalFormat("#.##");

        addTextChangedListener(textWatcher);
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Replacing the editable inside afterTextChanged runs this watcher again on the new text, so a
     * correction is itself rechecked, and each pass notifies the outside watcher with the
     * editable's current content.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private String beforeText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saved so that an edit adding a sixth integer digit can be undone.
            beforeText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            handleTextChanged(editable, beforeText);
            if (pointInputWatcher != null) {
                pointInputWatcher.onPointInputChanged(editable.toString());
            }
        }
    };

    /**
     * Cases are tried in order and only the first match applies. "007", parsed to 7, becomes "7";
     * "12.345" is cut, not rounded, to "12.34"; typing another digit into "12345" restores
     * "12345"; any other value above maxValue becomes maxValue with at most two decimals. Empty
     * text is left alone.
     */
    private void handleTextChanged(Editable editable, String beforeText) {
        if (!TextUtils.isEmpty(editable)) {
            String newText = editable.toString();
            double newTextValue = MathUtils.getDecimalDouble(newText);
            if (newText.startsWith("0") && !newText.startsWith("0.") && editable.length() > 1) {
                editable.replace(0, editable.length(), decimalFormat.format(newTextValue));
            } else if (newText.contains(".") && newText.substring(newText.indexOf(".") + 1).length() > 2) {
                editable.replace(0, editable.length(), newText.substring(0, newText.indexOf(".") + 3));
            } else {
                String intContent = newText.contains(".") ? newText.substring(0, newText.indexOf(".")) : newText;
                if (intContent.length() > 5) {
                    editable.replace(0, editable.length(), beforeText);
                } else if (MathUtils.getDecimalDouble(newText) > maxValue) {
                    editable.replace(0, editable.length(), decimalFormat.format(maxValue));
                }
            }
        }
    }

    private PointInputWatcher pointInputWatcher;

    public void setPointInputWatcher(PointInputWatcher watcher) {
        pointInputWatcher = watcher;
    }

    public interface PointInputWatcher {
        void onPointInputChanged(String string);
    }
}
