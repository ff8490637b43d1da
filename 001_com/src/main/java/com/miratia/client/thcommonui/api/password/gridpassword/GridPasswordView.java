/*
 * Draws a set number of character boxes and keeps them in step with a hidden one-pixel EditText
 * that holds the real entry. Every edit passes through the TextWatcher to onInputChanged, which
 * redraws the boxes with refreshCells and then tells the listener. This covers typing, the trim in
 * buildCells, onDelKeyClick and clearPassword. buildCells owns the layout: it recreates the boxes
 * and the length filter, so setPasswordLength is how the box count changes. The visibility and
 * input type setters store their value and apply it at once.
 */
package com.miratia.client.thcommonui.api.password.gridpassword;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of boxes, one per character, over one hidden EditText that takes the input. Each change
 * is reported to the OnPasswordChangedListener, and once all boxes are filled onInputFinish gets
 * the whole entry. Characters are masked unless setPasswordVisibility(true).
 */
public class GridPasswordView extends LinearLayout {

    /**
     * Number of boxes until setPasswordLength is called; it also caps the input through the
     * LengthFilter that buildCells installs.
     */
    private static final int DEFAULT_LENGTH = 6;
    private static final String MASK = "\u25CF";

    public interface OnPasswordChangedListener {
        /** Called on every change of the entry. */
        void onTextChanged(String psw);

        /** Called when the entry reaches the full length. */
        void onInputFinish(String psw);
    }

    private EditText inputView;
    /**
     * Starts empty so refreshCells loops zero times if it runs before buildCells; buildCells
     * replaces it with one TextView per character.
     */
    private TextView[] cells = new TextView[0];
    private int passwordLength = DEFAULT_LENGTH;
    private boolean passwordVisible;
    /**
     * Stays null until setPasswordType is called, and applyInputType treats null like NUMBER, so
     * the keyboard starts out numeric.
     */
    private PasswordType passwordType;
    private OnPasswordChangedListener listener;
    /**
     * Built once and reused by refreshCells for the masked form of each character.
     */
    private final CustomPasswordTransformationMethod transformation = new CustomPasswordTransformationMethod(MASK);

    public GridPasswordView(Context context) {
        super(context);
        init(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        inputView = new EditText(context);
        inputView.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text keeps the typed characters from showing through; only the cells display
        // them.
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setCursorVisible(false);
        inputView.setLongClickable(false);
        inputView.setPadding(0, 0, 0, 0);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Programmatic setText and Editable deletes also end up here, so the boxes and the
                // listener follow each change of the text.
                onInputChanged(s.toString());
            }
        });
        applyInputType();
        // Taps anywhere on the grid focus the hidden input and open the keyboard, unless the
        // caller sets its own click listener.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocusAndShowInput();
            }
        });
        // Runs after the input is configured, since buildCells adds it as the first child of the
        // row.
        buildCells();
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates. For example, 0.5dp at density 1.0 is 0.5 pixels,
        // cast to 0, which is why the border width is clamped to at least 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void buildCells() {
        // Drops the old input and boxes together, then re-adds the input first so the boxes follow
        // it in the row.
        removeAllViews();
        // The hidden input takes one pixel so it can hold focus.
        addView(inputView, new LayoutParams(1, 1));
        cells = new TextView[passwordLength];
        for (int i = 0; i < passwordLength; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            cell.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(Math.max(1, dp(0.5f)), Color.parseColor("#DDDDDD"));
            cell.setBackgroundDrawable(border);
            // Zero width with weight 1 splits the row width equally among the boxes.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            addView(cell, lp);
            cells[i] = cell;
        }
        // The filter limits only new input and does not recheck the existing text, so a longer
        // entry is cut below.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        Editable text = inputView.getText();
        if (text != null && text.length() > passwordLength) {
            // This setText passes through the TextWatcher. For example, six characters cut to a
            // length of 4 leave the first four, which fills the grid and also fires onInputFinish.
            inputView.setText(text.subSequence(0, passwordLength));
        }
        // Fills the new boxes from the current entry in case no trim happened above.
        refreshCells(getPassWord());
    }

    private void applyInputType() {
        if (passwordType == PasswordType.TEXT) {
            inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        } else {
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    private void refreshCells(String psw) {
        for (int i = 0; i < cells.length; i++) {
            if (i < psw.length()) {
                String ch = String.valueOf(psw.charAt(i));
                // Shows the raw character when visible, else the transformation's output for it,
                // copied into a String.
                cells[i].setText(passwordVisible ? ch : new StringBuilder(transformation.getTransformation(ch, cells[i])).toString());
            } else {
                // Cells past the end of the entry are blanked, so deleted characters disappear.
                cells[i].setText("");
            }
        }
    }

    private void onInputChanged(String psw) {
        refreshCells(psw);
        if (listener != null) {
            listener.onTextChanged(psw);
            // Fires whenever an edit leaves the entry exactly full, for example the sixth digit in
            // a six-box grid, always after onTextChanged. With no listener, only the boxes are
            // refreshed.
            if (psw.length() == passwordLength) {
                listener.onInputFinish(psw);
            }
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public void setPasswordLength(int length) {
        // && binds tighter than ||, so non-positive lengths are ignored, and so is the current
        // length once its boxes exist, which avoids a rebuild.
        if (length <= 0 || length == passwordLength && cells.length == length) {
            return;
        }
        passwordLength = length;
        buildCells();
    }

    public void setPasswordType(PasswordType type) {
        this.passwordType = type;
        applyInputType();
    }

    public void setPasswordVisibility(boolean visible) {
        this.passwordVisible = visible;
        // Redraws from the stored entry, so characters already typed switch between raw and masked
        // at once.
        refreshCells(getPassWord());
    }

    public String getPassWord() {
        Editable text = inputView.getText();
        return text == null ? "" : text.toString();
    }

    public void clearPassword() {
        inputView.setText("");
    }

    /**
     * The hidden EditText that holds the entry, for callers that type into it with their own
     * keyboard.
     */
    public EditText getInputView() {
        return inputView;
    }

    /**
     * Removes the last character.
     */
    public void onDelKeyClick() {
        Editable text = inputView.getText();
        if (text != null && text.length() > 0) {
            // Deleting through the Editable fires the TextWatcher, so the boxes and the listener
            // update as for a key press.
            text.delete(text.length() - 1, text.length());
        }
    }

    public void requestInputFocus() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        // Puts the cursor after the last character so further input is appended.
        inputView.setSelection(getPassWord().length());
    }

    public void requestFocusAndShowInput() {
        requestInputFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is taken first so the soft keyboard is shown for the hidden input.
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        }
    }
}
